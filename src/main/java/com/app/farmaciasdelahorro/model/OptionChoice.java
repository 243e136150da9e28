/*
 * Holds one option value and its product count as parsed by Gson; only the selected flag can
 * change after parsing.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionChoice {
    @SerializedName("optionId")
    @Expose
    private String optionId;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("productCount")
    @Expose
    private String productCount;
    /**
     * Defaults to false when the key is absent; setSelected lets the caller toggle it in place
     * without touching the other fields.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getOptionId() {
        return optionId;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
