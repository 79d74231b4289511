/*
 * Stand-in for the ad SDK's ad service: gives the label of the app's extra menu item and
 * handles its click without showing any offer.
 */
package com.appbrain;

import android.content.Context;
import android.view.MenuItem;

public class p {
    /** Label of the extra menu item. */
    public String a(Context context) {
        return "More apps";
    }

    /** Hooks the menu item up; the stand-in shows no offer wall, so a click does nothing. */
    public void b(Context context, MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> true);
    }
}
