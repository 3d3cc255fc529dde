/*
 * Checks two helpers directly, without opening a screen: how ShowStars turns a score into filled
 * stars, and how BaseClass stores and reads a boolean setting.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorrevio.LearnAlphabets.model.ShowStars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void eachTwoPointsOfAScoreFillOneMoreStarAndOtherScoresChangeNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // Scores 0 to 11 are tried, so the out-of-range 11 is covered too.
        for (int score = 0; score <= 11; score++) {
            ImageView[] s = new ImageView[10];
            for (int i = 0; i < 10; i++) {
                s[i] = new ImageView(context);
                // The first five views start visible as empty stars, and the last five hidden as
                // filled ones.
                s[i].setVisibility(i < 5 ? View.VISIBLE : View.INVISIBLE);
            }
            new ShowStars().ShowStartsOnScreen(score, s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9]);
            // Example: a score of 5 fills 3, so views 0 to 2 are hidden and views 5 to 7 are
            // shown. A score of 11 changes nothing.
            int filled = score > 10 ? 0 : (score + 1) / 2;
            for (int i = 0; i < 5; i++) {
                assertEquals(i < filled ? View.INVISIBLE : View.VISIBLE, s[i].getVisibility());
                assertEquals(i < filled ? View.VISIBLE : View.INVISIBLE, s[i + 5].getVisibility());
            }
        }
    }

    @Test
    public void setBoolKeepsAValueAndAnUnsetKeyReadsTrue() {
        Context context = RuntimeEnvironment.getApplication();
        // The key was never set in this app, so the read gives true.
        assertTrue(BaseClass.getBool("firstRun", context));
        BaseClass.setBool("firstRun", false, context);
        assertFalse(BaseClass.getBool("firstRun", context));
        BaseClass.setBool("firstRun", true, context);
        assertTrue(BaseClass.getBool("firstRun", context));
    }
}
