/*
 * AndroidX insets listener that passes each WindowInsetsCompat dispatch, together with the
 * captured LocationEditBinding, to EditActivity.forwardInsetsListener.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.binding.LocationEditBinding;

public final class EditInsetsListener implements OnApplyWindowInsetsListener {
    public final LocationEditBinding owner;

    public EditInsetsListener(final LocationEditBinding owner) {
        this.owner = owner;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        // The compat insets returned here become the view's result, so what this view uses up is
        // decided in forwardInsetsListener.
        return EditActivity.forwardInsetsListener(owner, view, insets);
    }
}
