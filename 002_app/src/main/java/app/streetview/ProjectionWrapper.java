/*
 * Exposes a ProjectionDelegate as plain calls: the visible region, a screen Point to LatLng, and a
 * LatLng to a screen Point, rethrowing each RemoteException as the unchecked
 * RuntimeRemoteException.
 */
package app.streetview;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import common.Preconditions;
import app.maps.model.VisibleRegion;
import dynamic.ObjectWrapperImpl;
import maps.internal.ProjectionDelegate;

public final class ProjectionWrapper {
    public final ProjectionDelegate delegate;

    public ProjectionWrapper(ProjectionDelegate projectionDelegate) {
        this.delegate = projectionDelegate;
    }

    @annotation.NonNull
    public VisibleRegion getProjection() {
        try {
            return this.delegate.getVisibleRegion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @annotation.NonNull
    public LatLng toLatLng(@annotation.NonNull Point point) {
        // The argument is checked before the delegate is reached, so a null point fails locally;
        // the point is wrapped with ObjectWrapperImpl for the call.
        Preconditions.checkNotNull(point);
        try {
            return this.delegate.fromScreenLocation(ObjectWrapperImpl.wrap(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @annotation.NonNull
    public Point toScreenLocation(@annotation.NonNull LatLng latLng) {
        // Same local null check as toLatLng, done before any delegate call.
        Preconditions.checkNotNull(latLng);
        try {
            // The delegate returns a wrapped object that is unwrapped and cast back to Point.
            return ((Point) ObjectWrapperImpl.unwrap(this.delegate.toScreenLocation(latLng)));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
