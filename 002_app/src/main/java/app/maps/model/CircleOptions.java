/*
 * Holds the settings for a new circle in mutable public fields and lets callers set them through
 * chained methods, each of which assigns one field and returns this. The no-argument constructor
 * fills in defaults, while the annotated constructor takes every field at once under the same ids
 * that writeToParcel uses. writeToParcel serializes the fields into a Parcel under ids 2 through
 * 10. CREATOR is the Parcelable.Creator that Android uses to build instances back from such a
 * Parcel.
 */
package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Options for a circle on the earth's surface.
 */
@wf.c_2.a_2(creator = "CircleOptionsCreator")
@wf.c_2.g_2({1})
public final class CircleOptions extends wf.a_2
{
    // Android finds this field by the name CREATOR when unparcelling, and the wf.c_2.a_2
    // annotation on the class names the same creator class.
    @m.o0_2
    public static final Parcelable.Creator<CircleOptions> CREATOR = new CircleOptionsCreator(0);

    @m.q0_2
    @wf.c_2.c_3(id = 2, getter = "getCenter")
    public LatLng center;

    @wf.c_2.c_3(id = 3, getter = "getRadius")
    public double radius;

    @wf.c_2.c_3(id = 4, getter = "getStrokeWidth")
    public float strokeWidth;

    @wf.c_2.c_3(id = 5, getter = "getStrokeColor")
    public int strokeColor;

    @wf.c_2.c_3(id = 6, getter = "getFillColor")
    public int fillColor;

    @wf.c_2.c_3(id = 7, getter = "getZIndex")
    public float zIndex;

    @wf.c_2.c_3(id = 8, getter = "isVisible")
    public boolean visible;

    @wf.c_2.c_3(id = 9, getter = "isClickable")
    public boolean clickable;

    // The field uses a raw List, so getStrokePattern returns it as List<PatternItem> with no check
    // on its elements. The setter and the annotated constructor store the caller's list itself,
    // not a copy.
    @m.q0_2
    @wf.c_2.c_3(id = 10, getter = "getStrokePattern")
    public List strokePattern;

    // The defaults are: no center, radius 0, stroke width 10, stroke color -16777216 (0xFF000000),
    // fill color 0, z-index 0, visible, not clickable and no stroke pattern. Until center is
    // called, center stays null.
    public CircleOptions() {
        super(0);
        center = null;
        radius = 0.0;
        strokeWidth = 10.0F;
        strokeColor = -16777216;
        fillColor = 0;
        zIndex = 0.0F;
        visible = true;
        clickable = false;
        strokePattern = null;
    }

    @m.o0_2
    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    @m.o0_2
    public CircleOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @m.o0_2
    public CircleOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    // This may return null, because the no-argument constructor sets center to null and the
    // annotated constructor stores whatever it is given.
    @m.q0_2
    public LatLng getCenter() {
        return this.center;
    }

    public int getFillColor() {
        return this.fillColor;
    }

    public double getRadius() {
        return this.radius;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    @m.q0_2
    public List<PatternItem> getStrokePattern() {
        return this.strokePattern;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public float getZIndex() {
        return this.zIndex;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public boolean isVisible() {
        return this.visible;
    }

    // The value is stored as given. None of the chained setters here checks ranges, so a negative
    // radius or stroke width is kept as is.
    @m.o0_2
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    @m.o0_2
    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    // Unlike the other chained setters, this one passes its argument to uf.z_2.w with a message
    // before storing it. The annotated constructor makes no such call.
    @m.o0_2
    public CircleOptions center(@m.o0_2 LatLng center) {
        uf.z_2.w(center, "center must not be null.");
        this.center = center;
        return this;
    }

    @m.o0_2
    public CircleOptions strokePattern(@m.q0_2 List<PatternItem> pattern) {
        this.strokePattern = pattern;
        return this;
    }

    // The call to wf.b_2.g0 returns a position kept in dataPos, which is handed to wf.b_2.h0 after
    // every field has been written. Each primitive field is preceded by wf.b_2.f0 with its id and
    // byte size: 8 for the double radius, and 4 for each float, int and boolean. Ids 2 to 10 match
    // the field annotations and the annotated constructor's parameters.
    @Override
    public final void writeToParcel(@m.o0_2 Parcel out, int flags) {
        int dataPos = wf.b_2.g0(out, 20293);
        wf.b_2.S(out, 2, this.center, flags, false);
        wf.b_2.f0(out, 3, 8);
        out.writeDouble(this.radius);
        wf.b_2.f0(out, 4, 4);
        out.writeFloat(this.strokeWidth);
        wf.b_2.f0(out, 5, 4);
        out.writeInt(this.strokeColor);
        wf.b_2.f0(out, 6, 4);
        out.writeInt(this.fillColor);
        wf.b_2.f0(out, 7, 4);
        out.writeFloat(this.zIndex);
        wf.b_2.f0(out, 8, 4);
        // A true flag is written as 1 and false as 0, and clickable below uses the same encoding.
        out.writeInt(this.visible ? 1 : 0);
        wf.b_2.f0(out, 9, 4);
        out.writeInt(this.clickable ? 1 : 0);
        wf.b_2.d0(out, 10, this.strokePattern, false);
        wf.b_2.h0(out, dataPos);
    }

    @m.o0_2
    public CircleOptions clickable(boolean clickable)
    {
        this.clickable = clickable;
        return this;
    }

    @m.o0_2
    public CircleOptions strokeWidth(float width)
    {
        this.strokeWidth = width;
        return this;
    }

    // Takes every field in one call, with each parameter tagged by the id under which
    // writeToParcel writes that field. A new field needs a matching id in all three places. No
    // defaults or checks apply here, so center and strokePattern are stored as passed, even when
    // null.
    @wf.c_2.b_2
    public CircleOptions(@wf.c_2.e_2(id = 2) LatLng center, @wf.c_2.e_2(id = 3) double radius, @wf.c_2.e_2(id = 4) float strokeWidth, @wf.c_2.e_2(id = 5) int strokeColor, @wf.c_2.e_2(id = 6) int fillColor, @wf.c_2.e_2(id = 7) float zIndex, @wf.c_2.e_2(id = 8) boolean visible, @wf.c_2.e_2(id = 9) boolean clickable, @m.q0_2 @wf.c_2.e_2(id = 10) List strokePattern)
    {
        super(0);
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern;
    }
}
