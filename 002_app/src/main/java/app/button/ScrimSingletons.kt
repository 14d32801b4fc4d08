/*
 * Holds a composable lambda that draws Scrim inside a Box filled with the app's background color,
 * so the scrim is seen over the theme background rather than over nothing.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cell.ui.getAppColors

object ScrimSingletons {
  @JvmField
  var lambda1: Function2<Composer, Int, Unit> =
      ComposableLambdaImpl(-1385163956, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.z(`$changed` and 0x3 != 2, `$changed` and 1)) {
          // The background color comes from getAppColors, so it follows whichever palette that
          // call returns.
          Box(modifier = Modifier.background(color = getAppColors().background), contentAlignment = Alignment.a_2.b) {
            Scrim()
          }
        } else {
          `$composer`.i0()
        }
      } as Function2<Composer, Int, Unit>
}
