/*
 * Downloads store and deliverable-city master data into local DAOs in pages of 500. onHandleWork
 * calls fetchCityInfo, which loads the server's master-table update times into cityInfo and then
 * calls syncNext. syncNext fetches stores while their server time is later than the stored mark,
 * otherwise postcodes, and each fetch's callback calls syncNext again. Offsets and marks live in
 * MasterPreferences, so a later run resumes from the stored page. When neither check passes the
 * chain simply stops, with no broadcast.
 */
package com.app.farmaciasdelahorro.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.app.farmaciasdelahorro.dao.DeliverableCityDao;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.model.RecordQuery;

import adyen.address.model.DeliverableCityResponse;
import adyen.address.service.AddressService;
import app.appointment.model.StoreResponse;
import app.config.ConfigManager;
import app.config.model.MasterTablesUpdatedAt;
import app.logging.Logger;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.schedule.ScheduleService;
import app.storage.MasterPreferences;

import java.util.List;

public class StoreSyncService extends JobIntentService {

    private final ConfigManager metadataApi = ConfigManager.getInstance();
    private final ScheduleService storeApi = ScheduleService.getInstance();
    private final AddressService cityApi = AddressService.getInstance();
    /**
     * Holds the update times for all master tables and is read for both stores and postcodes. It
     * is null until the first successful load, and until then syncNext starts nothing.
     */
    private MasterTablesUpdatedAt cityInfo;

    /**
     * metadataGetFailures is only ever incremented, so it counts errors across the instance's
     * life, while the city and store counters go back to 0 on each success.
     */
    private int metadataGetFailures;
    private int cityGetFailures;
    private int storeGetFailures;

