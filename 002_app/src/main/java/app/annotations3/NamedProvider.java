/*
 * Contract for objects that expose a non-null l_2 content, a non-null name and a nullable integer
 * code.
 */
package app.annotations3;

import annotations.NotNull;
import annotations.Nullable;

import vu.l_2;

public interface NamedProvider {
    @NotNull
    l_2 getContent();

    @NotNull
    String getName();

    @Nullable
    Integer getCode();
}
