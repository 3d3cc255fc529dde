/*
 * Plain holder of references to text, image and layout views. The constructor explicitly sets most
 * of them to null.
 */
package com.dorrevio.LearnAlphabets.model;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Alphabetsxml {

    public TextView textViewleft,textView;
    public ImageView ivAlpha ;
    public RelativeLayout rlAlpha = null, rlMissin = null;
    public ImageView ivMissing;

    public Alphabetsxml()
    {
        rlAlpha = null;
        rlMissin = null;
        ivAlpha = null;
        textView = null;
    }

}
