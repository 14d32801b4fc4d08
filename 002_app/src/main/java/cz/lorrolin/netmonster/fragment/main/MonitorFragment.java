/*
 * Shows the live monitor list: an optional card for pending updates, an optional offer to add
 * refresh rules for certain operators, then the main and neighbouring cells from Processor, or a
 * loading or empty placeholder when nothing is available. onStart renders once and then registers
 * with the service messenger, so later onDataChanged callbacks rebuild the list; onStop
 * unregisters. The rule offer is computed in a task posted to the activity's async handler and
 * read back on a later rebuild through a volatile field. User choices on the update and rule cards
 * arrive through the listener methods, which start imports or open the database screen and tell
 * the adapter to drop the card.
 */
package cz.lorrolin.netmonster.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Messenger;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.DatabaseActivity;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.activity.vm.MainVM;
import cz.lorrolin.netmonster.adapter.MonitorAdapter;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.RefreshRuleDb;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.imports.MakeMeSmarterService;
import cz.lorrolin.netmonster.listener.RuleClickListener;
import cz.lorrolin.netmonster.listener.UpdateClickListener;
import cz.lorrolin.netmonster.listener.UpdateListener;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.DownloadPackage;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.UpdateItem;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.MonitorItem;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.vm.VisibilityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MonitorFragment extends RecyclerViewFragment implements UpdateListener,
        UpdateClickListener, RuleClickListener {

    /**
     * Static, so it outlives a single fragment instance; it is set after any list is shown and
     * cleared in onDestroy. It decides whether an empty list shows the loading or the empty
     * placeholder.
     */
    private static boolean sHadData = false;

    public static void setHadData(boolean hadData) {
        sHadData = hadData;
    }

    private MonitorVM mVM;
    private MainVM mMainVM;
    private MonitorAdapter mAdapter;

    /**
     * Written by the task posted in updateRulesOffer and read on the main thread, hence volatile.
     * It is null until the first such task finishes.
     */
    private volatile Set<MccMnc> mRulesOffer;
    private VisibilityController mVisibility = new VisibilityController();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainVM = new ViewModelProvider(requireActivity()).get(MainVM.class);
        mVM = new ViewModelProvider(this).get(MonitorVM.class);
        // Binds the controller to this fragment's view model so that setUserVisibleHint can push
        // visibility into it.
        mVisibility.setVM(mVM);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recycler_view_status_bar;
    }

    @Override
    public boolean canScroll() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new MonitorAdapter(this, this);
        getRecyclerView().setAdapter(mAdapter);

        // Every visibility change, shown or hidden, ends up hiding the main activity's FAB in
        // onVisibilityChanged.
        mVM.getVisible().observe(getViewLifecycleOwner(), this::onVisibilityChanged);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Renders the current data before registering, so the list is filled without waiting for
        // the first callback.
        onDataChanged();

        App.getInstance().withMessenger((Messenger messenger) ->
                CoreUtils.registerForCallbacks(MonitorFragment.this, messenger));
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps callbacks from reaching the fragment once it has
        // stopped.
        App.getInstance().withMessenger((Messenger messenger) ->
                CoreUtils.unregisterForCallbacks(MonitorFragment.this, messenger));
        super.onStop();
    }

    @Override
    @MainThread
    public void onDataChanged() {
        List<Object> items = new ArrayList<>();

        // Update item
        if (isReady() && getActivity() instanceof MainActivity) {
            List<UpdateItem> updateAvailable = ((MainActivity)getActivity()).getUpdateItems();

            if (updateAvailable != null && !updateAvailable.isEmpty()) {
                // The whole list is added as one item, so the adapter gets a single update card
                // for all pending updates.
                items.add(updateAvailable);
            }
        }

        List<Cell> cellsMain = Processor.getInstance().getMainCellsCopy();
        List<Cell> cellsOther = Processor.getInstance().getNeighbouringCells();

        // Rule offer
        updateRulesOffer(cellsMain);
        // The posted task assigns mRulesOffer later, so this check sees the set from an earlier
        // call; a new offer appears on the next rebuild.
        if (mRulesOffer != null && !mRulesOffer.isEmpty()) {
            items.add(mRulesOffer);
        }

        // Cells
        items.addAll(cellsMain);
        items.addAll(cellsOther);

        // Placeholder choice. For example, on the first call with no cells sHadData is false, so
        // LOADING is shown and sHadData becomes true; the next call with no cells swaps LOADING
        // for EMPTY. The early returns skip setData when the same placeholder is already the only
        // item.
        if (items.isEmpty()) {
            List<Object> current = mAdapter.getData();
            if (sHadData) {
                // should preserve empty state
                if (current.size() == 1 && current.get(0) == MonitorItem.EMPTY) {
                    return;
                } else {
                    items.add(MonitorItem.EMPTY);
                }
            } else {
                // dont show progress if we already have one
                if (current.size() == 1 && current.get(0) == MonitorItem.LOADING) {
                    return;
                } else {
                    items.add(MonitorItem.LOADING);
                }
            }
        }

        // Set even when only LOADING was added, which is what makes the next empty result show
        // EMPTY.
        sHadData = true;
        mAdapter.setData(items);
    }

    /**
     * Collects the network codes of the given cells that match the listed country or operator
     * codes and are still allowed by Preferences.shouldOfferUpdate, then drops every operator that
     * already has a refresh rule. Nothing is computed when the fragment isn't ready or cells is
     * null, and the previous offer stays in place.
     */
    private void updateRulesOffer(List<Cell> cells) {
        if (isReady() && cells != null) {
            getBaseActivity().getHandlerAsync().post(() -> {
                Set<MccMnc> candidates = new HashSet<>();
                for (Cell cell : cells) {
                    if (cell.getNetworkCode().getMcc() == 230 // CZE
                            || cell.getNetworkCode().getMcc() == 260 // POL
                            || cell.getNetworkCode().getMcc() == 208 && cell.getNetworkCode().getMnc() == 15
                            || cell.getNetworkCode().getMcc() == 208 && cell.getNetworkCode().getMnc() == 20
                            || cell.getNetworkCode().getMcc() == 208 && cell.getNetworkCode().getMnc() == 10
                            || cell.getNetworkCode().getMcc() == 647 && cell.getNetworkCode().getMnc() == 3
                    ) {
                        if (Preferences.shouldOfferUpdate(cell.getNetworkCode().getOriginal())) {
                            candidates.add(cell.getNetworkCode());
                        }
                    }
                }

                // Remove operators we already have
                Cursor cursor = App.getInstance().getContentResolver().query(RefreshRuleDb.CONTENT_URI, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        RefreshRule rule = CursorConverter.getRefreshRule(cursor);
                        candidates.remove(rule.getOperator());
                        Preferences.shouldOfferUpdate(rule.getOperator().getOriginal(), false);
                    }
                    cursor.close();
                }

                // Replaces the set in one assignment, so a reader never sees it half built.
                mRulesOffer = candidates;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting lets the next fragment instance start with the loading placeholder rather than
        // the empty one.
        sHadData = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Pairs permissions and results by index. The download resumes only if write access was
        // granted; otherwise nothing happens and the update card stays.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // We have been granted the Manifest.permission.WRITE_EXTERNAL_STORAGE permission
                onUpdateConfirmed();
                return;
            }
        }
    }

    @Override
    public void onUpdateConfirmed() {

        // Starts one import per pending update, then clears the list and removes the card. If
        // write access is missing on API 23 and newer, it asks for read and write access and
        // returns early without clearing, so onRequestPermissionsResult can call this again after
        // a grant.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            List<UpdateItem> items = ((MainActivity)getActivity()).getUpdateItems();

            if (items != null) {
                // Prompting for permission only available in API >= 23. Skip step below for everything below
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // We don't have that permission. Prompt for it. In the case this permission is
                        // denied, we won't download anything
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        return;
                    }
                }

                for (UpdateItem item : items) {
                    MakeMeSmarterService.startPackageImport(getActivity(), new DownloadPackage(item));
                }
            }

            if (items != null) {
                ((MainActivity)getActivity()).getUpdateItems().clear();
            }
        }

        // Runs even when the host isn't MainActivity, so the card is removed whenever this method
        // doesn't return early.
        mAdapter.notifyUpdateGone();
    }

    @Override
    public void onUpdateCanceled() {
        // Dismissing drops all pending updates from the activity without downloading any of them.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity)getActivity()).getUpdateItems().clear();
        }
        mAdapter.notifyUpdateGone();
    }

    @Override
    public void onRuleConfirmed(@Nullable MccMnc code) {
        // Opens the database screen in detail mode; when a code is given, the screen receives it
        // as mcc_mnc.
        Intent intent = new Intent(getContext(), DatabaseActivity.class);
        intent.putExtra("show_detail", true);
        if (code != null) {
            intent.putExtra("mcc_mnc", code);
        }
        startActivity(intent);
        // Only the in-memory offer is cleared and the offer flags stay on, so unless a rule gets
        // saved the codes can be offered again when the set is recomputed.
        mRulesOffer.clear();
    }

    @Override
    public void onRuleCanceled() {
        // Turns the offer flag off for each offered code so that none is offered again, unlike
        // onRuleConfirmed.
        if (mRulesOffer != null) {
            for (MccMnc mccMnc : mRulesOffer) {
                Preferences.shouldOfferUpdate(mccMnc.getOriginal(), false);
            }
            mRulesOffer.clear();
        }
        mAdapter.notifyRuleGone();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisibility.setVisible(isVisibleToUser);
    }

    private void onVisibilityChanged(boolean visible) {
        // The visible value is ignored; any change hides the FAB.
        mMainVM.hideFab();
    }
}
