package com.dorrevio.LearnAlphabets;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** What the tests share of the host: clips that play and a clock to run. */
final class AppHost {
    private AppHost() {
    }

    /**
     * Clips play for one second as on a device, and animations end at once, as with the
     * device's animator duration scale off, so that they do not carry the clock along.
     */
    static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ValueAnimator.setDurationScale(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the given time on its clock. */
    static void idleUntil(long uptime) {
        idle(uptime - SystemClock.uptimeMillis());
    }
}
