/*
 * Lists RefreshRule entries, inflating one DownloadRuleHolder per row and handing each holder the
 * RulesListener given at construction, so row actions reach that listener. The list comes from the
 * constructor and can be replaced by setData, which refreshes the whole list.
 */
package cz.lorrolin.netmonster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.DownloadRuleHolder;
import cz.lorrolin.netmonster.listener.RulesListener;
import cz.lorrolin.netmonster.model.RefreshRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all rules defined for downloading
 */
public class DownloadRulesAdapter extends RecyclerView.Adapter<DownloadRuleHolder> {
    /**
     * Read without a null check by getItemCount and onBindViewHolder, so it must be non-null
     * whenever the list is laid out.
     */
    private List<RefreshRule> mRules;
    private RulesListener mLisetner;

    public DownloadRulesAdapter(List<RefreshRule> rules, RulesListener listener) {
        mRules = rules;
        mLisetner = listener;
    }

    @NonNull
    @Override
    public DownloadRuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadRuleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_database_download_rule, parent, false), mLisetner);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadRuleHolder holder, int position) {
        holder.bind(mRules.get(position));
    }

    @Override
    public int getItemCount() {
        return mRules.size();
    }

    /**
     * Changes data bound to this adapter
     */
    public void setData(ArrayList<RefreshRule> rules) {
        mRules = rules;
        // Full refresh, with no per-item change animations.
        notifyDataSetChanged();
    }
}
