/*
 * Plays the alphabet song as soon as the screen is created while the letter images animate, and
 * lets the play button pause and resume that song. The inherited player mPlayer is shared by the
 * click handler and the lifecycle methods. The paused flag records only the user's choice, and
 * medialength records where onPause stopped playback. onResume uses both to restart the song at
 * the saved point, unless the user had paused it. The back button and the device back key both go
 * to Mainmenu.
 */
package com.dorrevio.LearnAlphabets;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plays the alphabet song while the letters pulse.
 */
public class JingleSong extends BaseClass {
	ImageView playbtn;
	LinearLayout backbtn;
	TextView txt;
	/**
	 * Playback position in milliseconds, saved only when onPause finds the song playing. It stays
	 * 0 until then, so a song that had already ended restarts from the start on return.
	 */
	int medialength = 0;
	/**
	 * True only after a tap on playbtn paused the song. It stays false for pauses caused by
	 * leaving the screen, so onResume can tell the two apart.
	 */
	boolean paused = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jingle_song);
		createAd();
		// This screen has no sound toggle or slide menu, so the shared ones are hidden.
		findViewById(R.id.soundbtn).setVisibility(View.GONE);
		findViewById(R.id.ratebar).setVisibility(View.GONE);
		playbtn = (ImageView) findViewById(R.id.playbtn);
		playbtn.setOnClickListener(this);
		// The song starts straight away, so the button first offers the pause action.
		playbtn.setImageResource(R.drawable.ico_pause);
		backbtn = (LinearLayout) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);

		txt = (TextView) findViewById(R.id.textvw);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
		txt.setTypeface(typeface);
		txt.setText("Alphabet Song");
		txt.setGravity(Gravity.CENTER_HORIZONTAL);

		// Starts the clip that onClick, onPause and onResume later control through mPlayer.
		playSound("jinglesong", this);
		AnimateAlphabets.animateAlphabets((ImageView) findViewById(R.id.alphabets),
				(ImageView) findViewById(R.id.alphabetsA), (ImageView) findViewById(R.id.alphabetsB),
				(ImageView) findViewById(R.id.alphabetsC), (ImageView) findViewById(R.id.alphabetsD),
				(ImageView) findViewById(R.id.alphabetsE), (ImageView) findViewById(R.id.alphabetsF),
				(ImageView) findViewById(R.id.alphabetsG), (ImageView) findViewById(R.id.alphabetsH),
				(ImageView) findViewById(R.id.alphabetsI), (ImageView) findViewById(R.id.alphabetsJ),
				(ImageView) findViewById(R.id.alphabetsK), (ImageView) findViewById(R.id.alphabetsL),
				(ImageView) findViewById(R.id.alphabetsM), (ImageView) findViewById(R.id.alphabetsN),
				(ImageView) findViewById(R.id.alphabetsO), (ImageView) findViewById(R.id.alphabetsP),
				(ImageView) findViewById(R.id.alphabetsQ), (ImageView) findViewById(R.id.alphabetsR),
				(ImageView) findViewById(R.id.alphabetsS), (ImageView) findViewById(R.id.alphabetsT),
				(ImageView) findViewById(R.id.alphabetsU), (ImageView) findViewById(R.id.alphabetsV),
				(ImageView) findViewById(R.id.alphabetsX), (ImageView) findViewById(R.id.alphabetsY),
				(ImageView) findViewById(R.id.alphabetsZ));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.playbtn:
			// Pauses and resumes the song in place, showing the action the next tap takes.
			if (paused) {
				mPlayer.start();
				playbtn.setImageResource(R.drawable.ico_pause);
			} else {
				mPlayer.pause();
				playbtn.setImageResource(R.drawable.ico_play);
			}
			// Flipped after acting on it, so each tap does the opposite of the one before: pause,
			// resume, pause.
			paused = !paused;
			break;
		case R.id.backbtn:
			intentCallBack(JingleSong.this, Mainmenu.class);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed, so the default finish-on-back never runs and Mainmenu opens
		// instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intentCallBack(this, Mainmenu.class);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
			// The position is read after pausing, so it matches the frame where playback stopped.
			medialength = mPlayer.getCurrentPosition();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A song the user paused stays paused on return.
		if (!paused && !mPlayer.isPlaying()) {
			// Example: the screen left at 42 000 ms while playing, so the song resumes at 42 000
			// ms. If the song had ended before any pause, it seeks to the last saved value, or to
			// 0.
			mPlayer.seekTo(medialength);
			mPlayer.start();
		}
	}
}
