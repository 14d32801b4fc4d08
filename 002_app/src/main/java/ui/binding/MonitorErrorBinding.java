/*
 * Binds the holder_monitor_error layout: a MaterialConstraintLayout root that holds an error
 * button, an error message TextView and a title TextView. The inflate overloads create the view
 * unattached, optionally attach it to a parent, and pass it to bind. bind resolves the three
 * children in the order button, message, title and throws NullPointerException naming the first id
 * it cannot find, so it never returns a partly filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class MonitorErrorBinding implements ViewBinding {
  @NonNull
  public final MaterialConstraintLayout root;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView title;

  public MonitorErrorBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull Button errorButton, @NonNull TextView errorMessage, @NonNull TextView title) {
    this.root = rootView;
    this.errorButton = errorButton;
    this.errorMessage = errorMessage;
    this.title = title;
  }

  @NonNull
  public MaterialConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MonitorErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and stays unattached; the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_monitor_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorErrorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // If both error_button and title are missing, id still holds error_button when the block is
      // left, so the exception names error_button.
      id = R.id.error_button;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the cast throws ClassCastException if the root is
      // not a MaterialConstraintLayout.
      return new MonitorErrorBinding((MaterialConstraintLayout) rootView, errorButton, errorMessage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
