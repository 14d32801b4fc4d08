package cz.lorrolin.netmonster.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Simple structure to hold info about available sibling technologies
 * in our cell.
 */
data class Sibling (
    /**
     * Is there any GSM cell, thus we can be sure that 2G is present
     */
    var has2g : Boolean = false,

    /**
     * Is there any UMTS, CDMA or TD-SCDMA cell, thus we can be sure
     * that 3G is present
     */
    var has3g : Boolean = false,

    /**
     * Is there any LTE cell
     */
    var has4g: Boolean = false,

    /**
     * Is there any NR cell
     */
    var has5g : Boolean = false
) : Parcelable {

    /**
     * Null or any other type leaves every flag unchanged. UMTS, CDMA and TD-SCDMA share the 3G
     * flag, so clearing any one of them clears 3G for all three.
     */
    fun clearTechnology(net: NetworkType?) {
        when (net) {
            NetworkType.GSM -> has2g = false
            NetworkType.UMTS, NetworkType.CDMA, NetworkType.TDSCDMA -> has3g = false
            NetworkType.LTE -> has4g = false
            NetworkType.NR -> has5g = false
            else -> {}
        }
    }

    fun enableTechnology(net: NetworkType?) {
        when (net) {
            NetworkType.GSM -> has2g = true
            NetworkType.UMTS, NetworkType.CDMA, NetworkType.TDSCDMA -> has3g = true
            NetworkType.LTE -> has4g = true
            NetworkType.NR -> has5g = true
            else -> {}
        }
    }

    override fun describeContents() = 0

    /**
     * The order written (2G, 3G, 4G, 5G, each as 1 or 0) must match the order createFromParcel
     * reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (has2g) 1 else 0)
        out.writeInt(if (has3g) 1 else 0)
        out.writeInt(if (has4g) 1 else 0)
        out.writeInt(if (has5g) 1 else 0)
    }

    class SiblingCreator : Parcelable.Creator<Sibling> {
        /**
         * Fields are read in the order they were written, and any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel) = Sibling(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Sibling>(size)

    }

    companion object {
        @JvmField
        val CREATOR = SiblingCreator()
    }
}
