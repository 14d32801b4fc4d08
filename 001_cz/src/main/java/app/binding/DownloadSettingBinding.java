/*
 * Binds the download setting row, a ConstraintLayout with a switch and two text views, into typed
 * fields. inflate builds the layout, adds it to a parent if asked, then passes the new root to
 * bind; bind can also be called on an existing tree. Each child is looked up by id in order, and
 * the first missing one stops the call with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cz.lorrolin.netmonster.R;

public final class DownloadSettingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final SwitchMaterial downloadSwitch;

  @androidx.annotation.NonNull
  public final TextView info;

  @androidx.annotation.NonNull
  public final TextView title;

  private DownloadSettingBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull SwitchMaterial downloadSwitch, @androidx.annotation.NonNull TextView info,
      @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.downloadSwitch = downloadSwitch;
    this.info = info;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DownloadSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DownloadSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the ConstraintLayout itself, which the
    // cast in bind relies on. Adding it to parent happens separately below.
    View root = inflater.inflate(R.layout.download_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DownloadSettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // Lookups run download_switch, info, title, so a layout missing both info and title reports
    // info.
    int id;
    missingId: {
      id = R.id.download_switch;
      SwitchMaterial downloadSwitch = ViewBindings.findChildViewById(rootView, R.id.download_switch);
      if (downloadSwitch == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new DownloadSettingBinding((ConstraintLayout) rootView, downloadSwitch, info, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
