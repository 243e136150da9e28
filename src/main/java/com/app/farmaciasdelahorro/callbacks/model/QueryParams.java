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
     * Paging starts at page 0 with a page size of 3.
     */
    private int page = 0;

    /**
     * getQueryBuilder returns this live StringBuilder. Caller appends accumulate, and nothing here
     * resets them.
     */
    private StringBuilder queryBuilder = new StringBuilder();

    private StringBuilder pathBuilder = new StringBuilder();

    private int pageSize = 3;

    private String sortField;
    /**
     * sortKey defaults to "position" and sortOrder to "asc". sortField stays null until set.
     */
    private String sortKey = "position";
    private String sortOrder = "asc";
    private String searchTerm;
    private String filterText;
    private String categoryKey = "subcategories";

    /**
     * Starts as an empty HashMap with no defined key order. The getter returns this same map, so
     * caller edits change this object. setExtraParams replaces it.
     */
    private Map<String, String> extraParams = new HashMap<>();

    private FilterListParcel pagination;

    /**
     * false until setHasMore is called.
     */
    private boolean hasMore;

    public String getSortField() {
        return sortField;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public FilterListParcel getPagination() {
        return pagination;
    }

    public String getFilterText() {
        return filterText;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public StringBuilder getQueryBuilder() {
        return queryBuilder;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setPagination(FilterListParcel pagination) {
        this.pagination = pagination;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
