/*
 * Builds the fragment for each of seven pager pages by position: a section page, chemical data,
 * units, two calculators, the document viewer and the game.
 */
package com.telmerex.www.engineeringchemical;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ScreenPagerAdapter extends FragmentPagerAdapter {

    public ScreenPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must agree with the cases in getItem: positions 0 to 6 each have a case, and any other
        // position returns null.
        return 7;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position yet, and each call creates a new instance.
        Fragment rFragment = null;
        switch (position) {

            case 0:
                rFragment = SectionFragment.newInstance(position);
                break;

            case 1:
                rFragment = ChemicalDataFragment.newInstance("test","test1");
                break;
            case 2:
                rFragment = UnitsFragment.newInstance("test","test1");
                break;

            case 3:
                rFragment = CalcFragment.newInstance("test","test1");
                break;

            case 4:
                rFragment = QuickCalcFragment.newInstance("test","test1");
                break;

            case 5:
                rFragment = DocViewerFragment.newInstance("test","test1");
                break;

            case 6:
                rFragment = GameFragment.newInstance("test","test1");
                break;
        }
        return rFragment;
    }


}
