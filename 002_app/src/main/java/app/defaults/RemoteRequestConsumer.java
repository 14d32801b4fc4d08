/*
 * Adapts a stored wg.w_2 request to an accept callback: the first argument is cast to
 * LocationServiceClient, the second to kh.l_2, and the request is forwarded with that task source.
 * Arguments of other types fail with ClassCastException.
 */
package app.defaults;

import android.os.RemoteException;

public final class RemoteRequestConsumer implements rf.n_2 {

    public final wg.w_2 request;

    public RemoteRequestConsumer(wg.w_2 request) {
        this.request = request;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        kh.l_2 taskSource = (kh.l_2) obj2;
        LocationServiceClient client = (LocationServiceClient) obj;
        // reading the field makes sure the API holder is initialized
        com.google.android.gms.common.api.a_2 api = ActivityRecognitionRegistry.API;
        client.executeRequest(this.request, taskSource);
    }

}
