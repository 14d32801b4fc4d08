/*
 * Fills each main and neighbour cell's local state with its operator, which it fetches in a single
 * repository call covering every distinct plmn.
 */
package app.belterix

import app.model.CellGroup
import cell.LiveCell
import repo.OperatorsRepository

class FillOperators(
    private val operators: OperatorsRepository
) {

    suspend operator fun invoke(data: CellGroup<LiveCell>): CellGroup<LiveCell> {
        val plmns = data
            .allCells
            .mapNotNull { it.source.plmn }
        // Duplicates are removed, so a plmn shared by many cells is requested only once.
        val plmn2 = plmns.distinct()
        val operators = this.operators.getByIds(plmn2)

        val main = data.main
            .map { cell ->
                val plmn = cell.source.plmn
                    ?: return@map cell

                // If no operator matches, null is passed to withState, and a cell with a null
                // local keeps it null.
                val operator = operators.firstOrNull { it.id == plmn.id }
                cell.copy(
                    local = cell.local?.withState(operator)
                )
            }

        val neighbour = data.neighbour
            .map { cell ->
                val plmn = cell.source.plmn
                    ?: return@map cell

                val operator = operators.firstOrNull { it.id == plmn.id }
                cell.copy(
                    local = cell.local?.withState(operator)
                )
            }

        return data.copy(
            main = main,
            neighbour = neighbour
        )
    }
}
