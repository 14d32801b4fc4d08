/*
 * Binds the operator card layout, rooted in a MaterialConstraintLayout, and exposes four buttons,
 * two image views and four text views as typed fields. inflate creates the layout detached, adds
 * it to a parent when asked, and then calls bind on the new root; bind can also wrap an existing
 * tree. bind looks up each child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a binding it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;

import cz.lorrolin.netmonster.R;

public final class OperatorButtonsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final MaterialConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final MaterialButton copyButton;

  @androidx.annotation.NonNull
  public final MaterialButton deleteButton;

  @androidx.annotation.NonNull
  public final MaterialButton editButton;

  @androidx.annotation.NonNull
  public final ImageView expandIcon;

  @androidx.annotation.NonNull
  public final TextView frequency;

  @androidx.annotation.NonNull
  public final TextView lastUpdated;

  @androidx.annotation.NonNull
  public final TextView operatorName;

  @androidx.annotation.NonNull
  public final TextView regions;

  @androidx.annotation.NonNull
  public final ImageView stateIcon;

  @androidx.annotation.NonNull
  public final MaterialButton updateNowButton;

  /**
   * The parameter names are shorter than the fields they fill: copy goes to copyButton and state
   * goes to stateIcon. The argument order must match the call at the end of bind.
   */
  private OperatorButtonsBinding(@androidx.annotation.NonNull MaterialConstraintLayout rootView,
      @androidx.annotation.NonNull MaterialButton copy,
      @androidx.annotation.NonNull MaterialButton delete,
      @androidx.annotation.NonNull MaterialButton edit, @androidx.annotation.NonNull ImageView expand,
      @androidx.annotation.NonNull TextView frequency, @androidx.annotation.NonNull TextView lastUpdated,
      @androidx.annotation.NonNull TextView operatorName, @androidx.annotation.NonNull TextView regions,
      @androidx.annotation.NonNull ImageView state,
      @androidx.annotation.NonNull MaterialButton updateNow) {
    this.rootView = rootView;
    this.copyButton = copy;
    this.deleteButton = delete;
    this.editButton = edit;
    this.expandIcon = expand;
    this.frequency = frequency;
    this.lastUpdated = lastUpdated;
    this.operatorName = operatorName;
    this.regions = regions;
    this.stateIcon = state;
    this.updateNowButton = updateNow;
  }

  /**
   * Returns the root typed as MaterialConstraintLayout; getRoot returns the same object as a plain
   * View.
   */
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
  public static OperatorButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OperatorButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps root as the layout's own MaterialConstraintLayout instead
    // of parent; the cast in bind needs that.
    View root = inflater.inflate(R.layout.operator_buttons, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OperatorButtonsBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is reassigned before every lookup so the error path knows which one failed. For example,
    // if regions is the only missing view, seven lookups succeed, id holds R.id.regions at the
    // break, and the exception names that id.
    int id;
    missingId: {
      id = R.id.copy_button;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, R.id.copy_button);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, R.id.delete_button);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, R.id.edit_button);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, R.id.expand_icon);
      if (expandIcon == null) {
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

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, R.id.state_icon);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.update_now_button;
      MaterialButton updateNowButton = ViewBindings.findChildViewById(rootView, R.id.update_now_button);
      if (updateNowButton == null) {
        break missingId;
      }

      // Requires rootView to be a MaterialConstraintLayout. Any other type throws
      // ClassCastException here, after all ten lookups pass.
      return new OperatorButtonsBinding((MaterialConstraintLayout) rootView, copyButton,
          deleteButton, editButton, expandIcon, frequency, lastUpdated, operatorName, regions,
          stateIcon, updateNowButton);
    }
    // Reached only through a break. It builds the readable resource name for the message, and
    // getResourceName itself throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
