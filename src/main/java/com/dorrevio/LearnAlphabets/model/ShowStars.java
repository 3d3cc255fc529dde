/*
 * Reveals earned stars by swapping pairs of image views: view k (1–5) is hidden and view k+5 is
 * shown. Scores map to stars two points per star, rounding up: 1–2 gives one star, 3–4 two, and
 * 9–10 five. Values outside 1–10, including 0, change nothing. Views that the matching branch does
 * not touch keep whatever visibility they already had.
 */
package com.dorrevio.LearnAlphabets.model;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class ShowStars {
    /**
     * Example: stars = 7 enters only the 8-or-7 branch, hiding star1–star4 and showing
     * star6–star9. star5 and star10 are left as they were.
     */
    public void ShowStartsOnScreen(int stars,ImageView star1, ImageView star2,ImageView star3,ImageView star4,ImageView star5,ImageView star6,ImageView star7,ImageView star8,ImageView star9,ImageView star10){
        Log.i("stars","stars to show"+stars);
        if(stars==2||stars==1) {

            star1.setVisibility(View.INVISIBLE);
            star6.setVisibility(View.VISIBLE);
        }

        if(stars==4||stars==3) {

            star2.setVisibility(View.INVISIBLE);
            star7.setVisibility(View.VISIBLE);
            star1.setVisibility(View.INVISIBLE);
            star6.setVisibility(View.VISIBLE);
        }

        if(stars== 6||stars== 5){

            star1.setVisibility(View.INVISIBLE);
            star6.setVisibility(View.VISIBLE);
            star2.setVisibility(View.INVISIBLE);
            star7.setVisibility(View.VISIBLE);
            star3.setVisibility(View.INVISIBLE);
            star8.setVisibility(View.VISIBLE);

        }

        if(stars== 8||stars== 7){

            star2.setVisibility(View.INVISIBLE);
            star7.setVisibility(View.VISIBLE);
            star4.setVisibility(View.INVISIBLE);
            star9.setVisibility(View.VISIBLE);
            star3.setVisibility(View.INVISIBLE);
            star8.setVisibility(View.VISIBLE);
            star1.setVisibility(View.INVISIBLE);
            star6.setVisibility(View.VISIBLE);


        }

        if(stars== 10||stars== 9){
            star5.setVisibility(View.INVISIBLE);
            star10.setVisibility(View.VISIBLE);
            star4.setVisibility(View.INVISIBLE);
            star9.setVisibility(View.VISIBLE);
            star3.setVisibility(View.INVISIBLE);
            star8.setVisibility(View.VISIBLE);
            star2.setVisibility(View.INVISIBLE);
            star7.setVisibility(View.VISIBLE);
            star1.setVisibility(View.INVISIBLE);
            star6.setVisibility(View.VISIBLE);


        }
    }
}
