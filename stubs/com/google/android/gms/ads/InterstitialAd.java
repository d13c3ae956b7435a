/*
 * Stand-in for Google's interstitial ad, written for this project: no ad ever loads. Each load
 * tells the listener that it failed with no fill, isLoaded() stays false and show() does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The error code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    /**
     * This is ignored, unlike in Google's class, which needs a unit ID before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (mAdListener != null) {
            mAdListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
