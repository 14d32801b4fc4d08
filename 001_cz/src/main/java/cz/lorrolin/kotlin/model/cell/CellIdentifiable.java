/*
 * Interface for any type that exposes an integer cell code through getCellCode.
 */
package cz.lorrolin.kotlin.model.cell;

public interface CellIdentifiable {
    int getCellCode();
}
