/*
 * Wraps the cart, product-search, checkout and payment network calls that back a screen
 * implementing ProductListListener. Most public methods read the "ApiSession" token from
 * preferences, build headers from it and start one asynchronous call on a singleton service. On
 * success they store the response in the shared CartStore and then notify the listener with no
 * payload, so the screen reads results through getCartData. Most failures are passed on as the
 * first ApiError message, and many paths close the progress dialog by casting the context to
 * MainActivity or BaseActivity. submitCartUpdate needs a checkout response already in CartStore,
 * which fetchCartDetails or refreshCartDetails put there.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.farmaciasdelahorro.binding.CheckoutBinding3;
import com.app.farmaciasdelahorro.callbacks.ProductListListener;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.CategorySearchResult;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.pelraro.uiutils.BaseActivity;

import app.payment.api.CheckoutPaymentService;
import app.payment.api.service.ResponseCallback;
import checkout.payments.model.AppointmentRequest;
import checkout.payments.model.ErrorResponse;
import checkout.payments.model.PaymentMethodsResponse;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.StoredPaymentMethods;
import app.network.api.ResultCallback;
import adyen.address.model.UserAddress;
import app.cart.CartService;
import app.cart.model.CartItemRequest;
import app.cart.model.CartItemSource;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.cart.model.PromoCodeRequest;
import app.orders.CheckoutService;
import app.orders.service.OrderService;
import app.products.service.ProductService;
import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import app.search.model.RecordsResponse;
import app.search.model.RecordsWrapper;
import app.search.model.SearchResultsResponse;
import app.search.model.SuggestionsResponse;
import app.request.RequestCallback;
import app.payments.client.PaymentsClient;
import app.payments.model.Card;
import app.network.support.HeaderFactory;
import app.network.model.ApiError;
import app.storage.Preferences;
import app.dialog.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import mx.com.fahorro2.R;

/**
 * Keeps one CartStore for its whole lifetime, created in the constructor and returned by
 * getCartData. Many callbacks write the same cart-response slot through setCartResponse, so when
 * requests overlap the listener should read the store at the moment it is notified rather than
 * rely on an earlier read.
 */
public class ShoppingApiRepository {

    /**
     * Every callback except the success path of fetchProducts checks this for null before using
     * it. With a null listener, most success paths therefore skip both the CartStore update and
     * the notification.
     */
    private final ProductListListener listener;
    /**
     * Used to read preferences and string resources. It is also cast to MainActivity or
     * BaseActivity to hide or show the progress dialog and to reach the analytics tracker, so it
     * must be such an activity or those casts throw.
     */
    private final Context context;
    /**
     * Built once from the session token present at construction. The request methods build fresh
     * headers from preferences on every call, so they pick up a token that changes later.
     */
    private final Map<String, String> sessionHeaders;
    /**
     * Singleton product client used by the listing, search, popular, similar and recommendation
     * calls. Cart and order calls go through their own service singletons instead.
     */
    private final ProductService apiClient = ProductService.getInstance();
    /**
     * Shared result holder that callbacks write into before notifying the listener. It is final
     * and never reassigned, so the reference returned by getCartData stays valid across calls.
     */
    private final CartStore cartData;

    /**
     * Only the constructor reads the session token for sessionHeaders. The listener may be null,
     * which silences most callbacks; the context must be an activity for the dialog casts to work.
     */
    public ShoppingApiRepository(ProductListListener listener, Context context) {
        this.sessionHeaders = HeaderFactory.withToken(
                Preferences.getString(context, "ApiSession", ""));
        this.listener = listener;
        this.context = context;
        cartData = new CartStore();
    }

