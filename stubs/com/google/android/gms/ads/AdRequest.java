/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** What to load; the stand-in asks for nothing in particular. */
public final class AdRequest {
    /** The error an ad load reports when no ad can be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Tells the listener, later on the main thread, that no ad could be had. */
    static void failLater(final AdListener adListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
