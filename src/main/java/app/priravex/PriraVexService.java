/*
 * Singleton client for one revive-action request. priraVex wraps the Call-building step in a
 * lambda and hands it, with the caller's context and callback, to the shared ApiRequester.
 */
package app.priravex;

import android.content.Context;

import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.priravex.api.PriraVexApi;
import app.priravex.model.PriraVexRequest;
import app.priravex.model.PriraVexResponse;

import java.util.Map;

import retrofit2.Call;

public class PriraVexService extends BaseApiService {

    private static PriraVexService instance;

    private PriraVexService(String... url){
        super(url);
    }

    private Call callPriraVex(Map headers, PriraVexRequest priraVexRequest){
        return this.api.create(PriraVexApi.class).priraVex(headers,priraVexRequest);
    }

    /**
     * Synchronized, so concurrent first calls build just one instance. The url arguments are used
     * only by that first call and ignored afterwards.
     */
    public static synchronized PriraVexService getInstance(String... url){
        if(instance == null){
            instance = new PriraVexService(url);
        }
        return instance;
    }


    public void priraVex(Context context,
                             final Map<String,String> headers,
                             final PriraVexRequest priraVexRequest,
                             final ResultCallback<PriraVexResponse> resultCallback)
    {
        // The lambda defers creating the Call until ApiRequester invokes it.
        ApiRequester.getInstance().execute(context, () -> callPriraVex(headers, priraVexRequest), resultCallback);
    }
}
