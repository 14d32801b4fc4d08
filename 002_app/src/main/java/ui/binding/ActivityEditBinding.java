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
     * The root is kept as a plain View, so bind never casts it and accepts a root of any class.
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
     * Null when the inflated layout has no buttons_top view. Its absence never makes bind fail.
     */
    @Nullable
    public final FrameLayout buttonsTop;

    @NonNull
    public final NestedScrollView card;

    /**
     * Null when the inflated layout has no center guideline.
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

    @NonNull
    public final FragmentContainerView mapFragment;

    @NonNull
    public final LinearLayout mapOverlay;

    @NonNull
    public final ImageView mapType;

    /**
     * Null when the inflated layout has no motion view.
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
     * Resolves every view by id under rootView. Required views are looked up in field order. The
     * first one missing stops the bind with a NullPointerException that names its id. A view found
     * under the right id but of another class fails its cast with ClassCastException instead. The
     * three optional views never stop the bind.
     */
    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // id always holds the required id checked last, so the exception below names exactly the
        // view that was missing. For example, if everything through map_type is present but
        // nearby_cells is absent, id is R.id.nearby_cells when the throw is reached.
        int id = R.id.accept_suggestion;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.accept_suggestion);
        if (imageView != null) {
            id = R.id.accuracy;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.accuracy);
            if (textInputEditText != null) {
                id = R.id.accuracy_layout;
                TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.accuracy_layout);
                if (textInputLayout != null) {
                    // Optional. It gets neither an id update nor a null check, so a missing
                    // buttons_top leaves the field null and a later failure still reports a
                    // required id.
                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.buttons_top);
                    id = R.id.card;
                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.card);
                    if (nestedScrollView != null) {
                        // Optional like buttons_top. A missing center guideline yields null.
                        Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.center);
                        id = R.id.close;
                        ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.close);
                        if (imageView2 != null) {
                            id = R.id.content;
                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.content);
                            if (constraintLayout != null) {
                                id = R.id.dismiss_suggestion;
                                ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.dismiss_suggestion);
                                if (imageView3 != null) {
                                    id = R.id.edit_mode;
                                    Chip chip = ViewBindings.findChildViewById(rootView, R.id.edit_mode);
                                    if (chip != null) {
                                        id = R.id.filters_group;
                                        ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.filters_group);
                                        if (chipGroup != null) {
                                            id = R.id.filters_scroller;
                                            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, R.id.filters_scroller);
                                            if (horizontalScrollView != null) {
                                                id = R.id.geolocation;
                                                Chip chip2 = ViewBindings.findChildViewById(rootView, R.id.geolocation);
                                                if (chip2 != null) {
                                                    id = R.id.helpClose;
                                                    ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.helpClose);
                                                    if (imageView4 != null) {
                                                        id = R.id.helpDescription;
                                                        TextView textView = ViewBindings.findChildViewById(rootView, R.id.helpDescription);
                                                        if (textView != null) {
                                                            id = R.id.helpLayout;
                                                            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.helpLayout);
                                                            if (constraintLayout2 != null) {
                                                                id = R.id.helpText;
                                                                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.helpText);
                                                                if (textView2 != null) {
                                                                    id = R.id.inner;
                                                                    FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.inner);
                                                                    if (frameLayout2 != null) {
                                                                        id = R.id.lat;
                                                                        TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, R.id.lat);
                                                                        if (textInputEditText2 != null) {
                                                                            id = R.id.lat_layout;
                                                                            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, R.id.lat_layout);
                                                                            if (textInputLayout2 != null) {
                                                                                id = R.id.latlon;
                                                                                Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.latlon);
                                                                                if (barrier != null) {
                                                                                    id = R.id.location;
                                                                                    TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(rootView, R.id.location);
                                                                                    if (textInputEditText3 != null) {
                                                                                        id = R.id.location_caption;
                                                                                        TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.location_caption);
                                                                                        if (textView3 != null) {
                                                                                            id = R.id.location_layout;
                                                                                            TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, R.id.location_layout);
                                                                                            if (textInputLayout3 != null) {
                                                                                                id = R.id.location_suggestion;
                                                                                                TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.location_suggestion);
                                                                                                if (textView4 != null) {
                                                                                                    id = R.id.location_suggestion_layout;
                                                                                                    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.location_suggestion_layout);
                                                                                                    if (constraintLayout3 != null) {
                                                                                                        id = R.id.lon;
                                                                                                        TextInputEditText textInputEditText4 = ViewBindings.findChildViewById(rootView, R.id.lon);
                                                                                                        if (textInputEditText4 != null) {
                                                                                                            id = R.id.lon_layout;
                                                                                                            TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, R.id.lon_layout);
                                                                                                            if (textInputLayout4 != null) {
                                                                                                                id = R.id.map_fragment;
                                                                                                                FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.map_fragment);
                                                                                                                if (fragmentContainerView != null) {
                                                                                                                    id = R.id.map_overlay;
                                                                                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.map_overlay);
                                                                                                                    if (linearLayout != null) {
                                                                                                                        id = R.id.map_type;
                                                                                                                        ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.map_type);
                                                                                                                        if (imageView5 != null) {
                                                                                                                            // Optional. It is read before id moves on to
                                                                                                                            // nearby_cells, so it never changes which id is
                                                                                                                            // reported. The cast only matters when a motion view
                                                                                                                            // exists, because casting null succeeds.
                                                                                                                            MotionLayoutTouch motionLayoutTouch = ViewBindings.findChildViewById(rootView, R.id.motion);
                                                                                                                            id = R.id.nearby_cells;
                                                                                                                            Chip chip3 = ViewBindings.findChildViewById(rootView, R.id.nearby_cells);
                                                                                                                            if (chip3 != null) {
                                                                                                                                id = R.id.save;
                                                                                                                                MaterialButton materialButton = ViewBindings.findChildViewById(rootView, R.id.save);
                                                                                                                                if (materialButton != null) {
                                                                                                                                    id = R.id.title;
                                                                                                                                    TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        id = R.id.use_my_location;
                                                                                                                                        FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, R.id.use_my_location);
                                                                                                                                        if (floatingActionButton != null) {
                                                                                                                                            // Reached only when all 33 required views were
                                                                                                                                            // found. Argument order must follow the constructor
                                                                                                                                            // parameters. Many share a type, such as several
                                                                                                                                            // ImageView, TextInputEditText and Chip views, so a
                                                                                                                                            // swapped pair would still compile and bind the
                                                                                                                                            // wrong view to a field.
                                                                                                                                            return new ActivityEditBinding(rootView, imageView, textInputEditText, textInputLayout, frameLayout, nestedScrollView, guideline, imageView2, constraintLayout, imageView3, chip, chipGroup, horizontalScrollView, chip2, imageView4, textView, constraintLayout2, textView2, frameLayout2, textInputEditText2, textInputLayout2, barrier, textInputEditText3, textView3, textInputLayout3, textView4, constraintLayout3, textInputEditText4, textInputLayout4, fragmentContainerView, linearLayout, imageView5, motionLayoutTouch, chip3, materialButton, textView5, floatingActionButton);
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
        // Reached only when a required lookup returned null. getResourceName gives the full
        // "package:type/entry" form. A missing save view, for example, reports "Missing required
        // view with ID: " followed by the resource package and ":id/save".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent. The root then gets no layout params generated from a container,
     * so its own layout_width and layout_height attributes are not turned into params here.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. Passing true with null makes parent.addView
     * throw NullPointerException.
     */
    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The parent only supplies layout params, and the call
        // returns the inflated root rather than the parent, which is the view bind must search.
        // Attaching is done separately below.
        View inflate = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same view the children were resolved from.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
