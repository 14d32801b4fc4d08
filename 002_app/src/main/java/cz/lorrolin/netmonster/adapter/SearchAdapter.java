/*
 * Lists the user's SearchRule entries, one SearchHolder per row inflated from holder_search_item.
 * Each holder gets the same CellViewCallbacks, which may be null, and is bound with both the rule
 * and its position.
 */
package cz.lorrolin.netmonster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.SearchHolder;
import app.view.callbacks.CellViewCallbacks;
import cz.lorrolin.netmonster.model.SearchRule;

import java.util.List;

/**
 * Lists search rules defined by user
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchHolder> {

    CellViewCallbacks mListener;
    List<SearchRule> mRules;

    public SearchAdapter(@NonNull List<SearchRule> rules, @Nullable CellViewCallbacks listener) {
        mListener = listener;
        mRules = rules;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        // The adapter position goes along with the rule, so a holder rebound at another position
        // receives the new index.
        holder.bind(mRules.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count is 0 for a null list, although the constructor asks for a non-null one.
        return (mRules == null) ? 0 : mRules.size();
    }
}
