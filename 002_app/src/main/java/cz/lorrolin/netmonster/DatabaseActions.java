/*
 * Moves cell records between the local entity store and semicolon-separated text files in the app
 * folder on external storage, and clears stored cells. Export loads stored cells, turns each into
 * one row of the chosen format and writes them all to a new timestamped file. Import reads a file,
 * builds imported cells (Type 2) from each row it recognises, saves them, then copies position and
 * description from each matching imported cell onto the logged cells (Type 1). One import variant
 * reports its result through a system notification and the other reports progress and error codes
 * to a DatabaseImportListener. Both notification helpers only fill the shared builder field, so
 * managerBuild must run after them to post it.
 */
package cz.lorrolin.netmonster;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;
import app.util.CloseablesKt;

import cz.lorrolin.netmonster.internet.InternetInternal;
import cz.lorrolin.netmonster.internet.InternetInternal$;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.CellOccurrence;
import cz.lorrolin.netmonster.support.RncCi3G;
import cz.lorrolin.netmonster.support.Support;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.brightify.torch.Key;
import org.brightify.torch.TorchService;
import org.brightify.torch.action.delete.AsyncDeleter;
import org.brightify.torch.action.load.async.AsyncLoader;
import org.brightify.torch.action.load.sync.ListLoader;
import org.brightify.torch.filter.EntityFilter;
import org.brightify.torch.util.Callback;

import static org.brightify.torch.TorchService.torch;

@EBean
public class DatabaseActions {
    /**
     * Context the bean was created from; used for strings, toasts, dialogs and notifications.
     */
    @RootContext
    Context context;
    @Bean
    public Support support;
    /**
     * System notification service that managerBuild posts to.
     */
    @SystemService
    NotificationManager notificationManager;
    /**
     * Builder shared by notifyDownloadImportingSuccess, notifyDownloadImportingFailed and
     * managerBuild; it holds whichever notification was prepared last.
     */
    NotificationCompat.Builder notificationBuilder;

    /**
     * Runs on a background thread and calls showToast to report start, success or failure.
     * exportType must be exactly "NetMonster format" or "CLF 3.0 format" to produce rows; any
     * other value still counts each cell but adds no text, and the file gets the .ntm name.
     */
    @Background
    void exportCells(String exportType, boolean onlyLoggedCells) {
        // Every row is appended to this one string, and the file is written only after the whole
        // loop has finished.
        String logfile = "";
        String folderPath = Environment.getExternalStorageDirectory() + "/NetMonster";
        int i = 0; // No. of cells exported
        // The folder is not created here; if it is missing, opening the writer fails and the error
        // toast is shown.
        File logfold = new File(folderPath);
        logfold.setWritable(true);
        logfold.setReadable(true);
        logfold.setExecutable(true);
        showToast(context.getString(R.string.export_start));
        List<CellDB> data;
        // Logged cells only (Type 1) or every stored cell, newest first in both cases.
        if (onlyLoggedCells)
            data = torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(1)).orderBy(CellDB$.Date).desc().list();
        else
            data = torch().load().type(CellDB.class).orderBy(CellDB$.Date).desc().list();
        // RNC and Code default to "0" and CID to 0, so a network type other than the three handled
        // ones is exported with zeros in those columns.
        for (CellDB thisData : data) {
            String RNC = "0";
            String Code = "0";
            int CID = 0;
            String technology = "0";
            String MNC;
            // Cells without a country code are skipped and not counted.
            if (thisData.MCC == 0) {
                continue;
            }
            if (thisData.NetworkType == Support.GSM) {
                CID = thisData.CID;
                technology = "2G";
            } else if (thisData.NetworkType == Support.UMTS) {
                // For 3G the stored combined CID is split into its RNC and cell parts by RncCi3G,
                // which also takes MCC and MNC.
                RncCi3G cellCodes = new RncCi3G(thisData.CID, thisData.MCC, thisData.MNC);
                RNC = String.valueOf(cellCodes.rnc);
                CID = cellCodes.cid;
                Code = String.valueOf(revalidate(thisData.Code));
                technology = "3G";
            } else if (thisData.NetworkType == Support.LTE) {
                // For 4G the stored CID packs the eNB id above the low 8 bits. For example, 25857
                // gives RNC 101 (25857 >> 8) and CID 1 (25857 & 0xFF), the reverse of new4Gcell.
                RNC = String.valueOf(thisData.CID >> 8);
                CID = thisData.CID & 0xFF;
                Code = String.valueOf(revalidate(thisData.Code));
                technology = "4G";
            }
            // Single-digit MNCs are padded to two digits, so 1 becomes "01" while 10 stays "10".
            if (thisData.MNC >= 0 && thisData.MNC <= 9) {
                MNC = "0" + thisData.MNC; // String needs to be same as imported one
            } else {
                MNC = thisData.MNC + "";
            }
            // Semicolons in the description would add fields and break parsing on re-import, so
            // they are replaced with commas.
            String locationData = thisData.Location.replace(';', ',');
            if (exportType.equals("NetMonster format")) {
                // Ten fields: technology;MCC;MNC;CID;LAC;RNC;Code;lat;lon;description. Import
                // reads this shape through its 10-field branch.
                logfile = logfile + technology + ";" + thisData.MCC + ";" + MNC + ";" + CID + ";" + thisData.LAC + ";" + RNC + ";" + Code + ";" + thisData.lat + ";" + thisData.lon + ";" + locationData + "\r\n";
            } else if (exportType.equals("CLF 3.0 format")) {
                // Nine fields with MCC and MNC joined into one code, which the 9-field CLF branch
                // of import reads back. For example, MCC 123 and MNC 45 give "12345".
                logfile = logfile + thisData.MCC + MNC + ";" + CID + ";" + thisData.LAC + ";" + RNC + ";" + thisData.lat + ";" + thisData.lon + ";0;" + locationData + ";0\r\n";
            }
            i++;
        }
        // The filename timestamp uses dots instead of colons between hours, minutes and seconds.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        String currentDate = formatter.format(calendar.getTime());
        String filename;
        File file;

