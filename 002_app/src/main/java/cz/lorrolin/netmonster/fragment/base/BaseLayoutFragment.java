package cz.lorrolin.netmonster.fragment.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link BaseFragment} that inflates the layout of {@link #getLayout()} and binds its views in
 * {@link #bindViews(View, Bundle)} as soon as they are created.
 */
public abstract class BaseLayoutFragment extends BaseFragment {

    /**
     * @return layout of the fragment
     */
    protected abstract int getLayout();

    /**
     * Binds the views of the freshly inflated layout; a fragment that binds them in onViewCreated
     * leaves it empty.
     */
    public void bindViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected int getContentView() {
        return getLayout();
    }

    @Override
    public void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindViews(view, savedInstanceState);
    }
}
