/*
 * Robolectric tests that drive the allgames screen with the same taps and drags a player makes,
 * and check scores, round counters, marks, feedback images and the screens that open next. Each
 * round helper solves one round by reading the asked letter from the game's views. It then runs
 * the clock with settle, so that the next round, game or dialog is committed before the test
 * checks it. AppHost.prepare must run before any activity is built, so the clips get their fixed
 * lengths. Mode 2 opens a single practice game numbered 1 to 5. Mode 1 with game 0 is the timed
 * test of all five games.
 */
package com.dorrevio.LearnAlphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.model.Alphabetsxml;
import com.dorrevio.LearnAlphabets.model.Helperclass;
import com.dorrevio.LearnAlphabets.model.MatchLetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Before
    public void prepare() {
        // Runs before each test builds an activity, so every player made later reports the
        // one-second or hour-long clip length.
        AppHost.prepare();
        // Frames come sooner than the games' animation steps (10 ms), which never pause: so
        // running the due tasks ends between two steps.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(1));
    }

    /**
     * setup() takes the activity through create, start and resume, so the first game fragment is
     * already in place when this returns.
     */
    static allgames open(int mode, int game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), allgames.class);
        intent.putExtra("data", mode);
        intent.putExtra("data1", game);
        return Robolectric.buildActivity(allgames.class, intent).setup().get();
    }

    /**
     * Looked up again after each round or replay, because a new game replaces the fragment in the
     * container.
     */
    static Fragment game(Activity a) {
        return a.getFragmentManager().findFragmentById(R.id.gamecontainer);
    }

    /** Runs the clock past a round's delay, so that the next frame and a committed game follow. */
    static void settle(long delay) {
        // The extra 100 ms keeps the clock from stopping exactly on the delayed task. Example:
        // settle(1000) idles 1100 ms.
        AppHost.idle(delay + 100);
    }

    /** The views lie wholly above the screen's bottom edge. */
    static void assertOnScreen(View... views) {
        // Checks each view's top in the window plus its height against the root height. Example: a
        // top of 700 plus a height of 120 passes only on a root at least 820 tall.
        for (View v : views) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(at[1] + v.getHeight() <= v.getRootView().getHeight());
        }
    }

    /** A game's repeating animations end with its view: none of them is left to run. */
    static void assertNoLoops(Fragment f) {
        // For a fragment that matches none of the cases, such as Dragnalign, h stays null and
        // loops stays empty, so nothing is checked.
        Handler h = null;
        List<Runnable> loops = new ArrayList<>();
        BackgroundAnimation background = null;
        if (f instanceof Matchletterfragment) {
            Matchletterfragment m = (Matchletterfragment) f;
            h = m.handler;
            loops = Arrays.asList(m.zoomTv, m.zoomTv1, m.zoomTv2);
            background = m.backgroundAnimation;
        }
        if (f instanceof Matchalphabets) {
            h = ((Matchalphabets) f).handler;
            loops = Arrays.asList(((Matchalphabets) f).zoomTv);
        }
        if (f instanceof Popballongs) {
            h = ((Popballongs) f).handler;
            loops = Arrays.asList(((Popballongs) f).zoomTv);
            background = ((Popballongs) f).backgroundAnimation;
        }
        if (f instanceof Fishing) {
            h = ((Fishing) f).handler;
            loops = Arrays.asList(((Fishing) f).zoomTv);
        }
        // hasCallbacks fails the test if a zoom step is still queued after the game was replaced.
        for (Runnable loop : loops) assertFalse(h.hasCallbacks(loop));
        if (background != null) assertFalse(background.handler.hasCallbacks(background.zoomTv));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Runs the tasks the click posted for now, such as a fragment transaction or a new
        // activity start.
        settle(0);
    }

    /** As the platform does: touch down starts the drag with the view as local state, then drop and end. */
    static <L extends View.OnTouchListener & View.OnDragListener> void drag(L game, View from, View onto) {
        // Down, drop and end all share one timestamp. The drag events carry from as local state
        // and a true result, which the games' onDrag reads to know what was dropped.
        long now = SystemClock.uptimeMillis();
        game.onTouch(from, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            game.onDrag(onto, DragEvent.obtain(action, 0, 0, 0, 0, 0, from, null, null, null, null, true));
        }
    }

    static void matchLetterRound(Matchletterfragment f) {
        for (TextView b : new TextView[] {f.buble1txt, f.buble2txt, f.buble3txt}) {
            // Only the first bubble that matches is tapped, then one second passes to reach the
            // next round.
            if (text(b).equals(text(f.letter))) {
                b.performClick();
                break;
            }
        }
        settle(1000);
    }

    static void matchAlphabetsRound(Matchalphabets f) {
        // Only the first two letters are dragged: as matchAlphabetsSettlesTwoSlotsPerRightDrop
        // shows, a right drop fills two slots, so two drops cover the four.
        for (int from = 0; from < 2; from++) {
            for (Alphabetsxml to : f.Alphabetlist) {
                if (to.rlAlpha.getTag().equals(text(f.Alphabetlist.get(from).textView))) {
                    drag(f, f.Alphabetlist.get(from).textView, to.rlAlpha);
                    break;
                }
            }
        }
        settle(1000);
    }

    static void balloonsRound(Popballongs f) {
        for (TextView b : new TextView[] {f.ballon1txt, f.ballon2txt, f.ballon3txt, f.ballon4txt,
                f.ballon5txt, f.ballon6txt, f.ballon7txt}) {
            // There is no break here: every balloon with the asked letter is tapped, because the
            // round ends only when all of them are popped.
            if (text(b).equals(text(f.matchtxt))) {
                b.performClick();
            }
        }
        settle(1200);
    }

    static void sequenceRound(Dragnalign f) {
        for (Alphabetsxml option : f.alphabetslist) {
            for (Alphabetsxml place : f.alphabetslist) {
                // Each option is dropped on the place whose tag is its own letter, so all four
                // places are filled before the clock runs.
                if (place.rlAlpha.getTag().equals(text(option.textView))) {
                    drag(f, option.textView, place.rlAlpha);
                }
            }
        }
        settle(1000);
    }

    static void fishingRound(Fishing f) {
        // The last catch brings the next round at once, so the catches are picked first.
        java.util.List<TextView> catches = new java.util.ArrayList<>();
        for (TextView fish : new TextView[] {f.fish1txt, f.fish2txt, f.fish3txt, f.fish4txt, f.fish5txt, f.fish6txt}) {
            if (text(fish).equals(text(f.boattext))) catches.add(fish);
        }
        for (TextView fish : catches) fish.performClick();
        // No delay is needed, since the last catch starts the next round at once.
        settle(0);
    }

    @Test
    public void gamesDialogOpensTheTestOrTheGameMenu() {
        Mainmenu menu = Robolectric.buildActivity(Mainmenu.class).setup().get();
        // The games button shows a dialog. Its test choice opens allgames in mode 1, and its
        // practice choice opens gamemenu in mode 2.
        menu.games.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tvtest);
        // getNextStartedActivity removes the intent it returns, so the later call at the practice
        // tap sees only the practice intent.
        Intent test = shadowOf(menu).getNextStartedActivity();
        assertEquals(allgames.class.getName(), test.getComponent().getClassName());
        assertEquals(1, test.getIntExtra("data", 0));
        click(dialog, R.id.tvpractice);
        Intent practice = shadowOf(menu).getNextStartedActivity();
        assertEquals(gamemenu.class.getName(), practice.getComponent().getClassName());
        assertEquals(2, practice.getIntExtra("data", 0));
    }

    @Test
    public void gameMenuOpensEachGameUnderItsTitle() {
        String[] titles = {"Match Letter", "Match Alphabets", "Popping Balloons", "Complete the sequence", "Fishing"};
        Class<?>[] games = {Matchletterfragment.class, Matchalphabets.class, Popballongs.class, Dragnalign.class, Fishing.class};
        // A fresh menu is built for each game, because a tap starts a new screen. The buttons
        // follow the same order as titles and games.
        for (int i = 0; i < 5; i++) {
            gamemenu menu = Robolectric.buildActivity(gamemenu.class).setup().get();
            View[] buttons = {menu.matchletter, menu.matchalpha, menu.popballons, menu.dragndrop, menu.fishing};
            buttons[i].performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            allgames screen = Robolectric.buildActivity(allgames.class, next).setup().get();
            assertEquals(titles[i], screen.txt.getText().toString());
            assertEquals(games[i], game(screen).getClass());
            // Practice games have no countdown, so the timer stays hidden.
            assertEquals(View.INVISIBLE, screen.timertext.getVisibility());
        }
        gamemenu menu = Robolectric.buildActivity(gamemenu.class).setup().get();
        AppHost.pressBack(menu);
        assertEquals(Mainmenu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // After 3.5 s nothing else has started, so the back key opened Mainmenu only once.
        AppHost.idle(3500);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void matchLetterMarksAnswersAndOffersToPlayAgain() {
        allgames screen = open(2, 1);
        Matchletterfragment f = (Matchletterfragment) game(screen);
        TextView[] bubbles = {f.buble1txt, f.buble2txt, f.buble3txt};
        ImageView[] marks = {f.bubble1image, f.bubble2image, f.bubble3image};
        for (int i = 0; i < 3; i++) {
            // Taps the first wrong bubble and checks the wrong mark, then the reshuffle two
            // seconds later.
            if (!text(bubbles[i]).equals(text(f.letter))) {
                String[] before = {text(bubbles[0]), text(bubbles[1]), text(bubbles[2])};
                bubbles[i].performClick();
                assertEquals(View.VISIBLE, marks[i].getVisibility());
                assertEquals(R.drawable.wrong, shadowOf(marks[i].getDrawable()).getCreatedFromResId());
                AppHost.idle(2000);
                // The letters rotate one place to the right. Example: bubbles reading A, B, C then
                // read C, A, B, and the mark is hidden again.
                assertEquals(before[2] + before[0] + before[1], text(bubbles[0]) + text(bubbles[1]) + text(bubbles[2]));
                assertEquals(View.INVISIBLE, marks[i].getVisibility());
                break;
            }
        }
        for (int i = 0; i < 3; i++) {
            if (text(bubbles[i]).equals(text(f.letter))) {
                bubbles[i].performClick();
                assertEquals(View.VISIBLE, marks[i].getVisibility());
                assertEquals(R.drawable.right, shadowOf(marks[i].getDrawable()).getCreatedFromResId());
                break;
            }
        }
        // The counter changes only after the one-second delay, so it still reads 1 right after the
        // right tap.
        assertEquals("1", text(f.currentactivity));
        settle(1000);
        // Rounds 2 to 10 follow, so the play-again dialog comes after the tenth round.
        for (int round = 2; round <= 10; round++) {
            assertEquals(String.valueOf(round), text(f.currentactivity));
            matchLetterRound(f);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Yes replaces the game with a new fragment that starts again at round 1, and the old
        // one's loops must have stopped.
        click(dialog, R.id.yespopup);
        Matchletterfragment again = (Matchletterfragment) game(screen);
        assertNotSame(f, again);
        assertNoLoops(f);
        assertEquals("1", text(again.currentactivity));

        for (int round = 1; round <= 10; round++) matchLetterRound(again);
        // No leaves for gamemenu and finishes the game screen.
        click(ShadowDialog.getLatestDialog(), R.id.nopopup);
        assertEquals(gamemenu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void matchAlphabetsSettlesTwoSlotsPerRightDrop() {
        Matchalphabets f = (Matchalphabets) game(open(2, 2));
        assertOnScreen(f.Alphabetlist.get(3).rlAlpha, f.Alphabetlist.get(3).textViewleft);
        // Each slot shows a letter on its left that differs from the letter you drag, so no slot
        // starts out solved.
        for (Alphabetsxml slot : f.Alphabetlist) {
            assertFalse(text(slot.textViewleft).isEmpty());
            assertNotEquals(text(slot.textViewleft), text(slot.textView));
        }
        TextView first = f.Alphabetlist.get(0).textView;
        // Slot 0's letter dropped on slot 1 is a wrong drop, which only turns that letter red.
        drag(f, first, f.Alphabetlist.get(1).rlAlpha);
        assertEquals(R.drawable.red_match, shadowOf(first.getBackground()).getCreatedFromResId());

        // The right drop settles both slot 0 and slot 3, each showing its own left letter on
        // green.
        drag(f, first, f.Alphabetlist.get(3).rlAlpha);
        for (int i : new int[] {0, 3}) {
            Alphabetsxml slot = f.Alphabetlist.get(i);
            assertEquals(text(slot.textViewleft), text(slot.textView));
            assertEquals(R.drawable.green_match, shadowOf(slot.textView.getBackground()).getCreatedFromResId());
        }
        // The last drop finishes the round. After the delay, round 2 starts and the first letter's
        // background is back to sqr.
        drag(f, f.Alphabetlist.get(1).textView, f.Alphabetlist.get(2).rlAlpha);
        settle(1000);
        assertEquals("2", text(f.currentactivity));
        assertEquals(R.drawable.sqr, shadowOf(first.getBackground()).getCreatedFromResId());
    }

    @Test
    public void poppingEveryBalloonWithTheLetterEndsTheRound() {
        // total_score is static, so it is zeroed first to count only this test's points.
        allgames.total_score = 0;
        Popballongs f = (Popballongs) game(open(2, 3));
        TextView[] balloons = {f.ballon1txt, f.ballon2txt, f.ballon3txt, f.ballon4txt, f.ballon5txt, f.ballon6txt, f.ballon7txt};
        // A wrong balloon neither scores nor ends the round.
        for (TextView b : balloons) {
            if (!text(b).equals(text(f.matchtxt))) {
                b.performClick();
                break;
            }
        }
        settle(1200);
        assertEquals(0, allgames.total_score);
        assertEquals("1", text(f.currentactivity));
        // Solving the round adds exactly one point, moves on to round 2 and shows all seven
        // balloons again.
        balloonsRound(f);
        assertEquals(1, allgames.total_score);
        assertEquals("2", text(f.currentactivity));
        for (TextView b : balloons) assertEquals(View.VISIBLE, b.getVisibility());
    }

    @Test
    public void completeTheSequenceEndsWhenAllFourArePlaced() {
        Dragnalign f = (Dragnalign) game(open(2, 4));
        // The places need the four letters after the shown one. Example: C gives D, E, F and G.
        char first = text(f.alreadyshowtxt).charAt(0);
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf((char) (first + 1 + i)), f.alphabetslist.get(i).rlAlpha.getTag());
        }
        View option = f.alphabetslist.get(0).textView;
        View wrongPlace = null;
        for (Alphabetsxml place : f.alphabetslist) {
            // The last place whose tag differs from the option's letter is chosen, so the drop
            // below is wrong.
            if (!place.rlAlpha.getTag().equals(text(option))) wrongPlace = place.rlAlpha;
        }
        drag(f, option, wrongPlace);
        // A wrong drop turns the place red and sends the option back to the rLtry row.
        assertEquals(Color.RED, ((ColorDrawable) wrongPlace.getBackground()).getColor());
        assertEquals(f.rLtry, option.getParent());

        sequenceRound(f);
        assertEquals("2", text(f.currentactivity));
        // After the round the option is in rLtry again, ready for round 2.
        assertEquals(f.rLtry, option.getParent());
    }

    @Test
    public void fishingEndsTheRoundWhenEveryFishWithTheLetterIsCaught() {
        Fishing f = (Fishing) game(open(2, 5));
        assertOnScreen(f.fish4txt, f.fish6txt, f.tv_correctfish);
        for (TextView fish : new TextView[] {f.fish1txt, f.fish2txt, f.fish3txt, f.fish4txt, f.fish5txt, f.fish6txt}) {
            // A wrong fish is turned upside down and loses its letter, and the round goes on.
            if (!text(fish).equals(text(f.boattext))) {
                fish.performClick();
                assertEquals(180f, fish.getRotation(), 0f);
                assertEquals("", text(fish));
                break;
            }
        }
        assertEquals("1", text(f.currentactivity));
        fishingRound(f);
        assertEquals("2", text(f.currentactivity));
        // The fish are reset for round 2 by turning a further 180 degrees, to 360.
        assertEquals(360f, f.fish1txt.getRotation(), 0f);
        // Rounds 2 to 10 bring the play-again dialog. Yes replaces the game, and the old one's
        // loops must have stopped.
        for (int round = 2; round <= 10; round++) fishingRound(f);
        click(ShadowDialog.getLatestDialog(), R.id.yespopup);
        assertNotSame(f, game(f.getActivity()));
        assertNoLoops(f);
    }

    @Test
    public void timedTestPlaysTheFiveGamesInOrderThenShowsTheMarks() {
        allgames screen = open(1, 0);
        // The countdown starts at three minutes and shows 02:59 after one second.
        assertEquals("03:00", screen.timertext.getText().toString().trim());
        AppHost.idle(1000);
        assertEquals("02:59", screen.timertext.getText().toString().trim());
        String[] titles = {"Match Letter", "Match Alphabets", "Popping Balloons", "Complete the sequence", "Fishing"};
        List<Fragment> played = new ArrayList<>();
        // Each of the five games is played for two rounds, in the order of titles.
        for (int g = 0; g < 5; g++) {
            assertEquals(titles[g], screen.txt.getText().toString());
            Fragment f = game(screen);
            played.add(f);
            for (int round = 0; round < 2; round++) {
                if (f instanceof Matchletterfragment) matchLetterRound((Matchletterfragment) f);
                if (f instanceof Matchalphabets) matchAlphabetsRound((Matchalphabets) f);
                if (f instanceof Popballongs) balloonsRound((Popballongs) f);
                if (f instanceof Dragnalign) sequenceRound((Dragnalign) f);
                if (f instanceof Fishing) fishingRound((Fishing) f);
            }
        }
        for (Fragment done : played.subList(0, 4)) assertNoLoops(done);
        Dialog marks = ShadowDialog.getLatestDialog();
        assertTrue(marks.isShowing());
        // Ten right rounds give 10 marks and fill all five stars.
        assertEquals("10", text(marks.findViewById(R.id.ob_mark)));
        for (int star : new int[] {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
            assertEquals(R.drawable.ico_star_1, shadowOf(marks.findViewById(star).getBackground()).getCreatedFromResId());
        }
        // Three more minutes bring no second dialog, so finishing the test stopped the timer.
        AppHost.idle(180000);
        assertEquals(marks, ShadowDialog.getLatestDialog());
    }

    @Test
    public void timeUpShowsTheMarksAndBackAsksBeforeLeaving() {
        allgames screen = open(1, 0);
        // Back asks first. Cancel closes the dialog and keeps the screen open.
        AppHost.pressBack(screen);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(screen.isFinishing());
        click(confirm, R.id.btnCancel);
        assertFalse(confirm.isShowing());
        assertFalse(screen.isFinishing());

        // Left alone, the timer reaches 00:00 and shows the marks: 0, with empty stars.
        AppHost.idle(180000);
        assertEquals("00:00", screen.timertext.getText().toString());
        Dialog marks = ShadowDialog.getLatestDialog();
        assertEquals("0", text(marks.findViewById(R.id.ob_mark)));
        assertEquals(R.drawable.ico_star_0, shadowOf(marks.findViewById(R.id.star1).getBackground()).getCreatedFromResId());

        allgames other = open(1, 0);
        other.backbtn.performClick();
        // After a confirmed leave, the latest dialog three minutes on is still the confirm dialog,
        // so the timer stopped.
        click(ShadowDialog.getLatestDialog(), R.id.btnConfirm);
        assertEquals(Mainmenu.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        AppHost.idle(180000);
        // The timer was stopped: no marks dialog follows the confirmed leave.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));

        allgames home = open(1, 0);
        // The home button goes straight to Mainmenu, and no marks dialog follows either.
        home.homebtn.performClick();
        assertEquals(Mainmenu.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppHost.idle(180000);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
    }

    @Test
    public void everyRoundHoldsItsMainLetterAmongTheAskedAnswers() {
        Helperclass helper = new Helperclass();
        // Ten rounds of seven answers are generated, and each must include its main letter.
        helper.GenerateRandomNumbersforLetters(10, 7);
        assertEquals(10, helper.matchLetterList.size());
        for (MatchLetter round : helper.matchLetterList) {
            assertEquals(7, round.answerlist.size());
            assertTrue(round.answerlist.contains(round.mainletterindex));
        }
    }
}
