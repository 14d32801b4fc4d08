/*
 * Adds operator data, looked up by PLMN, to an imported or saved cell. A cell without a PLMN is
 * returned unchanged and no lookup is made.
 */
package app.taldavan

import cell.ImportCell
import cell.SavedCell
import repo.OperatorsRepository

suspend fun fetchNetworkOperator(
    network: ImportCell, repository: OperatorsRepository
): ImportCell {
    val plmn = network.toPlmn() ?: return network
    val data = repository.getOperator(plmn)
    return network.withState(data)
}

suspend fun fetchLogOperator(
    network: SavedCell, repository: OperatorsRepository
): SavedCell {
    val plmn = network.toPlmn() ?: return network
    val data = repository.getOperator(plmn)
    return network.withState(data)
}
