/*
 * Receives messages posted by JavaScript in a WebView, reads each message's type and turns it into
 * calls on a ProductListener. Product-click and add-to-cart messages are parsed again into Gson
 * models to extract parent ids. Checkout and email messages go straight to the listener.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.app.farmaciasdelahorro.ui.listener.ProductListener;
import com.app.farmaciasdelahorro.model.AddAllProductToCartDetailModel;
import com.app.farmaciasdelahorro.model.ProductDetailData;
import com.app.farmaciasdelahorro.model.ProductDetailModel;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class WebAppBridge {
    final Context context;
    private final ProductListener listener;
    public WebAppBridge(Context context, ProductListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public void handleMessage(String message) {
        Log.d("REVIEVE_PLUGIN_DATA", message);

        try {
            JSONObject messageJson = new JSONObject(message);
            String type = messageJson.getString("type"); // Get the "type" field

            switch (type) {
                case "onClickProduct":
                    handleProductClick(message);
                    break;
                case "onAddToCart":
                    handleAddToCart(message, messageJson);
                    break;
                case "onCheckout":
                    listener.onCheckout();
                    break;
                case "onSendEmail":
                    // The whole raw message is passed, not just its payload.
                    listener.onSendEmail(message);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Decides the payload shape from its first element alone. A missing or empty payload array
     * throws JSONException, which handleMessage catches.
     */
    private void handleAddToCart(String message, JSONObject messageJson) throws JSONException {
        JSONArray payloadArray = messageJson.getJSONArray("payload");
        if (payloadArray.get(0) instanceof JSONObject) {
            // 'payload' holds single products
            ProductDetailModel productDetailModel = GsonInstrumentation.fromJson(new Gson(), message, ProductDetailModel.class);
            listener.onAddToCart(productDetailModel.getPayload().get(0).getParentId());
        } else {
            // 'payload' holds lists of products
            AddAllProductToCartDetailModel productDetailModel = GsonInstrumentation.fromJson(new Gson(), message, AddAllProductToCartDetailModel.class);
            // Each id gets a leading comma and the first comma is stripped afterwards. For
            // example, [[{parentId:A},{parentId:B}],[{parentId:C}]] gives ",A,B,C" and then
            // "A,B,C". If every inner list is empty, "" is sent.
            StringBuilder parentIds = new StringBuilder();
            for (List<ProductDetailData> productDetailDataList : productDetailModel.getPayload()) {
                for (ProductDetailData productDetailData : productDetailDataList) {
                    // Append the "parentId" to the parentIds string builder
                    parentIds.append(",").append(productDetailData.getParentId());
                }
            }
            String parentIdsString = parentIds.toString();
            if (parentIdsString.startsWith(",")) {
                parentIdsString = parentIds.substring(1); // Remove the leading comma
            }
            listener.onAddToCart(parentIdsString);
        }
    }
    private void handleProductClick(String message) {
        ProductDetailModel productDetailModel = GsonInstrumentation.fromJson(new Gson(), message, ProductDetailModel.class);

        // Checks the type again on the Gson model. Only a non-empty parent id of the first payload
        // entry is forwarded; otherwise the click is dropped.
        if (productDetailModel.getType().equals("onClickProduct") &&
                productDetailModel.getPayload() != null &&
                productDetailModel.getPayload().get(0) != null &&
                productDetailModel.getPayload().get(0).getParentId() != null &&
                !productDetailModel.getPayload().get(0).getParentId().isEmpty()) {
            listener.onClickProduct(productDetailModel.getPayload().get(0).getParentId());
        }
    }

}
