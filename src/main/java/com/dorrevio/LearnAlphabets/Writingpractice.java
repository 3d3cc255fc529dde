/*
 * Shows a tracing screen where a ViewPager holds 26 letter images, capital or small as chosen by
 * the "data1" extra, starting at the page given by "data". The user draws over the page on an
 * OtherPaintView. The pencil buttons set the stroke colour, the eraser buttons undo and replay
 * clears the drawing. The arrow buttons move one page at a time, clear the drawing and hide
 * themselves on the first and last pages. The capital and small buttons rebuild the adapter with
 * the other image set but keep the current page. The back and home buttons leave at once, while
 * the back key leaves through a delayed task on the shared handler.
 */
package com.dorrevio.LearnAlphabets;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrevio.LearnAlphabets.adapter.WritePageadapter;
import com.dorrevio.LearnAlphabets.helper.OtherPaintView;
import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.dorrevio.LearnAlphabets.model.CapitalDetails;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class Writingpractice extends BaseClass {
    ViewPager pager;
    public List<CapitalDetails> capitalalphabetarray;
    public WritePageadapter adapter;
    ImageView capital, small, pencilblue, pencilbrown, pencilgreen, pencilpink, eraser, soundbtn, replay, eraser1, goback, gonext;
    String image, imageobj;
    LinearLayout backbtn;
    ImageView prevbtn, nextbtn, homebtn;
    OtherPaintView pv1;
    TextView txt;
    LinearLayout.LayoutParams layoutParams, originallayout;
    RelativeLayout drawlayout;
    View.OnTouchListener gestureListener;
    /**
     * showpos is the page index from the "data" extra; it is applied only once, when
     * Getdatafromname first builds the adapter.
     */
    int showpos, value1, forPractice;
    /**
     * These swipe limits are in pixels, and in pixels per second for velocity; only
     * MyGestureDetector.onFling reads them.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;
    /**
     * onBackPressed posts to this handler and onDestroy empties it, so a navigation still pending
     * is dropped when the activity is destroyed.
     */
    final Handler handler = new Handler();
    /**
     * value picks the letter set, 1 for capital and 2 for small. medialength holds the playback
     * position that onPause saves and onResume seeks back to; it starts at 0.
     */
    int value, medialength = 0, index = 0, pagewr = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writingpractice);

        createAd();

        pager = (ViewPager) findViewById(R.id.pagerwrite);
        capital = (ImageView) findViewById(R.id.capital);
        capital.setOnClickListener(this);
        small = (ImageView) findViewById(R.id.small);
        small.setOnClickListener(this);
        pencilblue = (ImageView) findViewById(R.id.pencilblue);
        pencilblue.setOnClickListener(this);
        pencilbrown = (ImageView) findViewById(R.id.pencilbrown);
        pencilbrown.setOnClickListener(this);
        pencilgreen = (ImageView) findViewById(R.id.pencilgreen);
        pencilgreen.setOnClickListener(this);
        pencilpink = (ImageView) findViewById(R.id.pencilpink);
        pencilpink.setOnClickListener(this);
        eraser = (ImageView) findViewById(R.id.eraser);
        eraser.setOnClickListener(this);
        soundbtn = (ImageView) findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        soundbtn.setVisibility(View.GONE);
        replay = (ImageView) findViewById(R.id.replay);
        replay.setOnClickListener(this);
        eraser1 = (ImageView) findViewById(R.id.eraser1);
        eraser1.setOnClickListener(this);
        goback = (ImageView) findViewById(R.id.goback);
        goback.setOnClickListener(this);
        gonext = (ImageView) findViewById(R.id.gonext);
        gonext.setOnClickListener(this);
        layoutParams = new LinearLayout.LayoutParams(R.dimen.dp25, R.dimen.dp60);
        originallayout = new LinearLayout.LayoutParams(R.dimen.dp15, R.dimen.dp45);
        drawlayout = (RelativeLayout) findViewById(R.id.drawlayout);
        pv1 = (OtherPaintView) findViewById(R.id.drawView_idea);
        // The starting colour is the same blue as the pencilblue case, so drawing before any
        // pencil is tapped uses the blue pencil's colour.
        pv1.colorChanged(Color.parseColor("#1A37C6"));
        // drawDone is set to true after every colour change, here and in each pencil case.
        pv1.drawDone = true;
        gestureDetector = new GestureDetector(this, new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                return (gestureDetector.onTouchEvent(event));
            }
        };

        backbtn = (LinearLayout) findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
        homebtn = (ImageView) findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);
        txt = (TextView) findViewById(R.id.textvw);
        Typeface customfontdraw = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
        txt.setTypeface(customfontdraw);
        txt.setText("Writing Practise");
        txt.setGravity(Gravity.CENTER_HORIZONTAL);

        // Without extras, value stays 0, so neither branch below runs and the pager gets no
        // adapter.
        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            value = bundle.getInt("data1");
            showpos = bundle.getInt("data");
            pagewr = bundle.getInt("data2");
        }
        // A forPractice value of 0, or none, hides the button that returns to Writinglist.
        forPractice = getIntent().getIntExtra("forPractice", 0);
        if (forPractice == 0) {
            homebtn.setVisibility(View.INVISIBLE);
        } else {
            homebtn.setVisibility(View.VISIBLE);
        }

        // For value 2 the toggle images are swapped to mark small as selected; value 1 keeps the
        // images the layout starts with.
        if (value == 1) {
            Getdatafromname("w_cap_alph_");
        }
        if (value == 2) {
            capital.setImageResource(R.drawable.btn_cap_2);
            small.setImageResource(R.drawable.btn_sml_1);
            Getdatafromname("w_sml_alph_");
        }

        // Background music starts only when the saved sound state is on, and the sound button's
        // icon is set to match that same state.
        mSaveSoundState = new SaveSoundState(this);
        if (mSaveSoundState.GetSoundBackgroundState()) {
            SplashScreenBranding.playSoundBack("writebg", this);
        }
        mSaveSoundState = new SaveSoundState(this);
        if (mSaveSoundState.GetSoundBackgroundState()) {
            soundbtn.setImageResource(R.drawable.ico_music);
        } else {
            soundbtn.setImageResource(R.drawable.ico_mute);
        }
        // The "traceletter" sound plays each time the screen is created, whatever the
        // background-music setting.
        playSound("traceletter", this);
    }

    /**
     * The parameter is the image-name prefix and hides the field of the same name, so this.value
     * (the letter-set flag) is what reaches the adapter. For example, "w_cap_alph_" yields
     * "w_cap_alph_1" through "w_cap_alph_26".
     */
    public void Getdatafromname(String value) {
        capitalalphabetarray = new ArrayList<CapitalDetails>();
        for (int i = 1; i < 27; i++) {
            image = value + i;
            capitalalphabetarray.add(new CapitalDetails(image));

        }

        adapter = new WritePageadapter(this, capitalalphabetarray, pager, this.value);
        pager.setAdapter(adapter);
        pager.setCurrentItem(showpos);
        // Passing null removes any touch listener set on the pager.
        pager.setOnTouchListener(null);
        // The callbacks are empty, so arrow visibility is updated only by the arrow buttons and by
        // adapter setup, not by page changes.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        // Pages run from 0 to 25 (26 letters), so the back arrow hides on page 0 and the next
        // arrow on page 25.
        if (showpos == 0) {
            goback.setVisibility(View.INVISIBLE);
        } else {
            goback.setVisibility(View.VISIBLE);

        }
        if (showpos == 25) {
            gonext.setVisibility(View.INVISIBLE);
        } else {
            gonext.setVisibility(View.VISIBLE);

        }
    }


    public void onClick(View v) {
        super.onClick(v);
        // Each view id maps to one action. An id with no case falls to default and does nothing.
        switch (v.getId()) {
            case R.id.capital:
                CapitalMethod();

                break;
            case R.id.small:
                SmallEnable();
                break;
            case R.id.pencilblue:
                // Each pencil case highlights its own button, clears the other three backgrounds
                // and sends its colour to the paint view, so only one pencil appears selected.
                pencilblue.setBackgroundResource(R.drawable.selected_background);
                pencilgreen.setBackgroundDrawable(null);

                pencilpink.setBackgroundDrawable(null);
                pencilbrown.setBackgroundDrawable(null);
                pv1.colorChanged(Color.parseColor("#1A37C6"));
                pv1.drawDone = true;

                break;
            case R.id.pencilbrown:
                pencilbrown.setBackgroundResource(R.drawable.selected_background);
                pencilgreen.setBackgroundDrawable(null);

                pencilpink.setBackgroundDrawable(null);
                pencilblue.setBackgroundDrawable(null);
                pv1.colorChanged(Color.parseColor("#CE552F"));
                pv1.drawDone = true;

                break;
            case R.id.pencilgreen:
                pencilgreen.setBackgroundResource(R.drawable.selected_background);
                pencilblue.setBackgroundDrawable(null);
                pencilpink.setBackgroundDrawable(null);
                pencilbrown.setBackgroundDrawable(null);
                pv1.colorChanged(Color.parseColor("#30B34A"));
                pv1.drawDone = true;

                break;
            case R.id.pencilpink:
                pencilpink.setBackgroundResource(R.drawable.selected_background);
                pencilgreen.setBackgroundDrawable(null);
                pencilblue.setBackgroundDrawable(null);
                pencilbrown.setBackgroundDrawable(null);
                pv1.colorChanged(Color.parseColor("#BB1F3F"));
                pv1.drawDone = true;

                break;
            case R.id.eraser:

                // The eraser and eraser1 buttons both call the same undo.
                pv1.setClickUndo();

                break;
            case R.id.soundbtn:
                // The saved flag is flipped first. Muting stops the shared background player, and
                // unmuting starts "writebg" again; the icon follows the new state.
                if (mSaveSoundState.GetSoundBackgroundState()) {
                    mSaveSoundState.SaveBackgroundImageState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.drawable.ico_mute);
                } else {
                    mSaveSoundState.SaveBackgroundImageState(true);
                    SplashScreenBranding.playSoundBack("writebg", this);
                    soundbtn.setImageResource(R.drawable.ico_music);
                }
                break;
            case R.id.replay:
                // Replay wipes the whole drawing, unlike the eraser buttons, which undo.
                pv1.clear();

                break;
            case R.id.eraser1:
                pv1.setClickUndo();

                break;

            case R.id.goback:
                // The drawing is cleared before the page changes so that strokes don't stay on top
                // of the next letter. Going back always leaves a later page, so gonext is shown.
                // For example, moving from page 1 to page 0 hides goback.
                pv1.clear();
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                gonext.setVisibility(View.VISIBLE);
                if (pager.getCurrentItem() == 0) {
                    goback.setVisibility(View.INVISIBLE);
                } else {
                    goback.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.gonext:
                // Moving forward always leaves an earlier page, so goback is shown. For example,
                // moving from page 24 to page 25 hides gonext.
                pv1.clear();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                goback.setVisibility(View.VISIBLE);
                if (pager.getCurrentItem() == 25) {
                    gonext.setVisibility(View.INVISIBLE);
                } else {
                    gonext.setVisibility(View.VISIBLE);

                }


                break;

            case R.id.backbtn:
                // The back button opens Mainmenu at once, without the 3000 ms delay used for the
                // back key.
                Intent backscreen = new Intent(this, Mainmenu.class);
                startActivity(backscreen);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.homebtn:
                // The current letter set goes out as "data" and the visible page as "position".
                Intent in = new Intent(this, Writinglist.class);
                in.putExtra("data", value);
                in.putExtra("position", pager.getCurrentItem());
                startActivity(in);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only while the player is playing; otherwise medialength keeps its
        // earlier value.
        if(mPlayer!=null && mPlayer.isPlaying()) {
            mPlayer.pause();
            medialength = mPlayer.getCurrentPosition();
        }
    }
    @Override
    public void  onResume(){
        super.onResume();
        // Playback resumes from medialength, which is 0 until onPause has saved a position.
        mPlayer.seekTo(medialength);
        mPlayer.start();
    }

    /**
     * value is set to 1 before the rebuild so that the new adapter gets the capital flag. The
     * current page is kept; for example, on page 5 the pager shows "w_cap_alph_6".
     */
    public void CapitalMethod() {
        value = 1;
        pv1.clear();
        SetAdapterarray("w_cap_alph_", pager.getCurrentItem(), value);
        small.setImageResource(R.drawable.btn_sml_2);
        capital.setImageResource(R.drawable.btn_cap_1);
    }

    /**
     * This mirrors CapitalMethod for small letters: value is set to 2, the "w_sml_alph_" images
     * load at the same page, and the toggle images are swapped.
     */
    public void SmallEnable() {
        value = 2;
        pv1.clear();
        SetAdapterarray("w_sml_alph_", pager.getCurrentItem(), value);
        capital.setImageResource(R.drawable.btn_cap_2);
        small.setImageResource(R.drawable.btn_sml_1);


    }

    /**
     * The list is built the same way as in Getdatafromname, but the prefix, page and set flag all
     * come from the arguments, and the arrows are reset for the given position.
     */
    public void SetAdapterarray(String value, int position, int value1) {
        capitalalphabetarray = new ArrayList<CapitalDetails>();
        for (int i = 1; i < 27; i++) {
            image = value + i;
            capitalalphabetarray.add(new CapitalDetails(image));

        }
        adapter = new WritePageadapter(this, capitalalphabetarray, pager, value1);
        pager.setAdapter(adapter);
        // With the offscreen limit at 1, the pager keeps one page on each side of the current
        // page.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(position);
        if (position == 0) {

            goback.setVisibility(View.INVISIBLE);

        } else {
            goback.setVisibility(View.VISIBLE);

        }
        if (position == 25) {

            gonext.setVisibility(View.INVISIBLE);

        } else {
            gonext.setVisibility(View.VISIBLE);

        }
    }

    /**
     * A fling with more than 250 px of vertical travel is rejected early. Both horizontal branches
     * are empty, and every path returns false, so the fling is never consumed.
     */
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                Log.e("MyGestureDetector", "MyGestureDetector");
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                }
            } catch (Exception e) {
            }
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        Log.d("Writing_Practice", "onBackPressed Called");
        // super.onBackPressed is not called. Mainmenu starts 3000 ms after the last press; leaving
        // this screen before then cancels it.
        StartAppAd.onBackPressed(this);
        // Clearing the handler first means repeated presses restart the delay instead of queuing
        // several Mainmenu starts.
        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent goHomeScreen = new Intent(Writingpractice.this, Mainmenu.class);
                startActivity(goHomeScreen);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

}
