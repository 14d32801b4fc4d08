/*
 * Shows which permissions are still missing, requests them and moves on to MainActivity once all
 * are granted. updatePermissionViews sets three rows from the current grant state. The grant
 * button requests only the missing entries of RequiredPermissions.all(). The result handler then
 * waits, opens the system settings or proceeds. onResume re-checks on every return, so permissions
 * granted in settings also lead on.
 */
package cz.lorrolin.netmonster.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.net.toUri
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.presentation.base.BaseActivity
import cz.lorrolin.kotlin.presentation.main.MainActivity
import cz.lorrolin.netmonster.application.App
import databinding.LocationPermissionBinding
import insets.applyInsets
import org.koin.android.ext.android.inject

class LocationPermissionActivity : BaseActivity() {
    private lateinit var binding: LocationPermissionBinding

    private val locationProvider: LocationProvider by inject()

    private fun hasPermission(permission: String): Boolean {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun updatePermissionViews() {
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The row stays visible while either location permission is missing, e.g. coarse granted
        // but fine denied.
        binding.locationForeground.visibility =
            if (locationPermissions.any { !hasPermission(it) }) View.VISIBLE else View.GONE
        binding.readPhoneState.visibility =
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) View.VISIBLE else View.GONE
        // POST_NOTIFICATIONS is only requested at runtime from Android 13 (TIRAMISU), so on older
        // versions this row is always hidden.
        binding.postNotifications.visibility =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyInsets()

        updatePermissionViews()

        binding.grantButton.setOnClickListener {
            // Only permissions not yet granted are requested. The result handler does not look at
            // the request code 0.
            val missingPermissions = RequiredPermissions.all()
                .filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }

            requestPermissions(missingPermissions.toTypedArray(), 0)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result, as when the request is interrupted, goes to the base class unhandled.
        if (grantResults.isEmpty()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // If the user denied some permissions ...
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            // If he denied it but he can be asked again then wait for him to try again, otherwise navigate to App permissions
            if (permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
                    .all { shouldShowRequestPermissionRationale(it) }
            ) {
                // Every denied permission still showing a rationale means the user can be asked again, so the grant
                // button stays in charge.
                return
            }

            // Reached when at least one denied permission no longer offers a rationale, so the
            // system dialog will not appear again. This app's details page is the remaining place
            // to grant it.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = "package:$packageName".toUri()
            startActivity(intent)

            locationProvider.onPermissionsDenied()
        } else {
            // Every returned result is granted.
            App.instance().onPermissionsGranted()
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Exit from this activity if app has required permissions
        if (RequiredPermissions.all().any { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) {
            updatePermissionViews()
            return
        }

        // Start navigation flow
        App.instance().onPermissionsGranted()
        // finishAffinity removes this activity and those below it in the task, unlike the plain
        // finish after a granted request.
        finishAffinity()
        startActivity(Intent(this, MainActivity::class.java))
    }
}
