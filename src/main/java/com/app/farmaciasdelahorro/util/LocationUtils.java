/*
 * Location helpers for permission and settings checks, great-circle distance in kilometres with
 * display formats, and reverse geocoding. Each request method runs Geocoder on a new background
 * thread and sends one Message to the caller's Handler, with the text in a Bundle and what set to
 * 1 on success. getAddressFromMessage and getCountryFromMessage read those Bundles back, so their
 * keys must stay identical to the keys the request methods write.
 */
package com.app.farmaciasdelahorro.util;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.logging.Logger;
import app.text.StringUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public final class LocationUtils {

    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.456 prints as 3.46 and 2.0 prints
     * as 2.
     */
    public static final DecimalFormat distanceFormat = new DecimalFormat("#.##");
    /**
     * Always prints two decimals, so 2 prints as 2.00.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");

    /**
     * Either a fine or a coarse location grant is enough; 0 is the value of
     * PackageManager.PERMISSION_GRANTED.
     */
    public static boolean hasLocationPermission(Context context) {
        return ( (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0) ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0 );
    }

    // Great-circle distance in kilometres (spherical law of cosines).
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double distance = Math.sin(toRadians(lat1))
                * Math.sin(toRadians(lat2))
                + (Math.cos(toRadians(lat1)) *
                Math.cos(toRadians(lat2))
                * Math.cos(toRadians(theta)));
        // Rounding can push the cosine slightly past ±1, where acos would return NaN, so the value
        // is clamped first.
        distance = Math.acos(Math.max(-1.0, Math.min(1.0, distance)));
        distance = toDegrees(distance);
        // Degrees of arc times 60 give nautical miles, times 1.1515 give statute miles, and times
        // 1.60934 give kilometres. Two points one degree apart on a meridian give 60 × 1.1515 =
        // 69.09 miles, about 111.19 km.
        distance = distance * 60 * 1.1515;
        distance = distance * 1.60934;
        return (distance);
    }

    static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    static double toDegrees(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Requests one result and sends its locality, or its country name when the locality is null.
     * Any exception, including an empty result list, is logged, and the message is still sent with
     * what 1 and a null address.
     */
    public static void requestLocalityOrCountry(final Context context,
                                                final Double latitude,
                                                final Double longitude,
                                                final Handler handler) {

        new Thread() {

            @Override
            public void run() {

                String address = null;
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addressesList;

                try {
                    addressesList = geocoder.getFromLocation(latitude, longitude, 1);
                    address = addressesList.get(0).getLocality();
                    if (address == null) {
                        address = addressesList.get(0).getCountryName();
                    }
                } catch (Exception e) {
                    Logger.logError(Logger.class.getName() + " " + e.getMessage());
                }

                Message message = Message.obtain();
                message.setTarget(handler);
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString(" address", address);
                message.setData(bundle);
                message.sendToTarget();

            }

        }.start();

    }

    /**
     * Requests up to three results and sends the first non-empty locality with what 1. A failed or
     * empty lookup gives what 0. If results exist but none has a locality, this code sets neither
     * what nor any data.
     */
    public static void requestLocality(final Context context,
                                       final double latitude,
                                       final double longitude,
                                       final Handler handler) {

        new Thread() {

            @Override
            public void run() {

                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addressesList = null;

                try {
                    addressesList = geocoder.getFromLocation(latitude, longitude, 3);
                } catch (IOException e) {
                    Logger.logError(e.getMessage());
                }

                Message message = Message.obtain();
                message.setTarget(handler);

                if (addressesList != null && !addressesList.isEmpty()) {
                    for (Address address : addressesList) {
                        if (address.getLocality() != null && address.getLocality().length() > 0) {
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString(" address", address.getLocality());
                            message.setData(bundle);
                            break;
                        }
                    }
                } else {
                    message.what = 0;
                }

                message.sendToTarget();

            }

        }.start();

    }

    /**
     * Follows the same flow as requestLocality, but sends the first non-empty country code under
     * the country key that getCountryFromMessage reads.
     */
    public static void requestCountryCode(final Context context,
                                          final double latitude,
                                          final double longitude,
                                          final Handler handler) {

        new Thread() {

            @Override
            public void run() {

                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addressesList = null;

                try {
                    addressesList = geocoder.getFromLocation(latitude, longitude, 3);
                } catch (IOException e) {
                    Logger.logError(e.getMessage());
                }

                Message message = Message.obtain();
                message.setTarget(handler);

                if (addressesList != null && !addressesList.isEmpty()) {
                    for (Address address : addressesList) {
                        if (!TextUtils.isEmpty(address.getCountryCode())) {
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString(" country", address.getCountryCode());
                            message.setData(bundle);
                            break;
                        }
                    }
                } else {
                    message.what = 0;
                }

                message.sendToTarget();

            }

        }.start();

    }

    /**
     * Always sends what 1. On any exception, such as an empty result list or a null first address
     * line, the error is logged and the empty string is sent.
     */
    public static void requestFullAddress(final Context context,
                                          final Double latitude,
                                          final Double longitude,
                                          final Handler handler) {

        new Thread() {

            @Override
            public void run() {

                String address = "";
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                List<Address> addressesList;

                try {

                    addressesList = geocoder.getFromLocation(latitude, longitude, 1);

                    // When the first address line contains "http", the text is rebuilt from
                    // sub-locality, thoroughfare, locality, country name and postal code. Each
                    // non-empty part is followed by ", ". Otherwise the line is used as it is.
                    if (addressesList.get(0).getAddressLine(0).contains("http")) {
                        if (addressesList.get(0).getSubLocality() != null && !addressesList.get(0).getSubLocality().isEmpty()) {
                            address += addressesList.get(0).getSubLocality() + ", ";
                        }
                        if (addressesList.get(0).getThoroughfare() != null && !addressesList.get(0).getThoroughfare().isEmpty()) {
                            address += addressesList.get(0).getThoroughfare() + ", ";
                        }
                        if (addressesList.get(0).getLocality() != null && !addressesList.get(0).getLocality().isEmpty()) {
                            address += addressesList.get(0).getLocality() + ", ";
                        }
                        if (addressesList.get(0).getCountryName() != null && !addressesList.get(0).getCountryName().isEmpty()) {
                            address += addressesList.get(0).getCountryName() + ", ";
                        }
                        if (addressesList.get(0).getPostalCode() != null && !addressesList.get(0).getPostalCode().isEmpty()) {
                            address += addressesList.get(0).getPostalCode() + ", ";
                        }
                        // Removes the final ", ", so parts X and Y give "X, Y". If no part was
                        // present the string is empty, substring throws, and the catch leaves the
                        // address as "".
                        address = address.substring(0, address.length() - 2);
                    } else {
                        address = addressesList.get(0).getAddressLine(0);
                    }

                } catch (Exception e) {
                    Logger.logError(Logger.class.getName() + " " + e.getMessage());
                }

                Message message = Message.obtain();
                message.setTarget(handler);
                message.what = 1;

                Bundle bundle = new Bundle();
                bundle.putString(" address", address);
                message.setData(bundle);
                message.sendToTarget();

            }

        }.start();

    }

    /**
     * Returns "" for a null message or for one whose what is not 1. Otherwise it returns the
     * stored address, which requestLocalityOrCountry may have left null.
     */
    public static String getAddressFromMessage(Message msg) {
        String address = "";
        if (msg != null && msg.what == 1) {
            Bundle bundle = msg.getData();
            address = bundle.getString(" address");
        }
        return address;
    }

    /**
     * Follows the same rule as getAddressFromMessage, reading the country key that
     * requestCountryCode writes.
     */
    public static String getCountryFromMessage(Message msg) {
        String country = "";
        if (msg != null && msg.what == 1) {
            Bundle bundle = msg.getData();
            country = bundle.getString(" country");
        }
        return country;
    }

    public static String formatDistance(Double distance) {
        return StringUtils.commaToDot(distanceFormat.format(distance) + " km");
    }

    /**
     * From API 28 it asks LocationManager directly. Earlier versions read the LOCATION_MODE secure
     * setting, where a missing value counts as off.
     */
    public static boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return false;
            } else {
                return lm.isLocationEnabled();
            }
        } else {
            int mode = Settings.Secure.getInt(
                    context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    /**
     * Accepts null, so callers can stop updates without first checking whether a helper exists.
     */
    public static void closeSafely(LocationHelper aux) {
        if (aux != null) aux.stopLocationUpdates();
    }

}
