/*
 * Holds a composable lambda that shows the permission content with a click handler that does
 * nothing.
 */
package app.logscreen

import androidx.compose.runtime.Composable

internal object LocationPermissionComposables {
    val locationPermissionLambda: @Composable () -> Unit = { -> PermissionsContent(onGrantPermissionClick = {}) }
}
