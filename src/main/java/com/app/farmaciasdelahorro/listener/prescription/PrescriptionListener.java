/*
 * Holds a callback passing one boolean, isImageUploaded, to the implementer.
 */
package com.app.farmaciasdelahorro.listener.prescription;

public interface PrescriptionListener {
    void goNextToProceed(boolean isImageUploaded);
}
