/*
 * Adapts a CellScanner to c_2.k_2, so each call to i forwards the marker to CellScanner.checkStop.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class StopCheckAction implements c_2.k_2 {

    public final CellScanner scanner;

    public StopCheckAction(CellScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void i(b0_2 marker) {
        CellScanner.checkStop(scanner, marker);
    }

}
