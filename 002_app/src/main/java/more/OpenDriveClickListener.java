/*
 * Click listener bound to one MoreFragment; onClick passes that fragment and the clicked view to
 * MoreFragment.openDrive, keeping no other state.
 */
package more;

import android.view.View;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

public final class OpenDriveClickListener implements View.OnClickListener {
   public final MoreFragment fragment;

   public OpenDriveClickListener(MoreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MoreFragment.openDrive(this.fragment, view);
   }
}
