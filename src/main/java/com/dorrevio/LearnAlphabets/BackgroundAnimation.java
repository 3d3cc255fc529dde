/*
 * Loops a drift animation over eight images found inside a given view. The constructor runs one
 * pass at once, and the Runnable then reposts itself on the Handler. Each pass looks the views up
 * again and starts a fresh batch of property animators on them. The view, id array, list and
 * handler are fields shared by every pass.
 */
package com.dorrevio.LearnAlphabets;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAnimation {

    View mView ;
    /**
     * A view's index in this array is the index later passed to listimage.get, so reordering the
     * ids changes which view gets which motion.
     */
    int [] imageView = {R.id.cloud1,R.id.cloud2,R.id.bb1,R.id.bb1_1,
                                        R.id.bb1_2, R.id.bb2,R.id.bb2_1,R.id.bb3};

    List<ImageView> listimage = new ArrayList<>();


    public BackgroundAnimation(View v){
        mView = v;
        // Runs the first pass now instead of after five seconds. Field initializers, including
        // zoomTv and handler, have already run by the time the constructor body starts.
        zoomTv.run();
    }

    // Replays the background animation every five seconds.
    Runnable zoomTv = new Runnable() {
        @Override
        public void run() {
            setBackgroundAnimation(mView);
            // The pass repeats every 5000 ms, while the animators last 4000 to 5600 ms. The 5600
            // ms one therefore overlaps the next pass by about 600 ms.
            handler.postDelayed(zoomTv,5000);
        }
    };

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs this
     * object, so that thread must have one, and zoomTv then runs there.
     */
    Handler handler = new Handler();

    public void setBackgroundAnimation(View v) {
        // Rebuild the view list so repeated runs don't keep growing it.
        listimage.clear();
        for(int i=0; i< imageView.length; i++){
            // findViewById returns null for an id not found under v, and that null is still added,
            // so positions keep matching the id array.
            listimage.add((ImageView) v.findViewById(imageView[i]));
        }

        // The values are pixel offsets. Over 4000 ms the view moves from 0 to 30, then to -30,
        // then back to 0, each step taking a third of the progress.
        ObjectAnimator.ofFloat(listimage.get(0), "translationX", 0, 30, -30, 0).setDuration(4000).start();


        ObjectAnimator.ofFloat(listimage.get(0), "translationX", 0, 30, -30, 0).setDuration(4000).start();

        ObjectAnimator.ofFloat(listimage.get(1), "translationX", 0, 10, 10 , 0).setDuration(5000).start();
        ObjectAnimator.ofFloat(listimage.get(1), "translationX", 0, 10, 10, 0).setDuration(5000).start();
        ObjectAnimator.ofFloat(listimage.get(2), "translationY", 0, 20, -40, 0).setDuration(5000).start();
        // Two animators on the same property of one view are not summed. Each frame, the view
        // keeps whichever value was written last.
        ObjectAnimator.ofFloat(listimage.get(2), "translationX", 0, 20, -50 , 0).setDuration(4600).start();
        ObjectAnimator.ofFloat(listimage.get(2), "translationX", 0, 10, -10, 0).setDuration(5600).start();
        ObjectAnimator.ofFloat(listimage.get(3), "translationY", 0, 30, -30 , 0).setDuration(5000).start();
        ObjectAnimator.ofFloat(listimage.get(3), "translationX", 0, 20, -20, 0).setDuration(5000).start();
        ObjectAnimator.ofFloat(listimage.get(3), "translationX", 0, 10, -10, 0).setDuration(5000).start();
        ObjectAnimator.ofFloat(listimage.get(4), "translationY", 0, 10, -10 , 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(4), "translationX", 0, 20, -20, 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(4), "translationX", 0, 10, -10, 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(5), "translationY", 0, 10, -10 , 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(5), "translationX", 0, 20, -20, 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(5), "translationX", 0, 10, -10, 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(6), "translationY", 0, 10, -20 , 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(6), "translationX", 0, 20, -40, 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(6), "translationX", 0, 10, -10, 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(7), "translationY", 0, 10, -10 , 0).setDuration(4000).start();
        ObjectAnimator.ofFloat(listimage.get(7), "translationX", 0, 20, -20, 0).setDuration(4000).start();
        // The animators are not kept anywhere. Each pass creates new ones that restart every
        // property from 0.
        ObjectAnimator.ofFloat(listimage.get(7), "translationX", 0, 10, -10, 0).setDuration(4000).start();
    }
}
