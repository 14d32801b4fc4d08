/*
 * Compose screen that asks for the permissions returned by requiredPermissions and shows which of
 * location, phone and notification access are still missing. LocationPermissionScreen reads the
 * current activity, checks each permission during composition and passes inverted flags (true
 * means still missing) through PermissionsContent and PermissionsColumn to one PermissionInfoItem
 * per permission. The bottom button launches one multi-permission request. Its result calls
 * onGrantPermissionClick when every requested permission was granted, or onRequestPermission when
 * phone state or fine location was denied and no rationale would be shown.
 */
package app.logscreen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.button.AppButton
import app.button.greenButtonColors
import app.components.StatusBarScrim
import app.components.TextBadge
import app.components.glow
import app.permissions.requiredPermissions
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.ThemeMode
import app.cell.ui.getAppColors as appColors
import cz.lorrolin.netmonster.R

/**
 * Must be composed inside an activity, because the permission checks and the result callback
 * dereference LocalActivity.current with !!.
 */
@Composable
fun LocationPermissionScreen(
    onGrantPermissionClick: () -> Unit = {},
    onRequestPermission: () -> Unit = {}
) {
    val activity = LocalActivity.current
    // The result map goes from permission name to granted. The early return matters because reduce
    // throws on an empty collection. For example, {READ_PHONE_STATE=true,
    // ACCESS_FINE_LOCATION=false} reduces to false and goes to the denial branch.
    val requestMultiplePermissions = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->
        // An empty map means the request was cancelled before the user answered: nothing to do.
        if (permissionsMap.isEmpty()) return@rememberLauncherForActivityResult
        // Check if all permissions are granted
        val allPermissionsGranted = permissionsMap.values.reduce { acc, isGranted ->
            acc && isGranted
        }

        if (allPermissionsGranted) {
            onGrantPermissionClick()
        } else {
            // Check if permissions are permanently denied
            if ((permissionsMap[Manifest.permission.READ_PHONE_STATE] != true &&
                    !activity!!.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) ||
                (permissionsMap[Manifest.permission.ACCESS_FINE_LOCATION] != true &&
                    !activity!!.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))) {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, so this branch covers a permanent denial of phone state or
                // fine location. A denial of any other permission, such as notifications, triggers
                // neither callback.
                onRequestPermission()
            }
        }
    }
    // requiredPermissions() is evaluated on every click, so each launch requests the current list.
    val requestPermissions = {
        requestMultiplePermissions.launch(requiredPermissions())
    }
    // Each flag is true while the permission is still missing
    val notificationsPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Before API 33 notifications need no runtime permission, so the flag is false there and
        // the item shows as granted.
        activity!!.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    } else false
    // Location counts as missing unless both coarse and fine are granted, so an approximate-only
    // grant still shows no badge.
    val locationPermissionGranted = activity!!.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
    // No !! here: activity is smart-cast to non-null after the dereference above.
    val phonePermissionGranted = activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
    // PermissionsContent takes notifications first while PermissionsColumn takes location first;
    // the flags are passed positionally, so their order must match each signature.
    PermissionsContent(
        notificationsPermissionGranted,
        locationPermissionGranted,
        phonePermissionGranted,
        onGrantPermissionClick = requestPermissions
    )
}

/**
 * All flags default to true, meaning every item renders as still missing; the preview relies on
 * these defaults.
 */
@Composable
fun PermissionsContent(
    notificationsPermissionGranted: Boolean = true,
    locationPermissionGranted: Boolean = true,
    phonePermissionGranted: Boolean = true,
    onGrantPermissionClick: () -> Unit
) {
    // The button sits in bottomBar so it stays fixed while the column scrolls, and innerPadding
    // keeps the content from running under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            GrantPermissionButton(onGrantPermissionClick)
        },
        containerColor = appColors().scheme.background
    ) { innerPadding ->
        PermissionsColumn(
            locationPermissionGranted,
            phonePermissionGranted,
            notificationsPermissionGranted,
            innerPadding
        )
    }
}

