/*
 * Declares, for a scanner generic over a b_2 subtype, registration of six kinds of xm.c_2
 * callbacks, the int-to-int methods findSlot and countSlots, enable, interval and target settings,
 * and start and stop.
 */
package app.scanner;

import java.util.Set;

import m.h1_2;
import xm.a_2;
import xm.b_2;
import xm.c_2;

public interface ScannerControl<T extends b_2> {
    @h1_2
    int findSlot(int value);

    void addOnCell(c_2.d_2<T> callback);

    void addOnError(c_2.g_2<T> callback);

    void addOnFilter(c_2.f_2<T> filter);

    void addOnResult(c_2.e_2<T> resultCallback);

    void addOnStart(c_2.c_3<T> callback);

    void addOnStop(c_2.b_2<T> callback);

    int countSlots(int value);

    void setEnabled(boolean enabled);

    void setInterval(long interval);

    void setTargets(Set<? extends a_2<T>> targets);

    void start();

    void stop();
}
