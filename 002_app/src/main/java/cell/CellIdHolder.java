/*
 * Exposes a single int cell identifier through getCellId to implementing types.
 */
package cell;

public interface CellIdHolder {
    int getCellId();
}
