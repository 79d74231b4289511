/* Stand-in for the ad SDK's placement ids: two distinct constants the app passes to the builder. */
package com.appbrain;

public class n {
    public static final n c = new n();
    public static final n f = new n();
}
