package cz.lorrolin.netmonster.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.lib.shared.model.CellInfo2;
import core.lib.shared.model.SignalInfo;
import core.lib.shared.theme.Theme;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.utils.CellValidator;
import cz.lorrolin.netmonster.utils.Settings2;

/**
 * One row per neighbouring cell. The holder is reused for cells of any type, so bind resets shared
 * view state before filling the branch for the cell's type.
 */
public class MonitorNeighbourHolder extends BaseHolder {

    @BindView(R.id.text_primary)
    TextView mPrimary;
    @BindView(R.id.text_secondary)
    TextView mSecondary;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.signal)
    TextView mSignal;
    @BindView(R.id.band)
    TextView mBand;
    @BindView(R.id.layout)
    View mLayout;

    private CellInfo2 cell;

    public MonitorNeighbourHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Joins the signal values that are present with " / ". With primary -95, secondary 12.0 and
     * nothing else, this gives "-95 / 12". If no value is present, the result is an empty string.
     */
    private String buildSignalText(SignalInfo signalInfo) {
        String text = "";

        if (signalInfo.hasPrimary())
            text += signalInfo.getDbm() + " / ";

        // Whole values are printed without a decimal part
        if (signalInfo.hasSecondary()) {
            // Multiplying by 10 tests the first decimal digit. For example, 7.0 gives 70 % 10 ==
            // 0, so it prints "7". 7.5 gives 75 % 10 == 5, so it prints "7.5".
            if (signalInfo.getSecondary() * 10 % 10 == 0)
                text += (long) signalInfo.getSecondary();
            else
                text += signalInfo.getSecondary();

            text += " / ";
        }

        if (signalInfo.hasTertiary()) {
            if (signalInfo.getTertiary() * 10 % 10 == 0)
                text += (long) signalInfo.getTertiary();
            else
                text += signalInfo.getTertiary();
        }

        if (signalInfo.hasQuaternary())
            text += signalInfo.getQuaternary();

        // Removes the 3-character separator left when the last value present was primary or
        // secondary. For example, "-95 / " becomes "-95".
        if (text.endsWith(" / ")) {
            text = text.substring(0, text.length() - 3);
        }

        return text;
    }

    public void bind(CellInfo2 cell) {
        this.cell = cell;

        // A previous bind may have hidden the secondary line or coloured it red. These resets stop
        // that state leaking into this row.
        mPrimary.setVisibility(View.VISIBLE);
        mSecondary.setVisibility(View.VISIBLE);
        mSecondary.setTextColor(Theme.getInstance().getAccentColor());

        switch (cell.getType()) {
            case GSM: {
                if (CellValidator.isValidPrimary(cell.getPrimaryCode())) {
                    mPrimary.setText(cell.getOperatorName());
                } else {
                    mPrimary.setText("");
                }

                if (CellValidator.isValidSecondary(cell.getSecondaryCode())) {
                    // The tertiary code is shown beside the secondary code only on API 24 and
                    // above.
                    if (Build.VERSION.SDK_INT >= 24 && CellValidator.isValidTertiary(cell.getTertiaryCode()))
                        mSecondary.setText(cell.getSecondaryCode() + "  " + cell.getTertiaryCode());
                    else
                        mSecondary.setText(String.valueOf(cell.getSecondaryCode()));

                    // The error colour is used only when highlighting is enabled and the cell is
                    // weak. Otherwise the accent colour is used.
                    mSecondary.setTextColor(Settings2.isHighlightEnabled() && cell.isWeak() ? getColor(R.color.ntm_error) : Theme.getInstance().getAccentColor());
                    mSecondary.setVisibility(View.VISIBLE);
                } else if (Build.VERSION.SDK_INT >= 24 && cell.isTertiaryKnown()) {
                    mSecondary.setTextColor(Settings2.isHighlightEnabled() && cell.isWeak() ? getColor(R.color.ntm_error) : Theme.getInstance().getAccentColor());
                    mSecondary.setText(CellValidator.isValidTertiary(cell.getTertiaryCode()) ? String.valueOf(cell.getTertiaryCode()) : "");
                } else {
                    mSecondary.setVisibility(View.GONE);
                }

                // Band data is read only on API 24 and above.
                if (Build.VERSION.SDK_INT >= 24 && cell.hasBand()) {

                    cz.lorrolin.netmonster.utils.band.Bands.BandInfo bandInfo = cell.getBandInfo();
                    mBand.setVisibility(View.VISIBLE);

                    if (bandInfo != null)
                        mBand.setText(cell.getBand() + getString(R.string.cell_bullet) + bandInfo.getName());
                    else
                        mBand.setText(String.valueOf(cell.getBand()));

                    mSignal.setText(String.valueOf(cell.getSignal().getDbm()));
                } else {
                    // INVISIBLE keeps the band's space in the row, unlike GONE.
                    mBand.setVisibility(View.INVISIBLE);
                    mSignal.setText(String.valueOf(cell.getSignal().getDbm()));
                }
                break;
            }
            case UMTS: {
                mPrimary.setText(String.valueOf(cell.getTertiaryCode()));
                mSecondary.setText(CellValidator.isValidPrimary(cell.getPrimaryCode()) ? cell.getOperatorName() : "");

                // A reading of exactly -51 dBm, or one below -150, shows the 3G label instead of a
                // number.
                if (cell.getSignal().getDbm() == -51 || cell.getSignal().getDbm() < -150) {
                    mSignal.setText(getString(R.string.cell_3G));
                } else {
                    mSignal.setText(String.valueOf(cell.getSignal().getDbm()));
                }


                if (Build.VERSION.SDK_INT >= 24 && cell.hasBand()) {
                    mBand.setVisibility(View.VISIBLE);
                    mBand.setText(String.valueOf(cell.getBand()));
                } else {
                    mBand.setVisibility(View.INVISIBLE);
                }

                break;
            }
            case LTE: {
                mPrimary.setText(cell.isTertiaryKnown() ? String.valueOf(cell.getTertiaryCode()) : "");
                mSecondary.setText(CellValidator.isValidPrimary(cell.getPrimaryCode()) ? cell.getOperatorName() : "");
                mSignal.setText(buildSignalText(cell.getSignal()));

                if (Build.VERSION.SDK_INT >= 24 && cell.hasBand()) {
                    mBand.setVisibility(View.VISIBLE);
                    mBand.setText(String.valueOf(cell.getBand()));
                } else {
                    mBand.setVisibility(View.INVISIBLE);
                }

                break;
            }
            case CDMA: {
                mPrimary.setText(CellValidator.isValidCdmaSystem((int) cell.getPrimaryCode()) ? cell.getOperatorName() : "");
                mSecondary.setText(CellValidator.isValidCdmaNetwork(cell.getTertiaryCode()) ? String.valueOf(cell.getTertiaryCode()) : "");
                mSignal.setText(buildSignalText(cell.getSignal()));
                break;
            }
            // The second line shows the secondary code if it is valid, otherwise the tertiary
            // code. It is hidden when neither passes its check.
            case UNKNOWN: {
                mPrimary.setText(String.valueOf(cell.getPrimaryCode()));

                boolean secondary = CellValidator.isValidSecondary(cell.getSecondaryCode());
                boolean tertiary = CellValidator.isValidPrimary(cell.getTertiaryCode());

                if (!secondary && !tertiary) {
                    mSecondary.setVisibility(View.GONE);
                    mSignal.setText(String.valueOf(cell.getSignal().getDbm()));
                } else {
                    mSecondary.setText(String.valueOf(secondary ? cell.getSecondaryCode() : cell.getTertiaryCode()));
                    mSecondary.setVisibility(View.VISIBLE);
                    mSignal.setText(String.valueOf(cell.getSignal().getDbm()));
                }

                break;
            }
        }

        // A null or empty location hides the line. Approximate locations are wrapped in the
        // location_hint format.
        if (!TextUtils.isEmpty(cell.getLocation())) {
            mLocation.setVisibility(View.VISIBLE);
            mLocation.setText(cell.isApproximate() ? getString(R.string.location_hint, cell.getLocation()) : cell.getLocation());
        } else {
            mLocation.setVisibility(View.GONE);
        }
    }
}
