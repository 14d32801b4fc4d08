package app.search;

import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function1;

public final class EmptyResultMapper implements Function1 {
    public EmptyResultMapper() {
    }

    /**
     * Always returns null; an argument that is not a NavOptionsBuilder throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        NavOptionsBuilder presentCellLookup = (NavOptionsBuilder) o;
        return null;
    }

    public EmptyResultMapper(int unused) {
    }
}
