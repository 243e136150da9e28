/*
 * Provides a static entry point taking the listener, a subcategory and a position; as written, it
 * returns without calling the listener.
 */
package com.app.farmaciasdelahorro.listener.product;

import com.app.farmaciasdelahorro.model.Category;

public final class SubCategoryClickHelper {

    public static void handleSubCategoryClick(SubCategoryClickListener listener, Category subCategory, int position) {
    }

}
