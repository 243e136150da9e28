/*
 * Sends cart, favourite, device, notification and home-listing requests to backend service
 * singletons and passes the results to a view listener and to the hosting MainActivity. Each
 * public method builds a request body, reads the session token stored under "ApiSession" and
 * usually a cart id from Preferences, then calls a service asynchronously. The callback updates
 * preferences, the shared cartStore, cartData and productLists fields, and the view. Some calls
 * chain into others: reloadCart may call addGuestItem, which goes through updateQuantity to
 * loadRecommendedProducts, and updateAddress calls loadPaymentMethods. cartData must be set before
 * the loaders that write into it run, and context must be a MainActivity wherever a callback casts
 * it.
 */
package com.app.farmaciasdelahorro.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import adyen.address.model.UserAddress;
import adyen.address.model.UserAddressResponse;
import app.api.favourites.FavouriteProductService;
import app.cart.CartService;
import app.cart.model.CartCount;
import app.cart.model.CartItemRequest;
import app.cart.model.CartItemUpdate;
import app.cart.model.CartProduct;
import app.cart.model.CartProductRequest;
import app.cart.model.CartProductsRequest;
import app.cart.model.CheckoutDetails;
import app.cart.model.CheckoutResponse;
import app.checkout.api.CheckoutService;
import app.checkout.order.OrderPage;
import app.dialog.ToastUtils;
import app.logging.Logger;
import app.model.favourites.FavouriteProductBody;
import app.network.api.ResultCallback;
import app.network.model.ApiError;
import app.network.model.ApiErrorResponse;
import app.network.support.HeaderFactory;
import app.notifications.NotificationService;
import app.notifications.model.BadgeCount;
import app.notifications.model.NotificationReadRequest;
import app.products.service.ProductService;
import app.priravex.PriraVexService;
import app.priravex.model.PriraVexRequest;
import app.priravex.model.PriraVexResponse;
import app.remote.user.UserApiClient;
import app.search.model.HomeResponse;

import com.app.farmaciasdelahorro.callbacks.CartItemViewListener;
import com.app.farmaciasdelahorro.callbacks.model.CartCache;
import com.app.farmaciasdelahorro.callbacks.model.CartData;
import com.app.farmaciasdelahorro.callbacks.model.HomeProductListModel;
import com.app.farmaciasdelahorro.model.CatalogSection;
import com.app.farmaciasdelahorro.model.DeviceInfo;
import com.app.farmaciasdelahorro.model.HomeContent;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.RecordsResponse;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackG;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

public class CartPresenter3 {

    // Called with every cart response; does nothing here.
    public void onCartLoaded(CheckoutResponse checkoutResponse) {
    }

    public void onCartMessage(String message) {
    }

    /**
     * Used both for Preferences access and, in many callbacks, cast to MainActivity, so passing
     * any other Context type fails with ClassCastException on those paths.
     */
    private final Context context;
    /**
     * May be null. Each callback checks it before use.
     */
    final CartItemViewListener view;
    /**
     * Holds the last CheckoutResponse from updateCartAndRefresh and the last CartCount from
     * loadCart or loadCheckoutData, and is exposed through getCartStore.
     */
    final CartCache cartStore;
    /**
     * Must be assigned from outside before loadRecommendedProducts runs; while it is null, that
     * loader skips every section but still hands null to cartData and the view.
     */
    public HomeProductListModel productLists;
    /**
     * Must be assigned from outside: loadCustomerData, loadRecommendedProducts and
     * loadCheckoutData write into it on success without a null check.
     */
    public CartData cartData;

    /**
     * Starts each presenter with an empty CartCache and leaves productLists and cartData null
     * until a caller assigns them.
     */
    public CartPresenter3(Context context, CartItemViewListener view) {
        this.context = context;
        this.view = view;
        cartStore = new CartCache();
    }


