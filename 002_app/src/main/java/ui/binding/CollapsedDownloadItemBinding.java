/*
 * Binds the collapsed form of a download list item, rooted in a MaterialConstraintLayout, and
 * exposes a background view, two image views and four text views as typed fields. inflate builds
 * the layout detached, adds it to a parent if asked, and passes the new root to bind; bind can
 * also wrap an existing tree. Each child is found by id in a fixed order, and the first one
 * missing ends the call with a NullPointerException naming that id.
 */
package ui.binding;

import cz.lorrolin.netmonster.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;

public final class CollapsedDownloadItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final MaterialConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final View background;

  @androidx.annotation.NonNull
  public final ImageView expand;

  @androidx.annotation.NonNull
  public final TextView frequency;

  @androidx.annotation.NonNull
  public final TextView lastUpdated;

  @androidx.annotation.NonNull
  public final TextView operatorName;

  @androidx.annotation.NonNull
  public final TextView regions;

  /**
   * Declared as AppCompatImageView, unlike expand's plain ImageView. The view found under
   * R.id.state is cast to this type when bind assigns it.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView state;

  private CollapsedDownloadItemBinding(@androidx.annotation.NonNull MaterialConstraintLayout rootView,
      @androidx.annotation.NonNull View background, @androidx.annotation.NonNull ImageView expand,
      @androidx.annotation.NonNull TextView frequency, @androidx.annotation.NonNull TextView lastUpdated,
      @androidx.annotation.NonNull TextView operatorName, @androidx.annotation.NonNull TextView regions,
      @androidx.annotation.NonNull AppCompatImageView state) {
    this.rootView = rootView;
    this.background = background;
    this.expand = expand;
    this.frequency = frequency;
    this.lastUpdated = lastUpdated;
    this.operatorName = operatorName;
    this.regions = regions;
    this.state = state;
  }

  @androidx.annotation.NonNull
  public MaterialConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CollapsedDownloadItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CollapsedDownloadItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps root as the layout's own root view; the cast in bind
    // needs that. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.holder_download_item_collapsed, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CollapsedDownloadItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id follows the current lookup so the error names the right view. For example, if
    // last_updated is missing, background, expand and frequency were found, id is
    // R.id.last_updated at the break, and the message is built from it.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, R.id.expand);
      if (expand == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, R.id.frequency);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, R.id.last_updated);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, R.id.operator_name);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.regions;
      TextView regions = ViewBindings.findChildViewById(rootView, R.id.regions);
      if (regions == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatImageView state = ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      // rootView must be a MaterialConstraintLayout. Any other type throws ClassCastException
      // here, after all seven lookups pass.
      return new CollapsedDownloadItemBinding((MaterialConstraintLayout) rootView, background, expand,
          frequency, lastUpdated, operatorName, regions, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
