/*
 * Binds the import-file fragment layout, whose LinearLayout root holds an ExtendedRadioButton,
 * localFile, and a MaterialButton, pickFile. inflate passes the new root to bind, which fills the
 * fields and throws a NullPointerException naming the first child id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatabaseImportFileBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * Refers to the same object as rootView, because bind assigns the root to both fields.
    */
   @NonNull
   public final LinearLayout filesLayout;

   @NonNull
   public final ExtendedRadioButton localFile;

   @NonNull
   public final MaterialButton pickFile;

   public FragmentDatabaseImportFileBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout filesLayout, @NonNull ExtendedRadioButton localFile,
       @NonNull MaterialButton pickFile) {
      this.rootView = rootView;
      this.filesLayout = filesLayout;
      this.localFile = localFile;
      this.pickFile = pickFile;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentDatabaseImportFileBinding bind(@NonNull View rootView) {
      int missingId;

      // A missing required child view is reported by its resource name at runtime
      missingId: {
         // The root is used as filesLayout directly instead of being looked up, because
         // findChildViewById searches only the root's descendants and would never return the root
         // itself; the cast fails with ClassCastException if the root is not a LinearLayout.
         LinearLayout filesLayout = (LinearLayout) rootView;

         // localFile is checked before pickFile, so when both are absent the error names
         // localFile.
         ExtendedRadioButton localFile = ViewBindings.findChildViewById(rootView, R.id.localFile);
         if (localFile == null) {
            missingId = R.id.localFile;
            break missingId;
         }

         MaterialButton pickFile = ViewBindings.findChildViewById(rootView, R.id.pickFile);
         if (pickFile == null) {
            missingId = R.id.pickFile;
            break missingId;
         }

         return new FragmentDatabaseImportFileBinding((LinearLayout) rootView, filesLayout, localFile, pickFile);
      }

      String resourceName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentDatabaseImportFileBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDatabaseImportFileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params only; whether the root is attached depends solely on
      // attachToParent.
      View root = inflater.inflate(R.layout.fragment_database_import_file, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
