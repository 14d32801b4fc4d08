/*
 * Wraps the plain_view layout's root view without fetching any children; inflate creates it and
 * bind only checks it for null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import k0.b_2;

import cz.lorrolin.netmonster.R;

public final class PlainViewBinding implements b_2 {
  @androidx.annotation.O
  private final View rootView;

  private PlainViewBinding(@androidx.annotation.O View rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.O
  public View n() {
    return rootView;
  }

  @androidx.annotation.O
  public static PlainViewBinding inflate(@androidx.annotation.O LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.O
  public static PlainViewBinding inflate(@androidx.annotation.O LayoutInflater inflater,
      @androidx.annotation.Q ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.plain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.O
  public static PlainViewBinding bind(@androidx.annotation.O View rootView) {
    // The only validation here, as no child is fetched from the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlainViewBinding(rootView);
  }
}
