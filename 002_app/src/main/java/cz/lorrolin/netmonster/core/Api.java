package cz.lorrolin.netmonster.core;

import java.util.ArrayList;

import cz.lorrolin.netmonster.model.response.CellListItem;
import cz.lorrolin.netmonster.model.response.TriangulationResult;
import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

/**
 * The older cell API, served by {@link ApiHelper}: a cell's computed location, the operator table (sent only when
 * its ETag changed) and the cell lists that match the given operator names.
 */
public interface Api {

    @GET("/location")
    TriangulationResult getLocation(@Query("cid") long cid, @Query("lac") int lac, @Query("mcc") int mcc,
                                    @Query("mnc") int mnc, @Query("gsm") boolean gsm);

    @GET("/operators")
    void getOperators(@Header("If-None-Match") String etag, Callback<Response> callback);

    @GET("/operators/possible")
    void getPossibleOperators(@Query("lang") String language, @Query("names") String names, @Query("sdk") int sdk,
                              Callback<ArrayList<CellListItem>> callback);
}
