/*
 * Action that, on each invoke, asks the stored CellInfoProvider for its primary cell identity and
 * returns it.
 */
package telephony;

import mu.Action;

public final class CellLocationSupplier implements Action {
    public final CellInfoProvider source;

    public CellLocationSupplier(CellInfoProvider cellInfoProvider) {
        this.source = cellInfoProvider;
    }

    @Override
    public final Object invoke() {
        return this.source.getPrimaryCellIdentity();
    }
}
