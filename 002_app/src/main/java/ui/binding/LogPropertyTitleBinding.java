package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;

/**
 * Binding of layout log_property_title, whose root is the title itself.
 */
public final class LogPropertyTitleBinding implements ViewBinding {
  @NonNull
  public final TextView title;

  private LogPropertyTitleBinding(@NonNull TextView title) {
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return title;
  }

  @NonNull
  public static LogPropertyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.log_property_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new LogPropertyTitleBinding((TextView) root);
  }
}
