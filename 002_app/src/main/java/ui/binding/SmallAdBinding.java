package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import cz.lorrolin.netmonster.R;

/**
 * Binding of layout small_ad, whose root is a merge: its views go straight into the given parent.
 */
public final class SmallAdBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MediaView mediaView;

  private SmallAdBinding(@NonNull ViewGroup rootView, @NonNull NativeAdView nativeAdView,
      @NonNull ImageView icon, @NonNull TextView adNotificationView, @NonNull TextView headline,
      @NonNull TextView secondary, @NonNull RatingBar ratingBar, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.icon = icon;
    this.adNotificationView = adNotificationView;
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
    inflater.inflate(R.layout.small_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallAdBinding bind(@NonNull ViewGroup rootView) {
    return new SmallAdBinding(rootView,
        rootView.findViewById(R.id.native_ad_view),
        rootView.findViewById(R.id.icon),
        rootView.findViewById(R.id.ad_notification_view),
        rootView.findViewById(R.id.headline),
        rootView.findViewById(R.id.secondary),
        rootView.findViewById(R.id.rating_bar),
        rootView.findViewById(R.id.media_view));
  }
}
