/*
 * Holds typed references to the views of the holder_monitor_database_offer layout, which has a
 * MaterialLinearLayout root, download and postpone buttons, and a rule title and text. inflate
 * delegates to inflateAttached, which inflates the layout and passes the root to bind. bind looks
 * up each child by ID and either builds the binding or throws, naming the first ID it could not
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.MaterialLinearLayout;
import cz.lorrolin.netmonster.R;

public final class DatabaseOfferHolderBinding implements ViewBinding {
  @NonNull
  public final MaterialLinearLayout rootLayout;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final MaterialButton postponeButton;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView ruleTitle;

  public DatabaseOfferHolderBinding(@NonNull MaterialLinearLayout rootView,
      @NonNull MaterialButton download, @NonNull MaterialButton postpone,
      @NonNull TextView ruleText, @NonNull TextView ruleTitle) {
    // The constructor stores the views as given without checking them, so bind is the step that
    // confirms each child exists.
    this.rootLayout = rootView;
    this.downloadButton = download;
    this.postponeButton = postpone;
    this.ruleText = ruleText;
    this.ruleTitle = ruleTitle;
  }

  @NonNull
  public MaterialLinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout, typed as View as ViewBinding requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DatabaseOfferHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static DatabaseOfferHolderBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while keeping the view detached. Attaching happens separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_monitor_database_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseOfferHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id holding the missing view's
    // ID. For example, if download is found but postpone is not, the message names R.id.postpone
    // and rule_text is never searched.
    missingId: {
      id = R.id.download;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.postpone;
      MaterialButton postponeButton = ViewBindings.findChildViewById(rootView, id);
      if (postponeButton == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-ID exception.
      return new DatabaseOfferHolderBinding((MaterialLinearLayout) rootView, downloadButton,
          postponeButton, ruleText, ruleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
