/*
 * Runs an alphabet matching game in which the player drags letters from one column onto drop
 * areas, and chains rounds until a round count from allgames is reached. onCreateView finds the
 * views, and SettagofImage builds the shared Alphabetlist of drop areas and draggable letters.
 * GenerateData fills a Viewmodelmatchalphabets, and SetScreenContent draws each round from it.
 * onTouch starts a drag and stores the dragged TextView and its text in fields that onDrag reads
 * on a drop, so every drop depends on the most recent touch. After two correct drops, onDrag
 * schedules NextMove, which either resets the board or leaves the game: test mode (allgames.value
 * 1) moves on to Popballongs, and practice mode (2) offers a replay dialog.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.model.Alphabetsxml;
import com.dorrevio.LearnAlphabets.model.Viewmodelmatchalphabets;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Matchalphabets.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class Matchalphabets extends Fragment implements View.OnTouchListener, View.OnClickListener,View.OnDragListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds one entry per index 0..3, pairing the drop layout, the draggable letter and the left
     * letter found through the same index of the three id arrays below. SettagofImage builds it
     * once, and every round reuses it.
     */
    ArrayList<Alphabetsxml> Alphabetlist;
    private RelativeLayout relativelayout_tempOption;
    private RelativeLayout relativelayout_tempTarget;
    private RelativeLayout relativelayout_tempswap;
    TextView tv_tempOption;
    TextView tv_tempTarget;
    TextView tv_tempswap;
    Context context;
    /**
     * Holds a shuffled copy of the model's letters for the current round; SetScreenContent reads
     * four consecutive entries from a random offset.
     */
    public List<String> matchLetters;
    final Handler handler = new Handler();
    View viewtemp;
    /**
     * These are parallel id arrays: index i of each names the views grouped into Alphabetlist
     * entry i, so all three must keep four entries in matching order.
     */
    int[] Rlayoutmatch={R.id.RLrightimage1,R.id.RLrightimage2,R.id.RLrightimage3,R.id.RLrightimage4};
    int[] righttext={R.id.rightimage1txt,R.id.rightimage2txt,R.id.rightimage3txt,R.id.rightimage4txt};
    int []lefttext={R.id.leftimage1txt,R.id.leftimage2txt,R.id.leftimage3txt,R.id.leftimage4txt};
    Viewmodelmatchalphabets Viewmodelmatchalphabets;
    /**
     * Zero-based round number; NextMove increments it and compares it with the round count, and
     * the counter view shows it plus one.
     */
    int currentindex = 0;
    TextView right1txt;
    TextView right2txt;
    TextView right3txt;
    TextView right4txt;
    TextView left1txt;
    TextView left2txt;
    TextView left3txt;
    TextView left4txt;
    TextView headertitle;


    String tag = "";
    /**
     * Counts correct drops in the current round; SetScreenContent resets it, and reaching 2 ends
     * the round.
     */
    int gonextcheck = 0;
    int starstoshow = 0;
    String touchText = "";
    String dragText = "";
    /**
     * Playback position in milliseconds, saved by onPause and restored by onResume; it stays 0 if
     * nothing was playing at the first pause.
     */
    int medialength=0;
    int  timermilisecond=5000;
    Handler handler1;
    private String mParam1;
    private String mParam2;
    TextView currentactivity;
    private OnFragmentInteractionListener mListener;

    public Matchalphabets() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment matchalphabets.
     */
    public static Matchalphabets newInstance(String param1, String param2) {
        // The arguments travel in a Bundle so they are kept when the system recreates the
        // fragment; onCreate reads them back.
        Matchalphabets fragment = new Matchalphabets();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,Bundle savedInstanceState) {
        // Takes the context from the container, so the fragment must be inflated into a non-null
        // container.
        context = container.getContext();
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_matchalphabets, container, false);
        right1txt=(TextView)v.findViewById(R.id.rightimage1txt);
        right2txt=(TextView)v.findViewById(R.id.rightimage2txt);
        right3txt=(TextView)v.findViewById(R.id.rightimage3txt);
        right4txt=(TextView)v.findViewById(R.id.rightimage4txt);


        left1txt=(TextView)v.findViewById(R.id.leftimage1txt);
        left2txt=(TextView)v.findViewById(R.id.leftimage2txt);
        left3txt=(TextView)v.findViewById(R.id.leftimage3txt);
        left4txt=(TextView)v.findViewById(R.id.leftimage4txt);
        headertitle=(TextView)v.findViewById(R.id.headertitle);
        currentactivity = (TextView)v.findViewById(R.id.currentactivity);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        currentactivity.setTypeface(font);
        right1txt.setTypeface(font);
        right2txt.setTypeface(font);
        right3txt.setTypeface(font);
        right4txt.setTypeface(font);

        left1txt.setTypeface(font);
        left2txt.setTypeface(font);
        left3txt.setTypeface(font);
        left4txt.setTypeface(font);
        headertitle.setTypeface(font);
        // Must run after currentactivity is found, because it calls GenerateData, whose
        // SetScreenContent writes the round number into that view. It also builds Alphabetlist,
        // which the GenerateData calls below need.
        SettagofImage(v);
        viewtemp=v;
        handler1 = new Handler();
        // Runs the first zoom at once; the runnable then reposts itself on handler.
        zoomTv.run();
        // onAttach sets mListener before onCreateView runs, so the hosting activity is reachable
        // here.
        passData("Matchalphabets");
        // Value 1 is test mode, where the round counter is hidden; value 2 is practice mode, where
        // the counter stays visible.
        if(allgames.value==1)
        {
            GenerateData(1);
            currentactivity.setVisibility(View.INVISIBLE);
        }
        if(allgames.value==2)
        {
            GenerateData(2);
        }
        BaseClass.playSound("matchalphabet", context);
        return v;
    }
    @Override
    public void onPause() {
        super.onPause();
        // A position is saved only when something is playing, so a stopped player leaves the
        // earlier medialength in place.
        if(BaseClass.mPlayer!=null) {
            if (BaseClass.mPlayer.isPlaying()) {
                //Pause playing and remember the position
                BaseClass.mPlayer.pause();
                medialength = BaseClass.mPlayer.getCurrentPosition();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes from the position saved by onPause, or from 0 on the first resume.
        BaseClass.mPlayer.seekTo(medialength);
        BaseClass.mPlayer.start();
    }
    /**
     * Reposts itself every 8000 ms until onDestroyView. Each zoom shrinks for 3000 ms and grows
     * back for 3000 ms, so letters rest at full size for about 2000 ms.
     */
    Runnable zoomTv = new Runnable() {
        public void run() {
            zoom(right1txt);zoom(right2txt);zoom(right3txt);zoom(right4txt);
            handler.postDelayed(this, 8000 );
        }
    };
    /**
     * Shrinks the letter to 90% in both axes over 3000 ms. The end listener then starts a second
     * 3000 ms set back to full size, so one call lasts 6000 ms.
     */
    public void zoom(final TextView target)
    {
        AnimatorSet growShrink = new AnimatorSet();
        growShrink.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX",  1f, .9f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, .9f)
        );
        growShrink.setDuration(3000).start();
        growShrink.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatorSet growShrink = new AnimatorSet();
                growShrink.playTogether(
                        ObjectAnimator.ofFloat(target, "scaleX",  .9f, 1f),
                        ObjectAnimator.ofFloat(target, "scaleY", .9f, 1f)
                );
                growShrink.setDuration(3000).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Builds Alphabetlist from the three id arrays and tags each view with its index.
     * SetScreenContent later overwrites the index tags on the drop layouts with letter strings,
     * which onDrag compares against.
     */
    public void SettagofImage(View v){
        Alphabetlist = new ArrayList<Alphabetsxml>();
        for(int i=0;i<Rlayoutmatch.length;i++){
            Alphabetsxml item=new Alphabetsxml();
            item.rlAlpha=(RelativeLayout)v.findViewById(Rlayoutmatch[i]);
            item.rlAlpha.setTag(i);
            item.rlAlpha.setOnDragListener(this);
            item.textView =(TextView)v.findViewById(righttext[i]);
            // Only the right-column letters get a touch listener, so only they can be dragged; the
            // layouts get drag listeners so they receive drops.
            item.textView.setOnTouchListener(this);
            item.textView.setTag(i);
            item.textViewleft=(TextView)v.findViewById(lefttext[i]);
            Alphabetlist.add(item);
        }
        if(allgames.value==1)
        {
            GenerateData(1);
        }
        if(allgames.value==2)
        {
            GenerateData(2);
        }

    }
    // Generate Alphabets Matching Game Data
    public void GenerateData(int value)
    {
        // A fresh model is built on each call, so letters from an earlier generation are
        // discarded.
        Viewmodelmatchalphabets= new Viewmodelmatchalphabets();
        Log.i("value is ","value"+value);
        switch (value)
        {
            case 1:Viewmodelmatchalphabets.GenerateRandomforMatchAlphabets(allgames.COUNTTEST);
                break;
            case 2:
                Viewmodelmatchalphabets.GenerateRandomforMatchAlphabets(allgames.COUNTPRACTICE);
                break;
        }
        SetScreenContent();
    }

    public void SetScreenContent()
    {
        matchLetters = new ArrayList<String>();
        gonextcheck=0;
        Random rand = new Random();
        // The position falls in 0..19, and the code reads up to position+3, so the model must
        // supply at least 23 letters. For example, position 19 reads indexes 19 through 22.
        int position = 0 + rand.nextInt(20);
        for(int i=0;i<Viewmodelmatchalphabets.letters.length;i++)
        {
            matchLetters.add(Viewmodelmatchalphabets.letters[i]);
        }
        Collections.shuffle(matchLetters);
        // the draggable column shows the same four letters in reverse order
        for(int i=0;i<4;i++){
            // For example, with position 5 the draggable letters 0..3 show matchLetters entries 8,
            // 7, 6 and 5.
            Alphabetlist.get(0).textView.setText(matchLetters.get(position+3));
            Alphabetlist.get(1).textView.setText(matchLetters.get(position+2));
            Alphabetlist.get(2).textView.setText(matchLetters.get(position+1));
            Alphabetlist.get(3).textView.setText(matchLetters.get(position+0));
        }
        for (int x=0;x<4; x++) {
            Alphabetlist.get(x).textViewleft.setText(matchLetters.get(position+x));
            // Each layout x is tagged with the same letter that left view x shows; with position
            // 5, layout 0 gets entry 5. A drop counts as correct when the dragged letter equals
            // this tag, ignoring case.
            Alphabetlist.get(x).rlAlpha.setTag(matchLetters.get(position + x));
        }
        currentactivity.setText(String.valueOf(currentindex+1));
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
            // If the cast fails, the exception is rethrown with the activity's name so the cause
            // is clear.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the zoom loop; otherwise handler would keep reposting zoomTv against views that
        // are gone.
        handler.removeCallbacks(zoomTv);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    @Override
    public void onClick(View v) {
    }
    /**
     * Registered only on the drop layouts. Returning true for every event, including
     * ACTION_DRAG_STARTED, tells Android this view wants the rest of the drag, which it needs in
     * order to receive ACTION_DROP.
     */
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // do nothing
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                // do nothing
                break;
            case DragEvent.ACTION_DROP:

                // tv_tempOption is the letter stored by the last ACTION_DOWN in onTouch, and the
                // tag is the letter set by SetScreenContent.
                if(v.getTag().toString().equalsIgnoreCase(tv_tempOption.getText().toString())) {
                    relativelayout_tempTarget= (RelativeLayout)v;
                    tv_tempTarget= (TextView)relativelayout_tempTarget.getChildAt(0);
                    dragText= ((TextView)relativelayout_tempTarget.getChildAt(0)).getText().toString();
                    tv_tempswap= tv_tempTarget;
                    // Swaps the texts: the target's first child takes the dragged letter, and the
                    // dragged view takes the child's previous text.
                    tv_tempswap.setText(touchText);
                    tv_tempOption.setText(dragText);
                    BaseClass.playSound("dragsound",context);
                    gonextcheck++;
                    BaseClass.playSound("matchalphebetcorrect",context);
                    // Removing these listeners locks the matched pair so it can't be dragged or
                    // dropped on again this round; NextMove attaches them again.
                    tv_tempOption.setOnTouchListener(null);
                    tv_tempswap.setOnTouchListener(null);

                    tv_tempOption.setBackgroundResource(R.drawable.green_match);
                    tv_tempswap.setBackgroundResource(R.drawable.green_match);
                    v.setOnDragListener(null);
                }
                else {
                    starstoshow++;
                    BaseClass.playSound("matchalphabetwrong",context);
                    // A wrong drop only marks the dragged letter red and keeps its listeners, so
                    // the player can try again.
                    tv_tempOption.setBackgroundResource(R.drawable.red_match);
                }
                // Checked after every drop. The 1000 ms delay lets the green marks and sounds show
                // before the board changes.
                if(gonextcheck==2)
                {
                    // Adds one point per completed round.
                    allgames.total_score++;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NextMove();
                        }
                    }, 1000);
                }
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // Runs in each layout still listening and makes all four letters visible, so the
                // letter hidden by onTouch reappears whether or not the drop matched.
                for(int i=0;i<Rlayoutmatch.length;i++){
                    Alphabetlist.get(i).textView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return true;
    }
    /**
     * Places five stars of size dp15: star i sits at left rpad*i, and even i also sits rpad lower,
     * which gives a zigzag. The alpha keyframes 1, 0, 0 over 1200 ms fade each star out in the
     * first 600 ms, and it then stays invisible.
     */
    public void ProduceStarsOnScreen(Context context, RelativeLayout layout){
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.shining_star);
            int rpad = (int) getResources().getDimension(R.dimen.dp15);
            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(rpad,rpad);
            if (i%2==0) lparams.topMargin=rpad;
            lparams.leftMargin=rpad*i;
            layout.addView(star, lparams);
            ObjectAnimator shineStar = ObjectAnimator.ofFloat(star, "alpha", 1f,0f,0f);
            shineStar.setDuration(1200).start();
        }
    }
    public void NextMove()
    {
        // For example, with a round count of 3, rounds 0, 1 and 2 play, and finishing round 2
        // makes currentindex 3, which ends the game.
        currentindex++;
        if(allgames.value==1) {
            if (currentindex < allgames.COUNTTEST) {
                for (int i = 0; i < Rlayoutmatch.length; i++) {
                    Alphabetlist.get(i).textView.setBackgroundResource(R.drawable.sqr);
                    Alphabetlist.get(i).rlAlpha.setOnDragListener(this);
                    Alphabetlist.get(i).textView.setOnTouchListener(this);
                }
                SetScreenContent();
            }
            // The check follows the branch above and the two conditions exclude each other, so
            // each call either resets the board or leaves the game, never both.
            if (currentindex == allgames.COUNTTEST) {
                ShowNextFragment();
            }
        }
        if(allgames.value==2) {
            if (currentindex < allgames.COUNTPRACTICE) {
                for (int i = 0; i < Rlayoutmatch.length; i++) {
                    Alphabetlist.get(i).textView.setBackgroundResource(R.drawable.sqr);
                    Alphabetlist.get(i).rlAlpha.setOnDragListener(this);
                    Alphabetlist.get(i).textView.setOnTouchListener(this);
                }
                SetScreenContent();
            }
            if (currentindex == allgames.COUNTPRACTICE) {
                showMarksLayout();
            }
        }


    }
    /**
     * The dialog can't be cancelled, so the player must choose: yes starts a new game, and no
     * returns to the menu.
     */
    public void showMarksLayout()
    {

        final Dialog otherdialog = new Dialog(context, R.style.DialogSlideAnim);
        otherdialog.setCancelable(false);
        otherdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otherdialog.setContentView(R.layout.lastpopupforgames);
        final TextView yespopup=(TextView)otherdialog.findViewById(R.id.yespopup);

        yespopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowCurrentFragment();
                otherdialog.dismiss();
            }
        });

        final TextView nopopup=(TextView)otherdialog.findViewById(R.id.nopopup);
        nopopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity after starting gamemenu means back does not return to
                // this finished game.
                Intent intent=new Intent(context,gamemenu.class);
                context.startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                getActivity().finish();
                otherdialog.dismiss();
            }
        });
        TextView textView=(TextView)otherdialog.findViewById(R.id.textview);
        TextView playagain=(TextView)otherdialog.findViewById(R.id.playagain);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/dkcrayoncrumble.ttf");
        yespopup.setTypeface(font);
        nopopup.setTypeface(font);
        textView.setTypeface(font);
        playagain.setTypeface(font);

        otherdialog.show();
    }
    public void ShowCurrentFragment()
    {
        // A new instance restarts from round 0 with empty counters. addToBackStack lets back
        // return to the replaced fragment.
        Matchalphabets fragment = new Matchalphabets();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.gamecontainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
    public void ShowNextFragment()
    {
        // Test mode continues with Popballongs in the same container.
        Popballongs fragment = new Popballongs();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.gamecontainer, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
    public boolean onTouch(View v, MotionEvent event) {
        // Starts the drag with the touched view as its local state, and stores that view and its
        // text for onDrag. It then hides the original so only the shadow shows while dragging.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(data, shadowBuilder, v, 0);
            tag = v.getTag().toString();
            tv_tempOption = (TextView)v;
            touchText=tv_tempOption.getText().toString();
            Log.i("", "onTouch touchText:"+touchText);
            v.setVisibility(View.INVISIBLE);
            relativelayout_tempOption=(RelativeLayout)v.getParent();
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP){
            v.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
        void onDataPass(String data);
    }
    /**
     * Works only while mListener is set, that is, between onAttach and onDetach.
     */
    public void passData(String data)
    {
        mListener.onDataPass(data);
    }
}
