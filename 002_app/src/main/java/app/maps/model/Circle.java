/*
 * Wraps a single tg.m1_2 delegate and exposes the circle's center, radius, colors, stroke,
 * z-index, visibility, clickability and tag as getters and setters. Nothing is stored here apart
 * from the delegate, so each read goes back to the delegate and each write takes effect there.
 * Every method that calls the delegate catches the checked RemoteException and rethrows it as the
 * unchecked RuntimeRemoteException. Callers therefore need no try blocks but can still meet that
 * exception at run time.
 */
package app.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.List;

/**
 * A circle on the earth's surface.
 */
public final class Circle {
    /**
     * This is the only state. It is final and set once in the constructor, so a Circle stays bound
     * to the same delegate for its whole life, and equals and hashCode both go through it.
     */
    public final tg.m1_2 delegate;

    public Circle(tg.m1_2 delegate) {
        uf.z_2.v(delegate);
        this.delegate = delegate;
    }

    @m.o0_2
    public LatLng getCenter() {
        try {
            return this.delegate.j();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public int getFillColor() {
        try {
            return this.delegate.f();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @m.o0_2
    public String getId() {
        try {
            return this.delegate.k();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public double getRadius() {
        try {
            return this.delegate.e();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public int getStrokeColor() {
        try {
            return this.delegate.g();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Any object that is not a Circle, null included, gives false without touching the delegate.
     * For two Circles the answer comes from this delegate's T6 called with the other Circle's
     * delegate, not from comparing the values this class exposes.
     */
    @Override
    public final boolean equals(@m.q0_2 Object other) {
        if(!(other instanceof Circle)) {
            return false;
        } else {
            try {
                return this.delegate.T6(((Circle)other).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    /**
     * The delegate's list is passed through PatternItem.wrapList before it is returned, while
     * setStrokePattern hands its list to the delegate unchanged, so the two directions are not
     * symmetric.
     */
    @m.q0_2
    public List<PatternItem> getStrokePattern() {
        try {
            return PatternItem.wrapList(this.delegate.l());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public float getStrokeWidth() {
        try {
            return this.delegate.c();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The delegate's value goes through lg.f_2.E1 on the way out, and setTag passes the caller's
     * object through lg.f_2.a4 on the way in. The two calls are paired, so change them together.
     */
    @m.q0_2
    public Object getTag() {
        try {
            return lg.f_2.E1(this.delegate.i());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The value is taken from the delegate's h(), just as equals is decided by the delegate, so
     * neither depends on any field of this class.
     */
    @Override
    public final int hashCode() {
        try {
            return this.delegate.h();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public float getZIndex() {
        try {
            return this.delegate.d();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isVisible() {
        try {
            return this.delegate.E();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isClickable() {
        try {
            return this.delegate.B();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The call forwards to the delegate's m(). This object keeps its final delegate afterwards, so
     * any later call on it still goes to that same delegate.
     */
    public void remove() {
        try {
            this.delegate.m();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The uf.z_2.w call sits inside the try, but only a RemoteException from the delegate is
     * turned into RuntimeRemoteException. Anything thrown by that first call passes through
     * unchanged.
     */
    public void setCenter(@m.o0_2 LatLng center) {
        try {
            uf.z_2.w(center, "center must not be null.");
            this.delegate.U8(center);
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

    /**
     * The radius is passed to the delegate as given, and no range check is made in this method.
     */
    public void setRadius(double radius) {
        try {
            this.delegate.Pa(radius);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setStrokeColor(int color) {
        try {
            this.delegate.v3(color);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The list reaches the delegate's Z0 directly, without the PatternItem.wrapList step that
     * getStrokePattern applies to results.
     */
    public void setStrokePattern(@m.q0_2 List<PatternItem> pattern) {
        try {
            this.delegate.Z0(pattern);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setStrokeWidth(float width) {
        try {
            this.delegate.A4(width);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setTag(@m.q0_2 Object tag) {
        try {
            this.delegate.M1(lg.f_2.a4(tag));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setVisible(boolean visible) {
        try {
            this.delegate.f1(visible);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZIndex(float zIndex) {
        try {
            this.delegate.v0(zIndex);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
