/*
 * Empty interface carrying only the pa.n_2 annotation; it declares no members to implement.
 */
package app.operator;

import pa.n_2;

@n_2
public interface OperatorQueryMarker {
}
