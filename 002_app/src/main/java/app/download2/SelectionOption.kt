/*
 * Models the rows of a download setup screen as a sealed hierarchy: a header, single-choice
 * pickers for operator, country and refresh frequency, and a multi-choice region picker. Each
 * picker holds string and drawable resource ids, an expanded flag, its option list and the current
 * choice. Being data classes, rows can be updated through copy. isValid checks whether each row
 * has an acceptable choice.
 */
package app.download2

import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.RefreshFrequency

sealed class SelectionOption<T : DisplayableItem> {
    /**
     * Header has no options or choice, only an enabled flag, and always passes isValid.
     */
    data class Header(
        val enabled: Boolean = false,
    ) : SelectionOption<DisplayableItem>()

    /**
     * Concrete single pickers default title, description and icon to resource ids, so callers
     * usually pass only options and selectedItem.
     */
    sealed class SingleSelection<T : DisplayableItem> : SelectionOption<T>() {
        abstract val title: Int
        abstract val description: Int
        abstract val icon: Int

        abstract val expanded: Boolean

        abstract val options: List<T>

        /**
         * Null means nothing is chosen yet, which makes isValid return false.
         */
        abstract val selectedItem: T?

        data class Operator(
            override val title: Int = R.string.database_new_operator,
            override val description: Int = R.string.database_new_operator_description,
            override val icon: Int = R.drawable.download_add_operator,
            override val expanded: Boolean = false,
            override val options: List<OperatorModel>,
            override val selectedItem: OperatorModel?,
        ) :
            SingleSelection<OperatorModel>()

        data class Country(
            override val title: Int = R.string.database_new_country,
            override val description: Int = R.string.database_new_country_description,
            override val icon: Int = R.drawable.download_add_country,
            override val expanded: Boolean = false,
            override val options: List<CountryModel>,
            override val selectedItem: CountryModel?,
        ) :
            SingleSelection<CountryModel>()

        data class Frequency(
            override val title: Int = R.string.database_new_refresh,
            override val description: Int = R.string.database_new_frequency_description,
            override val icon: Int = R.drawable.download_add_frequency,
            override val expanded: Boolean = false,
            override val options: List<RefreshFrequency>,
            override val selectedItem: RefreshFrequency?,
        ) :
            SingleSelection<RefreshFrequency>()
    }

    sealed class MultiSelection<T : DisplayableItem> : SelectionOption<T>() {
        abstract val title: Int
        abstract val description: Int
        abstract val icon: Int

        abstract val expanded: Boolean

        abstract val options: List<T>

        /**
         * An empty list means nothing is chosen; this is allowed only when options is also empty.
         */
        abstract val selectedItems: List<T>

        data class Region(
            override val title: Int = R.string.database_new_region,
            override val description: Int = R.string.database_new_region_description,
            override val icon: Int = R.drawable.download_add_region,
            override val expanded: Boolean = false,
            override val options: List<DatabaseEntry.Region>,
            override val selectedItems: List<DatabaseEntry.Region>,
        ) : MultiSelection<DatabaseEntry.Region>()
    }

    /**
     * The when has no else branch, so adding a new direct subclass makes it fail to compile until
     * that subclass is handled here.
     */
    fun isValid(): Boolean {
        return when (this) {
            is Header -> true

            is SingleSelection<*> -> {
                // Unlike MultiSelection, an empty options list does not help here: Country with
                // options [] and selectedItem null gives false.
                selectedItem != null
            }

            // Nothing to choose from counts as valid
            is MultiSelection<*> -> {
                // Region with options [] gives true; with two options and selectedItems [] gives
                // false.
                options.isEmpty() || selectedItems.isNotEmpty()
            }
        }
    }
}
