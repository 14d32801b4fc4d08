/*
 * Interface with a single method a() that returns a set of strings.
 */
package kotlinx.serialization.internal;

import java.util.Set;

public interface n_2 {
    @ty.l_2
    Set<String> a();
}
