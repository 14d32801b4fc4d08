package app.maps.model;

import annotation.NonNull;
import common.Preconditions;
import dynamic.ObjectWrapper;

/**
 * Wrapper around the {@link ObjectWrapper} implementation of an icon descriptor.
 */
public final class WrappedIconDescriptor {

    public final ObjectWrapper impl;

    /**
     * Constructs wrapper class for passed implementation object.
     *
     * @param impl the implementation object (not null).
     */
    public WrappedIconDescriptor(@NonNull ObjectWrapper impl) {
        // impl goes through Preconditions.checkNotNull, so callers of getImpl, such as
        // MarkerOptions.writeToParcel, need no null check.
        this.impl = Preconditions.checkNotNull(impl);
    }

    /**
     * Returns wrapped object.
     *
     * @return wrapped object (not null).
     */
    @NonNull
    public final ObjectWrapper getImpl() {
        return impl;
    }
}
