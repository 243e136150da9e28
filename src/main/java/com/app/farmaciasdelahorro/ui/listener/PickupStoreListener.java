/*
 * Reports a chosen StoreBranch, either as a plain selection or to call the selection API.
 */
package com.app.farmaciasdelahorro.ui.listener;

import com.app.farmaciasdelahorro.model.StoreBranch;

public interface PickupStoreListener {
    void onPickupStoreSelected(StoreBranch selectedStore);
    void callPickupStoreSelectionApi(StoreBranch selectedStore);
}
