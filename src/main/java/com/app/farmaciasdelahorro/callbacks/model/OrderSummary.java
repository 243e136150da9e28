package com.app.farmaciasdelahorro.callbacks.model;

import app.promotions.model.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty and are returned live with no setters, so callers fill them through the
 * getters. Times stay 0 until set.
 */
public class OrderSummary {
    private List<Promotion> pending= new ArrayList<>();
    private List<Promotion> completed= new ArrayList<>();
    private long startTime;
    private long endTime;

    public List<Promotion> getPending() {
        return pending;
    }

    public List<Promotion> getCompleted() {
        return completed;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
