/*
 * Binds a FrameLayout root to typed references for four required child views. Both inflate
 * overloads end in bind. bind looks the children up beneath the root in order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class MapSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout inner;

  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * Required here and typed ConstraintLayout, whereas LocationEditBinding binds an optional
   * MotionLayoutTouch under the same id name.
   */
  @NonNull
  public final ConstraintLayout motion;

  private MapSheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout inner, @NonNull FragmentContainerView mapFragment,
      @NonNull ConstraintLayout motion) {
    this.rootView = rootView;
    this.close = close;
    this.inner = inner;
    this.mapFragment = mapFragment;
    this.motion = motion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root, and attachToParent true then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.inner;
      FrameLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all four ids resolved. If only
      // motion is missing, id is R.id.motion at the break and the message ends in id/motion.
      id = R.id.motion;
      ConstraintLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new MapSheetBinding((FrameLayout) rootView, close, inner, mapFragment, motion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
