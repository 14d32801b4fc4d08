/*
 * Generic function type taking no arguments and returning R through invoke.
 */
package mu;

import lt.b0_2;

public interface a_2<R> extends b0_2<R> {
    R invoke();
}
