/*
 * Subclasses FilterOperatorsViewModel without adding members, and passes both repositories through
 * unchanged.
 */
package cz.lorrolin.kotlin.presentation.map

import cz.lorrolin.kotlin.presentation.base.filter.FilterOperatorsViewModel
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.utils.getMapOperators

/**
 * The third base constructor argument is computed by calling getMapOperators() each time an
 * instance is created.
 */
class MapFilter(
    repo: LogRepository,
    operatorsRepository: OperatorsRepository
) : FilterOperatorsViewModel(repo, operatorsRepository, getMapOperators())
