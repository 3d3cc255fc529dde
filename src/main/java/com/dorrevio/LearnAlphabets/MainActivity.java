package com.dorrevio.LearnAlphabets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends BaseClass {
    Context context=this;
    /**
     * Ten seconds in milliseconds before moving on to Mainmenu.
     */
    private final int SPLASH_DISPLAY_LENGTH =10000;
    final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The SDK is initialised with the app id resource before the splash is requested.
        StartAppSDK.init(this, getResources().getString(R.string.start_app_ad), false);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.mipmap.icon)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        // Fires on the main thread after SPLASH_DISPLAY_LENGTH whether or not the splash was
        // shown, unless the user has left the splash first.
        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {

                // This method will be executed once the timer is over
                intentCallForward(context,Mainmenu.class);
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
