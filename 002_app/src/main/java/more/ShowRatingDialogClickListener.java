/*
 * Click listener bound to one MoreFragment; onClick passes that fragment and the clicked view to
 * MoreFragment.showRatingDialog, keeping no other state.
 */
package more;

import android.view.View;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

public final class ShowRatingDialogClickListener implements View.OnClickListener {
   public final MoreFragment fragment;

   public ShowRatingDialogClickListener(MoreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MoreFragment.showRatingDialog(this.fragment, view);
   }
}
