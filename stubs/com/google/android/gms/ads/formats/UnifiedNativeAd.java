/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only. No ad ever loads in the stand-in, so nothing makes one.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/** A loaded native ad. */
public abstract class UnifiedNativeAd extends NativeAd {
    public abstract VideoController getVideoController();

    public abstract String getHeadline();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    /** Told when a native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
