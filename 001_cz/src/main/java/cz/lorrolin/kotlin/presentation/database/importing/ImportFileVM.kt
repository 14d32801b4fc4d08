/*
 * Turns a file picked as a Uri into a LocalFile and exposes it to observers. The repository lookup
 * runs on the IO dispatcher in viewModelScope, and the result is published through the read-only
 * selectedFileLiveData.
 */
package cz.lorrolin.kotlin.presentation.database.importing

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.model.LocalFile
import cz.lorrolin.kotlin.repo.LocalFilesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportFileVM(
    private val repo: LocalFilesRepository
) : ViewModel() {

    private val selectedFile = MutableLiveData<LocalFile?>()

    val selectedFileLiveData: LiveData<LocalFile?>
        get() = selectedFile

    /**
     * Gathers information about the selected file.
     */
    fun setSelectedExternalFile(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setValue would throw; the
            // value reaches observers later on the main thread.
            selectedFile.postValue(repo.queryFileInfo(uri))
        }
    }

}
