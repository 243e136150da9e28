/*
 * Delivers a single Product as the result of an operation.
 */
package com.app.farmaciasdelahorro.ui.listener;

import com.app.farmaciasdelahorro.model.Product;

public interface ResultCallback {
    void onResult(Product result);
}
