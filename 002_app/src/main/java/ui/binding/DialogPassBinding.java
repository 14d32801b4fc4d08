/*
 * Holds the views of the dialog_pass layout: a LinearLayout root, the same root again as
 * bottomSheet, and six children found by id. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each child, stops at the first one that is missing, and builds the
 * binding from the rest.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class DialogPassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This is the same object as rootLayout; bind takes it from the root itself instead of looking
   * it up by id.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MaterialButton buySubscription;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton watchAd;

  public DialogPassBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull MaterialButton buySubscription, @NonNull TextView description,
      @NonNull ImageView handle, @NonNull LinearLayout innerContainer, @NonNull TextView title,
      @NonNull MaterialButton watchAd) {
    this.rootLayout = rootView;
    this.bottomSheet = bottomSheet;
    this.buySubscription = buySubscription;
    this.description = description;
    this.handle = handle;
    this.innerContainer = innerContainer;
    this.title = title;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when every id exists.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Lookups run in a fixed order, and each one updates id first. On the first null result the
      // block is left with id still holding that id, so a missing description is reported even if
      // watch_ad is also absent.
      id = R.id.buy_subscription;
      MaterialButton buySubscription = ViewBindings.findChildViewById(rootView, id);
      if (buySubscription == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      MaterialButton watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      return new DialogPassBinding((LinearLayout) rootView, bottomSheet, buySubscription,
          description, handle, innerContainer, title, watchAd);
    }
    // getResourceName turns the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
