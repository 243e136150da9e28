/*
 * Builds a FilterState and fills its default and short weekday values from ScheduleUtils using the
 * given context. Callers must run initAppData before reading those values through getStore.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.model.FilterState;
import com.app.farmaciasdelahorro.util.ScheduleUtils;

/**
 * Loading application data.
 */
public class AppDataLoader {
    private final Context context;




    private final FilterState store;

    public AppDataLoader(Context context) {
        this.context = context;
        this.store = new FilterState();
    }

    /**
     * Each call replaces both weekday values in the same store.
     */
    public void initAppData() {
        store.setDefaultWeekdays(ScheduleUtils.getDefaultWeekdays(context));
        store.setShortWeekdays(ScheduleUtils.getShortWeekdays(context));
    }

    public FilterState getStore() {
        return store;
    }
}
