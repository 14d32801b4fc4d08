/*
 * Function1 that fixes a FragmentMoreBinding and a MoreFragment at construction; each invoke casts
 * its argument to MoreEvent and hands all three to MoreFragment.applySubscriptionState, returning
 * that result.
 */
package more;

import cz.lorrolin.kotlin.presentation.more.MoreFragment;

import mu.Function1;

import ui.binding.FragmentMoreBinding;

public final class MoreMenuBinder implements Function1 {
   public final FragmentMoreBinding binding;
   public final MoreFragment fragment;

   public MoreMenuBinder(FragmentMoreBinding binding, MoreFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object event) {
      return MoreFragment.applySubscriptionState(this.binding, this.fragment, (MoreEvent)event);
   }
}
