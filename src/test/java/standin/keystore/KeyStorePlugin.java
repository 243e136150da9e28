package standin.keystore;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Puts the keystore stand-in in place before each Robolectric test sets up the application, as the
 * system does for every app process on a device (registered in META-INF/services).
 */
public class KeyStorePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreStandIn.install();
    }
}
