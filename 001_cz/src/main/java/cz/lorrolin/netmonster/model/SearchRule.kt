/*
 * Filter rule made of a target field, an operator and a value, which Moshi stores in JSON under
 * the mTarget, mOperation and mValue keys and which can also be written to a Parcel. withTarget
 * sets the target and keeps the operator consistent with it. writeToParcel and CREATOR must agree
 * on the field order.
 */
package cz.lorrolin.netmonster.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchRule(

    @Json(name = "mTarget")
    var _target: SearchField? = null,

    @Json(name = "mOperation")
    var operation: FilterOperator = FilterOperator.EQUALS,

    @Json(name = "mValue")
    var value: String? = ""

) : Parcelable {

    /**
     * Read-only view of _target; setting the target through withTarget also adjusts the operator.
     */
    val target: SearchField?
        get() = _target

    /**
     * Updates [_target] and adjusts [operation] based on it.
     *
     * Returns [this]
     */
    fun withTarget(target: SearchField): SearchRule {
        this._target = target

        // Update search operation
        if (target == SearchField.LOCATION) {
            // Location is always matched using LIKE
            operation = FilterOperator.LIKE
        } else if (operation == FilterOperator.LIKE) {
            // LIKE is kept only for location, fall back to EQUALS
            operation = FilterOperator.EQUALS
        }

        // Returns the same mutated instance rather than a copy, so calls can be chained.
        return this
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchRule> = object : Parcelable.Creator<SearchRule> {

            override fun createFromParcel(parcel: Parcel): SearchRule {
                // Enums travel as their names, and valueOf throws on an unknown name; a leading 0
                // means there is no target.
                return SearchRule(
                    _target = if (parcel.readInt() == 0) null else SearchField.valueOf(parcel.readString()!!),
                    operation = FilterOperator.valueOf(parcel.readString()!!),
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchRule?> = arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        _target.also {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }

        out.writeString(operation.name)
        // The nullable value is written without a flag, and readString gives null back for a null
        // written here.
        out.writeString(value)
    }
}
