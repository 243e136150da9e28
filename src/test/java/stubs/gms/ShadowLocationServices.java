package stubs.gms;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow that hands the app the location stand-in (stubs.gms.StandInLocation) where it
 * asks Play services for its location clients. Use with @Config(shadows = ShadowLocationServices.class).
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new StandInLocation.Client(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new StandInLocation.Client(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new StandInLocation.Settings(context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return new StandInLocation.Settings(activity);
    }
}
