package app.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import adyen.address.model.UserAddress;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.Prescription;
import com.app.farmaciasdelahorro.model.PriceSummary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The type Checkout response.
 */
public class CheckoutResponse implements Serializable, Parcelable
{
    /**
     * Several values below keep their spelling exactly as given, such as delivary and filalCode.
     * Getters return the stored objects and lists themselves, not copies.
     */
    @Expose
    @SerializedName("pricing")
    private PriceSummary pricing;

    @Expose
    @SerializedName("paymentOptions")
    private List<PaymentOption> paymentOptions;

    @Expose
    @SerializedName("deliveryOptions2")
    private List<CartOptionGroup> deliveryOptions;

    @Expose
    @SerializedName("delivery")
    private String deliveryMethod;

    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("cartId")
    private String cartId;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userAddressId")
    private String userAddressId;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("userTaxclassId")
    private String userTaxclassId;

    @Expose
    @SerializedName("cartItems")
    private List<CartItem> cartItems = null;

    @Expose
    @SerializedName("address")
    private UserAddress address;

    @Expose
    @SerializedName("tip")
    private float tip;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("delivary")
    private String delivaryOption;

    @Expose
    @SerializedName("delivaryTime")
    private long delivaryTime;

    @Expose
    @SerializedName("active")
    private boolean active;

    /**
     * The cart count is held as a String, not a number, and getCartCount returns it unparsed,
     * possibly null.
     */
    @Expose
    @SerializedName("cartCount")
    private String cartCount;

    @Expose
    @SerializedName("loyaltyRewardPoints")
    private float loyaltyRewardPoints;

    @Expose
    @SerializedName("requestTip1")
    private boolean requestTip;

    @Expose
    @SerializedName("scheduleDate")
    private String scheduleDate;

    @Expose
    @SerializedName("scheduleTime")
    private String scheduleTime;

    @Expose
    @SerializedName("filalCode")
    private long finalCode;

    @Expose
    @SerializedName("showAddMda")
    private boolean showAddMda;

    @Expose
    @SerializedName("prescription")
    private Prescription prescription;

    @Expose
    @SerializedName("promoCode")
    private String promoCode;

    @Expose
    @SerializedName("promoCodeDescription")
    private String promoCodeDescription;

    @Expose
    @SerializedName("promoCodeApplied")
    private boolean promoCodeApplied;

    @Expose
    @SerializedName("promoCodeId")
    private String promoCodeId;

    @Expose
    @SerializedName("promoCodeAppliedCartItemId")
    private String promoCodeAppliedCartItemId;

    @Expose
    @SerializedName("showAddMdaMessage")
    private String showAddMdaMessage;

    @Expose
    @SerializedName("donationOnly")
    private boolean donationOnly;

    @Expose
    @SerializedName("cartNoticeLabel")
    private String cartNoticeLabel;

    /**
     * This is the only setter for address. Address is not written to the parcel, so a value set
     * here does not survive a trip through a Parcel.
     */
    public void setAddress(UserAddress address)
    {
        this.address = address;
    }

    /**
     * Parcelable requires this. It rebuilds an instance through the protected Parcel constructor.
     */
    public static final Creator<CheckoutResponse> CREATOR = new Creator<CheckoutResponse>()
    {
        @Override
        public CheckoutResponse createFromParcel(Parcel in)
        {
            return new CheckoutResponse(in);
        }

        @Override
        public CheckoutResponse[] newArray(int size)
        {
            return new CheckoutResponse[size];
        }
    };

    public PriceSummary getPricing()
    {
        return pricing;
    }

    public List<CartItem> getCartItems()
    {
        return cartItems;
    }

    public List<PaymentOption> getPaymentOptions()
    {
        return paymentOptions;
    }

    public boolean isRequestTip()
    {
        return requestTip;
    }

    public String getDeliveryMethod()
    {
        return deliveryMethod;
    }

    public String getCartId()
    {
        return cartId;
    }

    public List<CartOptionGroup> getDeliveryOptions()
    {
        return deliveryOptions;
    }

    public UserAddress getAddress()
    {
        return address;
    }

    public float getLoyaltyRewardPoints()
    {
        return loyaltyRewardPoints;
    }

    public String getScheduleDate()
    {
        return scheduleDate;
    }

    public String getScheduleTime()
    {
        return scheduleTime;
    }

    public String getCartCount()
    {
        return cartCount;
    }

    public long getFinalCode()
    {
        return finalCode;
    }

    public boolean isShowAddMda()
    {
        return showAddMda;
    }

