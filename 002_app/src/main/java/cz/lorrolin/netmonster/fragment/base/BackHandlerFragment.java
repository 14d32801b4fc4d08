package cz.lorrolin.netmonster.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates its layout resource and is offered the back press before its host
 * (the bottom sheets, the pages of MainFragment).
 */
public abstract class BackHandlerFragment extends Fragment {

    /**
     * @return layout inflated as this fragment's view
     */
    protected abstract int getLayoutResource();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    /**
     * @return true when the fragment handled the back press
     */
    public boolean onBackPressed() {
        return false;
    }
}
