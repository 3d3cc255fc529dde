/*
 * Tests the letter-learning screens: the paged letters of Capitalalphadetails, the 26-cell letter
 * grids of Capitalalphabet and the Submenu between them and the main menu. Pages are read through
 * the adapter's static pageMap. Images are checked against Universal Image Loader's memory cache,
 * and sounds with AppHost.playing on the player kept in BaseClass. Timing checks move the main
 * looper's clock with AppHost.idle and idleUntil, testing each sound 100 ms before and after it is
 * due. Activities are built from the intents the previous screen started, so each screen's extras
 * are the ones under test.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorrevio.LearnAlphabets.adapter.Captaildetailspageradapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;


/** Issue 3: letter pages, letter grids and the learning Submenu. */
@RunWith(RobolectricTestRunner.class)
public class LearnLettersTest {

    @Before
    public void prepare() {
        AppHost.prepare();
    }

    /**
     * Pages come from the adapter's static pageMap by pager position, not from the pager's
     * children.
     */
    private static View page(int position) {
        return Captaildetailspageradapter.pageMap.get(position);
    }

    /**
     * Trims the caption so surrounding whitespace does not count in the comparison.
     */
    private static String title(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString().trim();
    }

    /**
     * Checks the three object captions in order; titles must hold at least three entries.
     */
    private static void assertTitles(View page, String... titles) {
        assertEquals(titles[0], title(page, R.id.alphabetobjtxt1));
        assertEquals(titles[1], title(page, R.id.alphbetobj2txt));
        assertEquals(titles[2], title(page, R.id.alphbetobj3txt));
    }

    /** Waits (bounded) for Universal Image Loader to put the drawable's bitmap into the view. */
    private static void assertShows(View page, int viewId, String drawable) throws InterruptedException {
        ImageView view = page.findViewById(viewId);
        int res = view.getResources().getIdentifier(drawable, "drawable", view.getContext().getPackageName());
        // Polls up to 300 times with 10 ms sleeps, about three seconds of real time, since the
        // loader decodes off the main thread and delivers results through the main looper.
        for (int i = 0; i < 300; i++) {
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable) {
                Bitmap shown = ((BitmapDrawable) d).getBitmap();
                for (Bitmap b : MemoryCacheUtils.findCachedBitmapsForImageUri("drawable://" + res,
                        ImageLoader.getInstance().getMemoryCache())) {
                    // Identity rather than equality: the view must hold the very bitmap cached for
                    // this drawable, which rules out a placeholder or another letter's image.
                    if (b == shown) {
                        return;
                    }
                }
            }
            Thread.sleep(10);
            // Runs whatever the loader has posted to the main thread before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(drawable + " not shown");
    }

