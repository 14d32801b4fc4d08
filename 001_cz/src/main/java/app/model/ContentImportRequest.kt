/*
 * Describes an import whose source is a content URI string, which is opened and deleted through
 * the context's content resolver, and lets the request cross a Parcel. writeToParcel and CREATOR
 * must agree on one field order: id, name, the three flags, then path.
 */
package app.model

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.InputStream

data class ContentImportRequest(
   override val id: Int,
   override val name: String,
   override val clearBeforeImport: Boolean = true,
   override val rewrite: Boolean = true,
   override val deleteFileAfter: Boolean = false,
   val path: String
 ) : ImportRequest() {

   override fun delete(context: Context) {
      // The stored string is parsed into a Uri on every call, and the delete passes no selection
      // or arguments.
      context.contentResolver.delete(Uri.parse(path), null, null)
   }

   override fun openInputStream(context: Context): InputStream? {
      return context.contentResolver.openInputStream(Uri.parse(path))
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(id)
      out.writeString(name)
      // Each flag is written as 1 for true and 0 for false, and createFromParcel reads any nonzero
      // int back as true.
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

   companion object CREATOR: Parcelable.Creator<ContentImportRequest> {
      override fun createFromParcel(parcel: Parcel): ContentImportRequest {
         // Arguments are read in write order, so a null name or path in the parcel makes !! throw.
         return ContentImportRequest(
           parcel.readInt(),
           parcel.readString()!!,
           parcel.readInt() != 0,
           parcel.readInt() != 0,
           parcel.readInt() != 0,
           parcel.readString()!!
         )
      }

      override fun newArray(size: Int): Array<out ContentImportRequest?> {
         return arrayOfNulls(size)
      }
   }
}
