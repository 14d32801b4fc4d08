package cz.lorrolin.netmonster.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.chart.ChartDataSource;
import cz.lorrolin.netmonster.utils.Preferences;

/**
 * Signal metrics of a cell
 */
public class Signal implements Parcelable {
    /**
     * Signal in CellInfoWcdma, CellInfoGsm
     */
    float main;
    /**
     * RSRP for LTE
     */
    float rsrp;
    /**
     * RSRQ, might be accesed only in LTE
     */
    float rsrq;
    /**
     * SNR in LTE
     */
    float snr;
    /**
     * CQI (might be accessed only in LTE)
     */
    float cqi;
    /**
     * Timing advance - indicates distance to base station
     */
    float ta = Integer.MAX_VALUE;
    /**
     * Ec/Io for CDMA (without EVDO)
     */
    float cdmaEcio = Integer.MAX_VALUE;
    /**
     * Ec/Io for EVDO
     */
    float evdoEcio = Integer.MAX_VALUE;
    /**
     * DBM of EVDO
     */
    int evdoDbm = Integer.MAX_VALUE;

    /**
     * Fields are read in exactly the order writeToParcel writes them: eight floats, then one int.
     * Adding a field means changing both methods together.
     */
    protected Signal(Parcel in) {
        main = in.readFloat();
        rsrp = in.readFloat();
        rsrq = in.readFloat();
        snr = in.readFloat();
        cqi = in.readFloat();
        ta = in.readFloat();
        cdmaEcio = in.readFloat();
        evdoEcio = in.readFloat();
        evdoDbm = in.readInt();
    }

    public Signal() {
    }

    /**
     * Both bounds are exclusive, so -140 and -40 are rejected. The default of 0 is also rejected
     * until a setter stores a value.
     */
    public boolean isMainValid() {
        return main > -140 && main < -40;
    }

    public boolean isRsrpValid() {
        return rsrp > -141 && rsrp < -39;
    }

    public boolean isRsrqValid() {
        return rsrq > -30 && rsrq < 0;
    }

    public boolean isSnrValid() {
        return snr > 0 && snr < 41;
    }

    public boolean isCqiValid() {
        return cqi > 0 && cqi < 20;
    }

    /**
     * Integer.MAX_VALUE and a tenth of it both mark a missing value. Only 0..999 counts as valid.
     */
    public boolean isTaValid() {
        return ta != Integer.MAX_VALUE && ta != Integer.MAX_VALUE / 10 && ta >= 0 && ta < 1000;
    }

    /**
     * 0 dB passes here, but isEcioValid rejects it. The Integer.MAX_VALUE defaults fail every
     * Ec/Io check.
     */
    public boolean isEcioCdmaValid() {
        return cdmaEcio <= 0 && cdmaEcio >= -20;
    }

    public boolean isEcioValid() {
        return ecio < 0 && ecio >= -20;
    }

    public boolean isEcioEvdoValid() {
        return evdoEcio <= 0 && evdoEcio >= -20;
    }

    public boolean isEvdoDbmValid() {
        return evdoDbm > -140 && evdoDbm < -40;
    }

    public long getCqi() {
        return (long) cqi;
    }

    public Signal setCqi(float cqi) {
        this.cqi = cqi;
        return this;
    }

    public long getMain() {
        return (long) main;
    }

    public Signal setMain(float main) {
        // 0..31 for signal + 99 when there was a error
        if (main >= 0 && main <= 31) {
            // A 0..31 index becomes dBm in 2 dB steps, so 0 -> -113 and 31 -> -51.
            main = (-113 + (2 * main));
        } else if (main > 31 && main != 99) {
            // Values above 31 other than 99 are read as an unsigned dBm magnitude, so 85 -> -85.
            main = -1 * main;
        } else if (main >= -140 && main <= -40) {
            this.main = main;
            return this;
        } else {
            // 99 and anything outside -140..-40 leave the stored value unchanged.
            return this;
        }

        this.main = main;
        return this;
    }

    /**
     * Same as {@link #setMain(float)}, but once a value above 31 is seen it is treated
     * as an offset from -113 dBm from then on
     */
    public Signal setMainLte(float main) {
        // 0..31 for signal + 99 when there was a error
        if (main >= 0 && main <= 31 && !Preferences.overrideMainLte()) {
            // Range is 0..31 -> use manufacturer mapping
            main = (-113 + (2 * main));
        } else if ((main > 31 || (main >= 0 && Preferences.overrideMainLte())) && main != 99) {
            // It seems range is above 31 -> override and assume it is -x dbm value while granularity is 1
            Preferences.setOverrideMainLte(true);
            // For example 40 -> -73 dBm. After the flag is set, later 0..31 inputs use the same
            // offset.
            main += -113;
        } else if (main >= -140 && main <= -40) {
            // This we will trust - this is dbm
            this.main = main;
            return this;
        } else {
            return this;
        }

        this.main = main;
        return this;
    }

