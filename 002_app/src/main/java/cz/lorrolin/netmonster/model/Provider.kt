/*
 * Holds a provider's display data and builds each label by appending the iso code to one of the
 * two formatted names.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled; both labels are recomputed on each access.
 */
@Parcelize
data class Provider(
    val formattedLongName: String,
    val formattedShortName: String,
    val color: Int?,
    val nrGnbLength: Int?,
    val iso: String
) : Parcelable {

    /**
     * Ex. Google LLC SK
     */
    val longLabel
        get() = "$formattedLongName $iso"

    /**
     * Ex. vodafone SK
     */
    val shortLabel
        get() = "$formattedShortName $iso"
}
