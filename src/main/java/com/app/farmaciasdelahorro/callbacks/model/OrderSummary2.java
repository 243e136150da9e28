/*
 * Holds screen state for a product and cart view: cart items, suggestions, options, a selected
 * Product, laboratory headers, text fields and ready/loading flags, all read and written by
 * callers through plain accessors. The getters hand out the live lists rather than copies, so
 * changes a caller makes to them are seen by every other holder of this object.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ResponseHeader;

import app.cart.model.CheckoutResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderSummary2 {
    private List<Product> cartItems = new ArrayList<>();
    private List<Product> suggestions = new ArrayList<>();
    /**
     * Unlike cartItems and suggestions, options stays null until setOptions is called, and
     * setOptions keeps the caller's own list.
     */
    private List<Product> options;
    private Product selectedCity;
    /**
     * Both flags start false until a caller sets them.
     */
    private boolean ready = false;
    private boolean loading = false;
    private String description;
    private String productName;
    private String productId;
    /**
     * Final and without a setter: callers fill or clear it through the list returned by getLabs.
     */
    private final List<ResponseHeader> labs = new ArrayList<>();

    public List<ResponseHeader> getLabs() {
        return labs;
    }

    public boolean isReady() {
        return ready;
    }

    public String getDescription() {
        return description;
    }

    public String getProductName() {
        return productName;
    }

    public Product getSelectedCity() {
        return selectedCity;
    }

    public List<Product> getCartItems() {
        return cartItems;
    }

    public List<Product> getOptions() {
        return options;
    }

    public List<Product> getSuggestions() {
        return suggestions;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    private CheckoutResponse response = new CheckoutResponse();

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSelectedCity(Product selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setOptions(List<Product> summaries) {
        this.options = summaries;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    private int quantity;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /** Total of similar products the server reported for the product shown. */
    private int similarProductsCount;

    public void setSimilarProductsCount(int similarProductsCount) {
        this.similarProductsCount = similarProductsCount;
    }
}
