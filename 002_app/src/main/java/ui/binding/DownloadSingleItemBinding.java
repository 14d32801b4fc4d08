/*
 * Wraps the single-item layout, whose root is a MaterialRadioButton, in a binding with no child
 * lookups: inflate builds the view and bind only casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import cz.lorrolin.netmonster.R;

public final class DownloadSingleItemBinding implements ViewBinding {

  @NonNull
  public final MaterialRadioButton rootView;

  public DownloadSingleItemBinding(@NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the radio button itself is returned, and bind casts it.
    View root = inflater.inflate(R.layout.holder_download_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadSingleItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at runtime; a null view fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new DownloadSingleItemBinding((MaterialRadioButton) rootView);
  }
}
