/*
 * Tests the slide menu dialog that gamemenu's ratebar opens. The open helper clicks the ratebar
 * and takes the newest dialog from ShadowDialog. The tap helper clicks an item in that dialog and
 * returns the intent the menu started as a result. The single test checks the backdrop color, the
 * intent behind each item, that the close button hides the dialog and that tapping the backdrop
 * dismisses a reopened one.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {

    @Before
    public void prepare() {
        AppHost.prepare();
    }

    private static Dialog open(gamemenu menu) {
        menu.ratebar.performClick();
        // getLatestDialog returns the most recently shown dialog, so it must be read right after
        // the click.
        Dialog slide = ShadowDialog.getLatestDialog();
        assertTrue(slide.isShowing());
        return slide;
    }

    private static Intent tap(gamemenu menu, Dialog slide, int id) {
        slide.findViewById(id).performClick();
        // Items start activities through the menu activity, so the intent is read from the menu's
        // shadow, not the dialog.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void ratebarOpensTheSlideMenuWhoseItemsFireAndWhichCloseAndBackdropDismiss() {
        gamemenu menu = Robolectric.buildActivity(gamemenu.class).setup().get();
        Dialog slide = open(menu);
        AppHost.idle(700);
        // The backdrop's fill is checked only after 700 ms on the clock.
        assertEquals(0x99000000,
                ((ColorDrawable) slide.findViewById(R.id.mainlayoutslide).getBackground()).getColor());

        Intent info = tap(menu, slide, R.id.infolayout);
        assertEquals(InfoScreen.class.getName(), info.getComponent().getClassName());
        // The info screen is told by name which activity opened it.
        assertEquals("gamemenu", info.getStringExtra("ActivityName"));
        Robolectric.buildActivity(InfoScreen.class, info).setup();
        assertEquals("market://details?id=com.dorrevio.LearnAlphabets",
                tap(menu, slide, R.id.rateLlayout).getDataString());
        Intent share = tap(menu, slide, R.id.sharelayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Intent more = tap(menu, slide, R.id.morelayout);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        slide.findViewById(R.id.ratebarclose).performClick();
        assertFalse(slide.isShowing());
        Dialog again = open(menu);
        // A tap on the backdrop layout dismisses the dialog, just as the close button does.
        again.findViewById(R.id.mainlayoutslide).performClick();
        assertFalse(again.isShowing());
    }
}
