/*
 * Gives an ImportRequest made with rewrite and clear flags, and a LocalFile; either may be null.
 */
package importing;

import org.jetbrains.annotations.Nullable;

import app.model.LocalFile;

import export.model.ImportRequest;

public interface ContentHost {
    @Nullable
    ImportRequest createState(boolean rewrite, boolean clear);

    @Nullable
    LocalFile getStateHolder();
}
