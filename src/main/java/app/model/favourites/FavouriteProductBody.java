/*
 * Gson request body holding only a productId. The same type is sent by both the POST that adds a
 * favourite and the PUT that updates one.
 */
package app.model.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavouriteProductBody implements Serializable {

    @Expose
    @SerializedName("productId")
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
