/*
 * Shows the log filter settings as a Compose bottom sheet. The dialog class collects the view
 * model's filter state in a lifecycle-aware way and passes it to a stateless screen composable.
 * Each option, chip or flag tap goes straight back to a view model update method. The screen lists
 * three exclusive filter options, then country and technology chips when the state reports more
 * than one of each. A back button and a save button sit over the bottom of the list; only the save
 * button calls saveFilters before dismissing, while the back button just dismisses.
 */
package app.logscreen

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.AppButton
import app.button.SelectableItem
import app.button.underline
import app.cell.ui.getAppColors
import app.theme.AppTypography
import app.cell.ui.netMonsterTheme
import app.log.vm.LogFiltersUiState
import app.log.vm.LogFiltersViewModel
import app.model.Plmn
import app.theme.BaseBottomSheetDialog
import cz.lorrolin.netmonster.utils.FilterOption
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.FilterTechnology
import cz.lorrolin.netmonster.model.labelRes
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet dialog that hosts the filter screen; its view model comes lazily from the Koin
 * viewModel delegate.
 */
class LogFiltersScreen : BaseBottomSheetDialog() {

    private val viewModel by viewModel<LogFiltersViewModel>()

    @androidx.compose.runtime.Composable
    fun LogFiltersContent() {
        netMonsterTheme {
            FilterSection()
        }
    }

    /**
     * filterFlow is collected only while the lifecycle is at least STARTED, and each new value
     * recomposes the screen. The call below resolves to the top-level composable of the same name,
     * not this class's constructor, because only that function takes these named arguments.
     */
    @androidx.compose.runtime.Composable
    fun FilterSection() {
        val filterState by viewModel.filterFlow.collectAsStateWithLifecycle()
        LogFiltersScreen(
            uiState = filterState,
            onFilterChange = ::onBackPressed,
            onNoop = ::onClearAndBack,
            onToggle = viewModel::updateNetworks,
            onTechnology = viewModel::updateTechnology,
            onFilterType = viewModel::updateOption
        )
    }

    /**
     * Bound to the back arrow; unlike onClearAndBack, it dismisses without calling saveFilters.
     */
    private fun onBackPressed() {
        dismiss()
    }

    /**
     * Bound to the save button; the filters are saved first, so the save is requested while the
     * dialog and its view model are still alive.
     */
    private fun onClearAndBack() {
        viewModel.saveFilters()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        val composeView = ComposeView(requireContext())

        // Reads the full display height in pixels through Display.getMetrics and passes it to
        // setPeekHeight.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        setPeekHeight(screenHeight)

        // Ties disposal of the composition to the destruction of the view tree's lifecycle, so it
        // follows the dialog's view lifetime.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { LogFiltersContent() }
        return composeView
    }
}

/**
 * Offset from an uppercase ASCII letter's code point to its Unicode regional indicator symbol: 'A'
 * maps to U+1F1E6, and 'C' (0x43) maps to U+1F1E8.
 */
private const val FLAG_BASE = 0x1F1E6 - 'A'.code

@Composable
fun LogFiltersScreen(
    uiState: LogFiltersUiState,
    onFilterChange: () -> Unit = {},
    onNoop: () -> Unit = {},
    onToggle: (List<Plmn>, Boolean) -> Unit = { _, _ -> },
    onTechnology: (FilterTechnology, Boolean) -> Unit = { _, _ -> },
    onFilterType: (FilterOption) -> Unit = {}
) {
    // A transparent container and zero content insets let the sheet's own background show through
    // and keep system bar space out of innerPadding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0.dp)
    ) { innerPadding ->
        LogFiltersContent(
            uiState = uiState,
            onFilterChange = onFilterChange,
            onNoop = onNoop,
            onToggle = onToggle,
            onTechnology = onTechnology,
            onFilterType = onFilterType,
            innerPadding = innerPadding
        )
    }
}

