/*
 * Describes an import whose source is a local file path, which is opened and deleted through
 * java.io.File, and lets the request cross a Parcel. The order in which writeToParcel writes id,
 * name, the three flags and path must match the order in which CREATOR reads them.
 */
package app.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

data class FileImportRequest(
  override val id: Int,
  override val name: String,
  override val clearBeforeImport: Boolean = true,
  override val rewrite: Boolean = true,
  override val deleteFileAfter: Boolean = false,
  val path: String
) : ImportRequest() {

  override fun delete(context: Context) {
    File(path).delete()
  }

  override fun openInputStream(context: Context): InputStream? {
    val file = File(path)
    // A missing path yields null instead of an exception, though FileInputStream can still throw
    // if the file exists but cannot be opened.
    return if (file.exists()) {
      FileInputStream(file)
    } else {
      null
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(name)
    // The flags are written as 1 or 0 in the order clearBeforeImport, rewrite, deleteFileAfter.
    out.writeInt(when(clearBeforeImport) {
      true -> 1
      false -> 0
    })
    out.writeInt(when(rewrite) {
      true -> 1
      false -> 0
    })
    out.writeInt(when(deleteFileAfter) {
      true -> 1
      false -> 0
    })
    out.writeString(path)
  }

  companion object CREATOR: Parcelable.Creator<FileImportRequest> {
    override fun createFromParcel(parcel: Parcel): FileImportRequest {
      // Reads fields in the write order, and a null name or path makes !! throw.
      return FileImportRequest(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<out FileImportRequest?> {
      return arrayOfNulls(size)
    }
  }
}
