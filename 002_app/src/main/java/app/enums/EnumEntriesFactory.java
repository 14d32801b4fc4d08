/*
 * Declares a generic static factory, typed to EnumEntryList, annotated as available from Kotlin
 * 1.9.
 */
package app.enums;

import kotlin.NotImplementedError;
import kotlin.SinceKotlin;

public final class EnumEntriesFactory {

    @du.f_2
    @lt.f1_2
    @SinceKotlin(version = "1.9")
    public static final <T extends Enum<T>> EnumEntryList<T> createEnumEntries() {
        throw new NotImplementedError(null, 1, null);
    }
}
