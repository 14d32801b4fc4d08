/*
 * Describes an import read from a local file path and parcelled in the same field order as the
 * content-URI request: id, name, the three flags as 1 or 0 ints, then path.
 */
package export.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import java.io.InputStream

@Keep
data class FileImportRequest(
    override val id: Int,
    override val name: String,
    override val clearBeforeImport: Boolean = true,
    override val rewrite: Boolean = true,
    override val deleteFileAfter: Boolean = false,
    val path: String,
) : ImportRequest() {

    override fun openInputStream(context: Context): InputStream? {
        val file = File(path)
        // A missing file returns null instead of throwing, so callers must handle null; a file
        // that exists but cannot be read still throws.
        return if (file.exists()) file.inputStream() else null
    }

    override fun delete(context: Context) {
        // The Boolean result of File.delete is ignored, so a failed deletion goes unreported.
        File(path).delete()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileImportRequest> = object : Parcelable.Creator<FileImportRequest> {
            override fun createFromParcel(parcel: Parcel): FileImportRequest = FileImportRequest(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                clearBeforeImport = parcel.readInt() != 0,
                rewrite = parcel.readInt() != 0,
                deleteFileAfter = parcel.readInt() != 0,
                path = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<FileImportRequest?> = arrayOfNulls(size)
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
