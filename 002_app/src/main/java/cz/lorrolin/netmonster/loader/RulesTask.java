/*
 * Reads every refresh rule and, for each, attaches its region rows on a background thread, then
 * hands the finished list to a callback on the main thread. The callback is held weakly so a
 * pending task does not keep its owner alive; if the owner has been collected, the result is
 * dropped.
 */
package cz.lorrolin.netmonster.loader;

import android.database.Cursor;
import android.os.AsyncTask;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.RefreshRuleDb;
import cz.lorrolin.netmonster.database.RefreshRuleRegionDb;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.model.RefreshRule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads refresh rules into memory
 */
public class RulesTask extends AsyncTask<Void, Void, ArrayList<RefreshRule>> {

    private WeakReference<Callback> mCallback;

    public RulesTask(Callback callback) {
        this.mCallback = new WeakReference<>(callback);
    }

    @Override
    protected ArrayList<RefreshRule> doInBackground(Void... voids) {
        ArrayList<RefreshRule> rules = new ArrayList<>();

        Cursor cursor = App.getInstance().getContentResolver().query(RefreshRuleDb.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                RefreshRule rule = CursorConverter.getRefreshRule(cursor);
                // Regions are attached before the rule joins the list, so the callback only ever
                // sees complete rules.
                appendRegions(rule);
                rules.add(rule);
            }
            cursor.close();
        }

        // When the provider returns no cursor, an empty list is delivered rather than null.
        return rules;
    }

    private void appendRegions(RefreshRule rule) {
        // One query per rule, selecting the region rows whose parent_id equals this rule's id.
        Cursor cursor = App.getInstance().getContentResolver().query(RefreshRuleRegionDb.CONTENT_URI, null,
                "parent_id = ?", new String[]{String.valueOf(rule.getId())}, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                rule.addRegion(CursorConverter.getRefreshRuleRegion(cursor));
            }
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<RefreshRule> rules) {
        super.onPostExecute(rules);

        // The reference can be cleared at any time, so a callback gone by delivery time simply
        // receives nothing.
        if (mCallback.get() != null) {
            mCallback.get().onRulesLoaded(rules);
        }
    }

    public interface Callback {
        void onRulesLoaded(ArrayList<RefreshRule> loaded);
    }
}
