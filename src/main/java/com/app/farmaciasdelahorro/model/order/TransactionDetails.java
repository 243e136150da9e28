/*
 * Plain holder for one transaction line. Five text values are fixed at construction, and the
 * timestamp, amount, quantity, active flag and label are set afterwards through setters. It has no
 * JSON mapping and no Serializable marker.
 */
package com.app.farmaciasdelahorro.model.order;

public class TransactionDetails {
    private String token, title, subtitle, note, reference, label;
    private long timestamp;
    private double amount;
    private int quantity;
    private boolean active;

    /**
     * The ref parameter is stored as reference. Timestamp, amount and quantity start at 0, active
     * starts false and label starts null until their setters are called.
     */
    public TransactionDetails (String token, String title, String subtitle,
                               String note, String ref) {
        this.token = token;
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.reference = ref;
    }

    public String getTitle() {
        return this.title;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getReference() {
        return this.reference;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getNote() {
        return this.note;
    }

    public String getToken() {
        return this.token;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Stays false unless setActive(true) has been called.
     */
    public boolean isActive() {
        return this.active;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
