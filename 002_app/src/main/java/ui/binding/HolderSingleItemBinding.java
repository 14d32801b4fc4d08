package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;

/**
 * Binding of layout holder_single_item, whose root is the radio button itself.
 */
public final class HolderSingleItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton radio;

  private HolderSingleItemBinding(@NonNull RadioButton radio) {
    this.radio = radio;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return radio;
  }

  @NonNull
  public static HolderSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new HolderSingleItemBinding((RadioButton) root);
  }
}
