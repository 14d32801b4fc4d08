/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package cz.lorrolin.netmonster.model;

public class CellsUpdate {
}
