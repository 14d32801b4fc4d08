/*
 * Maps each FilterOption to its label's string resource id; the when has no else branch, so adding
 * an option breaks compilation until it gets a label.
 */
package app.ui.settings

import androidx.annotation.StringRes
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.utils.FilterOption

@StringRes
fun FilterOption.filterLabelRes(): Int = when (this) {
    FilterOption.ALL -> R.string.dialog_filter_off_log
    FilterOption.CONFLICTED -> R.string.dialog_filter_conflicted
    FilterOption.KNOWN -> R.string.dialog_filter_known
}
