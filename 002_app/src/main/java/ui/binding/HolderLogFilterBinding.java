/*
 * Holds typed references to the views of the holder_log_filter layout, whose root must be a
 * ConstraintLayout. inflate inflates that layout and passes the root to bind. bind looks up nine
 * required children in order and returns a binding only if every one is found; otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.lorrolin.kotlin.presentation.view.FilterCloseButton;
import cz.lorrolin.netmonster.R;

public final class HolderLogFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FilterCloseButton clearFilter;

    @NonNull
    public final Chip content;

    @NonNull
    public final Chip deleteLog;

    /**
     * Held as plain View because bind takes this result uncast, so any view class with the divider
     * id is accepted, whereas divider2 must be a TextView.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView divider2;

    @NonNull
    public final ChipGroup filtersGroup;

    @NonNull
    public final HorizontalScrollView filtersScroller;

    @NonNull
    public final Chip operators;

    @NonNull
    public final Chip technology;

    public HolderLogFilterBinding(@NonNull ConstraintLayout rootView, @NonNull FilterCloseButton clearFilter, @NonNull Chip content, @NonNull Chip deleteLog, @NonNull View divider, @NonNull TextView divider2, @NonNull ChipGroup filtersGroup, @NonNull HorizontalScrollView filtersScroller, @NonNull Chip operators, @NonNull Chip technology) {
        this.rootView = rootView;
        this.clearFilter = clearFilter;
        this.content = content;
        this.deleteLog = deleteLog;
        this.divider = divider;
        this.divider2 = divider2;
        this.filtersGroup = filtersGroup;
        this.filtersScroller = filtersScroller;
        this.operators = operators;
        this.technology = technology;
    }

    @NonNull
    public static HolderLogFilterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the final message names the view that failed.
        // Example: with clear_filter, content and delete_log present but divider missing, the
        // throw reports R.id.divider.
        int id = R.id.clear_filter;
        FilterCloseButton filterCloseButton = (FilterCloseButton) ViewBindings.findChildViewById(rootView, R.id.clear_filter);
        if (filterCloseButton != null) {
            id = R.id.content;
            // A view carrying the id but of another class fails with ClassCastException here, not
            // with the missing-view message.
            Chip chip = (Chip) ViewBindings.findChildViewById(rootView, R.id.content);
            if (chip != null) {
                id = R.id.delete_log;
                Chip chip2 = (Chip) ViewBindings.findChildViewById(rootView, R.id.delete_log);
                if (chip2 != null) {
                    id = R.id.divider;
                    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.divider);
                    if (findChildViewById != null) {
                        id = R.id.divider_2;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.divider_2);
                        if (textView != null) {
                            id = R.id.filters_group;
                            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.filters_group);
                            if (chipGroup != null) {
                                id = R.id.filters_scroller;
                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.filters_scroller);
                                if (horizontalScrollView != null) {
                                    id = R.id.operators;
                                    Chip chip3 = (Chip) ViewBindings.findChildViewById(rootView, R.id.operators);
                                    if (chip3 != null) {
                                        id = R.id.technology;
                                        Chip chip4 = (Chip) ViewBindings.findChildViewById(rootView, R.id.technology);
                                        if (chip4 != null) {
                                            // Casting rootView here means a root that is not a
                                            // ConstraintLayout throws ClassCastException, and only
                                            // after all nine children were found.
                                            return new HolderLogFilterBinding((ConstraintLayout) rootView, filterCloseButton, chip, chip2, findChildViewById, textView, chipGroup, horizontalScrollView, chip3, chip4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static HolderLogFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The view is added before bind, so a
     * bind failure leaves it attached.
     */
    @NonNull
    public static HolderLogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.holder_log_filter, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed accessor returning the same object as getRoot, for callers that need ConstraintLayout
     * methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
