/*
 * Fills a grid with one tile per Capital record, looking up each record's name as a drawable and
 * setting it as the tile background. Only the tile at position 0 shows a cursor image. The cursor
 * slides in from above the screen and pulses. A runnable posted on the adapter's handler then
 * hides it three seconds later. Every other tile hides its cursor at once.
 */
package com.dorrevio.LearnAlphabets.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorrevio.LearnAlphabets.R;
import com.dorrevio.LearnAlphabets.SplashScreenBranding;
import com.dorrevio.LearnAlphabets.model.Capital;

import java.util.List;

public class Capitalalphabets extends BaseAdapter {

    Context context;
    /**
     * Handler hides the cursor after its animation
     */
    Handler handler;

    /**
     * Held by reference as passed in; its order fixes each tile's position, so the first record
     * always gets the cursor.
     */
    List<Capital> capitalalphlist;

    public Capitalalphabets(Context _c, List<Capital> capitalalph)
    {
        context = _c;
        capitalalphlist = capitalalph;
        // new Handler() binds to the looper of the thread running the constructor, so the delayed
        // hide runs on that thread and the adapter must be built on the UI thread.
        handler = new Handler();

    }

    @Override
    public int getCount() {
        return capitalalphlist.size();
    }

    @Override
    public Object getItem(int position) {
        return capitalalphlist.get(position);

    }

    @Override
    public long getItemId(int position) {

        // indexOf returns the first equal element, so if two records are equal the later position
        // reports the earlier position's index as its id.
        return capitalalphlist.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflat = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a brand-new tile with no parent, so convertView is ignored and every
        // tile gets its own fresh ViewHolder.
        View v = inflat.inflate(R.layout.capitalgridviewitem, null);

        final ViewHolder finalViewholder = new ViewHolder();

        finalViewholder.imageView = (RelativeLayout) v.findViewById(R.id.image);

        finalViewholder.ivcursor = (ImageView) v.findViewById(R.id.ivcursor);
        v.setTag(finalViewholder);

        if (position == 0) {
            finalViewholder.ivcursor.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // Any exception while building or starting the slide is swallowed, and the pulse and
            // delayed hide below still run.
            try
            {
                // The tile is freshly inflated and not laid out, so getTop() is 0 and the start
                // offset is just minus the screen height, e.g. -1920 on a 1920-pixel screen,
                // easing down to 0 over 1000 ms.
                ObjectAnimator slideUp = ObjectAnimator.ofFloat(finalViewholder.ivcursor,"translationY",
                        -SplashScreenBranding.screenHeight- finalViewholder.ivcursor.getTop(), 0);

                animatorSet.playTogether(slideUp);
                animatorSet.setDuration(1000).start();
            }
            catch (Exception e)
            {

            }
            YoYo.with(Techniques.Pulse)
                    .duration(3000)
                    .playOn(finalViewholder.ivcursor);

            // The hide fires after 3000 ms, the same length as the pulse, so the cursor disappears
            // as the pulse ends.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    finalViewholder.ivcursor.setVisibility(View.INVISIBLE);
                }

            }, 3000);
        } else {
            finalViewholder.ivcursor.setVisibility(View.INVISIBLE);

        }

        Capital capital = (Capital) getItem(position);
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then leaves the tile without a background.
        int resID = context.getResources().getIdentifier(
                capital.getAlphabetsname(), "drawable",
                context.getPackageName());

        finalViewholder.imageView.setBackgroundResource(resID);

        return v;
    }

    private class ViewHolder
    {
        ImageView ivcursor;
        RelativeLayout imageView;
    }
}
