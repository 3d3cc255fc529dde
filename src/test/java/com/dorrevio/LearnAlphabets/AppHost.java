package com.dorrevio.LearnAlphabets;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the tests share of the host: clips that play and a clock to run. */
final class AppHost {
    private AppHost() {
    }

    /** The looping background tracks. */
    private static final List<String> LOOPS = Arrays.asList("homebg", "writebg", "gamebackgroundmusic");

    /**
     * Clips play for one second as on a device, each player's data source named by its asset;
     * the looping tracks last an hour, as Robolectric doubles a looping player's pending events
     * at every loop, which stalls the clock after some 15 loops. Animations end at once, as with
     * the device's animator duration scale off, so that they do not carry the clock along.
     */
    static void prepare() {
        // A descriptor's offset in the apk tells which asset it opened.
        Context c = RuntimeEnvironment.getApplication();
        Map<Long, String> names = new HashMap<>();
        try {
            for (String n : c.getAssets().list("")) {
                if (n.endsWith(".mp3")) {
                    try (AssetFileDescriptor f = c.getAssets().openFd(n)) {
                        names.put(f.getStartOffset(), n.substring(0, n.length() - 4));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DataSource.setFileDescriptorTransform((fd, off) -> names.get(off));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(
                LOOPS.stream().anyMatch(loop -> ds.equals(DataSource.toDataSource(loop))) ? 3_600_000 : 1000, 0));
        ValueAnimator.setDurationScale(0);
    }

    /** Whether the last clip started is this sound. */
    static boolean playing(String sound) {
        return shadowOf(BaseClass.mPlayer).getDataSource().equals(DataSource.toDataSource(sound));
    }

    /** A back press as a device sends it: key down, then key up. */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the given time on its clock. */
    static void idleUntil(long uptime) {
        idle(uptime - SystemClock.uptimeMillis());
    }
}
