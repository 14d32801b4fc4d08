/*
 * Describes the state of each filter selector: a flag, single-choice pickers for country, operator
 * and frequency, and a multi-choice region picker. Every variant answers hasSelection, so callers
 * can check all selectors the same way to decide whether a valid choice is held. The single and
 * multi variants carry string and drawable resource ids for title, description and icon, an
 * expanded flag, and their list of options.
 */
package app.operator

import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.netmonster.R

sealed class SelectorState<T : DownloadEditOption> {
    abstract fun hasSelection(): Boolean

    /**
     * Typed with Nothing because it carries no options, and it always counts as selected.
     */
    class FlagSelector(val description: Boolean = false) : SelectorState<Nothing>() {
        override fun hasSelection(): Boolean = true
    }

    sealed class SingleSelector<T : DownloadEditOption> : SelectorState<T>() {
        abstract val title: Int
        abstract val description: Int
        abstract val icon: Int
        abstract val expanded: Boolean
        abstract val options: List<T>
        /**
         * Null means nothing is chosen yet, so hasSelection is false here even when options is
         * empty, unlike MultiSelector.
         */
        abstract val selectedItem: T?

        override fun hasSelection(): Boolean = selectedItem != null

        data class Country(
            override val title: Int = R.string.dl_edit_filter_country_selector_name,
            override val description: Int = R.string.dl_edit_filter_country_selector_description,
            override val icon: Int = R.drawable.ic_flag_filled,
            override val expanded: Boolean = false,
            override val options: List<CountryModel>,
            override val selectedItem: CountryModel?
        ) : SingleSelector<CountryModel>()

        data class Operator(
            override val title: Int = R.string.dl_edit_filter_operator_selector_name,
            override val description: Int = R.string.dl_edit_filter_operator_selector_description,
            override val icon: Int = R.drawable.ic_cell_tower_simple_filled,
            override val expanded: Boolean = false,
            override val options: List<OperatorModel>,
            override val selectedItem: OperatorModel?
        ) : SingleSelector<OperatorModel>()

        /**
         * Qualified as app.operator.Frequency because this nested class of the same name would
         * otherwise shadow it.
         */
        data class Frequency(
            override val title: Int = R.string.dl_edit_filter_frequency_selector_name,
            override val description: Int = R.string.dl_edit_filter_frequency_selector_description,
            override val icon: Int = R.drawable.ic_settings_input_antenna_filled,
            override val expanded: Boolean = false,
            override val options: List<app.operator.Frequency>,
            override val selectedItem: app.operator.Frequency?
        ) : SingleSelector<app.operator.Frequency>()
    }

    sealed class MultiSelector<T : DownloadEditOption> : SelectorState<T>() {
        abstract val title: Int
        abstract val description: Int
        abstract val icon: Int
        abstract val expanded: Boolean
        abstract val options: List<T>
        /**
         * For example, options [A, B] with no selected items reports false, while no options and
         * no selected items reports true.
         */
        abstract val selectedItems: List<T>

        // Without any options there is nothing that must be picked
        override fun hasSelection(): Boolean = options.isEmpty() || selectedItems.isNotEmpty()

        /**
         * Offers the regions from DatabaseEntry, any number of which may be chosen at once.
         */
        data class Region(
            override val title: Int = R.string.dl_edit_filter_region_selector_name,
            override val description: Int = R.string.dl_edit_filter_region_selector_description,
            override val icon: Int = R.drawable.ic_map_filled,
            override val expanded: Boolean = false,
            override val options: List<DatabaseEntry.Region>,
            override val selectedItems: List<DatabaseEntry.Region>
        ) : MultiSelector<DatabaseEntry.Region>()
    }
}
