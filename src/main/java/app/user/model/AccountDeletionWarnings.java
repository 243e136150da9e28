/*
 * Texts shown before account deletion: a heading, the list of warnings, and a password label. Gson
 * fills the label, but no getter exposes it.
 */
package app.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountDeletionWarnings implements Serializable {

    @Expose
    @SerializedName("labelWarning")
    private String labelWarning;
    @Expose
    @SerializedName("warnings")
    private List<String> warnings;
    @Expose
    @SerializedName("labelPassword")
    private String passwordLabel;

    public String getWarningLabel() {
        return labelWarning;
    }

    public List<String> getWarnings() {
        return warnings;
    }
}
