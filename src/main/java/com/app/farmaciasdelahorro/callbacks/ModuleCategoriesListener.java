/*
 * Declares a data-free success and a message-only failure for loading module categories and
 * products.
 */
package com.app.farmaciasdelahorro.callbacks;

public interface ModuleCategoriesListener {
    void onSuccessModuleCategoriesAndProductsResponse();

    void onFailureModuleCategoriesAndProductsResponse(String failureMessage);
}
