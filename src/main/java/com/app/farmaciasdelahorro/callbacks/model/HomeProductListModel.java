package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.Product;

import java.util.ArrayList;
import java.util.List;

import app.search.model.PagedRecords;

/**
 * The home product rails, one page of products each (most sold, recommendation of the week,
 * offers, new releases, last purchased, recently viewed, buy again, recommended), the page that
 * arrived last, and every product of the rails shown so far.
 */
public class HomeProductListModel {

    private PagedRecords mostSold;
    private PagedRecords weeklyRecommendation;
    private PagedRecords offers;
    private PagedRecords newRelease;
    private PagedRecords lastPurchased;
    private PagedRecords recentlyViewed;
    private PagedRecords buyAgain;
    private PagedRecords recommended;
    private PagedRecords pagedRecords;
    private final List<Product> products = new ArrayList<>();
    private int totalCount;

    public PagedRecords getMostSold() {
        return mostSold;
    }

    public void setMostSold(PagedRecords mostSold) {
        this.mostSold = mostSold;
    }

    public PagedRecords getWeeklyRecommendation() {
        return weeklyRecommendation;
    }

    public void setWeeklyRecommendation(PagedRecords weeklyRecommendation) {
        this.weeklyRecommendation = weeklyRecommendation;
    }

    public PagedRecords getOffers() {
        return offers;
    }

    public void setOffers(PagedRecords offers) {
        this.offers = offers;
    }

    public PagedRecords getNewRelease() {
        return newRelease;
    }

    public void setNewRelease(PagedRecords newRelease) {
        this.newRelease = newRelease;
    }

    public PagedRecords getLastPurchased() {
        return lastPurchased;
    }

    public void setLastPurchased(PagedRecords lastPurchased) {
        this.lastPurchased = lastPurchased;
    }

    public PagedRecords getRecentlyViewed() {
        return recentlyViewed;
    }

    public void setRecentlyViewed(PagedRecords recentlyViewed) {
        this.recentlyViewed = recentlyViewed;
    }

    public PagedRecords getBuyAgain() {
        return buyAgain;
    }

    public void setBuyAgain(PagedRecords buyAgain) {
        this.buyAgain = buyAgain;
    }

    public PagedRecords getRecommended() {
        return recommended;
    }

    public void setRecommended(PagedRecords recommended) {
        this.recommended = recommended;
    }

    /** The page that arrived last, whichever rail it belongs to. */
    public PagedRecords getPagedRecords() {
        return pagedRecords;
    }

    public void setPagedRecords(PagedRecords pagedRecords) {
        this.pagedRecords = pagedRecords;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void addProducts(List<Product> more) {
        products.addAll(more);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
