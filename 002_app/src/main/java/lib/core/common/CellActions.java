package lib.core.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cz.lorrolin.netmonster.model.Cell;
import lib.core.listener.CellListener;

/**
 * Hands a cell that a list fragment selects or opens to its host activity, when the host handles
 * cell actions (implements {@link CellListener.LogListener}).
 */
public final class CellActions {

    private CellActions() {
    }

    public static boolean hasActions(@NonNull Fragment fragment) {
        return fragment.getActivity() instanceof CellListener.LogListener;
    }

    public static void select(@NonNull Fragment fragment, @NonNull Cell cell) {
        if (hasActions(fragment)) {
            ((CellListener.LogListener) fragment.getActivity()).onCellSelected(cell);
        }
    }

    public static void open(@NonNull Fragment fragment, @NonNull Cell cell) {
        if (hasActions(fragment)) {
            ((CellListener.LogListener) fragment.getActivity()).onCellOpened(cell);
        }
    }
}
