package app.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import adyen.address.model.UserAddress;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.Prescription;
import com.app.farmaciasdelahorro.model.PriceSummary;

import f.d.e.x.a;
import f.d.e.x.c_2;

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
    @a
    @c_2("pricing")
    private PriceSummary pricing;

    @a
    @c_2("paymentOptions")
    private List<PaymentOption> paymentOptions;

    @a
    @c_2("deliveryOptions2")
    private List<CartOptionGroup> deliveryOptions;

    @a
    @c_2("delivery")
    private String deliveryMethod;

    @a
    @c_2("deleted")
    private boolean deleted;

    @a
    @c_2("createdBy")
    private String createdBy;

    @a
    @c_2("updatedBy")
    private String updatedBy;

    @a
    @c_2("createdAt")
    private String createdAt;

    @a
    @c_2("updatedAt")
    private String updatedAt;

    @a
    @c_2("cartId")
    private String cartId;

    @a
    @c_2("userId")
    private String userId;

    @a
    @c_2("userAddressId")
    private String userAddressId;

    @a
    @c_2("orderId")
    private String orderId;

    @a
    @c_2("userTaxclassId")
    private String userTaxclassId;

    @a
    @c_2("cartItems")
    private List<CartItem> cartItems = null;

    @a
    @c_2("address")
    private UserAddress address;

    @a
    @c_2("tip")
    private float tip;

    @a
    @c_2("note")
    private String note;

    @a
    @c_2("delivary")
    private String delivaryOption;

    @a
    @c_2("delivaryTime")
    private long delivaryTime;

    @a
    @c_2("active")
    private boolean active;

    /**
     * The cart count is held as a String, not a number, and getCartCount returns it unparsed,
     * possibly null.
     */
    @a
    @c_2("cartCount")
    private String cartCount;

    @a
    @c_2("loyaltyRewardPoints")
    private float loyaltyRewardPoints;

    @a
    @c_2("requestTip1")
    private boolean requestTip;

    @a
    @c_2("scheduleDate")
    private String scheduleDate;

    @a
    @c_2("scheduleTime")
    private String scheduleTime;

    @a
    @c_2("filalCode")
    private long finalCode;

    @a
    @c_2("showAddMda")
    private boolean showAddMda;

    @a
    @c_2("prescription")
    private Prescription prescription;

    @a
    @c_2("promoCode")
    private String promoCode;

    @a
    @c_2("promoCodeDescription")
    private String promoCodeDescription;

    @a
    @c_2("promoCodeApplied")
    private boolean promoCodeApplied;

    @a
    @c_2("promoCodeId")
    private String promoCodeId;

    @a
    @c_2("promoCodeAppliedCartItemId")
    private String promoCodeAppliedCartItemId;

    @a
    @c_2("showAddMdaMessage")
    private String showAddMdaMessage;

    @a
    @c_2("donationOnly")
    private boolean donationOnly;

    @a
    @c_2("cartNoticeLabel")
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
