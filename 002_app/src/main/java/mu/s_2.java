/*
 * Generic function type taking five typed arguments and returning R through S.
 */
package mu;

import lt.b0_2;

public interface s_2<P1, P2, P3, P4, P5, R> extends b0_2<R> {
    R S(P1 p0, P2 p1, P3 p2, P4 p3, P5 p4);
}
