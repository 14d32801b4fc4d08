/*
 * Supplies FilterOperatorsViewModel with the log and operator repositories plus the mapOperators
 * value, adding no behaviour of its own.
 */
package app.map

import app.filter.FilterOperatorsViewModel
import app.ui.settings.mapOperators
import repo.LogRepository
import repo.OperatorsRepository

class OperatorsViewModel(
    repo: LogRepository,
    operatorsRepository: OperatorsRepository
) : FilterOperatorsViewModel(repo, operatorsRepository, mapOperators)
