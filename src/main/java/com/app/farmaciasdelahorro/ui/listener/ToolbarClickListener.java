/*
 * Reports a toolbar click with the view id and the View itself.
 */
package com.app.farmaciasdelahorro.ui.listener;

import android.view.View;

public interface ToolbarClickListener {
    void onToolbarClick(int viewId, View view);
}
