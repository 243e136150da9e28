/*
 * Holds a callback passing the clicked Category together with its int position.
 */
package com.app.farmaciasdelahorro.listener.product;

import com.app.farmaciasdelahorro.model.Category;

public interface SubCategoryClickListener {
    void onSubCategoryClick(Category subCategory, int position);
}
