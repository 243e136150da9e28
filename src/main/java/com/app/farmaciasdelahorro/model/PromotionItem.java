/*
 * One promotion entry parsed from JSON, carrying short, full and list messages, an icon, a
 * StatusBadge with colours, a tag URL and a DisplayFlags set. compareTo orders entries by position
 * ascending, so sorting a list puts lower positions first. typePosition is a separate value
 * exposed by a getter and plays no part in ordering. Applied, offerExpiresIn and promoCode are
 * stored without getters here.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromotionItem implements Serializable, Comparable<PromotionItem> {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("visible")
    @Expose
    private DisplayFlags visible;
    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("typePosition")
    @Expose
    private int typePosition;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("applied")
    @Expose
    private boolean applied;
    @SerializedName("offerExpiresIn")
    @Expose
    private String offerExpiresIn;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("colour")
    @Expose
    private StatusBadge colour;
    @SerializedName("shortMessage")
    @Expose
    private String shortMessage;
    @SerializedName("fullMessage")
    @Expose
    private String fullMessage;
    @SerializedName("listMessage")
    @Expose
    private String listMessage;
    @SerializedName("tagUrl")
    @Expose
    private String tagUrl;

    public StatusBadge getColour() {
        return colour;
    }

    public String getFullMessage() {
        return fullMessage;
    }

    public String getIcon() {
        return icon;
    }

    public String getListMessage() {
        return listMessage;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public String getType() {
        return type;
    }

    public int getTypePosition() {
        return typePosition;
    }

    public DisplayFlags getVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Compares with branches instead of subtraction, so extreme positions cannot overflow;
     * positions 2 and 5 give -1, 5 and 2 give 1, and equal positions give 0 whatever the other
     * fields hold. A stable sort such as Collections.sort keeps tied entries in their input order.
     */
    @Override
    public int compareTo(PromotionItem o) {
        //ascending order
        return this.position == o.position
                ? 0
                : this.position > o.position
                    ? 1
                    : -1;

    }
}
