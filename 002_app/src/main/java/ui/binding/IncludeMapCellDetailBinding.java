/*
 * Binds the map cell detail card: a ConstraintLayout root with a close icon, two chips (more and
 * navigate) and title and subtitle texts. inflate creates the layout and passes it to bind, which
 * checks each required child in turn and throws a NullPointerException naming the first id it
 * cannot find. The root is exposed twice, as rootView and as cardLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeMapCellDetailBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Refers to the same object as rootView, because bind assigns the root to both fields.
    */
   @NonNull
   public final ConstraintLayout cardLayout;

   @NonNull
   public final ImageView close;

   @NonNull
   public final Chip more;

   @NonNull
   public final Chip navigate;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   public IncludeMapCellDetailBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout cardLayout, @NonNull ImageView close, @NonNull Chip more,
       @NonNull Chip navigate, @NonNull TextView subtitle, @NonNull TextView title) {
      this.rootView = rootView;
      this.cardLayout = cardLayout;
      this.close = close;
      this.more = more;
      this.navigate = navigate;
      this.subtitle = subtitle;
      this.title = title;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludeMapCellDetailBinding bind(@NonNull View rootView) {
      int missingId;

      // A missing required child view is reported by its resource name at runtime
      missingId: {
         // cardLayout is the root itself; findChildViewById skips the view it starts from, so a
         // lookup by id would not find it. The cast throws ClassCastException if the root is not a
         // ConstraintLayout.
         ConstraintLayout cardLayout = (ConstraintLayout) rootView;

         // The checks run close, more, navigate, subtitle, title, and the first absent id in this
         // order is the one reported; for example, with more and title both missing, the message
         // names more.
         ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
         if (close == null) {
            missingId = R.id.close;
            break missingId;
         }

         Chip more = ViewBindings.findChildViewById(rootView, R.id.more);
         if (more == null) {
            missingId = R.id.more;
            break missingId;
         }

         Chip navigate = ViewBindings.findChildViewById(rootView, R.id.navigate);
         if (navigate == null) {
            missingId = R.id.navigate;
            break missingId;
         }

         TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
         if (subtitle == null) {
            missingId = R.id.subtitle;
            break missingId;
         }

         // title uses the id that the decompiled source named through com.adapty.R (the merged R).
         TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
         if (title == null) {
            missingId = R.id.title;
            break missingId;
         }

         // Reaching this line means all five children were found, so every field passed to the
         // constructor is non-null.
         return new IncludeMapCellDetailBinding((ConstraintLayout) rootView, cardLayout, close, more, navigate, subtitle, title);
      }

      // getResourceName maps the stored id to its package:id/entry name for the exception message.
      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static IncludeMapCellDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IncludeMapCellDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the root take that parent's layout params,
      // while attaching is left to the addView call below.
      View root = inflater.inflate(R.layout.include_map_cell_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
