/*
 * Syncs the user's reminders and reminder statuses with the server through a chain of network
 * calls that runs one request at a time. onHandleWork creates a latch and calls fetchSyncState,
 * which loads the server's per-table update times into latestSyncState and then calls syncNext.
 * syncNext picks the first step that is still eligible and starts it, and each step's callback
 * calls fetchSyncState again, so the loop repeats with fresh server times. Paging offsets and
 * updated-at marks live in Preferences, so they persist between runs. The chain ends with a local
 * broadcast and a countDown on the latch that onHandleWork is waiting on.
 */
package com.app.farmaciasdelahorro.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.app.farmaciasdelahorro.dao.UserReminderDao;
import com.app.farmaciasdelahorro.dao.UserReminderStatusDao;
import com.app.farmaciasdelahorro.model.RecordQuery;

import app.config.model.UserTablesUpdatedAt;
import app.config.ConfigManager;
import app.logging.Logger;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.reminder.ReminderService;
import app.reminder.model.ReminderListResponse;
import app.reminder.model.ReminderStatusResponse;
import app.storage.Preferences;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ReminderSyncService extends JobIntentService {

    private final ReminderService reminderApi = ReminderService.getInstance();
    /**
     * Null until the first successful fetchSyncState in this instance, and while it is null both
     * fetch checks return false, so only the two post steps can run.
     */
    private UserTablesUpdatedAt latestSyncState;

    /**
     * Per-step error counters: each success sets its counter back to 0, and each error or null
     * reply adds 1, so 5 means five failures in a row. Once a counter reaches 5, that step's can*
     * check returns false and syncNext skips it. They are not reset in onHandleWork, so the counts
     * carry over between works handled by the same service instance.
     */
    private int reminderGetFailures;
    private int reminderStatusGetFailures;
    private int reminderPostFailures;
    private int reminderStatusPostFailures;
    private int syncStateFailures;
    /**
     * A fresh latch is made for each work, and the branch that ends the chain counts it down. It
     * is volatile so that the value written in onHandleWork is visible to whichever thread later
     * calls countDown.
     */
    private volatile CountDownLatch syncDone;

    /**
     * A fetch is due when the server's reminders time is later than the mark stored after the last
     * full pass. Example: a server value of 200 against a stored 150 fetches, and once a full pass
     * stores 200 the check turns false.
     */
    private boolean canFetchReminders() {
        boolean canFetch = false;
        if (reminderGetFailures < 5 && latestSyncState != null) {
            long updatedAt = Preferences.getLong(getApplicationContext(), "USER_REMINDER_GET_UPDATED_AT", 0);
            canFetch = latestSyncState.getReminders() > updatedAt;
        }
        return canFetch;
    }

    /**
     * Same rule as canFetchReminders, applied to the statuses time and the statuses mark, with its
     * own failure counter.
     */
    private boolean canFetchReminderStatus() {
        boolean canFetch = false;
        if (reminderStatusGetFailures < 5 && latestSyncState != null) {
            long updatedAt = Preferences.getLong(getApplicationContext(), "USER_REMINDER_STATUS_GET_UPDATED_AT", 0);
            canFetch = latestSyncState.getReminderStatuses() > updatedAt;
        }
        return canFetch;
    }

    /**
     * Reads the same page that postReminders will send, at the stored post offset, and returns
     * true only if that page holds at least one row and fewer than 5 posts have failed in a row.
     */
    private boolean canPostReminders() {
        boolean canPost = false;
        long offSet = Preferences.getLong(getApplicationContext(), "USER_REMINDER_POST_OFF_SET", 0);
        String userId = Preferences.getString(getApplicationContext(), "userId", "");
        UserReminderDao dao = UserReminderDao.getInstance(getApplicationContext());
        if (reminderPostFailures < 5) {
            canPost = dao.getUnsyncedPage(userId, offSet).size() > 0;
        }
        return canPost;
    }

    /**
     * Mirrors canPostReminders, using the status DAO's batch query and its own offset key and
     * counter.
     */
    private boolean canPostReminderStatus() {
        boolean canPost = false;
        long offSet = Preferences.getLong(getApplicationContext(), "USER_REMINDER_STATUS_POST_OFF_SET", 0);
        String userId = Preferences.getString(getApplicationContext(), "userId", "");
        UserReminderStatusDao dao = UserReminderStatusDao.getInstance(getApplicationContext());
        if (reminderStatusPostFailures < 5) {
            canPost = dao.findUnsyncedBatch(userId, offSet).size() > 0;
        }
        return canPost;
    }

    /**
     * Posts one page of unsynced reminders. On success the posted rows are saved again with the
     * flag true, and the post offset is reset.
     */
    private void postReminders() {
        long offSet = Preferences.getLong(getApplicationContext(), "USER_REMINDER_POST_OFF_SET", 0);
        String userId = Preferences.getString(getApplicationContext(), "userId", "");
        UserReminderDao dao = new UserReminderDao(getApplicationContext());
        List reminders = dao.getUnsyncedPage(userId, offSet);
        if (!reminders.isEmpty()) {
            // The bearer token comes from the stored "ApiSession" string, and the page is sent as
            // a single request.
            reminderApi.sendReminders(getApplicationContext(), HeaderFactory.withToken(Preferences.getString(getApplicationContext(), "ApiSession", "")),
                    reminders, new ResultCallback<ApiErrorResponse>() {
                        @Override
                        public void onSuccess(ApiErrorResponse item) {
                            // The count is read before insertAll saves the posted rows with true,
                            // so it still includes the rows that were just sent.
                            int unsyncedCount = dao.countBySyncStatus(userId);
                            dao.insertAll(reminders, true);
                            int totalFetched = reminders.size();
                            // Example: with offset 0, 500 posted and 1200 counted, 500 < 1200, so
                            // the offset stays 0. With offset 1000, 200 posted and 1200
                            // counted, 1200 >= 1200, so it resets to 0.
                            if (totalFetched + offSet >= unsyncedCount) {
                                Preferences.putLong(getApplicationContext(), "USER_REMINDER_POST_OFF_SET", 0);
                            } else {
                                // Posted rows leave the unsynced set, so the next page starts at
                                // 0.
                                Preferences.putLong(getApplicationContext(), "USER_REMINDER_POST_OFF_SET", 0);
                            }
                            fetchSyncState();
                            reminderPostFailures = 0;
                        }

                        @Override
                        public void onError(List<ApiError> error) {
                            reminderPostFailures++;
                            // An error still re-enters the chain, so after five errors in a row
                            // canPostReminders turns false and syncNext moves on to the fetch
                            // steps.
                            fetchSyncState();
                            for (int i = 0; i < error.size(); i++) {
                                Logger.logVerbose("Error No. - " + i + " Error msg - " + error.get(i).getMessage());
                            }
                        }
                    });
        } else {
            // This branch is reached only if the page emptied between canPostReminders and this
            // query; re-entering here keeps the chain from stalling.
            fetchSyncState();
        }
    }

    /**
     * Mirrors postReminders for statuses, with its own offset key and counter. Here the counter is
     * reset before the chain is re-entered rather than after.
     */
    private void postReminderStatus() {
        long offSet = Preferences.getLong(getApplicationContext(), "USER_REMINDER_STATUS_POST_OFF_SET", 0);
        String userId = Preferences.getString(getApplicationContext(), "userId", "");
        UserReminderStatusDao dao = new UserReminderStatusDao(getApplicationContext());
        List reminders = dao.findUnsyncedBatch(userId, offSet);
        if (!reminders.isEmpty()) {
            reminderApi.sendReminderStatus(getApplicationContext(), HeaderFactory.withToken(Preferences.getString(getApplicationContext(), "ApiSession", "")),
                    reminders, new ResultCallback<ApiErrorResponse>() {
                        @Override
                        public void onSuccess(ApiErrorResponse item) {
                            // Read before insertAll, for the same reason as in postReminders.
                            // Example: offset 0, 300 posted and 300 counted gives 300 >= 300, so
                            // the first branch runs.
                            int unSyncedCount = dao.countUnsynced(userId);
                            dao.insertAll(reminders, true);
                            int postedCount = reminders.size();
                            if (postedCount + offSet >= unSyncedCount) {
                                Preferences.putLong(getApplicationContext(), "USER_REMINDER_STATUS_POST_OFF_SET", 0);
                            } else {
                                Preferences.putLong(getApplicationContext(), "USER_REMINDER_STATUS_POST_OFF_SET", 0);
                            }
                            reminderStatusPostFailures = 0;
                            fetchSyncState();
                        }

                        @Override
                        public void onError(List<ApiError> error) {
                            reminderStatusPostFailures++;
                            fetchSyncState();
                            for (int i = 0; i < error.size(); i++) {
                                Logger.logVerbose("Error No. - " + i + " Error msg - " + error.get(i).getMessage());
                            }
                        }
                    });
        } else {
            fetchSyncState();
        }
    }

    /**
     * Requests up to 500 reminders changed since the stored mark, starting at the stored offset.
     * The mark is sent as the decimal text of the long, which is "0" before the first full pass.
     */
    private void fetchReminders() {
        String updatedAt = String.valueOf(Preferences.getLong(getApplicationContext(), "USER_REMINDER_GET_UPDATED_AT", 0));
        long offSet = Preferences.getLong(getApplicationContext(), "USER_REMINDER_GET_OFF_SET", 0);
        reminderApi.loadReminders(getApplicationContext(), HeaderFactory.withToken(Preferences.getString(getApplicationContext(), "ApiSession", "")),
                updatedAt, Preferences.getString(getApplicationContext(), "userId", ""), String.valueOf(500), String.valueOf(offSet),
                new ResultCallback<ReminderListResponse>() {
                    @Override
                    public void onSuccess(ReminderListResponse item) {
                        if (item != null) {
                            if (item.getRecords() != null && !item.getRecords().isEmpty()) {
                                // Server rows are saved with the true flag, the same flag
                                // postReminders uses for rows the server already has.
                                UserReminderDao.getInstance(getApplicationContext()).insertAll(item.getRecords(), true);
                            }
                            // If the reply has no pagination, neither the offset nor the mark
                            // changes, so the next check sees the same state and requests the same
                            // page again.
                            if (item.getPagination() != null) {
                                RecordQuery query = item.getPagination();
                                // While the returned offset is below the total, it is stored and
                                // sent as the next request's offset. Example: total 1200 and
                                // offset 500 stores 500; offset 1200 resets the offset to 0 and
                                // stores lastUpdatedAt.
                                if (query.getOffset() < query.getTotalRecords()) {
                                    Preferences.putLong(getApplicationContext(), "USER_REMINDER_GET_OFF_SET", query.getOffset());
                                } else {
                                    Preferences.putLong(getApplicationContext(), "USER_REMINDER_GET_OFF_SET", 0);
                                    // canFetchReminders turns false only if this stored value
                                    // reaches the server's reminders time; a smaller value keeps
                                    // the fetch step eligible.
                                    Preferences.putLong(getApplicationContext(), "USER_REMINDER_GET_UPDATED_AT", query.getLastUpdatedAt());
                                }
                            }
                            reminderGetFailures = 0;
                        } else {
                            // A null reply counts as a failure, just like an error, but it still
                            // re-enters the chain.
                            reminderGetFailures++;
                        }
                        fetchSyncState();
                    }

                    @Override
                    public void onError(List<ApiError> err) {
                        reminderGetFailures++;
                        fetchSyncState();
                    }
                });
    }

    /**
     * Same paging as fetchReminders, but the request sends no user id and the rows are merged
     * through mergeAll rather than inserted.
     */
    private void fetchReminderStatus() {
        String updatedAt = String.valueOf(Preferences.getLong(getApplicationContext(), "USER_REMINDER_STATUS_GET_UPDATED_AT", 0));
        long offSet = Preferences.getLong(getApplicationContext(), "USER_REMINDER_STATUS_GET_OFF_SET", 0);
        reminderApi.loadReminderStatus(getApplicationContext(), HeaderFactory.withToken(Preferences.getString(getApplicationContext(), "ApiSession", "")),
                updatedAt, String.valueOf(500), String.valueOf(offSet), new ResultCallback<ReminderStatusResponse>() {
                    @Override
                    public void onSuccess(ReminderStatusResponse item) {
                        if (item != null) {
                            if (item.getRecords() != null && !item.getRecords().isEmpty()) {
                                UserReminderStatusDao.getInstance(getApplicationContext()).mergeAll(item.getRecords(), true);
                            }
                            if (item.getPagination() != null) {
                                RecordQuery query = item.getPagination();
                                if (query.getOffset() < query.getTotalRecords()) {
                                    Preferences.putLong(getApplicationContext(), "USER_REMINDER_STATUS_GET_OFF_SET", query.getOffset());
                                } else {
                                    Preferences.putLong(getApplicationContext(), "USER_REMINDER_STATUS_GET_OFF_SET", 0);
                                    Preferences.putLong(getApplicationContext(), "USER_REMINDER_STATUS_GET_UPDATED_AT", query.getLastUpdatedAt());
                                }
                            }
                            reminderStatusGetFailures = 0;
                        } else {
                            reminderStatusGetFailures++;
                        }
                        fetchSyncState();
                    }

                    @Override
                    public void onError(List<ApiError> err) {
                        reminderStatusGetFailures++;
                        fetchSyncState();
                    }
                });

    }

    /**
     * Steps are tried in a fixed order: reminder posts, reminder fetch, status fetch, then status
     * posts. Each branch starts at most one request, and its callback returns here through
     * fetchSyncState.
     */
    private void syncNext() {
        if (canPostReminders()) {
            postReminders();
        } else if (canFetchReminders()) {
            fetchReminders();
        } else if (canFetchReminderStatus()) {
            fetchReminderStatus();
        } else if (canPostReminderStatus()) {
            postReminderStatus();
        } else {
            // Reached only when every step is done or capped at 5 failures. It is the chain's
            // only OK broadcast.
            broadcastProgress(-1,100 + 1);
            // Releasing the latch lets onHandleWork return, which ends the work.
            syncDone.countDown();
        }
    }

    /**
     * JobIntentService needs the same job id for every enqueue of one service class;
     * StoreSyncService uses 1323.
     */
    public static void enqueue(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, ReminderSyncService.class, 1322, intent);
    }

    /**
     * Entry and re-entry point of the chain. On error it retries at once, up to 5 failures in a
     * row. After that the chain stops with a non-OK broadcast, which ends the list's refresh.
     */
    private void fetchSyncState() {

        // Once five sync-state loads have failed in a row, the chain stops here even if steps
        // remain, because every step's callback comes back through this method.
        if (syncStateFailures < 5) {
            ConfigManager.getInstance().loadUserTablesUpdatedAt(getApplicationContext(),
                    HeaderFactory.withToken(Preferences.getString(getApplicationContext(), "ApiSession",
                            "")),
                    new ResultCallback<UserTablesUpdatedAt>() {
                        @Override
                        public void onSuccess(UserTablesUpdatedAt item) {
                            latestSyncState = new UserTablesUpdatedAt();
                            latestSyncState = item;
                            syncStateFailures = 0;
                            // Each next step is chosen against the server times that were just
                            // loaded.
                            syncNext();
                        }

                        @Override
                        public void onError(List<ApiError> err) {
                            syncStateFailures++;
                            fetchSyncState();
                        }
                    });
        } else {
            // Result 0 marks the give-up path; syncNext's finish uses -1.
            broadcastProgress(0, 100 + 1);
            syncDone.countDown();
        }
    }



    @Override
    protected void onHandleWork(Intent intent) {
        // Starts the chain and waits for it to end, at most the 10 minutes a job may run (a 401
        // answer calls no callback, so that chain never ends). Everything after this runs from
        // network callbacks.
        syncDone = new CountDownLatch(1);
        fetchSyncState();
        try {
            // The result of await is ignored, so a timeout and a countdown both end the work the
            // same way.
            syncDone.await(10, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
    }


    /**
     * LocalBroadcastManager delivers only inside this app's process. Receivers must register this
     * exact action string, whose package part says "services" while this class sits in "service".
     */
    public void broadcastProgress(int result, int message) {
        Intent intent = new Intent("com.app.farmaciasdelahorro.services.ReminderSyncService");
        intent.putExtra("RESULT_CODE", result);
        intent.putExtra("REMINDER_SYNC_PROGRESS", message);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


}
