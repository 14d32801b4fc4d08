/*
 * Declares one method taking and returning a non-null j0_2, restricted to the library group.
 */
package jc;

import androidx.annotation.RestrictTo;

import annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface k0_2 {
    @NotNull
    j0_2 a(@NotNull j0_2 value);
}
