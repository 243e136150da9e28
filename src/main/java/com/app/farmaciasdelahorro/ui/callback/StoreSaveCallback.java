/*
 * Holds a callback passing one StoreBranch value to the implementer.
 */
package com.app.farmaciasdelahorro.ui.callback;

import com.app.farmaciasdelahorro.model.StoreBranch;

public interface StoreSaveCallback {

    void onSaveRescheduleSlotCallBack(StoreBranch storeBranch);
}
