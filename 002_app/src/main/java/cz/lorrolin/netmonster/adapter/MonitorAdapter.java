/*
 * Feeds the monitor screen from one mixed list, choosing each row's type from the item's class and
 * content. Cells become main or neighbour rows, MonitorItem values become loading or no-connection
 * rows, and non-empty collections become either a rule prompt or an update notice. getItemViewType
 * drives both holder creation and stable ids, and onBindViewHolder checks each item's class again
 * before binding. The list is shared with callers through getData and edited in place by
 * notifyUpdateGone and notifyRuleGone, which then redraw everything.
 */
package cz.lorrolin.netmonster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.MonitorEmptyHolder;
import cz.lorrolin.netmonster.holder.MonitorLoadingHolder;
import cz.lorrolin.netmonster.holder.MonitorMainHolder;
import cz.lorrolin.netmonster.holder.MonitorNeighbourHolder;
import cz.lorrolin.netmonster.holder.MonitorRuleHolder;
import cz.lorrolin.netmonster.holder.MonitorUpdateHolder;
import cz.lorrolin.netmonster.listener.RuleClickListener;
import cz.lorrolin.netmonster.listener.UpdateClickListener;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.utils.MonitorItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Main adapter for {@link cz.lorrolin.netmonster.fragment.main.MonitorFragment}.
 */
