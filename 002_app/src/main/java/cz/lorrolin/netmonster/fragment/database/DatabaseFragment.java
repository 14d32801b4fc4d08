/*
 * Menu of database actions in which each of four buttons opens its own screen (import, export,
 * erase, download rules) by handing a new fragment to the base activity's replaceFragment. Clicks
 * are wired by ButterKnife in onViewCreated. Each handler does nothing unless the fragment is
 * attached, since getBaseActivity needs the host.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.BaseToolbarFragment;

/**
 * Shows some action buttons
 */
public class DatabaseFragment extends BaseToolbarFragment {

    public static DatabaseFragment newInstance() {
        return new DatabaseFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_database;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding wires the four click handlers; nothing else here uses the view.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 is passed instead of a string resource, and what the toolbar shows for it is left to
        // setToolbarTitle.
        setToolbarTitle(-1);
    }

    @OnClick(R.id.action_import)
    void onImportClick() {
        if (isAdded()) {
            ImportFragment fragment = ImportFragment.newInstance();
            getBaseActivity().replaceFragment(fragment, true);
        }
    }

    @OnClick(R.id.action_export)
    void onExportClick() {
        if (isAdded()) {
            ExportFragment fragment = ExportFragment.newInstance();
            getBaseActivity().replaceFragment(fragment, true);
        }
    }

    @OnClick(R.id.action_erase)
    void onEraseClick() {
        if (isAdded()) {
            EraseFragment fragment = EraseFragment.newInstance();
            getBaseActivity().replaceFragment(fragment, true);
        }
    }

    @OnClick(R.id.action_download)
    void onDownloadClick() {
        if (isAdded()) {
            DownloadRulesFragment fragment = DownloadRulesFragment.newInstance();
            getBaseActivity().replaceFragment(fragment, true);
        }
    }
}
