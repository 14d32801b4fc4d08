package app.maps.model;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.delegate.GroundOverlayDelegate;

/**
 * Wrapper around a ground overlay delegate; remote failures are rethrown as {@link
 * RuntimeRemoteException}.
 */
public final class GroundOverlay {
    /**
     * Every getter and setter forwards to this delegate. Each call can fail remotely and surface
     * as RuntimeRemoteException.
     */
    public final GroundOverlayDelegate delegate;

    public GroundOverlay(GroundOverlayDelegate delegate) {
        // Null is rejected once here, so no method below needs to check the delegate.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    /** Gets the width value of the ground overlay. */
    public float getWidth() {
        try {
            return delegate.getWidth();
        } catch (RemoteException remoteException) {
            // The checked RemoteException is wrapped in an unchecked one, with the original kept
            // as the cause. Callers do not need to declare it. Every method below follows this
            // pattern.
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the bounds of the ground overlay. */
    @NonNull
    public LatLngBounds getBounds() {
        try {
            return delegate.getBounds();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the bearing of the ground overlay. */
    public float getBearing() {
        try {
            return delegate.getBearing();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the ground overlay's identifier. */
    @NonNull
    public String getId() {
        try {
            return delegate.getId();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the geographic location of the ground overlay. */
    @NonNull
    public LatLng getPosition() {
        try {
            return delegate.getPosition();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        // The instanceof test is false for null and for other types, so those return false without
        // a remote call.
        if (!(other instanceof GroundOverlay)) {
            return false;
        }

        try {
            // Equality is decided by the delegates, not by comparing values here. Comparing two
            // overlays therefore costs a remote call and may throw.
            return delegate.equalsDelegate(((GroundOverlay) other).delegate);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the object associated with this ground overlay. */
    @Nullable
    public Object getTag() {
        try {
            // The tag is wrapped on set and unwrapped on get, so any object, or null, round-trips
            // through the delegate.
            return ObjectWrapper.unwrap(delegate.getTag());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the height value of the ground overlay. */
    public float getHeight() {
        try {
            return delegate.getHeight();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Returns the z-index of the ground overlay. */
    public float getZIndex() {
        try {
            return delegate.getZIndex();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public int hashCode() {
        try {
            // The hash comes from the same delegate that decides equals. Putting overlays in a
            // hash set or map can therefore throw RuntimeRemoteException.
            return delegate.getHashCode();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Gets the transparency of the ground overlay. */
    public float getTransparency() {
        try {
            return delegate.getTransparency();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Returns the visibility of the ground overlay. */
    public boolean isVisible() {
        try {
            return delegate.isVisible();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Returns the clickability of the ground overlay. */
    public boolean isClickable() {
        try {
            return delegate.isClickable();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Removes the object from the map. */
    public void remove() {
        try {
            delegate.remove();
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the bearing of the ground overlay. */
    public void setBearing(final float bearing) {
        try {
            delegate.setBearing(bearing);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the clickability of the ground overlay. */
    public void setClickable(final boolean clickable) {
        try {
            delegate.setClickable(clickable);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the z-index of the ground overlay. */
    public void setZIndex(final float z) {
        try {
            delegate.setZIndex(z);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the anchor of the ground overlay image as (u, v). */
    public void setAnchor(final float u, final float v) {
        try {
            delegate.setAnchor(u, v);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the image of the ground overlay to a given image descriptor. */
    public void setImage(@NonNull final WrappedIconDescriptor wrappedDescriptor) {
        // The null check sits outside the try. A missing descriptor fails with this message
        // instead of being wrapped as a remote error.
        Preconditions.checkNotNull(wrappedDescriptor, "imageDescriptor must not be null");
        try {
            // Only the wrapped implementation is passed to the delegate, not the descriptor object
            // itself.
            final IObjectWrapper wrapper = wrappedDescriptor.impl;
            delegate.setImage(wrapper);
        } catch (final RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Moves the ground overlay to a given geographic location. */
    public void setPosition(@NonNull final LatLng position) {
        try {
            delegate.setPosition(position);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the bounds of the ground overlay. */
    public void setBounds(@NonNull final LatLngBounds bounds) {
        try {
            delegate.setBounds(bounds);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets user-defined data. */
    public void setTag(@Nullable final Object tag) {
        try {
            // The tag is wrapped before crossing to the delegate. getTag unwraps it again.
            delegate.setTag(ObjectWrapper.wrap(tag));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the transparency of the ground overlay. */
    public void setTransparency(final float transparency) {
        try {
            delegate.setTransparency(transparency);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the visibility of the ground overlay. */
    public void setVisible(final boolean visibility) {
        try {
            delegate.setVisible(visibility);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /** Sets the width value of the ground overlay. */
    public void setWidth(final float width) {
        try {
            delegate.setWidth(width);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
