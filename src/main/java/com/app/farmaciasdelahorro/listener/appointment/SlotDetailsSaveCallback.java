/*
 * Holds a callback that hands the implementer a single StoreAvailability value.
 */
package com.app.farmaciasdelahorro.listener.appointment;

import app.appointment.model.StoreAvailability;

public interface SlotDetailsSaveCallback {

    void onSaveSlotSelectionDetails(StoreAvailability date);
}