    public float getRsrp() {
        return rsrp;
    }

    public Signal setRsrp(float rsrp) {
        boolean override = Preferences.overrideRsrp();
        // Integer.MAX_VALUE is excluded because it marks a missing value. Larger magnitudes are
        // divided by 10 at least once. A negative value is divided exactly once, so -1050 -> -105.
        if (Math.abs(rsrp) > 140 && rsrp != Integer.MAX_VALUE) {
            if (!override) {
                Preferences.setOverrideRsrp(true);
            }
            do {
                rsrp /= 10;
            } while (rsrp / 10 > 140);
            // A value that ends up as a small index after scaling is also converted, so 300 -> 30
            // -> -110 dBm.
            if (rsrp > 0 && rsrp < 44) {
                rsrp += -140;
            }
        } else if (rsrp > 0 && rsrp < 44) {
            // Small positive values are an index above -140 dBm (3GPP TS 36.133 9.1.4), convert to dBm
            rsrp += -140;
        }

        // Whatever is still positive is treated as an unsigned dBm magnitude, so 100 -> -100.
        if (rsrp > 0) {
            rsrp = -1 * rsrp;
        }

        this.rsrp = rsrp;
        return this;
    }

    public float getRsrq() {
        return rsrq;
    }

    public Signal setRsrq(float rsrq) {
        // Values outside of the dB range are reported multiplied by 10
        boolean override = Preferences.overrideRsrq();
        // Once the override flag reads true, every value except Integer.MAX_VALUE is divided by
        // 10, even values already within ±25. For example -105 -> -10.5.
        if ((Math.abs(rsrq) > 25 || override) && rsrq != Integer.MAX_VALUE) {
            if (!override) {
                Preferences.setOverrideRsrq(true);
            }
            rsrq /= 10;
        }

        // A positive result is negated, because valid RSRQ is below 0.
        if (rsrq > 0) {
            rsrq = -1 * rsrq;
        }

        this.rsrq = rsrq;
        return this;
    }

    float ecio;

    public float getEcio() {
        return ecio;
    }

    public Signal setEcio(float ecio) {
        // Values below -20 are taken as tenths of dB, so -125 -> -12.5. Values of -20 and above
        // are stored as given.
        if (ecio < -20) {
            ecio /= 10;
        }
        this.ecio = ecio;

        return this;
    }

    public float getSnr() {
        return snr;
    }

    public Signal setSnr(float snr) {
        // This applies only on API 21 and lower, so 150 -> 15.0 there. Newer releases keep large
        // values, and isSnrValid rejects anything from 41 up.
        if (snr > 30 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // Older releases report multiplied value
            snr = (float) (((double) snr) / 10);
        }
        this.snr = snr;
        return this;
    }

    public long getTa() {
        return (long) ta;
    }

    public Signal setTa(float ta) {
        this.ta = ta;
        return this;
    }

    /**
     * CDMA
     */
    public float getCdmaEcio() {
        return cdmaEcio;
    }

    public Signal setCdmaEcio(int dbm) {
        // Input is in tenths of dB, so -75 -> -7.5.
        this.cdmaEcio = dbm / 10f;
        return this;
    }

    /**
     * EVDO
     */

    public float getEvdoEcio() {
        return evdoEcio;
    }

    public Signal setEvdoEcio(int dbm) {
        this.evdoEcio = dbm / 10f;
        return this;
    }

    public int getEvdoDbm() {
        return evdoDbm;
    }

    public Signal setEvdoDbm(int dbm) {
        this.evdoDbm = dbm;
        return this;
    }

    public static final Creator<Signal> CREATOR = new Creator<Signal>() {
        @Override
        public Signal createFromParcel(Parcel source) {
            return new Signal(source);
        }

        @Override
        public Signal[] newArray(int size) {
            return new Signal[size];
        }
    };

    /**
     * When {@code isAbsolute} is set the value is already in dB and is stored as is,
     * otherwise it is processed by {@link #setSnr(float)}
     */
    public Signal setSnr(float snr, boolean isAbsolute) {
        if (isAbsolute) {
            this.snr = snr;
        } else {
            setSnr(snr);
        }
        return this;
    }

