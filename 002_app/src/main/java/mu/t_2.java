/*
 * Generic function type taking six typed arguments and returning R through u.
 */
package mu;

import lt.b0_2;

public interface t_2<P1, P2, P3, P4, P5, P6, R> extends b0_2<R> {
    R u(P1 p0, P2 p1, P3 p2, P4 p3, P5 p4, P6 p5);
}
