/*
 * Wraps one Android Bundle and writes each typed put straight into it; a repeated key keeps only
 * its last value.
 */
package analytics

import android.os.Bundle
import android.os.Parcelable

class BundleBuilder {

    val bundle = Bundle()

    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    fun putBundle(key: String, value: Bundle) {
        bundle.putBundle(key, value)
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putParcelableArray(key: String, value: Array<Bundle>) {
        // The cast only widens the static type, since Bundle elements are Parcelable.
        bundle.putParcelableArray(key, value as Array<out Parcelable>?)
    }
}
