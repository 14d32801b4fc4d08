/*
 * Writes logged or imported cells to a timestamped file in a NetMonster folder on external
 * storage, as CLF lines, NetMonster (NTM) lines or a JSON array. exportAsync queues export on the
 * shared background handler. export posts a start callback, queries the provider picked by the
 * filter, converts each row with CursorConverter, formats it by technology and format, and streams
 * it to a PrintStream. It then posts the count of written cells and clears the Processor cell
 * cache. Listeners live in a static list, so any instance notifies all of them.
 */
package cz.lorrolin.netmonster.imports.utils;

import android.database.Cursor;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.ImportedCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.model.Cell;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExportUtils extends BaseDatabaseUtils {
    /**
     * Listener to be notified about starting/finishing an export process
     */
    public interface ExportListener {
        void onExportStart();

        void onExportFinish(int results);
    }

    public enum ExportFormat {
        NETMONSTER,
        CLF,
        JSON
    }

    public enum ExportFilter {
        LOGGED,
        IMPORTED,
        CONFLICTED
    }


    /**
     * Static, so every ExportUtils instance notifies the same listeners; add ignores duplicates by
     * equals.
     */
    static List<ExportListener> sListeners = new ArrayList<>();


    public static void addListener(ExportListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(ExportListener listener) {
        sListeners.remove(listener);
    }


    public ExportUtils() {
        super();
    }

    /**
     * Returns at once; the whole export, file writing included, runs later on the background
     * "databaseThread".
     */
    public void exportAsync(ExportFilter filter, ExportFormat format) {
        mAsync.post(() -> export(filter, format));
    }

    /**
     * Does all query and file work on the calling thread; only the callbacks go to the main
     * thread.
     */
    public void export(ExportFilter filter, ExportFormat format) {
        onStart();

        Cursor cursor;

        // CONFLICTED reads the caught table like LOGGED; the only difference is the isShareable
        // row filter further down.
        switch (filter) {
            case IMPORTED:
                cursor = getContentResolver().query(
                        ImportedCell.CONTENT_URI,
                        null,
                        null,
                        null,
                        null);
                break;

            case LOGGED:
            case CONFLICTED:
            default:
                cursor = getContentResolver().query(
                        CaughtCell.CONTENT_URI,
                        null,
                        null,
                        null,
                        null);
                break;

        }

        // A file is written, finish is posted and the cache is cleared only when the query returns
        // a cursor.
        if (cursor != null) {
            // The folder is not created here; if it is missing, opening the stream throws
            // FileNotFoundException, which is printed and leaves cnt at 0.
            String path = Environment.getExternalStorageDirectory().toString() + "/NetMonster/";
            DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
            // The locale date-time text has every character other than letters, digits, dots and
            // hyphens replaced by underscores, so a time part like "3:04 PM" becomes "3_04_PM" and
            // the name holds no colons or slashes.
            String name = dateFormat
                    .format(new Date(System.currentTimeMillis()))
                    .replaceAll("[^a-zA-Z0-9.-]", "_");

            // Only the prefix and extension differ between formats; the timestamp part is shared.
            switch (format) {
                case CLF:
                    path += "CLF_" + name + ".clf";
                    break;
                case NETMONSTER:
                    path += "NTM_" + name + ".ntm";
                    break;

                case JSON:
                    path += "JSON_" + name + ".json";
                    break;
            }


            int cnt = 0;

            try {
                PrintStream fOut = new PrintStream(new FileOutputStream(new File(path)));
                // JSON output is a single array: "[" here, "]" after the loop, and commas only
                // between objects, tracked by firstJSON.
                if (format == ExportFormat.JSON) {
                    fOut.append("[");
                }

                boolean firstJSON = true;
                String append = "";
                while (cursor.moveToNext()) {
                    // Cells without output for this format must not repeat the previous line
                    append = "";
                    Cell cell;

                    // The converter matches the table that was queried: imported rows for
                    // IMPORTED, caught rows for LOGGED and CONFLICTED.
                    if (filter == ExportFilter.IMPORTED) {
                        cell = CursorConverter.getImportedCell(cursor);
                    } else {
                        cell = CursorConverter.getCaughtCell(cursor);
                    }

                    // Built without a listener, so serialising only uses CellParser's key layout
                    // and no network callbacks fire.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(Cell.class, new CellParser())
                            .create();


                    // Because && binds tighter than ||, this reads as (CONFLICTED and shareable)
                    // or any other filter: CONFLICTED keeps only shareable cells, and the other
                    // filters keep every row.
                    if (filter == ExportFilter.CONFLICTED && cell.isShareable() ||
                            filter != ExportFilter.CONFLICTED) {


                        // Technologies without a case here, such as UNKNOWN, leave append empty,
                        // so they write nothing and are not counted.
                        switch (cell.getTechnology()) {
                            case GSM:
                                switch (format) {
                                    case CLF:
                                        // CLF for GSM: operator code from getOriginal, cid, area,
                                        // a 0 in the RNC slot, latitude, longitude, 0, location,
                                        // 0, ending in CRLF.
                                        append = cell.getNetworkCode().getOriginal() + ";" + cell.getCid() + ";"
                                                + cell.getAreaCode() + ";0;"
                                                + cell.getLatitude() + ";" + cell.getLongitude() + ";0;"
                                                + cell.getLocationNonNull() + ";0" + "\r\n";
                                        break;

                                    case NETMONSTER:
                                        // NTM fields are
                                        // type;mcc;mnc;cid;area;rnc;code;lat;lon;location;frequency;
                                        // GSM has no RNC, so it writes 0, and an invalid code or
                                        // frequency is written as 2147483647, the MAX_VALUE
                                        // sentinel parseInt falls back to.
                                        append = "2G;"
                                                + cell.getNetworkCode().getMcc() + ";"
                                                + cell.getNetworkCode().getMnc() + ";"
                                                + cell.getCid() + ";"
                                                + cell.getAreaCode() + ";"
                                                + "0;"
                                                + ((cell.isCodeValid()) ? cell.getCode() : Integer.MAX_VALUE) + ";"
                                                + cell.getLatitude() + ";"
                                                + cell.getLongitude() + ";"
                                                + cell.getLocationNonNull() + ";"
                                                + ((cell.isFrequencyValid()) ? cell.getFrequency() : Integer.MAX_VALUE) + "\r\n";
                                        break;

                                    case JSON:
                                        // A comma goes before every object except the first, so
                                        // the array stays valid however many cells are skipped.
                                        if (!firstJSON) {
                                            append = ",";
                                        } else {
                                            append = "";
                                        }
                                        firstJSON = false;
                                        String json = gson.toJson(cell);

                                        append += json;

                                        break;
                                }
                                // GSM, UMTS and LTE have output in all three formats, so every
                                // kept cell of these types is counted.
                                cnt++;
                                break;


                            case UMTS:
                                switch (format) {
                                    case CLF:
                                        // UMTS uses get3GCid and get3GRnc here, where GSM writes
                                        // the raw cid and a 0.
                                        append = cell.getNetworkCode().getOriginal() + ";" + cell.get3GCid() + ";"
                                                + cell.getAreaCode() + ";" + cell.get3GRnc() + ";"
                                                + cell.getLatitude() + ";" + cell.getLongitude() + ";0;"
                                                + cell.getLocationNonNull() + ";0" + "\r\n";
                                        break;

                                    case NETMONSTER:
                                        append = "3G;"
                                                + cell.getNetworkCode().getMcc() + ";"
                                                + cell.getNetworkCode().getMnc() + ";"
                                                + cell.get3GCid() + ";"
                                                + cell.getAreaCode() + ";"
                                                + cell.get3GRnc() + ";"
                                                + ((cell.isCodeValid()) ? cell.getCode() : Integer.MAX_VALUE) + ";"
                                                + cell.getLatitude() + ";"
                                                + cell.getLongitude() + ";"
                                                + cell.getLocationNonNull() + ";"
                                                + ((cell.isFrequencyValid()) ? cell.getFrequency() : Integer.MAX_VALUE) + "\r\n";
                                        break;

                                    case JSON:
                                        if (!firstJSON) {
                                            append = ",";
                                        } else {
                                            append = "";
                                        }
                                        firstJSON = false;
                                        String json = gson.toJson(cell);

                                        append += json;

                                        break;
                                }
                                cnt++;
                                break;


                            case LTE:
                                switch (format) {
                                    case CLF:
                                        append = cell.getNetworkCode().getOriginal() + ";" + cell.getCid() + ";"
                                                + cell.getAreaCode() + ";0;"
                                                + cell.getLatitude() + ";" + cell.getLongitude() + ";0;"
                                                + cell.getLocationNonNull() + ";0" + "\r\n";
                                        break;

                                    case NETMONSTER:
                                        // LTE NTM lines carry get4GCi and get4GeNb in the cid and
                                        // RNC slots, while the LTE CLF line above keeps the raw
                                        // cid and 0.
                                        append = "4G;"
                                                + cell.getNetworkCode().getMcc() + ";"
                                                + cell.getNetworkCode().getMnc() + ";"
                                                + cell.get4GCi() + ";"
                                                + cell.getAreaCode() + ";"
                                                + cell.get4GeNb() + ";"
                                                + ((cell.isCodeValid()) ? cell.getCode() : Integer.MAX_VALUE) + ";"
                                                + cell.getLatitude() + ";"
                                                + cell.getLongitude() + ";"
                                                + cell.getLocationNonNull() + ";"
                                                + ((cell.isFrequencyValid()) ? cell.getFrequency() : Integer.MAX_VALUE) + "\r\n";
                                        break;

                                    case JSON:
                                        if (!firstJSON) {
                                            append = ",";
                                        } else {
                                            append = "";
                                        }
                                        firstJSON = false;
                                        String json = gson.toJson(cell);

                                        append += json;

                                        break;
                                }
                                cnt++;
                                break;


                            // CDMA has no CLF case, so a CLF export writes nothing for CDMA cells;
                            // NTM writes 0 for area and RNC, the code without a validity check,
                            // and the MAX_VALUE sentinel as frequency.
                            case CDMA:
                                switch (format) {
                                    case NETMONSTER:
                                        append = "CD;"
                                                + cell.getNetworkCode().getMcc() + ";"
                                                + cell.getNetworkCode().getMnc() + ";"
                                                + cell.getCid() + ";"
                                                + "0;"
                                                + "0;"
                                                + cell.getCode() + ";"
                                                + cell.getLatitude() + ";"
                                                + cell.getLongitude() + ";"
                                                + cell.getLocationNonNull() + ";"
                                                + Integer.MAX_VALUE + "\r\n";
                                        break;

                                    case JSON:
                                        if (!firstJSON) {
                                            append = ",";
                                        } else {
                                            append = "";
                                        }
                                        firstJSON = false;
                                        String json = gson.toJson(cell);

                                        append += json;

                                        break;
                                }
                                // Only CDMA can end with an empty line, so this check keeps
                                // skipped CLF rows out of the count.
                                if (!append.isEmpty()) {
                                    cnt++;
                                }
                                break;
                        }


                        // Appending an empty string writes nothing, which is why append is reset
                        // at the start of each row.
                        fOut.append(append);
                    }
                }

                // Closes the array opened before the loop, so an export with no cells gives "[]".
                if (format == ExportFormat.JSON) {
                    fOut.append("]");
                }

                fOut.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Closed on both the success and the FileNotFoundException path, since that exception
            // is caught above.
            cursor.close();

            // cnt counts formatted cells, not cursor rows, so filtered-out, unknown-technology and
            // CDMA-in-CLF rows are left out.
            onFinish(cnt);
            Processor.getInstance().clearCellsCache();
        }
    }


    private void onStart() {
        // Posting to the main looper makes listeners run on the UI thread whichever thread runs
        // export.
        mUi.post(() -> {
            for (ExportListener listener : sListeners) {
                listener.onExportStart();
            }
        });
    }

    private void onFinish(int exportedCells) {
        mUi.post(() -> {
            for (ExportListener listener : sListeners) {
                listener.onExportFinish(exportedCells);
            }
        });
    }
}
