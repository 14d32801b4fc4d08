/*
 * Imports cells from a file into the database and reports each stage to registered listeners.
 * importCellsAsync posts importCells onto mAsync, which reads the file as a JSON array (when the
 * first line starts with "[") or as semicolon-separated lines. When the request asks for it, it
 * matches logged cells to imported ones by hash to copy their location. It then optionally deletes
 * earlier imported cells of the networks seen, batch-inserts the new cells and updates the matched
 * logged cells. Listeners live in one static list shared by all instances, guarded by
 * synchronizing on that list.
 */
package cz.lorrolin.netmonster.imports.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.database.write.ContentValuesGenerator;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.Closure;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.utils.comparator.CellHashComparator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ImportUtils extends BaseDatabaseUtils {
    /**
     * Static, so a listener registered here receives events from every instance; each access locks
     * on this list.
     */
    private static final List<ImportListener> mListeners = new ArrayList<>();
    /**
     * Count of logged cells given imported location data in the current run; reset at the start of
     * importCells and read by notifyFinish.
     */
    private int mRewrittenCells = 0;


    /**
     * Sent as the progress value while Gson parses a JSON file, because no per-cell count exists
     * during that step; line imports send positive counts instead.
     */
    public static final int PARSING_JSON = -1;

    /**
     * Registers listener to cell import events
     */
    public static void addListener(ImportListener listener) {
        synchronized (mListeners) {
            // The contains check keeps one listener from being registered twice and so notified
            // twice.
            if(!mListeners.contains(listener)) mListeners.add(listener);
        }
    }

    /**
     * Removes registered listener from cell import events
     */
    public static void removeListener(ImportListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /**
     * Parsed cells waiting to be written; sorted by hash for refresh matching and emptied element
     * by element during the batch insert.
     */
    private List<Cell> mImports = new ArrayList<>();


    /**
     * Loads import file asynchronously
     */
    public void importCellsAsync(final ImportRequest request) {
        mAsync.post(() -> importCells(request));
    }

    /**
     * Reads all data from file and saves them into DB.
     * When requested, already logged cells are refreshed with the imported data.
     */
    private void importCells(ImportRequest request) {
        // Steps run in this order: parse, match against logged cells, erase, insert, update logged
        // cells, finish. The refresh step needs the full parsed list, and the update runs after
        // the insert.
        Log.d("ImportUtils", "Starting with " + request.toString());
        mRewrittenCells = 0;
        File f = request.getFile();
        Set<MccMnc> mccMncSet = new HashSet<>();

        BufferedReader reader = null;
        int lines = 0;
        int importedCells = 0;
        try {
            FileInputStream fIn = new FileInputStream(f);
            InputStreamReader isr = new InputStreamReader(fIn);

            reader = new BufferedReader(isr);
            notifyImportStart(request);
            // The first line is read only to choose the format; the line loop below starts from
            // this saved line.
            String line = reader.readLine();
            if(line != null && line.startsWith("[")) {
                // The reader is reopened because readLine already consumed the first line and Gson
                // must see the whole array from the opening bracket.
                reader.close();
                fIn = new FileInputStream(f);
                isr = new InputStreamReader(fIn);
                reader = new BufferedReader(isr);

                // The Cell adapter reports every network it parses into mccMncSet, so the erase
                // step knows which networks' old data to delete.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Cell.class, new CellParser(mccMnc -> mccMncSet.add(mccMnc)))
                        .create();

                Type listType = new TypeToken<ArrayList<Cell>>(){}.getType();

                notifyProgress(request, PARSING_JSON);

                try {
                    ArrayList<Cell> cells = gson.fromJson(reader, listType);
                    if (cells != null) {
                        mImports = cells;
                        importedCells = mImports.size();
                    }
                }  catch (JsonParseException e) {
                    // A malformed JSON file ends the import with zero lines and zero cells; the
                    // finally block still closes the reader.
                    notifyFinish(request, 0, 0); // Something went wrong loading all cells
                    return;
                }
            }

            /* Line based formats; also used when JSON yielded no cells */
            if (mImports.isEmpty()) {
                while (line != null) {
                    // Lines that newCell rejects still count in lines but not in importedCells, so
                    // the finish event can show read lines against accepted cells.
                    Cell cell = newCell(line);
                    if (cell != null) {
                        mImports.add(cell);

                        if (request.shouldClearOldData()) {
                            // Networks are collected here only when clearing was requested,
                            // because the set is only used by the erase step.
                            mccMncSet.add(cell.getNetworkCode());
                        }

                        notifyProgress(request, ++importedCells);
                    }
                    lines++;
                    line = reader.readLine();
                }
            }


            List<Cell> cellsToRefresh = new ArrayList<>();
            if (request.shouldRefreshSavedData()) {
                Cursor cursor = getAllCaughtCursor();
                if (cursor != null) {
                    // Sorting by hash lets binarySearch below find any imported cell with the
                    // logged cell's hash in O(log n) per logged cell.
                    Collections.sort(mImports, new CellHashComparator());
                    int position = 1;
                    int all = cursor.getCount();
                    while (cursor.moveToNext()) {
                        notifyRefreshing(request, position++, all);
                        Cell loggedCell = CursorConverter.getCaughtCell(cursor);
                        int index = Collections.binarySearch(mImports, loggedCell, new CellHashComparator());

                        // binarySearch returns a negative value when no imported cell has this
                        // hash; such logged cells are left unchanged.
                        if (index >= 0 && index < importedCells) {
                            // start and end walk outward over neighbours with the same hash,
                            // ending one before and one after the run. For example, run indices
                            // 4..6 with index 5 give start 3 and end 7.
                            int start = index - 1;
                            int end = index + 1;
                            while (start >= 0 && mImports.get(start).getHash() == loggedCell.getHash()) start--;
                            while (end < mImports.size() && mImports.get(end).getHash() == loggedCell.getHash()) end++;
                            Cell importedCell;
                            // True only when the run is exactly one element, so the hash
                            // identifies a single imported cell.
                            if (start + 1 == index && index == end - 1) {
                                importedCell = mImports.get(index);
                                if (importedCell != null) {
                                    // Non-strict single match requires the same technology or the
                                    // same area code. The MCC 222 case also accepts a cell whose
                                    // derived 3G CI equals the logged cell's 3G CID.
                                    boolean techContains = loggedCell.getTechnology() == importedCell.getTechnology() || loggedCell.getAreaCode() == importedCell.getAreaCode();
                                    boolean techNull = importedCell.getNetworkCode().getMcc() == 222 && CoreUtils.get3GCI(importedCell.getCid(), importedCell.getNetworkCode()) == loggedCell.get3GCid();
                                    // Strict mode additionally demands technology, area code and
                                    // CID to be equal; otherwise this check passes.
                                    boolean valid = Preferences.isStrictModeEnabled()
                                            ? (loggedCell.getTechnology() == importedCell.getTechnology() &&
                                            loggedCell.getAreaCode() == importedCell.getAreaCode() &&
                                            loggedCell.getCid() == importedCell.getCid())
                                            : true;
                                    if ((techContains && valid) || techNull) {
                                        // Accuracy is reset to 0, and the imported area, frequency
                                        // and code are kept beside the logged values.
                                        loggedCell.setLocation(importedCell.getLocation())
                                                .setLatitude(importedCell.getLatitude())
                                                .setLongitude(importedCell.getLongitude())
                                                .setAccuracy(0)
                                                .setImportedArea(importedCell.getAreaCode())
                                                .setImportedFrequency(importedCell.getFrequency())
                                                .setImportedCode(importedCell.getCode());
                                        cellsToRefresh.add(loggedCell);
                                        mRewrittenCells++;
                                    }
                                }
                            } else {
                                importedCell = null;

                                // Several imported cells share the hash. In non-strict mode the
                                // first element becomes the fallback and a later one replaces it
                                // when technology and CID match. An exact technology, area and CID
                                // match stops the search. For example, run [GSM cid 5, UMTS cid 7,
                                // UMTS cid 7 same area] against a logged UMTS cid 7 ends on the
                                // third element.
                                for (int j = start + 1; j < end; ++j) {
                                    Cell importedCell2 = mImports.get(j);
                                    boolean valid = false;
                                    if (!Preferences.isStrictModeEnabled()) {
                                        if (loggedCell.getTechnology() == importedCell2.getTechnology() && loggedCell.getAreaCode() == importedCell2.getAreaCode() && loggedCell.getCid() == importedCell2.getCid()) {
                                            valid = true;
                                        } else if ((loggedCell.getTechnology() == importedCell2.getTechnology() && loggedCell.getCid() == importedCell2.getCid()) || importedCell == null) {
                                            /* Candidate only, an exact match may still follow */
                                            importedCell = importedCell2;
                                        }
                                    } else if (loggedCell.getTechnology() == importedCell2.getTechnology()) {
                                        // Strict mode accepts only an exact technology, area code
                                        // and CID match; if none exists importedCell stays null
                                        // and the logged cell is not refreshed.
                                        if (loggedCell.getAreaCode() == importedCell2.getAreaCode()) {
                                            if (loggedCell.getCid() == importedCell2.getCid()) {
                                                valid = true;
                                            }
                                        }
                                    }
                                    if (valid) {
                                        importedCell = importedCell2;
                                        break;
                                    }
                                }
                                // In non-strict mode this is always reached with a cell, because
                                // the first element of the run becomes the fallback.
                                if (importedCell != null) {
                                    loggedCell.setLocation(importedCell.getLocation())
                                            .setLatitude(importedCell.getLatitude())
                                            .setLongitude(importedCell.getLongitude())
                                            .setImportedArea(importedCell.getAreaCode())
                                            .setAccuracy(0)
                                            .setImportedFrequency(importedCell.getFrequency())
                                            .setImportedCode(importedCell.getCode());
                                    cellsToRefresh.add(loggedCell);
                                    mRewrittenCells++;
                                }
                            }
                        }
                    }
                    // The cursor is closed only on this path; an exception thrown during matching
                    // skips this call.
                    cursor.close();
                }
            }


            // Deletion runs only when clearing was requested and at least one network was seen, so
            // an empty file never deletes anything.
            if (request.shouldClearOldData() && mccMncSet.size() > 0) {
                /* Clearing all old data */
                notifyErasing(request);

                // Builds one OR-joined condition with two bound arguments per network. Two
                // networks give "( mcc = ? AND mnc = ? ) OR ( mcc = ? AND mnc = ? )" and four
                // arguments in the same order.
                List<String> args = new ArrayList<>();
                String wh = "";
                int index = 0;
                for (MccMnc mccMnc : mccMncSet) {
                    args.add(String.valueOf(mccMnc.getMcc()));
                    args.add(String.valueOf(mccMnc.getMnc()));

                    wh += "( mcc = ? AND mnc = ? )";
                    // The separator is skipped after the last network so the clause does not end
                    // with a dangling OR.
                    if (++index != mccMncSet.size()) wh += " OR ";
                }
                Log.d("IMPORT", "WHERE " + wh);
                int deleted = deleteImportedCells(wh, args.toArray(new String[args.size()]));
                Log.d("IMPORT", "Deleted cells " + deleted);
                notifySaving(request, deleted);
            } else {
                notifySaving(request, 0);
            }

            /* Inserting all data with a batch */
            Iterator<Cell> iterator = mImports.iterator();
            int importedIndex = 0;
            // The array is sized before draining; converted values fill it from the front in list
            // order, and any null cells in the list leave slots unused at the end.
            ContentValues[] importedValues = new ContentValues[mImports.size()];
            while (iterator.hasNext()) {
                Cell cell = iterator.next();
                if (cell != null) {
                    // Each cell is removed as soon as it is converted, so the list shrinks while
                    // the array grows instead of holding both in full.
                    iterator.remove();
                    importedValues[importedIndex++] = ContentValuesGenerator.getImportedCell(cell);

                }
            }

            // Only asks the runtime to collect the drained list before the large batch insert; the
            // JVM may ignore it.
            System.gc();

            insertImportedCells(importedValues);

            /* Updating all data that match cells in DB */
            if (request.shouldRefreshSavedData()) {
                // Converted with the caught-cell generator, not the imported one, because these
                // rows update logged cells.
                ContentValues[] refreshingValues = new ContentValues[cellsToRefresh.size()];
                iterator = cellsToRefresh.iterator();
                int refreshingIndex = 0;
                while (iterator.hasNext()) {
                    Cell cell = iterator.next();
                    if (cell != null) {
                        iterator.remove();
                        refreshingValues[refreshingIndex++] = ContentValuesGenerator.getCaughtCellForImport(cell);
                    }
                }

                System.gc();

                updateLoggedCells(refreshingValues);
            }



            // lines stays 0 for JSON imports, since only the line-based loop counts lines.
            Log.d("ImportUtils", "Finishing with " + lines + " lines / " + request);
            notifyFinish(request, lines, importedCells);
            // Runs after the finish event; the comment on this line gives the reason.
            Processor.getInstance().clearCellsCache(); /* Cell cache is cleared so the imported data are used */
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure reports zero lines and zero cells, even if some cells were parsed
            // before it.
            notifyFinish(request, 0, 0);
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Cell newCell(String line) {
        // String.split drops trailing empty strings, so a line whose last fields are empty yields
        // fewer fields and may fall into another branch.
        String[] data = line.split(";");

        // Picks the format from the field count: 10 or 11 fields for the NetMonster export, 9 for
        // CLF, and any other count is rejected.
        if (data.length == 11 || data.length == 10) {
            return newNetMonsterCell(data);
        } else if (data.length == 9) { /* CLF export */
            return newClfCell(data);
        } else {
            return null;
        }
    }

    @Nullable
    private Cell newClfCell(String[] data) {
        Cell cell = new Cell();
        Technology technology = Technology.GSM;

        // The first CLF field holds MCC and MNC together and is split by MccMncHelper; fields 6
        // and 8 are not read.
        int mcc = parseInt(data[0]);
        int cid = parseInt(data[1]);
        // A missing or invalid area code becomes Integer.MAX_VALUE - 1.
        int lac = parseInt(data[2], Integer.MAX_VALUE - 1);
        int rnc = parseInt(data[3]);
        double lat = parseDouble(data[4]);
        double lon = parseDouble(data[5]);
        String address = data[7];

        MccMnc mccMnc = MccMncHelper.parse(String.valueOf(mcc));

        // A positive RNC below Integer.MAX_VALUE marks a UMTS cell and is packed above the 16-bit
        // CID. For example, RNC 10 and CID 1234 give 655360 + 1234 = 656594. Without an RNC, a CID
        // above 65535 is taken as LTE and anything else stays GSM.
        if (rnc > 0 && rnc < Integer.MAX_VALUE) {
            technology = Technology.UMTS;
            cid += rnc * 65536;
        } else if (cid > 65535) {
            technology = Technology.LTE;
        }

        // setHash is last in the chain, and its argument is evaluated after the earlier setters
        // run, so the hash sees the final CID, area, network and technology.
        cell.setCid(cid)
                .setAreaCode(lac)
                .setLatitude(lat)
                .setLongitude(lon)
                .setLocation(address)
                .setNetworkCode(mccMnc)
                .setAccuracy(0)
                .setTechnology(technology)
                .setHash(CoreUtils.generateDbHash(cell));

        // Cells that isCellValid rejects become null, and the caller skips them.
        return isCellValid(cell) ? cell : null;
    }

    @Nullable
    private Cell newNetMonsterCell(String[] data) {
        Cell cell = new Cell();
        int lac;
        int cid;
        // Field layout: 0 technology tag, 1 MCC, 2 MNC, 3 CID, 4 area code, 5 value combined into
        // the CID, 6 code, 7 latitude, 8 longitude, 9 location text, and an optional 10 frequency.
        int mcc = parseInt(data[1]);
        int mnc = parseInt(data[2]);
        lac = parseInt(data[4], Integer.MAX_VALUE - 1);
        int code = parseInt(data[6], Integer.MAX_VALUE - 1);
        double lat = parseDouble(data[7]);
        double lon = parseDouble(data[8]);
        String address = data[9];
        // Ten-field lines carry no frequency, so it stays Integer.MAX_VALUE.
        int freq = Integer.MAX_VALUE;

        if (data.length == 11) {
            freq = parseInt(data[10]);
        }
        switch (data[0]) {
            case "2G":
                cell.setTechnology(Technology.GSM);
                cid = parseInt(data[3]);
                break;
            case "3G":
                cell.setTechnology(Technology.UMTS);
                int utranCid = parseInt(data[5].trim());
                // The third field is multiplied into the high part of the CID. For example, CID
                // 100 with value 5 gives 100 + 5 * 65536 = 327780. For MCC 208 MNC 15 with a value
                // of 4096 or more the multiplier is 4096 instead.
                if (utranCid >= 4096 && mcc == 208 && mnc == 15) {
                    cid = parseInt(data[3].trim()) + (utranCid * 4096);
                } else {
                    cid = parseInt(data[3].trim()) + (utranCid * 65536);
                }

                break;
            case "4G":
                cell.setTechnology(Technology.LTE);
                cid = parseInt(data[3].trim());
                // LTE CIDs combine the two fields with a factor of 256. For example, 1 and 1000
                // give 1 + 256000 = 256001.
                cid += parseInt(data[5].trim()) * 256;
                break;
            case "CD":
                cell.setTechnology(Technology.CDMA);
                cid = parseInt(data[3]);
                break;
            default:
                // An unknown technology tag rejects the whole line.
                return null;
        }

        // As in newClfCell, setHash stays last so the hash uses every field set before it.
        cell.setNetworkCode(new MccMnc(mcc, mnc))
                .setCid(cid)
                .setAreaCode(lac)
                .setCode(code)
                .setFrequency(freq)
                .setLatitude(lat)
                .setAccuracy(0)
                .setLongitude(lon)
                .setLocation(address)
                .setHash(CoreUtils.generateDbHash(cell));

        return isCellValid(cell) ? cell : null;
    }

    private void notifyImportStart(final ImportRequest request) {
        notify(listener -> listener.onImportStart(request));
    }

    private void notifyFinish(final ImportRequest request, final int lines, final int cells) {
        // mRewrittenCells is read when the listener runs, so it reports the count reached at that
        // point of the import.
        notify(listener -> listener.onImportFinish(request, lines, cells, mRewrittenCells));
    }

    private void notifyProgress(final ImportRequest request, final int parsedCells) {
        notify(listener -> listener.onImportProgress(request, parsedCells));
    }

    private void notifyRefreshing(final ImportRequest request, final int position, final int all) {
        notify(listener -> listener.onImportRefresh(request, position, all));
    }

    private void notifySaving(final ImportRequest request, final int deletedCells) {
        notify(listener -> listener.onImportSave(request, deletedCells));
    }

    private void notifyErasing(final ImportRequest request) {
        notify(listener -> listener.onImportErase(request));
    }

    /**
     * Callbacks run on the calling import thread while the listener lock is held, so addListener
     * and removeListener on other threads wait until notification ends.
     */
    private void notify(Closure<ImportListener> closure) {
        synchronized (mListeners) {
            for(ImportListener listener : mListeners) {
                closure.handle(listener);
            }
        }
    }

    /**
     * Callbacks for one import arrive in this order: start, progress (PARSING_JSON or running
     * counts), refresh per logged cell, erase if clearing, save, finish. A parse or read failure
     * goes straight to finish with zero counts.
     */
    public interface ImportListener {
        void onImportStart(ImportRequest request);
        void onImportFinish(ImportRequest request, int lines, int cells, int rewrittenCellsCount); /* 'cells' is how many cells were imported */
        void onImportProgress(ImportRequest request, int parsedCells);
        void onImportRefresh(ImportRequest request, int currentPosition, int cellsTo);
        void onImportSave(ImportRequest request, int deletedCells);
        void onImportErase(ImportRequest request);
    }

}
