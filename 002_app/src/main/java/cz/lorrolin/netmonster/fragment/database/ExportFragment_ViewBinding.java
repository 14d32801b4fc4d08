/*
 * Connects ExportFragment to an inflated view: the constructor resolves each required view by id,
 * assigns three fragment fields and attaches a listener object to four clickable views. unbind
 * undoes this in reverse and rejects a second call. The base binding is set up first and torn down
 * last, around this class's own work.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;

public class ExportFragment_ViewBinding extends BaseStorageFragment_ViewBinding {
  private ExportFragment target;

  private View fabView;

  private View filterView;

  private View formatView;

  private View helpView;

  @UiThread
  public ExportFragment_ViewBinding(final ExportFragment target, View view) {
    super(target, view);
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the given description if the
    // id is absent or the view has the wrong type.
    target.mFilterName = Utils.findRequiredViewAsType(view, R.id.export_filter_name, "field 'mFilterName'", TextView.class);
    target.mFormatName = Utils.findRequiredViewAsType(view, R.id.export_format_name, "field 'mFormatName'", TextView.class);
    // The export button is looked up once and serves both as the mFab field and as the click
    // target.
    fabView = Utils.findRequiredView(view, R.id.action_export, "field 'mFab' and method 'onExportRequest'");
    target.mFab = Utils.castView(fabView, R.id.action_export, "field 'mFab'", FloatingActionButton.class);
    fabView.setOnClickListener(new ExportClickListener(this, target));
    filterView = Utils.findRequiredView(view, R.id.action_export_filter, "method 'onExportFilterRequest'");
    filterView.setOnClickListener(new ExportFilterClickListener(this, target));
    formatView = Utils.findRequiredView(view, R.id.action_format, "method 'onExportFormatRequest'");
    formatView.setOnClickListener(new ExportFormatClickListener(this, target));
    helpView = Utils.findRequiredView(view, R.id.export_help, "method 'onExportHelpClick'");
    helpView.setOnClickListener(new ExportHelpClickListener(this, target));
  }

  @Override
  public void unbind() {
    ExportFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFilterName = null;
    target.mFormatName = null;
    target.mFab = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // objects that refer to the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    formatView.setOnClickListener(null);
    formatView = null;
    helpView.setOnClickListener(null);
    helpView = null;

    super.unbind();
  }
}