        try {
            if (exportType.equals("CLF 3.0 format")) {
                filename = "CLF_" + currentDate + ".clf";
                file = new File(Environment.getExternalStorageDirectory() + File.separator + "NetMonster" + File.separator + filename);
            } else {
                filename = "NTM_" + currentDate + ".ntm";
                file = new File(Environment.getExternalStorageDirectory() + File.separator + "NetMonster" + File.separator + filename);
            }

            // FileWriter without the append flag creates or overwrites the file; the finally block
            // closes the writer even if the write fails.
            FileWriter fw = new FileWriter(file.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            try {
                bw.write(logfile);
            } finally {
                bw.close();
            }
            // Reports the filename and the number of cells counted by i.
            showToast(context.getString(R.string.export_successful1) + " " + filename + " " + context.getString(R.string.export_successful2) + " " + i + " " + context.getString(R.string.export_successful3));
        } catch (IOException e) {
            showToast(context.getString(R.string.export_error));
        }
    }


    /**
     * Background methods call this so that the Toast is always created on the UI thread.
     */
    @UiThread
    void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private int revalidate(int entry) {
        return entry == 0 ? 0 : entry;
    }

    // Creates an object for 2G-cell with parsed parameters
    private CellDB new2Gcell(CellDB newCell, String[] subs) {
        // For 2G, field 3 is the cell id as is and no code is kept.
        newCell.CID = denull(subs[3].trim());
        newCell.Code = 0;
        return newCell;
    }

    // Creates an object for 3G-cell with parsed parameters
    private CellDB new3Gcell(CellDB newCell, String[] subs) {
        // Field 5 is the RNC and field 3 the cell id. An RNC below 4096 is shifted by 65536, for
        // example RNC 12 and cell 345 give 12*65536+345 = 786777. An RNC of 4096 or more is
        // multiplied by 4096 instead.
        if (denull(subs[5].trim()) >= 4096)
            newCell.CID = (denull(subs[5].trim()) * 4096) + (denull(subs[3].trim()));
        else
            newCell.CID = (denull(subs[5].trim()) * 65536) + (denull(subs[3].trim()));

        // Field 6 holds the scrambling or physical cell code; an empty field becomes 0.
        newCell.Code = denull(subs[6].trim());
        return newCell;
    }

