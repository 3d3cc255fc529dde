/*
 * Countdown timer whose tick and finish callbacks are both empty, so running it only lets time
 * pass.
 */
package com.dorrevio.LearnAlphabets.helper;

import android.os.CountDownTimer;

public class MyCountDownTimer extends CountDownTimer {
    public MyCountDownTimer(long startTime, long interval) {
        super(startTime, interval);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

}
