/*
 * Runs a round-based letter-matching game inside a host activity: a boat shows a target letter and
 * six fish show candidate letters taken from a Helperclass. onCreateView binds the views, starts a
 * repeating swim animation, tells the host which screen is showing and fills the first round
 * through GetScreensDataInList and SetScreenContent. Each tap goes through onClick to
 * AnswerCheckMethod, which counts correct catches against the number of matching fish. NextMove
 * then advances currentindex until the round count chosen by allgames is reached. Round state
 * lives in currentindex, movecount and correctcount, and a new instance starts all three at 0.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.model.Alphabetsxml;
import com.dorrevio.LearnAlphabets.model.Helperclass;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fishing#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fishing extends Fragment implements View.OnClickListener{

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * tv_correctfish shows the boat letter followed by "=" and the current movecount; it is
     * updated in SetScreenContent and on each correct tap.
     */
    TextView boattext,tv_correctfish,fishheader;
    TextView fish1txt,fish2txt,fish3txt,fish4txt,fish5txt,fish6txt;
    /**
     * currentindex selects the entry of helperclass.matchLetterList for the round on screen.
     * correctcount is how many of the six fish show the boat letter, and movecount is how many of
     * them have been caught so far; a round ends when the two are equal. medialength holds the
     * music position saved in onPause.
     */
    int currentindex=0,medialength=0,correctcount=0,movecount=0;
    TextView currentactivity;
    RelativeLayout boatlayout;
    Handler handleranim;
    Helperclass helperclass;
    ArrayList<Alphabetsxml> alphabetsxmlArrayList;
    MediaPlayer mPlayer;
    /**
     * Fish view ids in the same order as fish1txt to fish6txt, so index i here matches
     * answerlist.get(i) in SetScreenContent.
     */
    int[] fishtext = {R.id.fish1txt,R.id.fish2txt,R.id.fish3txt,R.id.fish4txt,R.id.fish5txt,R.id.fish6txt};
    Context context;
    /**
     * Holds the splash font assigned in onCreateView, while the other views use a local crayon
     * font of the same name.
     */
    Typeface textfont;
    final Handler handler = new Handler();
    /**
     * Each run starts a new set of animations and posts itself again 3000 ms later, so the loop
     * repeats on the main thread until onDestroyView. The boat animation lasts 5000 ms and the
     * fish 4000 ms, so each run starts before the previous one ends.
     */
    Runnable zoomTv = new Runnable() {
        @Override
        public void run() {
            animation();
            handler.postDelayed(zoomTv,3000);
        }
    };


    public Fishing() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Fishing.
     */
    public static Fishing newInstance(String param1, String param2) {
        Fishing fragment = new Fishing();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The parameters go into the arguments bundle rather than fields so the framework can hand
        // them back when it re-creates the fragment; onCreate reads them from there.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor, as
        // ShowNextFragment does, so mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context= container.getContext();
        // The context taken from the container above requires a non-null container; it is used
        // later for fonts, sounds and the end dialog.
        View v = inflater.inflate(R.layout.fragment_fishing, container, false);
        boattext=v.findViewById(R.id.boattext);
        fish1txt=v.findViewById(R.id.fish1txt);
        fish1txt.setOnClickListener(this);
        fish2txt=v.findViewById(R.id.fish2txt);
        fish2txt.setOnClickListener(this);
        fish3txt=v.findViewById(R.id.fish3txt);
        fish3txt.setOnClickListener(this);
        fish4txt=v.findViewById(R.id.fish4txt);
        fish4txt.setOnClickListener(this);
        fish5txt=v.findViewById(R.id.fish5txt);
        fish5txt.setOnClickListener(this);
        fish6txt=v.findViewById(R.id.fish6txt);
        fish6txt.setOnClickListener(this);
        tv_correctfish= v.findViewById(R.id.tv_correctfish);
        fishheader= v.findViewById(R.id.fishheader);
        boatlayout=v.findViewById(R.id.boatlayout);
        handleranim = new Handler();
        // Starts the animation loop at once, so this must come after boatlayout and the six fish
        // views are found, because the first run animates them immediately.
        zoomTv.run();
        Typeface textfont=Typeface.createFromAsset(context.getAssets(),"fonts/dkcrayoncrumble.ttf");
        // The splash font is also stored in the textfont field, while the local textfont of the
        // line above, the crayon font, shadows that field for the rest of this method.
        Typeface fishfont=this.textfont=Typeface.createFromAsset(context.getAssets(),"fonts/splashfont.ttf");
        tv_correctfish.setTypeface(fishfont);
        currentactivity=v.findViewById(R.id.currentactivity);
        currentactivity.setTypeface(textfont);
        boattext.setTypeface(textfont);
        fishheader.setTypeface(textfont);
        InitializingImage(v,textfont);
        // Tells the host which game is showing; mListener was set in onAttach, which runs before
        // onCreateView.
        passData("fishing");
        BaseClass.playSound("fish",context);
        GetScreensDataInList();
        return v;
    }

   public void animation(){
       // Each animator's keyframes go 0, out to an offset, back to 0 and hold at 0, so every view
       // swims out and returns to rest; negative offsets move left. The boat moves 200 px left
       // over 5000 ms, and the fish move left or right by 100 to 150 px over 4000 ms.
       ObjectAnimator objectAnimator= ObjectAnimator.ofFloat(boatlayout,"translationX",0.0f,-200,0,0).setDuration(5000);
       objectAnimator.start();
       ObjectAnimator obj1= ObjectAnimator.ofFloat(fish1txt,"translationX",0.0f,-120,0,0).setDuration(4000);
       obj1.start();
       ObjectAnimator obj2= ObjectAnimator.ofFloat(fish2txt,"translationX",0.0f,130,0,0).setDuration(4000);
       obj2.start();
       ObjectAnimator obj3= ObjectAnimator.ofFloat(fish3txt,"translationX",0.0f,-100,0,0).setDuration(4000);
       obj3.start();
       ObjectAnimator obj4= ObjectAnimator.ofFloat(fish4txt,"translationX",0.0f,-120,0,0).setDuration(4000);
       obj4.start();
       ObjectAnimator obj5= ObjectAnimator.ofFloat(fish5txt,"translationX",0.0f,140,0,0).setDuration(4000);
       obj5.start();
       ObjectAnimator obj6= ObjectAnimator.ofFloat(fish6txt,"translationX",0.0f,150,0,0).setDuration(4000);
       obj6.start();
   }

    /**
     * Gives each fish view a click listener and the passed font, records it in
     * alphabetsxmlArrayList, then loads the round data.
     */
    public void InitializingImage(View v, Typeface textfont){
        alphabetsxmlArrayList=new ArrayList<Alphabetsxml>();
        Alphabetsxml alphabetsxml=new Alphabetsxml();
        for(int i=0;i<fishtext.length;i++){
            alphabetsxml.textView=(TextView) v.findViewById(fishtext[i]);
            alphabetsxml.textView.setOnClickListener(this);
            alphabetsxml.textView.setTypeface(textfont);
            alphabetsxmlArrayList.add(alphabetsxml);
        }
        GetScreensDataInList();
    }

    public void GetScreensDataInList(){
        // A new Helperclass is made on every call, so the random letter sets are generated again
        // each time this runs.
        helperclass=new Helperclass();
        // allgames.value picks the mode. With 1, GenerateRandomNumbersforLetters gets
        // allgames.COUNTTEST and 6, and the round counter is hidden. With 2, it gets
        // allgames.COUNTPRACTICE. Any other value leaves the screen unfilled.
        if (allgames.value == 1) {
            helperclass.GenerateRandomNumbersforLetters(allgames.COUNTTEST,6);
            // SetScreenContent is called only while currentindex is below the count for the mode.
            if(currentindex<allgames.COUNTTEST){
                SetScreenContent();
                currentactivity.setVisibility(View.INVISIBLE);
            }
        }
        if (allgames.value == 2) {
            helperclass.GenerateRandomNumbersforLetters(allgames.COUNTPRACTICE,6);
            if(currentindex<allgames.COUNTPRACTICE){
                SetScreenContent();
            }
        }
    }

    public void SetScreenContent(){
        // correctcount is recomputed from zero for each round.
        correctcount=0;
        // Each entry of matchLetterList holds mainletterindex for the boat and at least six
        // indices in answerlist for the fish, all of them indices into helperclass.letters.
        boattext.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex]);
        fish1txt.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(0)]);
        fish2txt.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(1)]);
        fish3txt.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(2)]);
        fish4txt.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(3)]);
        fish5txt.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(4)]);
        fish6txt.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(5)]);
        currentactivity.setText(String.valueOf(currentindex+1));
        tv_correctfish.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex]+"="+movecount);
        // Counts the fish that show exactly the boat letter. With boat "B" and fish "B", "C", "B",
        // "D", "E", "F", correctcount becomes 2, so the round ends after the second B is caught.
        // If no fish matches, correctcount is 0 and the first tap of any kind ends the round.
        for(int i=0;i<6;i++){
            if(helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex]
                    .equals(helperclass.letters[helperclass.matchLetterList.get(currentindex).answerlist.get(i)])){
                correctcount++;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position only when the shared BaseClass player is actually playing; otherwise
        // medialength keeps its earlier value, which starts at 0.
        if(BaseClass.mPlayer!=null && BaseClass.mPlayer.isPlaying()){
            BaseClass.mPlayer.pause();
            medialength= BaseClass.mPlayer.getCurrentPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Continues the shared player from medialength, which is 0 before any pause, so the sound
        // then restarts from its beginning.
        BaseClass.mPlayer.seekTo(medialength);
        BaseClass.mPlayer.start();
    }

    public void AnswerCheckMethod(TextView textView,View view){
        // Compares the tapped fish's text with the boat letter, ignoring case. A match hides the
        // fish, raises movecount and updates the tally. A miss plays the wrong sound, clears the
        // fish text and turns it upside down, so tapping it again counts as another miss.
        if(helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex].equalsIgnoreCase(textView.getText().toString())){
            Log.i("correct","in correct case");
            textView.setVisibility(View.INVISIBLE);
            movecount++;
            BaseClass.playSound("rightfish",context);
            tv_correctfish.setText(helperclass.letters[helperclass.matchLetterList.get(currentindex).mainletterindex]+"="+movecount);
        }else{
            BaseClass.playSound("wrongfish",context);
            textView.setText("");
            view.setRotation(180);
        }
        // The round is scored once, when the last matching fish is caught, so total_score rises by
        // one per completed round, not per fish.
        if(movecount==correctcount){
            allgames.total_score++;
            NextMove();
        }
    }

    /**
     * Resets the fish for the next round: all six are shown again and set to rotation 360, which
     * looks the same as 0 and undoes the 180 turn of a miss.
     */
    public void NextMove(){
        movecount=0;
        boatlayout.setBackgroundResource(R.drawable.bt);
        fish1txt.setVisibility(View.VISIBLE);
        fish2txt.setVisibility(View.VISIBLE);
        fish3txt.setVisibility(View.VISIBLE);
        fish4txt.setVisibility(View.VISIBLE);
        fish5txt.setVisibility(View.VISIBLE);
        fish6txt.setVisibility(View.VISIBLE);
        fish1txt.setRotation(360);
        fish2txt.setRotation(360);
        fish3txt.setRotation(360);
        fish4txt.setRotation(360);
        fish5txt.setRotation(360);
        fish6txt.setRotation(360);
        // The next round can load only after currentindex is raised. When currentindex reaches the
        // count for the mode, the value 1 branch reports "finished" to the host and the value 2
        // branch shows the end dialog instead.
        currentindex++;
        if (allgames.value == 1) {
            if(currentindex<allgames.COUNTTEST){
                boatlayout.setBackgroundResource(R.drawable.bt);
                fish1txt.setVisibility(View.VISIBLE);
                fish2txt.setVisibility(View.VISIBLE);
                fish3txt.setVisibility(View.VISIBLE);
                fish4txt.setVisibility(View.VISIBLE);
                fish5txt.setVisibility(View.VISIBLE);
                fish6txt.setVisibility(View.VISIBLE);
                SetScreenContent();
            }
            if(currentindex==allgames.COUNTTEST){
                passData("finished");
            }
        }
        if (allgames.value == 2) {
            if(currentindex<allgames.COUNTPRACTICE){
                boatlayout.setBackgroundResource(R.drawable.bt);
                fish1txt.setVisibility(View.VISIBLE);
                fish2txt.setVisibility(View.VISIBLE);
                fish3txt.setVisibility(View.VISIBLE);
                fish4txt.setVisibility(View.VISIBLE);
                fish5txt.setVisibility(View.VISIBLE);
                fish6txt.setVisibility(View.VISIBLE);
                SetScreenContent();
            }
            if(currentindex==allgames.COUNTPRACTICE){
                showMarksLayout();
            }
        }
    }

    public void showMarksLayout(){
        final Dialog otherdialog=new Dialog(context,R.style.DialogSlideAnim);
        // The dialog cannot be cancelled, so the player has to choose one of its buttons.
        otherdialog.setCancelable(false);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.lastpopupforgames);
        TextView yesbtn=(TextView) otherdialog.findViewById(R.id.yespopup);
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes replaces this game with a new Fishing instance, which starts again from
                // round 0 with new letters.
                ShowNextFragment();
                otherdialog.dismiss();
            }
        });
        TextView nobtn=(TextView) otherdialog.findViewById(R.id.nopopup);
        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No closes the host activity and opens gamemenu with a slide-out transition.
                Intent intent=new Intent(context,gamemenu.class);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                context.startActivity(intent);
                otherdialog.dismiss();
            }
        });
        TextView title=(TextView) otherdialog.findViewById(R.id.textview);
         TextView playagainbtn=(TextView) otherdialog.findViewById(R.id.playagain);
        Typeface scoretext= Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        yesbtn.setTypeface(scoretext);
        nobtn.setTypeface(scoretext);
        title.setTypeface(scoretext);
        playagainbtn.setTypeface(scoretext);
        otherdialog.show();
    }

    public void ShowNextFragment() {
        Fishing fishing = new Fishing();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // The new fragment replaces whatever is in gamecontainer, and the transaction goes on the
        // back stack, so Back reverses this replace.
        fragmentTransaction.replace(R.id.gamecontainer, fishing);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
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
            // The host must implement OnFragmentInteractionListener; otherwise attaching fails
            // with a ClassCastException naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The loop started in onCreateView ends with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(zoomTv);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach mListener is null, and passData uses it without a check, so passData may
        // only run while the fragment is attached.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // view and the TextView passed with it are the same object; AnswerCheckMethod uses one for
        // the text and the other for the rotation.
        switch (view.getId()) {
            case R.id.fish1txt:
                AnswerCheckMethod(fish1txt,view);
                break;
            case R.id.fish2txt:
                AnswerCheckMethod(fish2txt,view);
                break;
            case R.id.fish3txt:
                AnswerCheckMethod(fish3txt,view);
                break;
            case R.id.fish4txt:
                AnswerCheckMethod(fish4txt,view);
                break;
            case R.id.fish5txt:
                AnswerCheckMethod(fish5txt,view);
                break;
            case R.id.fish6txt:
                AnswerCheckMethod(fish6txt,view);
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        /**
         * Receives a plain tag for the host: "fishing" when the view is created and "finished"
         * when the last round of mode 1 ends.
         */
        void onDataPass(String data);
    }

    public void passData(String data){
        mListener.onDataPass(data);
    };
}
