/*
 * Stand-in for the checkout fraud-prevention SDK's client configuration (the vendor's device
 * session library, not served on the registries reached here). Only what the app calls: a builder
 * taking the app context. It names the app the session belongs to.
 */
package vendor.sdk.client.core.session;

import android.content.Context;

public final class ClientConfiguration {

    final String packageName;

    private ClientConfiguration(String packageName) {
        this.packageName = packageName;
    }

    public static final class Builder {

        private final String packageName;

        public Builder(Context context) {
            this.packageName = context.getPackageName();
        }

        public ClientConfiguration build() {
            return new ClientConfiguration(packageName);
        }
    }
}