    /**
     * Returns value of {@link Signal} based on tag
     */
    public float get(ChartDataSource.Tag tag) {
        // Each tag returns its field only when that field's validity check passes. For ECIO, the
        // CDMA value is preferred over the generic one.
        switch (tag) {
            case MAIN:
                if (isMainValid()) {
                    return main;
                }
                break;
            case RSRP:
                if (isRsrpValid()) {
                    return rsrp;
                }
                break;
            case RSRQ:
                if (isRsrqValid()) {
                    return rsrq;
                }
                break;
            case CQI:
                if (isCqiValid()) {
                    return cqi;
                }
                break;
            case TA:
                if (isTaValid()) {
                    return ta;
                }
                break;
            case SNR:
                if (isSnrValid()) {
                    return snr;
                }
                break;
            case ECIO:
                if (isEcioCdmaValid()) {
                    return cdmaEcio;
                } else if (isEcioValid()) {
                    return ecio;
                }
                break;
            default:
                break;
        }

        // Float.MAX_VALUE means there is no valid value. It is returned both for invalid fields
        // and for unhandled tags.
        return Float.MAX_VALUE;
    }

    /**
     * Returns formatted string of {@link Signal} of provided tag
     */
    public String getFormatted(Context ctx, ChartDataSource.Tag tag) {
        // An invalid value or an unhandled tag gives an empty string.
        switch (tag) {
            case MAIN:
                return getFormatted(ctx, main, isMainValid(), R.string.cell_DBM);
            case RSRP:
                return getFormatted(ctx, rsrp, isRsrpValid(), R.string.cell_DBM);
            case RSRQ:
                return getFormatted(ctx, rsrq, isRsrqValid(), R.string.cell_DB);
            case CQI:
                return getFormatted(ctx, cqi, isCqiValid(), null);
            case TA:
                return getFormatted(ctx, ta, isTaValid(), null);
            case SNR:
                return getFormatted(ctx, snr, isSnrValid(), R.string.cell_DB);
            case ECIO:
                return getFormatted(ctx, ecio, isEcioValid(), R.string.cell_DB);
            default:
                return "";
        }
    }

    /**
     * Formats value with optional unit, empty string when the value is not valid
     */
    private String getFormatted(Context ctx, float signal, boolean signalIsValid,
                                @Nullable @StringRes Integer unitRes) {
        if (signalIsValid) {
            StringBuilder sb = new StringBuilder();
            // Whole numbers are printed without a fraction, so -105.0 -> "-105". -10.5 keeps its
            // decimal.
            if (signal * 10 % 10 == 0) {
                sb.append((long) signal);
            } else {
                sb.append(signal);
            }
            if (unitRes != null) {
                sb.append(" ").append(ctx.getString(unitRes));
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * RSRP is used when it is valid. Otherwise main is used, truncated to whole dBm by getMain.
     */
    public float getMainComparable() {
        // RSRP provides more precised measurement
        if (isRsrpValid()) {
            return getRsrp();
        } else {
            return getMain();
        }
    }

    public boolean equals(Object o) {
        if (o instanceof Signal) {
            return (main == ((Signal) o).getMain() &&
                    rsrp == ((Signal) o).getRsrp() &&
                    rsrq == ((Signal) o).getRsrq() &&
                    snr == ((Signal) o).getSnr() &&
                    ta == ((Signal) o).getTa() &&
                    evdoDbm == ((Signal) o).getEvdoDbm() &&
                    evdoEcio == ((Signal) o).getEvdoEcio() &&
                    cdmaEcio == ((Signal) o).getCdmaEcio());
        }

        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match Signal(Parcel).
        dest.writeFloat(main);
        dest.writeFloat(rsrp);
        dest.writeFloat(rsrq);
        dest.writeFloat(snr);
        dest.writeFloat(cqi);
        dest.writeFloat(ta);
        dest.writeFloat(cdmaEcio);
        dest.writeFloat(evdoEcio);
        dest.writeInt(evdoDbm);
    }

    @Override
    public String toString() {
        return "{ MAIN: " + main + " | RSRP: " + rsrp + " | RSRQ: " + rsrq + " | SNR: " + snr + " | CQI: " + cqi + " | TA: " + ta
                + " | CD EC/IO: " + cdmaEcio + " | EV EC/IO: " + evdoEcio + " }";
    }
}
