package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

/**
 * Wires DatabaseFragment's four action buttons to its click handlers and clears them again in
 * unbind.
 */
public class DatabaseFragment_ViewBinding implements Unbinder {
  private DatabaseFragment target;

  private View view2131296308;

  private View view2131296302;

  private View view2131296301;

  private View view2131296297;

  @UiThread
  public DatabaseFragment_ViewBinding(final DatabaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails the bind if a button is missing. That is why unbind can clear all
    // four fields without null checks.
    view = Utils.findRequiredView(source, R.id.action_import, "method 'onImportClick'");
    view2131296308 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_export, "method 'onExportClick'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_erase, "method 'onEraseClick'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEraseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_download, "method 'onDownloadClick'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownloadClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the fragment.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
