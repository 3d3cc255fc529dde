/*
 * Drives the jingle-song screen through Robolectric, opening it each time by tapping the main
 * menu's song button and building the activity from the intent the menu started. The first test
 * pauses the choreographer, so animations advance only as AppHost.idle moves the clock. It then
 * checks the shared player in BaseClass, the letters' pulse, the play button's icon and the back
 * button's return to the menu. The second test takes the activity through pause and resume,
 * checking that the player keeps its place and that a pause chosen by the user survives.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class JingleSongTest {

    @Before
    public void prepare() {
        AppHost.prepare();
    }

    /**
     * Compares drawables by the resource id they were created from, so assertions name a drawable
     * instead of comparing bitmaps.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Goes through the real menu rather than building the song screen directly, so the intent
     * under test is the one the menu builds; the controller returned is already set up.
     */
    private static ActivityController<JingleSong> openFromTheMenu() {
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
        menu.jinglesong.performClick();
        Intent toSong = shadowOf(menu).getNextStartedActivity();
        assertEquals(JingleSong.class.getName(), toSong.getComponent().getClassName());
        return Robolectric.buildActivity(JingleSong.class, toSong).setup();
    }

    @Test
    public void songPlaysLettersPulsePlayButtonPausesAndResumesAndBackGoesToTheMenu() {
        // Here animations take their time, a frame each time the clock is run.
        ShadowChoreographer.setPaused(true);
        // Scale 1 keeps animator durations as written, so the twelve 50 ms steps below give 600 ms
        // of real animation time.
        ValueAnimator.setDurationScale(1);
        JingleSong song = openFromTheMenu().get();
        for (int frame = 0; frame < 12; frame++) {
            AppHost.idle(50);
        }
        assertTrue(BaseClass.mPlayer.isPlaying());
        for (int id : new int[] {R.id.alphabets, R.id.alphabetsA, R.id.alphabetsZ}) {
            // Any scale above 1.005 on all three letter views shows the pulse has grown them past
            // their resting size.
            assertTrue(song.findViewById(id).getScaleX() > 1.005f);
        }
        assertEquals(R.drawable.ico_pause, icon(song.playbtn));
        assertEquals(R.drawable.caplist_23, icon(song.findViewById(R.id.alphabetsW)));

        // One tap pauses the player and switches the button to the play icon; the next tap resumes
        // and restores the pause icon.
        song.playbtn.performClick();
        assertFalse(BaseClass.mPlayer.isPlaying());
        assertEquals(R.drawable.ico_play, icon(song.playbtn));
        song.playbtn.performClick();
        assertTrue(BaseClass.mPlayer.isPlaying());
        assertEquals(R.drawable.ico_pause, icon(song.playbtn));

        song.backbtn.performClick();
        assertEquals(Mainmenu.class.getName(),
                shadowOf(song).getNextStartedActivity().getComponent().getClassName());
        assertTrue(song.isFinishing());
    }

    @Test
    public void leavingKeepsTheSongsPlaceAndAUserPause() {
        ActivityController<JingleSong> controller = openFromTheMenu();
        AppHost.idle(400);
        // Pausing the activity pauses the player; resuming must continue from the same position,
        // checked by comparing getCurrentPosition before and after.
        controller.pause();
        int place = BaseClass.mPlayer.getCurrentPosition();
        assertTrue(place > 0);
        assertFalse(BaseClass.mPlayer.isPlaying());
        controller.resume();
        assertTrue(BaseClass.mPlayer.isPlaying());
        assertEquals(place, BaseClass.mPlayer.getCurrentPosition());

        controller.get().playbtn.performClick();
        // After the user's own pause, a pause and resume of the activity must not restart the
        // player.
        controller.pause().resume();
        assertFalse(BaseClass.mPlayer.isPlaying());
        assertEquals(R.drawable.ico_play, icon(controller.get().playbtn));
    }
}
