/*
 * One no-argument callback to move on to a preview step.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface PreviewListener {
    void proceedForPreview();
}
