/*
 * Describes one tracking movement of an order as Gson reads it from JSON. It holds a status, ids,
 * creation and update times, and a movement time in both long and String form. It is Parcelable so
 * that OrderDetail can carry a list of steps through writeTypedList and rebuild the list with
 * CREATOR. The protected constructor reads a Parcel and is reached from outside through CREATOR.
 */
package app.checkout.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTrackingStep implements Parcelable {
    @Expose
    @SerializedName("deleted")
    private boolean deleted;

    @Expose
    @SerializedName("createdAt")
    private long createdAt;

    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    /**
     * movementCreatedAtDate and movementCreatedAt hold the movement time as a long and as a String
     * side by side, and the class never converts one into the other.
     */
    @Expose
    @SerializedName("movementCreatedAtDate")
    private long movementCreatedAtDate;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    @Expose
    @SerializedName("orderTrackingMovementId")
    private String orderTrackingMovementId;

    @Expose
    @SerializedName("orderTrackingInfoId")
    private String orderTrackingInfoId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("movementCreatedAt")
    private String movementCreatedAt;

    /**
     * Reads the ten fields in the order writeToParcel writes them. The boolean arrives as a byte,
     * where any nonzero value means true.
     */
    protected OrderTrackingStep(Parcel in) {
        deleted = in.readByte() != 0;
        createdAt = in.readLong();
        updatedAt = in.readLong();
        movementCreatedAtDate = in.readLong();
        createdBy = in.readString();
        updatedBy = in.readString();
        orderTrackingMovementId = in.readString();
        orderTrackingInfoId = in.readString();
        status = in.readString();
        movementCreatedAt = in.readString();
    }

    public static final Creator<OrderTrackingStep> CREATOR = new Creator<OrderTrackingStep>() {
        @Override
        public OrderTrackingStep createFromParcel(Parcel in) {
            return new OrderTrackingStep(in);
        }

        @Override
        public OrderTrackingStep[] newArray(int size) {
            return new OrderTrackingStep[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeLong(movementCreatedAtDate);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeString(orderTrackingMovementId);
        dest.writeString(orderTrackingInfoId);
        dest.writeString(status);
        dest.writeString(movementCreatedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
