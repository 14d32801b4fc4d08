package cz.lorrolin.netmonster.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cz.lorrolin.netmonster.activity.base.BaseActivity;

/**
 * Base fragment that automates early edge-of-life cycles of fragment and provides easier access to Activity
 *
 */
public abstract class BaseFragment extends Fragment {

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getContentView(), container, false);
        // The hook runs before the view is returned, so subclasses can set up views before
        // onViewCreated.
        onCreateView(v, savedInstanceState);
        return v;
    }

    /**
     *
     * @return layout of fragment
     */
    protected abstract int getContentView();

    /**
     * Called after fragment's {@link View} is created
     *
     * @param view     fragment's View
     * @param savedInstanceState saved state of fragment
     */
    public void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * To handle on back pressed in fragment.
     * You have to return true if you want to prevent this event
     * @return true if you want to consume event
     */
    public boolean onBackPressed() {
        // By default the event is not consumed and back navigation continues.
        return false;
    }

    /**
     * @return is Fragment attached?
     */
    protected boolean isReady() {
        // Requires both a host activity and the added state.
        return getActivity() != null && isAdded();
    }

    /**
     * @return access to Activity
     */
    protected BaseActivity getBaseActivity() {
        // Returns null when detached; a host that is not a BaseActivity throws ClassCastException.
        return (BaseActivity) getActivity();
    }

}
