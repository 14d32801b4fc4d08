package cz.lorrolin.netmonster.fragment.main;

import a.a.a.b_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.a.f_2;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment_ViewBinding;

/**
 *  Prebinded ButterKnife
 */
public class ChartFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  private ChartFragment target;

  @b_2
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mNoDataImage = f_2.c(source, R.id.no_data_image, "field 'mNoDataImage'", ImageView.class);
    target.mNoDataText = f_2.c(source, R.id.no_data_text, "field 'mNoDataText'", TextView.class);
  }

  @Override
  public void a() {
    ChartFragment target = this.target;
    // a() may run only once, because target is cleared below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the unbound views.
    target.mNoDataImage = null;
    target.mNoDataText = null;

    super.a();
  }
}
