package cz.lorrolin.netmonster.core.provider;

/**
 * Tells which sources we have for cell / signal
 */
public class Position {

    /**
     * These index the per-source arrays, and every value must stay below SOURCES_COUNT.
     */
    public static final int ORIGINAL = 0;
    public static final int SIM_1 = 1;
    public static final int SIM_2 = 2;
    public static final int MEDIATEK = 3;

}
