/*
 * Adapts a CellScanner to c_2.r_2, answering k for each marker with CellScanner.isReady on that
 * scanner.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class ReadyCheckFilter implements c_2.r_2 {

    public final CellScanner scanner;

    public ReadyCheckFilter(CellScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final boolean k(b0_2 marker) {
        return CellScanner.isReady(scanner, marker);
    }

}