    /**
     * Fails unless the next started intent targets the expected activity; if nothing was started,
     * getComponent throws a NullPointerException instead.
     */
    private static Intent next(android.app.Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * data is the zero-based letter position and data1 the case, 1 for capitals and 2 for small
     * letters, as the tests below use them.
     */
    private static Capitalalphadetails letterPage(int position, int letterCase) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Capitalalphadetails.class);
        i.putExtra("data", position);
        i.putExtra("data1", letterCase);
        return Robolectric.buildActivity(Capitalalphadetails.class, i).setup().get();
    }

    @Test
    public void learnOpensLetterOneWithItsObjectsAndSound() throws Exception {
        ActivityController<Mainmenu> menuScreen = Robolectric.buildActivity(Mainmenu.class).setup();
        Mainmenu menu = menuScreen.get();
        menu.learn.performClick();
        Capitalalphadetails d = Robolectric.buildActivity(Capitalalphadetails.class,
                next(menu, Capitalalphadetails.class)).setup().get();
        // The finished menu's icon animation ends with it.
        menuScreen.pause().stop().destroy();
        // hasCallbacks looks for the exact Runnable the menu posts, so this fails if destroying
        // the menu leaves it queued.
        assertFalse(menu.handler.hasCallbacks(menu.zoomTv));
        assertEquals(0, d.pager.getCurrentItem());
        View p = page(0);
        assertTitles(p, "Airplane", "Ant", "Apple");
        // capobj_1 is the letter's own image and capobj_1_k the image of its k-th object.
        assertShows(p, R.id.alphabet, "capobj_1");
        assertShows(p, R.id.alphabetobj1, "capobj_1_1");
        assertShows(p, R.id.alphabetobj2, "capobj_1_2");
        assertShows(p, R.id.alphabetobj3, "capobj_1_3");
        assertTrue(AppHost.playing("Alphabet_1_0"));
    }

    @Test
    public void soundsFollowEachOtherAndTheToggleStopsAndRestartsThem() throws Exception {
        letterPage(0, 1);
        assertTrue(AppHost.playing("Alphabet_1_0") && BaseClass.mPlayer.isPlaying());
        // The sequence began when the letter's clip did.
        long start = SystemClock.uptimeMillis() - BaseClass.mPlayer.getCurrentPosition();
        // Images fade in as they arrive, and frames move the clock: let that end before timing.
        for (int letter = 1; letter <= 2; letter++) {
            // Both the first and second pages are loaded and checked, so their images have arrived
            // before timing starts.
            assertShows(page(letter - 1), R.id.alphabet, "capobj_" + letter);
            assertShows(page(letter - 1), R.id.alphabetobj1, "capobj_" + letter + "_1");
            assertShows(page(letter - 1), R.id.alphabetobj2, "capobj_" + letter + "_2");
            assertShows(page(letter - 1), R.id.alphabetobj3, "capobj_" + letter + "_3");
        }
        String[] sounds = {"Alphabet_1_1", "Alphabet_1_2", "Alphabet_1_3"};
        for (int k = 0; k < 3; k++) {
            // Sound k + 1 is due 3000 ms after the one before it: for k = 0, Alphabet_1_1 must not
            // play at start + 2900 but must play at start + 3100.
            AppHost.idleUntil(start + 3000 * (k + 1) - 100);
            assertFalse(AppHost.playing(sounds[k]));
            AppHost.idleUntil(start + 3000 * (k + 1) + 100);
            assertTrue(AppHost.playing(sounds[k]));
        }

        ToggleButton toggle = page(0).findViewById(R.id.playbtn);
        // Two seconds after the third object sound the sequence has ended and the toggle shows
        // checked; a click then restarts it from the letter's clip.
        AppHost.idle(2000);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertTrue(AppHost.playing("Alphabet_1_0") && BaseClass.mPlayer.isPlaying());
        AppHost.idle(500);
        // A second click while the sequence runs stops it, and ten idle seconds prove that no
        // later sound is still scheduled.
        toggle.performClick();
        assertFalse(BaseClass.mPlayer.isPlaying());
        AppHost.idle(10_000);
        assertFalse(BaseClass.mPlayer.isPlaying());

        int[] taps = {R.id.alphabet, R.id.alphabetobj1, R.id.alphabetobj2, R.id.alphabetobj3};
        // With the sequence stopped, tapping the letter still plays Alphabet_1_0 and tapping
        // object k plays Alphabet_1_k.
        for (int k = 0; k < 4; k++) {
            page(0).findViewById(taps[k]).performClick();
            assertTrue(AppHost.playing("Alphabet_1_" + k));
        }

        // Back on a page whose sequence ended, the new sequence shows pause and the toggle stops it.
        toggle.performClick();
        // Eleven seconds covers the letter clip and all three object sounds, so the sequence has
        // ended before the page is left.
        AppHost.idle(11_000);
        assertTrue(toggle.isChecked());
        page(0).findViewById(R.id.nextbtn1).performClick();
        AppHost.idle(1000);
        page(1).findViewById(R.id.prevbtn).performClick();
        AppHost.idle(1000);
        assertTrue(AppHost.playing("Alphabet_1_0"));
        // Coming back starts a fresh sequence, so the toggle is unchecked and its background is
        // the pause icon.
        assertFalse(toggle.isChecked());
        assertEquals(R.drawable.ico_pause, shadowOf(toggle.getBackground()).getCreatedFromResId());
        toggle.performClick();
        assertFalse(BaseClass.mPlayer.isPlaying());
        AppHost.idle(10_000);
        assertFalse(BaseClass.mPlayer.isPlaying());
    }

    @Test
    public void nextAndPreviousMoveThePageAndHideAtTheEnds() {
        Capitalalphadetails d = letterPage(0, 1);
        assertEquals(View.INVISIBLE, page(0).findViewById(R.id.prevbtn).getVisibility());
        page(0).findViewById(R.id.nextbtn1).performClick();
        AppHost.idle(1000);
        assertEquals(1, d.pager.getCurrentItem());
        assertTitles(page(1), "Bell", "Balloon", "Ball");
        assertTrue(AppHost.playing("Alphabet_2_0"));
        page(1).findViewById(R.id.prevbtn).performClick();
        AppHost.idle(1000);
        assertEquals(0, d.pager.getCurrentItem());
        // Twenty-five next clicks from page 0 reach page 25, the last of 26 letters; every page
        // before it must show its next button.
        for (int k = 0; k < 25; k++) {
            assertEquals(View.VISIBLE, page(k).findViewById(R.id.nextbtn1).getVisibility());
            page(k).findViewById(R.id.nextbtn1).performClick();
            AppHost.idle(500);
        }
        assertEquals(25, d.pager.getCurrentItem());
        assertEquals(View.INVISIBLE, page(25).findViewById(R.id.nextbtn1).getVisibility());
        assertTitles(page(25), "Zebra", "Zip", "Zoo");
    }

    @Test
    public void smallAndCapitalSwitchTheLettersOnTheSamePage() throws Exception {
        // Position 4 is the fifth letter, opened in capitals.
        Capitalalphadetails d = letterPage(4, 1);
        // Grey (_1) marks the case shown, as CapitalMethod and SmallEnable set it.
        assertEquals(R.drawable.btn_cap_1, shadowOf(d.capital.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_sml_2, shadowOf(d.small.getDrawable()).getCreatedFromResId());
        AppHost.idle(500);
        // The time of the switch is recorded right after the click, and the small sequence's
        // deadlines below are measured from it.
        d.small.performClick();
        long switched = SystemClock.uptimeMillis();
        AppHost.idle(100);
        assertEquals(4, d.pager.getCurrentItem());
        assertShows(page(4), R.id.alphabet, "smlobj_5");
        assertTitles(page(4), "earth", "egg", "elephant");
        // The capital sequence stopped; the small one started once, at the switch.
        assertTrue(AppHost.playing("Alphabet_5_0"));
        // Only one sequence runs: at switch + 2900 the letter clip is still the current sound, and
        // at switch + 3100 the first object sound has followed it.
        AppHost.idleUntil(switched + 2900);
        assertTrue(AppHost.playing("Alphabet_5_0"));
        AppHost.idleUntil(switched + 3100);
        assertTrue(AppHost.playing("Alphabet_5_1"));
        // A tap on object 2 plays its own sound in place of whatever the sequence was playing.
        page(4).findViewById(R.id.alphabetobj2).performClick();
        assertTrue(AppHost.playing("Alphabet_5_2"));
        d.capital.performClick();
        AppHost.idle(500);
        assertEquals(4, d.pager.getCurrentItem());
        assertShows(page(4), R.id.alphabet, "capobj_5");
        assertTitles(page(4), "Earth", "Egg", "Elephant");
        ToggleButton toggle = page(4).findViewById(R.id.playbtn);
        // After switching back to capitals, one toggle click stops the new capital sequence.
        toggle.performClick();
        assertFalse(BaseClass.mPlayer.isPlaying());
    }

    @Test
    public void practiceAndHomeKeepTheLetterAndCase() {
        Capitalalphadetails d = letterPage(2, 2);
        // Practice passes both the letter position and the case on to Writingpractice unchanged.
        d.practise.performClick();
        Intent practice = next(d, Writingpractice.class);
        assertEquals(2, practice.getIntExtra("data", -1));
        assertEquals(2, practice.getIntExtra("data1", -1));

        d = letterPage(3, 1);
        // Home passes only the case, as the grid's data extra.
        d.homebtn.performClick();
        Intent home = next(d, Capitalalphabet.class);
        assertEquals(1, home.getIntExtra("data", -1));
    }

    @Test
    public void gridShowsItsCaseAndOpensTheTappedLetter() {
        // Index 0 holds the prefix for case 1 and index 1 the prefix for case 2.
        String[] prefixes = {"caplist_", "smlist_"};
        for (int letterCase = 1; letterCase <= 2; letterCase++) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Capitalalphabet.class);
            i.putExtra("data", letterCase);
            Capitalalphabet grid = Robolectric.buildActivity(Capitalalphabet.class, i).setup().get();
            AppHost.idle(500);
            assertEquals(26, grid.gridcapital.getAdapter().getCount());
            // k takes only 0 and 25, the first and last cells, whose backgrounds must be the
            // prefix followed by 1 and by 26.
            for (int k = 0; k < 26; k += 25) {
                View cell = grid.gridcapital.getAdapter().getView(k, null, grid.gridcapital).findViewById(R.id.image);
                int res = grid.getResources().getIdentifier(prefixes[letterCase - 1] + (k + 1), "drawable", grid.getPackageName());
                assertEquals(res, shadowOf(cell.getBackground()).getCreatedFromResId());
            }
            // Tapping cell 4 must open letter page 4 in the grid's own case.
            shadowOf(grid.gridcapital).performItemClick(4);
            Intent letter = next(grid, Capitalalphadetails.class);
            assertEquals(4, letter.getIntExtra("data", -1));
            assertEquals(letterCase, letter.getIntExtra("data1", -1));
            Capitalalphadetails d = Robolectric.buildActivity(Capitalalphadetails.class, letter).setup().get();
            assertEquals(4, d.pager.getCurrentItem());
        }
    }

    @Test
    public void learningSubmenuOpensEitherGridAndBackGoesToTheMenu() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Capitalalphabet.class);
        i.putExtra("data", 1);
        Capitalalphabet grid = Robolectric.buildActivity(Capitalalphabet.class, i).setup().get();
        grid.onBackPressed();
        // The grid's music still plays as the Submenu opens; the Submenu's own track replaces it.
        MediaPlayer gridMusic = SplashScreenBranding.mainMediaPlayerBack;
        ActivityController<Submenu> screen = Robolectric.buildActivity(Submenu.class, next(grid, Submenu.class)).setup();
        Submenu menu = screen.get();
        // By the time the Submenu is set up, the grid's player has been released, which
        // ShadowMediaPlayer reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(gridMusic).getState());
        assertEquals("Learn Alphabets", menu.txt.getText().toString());
        menu.capitalbtn.performClick();
        assertEquals(1, next(menu, Capitalalphabet.class).getIntExtra("data", -1));
        menu.smallbtn.performClick();
        assertEquals(2, next(menu, Capitalalphabet.class).getIntExtra("data", -1));
        // Back from the Submenu goes to the main menu; idling 3.5 s afterwards checks that nothing
        // else is started later.
        AppHost.pressBack(menu);
        next(menu, Mainmenu.class);
        AppHost.idle(3500);
        assertNull(shadowOf(menu).getNextStartedActivity());
        screen.pause().stop().destroy();
        // Destroying the Submenu must also remove its queued zoom callback.
        assertFalse(menu.handler.hasCallbacks(menu.zoomTv));
    }
}
