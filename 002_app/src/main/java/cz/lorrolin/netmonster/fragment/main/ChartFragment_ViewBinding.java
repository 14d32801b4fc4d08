/*
 * Looks up ChartFragment's no-data image and text in the given root view and assigns them to the
 * fragment, on top of the bindings the RecyclerViewFragment binding sets up, then clears them
 * again in unbind.
 */
package cz.lorrolin.netmonster.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment_ViewBinding;

/**
 *  Prebinded ButterKnife
 */
public class ChartFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // layout must contain both views.
    target.mNoDataImage = Utils.findRequiredViewAsType(source, R.id.no_data_image, "field 'mNoDataImage'", ImageView.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'mNoDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    // unbind() may run only once, because target is cleared below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the superclass unbind so the fragment keeps no reference to the
    // old views once unbound.
    target.mNoDataImage = null;
    target.mNoDataText = null;

    super.unbind();
  }
}
