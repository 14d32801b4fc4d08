/*
 * A class with only a public no-argument constructor, adding no fields or methods to its
 * superclass.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import androidx.lifecycle.A0;

public final class DatabaseImportViewModel extends A0 {
    public DatabaseImportViewModel() {
    }
}
