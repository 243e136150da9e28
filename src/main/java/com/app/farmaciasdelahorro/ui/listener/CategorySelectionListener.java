/*
 * Delivers the ProductCategory that the user selected.
 */
package com.app.farmaciasdelahorro.ui.listener;

import com.app.farmaciasdelahorro.model.ProductCategory;

public interface CategorySelectionListener {
    void selectedCategory(ProductCategory category);
}
