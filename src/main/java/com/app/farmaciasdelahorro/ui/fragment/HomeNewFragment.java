package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.product.ProductAdapter;
import com.app.farmaciasdelahorro.adapter.services.ServicesAdapter;
import com.app.farmaciasdelahorro.binding.HomeScreenBinding3;
import com.app.farmaciasdelahorro.callbacks.CartItemViewListener;
import com.app.farmaciasdelahorro.callbacks.model.CartData;
import com.app.farmaciasdelahorro.callbacks.model.HomeProductListModel;
import com.app.farmaciasdelahorro.categories.TopCategoryPagerAdapter;
import com.app.farmaciasdelahorro.home.BannerCarouselAdapter;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.loyalty.LoyaltyCardFragment;
import com.app.farmaciasdelahorro.model.HomeContent;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.presenter.CartPresenter3;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.ProfileDetailActivity;
import com.app.farmaciasdelahorro.ui.dialog.DoctorConsultationFragment;
import com.app.farmaciasdelahorro.ui.dialog.FlyerDialog;
import com.app.farmaciasdelahorro.ui.fragment.labs.DigitalHealthServicesFragment;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.ui.listener.CarouselClickListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.VoidCallbackG;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseFragment;

import app.cart.model.CartCount;
import app.cart.model.CartProduct;
import app.cart.model.CheckoutResponse;
import app.loyalty.model.LoyaltyCardInfo;
import app.network.model.ApiErrorResponse;
import app.notifications.model.BadgeCount;
import app.search.model.PagedRecords;
import app.storage.Preferences;
import app.text.StringUtils;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * The home screen, bottom tab 1: search bar (text, voice, barcode), the delivery location, the
 * carousel banners and module shortcuts (taps routed by CarouselActionRouter through the
 * adapters), the product rails with their "see more" lists, the cart summary and the savings-wallet
 * card (its balance, and a tap that opens it).
 *
 * <p>CartPresenter3 loads the content: the static home content (categories, banners, services),
 * the home listing rails, and for a signed-in user the home summary (cart totals, addresses). It
 * reports back through CartItemViewListener. The host must be MainActivity.
 */
