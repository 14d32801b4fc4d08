package lib.core.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.core.TriangulationProvider;
import cz.lorrolin.netmonster.database.DatabaseManager;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.response.TriangulationResult;

/**
 * Downloads the location of a cell that has none from the older cell API (through
 * {@link TriangulationProvider}) and stores it in the cell's caught row.
 */
public class DownloadStrategy {

    /**
     * Result of one download; told on the thread that asked.
     */
    public interface ICellDatabaseListener {
        void onFailure(@NonNull Throwable error, @Nullable Boolean fromInternet);

        void onResponse(@Nullable Cell cell, boolean fromInternet);
    }

    private static DownloadStrategy instance;

    private final TriangulationProvider provider = new TriangulationProvider();

    /**
     * @param context unused: the app's context is used
     */
    public static synchronized DownloadStrategy getInstance(@Nullable Context context) {
        if (instance == null) {
            instance = new DownloadStrategy();
        }
        return instance;
    }

    public void download(@NonNull Cell cell, @NonNull ICellDatabaseListener listener) {
        provider.getLocation(cell, new TriangulationProvider.TriangulationListener() {
            @Override
            public void onLocationObtained(Cell located, TriangulationResult result) {
                located.setLatitude(result.getLatitude())
                        .setLongitude(result.getLongitude())
                        .setAccuracy(result.getAccuracy())
                        .setLocation(result.getLocation());
                if (located.getId() > 0) {
                    new DatabaseManager().updateGeolocation(located);
                }
                listener.onResponse(located, true);
            }

            @Override
            public void onLocationError(Exception e) {
                listener.onFailure(e, true);
            }
        });
    }
}
