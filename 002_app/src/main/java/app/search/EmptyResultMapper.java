package app.search;

import b9.y0_2;

import mu.Function1;

public final class EmptyResultMapper implements Function1 {
    public EmptyResultMapper() {
    }

    /**
     * Always returns null; an argument that is not a y0_2 throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        y0_2 presentCellLookup = (y0_2) o;
        return null;
    }

    public EmptyResultMapper(int i) {
    }
}
