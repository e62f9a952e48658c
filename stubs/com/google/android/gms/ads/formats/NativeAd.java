/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** A native ad's parts. */
public abstract class NativeAd {
    /** One image of an ad, such as its icon. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
