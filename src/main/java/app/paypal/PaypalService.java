/*
 * Sends three PayPal-related POST requests through one shared instance: billing agreement token,
 * order and appointment order. No public request method builds its Call itself. Each passes
 * ApiRequester a lambda that creates the PaypalApi proxy from the inherited api and returns the
 * matching Call. Results reach the caller's ResultCallback.
 */
package app.paypal;

import android.content.Context;

import app.appointment.model.AppointmentRequest;
import app.network.api.ApiRequester;
import app.network.api.BaseApiService;
import app.network.api.ResultCallback;
import app.paypal.api.PaypalApi;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;

import java.util.Map;

import retrofit2.Call;

public class PaypalService extends BaseApiService{

    private static PaypalService instance;

    private PaypalService(String... headersParams) {
        super(headersParams);
    }

    /**
     * Only the first call's params reach the constructor; later calls return the existing instance
     * and ignore whatever params they pass.
     */
    public static synchronized PaypalService getInstance(String... params) {
        if (instance == null) {
            instance = new PaypalService(params);
        }

        return instance;
    }


    /**
     * Creates a new PaypalApi proxy on each call, and the Call it returns is raw, so its result
     * type is fixed only by the callback given alongside it.
     */
    private Call createAgreementCall(Map<String, String> headers, PaypalOrderRequest request){
        return api.create(PaypalApi.class)
                .createBillingAgreementToken(headers, request);
    }


    private Call createOrderCall(Map<String, String> headers, PaypalOrderRequest request){
        return api.create(PaypalApi.class).createOrder(headers, request);
    }


    private Call createAppointmentCall(Map<String, String> headers, AppointmentRequest request){
        return api.create(PaypalApi.class).createAppointment(headers, request);
    }


    public void requestBillingAgreement(Context context, Map<String, String> headers, PaypalOrderRequest paypalOrderRequest, ResultCallback<BillingAgreementToken> callback){
        // The Call is made only when ApiRequester invokes this lambda; the other two request
        // methods follow the same pattern.
        ApiRequester.getInstance().execute(context, () -> createAgreementCall(headers, paypalOrderRequest), callback);
    }


    public void requestOrder(Context context, Map<String, String> headers, PaypalOrderRequest paypalOrderRequest, ResultCallback<PaypalOrder> callback){
        ApiRequester.getInstance().execute(context, () -> createOrderCall(headers, paypalOrderRequest), callback);
    }


    public void requestAppointmentOrder(Context context, Map<String, String> headers, AppointmentRequest appointmentRequest, ResultCallback<PaypalOrder> callback){
        ApiRequester.getInstance().execute(context, () -> createAppointmentCall(headers, appointmentRequest), callback);
    }

}
