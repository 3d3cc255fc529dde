/*
 * Covers the app's start and its main menu. The two splash screens hand over on the shared clock:
 * SplashScreenBranding starts MainActivity 5 s after creation, and MainActivity starts Mainmenu 10
 * s after its own creation. Each handover is checked 100 ms before and 100 ms after it is due.
 * Pressing back during either splash must leave the app with nothing started later. The menu tests
 * check that the music button flips both the saved sound state and its icon, and that share, rate
 * and more fire the expected platform intents.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.dorrevio.LearnAlphabets.helper.SaveSoundState;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainmenuTest {

    @Before
    public void prepare() {
        AppHost.prepare();
    }

    @Test
    public void startGoesThroughBothSplashesToTheMainMenu() {
        ActivityController<SplashScreenBranding> controller = Robolectric.buildActivity(SplashScreenBranding.class).create();
        // The time is taken after create, so both deadlines count from the splash's creation:
        // nothing started at created + 4900, MainActivity started by created + 5100.
        final long created = SystemClock.uptimeMillis();
        SplashScreenBranding splash = controller.start().resume().get();
        AppHost.idleUntil(created + 4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppHost.idleUntil(created + 5100);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, toMain).create();
        long created2 = SystemClock.uptimeMillis();
        MainActivity main = mainController.start().resume().get();
        AppHost.idleUntil(created2 + 9900);
        assertNull(shadowOf(main).getNextStartedActivity());
        AppHost.idleUntil(created2 + 10100);
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        assertEquals(Mainmenu.class.getName(), toMenu.getComponent().getClassName());
        Robolectric.buildActivity(Mainmenu.class, toMenu).setup();

        // Back during either splash leaves the app: no screen follows later.
        for (Class<? extends BaseClass> splashScreen : Arrays.asList(SplashScreenBranding.class, MainActivity.class)) {
            // Each splash is built fresh, backed out of and destroyed; idling 11 s then passes the
            // later of the two deadlines.
            ActivityController<? extends BaseClass> left = Robolectric.buildActivity(splashScreen).setup();
            AppHost.pressBack(left.get());
            assertTrue(left.get().isFinishing());
            left.pause().stop().destroy();
            AppHost.idle(11000);
            assertNull(shadowOf(left.get()).getNextStartedActivity());
        }
    }

    @Test
    public void musicButtonFlipsAndSavesTheSoundState() {
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
        // A separate SaveSoundState on the menu's context reads back what the button stored.
        SaveSoundState state = new SaveSoundState(menu);
        assertEquals(R.drawable.ico_music, shadowOf(menu.soundbtn.getBackground()).getCreatedFromResId());

        menu.soundbtn.performClick();
        assertFalse(state.GetSoundBackgroundState());
        assertEquals(R.drawable.ico_mute, shadowOf(menu.soundbtn.getBackground()).getCreatedFromResId());

        menu.soundbtn.performClick();
        assertTrue(state.GetSoundBackgroundState());
        assertEquals(R.drawable.ico_music, shadowOf(menu.soundbtn.getBackground()).getCreatedFromResId());
    }

    @Test
    public void shareRateAndMoreFireTheirIntents() {
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class).setup().get();

        menu.sharetap.performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        // Share wraps a plain-text ACTION_SEND in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        menu.ratetap.performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.dorrevio.LearnAlphabets", rate.getDataString());

        menu.moretap.performClick();
        Intent more = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http", more.getData().getScheme());
    }
}
