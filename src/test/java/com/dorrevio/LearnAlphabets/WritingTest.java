/*
 * Tests the writing practice screens: Writingpractice, with a pager of dotted letters, the paint
 * view pv1 and four pencils, the Writinglist grid and the Submenu route to it. shownLetter finds
 * the pager page in view and reads the drawable behind its visible letter image. stroke sends a
 * five-event finger gesture, and inks records the color of each non-empty path the paint view
 * draws, in drawing order. Together they check that pencils set the ink, the eraser removes the
 * last stroke and replay clears all. Page arrows clear the drawing and hide at the ends, and
 * switching case keeps the same letter.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorrevio.LearnAlphabets.helper.OtherPaintView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    @Before
    public void prepare() {
        AppHost.prepare();
    }

    private static Writingpractice openFromMenu() {
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
        menu.write.performClick();
        Intent in = shadowOf(menu).getNextStartedActivity();
        assertEquals(Writingpractice.class.getName(), in.getComponent().getClassName());
        return Robolectric.buildActivity(Writingpractice.class, in).setup().get();
    }

    /** The drawable behind the letter on the page in view, once the pager's scroll has had its time. */
    private static int shownLetter(Writingpractice w) {
        // The page change is animated by the pager's scroller, so the clock is moved first.
        AppHost.idle(1000);
        // The frames that a device draws run the pager's scroller to its end.
        w.pager.computeScroll();
        w.pager.computeScroll();
        for (int i = 0; i < w.pager.getChildCount(); i++) {
            View page = w.pager.getChildAt(i);
            // Only the child whose left edge equals the pager's scroll offset is the page in view;
            // other children are neighbors the pager keeps.
            if (page.getLeft() == w.pager.getScrollX()) {
                ImageView big = page.findViewById(R.id.dottedimage);
                // Capital and small letters sit in two image views; whichever is visible holds the
                // letter shown.
                ImageView img = big.getVisibility() == View.VISIBLE ? big : (ImageView) page.findViewById(R.id.dottedimagesmall);
                return shadowOf(img.getBackground()).getCreatedFromResId();
            }
        }
        // 0 matches no drawable id, so finding no page fails the caller's assertEquals.
        return 0;
    }

    /** A finger stroke: down, a few moves, up. */
    private static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Event i comes at t + 20i at point (60 + 30i, 80 + 20i), so the stroke runs from (60,
            // 80) to (180, 160) over 80 ms.
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, actions[i], 60 + 30 * i, 80 + 20 * i, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The ink of each non-empty path the view draws. */
    private static List<Integer> inks(OtherPaintView v) {
        final List<Integer> inks = new ArrayList<>();
        // A Canvas subclass captures each drawPath call instead of drawing it, so only the paints
        // of the drawn paths are collected.
        v.draw(new Canvas() {
            @Override
            public void drawPath(Path path, Paint paint) {
                // Empty paths are skipped so that only paths with content count as strokes.
                if (!path.isEmpty()) inks.add(paint.getColor());
            }
        });
        return inks;
    }

    private static boolean selected(ImageView pencil) {
        // A pencil with no background counts as not selected.
        return pencil.getBackground() != null
                && shadowOf(pencil.getBackground()).getCreatedFromResId() == R.drawable.selected_background;
    }

    @Test
    public void menuWriteOpensCapitalLetterOneWithBackHidden() {
        Writingpractice w = openFromMenu();
        assertEquals(R.drawable.w_cap_alph_1, shownLetter(w));
        assertEquals(View.INVISIBLE, w.goback.getVisibility());
        assertEquals(View.VISIBLE, w.gonext.getVisibility());
        assertEquals(R.drawable.btn_cap_1, shadowOf(w.capital.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_sml_2, shadowOf(w.small.getDrawable()).getCreatedFromResId());
        assertTrue(selected(w.pencilblue));

        // Opened with no extras at all, the page and its grid start without the way home.
        Writingpractice bare = Robolectric.buildActivity(Writingpractice.class).setup().get();
        assertEquals(View.INVISIBLE, bare.homebtn.getVisibility());
        // The grid is built with no extras as well; this passes as long as setup does not throw.
        Robolectric.buildActivity(Writinglist.class).setup();
    }

    @Test
    public void pencilsInkStrokesEraserTakesBackLastAndReplayClears() {
        Writingpractice w = openFromMenu();
        ImageView[] pencils = {w.pencilblue, w.pencilbrown, w.pencilgreen, w.pencilpink};
        // Hex inks in pencil order, parsed with Color.parseColor to compare with the paint colors.
        String[] inks = {"#1A37C6", "#CE552F", "#30B34A", "#BB1F3F"};
        List<Integer> drawn = new ArrayList<>();
        for (int p = 0; p < pencils.length; p++) {
            pencils[p].performClick();
            // Exactly one pencil, the one just clicked, shows the selected background.
            for (int q = 0; q < pencils.length; q++) assertEquals(p == q, selected(pencils[q]));
            stroke(w.pv1);
            drawn.add(Color.parseColor(inks[p]));
            // Strokes accumulate: after pencil p, the view draws p + 1 paths in the order the
            // pencils were used.
            assertEquals(drawn, inks(w.pv1));
        }
        w.eraser.performClick();
        // The eraser drops only the last stroke, the pink one, leaving the first three.
        assertEquals(drawn.subList(0, 3), inks(w.pv1));

        w.replay.performClick();
        assertEquals(0, inks(w.pv1).size());
        // A stroke after a clear is taken back by the eraser too.
        stroke(w.pv1);
        assertEquals(1, inks(w.pv1).size());
        w.eraser.performClick();
        assertEquals(0, inks(w.pv1).size());
    }

    @Test
    public void arrowsTurnPagesClearTheDrawingAndHideAtTheEnds() {
        Writingpractice w = openFromMenu();
        stroke(w.pv1);
        w.gonext.performClick();
        // Turning the page clears the drawing.
        assertEquals(0, inks(w.pv1).size());
        assertEquals(View.VISIBLE, w.goback.getVisibility());
        assertEquals(R.drawable.w_cap_alph_2, shownLetter(w));
        // Twenty-four more clicks from letter 2 reach letter 26, the last page.
        for (int i = 2; i < 26; i++) w.gonext.performClick();
        assertEquals(R.drawable.w_cap_alph_26, shownLetter(w));
        assertEquals(View.INVISIBLE, w.gonext.getVisibility());

        stroke(w.pv1);
        w.goback.performClick();
        assertEquals(0, inks(w.pv1).size());
        assertEquals(R.drawable.w_cap_alph_25, shownLetter(w));
        assertEquals(View.VISIBLE, w.gonext.getVisibility());
        // Twenty-four back clicks from letter 25 return to letter 1.
        for (int i = 24; i > 0; i--) w.goback.performClick();
        assertEquals(R.drawable.w_cap_alph_1, shownLetter(w));
        assertEquals(View.INVISIBLE, w.goback.getVisibility());
    }

    @Test
    public void smallAndCapitalSwitchCaseOnTheSameLetter() {
        Writingpractice w = openFromMenu();
        w.gonext.performClick();
        w.gonext.performClick();
        // Two next clicks put the pager on letter 3; small then swaps its image to w_sml_alph_3 on
        // the same page.
        w.small.performClick();
        assertEquals(R.drawable.w_sml_alph_3, shownLetter(w));
        w.capital.performClick();
        assertEquals(R.drawable.w_cap_alph_3, shownLetter(w));
        assertEquals(R.drawable.btn_cap_1, shadowOf(w.capital.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void homeOpensTheGridOfThatCaseAndACellOpensItsLetter() {
        Writingpractice w = openFromMenu();
        w.small.performClick();
        w.homebtn.performClick();
        Intent toGrid = shadowOf(w).getNextStartedActivity();
        assertEquals(Writinglist.class.getName(), toGrid.getComponent().getClassName());
        Writinglist list = Robolectric.buildActivity(Writinglist.class, toGrid).setup().get();
        AppHost.idle(1000);
        GridView grid = list.gridcapital;
        assertEquals(26, grid.getCount());
        // Child 4 is the fifth cell; its small-letter background shows the grid took case 2 from
        // the page.
        View cell = grid.getChildAt(4);
        assertEquals(R.drawable.w_smlist_5, shadowOf(cell.findViewById(R.id.image).getBackground()).getCreatedFromResId());

        // Clicking cell 4 opens the practice screen on letter 5, still in small letters.
        grid.performItemClick(cell, 4, grid.getItemIdAtPosition(4));
        Intent toTrace = shadowOf(list).getNextStartedActivity();
        Writingpractice w5 = Robolectric.buildActivity(Writingpractice.class, toTrace).setup().get();
        assertEquals(R.drawable.w_sml_alph_5, shownLetter(w5));
    }

    @Test
    public void gridBackKeyOpensWritingSubmenuWhoseButtonsOpenEachCase() {
        Intent in = new Intent().putExtra("data", 1);
        Writinglist list = Robolectric.buildActivity(Writinglist.class, in).setup().get();
        // Back from a grid opened with data 1 starts the Submenu with data 2, and that Submenu's
        // buttons open Writinglist grids.
        list.onBackPressed();
        Intent toSub = shadowOf(list).getNextStartedActivity();
        assertEquals(Submenu.class.getName(), toSub.getComponent().getClassName());
        assertEquals(2, toSub.getIntExtra("data", 0));
        int[] cases = {1, 2};
        // A fresh Submenu is built from the same intent for each case, so each button is tested on
        // a screen of its own.
        for (int c : cases) {
            Submenu sub = Robolectric.buildActivity(Submenu.class, toSub).setup().get();
            (c == 1 ? sub.capitalbtn : sub.smallbtn).performClick();
            Intent toGrid = shadowOf(sub).getNextStartedActivity();
            assertEquals(Writinglist.class.getName(), toGrid.getComponent().getClassName());
            Writinglist grid = Robolectric.buildActivity(Writinglist.class, toGrid).setup().get();
            AppHost.idle(1000);
            // Cell 0 of the capital grid shows wcaplist_1 and cell 0 of the small grid shows
            // w_smlist_1.
            int first = c == 1 ? R.drawable.wcaplist_1 : R.drawable.w_smlist_1;
            assertEquals(first, shadowOf(grid.gridcapital.getChildAt(0).findViewById(R.id.image).getBackground()).getCreatedFromResId());
        }
    }
}
