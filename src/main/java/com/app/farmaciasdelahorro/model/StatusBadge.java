package com.app.farmaciasdelahorro.model;

import f.d.e.x.Expose;
import f.d.e.x.SerializedName;
import java.io.Serializable;

/**
 * Badge attached to a PromotionItem through its colour field.
 */
public class StatusBadge implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("icon")
    @Expose
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
