/*
 * Observer holding one DebugBinding; each onChanged casts the emitted value to
 * CellDebugViewModel.DebugModel and passes both to DebugFragment.bindContent.
 */
package app.presentation.lifecycle;

import androidx.lifecycle.Observer;

import ui.binding.DebugBinding;

public final class ResultObserver implements Observer {
   public final DebugBinding binding;

   public ResultObserver(DebugBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void onChanged(Object model) {
      DebugFragment.bindContent(this.binding, (CellDebugViewModel.DebugModel)model);
   }
}
