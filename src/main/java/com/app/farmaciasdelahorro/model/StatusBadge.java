/*
 * Badge styling parsed from JSON, with text, an icon, a background colour string and a text colour
 * string, each exposed by a getter. PromotionItem holds one as its colour value.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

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

    /**
     * Colours stay as raw strings, and callers turn them into displayable colours.
     */
    @SerializedName("backgroundColour")
    @Expose
    private String backgroundColour;

    @SerializedName("textColour")
    @Expose
    private String textColour;

    public String getBackgroundColour() {
        return backgroundColour;
    }

    public String getTextColour() {
        return textColour;
    }
}
