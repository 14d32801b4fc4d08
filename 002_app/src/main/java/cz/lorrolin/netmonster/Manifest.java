/*
 * Holds the package's custom maps receive permission name as a constant.
 */
package cz.lorrolin.netmonster;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="cz.lorrolin.netmonster.MAPS_RECEIVE";
    }
}
