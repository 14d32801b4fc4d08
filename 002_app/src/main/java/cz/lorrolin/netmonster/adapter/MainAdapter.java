/*
 * Supplies the four pages of the main screen, LOG, LIVE, CHART and MAP, in that position order.
 * The pager asks getItem for a new fragment whenever it needs to build a page. findCurrentFragment
 * does not use the pager; it finds an already-attached instance by scanning the FragmentManager
 * given at construction.
 */
package cz.lorrolin.netmonster.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cz.lorrolin.netmonster.fragment.base.BaseFragment;
import cz.lorrolin.netmonster.fragment.main.ChartFragment;
import cz.lorrolin.netmonster.fragment.main.LogFragment;
import cz.lorrolin.netmonster.fragment.main.MonitorFragment;
import cz.lorrolin.netmonster.map.MapFragment;

import java.util.List;

public class MainAdapter extends FragmentStatePagerAdapter {

    /**
     * Page positions double as the type argument of findCurrentFragment; getCount returns 4, and
     * the two must stay in step.
     */
    public static final int LOG = 0;
    public static final int LIVE = 1;
    public static final int CHART = 2;
    public static final int MAP = 3;
    private FragmentManager mManager;

    public MainAdapter(FragmentManager fm) {
        super(fm);
        mManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case LOG: return new LogFragment();
            case LIVE: return new MonitorFragment();
            case CHART: return new ChartFragment();
            case MAP: return new MapFragment();
            // Not reached while getCount is 4 and positions stay within 0..3.
            default: return null;
        }
    }

    /**
     * Finds fragment of given page type among fragments attached to the manager
     */
    public BaseFragment findCurrentFragment(int type) {
        Class desiredClass = null;

        switch (type) {
            case LOG: desiredClass = LogFragment.class; break;
            case LIVE: desiredClass = MonitorFragment.class; break;
            case CHART: desiredClass = ChartFragment.class; break;
            case MAP: desiredClass = MapFragment.class; break;
            default: return null;
        }

        if (desiredClass != null) {
            List<Fragment> fragments = mManager.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    // Needs an exact class match, so a subclass of the wanted fragment is not
                    // found. The first match wins and is cast to BaseFragment, which each of these
                    // page classes must extend.
                    if (fragment.getClass().equals(desiredClass)) {
                        return (BaseFragment) fragment;
                    }
                }
            }
        }

        // Null when no fragment of that class is attached to the manager.
        return null;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
