/*
 * Gets one device position and passes it to a PlaceListener. The constructor builds the callback,
 * the request and a settings request from it, then checks location settings at once. On success,
 * updates start if location permission is held; otherwise permission is requested and the check is
 * re-run once it is granted. A resolvable settings failure shows the system resolution dialog and
 * re-checks when the activity result arrives. The first non-null location goes to the listener and
 * the updates are removed. The context must be a BaseActivity, and a MainActivity when permission
 * is denied.
 */
package com.app.farmaciasdelahorro.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.pelraro.uiutils.BaseActivity;

import app.permission.PermissionHelper;

public class LocationHelper {
    private final SettingsClient settingsClient;
    private final Context context;
    private final FusedLocationProviderClient fusedLocationClient;
    /**
     * Must be set before buildSettingsRequest reads it.
     */
    private LocationRequest locationRequest;
    private final PlaceListener listener;
    private LocationSettingsRequest settingsRequest;
    private LocationCallback locationCallback;
    /**
     * Static, so the flag is shared by every instance in the process; some screens reset it before
     * creating a helper. Each instance still builds its own request, which the settings check and
     * the updates need.
     */
    public static boolean requestBuilt = false;
    /**
     * The order matters: the callback and the request must exist before buildSettingsRequest and
     * checkLocationSettings use them. The check starts work right away, so creating a helper
     * already begins the location flow.
     */
    public LocationHelper(Context context, PlaceListener listener) {
        this.context = context;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        this.settingsClient = LocationServices.getSettingsClient(context);
        this.listener = listener;

        createLocationCallback();
        createLocationRequest();
        buildSettingsRequest();
        checkLocationSettings();
    }

    private void buildSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // If getLastLocation() is null, updates stay active and the next result is tried; after the
                // first non-null result updates are removed, so the listener gets a single
                // position.
                if (locationResult.getLastLocation() != null) {
                    listener.onPlaceSelected(new LatLng(
                            locationResult.getLastLocation().getLatitude(),
                            locationResult.getLastLocation().getLongitude()));
                    stopLocationUpdates();
                }
            }
        };
    }

    private void createLocationRequest() {
        // Example: after a first helper sets requestBuilt to true, a new helper still enters this
        // branch because its own locationRequest is null.
        if (!requestBuilt || locationRequest == null) {
            // High-accuracy priority with a 200000 ms (200 s) interval; updates are not held back
            // waiting for an accurate fix (play-services-location 17 never waits).
            locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(200000);
            requestBuilt = true;
        }
    }

    /**
     * Runs when the permission request returns. It goes on only if permission was granted and
     * coarse location is held, and then re-runs the settings check so updates start through the
     * success path. Otherwise MainActivity is told that location was denied.
     */
    private void handlePermissionResult(boolean isGranted) {
        if (isGranted && PermissionHelper.isPermissionGranted((BaseActivity) context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            checkLocationSettings();
        } else {
            ((MainActivity) context).handleLocationDenied();
        }
    }

    private void startLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        // The settings response is not read; its arrival only means the settings allow the
        // request. Updates are delivered on the looper of the calling thread.
        if (LocationUtils.hasLocationPermission(context)) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        } else {
            ((BaseActivity) context)
                    .setPermissionResultListener(this::handlePermissionResult);
            // The result listener is registered above, before the request is sent, so the answer
            // reaches handlePermissionResult.
            final String PERMISSION_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
            final String PERMISSION_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
            // Asks for fine and coarse location together under request code 787.
            PermissionHelper.requestPermissions((BaseActivity) context,
                    new String[]{PERMISSION_FINE_LOCATION, PERMISSION_COARSE_LOCATION},
                    787);
        }
    }

    private void checkLocationSettings() {
        // Both listeners are tied to the activity, so they are removed if it stops before the task
        // completes.
        Task<LocationSettingsResponse> locationSettingsResponseTask = settingsClient.checkLocationSettings(settingsRequest);
        locationSettingsResponseTask
                .addOnSuccessListener((BaseActivity) context, this::startLocationUpdates)
                .addOnFailureListener((Activity) context, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Only RESOLUTION_REQUIRED is handled; any other failure ends the flow
                        // without a callback. The cast assumes the failure is an ApiException.
                        if (((ApiException) e).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                ((BaseActivity) context).setActivityResultListener(this::retryCheckLocationSettings);
                                // Starts the system dialog with request code 456. The listener set
                                // just before takes no result, so the check is re-run whatever the
                                // user chose.
                                resolvable.startResolutionForResult(((BaseActivity) context).getActivity(), 456);
                            } catch (IntentSender.SendIntentException sendEx) {
                            }
                        }
                    }

                    private void retryCheckLocationSettings() {
                        checkLocationSettings();
                    }
                });
    }

    /**
     * Removes this helper's callback from the fused client; the callback calls this after the
     * first non-null location.
     */
    public void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
}
