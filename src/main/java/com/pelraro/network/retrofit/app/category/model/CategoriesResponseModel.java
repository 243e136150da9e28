package com.pelraro.network.retrofit.app.category.model;

import com.app.farmaciasdelahorro.model.Category;
import com.app.farmaciasdelahorro.model.RecordQuery;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of categories from GET /api/categories and GET /api/categories/{id}/subcategories:
 * {"records":[Category], "pagination":{totalRecords, limit, offset, ...}}.
 */
public class CategoriesResponseModel implements Serializable {

    @SerializedName("records")
    private List<Category> categoryModels;

    @SerializedName("pagination")
    private RecordQuery pagination;

    public List<Category> getCategoryModels() {
        return categoryModels;
    }

    public RecordQuery getPagination() {
        return pagination;
    }
}
