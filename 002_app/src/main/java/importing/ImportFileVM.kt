/*
 * Holds the import screen's selected file in LiveData, set directly on the main thread or resolved
 * from a document URI by the repository on an IO coroutine.
 */
package importing

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LocalFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repo.LocalFilesRepository

class ImportFileVM(
	private val repo: LocalFilesRepository,
) : ViewModel()
{
	private val _selectedFile = MutableLiveData<LocalFile?>()
	val selectedFile: LiveData<LocalFile?> get() = _selectedFile

	fun setSelectedFile(file: LocalFile?) {
		_selectedFile.value = file
	}

	fun setSelectedExternalFile(uri: Uri) {
		viewModelScope.launch(Dispatchers.IO) {
			// postValue is used because this runs off the main thread, where setValue would throw;
			// observers see the value on a later main-thread pass.
			_selectedFile.postValue(repo.queryFileInfo(uri))
		}
	}
}
