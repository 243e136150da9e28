/*
 * Describes the sending side of a payment as three nested objects that Gson writes under their
 * @SerializedName keys: a payment source name and version, a merchant application name and
 * version, and the shopper's interaction device.
 */
package checkout.payments.model;

import app.checkout.order.DeviceInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ApplicationInfo2 implements Serializable {

    @Expose
    @SerializedName("adyenPaymentSource")
    private PaymentSource adyenPaymentSource;

    public void setAdyenPaymentSource(PaymentSource adyenPaymentSource) {
        this.adyenPaymentSource = adyenPaymentSource;
    }

    @Expose
    @SerializedName("merchantApplication")
    private MerchantApplication merchantApplication;

    public void setMerchantApplication(MerchantApplication merchantApplication) {
        this.merchantApplication = merchantApplication;
    }

    /**
     * DeviceInfo comes from another package, so Java serialization of this object also needs that
     * type to be Serializable.
     */
    @Expose
    @SerializedName("shopperInteractionDevice")
    private DeviceInfo shopperInteractionDevice;

    public void setShopperInteractionDevice(DeviceInfo shopperInteractionDevice) {
        this.shopperInteractionDevice = shopperInteractionDevice;
    }

}
