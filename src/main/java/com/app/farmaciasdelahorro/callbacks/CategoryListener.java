package com.app.farmaciasdelahorro.callbacks;

import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;

/**
 * Listener interface for category-related callbacks.
 */
public interface CategoryListener {

    /**
     * Called when category data is successfully retrieved.
     *
     * @param categoriesResponse The category response model
     */
    void onSuccessCategoryResponse(CategoriesResponseModel categoriesResponse);

    /**
     * Called when category retrieval fails.
     *
     * @param errorMessage The error message
     */
    void onFailureCategoryResponse(String errorMessage);

    /**
     * Called when multi-level categories are successfully retrieved.
     */
    void onSuccessMultiLevelCategoryResponse();

    /**
     * Called when multi-level category retrieval fails.
     *
     * @param errorMessage The error message
     */
    void onFailureMultiLevelCategoryResponse(String errorMessage);



}
