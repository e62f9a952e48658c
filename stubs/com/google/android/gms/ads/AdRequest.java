/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only.
 */
package com.google.android.gms.ads;

/** What to load; the stand-in asks for nothing in particular. */
public final class AdRequest {
    /** The error an ad load reports when no ad can be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
