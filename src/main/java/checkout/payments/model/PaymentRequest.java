/*
 * Full card payment request, assembled through setters and written by Gson. It nests Amount,
 * ApplicationInfo2, two Address2 objects, MerchantRiskIndicator, PaymentMethod, ShopperName,
 * AccountInfo and RiskData, alongside plain strings for merchant, session, shopper and delivery
 * data. Each nested object must be built whole and passed in, because the setters replace
 * references rather than merge fields. Unset object and string fields stay null, while the boolean
 * storePaymentMethod is always written.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PaymentRequest implements Serializable {

    /**
     * additionalData is a RiskData, so its JSON is an object with one key that contains a dot,
     * riskdata.riskProfileReference, and not a nested riskdata object.
     */
    @Expose
    @SerializedName("additionalData")
    private RiskData additionalData;

    public void setAdditionalData(RiskData additionalData) {
        this.additionalData = additionalData;
    }

    /**
     * Amount takes its value and currency in the constructor, so both must be known before
     * setAmount is called.
     */
    @Expose
    @SerializedName("amount")
    private Amount amount;

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    @Expose
    @SerializedName("applicationInfo")
    private ApplicationInfo2 applicationInfo;

    public void setApplicationInfo(ApplicationInfo2 applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * billingAddress and deliveryAddress share the Address2 type, so passing the same instance to
     * both setters sends identical JSON under both keys.
     */
    @Expose
    @SerializedName("billingAddress")
    private Address2 billingAddress;

    public void setBillingAddress(Address2 billingAddress) {
        this.billingAddress = billingAddress;
    }

    @Expose
    @SerializedName("channel")
    private String channel;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Expose
    @SerializedName("deliveryAddress")
    private Address2 deliveryAddress;

    public void setDeliveryAddress(Address2 deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * The delivery date is a plain string copied as given. PaymentMethodsResponse exposes a
     * deliveryDate string under the same key.
     */
    @Expose
    @SerializedName("deliveryDate")
    private String deliveryDate;

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    @Expose
    @SerializedName("deviceFingerprint")
    private String deviceFingerprint;

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    @Expose
    @SerializedName("merchantAccount")
    private String merchantAccount;

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    @Expose
    @SerializedName("merchantRiskIndicator")
    private MerchantRiskIndicator merchantRiskIndicator;

    public void setMerchantRiskIndicator(MerchantRiskIndicator merchantRiskIndicator) {
        this.merchantRiskIndicator = merchantRiskIndicator;
    }

    /**
     * Here paymentMethod holds the PaymentMethod card payload, while PaymentSubmission uses
     * StoredCardDetails under the same key.
     */
    @Expose
    @SerializedName("paymentMethod")
    private PaymentMethod paymentMethod;

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Expose
    @SerializedName("recurringProcessingModel")
    private String recurringProcessingModel;

    public void setRecurringProcessingModel(String recurringProcessingModel) {
        this.recurringProcessingModel = recurringProcessingModel;
    }

    @Expose
    @SerializedName("reference")
    private String reference;

    public void setReference(String reference) {
        this.reference = reference;
    }

    @Expose
    @SerializedName("returnUrl")
    private String returnUrl;

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * sessionValidity is a string with no parsing. PaymentMethodsResponse returns a value under
     * the same key.
     */
    @Expose
    @SerializedName("sessionValidity")
    private String sessionValidity;

    public void setSessionValidity(String sessionValidity) {
        this.sessionValidity = sessionValidity;
    }

    @Expose
    @SerializedName("shopperEmail")
    private String shopperEmail;

    public void setShopperEmail(String shopperEmail) {
        this.shopperEmail = shopperEmail;
    }

    /**
     * shopperIP is copied as given, with no format check.
     */
    @Expose
    @SerializedName("shopperIP")
    private String shopperIP;

    public void setShopperIP(String shopperIP) {
        this.shopperIP = shopperIP;
    }

    @Expose
    @SerializedName("shopperInteraction")
    private String shopperInteraction;

    public void setShopperInteraction(String shopperInteraction) {
        this.shopperInteraction = shopperInteraction;
    }

    @Expose
    @SerializedName("shopperLocale")
    private String shopperLocale;

    public void setShopperLocale(String shopperLocale) {
        this.shopperLocale = shopperLocale;
    }

    /**
     * ShopperName has no setters, so the first and last name are fixed when it is constructed and
     * passed here.
     */
    @Expose
    @SerializedName("shopperName")
    private ShopperName shopperName;

    public void setShopperName(ShopperName shopperName) {
        this.shopperName = shopperName;
    }

    @Expose
    @SerializedName("shopperReference")
    private String shopperReference;

    public void setShopperReference(String shopperReference) {
        this.shopperReference = shopperReference;
    }

    /**
     * A boolean primitive, so it is written as false when setStorePaymentMethod is never called
     * and is never left out.
     */
    @Expose
    @SerializedName("storePaymentMethod")
    private boolean storePaymentMethod;

    public void setStorePaymentMethod(boolean storePaymentMethod) {
        this.storePaymentMethod = storePaymentMethod;
    }

    @Expose
    @SerializedName("telephoneNumber")
    private String telephoneNumber;

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * The getter sits above its field, which Java allows because members can appear in any order.
     * It returns null until setAccountInfo runs.
     */
    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    @Expose
    @SerializedName("accountInfo")
    private AccountInfo accountInfo;

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
}
