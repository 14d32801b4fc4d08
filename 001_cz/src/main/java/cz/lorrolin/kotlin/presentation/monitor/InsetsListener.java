/*
 * Holds a DashboardBinding and hands every call of a, with its View and l1 argument, to
 * MonitorFragment.handleWindowInsets, returning exactly what that method returns.
 */
package cz.lorrolin.kotlin.presentation.monitor;

import app.binding.DashboardBinding;

import android.view.View;

import androidx.core.view.c0;
import androidx.core.view.l1;

public final class InsetsListener implements c0 {
   public final DashboardBinding binding;

   public InsetsListener(DashboardBinding binding) {
      this.binding = binding;
   }

   public final l1 a(View view, l1 insets) {
      return MonitorFragment.handleWindowInsets(binding, view, insets);
   }
}
