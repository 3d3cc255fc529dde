// Stand-in for the Google Mobile Ads SDK's banner view. No ad service can be reached here, so
// every load fails at once with ERROR_CODE_NO_FILL and the listener is told so.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private boolean loadFailed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadFailed = true;
        if (adListener != null) adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    /** A listener set after a failed load hears of that failure too. */
    public void setAdListener(AdListener listener) {
        adListener = listener;
        if (loadFailed && listener != null) listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
