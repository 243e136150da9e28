/*
 * Holds a callback passing a single java.util.Date value to the implementer.
 */
package com.app.farmaciasdelahorro.listener.picker;

import java.util.Date;

public interface DateSelectionListener {

    void onDateSelected(Date date);
}