    // Fills delivery type, schedule date and schedule time of the cart update.
    private void populateCartTiming(CheckoutBinding3 binding, CheckoutDetails details) {
        // This branch is taken when there is no checkout response, when its delivery method is
        // blank, or when the method is anything other than COLLECT, compared case-insensitively. A
        // stored method of "collect" therefore still goes to the COLLECT branch below.
        if (cartData.getCheckoutResponse() == null
                || TextUtils.isEmpty(cartData.getCheckoutResponse().getDeliveryMethod())
                || !cartData.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase("COLLECT")) {
            // A visible shipping layout means the user picked a scheduled slot. In that case a day
            // and hour are sent; otherwise the order is sent as immediate.
            if (binding.shippingLayout.getVisibility() == View.VISIBLE) {
                // The day choice comes from CartStore. Both branches format the date as two-digit
                // day, two-digit month and four-digit year, joined by dashes, in the device's
                // default locale.
                if (cartData.isDeliveryToday()) {
                    details.setDelivery("TODAY");
                    details.setScheduleDate(
                            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
                } else {
                    details.setDelivery("TOMORROW");
                    Calendar tomorrow = Calendar.getInstance();
                    // Calendar.add rolls over month and year boundaries, so the last day of a
                    // month yields the first day of the next month.
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    details.setScheduleDate(
                            new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                                    .format(new Date(tomorrow.getTimeInMillis())));
                }
                // The selected hour gets ":00:00" appended, so 14 becomes "14:00:00". No zero
                // padding is added here, so a single-digit hour stays single-digit.
                details.setScheduleTime(cartData.getSelectedHour() + ":00:00");
            } else {
                // With the shipping layout hidden, the request asks for immediate delivery and
                // sends empty strings rather than nulls for the date and time.
                details.setDelivery("NOW");
                details.setScheduleDate("");
                details.setScheduleTime("");
            }
        } else {
            // For pickup, the schedule is copied from the checkout response already held in
            // CartStore rather than from the screen. That response is non-null here, because the
            // first condition above failed.
            details.setDelivery("COLLECT");
            details.setScheduleDate(cartData.getCheckoutResponse().getScheduleDate());
            details.setScheduleTime(cartData.getCheckoutResponse().getScheduleTime());
            details.setFinalCode(cartData.getCheckoutResponse().getFinalCode());
        }

        // The final code is copied whenever a checkout response exists, so non-pickup requests
        // carry it too. In the COLLECT branch this sets the same value a second time.
        if (cartData.getCheckoutResponse() != null) {
            details.setFinalCode(cartData.getCheckoutResponse().getFinalCode());
        }
    }

    /**
     * Uses the cart id stored under "CART_ID" rather than a per-module id. The headers are built
     * with the context, unlike the token-only headers used by the product calls.
     */
    public void adjustCart() {
        CartService.getInstance().adjustCartAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                Preferences.getString(context, "CART_ID", ""),
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        // The dialog is hidden only when both the listener and the response are
                        // present. The stored cart response is replaced before the listener is
                        // told.
                        if (listener != null && response != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            cartData.setCartResponse(response);
                            listener.onSuccessAdjustCart();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // The listener receives both the message and the code of the first error.
                        // Any further errors in the list are ignored.
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureAdjustCart(
                                    errorMessages.get(0).getMessage(),
                                    errorMessages.get(0).getCode());
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Applies a code to the whole cart identified by cartId. A success replaces the stored cart
     * response and is logged to analytics as "promo_successful" with the code.
     */
    public void applyPromoCodeOnCart(String cartId, PromoCodeRequest promoCodeRequest) {
        CartService.getInstance().applyPromoCodeAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartId,
                promoCodeRequest,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        // Analytics is logged only inside this check, so a null listener or
                        // response skips the success event as well as the notification.
                        if (listener != null && response != null) {
                            cartData.setCartResponse(response);
                            ((BaseActivity) context).getAnalyticsTracker().logPromoCode(
                                    "promo_successful",
                                    promoCodeRequest.getPromoCode());
                            listener.onSuccessApplyPromoCodeOnCartResponse();
                        }
                    }

                    // The "promo_unsuccessful" event is logged before the listener check, so it
                    // fires on every error callback, even with no listener or an empty error list.
                    // promoCodeRequest must be non-null for this call.
                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        ((BaseActivity) context).getAnalyticsTracker().logPromoCode(
                                "promo_unsuccessful",
                                promoCodeRequest.getPromoCode());
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureApplyPromoCodeOnCartResponse(
                                    errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Same flow as applyPromoCodeOnCart, but scoped to a single cart item and reported through the
     * item-specific listener methods.
     */
    public void applyPromoCodeOnCartItem(String cartId, String cartItemId,
                                         PromoCodeRequest promoCodeRequest) {
        CartService.getInstance().applyItemPromoCodeAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartId,
                cartItemId,
                promoCodeRequest,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (listener != null && response != null) {
                            cartData.setCartResponse(response);
                            ((BaseActivity) context).getAnalyticsTracker().logPromoCode(
                                    "promo_successful",
                                    promoCodeRequest.getPromoCode());
                            listener.onSuccessApplyPromoCodeOnCartItemResponse();
                        }
                    }

                    // As in the cart-level variant, the failure event is logged unconditionally,
                    // and only then is the listener told if there is a message to pass on.
                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        ((BaseActivity) context).getAnalyticsTracker().logPromoCode(
                                "promo_unsuccessful",
                                promoCodeRequest.getPromoCode());
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureApplyPromoCodeOnCartItemResponse(
                                    errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Sends sessionToken and an empty string as the two arguments after the headers. The success
     * notification always passes true, whereas addToCartWithOptions forwards its caller's flag.
     */
    public void addToCart(CartItemRequest cartItemRequest, String sessionToken) {
        CartService.getInstance().addCartItemsAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                sessionToken,
                "",
                cartItemRequest,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        // Only the first error message is forwarded, without its code, unlike the
                        // adjust and modify calls.
                        if (response != null && listener != null) {
                            cartData.setCartResponse(response);
                            listener.onSuccessAddToCartResponse(true);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureAddToCartResponse(errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * The argument order differs from the other cart calls: the callback comes before the headers.
     * The cart id is looked up per module through PreferenceHelper rather than read from
     * "CART_ID".
     */
    public void deleteCartItem(String cartItemId, String module) {
        CartService.getInstance().deleteCartItemAsync(
                context,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (listener != null && response != null) {
                            cartData.setCartResponse(response);
                            listener.onSuccessDeleteCartItem();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // An error only hides the dialog; the listener gets no failure call, and
                        // no message is shown.
                        if (listener != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }
                },
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                PreferenceHelper.getCartId(context, module),
                cartItemId);
    }

    /**
     * Builds a query map and loads one page of products. The first record of the response is
     * unwrapped into a ListingResponse for the listener.
     */
    public void getProductListByCategoryId(
            String projection, String searchTerm, String categoryId,
            String userId, String offset, String orderBy, String order,
            String categoryFilterQuery, Map<String, String> queryParams,
            boolean isLoadMore) {

        Map<String, String> params = new HashMap<>();
        params.put("projection", projection);

        // The "search" projection, matched case-insensitively, sends the term plus a "categoryIds"
        // key. Any other projection sends only a singular "categoryId" key and no search term. A
        // null projection throws here.
        if (projection.equalsIgnoreCase("search")) {
            params.put("search", searchTerm);
            params.put("categoryIds", categoryId);
        } else {
            params.put("categoryId", categoryId);
        }

        // The value received as userId fills the "limit" parameter.
        params.put("limit", userId);
        params.put("offset", offset);
        params.put("sortColumn", orderBy);
        params.put("sortType", order);

        // The module key is added only when CartStore holds a non-empty module type. The cart id
        // below is looked up with that same module type even when it is empty.
        if (!TextUtils.isEmpty(cartData.getModuleType())) {
            params.put("module", cartData.getModuleType());
        }

        params.put("cartId", PreferenceHelper.getCartId(context, cartData.getModuleType()));

        // Extra query params go in last, so they override earlier keys. For example, a
        // "sortColumn" entry here replaces orderBy.
        if (queryParams != null && !queryParams.isEmpty()) {
            params.putAll(queryParams);
        }

        apiClient.loadProductsByQueryMap(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                params,
                new ResultCallback<RecordsWrapper>() {
                    @Override
                    public void onSuccess(RecordsWrapper response) {
                        if (listener != null && response != null) {
                            ListingResponse listingResponse = new ListingResponse();
                            // The records list is expected to hold one CategorySearchResult that
                            // wraps filters, pagination, the real product records and the legal
                            // label and URL. When the list is empty, an empty ListingResponse is
                            // still stored and delivered.
                            if (!response.getRecords().isEmpty()) {
                                listingResponse.setFilters(
                                        ((CategorySearchResult) response.getRecords().get(0)).getFilters());
                                listingResponse.setPagination(
                                        ((CategorySearchResult) response.getRecords().get(0)).getPagination());
                                listingResponse.setRecords(
                                        ((CategorySearchResult) response.getRecords().get(0)).getRecords());
                                listingResponse.setLegalLabel(
                                        ((CategorySearchResult) response.getRecords().get(0)).getLegalLabel());
                                listingResponse.setLegalUrl(
                                        ((CategorySearchResult) response.getRecords().get(0)).getLegalUrl());
                            }
                            // The store gets the listing before the listener is called. isLoadMore
                            // is passed back unchanged so the listener can tell a follow-up page
                            // load from a fresh one.
                            cartData.setListingResponse(listingResponse);
                            listener.onSuccessGetProductListByCategoryIdResponse(listingResponse, isLoadMore);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // The dialog is hidden only when an error message exists. isLoadMore is
                        // forwarded with the message as in the success path.
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            listener.onFailedGetProductListByCategoryIdResponse(
                                    errorMessages.get(0).getMessage(), isLoadMore);
                        }
                    }
                });
    }

    /**
     * Sends the assembled CheckoutDetails against the "CART_ID" cart. submitCartUpdate calls this
     * after filling the timing, tip and note.
     */
    public void modifyCart(CheckoutDetails checkoutDetails) {
        CartService.getInstance().updateCartAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                Preferences.getString(context, "CART_ID", ""),
                checkoutDetails,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        // On success the dialog is hidden before the stored cart is replaced and
                        // the listener is notified.
                        if (listener != null && response != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            cartData.setCartResponse(response);
                            listener.onSuccessCartModify();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // The listener is told first and the dialog is hidden afterwards. The
                        // first error's message and code are both passed.
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureCartModify(
                                    errorMessages.get(0).getMessage(),
                                    errorMessages.get(0).getCode());
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Requests the "popular" listing for the given paging values. The "CART_ID" cart id goes as
     * the trailing argument.
     */
    public void getPopularProducts(String offset, String limit) {
        apiClient.loadProductsForCart(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                "popular",
                offset,
                limit,
                new ResultCallback<RecordsResponse>() {
                    @Override
                    public void onSuccess(RecordsResponse response) {
                        if (response != null && listener != null) {
                            cartData.setPopularResponse(response);
                            listener.onSuccessPopularProductResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // An error with an empty list leaves the dialog state unchanged and the
                        // listener uncalled.
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            listener.onFailurePopularProductResponse(
                                    errorMessages.get(0).getMessage());
                        }
                    }
                },
                Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Sorts by "relevance" ascending with two empty trailing filter strings. The cartId argument
     * and the "CART_ID" preference are both sent.
     */
    public void searchProducts(String offset, String searchQuery, String limit, String cartId) {
        apiClient.loadSortedProducts(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                cartId,
                offset,
                searchQuery,
                limit,
                "relevance",
                "asc",
                "",
                "",
                new ResultCallback<SearchResultsResponse>() {
                    @Override
                    public void onSuccess(SearchResultsResponse response) {
                        if (response != null && listener != null) {
                            cartData.setSearchResults(response);
                            listener.searchListOfProductsApiResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // Errors are shown as a toast only; the listener has no failure callback
                        // on this path.
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            ToastUtils.showToast(context, errorMessages.get(0).getMessage());
                        }
                    }
                },
                Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Submits a checkout step and receives a page of records. The success path hides the dialog
     * and calls the listener without null checks, so a listener must be set before calling this.
     */
    public void fetchProducts(CartStep cartStep) {
        CheckoutService.getInstance().submitCheckout(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                cartStep,
                new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords response) {
                        ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        // This uses the same pagedRecords slot that getSimilarProducts writes, so
                        // whichever response arrives last is the one the store holds.
                        cartData.setPagedRecords(response);
                        listener.updateProductList(response);
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // The failure is reported by toast and never reaches the listener.
                        if (errorMessages != null && !errorMessages.isEmpty()) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            ToastUtils.showToast(context, errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Loads a recommendations listing for the "CART_ID" cart. Only the records list is stored, not
     * the paging data.
     */
    public void getRecommendations(String offset, String quantity) {
        apiClient.loadProductsListing(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                "recommandations",
                Preferences.getString(context, "CART_ID", ""),
                offset,
                quantity,
                new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords response) {
                        // A response whose records are null is dropped silently, with no store
                        // update and no listener call.
                        if (response != null && response.getRecords() != null && listener != null) {
                            cartData.setRecommendations(response.getRecords());
                            listener.onSuccessRecommendationResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            listener.onFailureRecommendationResponse(
                                    errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Collects the address, tip, note and delivery timing into CheckoutDetails and sends them
     * through modifyCart. It optionally shows a loading dialog that modifyCart's callbacks later
     * hide.
     */
    public void submitCartUpdate(
            com.app.farmaciasdelahorro.binding.CheckoutBinding3 binding,
            boolean shouldShowLoader) {

        // Without a stored checkout response the method returns before building a request or
        // showing any dialog.
        if (cartData == null || cartData.getCheckoutResponse() == null) {
            return;
        }

        CheckoutDetails checkoutDetails = new CheckoutDetails();
        UserAddress address = cartData.getCheckoutResponse().getAddress();

        // A missing address leaves the address id unset. A present address with a blank id sends
        // an empty string.
        if (address != null) {
            checkoutDetails.setUserAddressId(
                    !TextUtils.isEmpty(cartData.getCheckoutResponse().getAddress().getUserAddressId())
                            ? cartData.getCheckoutResponse().getAddress().getUserAddressId()
                            : "");
        }

        // When no tip has been saved, the default is the currency symbol followed by the stored
        // default tip as a double. For example, a default of 10.0 gives the symbol followed by
        // "10.0".
        String tipValue = Preferences.getString(context,
                "CART_TIP",
                context.getResources().getString(R.string.dollar_symbol)
                        + Preferences.getDouble(context, "KEY_DEFAULT_TIP1_VALUE", 0.0));

        // The stored tip carries the currency symbol; the request takes the bare amount.
        checkoutDetails.setTip(tipValue.replace(
                context.getString(R.string.dollar_symbol), ""));

        // The free-text note comes from the binding's searchInput field. A null text becomes an
        // empty string.
        checkoutDetails.setNote(
                binding.searchInput.getText() != null
                        ? binding.searchInput.getText().toString()
                        : "");

        // The timing has to be filled before modifyCart runs, because modifyCart sends this same
        // object as it stands.
        populateCartTiming(binding, checkoutDetails);
        modifyCart(checkoutDetails);

        // The dialog is shown after the asynchronous request has been started and only if the
        // activity is not finishing. Without the isFinishing check, showing a dialog on a closing
        // activity could fail.
        if (shouldShowLoader && !((BaseActivity) context).isFinishing()) {
            ((BaseActivity) context).showProgressDialog(context.getString(R.string.loading));
        }
    }

    /**
     * Removes all items from the cart stored for the given module. The success and error handling
     * mirrors modifyCart, including the order of the dialog and listener calls.
     */
    public void clearCart(String module) {
        CartService.getInstance().removeCartItemsAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""),context),
                PreferenceHelper.getCartId(context, module),
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (listener != null && response != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            cartData.setCartResponse(response);
                            listener.onSuccessClearCart();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureClearCart(
                                    errorMessages.get(0).getMessage(),
                                    errorMessages.get(0).getCode());
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }
                });
    }

    /**
     * Uses API-key headers instead of the session token. Both outcomes start
     * refreshCartDetails("") before anything else, so the cart totals are reloaded whether or not
     * the stored cards load.
     */
    public void fetchAdyenStoredCards(SplitPaymentRequest splitPaymentRequest, String apiKey) {
        CheckoutPaymentService.getInstance().startPaymentMethods(
                context,
                HeaderFactory.apiKeyHeaders(apiKey),
                splitPaymentRequest,
                new ResponseCallback<StoredPaymentMethods>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        refreshCartDetails("");
                        // Only an error with a non-empty message hides the dialog and reaches the
                        // listener.
                        if (errorResponse != null
                                && !TextUtils.isEmpty(errorResponse.getMessage())
                                && listener != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            listener.onFailureAdyenStoredCardsResponse(errorResponse.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(StoredPaymentMethods result) {
                        refreshCartDetails("");
                        if (result != null && listener != null) {
                            // Only the stored-methods list from the result is kept in CartStore.
                            cartData.setStoredPaymentMethods(result.getStoredPaymentMethods());
                            listener.onSuccessAdyenStoredCardsResponse();
                        }
                    }
                });
    }

    public void quickSearch(String searchTerm, String categoryIds, String limit,
                            String offset, String module) {
        // quickSearch passes module twice: once directly, and once as the key for the trailing
        // PreferenceHelper.getCartId lookup.
        apiClient.loadProductsPage(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                "quicksearch",
                searchTerm,
                categoryIds,
                limit,
                offset,
                module,
                new ResultCallback<SuggestionsResponse>() {
                    @Override
                    public void onSuccess(SuggestionsResponse response) {
                        // The original search term is handed back so the listener can match the
                        // suggestions to the query that produced them.
                        if (response != null && listener != null) {
                            cartData.setSuggestions(response);
                            listener.fetchAndSearchListOfProductsApiResponse(searchTerm);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // The listener is told of every failure, even one with no messages. A
                        // toast is added only when there is a message to show.
                        if (listener != null) {
                            listener.onFailureFetchAndSearchListOfProductsApi();
                            if (errorMessages != null && !errorMessages.isEmpty()) {
                                ToastUtils.showToast(context, errorMessages.get(0).getMessage());
                            }
                        }
                    }
                },
                PreferenceHelper.getCartId(context, module));
    }

    /**
     * Requests the "similar" listing with both the cartId argument and the "CART_ID" preference.
     * The result goes into the same pagedRecords slot used by fetchProducts.
     */
    public void getSimilarProducts(String offset, String limit, String cartId, String sessionToken) {
        apiClient.loadProductsByModule(
                context,
                HeaderFactory.withToken(
                        Preferences.getString(context, "ApiSession", "")),
                "similar",
                offset,
                limit,
                cartId,
                sessionToken,
                new ResultCallback<PagedRecords>() {
                    @Override
                    public void onSuccess(PagedRecords response) {
                        // On success the listener is notified before the dialog is hidden, which
                        // is the reverse of the order used in modifyCart.
                        if (listener != null && response != null) {
                            cartData.setPagedRecords(response);
                            listener.onSuccessSimilarProductResponse();
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // The failure goes through the generic onProductError callback rather than
                        // a call specific to similar products.
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onProductError(errorMessages.get(0).getMessage());
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }
                },
                Preferences.getString(context, "CART_ID", ""));
    }

    /**
     * Fetches saved cards for the customer id stored under "openPayCustomerId", using basic-auth
     * headers. Both outcomes first start refreshCartDetails("").
     */
    public void fetchOpenPayCards() {
        PaymentsClient.getInstance().getCards(
                context,
                HeaderFactory.basicAuthHeaders("YOUR_OPENPAY_PRIVATE_KEY"),
                "YOUR_OPENPAY_MERCHANT_ID",
                Preferences.getString(context, "openPayCustomerId", ""),
                new RequestCallback<ArrayList<Card>>() {
                    @Override
                    public void onError(app.request.error.ApiError paymentError) {
                        refreshCartDetails("");
                        // An error only hides the dialog; the listener gets no failure callback on
                        // this path.
                        if (paymentError != null && listener != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<Card> response) {
                        refreshCartDetails("");
                        if (response != null && listener != null) {
                            cartData.setOpenPayCards(response);
                            listener.onFetchCardSuccess();
                        }
                    }
                });
    }

    /**
     * Returns the same store instance that every callback writes into. Listeners read results here
     * after being notified.
     */
    public CartStore getCartData() {
        return cartData;
    }

    /**
     * Starts an order for the "CART_ID" cart and receives the available payment methods. On error,
     * it refreshes the cart before reporting.
     */
    public void initializePayment() {
        AppointmentRequest appointmentRequest = new AppointmentRequest();
        appointmentRequest.setCartId(Preferences.getString(context, "CART_ID", ""));

        OrderService.getInstance().initializeOrder(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                appointmentRequest,
                new ResultCallback<PaymentMethodsResponse>() {
                    @Override
                    public void onSuccess(PaymentMethodsResponse response) {
                        if (response != null && listener != null) {
                            cartData.setPaymentMethodsResponse(response);
                            listener.onSuccessInitializeResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        refreshCartDetails("");
                        // The dialog is hidden and the listener told only when an error message
                        // exists. The cart refresh above runs in every case.
                        if (errorMessages != null && !errorMessages.isEmpty() && listener != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            listener.onFailureInitializeResponse(errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Updates an existing cart item from the given source. shouldShowToast is forwarded unchanged
     * so the listener decides whether to confirm with a toast.
     */
    public void addToCartWithOptions(
            String cartId, String cartItemId, CartItemSource cartItemSource, boolean shouldShowToast) {

        CartService.getInstance().updateCartItemAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartId,
                cartItemId,
                cartItemSource,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (listener != null && response != null) {
                            cartData.setCartResponse(response);
                            listener.onSuccessAddToCartResponse(shouldShowToast);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureAddToCartResponse(errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Removes a cart-level promo code. Both success and failure use the same listener methods as
     * removePromoCodeFromCartItem, so the listener cannot tell the two calls apart.
     */
    public void removePromoCodeFromCart(String cartId) {
        CartService.getInstance().deletePromoCodeAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartId,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (listener != null && response != null) {
                            cartData.setCartResponse(response);
                            listener.onSuccessRemovePromoCodeOnCartOrOnCartItemResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureRemovePromoCodeOnCartOrOnCartItemResponse(
                                    errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * This is the item-level counterpart of removePromoCodeFromCart, with the same store update
     * and listener calls.
     */
    public void removePromoCodeFromCartItem(String cartId, String cartItemId) {
        CartService.getInstance().deleteCartItemPromoCodeAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartId,
                cartItemId,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (listener != null && response != null) {
                            cartData.setCartResponse(response);
                            listener.onSuccessRemovePromoCodeOnCartOrOnCartItemResponse();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null && errorMessages != null && !errorMessages.isEmpty()) {
                            listener.onFailureRemovePromoCodeOnCartOrOnCartItemResponse(
                                    errorMessages.get(0).getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the cart by id. Its error path always gives the listener a message, falling back to
     * the something_went_wrong string when the list is null or empty.
     */
    public void fetchCartDetails(String cartId) {
        CartService.getInstance().getCartAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartId,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (response != null && listener != null) {
                            cartData.setCartResponse(response);
                            listener.responseCartDetails();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        if (listener != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            if (errorMessages != null && !errorMessages.isEmpty()) {
                                listener.onProductError(errorMessages.get(0).getMessage());
                            } else {
                                listener.onProductError(context.getString(R.string.something_went_wrong));
                            }
                        }
                    }
                });
    }

    /**
     * Loads the carts of the given type; several callbacks here pass an empty type. On success it
     * also saves the item count and final pay amount to preferences before notifying the listener.
     */
    public void refreshCartDetails(String cartType) {
        CartService.getInstance().getCartsByTypeAsync(
                context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context, "ApiSession", ""), context),
                cartType,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse response) {
                        if (response != null && listener != null) {
                            // The saved count comes from AppUtils.sumItemCounts over the cart
                            // items. The amount falls back to 0.0 when the response has no
                            // pricing.
                            PreferenceHelper.saveCartTotals(
                                    context,
                                    AppUtils.sumItemCounts(response.getCartItems()),
                                    response.getPricing() != null ? response.getPricing().getFinalPayAmount() : 0.0);

                            cartData.setCartResponse(response);
                            listener.responseCartDetails();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errorMessages) {
                        // As in fetchCartDetails, any error with a listener hides the dialog and
                        // reports a message, using the generic string when no error text is
                        // available.
                        if (listener != null) {
                            ((MainActivity) Objects.requireNonNull(context)).hideProgressDialog();
                            if (errorMessages != null && !errorMessages.isEmpty()) {
                                listener.onProductError(errorMessages.get(0).getMessage());
                            } else {
                                listener.onProductError(context.getString(R.string.something_went_wrong));
                            }
                        }
                    }
                });
    }
}
