/*
 * Holds booking settings parsed from JSON: module and category identifiers, a timing value, cancel
 * and reschedule permissions and buffers, a results link, and localized button and message text.
 * Each field binds to a JSON key through @SerializedName. Only a few fields have accessors, so the
 * rest are set and read only through serialization.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingConfig implements Serializable {

    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("clientCategoryId")
    @Expose
    private long clientCategoryId;
    @SerializedName("bookingTimeInSec")
    @Expose
    private long bookingTimeInSec;
    @SerializedName("resultsUrl")
    @Expose
    private String resultsUrl;
    @SerializedName("allowCardPaymentSameDay")
    @Expose
    private boolean allowCardPaymentSameDay;
    /**
     * The JSON key allowCancel fills allowCancel2. A missing key leaves the primitive false, so
     * cancelling stays off unless the payload turns it on.
     */
    @SerializedName("allowCancel")
    @Expose
    private boolean allowCancel2;
    @SerializedName("allowReschedule")
    @Expose
    private boolean allowReschedule2;
    @SerializedName("cancelBuffer")
    @Expose
    private int cancelBuffer;
    @SerializedName("rescheduleBuffer")
    @Expose
    private int rescheduleBuffer;
    @SerializedName("rescheduleButtonTitle")
    @Expose
    private LocalizedText rescheduleButtonTitle2;

    public LocalizedText getRescheduleButtonTitle2() {
        return rescheduleButtonTitle2;
    }

    public boolean isAllowCancel2() {
        return this.allowCancel2;
    }

    public boolean isAllowReschedule2() {
        return this.allowReschedule2;
    }

    @SerializedName("cancelMessage")
    @Expose
    private LocalizedText cancelMessage;

    /**
     * Non-static inner class, so code that builds one needs an enclosing BookingConfig. Each
     * instance holds the English and Spanish variants of one text.
     */
    public class LocalizedText implements Serializable {

        @SerializedName("en")
        @Expose
        private String english;
        @SerializedName("es")
        @Expose
        private String spanish;

        public String getEnglish() {
            return this.english;
        }

        public String getSpanish() {
            return this.spanish;
        }

    }
}
