/*
 * Holds a composable lambda that shows three AppButton samples stacked in a column. The first two
 * are plain text buttons, and the third adds a leading menu icon and compact padding. None of the
 * click handlers do anything.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.z7_2
import androidx.compose.material3.v3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cz.lorrolin.netmonster.R

object AppButtonSingletons {
  @JvmField
  var lambda1: Function2<Composer, Int, Unit> =
      ComposableLambdaImpl(1652989410, false) { `$composer`: Composer, `$changed`: Int ->
        val `$dirty`: Int = `$changed`
        if (`$composer`.z(`$dirty` and 0x3 != 2, `$dirty` and 1)) {
          // The column puts 8dp between the buttons, so the spacing comes from the column rather
          // than from each button.
          Column(
              modifier = Modifier,
              verticalArrangement = Arrangement.spacedBy(8.dp),
              horizontalAlignment = Alignment.a_2.n,
          ) {
            AppButton(onClick = AppButtonSingletons::lambda2, text = "Button yada nada")
            AppButton(onClick = AppButtonSingletons::lambda3, text = "Button yada nada")
            AppButton(
                modifier = z7_2.w(Modifier, 20),
                onClick = AppButtonSingletons::lambda4,
                text = "Button yada nada",
                leadingIcon = painterResource(R.drawable.ic_menu),
                contentPadding = compactPadding(v3_2.a),
            )
          }
        } else {
          `$composer`.i0()
        }
      } as Function2<Composer, Int, Unit>

  /**
   * These empty handlers are passed as the onClick of the three buttons, so tapping them has no
   * effect.
   */
  private fun lambda2() {
  }

  private fun lambda3() {
  }

  private fun lambda4() {
  }
}
