package cz.lorrolin.kotlin.presentation.database.importing;

import org.jetbrains.annotations.Nullable;

import cz.lorrolin.kotlin.model.LocalFile;

import app.model.ImportRequest;

/**
 * Both getters are nullable, so callers must handle a missing request or file.
 */
public interface DatabaseImportSource {
    @Nullable
    ImportRequest getImportSource(boolean showProgress, boolean showSummary);

    @Nullable
    LocalFile getImportModel();
}
