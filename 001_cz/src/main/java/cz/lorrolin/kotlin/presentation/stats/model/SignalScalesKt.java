/*
 * Supplies the default chart scales, one ChartTypes entry for each of twelve chart types in a
 * fixed order from MAIN to CSI_SNR. Each entry pairs its type with a lower and upper bound, passed
 * to s.d, such as -113 to -51 for MAIN or -140 to -40 for RSCP and CSI_RSRP.
 */
package cz.lorrolin.kotlin.presentation.stats.model;

import Y3.l;

import java.util.List;

import kotlin.collections.u;
import kotlin.ranges.s;

public final class SignalScalesKt {
    @l
    public static final List<ChartTypes> defaultScales() {
        // Each call builds new ChartTypes objects. Every stop list has five ascending values that
        // start at 0.0 and end at 1.0. CQI, TA and CSI_SNR get null in place of a stop list. The
        // two null arguments in the middle and the trailing 12 and null are the same for every
        // entry. RSRP, RSCP and CSI_RSRP share the stops 0.0, 0.12, 0.25, 0.55 and 1.0 but differ
        // in bounds.
        return u.L(new ChartTypes[]{new ChartTypes(ChartTypes.ChartType.MAIN, s.d(-113.0d, -51.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.3d), Double.valueOf(0.55d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.RSRP, s.d(-130.0d, -40.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.RSRQ, s.d(-18.0d, 0.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.2d), Double.valueOf(0.5d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.SNR, s.d(0.0d, 30.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.15d), Double.valueOf(0.4d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.CQI, s.d(0.0d, 20.0d), null, null, null, 12, null), new ChartTypes(ChartTypes.ChartType.TA, s.d(0.0d, 50.0d), null, null, null, 12, null), new ChartTypes(ChartTypes.ChartType.ECIO, s.d(-20.0d, 0.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.4d), Double.valueOf(0.55d), Double.valueOf(0.7d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.ECNO, s.d(-21.0d, 1.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.25d), Double.valueOf(0.5d), Double.valueOf(0.7d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.RSCP, s.d(-140.0d, -40.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.CSI_RSRP, s.d(-140.0d, -40.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.CSI_RSRQ, s.d(-20.0d, -3.0d), null, null, u.L(new Double[]{Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.3d), Double.valueOf(0.6d), Double.valueOf(1.0d)}), 12, null), new ChartTypes(ChartTypes.ChartType.CSI_SNR, s.d(-23.0d, 23.0d), null, null, null, 12, null)});
    }
}
