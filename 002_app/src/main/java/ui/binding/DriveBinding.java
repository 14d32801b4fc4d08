/*
 * Gives typed access to the fragment_drive layout, in which only the error TextView and the
 * recycler RecyclerView are required. The include_location view and recycler2 may be absent, and
 * then their fields are null. inflate builds the tree and calls bind, which checks the required
 * ids, wraps an included location view in its own DriveLocationBinding, and throws with the
 * resource name of the first required view that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DriveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView error;

  /**
   * Null when the inflated layout has no include_location view, so callers must check it before
   * use.
   */
  @Nullable
  public final DriveLocationBinding includeLocation;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null when the inflated layout has no recycler2.
   */
  @Nullable
  public final RecyclerView recycler2;

  /**
   * Refers to the root ConstraintLayout itself, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout recyclers;

  public DriveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView error,
      @Nullable DriveLocationBinding includeLocation, @NonNull RecyclerView recycler,
      @Nullable RecyclerView recycler2, @NonNull ConstraintLayout recyclers) {
    this.rootView = rootView;
    this.error = error;
    this.includeLocation = includeLocation;
    this.recycler = recycler;
    this.recycler2 = recycler2;
    this.recyclers = recyclers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // This lookup never breaks out; a missing include leaves the binding null instead of
      // failing. Reusing id here is harmless, because the next required lookup overwrites it
      // before any break.
      id = R.id.include_location;
      View includeLocation = ViewBindings.findChildViewById(rootView, id);
      DriveLocationBinding includeLocation1;
      if (includeLocation == null) {
        includeLocation1 = null;
      } else {
        includeLocation1 = DriveLocationBinding.bind(includeLocation);
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler2;
      // No null check here, so a layout without recycler2 still binds. For example, a tree holding
      // only error and recycler gives a binding with includeLocation and recycler2 both null.
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);

      ConstraintLayout recyclers = (ConstraintLayout) rootView;

      return new DriveBinding((ConstraintLayout) rootView, error, includeLocation1, recycler,
          recycler2, recyclers);
    }
    // Reached only if error or recycler was not found, so the message names one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
