/*
 * Generic function type taking three typed arguments and returning R through invoke.
 */
package mu;

import lt.b0_2;

public interface q_2<P1, P2, P3, R> extends b0_2<R> {
    R invoke(P1 p0, P2 p1, P3 p2);
}
