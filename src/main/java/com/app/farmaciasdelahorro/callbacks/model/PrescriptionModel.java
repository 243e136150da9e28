package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.Product;

import java.util.List;

import app.cart.model2.ProductListResponse;
import app.checkout.order.PrescriptionOrder;

/**
 * The prescription screen's data: the products of a prescription code with its store and doctor
 * (prescriptionDetails), or the last order with a prescription (lastOrder), and the list shown.
 */
public class PrescriptionModel {

    private ProductListResponse prescriptionDetails;
    private PrescriptionOrder lastOrder;
    private List<Product> products;

    public ProductListResponse getPrescriptionDetails() {
        return prescriptionDetails;
    }

    public void setProductList(ProductListResponse prescriptionDetails) {
        this.prescriptionDetails = prescriptionDetails;
    }

    public PrescriptionOrder getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(PrescriptionOrder lastOrder) {
        this.lastOrder = lastOrder;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