@Composable
private fun PermissionsColumn(
    locationPermissionGranted: Boolean,
    phonePermissionGranted: Boolean,
    notificationsPermissionGranted: Boolean,
    innerPadding: PaddingValues
) {
    StatusBarScrim()
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(innerPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.padding(start = 32.dp, top = 32.dp, bottom = 16.dp)) {
            // The title is uppercased and then split on newlines so each line is its own Text with
            // its own glow. A title without a newline yields a single Text.
            stringResource(R.string.permission_title).uppercase()
                .split("\n").forEach { s ->
                    Text(
                        text = s,
                        modifier = Modifier.glow(radius = 10.dp, offset = 5.dp),
                        color = appColors().textPrimary,
                        textAlign = TextAlign.Center,
                        style = AppTypography.headline
                    )
                }
        }
        Text(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .padding(bottom = 32.dp),
            text = stringResource(R.string.permission_subtitle),
            color = appColors().textSecondary,
            style = AppTypography.Body.regular
        )
        // The items appear in the order location, phone, notifications, spaced 16dp apart.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PermissionInfoItem(
                R.drawable.permission_location,
                R.string.permission_location,
                R.string.permission_location_description,
                locationPermissionGranted
            )
            PermissionInfoItem(
                R.drawable.permission_phone,
                R.string.permission_phone,
                R.string.permission_phone_description,
                phonePermissionGranted
            )
            PermissionInfoItem(
                R.drawable.permission_notifications,
                R.string.permission_notifications,
                R.string.permission_notifications_description,
                notificationsPermissionGranted
            )
        }
    }
}

@Composable
private fun GrantPermissionButton(onGrantPermissionClick: () -> Unit) {
    val text = stringResource(R.string.grant_permission).uppercase()
    // navigationBarsPadding comes before padding, so the 16dp margin is added on top of the system
    // navigation-bar inset. The height of 54dp then applies to the button inside that margin.
    AppButton(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(16.dp)
            .height(54.dp),
        text = text,
        colors = ButtonDefaults.greenButtonColors(),
        icon = ImageVector.vectorResource(R.drawable.ic_permission_grant),
        onClick = onGrantPermissionClick
    )
}

/**
 * The preview renders PermissionsContent directly, so it needs no activity or permission launcher;
 * with the default flags, no badges appear.
 */
@Preview
@Composable
fun LocationPermissionScreenPreview() {
    AppTheme(ThemeMode.DARK) {
        PermissionsContent(onGrantPermissionClick = {})
    }
}

/**
 * checkPermission is true while the permission is missing, the inverse of what the name suggests
 * at the call sites. The "granted" badge appears only when it is false.
 */
@Composable
fun PermissionInfoItem(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    checkPermission: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // Icon tile: accent at 10% alpha fills the rounded background, and accent at 20% alpha
        // draws its 1dp border. The 16dp top padding lines the icon up with the title row.
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(appColors().accent.copy(alpha = 0.1f), RoundedCornerShape(10.dp))
                .border(1.dp, appColors().accent.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                colorFilter = ColorFilter.tint(appColors().textPrimary)
            )
        }
        // weight(1f) gives the text column the width left after the icon, so long descriptions
        // wrap instead of pushing the row wider.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(titleRes),
                    color = appColors().textPrimary,
                    style = AppTypography.title
                )
                // The badge text comes from R.string.granted, uppercased like the title and button
                // labels.
                if (!checkPermission) {
                    TextBadge(
                        stringResource(R.string.granted).uppercase(),
                        appColors().accent,
                        appColors().accent.copy(alpha = 0.2f)
                    )
                }
            }
            // The description sits 4dp below the title row in the smaller body style.
            Text(
                text = stringResource(subtitleRes),
                modifier = Modifier.padding(top = 4.dp),
                color = appColors().textSecondary,
                style = AppTypography.Body.small
            )
        }
    }
}
