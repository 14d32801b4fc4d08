package cz.lorrolin.netmonster.utils;

import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import cz.lorrolin.netmonster.core.MccMncHelper;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.MccMncJson;
import cz.lorrolin.netmonster.model.MccMncList;
import cz.lorrolin.netmonster.model.Provider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.mime.TypedInput;

public class MccMncTable {

    /**
     * Cached lookups by tuple. A null value marks a tuple whose provider was invalid, so that
     * tuple is not read from the file again.
     */
    private static Map<MccMnc, Provider> sCache = new HashMap<>();

    /**
     * Retrieves provider from mcc mnc table to get human readable name and color
     *
     * @param mccMnc tuple to look for
     * @return predefined provider or null of none found at given tuple
     */
    @Nullable
    public static Provider getProvider(MccMnc mccMnc) {

        // Try to find cached
        int index = 0;
        // keySet() and values() of the same HashMap iterate in matching order, so the key's index
        // selects its value.
        for (MccMnc key : sCache.keySet()) {
            if (key.equals(mccMnc)) {
                return new ArrayList<>(sCache.values()).get(index);
            }
            index++;
        }

        // Load from file
        Provider result = null;
        // Tuples missing from the table are not cached, so each such lookup reads and parses the
        // whole file again.
        for (MccMncJson json : getSourceData()) {
            MccMnc code = MccMncHelper.parse(json.getMcc(), json.getMnc());
            if (code.equals(mccMnc)) {
                result = new Provider(json.getNetwork(), json.getColorInt());
                if (result.isValid()) {
                    sCache.put(code, result);
                } else {
                    sCache.put(code, null);
                    result = null;
                }
                break;
            }
        }

        return result;
    }

    /**
     * While true, getSourceData() reads the bundled table instead of the file being written. It is
     * cleared only after a successful update; a failed one leaves it set.
     */
    private static boolean sFileLocked = false;

    /**
     * Clears cached mcc mnc tuples
     */
    private static void flush() {
        sCache.clear();
    }

    /**
     * Updates offline mcc mnc table if there is new one
     *
     * @param data downloaded file
     * @return {@code true} if downloaded
     */
    public static boolean update(TypedInput data) {
        sFileLocked = true;
        InputStream is = null;
        OutputStream os = null;
        boolean success = false;

        try {
            is = data.in();
            os = new FileOutputStream(getDownloadedTable());

            byte[] buffer = new byte[1024];
            int length = 0;

            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            success = true;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException ignored) {
            }
        }

        if (!success) {
            return false;
        }

        // Cached providers came from the previous table, so they are dropped before the new file
        // is used.
        flush();
        sFileLocked = false;
        return true;
    }

    /**
     * Table is downloaded into app's cache directory
     *
     * @return File with downloaded table
     */
    private static File getDownloadedTable() {
        return new File(App.getInstance().getCacheDir(), "mcc_mnc_table.json");
    }

    /**
     * @return {@code true} if table exists in app's cache directory
     */
    public static boolean isTableCached() {
        return getDownloadedTable().exists();
    }

    /**
     * Retrieves {@link MccMncList} from client. Source may be downloaded table or offline bundled in JSON
     * @return {@link MccMncList}
     */
    private static MccMncList getSourceData() {
        MccMncList result = null;
        InputStream io;

        // Firstly Load from local
        File onlineFile = getDownloadedTable();
        if (onlineFile.exists() && !sFileLocked) {
            try {
                io = new FileInputStream(onlineFile);
            } catch (FileNotFoundException ex) {
                io = App.getInstance().getResources().openRawResource(R.raw.mcc_mnc_table);
            }
        } else {
            io = App.getInstance().getResources().openRawResource(R.raw.mcc_mnc_table);
        }

        result = getMccMncList(io);

        // Fallback to bundled table if some error occurs in downloaded table
        if (result == null) {
            // A null result means the parser produced no list from the text, so the bundled table is
            // parsed instead.
            result = getMccMncList(App.getInstance().getResources().openRawResource(R.raw.mcc_mnc_table));
        }

        return result;
    }

    private static MccMncList getMccMncList(InputStream io ) {
        // Reads the whole file each time
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MccMncList list = null;
        byte[] buffer = new byte[1024];
        int read = 0;
        try {
            while ((read = io.read(buffer)) !=-1){
                out.write(buffer,0,read);
            }
        } catch (IOException e) {
            // A read error yields null, so getSourceData() falls back to the bundled table.
            return null;
        } finally {
            try{
                out.close();
                io.close();
            }catch (Exception ignored){

            }
        }

        try {
            // The table's keys are those of MccMncJson's Moshi adapter ("short_network", "color").
            List<MccMncJson> entries = new Moshi.Builder().build()
                    .<List<MccMncJson>>adapter(Types.newParameterizedType(List.class, MccMncJson.class)).fromJson(out.toString());
            if (entries != null) {
                list = new MccMncList();
                list.addAll(entries);
            }
        } catch (Exception ignored) {

        }
        return list;
    }


}
