/*
 * Runs one letter-matching drag-and-drop game screen, where four draggable letter labels must each
 * be dropped onto the target box whose tag holds the same letter. Setinit pairs the views,
 * CallControlertogetListValues asks the Viewmodelmatchalphabets model for a set of rounds, and
 * SetScreenContext fills the labels for the round at currentindex. onTouch starts a drag and
 * records the dragged text; onDrag checks each drop against the target's tag and counts correct
 * drops in nextmove. After four correct drops, NextMove advances to the next round and puts the
 * labels back in their home layouts. The round count and what follows the last round depend on
 * allgames.value: test mode (1) moves on to the Fishing fragment, and practice mode (2) shows a
 * replay dialog.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.model.Alphabetsxml;
import com.dorrevio.LearnAlphabets.model.Viewmodelmatchalphabets;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the touch listener for the four option labels and the drag listener for the four drop
 * targets; onClick is empty.
 */
public class Dragnalign extends Fragment implements View.OnClickListener , View.OnDragListener, View.OnTouchListener {

    /**
     * Keys under which newInstance stores its two strings in the arguments Bundle and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Target layout that received the latest correct drop; onDrag sets it and hands it to
     * NextMove.
     */
    RelativeLayout container;
    TextView alreadyshowtxt;
    TextView currentactivity,headertitle;
    TextView imageoption1txt,imageoption2txt,imageoption3txt,imageoption4txt;
    /**
     * Text of the label being dragged, set on ACTION_DOWN in onTouch and compared with the drop
     * target's tag in onDrag.
     */
    String touchText = "";
    String dragText = "";

    /**
     * rLtry and containertext2, containertext3 and containertext4 are the home layouts of option
     * labels 1 to 4; NextMove puts each label back into its own one.
     */
    RelativeLayout containertext2,containertext3,containertext4,rLtry;
    /**
     * Label touched most recently; onDrag clears its touch listener after a correct drop.
     */
    TextView tv_tempOption;
    TextView tv_tempTarget;
    TextView tv_tempswap;
    /**
     * Model replaced in CallControlertogetListValues; supplies the letters array and the per-round
     * matchAlphabetses entries that SetScreenContext reads.
     */
    Viewmodelmatchalphabets Viewmodelmatchalphabets;
    /**
     * Parallel arrays, so index i pairs option label i with target i in one Alphabetsxml. The
     * pairing is only storage, because a drop is judged by label text against target tag, not by
     * index.
     */
    int[] textviews = {R.id.imageoption1txt,R.id.imageoption2txt,R.id.imageoption3txt,R.id.imageoption4txt};
    int[] RLayoutsMatch = {R.id.RLdropimage2,R.id.RLdropimage3,R.id.RLdropimage4,R.id.RLdropimage5};
    ArrayList<Alphabetsxml> alphabetslist;
    /**
     * Created in onCreateView and used by onDrag to undo the red flash of a wrong drop.
     */
    Handler handler;
    Context context;
    MediaPlayer mPlayer;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public Dragnalign() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Dragnalign.
     */
    public static Dragnalign newInstance(String param1, String param2) {
        Dragnalign fragment = new Dragnalign();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment is built with the plain constructor, as
        // ShowCurrentFragment does, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Context comes from the parent container and is used for fonts, sounds and the end
        // dialog.
        context= container.getContext();
        final View rootview = inflater.inflate(R.layout.fragment_dragnalign,container,false);
        imageoption1txt = (TextView)rootview.findViewById(R.id.imageoption1txt);
        imageoption2txt = (TextView)rootview.findViewById(R.id.imageoption2txt);
        imageoption3txt = (TextView)rootview.findViewById(R.id.imageoption3txt);
        imageoption4txt = (TextView)rootview.findViewById(R.id.imageoption4txt);
        rLtry = (RelativeLayout)rootview.findViewById(R.id.rLtry);
         containertext2= (RelativeLayout)rootview.findViewById(R.id.containertext2);
        containertext3= (RelativeLayout)rootview.findViewById(R.id.containertext3);
        containertext4= (RelativeLayout)rootview.findViewById(R.id.containertext4);
        currentactivity = (TextView)rootview.findViewById(R.id.currentactivity);
        Typeface t=Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        currentactivity.setTypeface(t);
        alreadyshowtxt= (TextView)rootview.findViewById(R.id.alreadyshowtxt);
        alreadyshowtxt.setTypeface(t);
        headertitle =(TextView)rootview.findViewById(R.id.headertitle);
        headertitle.setTypeface(t);
        // Setinit must run after currentactivity and alreadyshowtxt are found, because it ends in
        // SetScreenContext, which writes to both.
        Setinit(rootview,t);
        handler = new Handler();
        // Relies on mListener being set in onAttach, which runs before onCreateView.
        passData("Dragnalign");
        animation();
        BaseClass.playSound("dragheader", context);
        return rootview;

    }
    AnimatorSet set;

