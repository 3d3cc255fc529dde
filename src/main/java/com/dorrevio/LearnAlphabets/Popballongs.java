/*
 * Runs a balloon-popping letter game inside a fragment. Each round shows a target letter in
 * matchtxt and seven letters on floating balloons, and the player taps the balloons that carry the
 * target. onCreateView binds the views, picks the round count from allgames.value, loads round
 * data through Helperclass and starts a 5-second animation loop on the shared handler. Taps go
 * through onClick to AnswerCheckMethod, which pops or swaps a balloon and counts matches in
 * movecount against the correctcount set by SetScreenContent. When the two are equal, NextMove
 * resets the balloons and either loads the next round or, after the last one, opens Dragnalign or
 * a closing dialog.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.model.Helperclass;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Popballongs.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Popballongs#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Popballongs extends Fragment implements View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * A balloon's text view, image and layout share a number; onClick pairs them by that number
     * and passes it on as the image choice for the pop and wrong-answer pictures.
     */
    TextView ballon1txt,ballon2txt,ballon3txt,ballon4txt,ballon5txt,ballon6txt,ballon7txt;
    TextView matchtxt,popingballons,currentactivity;
    ImageView ballons1,ballons2,ballons3,ballons4,ballons5,ballons6,ballons7;
    RelativeLayout ballon1layout,ballon2layout,ballon3layout,ballon4layout,ballon5layout,ballon6layout,ballon7layout;

    Context context;
    /**
     * Round state: currentindex is the zero-based round into matchLetterList, movecount counts
     * correct taps this round, correctcount is how many of the seven balloons hold the target
     * letter, and medialength keeps the shared player's position between onPause and onResume.
     */
    int currentindex=0,movecount=0,correctcount,medialength=0;
    MediaPlayer mPlayer;

    /**
     * Created anew by GetScreensDataInList; SetScreenContent and AnswerCheckMethod read its
     * matchLetterList, so it must be set before any round is shown or tapped.
     */
    Helperclass helperclass;
    private String mParam1;
    private String mParam2;
    /**
     * Holds its own handler and runnable, which onDestroyView cancels together with this
     * fragment's loop.
     */
    BackgroundAnimation backgroundAnimation;

    /**
     * Set from the host activity in onAttach and cleared in onDetach; passData calls it without a
     * null check, so it is used only between those two points.
     */
    private OnFragmentInteractionListener mListener;

    public Popballongs() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Popballongs.
     */
    public static Popballongs newInstance(String param1, String param2) {
        // Arguments go into a Bundle through setArguments so the platform can hand them back in
        // onCreate when it recreates the fragment.
        Popballongs fragment = new Popballongs();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // The container's context is kept for fonts, sounds and dialogs; this needs a non-null
        // container.
        context=container.getContext();
        // Inflate the layout for this fragment

        View rootview=inflater.inflate(R.layout.fragment_popballongs, container, false);
        backgroundAnimation = new BackgroundAnimation(rootview);
        ballon1layout=((RelativeLayout) rootview.findViewById(R.id.ballon1layout));
        ballon2layout=((RelativeLayout) rootview.findViewById(R.id.ballon2layout));
        ballon3layout=((RelativeLayout) rootview.findViewById(R.id.ballon3layout));
        ballon4layout=((RelativeLayout) rootview.findViewById(R.id.ballon4layout));
        ballon5layout=((RelativeLayout) rootview.findViewById(R.id.ballon5layout));
        ballon6layout=((RelativeLayout) rootview.findViewById(R.id.ballon6layout));
        ballon7layout=((RelativeLayout) rootview.findViewById(R.id.ballon7layout));


        // Only the seven text views get this fragment as click listener, and their ids are what
        // onClick switches on.
        ballon1txt=((TextView) rootview.findViewById(R.id.ballons1txt));
        ballon1txt.setOnClickListener(this);


        ballon2txt=((TextView) rootview.findViewById(R.id.ballons2txt));
        ballon2txt.setOnClickListener(this);

        ballon3txt=((TextView) rootview.findViewById(R.id.ballons3txt));
        ballon3txt.setOnClickListener(this);

        ballon4txt=((TextView) rootview.findViewById(R.id.ballons4txt));
        ballon4txt.setOnClickListener(this);

        ballon5txt=((TextView) rootview.findViewById(R.id.ballons5txt));
        ballon5txt.setOnClickListener(this);

        ballon6txt=((TextView) rootview.findViewById(R.id.ballons6txt));
        ballon6txt.setOnClickListener(this);


        ballon7txt=((TextView) rootview.findViewById(R.id.ballons7txt));
        ballon7txt.setOnClickListener(this);

        matchtxt=((TextView) rootview.findViewById(R.id.matchtxt));
        ballons1=((ImageView) rootview.findViewById(R.id.ballons1));
        ballons2=((ImageView) rootview.findViewById(R.id.ballons2));
        ballons3=((ImageView) rootview.findViewById(R.id.ballons3));
        ballons4=((ImageView) rootview.findViewById(R.id.ballons4));
        ballons5=((ImageView) rootview.findViewById(R.id.ballons5));
        ballons6=((ImageView) rootview.findViewById(R.id.ballons6));
        ballons7=((ImageView) rootview.findViewById(R.id.ballons7));

        // One typeface loaded from assets is shared by every text view on the screen.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        popingballons=((TextView) rootview.findViewById(R.id.popingballons));
        popingballons.setTypeface(font);

        ballon1txt.setTypeface(font);
        ballon2txt.setTypeface(font);
        ballon3txt.setTypeface(font);
        ballon4txt.setTypeface(font);
        ballon5txt.setTypeface(font);
        ballon6txt.setTypeface(font);
        ballon7txt.setTypeface(font);

        matchtxt.setTypeface(font);
        // Tells the host activity which game is showing; mListener was set in onAttach, which runs
        // before onCreateView.
        passData("popballoons");

        currentactivity=((TextView) rootview.findViewById(R.id.currentactivity));
        currentactivity.setTypeface(font);
        // allgames.value picks the mode: with 1 the rounds run up to allgames.COUNTTEST and the
        // round counter is hidden, with 2 they run up to allgames.COUNTPRACTICE; any other value
        // loads no round data.
        if(allgames.value==1) {
            GetScreensDataInList(allgames.value);
            currentactivity.setVisibility(View.INVISIBLE);
        }
        if(allgames.value==2) {
            GetScreensDataInList(allgames.value);
        }
        BaseClass.playSound("balloons", context);
        // A fresh Handler replaces the one from the field initializer; zoomTv reads the field on
        // each run, so it and the later postDelayed calls all use this one.
        handler=new Handler();
        // Calling run directly animates at once, and run then schedules itself every 5000 ms until
        // onDestroyView removes it.
        zoomTv.run();

        return rootview;
    }
    Handler handler=new Handler();
    // Re-runs the balloon float animation every 5 seconds
    Runnable zoomTv=new Runnable() {
        // The animators start before the repost, so each pass begins at once; a 5000 ms period
        // lets the longest swing, also 5000 ms, finish before the next pass restarts it.
        public void run() {
            BallonsAnimation();
            handler.postDelayed(zoomTv, 5000);
        }
    };
    /**
     * Each balloon layout gets a vertical swing and two horizontal swings, each going from 0 to
     * +a, to -a and back to 0, with its own amplitude and duration so the seven do not move in
     * step; for example balloon 1 moves 30 px down, then 30 px up past rest, and back over 3000
     * ms.
     */
    public void BallonsAnimation(){
        ObjectAnimator translationYballon1layout = ObjectAnimator.ofFloat(ballon1layout, "translationY", 0, 30,
                -30, 0);
        translationYballon1layout.setDuration(3000);
        translationYballon1layout.start();
        ObjectAnimator translationXballon1layout = ObjectAnimator.ofFloat(ballon1layout, "translationX", 0, 30,
                -30, 0);
        translationXballon1layout.setDuration(2000);
        translationXballon1layout.start();

        ObjectAnimator translationXballon1rotation = ObjectAnimator.ofFloat(ballon1layout, "translationX", 0, 30,
                -30, 0);
        translationXballon1rotation.setDuration(2000);
        translationXballon1rotation.start();


        ObjectAnimator translationYballon2layout = ObjectAnimator.ofFloat(ballon2layout, "translationY", 0, 20,
                -20, 0);
        // Balloon 2's vertical swing lasts 5000 ms, the same as the repeat period of zoomTv.
        translationYballon2layout.setDuration(5000);
        translationYballon2layout.start();
        ObjectAnimator translationXballon2layout = ObjectAnimator.ofFloat(ballon2layout, "translationX", 0, 20,
                -20, 0);
        translationXballon2layout.setDuration(2000);
        translationXballon2layout.start();

        ObjectAnimator translationXballon2rotation = ObjectAnimator.ofFloat(ballon2layout, "translationX", 0, 10,
                -10, 0);
        translationXballon2rotation.setDuration(2000);
        translationXballon2rotation.start();


        ObjectAnimator translationYballon3layout = ObjectAnimator.ofFloat(ballon3layout, "translationY", 0, 20,
                -20, 0);
        translationYballon3layout.setDuration(3000);
        translationYballon3layout.start();
        ObjectAnimator translationXballon3layout = ObjectAnimator.ofFloat(ballon3layout, "translationX", 0, 20,
                -20, 0);
        translationXballon3layout.setDuration(2600);
        translationXballon3layout.start();

        ObjectAnimator translationXballon3rotation = ObjectAnimator.ofFloat(ballon3layout, "translationX", 0, 10,
                -10, 0);
        translationXballon3rotation.setDuration(2600);
        translationXballon3rotation.start();


        ObjectAnimator translationYballon4layout = ObjectAnimator.ofFloat(ballon4layout, "translationY", 0, 30,
                -30, 0);
        translationYballon4layout.setDuration(2000);
        translationYballon4layout.start();
        ObjectAnimator translationXballon4layout = ObjectAnimator.ofFloat(ballon4layout, "translationX", 0, 20,
                -20, 0);
        translationXballon4layout.setDuration(3000);
        translationXballon4layout.start();

        ObjectAnimator translationXballon4rotation = ObjectAnimator.ofFloat(ballon4layout, "translationX", 0, 10,
                -10, 0);
        translationXballon4rotation.setDuration(3000);
        translationXballon4rotation.start();



        ObjectAnimator translationYballon5layout = ObjectAnimator.ofFloat(ballon5layout, "translationY", 0, 10,
                -10, 0);
        translationYballon5layout.setDuration(2000);
        translationYballon5layout.start();
        ObjectAnimator translationXballon5layout = ObjectAnimator.ofFloat(ballon5layout, "translationX", 0, 20,
                -20, 0);
        translationXballon5layout.setDuration(2000);
        translationXballon5layout.start();

        ObjectAnimator translationXballon5rotation = ObjectAnimator.ofFloat(ballon5layout, "translationX", 0, 10,
                -10, 0);
        translationXballon5rotation.setDuration(2000);
        translationXballon5rotation.start();




        ObjectAnimator translationYballon6layout = ObjectAnimator.ofFloat(ballon6layout, "translationY", 0, 10,
                -10, 0);
        translationYballon6layout.setDuration(2000);
        translationYballon6layout.start();
        ObjectAnimator translationXballon6layout = ObjectAnimator.ofFloat(ballon6layout, "translationX", 0, 20,
                -20, 0);
        translationXballon6layout.setDuration(2000);
        translationXballon6layout.start();

        ObjectAnimator translationXballon6rotation = ObjectAnimator.ofFloat(ballon6layout, "translationX", 0, 10,
                -10, 0);
        translationXballon6rotation.setDuration(2000);
        translationXballon6rotation.start();


        ObjectAnimator translationYballon7layout = ObjectAnimator.ofFloat(ballon7layout, "translationY", 0, 10,
                -10, 0);
        translationYballon7layout.setDuration(2000);
        translationYballon7layout.start();
        ObjectAnimator translationXballon7layout = ObjectAnimator.ofFloat(ballon7layout, "translationX", 0, 20,
                -20, 0);
        translationXballon7layout.setDuration(2000);
        translationXballon7layout.start();

        ObjectAnimator translationXballon7rotation = ObjectAnimator.ofFloat(ballon7layout, "translationX", 0, 10,
                -10, 0);
        translationXballon7rotation.setDuration(2000);
        translationXballon7rotation.start();




    }
    /**
     * The shared player in BaseClass is paused only if it is playing, and its position is saved so
     * onResume can continue from there.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (BaseClass.mPlayer != null )
        {
            if (BaseClass.mPlayer.isPlaying())
            {
                BaseClass.mPlayer.pause();
                medialength = BaseClass.mPlayer.getCurrentPosition() ;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs BaseClass.mPlayer to be non-null by now; medialength is 0 until a pause has saved
        // a position, so the first resume starts from the beginning.
        BaseClass.mPlayer.seekTo(medialength);
        BaseClass.mPlayer.start();


    }


    /**
     * Builds a fresh Helperclass and asks it for round data with the mode's round count and 7,
     * matching the seven balloons; the first round is shown only if currentindex is still below
     * that count.
     */
    public  void GetScreensDataInList(int i)
    {

        helperclass=new Helperclass();
        switch (i)
        {
            case 1:
                helperclass.GenerateRandomNumbersforLetters(allgames.COUNTTEST,7);
                if(currentindex<allgames.COUNTTEST)
                {
                    SetScreenContent();
                }

                break;
            case 2:
                helperclass.GenerateRandomNumbersforLetters(allgames.COUNTPRACTICE,7);
                if(currentindex<allgames.COUNTPRACTICE)
                {
                    SetScreenContent();
                }
                break;


        }
    }
    public  void AnswerCheckMethod(TextView txtview,ImageView onclickballon,int backgroundimage)
    {

        String data=txtview.getText().toString();

        // The tap is right when the balloon's text equals, ignoring case, the letter at the
        // round's mainletterindex in Helperclass.letters.
        if(Helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex].equalsIgnoreCase(data))
        {
            // A correct balloon stops taking clicks and hides its text, so the same balloon cannot
            // be counted twice.
            txtview.setClickable(false);
            BaseClass.playSound("balloonspop", context);
            txtview.setVisibility(View.INVISIBLE);
            movecount++;

            // Shows the burst picture and hides the balloon image a second later.
            showbrustballoon(onclickballon,backgroundimage);

        }
        else
        {
            // A wrong tap plays a sound, swaps the balloon picture and hides the text, but
            // movecount stays the same, so wrong taps add nothing toward ending the round.
            BaseClass.playSound("wrong", context);
            showbrustballoonWrongCase(onclickballon,backgroundimage);
            txtview.setVisibility(View.INVISIBLE);

        }

        // The round ends once the correct taps reach the number of balloons holding the target
        // letter; for example, with correctcount 2 the second correct tap makes movecount 2.
        if(movecount == correctcount)
        {
            // All balloons are locked so that no further taps count during the delay before
            // NextMove.
            ballon1txt.setClickable(false);
            ballon2txt.setClickable(false);
            ballon3txt.setClickable(false);
            ballon4txt.setClickable(false);
            ballon5txt.setClickable(false);
            ballon6txt.setClickable(false);
            ballon7txt.setClickable(false);
            // allgames.total_score rises by one per finished round, not per balloon.
            allgames.total_score++;
            // NextMove waits 1200 ms, longer than the 1000 ms after which a burst balloon hides,
            // so the last pop is seen before the reset.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    NextMove();
                }
            },1200);

        }
    }

    /**
     * Restores every balloon to clickable text, a visible image and its starting b1 to b7 picture,
     * then advances currentindex and either shows the next round or, after the last one, leaves
     * this round loop.
     */
    public void NextMove()
    {
        ballon1txt.setClickable(true);
        ballon2txt.setClickable(true);
        ballon3txt.setClickable(true);
        ballon4txt.setClickable(true);
        ballon5txt.setClickable(true);
        ballon6txt.setClickable(true);
        ballon7txt.setClickable(true);
        ballons1.setVisibility(View.VISIBLE);
        ballons2.setVisibility(View.VISIBLE);
        ballons3.setVisibility(View.VISIBLE);
        ballons4.setVisibility(View.VISIBLE);
        ballons5.setVisibility(View.VISIBLE);
        ballons6.setVisibility(View.VISIBLE);
        ballons7.setVisibility(View.VISIBLE);
        movecount=0;
        ballon1txt.setVisibility(View.VISIBLE);
        // Pictures are restored because a tap replaced them with a burst or wrong-case image.
        ballons1.setImageResource(R.drawable.b1);
        ballon2txt.setVisibility(View.VISIBLE);
        ballons2.setImageResource(R.drawable.b2);
        ballon3txt.setVisibility(View.VISIBLE);
        ballons3.setImageResource(R.drawable.b3);
        ballon4txt.setVisibility(View.VISIBLE);
        ballons4.setImageResource(R.drawable.b4);
        ballon5txt.setVisibility(View.VISIBLE);
        ballons5.setImageResource(R.drawable.b5);
        ballon6txt.setVisibility(View.VISIBLE);
        ballons6.setImageResource(R.drawable.b6);
        ballon7txt.setVisibility(View.VISIBLE);
        ballons7.setImageResource(R.drawable.b7);

        // If COUNTTEST were 5, finishing round index 4 makes currentindex 5, which skips
        // SetScreenContent and meets the equality check below.
        currentindex = currentindex + 1;
        if(allgames.value==1)
        {
            if(currentindex<allgames.COUNTTEST)
            {
                SetScreenContent();

            }
            // In the mode with value 1, the game moves on to the Dragnalign fragment after the
            // final round.
            if(currentindex==allgames.COUNTTEST)
            {
                ShowNextFragment();
            }
        }
        if(allgames.value==2)
        {
            if(currentindex<allgames.COUNTPRACTICE)
            {
                SetScreenContent();

            }
            // In the mode with value 2, the closing dialog offers a replay or a return to the
            // menu.
            if(currentindex==allgames.COUNTPRACTICE)
            {
                showMarksLayout();
            }
        }


    }
    /**
     * Swaps Dragnalign into R.id.gamecontainer; addToBackStack lets the back button return to this
     * fragment.
     */
    public void ShowNextFragment() {
        Dragnalign ld = new Dragnalign();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.gamecontainer, ld);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Fills matchtxt with the target letter and the seven balloons with the letters named by
     * answerlist entries 0 to 6, then counts how many match; both counters are reset first so a
     * new round starts from zero.
     */
    public  void SetScreenContent()
    {
        movecount=0;
        correctcount=0;
        matchtxt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex]);

        ballon1txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(0)]);
        ballon2txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(1)]);
        ballon3txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(2)]);
        ballon4txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(3)]);
        ballon5txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(4)]);
        ballon6txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(5)]);
        ballon7txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(6)]);


        // Count how many balloons carry the letter to match
        for (int i = 0; i < 7; i++)
        {
            // Two answer slots holding the target letter both count; for example, if answerlist
            // names it twice, correctcount becomes 2 and the player must pop both balloons.
            if(Helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex].equals(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(i)]))
            {

                correctcount++;
            }
        }
        // Shows a one-based round number, so round index 0 reads as 1.
        currentactivity.setText(String.valueOf(currentindex+1));

    }
    /**
     * Builds a non-cancelable dialog from R.layout.lastpopupforgames; back presses and outside
     * taps do not close it, so the player must pick one of its two buttons.
     */
    public  void showMarksLayout() {
        final Dialog otherdialog = new Dialog(context,
                R.style.DialogSlideAnim);

        otherdialog.setCancelable(false);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.lastpopupforgames);

        TextView yesPopup = (TextView) otherdialog.findViewById(R.id.yespopup);
        yesPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes restarts the game by replacing this fragment with a new Popballongs.
                ShowCurrentFragment();
                otherdialog.dismiss();

            }
        });

        TextView noPopup = (TextView) otherdialog.findViewById(R.id.nopopup);
        noPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No finishes the host activity with a slide transition and opens the gamemenu
                // activity.
                Intent i = new Intent(context,gamemenu.class);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                context.startActivity(i);

                otherdialog.dismiss();

            }
        });
        TextView txtTV = (TextView) otherdialog.findViewById(R.id.textview);

        TextView playAgain = (TextView) otherdialog.findViewById(R.id.playagain);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        yesPopup.setTypeface(font);
        noPopup.setTypeface(font);
        txtTV.setTypeface(font);
        playAgain.setTypeface(font);
        otherdialog.show();
    }
    public  void ShowCurrentFragment()
    {
        // A new instance starts with currentindex 0 and gets newly drawn round data in its own
        // onCreateView.
        Popballongs ld = new Popballongs();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.gamecontainer, ld);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Forwards a Uri to the host only while a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails with a ClassCastException naming the activity.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The float loop and the background loop end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(zoomTv);
        backgroundAnimation.handler.removeCallbacks(backgroundAnimation.zoomTv);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onDataPass receives the game name sent by passData.
         */
        void onFragmentInteraction(Uri uri);
        public void onDataPass(String data);
    }

    /**
     * Back_ground_id 1 to 7 picks the matching bpop picture, and other values leave the image
     * unchanged; the balloon is hidden 1000 ms later on the shared handler, and NextMove makes it
     * visible again.
     */
    public void showbrustballoon(final ImageView brust_ballon,int Back_ground_id) {

        switch (Back_ground_id)
        {
            case 1:
                brust_ballon.setImageResource(R.drawable.bpop_1);
                break;
            case 2:
                brust_ballon.setImageResource(R.drawable.bpop_2);
                break;
            case 3:
                brust_ballon.setImageResource(R.drawable.bpop_3);
                break;
            case 4:
                brust_ballon.setImageResource(R.drawable.bpop_4);
                break;
            case 5:
                brust_ballon.setImageResource(R.drawable.bpop_5);
                break;
            case 6:
                brust_ballon.setImageResource(R.drawable.bpop_6);
                break;
            case 7:
                brust_ballon.setImageResource(R.drawable.bpop_7);
                break;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                brust_ballon.setVisibility(View.INVISIBLE);

            }
        },1000);
    }
    /**
     * Unlike showbrustballoon, this only swaps the picture and leaves the balloon visible; the
     * switch sets which bi picture goes with each id, and they are not in numeric order.
     */
    public void showbrustballoonWrongCase(final ImageView brust_ballon,int Back_ground_id) {

        switch (Back_ground_id)
        {
            case 1:
                brust_ballon.setImageResource(R.drawable.bi4);
                break;
            case 2:
                brust_ballon.setImageResource(R.drawable.bi5);
                break;
            case 3:
                brust_ballon.setImageResource(R.drawable.bi1);
                break;
            case 4:
                brust_ballon.setImageResource(R.drawable.bi7);
                break;
            case 5:
                brust_ballon.setImageResource(R.drawable.bi3);
                break;
            case 6:
                brust_ballon.setImageResource(R.drawable.bi2);
                break;
            case 7:
                brust_ballon.setImageResource(R.drawable.bi6);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each balloon text id to its text, its image and its number 1 to 7; clicks from any
        // other view are ignored.
        switch (v.getId())
        {
            case R.id.ballons1txt:
                AnswerCheckMethod(ballon1txt,ballons1,1);
                break;
            case R.id.ballons2txt:
                AnswerCheckMethod(ballon2txt,ballons2,2);
                break;
            case R.id.ballons3txt:
                AnswerCheckMethod(ballon3txt,ballons3,3);
                break;
            case R.id.ballons4txt:
                AnswerCheckMethod(ballon4txt,ballons4,4);
                break;
            case R.id.ballons5txt:
                AnswerCheckMethod(ballon5txt,ballons5,5);
                break;
            case R.id.ballons6txt:
                AnswerCheckMethod(ballon6txt,ballons6,6);
                break;
            case R.id.ballons7txt:
                AnswerCheckMethod(ballon7txt,ballons7,7);
                break;
        }
    }

    /**
     * Relies on mListener being set, so it works only while the fragment is attached.
     */
    public void passData(String data) {
        mListener.onDataPass(data);
    }
}
