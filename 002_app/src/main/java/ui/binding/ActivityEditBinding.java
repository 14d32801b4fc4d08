/*
 * Builds typed references to the views of the activity_edit layout so callers can reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and hands the
 * new root to bind. bind can also be called directly on a root inflated elsewhere. It looks up
 * each view by id in a fixed order and passes them all to the constructor. Thirty-three of the
 * looked-up views are required, and binding stops with a NullPointerException naming the first one
 * that is absent. buttons_top, center and motion may be missing and are then stored as null. Every
 * field is final, so the references never change after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.lorrolin.kotlin.presentation.edit.MotionLayoutTouch;
import cz.lorrolin.netmonster.R;

public final class ActivityEditBinding implements ViewBinding {
    /**
     * The view bind was given, returned by getRoot. It is not looked up, so it is never among the
     * views checked for presence. It is typed as plain View, so bind accepts a root of any class
     * without a cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView acceptSuggestion;

    @NonNull
    public final TextInputEditText accuracy;

    @NonNull
    public final TextInputLayout accuracyLayout;

    /**
     * Nullable because bind looks up buttons_top without a null check and without updating the
     * tracked id. Callers must test it before use, since a tree without that id still binds.
     */
    @Nullable
    public final FrameLayout buttonsTop;

    @NonNull
    public final NestedScrollView card;

    /**
     * Optional in the same way as buttonsTop, and null when no view under the root carries the
     * center id.
     */
    @Nullable
    public final Guideline center;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView dismissSuggestion;

    @NonNull
    public final Chip editMode;

    @NonNull
    public final ChipGroup filtersGroup;

    @NonNull
    public final HorizontalScrollView filtersScroller;

    @NonNull
    public final Chip geolocation;

    @NonNull
    public final ImageView helpClose;

    @NonNull
    public final TextView helpDescription;

    @NonNull
    public final ConstraintLayout helpLayout;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final FrameLayout inner;

    @NonNull
    public final TextInputEditText lat;

    @NonNull
    public final TextInputLayout latLayout;

    /**
     * A Barrier is a ConstraintLayout helper that draws nothing of its own. It is still required
     * here, so a tree without the latlon id fails to bind.
     */
    @NonNull
    public final Barrier latlon;

    @NonNull
    public final TextInputEditText location;

    @NonNull
    public final TextView locationCaption;

    @NonNull
    public final TextInputLayout locationLayout;

    @NonNull
    public final TextView locationSuggestion;

    @NonNull
    public final ConstraintLayout locationSuggestionLayout;

    @NonNull
    public final TextInputEditText lon;

    @NonNull
    public final TextInputLayout lonLayout;

    /**
     * Only the container view is held here. The fragment placed in it has to be fetched through a
     * FragmentManager, not through this field.
     */
    @NonNull
    public final FragmentContainerView mapFragment;

    @NonNull
    public final LinearLayout mapOverlay;

    @NonNull
    public final ImageView mapType;

    /**
     * Nullable like buttonsTop; it is null when no view under the root has the motion id.
     */
    @Nullable
    public final MotionLayoutTouch motion;

    @NonNull
    public final Chip nearbyCells;

    @NonNull
    public final MaterialButton save;

    @NonNull
    public final TextView title;

    @NonNull
    public final FloatingActionButton useMyLocation;

    public ActivityEditBinding(@NonNull View rootView, @NonNull ImageView acceptSuggestion, @NonNull TextInputEditText accuracy, @NonNull TextInputLayout accuracyLayout, @Nullable FrameLayout buttonsTop, @NonNull NestedScrollView card, @Nullable Guideline center, @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull ImageView dismissSuggestion, @NonNull Chip editMode, @NonNull ChipGroup filtersGroup, @NonNull HorizontalScrollView filtersScroller, @NonNull Chip geolocation, @NonNull ImageView helpClose, @NonNull TextView helpDescription, @NonNull ConstraintLayout helpLayout, @NonNull TextView helpText, @NonNull FrameLayout inner, @NonNull TextInputEditText lat, @NonNull TextInputLayout latLayout, @NonNull Barrier latlon, @NonNull TextInputEditText location, @NonNull TextView locationCaption, @NonNull TextInputLayout locationLayout, @NonNull TextView locationSuggestion, @NonNull ConstraintLayout locationSuggestionLayout, @NonNull TextInputEditText lon, @NonNull TextInputLayout lonLayout, @NonNull FragmentContainerView mapFragment, @NonNull LinearLayout mapOverlay, @NonNull ImageView mapType, @Nullable MotionLayoutTouch motion, @NonNull Chip nearbyCells, @NonNull MaterialButton save, @NonNull TextView title, @NonNull FloatingActionButton useMyLocation) {
        this.rootView = rootView;
        this.acceptSuggestion = acceptSuggestion;
        this.accuracy = accuracy;
        this.accuracyLayout = accuracyLayout;
        this.buttonsTop = buttonsTop;
        this.card = card;
        this.center = center;
        this.close = close;
        this.content = content;
        this.dismissSuggestion = dismissSuggestion;
        this.editMode = editMode;
        this.filtersGroup = filtersGroup;
        this.filtersScroller = filtersScroller;
        this.geolocation = geolocation;
        this.helpClose = helpClose;
        this.helpDescription = helpDescription;
        this.helpLayout = helpLayout;
        this.helpText = helpText;
        this.inner = inner;
        this.lat = lat;
        this.latLayout = latLayout;
        this.latlon = latlon;
        this.location = location;
        this.locationCaption = locationCaption;
        this.locationLayout = locationLayout;
        this.locationSuggestion = locationSuggestion;
        this.locationSuggestionLayout = locationSuggestionLayout;
        this.lon = lon;
        this.lonLayout = lonLayout;
        this.mapFragment = mapFragment;
        this.mapOverlay = mapOverlay;
        this.mapType = mapType;
        this.motion = motion;
        this.nearbyCells = nearbyCells;
        this.save = save;
        this.title = title;
        this.useMyLocation = useMyLocation;
    }

    /**
     * Resolves the views with ViewBindings.findChildViewById, which searches the descendants of
     * rootView rather than rootView itself. Each required result is tested before the next lookup,
     * so lookups stop at the first missing view. The method either returns a fully populated
     * binding or reaches the throw at the end.
     */
    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // id always holds the id of the required view being looked up, so when a check fails and
        // control falls to the throw, the message names exactly that view. Example: if
        // accept_suggestion and accuracy are found but accuracy_layout is not, id is
        // R.id.accuracy_layout when the throw runs.
        int id = R.id.accept_suggestion;
        // findChildViewById is generic, so its result is cast by this assignment. A view that has
        // this id but another class fails with ClassCastException rather than the
        // NullPointerException below.
        ImageView acceptSuggestion = ViewBindings.findChildViewById(rootView, R.id.accept_suggestion);
        if (acceptSuggestion != null) {
            id = R.id.accuracy;
            TextInputEditText accuracy = ViewBindings.findChildViewById(rootView, R.id.accuracy);
            if (accuracy != null) {
                id = R.id.accuracy_layout;
                TextInputLayout accuracyLayout = ViewBindings.findChildViewById(rootView, R.id.accuracy_layout);
                if (accuracyLayout != null) {
                    // Optional lookup placed before id moves on to card and never null-checked.
                    // Its absence neither stops binding nor changes which id a later failure
                    // reports.
                    FrameLayout buttonsTop = ViewBindings.findChildViewById(rootView, R.id.buttons_top);
                    id = R.id.card;
                    NestedScrollView card = ViewBindings.findChildViewById(rootView, R.id.card);
                    if (card != null) {
                        // Same optional pattern as buttons_top. id still reads R.id.card here and
                        // is overwritten with R.id.close before the next check.
                        Guideline center = ViewBindings.findChildViewById(rootView, R.id.center);
                        id = R.id.close;
                        ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
                        if (close != null) {
                            id = R.id.content;
                            ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
                            if (content != null) {
                                id = R.id.dismiss_suggestion;
                                ImageView dismissSuggestion = ViewBindings.findChildViewById(rootView, R.id.dismiss_suggestion);
                                if (dismissSuggestion != null) {
                                    id = R.id.edit_mode;
                                    Chip editMode = ViewBindings.findChildViewById(rootView, R.id.edit_mode);
                                    if (editMode != null) {
                                        // filters_group and filters_scroller are also bound by
                                        // HolderLogFilterBinding. Each bind searches only under
                                        // its own root, so the fields of the two bindings point at
                                        // different view objects despite sharing ids.
                                        id = R.id.filters_group;
                                        ChipGroup filtersGroup = ViewBindings.findChildViewById(rootView, R.id.filters_group);
                                        if (filtersGroup != null) {
                                            id = R.id.filters_scroller;
                                            HorizontalScrollView filtersScroller = ViewBindings.findChildViewById(rootView, R.id.filters_scroller);
                                            if (filtersScroller != null) {
                                                id = R.id.geolocation;
                                                Chip geolocation = ViewBindings.findChildViewById(rootView, R.id.geolocation);
                                                if (geolocation != null) {
                                                    // The four help ids are also bound by
                                                    // FragmentDatabaseImportFolderBinding. As with the
                                                    // filter ids, only views under this root are
                                                    // matched.
                                                    id = R.id.helpClose;
                                                    ImageView helpClose = ViewBindings.findChildViewById(rootView, R.id.helpClose);
                                                    if (helpClose != null) {
                                                        id = R.id.helpDescription;
                                                        TextView helpDescription = ViewBindings.findChildViewById(rootView, R.id.helpDescription);
                                                        if (helpDescription != null) {
                                                            id = R.id.helpLayout;
                                                            ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, R.id.helpLayout);
                                                            if (helpLayout != null) {
                                                                id = R.id.helpText;
                                                                TextView helpText = ViewBindings.findChildViewById(rootView, R.id.helpText);
                                                                if (helpText != null) {
                                                                    id = R.id.inner;
                                                                    FrameLayout inner = ViewBindings.findChildViewById(rootView, R.id.inner);
                                                                    if (inner != null) {
                                                                        id = R.id.lat;
                                                                        TextInputEditText lat = ViewBindings.findChildViewById(rootView, R.id.lat);
                                                                        if (lat != null) {
                                                                            id = R.id.lat_layout;
                                                                            TextInputLayout latLayout = ViewBindings.findChildViewById(rootView, R.id.lat_layout);
                                                                            if (latLayout != null) {
                                                                                id = R.id.latlon;
                                                                                Barrier latlon = ViewBindings.findChildViewById(rootView, R.id.latlon);
                                                                                if (latlon != null) {
                                                                                    id = R.id.location;
                                                                                    TextInputEditText location = ViewBindings.findChildViewById(rootView, R.id.location);
                                                                                    if (location != null) {
                                                                                        id = R.id.location_caption;
                                                                                        TextView locationCaption = ViewBindings.findChildViewById(rootView, R.id.location_caption);
                                                                                        if (locationCaption != null) {
                                                                                            id = R.id.location_layout;
                                                                                            TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, R.id.location_layout);
                                                                                            if (locationLayout != null) {
                                                                                                id = R.id.location_suggestion;
                                                                                                TextView locationSuggestion = ViewBindings.findChildViewById(rootView, R.id.location_suggestion);
                                                                                                if (locationSuggestion != null) {
                                                                                                    id = R.id.location_suggestion_layout;
                                                                                                    ConstraintLayout locationSuggestionLayout = ViewBindings.findChildViewById(rootView, R.id.location_suggestion_layout);
                                                                                                    if (locationSuggestionLayout != null) {
                                                                                                        id = R.id.lon;
                                                                                                        TextInputEditText lon = ViewBindings.findChildViewById(rootView, R.id.lon);
                                                                                                        if (lon != null) {
                                                                                                            id = R.id.lon_layout;
                                                                                                            TextInputLayout lonLayout = ViewBindings.findChildViewById(rootView, R.id.lon_layout);
                                                                                                            if (lonLayout != null) {
                                                                                                                id = R.id.map_fragment;
                                                                                                                FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, R.id.map_fragment);
                                                                                                                if (mapFragment != null) {
                                                                                                                    id = R.id.map_overlay;
                                                                                                                    LinearLayout mapOverlay = ViewBindings.findChildViewById(rootView, R.id.map_overlay);
                                                                                                                    if (mapOverlay != null) {
                                                                                                                        id = R.id.map_type;
                                                                                                                        ImageView mapType = ViewBindings.findChildViewById(rootView, R.id.map_type);
                                                                                                                        if (mapType != null) {
                                                                                                                            // Third optional lookup. motion is fetched between
                                                                                                                            // map_type and nearby_cells and passed to the
                                                                                                                            // constructor even when null.
                                                                                                                            MotionLayoutTouch motion = ViewBindings.findChildViewById(rootView, R.id.motion);
                                                                                                                            id = R.id.nearby_cells;
                                                                                                                            Chip nearbyCells = ViewBindings.findChildViewById(rootView, R.id.nearby_cells);
                                                                                                                            if (nearbyCells != null) {
                                                                                                                                id = R.id.save;
                                                                                                                                MaterialButton save = ViewBindings.findChildViewById(rootView, R.id.save);
                                                                                                                                if (save != null) {
                                                                                                                                    id = R.id.title;
                                                                                                                                    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                    if (title != null) {
                                                                                                                                        id = R.id.use_my_location;
                                                                                                                                        FloatingActionButton useMyLocation = ViewBindings.findChildViewById(rootView, R.id.use_my_location);
                                                                                                                                        if (useMyLocation != null) {
                                                                                                                                            // Reached only when all 33 required lookups
                                                                                                                                            // succeeded. Argument order must match the
                                                                                                                                            // constructor exactly, because neighbouring
                                                                                                                                            // parameters often share a type. For example,
                                                                                                                                            // accuracy, lat, location and lon are all
                                                                                                                                            // TextInputEditText, so a swap would still compile.
                                                                                                                                            return new ActivityEditBinding(rootView, acceptSuggestion, accuracy, accuracyLayout, buttonsTop, card, center, close, content, dismissSuggestion, editMode, filtersGroup, filtersScroller, geolocation, helpClose, helpDescription, helpLayout, helpText, inner, lat, latLayout, latlon, location, locationCaption, locationLayout, locationSuggestion, locationSuggestionLayout, lon, lonLayout, mapFragment, mapOverlay, mapType, motion, nearbyCells, save, title, useMyLocation);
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
        // Reached when any required lookup returned null. getResourceName turns the numeric id
        // into its full resource name, in the package:type/entry form, so the message reads as a
        // name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Overload with no parent: the root is inflated detached, so layout_ attributes on the
     * layout's root element get no parent-generated LayoutParams. The caller then places the view
     * itself, for example by passing getRoot() to setContentView.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so LayoutParams still come from parent when one is
     * given, then adds the view by hand. parent must be non-null whenever attachToParent is true,
     * or addView throws a NullPointerException. Because the view is attached before bind runs, a
     * bind failure leaves it already inside parent.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is the single place views are resolved, so both inflate overloads share its failure
        // behaviour.
        return bind(root);
    }

    /**
     * Returns the same object passed to bind, which for inflate is the freshly inflated layout
     * root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
