package cz.lorrolin.netmonster.core.merger;

import android.os.Build;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CellMerger {

    /**
     * Tries to merge existing cells with current data
     *
     * @param original Original list of cells
     * @param current New list of cells
     * @return ArrayList of merged cells
     */
    @NonNull @CheckResult
    public abstract ArrayList<Cell> merge(@NonNull ArrayList<Cell> original, @NonNull ArrayList<Cell> current);

    /**
     * Tries to merge 2 {@link Cell} of same base class together
     *
     * @param older Older {@link Cell} used as source
     * @param newerTemplate Newer {@link Cell} that receives the merged values
     * @return modified newer {@link Cell} or {@code null} if merging did not happened
     */
    @Nullable
    protected Cell mergeCells(Cell older, Cell newerTemplate) {
        // Only cells with the same CID are merged. Null tells callers to keep the newer cell
        // unchanged.
        if (older.getCid() != newerTemplate.getCid()) {
            return null;
        }

        // Codes
        if (!CoreUtils.isAreaValid(newerTemplate.getAreaCode()) && CoreUtils.isAreaValid(older.getAreaCode())) {
            newerTemplate.setAreaCode(older.getAreaCode());
        }

        if (!newerTemplate.isCodeValid() && older.isCodeValid()) {
            newerTemplate.setCode(older.getCode());
        }

        // Network code aka MCC/MNC, not copied on product 5051D
        if (!older.getNetworkCode().equals(newerTemplate.getNetworkCode())) {
            // When the network codes differ, the older one wins, except on product 5051D.
            if (!Build.PRODUCT.equals("5051D")) {
                newerTemplate.setNetworkCode(older.getNetworkCode());
            }
        }

        // Network raw
        if (newerTemplate.getNetworkRaw() == 0 && older.getNetworkRaw() != 0) {
            newerTemplate.setNetwork(older.getNetworkRaw());
        }

        // GSM and UMTS fall through to the copying below. LTE and every other technology return
        // here.
        switch (newerTemplate.getTechnology()) {
            case GSM:
                if (newerTemplate.getSignal().getMain() != older.getSignal().getMain() && older.getSignal().isMainValid()) {
                    // The older main signal is restored only when the newer differs, the older is
                    // valid, and the newer is at or below -51.
                    if (newerTemplate.getSignal().getMain() <= -51) {
                        newerTemplate.getSignal().setMain(older.getSignal().getMain());
                    }
                }
            break;
            case UMTS:
            break;
            case LTE:
                if (older.getSignal() != null && newerTemplate.getSignal() != null) {
                    if (older.getSignal().isSnrValid() && !newerTemplate.getSignal().isSnrValid()) {
                        newerTemplate.getSignal().setSnr(older.getSignal().getSnr(), true);
                    }
                    if (older.getSignal().isTaValid() && !newerTemplate.getSignal().isTaValid()) {
                        newerTemplate.getSignal().setTa(older.getSignal().getTa());
                    }
                    if (older.getSignal().isMainValid() && !newerTemplate.getSignal().isMainValid()) {
                        newerTemplate.getSignal().setMainLte(older.getSignal().getMain());
                    }
                }
                return newerTemplate;
            default:
                return newerTemplate;
        }

        // For GSM and UMTS, a valid older signal replaces the newer signal object entirely, which
        // overrides the GSM step above. Both cells then share that object.
        if (CoreUtils.isSignalValid(older.getSignal().getMain())) {
            newerTemplate.setSignal(older.getSignal());
        }

        // With the display on, a positive valid older code overwrites even a valid newer code.
        if (older.isCodeValid() && older.getCode() > 0) {
            if (CoreUtils.isDisplayOn()) {
                newerTemplate.setCode(older.getCode());
            }
        }

        // A valid older area code always wins, not only when the newer one is invalid.
        if (older.isAreaValid()) {
            newerTemplate.setAreaCode(older.getAreaCode());
        }

        return newerTemplate;
    }

    /**
     * True when every list is empty, and also when no list is passed.
     */
    protected boolean empty(@NonNull List ... lists) {
        for (List list : lists) {
            if (!list.isEmpty()) {
                return false;
            }
        }

        return true;
    }
}
