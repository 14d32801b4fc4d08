/*
 * Builds a new read-only list of twelve SignalIndicator objects on every call, one for each signal
 * type shown. Each indicator gets a closed value range in that metric's own units, and nine of the
 * twelve also get a five-step list of fractions. The order is MAIN, RSRP, RSRQ, SNR, CQI, TA,
 * ECIO, ECNO, RSCP, CSI_RSRP, CSI_RSRQ, CSI_SNR.
 */
package app.signal;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.RangesKt;

/**
 * Defines all {@link SignalIndicator} thresholds.
 */
public final class SignalMetrics {

	/**
	 * Defines all possible metrics.
	 *
	 * @see SignalIndicator.SignalType
	 */
	@NotNull
	public static final List<SignalIndicator> getMetrics() {
		SignalIndicator.SignalType signalType = SignalIndicator.SignalType.MAIN;
		// rangeTo builds a closed range, so both -113 and -51 count as inside the MAIN range,
		// which is 62 units wide.
		kotlin.ranges.ClosedFloatingPointRange<Double> closedDoubleRange = RangesKt.rangeTo(-113.0d, -51.0d);
		// Each threshold list holds five ascending values from 0.0 to 1.0; every indicator starts
		// without a cell and without values.
		SignalIndicator signalIndicator = new SignalIndicator(signalType, closedDoubleRange, null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.3d), Double.valueOf(0.55d), Double.valueOf(1.0d)));
		// RSRP uses the steps 0, 0.12, 0.25, 0.55 and 1, as do RSCP and CSI_RSRP, but each call to
		// listOf makes a separate list.
		SignalIndicator signalIndicator2 = new SignalIndicator(SignalIndicator.SignalType.RSRP, RangesKt.rangeTo(-130.0d, -40.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)));
		SignalIndicator signalIndicator3 = new SignalIndicator(SignalIndicator.SignalType.RSRQ, RangesKt.rangeTo(-18.0d, 0.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.2d), Double.valueOf(0.5d), Double.valueOf(1.0d)));
		SignalIndicator signalIndicator4 = new SignalIndicator(SignalIndicator.SignalType.SNR, RangesKt.rangeTo(0.0d, 30.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.15d), Double.valueOf(0.4d), Double.valueOf(1.0d)));
		// CQI, TA and CSI_SNR pass null instead of a step list, so any code that reads steps must
		// handle null for these three.
		SignalIndicator signalIndicator5 = new SignalIndicator(SignalIndicator.SignalType.CQI, RangesKt.rangeTo(0.0d, 20.0d), null, CollectionsKt.emptyList(), null);
		// The TA range starts at 0, so negative values fall outside it.
		SignalIndicator signalIndicator6 = new SignalIndicator(SignalIndicator.SignalType.TA, RangesKt.rangeTo(0.0d, 50.0d), null, CollectionsKt.emptyList(), null);
		// ECIO's second step is 0.4, far higher than the 0.05 or 0.12 used by most other metrics.
		SignalIndicator signalIndicator7 = new SignalIndicator(SignalIndicator.SignalType.ECIO, RangesKt.rangeTo(-20.0d, 0.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.4d), Double.valueOf(0.55d), Double.valueOf(0.7d), Double.valueOf(1.0d)));
		SignalIndicator signalIndicator8 = new SignalIndicator(SignalIndicator.SignalType.ECNO, RangesKt.rangeTo(-21.0d, 1.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.25d), Double.valueOf(0.5d), Double.valueOf(0.7d), Double.valueOf(1.0d)));
		// RSCP and CSI_RSRP reach down to -140, which is 10 units lower than RSRP's lower bound of
		// -130.
		SignalIndicator signalIndicator9 = new SignalIndicator(SignalIndicator.SignalType.RSCP, RangesKt.rangeTo(-140.0d, -40.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)));
		SignalIndicator signalIndicator10 = new SignalIndicator(SignalIndicator.SignalType.CSI_RSRP, RangesKt.rangeTo(-140.0d, -40.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)));
		// The CSI_RSRQ range ends at -3, while the RSRQ range ends at 0.
		SignalIndicator signalIndicator11 = new SignalIndicator(SignalIndicator.SignalType.CSI_RSRQ, RangesKt.rangeTo(-20.0d, -3.0d), null, CollectionsKt.emptyList(), CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.3d), Double.valueOf(0.6d), Double.valueOf(1.0d)));
		// CSI_SNR is built inline as the last element, at index 11. Its range from -23 to 23 is
		// the only one shown that is centred on zero.
		return CollectionsKt.listOf(signalIndicator, signalIndicator2, signalIndicator3, signalIndicator4, signalIndicator5, signalIndicator6, signalIndicator7, signalIndicator8, signalIndicator9, signalIndicator10, signalIndicator11, new SignalIndicator(SignalIndicator.SignalType.CSI_SNR, RangesKt.rangeTo(-23.0d, 23.0d), null, CollectionsKt.emptyList(), null));
	}
}