    /**
     * Starts 36 animators at once, nine per option label, for 2000 ms. Several pairs drive the
     * same property in opposite directions at the same time, such as rotationY 0→180 and 180→0. It
     * replaces the shared set field and also runs at the start of every NextMove.
     */
    public void animation(){
        set = new AnimatorSet();
        set.playTogether
                (

                        //imageoption1txt
                        ObjectAnimator.ofFloat(imageoption1txt, "rotationX", 0, 360),
                        ObjectAnimator.ofFloat(imageoption1txt,"rotationY",0,180),
                        ObjectAnimator.ofFloat(imageoption1txt,"rotationY",180,0),

                        ObjectAnimator.ofFloat(imageoption1txt,"rotation",0,-90),
                        ObjectAnimator.ofFloat(imageoption1txt, "rotation", -90, 0),

                        ObjectAnimator.ofFloat(imageoption1txt,"translationX",0,90),
                        ObjectAnimator.ofFloat(imageoption1txt,"translationY",0,90),

                        ObjectAnimator.ofFloat(imageoption1txt,"translationX",-90,0),
                        ObjectAnimator.ofFloat(imageoption1txt,"translationY",-90,0),


                        //imageoption2txt
                        ObjectAnimator.ofFloat(imageoption2txt, "rotationX", 0, 360),
                        ObjectAnimator.ofFloat(imageoption2txt,"rotationY",0,180),
                        ObjectAnimator.ofFloat(imageoption2txt,"rotationY",180,0),

                        ObjectAnimator.ofFloat(imageoption2txt,"rotation",0,-90),
                        ObjectAnimator.ofFloat(imageoption2txt, "rotation", -90, 0),

                        ObjectAnimator.ofFloat(imageoption2txt,"translationX",0,90),
                        ObjectAnimator.ofFloat(imageoption2txt,"translationY",0,90),

                        ObjectAnimator.ofFloat(imageoption2txt,"translationX",-90,0),
                        ObjectAnimator.ofFloat(imageoption2txt,"translationY",-90,0),
                        //imageoption3txt
                        ObjectAnimator.ofFloat(imageoption3txt, "rotationX", 0, 360),
                        ObjectAnimator.ofFloat(imageoption3txt,"rotationY",0,180),
                        ObjectAnimator.ofFloat(imageoption3txt,"rotationY",180,0),

                        ObjectAnimator.ofFloat(imageoption3txt,"rotation",0,-90),
                        ObjectAnimator.ofFloat(imageoption3txt, "rotation", -90, 0),

                        ObjectAnimator.ofFloat(imageoption3txt,"translationX",0,90),
                        ObjectAnimator.ofFloat(imageoption3txt,"translationY",0,90),

                        ObjectAnimator.ofFloat(imageoption3txt,"translationX",-90,0),
                        ObjectAnimator.ofFloat(imageoption3txt,"translationY",-90,0),
                        //imageoption4txt

                        ObjectAnimator.ofFloat(imageoption4txt, "rotationX", 0, 360),
                        ObjectAnimator.ofFloat(imageoption4txt,"rotationY",0,180),
                        ObjectAnimator.ofFloat(imageoption4txt,"rotationY",180,0),

                        ObjectAnimator.ofFloat(imageoption4txt,"rotation",0,-90),
                        ObjectAnimator.ofFloat(imageoption4txt, "rotation", -90, 0),

                        ObjectAnimator.ofFloat(imageoption4txt,"translationX",0,90),
                        ObjectAnimator.ofFloat(imageoption4txt,"translationY",0,90),

                        ObjectAnimator.ofFloat(imageoption4txt,"translationX",-90,0),
                        ObjectAnimator.ofFloat(imageoption4txt,"translationY",-90,0)
                );

        set.setDuration(2000).start();
    }

