/*
 * Binds the holder_download_multiple_expanded layout, rooted in a MaterialConstraintLayout. It has
 * the same five children as the collapsed binding plus an options LinearLayout. inflate builds the
 * tree and delegates to bind, which resolves the six children by id in a fixed order and
 * constructs the binding only once all are found. A missing child makes bind throw a
 * NullPointerException with that id's resource name, and the root's type is checked last by a
 * cast.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class DownloadMultipleExpandedBinding implements ViewBinding {
  @NonNull
  public final MaterialConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Looked up fifth, between icon and title, so a layout lacking both of those reports options as
   * missing.
   */
  @NonNull
  public final LinearLayout options;

  @NonNull
  public final TextView title;

  public DownloadMultipleExpandedBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull View background, @NonNull TextView description, @NonNull ImageView expand,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout options, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.expand = expand;
    this.icon = icon;
    this.options = options;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadMultipleExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadMultipleExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return parent instead of the
    // layout root; when requested, the attach is done by addView below.
    View root = inflater.inflate(R.layout.holder_download_multiple_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadMultipleExpandedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so on a break it names the first child not found. For
    // example, if background, description, expand and icon are present but options is not, the
    // message names options and title is skipped.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, R.id.expand);
      if (expand == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, R.id.options);
      if (options == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Casting the root last means a root of the wrong type surfaces as ClassCastException only
      // after every child lookup has passed.
      return new DownloadMultipleExpandedBinding((MaterialConstraintLayout) rootView, background,
          description, expand, icon, options, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
