/*
 * Carries a physician's name and identification number together with store name, location and
 * contact details, all as Strings parsed by Gson from JSON. It has only getters. Implementing
 * Serializable lets an instance pass through Java serialization with every field included.
 */
package com.app.farmaciasdelahorro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrescriptionInfo implements Serializable {

  @SerializedName("physicianName")
  @Expose
  private String physicianName;
  @SerializedName("physicianIdentificationNumber")
  @Expose
  private String physicianIdentificationNumber;
  @SerializedName("storeName")
  @Expose
  private String storeName;
  @SerializedName("storeRegion")
  @Expose
  private String storeRegion;
  @SerializedName("storeState")
  @Expose
  private String storeState;
  @SerializedName("storeCity")
  @Expose
  private String storeCity;
  /**
   * A plain String here, not the StoreContact object; it is null when the key is absent.
   */
  @SerializedName("storeContact")
  @Expose
  private String storeContact;

  public String getPhysicianIdentificationNumber() {
    return physicianIdentificationNumber;
  }

  public String getPhysicianName() {
    return physicianName;
  }

  public String getStoreCity() {
    return storeCity;
  }

  public String getStoreContact() {
    return storeContact;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getStoreRegion() {
    return storeRegion;
  }

  public String getStoreState() {
    return storeState;
  }
}
