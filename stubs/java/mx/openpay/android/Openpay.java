/*
 * Stand-in for the Openpay Android SDK (mx.openpay.android), which is not served. The app uses it
 * for the device session id that every card charge carries (anti-fraud): the device collector
 * makes a new session id and reports the device behind it to the gateway, here the backend
 * stand-in (POST v1/{merchantId}/device-sessions on the address of the system property
 * backend.url, else the gateway's own address), in the background as the real collector does.
 */
package mx.openpay.android;

public final class Openpay {

    private final String merchantId;
    private final String apiKey;
    private final boolean production;

    public Openpay(String merchantId, String apiKey, Boolean production) {
        this.merchantId = merchantId;
        this.apiKey = apiKey;
        this.production = Boolean.TRUE.equals(production);
    }

    public DeviceCollectorDefaultImpl getDeviceCollectorDefaultImpl() {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            base = production ? "https://api.openpay.mx/" : "https://sandbox-api.openpay.mx/";
        }
        return new DeviceCollectorDefaultImpl(base, merchantId, apiKey);
    }
}
