package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import cz.lorrolin.netmonster.R;

/**
 * Views of R.layout.small_ad, a merge layout inflated into its parent (the TemplateView).
 */
public final class SmallAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MediaView mediaView;

  private SmallAdBinding(@NonNull View rootView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView adNotificationView, @NonNull ImageView icon, @NonNull TextView headline,
      @NonNull TextView secondary, @NonNull RatingBar ratingBar, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.adNotificationView = adNotificationView;
    this.icon = icon;
    this.headline = headline;
    this.secondary = secondary;
    this.ratingBar = ratingBar;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallAdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.small_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      return new SmallAdBinding(rootView, nativeAdView, adNotificationView, icon, headline,
          secondary, ratingBar, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
