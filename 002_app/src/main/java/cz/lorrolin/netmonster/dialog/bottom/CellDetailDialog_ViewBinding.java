/*
 * Extends the base sheet binding with CellDetailDialog's action views. After super binds root,
 * sheet and scrim, the constructor fills six fields and gives six action views debounced click
 * listeners that call the matching handlers. unbind() clears this class's fields and listeners
 * before handing over to the base unbind(), which clears the base views.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class CellDetailDialog_ViewBinding extends BottomFragment_ViewBinding {
  /**
   * A typed reference kept apart from the parent's target, so the dialog's own fields are reached
   * without a cast. Being nulled in unbind(), it is also this level's bound flag.
   */
  private CellDetailDialog target;

  /**
   * These are separate from the parent's private rootView, and each one keeps a clicked view only
   * so its listener can be removed.
   */
  private View mapView;
  private View navigateView;
  private View shareView;
  private View downloadView;
  private View editView;
  private View eraseView;

  @UiThread
  public CellDetailDialog_ViewBinding(final CellDetailDialog target, View source) {
    // Runs first, so root, sheet and scrim are bound and the root tap handler installed before any
    // action view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // so the dialog layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.action_map, "field 'mActionMap' and method 'onMapRequest'");
    target.mActionMap = view;
    mapView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onMapRequest once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMapRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_navigate, "field 'mActionNavigate' and method 'onNavigateRequest'");
    target.mActionNavigate = view;
    navigateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavigateRequest();
      }
    });
    target.mTextShare = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'mTextShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_share, "field 'mActionShare' and method 'onCellShareRequest'");
    target.mActionShare = view;
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCellShareRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_download, "field 'mActionDownload' and method 'onDownloadRequest'");
    target.mActionDownload = view;
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownloadRequest();
      }
    });
    // The progress bar is only a field and gets no click listener.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.action_download_progress, "field 'mProgressBar'", ProgressBar.class);
    // Edit and erase get click handlers but no fields, so only editView and eraseView refer to them.
    view = Utils.findRequiredView(source, R.id.action_edit, "method 'onEditRequest'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEditRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_erase, "method 'onCellEraseRequest'");
    eraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCellEraseRequest();
      }
    });
  }

  @Override
  public void unbind() {
    CellDetailDialog target = this.target;
    // Checked before anything is cleared, so a second call throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionMap = null;
    target.mActionNavigate = null;
    target.mTextShare = null;
    target.mActionShare = null;
    target.mActionDownload = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reach it.
    mapView.setOnClickListener(null);
    mapView = null;
    navigateView.setOnClickListener(null);
    navigateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    editView.setOnClickListener(null);
    editView = null;
    eraseView.setOnClickListener(null);
    eraseView = null;

    // Called last; the base unbind() has its own target and check, and clears root, sheet and
    // scrim and the root listener.
    super.unbind();
  }
}
