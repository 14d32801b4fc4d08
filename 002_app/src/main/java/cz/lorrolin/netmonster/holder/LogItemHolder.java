/*
 * Renders one logged Cell as a list row. bindWithState writes the cell id, area, code, frequency,
 * location, technology, last-seen time, and a network code or operator name chosen by Preferences,
 * and it colors changed values red when conflicts are shown. It also marks cells from a network
 * other than the current MccMnc and can show accept/reject chips for a guessed location. Clicks
 * and chip taps go to the optional LogListener, and every bind replaces the previous handlers, so
 * a recycled row acts on its current cell.
 */
package cz.lorrolin.netmonster.holder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.adapter.LogAdapter;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.OperatorResolver;
import cz.lorrolin.netmonster.utils.Preferences;

import lib.core.model.Operator;

import java.text.DateFormat;
import java.util.Date;

public class LogItemHolder extends BaseHolder {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    @BindView(R.id.foreground)
    View mForeground;

    @BindView(R.id.network_code)
    TextView mNetworkCode;

    @BindView(R.id.technology)
    TextView mTechnology;

    @BindView(R.id.text_primary)
    TextView mPrimary;

    @BindView(R.id.text_secondary)
    TextView mSecondary;

    @BindView(R.id.text_tertiary)
    TextView mTertiary;

    @BindView(R.id.text_quaternary)
    TextView mQuaternary;

    @BindView(R.id.location)
    TextView mLocation;

    @BindView(R.id.last_caught)
    TextView mLastCaught;

    /**
     * These optional views are null when the inflated layout lacks them, and the code that uses
     * them checks for null first.
     */
    @Nullable
    @BindView(R.id.location_guess)
    ChipGroup mGuess;

    @Nullable
    @BindView(R.id.accept_guess)
    Chip mGuessAccept;

    @Nullable
    @BindView(R.id.reject_guess)
    Chip mGuessReject;

    @Nullable
    @BindView(R.id.different_sim)
    ImageView mDifferentSim;

    /**
     * The cell last passed to bindWithState, returned by getItem.
     */
    private Cell item;

    /**
     * Stored so the click handler reports the expansion state given at bind time to onCellClick.
     */
    private boolean expanded;
    @Nullable
    private LogAdapter.LogListener listener;

    public LogItemHolder(View view, @Nullable LogAdapter.LogListener listener) {
        super(view);
        ButterKnife.bind(this, view);

        this.listener = listener;
    }

    /**
     * Resets the three values to the accent color on every bind, so a red conflict color from a
     * previously shown cell does not carry over to a recycled row.
     */
    private void applyTextColors() {
        final Theme.Colors colors = Theme.getColors();

        mTertiary.setTextColor(colors.getColorAccent());
        mSecondary.setTextColor(colors.getColorAccent());
        mQuaternary.setTextColor(colors.getColorAccent());
    }


    public Cell getItem() {
        return item;
    }

    public void bind(Cell cell) {
        // Plain bind treats the row as expanded.
        bindWithState(cell, true);
    }

    public void bindWithState(Cell cell, boolean isExpanded) {
        this.expanded = isExpanded;
        this.item = cell;

        applyTextColors();

        mPrimary.setText(cell.getFormattedCid());
        if (cell.isAreaValid()) {
            mSecondary.setText(String.valueOf(cell.getAreaCode()));
            mSecondary.setVisibility(View.VISIBLE);
        } else {
            mSecondary.setVisibility(View.GONE);
        }

        if (cell.isCodeValid()) {
            mTertiary.setVisibility(View.VISIBLE);
            mTertiary.setText(String.valueOf(cell.getCode()));
        } else {
            mTertiary.setVisibility(View.GONE);
        }

        // The frequency is visible only for GSM cells, though its text is set for any valid
        // frequency; the conflict check below can still make it visible.
        if (cell.isFrequencyValid()) {
            mQuaternary.setVisibility(cell.getTechnology() == Technology.GSM ? View.VISIBLE : View.GONE);
            mQuaternary.setText(String.valueOf(cell.getFrequency()));
        } else {
            mQuaternary.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cell.getLocation())) {
            mLocation.setText(cell.getLocation());
        } else {
            mLocation.setText("-");
        }

        // Conflict coloring runs after applyTextColors and after the visibility checks, so it
        // overrides both. A changed frequency is forced visible even for a non-GSM cell or an
        // invalid frequency.
        if (Preferences.getShowConflicts()) {
            if (cell.isAreaChanged()) mSecondary.setTextColor(getColor(R.color.ntm_error));
            if (cell.isCodeChanged()) mTertiary.setTextColor(getColor(R.color.ntm_error));

            if (cell.isFrequencyChanged()) {
                mQuaternary.setVisibility(View.VISIBLE);
                mQuaternary.setTextColor(getColor(R.color.ntm_error));
            }
        }

