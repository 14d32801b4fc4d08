/*
 * Generic function type taking eight typed arguments and returning R through l.
 */
package mu;

import lt.b0_2;

public interface v_2<P1, P2, P3, P4, P5, P6, P7, P8, R> extends b0_2<R> {
    R l(P1 p0, P2 p1, P3 p2, P4 p3, P5 p4, P6 p5, P7 p6, P8 p7);
}
