/*
 * Relays the two outcomes of a cancelable remote operation to a CancelCallback: onCancel goes to
 * onCancel and onFinish goes to onDone.
 */
package app.streetview;

import maps.internal.CancelableCallbackStub;

public final class CancelableActionAdapter extends CancelableCallbackStub {
    public final MapCallbacks.CancelCallback callback;

    public CancelableActionAdapter(MapCallbacks.CancelCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel() {
        callback.onCancel();
    }

    @Override
    public final void onFinish() {
        callback.onDone();
    }
}