    // Creates an object for 4G-cell with parsed parameters
    private CellDB new4Gcell(CellDB newCell, String[] subs) {
        // Packs the eNB id from field 5 above an 8-bit cell id. For example, eNB 101 and cell 1
        // give 101*256+1 = 25857.
        newCell.CID = (denull(subs[5].trim()) * 256) + (denull(subs[3].trim()));
        newCell.Code = denull(subs[6].trim());
        return newCell;
    }

    // Filters not set numbers (null string)
    private int denull(String string) throws NumberFormatException {
        // Returns 0 for null or empty text, so empty fields are allowed. Any other text that is
        // not an integer raises NumberFormatException, which ends the import.
        int numb = 0;
        if (string == null || string.equals("")) return 0;

        try {
            numb = Integer.parseInt(string);
        } catch (NumberFormatException ex) {
            throw new NumberFormatException("Invalid input data");
        }
        return numb;
    }


    // Deletes either ALL cells or just downloaded or just logged ones
    void deleteCells(int checkedRadio) {
        // Must be called on the UI thread because it builds and shows the dialog right away. The
        // dialog cannot be cancelled and stays open until one of the callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        String message = context.getString(R.string.erase_prepare);
        progressDialog.setTitle(context.getString(R.string.Delete));
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        // Orientation stays locked while the dialog is up; each exit path below calls it again
        // with false to unlock it.
        support.fixScreenOrientation(true);
        progressDialog.show();

        final EntityFilter filter;
        // "All" matches every Type above 0, "imported" matches Type 2 and "logged" matches Type 1.
        // Any other id returns at once, leaving the dialog shown and the orientation locked.
        if (checkedRadio == R.id.radio_all) {
            filter = CellDB$.Type.greaterThan(0);
        } else if (checkedRadio == R.id.radio_imported) {
            filter = CellDB$.Type.equalTo(2);
        } else if (checkedRadio == R.id.radio_logged) {
            filter = CellDB$.Type.equalTo(1);
            // For logged cells, all CellOccurrence entities are also deleted, synchronously and
            // before the cells are loaded.
            TorchService.torch().delete().entities(TorchService.torch().load().type(CellOccurrence.class).list());
        } else
            return;

        ((AsyncLoader) torch().load().async()).type(CellDB.class).filter(filter).list(new Callback<List<CellDB>>() {
            @Override
            public void onSuccess(List<CellDB> cellDBs) {
                // Nothing matched the filter, so no delete runs and the failure message is shown.
                if (cellDBs.isEmpty()) {
                    progressDialog.dismiss();
                    support.fixScreenOrientation(false);
                    showToast(context.getString(R.string.erase_failed));
                } else {
                    progressDialog.setMessage(context.getString(R.string.erase_started));
                    ((AsyncDeleter) torch().delete().async()).entities(new Callback<Map<Key<CellDB>, Boolean>>() {
                        @Override
                        public void onSuccess(Map<Key<CellDB>, Boolean> keyBooleanMap) {
                            showToast(context.getString(R.string.erase_finished));
                            progressDialog.dismiss();
                            support.fixScreenOrientation(false);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            progressDialog.dismiss();
                            support.fixScreenOrientation(false);
                            showToast(context.getString(R.string.erase_unknownError));
                        }
                    }, cellDBs);
                }
            }

            // A failed load gets the same cleanup as a failed delete.
            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                support.fixScreenOrientation(false);
                showToast(context.getString(R.string.erase_unknownError));
            }
        });
    }

    @Background
    public void deleteBeforeImport(int code) {
        // Splits the operator code into MCC and MNC. For example, 12345 gives [123, 45].
        int codes[] = reparse(code);
        try {
            // Removes only imported cells (Type 2) of that operator, so logged cells are kept when
            // a fresh file is imported.
            List<CellDB> load = TorchService.torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(2).and(CellDB$.MCC.equalTo(codes[0])).and(CellDB$.MNC.equalTo(codes[1]))).list();
            // Deleting is skipped when nothing matches.
            if (!load.isEmpty()) TorchService.torch().delete().entities(load);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Import variant that reports its result through a system notification and, on success, stamps
     * the InternetInternal record parentId with the update time.
     */
    @Deprecated
    @Background
    public void importCellsAuto(String filePath, int notificationid, String operatorName, long parentId) {
        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, "/NetMonster/" + filePath);
        BufferedReader br;
        CellDB newCell;
        String line;
        String[] subs;
        int i = 1; // No. of imported cells
        boolean validEntry = false;
        int parsed; // Length of code after trim

        file.setReadable(true);
        try {
            // Read buffer of 4096 characters.
            br = new BufferedReader(new FileReader(file), 4096); // BufferedReader with 4KB cache
            List<CellDB> cells = new ArrayList<>();
            while ((line = br.readLine()) != null) {
                // A limit of -1 keeps trailing empty fields, so the field count stays the same
                // when the last columns are empty.
                subs = line.split(";", -1);

                // Rows with 8 or 10 fields use the app's own format; 10 fields add latitude and
                // longitude before the description.
                if (subs.length == 8 || subs.length == 10) { //NMv4  & v3 parsing
                    validEntry = true;
                    newCell = new CellDB();

                    // Type 2 marks the cell as imported, as opposed to logged (1).
                    newCell.Type = 2;
                    newCell.NetworkType = parseNetworkType(subs[0]);
                    newCell.MCC = denull(subs[1].trim());
                    newCell.MNC = denull(subs[2].trim());
                    newCell.LAC = denull(subs[4].trim());

                    if (subs.length == 10) {
                        // Coordinates are parsed without a fallback, so a non-numeric value throws
                        // NumberFormatException.
                        newCell.lat = Double.parseDouble(subs[7].trim());
                        newCell.lon = Double.parseDouble(subs[8].trim());
                        newCell.Location = subs[9].trim();
                    } else
                        newCell.Location = subs[7].trim();

                    // A technology other than 2G/3G/4G matches no case, so CID and Code keep their
                    // defaults.
                    switch (newCell.NetworkType) {
                        case Support.GSM:
                            newCell = new2Gcell(newCell, subs);
                            break;
                        case Support.UMTS:
                            newCell = new3Gcell(newCell, subs);
                            break;
                        case Support.LTE:
                            newCell = new4Gcell(newCell, subs);
                            break;
                        default:
                            break;
                    }
                    cells.add(newCell);
                    i++;
                } else if (subs.length == 9) { // CLF v3 parsing
                    validEntry = true;
                    newCell = new CellDB();
                    String MNCMCC = subs[0].trim();
                    parsed = MNCMCC.length();

                    // The joined code must be exactly five characters (3 for MCC and 2 for MNC);
                    // otherwise the whole import stops before anything is saved.
                    if (parsed != 5) {
                        notifyDownloadImportingFailed(operatorName);
                        managerBuild(notificationid);
                        return;
                    }

                    newCell.Type = 2; //Downloaded-from-server type.
                    // For example, "12345" gives MCC 123 and MNC 45. A two-digit MNC such as "01"
                    // parses to 1.
                    newCell.MCC = Integer.parseInt(MNCMCC.substring(0, 3).trim());
                    newCell.MNC = Integer.parseInt(MNCMCC.substring(3, 5).trim());
                    newCell.LAC = Integer.parseInt(subs[2].trim());
                    newCell.CID = Integer.parseInt(subs[1].trim());
                    try {
                        newCell.lat = Double.parseDouble(subs[4].trim());
                        newCell.lon = Double.parseDouble(subs[5].trim());
                    } catch (NumberFormatException e) {
                        newCell.lat = 0;
                        newCell.lon = 0;
                    }
                    // A nonzero RNC is packed above the cell id, always shifted by 65536. For
                    // example, RNC 2 and CID 100 give 131172.
                    boolean issetRnc = (Integer.parseInt(subs[3].trim()) != 0);
                    if (issetRnc)
                        newCell.CID = ((Integer.parseInt(subs[3].trim()) * 65536) + Integer.parseInt(subs[1].trim()));
                    else if (newCell.CID > 65535) {
                    }

                    // The description is field 7 because field 6 is the unused column between lon
                    // and description.
                    newCell.Location = subs[7].trim();
                    cells.add(newCell);
                    i++;
                }
            }

            // ****** From here on, it is modifying database, everything is scanned ******
            if (!validEntry) {
                // No row had a recognised field count; this is reported as a failure before any
                // database change.
                notifyDownloadImportingFailed(operatorName);
                managerBuild(notificationid);
                return;
            }
            // Close the reader //
            try {
                // The reader is closed only here, after a full scan, or by the exception path.
                br.close();
            } catch (IOException ignored) {
            }

            // Save into database //
            TorchService.torch().save().entities(cells);
            // All parsed rows are saved in one call before the merge step reads them back.
            cells.clear();

            // Each logged cell is matched against an imported cell with the same MCC, MNC and CID.
            ListLoader<CellDB> cellLoader = TorchService.torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(1));
            List<CellDB> cellsRewrite = new ArrayList<>();
            if (cellLoader != null) { // Loggable selection
                for (CellDB currentCell : cellLoader) {
                    // single() returns one match; when it returns null, the logged cell is saved
                    // back unchanged.
                    CellDB compareCell = TorchService.torch().load().type(CellDB.class).filter(CellDB$.MCC.equalTo(currentCell.MCC)).and(CellDB$.Type.equalTo(2)).and(CellDB$.CID.equalTo(currentCell.CID)).and(CellDB$.MNC.equalTo(currentCell.MNC)).single();
                    if (compareCell != null) {
                        currentCell.lat = compareCell.lat;
                        currentCell.lon = compareCell.lon;
                        currentCell.Location = compareCell.Location;
                    }
                    cellsRewrite.add(currentCell);
                }
                if (!cellsRewrite.isEmpty()) {
                    TorchService.torch().save().entities(cellsRewrite);
                    cellsRewrite.clear();
                }
            }
            // i started at 1, so one is taken off to show the number of cells parsed.
            notifyDownloadImportingSuccess(parentId, i - 1, operatorName);
            // Posts whatever builder the success helper just prepared.
            managerBuild(notificationid);
        } catch (IOException e) {
            Log.e("ERR", e.toString());
            notifyDownloadImportingFailed(operatorName);
            managerBuild(notificationid);
        }
    }

    /**
     * Listener variant. Codes follow DatabaseImportListener: positive pairs are progress, then -1
     * once parsing is done and saved, -2 after merging, -3 when finished, -4 on a file error or
     * bad CLF code, -5 on a bad number.
     */
    @Background
    public void importCellsAuto(DatabaseImportListener listener, String filePath) {
        File sdcard = Environment.getExternalStorageDirectory();
        File file = new File(sdcard, "/NetMonster/" + filePath);
        BufferedReader br = null;
        CellDB newCell;
        String line;
        String[] subs;
        int i = 1; // No. of imported cells
        int entries = 0; // No. of scanned entries
        boolean validEntry = false;
        int parsed; // Length of code after trim

        try {
            // First pass only counts lines so that progress can be given as a fraction of the
            // total. If it fails, entries stays 0 and the second open usually throws too.
            br = new BufferedReader(new FileReader(file), 4096);

            while (br.readLine() != null) {
            	entries++;
            }
            br.close();
        } catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

        try {
            long time = System.currentTimeMillis();
            // The timer starts before the second pass and is never reset. Once 333 ms have passed,
            // every later line reports progress.
            br = new BufferedReader(new FileReader(file), 4096);

            List<CellDB> cells = new ArrayList<>();
            while ((line = br.readLine()) != null) {
                subs = line.split(";", -1);

                if (subs.length == 8 || subs.length == 10) { //NMv4  & v3 parsing
                    validEntry = true;
                    newCell = new CellDB();

                    newCell.Type = 2;
                    newCell.NetworkType = parseNetworkType(subs[0]);
                    newCell.MCC = denull(subs[1].trim());
                    newCell.MNC = denull(subs[2].trim());
                    newCell.LAC = denull(subs[4].trim());

                    if (subs.length == 10) {
                        newCell.lat = Double.parseDouble(subs[7].trim());
                        newCell.lon = Double.parseDouble(subs[8].trim());
                        newCell.Location = subs[9].trim();
                    } else
                        newCell.Location = subs[7].trim();

                    switch (newCell.NetworkType) {
                        case Support.GSM:
                            newCell = new2Gcell(newCell, subs);
                            break;
                        case Support.UMTS:
                            newCell = new3Gcell(newCell, subs);
                            break;
                        case Support.LTE:
                            newCell = new4Gcell(newCell, subs);
                            break;
                        default:
                            break;
                    }
                    cells.add(newCell);
                    i++;
                } else if (subs.length == 9) { // CLF v3 parsing
                    validEntry = true;
                    newCell = new CellDB();
                    String MNCMCC = subs[0].trim();
                    parsed = MNCMCC.length();

                    if (parsed != 5) {
                        // Reports a wrong-length CLF code as a file error and closes the reader
                        // before returning.
                        listener.onFileReading(-4,-4);
                        CloseablesKt.closeQuietly(br);
                        return;
                    }

                    newCell.Type = 2; //Downloaded-from-server type.
                    newCell.MCC = Integer.parseInt(MNCMCC.substring(0, 3).trim());
                    newCell.MNC = Integer.parseInt(MNCMCC.substring(3, 5).trim());
                    newCell.LAC = Integer.parseInt(subs[2].trim());
                    newCell.CID = Integer.parseInt(subs[1].trim());
                    try {
                        newCell.lat = Double.parseDouble(subs[4].trim());
                        newCell.lon = Double.parseDouble(subs[5].trim());
                    } catch (NumberFormatException e) {
                        newCell.lat = 0;
                        newCell.lon = 0;
                    }
                    // Same RNC packing as in the other variant: RNC*65536 + CID whenever the RNC
                    // is nonzero.
                    boolean issetRnc = (Integer.parseInt(subs[3].trim()) != 0);
                    if (issetRnc)
                        newCell.CID = ((Integer.parseInt(subs[3].trim()) * 65536) + Integer.parseInt(subs[1].trim()));
                    else if (newCell.CID > 65535) {
                    }

                    newCell.Location = subs[7].trim();
                    cells.add(newCell);
                    i++;
                }

                if ((System.currentTimeMillis() - time) >= 333) {
                	listener.onFileReading(i, entries);
                }
            }

            // ****** From here on, it is modifying database, everything is scanned ******
            if (!validEntry) {
            	// The file had no recognised rows, so the error code is sent and nothing is saved.
            	listener.onFileReading(-4, -4);
                CloseablesKt.closeQuietly(br);
                return;
            }
            // Close the reader //
            try {
                // Closing errors are reported as -4 but do not stop the save that follows.
                br.close();
            } catch (IOException e) {
            	listener.onFileReading(-4, -4);
            } catch (NumberFormatException e) {
            	listener.onFileReading(-5, -5);
            }

	        // i started at 1, so the pre-decrement sends the number of parsed rows, for example 3
	        // rows give 3.
	        listener.onFileReading(--i, entries); // (-1, -1) if successful database save
            // Save into database //
            TorchService.torch().save().entities(cells);

            cells.clear();
            // Signals that parsing and saving are done; merging starts next.
            listener.onFileReading(-1, -1);

            ListLoader<CellDB> cellLoader = TorchService.torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(1));
            List<CellDB> cellsRewrite = new ArrayList<>();
            if (cellLoader != null) { // Loggable selection
            	// Runs the logged-cell query once just to count it, then iterates it again below,
            	// so i and entries now track merge progress.
            	entries = cellLoader.list().size();
            	i = 0;
                listener.onFileReading(i, entries); // if successfully downloaded the cursor
                for (CellDB currentCell : cellLoader) {
                    CellDB compareCell = TorchService.torch().load().type(CellDB.class).filter(CellDB$.MCC.equalTo(currentCell.MCC)).and(CellDB$.Type.equalTo(2)).and(CellDB$.CID.equalTo(currentCell.CID)).and(CellDB$.MNC.equalTo(currentCell.MNC)).single();
                    if (compareCell != null) {
                        currentCell.lat = compareCell.lat;
                        currentCell.lon = compareCell.lon;
                        currentCell.Location = compareCell.Location;
                    }
                    cellsRewrite.add(currentCell);
                	// Uses the same start time as parsing, so after 500 ms in total each merged
                	// cell reports progress.
                	if ((System.currentTimeMillis() - time) >= 500)
                		listener.onFileReading(i, entries);
                	i++;
                }
                // -2 means merging is done, -3 means the merged cells were saved.
                listener.onFileReading(-2, -2);

                if (!cellsRewrite.isEmpty()) {
                    TorchService.torch().save().entities(cellsRewrite);
                    cellsRewrite.clear();
                }
                listener.onFileReading(-3, -3);
            }
        } catch (IOException e) {
            Log.e("ERR", e.toString());
            if (br != null) CloseablesKt.closeQuietly(br);
        // Any read error during parsing or merging ends here with -4; cells already saved stay in
        // the store.
        listener.onFileReading(-4, -4);
        } catch (NumberFormatException e) {
            Log.e("ERR", e.toString());
            if (br != null) CloseablesKt.closeQuietly(br);
            // Non-numeric fields from denull, Integer.parseInt or Double.parseDouble end the
            // import with -5.
            listener.onFileReading(-5, -5);
        }
    }

    /**
     * Maps the technology column "2G", "3G" or "4G" to 2, 3 or 4; any other text, including a
     * padded one, gives 0.
     */
    private int parseNetworkType(String Type) {
        switch (Type) {
            case "2G":
                return 2;
            case "3G":
                return 3;
            case "4G":
                return 4;
        }
        return 0;
    }

    private void notifyDownloadImportingSuccess(long id, int cellCount, String operatorName) {
        // Looks up the record by id and updates both the numeric timestamp and the display string
        // shown for the last update.
        InternetInternal dataupdate = TorchService.torch().load().type(InternetInternal.class).filter(InternetInternal$.id.equalTo(id)).single();
        dataupdate.dateHash = System.currentTimeMillis();
        dataupdate.date = generateUpdateTimeString();
        TorchService.torch().save().entity(dataupdate);

        // Only builds the notification; managerBuild has to be called to show it.
        notificationBuilder = new NotificationCompat.Builder(context)
                .setProgress(0, 0, false)
                .setContentTitle(operatorName + " " + context.getString(R.string.internet_success))
                .setContentText(cellCount + " " + context.getString(R.string.internet_successDesc))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setOngoing(false);
    }

    private void notifyDownloadImportingFailed(String operatorName) {
        // Builds a finished, non-ongoing failure notification; managerBuild has to post it.
        notificationBuilder = new NotificationCompat.Builder(context)
                .setProgress(0, 0, false)
                .setContentTitle(operatorName + " " + context.getString(R.string.internet_importingfail))
                .setContentText(context.getString(R.string.internet_importFailDesc))
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setOngoing(false);

    }

    private void managerBuild(int id) {
        // Posts the last prepared builder under the given id, which replaces any notification
        // already shown with that id.
        notificationManager.notify(id, notificationBuilder.build());
    }

    public String generateUpdateTimeString() {
        // Day and month are padded to two digits, hour and minute are not.
        SimpleDateFormat df = new SimpleDateFormat("dd. MM. H:m");
        return df.format(System.currentTimeMillis());
    }

    private int[] reparse(int code) {
        // The first three digits are the MCC and the rest the MNC, so the code needs at least four
        // digits, and a leading zero in the MNC is lost in the int.
        int size = String.valueOf(code).length();
        return new int[]{Integer.parseInt(String.valueOf(code).substring(0, 3)), Integer.parseInt(String.valueOf(code).substring(3, size))};
    }
}
