/*
 * Opens the info screen from the intent the main menu's info tap starts. It then switches between
 * its three tabs and checks the intent behind every icon and link, ending with the back button.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

    @Before
    public void prepare() {
        AppHost.prepare();
    }

    /**
     * The body must show the tab's string, and only that tab's underline is visible.
     */
    private static void assertTab(InfoScreen info, int text, View line) {
        assertEquals(info.getString(text), info.textview.getText().toString());
        for (View each : new View[] {info.infoline, info.aboutline, info.instruline}) {
            assertEquals(each == line ? View.VISIBLE : View.INVISIBLE, each.getVisibility());
        }
    }

    /**
     * Returns the intent the tap started, which removes it from the queue.
     */
    private static Intent next(InfoScreen info, View tapped) {
        tapped.performClick();
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void tabsLinksAndBackWork() {
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
        menu.infotap.performClick();
        Intent toInfo = shadowOf(menu).getNextStartedActivity();
        assertEquals(InfoScreen.class.getName(), toInfo.getComponent().getClassName());
        InfoScreen info = Robolectric.buildActivity(InfoScreen.class, toInfo).setup().get();
        assertTab(info, R.string.infodetails, info.infoline);

        info.abouttext.performClick();
        assertTab(info, R.string.aboutdetails, info.aboutline);
        info.instructiontext.performClick();
        assertTab(info, R.string.instructiondetails, info.instruline);
        info.infotext.performClick();
        assertTab(info, R.string.infodetails, info.infoline);

        // The rate icon opens the app's store page.
        assertEquals("market://details?id=com.dorrevio.LearnAlphabets",
                next(info, info.rateicon).getDataString());
        // Sharing wraps a plain-text intent in a chooser.
        Intent share = next(info, info.shareicon);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text/plain", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        // Contact also goes through a chooser, whose inner email intent has one recipient.
        Intent mail = next(info, info.contacticon).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("info@maker.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Each remaining icon opens a web page with a view intent.
        for (View link : new View[] {info.moreicon, info.facebooktap, info.gmailtap, info.twittertap,
                info.littletreelogo}) {
            Intent view = next(info, link);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("http"));
        }

        // Back opens Mainmenu and finishes the info screen.
        Intent back = next(info, info.backbtn);
        assertEquals(Mainmenu.class.getName(), back.getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
