/*
 * Pages saved cells out of the log repository for a paging library, keyed by row offset. Each load
 * queries a window of rows on the IO dispatcher and attaches operator data to every cell. Any
 * exception becomes an error result.
 */
package app.taldavan

import app.model.Plmn
import app.ui.settings.FilterOption
import cell.SavedCell
import cz.lorrolin.netmonster.model.FilterTechnology
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.paging.PagingState
import androidx.paging.PagingSource
import repo.LogRepository
import repo.OperatorsRepository

class TaldaVanSource(
    val filter: FilterOption,
    val technologies: List<FilterTechnology>,
    val networks: List<Plmn>,
    private val log: LogRepository,
    private val operators: OperatorsRepository,
) : PagingSource<Int, SavedCell>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SavedCell> {
        val position = params.key ?: 0
        val loadSize = params.loadSize

        return withContext(Dispatchers.IO) {
            try {
                val items = log.queryCells(filter, technologies, networks, loadSize, position)
                    .map { fetchLogOperator(it, operators) }


                // Example: position 40 and loadSize 20 give prevKey 20, and position 10 is coerced
                // to 0. The first page, at offset 0, has no previous key.
                val prevKey = if (position == 0) null else (position - loadSize).coerceAtLeast(0)
                // An empty result stops forward paging. Otherwise the next offset advances by the
                // number of rows actually returned.
                LoadResult.Page(
                    data = items,
                    prevKey = prevKey,
                    nextKey = if (items.isEmpty()) null else position + items.size
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SavedCell>): Int? {
        // The anchor's item index is used directly as the offset key for a refresh.
        return state.anchorPosition
    }
}
