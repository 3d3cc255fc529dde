/*
 * Shows a grid of letter tiles for writing practice, capital or small according to the "data"
 * extra. capitalorsmall picks a name prefix, and GetImageNameInArray builds one Capital per letter
 * from it and binds the grid through a slide-in animation wrapper. Tapping a tile opens
 * Writingpractice with the tile position and case flag and finishes this screen. Background music
 * "writebg" follows the saved sound preference, and back returns to Submenu in writing mode.
 */
package com.dorrevio.LearnAlphabets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrevio.LearnAlphabets.adapter.Writeadapter;
import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.dorrevio.LearnAlphabets.model.Capital;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class Writinglist extends BaseClass {
	RelativeLayout mainlayout;
	LinearLayout backbtn;
	int value1;
	ImageView soundbtn;
	TextView txt;
	Context context;
	ArrayList<Capital> capitallist;
	Writeadapter capitalalphabetsadapter;
	int medialength = 0;
	GridView gridcapital;
	ImageView ratebar;
	/**
	 * The loop in GetImageNameInArray runs from 1 up to one less than this, giving 26 names with
	 * suffixes 1 to 26.
	 */
	int arraylength = 27;
	public int[] ImageArray;
	String ImageName = "";
	int positionAlphabet, value;
	ImageView homebtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_writinglist);

		createAd();

		context = this;
		gridcapital = (GridView) findViewById(R.id.gridcapital);
		mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);

		homebtn = (ImageView) findViewById(R.id.homebtn);
		homebtn.setOnClickListener(this);

		backbtn = (LinearLayout) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);

		soundbtn = (ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);
		txt = (TextView) findViewById(R.id.textvw);

		ratebar = (ImageView) findViewById(R.id.ratebar);
		ratebar.setOnClickListener(this);
		txt.setGravity(Gravity.CENTER_HORIZONTAL);
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
		txt.setTypeface(typeFace);
		mSaveSoundState = new SaveSoundState(this);
		// Starts "writebg" only when the saved state is on; otherwise the shared player is left in
		// whatever state it is already in.
		if (mSaveSoundState.GetSoundBackgroundState()) {
			SplashScreenBranding.playSoundBack("writebg", this);
		}
		mSaveSoundState = new SaveSoundState(this);
		if (mSaveSoundState.GetSoundBackgroundState()) {
			soundbtn.setImageResource(R.drawable.ico_music);
		} else {
			soundbtn.setImageResource(R.drawable.ico_mute);
		}
		// An absent "position", or no extras at all, reads as 0.
		positionAlphabet = getIntent().getIntExtra("position", 0);
		playSound("selectionwrite", this);
		// 1 shows capital tiles and 2 small ones; other values leave the grid without an adapter.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			value = extras.getInt("data");
		}

		capitalorsmall();
	}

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
		// Resumes from the position saved in onPause, or from 0 if none was saved.
		mPlayer.seekTo(medialength);
		mPlayer.start();
	}

	public void capitalorsmall() {
		if (value == 1) {
			GetImageNameInArray("wcaplist_");
			txt.setText("Capital Alphabets");
		}
		if (value == 2) {
			GetImageNameInArray("w_smlist_");
			txt.setText("Small Alphabets");
		}

	}

	@Override
	public void onBackPressed() {
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
		intentCallBackwithdata(this, Submenu.class, 2);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.homebtn:
			intentCallBack(this, Mainmenu.class);
			break;

		case R.id.backbtn:
			// Opens Writingpractice with the position this screen received and the current case
			// flag.
			intentCallForwardwithdata(context, Writingpractice.class, positionAlphabet, value);
			break;

		case R.id.ratebar:
			popupshown.showSlideLayout(this, "Writinglist");
			break;
		case R.id.soundbtn:
			if (mSaveSoundState.GetSoundBackgroundState()) {
				mSaveSoundState.SaveBackgroundImageState(false);
				SplashScreenBranding.mainMediaPlayerBack.stop();
				soundbtn.setImageResource(R.drawable.ico_mute);
			} else {
				mSaveSoundState.SaveBackgroundImageState(true);
				SplashScreenBranding.playSoundBack("writebg", this);
				soundbtn.setImageResource(R.drawable.ico_music);
			}
			break;
		}
	}

	public void GetImageNameInArray(String categoryName) {
		capitallist = new ArrayList<Capital>();
		ImageArray = new int[arraylength];
		// Grid position 0 holds suffix 1, so the tile at position n is named categoryName plus n +
		// 1.
		for (int idx = 1; idx < arraylength; idx++) {
			ImageName = categoryName + idx;
			Capital capitalclassobj = new Capital(ImageName);
			capitallist.add(capitalclassobj);
		}
		Log.i("size ", "list size" + capitallist.size());
		capitalalphabetsadapter = new Writeadapter(Writinglist.this, capitallist);
		SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(capitalalphabetsadapter);
		// The animation wrapper gets the grid before it becomes the grid's adapter, and it starts
		// the first item after a 100 ms delay.
		swingBottomInAnimationAdapter.setAbsListView(gridcapital);
		swingBottomInAnimationAdapter.getViewAnimator().setInitialDelayMillis(100);
		gridcapital.setAdapter(swingBottomInAnimationAdapter);
		gridcapital.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Log.i("value", "value" + value);
				Log.i("position", "position" + position);
				// Sends the zero-based position, the case flag and forPractice 1; the third
				// capital tile sends data 2 and data1 1. finish removes this list from the back
				// stack before the slide transition runs.
				Intent intent2 = new Intent(context, Writingpractice.class);
				intent2.putExtra("data", position);
				intent2.putExtra("data1", value);
				intent2.putExtra("forPractice", 1);
				startActivity(intent2);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			}
		});
	}
}
