/* Stand-in for the ad SDK's interstitial listener, which the app implements. */
package com.appbrain;

public interface v {
    /** Why an ad failed to load. */
    enum a_2 { NO_FILL, ERROR }

    void a();

    void h();

    void i(boolean z);

    void j(a_2 reason);

    void k();
}
