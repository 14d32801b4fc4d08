/*
 * Binds a MaterialConstraintLayout root to its single LoadingView child. The inflate overloads
 * create the view tree and pass it to bind, which throws when the LoadingView is absent. As a
 * result, every binding holds a non-null loading field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.view.LoadingView;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialConstraintLayout rootView;

  @NonNull
  public final LoadingView loading;

  private LoadingBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. Attaching is done by the
    // addView below, so bind receives the root itself.
    View root = inflater.inflate(2131558524, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id = 2131362253;
    // A single lookup needs no labelled block. A null result throws at once, with this id's
    // resource name in the message.
    LoadingView loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast only after the lookup succeeds, so a root of another type fails with
    // ClassCastException rather than the NullPointerException above.
    return new LoadingBinding((MaterialConstraintLayout) rootView, loading);
  }
}
