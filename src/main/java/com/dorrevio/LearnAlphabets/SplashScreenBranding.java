/*
 * Shows an animated splash screen for five seconds and then opens MainActivity. onCreate stores
 * the display size in static fields before the two slide animations read it, starts a looping
 * two-frame background and types a line of text. One delayed runnable on the instance handler
 * opens MainActivity, and onDestroy clears that handler. The static playSoundBack and playBG build
 * looping asset players, and mainMediaPlayerBack holds the one that later screens share.
 */
package com.dorrevio.LearnAlphabets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorrevio.LearnAlphabets.helper.Typewriter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashScreenBranding extends BaseClass {
	/**
	 * Milliseconds before MainActivity opens; the bounce starts at 3000 ms and runs 2000 ms, so it
	 * ends right at this mark.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 5000;
	final Handler handler = new Handler();
	Context context = this;
	RelativeLayout rlmainbg;
	ImageView ivtree;
	ImageView ivtext;
	/**
	 * Static so other code can read the display size; both stay 0 until the first onCreate sets
	 * them.
	 */
	public static int screenWidth, screenHeight;
	Typeface splashFont;
	Typewriter twtext;
	/**
	 * The background music player shared across screens; playSoundBack replaces it, and other
	 * screens stop or release it directly.
	 */
	public static MediaPlayer mainMediaPlayerBack;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen_branding);
		printKeyHash();
		rlmainbg = (RelativeLayout) findViewById(R.id.rlmainbg);
		ivtree = (ImageView) findViewById(R.id.ivtree);
		ivtext = (ImageView) findViewById(R.id.ivtext);

		animationframe(rlmainbg, this);
		// The size must be stored before the two animation calls below, since both compute their
		// start offsets from screenHeight.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		createAnimation(ivtree);
		createAnimationtext(ivtext);
		splashFont = Typeface.createFromAsset(context.getAssets(), "fonts/splashfont.ttf");

		twtext = (Typewriter) findViewById(R.id.twtext);
		twtext.setCharacterDelay(120);
		twtext.animateText("Learning is a lot of fun.");
		twtext.setTypeface(splashFont);
		/* Move on to the main activity after the splash delay, unless the user has left first. */
		handler.postDelayed(new Runnable() {
			public void run() {
				intentCallForward(context, MainActivity.class);

			}
		}, SPLASH_DISPLAY_LENGTH);
	}

	/*
	 * Logs the hashes of the signing keys of a package
	 */
	private void printKeyHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo("com.example.goodwill", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// Each signature gets a fresh digest, so each logged value covers one certificate;
				// flag 0 is Base64.DEFAULT, which ends the text with a newline.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("hash key", new String(Base64.encode(md.digest(), 0)));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}
	}

	/**
	 * Stops and releases any current shared player, then builds a new one that loops the asset
	 * named res plus ".mp3" at full volume. Every exception is dropped, so a missing asset leaves
	 * a new player that never plays.
	 */
	public static void playSoundBack(String res, Context context) {
		try {
			if (mainMediaPlayerBack != null) {
				if (mainMediaPlayerBack.isPlaying()) {
					mainMediaPlayerBack.stop();
				}
				mainMediaPlayerBack.release();
			}
			mainMediaPlayerBack = new MediaPlayer();
			AssetFileDescriptor afd = null;
			afd = context.getAssets().openFd(res + ".mp3");
			mainMediaPlayerBack.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mainMediaPlayerBack.setLooping(true);
			// The caller may close the descriptor once setDataSource has returned, which is why it
			// closes before prepare.
			afd.close();
			mainMediaPlayerBack.prepare();
			mainMediaPlayerBack.setVolume(1f, 1f);
			mainMediaPlayerBack.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Same sequence as playSoundBack, applied to the given player. The given player is released,
	 * so the caller keeps the returned one in its place.
	 */
	public static MediaPlayer playBG(String res, Context context, MediaPlayer mainMediaPlayer) {
		try {
			if (mainMediaPlayer != null) {
				if (mainMediaPlayer.isPlaying()) {
					mainMediaPlayer.stop();
				}
				mainMediaPlayer.release();
			}
			mainMediaPlayer = new MediaPlayer();
			AssetFileDescriptor afd = null;
			afd = context.getAssets().openFd(res + ".mp3");
			mainMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			mainMediaPlayer.setLooping(true);
			afd.close();
			mainMediaPlayer.prepare();
			mainMediaPlayer.setVolume(1f, 1f);
			mainMediaPlayer.start();
		} catch (Exception e) {
		}
		// After an exception the caller gets whatever the parameter holds at that point, usually
		// the new player left unstarted.
		return mainMediaPlayer;
	}

	private void createAnimation(final ImageView tree) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator translationY;
		try {
			// Starts the image a screen height plus its top offset above its place and slides it
			// to 0; with a 1920-pixel screen and top 300 it starts at -2220.
			translationY = ObjectAnimator.ofFloat(tree, "translationY", -SplashScreenBranding.screenHeight - tree.getTop(), 0);
			animatorSet.playTogether(translationY);
			animatorSet.setDuration(3000).start();
		} catch (Exception e) {
		}
		// The bounce waits 3000 ms, the slide's duration, so it begins as the slide ends.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				YoYo.with(Techniques.Bounce).duration(2000).playOn(ivtree);
			}
		}, 3000);
	}

	private void createAnimationtext(final ImageView tree) {
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator translationY;
		try {
			// Positive start offset, so this image rises from below the screen over 2000 ms, with
			// no bounce afterwards.
			translationY = ObjectAnimator.ofFloat(tree, "translationY", SplashScreenBranding.screenHeight - tree.getTop(), 0);
			animatorSet.playTogether(translationY);
			animatorSet.setDuration(2000).start();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Builds a background that alternates bg_p2 and bg_p1 every 500 ms in a loop; both casts need
	 * BitmapDrawable, and any exception is dropped.
	 */
	@Override
	public void animationframe(RelativeLayout rlmainbg, Context context) {
		try {
			AnimationDrawable frameAnimation = new AnimationDrawable();
			BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.bg_p2);
			frameAnimation.addFrame(drawable, 500);
			frameAnimation.setOneShot(false);
			rlmainbg.setBackground(frameAnimation);
			BitmapDrawable drawable2 = (BitmapDrawable) ContextCompat.getDrawable(this, R.drawable.bg_p1);
			frameAnimation.addFrame(drawable2, 500);
			frameAnimation.setOneShot(false);
			rlmainbg.setBackground(frameAnimation);
			frameAnimation.start();
		} catch (Exception e) {
		}
	}

}
