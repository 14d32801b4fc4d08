/*
 * Holds the thirteen views of the subscription_sheet layout for direct field access. inflate
 * builds the tree unattached, optionally adds it to parent, and hands the root to bind; bind
 * fetches twelve children through c.a in a fixed order and takes bottomSheet from the root itself.
 * The first null lookup aborts binding with a NullPointerException that names the missing id, so a
 * binding exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.SubscriptionView;
import k0.b_2;
import k0.c;

import cz.lorrolin.netmonster.R;

public final class SubscriptionSheetBinding implements b_2 {
  @androidx.annotation.O
  private final LinearLayout rootView;

  @androidx.annotation.O
  public final SubscriptionView annual;

  @androidx.annotation.O
  public final LinearLayout bottomSheet;

  @androidx.annotation.O
  public final MaterialButton close;

  @androidx.annotation.O
  public final ImageView handle;

  @androidx.annotation.O
  public final LinearLayout innerContainer;

  @androidx.annotation.O
  public final TextView legal;

  @androidx.annotation.O
  public final SubscriptionView monthly;

  @androidx.annotation.O
  public final MaterialButton ok;

  @androidx.annotation.O
  public final LinearLayout options;

  @androidx.annotation.O
  public final TextView textOption1;

  @androidx.annotation.O
  public final TextView textOption2;

  @androidx.annotation.O
  public final TextView textTrial;

  @androidx.annotation.O
  public final TextView title;

  private SubscriptionSheetBinding(@androidx.annotation.O LinearLayout rootView,
      @androidx.annotation.O SubscriptionView annual, @androidx.annotation.O LinearLayout bottomSheet,
      @androidx.annotation.O MaterialButton close, @androidx.annotation.O ImageView handle,
      @androidx.annotation.O LinearLayout innerContainer, @androidx.annotation.O TextView legal,
      @androidx.annotation.O SubscriptionView monthly, @androidx.annotation.O MaterialButton ok,
      @androidx.annotation.O LinearLayout options, @androidx.annotation.O TextView textOption1,
      @androidx.annotation.O TextView textOption2, @androidx.annotation.O TextView textTrial,
      @androidx.annotation.O TextView title) {
    this.rootView = rootView;
    this.annual = annual;
    this.bottomSheet = bottomSheet;
    this.close = close;
    this.handle = handle;
    this.innerContainer = innerContainer;
    this.legal = legal;
    this.monthly = monthly;
    this.ok = ok;
    this.options = options;
    this.textOption1 = textOption1;
    this.textOption2 = textOption2;
    this.textTrial = textTrial;
    this.title = title;
  }

  @androidx.annotation.O
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.O
  public View n() {
    // Returns the same object as getRootView(), typed as a plain View for callers of b_2.
    return rootView;
  }

  @androidx.annotation.O
  public static SubscriptionSheetBinding inflate(@androidx.annotation.O LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and attach stays false so the null
    // parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.O
  public static SubscriptionSheetBinding inflate(@androidx.annotation.O LayoutInflater inflater,
      @androidx.annotation.Q ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root for that parent
    // without adding it; addView below does the attaching.
    View root = inflater.inflate(R.layout.subscription_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.O
  public static SubscriptionSheetBinding bind(@androidx.annotation.O View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first failure; if both legal and title are
    // missing, only legal is reported because title is not reached.
    missingId: {
      id = R.id.annual;
      SubscriptionView annual = c.a(rootView, R.id.annual);
      if (annual == null) {
        break missingId;
      }

      // bottomSheet and the stored root are the same LinearLayout, so the layout's root element
      // must be a LinearLayout or this cast fails with ClassCastException.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.close;
      MaterialButton close = c.a(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = c.a(rootView, R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = c.a(rootView, R.id.inner_container);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = c.a(rootView, R.id.legal);
      if (legal == null) {
        break missingId;
      }

      id = R.id.monthly;
      SubscriptionView monthly = c.a(rootView, R.id.monthly);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = c.a(rootView, R.id.ok);
      if (ok == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = c.a(rootView, R.id.options);
      if (options == null) {
        break missingId;
      }

      id = R.id.text_option1;
      TextView textOption1 = c.a(rootView, R.id.text_option1);
      if (textOption1 == null) {
        break missingId;
      }

      id = R.id.text_option2;
      TextView textOption2 = c.a(rootView, R.id.text_option2);
      if (textOption2 == null) {
        break missingId;
      }

      id = R.id.text_trial;
      TextView textTrial = c.a(rootView, R.id.text_trial);
      if (textTrial == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = c.a(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null, so every field of the new binding
      // is set.
      return new SubscriptionSheetBinding((LinearLayout) rootView, annual, bottomSheet, close, handle,
          innerContainer, legal, monthly, ok, options, textOption1, textOption2, textTrial, title);
    }
    // The id left by the last assignment before the break is the one that failed, which
    // getResourceName turns into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
