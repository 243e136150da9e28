/*
 * Single submit callback passing hcpId, a string, turns and sku together.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface SubmitListener {
    void onSubmit(int hcpId, String s, double turns, String sku);
}
