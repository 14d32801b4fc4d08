/*
 * Holds a composable lambda that shows one SelectableItem in the selected state, with a fixed
 * title and time text.
 */
package app.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object SelectableItemSingletons {
  @JvmField
  var lambda1: Function2<Composer, Int, Unit> =
      ComposableLambdaImpl(204716264, false) { `$composer`: Composer, `$changed`: Int ->
        if (`$composer`.z(`$changed` and 0x3 != 2, `$changed` and 1)) {
          // onSelect is empty, so tapping the item leaves it selected.
          SelectableItem(title = "Title", description = "24 Jun, 13:23", selected = true, onSelect = {
          })
        } else {
          `$composer`.i0()
        }
      } as Function2<Composer, Int, Unit>
}
