/*
 * Menu entry model that can be built from an Android MenuItem and sent through a Parcel.
 * writeToParcel and CREATOR must write and read the fields in the same order, with a flag int
 * written before the optional icon.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.annotation.DrawableRes

/**
 * A menu entry with an optional icon.
 */
data class NtmMenuItem(
    val id: Int,
    @DrawableRes val icon: Int?,
    val title: String,
    val isExternal: Boolean = false
) : Parcelable {

    /**
     * An entry built from a MenuItem never has an icon and is never external.
     */
    constructor(item: MenuItem) : this(
        id = item.itemId,
        title = item.title.toString(),
        icon = null,
        isExternal = false
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)

        // The 0/1 flag lets the reader tell null from a real id, so an absent icon writes a single
        // int and a present one writes two.
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }

        out.writeString(title)
        out.writeInt(if (isExternal) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NtmMenuItem> = object : Parcelable.Creator<NtmMenuItem> {

            override fun createFromParcel(parcel: Parcel): NtmMenuItem {
                return NtmMenuItem(
                    id = parcel.readInt(),
                    icon = if (parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString()!!,
                    isExternal = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NtmMenuItem?> = arrayOfNulls(size)
        }

    }
}