    public boolean isPromoCodeApplied()
    {
        return promoCodeApplied;
    }

    public Prescription getPrescription()
    {
        return prescription;
    }

    public String getDelivaryOption()
    {
        return delivaryOption;
    }

    public String getUserAddressId()
    {
        return userAddressId;
    }

    public String getPromoCode()
    {
        return promoCode;
    }

    public String getPromoCodeDescription()
    {
        return promoCodeDescription;
    }

    public String getPromoCodeId()
    {
        return promoCodeId;
    }

    public String getShowAddMdaMessage()
    {
        return showAddMdaMessage;
    }

    public boolean isDonationOnly()
    {
        return donationOnly;
    }

    public String getPromoCodeAppliedCartItemId()
    {
        return promoCodeAppliedCartItemId;
    }

    public String getCartNoticeLabel()
    {
        return cartNoticeLabel;
    }

    public void setPromoCode(String promoCode)
    {
        this.promoCode = promoCode;
    }

    public void setPromoCodeDescription(String promoCodeDescription)
    {
        this.promoCodeDescription = promoCodeDescription;
    }

    public void setPromoCodeApplied(boolean promoCodeApplied)
    {
        this.promoCodeApplied = promoCodeApplied;
    }

    public void setPromoCodeId(String promoCodeId)
    {
        this.promoCodeId = promoCodeId;
    }

    public void setPromoCodeAppliedCartItemId(String promoCodeAppliedCartItemId)
    {
        this.promoCodeAppliedCartItemId = promoCodeAppliedCartItemId;
    }

    /**
     * Every field keeps its default: null references, false flags and zero numbers.
     */
    public CheckoutResponse()
    {
    }

    /**
     * Zero, because the parcel holds only strings and primitives and no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Only strings and primitives are written. pricing, paymentOptions, deliveryOptions,
     * cartItems, address and prescription are left out, so an instance rebuilt from the parcel has
     * them null. This sequence is the parcel layout, and the Parcel constructor reads the same
     * fields in the same order. Any added, removed or reordered write must be mirrored there, or
     * every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (deleted ? 1 : 0));
        // writeString accepts null, and readString gives null back for it.
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(cartId);
        dest.writeString(userId);
        dest.writeString(userAddressId);
        dest.writeString(orderId);
        dest.writeString(userTaxclassId);
        // tip is a float and must be read back with readFloat. delivaryTime and finalCode are
        // longs, read back with readLong.
        dest.writeFloat(tip);
        dest.writeString(note);
        dest.writeString(delivaryOption);
        dest.writeLong(delivaryTime);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(cartCount);
        dest.writeFloat(loyaltyRewardPoints);
        dest.writeByte((byte) (requestTip ? 1 : 0));
        dest.writeString(deliveryMethod);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleTime);
        dest.writeLong(finalCode);
        dest.writeByte((byte) (showAddMda ? 1 : 0));
        dest.writeString(promoCode);
        dest.writeString(promoCodeDescription);
        dest.writeByte((byte) (promoCodeApplied ? 1 : 0));
        dest.writeString(promoCodeId);
        dest.writeString(promoCodeAppliedCartItemId);
        dest.writeString(showAddMdaMessage);
        dest.writeByte((byte) (donationOnly ? 1 : 0));
        dest.writeString(cartNoticeLabel);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them. Fields not in the parcel keep
     * their declared defaults, so cartItems and the other lists and objects stay null.
     */
    protected CheckoutResponse(Parcel in)
    {
        // Any non-zero byte counts as true.
        deleted = in.readByte() != 0;
        createdBy = in.readString();
        updatedBy = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        cartId = in.readString();
        userId = in.readString();
        userAddressId = in.readString();
        orderId = in.readString();
        userTaxclassId = in.readString();
        tip = in.readFloat();
        note = in.readString();
        delivaryOption = in.readString();
        delivaryTime = in.readLong();
        active = in.readByte() != 0;
        cartCount = in.readString();
        loyaltyRewardPoints = in.readFloat();
        requestTip = in.readByte() != 0;
        deliveryMethod = in.readString();
        scheduleDate = in.readString();
        scheduleTime = in.readString();
        finalCode = in.readLong();
        showAddMda = in.readByte() != 0;
        promoCode = in.readString();
        promoCodeDescription = in.readString();
        promoCodeApplied = in.readByte() != 0;
        promoCodeId = in.readString();
        promoCodeAppliedCartItemId = in.readString();
        showAddMdaMessage = in.readString();
        donationOnly = in.readByte() != 0;
        cartNoticeLabel = in.readString();
    }
}
