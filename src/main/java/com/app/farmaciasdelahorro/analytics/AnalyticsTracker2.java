/*
 * Sends analytics to New Relic as custom events of type "MobileCustom", each a map whose
 * screenName, action and label keys are always set. Button presses go through recordEvent, with a
 * screen name chosen from the fragment's class. Product and checkout events copy model fields into
 * the same three keys plus extra ones. All methods are static and keep no state.
 */
package com.app.farmaciasdelahorro.analytics;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.model.order.ProviderInfo;
import com.app.farmaciasdelahorro.model.order.TransactionDetails;
import com.app.farmaciasdelahorro.ui.fragment.AccountFragment;
import com.app.farmaciasdelahorro.ui.fragment.HomeNewFragment;
import com.app.farmaciasdelahorro.ui.fragment.MySubscriptionsFragment;
import com.app.farmaciasdelahorro.ui.fragment.PromotionsFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.newrelic.agent.android.NewRelic;

import app.text.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker2 {

    /**
     * Returns "C_" followed by the result of StringUtils.removeWhitespace on the input. Null or
     * empty input gives an empty string rather than a bare "C_".
     */
    public static String toHashedId(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            return "C_" + StringUtils.removeWhitespace(mobile);
        } else {
            return "";
        }
    }

    /**
     * The first matching instanceof wins. A null fragment or any other class falls through to
     * "inicio", the same name used for HomeNewFragment.
     */
    public static void trackScreenButtonPress(Fragment fragment, String button) {
        if (fragment instanceof HomeNewFragment) {
            recordEvent("inicio", "button_press", button);
        } else if (fragment instanceof PromotionsFragment) {
            recordEvent("promociones", "button_press", button);
        } else if (fragment instanceof MySubscriptionsFragment) {
            recordEvent("pedidoProgramado", "button_press", button);
        } else if (fragment instanceof StoreFragment) {
            recordEvent("sucursales", "button_press", button);
        } else if (fragment instanceof AccountFragment) {
            recordEvent("cuenta", "button_press", button);
        } else {
            recordEvent("inicio", "button_press", button);
        }
    }

    /**
     * The arguments are put into the map without checks, so null values are sent as they are.
     */
    public static void recordEvent(String screenName, String type, String name) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("screenName", screenName);
        eventAttributes.put("action", type);
        eventAttributes.put("label", name);
        NewRelic.recordCustomEvent("MobileCustom", eventAttributes);
    }

    /**
     * getReference() must not be null, since it is always stored as filtro and then compared with
     * equalsIgnoreCase.
     */
    public static void recordProductEvent(TransactionDetails transactionDetails) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("screenName", transactionDetails.getToken());
        eventAttributes.put("action", transactionDetails.getTitle());
        eventAttributes.put("label", transactionDetails.getSubtitle());
        if (!TextUtils.isEmpty(transactionDetails.getNote()))
            eventAttributes.put("nombreProducto", transactionDetails.getNote());
        eventAttributes.put("filtro", transactionDetails.getReference());
        eventAttributes.put("cantidadCarrito", transactionDetails.getQuantity());
        eventAttributes.put("valorDelCarrito", (float) transactionDetails.getAmount());

        // Store fields are added only for a reference of "Carrito" in any letter case, so
        // "carrito" also qualifies. A null or empty store name is skipped. The timestamp value is
        // sent as a decimal string under storeId only when it is positive, so 0 leaves storeId
        // out.
        if (transactionDetails.getReference().equalsIgnoreCase("Carrito")) {
            eventAttributes.put("disponibilidadProducto", transactionDetails.isActive());

            String storeLabel = transactionDetails.getLabel();
            if (storeLabel != null && !storeLabel.isEmpty()) {
                eventAttributes.put("storeName", transactionDetails.getLabel());
            }

            long id = transactionDetails.getTimestamp();
            if (id > 0) {
                eventAttributes.put("storeId", Long.toString(id));
            }
        }

        NewRelic.recordCustomEvent("MobileCustom", eventAttributes);
    }

    /**
     * screenName comes from the provider, and action and label are fixed to "checkout". The
     * partner is sent only when it is non-empty, while the other fields are put in even when null.
     */
    public static void recordCheckoutEvent(ProviderInfo providerInfo) {
        Map<String, Object> eventAttributes = new HashMap<>();
        eventAttributes.put("screenName", providerInfo.getProvider());
        eventAttributes.put("action", "checkout");
        eventAttributes.put("label", "checkout");
        if (!TextUtils.isEmpty(providerInfo.getPartner()))
            eventAttributes.put("nombreProducto", providerInfo.getPartner());
        eventAttributes.put("cantidadConvertida", providerInfo.getElapsedTime());
        eventAttributes.put("valorConversion", providerInfo.getRating());
        eventAttributes.put("nroPedido", providerInfo.getRegion());
        eventAttributes.put("orderIncrementId", providerInfo.getCity());
        eventAttributes.put("filtro", providerInfo.getCountry());
        NewRelic.recordCustomEvent("MobileCustom", eventAttributes);
    }
}