public class HomeNewFragment extends BaseFragment implements CartItemViewListener, CarouselClickListener,
        ModuleCallback, ProductCardListener, CartCountListener,
        com.app.farmaciasdelahorro.ui.listener.ServiceSelectionListener {

    /** Products per rail, and the first page. */
    private static final String RAIL_LIMIT = "10";
    private static final String RAIL_OFFSET = "0";

    private HomeScreenBinding3 binding;
    private MainActivity mActivity;
    private CartPresenter3 presenter;
    private LocationHelper locationHelper;
    private long lastClickTime = 0;
    /** The home content's health-service categories, handed to the health services screen. */
    private java.util.ArrayList<com.app.farmaciasdelahorro.model.HealthServiceNode> healthServices;
    /** The account's linked card as the home summary sent it; null for none (or not known yet). */
    private LoyaltyCardInfo loyaltyCard;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        mActivity = (MainActivity) getActivity();
        initUI();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // Sections fill in as their data arrives; those without data stay hidden.
        hideAllSections();
        initSearchBar();
        binding.layout2.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });
        binding.layout4.setOnClickListener(this::openLoyaltyCard);
        binding.imageView5.setOnClickListener(this::openLoyaltyCard);

        presenter = new CartPresenter3(mActivity, this);
        presenter.productLists = new HomeProductListModel();
        presenter.cartData = new CartData();
        presenter.loadCustomerData();
        presenter.loadRecommendedProducts(RAIL_LIMIT, RAIL_OFFSET);
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "ApiSession", ""))) {
            presenter.loadCheckoutData("android", "", "", this);
        }
        locationHelper = new LocationHelper(mActivity, new HomeNewPlaceListener(this));
    }

    private void hideAllSections() {
        for (View section : new View[]{binding.layout3, binding.layout1, binding.layout17, binding.layout14,
                binding.layout11, binding.layout10, binding.layout13, binding.layout8, binding.layout15,
                binding.layout12, binding.layout16, binding.layout9, binding.layout2,
                binding.layout6, binding.imageView1, binding.imageView2}) {
            section.setVisibility(View.GONE);
        }
    }

    /** Tapping the bar opens the product search; the microphone and barcode buttons search too. */
    private void initSearchBar() {
        if (binding.imageRow == null) {
            return;
        }
        View.OnClickListener openSearch = v -> activityFragmentCallback.addFragment(new SearchProductFragment(),
                getString(R.string.search_product_title), true);
        binding.imageRow.searchLayout.setOnClickListener(openSearch);
        binding.imageRow.searchBar.setOnClickListener(openSearch);
        binding.imageRow.voiceSearchButton.setOnClickListener(v -> {
            mActivity.searchCategory(query -> mActivity.getSearchController().showSearchProduct(query, "", "", ""));
            mActivity.startVoiceSearch();
        });
        binding.imageRow.barcodeButton.setOnClickListener(v -> {
            activityFragmentCallback.openScanner("EAN_13", 1001);
        });
    }

    /** The toolbar's delivery location: choose one of the saved addresses (or add one) to deliver to. */
    @Override
    public void onToolbarClick(int viewId, View view) {
        if (viewId == R.id.cl_location_holder) {
            com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet sheet = new com.app.farmaciasdelahorro.bottomsheet.ChooseAddressSheet();
            sheet.setChooseAddressCallback(mActivity);
            mActivity.showBottomSheet(sheet);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-in user's cart is the one the server keeps for them (its id is stored with it);
        // a guest's is the stored one.
        if (TextUtils.isEmpty(Preferences.getString(mActivity, "ApiSession", ""))) {
            mActivity.updateCartCount(this);
        } else {
            mActivity.getCartManager().loadCartFromServer(this);
        }
        binding.pager1.startAutoScroll();
        // A card linked from the profile screen (opened below with FROM_HOME) shows once it is back.
        if (ProfileDetailActivity.walletAdded) {
            ProfileDetailActivity.walletAdded = false;
            presenter.loadCheckoutData("android", "", "", this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.pager1.stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationHelper != null) {
            locationHelper.stopLocationUpdates();
        }
    }

    /** The delivery location: the chosen address, or the pickup store. */
    public void showDeliveryAddress(String address) {
        binding.threeTextIcon.txtTop.setText(address);
    }

    /**
     * The device location reported for the home screen: it becomes the location the store and
     * address screens start from.
     */
    public static void updateSelectedLocation(HomeNewFragment fragment, LatLng latLng) {
        if (fragment.isAdded() && latLng != null) {
            Preferences.putDouble(fragment.mActivity, "MY_LATITUDE_KEY", latLng.latitude);
            Preferences.putDouble(fragment.mActivity, "MY_LONGITUDE_KEY", latLng.longitude);
            fragment.mActivity.refreshDeliveryLabel();
        }
    }

    // ------------------------------------------------------------------ home content

    /** The static home content: top categories, banners, module shortcuts. */
    @Override
    public void onRecordRemoved(CartData data) {
        if (!isAdded() || data == null || data.getHomeContent() == null) {
            return;
        }
        HomeContent content = data.getHomeContent();
        healthServices = content.getHealthServices() == null ? null : new java.util.ArrayList<>(content.getHealthServices());
        // The top categories: a category opens its sub-categories, and those their products.
        if (content.getCategories() != null && !content.getCategories().isEmpty()) {
            binding.viewPager1.setAdapter(new TopCategoryPagerAdapter(mActivity, content.getCategories(), category ->
                    mActivity.getSearchController().showSubCategory(category, true, category.getCategoryId(), category.getCategoryName(), null)));
            binding.layout3.setVisibility(View.VISIBLE);
        }
        if (content.getCarouselBanners() != null && !content.getCarouselBanners().isEmpty()) {
            binding.pager1.setAdapter(new BannerCarouselAdapter(mActivity, content.getCarouselBanners(), this));
            binding.layout1.setVisibility(View.VISIBLE);
            binding.pager1.startAutoScroll();
        }
        if (content.getServices() != null && !content.getServices().isEmpty()) {
            binding.recyclerView9.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView9.setAdapter(new ServicesAdapter(mActivity, content.getServices(), this, this));
            binding.layout17.setVisibility(View.VISIBLE);
        }
        // The flyers come up once a run, the first as the flyer popup; AppState.storeList holds them.
        if (content.getFlyers() != null && !content.getFlyers().isEmpty() && AppState.storeList.isEmpty()) {
            AppState.storeList.addAll(content.getFlyers());
            FlyerDialog popup = new FlyerDialog();
            popup.setFlyer(content.getFlyers().get(0));
            popup.show(mActivity.getSupportFragmentManager(), "flyer");
        }
    }

    /** The product rails of the home listing. */
    @Override
    public void onRecordAdded(HomeProductListModel lists) {
        if (!isAdded() || lists == null) {
            return;
        }
        showRail(lists.getWeeklyRecommendation(), binding.layout14, binding.textView18, binding.recyclerView6, R.string.recommendation_of_week);
        showRail(lists.getMostSold(), binding.layout11, binding.textView9, binding.recyclerView3, R.string.most_sold);
        showRail(lists.getLastPurchased(), binding.layout10, binding.textView7, binding.recyclerView2, R.string.last_product_purchased);
        showRail(lists.getRecentlyViewed(), binding.layout13, binding.textView16, binding.recyclerView5, R.string.recently_viewed_label);
        showRail(lists.getBuyAgain(), binding.layout8, binding.textView2, binding.recyclerView1, R.string.buy_again);
        showRail(lists.getRecommended(), binding.layout15, binding.textView20, binding.recyclerView7, R.string.we_recommend_you);
    }

    /**
     * A rail shows when it has products. "See more" opens the whole list, which ProductListFragment
     * picks by the list's name.
     */
    private void showRail(PagedRecords records, ConstraintLayout layout, View seeMore, RecyclerView list, int titleRes) {
        if (records == null || records.getRecords() == null || records.getRecords().isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ProductAdapter(mActivity, records.getRecords(), 1, this, getString(titleRes), null));
        seeMore.setOnClickListener(v -> mActivity.getSearchController().showProductListByName(getString(titleRes)));
        layout.setVisibility(View.VISIBLE);
    }

    /** The cart summary of the home summary (signed-in users). */
    @Override
    public void onCartItemBound(CartCount cartCount, CartCountListener listener) {
        if (!isAdded() || cartCount == null) {
            return;
        }
        cartCount(cartCount.getCartQuantity(), getString(R.string.dollar_symbol)
                .concat(StringUtils.formatDecimal(String.valueOf(cartCount.getTotalAmount()))));
    }

    @Override
    public void cartCount(int count, String amount) {
        if (!isAdded()) {
            return;
        }
        if (count > 0) {
            binding.textView3.setText(TextUtils.isEmpty(amount) ? "" : amount);
            binding.layout2.setVisibility(View.VISIBLE);
        } else {
            binding.layout2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddressesFetchSuccess() {
        mActivity.refreshDeliveryLabel();
    }

    @Override
    public void onEmptyAddressResponse() {
        mActivity.refreshDeliveryLabel();
    }

    @Override
    public void onItemDetailsLoaded(BadgeCount data) {
        if (data != null) {
            Preferences.putInt(mActivity, "UNREAD_NOTIFICATION_COUNT", data.getTotalUnreadCount());
            mActivity.updateNotificationBadge();
        }
    }

    // ------------------------------------------------------------------ banner and shortcut taps

    /** A PROMOTION or PRODUCT banner: the products of that promotion. */
    @Override
    public void onCarouselCategoryClickCallback(String id, String subCategoryId, String subCategoryName, String type) {
        ProductListFragment productList = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PROMOTION_ID", id);
        bundle.putString("CATEGORY_ID", id);
        bundle.putString("CATEGORY_NAME", getString(R.string.banners));
        bundle.putInt("DEFAULT_VIEW_TYPE", 2);
        productList.setArguments(bundle);
        activityFragmentCallback.addFragment(productList, getString(R.string.items), true);
    }

    /** A CATEGORY banner: the sub-category's products, or the category's sub-categories. */
    @Override
    public void onCarouselCategoryClickCallback(String categoryId, String subCategoryId, String subCategoryName) {
        if (!TextUtils.isEmpty(subCategoryId)) {
            mActivity.getSearchController().showSubCategoryProductList(categoryId, subCategoryId, subCategoryName, subCategoryName);
        } else {
            mActivity.getSearchController().showSubCategory(null, false, categoryId, subCategoryName, null);
        }
    }

    @Override
    public void onHealthServicesClickCallback(String optionName) {
        DigitalHealthServicesFragment healthServicesFragment = new DigitalHealthServicesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ALL_HEALTH_SERVICES", healthServices);
        healthServicesFragment.setArguments(bundle);
        activityFragmentCallback.addFragment(healthServicesFragment, optionName, true);
    }

    @Override
    public void onCarouselWellnessConsultationClickCallback() {
        DoctorConsultationFragment consultation = new DoctorConsultationFragment();
        consultation.setListener(this);
        mActivity.showBottomSheet(consultation);
    }

    /** Face to face: the nearby branches, as the BRANCHES shortcut opens them. */
    @Override
    public void onFaceToFaceSelected() {
        StoreFragment branches = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_NEARBY_STORES", true);
        bundle.putString("STORES_SELECTED_TAB", "BRANCHES");
        bundle.putBoolean("IS_STORES_TABS_VISIBLE", true);
        branches.setArguments(bundle);
        activityFragmentCallback.addFragment(branches, getString(R.string.nearby_branch), true);
    }

    @Override
    public void onTeleConsultation() {
        mActivity.openModule("TELE_CONSULTATION", getString(R.string.teleconsulatation));
    }

    @Override
    public void onBeautySkin() {
        mActivity.openModule("BEAUTY_SKIN", getString(R.string.beauty_skin));
    }

    @Override
    public void onNutrition() {
        mActivity.openModule("NUTRITION", getString(R.string.nutrition));
    }

    @Override
    public void onPediatric() {
        mActivity.openModule("PEDIATRIC", getString(R.string.pediatrics));
    }

    @Override
    public void onSaludMental() {
        mActivity.openModule("SALUD_MENTAL", getString(R.string.wellness_consultation));
    }

    @Override
    public void onSaludDental() {
        mActivity.openModule("SALUD_DENTAL", getString(R.string.wellness_consultation));
    }

    /** A logged-in user opened a module that has no cart yet: its cart is made first, then the module opens. */
    @Override
    public void onCreateCartCallback(String module) {
        mActivity.createModuleCart(module, ((ServicesAdapter) binding.recyclerView9.getAdapter())::openPendingService);
    }

    // ------------------------------------------------------------------ product cards of the rails

    @Override
    public void onCardClick(Product product) {
        mActivity.getSearchController().showProductDetail(product.getProductId(), this, "view_item_from_home");
    }

    @Override
    public void onAddToCardTap(CardView v, Product product, CartCountListener countListener, boolean isNavigateToCart, String from) {
        mActivity.addProductWithVariants(v, product, 1, 1, "Home", "add_to_cart_from_home",
                product.getProductId(), this, isNavigateToCart, from, "");
    }

    @Override
    public void onAddItemToCart(CardView v, Product item, int position, RecyclerView.ViewHolder holder, boolean isDetailPage,
                                ProductActionListener listener, String from, CartCountListener countListener, boolean isAddToCartTap, String comingFrom) {
        mActivity.addProductToCart(v, item, item.getCartItemCount() + 1, 1, "Home", "add_to_cart_from_home",
                item.getProductId(), position, holder, isDetailPage, listener, from, this, isAddToCartTap, comingFrom, "");
    }

    @Override
    public void onRemoveItemFromCart(Product item, int position, RecyclerView.ViewHolder holder, boolean isDetailPage,
                                     ProductActionListener listener, String from, CartCountListener countListener) {
        mActivity.addToCart(item, item.getCartItemCount() - 1, position, holder, isDetailPage, listener, from, this, "Home", "");
    }

    @Override
    public void onMoreOffersClick(Product product, int position) {
        onCardClick(product);
    }

    /** Nothing on the home screen depends on these. */
    @Override
    public void onSubscribeItemClick(Product product) {
    }

    @Override
    public void refreshProductListForCustomDonation() {
    }

    @Override
    public void enableGoToCartButton() {
    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String from) {
    }

    @Override
    public void onSectionUpdated(CheckoutResponse response) {
    }

    @Override
    public void onItemSelected(VoidCallbackG callback) {
    }

    @Override
    public void onFailureLoad(String message) {
    }

    @Override
    public void onSectionLoaded(CheckoutResponse content, CartCountListener countListener, boolean isSelected) {
    }

    @Override
    public void onFailureCartItemAction(String errorMessage) {
    }

    @Override
    public void onSuccessWithPayload(ApiErrorResponse response, String productImages) {
    }

    @Override
    public void onFailurePayload(String errorMessage) {
    }

    @Override
    public void onSuccessWithMessage(ApiErrorResponse response, String productImages) {
    }

    @Override
    public void onFailureWithMessage(String errorMessage, String orderId) {
    }

    @Override
    public void onFailureDetails(String errorMessage, String orderId) {
    }

    @Override
    public void onCartItemQuantityChanged(CartProduct item, int action, RecyclerView.ViewHolder viewHolder, boolean isExpanded,
                                          ProductActionListener actionListener, String orderId, CartCountListener countListener) {
    }

    @Override
    public void onCartItemQuantityChangedWithFlag(CartProduct item, int action, RecyclerView.ViewHolder viewHolder, boolean isExpanded,
                                                  ProductActionListener actionListener, String orderId, CartCountListener countListener,
                                                  boolean isAnimation) {
    }

    @Override
    public void onFailureQuantity(String errorMessage) {
    }

    /** The home summary's linked card: its balance shows in the wallet section. */
    @Override
    public void onCartDataUpdated(CartData data) {
        if (!isAdded() || data == null) {
            return;
        }
        loyaltyCard = data.getLoyaltyCardInformation();
        binding.textView8.setText(loyaltyCard == null || loyaltyCard.getCardDetails() == null ? ""
                : getString(R.string.dollar_symbol).concat(String.format(Locale.ENGLISH, "%.2f", loyaltyCard.getCardDetails().getBalance())));
    }

    /**
     * The wallet section: guests are told to sign in, a linked card opens the card screen (its
     * removal drops it here; the card screen then goes back), and without a card the profile screen
     * links one.
     */
    private void openLoyaltyCard(View view) {
        if (TextUtils.isEmpty(Preferences.getString(mActivity, "ApiSession", ""))) {
            GuestUserErrorFragment noLoyaltyCard = new GuestUserErrorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("NO_LOYALTY_CARD", "NO_LOYALTY_CARD");
            noLoyaltyCard.setArguments(bundle);
            activityFragmentCallback.addFragment(noLoyaltyCard, getString(R.string.loyalty_card), true);
        } else if (loyaltyCard != null) {
            activityFragmentCallback.addFragment(new LoyaltyCardFragment(() -> loyaltyCard = null), getString(R.string.loyalty_card), true);
        } else {
            startActivity(new Intent(mActivity, ProfileDetailActivity.class).putExtra("FROM_HOME", true));
        }
    }

    @Override
    public void onFailureAddToCartResponse(String errorMessage) {
    }
}
