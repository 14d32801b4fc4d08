/*
 * Edits one SearchRule row. bind shows the rule's target and operation labels and its value, and
 * every edit of the value field is written straight back into the rule. Clicks on the target,
 * operation and remove controls are passed to an optional CellViewCallbacks together with the
 * row's itemView, so the callback decides what each one does.
 */
package cz.lorrolin.netmonster.holder;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.view.callbacks.CellViewCallbacks;

import cz.lorrolin.netmonster.model.SearchRule;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;

public class SearchHolder extends BaseHolder {

    @BindView(R.id.search_target_value)
    TextView mTarget;
    @BindView(R.id.search_operation_value)
    TextView mOperation;
    @BindView(R.id.search_value)
    EditText mValue;
    @BindView(R.id.search_remove)
    ImageView mRemove;

    @Nullable
    private CellViewCallbacks listener;
    /**
     * The rule currently shown; onTextChange writes into it.
     */
    private SearchRule filter;

    public SearchHolder(View view, @Nullable CellViewCallbacks listener) {
        super(view);
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void bind(SearchRule filter, int position) {
        // Assigned before mValue.setText because setText fires the text watcher, which calls
        // onTextChange. With this order, the echoed text lands in the new rule, not in the one
        // bound before.
        this.filter = filter;

        // A null or empty value shows as an empty field, and the watcher then stores an empty
        // string back into the rule.
        mValue.setText(!TextUtils.isEmpty(filter.getValue()) ? filter.getValue() : "");

        if (filter.getTarget() != null) {
            mTarget.setText(getString(filter.getTarget().getStringRes()));
            // Without a target, the field keeps whatever input type it already had.
            mValue.setInputType(filter.getTarget().getInputType());
        } else {
            mTarget.setText(getString(R.string.search_unselected));
        }

        if (filter.getOperation() != null) {
            mOperation.setText(filter.getOperation().getDisplayPart());
        } else {
            mOperation.setText(getString(R.string.search_unselected));
        }

        mRemove.setColorFilter(getColor(R.color.ntm_green), PorterDuff.Mode.SRC_ATOP);
    }

    @OnClick(R.id.search_target)
    void onTargetSelected() {
        if (listener != null) {
            // Target clicks go to onViewAttached, operation clicks to onViewClicked and remove
            // clicks to onViewDetached, each with itemView.
            listener.onViewAttached(itemView);
        }
    }

    @OnClick(R.id.search_operation)
    void onOperationSelected() {
        if (listener != null) {
            listener.onViewClicked(itemView);
        }
    }

    @OnTextChanged(R.id.search_value)
    void onTextChange(CharSequence s) {
        // Guards edits that arrive before the first bind, when no rule is set yet.
        if (filter != null) {
            filter.setValue(s.toString());
        }
    }

    @OnClick(R.id.search_remove)
    void onRemoveClick() {
        if (listener != null) {
            listener.onViewDetached(itemView);
        }
    }

}
