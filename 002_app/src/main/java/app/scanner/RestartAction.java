/*
 * Adapts a CellScanner to c_2.m_2, so each call to a forwards the marker to
 * CellScanner.restartScan.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class RestartAction implements c_2.m_2 {

    public final CellScanner scanner;

    public RestartAction(CellScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void a(b0_2 marker) {
        CellScanner.restartScan(scanner, marker);
    }

}
