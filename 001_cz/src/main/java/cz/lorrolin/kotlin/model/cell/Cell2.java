/*
 * Interface for a cell that adds operator naming and location on top of CellIdentity2, with its
 * default logic kept as static methods in DefaultImpls. The defaults here read the instance's
 * Positions from getOperatorInfo: the operator code is its text, the location is its first
 * coordinates, and the name checks inspect its local and geolocated values. hasLocation calls the
 * instance's own getLocation, so overriding getLocation changes hasLocation as well. The
 * identity-related defaults only pass the instance on to CellIdentity2.DefaultImpls.
 */
package cz.lorrolin.kotlin.model.cell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import cellinfo.Details;
import cellinfo.Entry;
import cellinfo.Extras;
import cz.lorrolin.kotlin.geo.GeoPoint;
import kotlin.text.v;

public interface Cell2 extends CellIdentity2 {
    boolean hasLocation();

    boolean hasSparkleName();

    boolean isNameMissing();

    @Nullable
    GeoPoint getLocation();

    @Nullable
    String getOperatorCode();

    @NotNull
    Positions getOperatorInfo();

    @NotNull
    String getSafeName();

    /**
     * Static bodies for the interface defaults; implementers such as AbstractCell call them and
     * pass themselves as the instance.
     */
    final class DefaultImpls {
        /**
         * True only when the local value has no text (absent, null or empty) but the geolocated
         * value has a location or text. For example, local text "" with a geolocated point gives
         * true, while local text "A" gives false whatever the geolocated value.
         */
        public static boolean isNameMissing(Cell2 cell2) {
            CharSequence textValue;
            Position localValue = cell2.getOperatorInfo().getLocalValue();
            if (localValue == null || (textValue = localValue.getTextValue()) == null || textValue.length() == 0) {
                Position geolocatedValue = cell2.getOperatorInfo().getGeolocatedValue();
                if ((geolocatedValue == null ? false : geolocatedValue.hasLocationOrText())) {
                    return true;
                }
            }
            return false;
        }

        @Nullable
        public static String getOperatorCode(Cell2 instance) {
            // Null whenever the operator info's text is null; getSafeName depends on this value.
            return instance.getOperatorInfo().getText();
        }

        @Nullable
        public static GeoPoint getLocation(Cell2 instance) {
            return instance.getOperatorInfo().firstCoordinates();
        }

        /**
         * This goes through the instance's getLocation, so an overriding getLocation, not
         * firstCoordinates, decides the result.
         */
        public static boolean hasLocation(Cell2 instance) {
            return instance.getLocation() != null;
        }

        public static boolean hasSparkleName(Cell2 instance) {
            String textValue;
            Position localValue = instance.getOperatorInfo().getLocalValue();
            return localValue != null && (textValue = localValue.getTextValue()) != null && v.s2(textValue, "\u2728\u2009", false, 2, (Object) null);
        }

        @NotNull
        public static String getSafeName(Cell2 instance) {
            String operatorCode = instance.getOperatorCode();
            if (operatorCode != null) {
                String safeName = v.i2(operatorCode, ";", "\u037e", false, 4, (Object) null);
                if (safeName != null) {
                    return safeName;
                }
            }
            return "-";
        }

        @Nullable
        public static Long computeId(@NotNull Cell2 instance, int value) {
            // These forwarders let implementers that call Cell2.DefaultImpls reach the
            // CellIdentity2 defaults with the same instance.
            return CellIdentity2.DefaultImpls.computeId(instance, value);
        }

        @Nullable
        public static String formatCode(@NotNull Cell2 instance, @Nullable Integer code) {
            return CellIdentity2.DefaultImpls.formatCode(instance, code);
        }

        @Nullable
        public static Long getGlobalId(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getGlobalId(instance);
        }

        @Nullable
        public static Long getLocalId(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getLocalId(instance);
        }

        @Nullable
        public static Long getNodeId(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getNodeId(instance);
        }

        @Nullable
        public static Long getCellId(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getCellId(instance);
        }

        @Nullable
        public static Details getDetails(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getDetails(instance);
        }

        @Nullable
        public static Extras getExtras(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getExtras(instance);
        }

        @Nullable
        public static Long getUnitId(@NotNull Cell2 instance) {
            return CellIdentity2.DefaultImpls.getUnitId(instance);
        }

        @Nullable
        public static Long computeNodeId(@NotNull Cell2 instance, int value) {
            return CellIdentity2.DefaultImpls.computeNodeId(instance, value);
        }

        @Nullable
        public static Entry getEntry(@NotNull Cell2 instance, int value) {
            return CellIdentity2.DefaultImpls.getEntry(instance, value);
        }
    }
}
