package com.app.farmaciasdelahorro.callbacks.model.response;

import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

import java.util.List;

/**
 * The laboratories loaded so far, the server's total, the count held before the last page
 * (offset) and whether the last page was a load-more page.
 */
public class PagedResult {
    /**
     * Stays null until setLaboratories is called.
     */
    private List<Laboratory> laboratories;
    /**
     * Defaults to 0 when no offset is set.
     */
    private int offset = 0;
    private boolean loadMore;
    private long totalCount;
    // getters & setters
    public List<Laboratory> getLaboratories() {
        return laboratories;
    }

    public int getOffset() {
        return offset;
    }
    public long getTotalCount() {
        return totalCount;
    }
    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLaboratories(List<Laboratory> laboratories) {
        this.laboratories = laboratories;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
