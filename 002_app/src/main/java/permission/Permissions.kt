package permission

import android.content.Context
import android.content.pm.PackageManager
import app.permissions.requiredPermissions

/**
 * True when the app holds every permission it asks for before it starts.
 */
fun Context.hasPermissions(): Boolean {
    return requiredPermissions().all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
}
