/*
 * Holds two callbacks, imeOptionClick and searchData, each passing a single query string.
 */
package com.app.farmaciasdelahorro.listener.response;

public interface MedicineSearchListener {
    void imeOptionClick(String query);
    void searchData(String query);


}
