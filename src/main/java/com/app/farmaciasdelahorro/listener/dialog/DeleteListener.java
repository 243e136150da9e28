/*
 * Holds a single delete callback that carries no item, so the implementer must already know the
 * target.
 */
package com.app.farmaciasdelahorro.listener.dialog;

public interface DeleteListener {

    void delete();
}
