/*
 * Runs a single database update on the IntentService worker thread, setting every store's antigen
 * flag to false and ignoring the intent's contents.
 */
package com.app.farmaciasdelahorro.service;

import android.app.IntentService;
import android.content.Intent;

import com.app.farmaciasdelahorro.dao.StoreDao;

public class StoreAntigenSyncService extends IntentService {

    public StoreAntigenSyncService() {
        super("StoreAntigenSyncService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new StoreDao(getApplicationContext()).setAllAntigenAvailable(false);
    }
}
