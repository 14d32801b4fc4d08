/*
 * Hosts a ViewPager of the main pages (log, live monitor, chart, map) supplied by MainAdapter, and
 * keeps the shown page, the toolbar title and MainActivity's navigation selection in step.
 * Navigation taps come in through selectNavItem, which maps a nav id to a page. Page changes come
 * back through onPageSelected, which sets the toolbar title and re-selects the nav item. A back
 * press is offered first to the page fragment on screen, and an unhandled back on any page but
 * LIVE returns to LIVE instead of leaving.
 */
package cz.lorrolin.netmonster.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.adapter.MainAdapter;
import cz.lorrolin.netmonster.fragment.base.BaseFragment;
import cz.lorrolin.netmonster.fragment.base.BaseToolbarFragment;

public class MainFragment extends BaseToolbarFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created in onViewCreated and null before that, which is why onBackPressed and selectNavItem
     * check it.
     */
    private MainAdapter adapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_main_pager;
    }

    @Override
    public boolean onBackPressed() {
        // Delegation needs the pager, an attached fragment and the adapter; if any is missing, the
        // base class decides.
        if (mViewPager != null && isAdded()) {
            int position = mViewPager.getCurrentItem();
            if (adapter != null) {
                BaseFragment fragment = adapter.findCurrentFragment(position);
                if (fragment != null) {
                    boolean backHandled = fragment.onBackPressed();
                    // A handled back is final. An unhandled back on LIVE returns false so the
                    // caller applies its default handling. For example, on CHART with a child that
                    // returns false, the pager jumps to LIVE and true is returned.
                    if (backHandled || position == MainAdapter.LIVE) {
                        return backHandled;
                    } else {
                        // We back up to monitor
                        mViewPager.setCurrentItem(MainAdapter.LIVE);
                        return true;
                    }
                }
            }
        }
        // Reached when there is no view, no adapter or no fragment for the current position.
        return super.onBackPressed();
    }

    /**
     * @return index of selected page or -1
     */
    public int getCurrentPage() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        } else {
            // -1 signals that no pager is bound yet.
            return -1;
        }
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout from getContentView, and binding must follow it so
        // that mViewPager is set before onViewCreated uses it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MainAdapter(getChildFragmentManager());
        // Keeps four pages on each side of the current one alive, so swiping between nearby pages
        // does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);
        // The listener is added only after this call, so this first selection does not reach
        // onPageSelected, and the LIVE title is set by hand on the next line.
        mViewPager.setCurrentItem(MainAdapter.LIVE);
        setToolbarTitle(R.string.toolbar_live);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Ignored
    }

    @Override
    public void onPageSelected(int position) {
        // The activity lookup needs an attached fragment, so page events while detached are
        // dropped.
        if (isAdded()) {
            FragmentActivity host = getActivity();
            if (host instanceof MainActivity) {
                MainActivity activity = (MainActivity) host;
                // Maps each page to its nav item and title. selectNavItem holds the reverse
                // mapping, so a new page needs both switches edited.
                switch (position) {
                    case MainAdapter.LOG: // History
                        activity.setSelectedNavItem(R.id.nav_log);
                        setToolbarTitle(R.string.toolbar_history);
                        break;
                    case MainAdapter.LIVE: // Monitor
                        activity.setSelectedNavItem(R.id.nav_monitor);
                        setToolbarTitle(R.string.toolbar_live);
                        break;
                    case MainAdapter.CHART: // Chart
                        activity.setSelectedNavItem(R.id.nav_graph);
                        setToolbarTitle(R.string.toolbar_chart);
                        break;
                    case MainAdapter.MAP: // Map
                        activity.setSelectedNavItem(R.id.nav_map);
                        setToolbarTitle(R.string.toolbar_map);
                        break;
                    default:
                    /* no op */
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Ignored
    }

    /**
     * If tab is selected it should show is on {@link #mViewPager}
     */
    public void selectNavItem(int id) {
        // Maps a nav id to a page and switches to it, and the resulting onPageSelected updates the
        // title and the nav selection. Unknown ids return without changing the page, and nothing
        // happens before the view and adapter exist.
        if (adapter != null && mViewPager != null) {
            int page;
            switch (id) {
                case R.id.nav_log:
                    page = MainAdapter.LOG;
                    break;
                case R.id.nav_graph:
                    page = MainAdapter.CHART;
                    break;
                case R.id.nav_monitor:
                    page = MainAdapter.LIVE;
                    break;
                case R.id.nav_map:
                    page = MainAdapter.MAP;
                    break;
                default:
                    return;
            }
            mViewPager.setCurrentItem(page);
        }
    }

}
