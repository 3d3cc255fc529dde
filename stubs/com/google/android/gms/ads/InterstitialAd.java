// Stand-in for the Google Mobile Ads SDK's interstitial ad: only the type is used.
package com.google.android.gms.ads;

public class InterstitialAd {
}
