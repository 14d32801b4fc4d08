package cz.lorrolin.netmonster.imports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.lorrolin.netmonster.imports.utils.ImportRequest;
import cz.lorrolin.netmonster.utils.TransformationsX;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper view model for app database.
 */
public class ImportViewModel {

    private static ImportViewModel sInstance;

    private MutableLiveData<Boolean> mDatabaseDownloading = new MutableLiveData<>();
    private MutableLiveData<Boolean> mImportInProgress = new MutableLiveData<>();
    /**
     * True while a download or an import is running. A source that has never posted a value counts
     * as false.
     */
    private LiveData<Boolean> mWorking = TransformationsX.map(mDatabaseDownloading, mImportInProgress, (downloading, importing) -> (downloading != null && downloading) || (importing != null && importing));

    private MutableLiveData<List<ImportRequest>> mDatabasesImported = new MutableLiveData<>();

    /**
     * Get singleton
     */
    public static ImportViewModel get() {
        if (sInstance == null) {
            sInstance = new ImportViewModel();
        }

        return sInstance;
    }

    private ImportViewModel() {
        mDatabasesImported.postValue(new ArrayList<>());
    }

    /**
     * Set working info upon starting download
     *
     * @param inProgress true if working, false otherwise
     */
    public void setDatabaseDownloading(boolean inProgress) {
        // postValue can be called from a background thread. If several posts happen before the
        // main thread runs, only the last value is delivered.
        mDatabaseDownloading.postValue(inProgress);
    }

    /**
     * Set working info upon starting import
     *
     * @param inProgress true if working, false otherwise
     */
    public void setImportInProgress(boolean inProgress) {
        mImportInProgress.postValue(inProgress);
    }

    /**
     * Emits true when database is being downloaded or import is happening
     */
    public LiveData<Boolean> getWorking() {
        return mWorking;
    }

    /**
     * The request is appended to the same list instance, which is then posted again so observers
     * are notified.
     */
    public void onDatabaseImported(ImportRequest request) {
        List<ImportRequest> list = mDatabasesImported.getValue();
        list.add(request);
        mDatabasesImported.postValue(list);
    }

    /**
     * List of all finished imports among all operations
     */
    public MutableLiveData<List<ImportRequest>> getImportResults() {
        return mDatabasesImported;
    }

}
