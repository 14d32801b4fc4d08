/*
 * Describes an import whose source is a content URI string, opened and deleted through the
 * ContentResolver and passed between Android components as a Parcelable. writeToParcel and CREATOR
 * must use the same field order: id, name, the three flags as ints, then path. A change to either
 * one has to be made in the other.
 */
package export.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.InputStream

@Keep
data class ContentImportRequest(
    override val id: Int,
    override val name: String,
    override val clearBeforeImport: Boolean = true,
    override val rewrite: Boolean = true,
    override val deleteFileAfter: Boolean = false,
    val path: String,
) : ImportRequest() {

    override fun openInputStream(context: Context): InputStream? {
        // The path string is parsed into a URI on every call, and the resolver may throw when the
        // provider cannot open it.
        return context.contentResolver.openInputStream(Uri.parse(path))
    }

    override fun delete(context: Context) {
        // With a null selection and null arguments, the provider deletes whatever the URI itself
        // names; the returned row count is ignored.
        context.contentResolver.delete(Uri.parse(path), null, null)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentImportRequest> = object : Parcelable.Creator<ContentImportRequest> {
            override fun createFromParcel(parcel: Parcel): ContentImportRequest = ContentImportRequest(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                clearBeforeImport = parcel.readInt() != 0,
                rewrite = parcel.readInt() != 0,
                deleteFileAfter = parcel.readInt() != 0,
                path = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ContentImportRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (clearBeforeImport) 1 else 0)
        dest.writeInt(if (rewrite) 1 else 0)
        dest.writeInt(if (deleteFileAfter) 1 else 0)
        dest.writeString(path)
    }
}