@Composable
private fun LogFiltersContent(
    uiState: LogFiltersUiState,
    onFilterChange: () -> Unit,
    onNoop: () -> Unit,
    onToggle: (List<Plmn>, Boolean) -> Unit,
    onTechnology: (FilterTechnology, Boolean) -> Unit,
    onFilterType: (FilterOption) -> Unit,
    innerPadding: PaddingValues
) {
    // The Box stacks the button row on top of the list, aligned to the bottom, instead of placing
    // it after the list.
    Box {
        // Bottom padding keeps the last items clear of the button row
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentPadding = PaddingValues(bottom = 80.dp)
        ) {
            buildLogFilters(uiState, onToggle, onTechnology, onFilterType)
        }

        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The back arrow calls onFilterChange, which the dialog binds to a dismiss without
            // saving; the save button calls onNoop, which the dialog binds to save and then
            // dismiss.
            IconButton(
                onClick = onFilterChange,
                modifier = Modifier.background(
                    color = getAppColors().material.primary.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(10.dp)
                )
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            AppButton(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.edit_save),
                onClick = onNoop
            )
        }
    }
}

/**
 * Emits lazy items in a fixed order: the title, the three filter options, then the country and
 * technology sections only when the state reports more than one of each. The items carry no keys,
 * so they are identified by position.
 */
private fun LazyListScope.buildLogFilters(
    uiState: LogFiltersUiState,
    onToggle: (List<Plmn>, Boolean) -> Unit,
    onTechnology: (FilterTechnology, Boolean) -> Unit,
    onFilterType: (FilterOption) -> Unit,
) {
    item { Header(stringResource(id = R.string.dialog_filter_title)) }
    item { OffFilterItem(uiState, onFilterType) }
    item { ConflictedFilterItem(uiState, onFilterType) }
    item { KnownFilterItem(uiState, onFilterType) }

    if (uiState.hasMultipleCountries) {
        item { Header(stringResource(id = R.string.countries)) }
        // Each country becomes its own item. noNetworksSelected is passed as selected, so an empty
        // selection shows every operator chip as checked.
        uiState.countries.forEach { country ->
            item {
                Country(
                    country = country,
                    selectedNetworks = uiState.networkIds,
                    selected = uiState.noNetworksSelected,
                    onToggle = onToggle
                )
            }
        }
    }

    if (uiState.hasMultipleTechnologies) {
        item { Header(stringResource(id = R.string.technologies)) }
        item { TechnologiesItem(uiState, onTechnology) }
    }
}

/**
 * The three option items exclude each other: each is checked only when selectedFilter equals its
 * FilterOption, and a tap passes that option to onFilterType.
 */
@Composable
private fun OffFilterItem(uiState: LogFiltersUiState, onFilterType: (FilterOption) -> Unit) {
    SelectableItem(
        title = stringResource(id = R.string.dialog_filter_off),
        hint = stringResource(id = R.string.dialog_filter_off_description),
        checked = uiState.selectedFilter == FilterOption.ALL,
        onClick = { onFilterType(FilterOption.ALL) }
    )
}

@Composable
private fun ConflictedFilterItem(uiState: LogFiltersUiState, onFilterType: (FilterOption) -> Unit) {
    SelectableItem(
        title = stringResource(id = R.string.dialog_filter_conflicted),
        hint = stringResource(id = R.string.dialog_filter_conflicted_description),
        checked = uiState.selectedFilter == FilterOption.CONFLICTED,
        onClick = { onFilterType(FilterOption.CONFLICTED) }
    )
}

@Composable
private fun KnownFilterItem(uiState: LogFiltersUiState, onFilterType: (FilterOption) -> Unit) {
    SelectableItem(
        title = stringResource(id = R.string.dialog_filter_known),
        hint = stringResource(id = R.string.dialog_filter_known_description),
        checked = uiState.selectedFilter == FilterOption.KNOWN,
        onClick = { onFilterType(FilterOption.KNOWN) }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Country(
    country: LogFiltersUiState.Country,
    selectedNetworks: List<Int>,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onToggle: (List<Plmn>, Boolean) -> Unit
) {
    // Horizontal padding of 16dp, a 40dp flag and 16dp of spacing place the chips 72dp from the
    // start, the same inset used by Header and Technologies.
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            // White flag when the country code is unknown
            text = country.iso?.toFlagEmoji() ?: "\ud83c\udff3\ufe0f",
            modifier = Modifier
                .size(40.dp)
                .padding(top = 14.dp)
                .clickable {
                    // Selects all networks of the country unless all of them are already selected
                    val networks = country.networks.flatMap { it.networks }
                    val ids = networks.map { it.id }
                    // Selects the whole country when some of its networks are missing from the
                    // selection. The exception is an empty selection flagged as none selected,
                    // where every chip already shows as checked; that case deselects, as does a
                    // fully selected country. Example: ids [1,2] with selection [1] selects both,
                    // while selection [1,2] deselects both. A country with no networks always
                    // deselects, because containsAll of an empty list is true.
                    if (!selectedNetworks.containsAll(ids) && (!selected || selectedNetworks.isNotEmpty())) {
                        onToggle(networks, true)
                    } else {
                        onToggle(networks, false)
                    }
                },
            textAlign = TextAlign.Center,
            style = AppTypography.Display.medium
        )
        FlowRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            country.networks.forEach { operator ->
                val isSelected = selected || operator.networks.all { selectedNetworks.contains(it.id) }
                Chip(operator.name, isSelected) { onToggle(operator.networks, !isSelected) }
            }
        }
    }
}

