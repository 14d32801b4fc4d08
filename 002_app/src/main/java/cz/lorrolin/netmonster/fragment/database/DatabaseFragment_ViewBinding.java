/*
 * Wires DatabaseFragment's four action buttons to its click methods through debounced listeners.
 * Each button is a required view, so a layout missing any of them makes the constructor throw,
 * with a message naming the method. unbind detaches every listener and drops the references. It
 * may run only once, since a second call finds target null and throws IllegalStateException.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class DatabaseFragment_ViewBinding implements Unbinder {
  private DatabaseFragment target;

  private View importView;

  private View exportView;

  private View eraseView;

  private View downloadView;

  @UiThread
  public DatabaseFragment_ViewBinding(final DatabaseFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup, and each view is also kept in its own field so that
    // unbind can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.action_import, "method 'onImportClick'");
    importView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_export, "method 'onExportClick'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_erase, "method 'onEraseClick'");
    eraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEraseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_download, "method 'onDownloadClick'");
    downloadView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No null checks are needed below, because the constructor either set all four views or threw.
    target = null;

    importView.setOnClickListener(null);
    importView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    eraseView.setOnClickListener(null);
    eraseView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
