/*
 * Describes a store branch parsed from JSON: a store key, several strings, a branch code, a
 * telemedicine provider id and a list of Doctor entries. Only the doctors and the filalCode value
 * can be read through getters.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class BranchInfo implements Serializable {

    public List<Doctor> getDoctors() {
        return doctors;
    }

    public String getFilalCode() {
        return filalCode;
    }

    @SerializedName("storeKey")
    @Expose
    private String storeKey;

    @SerializedName("som")
    @Expose
    private String som;

    @SerializedName("horarioSom")
    @Expose
    private String horarioSom;

    @SerializedName("filalCode")
    @Expose
    private String filalCode;

    @SerializedName("branch")
    @Expose
    private String branch;

    @SerializedName("telemedProviderId")
    @Expose
    private String telemedProviderId;

    @SerializedName("doctors")
    @Expose
    private List<Doctor> doctors = null;

}
