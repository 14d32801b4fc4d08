/*
 * Wraps the error layout, whose LinearLayout root holds a single TextView, emptyText. inflate
 * creates the layout and passes its root to bind, which finds emptyText or throws a
 * NullPointerException naming the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorLayoutBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final TextView emptyText;

   public ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
      this.rootView = rootView;
      this.emptyText = emptyText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ErrorLayoutBinding bind(@NonNull View rootView) {
      int missingId;

      // A missing required child view is reported by its resource name at runtime
      missingId: {
         // emptyText is the only required child, so it is the single condition that makes bind
         // fail.
         TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.empty_text);
         
         if (emptyText == null) {
            missingId = R.id.empty_text;
            break missingId;
         }
         
         // Casting the root to LinearLayout throws ClassCastException if the layout's top element
         // has another type.
         return new ErrorLayoutBinding((LinearLayout) rootView, emptyText);
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false but a real parent gives the root layout params that
      // match that parent; the explicit addView then attaches it only on request.
      View root = inflater.inflate(R.layout.include_error_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
