/*
 * Binds a ui_monitor_item layout that is inflated straight into a caller's parent, so the
 * binding's root is that parent rather than a view of its own. bind then finds a title view and a
 * value view under it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class UiMonitorItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView value;

  public UiMonitorItemBinding(@NonNull View rootView, @NonNull AppCompatTextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMonitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, because the layout is added to parent and parent then serves
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches the new views to parent, so bind runs over all of parent
    // and takes the first view it finds with each id.
    inflater.inflate(cz.lorrolin.netmonster.R.layout.ui_monitor_item, parent);
    return bind(parent);
  }

  @NonNull
  public static UiMonitorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = cz.lorrolin.netmonster.R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new UiMonitorItemBinding(rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
