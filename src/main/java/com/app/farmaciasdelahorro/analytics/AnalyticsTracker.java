/*
 * Builds analytics events for product views, cart changes, checkout, purchases, searches, screen
 * views, sign-in and many menu and UI actions. It sends them through one Firebase Analytics
 * instance and one Facebook App Events logger, both created from the constructor's Context. Most
 * commerce methods turn each product or cart line into a child Bundle with an id, a name, and an
 * optional category, variant and brand, each passed through StringUtils.truncateAsSlug with the
 * length limits. Each child also gets a price that prefers the discounted price, then the actual
 * price, then 0, and the list goes under the ITEMS parameter with a value and the fixed currency
 * MXN. Several Firebase methods also call a Facebook counterpart (logFbPurchase, logFbAddToCart,
 * logFbAddToWishlist, logFbAddPaymentInfo, logFbSearch), so both SDKs receive the same action.
 * Many short methods near the end only forward to another method under a different name.
 */
package com.app.farmaciasdelahorro.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.Product;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.storage.Preferences;
import app.cart.model.CheckoutResponse;
import app.promotions.model.Promotion;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionItem;
import app.logging.Logger;
import app.text.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;

/**
 * Apart from the two SDK handles and the Context, no state is kept, so each call builds fresh
 * Bundles. The user id and user properties set by logAuthEvent and logScreenView stay on the
 * Firebase instance and apply to later events.
 */
public class AnalyticsTracker {

    // Maximum lengths applied to item fields sent to analytics
    private static final int GA_SLUG_MAX_LENGTH = 40;
    /**
     * Used for item name, category and brand.
     */
    private static final int GA_TEXT_MAX_LENGTH = 60;
    /**
     * Used only for the selected variant.
     */
    private static final int GA_VARIANT_MAX_LENGTH = 36;

    /**
     * Receives every Firebase event, plus the user id and user properties set in logAuthEvent and
     * logScreenView.
     */
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Read only in logAuthEvent, to fetch the stored user id from Preferences on signup.
     */
    private final Context context;
    /**
     * Written to only by the logFb* methods.
     */
    private final AppEventsLogger facebookLogger;

    /**
     * Both SDK handles are created here, so every later method can use them without null checks.
     */
    public AnalyticsTracker(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.facebookLogger = AppEventsLogger.newLogger(context);
        this.context = context;
    }

    /**
     * Maps the delivery address alias to one of three tags, ignoring case: "Home" gives "home",
     * "WORK" gives "work", and anything else, such as "Casa", gives "other". The alias must be
     * non-null because equalsIgnoreCase is called on it, which is why logPurchaseOrder checks the
     * address and alias before calling.
     */
    private String getAddressTag(CheckoutResponse checkoutResponse) {
        String addressTag = checkoutResponse.getAddress().getAlias();

        if (addressTag.equalsIgnoreCase("HOME")) {
            return "home";
        } else if (addressTag.equalsIgnoreCase("WORK")) {
            return "work";
        } else {
            return "other";
        }
    }

    /**
     * Sends a Firebase event, named by the caller, listing every cart line of the checkout.
     * Nothing is logged when the response is null or has no cart items. Each CartItem must have a
     * product and a product price object, and the response must have pricing, because these are
     * dereferenced without checks.
     */
    public void logOrderItems(CheckoutResponse checkoutResponse, String eventName){

        Bundle bundlePurchase = new Bundle();
        ArrayList<Bundle> items = new ArrayList<>();

        if(checkoutResponse != null &&
                checkoutResponse.getCartItems() != null &&
                !checkoutResponse.getCartItems().isEmpty()){

            for(CartItem item : checkoutResponse.getCartItems()){

                // One child Bundle per cart line. Optional fields are left out rather than sent as
                // null.
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(item.getProductId(), GA_SLUG_MAX_LENGTH));
                b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(item.getProduct().getProductName(), GA_TEXT_MAX_LENGTH));

                // Category and variant are skipped only when null. Brand is also skipped when
                // empty, because TextUtils.isEmpty covers both cases.
                if (item.getProduct().getCategoryName() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(item.getProduct().getCategoryName(), GA_TEXT_MAX_LENGTH));
                }
                if(item.getProduct().getSelectedVariant() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(item.getProduct().getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
                }
                if(!TextUtils.isEmpty(item.getProduct().getBrandName())) {
                    b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(item.getProduct().getBrandName(), GA_TEXT_MAX_LENGTH));
                }

