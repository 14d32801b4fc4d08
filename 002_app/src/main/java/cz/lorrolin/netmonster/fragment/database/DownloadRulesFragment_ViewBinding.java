/*
 * Binds DownloadRulesFragment's empty text, loading view and add-rule button after the parent
 * binding has run. It attaches a listener built from this binding and the fragment to that button.
 * unbind clears the three fields and the listener, then calls the parent unbind, and throws if
 * called a second time.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment_ViewBinding;
import cz.lorrolin.netmonster.view.LoadingView;

public class DownloadRulesFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  private DownloadRulesFragment target;

  private View fabView;

  @UiThread
  public DownloadRulesFragment_ViewBinding(DownloadRulesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.action_add_rule, "field 'mFab' and method 'onAddRuleRequest'");
    target.mFab = Utils.castView(view, R.id.action_add_rule, "field 'mFab'", FloatingActionButton.class);
    // This reference is kept only so unbind can remove the listener.
    fabView = view;
    view.setOnClickListener(new AddRuleRequestListener(this, target));
  }

  @Override
  public void unbind() {
    DownloadRulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mEmptyText = null;
    target.mLoadingView = null;
    target.mFab = null;

    fabView.setOnClickListener(null);
    fabView = null;

    super.unbind();
  }
}
