/*
 * Stand-in for the device's fused location (Google Play services), which Robolectric does not
 * have: a position that a test or the start command sets, answered through the play-services
 * location API types the app calls (FusedLocationProviderClient, SettingsClient). The app gets
 * these clients from LocationServices; under Robolectric the test shadow stubs.gms.ShadowLocationServices
 * (src/test/java) returns them. The start command may set the position with -Dlocation.latlng=lat,lng.
 */
package stubs.gms;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInLocation {

    private static Location position = fromProperty();
    private static final List<LocationCallback> listening = new ArrayList<>();

    private StandInLocation() {
    }

    /** Moves the device: listeners registered for updates get the new position on their looper. */
    public static synchronized void set(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        position = location;
        for (LocationCallback callback : new ArrayList<>(listening)) {
            deliver(callback, Looper.getMainLooper());
        }
    }

    /** No fix: requests stay pending until set() is called. */
    public static synchronized void clear() {
        position = null;
        listening.clear();
    }

    public static synchronized Location current() {
        return position;
    }

    /** How many callbacks are registered for updates (removed ones are gone). */
    public static synchronized int listeners() {
        return listening.size();
    }

    private static Location fromProperty() {
        String latlng = System.getProperty("location.latlng");
        if (latlng == null || !latlng.contains(",")) return null;
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latlng.split(",")[0].trim()));
        location.setLongitude(Double.parseDouble(latlng.split(",")[1].trim()));
        return location;
    }

    private static void deliver(LocationCallback callback, Looper looper) {
        Location location = position;
        if (location == null) return;
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
            synchronized (StandInLocation.class) {
                if (!listening.contains(callback)) return;
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        });
    }

    /** The fused client: updates and the last location come from the stand-in position. */
    public static final class Client extends FusedLocationProviderClient {

        public Client(Context context) {
            super(context);
        }

        @Override
        public Task<Location> getLastLocation() {
            return Tasks.forResult(current());
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            if (request == null || callback == null) {
                return Tasks.forException(new IllegalArgumentException("location request and callback are required"));
            }
            synchronized (StandInLocation.class) {
                if (!listening.contains(callback)) listening.add(callback);
            }
            deliver(callback, looper);
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            synchronized (StandInLocation.class) {
                listening.remove(callback);
            }
            return Tasks.forResult(null);
        }
    }

    /** The settings check: location is always switched on here. */
    public static final class Settings extends SettingsClient {

        public Settings(Context context) {
            super(context);
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
    }
}
