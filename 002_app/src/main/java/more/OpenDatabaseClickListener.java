/*
 * Click listener bound to one MoreFragment; onClick passes that fragment and the clicked view to
 * MoreFragment.openDatabase, keeping no other state.
 */
package more;

import android.view.View;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

public final class OpenDatabaseClickListener implements View.OnClickListener {
   public final MoreFragment fragment;

   public OpenDatabaseClickListener(MoreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MoreFragment.openDatabase(this.fragment, view);
   }
}
