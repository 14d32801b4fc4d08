package cz.lorrolin.kotlin.manta;

public final class MantaUtils {
    /**
     * For example, 50.0875 gives 50087. Both 0.0004 and -0.0004 give 0, so bucket 0 is twice as
     * wide as the others.
     */
    public static final int toBucket(double lat) {
        return MantaUtils.scaleAndTruncate(lat);
    }

    // Scales by 1000 and truncates toward zero.
    private static final int scaleAndTruncate(double value) {
        return (int) (value * 1000.0d);
    }
}
