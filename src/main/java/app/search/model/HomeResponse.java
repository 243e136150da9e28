/*
 * Gson model holding the CatalogSection list parsed from the "homeComponents" key; the getter
 * returns null when that key is absent.
 */
package app.search.model;

import com.app.farmaciasdelahorro.model.CatalogSection;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeResponse implements Serializable {
    @SerializedName("homeComponents")
    @Expose
    private List<CatalogSection> homeComponents;

    public List<CatalogSection> getHomeComponents() {
        return homeComponents;
    }
}
