/*
 * Shared Activity base for the app's screens. Its navigation helpers start another activity,
 * optionally with one or two int extras under "data" and "data1". They then finish the current
 * screen and play a left slide for forward moves or a right slide for back moves. It keeps one
 * static MediaPlayer for short asset sounds and stores boolean flags in a private preference file.
 * onCreate prepares the font, popup helper, child-directed ad settings and analytics. Subclasses
 * call createAd after setContentView; the pause, resume and destroy callbacks then drive that
 * banner and the background music held by SplashScreenBranding.
 */
package com.dorrevio.LearnAlphabets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorrevio.LearnAlphabets.helper.MyApplication;
import com.dorrevio.LearnAlphabets.helper.SaveSoundState;
import com.dorrevio.LearnAlphabets.model.Popupshown;

@SuppressWarnings("ALL")
public class BaseClass extends Activity implements View.OnClickListener {
        /**
         * Set to the activity itself in onCreate, or to the given context by the one-argument
         * constructor.
         */
        Context context;
        SaveSoundState mSaveSoundState;
        Typeface myFont;
        Popupshown popupshown;
        String link = "https://play.google.com/store/apps/details?id=com.dorrevio.LearnAlphabets";
        String body = "Learn Alphabets is free to download Android App. Check this out! " + link;
        private FirebaseAnalytics mFirebaseAnalytics;
    
        public static boolean isEnableSound = true;
        /**
         * Static, so one player is shared by every screen; each playSound call replaces it.
         */
        public static MediaPlayer mPlayer;
    
        /**
         * Stays null until createAd runs, which is why the lifecycle methods null-check it.
         */
        AdView adView;
        InterstitialAd interstitialAds;
    
    /**
     * Finishing after startActivity keeps the previous screen off the back stack; the transition
     * must be set after these calls to apply to this switch.
     */
    public void intentCallForward(Context context, Class<?> name) {
        Intent i = new Intent(context, name);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
    }

    /**
     * The int goes under key "data", which the target reads back with getInt("data").
     */
    public void intentCallForwardwithdata(Context context, Class<?> name,int data) {
        Intent i = new Intent(context, name);
        i.putExtra("data",data);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
    }

    /**
     * Builds a looping two-frame background, 500 ms per frame, alternating bg_p2 and bg_p1. Any
     * exception or OutOfMemoryError, such as a failed BitmapDrawable cast, is swallowed and the
     * layout keeps its old background.
     */
    public void animationframe(RelativeLayout mainlayout, Context context) {
        try {
            AnimationDrawable aniDrawable = new AnimationDrawable();
            Drawable one = ContextCompat.getDrawable(this, R.drawable.bg_p2);
            aniDrawable.addFrame((BitmapDrawable) one, 500);
            aniDrawable.setOneShot(false);
            mainlayout.setBackground(aniDrawable);
            Drawable three = ContextCompat.getDrawable(this, R.drawable.bg_p1);
            aniDrawable.addFrame((BitmapDrawable) three, 500);
            aniDrawable.setOneShot(false);
            mainlayout.setBackground(aniDrawable);
            aniDrawable.start();
        } catch (Exception | OutOfMemoryError E) {
        }
    }

    public static void setBool(String key, boolean value, Context c) {
        SharedPreferences shpf = c.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = shpf.edit();
        edt.putBoolean(key, value);
        // commit writes synchronously to "MyPref" before returning.
        edt.commit();
    }

    public static boolean getBool(String key, Context c) {
        SharedPreferences shpf = c.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Keys never written read as true, so every flag starts enabled.
        return shpf.getBoolean(key,true);
    }


    public void intentCallForwardwith(Context context, Class<?> name,int data,int data1) {
        Intent i = new Intent(context, name);
        i.putExtra("data",data);
        i.putExtra("data1",data1);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
    }

    /**
     * Back navigation mirrors the forward helpers but uses the right-slide animation pair.
     */
    public void intentCallBackwithdata(Context context, Class<?> name,int data) {
        Intent i = new Intent(context, name);
        i.putExtra("data",data);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
    }

    public void intentCallForwardwithdata(Context context, Class<?> name,int data,int data1) {
        Intent i = new Intent(context, name);
        i.putExtra("data",data);
        i.putExtra("data1",data1);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
    }

    public void intentCallBackwithdata(Context context, Class<?> name,int data,int data1) {
        Intent i = new Intent(context, name);
        i.putExtra("data",data);
        i.putExtra("data1",data1);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
    }

    public void intentCallBack(Context context, Class<?> name) {
        Intent i = new Intent(context, name);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
    }

    public BaseClass(Context ctx) {
        context = ctx;
    }

    public BaseClass() {
    }
    
    /**
     * Does nothing, so subclasses can call super.onClick without side effects.
     */
    @Override
    public void onClick(View v) {
    
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        myFont = Typeface.createFromAsset(getAssets(), "fonts/dkcrayoncrumble.ttf");
        popupshown = new Popupshown();
        
        MyApplication application = (MyApplication) getApplication();
        // Marks all ad requests as child-directed globally, then initializes the ads SDK with the
        // app id resource.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build());
        MobileAds.initialize(this, getString(R.string.app_id));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
    
    /**
     * Stops and releases any previous player first, so only one short sound plays at a time. The
     * name maps to an asset file, e.g. "chooselearn" opens "chooselearn.mp3". Errors are
     * swallowed, and the returned player may then be unprepared.
     */
    public static MediaPlayer playSound(String Soundname, Context context) {
        try {
            if (mPlayer != null) {
                if (mPlayer.isPlaying())
                    mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            AssetFileDescriptor afd = context.getAssets().openFd("" + Soundname + ".mp3");
            mPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            // The player has already taken the descriptor, so the caller closes it here.
            afd.close();
            mPlayer.prepare();
            mPlayer.setVolume(1.0f, 1.0f);
            mPlayer.start();
        } catch (Exception e) {
        }
        return mPlayer;
    }
    
    /**
     * Requires a layout containing R.id.adView; the banner is hidden if loading fails and shown
     * once an ad loads.
     */
    public void createAd() {
        adView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adView.setVisibility(View.GONE);
            }
    
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Opens this package's store page through the market URI scheme.
     */
    public void rateclick() {
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
        playStoreIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
        // Without an app for the market scheme, the tap does nothing.
        try {
            startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Background music lives in SplashScreenBranding and is stopped whenever any screen
        // pauses.
        if(SplashScreenBranding.mainMediaPlayerBack !=null) {
            SplashScreenBranding.mainMediaPlayerBack.stop();
        }
    
        if (adView!=null) adView.pause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Created on every resume, so subclasses' sound buttons read the saved state only after
        // the first onResume; music restarts only when that state is on.
        mSaveSoundState = new SaveSoundState(this);
        if (mSaveSoundState.GetSoundBackgroundState()){
            SplashScreenBranding.playSoundBack("homebg",this);
        }
        if (adView!=null) adView.resume();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView!=null) adView.destroy();
    }
}
