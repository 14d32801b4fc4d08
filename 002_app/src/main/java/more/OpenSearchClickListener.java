/*
 * Click listener bound to one MoreFragment; onClick passes that fragment and the clicked view to
 * MoreFragment.openSearch, keeping no other state.
 */
package more;

import android.view.View;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

public final class OpenSearchClickListener implements View.OnClickListener {
   public final MoreFragment fragment;

   public OpenSearchClickListener(MoreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MoreFragment.openSearch(this.fragment, view);
   }
}
