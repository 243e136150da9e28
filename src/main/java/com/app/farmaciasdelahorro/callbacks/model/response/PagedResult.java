package com.app.farmaciasdelahorro.callbacks.model.response;

import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import java.util.List;

/**
 * One page of Laboratory results with its total and a more-pages flag.
 */
public class PagedResult {
    /**
     * Stays null until setItems is called.
     */
    private List<Laboratory> items;
    /**
     * Defaults to 0 when no total is set.
     */
    private int total = 0;
    private boolean hasMore;
    private long timestamp;
    // getters & setters
    public List<Laboratory> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public boolean isHasMore() {
        return hasMore;
    }

    public void setItems(List<Laboratory> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
