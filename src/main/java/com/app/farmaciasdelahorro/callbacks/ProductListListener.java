/*
 * Declares callbacks for a product list screen: cart modify, clear and delete, promo codes on the
 * cart and on items, popular, similar and recommended products, search, listing by category, cart
 * adjustment, cart details, and stored Adyen cards.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.search.model.ListingResponse;
import app.search.model.PagedRecords;

public interface ProductListListener {

    void onSuccessCartModify();

    /**
     * The failures for modifying, clearing and adjusting the cart carry an order id after the
     * message. The modify failure matches AddressListener's signature.
     */
    void onFailureCartModify(String message, String orderId);

    void onFailureClearCart(String message, String orderId);

    void onSuccessClearCart();

    void onSuccessDeleteCartItem();

    void onFailureInitializeResponse(String errorMessage);

    void onSuccessInitializeResponse();

    void onFailureAddToCartResponse(String errorMessage);

    /**
     * The boolean reports whether the add increased the quantity.
     */
    void onSuccessAddToCartResponse(boolean isIncrementQuantity);

    void onSuccessApplyPromoCodeOnCartResponse();

    void onFailureApplyPromoCodeOnCartResponse(String errorMessage);

    void onSuccessApplyPromoCodeOnCartItemResponse();

    void onFailureApplyPromoCodeOnCartItemResponse(String errorMessage);

    void onSuccessRemovePromoCodeOnCartOrOnCartItemResponse();

    void onFailureRemovePromoCodeOnCartOrOnCartItemResponse(String errorMessage);

    void onFailurePopularProductResponse(String failureMessage);

    void onSuccessPopularProductResponse();

    void onSuccessSimilarProductResponse();

    void onFailureRecommendationResponse(String errorMessage);

    void onSuccessRecommendationResponse();

    void fetchAndSearchListOfProductsApiResponse(String errorMessage);

    /**
     * This is the only search callback here that delivers data, as a PagedRecords.
     */
    void updateProductList(PagedRecords pagedRecordsResponse);

    void searchListOfProductsApiResponse();

    void onProductError(String error);

    void onFailureFetchAndSearchListOfProductsApi();

    /**
     * Success and failure both carry isLoadMore, so the implementer learns on either outcome which
     * kind of request finished.
     */
    void onSuccessGetProductListByCategoryIdResponse(ListingResponse listingResponse, boolean isLoadMore);

    void onFailedGetProductListByCategoryIdResponse(String message, boolean isLoadMore);

    void onFailureAdjustCart(String message, String orderId);

    void onSuccessAdjustCart();

    void responseCartDetails();

    void onSuccessAdyenStoredCardsResponse();

    void onFailureAdyenStoredCardsResponse(String errorMessage);

    void onFetchCardSuccess();

    }