    /**
     * Applies a cart returned by loadCartFromServer. It saves the returned cart id, refreshes the
     * badge, records the delivery method as the selected order type and calls firstResume on
     * MainActivity.
     */
    private void applyCartResponse(CheckoutResponse checkoutResponse,
                                   CartCountListener listener) {
        // Runs before the null checks, so the hook also receives null or incomplete responses.
        onCartLoaded(checkoutResponse);

        // A response without a cart id or a count, or a missing view, changes nothing: no
        // preference is written and MainActivity is not touched.
        if (checkoutResponse == null ||
                checkoutResponse.getCartId() == null ||
                checkoutResponse.getCartCount() == null ||
                view == null) {
            return;
        }

        // Replaces the stored cart id, so later calls that read "CART_ID" use the cart the server
        // returned.
        Preferences.putString(context, "CART_ID",
                checkoutResponse.getCartId());

        // Without pricing the badge still shows the count but gets an amount of 0.
        if (checkoutResponse.getPricing() != null) {
            ((MainActivity) context).updateCartBadge(
                    listener,
                    checkoutResponse.getCartCount(),
                    checkoutResponse.getPricing().getFinalPayAmount()
            );
        } else {
            ((MainActivity) context).updateCartBadge(
                    listener,
                    checkoutResponse.getCartCount(),
                    0
            );
        }

        // A non-empty delivery method becomes the selected order type. For example "COLLECT" is
        // stored as given, and the label on MainActivity is refreshed.
        if (!TextUtils.isEmpty(checkoutResponse.getDeliveryMethod())) {
            PreferenceHelper.setSelectedOrderType(
                    context,
                    checkoutResponse.getDeliveryMethod()
            );

            // Compared case-insensitively, so "collect" also matches. The final code is saved as
            // text, for example 1234 becomes "1234".
            if (checkoutResponse.getDeliveryMethod()
                    .equalsIgnoreCase("COLLECT")) {
                Preferences.putString(context,
                        "GUEST_FILAL_CODE",
                        String.valueOf(checkoutResponse.getFinalCode()));
            }

            ((MainActivity) context).refreshDeliveryLabel();
        } else {
            // With no delivery method on the response, the order type falls back to "TODAY" and
            // the delivery label is not refreshed.
            PreferenceHelper.setSelectedOrderType(
                    context,
                    "TODAY"
            );
        }

        ((MainActivity) context).firstResume(
                checkoutResponse.getCartCount()
        );
    }


    /**
     * Adds a product with no recommendation data. It builds a CartProductRequest and hands it,
     * with the list position and holder, to sendAddToCart.
     */
    public void addItemFromCart(
            Product product, int quantity, int position,
            RecyclerView.ViewHolder holder, boolean refresh,
            ProductActionListener actionListener,
            String source, CartCountListener listener, String moduleName
    ) {

        CartProductRequest request = new CartProductRequest();
        request.setProductId(product.getProductId());
        request.setQuantity(quantity);
        // Empty strings are sent here, unlike addProductFromAdapter, which fills these fields from
        // the source or the arguments.
        request.setRecommendedProductId("");
        request.setRecommendedProductType("");

        // A non-empty module name selects that module's cart id from PreferenceHelper. Otherwise
        // the stored "CART_ID" is used, with a fixed fallback string when none is saved.
        String cartIdToUse = !TextUtils.isEmpty(moduleName) ? PreferenceHelper.getCartId(context, moduleName) : Preferences.getString(context, "CART_ID", "0123456789");


        sendAddToCart(request, cartIdToUse, position,
                holder, refresh, actionListener,
                source, listener);


    }

