/*
 * Exposes an optional numeric code, an optional name and a size.
 */
package app.model2;

import org.jetbrains.annotations.Nullable;

public interface IdentifiedItem {
    @Nullable
    Integer getCode();

    @Nullable
    String getName();

    int getSize();
}
