/*
 * Boolean display switches parsed from JSON; a PromotionItem holds one as its visible value.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DisplayFlags implements Serializable {

    /**
     * Primitive flags default to false when their JSON key is missing; timer and list have no
     * getters in this class.
     */
    @SerializedName("tag")
    @Expose
    private boolean tag;
    @SerializedName("timer")
    @Expose
    private boolean timer;
    @SerializedName("list")
    @Expose
    private boolean list;

    public boolean getTag() {
        return tag;
    }

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
