package app.binding

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import cz.lorrolin.kotlin.repo.ShareRepository
import cz.lorrolin.netmonster.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ShareViewModel(
    private val repository: ShareRepository,
    context: Context
) : ViewModel() {

    /**
     * Empty until cellIds is set, so hintText emits nothing before.
     */
    private val selectedCellIds = MutableLiveData<List<Long>>()

    // Name of the cell when exactly one is selected (if known), otherwise the number of selected cells
    val hintText = selectedCellIds.asFlow()
        .map {
            if (it.size == 1) {
                // A single cell without a known name falls back to the count text.
                repository.findCellName(it[0]) ?: context.resources.getQuantityString(
                    R.plurals.share_x_cells,
                    it.size,
                    it.size
                )
            } else {
                context.resources.getQuantityString(
                    R.plurals.share_x_cells,
                    it.size,
                    it.size
                )
            }
        }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    var cellIds: List<Long>
        get() = selectedCellIds.value.orEmpty()
        set(idsOfSavedCells) {
            // Lists compare by content, so resending the same ids is skipped and the name lookup
            // does not rerun.
            if (idsOfSavedCells != selectedCellIds.value) {
                selectedCellIds.value = idsOfSavedCells
            }
        }

    /**
     * Null while no ids are set, or when sendCells returns null.
     */
    fun share(author: String, description: String?, desiredUrl: String?) = selectedCellIds.value?.let {
        repository.sendCells(author, description, desiredUrl, it)?.asLiveData()
    }


}
