/*
 * Generic function type taking one typed argument and returning R through invoke.
 */
package mu;

import lt.b0_2;

public interface l_2<P1, R> extends b0_2<R> {
    R invoke(P1 p0);
}
