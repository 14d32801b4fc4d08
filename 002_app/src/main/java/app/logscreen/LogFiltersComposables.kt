/*
 * Builds private pieces of the log filter screen: section headers for the location, carrier and
 * technology filters, a close icon, a small check icon, and a preview. The headers are
 * LazyItemScope extensions, so they can only be called inside a lazy list item. The preview fills
 * a LogFiltersUiState with sample countries, operators and selections and passes it to
 * logFiltersScreen. Data flows one way, from the preview's fixed values into the screen function.
 */
package app.logscreen

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.ui.getAppColors
import app.log.vm.LogFiltersUiState
import app.model.Network2
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.FilterTechnology

@Composable
private fun LazyItemScope.LocationFilterItem() {
    // Titles come from string resources, so each header follows the device locale.
    header(title = stringResource(R.string.filter_location))
}

@Composable
private fun LazyItemScope.CarrierFilterItem() {
    header(title = stringResource(R.string.dialog_filter_carriers))
}

@Composable
private fun LazyItemScope.TechnologyFilterItem() {
    header(title = stringResource(R.string.search_technology))
}

@Composable
private fun CloseIconContent() {
    // The content description comes from a string resource, so accessibility services can announce
    // the icon.
    Icon(
            painterResource(R.drawable.drive_close),
            stringResource(R.string.share_close),
            tint = getAppColors().iconTint
    )
}

@Composable
private fun CheckIconContent() {
    // A null content description marks the check mark as decorative. Its size is fixed at 18 dp.
    Icon(
            painterResource(R.drawable.ic_check_fat),
            null,
            Modifier.size(18.dp)
    )
}

// Sample filter state with Czech and Slovak operators
@Composable
private fun FilterPreviewContent() {
    // Every technology is offered but only LTE is selected, so the preview shows both checked and
    // unchecked rows.
    val technologies = FilterTechnology.entries
    val selectedTechnologies = setOf(FilterTechnology.LTE)
    // Each operator holds one Network2. Operators in the same country share the first argument
    // (230 or 232) and differ in the second, so the preview has three rows under cz and five under
    // sk.
    val countries = listOf(
            LogFiltersUiState.Country(
                    iso = "cz",
                    networks = listOf(
                            LogFiltersUiState.Operator(
                                    name = "O2",
                                    networks = listOf(Network2(230, 2))
                            ),
                            LogFiltersUiState.Operator(
                                    name = "T-Mobile",
                                    networks = listOf(Network2(230, 1))
                            ),
                            LogFiltersUiState.Operator(
                                    name = "Vodafone",
                                    networks = listOf(Network2(230, 3))
                            )
                    )
            ),
            LogFiltersUiState.Country(
                    iso = "sk",
                    networks = listOf(
                            LogFiltersUiState.Operator(
                                    name = "Orange",
                                    networks = listOf(Network2(232, 1))
                            ),
                            LogFiltersUiState.Operator(
                                    name = "Blue",
                                    networks = listOf(Network2(232, 4))
                            ),
                            LogFiltersUiState.Operator(
                                    name = "Green",
                                    networks = listOf(Network2(232, 5))
                            ),
                            LogFiltersUiState.Operator(
                                    name = "Yellow",
                                    networks = listOf(Network2(232, 6))
                            ),
                            LogFiltersUiState.Operator(
                                    name = "Pink",
                                    networks = listOf(Network2(232, 7))
                            )
                    )
            )
    )
    // These two use the same arguments as the T-Mobile and Green entries, so one operator in each
    // country appears selected.
    val selectedNetworks = arrayOf(
            Network2(230, 1),
            Network2(232, 5)
    ).toSet()
    // The state is built once and never changed, so the preview is static.
    logFiltersScreen(
            uiState = LogFiltersUiState(
                    technologies = technologies,
                    countries = countries,
                    selectedTechnologies = selectedTechnologies,
                    selectedNetworks = selectedNetworks
            )
    )
}
