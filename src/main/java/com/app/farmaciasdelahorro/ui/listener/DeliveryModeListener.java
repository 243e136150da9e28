/*
 * Two no-argument callbacks, one for store pickup and one for home delivery.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface DeliveryModeListener {
    void onStorePickupSelected();
    void onHomeDeliverySelected();
}
