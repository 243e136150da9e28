/*
 * Holds loyalty card form values bound to JSON keys. It has no methods, so only serialization
 * fills and reads it.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyCardForm{

    @SerializedName("loyaltyCardExist")
    @Expose
    private Boolean loyaltyCardExist;
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string becomes a String and a
     * number becomes a Double.
     */
    @SerializedName("cardNumber")
    @Expose
    private Object cardNumber;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("motherLastName")
    @Expose
    private String motherLastName;

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("mobileNumber")
    private String mobileNumber;
}
