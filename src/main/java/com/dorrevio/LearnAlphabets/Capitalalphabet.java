/*
 * Screen showing 26 letter tiles in a grid, capital or small depending on the int extra "data" (1
 * or 2). It builds image names from a prefix and an index, wraps each in a Capital model and shows
 * them through an adapter with a swing-in animation. Tapping a tile opens Capitalalphadetails with
 * the tile position and the same data value. The shared sound player is paused on pause and
 * resumed from the saved offset.
 */
package com.dorrevio.LearnAlphabets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.adapter.Capitalalphabets;
import com.dorrevio.LearnAlphabets.model.Capital;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Capitalalphabet extends BaseClass {

    GridView gridcapital;
    ArrayList<Capital> capitallist;
    Context context;


    Capitalalphabets capitalalphabetsadapter;
    LinearLayout backbtn;
    ImageView homebtn, soundbtn,ratebar;
    RelativeLayout mainlayout;
    TextView txt;
    int value;

    /**
     * The loop starts at 1 and stops below 27, so it yields 26 items numbered 1 to 26.
     */
    int arraylength = 27;
    public int[] ImageArray;

    String ImageName = "";
    int positionAlphabets;
    /**
     * Playback offset in milliseconds saved in onPause and used to resume.
     */
    int medialength=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitalalphabets);
        // Called after setContentView so findViewById can locate the banner view.
        createAd();
        context = this;

        gridcapital = findViewById(R.id.gridcapital);
        mainlayout = findViewById(R.id.mainlayout);
        ratebar=findViewById(R.id.ratebar);
        ratebar.setOnClickListener(this);

        homebtn = findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);
        soundbtn = findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        // The sound toggle is hidden on this screen.
        soundbtn.setVisibility(View.GONE);
        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);
        soundbtn = findViewById(R.id.soundbtn);

        txt=(TextView)findViewById(R.id.textvw);
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
        txt.setTypeface(tf);

        Bundle extras = getIntent().getExtras();
        // Without extras value stays 0, neither branch of capitalorsmall matches, and the grid and
        // title stay empty.
        if (extras != null) {
            value = extras.getInt("data");

        }
//---------------capital or small----------------------
        capitalorsmall();
        positionAlphabets = getIntent().getExtras().getInt("position");
        Log.d("Capitals", "position: " + positionAlphabets);
        // This prompt becomes the shared mPlayer that onPause and onResume pause and restart.
        playSound("chooselearn",this);

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ratebar:
                popupshown.showSlideLayout(this,"Capitalalphabet");
                break;
            case R.id.homebtn:
                intentCallBack(Capitalalphabet.this, Mainmenu.class);
                break;
            case R.id.soundbtn:
                // Flips the saved background-music state, stopping or restarting the music and
                // swapping the icon to match.
                if(mSaveSoundState.GetSoundBackgroundState()) {
                    mSaveSoundState.SaveBackgroundImageState(false);
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.drawable.ico_mute);
                } else {
                    mSaveSoundState.SaveBackgroundImageState(true);
                    SplashScreenBranding.playSoundBack("homebg",this);
                    soundbtn.setImageResource(R.drawable.ico_music);
                }
                break;
            case R.id.backbtn:
                // Goes to Capitalalphadetails with the received position and current value, using
                // the forward animation.
                intentCallForwardwithdata(context, Capitalalphadetails.class,positionAlphabets,value);
                break;

        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // The offset is saved only while playing, so otherwise medialength keeps its previous
        // value.
        if(mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                medialength = mPlayer.getCurrentPosition();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the saved offset, e.g. paused at 1200 ms resumes by seeking to 1200.
        if(!mPlayer.isPlaying()) {
            mPlayer.seekTo(medialength);
            mPlayer.start();
        }
    }



    @Override
    public void onBackPressed() {
        // The ad library handles the back press first; the screen then finishes and opens Submenu
        // with data 1 and the right slide.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
        intentCallBackwithdata(Capitalalphabet.this, Submenu.class, 1);


    }

    public void capitalorsmall() {
        if (value == 1) {
            String captitle = "caplist_";
            GetImageNameInArray(captitle);
            txt.setText("Capital Alphabets");
        }
        if (value == 2) {
            String smalltitle = "smlist_";
            GetImageNameInArray(smalltitle);
            txt.setText("Small Alphabets");
        }

    }

    /**
     * Names are prefix plus index, e.g. "caplist_" gives "caplist_1" through "caplist_26". Each
     * call rebuilds the list, adapter and click listener.
     */
    public void GetImageNameInArray(String array) {

        capitallist = new ArrayList<>();
        String str = array;
        ImageArray = new int[arraylength];
        for (int m = 1; m < arraylength; m++) {

            ImageName = str + m;
            capitallist.add(new Capital(ImageName));

        }

        capitalalphabetsadapter = new Capitalalphabets(Capitalalphabet.this, capitallist);
        SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(capitalalphabetsadapter);
        swingBottomInAnimationAdapter.setAbsListView(gridcapital);
        // The first tile waits 100 ms before its animation starts.
        swingBottomInAnimationAdapter.getViewAnimator().setInitialDelayMillis(100);
        gridcapital.setAdapter(swingBottomInAnimationAdapter);


        gridcapital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                // Position is the zero-based grid index, so the "caplist_1" tile sends 0.
                intentCallForwardwithdata(context, Capitalalphadetails.class,position,value);

            }
        });
    }
}
