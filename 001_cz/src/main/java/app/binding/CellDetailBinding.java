/*
 * Binds an inflated layout whose root is a ConstraintLayout to seventeen typed child views,
 * TextViews and ImageViews, held in public final fields. Both inflate overloads end in bind, and
 * bind can also be called directly on a view the caller already holds. bind looks up each child by
 * resource id in a fixed order and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first view that was not found. The instance keeps only the references stored
 * at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    @androidx.annotation.NonNull
    public final TextView accuracy;

    @androidx.annotation.NonNull
    public final TextView accuracyTitle;

    @androidx.annotation.NonNull
    public final TextView altitude;

    @androidx.annotation.NonNull
    public final ImageView altitudeImage;

    @androidx.annotation.NonNull
    public final TextView altitudeTitle;

    @androidx.annotation.NonNull
    public final ImageView bearing;

    @androidx.annotation.NonNull
    public final TextView bts;

    @androidx.annotation.NonNull
    public final ImageView btsImage;

    @androidx.annotation.NonNull
    public final TextView btsTitle;

    @androidx.annotation.NonNull
    public final ImageView handle;

    @androidx.annotation.NonNull
    public final TextView location;

    @androidx.annotation.NonNull
    public final ImageView navigateToBts;

    @androidx.annotation.NonNull
    public final TextView obsolete;

    @androidx.annotation.NonNull
    public final TextView speed;

    @androidx.annotation.NonNull
    public final ImageView speedImage;

    @androidx.annotation.NonNull
    public final TextView speedTitle;

    @androidx.annotation.NonNull
    public final TextView sublocation;

    /**
     * Private so that instances come only from bind, which passes a non-null view for every
     * argument; the constructor itself checks nothing and only stores the references.
     */
    private CellDetailBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView accuracy, @androidx.annotation.NonNull TextView accuracyTitle, @androidx.annotation.NonNull TextView altitude, @androidx.annotation.NonNull ImageView altitudeImage, @androidx.annotation.NonNull TextView altitudeTitle, @androidx.annotation.NonNull ImageView bearing, @androidx.annotation.NonNull TextView bts, @androidx.annotation.NonNull ImageView btsImage, @androidx.annotation.NonNull TextView btsTitle, @androidx.annotation.NonNull ImageView handle, @androidx.annotation.NonNull TextView location, @androidx.annotation.NonNull ImageView navigateToBts, @androidx.annotation.NonNull TextView obsolete, @androidx.annotation.NonNull TextView speed, @androidx.annotation.NonNull ImageView speedImage, @androidx.annotation.NonNull TextView speedTitle, @androidx.annotation.NonNull TextView sublocation) {
        this.root = rootView;
        this.accuracy = accuracy;
        this.accuracyTitle = accuracyTitle;
        this.altitude = altitude;
        this.altitudeImage = altitudeImage;
        this.altitudeTitle = altitudeTitle;
        this.bearing = bearing;
        this.bts = bts;
        this.btsImage = btsImage;
        this.btsTitle = btsTitle;
        this.handle = handle;
        this.location = location;
        this.navigateToBts = navigateToBts;
        this.obsolete = obsolete;
        this.speed = speed;
        this.speedImage = speedImage;
        this.speedTitle = speedTitle;
        this.sublocation = sublocation;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout on every call; no new view is created here.
        return this.root;
    }

    @androidx.annotation.NonNull
    public static CellDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CellDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater never attaches the view itself; a non-null parent still
        // supplies layout params during inflation, and attaching is left to the addView call
        // below.
        View root = inflater.inflate(2131558492, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing child throws only after the view has
        // already been added to the parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CellDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always holds the resource id of the lookup being tried, so when the chain falls
        // through, the message names the first missing view. Example: if accuracy and
        // accuracyTitle are found but altitude is not, id is left at altitude's id when control
        // reaches the throw.
        int id = 2131361853;
        // findChildViewById searches the root's descendants. A view found under this id but of
        // another class fails the cast with ClassCastException rather than taking the null path.
        TextView accuracy = (TextView) ViewBindings.findChildViewById(rootView, 2131361853);
        if (accuracy != null) {
            id = 2131361855;
            TextView accuracyTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131361855);
            if (accuracyTitle != null) {
                id = 2131361922;
                TextView altitude = (TextView) ViewBindings.findChildViewById(rootView, 2131361922);
                if (altitude != null) {
                    id = 2131361923;
                    ImageView altitudeImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361923);
                    if (altitudeImage != null) {
                        id = 2131361924;
                        TextView altitudeTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131361924);
                        if (altitudeTitle != null) {
                            id = 2131361950;
                            ImageView bearing = (ImageView) ViewBindings.findChildViewById(rootView, 2131361950);
                            if (bearing != null) {
                                id = 2131361972;
                                TextView bts = (TextView) ViewBindings.findChildViewById(rootView, 2131361972);
                                if (bts != null) {
                                    id = 2131361973;
                                    ImageView btsImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131361973);
                                    if (btsImage != null) {
                                        id = 2131361974;
                                        TextView btsTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131361974);
                                        if (btsTitle != null) {
                                            id = 2131362178;
                                            ImageView handle = (ImageView) ViewBindings.findChildViewById(rootView, 2131362178);
                                            if (handle != null) {
                                                id = 2131362257;
                                                TextView location = (TextView) ViewBindings.findChildViewById(rootView, 2131362257);
                                                if (location != null) {
                                                    id = 2131362352;
                                                    ImageView navigateToBts = (ImageView) ViewBindings.findChildViewById(rootView, 2131362352);
                                                    if (navigateToBts != null) {
                                                        id = 2131362380;
                                                        TextView obsolete = (TextView) ViewBindings.findChildViewById(rootView, 2131362380);
                                                        if (obsolete != null) {
                                                            id = 2131362557;
                                                            TextView speed = (TextView) ViewBindings.findChildViewById(rootView, 2131362557);
                                                            if (speed != null) {
                                                                id = 2131362558;
                                                                ImageView speedImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362558);
                                                                if (speedImage != null) {
                                                                    id = 2131362559;
                                                                    TextView speedTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362559);
                                                                    if (speedTitle != null) {
                                                                        id = 2131362583;
                                                                        TextView sublocation = (TextView) ViewBindings.findChildViewById(rootView, 2131362583);
                                                                        if (sublocation != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null. The root itself is cast to
                                                                            // ConstraintLayout here, so a root of another class
                                                                            // fails at this point even though every child was
                                                                            // found.
                                                                            return new CellDetailBinding((ConstraintLayout) rootView, accuracy, accuracyTitle, altitude, altitudeImage, altitudeTitle, bearing, bts, btsImage, btsTitle, handle, location, navigateToBts, obsolete, speed, speedImage, speedTitle, sublocation);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to this single throw. getResourceName
        // turns the stored id into its resource name for the message, and throws
        // Resources.NotFoundException instead if these resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
