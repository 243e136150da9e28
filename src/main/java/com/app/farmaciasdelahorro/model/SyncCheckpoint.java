package com.app.farmaciasdelahorro.model;

/**
 * A plain holder with no JSON annotations. It starts with lastSyncTime 0, token null and complete
 * false until the setters run.
 */
public class SyncCheckpoint {
    private long lastSyncTime;
    private String token;
    private boolean complete;

    /**
     * Get the lastSyncTime value
     *
     * @return the lastSyncTime value
     */
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Get the token value
     *
     * @return the token value
     */
    public String getToken() {
        return token;
    }

    /**
     * Get the complete value
     *
     * @return the complete value
     */
    public boolean isComplete() {
        return complete;
    }

    /**
     * Set the lastSyncTime value
     *
     * @param lastSyncTime the lastSyncTime value to set
     */
    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * Set the token value
     *
     * @param token the token value to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Set the complete value
     *
     * @param complete the complete value to set
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
