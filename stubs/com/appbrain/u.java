/*
 * Stand-in for the ad SDK's interstitial builder. Nothing is loaded and nothing is shown:
 * p(Context) answers false, so the caller goes on as if no ad was there.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class u {
    /** A new builder. */
    public static u f() {
        return new u();
    }

    /** Takes the listener; no ad loads, so it is never called. */
    public u n(v listener) {
        return this;
    }

    /** Takes the placement; there is no ad to place. */
    public u j(n adId) {
        return this;
    }

    /** Preloads; the stand-in has no ad to load. */
    public u i(Context context) {
        return this;
    }

    /** Finish the activity when the ad closes; no ad shows, so nothing is kept. */
    public u m(Activity activity) {
        return this;
    }

    /** Shows the ad if one is loaded; never one here. */
    public boolean p(Context context) {
        return false;
    }
}
