/*
 * Holds a callback passing the selected card type as a plain int.
 */
package com.app.farmaciasdelahorro.listener.picker;

public interface CardTypeListener {
    void onCardTypeSelected(int type);
}
