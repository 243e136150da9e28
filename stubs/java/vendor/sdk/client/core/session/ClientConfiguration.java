package vendor.sdk.client.core.session;

import android.content.Context;

/** What the app tells the risk SDK about itself (stand-in SDK; see SessionManager). */
public final class ClientConfiguration {

    final String appId;

    private ClientConfiguration(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ClientConfiguration build() {
            return new ClientConfiguration(context.getPackageName());
        }
    }
}
