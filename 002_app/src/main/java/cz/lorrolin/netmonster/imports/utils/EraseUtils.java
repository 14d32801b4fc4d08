/*
 * Deletes cells from the caught-cell and/or imported-cell providers, optionally only those of
 * given MCC/MNC pairs. eraseAsync queues erase on the shared background handler; erase builds a
 * parameterised WHERE clause, runs the deletes chosen by EraseType and posts start and finish
 * callbacks to the main thread. The cell cache in Processor is cleared after every erase.
 * Listeners live in a static list, so any instance notifies all of them.
 */
package cz.lorrolin.netmonster.imports.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.ImportedCell;
import cz.lorrolin.netmonster.model.MccMnc;

import java.util.ArrayList;
import java.util.List;

public class EraseUtils extends BaseDatabaseUtils {
    /**
     * Listener to be notified about starting/finishing an erasing process
     */
    public interface EraseListener {
        void onEraseStart();

        void onEraseFinish(int deleted);
    }

    public enum EraseType {
        ALL,
        LOGGED,
        IMPORTED
    }

    /**
     * Static, so registrations are shared by every EraseUtils instance and stay until
     * removeListener is called.
     */
    static List<EraseListener> sListeners = new ArrayList<>();


    public static void addListener(EraseListener listener) {
        // Duplicates are filtered with equals, so a listener registered twice is still called
        // once.
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(EraseListener listener) {
        sListeners.remove(listener);
    }


    public EraseUtils() {
        super();
    }


    /**
     * Returns at once; the lambda keeps a reference to the same networks list, which is read only
     * when the background thread runs erase.
     */
    public void eraseAsync(@Nullable List<MccMnc> networks, EraseType type) {
        mAsync.post(() -> erase(networks, type));
    }

    /**
     * Runs on the calling thread; only the listener callbacks are moved to the main thread.
     */
    public void erase(@Nullable List<MccMnc> networks, EraseType type) {
        int deleted = 0;
        // Both null and an empty list give a null condition, which deletes every row of the chosen
        // tables.
        Arguments args = generateArguments(networks);

        onStart();

        switch (type) {
            case ALL:
                // ALL adds the row counts of both deletes, which share the same condition and
                // arguments, so the reported total spans both tables.
                deleted += getContentResolver().delete(CaughtCell.CONTENT_URI, args.getCondition(), args.getArguments());
                deleted += getContentResolver().delete(ImportedCell.CONTENT_URI, args.getCondition(), args.getArguments());
                break;

            case LOGGED:
                deleted += getContentResolver().delete(CaughtCell.CONTENT_URI, args.getCondition(), args.getArguments());
                break;

            case IMPORTED:
                deleted += getContentResolver().delete(ImportedCell.CONTENT_URI, args.getCondition(), args.getArguments());
                break;
        }

        // The finish callback is posted, so listeners usually run after the cache has already been
        // cleared below.
        onFinish(deleted);
        Processor.getInstance().clearCellsCache();
    }


    /**
     * Creates SQL condition for deletion with provided MCC / MNCs
     */
    private Arguments generateArguments(@Nullable List<MccMnc> mccMncs) {
        // For networks (230,1) and (230,2) this builds "( mcc = ? AND mnc = ? ) OR ( mcc = ? AND
        // mnc = ? )" with arguments "230","1","230","2", keeping values out of the SQL text.
        String condition = "";
        List<String> arguments = new ArrayList<>();

        if (mccMncs != null) {
            // Generate SQL query
            int counter = 0;
            for (MccMnc mccMnc : mccMncs) {
                String subQuery = "( mcc = ? AND mnc = ? )";
                arguments.add(String.valueOf(mccMnc.getMcc()));
                arguments.add(String.valueOf(mccMnc.getMnc()));

                counter++;
                // OR is added after every entry except the last, so two entries give one OR and a
                // single entry gives none.
                if (counter != mccMncs.size()) {
                    // Do not add OR at the end of query
                    subQuery += " OR ";
                }

                condition += subQuery;
            }
        }

        return new Arguments(arguments, condition);
    }

    /**
     * Holds the condition and its bound arguments together so they always stay in step.
     */
    private class Arguments {
        List<String> arguments;
        String condition;

        public Arguments(List<String> arguments, String condition) {
            this.arguments = arguments;
            this.condition = condition;
        }

        @Nullable
        public String getCondition() {
            // An empty condition becomes null, which ContentResolver.delete reads as no filter.
            if (TextUtils.isEmpty(condition)) {
                return null;
            } else {
                return condition;
            }
        }

        @Nullable
        public String[] getArguments() {
            // A null array is returned for no arguments, matching the null condition.
            if (arguments == null || arguments.isEmpty()) {
                return null;
            } else {
                return arguments.toArray(new String[arguments.size()]);
            }
        }
    }


    private void onStart() {
        // Posting to the main looper makes listeners run on the UI thread even when erase runs on
        // the background thread.
        mUi.post(() -> {
            for (EraseListener listener : sListeners) {
                listener.onEraseStart();
            }
        });
    }

    private void onFinish(int deleted) {
        mUi.post(() -> {
            for (EraseListener listener : sListeners) {
                listener.onEraseFinish(deleted);
            }
        });
    }
}
