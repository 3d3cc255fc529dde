/*
 * Lets the user choose capital or small letters for either learning or writing, with the mode
 * taken from the "data" extra. Each letter button opens Capitalalphabet or Writinglist with 1 for
 * capital or 2 for small. The shared background player in SplashScreenBranding is reset on entry
 * and then played or stopped according to the saved sound preference, which the sound button also
 * flips. A self-reposting runnable on the handler animates six decorations until onDestroy removes
 * it, and onPause and onResume keep the inherited mPlayer's position.
 */
package com.dorrevio.LearnAlphabets;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

public class Submenu extends BaseClass {
	RelativeLayout mainlayout;
	LinearLayout backbtn;
	/**
	 * Mode from the "data" extra: 1 for learning, 2 for writing. Any other value, including the
	 * default 0, leaves the header blank and makes both letter buttons do nothing.
	 */
	int value = 0;
	ImageView soundbtn;
	TextView txt;
	/**
	 * Playback position of the inherited mPlayer, saved in onPause and used again in onResume.
	 */
	int medialength = 0;
	ImageView doubleh, doubleu, capitalobj2, capitalobj3, smobj2, smobj3, ratebar;
	Handler handler;
	ImageView capitalbtn, smallbtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submenu);
		createAd();
		// Releases the previous screen's background player and gives the shared one a fresh
		// instance before the saved sound state is checked; both branches below act on it.
		if (SplashScreenBranding.mainMediaPlayerBack != null) {
			SplashScreenBranding.mainMediaPlayerBack.release();
		}
		SplashScreenBranding.mainMediaPlayerBack = new MediaPlayer();
		ImageView playbtn = (ImageView) findViewById(R.id.playbtn);
		playbtn.setVisibility(View.INVISIBLE);
		mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);
		doubleh = (ImageView) findViewById(R.id.doubleh);
		doubleu = (ImageView) findViewById(R.id.doubleu);
		capitalobj2 = (ImageView) findViewById(R.id.capitalobj2);
		capitalobj3 = (ImageView) findViewById(R.id.capitalobj3);
		smobj2 = (ImageView) findViewById(R.id.smobj2);
		smobj3 = (ImageView) findViewById(R.id.smobj3);
		backbtn = (LinearLayout) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);
		soundbtn = (ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);

		ratebar = (ImageView) findViewById(R.id.ratebar);
		ratebar.setOnClickListener(this);
		capitalbtn = (ImageView) findViewById(R.id.capitalbtn);
		capitalbtn.setOnClickListener(this);
		smallbtn = (ImageView) findViewById(R.id.smallbtn);
		smallbtn.setOnClickListener(this);

		soundbtn.setVisibility(View.GONE);
		mSaveSoundState = new SaveSoundState(this);
		if (mSaveSoundState.GetSoundBackgroundState()) {
			Log.d("", "Status True: " + mSaveSoundState.GetSoundBackgroundState());
			SplashScreenBranding.playSoundBack("homebg", this);
			soundbtn.setImageResource(R.drawable.ico_music);

		} else {
			Log.d("", "Status False: " + mSaveSoundState.GetSoundBackgroundState());
			soundbtn.setImageResource(R.drawable.ico_mute);
			SplashScreenBranding.mainMediaPlayerBack.stop();
		}

		txt = (TextView) findViewById(R.id.textvw);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			value = extras.getInt("data");
		}
		// Must be set before zoomTv.run below, because the runnable posts itself on this handler.
		handler = new Handler();
		// The first run plays at once and then reschedules itself every 3000 ms until the screen is
		// destroyed. The longest animation below lasts 3000 ms, so each cycle ends before the next
		// starts.
		zoomTv.run();
		Showheader();

		txt.setGravity(Gravity.CENTER_HORIZONTAL);
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
		txt.setTypeface(typeFace);

	}

	// Replays the decoration animation every three seconds
	Runnable zoomTv = new Runnable() {
		@Override
		public void run() {
			setAnimation();
			handler.postDelayed(zoomTv, 3000);
		}
	};

	/**
	 * Gives each of the six decorations a translation and a rotation of equal duration, so each
	 * pair ends together. The four keyframes are spaced evenly, so doubleh's 0, 30, -20, 0 over
	 * 2000 ms reaches 30 at about 667 ms and -20 at about 1333 ms.
	 */
	public void setAnimation() {
		ObjectAnimator.ofFloat(doubleh, "translationY", 0, 30, -20, 0).setDuration(2000).start();
		ObjectAnimator.ofFloat(doubleh, "rotationX", 0, 360).setDuration(2000).start();

		ObjectAnimator.ofFloat(doubleu, "translationY", 0, 20, -20, 0).setDuration(3000).start();
		ObjectAnimator.ofFloat(doubleu, "rotationX", 0, 360).setDuration(3000).start();

		ObjectAnimator.ofFloat(capitalobj2, "translationY", 0, 30, -20, 0).setDuration(2500).start();
		ObjectAnimator.ofFloat(capitalobj2, "rotationX", 0, 360).setDuration(2500).start();

		ObjectAnimator.ofFloat(capitalobj3, "translationX", 0, -30, -20, 0).setDuration(3000).start();
		ObjectAnimator.ofFloat(capitalobj3, "rotationY", 0, 360).setDuration(3000).start();

		ObjectAnimator.ofFloat(smobj2, "translationY", 0, -30, -20, 0).setDuration(2000).start();
		ObjectAnimator.ofFloat(smobj2, "rotationX", 0, 360).setDuration(2000).start();

		ObjectAnimator.ofFloat(smobj3, "translationX", 0, 30, -20, 0).setDuration(2500).start();
		ObjectAnimator.ofFloat(smobj3, "rotationY", 0, 360).setDuration(2500).start();

	}

	/**
	 * Both modes play the same prompt and differ only in the header text; any other value does
	 * neither.
	 */
	public void Showheader() {
		if (value == 1) {
			playSound("selectioncapitalsmall", context);
			txt.setText("Learn Alphabets");
		}
		if (value == 2) {
			playSound("selectioncapitalsmall", context);
			txt.setText("Write Alphabets");
		}
	}

	/**
	 * The position is saved only while the player is playing, so otherwise the last saved value
	 * stays.
	 */
	@Override
	public void onPause() {
		super.onPause();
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
		// Restarts from the saved position only when the player is not already playing; with no
		// earlier pause that position is 0.
		if (!mPlayer.isPlaying()) {
			mPlayer.seekTo(medialength);
			mPlayer.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing zoomTv ends the three-second loop, so no more animations start on this screen's
		// views.
		handler.removeCallbacks(zoomTv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the back key as handled here; other keys go to super, but this
		// method returns false whatever super returns.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intentCallBack(this, Mainmenu.class);
			return true;
		}
		super.onKeyDown(keyCode, event);
		return false;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		// Capital passes 1 and small passes 2; value picks Capitalalphabet for learning or
		// Writinglist for writing.
		case R.id.capitalbtn:
			Log.i("capitalbtn", "captial");
			if (value == 1) {
				intentCallForwardwithdata(this, Capitalalphabet.class, 1);
			}
			if (value == 2) {
				intentCallForwardwithdata(this, Writinglist.class, 1);
			}
			break;
		case R.id.smallbtn:
			if (value == 1) {
				txt.setText("Learn Alphabets");

				intentCallForwardwithdata(this, Capitalalphabet.class, 2);
			}
			if (value == 2) {
				txt.setText("Write Alphabets");
				intentCallForwardwithdata(this, Writinglist.class, 2);
			}
			break;
		case R.id.ratebar:
			popupshown.showSlideLayout(this, "Submenu");
			break;
		case R.id.backbtn:
			intentCallBack(this, Mainmenu.class);
			break;
		// Flips the saved preference and acts on the shared player, stopping it or starting
		// "homebg" on a newly built player.
		case R.id.soundbtn:
			if (mSaveSoundState.GetSoundBackgroundState()) {
				mSaveSoundState.SaveBackgroundImageState(false);
				SplashScreenBranding.mainMediaPlayerBack.stop();
				soundbtn.setImageResource(R.drawable.ico_mute);
			} else {
				mSaveSoundState.SaveBackgroundImageState(true);
				SplashScreenBranding.playSoundBack("homebg", this);
				soundbtn.setImageResource(R.drawable.ico_music);
			}
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// The ad library sees the back press first; super then finishes this activity before the
		// main menu opens.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
		intentCallBack(this, Mainmenu.class);
	}

}
