/*
 * Holds typed references to the views of the fragment_database_import_folder layout, whose root
 * must be a NestedScrollView. inflate inflates that layout and passes the root to bind. bind finds
 * nine required views under it in order and throws a NullPointerException naming the first absent
 * one. The noFiles view is further wrapped in its own NoFilesBinding, and the root is stored
 * twice, as rootView and as scrollView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class FragmentDatabaseImportFolderBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView dbFolder;

    @NonNull
    public final LinearLayout filesGroup;

    @NonNull
    public final LinearLayout filesLayout;

    @NonNull
    public final ImageView helpClose;

    @NonNull
    public final TextView helpDescription;

    @NonNull
    public final ConstraintLayout helpLayout;

    @NonNull
    public final TextView helpText;

    /**
     * Built by NoFilesBinding.bind on the view with id noFiles, so that binding's own checks also
     * run while this one is being built.
     */
    @NonNull
    public final NoFilesBinding noFiles;

    @NonNull
    public final MaterialButton openFolder;

    /**
     * Same object as rootView, because bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final NestedScrollView scrollView;

    public FragmentDatabaseImportFolderBinding(@NonNull NestedScrollView rootView, @NonNull TextView dbFolder, @NonNull LinearLayout filesGroup, @NonNull LinearLayout filesLayout, @NonNull ImageView helpClose, @NonNull TextView helpDescription, @NonNull ConstraintLayout helpLayout, @NonNull TextView helpText, @NonNull NoFilesBinding noFiles, @NonNull MaterialButton openFolder, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.dbFolder = dbFolder;
        this.filesGroup = filesGroup;
        this.filesLayout = filesLayout;
        this.helpClose = helpClose;
        this.helpDescription = helpDescription;
        this.helpLayout = helpLayout;
        this.helpText = helpText;
        this.noFiles = noFiles;
        this.openFolder = openFolder;
        this.scrollView = scrollView;
    }

    @NonNull
    public static FragmentDatabaseImportFolderBinding bind(@NonNull View rootView) {
        int id = R.id.dbFolder;
        // Explicit casts: a view that has the id but another class fails with ClassCastException,
        // not with the missing-view message.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dbFolder);
        if (textView != null) {
            id = R.id.filesGroup;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filesGroup);
            if (linearLayout != null) {
                id = R.id.files_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.files_layout);
                if (linearLayout2 != null) {
                    id = R.id.helpClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.helpClose);
                    if (imageView != null) {
                        id = R.id.helpDescription;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.helpDescription);
                        if (textView2 != null) {
                            id = R.id.helpLayout;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.helpLayout);
                            if (constraintLayout != null) {
                                id = R.id.helpText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.helpText);
                                if (textView3 != null) {
                                    id = R.id.noFiles;
                                    View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.noFiles);
                                    if (findChildViewById != null) {
                                        // Runs before openFolder is checked. If
                                        // NoFilesBinding.bind throws, its exception propagates and
                                        // this method's message is never built.
                                        NoFilesBinding bind = NoFilesBinding.bind(findChildViewById);
                                        id = R.id.openFolder;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.openFolder);
                                        if (materialButton != null) {
                                            // The cast happens only after every child was found. A
                                            // root of another type therefore passes all lookups
                                            // and then fails with ClassCastException instead of
                                            // the NullPointerException below.
                                            NestedScrollView nestedScrollView = (NestedScrollView) rootView;
                                            return new FragmentDatabaseImportFolderBinding(nestedScrollView, textView, linearLayout, linearLayout2, imageView, textView2, constraintLayout, textView3, bind, materialButton, nestedScrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentDatabaseImportFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The view is added before bind, so it
     * stays attached even if binding fails.
     */
    @NonNull
    public static FragmentDatabaseImportFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.fragment_database_import_folder, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Typed accessor, sparing callers a cast of getRoot; it returns the same object as scrollView.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
