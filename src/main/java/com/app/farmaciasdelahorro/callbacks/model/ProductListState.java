package com.app.farmaciasdelahorro.callbacks.model;

import app.appointment.model.AppointmentResponse;
import app.appointment.model.AppointmentUserArrayResponse;
import app.appointment.model.StoreAvailability;
import adyen.address.model.UserAddress;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.util.CatalogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Mantiene en memoria el estado transitorio de la pantalla:
 * reservas, direcciones del usuario, disponibilidad de tienda,
 * datos de citas y banderas de estado.
 */
public class ProductListState {

    /**
     * Starts as an empty list, so getItems is non-null unless setItems(null) is called. setItems
     * keeps the caller's list without copying it.
     */
    private List<PatientBooking> items = new ArrayList<>();
    private StoreAvailability storeAvailability;
    /**
     * Home and stay addresses are independent. Setting one leaves the other unchanged.
     */
    private UserAddress homeAddress;
    private UserAddress stayAddress;
    /**
     * booking and selectedBooking are separate references. Setting either one updates neither the
     * other nor items.
     */
    private PatientBooking booking;
    private PatientBooking selectedBooking;
    private String reference;
    private String token;
    private AppointmentUserArrayResponse appointmentUsers;
    private AppointmentResponse appointmentResponse;
    /**
     * count starts at 0 and changes only through setCount.
     */
    private int count;

    /**
     * hasSort, hasFilters and visible start true. refreshing, busy and updated start false.
     */
    private boolean hasSort = true;
    private boolean hasFilters = true;
    private boolean refreshing = false;
    private boolean busy = false;
    /**
     * Computed by CatalogUtils.findMexicanIndex() once for each new instance. setMexicanIndex
     * overrides that value.
     */
    private int mexicanIndex = CatalogUtils.findMexicanIndex();
    private boolean updated = false;
    private boolean visible = true;

    public ProductListState() {

    }

    public String getToken() {
        return token;
    }

    public AppointmentResponse getAppointmentResponse() {
        return appointmentResponse;
    }

    public PatientBooking getBooking() {
        return booking;
    }

    public AppointmentUserArrayResponse getAppointmentUsers() {
        return appointmentUsers;
    }

    public UserAddress getHomeAddress() {
        return homeAddress;
    }

    public int getCount() {
        return count;
    }

    public int getMexicanIndex() {
        return mexicanIndex;
    }

    public String getReference() {
        return reference;
    }

    public List<PatientBooking> getItems() {
        return items;
    }

    public PatientBooking getSelectedBooking() {
        return selectedBooking;
    }

    public UserAddress getStayAddress() {
        return stayAddress;
    }

    public StoreAvailability getStoreAvailability() {
        return storeAvailability;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHasSort() {
        return hasSort;
    }

    public boolean isHasFilters() {
        return hasFilters;
    }

    public void setMexicanIndex(int mexicanIndex) {
        this.mexicanIndex = mexicanIndex;
    }

    public void setHasFilters(boolean hasFilters) {
        this.hasFilters = hasFilters;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setItems(List<PatientBooking> items) {
        this.items = items;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setSelectedBooking(PatientBooking selectedBooking) {
        this.selectedBooking = selectedBooking;
    }

    public void setStoreAvailability(StoreAvailability storeAvailability) {
        this.storeAvailability = storeAvailability;
    }

    public void setStayAddress(UserAddress stayAddress) {
        this.stayAddress = stayAddress;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setHomeAddress(UserAddress homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppointmentResponse(AppointmentResponse appointmentResponse) {
        this.appointmentResponse = appointmentResponse;
    }

    public void setAppointmentUsers(AppointmentUserArrayResponse appointmentUsers) {
        this.appointmentUsers = appointmentUsers;
    }

    public void setBooking(PatientBooking booking) {
        this.booking = booking;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHasSort(boolean hasSort) {
        this.hasSort = hasSort;
    }
}
