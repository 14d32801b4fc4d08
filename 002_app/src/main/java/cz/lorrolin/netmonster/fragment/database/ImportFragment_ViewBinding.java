/*
 * Connects ImportFragment to an inflated view. The constructor assigns seven fragment fields and
 * attaches listeners to the import button and the clear and rewrite rows. unbind nulls those
 * fields, detaches the three listeners and rejects a second call. The base binding is set up first
 * and torn down last.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;

public class ImportFragment_ViewBinding extends BaseStorageFragment_ViewBinding {
  private ImportFragment target;

  private View fabView;

  private View clearView;

  private View rewriteView;

  @UiThread
  public ImportFragment_ViewBinding(final ImportFragment target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws an IllegalStateException naming its description when the id is missing or
    // has the wrong type.
    target.mFileGroup = Utils.findRequiredViewAsType(view, R.id.file_group, "field 'mFileGroup'", RadioGroup.class);
    target.mFilesLayout = Utils.findRequiredViewAsType(view, R.id.files_layout, "field 'mFilesLayout'", LinearLayout.class);
    // The import button is resolved once and used both for the mFab field and for the click
    // listener.
    fabView = Utils.findRequiredView(view, R.id.action_import, "field 'mFab' and method 'onImportClick'");
    target.mFab = Utils.castView(fabView, R.id.action_import, "field 'mFab'", FloatingActionButton.class);
    fabView.setOnClickListener(new ImportClickListener(this, target));
    target.mClearCheckbox = Utils.findRequiredViewAsType(view, R.id.action_clear_checkbox, "field 'mClearCheckbox'", CheckBox.class);
    target.mRewriteCheckBox = Utils.findRequiredViewAsType(view, R.id.action_rewrite_checkbox, "field 'mRewriteCheckBox'", CheckBox.class);
    target.mCoordinator = Utils.findRequiredViewAsType(view, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    // The clear and rewrite rows get only click listeners, not fields; the checkboxes they toggle
    // were bound as fields above.
    clearView = Utils.findRequiredView(view, R.id.action_clear, "method 'onClearClick'");
    clearView.setOnClickListener(new ImportClearClickListener(this, target));
    rewriteView = Utils.findRequiredView(view, R.id.action_rewrite, "method 'onRewriteClick'");
    rewriteView.setOnClickListener(new ImportRewriteClickListener(this, target));
  }

  @Override
  public void unbind() {
    ImportFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mFileGroup = null;
    target.mFilesLayout = null;
    target.mFab = null;
    target.mClearCheckbox = null;
    target.mRewriteCheckBox = null;
    target.mCoordinator = null;
    target.mProgressBar = null;

    // Listeners are detached before references are dropped, so the views no longer point back to
    // the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    rewriteView.setOnClickListener(null);
    rewriteView = null;

    // The base binding is cleared only after this class's own views.
    super.unbind();
  }
}
