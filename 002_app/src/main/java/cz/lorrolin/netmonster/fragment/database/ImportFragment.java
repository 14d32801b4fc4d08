/*
 * Lists files in the NetMonster folder on external storage whose names end in clf or ntm, each
 * shown as a radio button. On import it builds an ImportRequest from the chosen file and the two
 * checkboxes and passes it to MakeMeSmarterService.startImport. Progress and results come back
 * through LiveData on the ImportViewModel: the working flag toggles the progress bar and button,
 * and the result list goes to ImportSnackbarHandler. The list is rebuilt on every resume while
 * read permission holds, and again in onPermissionGranted.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.imports.ImportSnackbarHandler;
import cz.lorrolin.netmonster.imports.ImportViewModel;
import cz.lorrolin.netmonster.imports.MakeMeSmarterService;
import cz.lorrolin.netmonster.imports.utils.ImportRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ImportFragment extends BaseStorageFragment {

    @BindView(R.id.file_group)  RadioGroup mFileGroup;
    @BindView(R.id.files_layout) LinearLayout mFilesLayout;
    @BindView(R.id.action_import) FloatingActionButton mFab;
    @BindView(R.id.action_clear_checkbox) CheckBox mClearCheckbox;
    @BindView(R.id.action_rewrite_checkbox) CheckBox mRewriteCheckBox;
    @BindView(R.id.coordinator) CoordinatorLayout mCoordinator;
    @BindView(R.id.progress) ProgressBar mProgressBar;

    /**
     * Fetched through ImportViewModel.get() instead of being constructed, so this fragment reads
     * state published outside its own lifetime.
     */
    private ImportViewModel viewModel;

    public static ImportFragment newInstance() {
        return new ImportFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_database_import;
    }

    @Override
    protected void onPermissionGranted() {
        loadFiles();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        setToolbarTitle(R.string.toolbar_database_import);
        viewModel = ImportViewModel.get();
        // The view lifecycle owner ends both observers when the view is destroyed, so a re-created
        // view does not gain a second pair.
        viewModel.getWorking().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getImportResults().observe(getViewLifecycleOwner(), this::showResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mFileGroup is null when no view is bound, and then the list is not touched.
        if (mFileGroup != null) {
            // The runtime permission check applies only from API 23 (M); on older versions the
            // files are loaded straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                showPermissionLayout();
                mFilesLayout.setVisibility(View.GONE);
            }
            else{
                loadFiles();
            }
        }
    }

    private void loadFiles() {
        hidePermissionLayout();
        // Existing radios are removed first because this runs on every resume, and the list would
        // otherwise repeat.
        mFileGroup.removeAllViews();
        boolean anyAdded = false;
        // Load files
        String root = Environment.getExternalStorageDirectory().toString();
        File dir = new File(root + "/NetMonster");
        // listFiles returns null when the folder is missing or cannot be read, and then the file
        // area is hidden.
        File[] files = dir.listFiles();
        if (files != null) {
            List<String> fileNames = new ArrayList<>();
            for (File file : files) {
                String path = file.getName();
                // The suffix test has no dot and is case-sensitive, so "datclf" matches but
                // "a.CLF" does not.
                if (path.endsWith("clf") || path.endsWith("ntm")) {
                    fileNames.add(path);
                }
            }
            // Sort
            Collections.sort(fileNames, String.CASE_INSENSITIVE_ORDER);
            // Add as radios
            for (String fileName : fileNames) {
                RadioButton button = new RadioButton(getContext());
                button.setBackground(Theme.getClickableDrawable());
                button.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.material_54));
                button.setPadding(getResources().getDimensionPixelSize(R.dimen.radio_padding), 0, 0, 0);
                button.setText(fileName);
                button.setTextColor(Theme.getColors().getColorTextPrimary());
                mFileGroup.addView(button);
                // Set left margin and full width
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.space_16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                button.setLayoutParams(layoutParams);
                anyAdded = true;
            }
        }

        // Hide layout when there is no file to pick
        mFilesLayout.setVisibility(!anyAdded ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.action_clear)
    void onClearClick() {
        mClearCheckbox.setChecked(!mClearCheckbox.isChecked());
    }

    @OnClick(R.id.action_rewrite)
    void onRewriteClick() {
        mRewriteCheckBox.setChecked(!mRewriteCheckBox.isChecked());
    }

    @OnClick(R.id.action_import)
    void onImportClick() {
        // -1 means no radio is checked; the user gets a snackbar and no import starts.
        int id = mFileGroup.getCheckedRadioButtonId();
        if (id == -1) {
            Snackbar snackbar = Snackbar.make(mFab, R.string.database_import_select_file, Snackbar.LENGTH_SHORT);
            TextView snackbarTextView = snackbar.getView()
                    .findViewById(R.id.snackbar_text);
            snackbarTextView.setTextColor(Color.WHITE);
            snackbar.show();
        }
        else {
            // Resolve selected file
            RadioButton radio = mFileGroup.findViewById(id);
            String root = Environment.getExternalStorageDirectory().toString();
            // The radio text is the bare file name, so the path is rebuilt from the same root and
            // folder that loadFiles scanned.
            String filePath = root + "/NetMonster/" + radio.getText();

            // Start import
            ImportRequest request = new ImportRequest(
                    new Random().nextInt(),
                    new File(filePath),
                    null,
                    mClearCheckbox.isChecked(),
                    mRewriteCheckBox.isChecked());
            // Progress and results do not come from this call; they arrive through the view-model
            // observers.
            MakeMeSmarterService.startImport(getContext(), request);
        }
    }

    private void setLoading(Boolean it) {
        // A null working value counts as not working: the progress bar hides and the button shows.
        mProgressBar.setVisibility(it != null && it ? View.VISIBLE : View.GONE);
        if (it != null && it) {
            mFab.hide();
        }
        else {
            mFab.show();
        }
    }

    private void showResults(List<ImportRequest> it) {
        // A new ImportSnackbarHandler handles each emitted result list inside the coordinator
        // layout.
        new ImportSnackbarHandler().handle(mCoordinator, it);
    }

}
