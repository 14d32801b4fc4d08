/*
 * Wraps one tg.p_2 delegate and exposes a polygon's points, holes, colors, stroke width, joint
 * type and pattern, geodesic flag, z-index, visibility, clickability and tag through getters and
 * setters. Nothing besides the delegate is stored, so all reads and writes go to it, and equality
 * and hashing are decided there as well. Each call into the delegate turns a checked
 * RemoteException into an unchecked RuntimeRemoteException, so callers need no try blocks.
 */
package app.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

/**
 * The delegate's method names do not line up with those that Circle uses for the same property.
 * For example, fill color is read through d() here but f() in Circle, and v0 sets the stroke width
 * here but the z-index in Circle. Mappings therefore cannot be copied between the two classes.
 */
public final class Polygon
{
    /**
     * The field is final and set once in the constructor, and every method reaches through it
     * except the non-Polygon branch of equals.
     */
    public final tg.p_2 delegate;

    public Polygon(tg.p_2 delegate) {
        uf.z_2.v(delegate);
        this.delegate = delegate;
    }

    public int getFillColor() {
        try {
            return this.delegate.d();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The delegate's list is returned as given with no wrapping, unlike getStrokePattern, which
     * passes the delegate's list through PatternItem.wrapList.
     */
    @m.o0_2
    public List<List<LatLng>> getHoles() {
        try {
            return this.delegate.k();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @m.o0_2
    public String getId() {
        try {
            return this.delegate.j();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Like getHoles, this returns the delegate's list directly, so whatever the caller does with
     * the list is not routed through any method of this class.
     */
    @m.o0_2
    public List<LatLng> getPoints() {
        try {
            return this.delegate.l();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public int getStrokeColor() {
        try {
            return this.delegate.f();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public int getStrokeJointType() {
        try {
            return this.delegate.g();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @m.q0_2
    public List<PatternItem> getStrokePattern() {
        try {
            return PatternItem.wrapList(this.delegate.m());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public float getStrokeWidth() {
        try {
            return this.delegate.e();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The delegate's value goes through lg.f_2.E1, which pairs with the lg.f_2.a4 call in setTag,
     * so change the two together.
     */
    @m.q0_2
    public Object getTag() {
        try {
            return lg.f_2.E1(this.delegate.i());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public float getZIndex() {
        try {
            return this.delegate.c();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isClickable() {
        try {
            return this.delegate.W();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isVisible() {
        try {
            return this.delegate.Q();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isGeodesic() {
        try {
            return this.delegate.y();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The call forwards to the delegate's o(). The final delegate field is kept afterwards, so
     * later calls on this object still reach the same delegate.
     */
    public void remove() {
        try {
            this.delegate.o();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setClickable(boolean clickable) {
        try {
            this.delegate.b0(clickable);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setFillColor(int color) {
        try {
            this.delegate.F0(color);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setGeodesic(boolean geodesic) {
        try {
            this.delegate.J0(geodesic);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The list is handed to the delegate's W5 directly. Unlike setPoints, no uf.z_2.w call is made
     * first.
     */
    public void setHoles(@m.o0_2 List<? extends List<LatLng>> holes) {
        try {
            this.delegate.W5(holes);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The uf.z_2.w call sits inside the try, but only a RemoteException from Z0 is converted.
     * Anything thrown by uf.z_2.w itself propagates unchanged.
     */
    public void setPoints(@m.o0_2 List<LatLng> points) {
        try {
            uf.z_2.w(points, "points must not be null.");
            this.delegate.Z0(points);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setStrokeColor(int color) {
        try {
            this.delegate.r0(color);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The int is forwarded to v2 without any check, so this method does not decide which values
     * are accepted.
     */
    public void setStrokeJointType(int type) {
        try {
            this.delegate.v2(type);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The list is forwarded to h0 without the PatternItem.wrapList step that getStrokePattern
     * applies to results.
     */
    public void setStrokePattern(@m.q0_2 List<PatternItem> pattern) {
        try {
            this.delegate.h0(pattern);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setStrokeWidth(float width) {
        try {
            this.delegate.v0(width);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The tag passes through lg.f_2.a4 before reaching the delegate's z4, mirroring the lg.f_2.E1
     * call in getTag.
     */
    public void setTag(@m.q0_2 Object tag) {
        try {
            this.delegate.z4(lg.f_2.a4(tag));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setVisible(boolean visible) {
        try {
            this.delegate.a1(visible);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZIndex(float zIndex) {
        try {
            this.delegate.c4(zIndex);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A non-Polygon, null included, gives false without calling the delegate. For two Polygons the
     * delegate's T2 decides by comparing against the other Polygon's delegate, not the values read
     * through the getters.
     */
    @Override
    public boolean equals(@m.q0_2 Object other) {
        if(!(other instanceof Polygon)) {
            return false;
        } else {
            try {
                return this.delegate.T2(((Polygon)other).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * The hash comes from the delegate's h(), so, like equals, it depends on the delegate rather
     * than on anything held in this class.
     */
    @Override
    public int hashCode() {
        try {
            return this.delegate.h();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
