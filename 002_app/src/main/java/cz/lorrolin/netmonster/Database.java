/*
 * Screen for importing, exporting and deleting stored cells. On start it makes sure a NetMonster
 * folder exists on external storage, lists that folder's files on a background thread and hands
 * the names to the UI thread for the import spinner, and fills the export spinner with two fixed
 * labels. Buttons pass the user's choice to the DatabaseActions bean. An import shows a
 * non-cancellable progress dialog and fixes the screen orientation, and the importer reports back
 * through onFileReading, which closes the dialog and releases the orientation on codes -3, -4 and
 * -5.
 */
package cz.lorrolin.netmonster;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_database)
public class Database extends ActionBarActivity implements DatabaseImportListener {

    /**
     * Set only in importButtonClicked, and onFileReading uses it, so progress callbacks are
     * expected only after an import has started.
     */
    public ProgressDialog progressDialog;
    @ViewById(R.id.importSpinner) Spinner spinner;
    @ViewById(R.id.exportSpinner) Spinner exportSpinner;
    @ViewById SwitchCompat onlyLogged;
    @Bean DatabaseActions action;
    @ViewById Toolbar toolbar;
    @ViewById(R.id.Delete_radio) RadioGroup radios;
    @ViewById(R.id.importNoFile) TextView noFile;
    @ViewById(R.id.importButton) Button importButton;

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        // add back arrow to toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_ab_back_mtrl_am_alpha);

        File folder = new File(Environment.getExternalStorageDirectory(), "NetMonster");
        // The folder is made only when it is missing, and mkdir creates just this one level; the
        // permission calls run only for a newly made folder.
        if (!folder.exists()) {
            folder.mkdir();
            folder.setReadable(true);
            folder.setWritable(true);
        }
        // loadFileList is a background method, so this call returns at once and setExportAdapter
        // runs without waiting for the file list.
        loadFileList();
        setExportAdapter();
    }

    @Background
    void loadFileList() {
        String dir = Environment.getExternalStorageDirectory().toString() + "/NetMonster";
        File mPath = new File(dir);
        // listFiles gives null when the path is not a readable directory, so the loop below is
        // guarded.
        File[] files = mPath.listFiles();
        List<String> list = new ArrayList<>();

        // decide which files to add to the list
        if(files != null)
            for (File file : files) {
                String s = file.getName();
                // The suffix test has no dot and is case-sensitive: "cells.clf" and "xntm" pass,
                // but "CELLS.CLF" does not.
                if (s.endsWith("clf") || s.endsWith("ntm"))
                    list.add(s);
            }
        // The list is built off the UI thread and handed to a UI-thread method, because views may
        // only be changed there.
        setSpinnerAdapter(list);
    }

    @UiThread
    void setSpinnerAdapter(List<String> list) {
        // With no files, the spinner and import button are hidden and a message shows instead; the
        // empty adapter is still set below.
        if (list.size() == 0) {
            spinner.setVisibility(View.GONE);
            importButton.setVisibility(View.GONE);
            noFile.setVisibility(View.VISIBLE);
        }

        ArrayAdapter<String> files = new ArrayAdapter<>(Database.this, android.R.layout.simple_spinner_dropdown_item, list);
        spinner.setAdapter(files);
    }

    @UiThread
    void setExportAdapter() {
        List<String> list = new ArrayList<>();
        // The chosen label's text is the value exportButtonClicked passes to exportCells, so
        // renaming these strings changes what that method receives.
        list.add("NetMonster format");
        list.add("CLF 3.0 format");

        ArrayAdapter<String> exportFileFormat = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, list);
        exportSpinner.setAdapter(exportFileFormat);
    }

    @Click(R.id.exportButton)
    void exportButtonClicked() {
        Object selectedFormat = exportSpinner.getSelectedItem();
        action.exportCells(selectedFormat.toString(), onlyLogged.isChecked());
    }

    @Click(R.id.importButton)
    void importButtonClicked() {
        // don't import if there is no file in the dir.
        Object selectedFilename = spinner.getSelectedItem();
        // The item is null when the spinner is empty, and then no dialog or orientation lock is
        // started.
        if(selectedFilename != null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(getString(R.string.import_saving));
            action.support.fixScreenOrientation(true);
            progressDialog.show();
            // This activity is passed as the listener, so progress and results come back through
            // onFileReading.
            action.importCellsAuto(this, selectedFilename.toString());
        }
    }

    @Click(R.id.deleteButton)
    void deleteButtonClicked(){
        // The value is -1 when no radio button is checked, and it is forwarded unchanged.
        int selectedId = radios.getCheckedRadioButtonId();
        // call function from Action class connector
        action.deleteCells(selectedId);
    }

    @Override
    @UiThread
    public void onFileReading(int entriesSaved, int entriesGot){
        // results from importer
        if(entriesSaved >= 0){
                progressDialog.setProgress(entriesSaved);
                progressDialog.setMax(entriesGot);
        }
        else if(entriesSaved == -1) {
                progressDialog.setTitle(getString(R.string.import_successful3));
        }
        else if(entriesSaved == -3) {
            progressDialog.dismiss();
            action.support.fixScreenOrientation(false);
            Toast.makeText(this, getString(R.string.import_done), Toast.LENGTH_SHORT).show();

            // mark that user has successfully imported data
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putBoolean("refreshLocation", true)
                    .apply();
        }
        else if(entriesSaved == -4) {
            progressDialog.dismiss();
            action.support.fixScreenOrientation(false);
            Toast.makeText(this, getString(R.string.import_unknownError), Toast.LENGTH_SHORT).show();
        }
        else if(entriesSaved == -5) {
            progressDialog.dismiss();
            action.support.fixScreenOrientation(false);
            Toast.makeText(this, getString(R.string.import_wrongSource), Toast.LENGTH_SHORT).show();
        }
    }

    // Ugly way how to fix back button, at least for now :/
    @OptionsItem(android.R.id.home)
    public void workaroundforHomeAsUpICS() {
        // Below API 16 the activity is finished directly; from API 16 up it goes through the
        // normal back handling.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            finish();
        }
        else {
            super.onBackPressed();
        }
    }
}