    /**
     * The job id must stay the same for every enqueue of this class.
     */
    public static void enqueue(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, StoreSyncService.class, 1323, intent);
    }

    private void syncCities() {
        String updatedAt = String.valueOf(MasterPreferences.getLong(getApplicationContext(), "CITY_UPDATED_AT_KEY", 0));
        long offSet = MasterPreferences.getLong(getApplicationContext(), "CITY_OFF_SET_KEY", 0);
        cityApi.getDeliverableCities(getApplicationContext(), HeaderFactory.guestHeaders(), updatedAt, String.valueOf(500), offSet, new ResultCallback<DeliverableCityResponse>() {
            @Override
            public void onSuccess(DeliverableCityResponse item) {
                // A null reply or a null record list counts as a failure, while an empty list
                // still updates the offsets and resets the counter.
                if (item != null && item.getRecords() != null) {
                    if (!item.getRecords().isEmpty()) {
                        saveCities(item);
                    }
                    saveCityOffsets(item);
                    cityGetFailures = 0;
                } else {
                    cityGetFailures++;
                }
                syncNext();
            }

            @Override
            public void onError(List<ApiError> error) {
                cityGetFailures++;
                // Unlike ReminderSyncService, errors return straight to syncNext without reloading
                // cityInfo, so the same server times are used for the whole run.
                syncNext();
                for (int i = 0; i < error.size(); i++) {
                    Logger.logVerbose("Error No. - " + i + " Error msg - " + error.get(i).getMessage());
                }
            }
        });
    }

    /**
     * The flag defaults to true, so the first call zeroes the store mark, forcing a full
     * re-download once. The flag is then cleared here and again when a full store pass completes.
     * This runs on every call, even after five failures.
     */
    private boolean canFetchStores() {
        if (MasterPreferences.getBoolean(getApplicationContext(), "SYNC_FILAL_CODE", true)) {
            MasterPreferences.putLong(getApplicationContext(), "STORE_UPDATED_AT_KEY", 0);
            MasterPreferences.putBoolean(getApplicationContext(), "SYNC_FILAL_CODE", false);
        }
        if (storeGetFailures < 5) {
            if(cityInfo != null && cityInfo.getStores() > MasterPreferences.getLong(getApplicationContext(), "STORE_UPDATED_AT_KEY", 0)){
                return true;
            }
        }
        return false;
    }

    private void syncStores() {
        String updatedAt = String.valueOf(MasterPreferences.getLong(getApplicationContext(), "STORE_UPDATED_AT_KEY", 0));
        long offSet = MasterPreferences.getLong(getApplicationContext(), "STORE_OFF_SET_KEY", 0);
        storeApi.getStores(getApplicationContext(), HeaderFactory.guestHeaders(), updatedAt, String.valueOf(500), offSet, new ResultCallback<StoreResponse>() {
            @Override
            public void onSuccess(StoreResponse item) {
                // A null reply or null records count as a failure; saveStores skips an empty list,
                // but the offsets are still saved.
                if (item != null && item.getRecords() != null) {
                    saveStores(item);
                    saveStoreOffsets(item);
                    storeGetFailures = 0;
                } else {
                    storeGetFailures++;
                }
                syncNext();
            }

            @Override
            public void onError(List<ApiError> error) {
                storeGetFailures++;
                syncNext();
                for (int i = 0; i < error.size(); i++) {
                    Logger.logVerbose("Error No. - " + i + " Error msg - " + error.get(i).getMessage());
                }
            }
        });
    }

    /**
     * Stores take priority over cities, and cities are fetched only once the store check fails.
     */
    private void syncNext() {
        if (canFetchStores()) {
            syncStores();
        } else if (canFetchCityInfo()) {
            syncCities();
        }
    }

    /**
     * Gives up silently once five loads have failed; the retry is immediate, with no delay.
     */
    private void fetchCityInfo() {
        if (metadataGetFailures < 5) {
            metadataApi.loadMasterTablesUpdatedAt(getApplicationContext(), HeaderFactory.defaultHeaders(), new ResultCallback<MasterTablesUpdatedAt>() {
                @Override
                public void onSuccess(MasterTablesUpdatedAt item) {
                    cityInfo = item;
                    syncNext();
                }

                @Override
                public void onError(List<ApiError> error) {
                    metadataGetFailures++;
                    fetchCityInfo();
                    if (error != null) {
                        for (int i = 0; i < error.size(); i++) {
                            Logger.logVerbose("Error No. - " + i + " Error msg - " + error.get(i).getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * A city fetch is due when the server's postcodes time is later than the stored city mark,
     * with fewer than 5 failures in a row.
     */
    private boolean canFetchCityInfo() {
        boolean canFetch = false;
        if (cityGetFailures < 5 && cityInfo != null) {
            long updatedAt = MasterPreferences.getLong(getApplicationContext(), "CITY_UPDATED_AT_KEY", 0);
            canFetch = cityInfo.getPostCodes() > updatedAt;
        }
        return canFetch;
    }

    private void saveCities(DeliverableCityResponse item) {
        DeliverableCityDao cityDao = new DeliverableCityDao(getApplicationContext());
        cityDao.insertAll(item.getRecords());
    }

    private void saveStores(StoreResponse item) {
        if (item != null && !item.getRecords().isEmpty()) {
            new StoreDao(getApplicationContext()).saveAll(item.getRecords());
        }
    }

    /**
     * Uses the same paging rule as the store offsets: store the returned offset while it is below
     * the total, otherwise reset it to 0 and save lastUpdatedAt as the new mark.
     */
    private void saveCityOffsets(DeliverableCityResponse item) {
        if (item.getPagination() != null) {
            RecordQuery query = item.getPagination();
            if (query.getOffset() < query.getTotalRecords()) {
                MasterPreferences.putLong(getApplicationContext(), "CITY_OFF_SET_KEY", query.getOffset());
            } else {
                MasterPreferences.putLong(getApplicationContext(), "CITY_OFF_SET_KEY", 0);
                MasterPreferences.putLong(getApplicationContext(), "CITY_UPDATED_AT_KEY", query.getLastUpdatedAt());
                if (MasterPreferences.getLong(getApplicationContext(), "CITY_UPDATED_AT_KEY", 0) == 0) {
                    MasterPreferences.putLong(getApplicationContext(), "CITY_UPDATED_AT_KEY", query.getLastUpdatedAt());
                }
            }
        }
    }

    private void saveStoreOffsets(StoreResponse item) {
        if (item.getPagination() != null) {
            RecordQuery query = item.getPagination();
            if (query.getOffset() < query.getTotalRecords()) {
                MasterPreferences.putLong(getApplicationContext(), "STORE_OFF_SET_KEY", query.getOffset());
            } else {
                MasterPreferences.putLong(getApplicationContext(), "STORE_OFF_SET_KEY", 0);
                MasterPreferences.putLong(getApplicationContext(), "STORE_UPDATED_AT_KEY", query.getLastUpdatedAt());
                // A completed full pass also clears the flag that canFetchStores uses to force a
                // re-download.
                MasterPreferences.putBoolean(getApplicationContext(), "SYNC_FILAL_CODE", false);
                if (MasterPreferences.getLong(getApplicationContext(), "STORE_UPDATED_AT_KEY", 0) == 0) {
                    MasterPreferences.putLong(getApplicationContext(), "STORE_UPDATED_AT_KEY", query.getLastUpdatedAt());
                }
            }
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Returns as soon as the first request is started; unlike ReminderSyncService, it does not
        // wait for the chain to finish.
        fetchCityInfo();
    }
}
