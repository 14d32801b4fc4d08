/*
 * Screen that asks for the permissions listed by RequiredPermissions and moves to MainActivity
 * once all of them are granted. onCreate shows a row for each permission group still missing and
 * makes the button request only the ungranted permissions. The system answer arrives in
 * onRequestPermissionsResult. A denial without a rationale opens the app's settings page and stops
 * the location provider, and a full grant is reported to App before MainActivity starts. onResume
 * checks again on every return, so grants made in the settings page are also picked up there.
 */
package cz.lorrolin.netmonster.activity

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding.PermissionsBinding
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.presentation.base.BaseActivity
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.application.App
import cz.lorrolin.netmonster.utils.SystemBars
import org.koin.android.ext.android.inject

@TargetApi(23)
class LocationPermissionActivity : BaseActivity() {

    private lateinit var binding: PermissionsBinding
    /**
     * Injected via Koin and stopped only when the user is sent to system settings.
     */
    private val locationManager: LocationProvider by inject()

    private fun hasPermission(which: String): Boolean =
        ContextCompat.checkSelfPermission(this, which) == PackageManager.PERMISSION_GRANTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBars.setNavigationBarColor(window, ContextCompat.getColor(this, 2131099700))
        updatePermissionViews()
        binding.grantPermission.setOnClickListener {
            val arr = ArrayList<String>()
            // Collects the permissions not yet held, so the dialog shows only those. The request
            // code 0 is never checked in the result callback.
            RequiredPermissions
                .permissions()
                .forEach { permission ->
                    if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        arr.add(permission)
                    }
                }
            ActivityCompat.requestPermissions(this, arr.toTypedArray(), 0)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result means the request was interrupted, so the default handling runs instead.
        if (grantResults.isNotEmpty()) {
            // Each denied entry ends in a return, so only a full grant reaches the code after the
            // loop. For example, results [GRANTED, DENIED] skip index 0 and handle index 1.
            for ((index, result) in grantResults.withIndex()) {
                if(result == PackageManager.PERMISSION_GRANTED){
                    continue
                }
                // Checks the permission that was denied.
                // If it gives no rationale, the system dialog may not show again, so app
                // settings open instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])
                ) {
                    // Permissions can still be requested again from this screen
                } else {
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // Needed to start the settings screen in its own task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse("package:" + packageName)
                        startActivity(this)
                    }
                    locationManager.stop()
                }
                return
            }
            // All results were granted here.
            App.get().onPermissionsGranted()
            finish()
            startActivity(Intent(this@LocationPermissionActivity, MainActivity::class.java))
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun updatePermissionViews() {
        // True when either location permission is still missing, which makes the location row
        // visible.
        val hasLocation = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION).any { !hasPermission(it) }
        binding.locationForeground.visibility = if (hasLocation) View.VISIBLE else View.GONE
        binding.readPhoneState.visibility =
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) View.VISIBLE else View.GONE
        // POST_NOTIFICATIONS exists only from API 33, so the row stays hidden on older versions.
        binding.postNotifications.visibility =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermission(Manifest.permission.POST_NOTIFICATIONS)) View.GONE else View.VISIBLE
    }


    override fun onResume() {
        super.onResume()
        // This also runs after returning from the settings page.
        if (RequiredPermissions.permissions().any { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }) {
            updatePermissionViews()
        } else {
            App.get().onPermissionsGranted()
            // Clears every activity in the task, not only this one, before MainActivity starts.
            finishAffinity()
            startActivity(Intent(this@LocationPermissionActivity, MainActivity::class.java))
        }
    }
}
