/*
 * Gson model of an autocomplete reply. It exposes the list of predictions. The status string is
 * parsed but has no getter, so callers cannot check it through this class.
 */
package app.places.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AutocompleteResponse implements Serializable {

    @SerializedName("predictions")
    @Expose
    private List<Prediction> predictions;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Prediction> getPredictions() {
        return predictions;
    }

}
