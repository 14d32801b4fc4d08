/*
 * Saves a new refresh rule and queues its downloads. Older rules of the same operator are removed
 * first. The inserted rule's id then ties each region row to it. One package import starts per
 * chosen region, or once for the whole rule when the group lists no regions.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.RefreshRuleDb;
import cz.lorrolin.netmonster.database.RefreshRuleRegionDb;
import cz.lorrolin.netmonster.database.write.ContentValuesGenerator;
import cz.lorrolin.netmonster.imports.MakeMeSmarterService;
import cz.lorrolin.netmonster.model.DownloadPackage;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.response.CellListItem;
import cz.lorrolin.netmonster.model.response.CellRegion;

/**
 * Saves the rule DownloadNewFragment's form made (in place of an operator's earlier rule), with the
 * chosen regions, starts its database download and returns to the rule list.
 */
final class AddRuleRunnable implements Runnable {
    private final DownloadNewFragment fragment;
    private final RefreshRule rule;
    private final CellListItem group;

    AddRuleRunnable(DownloadNewFragment fragment, RefreshRule rule, CellListItem group) {
        this.fragment = fragment;
        this.rule = rule;
        this.group = group;
    }

    @Override
    public void run() {
        // The fragment may have been detached before this runs; in that case nothing is saved or
        // started.
        if (!fragment.isAdded()) {
            return;
        }
        ContentResolver resolver = App.getInstance().getContentResolver();
        // The list the rule screen handed over may be null
        if (fragment.rules != null) {
            for (RefreshRule old : fragment.rules) {
                // Rules are matched by operator: each older rule of that operator loses its rule
                // row and, through parent_id, its region rows.
                if (rule.getOperator().equals(old.getOperator())) {
                    resolver.delete(RefreshRuleDb.CONTENT_URI, "_id= ?", new String[]{String.valueOf(old.getId())});
                    resolver.delete(RefreshRuleRegionDb.CONTENT_URI, "parent_id= ?", new String[]{String.valueOf(old.getId())});
                }
            }
        }

        Uri uri = resolver.insert(RefreshRuleDb.CONTENT_URI, ContentValuesGenerator.getRefreshRule(rule));
        // The new row's id is read from the returned URI and set on the rule before any
        // DownloadPackage is built from it.
        int id = (int) ContentUris.parseId(uri);
        rule.setId(id);
        if (group.getRegions() == null) {
            MakeMeSmarterService.startPackageImport(fragment.getActivity(), new DownloadPackage(rule));
        } else {
            for (CellRegion region : group.getRegions()) {
                // Only regions whose names the user picked get a row and an import; with no region
                // picked the rule is saved but nothing is downloaded.
                if (fragment.regions.contains(region.getName())) {
                    resolver.insert(RefreshRuleRegionDb.CONTENT_URI, ContentValuesGenerator.getRefreshRuleRegion(id, region));
                    MakeMeSmarterService.startPackageImport(fragment.getActivity(), new DownloadPackage(rule, region));
                }
            }
        }
        // The rule list is shown again whatever was queued.
        fragment.getParentFragmentManager().popBackStack();
    }
}
