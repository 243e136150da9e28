/*
 * Holds category paging state: a Category list, a ProductCategory list, the chosen product
 * category and a total count.
 */
package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.model.Category;
import com.app.farmaciasdelahorro.model.ProductCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Mantiene listas de categorías y de categorías de producto,
 * la categoría de producto seleccionada y el total de elementos.
 */
public class PagingState {
    private List<Category> categories = new ArrayList<>();
    private List<Category> pendingCategories = new ArrayList<>();
    private List<ProductCategory> productCategories = new ArrayList<>();
    private ProductCategory selectedCategory;
    /**
     * Starts at 0 and is stored without checks, so negative values are kept as given.
     */
    private long totalCount;

    /**
     * getCategoryList returns the Category list, while getCategories returns the ProductCategory
     * list. No setter replaces categories, so it changes only through the list this method
     * returns.
     */
    public List<Category> getCategoryList() {
        return categories;
    }

    public List<ProductCategory> getCategories() {
        return productCategories;
    }

    public ProductCategory getMultiLevelCategory() {
        return selectedCategory;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setCategories(List<ProductCategory> productCategories) {
        this.productCategories = productCategories;
    }

    /**
     * Stored on its own. Nothing checks that it is an element of productCategories.
     */
    public void setMultiLevelCategory(ProductCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