    /**
     * Despite its name, saves the body as a favourite through FavouriteProductService. It reports
     * back through onSuccessWithMessage or onFailureDetails, keyed by the body's product id.
     */
    public void addToCart(
            FavouriteProductBody body
    ) {
        FavouriteProductService.getInstance().saveFavourite(
                context, HeaderFactory
                        .withToken(Preferences.getString(context,
                                "ApiSession", "")),
                body, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response) {
                        // A null response is ignored, so the view gets neither a success nor a
                        // failure call.
                        if (response != null && view != null)
                            view.onSuccessWithMessage(
                                    response, body.getProductId()
                            );
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // Only the first error message reaches the view. An empty or null error
                        // list produces no callback and leaves the progress indicator as it is.
                        if (errors != null && !errors.isEmpty())
                            if (view != null){
                                view.onFailureDetails(
                                        errors.get(0).getMessage(),
                                        body.getProductId()
                                );
                                ((MainActivity)context).hideProgress();
                            }
                    }
                }, Preferences.getString(context, "CART_ID", "")
        );
    }

    /**
     * Posts one product to the given cart. On success it passes the returned CartProduct together
     * with the caller's position, holder and listeners to onCartItemQuantityChanged, so the view
     * can update that exact row.
     */
    public void sendAddToCart(
            CartProductRequest request, String cartId, int position,
            RecyclerView.ViewHolder holder, boolean refresh,
            ProductActionListener actionListener,
            String source, CartCountListener listener) {
        CartService.getInstance().addProductsAsync(
                context, HeaderFactory
                        .withToken(
                                Preferences.getString(
                                        context, "ApiSession", ""
                                )
                        ), cartId, request,
                new ResultCallback<CartProduct>() {
                    @Override
                    public void onSuccess(CartProduct cartProduct) {
                        // The position and holder are captured from the call, so they describe the
                        // row at request time and not when the response arrives.
                        if (cartProduct != null && view != null)
                            view.onCartItemQuantityChanged(
                                    cartProduct, position,
                                    holder, refresh,
                                    actionListener,
                                    source, listener
                            );
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        // The progress indicator is hidden only when an error message is actually
                        // delivered.
                        if (errors != null && !errors.isEmpty())
                            if (view != null){
                                view.onFailureCartItemAction(
                                        errors.get(0).getMessage()
                                );
                                ((MainActivity)context).hideProgress();
                            }
                    }
                }
        );
    }

    /**
     * Adds several SKUs at once. For example ids "A1,B2" with quantity 2 and options "50" give two
     * CartItemUpdate entries, each with quantity 2 and donation amount 50, sent to the stored cart
     * id.
     */
    public void addToCart(String ids, int quantity, VoidCallbackG callback,
                                 String options) {
        List<CartItemUpdate> products = new ArrayList<>();
        CartItemUpdate product1;
        for (String id : ids.split(",")) {
            product1 = new CartItemUpdate();
            product1.setSku(id);
            product1.setQuantity(quantity);
            // options must be non-null, and when non-empty it must parse as an int, or
            // Integer.parseInt throws before any request is sent.
            if (!options.isEmpty()) {
                product1.setDonationAmount(Integer.parseInt(options));
            }
            products.add(product1);
        }
        final CartProductsRequest body =
                new CartProductsRequest();
        body.setProducts(products);
        // Always targets the stored "CART_ID", never a module cart.
        submitCartItems(body, Preferences.getString(context,
                "CART_ID", "0123456789"), callback
        );
    }

    /**
     * Posts the SKU list. On success it passes the caller's VoidCallbackG to the view through
     * onItemSelected, so the caller's continuation runs only after the server has accepted the
     * items.
     */
    public void submitCartItems(CartProductsRequest request,
                                final String cartId, VoidCallbackG callback) {
        CartService.getInstance().addProductSkusAsync(context,
                HeaderFactory.withToken(
                        Preferences.getString(context,
                                "ApiSession", "")),
                cartId, request,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse checkoutResponse) {
                        // The response content itself is not used; only its presence triggers the
                        // view.
                        if (checkoutResponse != null) {
                            if (view != null) view.onItemSelected(callback);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null){
                                view.onFailureLoad(
                                        errors.get(0).getMessage()
                                );
                                ((MainActivity)context).hideProgress();
                            }
                    }
                });
    }

    /**
     * Builds CheckoutDetails with a delivery option and, when given, a store code and address id,
     * then applies them to the stored cart through updateQuantity.
     */
    public void addGuestItem(String option, long filialCde, String id) {
        CheckoutDetails details = new CheckoutDetails();
        details.setDelivery(option);
        // A code of 0 is treated as no code and left unset on the body.
        if (filialCde != 0) {
            details.setFinalCode(filialCde);
        }
        // An empty or null id leaves the address unset, as reloadCart does when it passes "".
        if (!TextUtils.isEmpty(id))
            details.setUserAddressId(id);
        updateQuantity(details);
    }

    /**
     * Despite its name, sends delivery details for the stored cart, using headers built with the
     * context. A successful reply is handed to onSectionUpdated and then reloads the recommended
     * listing.
     */
    public void updateQuantity(CheckoutDetails body) {
        CartService.getInstance().updateCartAsync(
                context, HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context,
                                "ApiSession", ""), context
                ), Preferences.getString(context, "CART_ID", ""),
                body,
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse checkoutResponse) {
                        // Called even when the response is null, so onSectionUpdated must accept
                        // null.
                        if (view != null) view.onSectionUpdated(checkoutResponse);
                        // Requests the listing with main type "10" and sub type "0", which refills
                        // productLists through loadRecommendedProducts.
                        loadRecommendedProducts("10", "0");
                    }

                    // Errors are dropped without telling the view or hiding progress.
                    @Override
                    public void onError(List<ApiError> errors) {
                    }
                });
    }

    /**
     * Adds a product from a list adapter. It fills the recommendation fields from the source tag
     * or from the arguments, then submits through submitCartItem with the update flag that
     * onCartItemQuantityChangedWithFlag receives.
     */
    public void addProductFromAdapter(
            Product product, int quantity,
            String recommendedProductId,
            String recommendedProductType, int position,
            RecyclerView.ViewHolder holder, boolean refresh,
            ProductActionListener actionListener,
            String source, CartCountListener listener,
            boolean update, String options, String moduleName
    ) {
        CartProductRequest request = new CartProductRequest();
        // The three known sources match case-insensitively. Each stores its own lowercase constant
        // as the type and the product's recommendation id, ignoring the recommendation arguments.
        // For example "ADD_TO_CART_FROM_HOME_REC" sends type "add_to_cart_from_home_rec".
        if (source.equalsIgnoreCase("add_to_cart_from_product_rec")) {
            request.setRecommendedProductType("add_to_cart_from_product_rec");
            request.setRecommendedProductId(product.getRecommendationId());
        } else if (source.equalsIgnoreCase(
                "add_to_cart_from_home_rec")) {
            request.setRecommendedProductType("add_to_cart_from_home_rec");
            request.setRecommendedProductId(product.getRecommendationId());
        } else if (source.equalsIgnoreCase(
                "add_to_cart_from_cart_rec")) {
            request.setRecommendedProductType("add_to_cart_from_cart_rec");
            request.setRecommendedProductId(product.getRecommendationId());
        } else {
            // Any other source, including an empty one, uses the caller's recommendation id and
            // type as given.
            request.setRecommendedProductType(recommendedProductType);
            request.setRecommendedProductId(recommendedProductId);
        }
        request.setProductId(product.getProductId());
        request.setQuantity(quantity);
        // options must be non-null, and when non-empty it must be an integer string, or
        // Integer.parseInt throws before the request is sent.
        if (!options.isEmpty()) {
            request.setDonationAmount(Integer.parseInt(options));
        }

        // This choice is repeated inside submitCartItem, which looks up the module cart again when
        // moduleName is non-empty.
        String cartIdToUse = !TextUtils.isEmpty(moduleName) ? PreferenceHelper.getCartId(context, moduleName) : Preferences.getString(context, "CART_ID", "0123456789");

        submitCartItem(request, cartIdToUse,
                position, holder,
                refresh, actionListener,
                source, listener, update, moduleName
        );
    }

    /**
     * Posts one product and reports success through onCartItemQuantityChangedWithFlag, passing the
     * update flag through unchanged. Failures go to onFailureQuantity.
     */
    public void submitCartItem(CartProductRequest request, String cartId, int position,
                               RecyclerView.ViewHolder holder, boolean refresh,
                               ProductActionListener actionListener,
                               String source, CartCountListener listener,
                               boolean update, String moduleName) {

        // A non-empty module name overrides the cartId argument. Callers that pass a module
        // therefore cannot direct the item to another cart.
        String cartIdToUse = !TextUtils.isEmpty(moduleName) ? PreferenceHelper.getCartId(context, moduleName) : cartId;
        CartService.getInstance().addProductsAsync(
                context, HeaderFactory
                        .withToken(
                                Preferences.getString(
                                        context, "ApiSession", ""
                                )
                        ), cartIdToUse, request,
                new ResultCallback<CartProduct>() {
                    @Override
                    public void onSuccess(CartProduct cartProduct) {
                        if (cartProduct != null) {
                            if (view != null)
                                view.onCartItemQuantityChangedWithFlag(
                                        cartProduct, position,
                                        holder, refresh,
                                        actionListener,
                                        source, listener,
                                        update
                                );
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null){
                                view.onFailureQuantity(
                                        errors.get(0).getMessage()
                                );
                                ((MainActivity)context).hideProgress();
                            }
                    }
                }
        );
    }

    /**
     * Adds a product whose result is a whole CheckoutResponse rather than a single line. It goes
     * through updateCartAndRefresh, which also sends the module name to the service.
     */
    public void addProduct(Product product, int quantity, String recommendedProductId,
                                   String recommendedProductType, CartCountListener listener,
                                   boolean update, String options, String moduleName) {

        CartItemRequest request = new CartItemRequest();
        request.setProductId(product.getProductId());
        request.setQuantity(quantity);
        // The product's own recommendation id wins whenever it is non-null. The argument is used
        // only as a fallback, and the type on the next line follows the same rule.
        request.setRecommendedProductId(product.getRecommendationId() != null ? product.getRecommendationId() : recommendedProductId);
        request.setRecommendedProductType(product.getRecommendedProductType() != null ? product.getRecommendedProductType() : recommendedProductType);
        // A non-empty options string must parse as an int, or Integer.parseInt throws before the
        // request is built.
        if (!options.isEmpty()) {
            request.setDonationAmount(Integer.parseInt(options));
        }
        // Same cart id rule as addItemFromCart: a module cart when a module is named, otherwise
        // the stored id or the fixed fallback string.
        String cartIdToUse = !TextUtils.isEmpty(moduleName) ? PreferenceHelper.getCartId(context, moduleName) : Preferences.getString(context, "CART_ID", "0123456789");
        updateCartAndRefresh(request, cartIdToUse, listener, update, moduleName);
    }

    /**
     * Sends a cart item with its module name. A non-null reply is cached in cartStore before the
     * view reads it back through onSectionLoaded, with the caller's listener and update flag.
     */
    public void updateCartAndRefresh(CartItemRequest cartItem, String cartId,
                                     CartCountListener listener, boolean update, String modulename) {
        CartService.getInstance().addCartItemsAsync(
                context, HeaderFactory
                        .withToken(Preferences.getString(context,
                                "ApiSession", "")),
                cartId, modulename, cartItem, new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse checkoutResponse) {
                        if (checkoutResponse != null && view != null) {
                            // Caching happens only when the view exists, so with no view the
                            // previous response stays in cartStore.
                            cartStore.setCheckoutResponse(checkoutResponse);
                            view.onSectionLoaded(
                                    cartStore.getCheckoutResponse(), listener, update
                            );
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null){
                                view.onFailureAddToCartResponse(
                                        errors.get(0).getMessage()
                                );
                                ((MainActivity)context).hideProgress();
                            }
                    }
                });
    }

    /**
     * Wraps a product id in a FavouriteProductBody and passes it to removeFromCart, which calls
     * updateFavourite.
     */
    public void removeFavourite(String productId) {
        FavouriteProductBody body = new FavouriteProductBody();
        body.setProductId(productId);
        removeFromCart(body);
    }

    /** The favourites screen's name for removeFavourite. */
    public void removeFromFavourites(String productId) {
        removeFavourite(productId);
    }

    /**
     * Sends the body through FavouriteProductService.updateFavourite with the stored cart id, or
     * "" if none. Results go to onSuccessWithPayload or onFailureWithMessage, keyed by product id;
     * no progress indicator is hidden here.
     */
    public void removeFromCart(FavouriteProductBody body) {
        FavouriteProductService.getInstance().updateFavourite(
                context, HeaderFactory
                        .withToken(Preferences.getString(context,
                                "ApiSession", "")),
                body, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response) {
                        if (response != null && view != null)
                            view.onSuccessWithPayload(
                                    response, body.getProductId()
                            );
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null)
                                view.onFailureWithMessage(
                                        errors.get(0).getMessage(),
                                        body.getProductId()
                                );
                    }
                }, Preferences.getString(context, "CART_ID", "")
        );
    }

    /**
     * Registers the device info through registerUserDeviceAsync for the stored "userId", or "" if
     * absent. Success is ignored, and only the first error message is logged.
     */
    public void deleteItem(DeviceInfo info) {
        UserApiClient.getInstance().registerUserDeviceAsync(context,
                HeaderFactory.withToken(
                        Preferences.getString(context,
                                "ApiSession", "")
                ), info, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response) {
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            Logger.logError(
                                    errors.get(0).getMessage()
                            );
                    }
                }, Preferences.getString(context,
                        "userId", "")

        );
    }

    /**
     * Registers the device info through registerDeviceAsync without a user id. Success is ignored,
     * and only the first error message is logged.
     */
    public void updateItem(DeviceInfo info) {
        UserApiClient.getInstance().registerDeviceAsync(context,
                HeaderFactory.withToken(
                        Preferences.getString(context,
                                "ApiSession", "")
                ), info, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse response) {
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            Logger.logError(
                                    errors.get(0).getMessage()
                            );
                    }
                }

        );
    }

    /**
     * Wraps a product code in a FavouriteProductBody and saves it through
     * addToCart(FavouriteProductBody).
     */
    public void addFavourite(String productCode) {
        FavouriteProductBody body = new FavouriteProductBody();
        body.setProductId(productCode);
        addToCart(body);
    }

    /**
     * Fetches the cart count for the active cart. On success it saves quantity and total to
     * preferences, caches the count in cartStore and binds it to the view with the caller's
     * listener.
     */
    public void loadCart(CartCountListener listener) {
        String cartIdToUse = Preferences.getString(context, "CART_ID", "0123456789");
        String module = PreferenceHelper.getSelectedModuleType(context);
        // A selected module type replaces the stored cart id with that module's cart id. The
        // default id is used only when no module is selected.
        if (!TextUtils.isEmpty(module)) {
            cartIdToUse = PreferenceHelper.getCartId(context, module);
        }
        CartService.getInstance().getCartCountAsync(context,
                HeaderFactory.withToken(Preferences.getString(context,
                        "ApiSession", "")),
                cartIdToUse, new ResultCallback<CartCount>() {
                    @Override
                    public void onSuccess(CartCount cartCount) {
                        if (cartCount != null && view != null) {
                            // Totals are persisted before the view is told, so screens reading
                            // PreferenceHelper see the same numbers as the bound count.
                            PreferenceHelper.saveCartTotals(context, cartCount.getCartQuantity(), cartCount.getTotalAmount());
                            cartStore.setCartCount(cartCount);
                            view.onCartItemBound(
                                    cartCount, listener
                            );
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null)
                                view.onFailureAddToCartResponse(
                                        errors.get(0).getMessage()
                                );
                    }
                });
    }

    /**
     * Despite its name, loads home content through CheckoutService.loadCart. It stores the content
     * and its categories in cartData, then passes cartData to the view through onRecordRemoved.
     */
    public void loadCustomerData() {
        CheckoutService.getInstance().loadCart(
                context, HeaderFactory
                        .withToken(Preferences.getString(context,
                                "ApiSession", "")),
                new ResultCallback<HomeContent>() {
                    @Override
                    public void onSuccess(HomeContent content) {
                        if (content != null && view != null) {
                            // cartData must already be assigned; this callback dereferences it
                            // without a check.
                            cartData.setHomeContent(content);
                            // Wraps the content's category list in a RecordsResponse so cartData
                            // keeps categories in the same records shape as other listings.
                            RecordsResponse recordsResponse =
                                    new RecordsResponse();
                            recordsResponse.setRecords(
                                    content.getCategories()
                            );
                            cartData.setCategories(recordsResponse);
                            view.onRecordRemoved(cartData);
                        }
                    }

                    // Progress is hidden on any error, even with an empty list, before the first
                    // message is shown as a toast.
                    @Override
                    public void onError(List<ApiError> errors) {
                        ((MainActivity)context).hideProgress();
                        if (errors != null && !errors.isEmpty())
                            if (view != null)
                                ToastUtils.showToast(context,
                                                errors.get(0).getMessage()
                                );
                    }
                });
    }

    /**
     * Loads home listing sections for the stored cart and files each non-empty section into
     * productLists by its option name. It then stores productLists in cartData and passes it to
     * onRecordAdded.
     */
    public void loadRecommendedProducts(String mainType, String subType) {
        ProductService.getInstance().loadHomeListing(
                context, HeaderFactory
                        .withToken(Preferences.getString(context,
                                "ApiSession", "")), Preferences.getString(context, "CART_ID",
                        ""), mainType, subType,
                new ResultCallback<HomeResponse>() {
                    @Override
                    public void onSuccess(HomeResponse response) {
                        if (response != null && view != null) {
                            // Each matched section is both set under its own slot and appended to
                            // the combined list with addProducts, so repeated calls keep adding to
                            // the same productLists.
                            for (CatalogSection homeComponent :
                                    response.getHomeComponents()) {
                                // Null components, null contents and empty record lists are
                                // skipped, as is every section while productLists is null. Options
                                // outside the six names below are ignored.
                                if (homeComponent != null &&
                                        productLists != null &&
                                        homeComponent.getContents() != null &&
                                        homeComponent.getContents().getRecords() != null &&
                                        !homeComponent.getContents().getRecords().isEmpty()) {
                                    if (homeComponent.getOption().
                                            equalsIgnoreCase("mostsold")) {
                                        productLists.setMostSold(homeComponent.getContents());
                                        productLists.addProducts(homeComponent.getContents().getRecords());
                                    } else if (homeComponent.getOption().
                                            equalsIgnoreCase("lastpurchase")) {
                                        // "lastpurchase", "viewed" and "buyagain" are kept only
                                        // when a session token is stored. Without a login these
                                        // sections are dropped, while "mostsold", "weekly" and
                                        // "recommended" are always kept.
                                        if (!Preferences.getString(
                                                context.getApplicationContext(),
                                                "ApiSession", "").isEmpty()) {
                                            productLists.setLastPurchased(homeComponent.getContents());
                                            productLists.addProducts(homeComponent.getContents().getRecords());
                                        }
                                    } else if (homeComponent.getOption().
                                            equalsIgnoreCase("viewed")) {
                                        if (!Preferences.getString(
                                                context.getApplicationContext(),
                                                "ApiSession", "").isEmpty()) {
                                            productLists.setRecentlyViewed(homeComponent.getContents());
                                            productLists.addProducts(homeComponent.getContents().getRecords());
                                        }
                                    } else if (homeComponent.getOption().
                                            equalsIgnoreCase("buyagain")) {
                                        if (!Preferences.getString(
                                                context.getApplicationContext(),
                                                "ApiSession", "").isEmpty()) {
                                            productLists.setBuyAgain(homeComponent.getContents());
                                            productLists.addProducts(homeComponent.getContents().getRecords());
                                        }
                                    } else if (homeComponent.getOption().
                                            equalsIgnoreCase("weekly")) {
                                        productLists.setWeeklyRecommendation(homeComponent.getContents());
                                        productLists.addProducts(homeComponent.getContents().getRecords());
                                    } else if (homeComponent.getOption().
                                            equalsIgnoreCase("recommended")) {
                                        productLists.setRecommended(homeComponent.getContents());
                                        productLists.addProducts(homeComponent.getContents().getRecords());
                                    }
                                }
                            }
                            // Runs whenever the response and view are non-null, even if no section
                            // matched, so cartData must be assigned.
                            cartData.setProductLists(productLists);
                            view.onRecordAdded(
                                    productLists
                            );
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        ((MainActivity)context).hideProgress();
                        if (errors != null && !errors.isEmpty())
                            if (view != null)
                                ToastUtils.showToast(context,
                                                errors.get(0).getMessage()
                                );
                    }
                }
        );
    }

    /**
     * Gives callers the cache that the cart callbacks fill. It holds only what earlier responses
     * stored and may still be empty.
     */
    public CartCache getCartStore() {
        return cartStore;
    }

    /**
     * Converts the stored cart to a user cart, stores the returned cart id, refreshes the badge
     * and calls firstResume, without applyCartResponse's delivery-method handling. It also
     * re-sends a saved pickup store code.
     */
    public void reloadCart(CartCountListener listener) {
        CartService.getInstance().convertToUserCartAsync(
                context, HeaderFactory
                        .withToken(Preferences.getString(context,
                                "ApiSession", "")),
                Preferences.getString(context, "CART_ID",
                        ""),
                new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse checkoutResponse) {
                        onCartLoaded(checkoutResponse);

                        // Incomplete responses skip every update except the offline flag reset
                        // below.
                        if (checkoutResponse != null &&
                                checkoutResponse.getCartId() != null
                                && checkoutResponse.getCartCount() != null) {
                            if (view != null) {
                                Preferences.putString(
                                        context, "CART_ID",
                                        checkoutResponse.getCartId()
                                );
                                if (checkoutResponse.getPricing() != null) {
                                    ((MainActivity) context)
                                            .updateCartBadge(
                                                    listener,
                                                    checkoutResponse.getCartCount(),
                                                    checkoutResponse.getPricing().getFinalPayAmount()
                                            );
                                } else {
                                    ((MainActivity) context)
                                            .updateCartBadge(
                                                    listener,
                                                    checkoutResponse.getCartCount(),
                                                    0
                                            );
                                }
                                ((MainActivity) context)
                                        .firstResume(
                                                checkoutResponse.getCartCount()
                                        );
                                // A stored non-zero pickup code is re-applied as a "COLLECT"
                                // delivery with no address. That starts updateQuantity and then a
                                // recommended-listing reload.
                                if (Preferences.getLong(context, "GUEST_FILAL_CODE", 0) != 0) {
                                    addGuestItem("COLLECT",
                                            Preferences.getLong(context, "GUEST_FILAL_CODE", 0), "");
                                }
                            }
                        }
                        // Cleared on both success and error, so the flag is reset once the
                        // conversion finishes either way.
                        AppState.isOffline = false;
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null)
                                ToastUtils.showToast(context,
                                                errors.get(0).getMessage()
                                );
                        AppState.isOffline = false;
                    }
                });
    }

    /**
     * Despite its name, fetches the notification badge count for the stored user and hands it to
     * onItemDetailsLoaded. Errors are ignored.
     */
    public void loadPaymentMethods() {
        NotificationService.getInstance().fetchBadgeCount(
                context, HeaderFactory
                        .withToken(Preferences.getString(context, "ApiSession", "")),
                Preferences.getString(context, "userId", ""), new ResultCallback<BadgeCount>() {
                    @Override
                    public void onSuccess(BadgeCount result) {
                        if (result != null && view != null) {
                            view.onItemDetailsLoaded(result);
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                    }
                });
    }

    /**
     * Fetches combined home data for the stored user and cart, then fans it out. It sets the
     * unread badge, cart totals and count, and addresses, and for a logged-in session also active
     * orders and loyalty data, all in that order.
     */
    public void loadCheckoutData(String clientId, String p, String term, CartCountListener localListener) {
        NotificationService.getInstance().fetchHomeContent(
                context, HeaderFactory
                        .withToken(Preferences.getString(context, "ApiSession", "")),
                Preferences.getString(context, "userId", ""),
                Preferences.getString(context, "CART_ID", "0123456789"),
                clientId, p, term, new ResultCallback<app.notifications.model.HomeContent>() {
                    @Override
                    public void onSuccess(app.notifications.model.HomeContent homeContent) {
                        if (homeContent != null && view != null) {
                            // Only the unread total is copied into a fresh BadgeCount, so the view
                            // receives the same type as from loadPaymentMethods.
                            BadgeCount result = new BadgeCount();
                            result.setTotalUnreadCount(homeContent.getTotalUnreadCount());
                            view.onItemDetailsLoaded(result);
                            PreferenceHelper.saveCartTotals(context, homeContent.getCartQuantity(), homeContent.getTotalAmount());
                            CartCount cartCount = new CartCount();
                            // The integer count is stored as text, for example 3 becomes "3",
                            // alongside the amount and quantity, and cached before the view binds
                            // it.
                            cartCount.setCartCount(Integer.toString(homeContent.getCartCount()));
                            cartCount.setTotalAmount(homeContent.getTotalAmount());
                            cartCount.setCartQuantity(homeContent.getCartQuantity());
                            cartStore.setCartCount(cartCount);
                            view.onCartItemBound(
                                    cartCount, localListener
                            );
                            // cartData must already be assigned; the address list, possibly null,
                            // is stored before the empty check.
                            UserAddressResponse addressResponse = new UserAddressResponse();
                            addressResponse.setRecords(homeContent.getUserAddresses());
                            cartData.setAddressResponse(addressResponse);
                            if (homeContent.getUserAddresses() != null && !homeContent.getUserAddresses().isEmpty()) {
                                // The first address is stored as the selected one.
                                UserAddress address = homeContent.getUserAddresses().set(0, homeContent.getUserAddresses().get(0));
                                // The List.set call above returns the element it replaced, which
                                // is the first address itself, so the list is unchanged. That
                                // address is serialized to JSON through the instrumented Gson
                                // call.
                                Gson gson = new Gson();
                                Preferences.putString(context, "SELECTED_ADDRESS_JSON", GsonInstrumentation.toJson(gson, address));
                                Preferences.putInt(context, "USER_TOTAL_ADDRESS_COUNT", homeContent.getUserAddresses().size());
                                view.onAddressesFetchSuccess();
                            } else {
                                // With no addresses, the count is reset to 0 and the selected
                                // address to an empty string, so no address from a previous
                                // session remains.
                                Preferences.putInt(context, "USER_TOTAL_ADDRESS_COUNT", 0);
                                Preferences.putString(context, "SELECTED_ADDRESS_JSON", "");
                                view.onEmptyAddressResponse();
                            }
                            // Orders and loyalty data are only stored, and onCartDataUpdated only
                            // called, when a session token exists; guests stop after the address
                            // step.
                            if (!Preferences.getString(context, "ApiSession", "").isEmpty()) {
                                if (homeContent.getActiveOrders() != null && !homeContent.getActiveOrders().isEmpty()) {
                                    OrderPage orderPage = new OrderPage();
                                    orderPage.setRecords(homeContent.getActiveOrders());
                                    cartData.setOrderPage(orderPage);
                                }
                                if (homeContent.getLoyaltyCardInformation() != null)
                                    cartData.setLoyaltyCardInformation(homeContent.getLoyaltyCardInformation());
                                // Orders are set only when non-empty, so an earlier orderPage on
                                // cartData stays if the current list is empty.
                                view.onCartDataUpdated(cartData);
                            }
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        ((MainActivity)CartPresenter3.this.context).hideProgress();
                        if (errors != null && !errors.isEmpty()) {
                            if (view != null)
                                ToastUtils.showToast(context,
                                        errors.get(0).getMessage()
                                );
                        }
                    }
                });
    }

    /**
     * Despite its name, marks notifications as read. A non-null success reply triggers
     * loadPaymentMethods so the badge count is fetched again; errors are ignored.
     */
    public void updateAddress(NotificationReadRequest request) {
        NotificationService.getInstance().markNotificationsRead(
                context, HeaderFactory
                        .withToken(Preferences.getString(context, "ApiSession", "")),
                request, new ResultCallback<ApiErrorResponse>() {
                    @Override
                    public void onSuccess(ApiErrorResponse result) {
                        if (result != null && view != null) {
                            loadPaymentMethods();
                        }
                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                    }
                });
    }


    /**
     * Requests the carts with an empty type string, using headers built with the context, and
     * passes the reply to applyCartResponse with the caller's listener.
     */
    public void loadCartFromServer(CartCountListener listener) {

        CartService.getInstance().getCartsByTypeAsync(context,
                HeaderFactory.buildRequestHeaders(
                        Preferences.getString(context,
                                "ApiSession", ""), context),
                "", new ResultCallback<CheckoutResponse>() {
                    @Override
                    public void onSuccess(CheckoutResponse checkoutResponse) {
                        applyCartResponse(checkoutResponse, listener);

                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty())
                            if (view != null)
                                ToastUtils.showToast(context,
                                        errors.get(0).getMessage()
                                );
                    }
                });
    }


    /**
     * Sends the request through PriraVexService. A non-null reply's message is passed to the
     * view's onFailurePayload on the success path, and errors show the first message as a toast.
     */
    public void sendPriraVex(PriraVexRequest cartRequest) {

        PriraVexService.getInstance().priraVex(context, HeaderFactory
                        .withToken(Preferences.getString(context, "ApiSession", "")),
                cartRequest, new ResultCallback<PriraVexResponse>() {
                    @Override
                    public void onSuccess(PriraVexResponse priraVexResponse) {
                        if (priraVexResponse != null && view!=null){

                            view.onFailurePayload(priraVexResponse.getMessage());

                        }

                    }

                    @Override
                    public void onError(List<ApiError> errors) {
                        if (errors != null && !errors.isEmpty()) {
                            if (view != null)
                                ToastUtils.showToast(context, errors.get(0).getMessage());
                        }
                    }
                });
    }
}
