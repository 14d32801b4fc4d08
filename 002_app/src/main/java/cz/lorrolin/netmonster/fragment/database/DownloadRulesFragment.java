package cz.lorrolin.netmonster.fragment.database;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.adapter.DownloadRulesAdapter;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.RefreshRuleDb;
import cz.lorrolin.netmonster.database.RefreshRuleRegionDb;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.imports.MakeMeSmarterService;
import cz.lorrolin.netmonster.imports.manager.RuleEvents;
import cz.lorrolin.netmonster.imports.manager.RuleListener;
import cz.lorrolin.netmonster.listener.RulesListener;
import cz.lorrolin.netmonster.loader.RulesTask;
import cz.lorrolin.netmonster.model.DownloadPackage;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.RefreshRuleRegion;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.view.LoadingView;

import java.util.ArrayList;

/**
 * Displays a list of saved download rules
 */
public class DownloadRulesFragment extends RecyclerViewFragment implements RulesListener, RulesTask.Callback {

    /**
     * Bundle key under which the loaded rule list survives recreation.
     */
    private static final String KEY_RULES = "rules";

    public static DownloadRulesFragment newInstance() {
        return new DownloadRulesFragment();
    }

    /**
     * List of saved rules, null until they are loaded or restored.
     */
    ArrayList<RefreshRule> rules;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    DownloadRulesAdapter adapter;

    @BindView(R.id.action_add_rule)
    FloatingActionButton mFab;

    /**
     * Rule that want's to be saved => we requested permission first and are waiting for permission to be granted.
     */
    private RefreshRule pendingRule = null;

    /**
     * Redirects the result to us
     */
    private RuleListener ruleListener = new RuleEventListener(this);

    /**
     * Loads rules from DB asynchronously
     */
    final void loadRules() {
        // Called on every onResume and after a delete, so the list matches the database.
        new RulesTask(this).execute();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_database_download_rules_older;
    }

    /**
     * @return Whether the storage permission is granted or not needed
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected boolean hasStoragePermission() {
        // Before Android 6.0 storage access is granted at install time, so only newer versions
        // need the runtime check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows loaded rules or the empty text when there are none.
     */
    private void updateContent() {
        // Null means not loaded yet. Both null and empty show the empty text, and the loading view
        // is hidden either way.
        if (rules == null || rules.isEmpty()) {
            getRecyclerView().setVisibility(View.GONE);
            mEmptyText.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(rules);
            getRecyclerView().setVisibility(View.VISIBLE);
            mEmptyText.setVisibility(View.GONE);
        }
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int id, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted. Only the first entry, the
        // read permission, decides the result.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // User has granted permission
            MessengerHelper.notifyStoragePermissionGranted();
            retryPendingRule();
        } else {
            // Permission denied
            showPermissionDenied();
        }
    }

    /**
     * User denied download because of missing permission.
     */
    private void showPermissionDenied() {
        if (isReady()) {
            Snackbar snackbar = Snackbar.make(mFab, getString(R.string.database_download_no_permission), 4000);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Saves the rule that was waiting for the permission, now that it is granted.
     */
    private void retryPendingRule() {
        // pendingRule is set only when onRuleUpdateRequest had to ask for permission first.
        if (pendingRule != null) {
            onRuleUpdateRequest(pendingRule);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the list restored in onCreate if there is one. Otherwise the adapter starts empty
        // until onRulesLoaded supplies rules.
        adapter = new DownloadRulesAdapter(rules == null ? new ArrayList<>() : rules, this);
        getRecyclerView().setAdapter(adapter);

        // Restored rules are already in the adapter, so no loading indicator is needed.
        if (rules != null) {
            // If we have predefined list available then we are good to go
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRuleUpdateRequest(RefreshRule rule) {
        if (hasStoragePermission()) {
            // A rule without regions becomes one import request. Otherwise one import is started
            // per region.
            if (rule.getRegions() == null) {
                MakeMeSmarterService.startPackageImport(getActivity(), new DownloadPackage(rule));
            } else {
                for (RefreshRuleRegion region : rule.getRegions()) {
                    MakeMeSmarterService.startPackageImport(getActivity(), new DownloadPackage(rule, region));
                }
            }
        } else {
            //  Request permission
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, 0);
            // Remembered so onRequestPermissionsResult can retry the save once access is granted.
            // The request code 0 is not checked there.
            pendingRule = rule;
        }
    }

    @Override
    public void onRulesLoaded(ArrayList<RefreshRule> rules) {
        this.rules = rules;
        updateContent();
    }

    @Override
    public void onRuleDeleteRequest(RefreshRule rule) {
        // Skipped when detached, because setResult below needs the activity.
        if (getActivity() != null) {
            App.getInstance().getContentResolver().delete(RefreshRuleDb.CONTENT_URI, "_id= ?", new String[]{String.valueOf(rule.getId())});
            // Child rows in the rule cells table are matched by parent_id, so the rule and its
            // cells go together.
            App.getInstance().getContentResolver().delete(RefreshRuleRegionDb.CONTENT_URI, "parent_id= ?", new String[]{String.valueOf(rule.getId())});
            // Reload content
            loadRules();
            // RESULT_OK tells the calling activity that the stored rules changed.
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Stays null if no list was saved, and loadRules fills it in onResume.
            rules = savedInstanceState.getParcelableArrayList(KEY_RULES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (rules != null) {
            outState.putParcelableArrayList(KEY_RULES, rules);
        }
    }

    @OnClick(R.id.action_add_rule)
    void onAddRuleRequest() {
        if (isReady()) {
            // Passes the current rules, possibly null, to the new-rule screen.
            getBaseActivity().replaceFragment(DownloadNewFragment.newInstanceForRules(rules), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so rule events only reach a resumed fragment.
        RuleEvents.unregister(ruleListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRules();
        ((BaseToolbarActivity) getBaseActivity()).setToolbarTitle(R.string.toolbar_database_download);
        RuleEvents.register(ruleListener);
    }
}
