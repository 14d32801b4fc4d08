/*
 * Handles clicks on the share screen's send button. When the fragment's view model holds selected
 * ids, it navigates the activity's container navigation controller to the share confirmation route
 * with those ids. Otherwise it shows a short snackbar on the binding's root view.
 */
package app.binding;

import android.view.View;

import androidx.navigation.Navigation;

import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import kotlin.Unit;
import presentation.NavigationKt;
import presentation.ShareConfirmArgs;
import ui.binding.ShareBinding;

public final class ClickDispatcher implements View.OnClickListener {
    public final ShareFragment owner;
    public final ShareBinding source;

    public ClickDispatcher(ShareFragment shareFragment, ShareBinding shareBinding) {
        this.owner = shareFragment;
        this.source = shareBinding;
    }

    @Override
    public final void onClick(View view) {
        // As the fragment's send button: with nothing selected, a hint is shown instead of opening
        // the confirmation screen.
        if (!this.owner.getViewModel().getSelectedIds().isEmpty()) {
            // The selected ids are read a second time to build the route arguments. The options
            // lambda sets nothing and just returns Unit.
            NavigationKt.navigateToRoute(Navigation.findNavController(this.owner.requireActivity(), R.id.container),
                    new ShareConfirmArgs(this.owner.getViewModel().getSelectedIds()), options -> Unit.INSTANCE);
        } else {
            Snackbar.make(this.source.getRoot(), R.string.share_empty, Snackbar.LENGTH_SHORT).show();
        }
    }
}
