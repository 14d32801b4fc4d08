/*
 * Exposes a readable and writable LogMapModel that may be null.
 */
package app.content;

import app.log.LogMapModel;

import org.jetbrains.annotations.Nullable;

public interface ContentHolder {
    @Nullable
    LogMapModel getHolder();

    void setHolder(@Nullable LogMapModel rowHolder);
}
