/*
 * Generic function type taking two typed arguments and returning R through invoke.
 */
package mu;

import lt.b0_2;

public interface p_2<P1, P2, R> extends b0_2<R> {
    R invoke(P1 p0, P2 p1);
}
