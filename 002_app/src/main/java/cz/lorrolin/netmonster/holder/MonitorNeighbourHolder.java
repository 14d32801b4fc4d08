/*
 * Fills one neighbouring-cell row of the monitor list from a Cell. bind first resets the
 * visibility and colour of the row's text views. It then branches on the cell's technology to fill
 * the primary, secondary, band and signal fields, and finally shows or hides the location line.
 * LTE and CDMA rows get a combined signal string from buildSignalText, while GSM, UMTS and UNKNOWN
 * rows show only the main signal value. Several GSM, UMTS and LTE fields appear only from Android
 * N (API 24) upward, whatever the cell reports.
 */
package cz.lorrolin.netmonster.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Signal;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.Preferences;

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

    /**
     * Cell most recently passed to bind.
     */
    private Cell cell;

    public MonitorNeighbourHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Joins the valid signal readings in the order main, RSRP, RSRQ, then the CDMA ecio value,
     * with " / " between the first three. Returns an empty string when none are valid.
     */
    private String buildSignalText(Signal signalInfo) {
        String text = "";

        if (signalInfo.isMainValid())
            text += signalInfo.getMain() + " / ";

        // Whole values are printed without a decimal part
        if (signalInfo.isRsrpValid()) {
            // Multiplying by ten and taking the remainder checks the first decimal: -95.0 gives
            // -950 % 10 == 0 and prints as -95 through the long cast, while -95.5 gives -5 and
            // prints as -95.5.
            if (signalInfo.getRsrp() * 10 % 10 == 0)
                text += (long) signalInfo.getRsrp();
            else
                text += signalInfo.getRsrp();

            text += " / ";
        }

        // Nothing is appended after RSRQ, so when it is present the text already ends without a
        // separator.
        if (signalInfo.isRsrqValid()) {
            if (signalInfo.getRsrq() * 10 % 10 == 0)
                text += (long) signalInfo.getRsrq();
            else
                text += signalInfo.getRsrq();
        }

        // The ecio value is appended directly, with no separator in front of it.
        if (signalInfo.isEcioCdmaValid())
            text += signalInfo.getCdmaEcio();

        // RSRP and main each leave a trailing separator. When RSRQ is invalid and no ecio follows,
        // e.g. "-70 / -95 / ", the last three characters are cut to give "-70 / -95".
        if (text.endsWith(" / ")) {
            text = text.substring(0, text.length() - 3);
        }

        return text;
    }

    public void bind(Cell cell) {
        this.cell = cell;

        // Reset on every call because the views keep whatever a previous bind set, such as
        // mSecondary GONE or mBand VISIBLE. Each branch below therefore starts from the same
        // defaults.
        mPrimary.setVisibility(View.VISIBLE);
        mSecondary.setVisibility(View.VISIBLE);
        mSecondary.setTextColor(Theme.getColors().getColorAccent());
        mBand.setVisibility(View.INVISIBLE);

        switch (cell.getTechnology()) {
            case GSM: {
                // An invalid CID leaves the primary field blank instead of showing a placeholder.
                if (CoreUtils.isCidValid(cell.getCid())) {
                    mPrimary.setText(cell.getFormattedCid());
                } else {
                    mPrimary.setText("");
                }

                if (CoreUtils.isAreaValid(cell.getAreaCode())) {
                    // The code is added after two spaces only on API 24+ and when isBsicValid
                    // accepts it. For example, area 1234 with code 35 shows "1234  35".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && CoreUtils.isBsicValid(cell.getCode()))
                        mSecondary.setText(cell.getAreaCode() + "  " + cell.getCode());
                    else
                        mSecondary.setText(String.valueOf(cell.getAreaCode()));

                    // The error colour is used only when the show-conflicts preference is on and
                    // the cell's area is flagged as changed; otherwise the theme accent is used.
                    mSecondary.setTextColor(Preferences.getShowConflicts() && cell.isAreaChanged() ? getColor(R.color.ntm_error) : Theme.getColors().getColorAccent());
                    mSecondary.setVisibility(View.VISIBLE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cell.isCodeValid()) {
                    // Without a valid area, API 24+ still fills the secondary field from the code,
                    // left blank when isBsicValid rejects it.
                    mSecondary.setTextColor(Preferences.getShowConflicts() && cell.isAreaChanged() ? getColor(R.color.ntm_error) : Theme.getColors().getColorAccent());
                    mSecondary.setText(CoreUtils.isBsicValid(cell.getCode()) ? String.valueOf(cell.getCode()) : "");
                } else {
                    // GONE rather than INVISIBLE, so the field takes no space in the row.
                    mSecondary.setVisibility(View.GONE);
                }

                // The band text is the frequency, a bullet and the band name, or the frequency
                // alone when getBand returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cell.isFrequencyValid()) {

                    cz.lorrolin.netmonster.utils.enumerations.BandType.Band bandInfo = cell.getBand();
                    mBand.setVisibility(View.VISIBLE);

                    if (bandInfo != null)
                        mBand.setText(cell.getFrequency() + getString(R.string.cell_bullet) + bandInfo.getName());
                    else
                        mBand.setText(String.valueOf(cell.getFrequency()));

                    mSignal.setText(String.valueOf(cell.getSignal().getMain()));
                } else {
                    mBand.setVisibility(View.INVISIBLE);
                    mSignal.setText(String.valueOf(cell.getSignal().getMain()));
                }
                break;
            }
            case UMTS: {
                mPrimary.setText(String.valueOf(cell.getCode()));
                mSecondary.setText(CoreUtils.isCidValid(cell.getCid()) ? cell.getFormattedCid() : "");

                // Exactly -51, or anything below -150, shows the cell_3G string in place of a
                // number. For example, -151 shows the label and -90 shows "-90".
                if (cell.getSignal().getMain() == -51 || cell.getSignal().getMain() < -150) {
                    mSignal.setText(getString(R.string.cell_3G));
                } else {
                    mSignal.setText(String.valueOf(cell.getSignal().getMain()));
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cell.isFrequencyValid()) {
                    mBand.setVisibility(View.VISIBLE);
                    mBand.setText(String.valueOf(cell.getFrequency()));
                } else {
                    mBand.setVisibility(View.INVISIBLE);
                }

                break;
            }
            case LTE: {
                // An invalid code leaves the primary field blank.
                mPrimary.setText(cell.isCodeValid() ? String.valueOf(cell.getCode()) : "");
                mSecondary.setText(CoreUtils.isCidValid(cell.getCid()) ? cell.getFormattedCid() : "");
                mSignal.setText(buildSignalText(cell.getSignal()));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cell.isFrequencyValid()) {
                    mBand.setVisibility(View.VISIBLE);
                    mBand.setText(String.valueOf(cell.getFrequency()));
                } else {
                    mBand.setVisibility(View.INVISIBLE);
                }

                break;
            }
            case CDMA: {
                // Both CDMA fields are checked with isSidValid, the CID after a cast to int. mBand
                // is not touched here, so it stays INVISIBLE from the reset above.
                mPrimary.setText(CoreUtils.isSidValid((int) cell.getCid()) ? cell.getFormattedCid() : "");
                mSecondary.setText(CoreUtils.isSidValid(cell.getCode()) ? String.valueOf(cell.getCode()) : "");
                mSignal.setText(buildSignalText(cell.getSignal()));
                break;
            }
            case UNKNOWN: {
                mPrimary.setText(String.valueOf(cell.getCid()));

                // The secondary field prefers the area code. The code is used only when the area
                // is invalid, and it is checked with isCidValid.
                boolean secondary = CoreUtils.isAreaValid(cell.getAreaCode());
                boolean tertiary = CoreUtils.isCidValid(cell.getCode());

                if (!secondary && !tertiary) {
                    mSecondary.setVisibility(View.GONE);
                    mSignal.setText(String.valueOf(cell.getSignal().getMain()));
                } else {
                    mSecondary.setText(String.valueOf(secondary ? cell.getAreaCode() : cell.getCode()));
                    mSecondary.setVisibility(View.VISIBLE);
                    mSignal.setText(String.valueOf(cell.getSignal().getMain()));
                }

                break;
            }
        }

        // The location shows only when it is non-empty. After a geolocation attempt, it is wrapped
        // in the location_hint format string.
        if (!TextUtils.isEmpty(cell.getLocation())) {
            mLocation.setVisibility(View.VISIBLE);
            mLocation.setText(cell.wasGeolocationAttempted() ? getString(R.string.location_hint, cell.getLocation()) : cell.getLocation());
        } else {
            mLocation.setVisibility(View.GONE);
        }
    }
}
