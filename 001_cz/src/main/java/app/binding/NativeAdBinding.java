/*
 * Gives typed access to the views of the native_ad layout so callers skip their own ID lookups.
 * The usual path is inflate, which adds the layout into a parent and then calls bind on that
 * parent. bind searches for each view by ID in a fixed order and builds the instance only after
 * the last lookup succeeds. Any failed lookup ends in a NullPointerException naming the missing ID
 * instead of a partly filled binding. All fields are final and set once, so an instance never
 * changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

/**
 * Holds typed references to the eleven views of the native_ad layout. Every view is required, so a
 * binding exists only if all of them were found under the root.
 */
public final class NativeAdBinding implements ViewBinding {

    /**
     * Holds whatever view was passed to bind; after inflate this is the caller's parent rather
     * than a view from native_ad.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final TextView adNotification;

    @androidx.annotation.NonNull
    public final ConstraintLayout content;

    @androidx.annotation.NonNull
    public final LinearLayout headline;

    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final Barrier mediaControls;

    @androidx.annotation.NonNull
    public final MediaView mediaView;

    @androidx.annotation.NonNull
    public final NativeAdView nativeAdView;

    @androidx.annotation.NonNull
    public final TextView primary;

    @androidx.annotation.NonNull
    public final RatingBar ratingBar;

    @androidx.annotation.NonNull
    public final ConstraintLayout rowTwo;

    @androidx.annotation.NonNull
    public final TextView secondary;

    /**
     * Private, so bind is the only way to build an instance. It stores each reference as given and
     * checks nothing, relying on bind to pass only non-null views. The adNotificationView argument
     * lands in the adNotification field.
     */
    private NativeAdBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull TextView adNotificationView, @androidx.annotation.NonNull ConstraintLayout content, @androidx.annotation.NonNull LinearLayout headline, @androidx.annotation.NonNull ImageView icon, @androidx.annotation.NonNull Barrier mediaControls, @androidx.annotation.NonNull MediaView mediaView, @androidx.annotation.NonNull NativeAdView nativeAdView, @androidx.annotation.NonNull TextView primary, @androidx.annotation.NonNull RatingBar ratingBar, @androidx.annotation.NonNull ConstraintLayout rowTwo, @androidx.annotation.NonNull TextView secondary) {
        this.rootView = rootView;
        this.adNotification = adNotificationView;
        this.content = content;
        this.headline = headline;
        this.icon = icon;
        this.mediaControls = mediaControls;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.ratingBar = ratingBar;
        this.rowTwo = rowTwo;
        this.secondary = secondary;
    }

    /**
     * Each lookup sits inside the success branch of the one before, so the order is
     * ad_notification, content, headline, icon, media_controls, media_view, native_ad_view,
     * primary, rating_bar, row_two, secondary. For example, if content and headline are found but
     * icon is not, id ends as R.id.icon, and media_controls and every view after it are never
     * searched.
     */
    @androidx.annotation.NonNull
    public static NativeAdBinding bind(@androidx.annotation.NonNull View rootView) {
        // Seeded with the first ID before any lookup, so the message below has an ID even when the
        // very first search fails.
        int id = R.id.ad_notification;
        TextView adNotification = ViewBindings.findChildViewById(rootView, R.id.ad_notification);
        if (adNotification != null) {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                id = R.id.headline;
                LinearLayout headline = ViewBindings.findChildViewById(rootView, R.id.headline);
                if (headline != null) {
                    id = R.id.icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
                    if (icon != null) {
                        id = R.id.media_controls;
                        Barrier mediaControls = ViewBindings.findChildViewById(rootView, R.id.media_controls);
                        if (mediaControls != null) {
                            id = R.id.media_view;
                            MediaView mediaView = ViewBindings.findChildViewById(rootView, R.id.media_view);
                            if (mediaView != null) {
                                id = R.id.native_ad_view;
                                NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, R.id.native_ad_view);
                                if (nativeAdView != null) {
                                    id = R.id.primary;
                                    TextView primary = ViewBindings.findChildViewById(rootView, R.id.primary);
                                    if (primary != null) {
                                        id = R.id.rating_bar;
                                        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rating_bar);
                                        if (ratingBar != null) {
                                            id = R.id.row_two;
                                            ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, R.id.row_two);
                                            if (rowTwo != null) {
                                                id = R.id.secondary;
                                                TextView secondary = ViewBindings.findChildViewById(rootView, R.id.secondary);
                                                if (secondary != null) {
                                                    // Reached only with all eleven locals non-null; the
                                                    // arguments follow the constructor's parameter
                                                    // order.
                                                    return new NativeAdBinding(rootView, adNotification, content, headline, icon, mediaControls, mediaView, nativeAdView, primary, ratingBar, rowTwo, secondary);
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
        // Reached only when a lookup returned null; id still holds that view's ID. If several views
        // are missing, only the first in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Takes no attachToParent flag, unlike the inflate methods of the single-view bindings: the
     * layout is always placed inside parent.
     */
    @androidx.annotation.NonNull
    public static NativeAdBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Checked before inflating, so a null parent fails with an exception that names it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the views to parent. Each call
        // adds another copy of the layout to parent.
        inflater.inflate(R.layout.native_ad, parent);
        // bind gets parent, not the inflated layout, so its lookups cover every view under parent,
        // including any that were there before this call, and the binding's root is parent.
        return bind(parent);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        // No lookup happens here; the value is fixed from the moment bind builds the instance.
        return this.rootView;
    }
}
