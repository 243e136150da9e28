/*
 * Holds a callback passing a search term plus a from string.
 */
package com.app.farmaciasdelahorro.listener.response;

public interface MedicineSearchCallback {
    void medicineSearch(String searchTerm,String from);
}