    /**
     * Shakes label 2 with translationX 0, 40, -40, 0 over 2 s. Its end listener calls thirdeffect,
     * which shakes label 3 and then label 4, so the three shakes run one after another.
     */
    public void nexteffect() {
        set = new AnimatorSet();
        set.playTogether(

                ObjectAnimator.ofFloat(imageoption2txt, "translationX", 0, 40, -40, 0)

        );
        set.setDuration(2000).start();
        // Adding the listener after start() still delivers onAnimationEnd, because the animation
        // plays over later frames.
        set.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        thirdeffect();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }

        );
    }

    public void thirdeffect() {
        set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(imageoption3txt, "translationX", 0, 40, -40, 0)
        );
        set.setDuration(2000).start();
        set.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // then shake the fourth option
                        set = new AnimatorSet();
                        set.playTogether(
                                ObjectAnimator.ofFloat(imageoption4txt, "translationX", 0, 40, -40, 0)
                        );
                        set.setDuration(2000).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }

        );
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * For each index 0 to 3, finds the label and its target, tags the label with i, and registers
     * this fragment as the label's touch listener and the target's drag listener; it then loads
     * the round data.
     */
    public void Setinit(View rootview,Typeface t){
        alphabetslist = new ArrayList<>();
        for(int i= 0 ; i<textviews.length;i++){
            Alphabetsxml alphabetsxml = new Alphabetsxml();
            alphabetsxml.textView =(TextView) rootview.findViewById(textviews[i]);
            alphabetsxml.textView.setTypeface(t);
            alphabetsxml.textView.setOnTouchListener(this);
            alphabetsxml.textView.setTag(i);
            alphabetsxml.rlAlpha = (RelativeLayout)rootview.findViewById(RLayoutsMatch[i]);
            alphabetsxml.rlAlpha.setOnDragListener(this);
            alphabetslist.add(alphabetsxml);
        }
        CallControlertogetListValues();
    }
    int currentindex=0;
    /**
     * Mode 1 generates COUNTTEST rounds and hides the round counter, and mode 2 generates
     * COUNTPRACTICE rounds. The last SetScreenContext call fills the screen whichever branch ran,
     * from round currentindex, which is 0 here.
     */
    public void CallControlertogetListValues(){

        Viewmodelmatchalphabets = new Viewmodelmatchalphabets();
         if(allgames.value ==1) {
             Viewmodelmatchalphabets.GenerateRandomforDragnAlign(allgames.COUNTTEST);
             SetScreenContext();
             currentactivity.setVisibility(View.INVISIBLE);
         }
         if(allgames.value ==2) {
             Viewmodelmatchalphabets.GenerateRandomforDragnAlign(allgames.COUNTPRACTICE);
             SetScreenContext();
        }
     SetScreenContext();
 }
    /**
     * Example: with answerlistleft [5,6,7,8] and randomlistright [2,0,3,1], label 0 shows
     * letters[7] and label 1 shows letters[5], while target 0 is tagged letters[5]. Dragging label
     * 1 onto target 0 is therefore correct.
     */
    public void SetScreenContext(){

        // Shows the letter one place before the round's first answer letter, so that first value
        // must be at least 1; a value of 0 would index -1 and throw
        // ArrayIndexOutOfBoundsException.
        alreadyshowtxt.setText(Viewmodelmatchalphabets.letters[(Viewmodelmatchalphabets.matchAlphabetses.get(currentindex).answerlistleft.get(0))-1]);
        for(int i=0;i<textviews.length;i++){
            // Label i shows an answer letter chosen through the shuffled randomlistright, while
            // target i is tagged with answer letter i in order. This gives each label exactly one
            // matching target when the four letters differ.
            alphabetslist.get(i).textView.setText(Viewmodelmatchalphabets.letters[Viewmodelmatchalphabets.matchAlphabetses.get(currentindex).answerlistleft.get((Viewmodelmatchalphabets.matchAlphabetses.get(currentindex).randomlistright.get(i)))]);
            alphabetslist.get(i).rlAlpha.setTag(Viewmodelmatchalphabets.letters[Viewmodelmatchalphabets.matchAlphabetses.get(currentindex).answerlistleft.get(i)]);
        }
        // Round counter is shown 1-based.
        currentactivity.setText(String.valueOf(currentindex+1));
    }
    public void onButtonPressed(Uri uri) {
        // Forwards the uri only while a host listener is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnFragmentInteractionListener; otherwise the cast fails
        // and is rethrown with a message naming the activity.
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the old activity.
        mListener = null;
    }
    /**
     * Playback position saved in onPause; it stays at its last value, 0 at first, if the player
     * was not playing when paused.
     */
    int medialength = 0;
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared BaseClass.mPlayer only when it is playing, and records where it
        // stopped.
        if(BaseClass.mPlayer!=null  && BaseClass.mPlayer.isPlaying()) {
            BaseClass.mPlayer.pause();
            medialength = BaseClass.mPlayer.getCurrentPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared player from medialength; with no saved pause, that is 0, the start of
        // the sound.
        BaseClass.mPlayer.seekTo(medialength);
        BaseClass.mPlayer.start();
    }

    /**
     * Returns true for every event, including ACTION_DRAG_STARTED, so each target keeps receiving
     * the rest of the drag, including the drop.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {

        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                // Do nothing
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                break;

            case DragEvent.ACTION_DRAG_EXITED:

                break;

            case DragEvent.ACTION_DROP:
                // a drop is correct when the dragged letter matches the target's tag
                BaseClass.playSound("dragsound",context);
                // Comparison ignores case, so a dragged "b" dropped on a target tagged "B" counts
                // as correct.
                if(touchText.equalsIgnoreCase(view.getTag().toString())) {

                    // The local state is the label passed to startDrag in onTouch. It must leave
                    // its current parent before addView, since adding a view that already has a
                    // parent throws IllegalStateException.
                    View view1 = (View) event.getLocalState();
                    ViewGroup owner = (ViewGroup) view1.getParent();
                    owner.removeView(view1);
                    container = (RelativeLayout) view;
                    container.addView(view1);
                    final View viewfinal = view1;
                    view1.setVisibility(View.VISIBLE);
                    // The placed label can no longer be dragged; tv_tempOption is normally this
                    // same view.
                    view1.setOnTouchListener(null);
                    // Counts correct drops in this round; with four targets, 4 means every target
                    // is filled.
                    nextmove++;
                    BaseClass.playSound("dragcorrect",context);
                    tv_tempOption.setOnTouchListener(null);

                    // Raises the total score once per finished round, then waits 1000 ms so the
                    // last placement stays visible before NextMove.
                    if (nextmove == 4) {
                        allgames.total_score++;
                        // This local Handler shadows the handler field.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NextMove(container, viewfinal);

                            }
                        }, 1000);
                    }
                }else{
                    BaseClass.playSound("dragwrong",context);
                    final View vi = view;
                    // A wrong drop flashes the target red for one second, then sets it to white
                    // rather than to its previous background.
                    vi.setBackgroundColor(Color.RED);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            vi.setBackgroundColor(Color.WHITE);
                        }
                    }, 1000);

                }
                break;

            // Each target that returned true gets DRAG_ENDED, so this loop runs once per target.
            // It shows all four labels again, undoing the hide from onTouch for a label dropped
            // outside a target or on a wrong one, then falls through to default.
            case DragEvent.ACTION_DRAG_ENDED:

                for(int i=0;i<RLayoutsMatch.length;i++)
                    alphabetslist.get(i).textView.setVisibility(View.VISIBLE);
            default:
                break;
        }
        return true;
    }
    /**
     * Correct drops in the current round; NextMove resets it to 0.
     */
    int nextmove=0;
    /**
     * Plays the intro animation and advances currentindex. If rounds remain, it refills the labels
     * and returns them to their home layouts; once currentindex equals the mode's round count, it
     * ends the game.
     */
    public void NextMove(RelativeLayout container,View view){
        animation();
        nextmove=0;
        currentindex++;

        if(allgames.value ==1) {
            if(currentindex< allgames.COUNTTEST){
                    SetScreenContext();
                    for(int i=0;i<RLayoutsMatch.length;i++) {
                        alphabetslist.get(i).textView.setVisibility(View.VISIBLE);
                        // Clearing each target detaches the labels placed in it, so they have no
                        // parent when they are added back below.
                        alphabetslist.get(i).rlAlpha.removeAllViews();
                    }
                // Home layouts are emptied before the labels go back, so each ends up holding only
                // its own label.
                rLtry.removeAllViews();
                containertext4.removeAllViews();
                containertext3.removeAllViews();
                containertext2.removeAllViews();



                    // Each label returns to its home layout, and its touch listener, removed by
                    // onDrag after the correct drop, is restored.
                    rLtry.addView(imageoption1txt);
                    imageoption1txt.setOnTouchListener(this);

                    containertext2.addView(imageoption2txt);
                    imageoption2txt.setOnTouchListener(this);


                    containertext3.addView(imageoption3txt);
                    imageoption3txt.setOnTouchListener(this);

                    containertext4.addView(imageoption4txt);
                    imageoption4txt.setOnTouchListener(this);

                }


                // Example: with COUNTTEST 5, finishing round 5 makes currentindex 5, and Fishing
                // replaces this screen.
                if (currentindex == allgames.COUNTTEST) {
                    ShowNextFragment();
                }
        }

        if(allgames.value ==2) {
            // Practice mode re-homes the labels in the same way as test mode.
            if(currentindex< allgames.COUNTPRACTICE){
                SetScreenContext();
                for(int i=0;i<RLayoutsMatch.length;i++) {
                    alphabetslist.get(i).textView.setVisibility(View.VISIBLE);
                    alphabetslist.get(i).rlAlpha.removeAllViews();
                }
                rLtry.removeAllViews();
                containertext4.removeAllViews();
                containertext3.removeAllViews();
                containertext2.removeAllViews();



                rLtry.addView(imageoption1txt);
                imageoption1txt.setOnTouchListener(this);

                containertext2.addView(imageoption2txt);
                imageoption2txt.setOnTouchListener(this);


                containertext3.addView(imageoption3txt);
                imageoption3txt.setOnTouchListener(this);

                containertext4.addView(imageoption4txt);
                imageoption4txt.setOnTouchListener(this);            }


            // After the final practice round, the replay dialog appears instead of the next game.
            if (currentindex == allgames.COUNTPRACTICE) {
                showMarksLayout();
            }
        }
    }
    public void showMarksLayout(){
        final Dialog otherdialog = new Dialog(context,R.style.DialogSlideAnim);
        // Not cancelable, so only the yes and no buttons close it.
        otherdialog.setCancelable(false);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.lastpopupforgames);
        TextView yes = (TextView) otherdialog.findViewById(R.id.yespopup);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes replays this game as a new fragment.
                ShowCurrentFragment();
                otherdialog.dismiss();

            }
        });
        TextView no = (TextView) otherdialog.findViewById(R.id.nopopup);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finishes the activity and opens the game menu; the call right after finish
                // sets the slide-out transition.
                Intent intent = new Intent(context, gamemenu.class);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                context.startActivity(intent);
                otherdialog.dismiss();
            }
        });
        // Score and play-again labels only get the font here; their text comes from the layout.
        TextView score = (TextView) otherdialog.findViewById(R.id.textview);
        TextView pagain = (TextView) otherdialog.findViewById(R.id.playagain);

        Typeface t=Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        yes.setTypeface(t);
        no.setTypeface(t);
        score.setTypeface(t);
        pagain.setTypeface(t);
        otherdialog.show();
    }
    /**
     * Plain constructor, so onCreate finds no arguments; the new instance starts from round 0 with
     * a fresh model. addToBackStack lets Back return to the previous screen.
     */
    public void ShowCurrentFragment(){
        Dragnalign dragnalign = new Dragnalign();
        FragmentTransaction fr = getFragmentManager().beginTransaction();
        fr.replace(R.id.gamecontainer,dragnalign);
        fr.addToBackStack(null);
        fr.commit();
    }
  public void ShowNextFragment(){
        // Fishing replaces this game in the same container and is added to the back stack.
        Fishing fishing = new Fishing();
        FragmentTransaction fr = getFragmentManager().beginTransaction();
        fr.replace(R.id.gamecontainer,fishing);
        fr.addToBackStack(null);
        fr.commit();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //setup drag
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // Passing v as local state lets onDrag move this exact view into the target.
            v.startDrag(data, shadowBuilder, v, 0);
            // Records the label's index, set in Setinit.
            tag = v.getTag().toString();
            tv_tempOption =(TextView) v;


            touchText = tv_tempOption.getText().toString();

            Log.i("","onTouch touchText:"+touchText);

            //hide the dragged view
            v.setVisibility(View.INVISIBLE);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //make view visible again on release
            v.setVisibility(View.VISIBLE);
            return true;
        } else {
            // Returning false for other actions, such as moves, leaves them unconsumed.
            return false;
        }
    }String tag="";

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Host callback forwarded by onButtonPressed.
         */
        public void onFragmentInteraction(Uri uri);
        /**
         * Receives the screen's name; passData sends "Dragnalign" when the view is created.
         */
        public void onDataPass(String data);

    }
    /**
     * Calls the host directly, with no null check, so it is only valid while attached.
     */
    public void passData(String data){
        mListener.onDataPass(data);

    }

}
