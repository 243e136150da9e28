package com.app.farmaciasdelahorro.callbacks.model;

import app.promotions.model.Promotion;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty and are returned live with no setters, so callers fill them through the
 * getters. Totals stay 0 until set.
 */
public class OrderSummary {
    private List<Promotion> pending= new ArrayList<>();
    private List<Promotion> completed= new ArrayList<>();
    private long startTime;
    private long endTime;

    public List<Promotion> getPromotions() {
        return pending;
    }

    public List<Promotion> getSearchPromotions() {
        return completed;
    }

    public long getSearchTotalCount() {
        return startTime;
    }

    public long getTotalCount() {
        return endTime;
    }

    public void setSearchPromotionTotal(long startTime) {
        this.startTime = startTime;
    }

    public void setPromotionTotal(long endTime) {
        this.endTime = endTime;
    }
}
