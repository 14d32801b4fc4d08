package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import annotation.NonNull;
import annotation.Nullable;
import binder.BaseBinder;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperUtils;
import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

/**
 * Defines the options of a map marker, written to a parcel as a SafeParcelable.
 */
@SafeParcelable.Class(creator = "MarkerOptionsCreator")
@SafeParcelable.Reserved({1})
public class MarkerOptions extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new ErrorLayoutBinding(0);

    // Stays null under the default constructor until setPosition is called. setPosition rejects
    // null, but the parcel constructor stores whatever it is given.
    @SafeParcelable.Field(getter = "getPosition", id = 2)
    public LatLng position;
    @SafeParcelable.Field(getter = "getTitle", id = 3)
    @Nullable
    public String title;
    @SafeParcelable.Field(getter = "getSnippet", id = 4)
    @Nullable
    public String snippet;

    @Nullable
    @SafeParcelable.Field(id = 5, getter = "getWrappedIconDescriptorImplBinder", type = "android.os.IBinder")
    public WrappedIconDescriptor icon;

    // The default anchor (0.5, 1.0) is the bottom centre of the icon in normalized coordinates. On
    // a 40x60 px icon it lands at pixel (20, 60).
    @SafeParcelable.Field(getter = "getAnchorU", id = 6)
    public float anchorU = 0.5f;
    @SafeParcelable.Field(getter = "getAnchorV", id = 7)
    public float anchorV = 1.0f;
    @SafeParcelable.Field(getter = "isDraggable", id = 8)
    public boolean draggable;
    @SafeParcelable.Field(getter = "isVisible", id = 9)
    public boolean visible = true;
    @SafeParcelable.Field(getter = "isFlat", id = 10)
    public boolean flat = false;
    @SafeParcelable.Field(getter = "getRotation", id = 11)
    public float rotation = 0.0f;
    // Keep the annotation's defaultValue equal to the initializer so both state the same default.
    // The info window anchor (0.5, 0.0) is the top centre of the icon.
    @SafeParcelable.Field(defaultValue = "0.5f", getter = "getInfoWindowAnchorU", id = 12)
    public float infoWindowAnchorU = 0.5f;
    @SafeParcelable.Field(getter = "getInfoWindowAnchorV", id = 13)
    public float infoWindowAnchorV = 0.0f;
    @SafeParcelable.Field(defaultValue = "1.0f", getter = "getAlpha", id = 14)
    public float alpha = 1.0f;
    // Defaults to 0 through Java's default for float.
    @SafeParcelable.Field(getter = "getZIndex", id = 15)
    public float zIndex;
    @CollisionBehavior.Behavior
    @SafeParcelable.Field(getter = "getCollisionBehaviorInternal", id = 17)
    public int collisionBehavior = 0;

    // Goes into the parcel as an IBinder under id 18, not as parcel data.
    @SafeParcelable.Field(getter = "getIconViewBinder", type = "android.os.IBinder", id = 18)
    @Nullable
    public View iconView;

    // setMarkerType can only store 1; other values arrive only through the parcel constructor.
    @SafeParcelable.Field(getter = "getMarkerType", id = 19)
    public int markerType;

    @SafeParcelable.Field(getter = "getContentDescription", id = 20)
    @Nullable
    public String contentDescription;


    /**
     * Creates a MarkerOptions with default options.
     */
    public MarkerOptions() {
        // Fields keep their initializers: visible true, alpha 1.0, anchor (0.5, 1.0), info window
        // anchor (0.5, 0.0). All others are zero, false or null, position included.
        super(0);
    }

    /**
     * Sets the content description of the marker.
     *
     * @param contentDescription 콘텐츠  설명 or {@code null} is no content description.
     * @return the MarkerOptions object for chaining.
     */
    @NonNull
    public MarkerOptions setContentDescription(@Nullable String contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    /**
     * Sets the icon for the marker.
     *
     * @param icon the icon descriptor, or {@code null}.
     * @return the MarkerOptions object for chaining.
     */
    @NonNull
    public MarkerOptions setIcon(@Nullable WrappedIconDescriptor icon) {
        this.icon = icon;
        return this;
    }


    /**
     * Sets the anchor point of the info window in normalized icon coordinates.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setInfoWindowAnchor(float infoWindowAnchorU, float infoWindowAnchorV) {
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        return this;
    }

    /**
     * Sets the {@link #markerType}; the argument is ignored and the type is always set to 1.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public final MarkerOptions setMarkerType(int markerType) {
        this.markerType = 1;
        return this;
    }

    /**
     * Sets if the marker is draggable.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /**
     * Sets whether the marker is flat against the map. By default, markers are not flat.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    /**
     * @return true if the marker is draggable, false otherwise.
     */
    public boolean isDraggable() {
        return draggable;
    }

    /**
     * @return the alpha of the marker.
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * @return the horizontal coordinate of the anchor. The default is 0.5.
     */
    public float getAnchorU() {
        return anchorU;
    }

    /**
     * Indicates if the marker is flat.
     *
     * @return {@code true} if it is flat.
     */
    public boolean isFlat() {
        return flat;
    }

    /**
     * Indicates if the maker is visible.
     *
     * @return {@code true} if it is visible.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Sets the position of the marker.
     *
     * @param position the position.
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setPosition(@NonNull LatLng position) {
        // The @NonNull annotation is not enforced at runtime, so this check is what rejects null.
        // The previous position is kept when it throws.
        if (position == null) {
            throw new IllegalArgumentException(
                    "latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    /**
     * Sets the marker's rotation.
     *
     * @param rotation the rotation in degrees.
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setRotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * @return the vertical coordinate of the anchor. The default is 1.0.
     */
    public float getAnchorV() {
        return anchorV;
    }

    /**
     * Sets the anchor point of the marker in normalized icon coordinates.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setAnchor(float anchorU, float anchorV) {
        // No range check is made, so values outside 0..1 are stored as given.
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    /**
     * @return the icon descriptor, or {@code null} if not set.
     */
    @Nullable
    public WrappedIconDescriptor getIcon() {
        return icon;
    }

    /**
     * Sets the marker's snippet.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setSnippet(@Nullable String snippet) {
        this.snippet = snippet;
        return this;
    }

    /**
     * @return the horizontal coordinate of the info window anchor. The default is 0.5.
     */
    public float getInfoWindowAnchorU() {
        return infoWindowAnchorU;
    }

    /**
     * Sets the marker's title.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setTitle(@Nullable String title) {
        this.title = title;
        return this;
    }


    /**
     * Sets the marker to be visible/invisible.
     *
     * <p>Markers are visible by default.
     *
     * @param visible true for visible, false for invisible
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /**
     * @return the vertical coordinate of the info window anchor. The default is 0.0.
     */
    public float getInfoWindowAnchorV() {
        return infoWindowAnchorV;
    }

    /**
     * Sets the marker's z-index. The default is 0.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * @return the marker's z-index.
     */
    public float getZIndex() {
        return zIndex;
    }

    /**
     * @return the latlng at which this marker is positioned.
     */
    @NonNull
    public LatLng getPosition() {
        return position;
    }

    /**
     * @return the collision behavior of the marker.
     */
    public final int getCollisionBehavior() {
        return collisionBehavior;
    }

    /**
     * @return the rotation of the marker.
     */
    public float getRotation() {
        return rotation;
    }

    /**
     * @return the marker's snippet.
     */
    @Nullable
    public String getSnippet() {
        return snippet;
    }

    /**
     * Sets the alpha (transparency) of the marker. The default alpha is 1.0.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public MarkerOptions setAlpha(float alpha) {
        // Stored without clamping; 1.0 is the opaque default.
        this.alpha = alpha;
        return this;
    }

    /**
     * @return the marker type.
     */
    public final int getMarkerType() {
        return markerType;
    }

    /**
     * @return the marker's title.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * The view to be used for the marker. Returns view used for the marker or {@code null} if not set.
     */
    @Nullable
    public final View getIconView() {
        return iconView;
    }

    /**
     * Sets the view to be used for the marker.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public final MarkerOptions setIconView(@Nullable View iconView) {
        this.iconView = iconView;
        return this;
    }

    /**
     * Sets the marker's collision behavior.
     *
     * @return the MarkerOptions for chaining.
     */
    @NonNull
    public final MarkerOptions setCollisionBehavior(@CollisionBehavior.Behavior int behavior) {
        this.collisionBehavior = behavior;
        return this;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The value kept in header is passed to the closing call at the end. Every field write has
        // to happen between the two calls.
        int header = SafeParcelWriter.g0(parcel, 20293);
        // Ids here must match the @SafeParcelable.Field ids and the parcel constructor's @Param
        // ids. Id 1 is reserved and 16 is unused.
        SafeParcelWriter.S(parcel, 2, this.getPosition(), flags, false);
        SafeParcelWriter.Y(parcel, 3, this.getTitle(), false);
        SafeParcelWriter.Y(parcel, 4, this.getSnippet(), false);
        // A null icon is written as a null binder, and the parcel constructor turns a null binder
        // back into a null icon.
        SafeParcelWriter.B(parcel, 5, this.icon == null ? null : icon.getImpl().asBinder(), false);
        float anchorU = this.getAnchorU();
        SafeParcelWriter.f0(parcel, 6, 4);
        parcel.writeFloat(anchorU);
        float anchorV = this.getAnchorV();
        SafeParcelWriter.f0(parcel, 7, 4);
        parcel.writeFloat(anchorV);
        // Booleans go out as ints, 1 for true and 0 for false.
        boolean draggable = this.isDraggable();
        SafeParcelWriter.f0(parcel, 8, 4);
        parcel.writeInt(draggable ? 1 : 0);
        boolean visible = this.isVisible();
        SafeParcelWriter.f0(parcel, 9, 4);
        parcel.writeInt(visible ? 1 : 0);
        boolean flat = this.isFlat();
        SafeParcelWriter.f0(parcel, 10, 4);
        parcel.writeInt(flat ? 1 : 0);
        float rotation = this.getRotation();
        SafeParcelWriter.f0(parcel, 11, 4);
        parcel.writeFloat(rotation);
        float infoWindowAnchorU = this.getInfoWindowAnchorU();
        SafeParcelWriter.f0(parcel, 12, 4);
        parcel.writeFloat(infoWindowAnchorU);
        float infoWindowAnchorV = this.getInfoWindowAnchorV();
        SafeParcelWriter.f0(parcel, 13, 4);
        parcel.writeFloat(infoWindowAnchorV);
        float alpha = this.getAlpha();
        SafeParcelWriter.f0(parcel, 14, 4);
        parcel.writeFloat(alpha);
        float zIndex = this.getZIndex();
        SafeParcelWriter.f0(parcel, 15, 4);
        parcel.writeFloat(zIndex);
        int collisionBehavior = this.collisionBehavior;
        SafeParcelWriter.f0(parcel, 17, 4);
        parcel.writeInt(collisionBehavior);
        // Only the wrapped binder is written for the View, and the parcel constructor unwraps it
        // again.
        SafeParcelWriter.B(parcel, 18, (BaseBinder) ObjectWrapperUtils.wrap(iconView), false);
        int markerType = this.markerType;
        SafeParcelWriter.f0(parcel, 19, 4);
        parcel.writeInt(markerType);
        SafeParcelWriter.Y(parcel, 20, contentDescription, false);
        SafeParcelWriter.h0(parcel, header);
    }

    // Values are stored as given, with none of the setters' checks. A null position is accepted,
    // and markerType keeps whatever arrives, while setMarkerType always stores 1.
    @SafeParcelable.Constructor
    public MarkerOptions(@SafeParcelable.Param(id = 2) LatLng position,
                  @SafeParcelable.Param(id = 3) String title,
                  @SafeParcelable.Param(id = 4) String snippet,
                  @Nullable @SafeParcelable.Param(id = 5) IBinder iconBinder,
                  @SafeParcelable.Param(id = 6) float anchorU,
                  @SafeParcelable.Param(id = 7) float anchorV,
                  @SafeParcelable.Param(id = 8) boolean draggable,
                  @SafeParcelable.Param(id = 9) boolean visible,
                  @SafeParcelable.Param(id = 10) boolean flat,
                  @SafeParcelable.Param(id = 11) float rotation,
                  @SafeParcelable.Param(id = 12) float infoWindowAnchorU,
                  @SafeParcelable.Param(id = 13) float infoWindowAnchorV,
                  @SafeParcelable.Param(id = 14) float alpha,
                  @SafeParcelable.Param(id = 15) float zIndex,
                  @SafeParcelable.Param(id = 17) int collisionBehavior,
                  @Nullable @SafeParcelable.Param(id = 18) IBinder iconViewBinder,
                  @SafeParcelable.Param(id = 19) int markerType,
                  @SafeParcelable.Param(id = 20) String contentDescription) {
        super(0);
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        if (iconBinder == null) {
            this.icon = null;
        } else {
            // The binder is wrapped again so icon.getImpl() behaves as it does for an icon set
            // through setIcon.
            this.icon = new WrappedIconDescriptor(ObjectWrapper.ObjectWrapperFactory.asInterface(iconBinder));
        }
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
        this.markerType = markerType;
        this.collisionBehavior = collisionBehavior;
        // When no wrapper results, iconView stays null; otherwise the wrapped object is cast to
        // View.
        ObjectWrapper iconViewWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(iconViewBinder);
        this.iconView = iconViewWrapper != null ? (View) ObjectWrapperUtils.unwrap(iconViewWrapper) : null;
        this.contentDescription = contentDescription;
    }
}
