/*
 * One no-argument callback per service choice; implementers must supply all seven methods.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface ServiceSelectionListener {
    void onFaceToFaceSelected();
    void onTeleConsultation();
    void onBeautySkin();
    void onNutrition();
    void onPediatric();
    void onSaludMental();
    void onSaludDental();
}
