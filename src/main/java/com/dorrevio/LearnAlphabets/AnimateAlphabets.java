/*
 * Pulses a fixed set of image views in place, giving each the same three-second pulse. The caller
 * passes views it has already inflated into the single static method. Nothing is stored between
 * calls, so calling it again starts another round of pulses on the same views.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Activity;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Holds no fields and overrides no Activity callbacks, and its one method is static, so callers
 * use it without creating an instance.
 */
public class AnimateAlphabets extends Activity {
    /**
     * Takes 26 views, an unlettered one first and then the lettered ones, and gives each the same
     * effect in argument order. The letter a view is shown for is tied to it only by its parameter
     * position, so a caller that swaps two arguments gets no error, just a different view pulsing.
     */
    public static void animateAlphabets(ImageView alphabets, ImageView alphabetsA, ImageView alphabetsB,
                                        ImageView alphabetsC, ImageView alphabetsD, ImageView alphabetsE,
                                            ImageView alphabetsF, ImageView alphabetsG, ImageView alphabetsH,
                                                ImageView alphabetsI, ImageView alphabetsJ, ImageView alphabetsK,
                                                    ImageView alphabetsL, ImageView alphabetsM, ImageView alphabetsN,
                                                        ImageView alphabetsO, ImageView alphabetsP, ImageView alphabetsQ,
                                                            ImageView alphabetsR, ImageView alphabetsS, ImageView alphabetsT,
                                                                ImageView alphabetsU, ImageView alphabetsV, ImageView alphabetsX,
                                                                    ImageView alphabetsY, ImageView alphabetsZ){



        // playOn starts the animation and returns without waiting for it to end, so all 26 pulses
        // begin almost at once rather than one after another. The 3000 passed to duration is in
        // milliseconds.
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabets);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsA);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsB);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsC);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsD);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsE);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsF);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsG);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsH);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsI);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsJ);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsK);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsL);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsM);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsN);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsO);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsP);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsQ);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsR);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsS);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsT);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsU);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsV);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsX);
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsY);
        // This is the last block. A view added later needs its own block with the same technique
        // and 3000 duration, or it will pulse out of step with the others.
        YoYo.with(Techniques.Pulse)
                .duration(3000)
                .playOn(alphabetsZ);
    }
}
