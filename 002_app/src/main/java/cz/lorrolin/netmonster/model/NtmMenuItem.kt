/*
 * Holds a menu entry's id, optional drawable icon, title and external flag, and makes it
 * Parcelable by writing the fields in a fixed order that CREATOR reads back in the same order.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.annotation.DrawableRes

/**
 * Model representing a menu item
 */
data class NtmMenuItem(
    val id: Int,
    @DrawableRes val icon: Int?,
    val title: String,
    val isExternal: Boolean = false
) : Parcelable {

    /**
     * Takes id and title from a platform MenuItem; no icon is carried over and the item is never
     * external.
     */
    constructor(item: MenuItem) : this(item.itemId, null, item.title.toString(), false)

    override fun toString(): String {
        return "NtmMenuItem(id=$id, icon=$icon, title=$title, isExternal=$isExternal)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A presence flag comes before the icon because the icon may be null: 0 means absent, and
        // 1 means the next int is the icon.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }
        dest.writeString(title)
        dest.writeInt(if (isExternal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NtmMenuItem> {
        /**
         * Arguments are evaluated in order, so the reads match the writes field by field.
         */
        override fun createFromParcel(parcel: Parcel): NtmMenuItem {
            return NtmMenuItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NtmMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
