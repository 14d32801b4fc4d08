package cz.lorrolin.kotlin.presentation.log

import cz.lorrolin.kotlin.presentation.base.filter.FilterOperatorsViewModel
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.utils.getLogOperators

/**
 * [FilterOperatorsViewModel] populated with [getLogOperators]
 */
class LogFilter(
  repo: LogRepository,
  operatorsRepository: OperatorsRepository
) : FilterOperatorsViewModel(
  repo,
  operatorsRepository,
  getLogOperators()
)
