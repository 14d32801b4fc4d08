package app.view.callbacks;

import android.view.View;

import annotations.Nullable;

/**
 * Three view callbacks, each of which must accept a null view.
 */
public interface CellViewCallbacks {
    void onViewAction(@Nullable View view);

    void onViewSelected(@Nullable View view);

    void onViewToggled(@Nullable View view);
}
