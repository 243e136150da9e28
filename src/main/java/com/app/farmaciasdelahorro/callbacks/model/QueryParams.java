/*
 * Holds the parameters for a paged search query: offset, view type, sort column and direction,
 * search term, category id, flyer id, selected filters and a filter list parcel. Each value has
 * one getter and setter pair with no logic, but several pairs use another field's name. For
 * example, getOffset uses page, getViewType uses pageSize and getFlyerId uses filterText.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import app.search.model.FilterListParcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Modelo de parámetros para construir una consulta paginada.
 * Incluye page, pageSize, sortField, sortOrder, hasMore y extraParams como mapa dinámico.
 */
public class QueryParams {

    /**
     * Paging starts at offset 0, and the view type starts at 3 (grid).
     */
    private int page = 0;

    /**
     * No setter exists. Callers build the query by appending to the StringBuilder that
     * getQueryBuilder returns, so text builds up across every use of one instance.
     */
    private StringBuilder queryBuilder = new StringBuilder();

    private StringBuilder pathBuilder = new StringBuilder();

    private int pageSize = 3;

    private String sortField;
    /**
     * The sort defaults to column "position" in "asc" order, and the sort option key defaults to
     * "subcategories".
     */
    private String sortKey = "position";
    private String sortOrder = "asc";
    private String searchTerm;
    private String filterText;
    private String categoryKey = "subcategories";

    /**
     * Starts as an empty HashMap. setSelectedFilters replaces it with the caller's map, so a null
     * argument makes getAdditionalParams return null.
     */
    private Map<String, String> extraParams = new HashMap<>();

    private FilterListParcel pagination;

    /**
     * Starts false until setHasMore(true) is called.
     */
    private boolean hasMore;

    /**
     * getCategoryId and setCategoryId use sortField, while getSortColumn and setSortColumn use
     * sortKey.
     */
    public String getCategoryId() {
        return sortField;
    }

    public String getSortOptionKey() {
        return categoryKey;
    }

    public Map<String, String> getAdditionalParams() {
        return extraParams;
    }

    public FilterListParcel getFilterListParcel() {
        return pagination;
    }

    public String getFlyerId() {
        return filterText;
    }

    public int getViewType() {
        return pageSize;
    }

    public int getOffset() {
        return page;
    }

    public StringBuilder getQueryBuilder() {
        return queryBuilder;
    }

    public String getSortColumn() {
        return sortKey;
    }

    public String getSortType() {
        return sortOrder;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setCategoryId(String sortField) {
        this.sortField = sortField;
    }

    public void setSortOptionKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setSelectedFilters(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setFilterListParcel(FilterListParcel pagination) {
        this.pagination = pagination;
    }

    public void setFlyerId(String filterText) {
        this.filterText = filterText;
    }

    public void setViewType(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSortColumn(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setSortType(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setOffset(int page) {
        this.page = page;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
