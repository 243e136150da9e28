/*
 * Opens the app's screens, bottom sheets and dialogs. Each method builds a fragment, fills a
 * Bundle with string-keyed arguments and hands it to the host MainActivity, mostly through
 * showFragment with a title or tag and true, and otherwise through loadFragment, currentTitle or
 * DialogFragment.show. Listeners from the caller are attached through setters before the fragment
 * is handed over, so they are in place when it starts. The only state is the activity and
 * navigation binding given to the constructor. The open*, addAddress, openOrder and showMoreOffers
 * methods forward to the show* methods, and logItemEvent sends a Firebase Analytics event.
 */
package com.app.farmaciasdelahorro.ui.utils;

import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.binding.MainNavBinding;
import com.app.farmaciasdelahorro.bottomsheet.BulkNotificationSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.LoyaltyCardBottomSheet;
import com.app.farmaciasdelahorro.ui.dialog.OffersDialogFragment;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.PickupStoreListener;
import com.app.farmaciasdelahorro.ui.listener.PlaceNameListener;
import com.app.farmaciasdelahorro.listener.address.AddAddressSuccessListener;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.listener.address.AddressSelectionNavigator;
import com.app.farmaciasdelahorro.listener.product.FavouriteActionListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.listener.response.ServiceType;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.AddAddressFragment;
import com.app.farmaciasdelahorro.ui.fragment.LoadLinkInWebViewFragment;
import com.app.farmaciasdelahorro.ui.fragment.NoInternetConnectionFragment;
import com.app.farmaciasdelahorro.ui.fragment.NotificationFragment;
import com.app.farmaciasdelahorro.ui.fragment.OrderDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.PinDeliveryAddressFragment;
import com.app.farmaciasdelahorro.ui.fragment.PlaceSearchFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductDetailFragment;
import com.app.farmaciasdelahorro.ui.fragment.ProductListFragment;
import com.app.farmaciasdelahorro.ui.fragment.SearchProductFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreDetailsFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreSearchFragment;
import com.app.farmaciasdelahorro.ui.fragment.SubCategoryFragment;
import com.app.farmaciasdelahorro.ui.fragment.labs.LabProductListFragment;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import mx.com.fahorro2.R;

/**
 * New Relic's annotation marks the class for its instrumentation, which goes with the
 * GsonInstrumentation call in showStoreDetails.
 */
@Instrumented
public class ScreenNavigator implements AddAddressSuccessListener {
    /**
     * Read and written only by showNoInternet, to reset the cart label.
     */
    private final MainNavBinding binding;
    /**
     * Host for every screen opened here; it also supplies the fragment manager, string resources
     * and the context for preferences and analytics.
     */
    private final MainActivity activity;

    public ScreenNavigator(MainActivity activity, MainNavBinding mainNavBinding) {
        this.activity = activity;
        this.binding = mainNavBinding;
    }


