/*
 * Holds a callback passing an item id as a long, plus two strings, name and from.
 */
package com.app.farmaciasdelahorro.listener.detail;

public interface ItemDetailsCallback {
    void onDaysSelected(long itemId,String name,String from);
}
