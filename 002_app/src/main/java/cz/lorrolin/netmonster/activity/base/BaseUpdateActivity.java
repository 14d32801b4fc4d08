/*
 * Runs two background checks when an activity is first created (not on restore). The first fetches
 * the operator table with an etag-conditional API request, applies it on the async handler and
 * stores the new etag. The second loads refresh rules through RulesTask, requests server data for
 * the rules whose next update time has passed, and compares the server dates with each rule's last
 * update. Any matches are handed to the subclass through onUpdateAvailable.
 */
package cz.lorrolin.netmonster.activity.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cz.lorrolin.netmonster.core.Api;
import cz.lorrolin.netmonster.core.ApiHelper;
import cz.lorrolin.netmonster.loader.RulesTask;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.RefreshRuleRegion;
import cz.lorrolin.netmonster.model.UpdateItem;
import cz.lorrolin.netmonster.model.response.CellListItem;
import cz.lorrolin.netmonster.model.response.CellRegion;
import cz.lorrolin.netmonster.utils.MccMncTable;
import cz.lorrolin.netmonster.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

public abstract class BaseUpdateActivity extends BaseToolbarActivity implements RulesTask.Callback {

    /**
     * The API client is taken once, when the activity object is constructed.
     */
    private Api mApi = ApiHelper.getApi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped when restoring saved state, so a rotation does not repeat the network checks.
        if (savedInstanceState == null) {
            checkForUpdates();
            checkForOperators();
        }
    }

    private void checkForOperators() {
        // The stored etag is sent only while a cached table exists; otherwise null is sent, so the
        // old etag is not reused when there is no table for it to validate.
        String etag = MccMncTable.isTableCached() ? Preferences.getOperatorEtag() : null;
        mApi.getOperators(etag, new Callback<Response>() {
            @Override
            public void success(final Response result, final Response response) {
                if (response.getStatus() == 200) {
                    // Retrofit 1 delivers callbacks on the main thread on Android, so the table
                    // update is posted to the background handler; an empty body leaves the table
                    // untouched.
                    getHandlerAsync().post(() -> {
                        if (result.getBody().length() > 0) {
                            boolean updated = MccMncTable.update(result.getBody());
                            if (updated) {
                                // The etag is saved only when MccMncTable.update reports success,
                                // so a failed update is not marked as current on the next request.
                                for (Header header : response.getHeaders()) {
                                    if ("etag".equalsIgnoreCase(header.getName())) {
                                        if (header.getValue() != null) {
                                            Preferences.setOperatorEtag(header.getValue());
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // 304 means the cached table is still up to date
                if (error.getResponse() != null && error.getResponse().getStatus() != 304) {
                    error.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads rules and checks for update on API side
     */
    protected void checkForUpdates() {
        // RulesTask reports back through onRulesLoaded, with this activity as the callback.
        new RulesTask(this).execute();
    }

    /**
     * Called when RefreshRules are loaded -> ready for check
     *
     * @param refreshRules List of current rules
     */
    @Override
    public void onRulesLoaded(final ArrayList<RefreshRule> refreshRules) {
        final List<String> names = new ArrayList<>();
        final List<RefreshRule> rulesToUpdate = new ArrayList<>();

        for (RefreshRule rule : refreshRules) {
            // Only needed ones
            if (rule.getNextUpdateTime().getTimeInMillis() < System.currentTimeMillis()) {
                if (rule.getRegions() != null) {
                    for (RefreshRuleRegion region : rule.getRegions()) {
                        names.add(rule.getOperator().getOriginal() + "_" + region.getCode());
                    }
                } else {
                    names.add(rule.getOperator().getOriginal());
                }

                rulesToUpdate.add(rule);
            }
        }

        final BaseUpdateActivity activity = this;
        // No request is made when no rule is due; otherwise the names are joined with commas and
        // sent with the device SDK level.
        getHandlerAsync().post(() -> {
            if (!names.isEmpty()) {
                mApi.getPossibleOperators(ApiHelper.getLanguage(), TextUtils.join(",", names), Build.VERSION.SDK_INT, new Callback<ArrayList<CellListItem>>() {
                    @Override
                    public void success(ArrayList<CellListItem> cellListItems, Response response) {
                        activity.onApiResponse(cellListItems, rulesToUpdate);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Called when API returned new list of cell rules
     *
     * @param cell List of cell rules
     */
    final void onApiResponse(ArrayList<CellListItem> cell, List<RefreshRule> refreshRules) {
        // A null or empty response produces no updates.
        if (cell != null && !cell.isEmpty()) {
            List<UpdateItem> updates = new ArrayList<>();

            for (CellListItem item : cell) {
                for (RefreshRule rule : refreshRules) {
                    // Every item is compared with every due rule by operator. A newer
                    // operator-wide date gives one whole-rule update; otherwise each region dated
                    // after the rule's last update gives its own update. For example, with no item
                    // date, r1 newer and r2 older, only r1 is added.
                    if (item.getOperator().equals(rule.getOperator())) {
                        // Operator-wide update
                        if (item.getUpdated() != null && item.getUpdated().after(rule.getLastUpdated())) {
                            updates.add(new UpdateItem(rule, item));
                        } else {
                            // Finer-level check
                            if (item.getRegions() != null) {
                                for (CellRegion region : item.getRegions()) {
                                    if (region.getUpdated() != null && region.getUpdated().after(rule.getLastUpdated())) {
                                        updates.add(new UpdateItem(rule, region, item.getDownloadLink()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The subclass is notified only when at least one update was found.
            if (!updates.isEmpty()) {
                onUpdateAvailable(updates);
            }
        }
    }

    /**
     * Method that is called when we have update for rules
     *
     * @param updates List of available updates
     */
    protected abstract void onUpdateAvailable(List<UpdateItem> updates);
}
