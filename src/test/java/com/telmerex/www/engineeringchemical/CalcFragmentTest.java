package com.telmerex.www.engineeringchemical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telmerex.www.engineeringchemicalfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalcFragmentTest {
    private MainActivity activity;
    private View page;

    @Before
    public void openCalculatorPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        page = activity.getWindow().getDecorView();
        page.findViewById(R.id.txt_use_calc).requestFocus();
    }

    // presses the keys named by their tags, e.g. press("btn_2", "btn_+")
    private void press(String... tags) {
        for (String tag : tags) {
            page.findViewWithTag(tag).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shown(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void keypadTypesExpressionAndShowsResultAfterEveryKey() {
        press("btn_2", "btn_+");
        assertEquals("2+", shown(R.id.txt_use_calc));
        assertEquals("2.0000", shown(R.id.txt_cal_res));
        press("btn_3", "btn_*", "btn_brac_ket_lh", "btn_4");
        assertEquals("2+3*(4", shown(R.id.txt_use_calc));
        assertEquals("14.0000", shown(R.id.txt_cal_res));
    }
}
