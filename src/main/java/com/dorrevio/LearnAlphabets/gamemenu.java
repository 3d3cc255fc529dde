/*
 * Shows the five game tiles, spins each one in turn on arrival, and starts background music when
 * the saved state allows it. Tapping a tile opens allgames in practice mode (2) with that tile's
 * game number, which allgames passes to LoadContainerFragmentMethod. The back button and back key
 * return to the main menu. The Handler used for the staggered spins is cleared in onDestroy, so
 * pending spins do not run after the screen is gone.
 */
package com.dorrevio.LearnAlphabets;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.nineoldandroids.animation.ObjectAnimator;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 *  This class display List of Games For children
 */
public class gamemenu extends BaseClass {
    /**
     * Declaring the Variables*/
    ImageView matchletter,matchalpha,popballons,dragndrop,fishing,soundbtn,ratebar;
    TextView txt;
    LinearLayout backbtn;

    /**
     * The root layout of the game menu
     */
    RelativeLayout gamemenumain ;
    /**
     * Holds the delayed animation steps posted by doRotationofObject; onDestroy removes all of
     * them.
     */
    Handler handler;
    /**
     * The play button is hidden and the sound button is set to GONE; the sound button is still
     * wired to onClick and its icon is still kept in step with the saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamemenu);
        createAd();
        /**Hide the play button*/
        ImageView playbtn=(ImageView)findViewById(R.id.playbtn);
        playbtn.setVisibility(View.INVISIBLE);

        /**Finding ImageView */
        ratebar=(ImageView)findViewById(R.id.ratebar);
        ratebar.setOnClickListener(this);
        matchletter=(ImageView)findViewById(R.id.matchletter);
        matchletter.setOnClickListener(this);
        matchalpha=(ImageView)findViewById(R.id.matchalpha);
        matchalpha.setOnClickListener(this);

        popballons=(ImageView)findViewById(R.id.popballons);
        popballons.setOnClickListener(this);

        dragndrop=(ImageView)findViewById(R.id.dragndrop);
        dragndrop.setOnClickListener(this);

        fishing=(ImageView)findViewById(R.id.fishing);
        fishing.setOnClickListener(this);

        backbtn=(LinearLayout)findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);

        soundbtn=(ImageView)findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        soundbtn.setVisibility(View.GONE);

         gamemenumain=(RelativeLayout)findViewById(R.id.gamemenumain);
        /**
         * Setting the textview heading
         */
        txt=(TextView)findViewById(R.id.textvw);
        /**
         * Applying the  custom fonts
         */
        Typeface typeface= Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
        txt.setTypeface(typeface);
        txt.setText("Games");
        txt.setGravity(Gravity.CENTER_HORIZONTAL);

        doRotationofObject();
        mSaveSoundState=new SaveSoundState(this);
        /** play sound when backgroundmusic is true */
        if (mSaveSoundState.GetSoundBackgroundState() == true) {
           // Music starts only when the saved background-music state is on; otherwise the screen
           // stays silent.
           SplashScreenBranding.playSoundBack("gamebackgroundmusic",this);
        }
        mSaveSoundState=new SaveSoundState(this);
        /** music icon shown when background music is on, mute icon otherwise*/
        if(mSaveSoundState.GetSoundBackgroundState()==true){
            soundbtn.setImageResource(R.drawable.ico_music);
        }
        else{
            soundbtn.setImageResource(R.drawable.ico_mute);
        }

    }
    /**
     * Spins the tiles one after another. Each turn lasts 2000 ms and the next is posted 2000 ms
     * later, so matchletter turns at 0 s, matchalpha at 2 s, popballons at 4 s, dragndrop at 6 s
     * and fishing at 8 s, with the last spin ending at 10 s. All delays are measured from this
     * call, not from the end of the previous spin.
     */
    public void doRotationofObject() {
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(matchletter, "rotationY", 0.0f, 360f);
        animation1.setDuration(2000);
        animation1.start();
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ObjectAnimator animation2 = ObjectAnimator.ofFloat(matchalpha, "rotationY", 0.0f, 360f);
                animation2.setDuration(2000);
                animation2.start();
            }
        }, 2000);
        /**
         * Show New animation after 4 second
         */
        handler.postDelayed(new Runnable() {
            public void run() {
                ObjectAnimator animation3 = ObjectAnimator.ofFloat(popballons, "rotationY", 0.0f, 360f);
                animation3.setDuration(2000);
                animation3.start();
            }
        }, 4000);
        /**
         * Show New animation after 6 second
         */

        handler.postDelayed(new Runnable() {
            public void run() {

                ObjectAnimator animation4 = ObjectAnimator.ofFloat(dragndrop, "rotationY", 0.0f, 360f);
                animation4.setDuration(2000);
                animation4.start();
            }
        }, 6000);
        /**
         * Show New animation after 8 second
         */

        handler.postDelayed(new Runnable() {
            public void run() {

                ObjectAnimator animation5 = ObjectAnimator.ofFloat(fishing, "rotationY", 0.0f, 360f);
                animation5.setDuration(2000);
                animation5.start();
            }
        }, 8000);

    }

    /**
     * Each tile launches allgames with mode 2 (practice) and a game number that must match
     * LoadContainerFragmentMethod's switch: 1 Match Letter, 2 Match Alphabets, 3 Popping Balloons,
     * 4 Complete the sequence, 5 Fishing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        switch (id){
            case R.id.backbtn:
                intentCallBack(this,Mainmenu.class);
                break;
            case R.id.fishing:
                //start the fishing game in practice mode
                intentCallForwardwith(this,allgames.class,2,5);
                break;
            case R.id.dragndrop:
                //go for practice
                intentCallForwardwith(this,allgames.class,2,4);
                break;
            case R.id.popballons:
                intentCallForwardwith(this, allgames.class, 2,3);
                break;
            case R.id.matchalpha:
                //go for practice
                intentCallForwardwith(this,allgames.class,2,2);
                break;
            case R.id.matchletter:
                    intentCallForwardwith(this,allgames.class,2,1);

                break;
            case R.id.ratebar:
                //show the rating popup
                popupshown.showSlideLayout(this,"gamemenu");
                break;
            case R.id.soundbtn:
                // Flips the saved background-music state and starts or stops the shared player to
                // match. Turning music back on plays the "homebg" track, not the
                // "gamebackgroundmusic" started in onCreate.
                if(mSaveSoundState.GetSoundBackgroundState()){
                    mSaveSoundState.SaveBackgroundImageState(false);
                    //sound is muted
                    SplashScreenBranding.mainMediaPlayerBack.stop();
                    soundbtn.setImageResource(R.drawable.ico_mute);

                }
                else{
                    mSaveSoundState.SaveBackgroundImageState(true);
                    //sound is playing
                    SplashScreenBranding.playSoundBack("homebg",this);
                    soundbtn.setImageResource(R.drawable.ico_music);
                }
                break;
        }
    }

    /**
     * Removing every pending callback stops spins scheduled by doRotationofObject from touching
     * views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The back key goes straight to the main menu and is consumed by returning true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            intentCallBack(this,Mainmenu.class);
            return true;
        }
        super.onKeyDown(keyCode, event);
        return false;
    }
    /**
     * After StartAppAd is given the back press, the main menu opens 3000 ms later through a local
     * Handler rather than the handler field.
     */
    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(getApplicationContext());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //start another activity
                intentCallBack(gamemenu.this,Mainmenu.class);
            }
        }, 3000);

    }
}
