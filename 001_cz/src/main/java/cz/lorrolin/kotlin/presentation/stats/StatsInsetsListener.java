/*
 * Implements the c0 callback by handing the empty-stats binding, the view and the incoming l1
 * value to StatsFragment.applyEmptyInsets, and returns whatever that method yields.
 */
package cz.lorrolin.kotlin.presentation.stats;

import app.binding.EmptyStatsBinding;

import android.view.View;

import androidx.core.view.c0;
import androidx.core.view.l1;

public final class StatsInsetsListener implements c0 {
    public final EmptyStatsBinding binding;

    public StatsInsetsListener(EmptyStatsBinding emptyStatsBinding) {
        this.binding = emptyStatsBinding;
    }

    @Override // androidx.core.view.c0
    public final l1 a(View view, l1 insets) {
        return StatsFragment.applyEmptyInsets(this.binding, view, insets);
    }
}
