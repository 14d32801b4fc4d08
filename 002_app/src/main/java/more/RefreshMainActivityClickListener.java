/*
 * Click listener bound to one MoreFragment; onClick passes that fragment and the clicked view to
 * MoreFragment.refreshMainActivity, keeping no other state.
 */
package more;

import android.view.View;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

public final class RefreshMainActivityClickListener implements View.OnClickListener {
   public final MoreFragment fragment;

   public RefreshMainActivityClickListener(MoreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MoreFragment.refreshMainActivity(this.fragment, view);
   }
}
