/*
 * Holds the six child views of the update_dialog layout. inflate builds the tree unattached, adds
 * it to parent when asked, and passes the root to bind, which fetches each child through c.a in
 * field order. The first null result stops binding with a NullPointerException naming that id;
 * otherwise the root, cast to MaterialLinearLayout, and all six views are stored in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.MaterialLinearLayout;
import k0.b_2;
import k0.c;

import cz.lorrolin.netmonster.R;

public final class UpdateDialogBinding implements b_2 {
  @androidx.annotation.O
  private final MaterialLinearLayout rootView;

  @androidx.annotation.O
  public final MaterialButton download;

  @androidx.annotation.O
  public final MaterialButton downloadAutomatically;

  @androidx.annotation.O
  public final ConstraintLayout downloadAutomaticallyLayout;

  @androidx.annotation.O
  public final ImageView help;

  @androidx.annotation.O
  public final MaterialButton postpone;

  @androidx.annotation.O
  public final TextView updateText;

  private UpdateDialogBinding(@androidx.annotation.O MaterialLinearLayout rootView,
      @androidx.annotation.O MaterialButton download,
      @androidx.annotation.O MaterialButton downloadAutomatically,
      @androidx.annotation.O ConstraintLayout downloadAutomaticallyLayout,
      @androidx.annotation.O ImageView help, @androidx.annotation.O MaterialButton postpone,
      @androidx.annotation.O TextView updateText) {
    this.rootView = rootView;
    this.download = download;
    this.downloadAutomatically = downloadAutomatically;
    this.downloadAutomaticallyLayout = downloadAutomaticallyLayout;
    this.help = help;
    this.postpone = postpone;
    this.updateText = updateText;
  }

  @androidx.annotation.O
  public MaterialLinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.O
  public View n() {
    return rootView;
  }

  @androidx.annotation.O
  public static UpdateDialogBinding inflate(@androidx.annotation.O LayoutInflater inflater) {
    // No parent is given, so the root is inflated standalone and attachToParent stays false.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.O
  public static UpdateDialogBinding inflate(@androidx.annotation.O LayoutInflater inflater,
      @androidx.annotation.Q ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.O
  public static UpdateDialogBinding bind(@androidx.annotation.O View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go download, download_automatically, download_automatically_layout, help, postpone,
    // update_text; the first null among them breaks out and later ids are not checked.
    missingId: {
      id = R.id.download;
      MaterialButton download = c.a(rootView, R.id.download);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_automatically;
      MaterialButton downloadAutomatically = c.a(rootView, R.id.download_automatically);
      if (downloadAutomatically == null) {
        break missingId;
      }

      id = R.id.download_automatically_layout;
      ConstraintLayout downloadAutomaticallyLayout = c.a(rootView, R.id.download_automatically_layout);
      if (downloadAutomaticallyLayout == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = c.a(rootView, R.id.help);
      if (help == null) {
        break missingId;
      }

      id = R.id.postpone;
      MaterialButton postpone = c.a(rootView, R.id.postpone);
      if (postpone == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = c.a(rootView, R.id.update_text);
      if (updateText == null) {
        break missingId;
      }

      // The MaterialLinearLayout cast happens only after all six lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new UpdateDialogBinding((MaterialLinearLayout) rootView, download, downloadAutomatically,
          downloadAutomaticallyLayout, help, postpone, updateText);
    }
    // getResourceName turns the int id kept at the break into its package:type/name text; a
    // missing help view, for example, is named by its help entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
