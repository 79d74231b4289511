/*
 * Stand-in for the ad SDK's static entry point (the app calls it under its short compiled name).
 * The ad service is not rebuilt: this shows no ad and only lets the app's calls run.
 */
package com.appbrain;

import android.content.Context;

public class r {
    private static final p ADS = new p();

    /** Initialises the SDK; the stand-in has nothing to set up. */
    public static void d(Context context) {
    }

    /** Settings access; the stand-in has no settings. */
    public static void c() {
    }

    /** The ad service that labels and handles the app's extra menu item. */
    public static p a() {
        return ADS;
    }
}
