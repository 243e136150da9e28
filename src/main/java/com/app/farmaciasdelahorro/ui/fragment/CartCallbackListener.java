/*
 * Holds a CartFragment reference behind the MarkerListener interface; no interface methods are
 * overridden here.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import com.app.farmaciasdelahorro.ui.listener.MarkerListener;

public final class CartCallbackListener implements MarkerListener {
	public final CartFragment fragment;

	public CartCallbackListener(final CartFragment fragment) {
		this.fragment = fragment;
	}
}