        switch (cell.getTechnology()) {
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
        mTechnology.setVisibility(Preferences.getLogTechnologyEnabled() ? View.VISIBLE : View.GONE);

        Date lastCaught = cell.getLastCaught();
        if (lastCaught != null) {
            DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            mLastCaught.setText(dateFormat.format(lastCaught));
        } else {
            mLastCaught.setText("");
        }

        // Preference value 0 shows the network code, 1 shows the operator short name, and 2 hides
        // the field.
        int networkCode = Preferences.getLogOperatorNameShow();
        // CDMA cells cannot use the operator-name mode, so they fall back to mode 0.
        if (cell.getTechnology() == Technology.CDMA && networkCode == 1) {
            networkCode = 0; // Force "code" on CDMA cells
        }
        switch (networkCode) {
            case 0:
                // In mode 0 an invalid code is still shown for CDMA cells as its String.valueOf
                // text. Other technologies hide it with INVISIBLE, so the row keeps its spacing.
                if (!cell.getNetworkCode().isValid()) {
                    if (cell.getTechnology() == Technology.CDMA) {
                        mNetworkCode.setVisibility(View.VISIBLE);
                        mNetworkCode.setText(String.valueOf(cell.getNetworkCode()));
                    } else {
                        mNetworkCode.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mNetworkCode.setVisibility(View.VISIBLE);
                    mNetworkCode.setText(cell.getNetworkCode().toString());
                }
                break;
            case 1:
                if (!cell.getNetworkCode().isValid()) {
                    mNetworkCode.setVisibility(View.INVISIBLE);
                } else {
                    mNetworkCode.setVisibility(View.VISIBLE);
                    // Falls back to the code text when the resolver finds no operator.
                    Operator operator = OperatorResolver.resolve(cell.getNetworkCode().getOriginal());
                    if (operator != null) {
                        // Put name of operator
                        mNetworkCode.setText(operator.getShortName());
                    } else {
                        mNetworkCode.setText(cell.getNetworkCode().toString());
                    }
                }
                break;
            case 2:
                mNetworkCode.setVisibility(View.INVISIBLE);
                break;
        }

        mForeground.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCellClick(cell, expanded);
            }
        });

        // The long click is consumed only when the listener says so; without a listener it returns
        // false and the event passes on.
        mForeground.setOnLongClickListener(view -> {
            if (listener != null) {
                return listener.onCellLongClick(cell);
            } else {
                return false;
            }
        });

        // The icon is hidden when the cell's network code equals the current MccMnc instance.
        // Otherwise it is shown and tinted with the operator color, or with ntm_green when no
        // colored operator is found. For an invalid code it is shown and keeps whatever tint it
        // had.
        if (mDifferentSim != null) {
            MccMnc activeIdentity = MccMnc.getInstance();
            if (cell.getNetworkCode().equals(activeIdentity)) {
                mDifferentSim.setVisibility(View.INVISIBLE);
            } else {
                mDifferentSim.setVisibility(View.VISIBLE);
                if (cell.getNetworkCode().isValid()) {
                    Operator operator = OperatorResolver.resolve(cell.getNetworkCode().getOriginal());
                    if (operator != null && operator.getColor() != null) {
                        ImageViewCompat.setImageTintList(mDifferentSim, ColorStateList.valueOf(operator.getColor()));
                    } else {
                        ImageViewCompat.setImageTintList(mDifferentSim, ColorStateList.valueOf(getColor(R.color.ntm_green)));
                    }
                }
            }
        }

        // Location guessing
        if (!cell.wasGeolocationAttempted() || listener == null || !listener.isLocationGuessEnabled() || mGuess == null || mGuessAccept == null || mGuessReject == null) {
            // The chips are hidden unless geolocation was attempted for the cell, a listener
            // exists and enables guessing, and all three chip views are in the layout.
            if (mGuess != null) {
                mGuess.setVisibility(View.GONE);
            }
        } else {
            mGuess.setVisibility(View.VISIBLE);
            // In the guess case the location line is rewritten through the location_hint string
            // with the cell location as its argument, replacing the text set earlier.
            mLocation.setText(getString(R.string.location_hint, new Object[]{cell.getLocation()}));

            mGuessAccept.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onGuessAccepted(cell);
                }
            });
            mGuessReject.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onGuessRejected(cell);
                }
            });
        }
    }
}
