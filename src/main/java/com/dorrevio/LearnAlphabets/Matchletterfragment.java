/*
 * Runs a letter-matching round game: a large letter is shown with three bubbles holding candidate
 * letters, and the player taps the bubble whose text matches. onCreateView binds the views, starts
 * three self-reposting bubble loops on the shared handler, builds the rounds through Helperclass
 * and shows round currentindex with SetTextScreen. A tap goes through onClick to
 * AnswerCheckMethod, whose behaviour depends on allgames.value. With value 1 every tap advances
 * and may add to the score; with value 2 only a correct tap advances, while a wrong one adds to
 * starstoshow and shuffles the texts. NextMove, posted one second after an advancing tap, resets
 * the bubbles and shows either the next round or the end step for that mode.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.model.Helperclass;
import com.nineoldandroids.animation.ObjectAnimator;

public class Matchletterfragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Assigned in onCreateView; every delayed task in this class is posted on handler, not on this
     * one.
     */
    Handler handler1;
    /**
     * Carries the three bubble loops and the delayed NextMove and swapText tasks, so all of them
     * run on the thread that created the fragment.
     */
    final Handler handler = new Handler();
    Context context;


   /**
    * Playback position of BaseClass.mPlayer saved by onPause and sought to by onResume; it keeps
    * its last value, 0 at first, if the player was not playing at pause.
    */
   int medialength=0;


    /**
     * Built on the inflated view in onCreateView; onDestroyView removes its zoomTv from its own
     * handler so its loop ends with this view.
     */
    BackgroundAnimation backgroundAnimation;

    RelativeLayout mainlayout, bubble1layout, bubble2layout, bubble3layout;
    private String mParam1;
    private String mParam2;

    /**
     * Static, so the count is shared by every instance and survives replays; this class only
     * raises it, once for each wrong tap with value 2.
     */
    public static int starstoshow;
    /**
     * Index into helperclass.matchLetterList of the round on screen, which also equals the number
     * of rounds already advanced past; onCreateView resets it to 0.
     */
    int currentindex;
    /**
     * Length in ms of each bubble bob, shorter than the 4000ms and 4500ms repost periods so one
     * bob ends before the next starts.
     */
    int duration=3900;

    ImageView bubble1, bubble2, bubble3, bubble2image, bubble1image, bubble3image;

    TextView buble1txt, buble2txt, buble3txt, letter;
    ImageView cloud1, cloud2;

    ImageView bb1, bb2, bb3, bb1_1, bb2_1, bb1_2;

    TextView textwrong;

    ImageView backicon, nexticon;
    TextView headertitle;

    TextView currentactivity;

    Helperclass helperclass;

    /**
     * Each runnable re-posts itself, so one run() call starts a loop that lasts until
     * onDestroyView. Each animation lasts 3900ms, so a 4000ms period leaves a 100ms rest and
     * 4500ms leaves 600ms, which keeps the bubbles out of step.
     */
    Runnable zoomTv = new Runnable() {
        public void run() {
            BubbleAnimation();
            handler.postDelayed(zoomTv, 4000);
        }
    };

    Runnable zoomTv1 = new Runnable() {
        public void run() {
            BubbleAnimation2();
            handler.postDelayed(zoomTv1, 4500);
        }
    };
    Runnable zoomTv2 = new Runnable() {
        public void run() {
            BubbleAnimation3();
            handler.postDelayed(zoomTv2, 4000);
        }
    };

    private OnFragmentInteractionListener mListener;

    public Matchletterfragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Matchletterfragment.
     */
    public static Matchletterfragment newInstance(String param1, String param2) {
        Matchletterfragment fragment = new Matchletterfragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_matchletterfragment, container, false);
        mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
        backgroundAnimation = new BackgroundAnimation(view);



        buble1txt = (TextView) view.findViewById(R.id.bubble1txt);

        buble1txt.setOnClickListener(this);


        buble2txt = (TextView) view.findViewById(R.id.bubble2txt);
        buble2txt.setOnClickListener(this);

        buble3txt = (TextView) view.findViewById(R.id.bubble3txt);
        buble3txt.setOnClickListener(this);

        letter = (TextView) view.findViewById(R.id.letter);


        currentactivity = (TextView) view.findViewById(R.id.currentactivity);

        // The crayon font is loaded from assets once and applied to every text view that shows
        // letters or titles.
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");

        currentactivity.setTypeface(custom_font);

        buble1txt.setTypeface(custom_font);
        buble2txt.setTypeface(custom_font);
        buble3txt.setTypeface(custom_font);
        letter.setTypeface(custom_font);


        nexticon = (ImageView) view.findViewById(R.id.nexticon);
        nexticon.setOnClickListener(this);


        backicon = (ImageView) view.findViewById(R.id.backicon);
        backicon.setOnClickListener(this);


        headertitle = (TextView) view.findViewById(R.id.headertitle);
        headertitle.setTypeface(custom_font);

        bubble1 = (ImageView) view.findViewById(R.id.bubble1);
        bubble2 = (ImageView) view.findViewById(R.id.bubble2);
        bubble3 = (ImageView) view.findViewById(R.id.bubble3);

        bubble1layout = (RelativeLayout) view.findViewById(R.id.bubble1layout);
        bubble2layout = (RelativeLayout) view.findViewById(R.id.bubble2layout);
        bubble3layout = (RelativeLayout) view.findViewById(R.id.bubble3layout);

        currentindex = 0;


        bubble1image = (ImageView) view.findViewById(R.id.bubble1image);
        bubble2image = (ImageView) view.findViewById(R.id.bubble2image);
        bubble3image = (ImageView) view.findViewById(R.id.bubble3image);

        // The right/wrong marks stay hidden until AnswerCheckMethod shows the one under the tapped
        // bubble.
        bubble1image.setVisibility(view.INVISIBLE);
        bubble2image.setVisibility(view.INVISIBLE);
        bubble3image.setVisibility(view.INVISIBLE);


        backgroundRotation();

        handler1 = new Handler();
        // Calling run() directly plays the first bob at once; each runnable then reposts itself
        // for the later ones.
        zoomTv.run();
        zoomTv1.run();
        zoomTv2.run();
        // Relies on mListener, which onAttach has set before the view is created.
        passData("Matchletter");
        BaseClass.playSound("matchletter", context);
        textwrong = (TextView) view.findViewById(R.id.textwrong);
        // Must run after letter and currentactivity are bound, since it fills them through
        // SetTextScreen.
        GetScreensDataInList();


        return view;
    }


    public void backgroundRotation() {


       ObjectAnimator.ofFloat(letter, "rotationY", 0.0f, 360f).setDuration(2000).start();

    }


    /**
     * Builds a fresh Helperclass and asks it for COUNTTEST or COUNTPRACTICE rounds, with 3 as the
     * second argument to match the three bubbles SetTextScreen reads. The round counter is hidden
     * only with value 1. If allgames.value is neither 1 nor 2, no rounds are generated and the
     * texts keep their layout values.
     */
    public void GetScreensDataInList() {

        helperclass = new Helperclass();

        // getting testdata
        if (allgames.value == 1) {
            helperclass.GenerateRandomNumbersforLetters(allgames.COUNTTEST, 3);

            if (currentindex < allgames.COUNTTEST) {

                SetTextScreen();
                currentactivity.setVisibility(View.INVISIBLE);

            }

        }
        // getting practice data
        if (allgames.value == 2) {

            helperclass.GenerateRandomNumbersforLetters(allgames.COUNTPRACTICE, 3);

            if (currentindex < allgames.COUNTPRACTICE) {

                SetTextScreen();


            }

        }


    }


    /**
     * Each round stores indexes into Helperclass.letters: one for the main letter and three in
     * answerlist for the bubbles. currentindex must be below the list size. The counter is
     * 1-based, so currentindex 0 shows "1".
     */
    public void SetTextScreen() {

        letter.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex]);
        buble1txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(0)]);
        buble2txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(1)]);
        buble3txt.setText(Helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(2)]);
        currentactivity.setText(String.valueOf(currentindex + 1));


    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // A host activity that does not implement the listener fails here, at attach time,
            // rather than later in passData.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The loops started in onCreateView, the background's too, end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(zoomTv);
        handler.removeCallbacks(zoomTv1);
        handler.removeCallbacks(zoomTv2);
        backgroundAnimation.handler.removeCallbacks(backgroundAnimation.zoomTv);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is saved only when the player is actually playing, so a paused or finished
        // sound does not overwrite medialength.
        if (BaseClass.mPlayer != null && BaseClass.mPlayer.isPlaying()) {
            BaseClass.mPlayer.pause();
            medialength=BaseClass.mPlayer.getCurrentPosition();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the shared player from the position onPause saved, including on the first
        // resume after creation, where medialength is 0.
        BaseClass.mPlayer.seekTo(medialength);
        BaseClass.mPlayer.start();

    }

    @Override
    public void onClick(View v) {


        // Each case passes the tapped text, the mark image under it and the other two texts, which
        // AnswerCheckMethod disables after a correct pick with value 2.
        switch (v.getId()) {

            case R.id.bubble1txt:


                AnswerCheckMethod(buble1txt, bubble1image, buble2txt, buble3txt);


                break;
            case R.id.bubble2txt:

                AnswerCheckMethod(buble2txt, bubble2image, buble1txt, buble3txt);


                break;
            case R.id.bubble3txt:

                AnswerCheckMethod(buble3txt, bubble3image, buble1txt, buble2txt);


                break;


        }

    }


    /**
     * Runs one second after an advancing tap, with currentindex already incremented. It re-enables
     * and resets all three bubbles, then shows the next round or, when the index reaches the round
     * count, ends the set. For example, with COUNTTEST 10 the tenth answer makes currentindex 10.
     * That fails the "<" check and meets "==", so ShowNextFragment runs instead of SetTextScreen.
     */
    public void NextMove() {


        buble1txt.setClickable(true);
        buble2txt.setClickable(true);
        buble3txt.setClickable(true);


        bubble1image.setVisibility(View.INVISIBLE);
        bubble2image.setVisibility(View.INVISIBLE);
        bubble3image.setVisibility(View.INVISIBLE);


        bubble3.setImageResource(R.drawable.bbl);
        bubble1.setImageResource(R.drawable.bbl);
        bubble2.setImageResource(R.drawable.bbl);


        if (allgames.value == 1) {

            if (currentindex < allgames.COUNTTEST) {
                Log.i("in all next  ", "next move");

                SetTextScreen();


            }
            if (currentindex == allgames.COUNTTEST) {


                ShowNextFragment();

            }


        }

        if (allgames.value == 2) {

            if (currentindex < allgames.COUNTPRACTICE) {

                SetTextScreen();


            }
            if (currentindex == allgames.COUNTPRACTICE) {


                showMarksLayout();

            }


        }


    }


    /**
     * The answer is judged by comparing the main letter's text with the tapped bubble's current
     * text, not by the bubble's position, so it stays right after swapText has moved the texts
     * around.
     */
    public void AnswerCheckMethod(final TextView buttontouched, final ImageView imagetouched, TextView button2, TextView button3) {

        imagetouched.setVisibility(View.VISIBLE);

        String rightanswer = Helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex];
        if (allgames.value == 1) {


            // Incremented before the delayed NextMove so that it shows the next round. With value
            // 1 a wrong tap still uses up the round.
            currentindex++;

            if (rightanswer.equals(buttontouched.getText().toString())) {
                allgames.total_score++;

            }

            // All three bubbles are disabled during the one-second pause, so a second tap cannot
            // score or advance the same round twice.
            buble1txt.setClickable(false);
            buble2txt.setClickable(false);
            buble3txt.setClickable(false);


            if (rightanswer.equals(buttontouched.getText().toString())) {


                BaseClass.playSound("correctmatchletter", context);
                imagetouched.setImageResource(R.drawable.right);


            } else {


                BaseClass.playSound("wrongmatchletter", context);
                imagetouched.setImageResource(R.drawable.wrong);
            }


            handler.postDelayed(new Runnable() {
                @Override
                public void run() {


                    NextMove();
                }
            }, 1000); // 1000ms delay
        }


        if (allgames.value == 2) {


            // With value 2 only a correct answer advances; the other two bubbles are disabled so
            // no further tap lands before NextMove re-enables them.
            if (rightanswer.equals(buttontouched.getText().toString())) {


                buttontouched.setClickable(false);
                BaseClass.playSound("correctmatchletter", context);

                currentindex++;
                imagetouched.setImageResource(R.drawable.right);
                button2.setClickable(false);
                button3.setClickable(false);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NextMove();
                    }
                }, 1000);


            } else {

                BaseClass.playSound("wrongmatchletter", context);
                // A wrong pick keeps the same round and bubbles clickable so the player can retry.
                // After 2000ms the texts rotate one place and the wrong mark is hidden again.
                starstoshow++;


                imagetouched.setImageResource(R.drawable.wrong);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swapText();
                        imagetouched.setVisibility(View.INVISIBLE);


                    }
                }, 2000);


            }


        }


    }


    /**
     * Shown when a value-2 set ends; it cannot be cancelled, so the player must choose. Yes starts
     * a fresh copy of this fragment. No finishes the activity, applies the slide-out transition
     * and opens gamemenu.
     */
    public void showMarksLayout() {

        final Dialog otherdialog = new Dialog(context, R.style.DialogSlideAnim);
        otherdialog.setCancelable(false);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.lastpopupforgames);

        TextView yesbutton = (TextView) otherdialog.findViewById(R.id.yespopup);
        yesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowCurrentFragment();
                otherdialog.dismiss();

            }
        });
        TextView nobutton = (TextView) otherdialog.findViewById(R.id.nopopup);
        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentgamemenu = new Intent(context, gamemenu.class);

                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                context.startActivity(intentgamemenu);


                otherdialog.dismiss();

            }
        });

        TextView txtmesage = (TextView) otherdialog.findViewById(R.id.textview);

        TextView txtmesage2 = (TextView) otherdialog.findViewById(R.id.playagain);
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");

        yesbutton.setTypeface(custom_font);
        nobutton.setTypeface(custom_font);
        txtmesage.setTypeface(custom_font);
        txtmesage2.setTypeface(custom_font);


        otherdialog.show();

    }


    /**
     * The new instance has no arguments, so its mParam1 and mParam2 stay null. Its onCreateView
     * resets currentindex and generates new rounds.
     */
    public void ShowCurrentFragment(){


        Matchletterfragment mff = new Matchletterfragment();


        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.gamecontainer, mff);
        fragmentTransaction.addToBackStack(null);

        // Commit the transaction
        fragmentTransaction.commit();

    }

    /**
     * Spins each bubble text once over 2 seconds and shifts the texts one bubble to the right,
     * last wrapping to first. For example, A, B, C becomes C, A, B.
     */
    public void swapText() {

       ObjectAnimator.ofFloat(buble1txt, "rotationY", 0.0f, 360f).setDuration(2000).start();
       ObjectAnimator.ofFloat(buble2txt, "rotationY", 0.0f, 360f).setDuration(2000).start();
       ObjectAnimator.ofFloat(buble3txt, "rotationY", 0.0f, 360f).setDuration(2000).start();

        String b1 = buble1txt.getText().toString();
        String b2 = buble2txt.getText().toString();
        String b3 = buble3txt.getText().toString();

        buble1txt.setText(b3);
        buble2txt.setText(b1);
        buble3txt.setText(b2);


    }


    /**
     * slct is used directly as a color int for the image's background.
     */
    public void setBackGround(ImageView bb, int slct) {


        bb.setBackgroundColor(slct);

    }

    /**
     * Moves bubble1layout through translationY 0, +120, -90 and back to 0 pixels over duration.
     * Ending at 0 lets the next repost start without a jump.
     */
    public void BubbleAnimation() {


        float y_left = 120f;
        float y_right = -90;


        // Type of this animation; this one uses "translationY" (moves sprite up-down)
        String prop = "translationY";


        float y_start = 0f;

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(bubble1layout, prop, y_start, y_left, y_right, y_start);
        animation2.setDuration(duration);
        animation2.start();


    }

    /**
     * Same bob for bubble2layout with a wider range, +150 and -100, on the 4500ms loop.
     */
    public void BubbleAnimation2() {


        float y_left = 150f;
        float y_right = -100;


        // Type of this animation; this one uses "translationY" (moves sprite up-down)
        String prop = "translationY";


        float y_start = 0f;

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(bubble2layout, prop, y_start, y_left, y_right, y_start);
        animation2.setDuration(duration);
        animation2.start();


    }

    /**
     * Same bob for bubble3layout with the smallest range, +100 and -80.
     */
    public void BubbleAnimation3() {


        float y_left = 100f;
        float y_right = -80;


        // Type of this animation; this one uses "translationY" (moves sprite up-down)
        String prop = "translationY";


        float y_start = 0f;

        ObjectAnimator animation2 = ObjectAnimator.ofFloat(bubble3layout, prop, y_start, y_left, y_right, y_start);
        animation2.setDuration(duration);
        animation2.start();


    }
    /**
     * Ends a value-1 set by replacing this fragment in gamecontainer with Matchalphabets. The
     * transaction is added to the back stack, so Back returns here.
     */
    public void ShowNextFragment(){

        Matchalphabets mff= new Matchalphabets();


        FragmentManager fragmentManager= getFragmentManager();
        FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.gamecontainer,mff);
        fragmentTransaction.addToBackStack(null);

        // Commit the transaction
        fragmentTransaction.commit();

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        /**
         * Receives "Matchletter" from onCreateView through passData.
         */
        public void onDataPass(String data);

    }

    /**
     * mListener is non-null only between onAttach and onDetach, so calls must fall inside that
     * window.
     */
    public void passData(String data) {

        mListener.onDataPass(data);
    }

}
