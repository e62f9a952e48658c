/*
 * Stand-in for the Google Mobile Ads SDK, which no package registry serves: written from this
 * app's calls only.
 */
package com.google.android.gms.ads;

/** Controls a native ad's video. */
public abstract class VideoController {
    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    /** Told when the video starts, pauses or ends; every event is optional. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
