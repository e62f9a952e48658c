/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only. It behaves as the SDK does with no network: every load fails with "no fill".
 */
package com.google.android.gms.ads;

/** Told how a load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
