/*
 * Renders one icon from a drawable resource, padded by 4 dp and tinted with the icon colour from
 * the current app colour scheme.
 */
package app.compose

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cell.ui.getAppColors
import cz.lorrolin.netmonster.R

object LocationWithBandComposables {

    @Composable
    internal fun LocationWithBand(locationText: String) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_manta),
            contentDescription = null,
            modifier = Modifier.f().padding(4.dp),
            tint = getAppColors().iconTint
        )
    }

}
