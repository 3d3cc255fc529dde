/*
 * Runs the app's home screen: the menu icons and tap areas share one click handler that opens the
 * learning, writing, games, jingle and info screens, toggles background music, or shares, rates
 * and links out. On creation it restores the saved background-music state, plays a welcome clip
 * followed by a menu clip, and starts a repeating shake over four icons. The shake is a chain in
 * which objectAnimation moves learnobj and each animation's end starts the next icon's, while
 * zoomTv restarts the chain every 2500 ms through handler. onPause and onResume share medialength
 * to pause and resume the clip in mPlayer, and onDestroy stops the restarts.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class Mainmenu extends BaseClass {
	ImageView learn, write, games, jinglesong,soundbtn;
	LinearLayout sharetap, ratetap, moretap, infotap;
	/**
	 * Playback position in milliseconds, saved by onPause and used by onResume; it stays 0 until a
	 * pause catches the clip playing.
	 */
	int medialength = 0;
	/**
	 * Images shaken in turn by the animation chain, learnobj first and gingleobj last.
	 */
	ImageView learnobj, writeobj, gameobj, gingleobj;
	/**
	 * Created in onCreate before zoomTv first runs, because run() posts through it; onDestroy
	 * removes zoomTv from it.
	 */
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainmenu);
		createAd();
		learnobj = (ImageView) findViewById(R.id.learnobj);
		writeobj = (ImageView) findViewById(R.id.writeobj);
		gameobj = (ImageView) findViewById(R.id.gameobj);
		gingleobj = (ImageView) findViewById(R.id.gingleobj);
		soundbtn = (ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);
		jinglesong = (ImageView) findViewById(R.id.jinglesong);
		jinglesong.setOnClickListener(this);
		learn = (ImageView) findViewById(R.id.learn);
		learn.setOnClickListener(this);
		write = (ImageView) findViewById(R.id.write);
		write.setOnClickListener(this);
		games = (ImageView) findViewById(R.id.games);
		games.setOnClickListener(this);
		infotap = (LinearLayout) findViewById(R.id.infotap);
		infotap.setOnClickListener(this);
		ratetap = (LinearLayout) findViewById(R.id.ratetap);
		ratetap.setOnClickListener(this);
		sharetap = (LinearLayout) findViewById(R.id.sharetap);
		sharetap.setOnClickListener(this);
		moretap = (LinearLayout) findViewById(R.id.moretap);
		moretap.setOnClickListener(this);

		//check saved background sound state
		mSaveSoundState = new SaveSoundState(this);
		Log.d("Main Menu", "Status: "+mSaveSoundState.GetSoundBackgroundState());
		// The saved flag decides both whether the background track starts and which icon the sound
		// button shows, so the button matches the stored state on entry.
		if(mSaveSoundState.GetSoundBackgroundState()) {
			SplashScreenBranding.playSoundBack("homebg", this);
			soundbtn.setBackgroundResource(R.drawable.ico_music);
		}else {
			soundbtn.setBackgroundResource(R.drawable.ico_mute);
		}



		BaseClass.playSound("welcome", this);
		// The completion listener is attached to mPlayer right after the welcome call, so when
		// that clip finishes the menu prompt plays next.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				BaseClass.playSound("menu", context);
			}
		});

		handler = new Handler();
		// Starts the icon animation at once; zoomTv then reposts itself every 2500 ms until the menu
		// is destroyed.
		zoomTv.run();

	}

	Runnable zoomTv = new Runnable() {
		// restarts the menu icon animation chain periodically
		@Override
		public void run() {
			objectAnimation();
			// One full chain takes 4 × 2200 = 8800 ms, but a new one starts every 2500 ms, so
			// chains overlap: the chain begun at 0 ms shakes writeobj from 2200 ms while the one
			// begun at 2500 ms shakes learnobj until 4700 ms.
			handler.postDelayed(zoomTv, 2500);
		}
	};

	public void objectAnimation() {

		AnimatorSet set = new AnimatorSet();
		// Keyframes 0, 25, -25, 0 shift the icon 25 px right, then 25 px left of its origin, then
		// back to rest, spread over the 2200 ms duration.
		ObjectAnimator imageMoveObj = ObjectAnimator.ofFloat(learnobj,	"translationX", new float[] { 0, 25, -25, 0 });

		set.playTogether(imageMoveObj);
		set.setDuration(2200).start();
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// The next icon starts only when this one ends, so the icons shake one after
				// another rather than together.
				playSecondAnimation();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});

	}
	
	public void playSecondAnimation(){

		AnimatorSet set = new AnimatorSet();
		ObjectAnimator imageMoveObj = ObjectAnimator.ofFloat(writeobj,	"translationX", new float[] { 0, 25, -25, 0 });

		set.playTogether(imageMoveObj);
		set.setDuration(2200).start();
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				playThirdAnimation();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}
	
	public void playThirdAnimation(){

		AnimatorSet set = new AnimatorSet();
		ObjectAnimator imageMoveObj = ObjectAnimator.ofFloat(gameobj,	"translationX", new float[] { 0, 25, -25, 0 });

		set.playTogether(imageMoveObj);
		set.setDuration(2200).start();
		set.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				playfourthAnimation();
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
	}
	
	public void playfourthAnimation(){

		AnimatorSet set = new AnimatorSet();
		ObjectAnimator imageMoveObj = ObjectAnimator.ofFloat(gingleobj,	"translationX", new float[] { 0, 25, -25, 0 });

		set.playTogether(imageMoveObj);
		// Last link in the chain: no listener is added, so the chain stops here until zoomTv
		// starts a new one.
		set.setDuration(2200).start();	
		
	}
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.learn:
			Intent intent = new Intent(Mainmenu.this, Capitalalphadetails.class);
			// finish() closes the menu after launching, so going back from the next screen does
			// not return here; the write case does the same.
			intent.putExtra("data", 0);
			intent.putExtra("data1", 1);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;
			
		case R.id.soundbtn:
			// Toggles on the stored flag rather than the isEnableSound field: when on, it stops
			// the shared background player, saves false and shows the mute icon; when off, it
			// restarts the homebg track, saves true and shows the music icon.
			if(mSaveSoundState.GetSoundBackgroundState()) {
				isEnableSound=false;
				SplashScreenBranding.mainMediaPlayerBack.stop();
				mSaveSoundState.SaveBackgroundImageState(isEnableSound);
				soundbtn.setBackgroundResource(R.drawable.ico_mute);
			}else {
				isEnableSound=true;
				SplashScreenBranding.playSoundBack("homebg", this);
				mSaveSoundState.SaveBackgroundImageState(isEnableSound);
				soundbtn.setBackgroundResource(R.drawable.ico_music);
			}

			break;

		case R.id.write:
			Intent in = new Intent(Mainmenu.this, Writingpractice.class);
			in.putExtra("data", 0);
			in.putExtra("data1", 1);
			// Same extras as the learn case, plus forPractice set to 1.
			in.putExtra("forPractice", 1);
			startActivity(in);
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.games:
			playSound("testpractice", this);
			// Plays a prompt, then shows a dialog for choosing between the two game screens.
			popUpforOption(this);
			break;
		case R.id.jinglesong:
			intentCallForward(Mainmenu.this, JingleSong.class);
			break;

		case R.id.sharetap:
			shareclick(this);
			break;

		case R.id.ratetap:
			rateclick();
			break;

		case R.id.moretap:
			moreappclick(this);
			break;

		case R.id.infotap:
			// Unlike learn and write, the menu is not finished here, so back returns to it.
			startActivity(new Intent(Mainmenu.this, InfoScreen.class));
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;
		}
	}

	/**
	 * Builds a cancelable, untitled dialog with its texts in myFont; each choice dismisses the
	 * dialog first, then opens allgames with 1 or gamemenu with 2 through
	 * intentCallForwardwithdata.
	 */
	public void popUpforOption(final Context mcontext) {
		final Dialog optionsdialog = new Dialog(context, R.style.DialogSlideAnimforslide);
		optionsdialog.setCancelable(true);
		optionsdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		optionsdialog.setContentView(R.layout.optionsforkhaily);

		TextView tvtitle = (TextView) optionsdialog.findViewById(R.id.tvtitle);
		tvtitle.setTypeface(myFont);

		TextView tvtest = (TextView) optionsdialog.findViewById(R.id.tvtest);
		tvtest.setTypeface(myFont);
		tvtest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionsdialog.dismiss();
				intentCallForwardwithdata(mcontext, allgames.class, 1);
			}
		});

		TextView tvpractice = (TextView) optionsdialog.findViewById(R.id.tvpractice);
		tvpractice.setTypeface(myFont);
		tvpractice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionsdialog.dismiss();
				intentCallForwardwithdata(mcontext, gamemenu.class, 2);
			}
		});

		optionsdialog.show();
	}
	
	public void shareclick(Context context) {
		
		// Sends the store link as plain text with a subject through the system chooser, so the
		// user picks the receiving app.
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain"); 
		
		String sAux = "https://play.google.com/store/apps/details?id=com.example.alphabetapp";
		
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "English Alphabets");
		
		sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
		
		startActivity(Intent.createChooser(sendIntent, "share"));
    }

    public void moreappclick(Context context) {

        Uri uri = Uri.parse("http://apps.example/");
        // Opens the web address in whichever app handles ACTION_VIEW for it.
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    @Override
	public void onPause() {
		super.onPause();

		// Only a playing clip is paused, and only then is its position stored; a pause at 1800 ms
		// stores 1800.
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
				medialength = mPlayer.getCurrentPosition();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts mPlayer at medialength whenever it is not playing, so a clip paused at 1800 ms
		// resumes there, while a clip that had already finished restarts from the last stored
		// position, or from 0 if none was stored.
		if (!mPlayer.isPlaying()) {
			mPlayer.seekTo(medialength);
			mPlayer.start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the pending zoomTv stops the 2500 ms reposting; without it the handler would
		// keep animating views of a destroyed screen.
		handler.removeCallbacks(zoomTv);
		Runtime.getRuntime().gc();
	}

}
