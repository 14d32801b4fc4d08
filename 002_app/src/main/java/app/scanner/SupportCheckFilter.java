/*
 * Adapts a CellScanner to the c_2.r_2 callback, answering k for each marker with
 * CellScanner.isSupported on that scanner.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class SupportCheckFilter implements c_2.r_2 {

    public final CellScanner scanner;

    public SupportCheckFilter(CellScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final boolean k(b0_2 marker) {
        return CellScanner.isSupported(scanner, marker);
    }

}
