/*
 * Promotion settings parsed from JSON: a numeric id, an enabled flag, two promotion names, two
 * timer messages keyed by language suffix, a tag URL and an image URL. Getters cover only the two
 * timer messages, the enabled flag and the tag URL.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromotionDetail implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;
    @SerializedName("promotionNameSpn")
    @Expose
    private String promotionNameSpn;
    @SerializedName("promotionNameEng")
    @Expose
    private String promotionNameEng;
    @SerializedName("timerMsgEn")
    @Expose
    private String timerMsgEn;
    @SerializedName("timerMsgEs")
    @Expose
    private String timerMsgEs;
    @SerializedName("tagUrl")
    @Expose
    private String tagUrl;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public String getTimerMsgEn() {
        return timerMsgEn;
    }

    public String getTimerMsgEs() {
        return timerMsgEs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
