/*
 * Holds in-memory state for screens that list stores, categories and appointment slots, along with
 * the cart, a geocode result and a page number. Each value is stored or returned by a plain getter
 * and setter with no logic between them, so every caller sharing an instance sees the others'
 * writes. Several accessors use a different name from the field they touch, so check the field
 * behind a method before relying on its name.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import app.appointment.model.StoreAvailability;
import app.cart.model.CheckoutResponse;
import app.places.model.GeocodeResponse;
import com.app.farmaciasdelahorro.model.BranchInfo;
import com.app.farmaciasdelahorro.model.Category;
import com.app.farmaciasdelahorro.model.ResultCode;
import com.app.farmaciasdelahorro.model.SlotsForDate;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.StoreLocation;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Mantiene el estado de sucursales, categorías, ubicaciones,
 * horarios disponibles, distancias y paginación.
 */
public class CategoryListState {

    private StoreBranch selectedBranch;
    private StoreAvailability storeAvailability;
    /**
     * slotsForDate starts null, while selectedSlots starts as an empty list. getAvailableSlots
     * therefore returns null until setAvailableSlots runs.
     */
    private List<SlotsForDate> slotsForDate;
    private List<SlotsForDate> selectedSlots = new ArrayList<>();
    /**
     * The slots of the appointment being edited, matched against the slots fetched later; and the
     * number of appointments chosen in the count spinner.
     */
    private List<SlotsForDate> previousSelectedSlots;
    /**
     * Starts at 1, so a state that never calls setNoOfAppointments counts one appointment.
     */
    private int noOfAppointments = 1;

    private List<BranchInfo> branches;

    /**
     * The three StoreBranch lists start empty. getStoreList returns nearbyBranches,
     * getDisplayStoreList returns favoriteBranches and getAllStoreList returns selectedBranches.
     */
    private List<StoreBranch> nearbyBranches = new ArrayList<>();
    private List<StoreBranch> favoriteBranches = new ArrayList<>();

    /**
     * Read through getAppointmentStores and replaced through setAppointmentStores; it starts as an
     * empty list.
     */
    private List<StoreLocation> locations = new ArrayList<>();

    private List<StoreBranch> selectedBranches = new ArrayList<>();

    private CategoriesResponseModel categoriesResponse;
    private CheckoutResponse cart;
    /**
     * Starts empty. setCategories swaps in the caller's list, so passing null makes getCategories
     * return null.
     */
    private List<Category> categories = new ArrayList<>();

    private GeocodeResponse geocodeResponse;

    /**
     * No setter replaces this list. Callers change it only through the list that getFilterTypes
     * returns, which starts empty.
     */
    private List<ResultCode> results = new ArrayList<>();

    /**
     * Boxed Doubles that start at 0.0 rather than null: the position the stores are listed
     * around (latitude in distance, longitude in minDistance).
     */
    private Double distance = 0D;
    private Double minDistance = 0D;
    private String locationName; // the module type (antigen, laboratories) the stores are for

    private boolean enabled = true; // whether the map (rather than the list) is showing
    /**
     * refreshing (the stores tab, rather than laboratories) starts true until setStoresTab(false)
     * is called.
     */
    private boolean refreshing = true;

    /**
     * Page numbering starts at 1 here, whereas QueryParams starts its offset at 0.
     */
    private int page = 1;

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this state
     * directly.
     */
    public List<StoreBranch> getAllStoreList() {
        return selectedBranches;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<StoreBranch> getDisplayStoreList() {
        return favoriteBranches;
    }

    public List<StoreLocation> getAppointmentStores() {
        return locations;
    }

    public CheckoutResponse getCartResponse() {
        return cart;
    }

    public List<StoreBranch> getStoreList() {
        return nearbyBranches;
    }

    public List<ResultCode> getFilterTypes() {
        return results;
    }

    public GeocodeResponse getGeocodeResponse() {
        return geocodeResponse;
    }

    public boolean isMapVisible() {
        return enabled;
    }

    public int getPage() {
        return page;
    }

    public String getModuleType() {
        return locationName;
    }

    public Double getLatitude() {
        return distance;
    }

    public Double getLongitude() {
        return minDistance;
    }

    /**
     * Returns whatever setAvailableSlots last stored, which is null before the first call.
     */
    public List<SlotsForDate> getAvailableSlots() {
        return slotsForDate;
    }

    public List<SlotsForDate> getSelectedSlots() {
        return selectedSlots;
    }

    /**
     * selectedBranch (the branch shown in details) and the selectedBranches list (every
     * appointment store) are kept independently. Setting one does not update the other.
     */
    public StoreBranch getStoreBranch() {
        return selectedBranch;
    }

    public StoreAvailability getStoreAvailability() {
        return storeAvailability;
    }

    public boolean isStoresTab() {
        return refreshing;
    }

    public void setDoctorRecords(List<BranchInfo> branches) {
        this.branches = branches;
    }

    public void setGeocodeResponse(GeocodeResponse geocodeResponse) {
        this.geocodeResponse = geocodeResponse;
    }

    /**
     * Writes enabled, which isMapVisible reads back.
     */
    public void setMapVisible(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setModuleType(String locationName) {
        this.locationName = locationName;
    }

    /**
     * setLatitude writes distance and setLongitude writes minDistance. Passing null makes the
     * matching getter return null, and unboxing that null throws NullPointerException.
     */
    public void setLatitude(Double distance) {
        this.distance = distance;
    }

    public void setLongitude(Double minDistance) {
        this.minDistance = minDistance;
    }

    public void setAvailableSlots(List<SlotsForDate> slotsForDate) {
        this.slotsForDate = slotsForDate;
    }

    /**
     * Replacing selectedSlots leaves slotsForDate and previousSelectedSlots untouched; each list
     * is set on its own.
     */
    public void setSelectedSlots(List<SlotsForDate> selectedSlots) {
        this.selectedSlots = selectedSlots;
    }

    public void setStoreBranch(StoreBranch selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public void setStoreAvailability(StoreAvailability storeAvailability) {
        this.storeAvailability = storeAvailability;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show through
     * getAllStoreList.
     */
    public void setAllStoreList(List<StoreBranch> selectedBranches) {
        this.selectedBranches = selectedBranches;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setDisplayStoreList(List<StoreBranch> favoriteBranches) {
        this.favoriteBranches = favoriteBranches;
    }

    public void setAppointmentStores(List<StoreLocation> locations) {
        this.locations = locations;
    }

    /**
     * Writes refreshing, which isStoresTab reads back.
     */
    public void setStoresTab(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setCartResponse(CheckoutResponse cart) {
        this.cart = cart;
    }

    public void setCategoriesResponse(CategoriesResponseModel categoriesResponse) {
        this.categoriesResponse = categoriesResponse;
    }

    public void setStoreList(List<StoreBranch> nearbyBranches) {
        this.nearbyBranches = nearbyBranches;
    }

    public List<SlotsForDate> getPreviousSelectedSlots() {
        return previousSelectedSlots;
    }

    public void setPreviousSelectedSlots(List<SlotsForDate> previousSelectedSlots) {
        this.previousSelectedSlots = previousSelectedSlots;
    }

    public int getNoOfAppointments() {
        return noOfAppointments;
    }

    /**
     * No range check is made, so zero or a negative count is stored as given.
     */
    public void setNoOfAppointments(int noOfAppointments) {
        this.noOfAppointments = noOfAppointments;
    }
}
