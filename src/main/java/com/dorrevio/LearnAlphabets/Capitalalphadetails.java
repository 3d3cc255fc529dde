/*
 * Shows the 26 letters one per ViewPager page, in capital or small form, and plays each page's
 * spoken sequence: the letter sound, then three object sounds at 3, 6 and 9 seconds, with matching
 * pulse animations. onCreate reads the start page and the mode from the Intent and calls
 * Getdatafromname, which builds the image and title lists, sets the adapter and installs the page
 * listener that drives playback through PlaySoundsAlphabets. Pending sounds live on four static
 * handlers and runnables of the pager adapter, so the navigation buttons, onPause and the adapter
 * rebuild cancel them. The capital and small buttons rebuild the adapter through SetAdapterarray,
 * which reuses the listener and object list created by Getdatafromname and so needs it to have run
 * first.
 */
package com.dorrevio.LearnAlphabets;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorrevio.LearnAlphabets.adapter.Captaildetailspageradapter;
import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.dorrevio.LearnAlphabets.model.CapitalDetails;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class Capitalalphadetails extends BaseClass {
	ImageView alphabet, capital, small, practise, homebtn, soundbtn, alphabetobj1, alphabetobj2, alphabetobj3, nextbtn,
			prevbtn;
	LinearLayout backbtn;
	TextView txt;
	ViewPager pager;
	ToggleButton playtb;
	ViewPager.OnPageChangeListener pageChangeListener;
	public Captaildetailspageradapter adapter;
	public List<CapitalDetails> capitaldetailsarray;
	public List<CapitalDetails> capitalalphabetarray;
	public List<CapitalDetails> capitalobjtitlelist;
	/**
	 * value is the zero-based page to open, from the "data" extra; value1 is the mode, 1 for
	 * capital and 2 for small, from "data1" and later changed by the capital and small buttons.
	 * index is the page NextMove and PreviousMove step from.
	 */
	int value, value1, index = 0, j = 1;
	String image, imageobj;
	final Handler handler = new Handler();
	/**
	 * Three object titles per letter in alphabet order, 78 in all; they are copied by position
	 * into capitalobjtitlelist, which runs parallel to the 78 object image names built in
	 * Getdatafromname. Used in capital mode.
	 */
	String[] listtitle = { "Airplane", "Ant", "Apple", "Bell", "Balloon", " Ball", "Cow", "Cup", "Cat", "Deer",
			"Dog", "Doll", "Earth", "Egg", "Elephant", "Fan", "Fish", "Frog", "Gemstone", "Goat", "Girl", "House",
			"Hen", "Hat", "Ice", "Ice Cream", "Iron", "Jar", " Jam", "Jelly", "Kangaroo", "Kite", "Key", "Leaf", "Lamp",
			" Lion", " Monkey", "Mango", " Mouse", "Needle", " Net", "Nest", "Owl", "Orange", "Ox", "Parrot",
			" Penguin", "Peanut", "Queen", "Quilt", "Question Mark", "Rice", "Rabbit", "Rope", "Sparrow", "Spoon",
			"Sun", "Tea Pot", "Tomato", "Tiger", " Uniform", "Umbrella", " Unicycle", "Van", " Vest", "Violin",
			" Water Mellon", "Whale", "Whistle", "X Ray ", " Xylophone", "", "Yolk", " Yoyo", "Yogurt", "Zebra", "Zip",
			"Zoo" };
	/**
	 * Small-mode counterpart of listtitle with the same 78 positions; used when value1 is 2.
	 */
	String[] listtitlesm = { "airplane", "ant", "apple", "bell", "balloon", "ball", "cow", "cup", "cat", "deer", "dog",
			"doll", "earth", "egg", "elephant", "fan", "fish", "frog", "gemstone", "goat", "girl", "house", "hen",
			"hat", "ice cube", "ice Cream", "iron", "jar", " jam", "jelly", "kangaroo", "kite", "key", "leaf", "lamp",
			" lion", "monkey", "mango", " mouse", "needle", "net", "nest", "owl", "orange", "ox", "parrot", " penguin",
			"peanut", "queen", "quilt", "question mark", "rice", "rabbit", "rope", "sparrow", "spoon", "sun", "tea pot",
			"tomato", "tiger", " uniform", "umbrella", " unicycle", "van", " vest", "violin", " water mellon", "whale",
			"whistle", "X Ray ", " xylophone", "", "yolk", "yoyo", "yogurt", "zebra", "zip", "zoo" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The ad SDK is initialised and its splash turned off before the layout is inflated and
		// createAd runs.
		StartAppSDK.init(this, getString(R.string.start_app_ad), false);
		StartAppAd.disableSplash();
		setContentView(R.layout.activity_capitalalphadetails);
		createAd();
		alphabet = (ImageView) findViewById(R.id.alphabet);
		alphabetobj1 = (ImageView) findViewById(R.id.alphabetobj1);
		alphabetobj2 = (ImageView) findViewById(R.id.alphabetobj2);
		alphabetobj3 = (ImageView) findViewById(R.id.alphabetobj3);

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setOffscreenPageLimit(1);

		capital = (ImageView) findViewById(R.id.capital);
		capital.setOnClickListener(this);

		small = (ImageView) findViewById(R.id.small);
		small.setOnClickListener(this);

		practise = (ImageView) findViewById(R.id.practice);
		practise.setOnClickListener(this);

		homebtn = (ImageView) findViewById(R.id.homebtn);
		homebtn.setOnClickListener(this);

		soundbtn = (ImageView) findViewById(R.id.soundbtn);
		soundbtn.setOnClickListener(this);

		prevbtn = (ImageView) findViewById(R.id.prevbtn);
		nextbtn = (ImageView) findViewById(R.id.nextbtn1);

		backbtn = (LinearLayout) findViewById(R.id.backbtn);
		backbtn.setOnClickListener(this);

		// Without extras both stay 0, so the pager would open at the first page and neither branch
		// below builds an adapter.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			value = extras.getInt("data");
			value1 = extras.getInt("data1");
		}

		txt = (TextView) findViewById(R.id.textvw);
		txt.setText("Learn Alphabets");
		txt.setGravity(Gravity.CENTER_HORIZONTAL);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
		txt.setTypeface(typeface);

		// Mode 1 uses letter images capobj_1 to capobj_26; mode 2 uses smlobj_1 to smlobj_26 and
		// swaps the two button images so small shows as selected.
		if (value1 == 1) {
			Getdatafromname("capobj_");
		}
		if (value1 == 2) {
			capital.setImageResource(R.drawable.btn_cap_2);
			small.setImageResource(R.drawable.btn_sml_1);
			Getdatafromname("smlobj_");

		}

		// The music icon reflects the saved background-music preference, which the sound button
		// toggles.
		mSaveSoundState = new SaveSoundState(this);

		if (mSaveSoundState.GetSoundBackgroundState() == true) {
			soundbtn.setImageResource(R.drawable.ico_music);
		} else {
			soundbtn.setImageResource(R.drawable.ico_mute);
		}

	}

	/**
	 * Rebuilds all three lists, sets a new adapter at page value, and creates the page listener
	 * that SetAdapterarray later removes and re-adds.
	 */
	public void Getdatafromname(String name) {
		{

			capitaldetailsarray = new ArrayList<CapitalDetails>();
			capitalalphabetarray = new ArrayList<CapitalDetails>();
			capitalobjtitlelist = new ArrayList<CapitalDetails>();

			// j runs 1 to 26, one letter per page; each letter is followed by three object names,
			// so zero-based page p owns object entries 3p to 3p+2. Example: p = 0 gives capobj_1_1
			// to capobj_1_3.
			for (int j = 1; j < 27; j++) {
				image = name + j;
				capitalalphabetarray.add(new CapitalDetails(image));

				for (int i = 1; i <= 3; i++) {
					// Object images always use the capobj_ prefix, whatever name is; only the
					// letter image changes between modes.
					imageobj = "capobj_" + j + "_" + i;
					capitaldetailsarray.add(new CapitalDetails(imageobj, imageobj));

				}
			}
			if (value1 == 1) {
				for (int i = 0; i < 78; i++) {
					capitalobjtitlelist.add(new CapitalDetails(listtitle[i], "abc", "abc"));
				}

			}

			if (value1 == 2) {
				for (int i = 0; i < 78; i++) {
					capitalobjtitlelist.add(new CapitalDetails(listtitlesm[i], "abc", "abc"));
				}
			}

			adapter = new Captaildetailspageradapter(Capitalalphadetails.this, capitalalphabetarray,
					capitaldetailsarray, capitalobjtitlelist, pager);
			pager.setAdapter(adapter);
			pager.setOffscreenPageLimit(1);
			// value is zero-based: a "data" extra of 2 opens the third letter.
			pager.setCurrentItem(value);

			pageChangeListener = new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageSelected(int position) {
					// The page view comes from the adapter's static pageMap; the lookup relies on
					// the adapter having already built the view for this position.
					View v = Captaildetailspageradapter.pageMap.get(position);

					// PlaySoundsAlphabets schedules sounds at 0, 3, 6 and 9 seconds; the delays on
					// the three object animations below match them, so each object pulses as its
					// name is spoken.
					PlaySoundsAlphabets();
					ImageView alphabet = (ImageView) v.findViewById(R.id.alphabet);
					YoYo.with(Techniques.Pulse).duration(2000).playOn(alphabet);

					ImageView alphabetobj1 = (ImageView) v.findViewById(R.id.alphabetobj1);
					ImageView alphabetobj2 = (ImageView) v.findViewById(R.id.alphabetobj2);
					ImageView alphabetobj3 = (ImageView) v.findViewById(R.id.alphabetobj3);

					YoYo.with(Techniques.Pulse).duration(2000).delay(3000).playOn(alphabetobj1);
					YoYo.with(Techniques.Pulse).duration(2000).delay(6000).playOn(alphabetobj2);
					YoYo.with(Techniques.Pulse).duration(2000).delay(9000).playOn(alphabetobj3);
					playtb = (ToggleButton) v.findViewById(R.id.playbtn);
					// The sequence started above plays: the toggle shows pause, even on a page
					// whose earlier sequence ended.
					playtb.setChecked(false);
					playtb.setBackgroundResource(R.drawable.ico_pause);
					playtb.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// A click flips the toggle before this runs, so checked here means the
							// user asked to pause: pending sounds and the toggle reset are
							// cancelled and the current clip stopped. Unchecked restarts the
							// sequence from the letter.
							if (playtb.isChecked()) {
								playtb.setBackgroundResource(R.drawable.ico_play);
								Captaildetailspageradapter.handler1.removeCallbacks(Captaildetailspageradapter.r1);
								Captaildetailspageradapter.handler2.removeCallbacks(Captaildetailspageradapter.r2);
								Captaildetailspageradapter.handler3.removeCallbacks(Captaildetailspageradapter.r3);
								Captaildetailspageradapter.handler4.removeCallbacks(Captaildetailspageradapter.r4);
								if (mPlayer != null) {
									mPlayer.stop();

								}

							} else {
								playtb.setBackgroundResource(R.drawable.ico_pause);
								PlaySoundsAlphabets();

							}
						}
					});
					// Captured once for this page, so the tap handlers below keep playing this
					// page's sounds. Page 0 gives Alphabet_1_0 for the letter and Alphabet_1_1 to
					// Alphabet_1_3 for the objects.
					final int index = pager.getCurrentItem() + 1;

					alphabet.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							playSound("Alphabet_" + index + "_" + 0);

						}
					});

					alphabetobj1.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							playSound("Alphabet_" + index + "_" + 1);

						}
					});

					alphabetobj2.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							playSound("Alphabet_" + index + "_" + 2);

						}
					});

					alphabetobj3.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							playSound("Alphabet_" + index + "_" + 3);

						}
					});

				}
			};

			pager.addOnPageChangeListener(pageChangeListener);
			// The listener is not called for the initially shown page, so trigger it once
			pager.post(new Runnable() {
				@Override
				public void run() {
					pageChangeListener.onPageSelected(pager.getCurrentItem());
				}

			});

		}
	}

	/**
	 * Each call first cancels the four pending runnables, so a new page or a resume never overlaps
	 * an earlier sequence. The letter clip starts at once; the rest are posted on the adapter's
	 * static handlers and stored in its static runnable fields, which is what lets other methods
	 * cancel them.
	 */
	public void PlaySoundsAlphabets() {
		Captaildetailspageradapter.handler1.removeCallbacks(Captaildetailspageradapter.r1);
		Captaildetailspageradapter.handler2.removeCallbacks(Captaildetailspageradapter.r2);
		Captaildetailspageradapter.handler3.removeCallbacks(Captaildetailspageradapter.r3);
		Captaildetailspageradapter.handler4.removeCallbacks(Captaildetailspageradapter.r4);

		final int index = pager.getCurrentItem() + 1;

		playSound("Alphabet_" + index + "_" + 0);

		Captaildetailspageradapter.handler1.postDelayed(Captaildetailspageradapter.r1 = new Runnable() {
			@Override
			public void run() {
				playSound("Alphabet_" + index + "_" + 1);
			}
		}, 3000);

		Captaildetailspageradapter.handler2.postDelayed(Captaildetailspageradapter.r2 = new Runnable() {
			@Override
			public void run() {
				playSound("Alphabet_" + index + "_" + 2);

			}
		}, 6000);

		Captaildetailspageradapter.handler3.postDelayed(Captaildetailspageradapter.r3 = new Runnable() {
			@Override
			public void run() {
				playSound("Alphabet_" + index + "_" + 3);

			}
		}, 9000);

		// At 10 seconds the sequence is over, so the toggle goes back to checked with the play
		// icon and a tap restarts it. By the time this runs, onPageSelected has assigned playtb to
		// the current page's toggle.
		Captaildetailspageradapter.handler4.postDelayed(Captaildetailspageradapter.r4 = new Runnable() {
			@Override
			public void run() {
				playtb.setBackgroundResource(R.drawable.ico_play);
				playtb.setChecked(true);

			}
		}, 10000);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.soundbtn:
			// Flips the saved background-music preference and starts or stops the shared player
			// kept by SplashScreenBranding to match.
			if (mSaveSoundState.GetSoundBackgroundState() == true) {

				mSaveSoundState.SaveBackgroundImageState(false);
				SplashScreenBranding.mainMediaPlayerBack.stop();
				soundbtn.setImageResource(R.drawable.ico_mute);

			} else {
				mSaveSoundState.SaveBackgroundImageState(true);
				SplashScreenBranding.playSoundBack("homebg", this);
				soundbtn.setImageResource(R.drawable.ico_music);

			}

			break;

		case R.id.homebtn:
			// Pending object sounds are cancelled before leaving. The letter list screen receives
			// the mode and the current page so it can return to the same letter.
			soundDisable();
			Intent iback = new Intent(Capitalalphadetails.this, Capitalalphabet.class);
			iback.putExtra("data", value1);
			iback.putExtra("position", pager.getCurrentItem());
			startActivity(iback);
			finish();
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;

		case R.id.practice:
			soundDisable();
			// Writingpractice receives the current page as "data" and the mode as "data1"; "data2"
			// and "forPractice" are passed as fixed values.
			Intent iback2 = new Intent(context, Writingpractice.class);
			iback2.putExtra("data", pager.getCurrentItem());
			iback2.putExtra("data1", value1);
			iback2.putExtra("data2", 2);
			iback2.putExtra("forPractice", 0);
			startActivity(iback2);
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;

		case R.id.nextbtn:
			NextMove();
			break;

		case R.id.prevbtn:
			PreviousMove();
			break;

		case R.id.backbtn:
			soundDisable();
			Intent ihome = new Intent(Capitalalphadetails.this, Mainmenu.class);
			startActivity(ihome);
			finish();
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			break;

		case R.id.capital:
			CapitalMethod();

			break;

		case R.id.small:
			SmallEnable();

			break;
		default:
			break;
		}
	}

	/**
	 * Cancels the three object sounds only; the toggle reset on handler4 stays scheduled, and
	 * SetAdapterarray cancels it separately.
	 */
	public void soundDisable() {
		Captaildetailspageradapter.handler1.removeCallbacks(Captaildetailspageradapter.r1);
		Captaildetailspageradapter.handler2.removeCallbacks(Captaildetailspageradapter.r2);
		Captaildetailspageradapter.handler3.removeCallbacks(Captaildetailspageradapter.r3);
	}

	/**
	 * Switching mode keeps the current page: value1 is set first so later navigation passes the
	 * new mode, then the adapter is rebuilt with capital letter images and the button images swap.
	 */
	public void CapitalMethod() {
		value1 = 1;
		SetAdapterarray("capobj_", pager.getCurrentItem());
		small.setImageResource(R.drawable.btn_sml_2);
		capital.setImageResource(R.drawable.btn_cap_1);
	}

	/**
	 * Same steps as CapitalMethod for small letters, with value1 set to 2.
	 */
	public void SmallEnable() {
		value1 = 2;
		SetAdapterarray("smlobj_", pager.getCurrentItem());
		capital.setImageResource(R.drawable.btn_cap_2);
		small.setImageResource(R.drawable.btn_sml_1);
	}

	/**
	 * The page listener added in Getdatafromname stays on the pager. It is taken off while the new
	 * adapter is set, and called once the pager has built the current page.
	 */
	public void SetAdapterarray(String name, int currentitem) {
		{

			// Only the letter images and titles are rebuilt; capitaldetailsarray from
			// Getdatafromname is reused, since object names do not depend on the mode.
			capitalalphabetarray = new ArrayList<CapitalDetails>();
			capitalobjtitlelist = new ArrayList<CapitalDetails>();

			for (int j = 1; j < 27; j++) {
				image = name + j;
				capitalalphabetarray.add(new CapitalDetails(image));
			}
			// Any prefix other than capobj_ picks the small-letter titles.
			if (name.equalsIgnoreCase("capobj_")) {
				for (int i = 0; i < 78; i++) {
					capitalobjtitlelist.add(new CapitalDetails(listtitle[i], "abc", "abc"));
				}
			} else {
				for (int i = 0; i < 78; i++) {
					capitalobjtitlelist.add(new CapitalDetails(listtitlesm[i], "abc", "abc"));
				}
			}
			// The new adapter replaces the static handlers, so the playing sequence is cancelled
			// on the old ones first.
			soundDisable();
			Captaildetailspageradapter.handler4.removeCallbacks(Captaildetailspageradapter.r4);
			adapter = new Captaildetailspageradapter(Capitalalphadetails.this, capitalalphabetarray,
					capitaldetailsarray, capitalobjtitlelist, pager);
			pager.removeOnPageChangeListener(pageChangeListener);
			pager.setAdapter(adapter);
			pager.setCurrentItem(currentitem);
			pager.addOnPageChangeListener(pageChangeListener);
			pager.post(new Runnable() {
				@Override
				public void run() {
					pageChangeListener.onPageSelected(pager.getCurrentItem());
				}
			});
		}
	}

	public void NextMove() {
		// index follows the pager, so a swipe or a later first letter is counted; 25 is the last
		// of the 26 pages.
		index = pager.getCurrentItem();
		if (index < 25) {
			pager.setCurrentItem(++index);
		} else

		{
			// At the last page nothing moves and the next button is hidden; nothing in this method
			// shows it again.
			nextbtn.setVisibility(View.INVISIBLE);
		}
	}

	public void PreviousMove() {
		index = pager.getCurrentItem();
		// At page 0 nothing moves and backbtn is hidden instead.
		if (index > 0) {
			pager.setCurrentItem(--index);
		} else {
			backbtn.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Only one clip plays at a time: the previous player is stopped if playing and released, then
	 * a new one is built for the asset name plus ".mp3", so a tap or a scheduled sound cuts off
	 * the clip before it.
	 */
	public MediaPlayer playSound(String name) {
		AssetFileDescriptor descriptor;
		try {

			if (mPlayer != null) {
				if (mPlayer.isPlaying()) {
					mPlayer.stop();

				}
				mPlayer.release();
			}
			mPlayer = new MediaPlayer();

			// Example: "Alphabet_3_2" opens the asset Alphabet_3_2.mp3. The caller may close the
			// descriptor once setDataSource returns, and prepare is synchronous, so start follows
			// on the same thread.
			descriptor = getAssets().openFd(name + ".mp3");
			mPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();

			mPlayer.prepare();
			mPlayer.setVolume(1f, 1f);
			mPlayer.start();
		} catch (Exception e) {
		}
		// If opening or preparing fails, the exception is caught and the returned player is the
		// new one that never started.
		return mPlayer;
	}

	/**
	 * The default back behaviour is not called. The activity goes to Mainmenu 3 seconds after the
	 * last StartAppAd.onBackPressed; leaving this screen before then cancels it.
	 */
	@Override
	public void onBackPressed() {
		StartAppAd.onBackPressed(this);
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				switchActivity();
			}
		}, 3000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending delayed switch to Mainmenu so it cannot start after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Target of the delayed back press; it uses the same slide transition as the back button.
	 */
	public void switchActivity() {
		Intent iback = new Intent(Capitalalphadetails.this, Mainmenu.class);
		startActivity(iback);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Scheduled object sounds stop when the screen goes to the background.
		Captaildetailspageradapter.handler1.removeCallbacks(Captaildetailspageradapter.r1);
		Captaildetailspageradapter.handler2.removeCallbacks(Captaildetailspageradapter.r2);
		Captaildetailspageradapter.handler3.removeCallbacks(Captaildetailspageradapter.r3);
	}

}
