/*
 * Callback contract for a view's click, attach and detach events, each receiving a nullable view.
 */
package app.view.callbacks;

import android.view.View;

import androidx.annotation.Nullable;

public interface CellViewCallbacks {
    void onViewClicked(@Nullable View view);

    void onViewAttached(@Nullable View view);

    void onViewDetached(@Nullable View view);
}
