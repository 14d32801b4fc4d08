/*
 * Binds the views of an extended radio button row: hint, icon, radio and title. Unlike the other
 * bindings here it has no standalone inflate. inflateInto inflates the layout directly into an
 * existing parent and then binds against that parent, so the fields point at children of the
 * caller's ViewGroup and getRoot returns that parent itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderExtendedRadioButtonBinding implements ViewBinding {
   /**
    * Typed as plain View because it is whatever view was passed to bind; after inflateInto it is
    * the caller's parent, not a view created from the layout.
    */
   @NonNull
   public final View rootView;

   @NonNull
   public final TextView hint;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final MaterialRadioButton radio;

   @NonNull
   public final TextView title;

   public HolderExtendedRadioButtonBinding(@NonNull View rootView, @NonNull TextView hint,
       @NonNull ImageView icon, @NonNull MaterialRadioButton radio, @NonNull TextView title) {
      this.rootView = rootView;
      this.hint = hint;
      this.icon = icon;
      this.radio = radio;
      this.title = title;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static HolderExtendedRadioButtonBinding bind(@NonNull View rootView) {
      int missingId;

      // A missing required child view is reported by its resource name at runtime
      missingId: {
         TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
         
         if (hint == null) {
            missingId = R.id.hint;
            break missingId;
         }
         
         ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
         
         if (icon == null) {
            missingId = R.id.icon;
            break missingId;
         }
         
         MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, R.id.radio);
         
         if (radio == null) {
            missingId = R.id.radio;
            break missingId;
         }
         
         TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
         
         if (title == null) {
            missingId = R.id.title;
            break missingId;
         }
         
         // No cast is applied to rootView, so bind accepts any view whose descendants include all
         // four ids.
         return new HolderExtendedRadioButtonBinding(rootView, hint, icon, radio, title);
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static HolderExtendedRadioButtonBinding inflateInto(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      // The explicit check makes a null parent fail at once with the message parent, before the
      // inflater is called, since the @NonNull annotation is not enforced at runtime.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the inflated views to parent, so bind has to search from
      // parent; the view returned by inflate is not needed and is ignored.
      inflater.inflate(R.layout.holder_extended_radio_button, parent);
      return bind(parent);
   }
}