public class MonitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types sit just above Integer.MIN_VALUE, and they also serve as the stable id of
     * rows that have no identity of their own.
     */
    private static final int VIEW_MAIN = Integer.MIN_VALUE + 1;
    private static final int VIEW_NEIGHBOUR = Integer.MIN_VALUE + 2;
    private static final int VIEW_NO_CONNECTION = Integer.MIN_VALUE + 3;
    private static final int VIEW_LOADING = Integer.MIN_VALUE + 5;
    private static final int VIEW_UPDATE = Integer.MIN_VALUE + 6;
    private static final int VIEW_RULE_NEW = Integer.MIN_VALUE + 7;

    /**
     * Holds Cell, MonitorItem and Collection entries. getData hands out this same list, so callers
     * and the two notify methods change it directly.
     */
    List<Object> mData = new ArrayList<>();
    UpdateClickListener mUpdateListener;
    RuleClickListener mRuleListener;

    public MonitorAdapter(UpdateClickListener updateListener, RuleClickListener ruleListener) {
        super();
        // Stable ids come from getItemId below; setting the flag here ensures it happens before
        // any observer attaches.
        setHasStableIds(true);
        mUpdateListener = updateListener;
        mRuleListener = ruleListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_MAIN: {
                View view = inflater.inflate(R.layout.holder_monitor_main, parent, false);
                return new MonitorMainHolder(view);
            }
            case VIEW_NEIGHBOUR: {
                View view = inflater.inflate(R.layout.holder_monitor_neighbour, parent, false);
                return new MonitorNeighbourHolder(view);
            }
            case VIEW_LOADING: {
                View view = inflater.inflate(R.layout.holder_monitor_loading, parent, false);
                return new MonitorLoadingHolder(view);
            }
            case VIEW_UPDATE: {
                View view = inflater.inflate(R.layout.holder_monitor_update_older, parent, false);
                return new MonitorUpdateHolder(view, mUpdateListener);
            }
            case VIEW_RULE_NEW: {
                View view = inflater.inflate(R.layout.holder_monitor_rule, parent, false);
                return new MonitorRuleHolder(view, mRuleListener);
            }
            // Reached by VIEW_NO_CONNECTION and by -1, the type for anything unrecognised. Both
            // therefore show the empty holder, which onBindViewHolder tells to showError.
            default: {
                View view = inflater.inflate(R.layout.holder_monitor_empty, parent, false);
                return new MonitorEmptyHolder(view);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        // Neighbour ids are derived from cell identity, other items use their view type
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_NEIGHBOUR:
                if (position < mData.size()) {
                    Object item = mData.get(position);
                    if (item instanceof Cell) {
                        Cell cell = (Cell) item;
                        // GSM uses the cell id. UMTS and LTE pack frequency into the high 32 bits
                        // and code into the low 32 bits. Other technologies fall back
                        // to the view type.
                        switch (cell.getTechnology()) {
                            case GSM: return cell.getCid();
                            case UMTS:
                            // For example, frequency 2 and code 5 give 2 × 2^32 + 5 = 8589934597.
                            // The mask keeps a negative code from filling the high half, so code
                            // -1 contributes 0xFFFFFFFF.
                            case LTE: return ((long) cell.getFrequency() << 32)
                                    | (cell.getCode() & 0xFFFFFFFFL);
                        }
                    }
                }
                break;
            case VIEW_MAIN:
                // Main rows use the negated position, e.g. 0 at position 0 and -2 at position 2.
                return -position;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Each branch checks the position and the item class again; when they do not match, the
        // holder keeps whatever it showed before.
        if (viewHolder instanceof MonitorNeighbourHolder) {
            MonitorNeighbourHolder holder = (MonitorNeighbourHolder) viewHolder;

            if (position < mData.size()) {
                Object item = mData.get(position);
                if (item instanceof Cell) {
                    holder.bind((Cell) item);
                }
            }
        } else if (viewHolder instanceof MonitorMainHolder) {
            MonitorMainHolder holder = (MonitorMainHolder) viewHolder;

            if (position < mData.size()) {
                Object item = mData.get(position);
                if (item instanceof Cell) {
                    holder.bind((Cell) item);
                }
            }
        } else if (viewHolder instanceof MonitorUpdateHolder) {
            if (position < mData.size()) {
                Object set = mData.get(position);
                // An update row binds only when its item is an ArrayList. Any other collection
                // type leaves the holder unbound.
                if (set instanceof ArrayList) {
                    ((MonitorUpdateHolder) viewHolder).bind((ArrayList) set);
                }
            }
        } else if (viewHolder instanceof MonitorRuleHolder) {
            if (position < mData.size()) {
                Object item = mData.get(position);
                // A rule row binds only when its item is a Set.
                if (item instanceof Set) {
                    ((MonitorRuleHolder) viewHolder).bind((Set) item);
                }
            }
        } else if (viewHolder instanceof MonitorEmptyHolder) {
            ((MonitorEmptyHolder) viewHolder).showError();
        }
    }

    @Override
    public int getItemCount() {
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Expects mData to be non-null and position to be in range.
        Object item = mData.get(position);
        if (item instanceof Cell) {
            Cell cell = (Cell) item;
            return cell.isNeighbour()
                    ? VIEW_NEIGHBOUR
                    : VIEW_MAIN;
        } else if (item instanceof MonitorItem) {
            MonitorItem status = (MonitorItem) item;
            switch (status) {
                case EMPTY: return VIEW_NO_CONNECTION;
                case LOADING: return VIEW_LOADING;
            }
        } else if (item instanceof Collection) {
            Collection set = ((Collection) item);
            if (!set.isEmpty()) {
                // Only the first element is inspected: a collection starting with an MccMnc is a
                // rule prompt, and anything else is an update notice.
                return (set.iterator().next() instanceof MccMnc)
                        ? VIEW_RULE_NEW
                        : VIEW_UPDATE;
            }
        }

        // Returned for a MonitorItem other than EMPTY or LOADING, an empty collection, or any
        // other object.
        return -1;
    }

    /**
     * Returns shown data
     */
    public List<Object> getData() {
        // Returns the live list, not a copy.
        return mData;
    }

    /**
     * Sets new data and notifies adapter
     */
    public void setData(List<Object> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Removes the first item if it is a {@link List} and notifies adapter.
     */
    public void notifyUpdateGone() {
        // Only index 0 is checked, so an update list at any other position stays. Nothing is
        // redrawn when the first item is not a List.
        if (mData.size() > 0 && mData.get(0) instanceof List) {
            mData.remove(0);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes all {@link Collection} items containing {@link MccMnc} and notifies adapter.
     */
    public void notifyRuleGone() {
        if (!mData.isEmpty()) {
            // Removes through the iterator so the list can shrink while it is walked; this
            // requires a list that supports removal.
            Iterator<Object> it = mData.iterator();

            while(it.hasNext()) {
                Object item = it.next();
                if (item instanceof Collection) {
                    Collection list = (Collection) item;
                    if (!list.isEmpty() && list.iterator().next() instanceof MccMnc) {
                        it.remove();
                    }
                }
            }
        }
        // Redraws even when nothing was removed.
        notifyDataSetChanged();
    }
}
