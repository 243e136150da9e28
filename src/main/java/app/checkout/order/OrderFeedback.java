/*
 * Carries a rating and a feedback text for Gson to send as orderRating and feedback. The rating is
 * a boxed Double, so leaving it unset keeps it null.
 */
package app.checkout.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderFeedback implements Serializable {

    @Expose
    @SerializedName("orderRating")
    private Double orderRating;

    @Expose
    @SerializedName("feedback")
    private String feedback;

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setOrderRating(Double orderRating) {
        this.orderRating = orderRating;
    }

}
