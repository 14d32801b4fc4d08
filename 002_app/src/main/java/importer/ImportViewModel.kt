package importer

import app.model.LocalFile
import cz.lorrolin.netmonster.imports.DatabaseVM
import kotlinx.coroutines.flow.Flow
import repo.LocalFilesRepository

/**
 * State of the import screen: whether an import runs, and the files in the app's folder.
 */
class ImportViewModel(repo: LocalFilesRepository) {
    val importState: Flow<Boolean> = DatabaseVM.working
    val fileList: Flow<List<LocalFile>> = repo.getLocalDatabases()
}
