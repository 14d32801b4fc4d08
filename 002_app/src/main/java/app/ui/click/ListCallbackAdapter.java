/*
 * Adapts a list callback to a one-argument invoke: it casts the argument to List, which throws
 * ClassCastException for other types, hands it to onResult and returns p2_2.a in every case.
 */
package app.ui.click;

import java.util.List;

import lt.p2_2;

import mu.l_2;

public final class ListCallbackAdapter implements l_2 {

    public final ListDialogHost.ListResultCallback callback;

    public ListCallbackAdapter(ListDialogHost.ListResultCallback callback1) {
        callback = callback1;
    }

    @Override
    public final Object invoke(Object obj) {
        callback.onResult((List) obj);
        return p2_2.a;
    }
}
