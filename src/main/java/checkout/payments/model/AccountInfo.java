/*
 * Holds a shopper account history block that Gson maps to and from JSON under each
 * @SerializedName. The dates and indicators are kept as raw strings with no parsing, so their
 * format is whatever the JSON carries.
 */
package checkout.payments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AccountInfo implements Serializable {

    @Expose
    @SerializedName("accountAgeIndicator")
    private String accountAgeIndicator;

    @Expose
    @SerializedName("accountChangeDate")
    private String accountChangeDate;

    @Expose
    @SerializedName("accountChangeIndicator")
    private String accountChangeIndicator;

    @Expose
    @SerializedName("accountCreationDate")
    private String accountCreationDate;

    public String getAccountCreationDate() {
        return accountCreationDate;
    }

    /**
     * As an int this defaults to 0 when never set or absent from the JSON, so a serialized object
     * always carries a count.
     */
    @Expose
    @SerializedName("addCardAttemptsDay")
    private int addCardAttemptsDay;

    public void setAddCardAttemptsDay(int addCardAttemptsDay) {
        this.addCardAttemptsDay = addCardAttemptsDay;
    }

    @Expose
    @SerializedName("passwordChangeDate")
    private String passwordChangeDate;

    @Expose
    @SerializedName("passwordChangeIndicator")
    private String passwordChangeIndicator;

}