                // The price falls back from discounted to actual to 0: discounted 89.5 with actual
                // 120 sends 89.5, no discounted price with actual 120 sends 120, and both null
                // sends 0. The null checks come before putDouble unboxes the getter's result.
                if(item.getProduct().getProductPrice().getDiscountedPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getDiscountedPrice());
                }else if(item.getProduct().getProductPrice().getActualPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getActualPrice());
                }else {
                    b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
                }
                // Quantity is per line and is not multiplied into PRICE, which stays the unit
                // price.
                b.putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity());

                items.add(b);
            }
            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS,items);
            // Same VALUE as logPurchaseOrder: the cart's amount to pay.
            bundlePurchase.putDouble(FirebaseAnalytics.Param.VALUE, checkoutResponse.getPricing().getFinalPayAmount());
            bundlePurchase.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            this.firebaseAnalytics.logEvent(eventName, bundlePurchase);
        }
    }

    /**
     * Builds the same item list as logOrderItems, but from a Subscription's items, and takes VALUE
     * from the subscription's amount string. A null subscription, or one with no items, logs
     * nothing.
     */
    public void logCartItems(Subscription subscription, String eventName){
        Bundle bundlePurchase = new Bundle();
        ArrayList<Bundle> items = new ArrayList<>();

        if(subscription != null &&
                subscription.getSubscriptionItems() != null &&
                !subscription.getSubscriptionItems().isEmpty()) {

            for(SubscriptionItem item : subscription.getSubscriptionItems()){

                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(item.getProductId(), GA_SLUG_MAX_LENGTH));
                b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(item.getProduct().getProductName(), GA_TEXT_MAX_LENGTH));
                if (item.getProduct().getCategoryName() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(item.getProduct().getCategoryName(), GA_TEXT_MAX_LENGTH));
                }
                if(item.getProduct().getSelectedVariant() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(item.getProduct().getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
                }
                if(!TextUtils.isEmpty(item.getProduct().getBrandName())) {
                    b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(item.getProduct().getBrandName(), GA_TEXT_MAX_LENGTH));
                }
                if(item.getProduct().getProductPrice().getDiscountedPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getDiscountedPrice());
                }else if(item.getProduct().getProductPrice().getActualPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getActualPrice());
                }else {
                    b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
                }
                b.putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity());

                items.add(b);
            }

            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS,items);
            // The amount must be a non-null numeric string, or Double.parseDouble throws before
            // the event is sent. For example, "349.00" gives 349.0.
            bundlePurchase.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(subscription.getAmount()));
            bundlePurchase.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            this.firebaseAnalytics.logEvent(eventName, bundlePurchase);
        }
    }

    /**
     * valueToSum is passed as the Facebook event's value to sum, not as a parameter. The payment
     * flag is sent as the int 1 or 0.
     */
    public void logFbInitiatedCheckout(String contentType, String contentId, int  numItem,
                                       boolean paymentInfoAvailable,
                                       double valueToSum){
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItem);
        params.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, paymentInfoAvailable ? 1 : 0);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN");
        this.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, valueToSum, params);
    }

    /**
     * Logs an authentication event with its error text and login method, updating the Firebase
     * user identity first. idUsuario, cedulaProfesional, IdIdioma and eventName must be non-null,
     * since isEmpty and equalsIgnoreCase are called on them.
     */
    public void logAuthEvent(String eventName, String nameError, String loginMethod, String idUsuario, String cedulaProfesional, String IdIdioma,
                             String magentoUserId){
        Bundle bundle = new Bundle();
        bundle.putString("error", nameError);
        bundle.putString("login_method", loginMethod);

        // Each non-empty value is applied on its own. An empty one leaves whatever Firebase
        // already holds untouched rather than clearing it.
        if(!idUsuario.isEmpty()) {
            firebaseAnalytics.setUserId(idUsuario);
        }if(!cedulaProfesional.isEmpty()) {
            firebaseAnalytics.setUserProperty("id_number", cedulaProfesional);
        }if(!IdIdioma.isEmpty()) {
            firebaseAnalytics.setUserProperty("preferred_languaje", IdIdioma);
        }

        if(eventName.equalsIgnoreCase("login_successful") && !idUsuario.isEmpty()){
            firebaseAnalytics.setUserId(idUsuario);
        }
        // On signup, the user id becomes the value stored under "magentoUserId" in Preferences.
        // This runs after the idUsuario assignment, so the stored value wins for signup events.
        if(eventName.equalsIgnoreCase("signup_successful")){
            firebaseAnalytics.setUserId(Preferences.getString(context, "magentoUserId", ""));
        }
        // The event is logged last, after the user id and properties are set.
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    public void logPasswordRecovery() {
        firebaseAnalytics.logEvent("ux_password_recovery",  null);
    }

    /**
     * Logs VIEW_ITEM for one product, with VALUE equal to the chosen unit price. Unlike the cart
     * methods, a null price object is tolerated: both branches check it first, and the price falls
     * to 0. Nothing is logged for a null product.
     */
    public void logViewItem(Product product, String listName){
        if(product != null) {
            Bundle bundlePurchase = new Bundle();
            Bundle b = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();

            b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(product.getProductId(), GA_SLUG_MAX_LENGTH));
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(product.getProductName(), GA_TEXT_MAX_LENGTH));
            if(product.getCategoryName() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(product.getCategoryName(), GA_TEXT_MAX_LENGTH));
            }
            if(product.getSelectedVariant() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(product.getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
            }
            if(!TextUtils.isEmpty(product.getBrandName())) {
                b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(product.getBrandName(), GA_TEXT_MAX_LENGTH));
            }

            // Stays 0 when no price is found, so VALUE then matches the PRICE of 0.
            double valueToSum = 0;

            if(product.getProductPrice() != null && product.getProductPrice().getDiscountedPrice() != null) {
                b.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getDiscountedPrice());
                valueToSum = product.getProductPrice().getDiscountedPrice();
            }else if(product.getProductPrice() != null && product.getProductPrice().getActualPrice() != null){
                b.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getActualPrice());
                valueToSum = product.getProductPrice().getActualPrice();
            }else {
                b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
            }

            items.add(b);

            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
            bundlePurchase.putDouble(FirebaseAnalytics.Param.VALUE, valueToSum);
            bundlePurchase.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundlePurchase);
        }
    }

    /**
     * Logs VIEW_ITEM_LIST for the products under the given list name. A null or empty list logs
     * nothing, and the items carry a position instead of a quantity.
     */
    public void logViewItemList(ArrayList<Product> items, String listName){
        if(items != null &&
                !items.isEmpty()){
            Bundle bundlePurchase = new Bundle();

            ArrayList<Bundle> list = new ArrayList<>();

            for(Product item : items){

                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(item.getProductId(), GA_SLUG_MAX_LENGTH));
                b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(item.getProductName(), GA_TEXT_MAX_LENGTH));
                if (item.getCategoryName() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(item.getCategoryName(), GA_TEXT_MAX_LENGTH));
                }
                if(item.getSelectedVariant() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(item.getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
                }
                if(!TextUtils.isEmpty(item.getBrandName())) {
                    b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(item.getBrandName(), GA_TEXT_MAX_LENGTH));
                }
                if(item.getProductPrice() != null && item.getProductPrice().getDiscountedPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProductPrice().getDiscountedPrice());
                }else if(item.getProductPrice() != null && item.getProductPrice().getActualPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProductPrice().getActualPrice());
                }else {
                    b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
                }
                // The position is 1-based and comes from indexOf, which compares with equals and
                // returns the first match. For [A, B, C] the indexes are 1, 2 and 3, but a later
                // product equal to A also gets 1. Each call scans the list, so n items take up to
                // n*n comparisons.
                b.putInt(FirebaseAnalytics.Param.INDEX, items.indexOf(item)+1);
                list.add(b);
            }

            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, list);
            bundlePurchase.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);

            this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST,bundlePurchase);
        }
    }

    /**
     * The first argument is the event name and the second is sent as "promo_code". So
     * logPromoCode("apply_coupon", "SAVE10") logs the event apply_coupon with promo_code SAVE10.
     */
    public void logPromoCode(String promoCode, String value){
        Bundle bundleRemove = new Bundle();
        bundleRemove.putString("promo_code",value);
        this.firebaseAnalytics.logEvent(promoCode, bundleRemove);
    }

    /**
     * Logs a completed cart order to Firebase under the caller's event name, then the matching
     * Facebook purchase. Both are skipped together when the response is null or has no cart items.
     * Beyond the item list it sends tax, shipping, coupon, delivery type, payment type, address
     * tag and discount, so the response must have pricing and a non-null delivery method.
     */
    public void logPurchaseOrder(CheckoutResponse checkoutResponse, String orderId, String paymentMethod, String eventName){

        Bundle bundlePurchase = new Bundle();
        ArrayList<Bundle> items = new ArrayList<>();

        if(checkoutResponse != null &&
                checkoutResponse.getCartItems() != null &&
                !checkoutResponse.getCartItems().isEmpty()){

            for(CartItem item : checkoutResponse.getCartItems()){
                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(item.getProductId(), GA_SLUG_MAX_LENGTH));
                b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(item.getProduct().getProductName(), GA_TEXT_MAX_LENGTH));
                if (item.getProduct().getCategoryName() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(item.getProduct().getCategoryName(), GA_TEXT_MAX_LENGTH));
                }

                if(item.getProduct().getSelectedVariant() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(item.getProduct().getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
                }

                if(!TextUtils.isEmpty(item.getProduct().getBrandName())) {
                    b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(item.getProduct().getBrandName(), GA_TEXT_MAX_LENGTH));
                }

                if(item.getProduct().getProductPrice().getDiscountedPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getDiscountedPrice());
                }else if(item.getProduct().getProductPrice().getActualPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getActualPrice());
                }else {
                    b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
                }

                b.putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity());

                items.add(b);
            }

            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS,items);
            // VALUE is the cart's amount to pay; tax and shipping are also sent separately below.
            bundlePurchase.putDouble(FirebaseAnalytics.Param.VALUE, checkoutResponse.getPricing().getFinalPayAmount());
            bundlePurchase.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            bundlePurchase.putString(FirebaseAnalytics.Param.AFFILIATION, "Online App");
            bundlePurchase.putDouble(FirebaseAnalytics.Param.TAX, checkoutResponse.getPricing().getTax());
            bundlePurchase.putDouble(FirebaseAnalytics.Param.SHIPPING, checkoutResponse.getPricing().getShipping());
            // A missing promo code is sent as an empty coupon string rather than leaving the key
            // out.
            String coupon = checkoutResponse.getPromoCode() != null ? checkoutResponse.getPromoCode() : "";
            bundlePurchase.putString(FirebaseAnalytics.Param.COUPON, coupon);

            // "NOW" in any letter case counts as immediate delivery. Every other method, including
            // an unknown one, is reported as later.
            if(checkoutResponse.getDeliveryMethod().equalsIgnoreCase("NOW")){
                bundlePurchase.putString("shipping_type", "delivery_as_soon_as_possible");
            }else {
                bundlePurchase.putString("shipping_type", "delivery_later");
            }
            bundlePurchase.putString("payment_type", paymentMethod);

            // Checked here because getAddressTag dereferences the alias. With no address or alias,
            // the tag key is simply absent.
            if(checkoutResponse.getAddress() != null && checkoutResponse.getAddress().getAlias() != null){
                bundlePurchase.putString("tag", getAddressTag(checkoutResponse));
            }

            // The coupon discount is sent as a string under the key "cupon_amount", only when
            // there is one.
            if(checkoutResponse.getPricing().getDiscount() > 0){
                bundlePurchase.putString("cupon_amount", String.valueOf(checkoutResponse.getPricing().getDiscount()));
            }

            // A cart order reports frequency "1"; logCartPurchase sends the subscription's repeat
            // pattern here instead.
            bundlePurchase.putString("frequency_order", "1");

            this.firebaseAnalytics.logEvent(eventName, bundlePurchase);

            // The Facebook purchase counts cart lines, not summed quantities: two lines with
            // quantities 3 and 1 report numItems 2. The amount is the same amount to pay sent as the
            // Firebase VALUE, and orderId becomes the content id.
            logFbPurchase("purchase", checkoutResponse.getCartItems().size(), orderId, checkoutResponse.getPricing().getFinalPayAmount());
        }
    }

    /**
     * Purchase counterpart of logCartItems for subscription orders. It sends the same item list
     * and parsed amount, fixed "NA" values for shipping type, tag and coupon amount, and then a
     * Facebook purchase carrying the number of subscription items.
     */
    public void logCartPurchase(Subscription subscription, String orderId, String paymentMethod, String eventName){

        Bundle bundlePurchase = new Bundle();
        ArrayList<Bundle> items = new ArrayList<>();

        if(subscription != null &&
                subscription.getSubscriptionItems() != null &&
                !subscription.getSubscriptionItems().isEmpty()){

            for(SubscriptionItem item : subscription.getSubscriptionItems()){

                Bundle b = new Bundle();
                b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(item.getProductId(), GA_SLUG_MAX_LENGTH));
                b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(item.getProduct().getProductName(), GA_TEXT_MAX_LENGTH));

                if (item.getProduct().getCategoryName() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(item.getProduct().getCategoryName(), GA_TEXT_MAX_LENGTH));
                }

                if(item.getProduct().getSelectedVariant() != null) {
                    b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(item.getProduct().getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
                }

                if(!TextUtils.isEmpty(item.getProduct().getBrandName())) {
                    b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(item.getProduct().getBrandName(), GA_TEXT_MAX_LENGTH));
                }

                if(item.getProduct().getProductPrice().getDiscountedPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getDiscountedPrice());
                }else if(item.getProduct().getProductPrice().getActualPrice() != null){
                    b.putDouble(FirebaseAnalytics.Param.PRICE, item.getProduct().getProductPrice().getActualPrice());
                }else {
                    b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
                }

                b.putLong(FirebaseAnalytics.Param.QUANTITY, item.getQuantity());

                items.add(b);
            }

            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS,items);
            // getAmount is parsed twice, here and for Facebook. A value such as "abc" throws here,
            // before either event is sent.
            bundlePurchase.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(subscription.getAmount()));
            bundlePurchase.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            bundlePurchase.putString("shipping_type", "NA");
            bundlePurchase.putString("payment_type", paymentMethod);
            bundlePurchase.putString("tag", "NA");

            bundlePurchase.putString("cupon_amount", "NA");
            // With a repeat unit, the frequency becomes frequency, underscore, unit: frequency 2
            // with unit "week" gives "2_week". A null unit falls back to "1", as for a cart order.
            if (subscription.getRepeatUnit() != null) {
                bundlePurchase.putString("frequency_order", subscription.getRepeatFrequency() + "_" + subscription.getRepeatUnit());
            } else {
                bundlePurchase.putString("frequency_order", "1");
            }

            this.firebaseAnalytics.logEvent(eventName, bundlePurchase);

            logFbPurchase("purchase", subscription.getSubscriptionItems().size(), orderId, Double.parseDouble(subscription.getAmount()));
        }

    }

    /**
     * Sends a Facebook purchase of totalAmount in MXN. BigDecimal.valueOf goes through
     * Double.toString, so 199.9 becomes exactly 199.9 rather than the long binary expansion that
     * new BigDecimal(double) would give. The currency appears both as the purchase Currency and as
     * a parameter.
     */
    public void logFbPurchase(String contentType, int numItems,
                              String content, double totalAmount) {
        Bundle params = new Bundle();
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, content);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN");
        this.facebookLogger.logPurchase(BigDecimal.valueOf(totalAmount), Currency.getInstance("MXN"), params);
    }

    /**
     * Logs REMOVE_FROM_CART for one product and quantity. VALUE is the unit price times the
     * quantity, so 2 units at 45.0 give 90.0, and a product with no price gives 0 whatever the
     * quantity. Nothing is logged for a null product, and no Facebook event is sent for removals.
     */
    public void logRemoveFromCart(Product product, long quantity){
        if(product != null){
            Bundle bundleRemove = new Bundle();
            Bundle b = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();

            b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(product.getProductId(), GA_SLUG_MAX_LENGTH));
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(product.getProductName(), GA_TEXT_MAX_LENGTH));
            if (product.getCategoryName() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(product.getCategoryName(), GA_TEXT_MAX_LENGTH));
            }

            if(product.getSelectedVariant() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(product.getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
            }

            if(!TextUtils.isEmpty(product.getBrandName())) {
                b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(product.getBrandName(), GA_TEXT_MAX_LENGTH));
            }

            double valueToSum = 0;
            if(product.getProductPrice() != null && product.getProductPrice().getDiscountedPrice() != null) {
                b.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getDiscountedPrice());
                valueToSum = product.getProductPrice().getDiscountedPrice();
            }else if(product.getProductPrice() != null && product.getProductPrice().getActualPrice() != null){
                b.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getActualPrice());
                valueToSum = product.getProductPrice().getActualPrice();
            }else {
                b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
            }

            // The quantity is sent as given. Zero or negative values are not checked.
            b.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);

            items.add(b);

            bundleRemove.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
            bundleRemove.putDouble(FirebaseAnalytics.Param.VALUE, valueToSum * quantity);
            bundleRemove.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART,bundleRemove);
        }
    }

    /**
     * Sends its argument as search_term under the same event name that logBranchSearchDetails
     * uses, but with no search type or result count.
     */
    public void logBranchSearch(String searchType){
        Bundle bundleSearch = new Bundle();
        bundleSearch.putString("search_term", searchType);
        this.firebaseAnalytics.logEvent("view_branch_search_results", bundleSearch);
    }

    /**
     * The keys and the event name are written as string literals here rather than taken from
     * AppEventsConstants. success becomes 1 or 0.
     */
    public void logFbSearch(String contentType, String content, boolean success) {
        Bundle params = new Bundle();
        params.putString("fb_content_type", contentType);
        params.putString("fb_search_string", content);
        params.putInt("fb_success", success ? 1 : 0);
        this.facebookLogger.logEvent("fb_mobile_search", params);
    }

    /**
     * The content type is sent under ITEM_ID and the method under ITEM_NAME. logShareProduct logs
     * the same event name with different keys.
     */
    public void logShare(String contentType, String method) {

        Bundle bundleShare = new Bundle();

        bundleShare.putString(FirebaseAnalytics.Param.ITEM_ID, contentType);
        bundleShare.putString(FirebaseAnalytics.Param.ITEM_NAME, method);

        this.firebaseAnalytics.logEvent("share", bundleShare);
    }

    /**
     * Logs the named event with a null Bundle, so it carries no parameters. logBareEvent,
     * logSimpleEvent, logPlainEvent, logSignalEvent and logFlatEvent do the same.
     */
    public void logUnnamedEvent(String unnamedEvent){
        this.firebaseAnalytics.logEvent(unnamedEvent, null);
    }

    public void logBareEvent(String bareEvent) {
        this.firebaseAnalytics.logEvent(bareEvent,null);
    }

    /**
     * The category id is sent under ITEM_NAME, not ITEM_ID.
     */
    public void logCategoryView(String idCategory){
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString(FirebaseAnalytics.Param.ITEM_NAME, idCategory);
        this.firebaseAnalytics.logEvent("view_category", bundleEvent);
    }

    /**
     * Skipped when tapSource is null or empty. description goes under ITEM_ID and tapSource under
     * the literal key "value".
     */
    public void logFlyerPromotionView(String tapSource, String description){
        if(!TextUtils.isEmpty(tapSource)){
            Bundle bundleUpdateCart = new Bundle();
            bundleUpdateCart.putString(FirebaseAnalytics.Param.ITEM_ID, description);
            bundleUpdateCart.putString("value",tapSource);
            this.firebaseAnalytics.logEvent("view_promotion_from_flyer", bundleUpdateCart);
        }
    }

    /**
     * logEvent forwards here.
     */
    public void logSimpleEvent(String eventName){
        this.firebaseAnalytics.logEvent(eventName, null);
    }

    /**
     * Sends a product interaction under the caller's event name, and is skipped when id is null or
     * empty. The remove argument becomes QUANTITY and value becomes "source".
     */
    public void logProductEvent(String id, long remove, String type, String value, String eventName){
        if(!TextUtils.isEmpty(id)) {
            Bundle bundleUpdateCart = new Bundle();
            bundleUpdateCart.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            bundleUpdateCart.putLong(FirebaseAnalytics.Param.QUANTITY,remove);
            bundleUpdateCart.putString(FirebaseAnalytics.Param.CONTENT_TYPE,type);
            bundleUpdateCart.putString("source",value);

            this.firebaseAnalytics.logEvent(eventName, bundleUpdateCart);
        }
    }

    /**
     * Puts the product fields at the top level of the event, not inside an ITEMS list. Unlike the
     * cart methods, it sends id, name and category without truncation, and puts the category even
     * when null. The price found, or 0, is then passed as the Facebook event's value.
     */
    public void logAddToWishlist(Product product, String value){
        if(product != null) {
            String idClient = product.getProductId();
            String nameProduct = product.getProductName();

            Bundle bundleWish = new Bundle();
            bundleWish.putString(FirebaseAnalytics.Param.ITEM_ID, idClient);
            bundleWish.putString(FirebaseAnalytics.Param.ITEM_NAME, nameProduct);
            bundleWish.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategoryName());

            bundleWish.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");
            double valueToSum = 0;

            if(product.getProductPrice() != null && product.getProductPrice().getDiscountedPrice() != null) {
                bundleWish.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getDiscountedPrice());
                valueToSum = product.getProductPrice().getDiscountedPrice();
            }else if(product.getProductPrice() != null && product.getProductPrice().getActualPrice() != null){
                bundleWish.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getActualPrice());
                valueToSum = product.getProductPrice().getActualPrice();
            }else {
                bundleWish.putDouble(FirebaseAnalytics.Param.PRICE, 0);
            }

            bundleWish.putString("source", value);

            this.firebaseAnalytics.logEvent("add_to_wishlist", bundleWish);

            logFbAddToWishlist(product.getCategoryName(), product.getProductId(), valueToSum);
        }
    }

    /**
     * Puts a single Bundle under "items" with putBundle, rather than an ArrayList of Bundles as
     * the commerce events do. The promotion must be non-null.
     */
    public void logPromotionClick(Promotion promotion){
        Bundle bundlePromotionClick = new Bundle();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, promotion.getPromotionId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, promotion.getPromotionName());
        bundlePromotionClick.putBundle("items", bundle);

        this.firebaseAnalytics.logEvent("promotion_click", bundlePromotionClick);
    }

    public void logLogin(){
        this.firebaseAnalytics.logEvent("login", null);
    }

    /**
     * The price and the card name are sent as strings inside one nested Bundle under ITEMS. The
     * name goes under the key "success".
     */
    public void logLoyaltyCardRedemption(String price, String nameClientHealthCard) {
        Bundle itemsBundle = new Bundle();
        Bundle generalBundle = new Bundle();
        itemsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");
        itemsBundle.putString("price",price);
        itemsBundle.putString("success",nameClientHealthCard);
        generalBundle.putBundle(FirebaseAnalytics.Param.ITEMS, itemsBundle);
        //Log firebase event
        Logger.logVerbose("loyalty_card_redemption");
        this.firebaseAnalytics.logEvent("loyalty_card_redemption", generalBundle);
    }

    /**
     * The rating is sent as a string under VALUE, inside the nested items Bundle, together with
     * the order id and the comment.
     */
    public void logOrderRatingFeedback(String idOrder, String comboRatingValue, String comment) {
        Bundle itemsBundle = new Bundle();
        Bundle generalBundle = new Bundle();
        itemsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, idOrder);
        itemsBundle.putString(FirebaseAnalytics.Param.VALUE,comboRatingValue);
        itemsBundle.putString(FirebaseAnalytics.Param.CONTENT,comment);
        generalBundle.putBundle(FirebaseAnalytics.Param.ITEMS, itemsBundle);
        //Log firebase event
        Logger.logVerbose("order_rating_feedback");
        this.firebaseAnalytics.logEvent("order_rating_feedback", generalBundle);
    }

    /**
     * Logs the two values nested under ITEMS, then always reports a successful Facebook
     * add-payment-info; this method has no failure path.
     */
    public void logAddPaymentInfo(String idClient, String nameProduct){
        Bundle itemsBundle = new Bundle();
        Bundle generalBundle = new Bundle();
        itemsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, idClient);
        itemsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME,nameProduct);
        generalBundle.putBundle(FirebaseAnalytics.Param.ITEMS, itemsBundle);
        //Log firebase event
        Logger.logVerbose("add_payment_info");
        this.firebaseAnalytics.logEvent("add_payment_info", generalBundle);

        //log facebook event
        logFbAddPaymentInfo(true);
    }

    /**
     * idWallet is sent under "id_monedero", next to the error text.
     */
    public void logWalletEvent(String eventName, String errorMessage, String idWallet) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("error",errorMessage);
        bundleEvent.putString("id_monedero",idWallet);
        this.firebaseAnalytics.logEvent(eventName, bundleEvent);
    }

    public void logScreenView(String screenName, String screenClassName, String userStatus){
        // Log firebase event. The served firebase-analytics (17.4.0) predates the SCREEN_VIEW,
        // SCREEN_NAME and SCREEN_CLASS constants; these are their values.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClassName);
        // User properties are set before the event, so this screen_view and later events carry the
        // platform "app" and the current login status.
        firebaseAnalytics.setUserProperty("user_platform", "app");
        firebaseAnalytics.setUserProperty("login_status", userStatus);
        this.firebaseAnalytics.logEvent("screen_view", bundle);
    }

    /**
     * Arguments map to keys by position: zipCode goes under "error", zipMessage under "zip",
     * listSettlements under "colony" and municipality under "delegation". city, state and tag keep
     * their own names.
     */
    public void logAddressEvent(String eventName, String zipCode, String zipMessage, String listSettlements,
                                String municipality, String city, String state, String tag) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("error",zipCode);
        bundleEvent.putString("zip",zipMessage);
        bundleEvent.putString("colony",listSettlements);
        bundleEvent.putString("delegation",municipality);
        bundleEvent.putString("city",city);
        bundleEvent.putString("state",state);
        bundleEvent.putString("tag",tag);
        this.firebaseAnalytics.logEvent(eventName, bundleEvent);
    }

    /**
     * Logs one Firebase SEARCH and one Facebook search for each comma-separated term, so "a,b"
     * gives two of each. String.split drops trailing empty parts, so "a,b," still gives two. Parts
     * are not trimmed, so "a, b" sends " b". searchTerms must be non-null.
     */
    public void logSearchTerms(String searchTerms) {
        Bundle bundleSearch = new Bundle();
        String[] parts = searchTerms.split(",");
        for (String part : parts) {
            // The same Bundle is reused, and each pass replaces SEARCH_TERM before logging.
            bundleSearch.putString(FirebaseAnalytics.Param.SEARCH_TERM, part);
            this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundleSearch);
            // FirebaseAnalytics.Event.SEARCH is passed as the Facebook content type, and the
            // search always counts as successful.
            logFbSearch(FirebaseAnalytics.Event.SEARCH, part, true);
        }
    }

    /** A product search that listed results: when, how it was typed (text or voice) and how many. */
    public void trackSearch(String timeStamp, String searchType, String resultCount) {
        // All three values are sent as strings, including the result count.
        Bundle bundleSearch = new Bundle();
        bundleSearch.putString("timestamp", timeStamp);
        bundleSearch.putString("search_type", searchType);
        bundleSearch.putString("results", resultCount);
        this.firebaseAnalytics.logEvent("view_search_results", bundleSearch);
    }

    /**
     * The caller chooses the event name; only the error text is attached.
     */
    public void logErrorEvent(String eventName, String errorMessage) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("error",errorMessage);
        this.firebaseAnalytics.logEvent(eventName, bundleEvent);
    }

    /**
     * The product name is sent under CONTENT_TYPE and the share method under "method". Nothing is
     * logged for a null product.
     */
    public void logShareProduct(Product product, String value){
        if(product != null) {
            String idClient = product.getProductId();

            Bundle bundleShare = new Bundle();
            bundleShare.putString(FirebaseAnalytics.Param.ITEM_ID, idClient);
            bundleShare.putString(FirebaseAnalytics.Param.CONTENT_TYPE, product.getProductName());
            bundleShare.putString("method",value);

            this.firebaseAnalytics.logEvent("share", bundleShare);
        }
    }

    /**
     * m is sent as "medication" and r as "route_administration", under the caller's event name.
     */
    public void logMedicationEvent(String eventName, String m, String r) {
        Bundle bundleMedicationEvent = new Bundle();
        bundleMedicationEvent.putString("medication",m);
        bundleMedicationEvent.putString("route_administration",r);
        this.firebaseAnalytics.logEvent(eventName, bundleMedicationEvent);
    }

    public void logSignUp(){
        this.firebaseAnalytics.logEvent("sign_up",null);
    }

    /**
     * Logs add_to_cart with one item and VALUE equal to unit price times quantity, then a Facebook
     * add-to-cart whose value is the unit price only. For example, 3 units at 50.0 send a Firebase
     * value of 150.0 and a Facebook value of 50.0. Nothing is logged for a null product.
     */
    public void logAddToCart(Product product, long quant){
        if(product != null) {
            Bundle b = new Bundle();
            Bundle bundleCart = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();
            // Starts at 0.0, so a product with no price, or with a null price object, still sends
            // a PRICE of 0.0 and a value of 0.0.
            Double value = 0.0;
            b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(product.getProductId(), GA_SLUG_MAX_LENGTH));
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(product.getProductName(), GA_TEXT_MAX_LENGTH));
            if (product.getCategoryName() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(product.getCategoryName(), GA_TEXT_MAX_LENGTH));
            }
            if (product.getSelectedVariant() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(product.getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
            }
            if (!TextUtils.isEmpty(product.getBrandName())) {
                b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(product.getBrandName(), GA_TEXT_MAX_LENGTH));
            }

            if(product.getProductPrice() != null && product.getProductPrice().getDiscountedPrice() != null) {
                value = product.getProductPrice().getDiscountedPrice();
            }else if(product.getProductPrice() != null && product.getProductPrice().getActualPrice() != null){
                value = product.getProductPrice().getActualPrice();
            }else {
                b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
            }
            // PRICE is put after the branches from value, so it ends as the chosen price or 0.0 in
            // every case.
            b.putDouble(FirebaseAnalytics.Param.PRICE, value);
            b.putLong(FirebaseAnalytics.Param.QUANTITY, quant);

            items.add(b);
            bundleCart.putParcelableArrayList("items", items);
            bundleCart.putDouble("value" , value * quant);
            bundleCart.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");

            this.firebaseAnalytics.logEvent("add_to_cart", bundleCart);

            // The category name becomes the Facebook content type and the product id the content
            // id.
            logFbAddToCart(product.getCategoryName(), product.getProductId(), value);
        }
    }

    /**
     * success becomes 1 or 0 under "fb_success".
     */
    public void logFbAddPaymentInfo(boolean success) {
        Bundle params = new Bundle();
        params.putInt("fb_success", success ? 1 : 0);
        this.facebookLogger.logEvent("fb_mobile_add_payment_info", params);
    }

    /**
     * price is passed as the event's value to sum. contentType and contentId go in as parameters,
     * and a null contentType is put as is.
     */
    public void logFbAddToCart(String contentType, String contentId, double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN");
        this.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
    }

    /**
     * Same shape as logFbAddToCart, but under the added-to-wishlist event name.
     */
    public void logFbAddToWishlist(String contentType, String contentId, double price) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN");
        this.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price, params);
    }

    /**
     * The value is sent under "action".
     */
    public void logCancelRecurringOrder(String value) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("action",value);
        this.firebaseAnalytics.logEvent("ux_cancel_recurring_order", bundleEvent);
    }

    /**
     * logAccountMenu, logCategoryMenu, logMainMenu and logSubcategoryMenu all send the chosen
     * option under "option_menu" and differ only in the event name.
     */
    public void logAccountMenu(String value) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("option_menu",value);
        this.firebaseAnalytics.logEvent("ux_account_menu", bundleEvent);
    }

    /**
     * id goes under "client_category_id" and value under "category_name".
     */
    public void logCategoryEvent(String eventName, String id, String value) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("client_category_id",id);
        bundleEvent.putString("category_name",value);
        this.firebaseAnalytics.logEvent(eventName, bundleEvent);
    }

    public void logPlainEvent(String eventName) {
        this.firebaseAnalytics.logEvent(eventName, null);
    }

    public void logCategoryMenu(String value) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("option_menu",value);
        this.firebaseAnalytics.logEvent("ux_category_menu", bundleEvent);
    }

    public void logMainMenu(String value) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("option_menu",value);
        this.firebaseAnalytics.logEvent("ux_main_menu", bundleEvent);
    }

    public void logSubcategoryMenu(String value) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("option_menu",value);
        this.firebaseAnalytics.logEvent("ux_subcategory_menu", bundleEvent);
    }

    /**
     * Builds the same item Bundle as logViewItem, but sends the list name and no VALUE or
     * currency. Nothing is logged for a null product.
     */
    public void logSelectItem(Product product, String listName){
        if(product != null) {
            Bundle bundlePurchase = new Bundle();
            Bundle b = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();
            b.putString(FirebaseAnalytics.Param.ITEM_ID, StringUtils.truncateAsSlug(product.getProductId(), GA_SLUG_MAX_LENGTH));
            b.putString(FirebaseAnalytics.Param.ITEM_NAME, StringUtils.truncateAsSlug(product.getProductName(), GA_TEXT_MAX_LENGTH));
            if (product.getCategoryName() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, StringUtils.truncateAsSlug(product.getCategoryName(), GA_TEXT_MAX_LENGTH));
            }
            if (product.getSelectedVariant() != null) {
                b.putString(FirebaseAnalytics.Param.ITEM_VARIANT, StringUtils.truncateAsSlug(product.getSelectedVariant(), GA_VARIANT_MAX_LENGTH));
            }
            if (!TextUtils.isEmpty(product.getBrandName())) {
                b.putString(FirebaseAnalytics.Param.ITEM_BRAND, StringUtils.truncateAsSlug(product.getBrandName(), GA_TEXT_MAX_LENGTH));
            }

            if(product.getProductPrice() != null && product.getProductPrice().getDiscountedPrice() != null) {
                b.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getDiscountedPrice());
            }else if(product.getProductPrice() != null && product.getProductPrice().getActualPrice() != null){
                b.putDouble(FirebaseAnalytics.Param.PRICE, product.getProductPrice().getActualPrice());
            }else {
                b.putDouble(FirebaseAnalytics.Param.PRICE, 0);
            }

            items.add(b);

            bundlePurchase.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS,items);
            bundlePurchase.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);


            this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundlePurchase);
        }
    }

    public void logSignalEvent(String eventName){
        this.firebaseAnalytics.logEvent(eventName, null);
    }

    /**
     * The argument is the network name, sent as a parameter of a fixed social_media_click event,
     * not used as the event name.
     */
    public void logSocialMediaClick(String eventName){
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("social_network_name",eventName);
        this.firebaseAnalytics.logEvent("social_media_click", bundleEvent);
    }

    public void logClickToCall(String value) {
        Bundle bundleCall = new Bundle();
        bundleCall.putString("action",value);
        this.firebaseAnalytics.logEvent("ux_click_to_call", bundleCall);
    }

    public void logConsultWellBeing(String s) {
        Bundle bundleQuestionnaire = new Bundle();
        bundleQuestionnaire.putString("type_medical_consultation",s);
        this.firebaseAnalytics.logEvent("consult_well_being", bundleQuestionnaire);
    }

    public void logFlatEvent(String eventName){
        this.firebaseAnalytics.logEvent(eventName, null);
    }

    /**
     * Like logConsultWellBeing, this sends its argument under "type_medical_consultation", under a
     * different event name.
     */
    public void logFillPrescription(String s) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("type_medical_consultation",s);
        this.firebaseAnalytics.logEvent("fill_prescription", bundleEvent);
    }

    public void logGeneralError(String s) {
        Bundle bundleEvent = new Bundle();
        bundleEvent.putString("error",s);
        this.firebaseAnalytics.logEvent("general_error", bundleEvent);
    }

    /**
     * searchType goes under SEARCH_TERM and zipCode under "search_type". The result count arrives
     * as a string and is sent as one.
     */
    public void logBranchSearchDetails(String searchType, String zipCode, String branchesSize) {
        Bundle bundleSearch = new Bundle();
        bundleSearch.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchType);
        bundleSearch.putString("search_type", zipCode);
        bundleSearch.putString("search_number_results", branchesSize);
        this.firebaseAnalytics.logEvent("view_branch_search_results", bundleSearch);
    }

    public void logDirectionsToBranch(String s) {
        Bundle bundleDirectionsToBranch = new Bundle();
        bundleDirectionsToBranch.putString("branch_name", s);
        this.firebaseAnalytics.logEvent("get_directions_to_branch", bundleDirectionsToBranch);
    }

    /**
     * Forwards to logSimpleEvent, so the event has no parameters.
     */
    public void logEvent(String eventName) {
        logSimpleEvent(eventName);
    }

    /**
     * The int quantity widens to long for logAddToCart; trackRemove does the same for
     * logRemoveFromCart.
     */
    public void trackAdd(Product product, int quantity) {
        logAddToCart(product, quantity);
    }

    public void trackRemove(Product product, int quantity) {
        logRemoveFromCart(product, quantity);
    }

    /**
     * Forwards to logViewItemList, so a null or empty list logs nothing.
     */
    public void trackRecommendations(ArrayList<Product> items, String listName) {
        logViewItemList(items, listName);
    }

    /**
     * Forwards to logSearchTerms, so a comma-separated string yields one search per term.
     */
    public void setSearchTitle(String searchTerms) {
        logSearchTerms(searchTerms);
    }

    // Screen views under the names the screens call them by.

    public void trackScreen(String screenName, String screenClassName, String userStatus) {
        // Each of these five forwarders also sets the platform and login-status user properties,
        // since logScreenView always sets them.
        logScreenView(screenName, screenClassName, userStatus);
    }

    public void logScreenEvent(String screenName, String screenClassName, String userStatus) {
        logScreenView(screenName, screenClassName, userStatus);
    }

    public void openScreen(String screenName, String screenClassName, String userStatus) {
        logScreenView(screenName, screenClassName, userStatus);
    }

    public void replaceFragment(String screenName, String screenClassName, String userStatus) {
        logScreenView(screenName, screenClassName, userStatus);
    }

    public void addTab(String screenName, String screenClassName, String userStatus) {
        logScreenView(screenName, screenClassName, userStatus);
    }
}
