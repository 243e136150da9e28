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
    private List<SlotsForDate> slotsForDate;
    /**
     * selectedSlots starts as an empty list, but slotsForDate stays null until setAvailableSlots
     * is called.
     */
    private List<SlotsForDate> selectedSlots = new ArrayList<>();

    private List<BranchInfo> branches;

    /**
     * These lists start empty, so their getters return non-null until a setter passes null.
     * Setters keep the given list without copying it.
     */
    private List<StoreBranch> nearbyBranches = new ArrayList<>();
    private List<StoreBranch> favoriteBranches = new ArrayList<>();

    private List<StoreLocation> locations = new ArrayList<>();

    private List<StoreBranch> selectedBranches = new ArrayList<>();

    private CategoriesResponseModel categoriesResponse;
    private CheckoutResponse cart;
    private List<Category> categories = new ArrayList<>();

    private GeocodeResponse geocodeResponse;

    private List<ResultCode> results = new ArrayList<>();

    /**
     * Boxed Doubles that start at 0.0 rather than null.
     */
    private Double distance = 0D;
    private Double minDistance = 0D;
    private String locationName;

    private boolean enabled = true;
    /**
     * refreshing starts true, so a new state reports a refresh in progress until
     * setRefreshing(false) is called.
     */
    private boolean refreshing = true;

    /**
     * Pages start at 1 here, whereas QueryParams starts its page at 0.
     */
    private int page = 1;

    public List<StoreBranch> getSelectedBranches() {
        return selectedBranches;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<StoreBranch> getFavoriteBranches() {
        return favoriteBranches;
    }

    public List<StoreLocation> getLocations() {
        return locations;
    }

    public CheckoutResponse getCart() {
        return cart;
    }

    public List<StoreBranch> getNearbyBranches() {
        return nearbyBranches;
    }

    public List<ResultCode> getResults() {
        return results;
    }

    public GeocodeResponse getGeocodeResponse() {
        return geocodeResponse;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getPage() {
        return page;
    }

    public String getLocationName() {
        return locationName;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getMinDistance() {
        return minDistance;
    }

    /**
     * Returns the slotsForDate field, which is null until setAvailableSlots is called.
     */
    public List<SlotsForDate> getAvailableSlots() {
        return slotsForDate;
    }

    public List<SlotsForDate> getSelectedSlots() {
        return selectedSlots;
    }

    /**
     * selectedBranch and the selectedBranches list are kept independently. Setting one does not
     * update the other.
     */
    public StoreBranch getSelectedBranch() {
        return selectedBranch;
    }

    public StoreAvailability getStoreAvailability() {
        return storeAvailability;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setBranches(List<BranchInfo> branches) {
        this.branches = branches;
    }

    public void setGeocodeResponse(GeocodeResponse geocodeResponse) {
        this.geocodeResponse = geocodeResponse;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setMinDistance(Double minDistance) {
        this.minDistance = minDistance;
    }

    public void setAvailableSlots(List<SlotsForDate> slotsForDate) {
        this.slotsForDate = slotsForDate;
    }

    public void setSelectedSlots(List<SlotsForDate> selectedSlots) {
        this.selectedSlots = selectedSlots;
    }

    public void setSelectedBranch(StoreBranch selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public void setStoreAvailability(StoreAvailability storeAvailability) {
        this.storeAvailability = storeAvailability;
    }

    public void setSelectedBranches(List<StoreBranch> selectedBranches) {
        this.selectedBranches = selectedBranches;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setFavoriteBranches(List<StoreBranch> favoriteBranches) {
        this.favoriteBranches = favoriteBranches;
    }

    public void setLocations(List<StoreLocation> locations) {
        this.locations = locations;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setCart(CheckoutResponse cart) {
        this.cart = cart;
    }

    public void setCategoriesResponse(CategoriesResponseModel categoriesResponse) {
        this.categoriesResponse = categoriesResponse;
    }

    public void setNearbyBranches(List<StoreBranch> nearbyBranches) {
        this.nearbyBranches = nearbyBranches;
    }
}
