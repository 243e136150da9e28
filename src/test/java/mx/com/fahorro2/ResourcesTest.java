package mx.com.fahorro2;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** NotificationHelper and MyFirebaseMessagingService name the sound by its number. */
    @Test
    public void notificationSoundNumberNamesTheRawSound() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("raw", resources.getResourceTypeName(2131820546));
        assertEquals("notification_sound", resources.getResourceEntryName(2131820546));
    }
}
