package app.cart.model;

import f.d.e.x.c_2;

import java.io.Serializable;
import java.util.List;

public class CartProductsRequest implements Serializable {

    @f.d.e.x.a
    @c_2("products")
    private List<ProductSku> products;

    /**
     * Stores the given list itself, not a copy, so later changes to that list reach the request.
     */
    public void setProducts(List<ProductSku> products) {
        this.products = products;
    }
}
