/*
 * Binds SingleChoiceDialog's recycler and title fields to views in the inflated layout and nulls
 * them in unbind. No button listeners are set here, because the rows handle their own clicks.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class SingleChoiceDialog_ViewBinding extends BottomFragment_ViewBinding {
  private SingleChoiceDialog target;

  @UiThread
  public SingleChoiceDialog_ViewBinding(SingleChoiceDialog target, View source) {
    super(target, source);
    this.target = target;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceDialog target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecycler = null;
    target.mTitle = null;
    // BottomFragment's bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