    /**
     * A non-null place id takes precedence: the coordinates are then not put in the bundle at all,
     * so the screen sees either PLACE_ID or the LATITUDE_KEY/LONGITUDE_KEY pair, never both.
     */
    public void showAddAddress(String str, AddressAddedListener addressAddedListener, double d, double d2, AddressSelectionNavigator addressSelectionNavigator) {
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        addAddressFragment.setAddressAddedCallback(addressAddedListener);
        addAddressFragment.setChooseAddressCallback(addressSelectionNavigator);
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString("PLACE_ID", str);
        } else {
            bundle.putDouble("LATITUDE_KEY", d);
            bundle.putDouble("LONGITUDE_KEY", d2);
        }
        addAddressFragment.setArguments(bundle);
        activity.showFragment(addAddressFragment, activity.getString(R.string.enter_delivery_address), true);
    }


    /**
     * The caller builds the sheet; this only attaches the entity name and message and passes the
     * sheet to the activity's currentTitle, which displays it.
     */
    public void showDeleteBottomSheet(DeleteBottomSheet deleteBottomSheet, String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", str);
        bundle.putString("DELETE_BOTTOM_FRAGMENT_MESSAGE", str2);
        deleteBottomSheet.setArguments(bundle);
        activity.currentTitle(deleteBottomSheet);
    }


    /**
     * Shown as a dialog through the support fragment manager, tagged with the class name, rather
     * than pushed through the activity's showFragment. Product must implement Serializable for
     * putSerializable to accept it.
     */
    public void showProductBottomSheet(Product product, int i, ProductCardListener cartActionListener, CarouselRefreshListener carouselRefreshListener) {
        OffersDialogFragment offersDialogFragment = new OffersDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT_MODEL", product);
        bundle.putInt("position", i);
        offersDialogFragment.setArguments(bundle);
        offersDialogFragment.setCartManager(cartActionListener);
        offersDialogFragment.setCarouselRefresher(carouselRefreshListener);
        offersDialogFragment.show(activity.getSupportFragmentManager(), OffersDialogFragment.class.getName());
    }


    /**
     * Note the parameter order: str2 is the category name and str3 the category id, the reverse of
     * the order the keys are written in. The tag joins name and class name with a space, e.g.
     * "Vitamins " plus the class's full name.
     */
    public void showLabProductList(String str, String str2, String str3, String str4, String str5, String str6) {
        LabProductListFragment labProductListFragment = new LabProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MODULE_TYPE", str);
        bundle.putString("CATEGORY_ID", str3);
        bundle.putString("CATEGORY_NAME", str2);
        bundle.putString("SUB_CATEGORY_ID", str4);
        bundle.putString("SEARCH_KEYWORD", str5);
        bundle.putString("STORE_SEDATILS_KEY", str6);
        labProductListFragment.setArguments(bundle);
        activity.showFragment(labProductListFragment, str2 + " " + LabProductListFragment.class.getName(), true);
    }


    /**
     * Only the link type is passed, so the screen works out the address itself; str2 is the title
     * or tag handed to showFragment.
     */
    public void showLinkInWebView(String str, String str2) {
        LoadLinkInWebViewFragment loadLinkInWebViewFragment = new LoadLinkInWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LINK_TYPE", str);
        loadLinkInWebViewFragment.setArguments(bundle);
        activity.showFragment(loadLinkInWebViewFragment, str2, true);
    }


    /**
     * With a null category the model, background and image keys are left out and IS_CATEGORY_NULL
     * is true, so the screen can fall back on CATEGORY_ID and TITLE_KEY, which are always written.
     */
    public void showSubCategory(ProductCategory productCategory, boolean z, String str, String str2, ServiceType serviceType) {
        SubCategoryFragment subCategoryFragment = new SubCategoryFragment(serviceType);
        Bundle bundle = new Bundle();
        if (productCategory != null) {
            bundle.putSerializable("MULTI_LEVEL_CATEGORY_MODEL_KEY", productCategory);
            bundle.putString("CATEGORY_BACKGROUND", productCategory.getListBackgroundImage());
            bundle.putString("SUB_CATEGORY_IMAGE_KEY", productCategory.getCategoryImageUrl());
        }
        bundle.putString("TITLE_KEY", str2);
        bundle.putBoolean("FARMCIA_CATEGORY_KEY", z);
        bundle.putBoolean("IS_CATEGORY_NULL", productCategory == null);
        bundle.putString("CATEGORY_ID", str);
        subCategoryFragment.setArguments(bundle);
        activity.showFragment(subCategoryFragment, SubCategoryFragment.class.getName(), true);
    }


    /**
     * The cart label is reset to the bare cart word whenever its text contains that word plus
     * anything else, so leftover extra text is dropped before the offline screen appears.
     */
    public void showNoInternet() {
        if (binding.cartBadge.cartLabel.getText() != null && binding.cartBadge.cartLabel.getText().toString().contains(activity.getString(R.string.cart))) {
            binding.cartBadge.cartLabel.setText(activity.getString(R.string.cart));
        }
        // Unlike most screens here it goes through loadFragment, with the translated offline
        // message as its title.
        activity.loadFragment(new NoInternetConnectionFragment(), activity.getString(R.string.no_internet_connection), true);
    }


    /**
     * ADD_FRAGMENT_KEY is always true from this entry point.
     */
    public void showNotifications() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ADD_FRAGMENT_KEY", true);
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(bundle);
        activity.showFragment(notificationFragment, activity.getString(R.string.notifications), true);
    }


    /**
     * The flags are fixed for this path: the address is always new and the change-address option
     * is hidden, so the pin screen starts at the given coordinates.
     */
    public void showPinDeliveryAddress(double d, double d2, AddressAddedListener addressAddedListener) {
        PinDeliveryAddressFragment pinDeliveryAddressFragment = new PinDeliveryAddressFragment(null);
        pinDeliveryAddressFragment.setAddressAddedCallback(addressAddedListener);
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE_KEY", d);
        bundle.putDouble("LONGITUDE_KEY", d2);
        bundle.putBoolean("SHOW_CHANGE_ADDRESS", false);
        bundle.putBoolean("ADD_NEW_ADDRESS", true);
        pinDeliveryAddressFragment.setArguments(bundle);
        activity.showFragment(pinDeliveryAddressFragment, activity.getString(R.string.enter_delivery_address), true);
    }

    @Override
    public void showAddAddressSuccessDialog() {
    }


    /**
     * The search screen reports the chosen place through the selection navigator set here.
     */
    public void showPlaceSearch(AddressSelectionNavigator addressSelectionNavigator) {
        PlaceSearchFragment placeSearchFragment = new PlaceSearchFragment(null);
        placeSearchFragment.setChooseAddressCallback(addressSelectionNavigator);
        activity.showFragment(placeSearchFragment, activity.getString(R.string.set_delivery_address_by_search), true);
    }


    /**
     * Takes the product by id; the analytics event key travels with it so the detail screen can
     * tag its events.
     */
    public void showProductDetail(String str, ProductCardListener productCardListener, String str2) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", str);
        bundle.putString("ANALYTICT_EVENT_KEY", str2);
        productDetailFragment.setArguments(bundle);
        // The detail screen tells the caller of favourite changes when the caller listens for them.
        if (productCardListener instanceof com.app.farmaciasdelahorro.listener.product.CartActionListener) {
            productDetailFragment.setFragmentCallback((com.app.farmaciasdelahorro.listener.product.CartActionListener) productCardListener);
        }
        activity.showFragment(productDetailFragment, activity.getString(R.string.product_details_title), true);
    }


    /** The page of the product with that SKU or barcode, as a scanned product code opens it. */
    public void showProductDetailBySku(String sku) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_SKU_KEY", sku);
        productDetailFragment.setArguments(bundle);
        // Only the SKU key is set, with no PRODUCT_ID and no analytics key.
        activity.showFragment(productDetailFragment, activity.getString(R.string.product_details_title), true);
    }


    /**
     * TextUtils.isEmpty is true for null and "", so the store details key is written only when
     * there is a value, and the screen sees the key as absent otherwise.
     */
    public void showProductDetailByModule(String str, String str2, String str3, String str4, String str5) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", str);
        bundle.putString("MODULE_TYPE", str2);
        bundle.putString("CATEGORY_ID", str3);
        bundle.putString("ANALYTICT_EVENT_KEY", str4);
        if (!TextUtils.isEmpty(str5)) {
            bundle.putString("STORE_SEDATILS_KEY", str5);
        }
        productDetailFragment.setArguments(bundle);
        activity.showFragment(productDetailFragment, activity.getString(R.string.product_details_title), true);
    }


    /**
     * The favourite listener is attached whatever it is, including null, unlike showProductDetail,
     * which checks the listener's type first.
     */
    public void showProductDetailRecommendation(String str, String str2, FavouriteActionListener favouriteActionListener, String str3, String str4, String str5) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", str);
        bundle.putString("ANALYTICT_EVENT_KEY", str2);
        bundle.putString("MODULE_TYPE", str3);
        bundle.putString("BUNDLE_RECOMMENDATION_ID", str4);
        bundle.putString("BUNDLE_RECOMMENDATION_PRODUCT_TYPE", str5);
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(bundle);
        productDetailFragment.setFavouriteFragmentItemCallBack(favouriteActionListener);
        activity.showFragment(productDetailFragment, activity.getString(R.string.product_details_title), true);
    }


    /**
     * The tag is category name plus class name, so two lists with different names get different
     * tags; DEFAULT_VIEW_TYPE is fixed at 2 for every product list opened here.
     */
    public void showProductList(String str, String str2) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY_ID", str);
        bundle.putString("CATEGORY_NAME", str2);
        bundle.putInt("DEFAULT_VIEW_TYPE", 2);
        productListFragment.setArguments(bundle);
        activity.showFragment(productListFragment, str2 + " " + ProductListFragment.class.getName(), true);
    }


    /**
     * No category id is passed, and the tag is the name alone, unlike the other list openers.
     */
    public void showProductListByName(String str) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY_NAME", str);
        bundle.putInt("DEFAULT_VIEW_TYPE", 2);
        productListFragment.setArguments(bundle);
        activity.showFragment(productListFragment, str, true);
    }


    /**
     * Note the parameter order: str3 is the tag and str4 the search keyword.
     */
    public void showTaggedProductList(String str, String str2, String str3, String str4) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEGORY_ID", str);
        bundle.putString("CATEGORY_NAME", str2);
        bundle.putString("SEARCH_KEYWORD", str4);
        bundle.putString("TAG_KEY", str3);
        bundle.putInt("DEFAULT_VIEW_TYPE", 2);
        productListFragment.setArguments(bundle);
        activity.showFragment(productListFragment, str2 + " " + ProductListFragment.class.getName(), true);
    }

    /**
     * Search term, module, category name and id all go in as strings; any of them may be null.
     */
    public void showSearchProduct(String str, String str2, String str3, String str4) {
        SearchProductFragment searchProductFragment = new SearchProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_DATA_KEY", str);
        bundle.putString("MODULE_TYPE", str2);
        bundle.putString("CATEGORY_NAME", str3);
        bundle.putString("CATEGORY_ID", str4);
        searchProductFragment.setArguments(bundle);
        activity.showFragment(searchProductFragment, activity.getString(R.string.search_product_title), true);
    }


    /**
     * The search text and the nearby-stores flag travel in the bundle, but the pickup flag, both
     * listeners and the coordinates are set on the fragment object directly.
     */
    public void showStoreSearch(String str, boolean z, boolean z2, PickupStoreListener pickupStoreListener, PlaceNameListener placeNameListener, double d, double d2) {
        StoreSearchFragment storeSearchFragment = new StoreSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_DATA_KEY", str);
        bundle.putBoolean("FROM_NEARBY_STORES", z);
        storeSearchFragment.setFromPickUpStore(z2);
        storeSearchFragment.setArguments(bundle);
        storeSearchFragment.setPickupStoreCallback(pickupStoreListener);
        storeSearchFragment.setStoreSearchCallback(placeNameListener);
        storeSearchFragment.setLatitude(d);
        storeSearchFragment.setLongitude(d2);
        activity.showFragment(storeSearchFragment, activity.getString(R.string.title_store_search), true);
    }


    /**
     * The store goes in as a JSON string built by Gson, a String stored through putSerializable,
     * so the screen must read it back as text and parse it. The user's own coordinates come from
     * preferences and are 0.0 when none were saved.
     */
    public void showStoreDetails(StoreBranch storeBranch, boolean z, String str) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("STORE_SEDATILS_KEY", GsonInstrumentation.toJson(new Gson(), storeBranch));
        bundle.putBoolean("IS_ANTIGEN_STORE", z);
        bundle.putDouble("MY_LATITUDE_KEY", app.storage.Preferences.getDouble(activity, "MY_LATITUDE_KEY", 0.0));
        bundle.putDouble("MY_LONGITUDE_KEY", app.storage.Preferences.getDouble(activity, "MY_LONGITUDE_KEY", 0.0));
        bundle.putString("MODULE_TYPE", str);
        StoreDetailsFragment storeDetailsFragment = new StoreDetailsFragment();
        storeDetailsFragment.setArguments(bundle);
        activity.showFragment(storeDetailsFragment, activity.getString(R.string.details_title), true);
    }


    /**
     * A null category name becomes "" so CATEGORY_NAME always holds a string, while the
     * sub-category name is passed as given and may be null; every list opened here shares one
     * fixed tag.
     */
    public void showSubCategoryProductList(String str, String str2, String str3, String str4) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MAIN_CATEGORY_ID", str);
        bundle.putString("CATEGORY_ID", str2);
        if (str3 == null) {
            str3 = "";
        }
        bundle.putString("CATEGORY_NAME", str3);
        bundle.putString("SUB_CATEGORY_NAME", str4);
        bundle.putInt("DEFAULT_VIEW_TYPE", 2);
        productListFragment.setArguments(bundle);
        activity.showFragment(productListFragment, "SubCategoryProductListFragment", true);
    }


    /**
     * Like showLinkInWebView but also passes an explicit URL in WEB_VIEW_URL; str2 is the title or
     * tag.
     */
    public void showLinkInWebViewWithUrl(String str, String str2, String str3) {
        LoadLinkInWebViewFragment loadLinkInWebViewFragment = new LoadLinkInWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LINK_TYPE", str);
        bundle.putString("WEB_VIEW_URL", str3);
        loadLinkInWebViewFragment.setArguments(bundle);
        activity.showFragment(loadLinkInWebViewFragment, str2, true);
    }


    /**
     * setCancelable(false) keeps the sheet open when the user taps outside or presses Back, so it
     * closes only through its own controls.
     */
    public void showMessageWithTime(String str, long j) {
        BulkNotificationSheet bulkNotificationSheet = new BulkNotificationSheet();
        bulkNotificationSheet.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putLong("MESSAGE_TIME", j);
        bundle.putString("MESSAGE", str);
        bulkNotificationSheet.setArguments(bundle);
        activity.currentTitle(bulkNotificationSheet);
    }


    /**
     * Not cancelable, like the message sheet; the token and amount are passed as text just as
     * received.
     */
    public void showLoyaltyCardDialog(String str, String str2, String str3) {
        LoyaltyCardBottomSheet loyaltyCardBottomSheet = new LoyaltyCardBottomSheet();
        loyaltyCardBottomSheet.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", str);
        bundle.putString("LOYALTY_CARD_TRANSACTION_TOKEN", str2);
        bundle.putString("LOYALTY_CARD_TRANSACTION_AMOUNT", str3);
        loyaltyCardBottomSheet.setArguments(bundle);
        activity.currentTitle(loyaltyCardBottomSheet);
    }


    /**
     * str2 must not be null because equalsIgnoreCase is called on it. An empty order number opens
     * the account tab instead of a detail screen, and a non-empty one becomes the title, e.g. the
     * order string followed by "1234".
     */
    public void showOrderDetails(String str, String str2) {
        if (!str2.equalsIgnoreCase("")) {
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_ACCOUNT", false);
            bundle.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", false);
            bundle.putString("ORDER_ID", str);
            // The screen loads an order only given both keys; its status comes with the detail fetched.
            bundle.putString("ORDER_TYPE", "");
            orderDetailsFragment.setArguments(bundle);
            activity.loadFragment(orderDetailsFragment, String.format("%s %s", activity.getString(R.string.order), str2), true);
            return;
        }
        activity.selectAccountTab();
    }


    /**
     * Removes any fragment already under the tag, then shows the new dialog under that same tag,
     * so two dialogs never share a tag; a null tag finds nothing and skips the removal.
     */
    public void replaceFragmentByTag(DialogFragment dialogFragment, String str) {
        // Both branches stage and commit the removal on the support fragment manager, the same
        // manager the dialog below is shown through. The removal goes on no back stack entry, so
        // Back never brings the old dialog back.
        if (Build.VERSION.SDK_INT > 28) {
            androidx.fragment.app.FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag(str);
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            beginTransaction.commit();
        } else {
            androidx.fragment.app.FragmentTransaction beginTransaction2 = activity.getSupportFragmentManager().beginTransaction();
            Fragment findFragmentByTag2 = activity.getSupportFragmentManager().findFragmentByTag(str);
            if (findFragmentByTag2 != null) {
                beginTransaction2.remove(findFragmentByTag2);
            }
            beginTransaction2.commit();
        }
        // Transactions run in the order they were committed, so the removal above takes effect
        // before this show adds the new dialog.
        dialogFragment.show(activity.getSupportFragmentManager(), str);
    }

    /**
     * openProduct, openProductDetail and the three-argument openProductDetails are aliases, so
     * each name gets the same listener type check as showProductDetail.
     */
    public void openProduct(String productId, ProductCardListener listener, String analyticsEvent) {
        showProductDetail(productId, listener, analyticsEvent);
    }

    public void openProductDetail(String productId, ProductCardListener listener, String analyticsEvent) {
        showProductDetail(productId, listener, analyticsEvent);
    }

    public void openProductDetails(String productId, ProductCardListener listener, String analyticsEvent) {
        showProductDetail(productId, listener, analyticsEvent);
    }

    /**
     * This five-argument overload goes to the module variant instead, with its store-details rule.
     */
    public void openProductDetails(String productId, String moduleType, String categoryId, String analyticsEvent, String storeDetails) {
        showProductDetailByModule(productId, moduleType, categoryId, analyticsEvent, storeDetails);
    }

    /**
     * Another name for showProductBottomSheet, with the same dialog tag.
     */
    public void showMoreOffers(Product product, int position, ProductCardListener listener, CarouselRefreshListener refreshListener) {
        showProductBottomSheet(product, position, listener, refreshListener);
    }

    /**
     * Always goes to the pin-on-map screen, never the place-id form of showAddAddress.
     */
    public void addAddress(double latitude, double longitude, AddressAddedListener listener) {
        showPinDeliveryAddress(latitude, longitude, listener);
    }

    /**
     * Same empty-number rule as showOrderDetails, including the non-null requirement.
     */
    public void openOrder(String orderId, String orderNumber) {
        showOrderDetails(orderId, orderNumber);
    }

    /** A product seen in a carousel: its id, where it was listed, its brand and category. */
    public void logItemEvent(String productId, String eventName, String listId, String listName,
                             String brand, String category) {
        // The item fields use Firebase's standard parameter keys, so the analytics reports can
        // group the event by item, list, brand and category.
        android.os.Bundle item = new android.os.Bundle();
        item.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, productId);
        item.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_LIST_ID, listId);
        item.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
        item.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_BRAND, brand);
        item.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        // The event name comes from the caller unchanged; getInstance returns the same analytics
        // instance for the activity's context on each call.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).logEvent(eventName, item);
    }
}
