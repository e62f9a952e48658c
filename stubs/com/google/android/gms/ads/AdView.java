/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only. It behaves as the SDK does with no network: every load fails with "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot. It shows nothing, as no ad ever arrives. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the failure later on the main thread, as the SDK does once its request ends. */
    public void loadAd(AdRequest request) {
        AdRequest.failLater(adListener);
    }
}
