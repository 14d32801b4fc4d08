/*
 * Click listener bound to one MoreFragment; onClick passes that fragment and the clicked view to
 * the matching static navigation method on MoreFragment.
 */
package more;

import android.view.View;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

public final class OpenSamsungNavigationClickListener implements View.OnClickListener {
   public final MoreFragment fragment;

   public OpenSamsungNavigationClickListener(MoreFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      MoreFragment.openSamsungNavigation(this.fragment, view);
   }
}
