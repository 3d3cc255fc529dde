/*
 * Hosts the alphabet games on one screen, in either test mode (value 1) or practice mode (value
 * 2), read from the launching intent. In test mode it loads the Match Letter game and runs a
 * three-minute countdown. Either the timer ending or a fragment reporting "finished" through
 * onDataPass opens the marks dialog, which turns the static total_score (reset to 0 in onCreate)
 * into stars. In practice mode the timer is hidden and the one game named by the "data1" extra is
 * loaded. Every game is swapped into gamecontainer by FragmentShowMethod, and isMarksShown decides
 * whether leaving mid-test needs confirmation.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.helper.MyCountDownTimer;
import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * class will be used to play all the games for practice and test
 */
public class allgames extends BaseClass
        implements Matchalphabets.OnFragmentInteractionListener,Matchletterfragment.OnFragmentInteractionListener, Popballongs.OnFragmentInteractionListener,Fishing.OnFragmentInteractionListener,Dragnalign.OnFragmentInteractionListener{
    /**
     * value holds the mode from the "data" extra: 1 runs the timed test and 2 runs a single
     * practice game. Because it is static, it keeps its last value if a later launch carries no
     * extras.
     */
    public static int value ,COUNTPRACTICE=10,COUNTTEST=2;
    MyCountDownTimer countDownTimer;
    //total marks of the current test
    public static int total_score;
    /**
     * Game number from the "data1" extra, 1 to 5 as in LoadContainerFragmentMethod; it is only
     * used in practice mode.
     */
    int fragementkey;
    FrameLayout gamecontainer;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    LinearLayout backbtn;
    /**
     * Becomes true once the marks dialog has opened. Until then a back press in test mode asks for
     * confirmation, and onDataPass checks it so the dialog opens only once.
     */
    Boolean isMarksShown=false;
    ImageView homebtn,ratebar,soundbtn;
    TextView txt,timertext;
    /**
     * Playback position of mPlayer in milliseconds, saved in onPause so onResume can continue from
     * there; it stays 0 until the first pause.
     */
    int medialength=0;
    /**
     * Views are looked up before LoadContainerFragmentMethod runs, because that method writes the
     * heading into txt. If the mode is neither 1 nor 2, no game is loaded and the timer text stays
     * visible but never counts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allgames);
        createAd();
        /**find the framelayout by id*/
        gamecontainer=(FrameLayout)findViewById(R.id.gamecontainer);
        txt=(TextView)findViewById(R.id.textvw);
        /**find the imageview by id*/
        ratebar=(ImageView)findViewById(R.id.ratebar);
        ratebar.setOnClickListener(this);

        /**find the linerlayout by id*/
        backbtn=(LinearLayout)findViewById(R.id.backbtn);
        backbtn.setOnClickListener(this);

        /**object of the imageview*/
        homebtn=(ImageView)findViewById(R.id.homebtn);
        homebtn.setOnClickListener(this);

        /**find image button*/
        soundbtn=(ImageView)findViewById(R.id.soundbtn);
        soundbtn.setOnClickListener(this);
        /**set the textview gravity */
        txt.setGravity(Gravity.CENTER_HORIZONTAL);
        total_score=0;
        timertext=(TextView)findViewById(R.id.timertext);

        /**handle null condition*/
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            /** get value from intent*/
            value = bundle.getInt("data");
            fragementkey = bundle.getInt("data1");
        }
        /**add font style to textview*/
        Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/dkcrayoncrumble.ttf");
        txt.setTypeface(typeface);
        mSaveSoundState=new SaveSoundState(this);

        /** music icon shown when background music is on, mute icon otherwise*/
        if(mSaveSoundState.GetSoundBackgroundState()==true){
            soundbtn.setImageResource(R.drawable.ico_music);

        }
        else{
            soundbtn.setImageResource(R.drawable.ico_mute);
        }
        /**play the choose game sound*/
        playSound("choosegame",this);
        /** change the ui of the widget according to the game mode*/
        if(value==1){
            //test mode: load the first game and start the countdown
            LoadContainerFragmentMethod(value);
            countdownTimerMethod();
        }
        if(value==2){
            //practice mode: no timer, load the chosen game
            timertext.setVisibility(View.INVISIBLE);
            LoadContainerFragmentMethod(fragementkey);
        }


    }
    /**
     * Starts a 180000 ms (three minute) countdown that ticks every 1000 ms, and keeps a reference
     * to it so leaving the test or finishing early can cancel it. The display always writes a
     * leading 0 before the minutes, which fits because the count never exceeds 3 minutes.
     */
    public void countdownTimerMethod(){
        countDownTimer=(MyCountDownTimer) new MyCountDownTimer(180000L,1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                super.onTick(millisUntilFinished);
                // Whole seconds rounded up, so the count starts at 03:00 and shows 00:00 only at the end.
                long seconds=(millisUntilFinished+999)/1000;
                long minutes=seconds/60;
                long secs=seconds % 60;
                // For example, 125000 ms gives seconds 125, minutes 2, secs 5, and shows " 02:05".
                long mins=minutes %60;
                if(secs<10){
                    timertext.setText(" 0"+mins+":0"+secs);}
                else{
                    timertext.setText(" 0"+mins+":"+secs);
                }
            }

            // Time running out ends the test: the marks dialog shows whatever total_score has
            // reached, and isMarksShown then lets the back button leave without confirmation.
            @Override
            public void onFinish() {
                timertext.setText("00:00");
                showMarksLayout();
                isMarksShown=true;


            }
        }.start();
    }
    /**
     * During a test whose marks are not yet shown, the back key asks for confirmation instead of
     * leaving; otherwise it returns to the game menu. Returning true marks the key as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(value==1&&!isMarksShown){
                openDialog();
            }
            else{
                intentCallBack(this,gamemenu.class);
            }
            return true;
        }
        super.onKeyDown(keyCode, event);
        return false;
    }
    /**
     * Confirmation shown when a test is left early. It is not cancelable, so only Confirm or
     * Cancel closes it; Cancel just dismisses it and the countdown keeps running.
     */
    public void openDialog(){
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.test_dialog);
        dialog.show();

        //getting header text
        Typeface typeface=Typeface.createFromAsset(context.getAssets(),"fonts/dkcrayoncrumble.ttf");

        TextView headertitle=(TextView)dialog.findViewById(R.id.headertitle);
        headertitle.setTypeface(typeface);
        //getting the confirm button and going to home screen
        Button btnConfirm = (Button) dialog.findViewById(R.id.btnConfirm);
        btnConfirm.setTypeface(typeface);
        Button btnCancel=(Button)dialog.findViewById(R.id.btnCancel);
        btnCancel.setTypeface(typeface);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call the home screen stop the countdown timer

               countDownTimer.cancel();
                // The timer was cancelled just above, so its onFinish cannot open the marks dialog
                // after the player has left for the main menu.
                intentCallBack(allgames.this,Mainmenu.class);

            }
        });
        //getting the cancel button used for dismiss the layout
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //dismiss the popup
                dialog.dismiss();
            }
        });
    }

    /**
     * Maps a game number to its heading and fragment: 1 Match Letter, 2 Match Alphabets, 3 Popping
     * Balloons, 4 Complete the sequence, 5 Fishing. Any other number changes nothing. gamemenu
     * launches practice with these same numbers, and test mode always starts with 1.
     */
    public void LoadContainerFragmentMethod(int key){
        //change the heading text and fragment according to the key
        switch (key){
            case 1:
                txt.setText("Match Letter");
                FragmentShowMethod(new Matchletterfragment());
                break;
            case 2:
                txt.setText("Match Alphabets");
                FragmentShowMethod(new Matchalphabets());
                break;
            case 3:
                txt.setText("Popping Balloons");
                FragmentShowMethod(new Popballongs());
                break;
            case 4:
                txt.setText("Complete the sequence");
                FragmentShowMethod(new Dragnalign());
                break;
            case 5:
                txt.setText("Fishing");
                FragmentShowMethod(new Fishing());

        }

    }

    /**
     * The back button follows the same rule as the back key, while the home button leaves for the
     * main menu from either mode.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        switch (id){
            case R.id.ratebar:
                //show the rating popup
                if(mPlayer!=null){
                    mPlayer.stop();
                }
                 popupshown.showSlideLayout(this,"allgames");
                break;
            case R.id.backbtn:
                //call the previos screen
                if(value==1&&!isMarksShown){
                    openDialog();

                }
                else{
                    intentCallBack(this,gamemenu.class);
                }
                break;
            case R.id.homebtn:
                // As on a confirmed leave, the test's timer must not open the marks dialog later.
                if(countDownTimer!=null){
                    countDownTimer.cancel();
                }
                intentCallBack(this,Mainmenu.class);
                break;
            case R.id.soundbtn:
                //toggle the background music
                if(mSaveSoundState.GetSoundBackgroundState()){
                    // The saved preference is flipped before the music and icon change, so
                    // SaveSoundState already holds the new state when the shared player is stopped
                    // or started.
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
     * Builds the end-of-test dialog, showing the score as text plus up to five stars. Yes
     * relaunches allgames with mode 1, whose onCreate resets total_score. No finishes this
     * activity and opens the main menu.
     */
    public void showMarksLayout(){
        final Dialog otherdialog = new Dialog(context,R.style.DialogSlideAnim);
        // Cancelable, so the back key can also close it, which leaves the player on the finished
        // test screen.
        otherdialog.setCancelable(true);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.showmarks);
        TextView ob_mark=(TextView)otherdialog.findViewById(R.id.ob_mark);
        ob_mark.setText(String.valueOf(total_score));
        TextView yespopUp=(TextView)otherdialog.findViewById(R.id.yespopup);
        yespopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //start the test again
                intentCallForwardwithdata(context,allgames.class,1);
                // Dismissed after the relaunch is requested; the new allgames screen starts over
                // with a fresh timer.
                otherdialog.dismiss();

            }
        });
        TextView nopopUp=(TextView)otherdialog.findViewById(R.id.nopopup);
        nopopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go back to the main menu
                Intent intent=new Intent(context,Mainmenu.class);
                // finish() removes this test screen from the stack, so pressing back from the main
                // menu does not return to it.
                finish();
                context.startActivity(intent);
                otherdialog.dismiss();
            }
        });
        TextView playagain=(TextView)otherdialog.findViewById(R.id.playagain);

        //applying the font
        yespopUp.setTypeface(myFont);
        nopopUp.setTypeface(myFont);
        playagain.setTypeface(myFont);
        showStarsOnScreen(otherdialog);

        otherdialog.show();


    }
    /**
     * Fills stars two points at a time: 0 gives none, 1-2 one, 3-4 two, 5-6 three, 7-8 four, and
     * any other value (9 and up, or a negative one) all five. For example, a score of 6 lights
     * star1 to star3. Stars left untouched keep the background set by the layout.
     */
    public void showStarsOnScreen(Dialog dialog){
        ImageView star1,star2,star3,star4,star5;
        star1=(ImageView)dialog.findViewById(R.id.star1);
        star2=(ImageView)dialog.findViewById(R.id.star2);
        star3=(ImageView)dialog.findViewById(R.id.star3);
        star4=(ImageView)dialog.findViewById(R.id.star4);
        star5=(ImageView)dialog.findViewById(R.id.star5);

        /**fillstars on the screen*/



        if(total_score==1||total_score==2){

            star1.setBackgroundResource(R.drawable.ico_star_1);
        }
        else  if(total_score==0)
        {
            //no stars
        }
        else if(total_score==3||total_score==4){

            star1.setBackgroundResource(R.drawable.ico_star_1);
            star2.setBackgroundResource(R.drawable.ico_star_1);
        }
        else if(total_score==5||total_score==6){

            star1.setBackgroundResource(R.drawable.ico_star_1);
            star2.setBackgroundResource(R.drawable.ico_star_1);
            star3.setBackgroundResource(R.drawable.ico_star_1);
        }
        else if(total_score==7||total_score==8){

            star1.setBackgroundResource(R.drawable.ico_star_1);
            star2.setBackgroundResource(R.drawable.ico_star_1);
            star3.setBackgroundResource(R.drawable.ico_star_1);
            star4.setBackgroundResource(R.drawable.ico_star_1);
        }

        else{

            star1.setBackgroundResource(R.drawable.ico_star_1);
            star2.setBackgroundResource(R.drawable.ico_star_1);
            star3.setBackgroundResource(R.drawable.ico_star_1);
            star4.setBackgroundResource(R.drawable.ico_star_1);
            star5.setBackgroundResource(R.drawable.ico_star_1);

        }


    }




    /**
     * Replaces whatever game fragment is in gamecontainer with the given one and commits. No
     * back-stack entry is added, so the back key never returns to an earlier game.
     */
    public void FragmentShowMethod(Fragment fragment){

        //Initialize fragment manager
        fragmentManager=getFragmentManager();
        //Initialize fragment transaction
        fragmentTransaction=fragmentManager.beginTransaction();
        //Add fragment in tranction
        fragmentTransaction.replace(R.id.gamecontainer,fragment);
        //commit transaction
        fragmentTransaction.commit();
    }




    /**
     * Required by the listener interfaces; nothing is done here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * Pauses game sound and remembers its position for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mPlayer!=null&&mPlayer.isPlaying()){
            mPlayer.pause();
            medialength=mPlayer.getCurrentPosition();

        }
    }

    /**
     * Restarts mPlayer at medialength whenever it is not playing. This includes the first display
     * after onCreate, when medialength is still 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!mPlayer.isPlaying()){
            mPlayer.seekTo(medialength);
            mPlayer.start();
        }
    }

    /**
     * Fragments report which game is now showing, or "finished". These keys differ from
     * LoadContainerFragmentMethod's numbering: here 0 is Match Alphabets.
     */
    @Override
    public void onDataPass(String data) {
        //called from fragments to change the value of textview
        int key=-1;
        // Translates the fragment's name into a local key. An unrecognised string leaves key at
        // -1, which matches no case below, so nothing changes.
        switch (data){
            case "Matchletter":
                key=1;
                break;
            case "Matchalphabets":
                key=0;
                break;
            case "Dragnalign":
                key=2;
                break;
            case "popballoons":
                key=3;
                break;
            case "fishing":
                key=4;
                break;
            case "finished":
                key=5;
                break;
        }

        switch (key){
            case 0:
                txt.setText("Match Alphabets");
                break;
            case 1:
                //change the value for match letter fragments
                txt.setText("Match Letter");
                break;
            case 2:
                txt.setText("Complete the sequence");
                break;
            case 3:
                txt.setText("Popping Balloons");
                break;
            case 4:
                txt.setText("Fishing");
                break;
            // A fragment finished the test before time ran out. Cancelling the timer keeps
            // onFinish from opening a second marks dialog, and the isMarksShown check ignores a
            // repeated "finished".
            case 5:
                //finished the playing
                if(!isMarksShown){
                    countDownTimer.cancel();
                    showMarksLayout();
                    isMarksShown=true;}
        }


    }
    /**
     * StartAppAd is given the back press first, then the normal handling closes the activity.
     */
    @Override
    public void onBackPressed() {
         StartAppAd.onBackPressed(this);
        super.onBackPressed();

    }
}
