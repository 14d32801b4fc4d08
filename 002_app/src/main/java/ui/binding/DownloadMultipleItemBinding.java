/*
 * Binds the holder_download_multiple_item layout, whose root is itself a MaterialCheckBox with no
 * bound children. inflate creates the view and bind wraps it after a null check and a cast to that
 * type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import cz.lorrolin.netmonster.R;

public final class DownloadMultipleItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCheckBox rootView;

  public DownloadMultipleItemBinding(@NonNull MaterialCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the checkbox itself rather than parent; attaching is done on the
    // next lines if requested.
    View root = inflater.inflate(R.layout.holder_download_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadMultipleItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException; a non-null root of another type fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DownloadMultipleItemBinding((MaterialCheckBox) rootView);
  }
}