@Composable
private fun TechnologiesItem(
    uiState: LogFiltersUiState,
    onTechnology: (FilterTechnology, Boolean) -> Unit
) {
    Technologies(
        technologies = uiState.technologies,
        selectedTechnologies = uiState.selectedTechnologies,
        onToggle = onTechnology
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Technologies(
    technologies: List<FilterTechnology>,
    selectedTechnologies: Collection<FilterTechnology>,
    modifier: Modifier = Modifier,
    onToggle: (FilterTechnology, Boolean) -> Unit
) {
    // The 72dp start padding lines these chips up with the country chips and the headers.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 72.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each chip shows whether its technology is in selectedTechnologies, and a tap requests
        // the inverse for that one technology.
        technologies.forEach { technology ->
            val isSel = selectedTechnologies.contains(technology)
            Chip(stringResource(id = technology.labelRes), isSel) { onToggle(technology, !isSel) }
        }
    }
}

@Composable
private fun Chip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Text(
                text = text,
                fontWeight = FontWeight.Medium,
                style = AppTypography.Label.large
            )
        },
        leadingIcon = if (selected) {
            { Icon(Icons.Default.Check, null, modifier = Modifier.size(16.dp)) }
        } else {
            // With null, the chip has no leading icon, so the check mark appears only on selected
            // chips.
            null
        },
        shape = RoundedCornerShape(10.dp),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = Color.Transparent,
            labelColor = getAppColors().material.primary,
            iconColor = getAppColors().material.primary,
            selectedContainerColor = getAppColors().onSurface.copy(alpha = 0.2f),
            selectedLabelColor = getAppColors().onSurface,
            selectedLeadingIconColor = getAppColors().onSurface
        )
    )
}

@Composable
private fun Header(
    text: String,
) {
    Row(
        modifier = Modifier.padding(start = 72.dp, top = 32.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.underline(),
            color = getAppColors().material.primary,
            style = AppTypography.titleSmall
        )
    }
}

/**
 * Converts a two-letter country code into its regional indicator flag emoji.
 * Any other input is returned unchanged.
 */
fun String.toFlagEmoji(): String {
    // Only two-character input is converted, and both characters must be letters after
    // uppercasing. Locale.ROOT keeps that uppercasing independent of the device locale. Example:
    // "cz" becomes "CZ", and FLAG_BASE shifts each letter into a regional indicator; emoji fonts
    // render the pair as a flag.
    if (length == 2) {
        val upper = uppercase(Locale.ROOT)
        val first = upper.codePointAt(0) + FLAG_BASE
        val second = upper.codePointAt(1) + FLAG_BASE
        if (upper[0].isLetter() && upper[1].isLetter()) {
            // Character.toChars is needed because regional indicators lie above U+FFFF, so each
            // one takes a surrogate pair.
            return String(Character.toChars(first)) + String(Character.toChars(second))
        }
    }
    return this
}

/**
 * Renders the screen with a default state and no-op callbacks for the IDE preview.
 */
@Preview
@Composable
private fun PreviewLogFiltersScreen() {
    netMonsterTheme {
        LogFiltersScreen(
            uiState = LogFiltersUiState(),
            onFilterChange = {},
            onNoop = {},
            onToggle = { _, _ -> },
            onTechnology = { _, _ -> },
            onFilterType = {}
        )
    }
}
