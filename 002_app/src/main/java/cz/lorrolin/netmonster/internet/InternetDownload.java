/*
 * Checks the server for newer cell-data files per operator, downloads them to external storage and
 * imports them while keeping a notification up to date. The methods chain by their types.
 * removeUpdatedEntries picks the stored entries whose interval has passed, and
 * downloadFileInformations asks the server about their codes. removeNonUpdatedFiles pairs the
 * answers with the entries by index, downloadFile fetches each file, and notifyDownloadProgress
 * turns its callbacks into notifications and, on success, an import. notificationBuilder is shared
 * state that notifyDownloadStarted creates and every later notification call reuses, so that call
 * has to come first.
 */
package cz.lorrolin.netmonster.internet;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.lorrolin.netmonster.DatabaseActions;
import cz.lorrolin.netmonster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

@EBean
public class InternetDownload {
    @Bean
    DatabaseActions action;

    @RootContext
    Context context;
    @SystemService
    NotificationManager notificationManager;
    /**
     * Shared by all notification methods; null until notifyDownloadStarted has run.
     */
    NotificationCompat.Builder notificationBuilder;
    /**
     * Time of the last forwarded progress callback, reset to 0 when a download starts.
     */
    long time;

    @Bean
    InternetSourceData sourceData;

    /**
     * Static, so one client serves every instance and request.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();


    //size and date etc. informations about single file
    public static class FileInformation {
        public String path;               //path of file
        public String size;               //size of file ("999 KB")
        public String date;               //date of file, in text mode ("Fri Sep 29 13:06:00 2006")
        public long dateHash;             //date in format long ("120940430948")
    }

    //data to update
    public static class UpdateThisData {
        public int code;                  //operator code (23001)
        public String path;               //path of file
        public String size;               //size of file
        public String operator;           //operator name
        public String date;               //date of file saved at server
        public long dateHash;             //datehash
        /**
         * Id of the stored InternetInternal entry this update came from; the import receives it as
         * the parent.
         */
        public long parentId;
        /**
         * Copied from the stored entry's refreshingFrequency.
         */
        public int refreshFrequency;
    }

    //callback for informations receiver
    public interface OnFileInformationsDownloadedListener {
        /**
         * Called by downloadFileInformation with the first server entry only.
         */
        void onFileInformationsDownloaded(FileInformation fileInformation);

        /**
         * Called by downloadFileInformations with every server entry, in array order.
         */
        void onFileInformationsDownloaded(List<FileInformation> filesList);
    }


    //calback for file downloading
    public interface OnFileDownloadedListener {
        /**
         * Receives (written, total) while downloading, then (1, 1) on success or (-1, -1) on
         * failure.
         */
        void onFileDownloading(int replasyBytes, int fileBytes);
    }

    public void downloadFileInformations(final OnFileInformationsDownloadedListener listener, List<InternetInternal> fileSaveList) {
        // Counts appended codes only so that a comma is placed before each code after the first.
        int countFiles = 0;
        String concatFiles = "http://updates.example/netmonster.php?opCodes=";
        for (InternetInternal file : fileSaveList) {
            if (countFiles > 0)
                concatFiles += ",";

            // These three codes are sent with an nm prefix and all others as bare numbers; for
            // example, codes 23001 and 12345 give the query value nm23001,12345.
            if (file.code == 23001 || file.code == 23002 || file.code == 23003)
                concatFiles += "nm" + file.code;
            else
                concatFiles += file.code;

            countFiles++;
        }
        // The request is asynchronous, and the listener is called only from onSuccess with an
        // array, so a failed request produces no callback.
        httpClient.get(concatFiles, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(JSONArray response) {
                super.onSuccess(response);

                List<FileInformation> files = new ArrayList<>();
                // Keeps the array order, which removeNonUpdatedFiles depends on because it matches
                // entries by index.
                for (int i = 0; i < response.length(); i++) {
                    JSONObject actualFile = response.optJSONObject(i);

                    FileInformation file = new FileInformation();
                    file.path = actualFile.optString("path");
                    // Missing keys become 0 or an empty string through the opt getters.
                    file.dateHash = actualFile.optLong("dateHash");
                    file.date = actualFile.optString("date");
                    file.size = actualFile.optString("filesize");
                    files.add(file);
                }

                listener.onFileInformationsDownloaded(files);
            }
        });

    }


    public void downloadFileInformation(final OnFileInformationsDownloadedListener listener, InternetInternal data) {
        String concatFiles = "http://updates.example/netmonster.php?opCodes=";

        if (data.code == 23001 || data.code == 23002 || data.code == 23003)
            concatFiles += "nm" + data.code;
        else
            concatFiles += data.code;


        httpClient.get(concatFiles, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONArray response) {
                super.onSuccess(response);

                FileInformation file = new FileInformation();

                // Only the first element is used; if the array is empty or that element is not an
                // object, the method returns without calling the listener.
                JSONObject actualFile = response.optJSONObject(0);
                if (actualFile == null)
                    return;

                file.path = actualFile.optString("path");
                file.dateHash = actualFile.optLong("dateHash");
                file.date = actualFile.optString("date");
                file.size = actualFile.optString("filesize");

                listener.onFileInformationsDownloaded(file);

            }
        });

    }


    @Background
    public void downloadFile(final OnFileDownloadedListener listener, final UpdateThisData data) {
        // The folder has to exist before the response handler writes the file into it.
        createFolder();

        // The name AUTO_<code>.ntm is the same one notifyDownloadSuccessImporting passes to the
        // import, so the two must change together.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "NetMonster" + File.separator + "AUTO_" + data.code + ".ntm");


        httpClient.get(data.path, new FileAsyncHttpResponseHandler(f) {
            @Override
            public void onStart() {
                super.onStart();
                // Resetting to 0 lets the first progress callback pass the throttle.
                time = 0;
            }

            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                // (1, 1) is the success marker that notifyDownloadProgress detects with Math.abs.
                listener.onFileDownloading(1, 1);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                long actualTime = System.currentTimeMillis();

                // Forwards at most one update per 250 ms: after one forwarded at 1000 ms, a
                // callback at 1100 ms is dropped (1250 is not below 1100) and one at 1300 ms
                // passes.
                if (time + 250 < actualTime) {
                    time = actualTime;
                    listener.onFileDownloading(bytesWritten, totalSize);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                super.onFailure(statusCode, headers, binaryData, error);
                // (-1, -1) is the failure marker.
                listener.onFileDownloading(-1, -1);
            }
        });
    }

    /**
     * Keeps only the entries whose refresh time has already passed.
     * @param internet stored entries
     * @return filtered informations
     */
    public List<InternetInternal> removeUpdatedEntries(List<InternetInternal> internet) {

        List<InternetInternal> internetList = new ArrayList<>();
        long actualMilis = System.currentTimeMillis();

        for (InternetInternal item : internet) {
            long dbFileMilis = item.dateHash;
            // The due time is the stored file date plus the interval for the entry's frequency.
            long logggedFileMilis = generateUpdateTime(dbFileMilis, item.refreshingFrequency);

            // An entry exactly at its due time is kept; for example, a daily entry dated noon is
            // kept from noon the next day on.
            if (actualMilis >= logggedFileMilis)
                internetList.add(item);
        }

        return internetList;
    }

    /**
     * Adds the interval for frequency 1, 2 or 3 to datehash. Any other value adds 0, so the entry
     * is due as soon as its date has passed. The monthly case needs the long literal because 30
     * days is 2,592,000,000 ms, above Integer.MAX_VALUE, while 7 days (604,800,000 ms) still fits
     * int arithmetic.
     */
    public long generateUpdateTime(long datehash, int refreshValue) {
        long updudateValue = 0;

        switch (refreshValue) {
            case 1: // daily
                updudateValue = 1000 * 60 * 60 * 24;
                break;
            case 2: // weekly
                updudateValue = 1000 * 60 * 60 * 24 * 7;
                break;
            case 3: // monthly
                updudateValue = 1000L * 60 * 60 * 24 * 30;
                break;
            default:
                break;
        }

        return datehash + updudateValue;
    }


    //compare saved informations with loggged informations, to approve what files should be updated
    public List<UpdateThisData> removeNonUpdatedFiles(List<InternetInternal> saved, List<FileInformation> logged) {

        // saved and logged must be in the same order, with logged at least as long as saved;
        // entries are matched by index, so a shorter logged list throws IndexOutOfBoundsException.
        List<UpdateThisData> removeNonUpdatedFiles = new ArrayList<>();

        for (int i = 0; i < saved.size(); i++) {
            long actualHashDate = saved.get(i).dateHash;
            long dbHashDate = logged.get(i).dateHash;

            //if file is not updated and we need to updatet it, just add it
            if (actualHashDate <= dbHashDate) {
                // Reached when the server date is equal or newer, so equal dates also queue a
                // download. Path and size come from the server answer; everything else, including
                // dateHash, comes from the stored entry.
                UpdateThisData data = new UpdateThisData();
                data.operator = saved.get(i).operator;
                data.code = saved.get(i).code;
                data.path = logged.get(i).path;
                data.size = logged.get(i).size;
                data.date = saved.get(i).date;
                data.dateHash = saved.get(i).dateHash;
                data.parentId = saved.get(i).id;
                data.refreshFrequency = saved.get(i).refreshingFrequency;

                removeNonUpdatedFiles.add(data);
            }
        }

        return removeNonUpdatedFiles;
    }


    @Background
    public void notifyDownloadStarted(String nameOperator, int id) {
        // Replaces the shared builder, so later calls update this download's notification; ongoing
        // keeps it from being swiped away while the download runs.
        notificationBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(nameOperator + " " + context.getString(R.string.internet_database))
                .setOngoing(true)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true);

        // The 1002 offset matches the one in notifyDownloadProgress, so both address the same
        // notification when id equals countDownloadingFiles.
        managerBuild(id + 1002);

    }

    @Background
    public void notifyDownloadProgress(NextFileListener listener, int countDownloadingFiles, UpdateThisData data, int progress, int countProgress) {
        int id = countDownloadingFiles + 1002;


        // 1 means finished, -1 means failed
        if (Math.abs(progress) == 1) {
            String nameOperator = data.operator;
            int opCode = data.code;

            // Success runs the import on this background thread before anything below. Failure
            // only rewrites the builder, and the managerBuild call that follows posts it.
            if (progress == 1) {
                notifyDownloadSuccessImporting(id, opCode, nameOperator, data.parentId);
            } else {
                notifyDownloadFailed(nameOperator);
            }

            // Posts the final state for both outcomes, since notifyDownloadFailed does not post on
            // its own.
            managerBuild(id);

            // A null listener ends the chain; otherwise the next index is requested only after the
            // import above has returned.
            if (listener!=null){
                listener.nextFile(countDownloadingFiles+1);
            }

        }


        //set base progress
        if (progress != countProgress) {
            // Skipped when progress equals the total, which covers the (1, 1) and (-1, -1)
            // markers, so a finished notification gets no determinate bar.
            notificationBuilder
                    .setProgress(countProgress, progress, false);

            managerBuild(id);
        }
    }


    /**
     * Switches the notification to an indeterminate, dismissible importing state and posts it.
     * Then it calls deleteBeforeImport for the operator code before importCellsAuto runs on the
     * downloaded file, in that order.
     */
    private void notifyDownloadSuccessImporting(int id, int opCode, String nameOperator, long internetParent) {

        //set importating progress
        notificationBuilder
                .setProgress(0, 0, true)
                .setContentTitle(context.getString(R.string.internet_importingfor) + " " + nameOperator)
                .setOngoing(false);
        managerBuild(id);

        action.deleteBeforeImport(opCode);
        // The file name must match the one downloadFile writes.
        action.importCellsAuto("AUTO_" + opCode + ".ntm", id, nameOperator, internetParent);
    }

    /**
     * Only edits the builder; the caller posts it.
     */
    private void notifyDownloadFailed(String operatorName) {
        notificationBuilder
                .setProgress(0, 0, false)
                .setContentTitle(operatorName + " " + context.getString(R.string.internt_DBfail))
                .setContentText(context.getString(R.string.internet_DBfailDesc))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setOngoing(false);


    }

    private void managerBuild(int id) {
        // Needs notificationBuilder to have been set by notifyDownloadStarted.
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Does nothing when the folder already exists, and mkdir creates only its last level.
     */
    public void createFolder() {
        String mediaStorageDir = Environment.getExternalStorageDirectory() + "/NetMonster";
        File storageDir = new File(mediaStorageDir);

        if (!storageDir.exists()) {
            storageDir.mkdir();
            storageDir.setReadable(true);
            storageDir.setWritable(true);
        }

    }

    public interface NextFileListener {
        /**
         * Receives the index of the next file, countDownloadingFiles + 1.
         */
        void nextFile(int firstFile);
    }

}
