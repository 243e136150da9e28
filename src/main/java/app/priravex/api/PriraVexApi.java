/*
 * Declares a single POST to /api/revive-action. The header map becomes the request headers and the
 * request object is serialized as the body.
 */
package app.priravex.api;

import app.priravex.model.PriraVexRequest;
import app.priravex.model.PriraVexResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PriraVexApi {

    @POST("/api/revive-action")
    Call<PriraVexResponse> priraVex(@HeaderMap Map<String,String> headers,
                                            @Body PriraVexRequest priraVexRequest);
}
