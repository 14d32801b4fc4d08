/*
 * Keeps one pending fragment transaction across each pager update. instantiateItem and destroyItem
 * queue attach, add or detach steps on it, and finishUpdate commits them together. A fragment the
 * manager already holds under the page's tag is reattached; only when none is found is the listed
 * fragment added.
 */
package cz.lorrolin.netmonster;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's pages, in the order they are added. Each page's fragment is attached under the tag
 * "android:switcher:&lt;pager id&gt;:&lt;position&gt;", which MainActivity's @FragmentByTag fields look up after a
 * recreation; a page that leaves the screen is detached, not destroyed.
 */
public class MainPagerAdapter extends PagerAdapter {
    /**
     * Indexed by page position, so titles follow the order pages are added: the first added page
     * gets tab_monitor. A position of 4 or more has no title here.
     */
    private static final int[] TITLES = {R.string.tab_monitor, R.string.tab_log, R.string.tab_graph, R.string.tab_location};
    private final FragmentManager manager;
    private final Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Null between updates; the first instantiateItem or destroyItem of an update opens it.
     */
    private FragmentTransaction transaction;

    public MainPagerAdapter(FragmentManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Makes the pager read getCount again, so the new page is shown.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = manager.beginTransaction();
        // For example, container id 42 and position 1 give "android:switcher:42:1".
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            // A page detached earlier, or restored by the manager, is reused instead of the listed
            // instance.
            transaction.attach(fragment);
        } else {
            fragment = fragments.get(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = manager.beginTransaction();
        // Detach keeps the fragment in the manager under its tag, so instantiateItem finds it
        // again.
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits even after state is saved; the transaction is then cleared, and
            // executePendingTransactions runs it at once.
            transaction.commitAllowingStateLoss();
            transaction = null;
            manager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
