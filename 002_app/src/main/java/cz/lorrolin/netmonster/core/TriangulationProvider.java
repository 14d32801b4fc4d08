/*
 * Looks up an approximate location for a GSM, UMTS or LTE cell on a background handler thread and
 * posts the outcome back to the looper captured when that thread was created. onCreate starts the
 * worker thread, getLocation creates it lazily and queues downloadLocation, and onDestroy drops
 * pending work and stops the thread. downloadLocation asks the Api for coordinates, turns them
 * into a readable address with Geocoder, falls back to raw coordinates, and reports through the
 * listener.
 */
package cz.lorrolin.netmonster.core;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.model.response.TriangulationResult;

import java.util.List;

@Deprecated
public class TriangulationProvider {

    /**
     * Worker handler; it is null before onCreate and after onDestroy, which getLocation uses as
     * its signal to recreate the thread.
     */
    private Handler mAsync;
    /**
     * Handler for the caller's looper; results are posted here so listeners run on that thread.
     */
    private Handler mOriginal;
    private HandlerThread mAsyncThread;

    public interface TriangulationListener {
        void onLocationObtained(Cell cell, TriangulationResult result);

        void onLocationError(Exception e);
    }

    public void onCreate() {
        // Repeated calls do nothing while the thread exists.
        if (mAsyncThread == null) {
            mAsyncThread = new HandlerThread("triangulation-thread");
            mAsyncThread.start();
            mAsync = new Handler(mAsyncThread.getLooper());
            // Threads without a looper fall back to the main looper, so results always have
            // somewhere to be posted.
            mOriginal = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        }
    }

    public void onDestroy() {
        if (mAsyncThread != null) {
            // Discards queued lookups; a lookup already running still finishes, but finds no
            // handler to post to.
            mAsync.removeCallbacksAndMessages(null);
            mAsync = null;
            mAsyncThread.quit();
            mAsyncThread = null;
            mOriginal = null;
        }
    }

    public void getLocation(final Cell cell, @NonNull TriangulationListener listener) {
        if (mAsync == null) {
            onCreate();
        }

        // For any other technology nothing is queued and the listener is never called.
        if (cell.getTechnology() == Technology.GSM || cell.getTechnology() == Technology.UMTS || cell.getTechnology() == Technology.LTE) {
            getLocationAsync(cell, listener);
        }
    }

    private void getLocationAsync(final Cell cell, @NonNull TriangulationListener listener) {
        mAsync.post(new Runnable() {
            @Override
            public void run() {
                downloadLocation(cell, listener);
            }
        });
    }

    private void downloadLocation(final Cell cell, @NonNull final TriangulationListener listener) {
        // onDestroy may clear mOriginal while this runs, so the handler is read once, up front.
        final Handler original = mOriginal;
        Api api = ApiHelper.getApi();
        try {
            // The last argument is true only for GSM cells.
            final TriangulationResult result = api.getLocation(cell.getCid(), cell.getAreaCode(), cell.getNetworkCode().getMcc(), cell.getNetworkCode().getMnc(), cell.getTechnology() == Technology.GSM);
            // A null result produces no callback at all.
            if (result != null) {
                try {
                    Geocoder coder = new Geocoder(App.getInstance());
                    List<Address> addressList = coder.getFromLocation(result.getLatitude(), result.getLongitude(), 1);
                    // An empty list makes get(0) throw, which lands in the catch below and yields
                    // the coordinate fallback.
                    Address address = addressList.get(0);
                    String addressString = "";
                    boolean first = true;
                    int i;
                    if (address != null) {
                        // The bound is max index + 1, so a value of -1 (no lines) runs zero times
                        // and leaves the string empty.
                        for (i = 0; i < address.getMaxAddressLineIndex() + 1; i++) {
                            if (!first) addressString += ", ";
                            addressString += address.getAddressLine(i);
                            first = false;
                        }
                    }

                    // Example: lines "A" and "B" with accuracy 150.7 give "A, B (± 150 m)"; the
                    // cast truncates the metres.
                    String addressOutput = addressString + " (\u00B1 " + (int) result.getAccuracy() + " m)";
                    result.setLocation(addressOutput);

                    if (original != null) original.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationObtained(cell, result);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Geocoder failure still reports success, using coordinates instead, e.g.
                    // "50.1 14.4 (± 150 m)".
                    String currentCoordinates = result.getLatitude() + " " + result.getLongitude() + " (\u00B1 " + (int) result.getAccuracy() + " m)";
                    result.setLocation(currentCoordinates);

                    if (original != null) original.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLocationObtained(cell, result);
                        }
                    });
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();

            // Failures from the Api call reach the listener as an error.
            if (original != null) original.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(e);
                }
            });
        }
    }
}
