/*
 * Fills a row describing another cell: a technology label, the location, the formatted CID and the
 * operator name. The operator is looked up from the cell's network code through OperatorResolver,
 * with the raw code as the fallback.
 */
package cz.lorrolin.netmonster.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.OperatorResolver;

import lib.core.model.Operator;

public class SiblingHolder extends BaseHolder {

    @BindView(R.id.sibling_operator)
    TextView mOperator;
    @BindView(R.id.sibling_cid)
    TextView mCellId;
    @BindView(R.id.sibling_technology)
    TextView mTechnology;
    @BindView(R.id.sibling_location)
    TextView mLocation;

    public SiblingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Cell cellInfo) {
        // Maps the cell's technology to its label string resource.
        switch (cellInfo.getTechnology()) {
            case GSM:
                mTechnology.setText(getString(R.string.technology_2g));
                break;
            case UMTS:
                mTechnology.setText(getString(R.string.technology_3g));
                break;
            case LTE:
                mTechnology.setText(getString(R.string.technology_4g));
                break;
            case CDMA:
                mTechnology.setText(getString(R.string.technology_cdma));
                break;
            case UNKNOWN:
                mTechnology.setText(getString(R.string.technology_unknown));
                break;
        }

        // An empty or missing location shows "-".
        mLocation.setText(!TextUtils.isEmpty(cellInfo.getLocation()) ? cellInfo.getLocation() : "-");
        mCellId.setText(cellInfo.getFormattedCid());

        // Resolved from the code's original form. When no operator is found, the network code's
        // own toString is shown instead.
        Operator operator = OperatorResolver.resolve(cellInfo.getNetworkCode().getOriginal());
        if (operator != null) {
            mOperator.setText(operator.getName());
        } else {
            mOperator.setText(cellInfo.getNetworkCode().toString());
        }
    }
}
