package app.signal;

import java.util.List;

import collect.CollectionsKt;

import annotations.NotNull;

import vu.ClosedDoubleRange;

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
		// A new list and new indicators are built on every call.
		SignalIndicator.SignalType signalType = SignalIndicator.SignalType.MAIN;
		ClosedDoubleRange closedDoubleRange = new ClosedDoubleRange(-113.0d, -51.0d);
		// Each threshold list holds five ascending values from 0.0 to 1.0; the trailing 12 and
		// null are the same for every indicator.
		SignalIndicator signalIndicator = new SignalIndicator(signalType, closedDoubleRange, null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.3d), Double.valueOf(0.55d), Double.valueOf(1.0d)), 12, null);
		// RSRP shares its thresholds with RSCP and CSI_RSRP but has a narrower range, -130..-40
		// instead of -140..-40.
		SignalIndicator signalIndicator2 = new SignalIndicator(SignalIndicator.SignalType.RSRP, new ClosedDoubleRange(-130.0d, -40.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)), 12, null);
		SignalIndicator signalIndicator3 = new SignalIndicator(SignalIndicator.SignalType.RSRQ, new ClosedDoubleRange(-18.0d, 0.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.2d), Double.valueOf(0.5d), Double.valueOf(1.0d)), 12, null);
		SignalIndicator signalIndicator4 = new SignalIndicator(SignalIndicator.SignalType.SNR, new ClosedDoubleRange(0.0d, 30.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.15d), Double.valueOf(0.4d), Double.valueOf(1.0d)), 12, null);
		// CQI, TA and CSI_SNR pass null in place of a threshold list.
		SignalIndicator signalIndicator5 = new SignalIndicator(SignalIndicator.SignalType.CQI, new ClosedDoubleRange(0.0d, 20.0d), null, null, null, 12, null);
		SignalIndicator signalIndicator6 = new SignalIndicator(SignalIndicator.SignalType.TA, new ClosedDoubleRange(0.0d, 50.0d), null, null, null, 12, null);
		SignalIndicator signalIndicator7 = new SignalIndicator(SignalIndicator.SignalType.ECIO, new ClosedDoubleRange(-20.0d, 0.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.4d), Double.valueOf(0.55d), Double.valueOf(0.7d), Double.valueOf(1.0d)), 12, null);
		SignalIndicator signalIndicator8 = new SignalIndicator(SignalIndicator.SignalType.ECNO, new ClosedDoubleRange(-21.0d, 1.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.25d), Double.valueOf(0.5d), Double.valueOf(0.7d), Double.valueOf(1.0d)), 12, null);
		SignalIndicator signalIndicator9 = new SignalIndicator(SignalIndicator.SignalType.RSCP, new ClosedDoubleRange(-140.0d, -40.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)), 12, null);
		// CSI_RSRP repeats the RSCP range and thresholds exactly.
		SignalIndicator signalIndicator10 = new SignalIndicator(SignalIndicator.SignalType.CSI_RSRP, new ClosedDoubleRange(-140.0d, -40.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.12d), Double.valueOf(0.25d), Double.valueOf(0.55d), Double.valueOf(1.0d)), 12, null);
		SignalIndicator signalIndicator11 = new SignalIndicator(SignalIndicator.SignalType.CSI_RSRQ, new ClosedDoubleRange(-20.0d, -3.0d), null, null, CollectionsKt.listOf(Double.valueOf(0.0d), Double.valueOf(0.05d), Double.valueOf(0.3d), Double.valueOf(0.6d), Double.valueOf(1.0d)), 12, null);
		// The list follows the order built above, with MAIN first. CSI_SNR is created inline and
		// is the only range symmetric around zero (-23..23).
		return CollectionsKt.listOf(signalIndicator, signalIndicator2, signalIndicator3, signalIndicator4, signalIndicator5, signalIndicator6, signalIndicator7, signalIndicator8, signalIndicator9, signalIndicator10, signalIndicator11, new SignalIndicator(SignalIndicator.SignalType.CSI_SNR, new ClosedDoubleRange(-23.0d, 23.0d), null, null, null, 12, null));
	}
}
