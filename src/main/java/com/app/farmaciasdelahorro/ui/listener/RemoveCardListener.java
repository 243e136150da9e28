/*
 * Single no-argument callback invoked when a card removal is done.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface RemoveCardListener {
    void onRemoveCardCallBack();
}
