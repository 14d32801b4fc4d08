/*
 * Holds a provider's formatted names, optional color and nrGnbLength, and ISO code, and can be
 * sent through a Parcel. Each nullable int is written as a presence flag followed by its value,
 * and CREATOR reads the fields back in exactly the order writeToParcel wrote them.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcel
import android.os.Parcelable

data class Provider(
        val formattedLongName: String,
        val formattedShortName: String,
        val color: Int?,
        val nrGnbLength: Int?,
        val iso: String
) : Parcelable {

    /**
     * A single space always joins the two parts, so long name "A" with iso "cz" gives "A cz".
     */
    val longNameWithIso: String
        get() = "$formattedLongName $iso"

    val shortNameWithIso: String
        get() = "$formattedShortName $iso"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formattedLongName)
        out.writeString(formattedShortName)

        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(color)
        }

        // Same flag scheme as color: a present value writes 1 then the value, and an absent one
        // writes only 0, so this field takes one or two ints.
        if (nrGnbLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nrGnbLength)
        }

        out.writeString(iso)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = object : Parcelable.Creator<Provider> {

            override fun createFromParcel(parcel: Parcel): Provider {
                return Provider(
                        formattedLongName = parcel.readString()!!,
                        formattedShortName = parcel.readString()!!,
                        color = if (parcel.readInt() == 0) null else parcel.readInt(),
                        nrGnbLength = if (parcel.readInt() == 0) null else parcel.readInt(),
                        iso = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Provider?> = arrayOfNulls(size)
        }

    }
}
