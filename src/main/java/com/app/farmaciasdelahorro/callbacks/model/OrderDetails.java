/*
 * Holds the checkout form and address data of an order as a mutable bean. The no-argument
 * constructor seeds strings with empty text, flags with false, amounts with 0.0 and several lists
 * with empty ArrayLists, and callers then fill it through setters and read it back through
 * getters. The geocoding, postcode and user-address responses, the customer, the regions and the
 * items stay null until set. No setter copies its argument, so lists and objects passed in are
 * shared with the caller.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.City;
import com.app.farmaciasdelahorro.model.Region;
import com.app.farmaciasdelahorro.model.UserProfile;

import adyen.address.model.PostCode;
import adyen.address.model.PostCodeResponse;
import adyen.address.model.UserAddress;
import adyen.address.model.UserAddressResponse;
import app.places.model.GeocodeResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderDetails {
    private String firstName;
    /**
     * Read and written only through getExtraInfoAddress and setExtraInfoAddress.
     */
    private String phone;
    /**
     * Starts empty, has no setter and is returned live by getColonies, so that getter never
     * returns null and callers fill the list in place.
     */
    private List<String> coupons;
    private String reference;
    private boolean reserved;
    /**
     * Final and exposed only through getStateNames, which returns this same list; it starts empty
     * and is changed only by callers working on that returned list.
     */
    private final List<String> appliedCoupons;
    private boolean cancelled;
    private String email;
    /**
     * Read and replaced through getStateRegions and setStateRegions; it starts as an empty list,
     * but a null passed to the setter is stored as is.
     */
    private List<Region> shippingOptions;
    private boolean newsletter;
    /**
     * Exposed as the route: setRoute writes it and getRoute reads it.
     */
    private String title;
    private boolean verified;
    private String lastName;
    private String city;
    private String street;
    /**
     * Written by setPostCodeResponse and read by getPostalCodesResponse.
     */
    private PostCodeResponse deliveryOption;
    /**
     * Written by setSilentPostalCodeFetch and read by isSilentPostalCodeFetch.
     */
    private boolean cashOnDelivery;
    private boolean express;
    private String shippingNote;
    private String comment;
    private String promoCode;
    private String country;
    private UserProfile customer;
    private String postalCode;
    /**
     * Handled by setGeocodeResponse and getGeocodeResponse; getAddress and setAddress use
     * streetAddress instead.
     */
    private GeocodeResponse address;
    /** The geocoded street address (street_address component). */
    private String streetAddress;
    private boolean paid;
    private UserAddress pricing;
    /**
     * Exposed as getPostalCodeText and setPostalCodeText, kept apart from postalCode, which has
     * its own getter and setter.
     */
    private String zipCode;
    /**
     * Boxed amounts: they start at 0.0, but setSubtotal and setTotal store null if given null, so
     * callers unboxing them must allow for it.
     */
    private Double subtotal;
    private Double total;
    /**
     * Written by setTermsAccepted but read back through isEditingAddress.
     */
    private boolean termsAccepted;
    private String paymentToken;
    /**
     * Exposed through getRegions and setRegions; unlike shippingOptions the constructor leaves it
     * null, so getRegions returns null until set.
     */
    private List<Region> products;
    private String province;
    private List<City> rewards;
    private String mobile;
    private String notes;
    /**
     * Written by setUserAddressResponse and read by getPaymentCard.
     */
    private UserAddressResponse paymentCard;
    private List<PostCode> items;

    public OrderDetails() {
       subtotal=total=0.0;
       termsAccepted= verified= paid= cashOnDelivery= express= reserved= cancelled= newsletter=false;
       // rewards, coupons, shippingOptions and appliedCoupons are the only lists created here;
       // products and items stay null until their setters run.
       rewards= new ArrayList<>();
       // Every String field except streetAddress starts as empty text, so their getters return ""
       // rather than null until a setter stores something else.
       firstName= lastName= email= street= paymentToken= promoCode="";
       title=notes=shippingNote= country= postalCode= mobile= province= zipCode="";
       reference=comment="";
       city="";
       phone="";
       coupons= new ArrayList<>();
       shippingOptions= new ArrayList<>();
       appliedCoupons= new ArrayList<>();
    }
    public boolean getPaid() {
        return paid;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getColonies() {
        return coupons;
    }

    public List<Region> getRegions() {
        return products;
    }

    public String getExtraInfoAddress() {
        return phone;
    }

    public UserProfile getCustomer() {
        return customer;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setPricing(UserAddress pricing) {
        this.pricing=pricing;
    }

    public void setLastName(String lastName) {
        this.lastName=lastName;
    }

    public void setCity(String city) {
        this.city=city;
    }

    public void setSilentPostalCodeFetch(boolean cashOnDelivery) {
        this.cashOnDelivery=cashOnDelivery;
    }

    public void setStreet(String street) {
        this.street=street;
    }

    public void setTotal(Double total) {
        this.total=total;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter=newsletter;
    }

    public void setSubtotal(Double subtotal) {
        this.subtotal=subtotal;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted=termsAccepted;
    }

    public void setPostalCodeText(String zipCode) {
        this.zipCode=zipCode;
    }

    public void setUserAddressResponse(UserAddressResponse paymentCard) {
        this.paymentCard=paymentCard;
    }

    public void setPostCodeResponse(PostCodeResponse deliveryOption) {
        this.deliveryOption=deliveryOption;
    }

    public void setGeocodeResponse(GeocodeResponse address) {
        this.address=address;
    }

    public void setProvince(String province) {
        this.province=province;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode=postalCode;
    }

    public void setCountry(String country) {
        this.country=country;
    }

    public void setNotes(String notes) {
        this.notes=notes;
    }

    public void setMobile(String mobile) {
        this.mobile=mobile;
    }

    public UserAddress getPricing() {
        return pricing;
    }

    public void setRoute(String title) {
        this.title=title;
    }

    public String getLastName() {
        return lastName;
    }

    public void setShippingNote(String shippingNote) {
        this.shippingNote=shippingNote;
    }

    public void setReference(String reference) {
        this.reference=reference;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public void setFirstName(String firstName) {
        this.firstName=firstName;
    }

    public List<String> getStateNames() {
        return appliedCoupons;
    }

    public void setVerified(boolean verified) {
        this.verified=verified;
    }

    public Double getTotal() {
        return total;
    }

    public void setItems(List<PostCode> items) {
        this.items=items;
    }

    public Double getSubtotal() {
        return subtotal;
    }

    public void setReserved(boolean reserved) {
        this.reserved=reserved;
    }

    public boolean isEditingAddress() {
        return termsAccepted;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled=cancelled;
    }

    public String getPostalCodeText() {
        return zipCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode=promoCode;
    }

    public UserAddressResponse getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken=paymentToken;
    }

    public PostCodeResponse getPostalCodesResponse() {
        return deliveryOption;
    }

    public void setStateRegions(List<Region> shippingOptions) {
        this.shippingOptions=shippingOptions;
    }

    public GeocodeResponse getGeocodeResponse() {
        return address;
    }

    public void setPaid(boolean paid) {
        this.paid=paid;
    }

    public String getProvince() {
        return province;
    }

    public void setEmail(String email) {
        this.email=email;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setRegions(List<Region> products) {
        this.products=products;
    }

    public String getCountry() {
        return country;
    }

    public void setExtraInfoAddress(String phone) {
        this.phone=phone;
    }

    public String getNotes() {
        return notes;
    }

    public void setCustomer(UserProfile userProfile) {
        this.customer= userProfile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRoute() {
        return title;
    }

    public String getShippingNote() {
        return shippingNote;
    }

    public String getReference() {
        return reference;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean isVerified() {
        return verified;
    }

    public List<PostCode> getItems() {
        return items;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public List<Region> getStateRegions() {
        return shippingOptions;
    }

    public boolean isSilentPostalCodeFetch() {
        return cashOnDelivery;
    }

    /**
     * Returns streetAddress, which starts null, not the GeocodeResponse held in address.
     */
    public String getAddress() {
        return streetAddress;
    }

    public void setAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }
}
