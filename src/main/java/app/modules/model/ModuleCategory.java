/*
 * Describes one category node in the module category response, with its images, booking
 * configuration, products and a list of child categories of the same type, so a whole category
 * tree is read in one Gson pass. The only field that is not read from JSON is the selection flag,
 * which the app sets and reads itself.
 */
package app.modules.model;

import com.app.farmaciasdelahorro.model.BookingConfig;
import com.app.farmaciasdelahorro.model.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Module category model with nested subcategories and products.
 */
public class ModuleCategory implements Serializable {

    /**
     * This and the other primitive long fields stay 0 when the key is missing from the JSON, so 0
     * cannot be told apart from an absent value.
     */
    @SerializedName("bookingTimeInSec")
    @Expose
    private long bookingTimeInSec;

    @SerializedName("categoryId")
    @Expose
    private long categoryId;
    @SerializedName("categoryImageUrl")
    @Expose
    private String categoryImageUrl;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    @SerializedName("configuration")
    @Expose
    private BookingConfig configuration;

    @SerializedName("iconImageUrl")
    @Expose
    private String iconImageUrl;

    @SerializedName("thumbImageUrl")
    @Expose
    private String thumbImageUrl;
    @SerializedName("homeThumbImageUrl")
    @Expose
    private String homeThumbImageUrl;

    @SerializedName("parentId")
    @Expose
    private long parentId;


    @SerializedName("products")
    @Expose
    private List<Product> products;

    @SerializedName("resultsUrl")
    @Expose
    private String resultsUrl;

    /**
     * Each child is another ModuleCategory, so the tree can be nested to any depth the server
     * sends; code that walks it must recurse and allow for a null list.
     */
    @SerializedName("subCategories")
    @Expose
    private List<ModuleCategory> subCategories;

    /**
     * Gson skips transient fields by default and Java serialization skips them too, so this flag
     * is never sent or received and starts false on every object Gson builds or that is
     * deserialized.
     */
    private transient boolean selected;

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public BookingConfig getConfiguration() {
        return configuration;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getResultsUrl() {
        return resultsUrl;
    }

    /**
     * Returns the list object Gson built, or null when "subCategories" was absent.
     */
    public List<ModuleCategory> getSubCategories() {
        return subCategories;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean z2) {
        selected = z2;
    }

    public long getBookingTimeInSec() {
        return bookingTimeInSec;
    }

    public long getCategoryId() {
        return categoryId;
    }
}
