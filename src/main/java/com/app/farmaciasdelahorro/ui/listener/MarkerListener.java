/*
 * An interface with no methods, so implementing it adds no obligations.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface MarkerListener {
}
