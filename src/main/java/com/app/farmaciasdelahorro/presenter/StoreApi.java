/*
 * Loads data for choosing an appointment store: doctor availability, time slots for a branch and
 * date, geocoding of a place, and the list of appointment stores. Each result is saved in a
 * CategoryListState before the AppointmentStoreListener is told, and callers read it back through
 * getStoreModel. The doctor availability call uses default headers; the others send the session
 * token. It also opens a map chooser sheet from the user's coordinates to the store branch kept in
 * that state.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.os.Bundle;

import com.app.farmaciasdelahorro.ui.listener.MainView;
import com.app.farmaciasdelahorro.callbacks.AppointmentStoreListener;
import com.app.farmaciasdelahorro.callbacks.model.CategoryListState;
import com.app.farmaciasdelahorro.bottomsheet.ChooseMapSheet;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.schedule.ScheduleService;
import app.appointment.model.AppointmentUserListResponse;
import app.appointment.model.DoctorAvailabilityResponse;
import app.appointment.model.StoreAvailability;
import app.places.PlacesRepository;
import app.places.model.GeocodeResponse;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;

import java.util.List;

public class StoreApi {

    private final CategoryListState store;
    private final Context context;
    private final ScheduleService api;
    private final AppointmentStoreListener listener;

    public StoreApi(Context context, AppointmentStoreListener listener) {
        this.context = context;
        this.listener = listener;
        store = new CategoryListState();
        api = ScheduleService.getInstance();
    }

    public void getDoctorStatus(String specialtyId, String filialCode) {
        // Records are stored whenever the response and its records are non-null, even without a
        // listener. With null records nothing is stored or reported.
        api.getDoctorAvailability(context, HeaderFactory.defaultHeaders(), specialtyId, filialCode, new ResultCallback<DoctorAvailabilityResponse>() {
            @Override
            public void onSuccess(DoctorAvailabilityResponse result) {
                if (result != null && result.getRecords() != null) {
                    store.setDoctorRecords(result.getRecords());
                    if (listener != null) {
                        listener.successfullyGetDoctorStatus(result);
                    }
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (listener != null && errorList != null && !errorList.isEmpty()) {
                    listener.onFailGetDoctorStatus(errorList.get(0).getMessage());
                }
            }
        });
    }

    /**
     * The result is stored, even if null, whenever a listener exists, and then passed to it.
     */
    public void getAppointmentSlotByFilalCode(String filialCode, String date) {
        api.getAppointmentSlots(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")), filialCode, date, new ResultCallback<StoreAvailability>() {
            @Override
            public void onSuccess(StoreAvailability result) {
                if (listener != null) {
                    store.setStoreAvailability(result);
                    listener.successfullyGetAppointmentSlotByFilalCode(result);
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (listener != null && errorList != null && !errorList.isEmpty()) {
                    listener.onFailureToGetAppointmentSlotByFilalCode(errorList.get(0).getMessage());
                }
            }
        });
    }


    public void loadSlotsIfAvailable(String formattedDate) {
        // Nothing is requested while no slot is selected.
        if (!store.getSelectedSlots().isEmpty()) {
            getDoctorStatus("all", formattedDate);
        }
    }

    public void getGeoCode(String name) {
        // The place name is passed as the final argument after the callback.
        PlacesRepository.getInstance().geocodeByPlaceId(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")), new ResultCallback<GeocodeResponse>() {
            @Override
            public void onSuccess(GeocodeResponse result) {
                if (result != null&&listener!=null) {
                    store.setGeocodeResponse(result);
                listener.onGeoCodeSuccessResponse();
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                // The cast requires the context to be a MainActivity. Only the error path hides
                // the loader.
                if (errorList != null&&!errorList.isEmpty()&&listener!=null) {
                    ((MainActivity)context).hideLoading();
                    listener.onGeoCodeErrorResponse(errorList.get(0).getMessage());
                }
            }
        }, name);
    }

    public void getListOfAppointmentStores(String type) {
        api.getAppointmentStores(context, HeaderFactory.withToken(Preferences.getString(context,"ApiSession", "")), type, new ResultCallback<AppointmentUserListResponse>() {
            @Override
            public void onSuccess(AppointmentUserListResponse response) {
                if (listener != null) {
                    // The same records list is both stored and passed to the listener.
                    store.setAppointmentStores(response.getRecords());
                    listener.successfullyGetListOfAppointmentStores(response.getRecords());
                }
            }
            @Override
            public void onError(List<ApiError> errorList) {
                if (listener != null && errorList != null && !errorList.isEmpty()) {
                    listener.onFailureToGetListOfAppointmentStores(errorList.get(0).getMessage());
                }
            }
        });
    }

    public CategoryListState getStoreModel() {
        return store;
    }

    /**
     * Builds a fresh argument bundle for the sheet. The user's position is copied from the given
     * bundle, where a missing key reads as 0.0, and the destination is the store branch, which
     * must be set in the state beforehand.
     */
    public void openDestinationMap(MainView view, Bundle bundle) {
        ChooseMapSheet chooseMapSheet = ChooseMapSheet.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putDouble("MY_LATITUDE_KEY", bundle.getDouble("MY_LATITUDE_KEY"));
        bundle1.putDouble("MY_LONGITUDE_KEY", bundle.getDouble("MY_LONGITUDE_KEY"));
        bundle1.putDouble("DESTINATION_LATITUDE_KEY", store.getStoreBranch().getLatitude());
        bundle1.putDouble("DESTINATION_LONGITUDE_KEY", store.getStoreBranch().getLongitude());
        chooseMapSheet.setArguments(bundle1);
        // The sheet is shown through the view, so view must be non-null here.
        view.showBottomSheetDialog(chooseMapSheet);
    }
}
