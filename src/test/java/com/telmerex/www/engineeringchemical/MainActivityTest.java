package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsPagerAndCopiesDatabase() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(7, pager.getAdapter().getCount());
        ArrayList<String> settings = new DatabaseHelper(activity).queryValues(13, "", "", 0);
        assertEquals(true, settings.contains("scinumber^0^^"));
    }
}
