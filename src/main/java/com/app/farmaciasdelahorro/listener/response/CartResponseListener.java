/*
 * Holds a callback passing two strings, s and s1, whose meaning the implementer defines.
 */
package com.app.farmaciasdelahorro.listener.response;

public interface CartResponseListener {
    void onChangeSortType(String s,String s1);
}
