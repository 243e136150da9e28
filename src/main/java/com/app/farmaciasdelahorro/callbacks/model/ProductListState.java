/*
 * Holds in-memory state for an appointment booking flow: patient bookings, home and stay
 * addresses, store availability, the chosen appointment, and the form's gender, nationality and
 * address choices. Every method stores or returns one field without validation, so all screens
 * sharing an instance see each other's writes. Object fields start null, while the booking list,
 * flags and indexes have set defaults.
 */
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
     * Starts as an empty list, so getPatientBookings is non-null unless setPatientBookings(null)
     * is called. setPatientBookings keeps the caller's list without copying it.
     */
    private List<PatientBooking> patientBookings = new ArrayList<>();
    /**
     * storeAvailability, homeAddress and stayAddress start null and stay null until their setters
     * run.
     */
    private StoreAvailability storeAvailability;
    private UserAddress homeAddress;
    private UserAddress stayAddress;
    /**
     * currentPatient and selectedPatient are separate references. Setting either one updates
     * neither the other nor patientBookings.
     */
    private PatientBooking currentPatient;
    private PatientBooking selectedPatient;
    /**
     * appointmentId and moduleType are plain strings, stored as given and null by default.
     */
    private String appointmentId;
    private String moduleType;
    /**
     * setUserAppointments fills this value and getUserAppointments returns it.
     */
    private AppointmentUserArrayResponse userAppointments;
    /**
     * setAppointment writes this value and getAppointmentDetails reads it.
     */
    private AppointmentResponse appointmentDetails;
    /**
     * genderIndex starts at 0 and changes only through setGenderIndex.
     */
    private int genderIndex;

    /**
     * mexicanResident, discloseHomeAddress and selectingHomeAddress start true. slotChange,
     * stayAddressSelected and homeAddressSelected start false.
     */
    private boolean mexicanResident = true;
    private boolean discloseHomeAddress = true;
    private boolean slotChange = false;
    private boolean stayAddressSelected = false;
    /**
     * Computed by CatalogUtils.findMexicanIndex() once for each new instance. setNationalityIndex
     * overrides that value.
     */
    private int nationalityIndex = CatalogUtils.findMexicanIndex();
    /**
     * homeAddressSelected and selectingHomeAddress are separate flags, so setting one leaves the
     * other as it was.
     */
    private boolean homeAddressSelected = false;
    private boolean selectingHomeAddress = true;

    /**
     * The body is empty because every default comes from the field initializers, including the
     * CatalogUtils call for nationalityIndex, which runs before this body.
     */
    public ProductListState() {

    }

    public String getModuleType() {
        return moduleType;
    }

    public AppointmentResponse getAppointmentDetails() {
        return appointmentDetails;
    }

    public PatientBooking getCurrentPatient() {
        return currentPatient;
    }

    public AppointmentUserArrayResponse getUserAppointments() {
        return userAppointments;
    }

    public UserAddress getHomeAddress() {
        return homeAddress;
    }

    /**
     * No range check is made; the index is returned exactly as last set.
     */
    public int getGenderIndex() {
        return genderIndex;
    }

    public int getNationalityIndex() {
        return nationalityIndex;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public List<PatientBooking> getPatientBookings() {
        return patientBookings;
    }

    public PatientBooking getSelectedPatient() {
        return selectedPatient;
    }

    public UserAddress getStayAddress() {
        return stayAddress;
    }

    public StoreAvailability getStoreAvailability() {
        return storeAvailability;
    }

    public boolean isSlotChange() {
        return slotChange;
    }

    public boolean isHomeAddressSelected() {
        return homeAddressSelected;
    }

    public boolean isSelectingHomeAddress() {
        return selectingHomeAddress;
    }

    public boolean isMexicanResident() {
        return mexicanResident;
    }

    public boolean isDiscloseHomeAddress() {
        return discloseHomeAddress;
    }

    /**
     * Replaces the computed default, and any int is accepted.
     */
    public void setNationalityIndex(int nationalityIndex) {
        this.nationalityIndex = nationalityIndex;
    }

    public void setDiscloseHomeAddress(boolean discloseHomeAddress) {
        this.discloseHomeAddress = discloseHomeAddress;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setPatientBookings(List<PatientBooking> patientBookings) {
        this.patientBookings = patientBookings;
    }

    public void setStayAddressSelected(boolean stayAddressSelected) {
        this.stayAddressSelected = stayAddressSelected;
    }

    public void setSelectedPatient(PatientBooking selectedPatient) {
        this.selectedPatient = selectedPatient;
    }

    public void setStoreAvailability(StoreAvailability storeAvailability) {
        this.storeAvailability = storeAvailability;
    }

    public void setStayAddress(UserAddress stayAddress) {
        this.stayAddress = stayAddress;
    }

    public void setSlotChange(boolean slotChange) {
        this.slotChange = slotChange;
    }

    /**
     * Setting an address does not change homeAddressSelected or stayAddressSelected; those flags
     * are set separately.
     */
    public void setHomeAddress(UserAddress homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setGenderIndex(int genderIndex) {
        this.genderIndex = genderIndex;
    }

    public void setHomeAddressSelected(boolean homeAddressSelected) {
        this.homeAddressSelected = homeAddressSelected;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setAppointment(AppointmentResponse appointmentDetails) {
        this.appointmentDetails = appointmentDetails;
    }

    public void setUserAppointments(AppointmentUserArrayResponse userAppointments) {
        this.userAppointments = userAppointments;
    }

    public void setCurrentPatient(PatientBooking currentPatient) {
        this.currentPatient = currentPatient;
    }

    public void setSelectingHomeAddress(boolean selectingHomeAddress) {
        this.selectingHomeAddress = selectingHomeAddress;
    }

    /**
     * Does not change nationalityIndex, so the resident flag and the index can disagree until both
     * are set.
     */
    public void setMexicanResident(boolean mexicanResident) {
        this.mexicanResident = mexicanResident;
    }
}
