/*
 * Callback pair for loading laboratories: success, or failure with error text.
 */
package com.app.farmaciasdelahorro.callbacks.listener;

public interface LaboratoriesListener {

    void onSuccessListOfLaboratories();

    void onFailureResponseHandle(String error);
}
