/*
 * Loads product lists for the home and product list screens. There is one category listing plus
 * seven named listings, each requested with a fixed type string. Every call reads the session
 * token at call time, and the named listings also send the stored cart id. Successful listing
 * responses are stored twice in the shared HomeProductListModel, once in a per-list slot and once
 * in a common paged-records slot, before the matching listener method fires. Failures hide the
 * MainActivity loader, so the context must be that activity.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;

import com.app.farmaciasdelahorro.callbacks.ProductCategoryListener;
import com.app.farmaciasdelahorro.callbacks.model.CartData;
import com.app.farmaciasdelahorro.callbacks.model.HomeProductListModel;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.support.HeaderFactory;
import app.storage.Preferences;
import app.products.service.ProductService;
import app.search.model.PagedRecords;

import java.util.List;

/**
 * In the Product list page,  Presenter handles the interaction between the Model and the View.
 */
public class ProductListPresenter {

    private final ProductCategoryListener listener;
    private final Context context;
    /**
     * Shared by all seven listing methods; its paged-records slot holds whichever listing response
     * was delivered last.
     */
    private final HomeProductListModel productListModel;
    /**
     * Holds the category from loadCategory; it is package-visible and has no getter here.
     */
    CartData categoryModel;

    public ProductListPresenter(ProductCategoryListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.productListModel = new HomeProductListModel();
        this.categoryModel = new CartData();
    }


    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param categoryId product category id
     * @param page       page number
     * @param pageSize   number of products
     */
    public void loadCategory(final String categoryId, final String page, final String pageSize, String searchSource) {
        ProductService productService = ProductService.getInstance();

        // searchSource is passed with page and pageSize, which are strings forwarded unchanged;
        // unlike the named listings, no cart id is sent.
        productService.loadProductSuggestions(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), categoryId, page, pageSize, searchSource, new ResultCallback<ProductCategory>() {
            @Override
            public void onSuccess(ProductCategory response) {
                // Only this success path hides the loader; the listing methods below hide it only
                // on failure.
                if (response != null && listener != null) {
                    ((MainActivity) context).hideLoader();
                    // The category goes into categoryModel, not productListModel, and is stored
                    // before the listener runs.
                    categoryModel.setCategory(response);
                    listener.onSuccessCategoryIdResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // A null or empty error list, or a null listener, is ignored and the loader stays
                // shown; otherwise it is hidden and the first message is passed on.
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    listener.onFailureCategoryIdResponse(errors.get(0).getMessage());
                }
            }
        });
    }

    /**
     * Returns the live shared model, so its values change as later responses arrive.
     */
    public HomeProductListModel getProductListModel() {
        return productListModel;
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void loadMostSold(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();

        // The type string selects the listing, and the cart id read from preferences is passed as
        // the last argument.
        productService.loadProductsListingCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "mostsold", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    // Each listing is stored in its own slot and in the shared paged-records slot.
                    // If loadMostSold and loadOffers run together, paged records end up holding
                    // whichever response is delivered second.
                    productListModel.setMostSold(response);
                    productListModel.setPagedRecords(response);
                    listener.onSuccessMostSoldResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                // Same failure rule as loadCategory: nothing happens on a null or empty list or a
                // null listener, otherwise the loader is hidden and the first message is reported.
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    listener.onFailureMostSoldResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void loadWeeklyRecommendation(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();

        // Weekly recommendations use loadProductListing, a different service method from the other
        // listings, but the cart id is still passed last.
        productService.loadProductListing(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "weekly", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    // Same two-slot storage as the other listings, so this too replaces the shared
                    // paged records.
                    productListModel.setWeeklyRecommendation(response);
                    productListModel.setPagedRecords(response);
                    listener.onSuccessRecommendationOfWeekResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    listener.onFailureRecommendationOfWeekResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void loadOffers(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();

        // Requests the offers listing with the same token and cart id handling as loadMostSold.
        productService.loadProductsListingCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "offers", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    productListModel.setOffers(response);
                    productListModel.setPagedRecords(response);
                    // Success is reported through onSuccessSavingPharmaResponse.
                    listener.onSuccessSavingPharmaResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    // Failure goes to onFailureRecentPurchasesResponse, the same callback
                    // loadLastPurchased uses, so the view gets both failures through one method.
                    listener.onFailureRecentPurchasesResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void loadNewRelease(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();

        // Requests the newrelease listing; storage and callbacks follow the same pattern as
        // loadMostSold.
        productService.loadProductsListingCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "newrelease", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    productListModel.setNewRelease(response);
                    productListModel.setPagedRecords(response);
                    listener.onSuccessNewReleaseResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    listener.onFailureNewReleaseResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void loadLastPurchased(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();

        // Requests the lastpurchase listing, stored in its own slot and in the shared paged
        // records.
        productService.loadProductsListingCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "lastpurchase", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    productListModel.setLastPurchased(response);
                    productListModel.setPagedRecords(response);
                    listener.onSuccessLastPurchasedResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    // Shares this failure callback with loadOffers.
                    listener.onFailureRecentPurchasesResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void loadRecentlyViewed(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();

        // Requests the viewed listing; success fills the recently-viewed slot and the shared paged
        // records.
        productService.loadProductsListingCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "viewed", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    productListModel.setRecentlyViewed(response);
                    productListModel.setPagedRecords(response);
                    listener.onSuccessRecentlyViewedResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    listener.onFailureRecentlyViewedResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Process the request and calls the listener's appropriate method on the result of the request.
     *
     * @param pageNumber Page number
     * @param limit      Page size
     */
    public void buyAgain(final String pageNumber, final String limit) {
        ProductService productService = ProductService.getInstance();
        // Requests the buyagain listing, following the same store-then-notify order as the other
        // listings.
        productService.loadProductsListingCart(context, HeaderFactory.withToken(Preferences.getString(context, "ApiSession", "")), "buyagain", pageNumber, limit, new ResultCallback<PagedRecords>() {
            @Override
            public void onSuccess(PagedRecords response) {
                if (response != null && listener != null) {
                    productListModel.setBuyAgain(response);
                    productListModel.setPagedRecords(response);
                    listener.onSuccessBuyAgainResponse(response);
                }
            }

            @Override
            public void onError(List<ApiError> errors) {
                if (errors != null && !errors.isEmpty() && listener != null) {
                    ((MainActivity) context).hideLoader();
                    // Only the first error's message is reported, after the loader is hidden.
                    listener.onFailureBuyAgainResponse(errors.get(0).getMessage());
                }
            }
        }, Preferences.getString(context, "CART_ID", ""));
    }
}
