/*
 * Shows one product's detail screen and lets the user set a quantity, add or remove the product
 * from the cart, mark it as a favourite, share it, subscribe to it, or give a custom donation.
 * Setup runs from onCreateView through handleBundleData: it takes the host activity and a
 * ProductPresenter, holds the presenter's store as model, and asks for the product by id or SKU.
 * The presenter answers through listener callbacks, and the fragment reads each result from model.
 * onProductSuccess fills the views, starts any hot-sale countdown and requests the first page of
 * similar products. Cart, favourite and carousel events come back through the listener interfaces
 * and refresh the views.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.product.ProductImageGalleryAdapter;
import com.app.farmaciasdelahorro.adapter.services.OffersAdapter;
import com.app.farmaciasdelahorro.adapter.services.ProductAdapter;
import com.app.farmaciasdelahorro.binding.HomeScreenBinding;
import com.app.farmaciasdelahorro.callbacks.ProductDetailListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderSummary2;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.PrescriptionPreviewSheet;
import com.app.farmaciasdelahorro.ui.dialog.StudyPackagePopUpFragment;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.PreviewListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.callback.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.OfferTag;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.PromotionItem;
import com.app.farmaciasdelahorro.model.Recommendation;
import com.app.farmaciasdelahorro.model.ResponseHeader;
import com.app.farmaciasdelahorro.presenter.ProductPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.util.FavoriteAnimator;
import com.app.farmaciasdelahorro.util.OfferUtils;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.google.gson.Gson;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.model.favourites.FavouriteProductBody;
import app.search.model.PagedRecords;
import app.subscription.model.Subscription;
import app.storage.Preferences;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.display.DisplayUtils;
import app.text.StringUtils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mx.com.fahorro2.R;

@SuppressLint("NonConstantResourceId")
@Instrumented
public class ProductDetailFragment extends BaseFragment implements View.OnClickListener, ProductDetailListener, ProductCardListener, com.app.farmaciasdelahorro.listener.product.CartActionListener, CartActionListener, CartCountListener, CarouselRefreshListener {

    /**
     * Inflated in onCreateView before handleBundleData runs; every view lookup in the fragment
     * goes through it, so no helper may run before onCreateView.
     */
    private HomeScreenBinding binding;
    /**
     * Set in handleBundleData by casting getActivity(), so the fragment assumes a MainActivity
     * host for progress, navigation, cart and analytics calls.
     */
    private MainActivity mActivity;
    /**
     * One share intent kept for the fragment's life: getAdditionInformation puts the subject and
     * text into it from the SHARE_URL entry, and shareTextUrl adds the type and flags just before
     * launching the chooser.
     */
    private final Intent share = new Intent(Intent.ACTION_SEND);
    private ProductPresenter presenter;
    /**
     * Store object taken from the presenter; the fragment never sets the selected product itself,
     * so it reads product data, suggestions and options from this shared object after each
     * presenter callback.
     */
    private OrderSummary2 model;
    /**
     * Quantity shown in the stepper; starts at 1, onImgRemoveClick keeps it at 1 or more, and
     * onImgAddClick stops it at the product's max sale quantity.
     */
    private int count = 1;
    private ProductAdapter productAdapter;
    private int productQty;
    /**
     * Time of the last accepted cart-header tap in elapsedRealtime milliseconds, used to drop taps
     * that come within 2000 ms of the previous one.
     */
    private long mLastClickTime = 0;
    private FavouriteActionListener favouriteFragmentItemCallBack;
    /**
     * Points at this fragment and is handed to the study-package popup, so the popup's go-to-cart
     * action ends in goToCart below.
     */
    private CartActionListener goToCart;
    private String categoryId = "";
    /**
     * Holds the one running hot-sale countdown; handleHotSaleTagAndTimer cancels it before
     * starting a new one, and onDestroyView cancels it so no tick writes to a destroyed binding.
     */
    private CountDownTimer hotSaleTimer;
    /**
     * Set by a plain add-to-cart in the non-promotion path; onProductSuccess reads it to show the
     * study-package popup once the product is in the cart, then clears it after the popup is
     * shown.
     */
    private boolean needToShowLabStudyDialog = false;
    /**
     * Read from the fragment arguments in handleRecommendationData and copied onto the Product
     * built in onTxtAddCartClick.
     */
    String recommendationId;
    String recommendationProductType;
    /**
     * Registered through setFragmentCallback and told the final favourite state of the product in
     * onDestroy.
     */
    private com.app.farmaciasdelahorro.listener.product.CartActionListener favouriteCallBack;

    /**
     * Wraps the id in a FavouriteProductBody and sends it. The success callback only hides
     * progress. Called after a similar or recommended products response, and only when a session
     * string is stored.
     */
    private void callAddProductDetailAPI(String productId) {
        FavouriteProductBody favouriteBody = new FavouriteProductBody();
        favouriteBody.setProductId(productId);
        presenter.addProductDetails(favouriteBody);
    }

    /**
     * PRODUCT_ID takes precedence over PRODUCT_SKU_KEY. Whichever key is found is stored as
     * model's product name and passed to the matching fetch, together with the module type held in
     * model's description. Progress is shown only when a request was sent. Example: arguments with
     * both keys fetch by id; arguments with neither send nothing and show no loader.
     */
    private void callProductDetailsApi() {
        if (getArguments() != null && getArguments().getString("PRODUCT_ID") != null) {
            model.setProductName(getArguments().getString("PRODUCT_ID"));
            presenter.fetchProductDetails(model.getProductName(), model.getDescription());
            mActivity.showProgress(getString(R.string.loading));
        } else if (getArguments() != null && getArguments().getString("PRODUCT_SKU_KEY") != null) {
            model.setProductName(getArguments().getString("PRODUCT_SKU_KEY"));
            presenter.fetchProductBySku(model.getProductName(), model.getDescription());
            mActivity.showProgress(getString(R.string.loading));
        }
    }

    /**
     * Opens the subscription preview for a quantity of 1. When the product needs a prescription, a
     * confirmation sheet comes first and the request is sent from its proceedForPreview callback;
     * otherwise the request is sent straight away. Either way, onSubscriptionPreviewSuccess or
     * onSubscriptionPreviewError receives the result.
     */
    private void checkIfPrescriptionRequired() {
        if (model.getSelectedCity() != null && model.getSelectedCity().isRequiresPrescription()) {
            PrescriptionPreviewSheet accountSheetFragment = new PrescriptionPreviewSheet();
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_NAME", model.getSelectedCity().getProductName());
            accountSheetFragment.setArguments(bundle);
            accountSheetFragment.setPreviewListener(new PreviewListener() {
                @Override
                public void proceedForPreview() {
                    mActivity.showProgress(mActivity.getString(R.string.loading));
                    presenter.fetchSubscriptionPreview(model.getProductName(), String.valueOf(1));
                }
            });
            mActivity.showBottomSheet(accountSheetFragment);
        } else {
            mActivity.showProgress(mActivity.getString(R.string.loading));
            presenter.fetchSubscriptionPreview(model.getProductName(), String.valueOf(1));
        }
    }

    /**
     * The plus button is disabled and greyed when DONATION_SKU or CUSTOM_DONATION_SKU maps to the
     * exact String "TRUE"; a value such as "true" or a Boolean does not match. A null extras map
     * leaves the button enabled.
     */
    private void disablePlusBtnIfDonationSku() {
        if (model.getSelectedCity().getExtraAttributes() != null
                && ((model.getSelectedCity().getExtraAttributes().containsKey("DONATION_SKU") && model.getSelectedCity().getExtraAttributes().get("DONATION_SKU") != null &&
                Objects.equals(model.getSelectedCity().getExtraAttributes().get("DONATION_SKU"), "TRUE")) || (model.getSelectedCity().getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                && model.getSelectedCity().getExtraAttributes().get("CUSTOM_DONATION_SKU") != null &&
                Objects.equals(model.getSelectedCity().getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")))) {
            binding.iconOne.setEnabled(false);
            binding.iconOne.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.add_gray));
        } else {
            binding.iconOne.setEnabled(true);
            binding.iconOne.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.add_denim_blue));
        }
    }

    /**
     * Sorts the product's additional-information entries by code. DESCRIPTION, SHARE_URL and
     * LEGALES fill their own views or the share intent, and every other code is appended to
     * model.getLabs(). Entries are added to that list, not swapped in, each time onProductSuccess
     * calls this method.
     */
    private void getAdditionInformation() {
        for (ResponseHeader responseHeader : model.getSelectedCity().getAdditionalInformation()) {
            switch (responseHeader.getCode()) {
                case "DESCRIPTION":
                    setDataForDescription(responseHeader);
                    break;
                case "SHARE_URL":
                    share.putExtra(Intent.EXTRA_SUBJECT, model.getSelectedCity().getProductName());
                    share.putExtra(Intent.EXTRA_TEXT, responseHeader.getValueOrNa());
                    break;
                case "LEGALES":
                    setDataForLegalDetails(responseHeader);
                    break;
                default:
                    model.getLabs().add(responseHeader);
                    break;
            }
        }
    }

    /**
     * Builds a new gallery adapter from the product files on every call, and links the tab dots to
     * the pager so there is one dot per page.
     */
    private void getProductImages() {
        ProductImageGalleryAdapter productImageGalleryAdapter = new ProductImageGalleryAdapter(mActivity, model.getSelectedCity().getProductFiles(), model.getSelectedCity().getProductName(), model);
        binding.bannerPager.setAdapter(productImageGalleryAdapter);
        binding.tabs.setupWithViewPager(binding.bannerPager, true);
    }

    /**
     * Makes a Product from the selected object by writing it to JSON with Gson and reading it
     * back, so only the fields whose JSON names match in both classes carry over; used for the
     * wishlist analytics event.
     */
    private Product getProductModel() {
        String jsonString = GsonInstrumentation.toJson(new Gson(), model.getSelectedCity());
        return GsonInstrumentation.fromJson(new Gson(), jsonString, Product.class);
    }

    /**
     * Setup order matters here. The activity, presenter and model must exist before anything else.
     * setUiForModuleNavigation stores MODULE_TYPE in model's description before
     * callProductDetailsApi sends that value with the fetch. setAdapter binds the similar-products
     * list before any response can arrive.
     */
    private void handleBundleData() {
        mActivity = (MainActivity) getActivity();
        presenter = new ProductPresenter(this, getContext());
        model = presenter.getProductStore();
        goToCart = this;
        setUiForModuleNavigation();
        callProductDetailsApi();
        handleButtonsVisibilityForGuestUser();
        handleRecommendationData();
        mActivity.setProductNotifier(this);
        setAdapter();
        binding.label11.setOnClickListener(this);

        // Debounce: with a first accepted tap at 10,000 ms, a tap at 11,500 ms is dropped (1,500 <
        // 2000) and a tap at 12,100 ms goes through.
        binding.headerBinding.cartLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Passes the STORE_SEDATILS_KEY argument when present, otherwise an empty string.
            mActivity.openLabOrCart(model.getDescription(), (getArguments() != null && getArguments().containsKey("STORE_SEDATILS_KEY")) ? getArguments().getString("STORE_SEDATILS_KEY") : "");
        });

    }

    /**
     * An empty ApiSession preference is treated as a guest user, and panel4 and the subscription
     * button are hidden for it.
     */
    private void handleButtonsVisibilityForGuestUser() {
        if (Preferences.getString(getActivity(), "ApiSession", "").equals("")) {
            binding.panel4.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * The custom-donation edit panel is shown only when the actual price is non-null and above 0.0
     * and CUSTOM_DONATION_SKU maps to "TRUE". A price of 0.0, a null price or a missing attribute
     * hides it.
     */
    private void handleEditCustomDonationAmountUi() {
        if (model.getSelectedCity().getProductPrice().getActualPrice() == null
                || model.getSelectedCity().getProductPrice().getActualPrice() <= 0.0
                || model.getSelectedCity().getExtraAttributes() == null
                || !model.getSelectedCity().getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")
                || model.getSelectedCity().getExtraAttributes().get("CUSTOM_DONATION_SKU") == null
                || !Objects.equals(model.getSelectedCity().getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
            binding.panel15.setVisibility(View.GONE);
        } else {
            binding.panel15.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels any previous countdown before deciding anything, so a reload never leaves two timers
     * writing to the same labels. The timer row and a new timer appear only for a hot-sale tag
     * with a positive expiry. Example: expiry 0 hides the row and starts no timer.
     */
    private void handleHotSaleTagAndTimer(OfferTag offerTag) {
        if (hotSaleTimer != null) {
            hotSaleTimer.cancel();
            hotSaleTimer = null;
        }
        showOrHideHotSaleTimer(offerTag != null && offerTag.isHotSale() && offerTag.getOfferExpiresIn() > 0);
        OfferUtils.setHotSaleTag(mActivity, model.getSelectedCity(), binding.label19, binding.iconFour);
        if (offerTag != null && offerTag.isHotSale() && offerTag.getOfferExpiresIn() > 0) {
            setHotSaleTimer(offerTag.getOfferExpiresIn());
        }
    }

    /**
     * Inventory is checked only when no module type is set. The low-stock note needs a quantity
     * from 1 to 9 and the KEY_DISPLAY_LOW_INVENTORY_MSG preference, which defaults to true.
     * Example: 5 shows "Only 5 items left", 10 shows nothing. A quantity of 0 shows the
     * out-of-stock views and hides the add button and the quantity stepper.
     */
    private void handleInventoryDetails() {
        if (model.getDescription() == null || model.getDescription().equalsIgnoreCase("")) {
            productQty = model.getSelectedCity().getInventoryQty();
            if (Preferences.getBoolean(getContext(), "KEY_DISPLAY_LOW_INVENTORY_MSG", true)) {
                if (productQty > 0 && productQty < 10) {
                    binding.noteText.setVisibility(View.VISIBLE);
                    setLowInventoryWarning(productQty);
                }
            }
            if (productQty == 0) {
                binding.headerText.setVisibility(View.VISIBLE);
                binding.label22.setVisibility(View.VISIBLE);
                binding.label3.setVisibility(View.GONE);
                binding.panel14.setVisibility(View.GONE);
                binding.label3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clones the current constraints so only the listed ones change. On screens 720 px wide or
     * less with the subscription button visible, the old price (label15) moves to sit under the
     * current price (label6) with its start edge aligned, and label5 moves to sit under the old
     * price. The numbers 3, 4 and 6 are ConstraintSet.TOP, BOTTOM and START. applyTo runs in both
     * cases.
     */
    private void handleOldPriceForSmallerDevices() {
        ConstraintLayout constraintLayout = binding.panel8;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        if (DisplayUtils.getScreenWidth(mActivity) <= 720 && binding.titleText.getVisibility() == View.VISIBLE) {
            constraintSet.connect(binding.label15.getId(), 3, binding.label6.getId(), 4, 0);
            constraintSet.connect(binding.label15.getId(), 6, binding.label6.getId(), 6, 0);
            constraintSet.connect(binding.label5.getId(), 3, binding.label15.getId(), 4, 0);

        }
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Prescription products get an icon that opens a tooltip when tapped; other products hide the
     * icon.
     */
    private void handleProductPrescriptionImageUi() {
        if (model.getSelectedCity().isRequiresPrescription()) {
            binding.icon8.setVisibility(View.VISIBLE);
            binding.icon8.setOnClickListener(view -> new SimpleTooltip.Builder(mActivity).text(getString(R.string.prescription_required_medicine))
                    .anchorView(view)
                    .maxWidth(getResources().getDimension(R.dimen.dp_280))
                    .gravity(Gravity.START)
                    .textColor(ContextCompat.getColor(mActivity, R.color.white_three))
                    .animated(true).transparentOverlay(true).build().show());

        } else {
            binding.icon8.setVisibility(View.GONE);
        }
    }

    /**
     * Both recommendation values are read only when BUNDLE_RECOMMENDATION_ID is present; the type
     * may still be null.
     */
    private void handleRecommendationData() {
        if(getArguments() != null && getArguments().containsKey("BUNDLE_RECOMMENDATION_ID")){
            recommendationId = getArguments().getString("BUNDLE_RECOMMENDATION_ID");
            recommendationProductType = getArguments().getString("BUNDLE_RECOMMENDATION_PRODUCT_TYPE");
        }
    }

    /**
     * The subscription button needs SUBSCRIPTION = "TRUE", no module type and a logged-in session,
     * and it is then hidden when the preferred promotion is a hot sale. The hot-sale timer's
     * onFinish calls this method again, so the button can appear once the sale ends.
     */
    private void handleSubscriptionButtonVisibility() {
        if (model.getSelectedCity().getExtraAttributes() != null &&
                model.getSelectedCity().getExtraAttributes().containsKey("SUBSCRIPTION") && model.getSelectedCity().getExtraAttributes().get("SUBSCRIPTION") != null &&
                Objects.equals(model.getSelectedCity().getExtraAttributes().get("SUBSCRIPTION"), "TRUE") && TextUtils.isEmpty(model.getDescription())) {
            if (Preferences.getString(getActivity(), "ApiSession", "").equals("")) {
                binding.titleText.setVisibility(View.GONE);

            } else {
                boolean isSubscriptionButtonHidden;
                isSubscriptionButtonHidden = isSubscriptionButtonHiddenForPromotion(model.getSelectedCity().getPromotion());
                binding.titleText.setVisibility(isSubscriptionButtonHidden ? View.GONE : View.VISIBLE);
            }
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the product views in this order. handleOldPriceForSmallerDevices reads the
     * subscription button's visibility before handleSubscriptionButtonVisibility sets it for this
     * product, so at that point the view shows the state left by earlier calls.
     */
    private void initView() {
        setClickListeners();
        handleProductPrescriptionImageUi();
        setDataForExclusiveOnlineProduct();
        binding.label16.setText(model.getSelectedCity().getProductName());
        setDataForProductPrice();
        disablePlusBtnIfDonationSku();
        // The recommended carousel is requested only when KEY_ENABLE_RECOMMENDER is stored as
        // true; the default is false, so the section is hidden.
        if (Preferences.getBoolean(mActivity, "KEY_ENABLE_RECOMMENDER", false)) {
            setRecommendedProductAdapter();
        } else {
            binding.panel12.setVisibility(View.GONE);
        }
        handleOldPriceForSmallerDevices();
        setOffersData();
        setFavouriteImages();
        handleSubscriptionButtonVisibility();
        handleEditCustomDonationAmountUi();
        // A price description from the product wins; otherwise TextViewBinder fills label5.
        String description = model.getSelectedCity().getProductPrice().getPriceDescription();
        if (TextUtils.isEmpty(description)) {
            TextViewBinder.bindLabel(mActivity, binding.label5);
        } else {
            binding.label5.setText(description);
        }
        handleInventoryDetails();
    }

    /**
     * Takes the entry CatalogUtils prefers from the promotion list; a null pick means the button
     * is not hidden.
     */
    private boolean isSubscriptionButtonHiddenForPromotion(List<OfferTag> promotionList) {
        OfferTag offerTag;
        offerTag = CatalogUtils.pickPreferredEntry(promotionList);
        return offerTag != null && offerTag.isHotSale();
    }

    /**
     * Shows progress and animates the heart at once, but the stored favourite flag changes only
     * when favouriteCallback reports the cart manager's result, and that callback also hides the
     * progress.
     */
    private void onClFavoriteClick() {
        mActivity.showProgress(getString(R.string.loading));
        if (model.getSelectedCity().isFavorite()) {
            mActivity.getCartManager().removeFavourite(model.getSelectedCity().getProductId());
            FavoriteAnimator.animateHeart(binding.icon5, false);
        } else {
            //Call track event with Product object only if user is marking this product as favorite.
            mActivity.getCartManager().addFavourite(model.getSelectedCity().getProductId());
            FavoriteAnimator.animateHeart(binding.icon5, true);
            if (!model.getSelectedCity().isFavorite()) {
                mActivity.getAnalyticsManager().logAddToWishlist(getProductModel(), "My Cart");
            }
        }
    }

    /**
     * The stepper stops at the max sale quantity. Example: max 3 and count 3 gives the error toast
     * with the limit in it; count 2 becomes 3 and turns the minus button back on. A max of 0 gives
     * the toast on every tap.
     */
    private void onImgAddClick() {
        if (model.getSelectedCity() != null &&
                count >= model.getSelectedCity().getMaxSaleQty()) {
            ToastUtils.showErrorToast(mActivity, mActivity.getResources().getString(R.string.max_item_error_message_one)
                    .concat(" ").concat(String.valueOf(model.getSelectedCity().getMaxSaleQty())).concat(" ")
                    .concat(mActivity.getResources().getString(R.string.max_item_error_message_two)));
        } else {
            count++;
            binding.label4.setText(String.valueOf(count));
            binding.icon9.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.minus_denim_blue));
            binding.icon9.setClickable(true);
        }
    }

    /**
     * Count goes down only from values above 1; when it reaches 1 the minus button is greyed and
     * made unclickable, so the quantity cannot drop below 1.
     */
    private void onImgRemoveClick() {
        if (count > 1) {
            count--;
            binding.label4.setText(String.valueOf(count));
            if (count == 1) {
                binding.icon9.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.minus_gray));
                binding.icon9.setClickable(false);
            }
        }

    }

    /**
     * model's loading flag stands for "legal text expanded" here: false shows label12 with the up
     * arrow and then flips the flag to true, and the next tap hides it again.
     */
    private void onLegalDetailsViewClick() {
        binding.label12.setVisibility(model.isLoading() ? View.GONE : View.VISIBLE);
        binding.icon6.setImageResource(model.isLoading() ? R.drawable.down : R.drawable.up_arrow);
        model.setLoading(!model.isLoading());

    }

    /**
     * Removal from the detail button is offered only when exactly one unit is in the cart. After
     * the user confirms in the sheet, the product is sent to addToCart with quantity 0, which
     * removes it. Other counts do nothing here.
     */
    private void onTextRemoveFromCartClick() {
        if (model.getSelectedCity().getCartItemCount() == 1) {
            DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("deleteBottomFragment", mActivity.getResources().getString(R.string.cart));
            deleteBottomSheet.setArguments(bundle);
            deleteBottomSheet.setDeleteListener(() -> {
                if (model.getSelectedCity().getCartItemCount() > 0) {
                    // Call remove item from cart API
                    mActivity.addToCart(model.getSelectedCity(), 0, 0, null, true, null, "GRID",
                            this, "Product List",model.getDescription());
                }
            });
            BaseFragment.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);
        }
    }

    /**
     * Stops when the user must log in first. Otherwise it builds a small Product whose id is
     * model's product name, which onProductSuccess has replaced with the product id. A
     * recommendation type of "recommended" is not forwarded.
     */
    private void onTxtAddCartClick() {
        if (AppUtils.requireLogin(mActivity, model.getDescription())) {
            return;
        }
        Product productFromProductDetail = new Product();
        productFromProductDetail.setProductId(model.getProductName());
        productFromProductDetail.setProductName(model.getSelectedCity().getProductName());
        productFromProductDetail.setExtraAttributes(model.getSelectedCity().getExtraAttributes());
        productFromProductDetail.setRequiresPrescription(model.getSelectedCity().isRequiresPrescription());
        productFromProductDetail.setProductPrice(model.getSelectedCity().getProductPrice());
        if(recommendationId != null && !TextUtils.isEmpty(recommendationId)){
            productFromProductDetail.setRecommendationId(recommendationId);
        }
        if(recommendationProductType != null && !TextUtils.isEmpty(recommendationProductType) && !recommendationProductType.equalsIgnoreCase("recommended")) {
            productFromProductDetail.setRecommendedProductType(recommendationProductType);
        }

        // Products opened from promotions use PROMOTION_ID_KEY and the promotions event name; all
        // others use the product id and the product-details event.
        if (getArguments() != null && getArguments().getString("ANALYTICT_EVENT_KEY") != null && getArguments().getString("ANALYTICT_EVENT_KEY").equals("view_item_from_promotions")) {
            // A custom-donation product first asks for an amount within the MINIMUM and
            // MAXIMUM_DONATION_AMOUNT range; the product is added only from the sheet's listener,
            // with the chosen amount. Example: limits "50" and "500" open the sheet with that
            // range.
            if (productFromProductDetail.getExtraAttributes() != null && productFromProductDetail.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") &&
                    productFromProductDetail.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null &&
                    Objects.equals(productFromProductDetail.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
                String minimumDonationAmountString = (String) productFromProductDetail.getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
                String maximumDonationAmountString = (String) productFromProductDetail.getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
                // The amount sheet opens only when both limits are present and whole numbers;
                // "10.5" opens nothing.
                if (minimumDonationAmountString != null && maximumDonationAmountString != null
                        && TextUtils.isDigitsOnly(minimumDonationAmountString) && TextUtils.isDigitsOnly(maximumDonationAmountString)) {
                    int minimumDonationAmount = Integer.parseInt(minimumDonationAmountString);
                    int maximumDonationAmount = Integer.parseInt(maximumDonationAmountString);
                    DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                    donationBottomSheet.setAmountRange(minimumDonationAmount, maximumDonationAmount);
                    donationBottomSheet.setListener(customDonationAmount -> {
                        // Uses the count in effect when the amount is chosen, and marks a
                        // non-empty test registration link so the activity can tell lab studies
                        // apart.
                        mActivity.addProductWithVariants(binding.bannerPager, productFromProductDetail, count, 2, "Product Detail", "add_to_cart_from_promotions_product", getArguments().getString("PROMOTION_ID_KEY"), this, !TextUtils.isEmpty(model.getSelectedCity().getTestRegistrationLink()),customDonationAmount,model.getDescription());
                    });
                    BaseFragment.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
                }
            } else {
                // Non-donation promotion items are added straight away with an empty donation
                // amount.
                mActivity.addProductWithVariants(binding.bannerPager, productFromProductDetail, count, 2, "Product Detail", "add_to_cart_from_promotions_product", getArguments().getString("PROMOTION_ID_KEY"), this, !TextUtils.isEmpty(model.getSelectedCity().getTestRegistrationLink()),"",model.getDescription());
            }
        } else {
            if (productFromProductDetail.getExtraAttributes() != null && productFromProductDetail.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") &&
                    productFromProductDetail.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null &&
                    Objects.equals(productFromProductDetail.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
                String minimumDonationAmountString = (String) productFromProductDetail.getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
                String maximumDonationAmountString = (String) productFromProductDetail.getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
                if (minimumDonationAmountString != null && maximumDonationAmountString != null
                        && TextUtils.isDigitsOnly(minimumDonationAmountString) && TextUtils.isDigitsOnly(maximumDonationAmountString)) {
                    int minimumDonationAmount = Integer.parseInt(minimumDonationAmountString);
                    int maximumDonationAmount = Integer.parseInt(maximumDonationAmountString);
                    DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                    donationBottomSheet.setAmountRange(minimumDonationAmount, maximumDonationAmount);
                    donationBottomSheet.setListener(customDonationAmount -> {
                        mActivity.addProductWithVariants(binding.bannerPager, productFromProductDetail, count, 2, "Product Detail", "add_to_cart_from_product_details", productFromProductDetail.getProductId(), this, !TextUtils.isEmpty(model.getSelectedCity().getTestRegistrationLink()),customDonationAmount,model.getDescription());
                    });
                    BaseFragment.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
                }
            } else {
                // Set before the add request, so the onProductSuccess that follows the cart update
                // can show the study-package popup.
                needToShowLabStudyDialog = true;
                mActivity.addProductWithVariants(binding.bannerPager, productFromProductDetail, count, 2, "Product Detail", "add_to_cart_from_product_details", productFromProductDetail.getProductId(), this, !TextUtils.isEmpty(model.getSelectedCity().getTestRegistrationLink()),"",model.getDescription());
            }
        }

    }

    /**
     * model's ready flag stands for "description expanded", toggled in the same way as the legal
     * section.
     */
    private void onViewDescClick() {
        binding.label8.setVisibility(model.isReady() ? View.GONE : View.VISIBLE);
        binding.iconTwo.setImageResource(model.isReady() ? R.drawable.down : R.drawable.up_arrow);
        model.setReady(!model.isReady());
    }

    /**
     * Same lookup order as callProductDetailsApi but without a loader, plus a fallback: with
     * neither argument, it fetches by SKU using the stored product name.
     */
    private void refreshProductDetails() {
        if(getArguments() != null && getArguments().getString("PRODUCT_ID") != null){
            model.setProductName(getArguments().getString("PRODUCT_ID"));
            presenter.fetchProductDetails(model.getProductName(), model.getDescription());
        } else if (getArguments() != null && getArguments().getString("PRODUCT_SKU_KEY") != null) {
            model.setProductName(getArguments().getString("PRODUCT_SKU_KEY"));
            presenter.fetchProductBySku(model.getProductName(), model.getDescription());
        } else if (model.getProductName() != null) {
            presenter.fetchProductBySku(model.getProductName(), model.getDescription());
        }
    }

    /**
     * A null as the last suggestion is the loading row. Example: 11 entries ending in null removes
     * index 10 and tells the adapter about the removal. A list without that null is left as is.
     */
    private void removeLoader() {
        if (model.getSuggestions() != null && !model.getSuggestions().isEmpty() && model.getSuggestions().get(model.getSuggestions().size() - 1) == null) {
            int index = model.getSuggestions().size() - 1;
            model.getSuggestions().remove(index);
            productAdapter.notifyItemRemoved(index);
            productAdapter.notifyItemRangeChanged(index, model.getSuggestions().size());
        }
    }

    /**
     * The adapter gets the model's suggestions list itself, so the notify calls elsewhere refer to
     * that list. On load-more, the request uses a page size of "10" and the current size as the
     * offset before a null loading row is added. Example: 10 items request offset "10", then the
     * null sits at index 10. An empty list gets no loading row.
     */
    private void setAdapter() {
        productAdapter = new ProductAdapter(mActivity, this, binding.listThree, model.getSuggestions(), this, "add_to_cart_from_similar_products");
        productAdapter.setFilter(model.getDescription());
        binding.listThree.setAdapter(productAdapter);
        binding.listThree.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        productAdapter.setLoadMoreListener(() -> {
            presenter.fetchSimilarProducts("10", String.valueOf(model.getSuggestions().size()), model.getSelectedCity().getProductId(), model.getDescription());
            if (model.getSuggestions() != null && !model.getSuggestions().isEmpty()) {
                model.getSuggestions().add(null);
            }
        });

    }

    /**
     * Every listener here is this fragment; onClick tells the views apart by id.
     */
    private void setClickListeners() {
        binding.footerLayout.setOnClickListener(this);
        binding.panel4.setOnClickListener(this);
        binding.label3.setOnClickListener(this);
        binding.iconOne.setOnClickListener(this);
        binding.icon9.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.panel15.setOnClickListener(this);
        binding.panel7.setOnClickListener(this);
    }

    /**
     * An empty value or the text "NA" is treated as no description: a fallback message is shown (a
     * different one when a module type is set) and footerLayout is hidden.
     */
    private void setDataForDescription(ResponseHeader responseHeader) {
        if (responseHeader.getValueOrNa() != null && !responseHeader.getValueOrNa().isEmpty() && !responseHeader.getValueOrNa().equals("NA")) {
            AppUtils.setHtmlText(binding.label8, responseHeader.getValueOrNa());
        } else {
            binding.label8.setText(TextUtils.isEmpty(model.getDescription()) ? mActivity.getString(R.string.no_description) : mActivity.getString(R.string.no_description_for_study));
            binding.label8.setGravity(4);
            binding.footerLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Products with an extended catalogue show the exclusive-online note from preferences, in
     * Spanish for the es-US locale and in English otherwise; panel2 is hidden in both branches.
     */
    private void setDataForExclusiveOnlineProduct() {
        if (model.getSelectedCity().isCatalogExtended()) {
            String exclusiveDesc;
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                exclusiveDesc = Preferences.getString(mActivity, "KEY_EXCLUSIVE_ETA_ES", "");
            } else {
                exclusiveDesc = Preferences.getString(mActivity, "KEY_EXCLUSIVE_ETA_EN", "");
            }
            binding.panel2.setVisibility(View.GONE);
            binding.label9.setText(exclusiveDesc);
            binding.panel3.setVisibility(View.VISIBLE);
        } else {
            binding.panel2.setVisibility(View.GONE);
            binding.panel3.setVisibility(View.GONE);
        }

    }

    /**
     * The legal section and its spacer appear only for a real value, using the same empty or "NA"
     * test as the description.
     */
    private void setDataForLegalDetails(ResponseHeader responseHeader) {
        if (responseHeader.getValueOrNa() != null && !responseHeader.getValueOrNa().isEmpty() && !responseHeader.getValueOrNa().equals("NA")) {
            AppUtils.setHtmlText(binding.label12, responseHeader.getValueOrNa());
            showOrHideLegalDetails(true);
        } else {
            showOrHideLegalDetails(false);
        }
    }

    /**
     * With a discounted price, label6 shows it and label15 shows the actual price struck through.
     * Example: discounted 80 and actual 100 give "$" plus the formatted 80, and a struck "$" plus
     * the formatted 100. Without a discounted price, label6 shows the actual price and label15 is
     * hidden.
     */
    private void setDataForProductPrice() {
        if (model.getSelectedCity().getProductPrice().getDiscountedPrice() != null) {
            binding.label6.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(model.getSelectedCity().getProductPrice().getDiscountedPrice()))));
            if (model.getSelectedCity().getProductPrice().getActualPrice() != null) {
                binding.label15.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(model.getSelectedCity().getProductPrice().getActualPrice()))));
                binding.label15.setPaintFlags(binding.label15.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.label15.setVisibility(View.GONE);
            }
        } else {
            if (model.getSelectedCity().getProductPrice().getActualPrice() != null) {
                binding.label6.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(model.getSelectedCity().getProductPrice().getActualPrice()))));
            } else {
                binding.label6.setVisibility(View.GONE);
            }
            binding.label15.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the recommender request from the stored CART_ID (empty when none is stored), the
     * product's SKU when present (otherwise an empty list) and the step "PRODUCTO".
     */
    private CartStep setDataToRecommendedModel() {
        CartStep cartStep = new CartStep();
        List<String> skuList = new ArrayList<>();
        if (model != null && model.getSelectedCity() != null && model.getSelectedCity().getProductSku() != null) {
            skuList.add(model.getSelectedCity().getProductSku().getSku());
        }
        cartStep.setCartId(Preferences.getString(mActivity, "CART_ID", ""));
        cartStep.setSkus(skuList);
        cartStep.setStep("PRODUCTO");
        return cartStep;
    }

    private void setFavouriteImages() {
        if (model.getSelectedCity().isFavorite()) {
            binding.icon5.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.heart_selected));
        } else {
            binding.icon5.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity, R.drawable.heart_unselected));
        }

    }

    /**
     * Ticks once per second. Hours are not wrapped at 24: 90,061,000 ms shows "25", "01", "01".
     * When it runs out, the timer row and discount tag are hidden, the subscription button is
     * re-checked, and the product is fetched again; that fetch runs through onProductSuccess and
     * handleHotSaleTagAndTimer.
     */
    private void setHotSaleTimer(long deadlineTime){
        if(deadlineTime <= 0)
            return;
        CountDownTimer mCountDownTime = new CountDownTimer(deadlineTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hours = String.format(Locale.getDefault(),  "%02d",TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                String minutes = String.format(Locale.getDefault(),  "%02d",TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60);
                String seconds = String.format(Locale.getDefault(),  "%02d",TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                binding.label23.setText(hours);
                binding.label25.setText(minutes);
                binding.label27.setText(seconds);
            }

            @Override
            public void onFinish() {
                showOrHideHotSaleTimer(false);
                binding.label19.setVisibility(View.GONE);
                handleSubscriptionButtonVisibility();
                refreshProductDetails();
            }

        };

        mCountDownTime.start();
        hotSaleTimer = mCountDownTime;

    }

    /**
     * Message text depends on the es-US locale check, like the exclusive-online note.
     */
    private void setLowInventoryWarning(int productQty) {
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
            binding.noteText.setText(productQty + " art\u00edculos disponibles");
        } else {
            binding.noteText.setText("Only " + productQty + " items left");
        }
    }

    private void setOffersAdapterData(List<PromotionItem> promotionItems) {
        binding.listOne.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        OffersAdapter offersAdapter = new OffersAdapter(getContext(), promotionItems, "DETAILS");
        binding.listOne.setAdapter(offersAdapter);
        binding.panel10.setVisibility(View.VISIBLE);
    }

    /**
     * Only offers left after OfferUtils.getNonEventOffers are listed; an empty or null offer list
     * hides panel10.
     */
    private void setOffersData() {
        if (model.getSelectedCity().getOffers() != null && !model.getSelectedCity().getOffers().isEmpty()) {
            List<PromotionItem> promotionItemList = OfferUtils.getNonEventOffers( model.getSelectedCity().getOffers());
            if (!promotionItemList.isEmpty()) {
                setOffersAdapterData(promotionItemList);
            } else {
                binding.panel10.setVisibility(View.GONE);
            }
        } else {
            binding.panel10.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the recommender request, then adds a null loading row to the options list when it
     * already holds items.
     */
    private void setRecommendedProductAdapter() {
        CartStep cartStep = setDataToRecommendedModel();
        presenter.fetchRecommendedProducts(cartStep);
        if (model.getCartItems() != null && !model.getCartItems().isEmpty()) {
            model.getCartItems().add(null);
        }

    }

    /**
     * Stores MODULE_TYPE in model's description, which the rest of the fragment reads as the
     * module type and passes along with fetches and cart calls. LABORATORY_TEST also hides panel4.
     * A non-empty category id is handed to the activity's search. Any non-empty module type hides
     * panel14 and the recommender panel and shows the lab description text.
     */
    private void setUiForModuleNavigation(){
        if (getArguments() != null && getArguments().containsKey("MODULE_TYPE")) {
            model.setDescription(getArguments().getString("MODULE_TYPE"));
            if (model.getDescription().equalsIgnoreCase("LABORATORY_TEST"))
                binding.panel4.setVisibility(View.GONE);

            categoryId = getArguments().getString("CATEGORY_ID");
            if (!TextUtils.isEmpty(categoryId)) {
                mActivity.setSearchCategory(categoryId);
            }
            if (!TextUtils.isEmpty(model.getDescription())) {
                binding.panel14.setVisibility(View.GONE);
                binding.label1.setText(R.string.description_lab_rf);
                binding.panel12.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logs both share events before starting the chooser; the subject and URL text must already be
     * set by getAdditionInformation.
     */
    private void shareTextUrl() {
        mActivity.getAnalyticsManager().logShare(model.getSelectedCity().getProductId(), StringUtils.truncate(model.getSelectedCity().getProductName(), 40));
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        mActivity.getAnalyticsManager().logShareProduct(model.getSelectedCity(), "Product Detail");
        startActivity(Intent.createChooser(share, "Share link!"));
    }

    /**
     * Timer caption comes from AppState.cartState by locale (English for en-US, Spanish otherwise)
     * and falls back to R.string.timer_ends_in when the state or its message is empty.
     */
    private void showOrHideHotSaleTimer(boolean isDisplay){
        binding.panel5.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
            binding.label17.setText(AppState.cartState != null && !TextUtils.isEmpty(AppState.cartState.getTimerMsgEn()) ? AppState.cartState.getTimerMsgEn() :
                    mActivity.getString(R.string.timer_ends_in));
        } else {
            binding.label17.setText(AppState.cartState != null && !TextUtils.isEmpty(AppState.cartState.getTimerMsgEs()) ? AppState.cartState.getTimerMsgEs() :
                    mActivity.getString(R.string.timer_ends_in));
        }
        binding.label17.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }


    private void showOrHideLegalDetails(boolean isDisplay) {
        binding.panel7.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        binding.spacer2.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * A count above zero shows the header badge with id as its text. For a custom-donation product
     * it fetches the details again, and for a module type it fetches again by SKU so
     * onProductSuccess can switch the button to remove. A count of zero hides the badge and resets
     * label3 to the add text that onClick compares against.
     */
    @Override
    public void cartCount(int count, String id) {
        if (count > 0) {
            if (model != null && model.getSelectedCity() != null) {
                //refresh custom donation price
                if (model.getSelectedCity().getExtraAttributes() != null && model.getSelectedCity().getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") &&
                        model.getSelectedCity().getExtraAttributes().get("CUSTOM_DONATION_SKU") != null &&
                        Objects.equals(model.getSelectedCity().getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")){
                   callProductDetailsApi();
                }
                if (!TextUtils.isEmpty(model.getDescription())) {
                    presenter.fetchProductBySku(model.getProductName(), model.getDescription());
                }
            }
            binding.headerBinding.cartCountText.setText(TextUtils.isEmpty(id) ? "" : id);
            binding.headerBinding.cartLayout.setVisibility(View.VISIBLE);

        } else {
            binding.headerBinding.cartLayout.setVisibility(View.GONE);
            binding.label3.setText(mActivity.getString(R.string.add_to_cart));
        }
    }

    /**
     * Ignored once the fragment is detached. The stored flag changes only for a case-insensitive
     * id match, but the heart icon is redrawn in any case.
     */
    @Override
    public void favouriteCallback(String productId, boolean isFavorite) {
        if (isAdded()) {
            mActivity.hideProgress();
            if (model.getSelectedCity() != null) {
                if (productId.equalsIgnoreCase(model.getSelectedCity().getProductId())) {
                    model.getSelectedCity().setFavorite(isFavorite);
                }
            }
            setFavouriteImages();
        }
    }

    /**
     * Invoked from the study-package popup through the goToCart field.
     */
    @Override
    public void goToCart() {
        mActivity.openCart();
    }

    /**
     * Asks for one more than the current cart count (2 becomes 3) and passes this fragment as the
     * cart-count listener instead of the supplied one.
     */
    @Override
    public void onAddItemToCart(CardView imgProduct, Product product, int positionImg, RecyclerView.ViewHolder holder, boolean isFrom, ProductActionListener productActionListener, String itemView, CartCountListener cartCountListener, boolean needToShowStudyDialog, String donationAmount) {
        mActivity.addProductToCart(imgProduct, product, product.getCartItemCount() + 1, 4, "Product List", "add_to_cart_from_recommendations", product.getProductId(), positionImg, holder, isFrom, productActionListener, itemView, this, needToShowStudyDialog, donationAmount,model.getDescription());
    }

    @Override
    public void onAddProductDetailsSuccess(String productId) {
        mActivity.hideProgress();
    }

    /**
     * Products from the similar list are added with a quantity of 1, and only while the fragment
     * is attached.
     */
    @Override
    public void onAddToCardTap(CardView container, Product product, CartCountListener cartCountListener, boolean needToShowStudyDialog, String donationAmount) {
        if (isAdded()) {
            mActivity.addProductWithVariants(container, product, 1, 3, "Alike Products", "add_to_cart_from_alike_products", product.getProductId(), this, needToShowStudyDialog, donationAmount,model.getDescription());
        }

    }

    /**
     * Clicks on items from the product or home recommender send a CLICK recommendation event
     * carrying the item's SKU before the detail screen for that item opens.
     */
    @Override
    public void onCardClick(Product productFromAlsoBy) {
        if (productFromAlsoBy.getRecommendedProductType().equalsIgnoreCase("add_to_cart_from_product_rec") ||
                productFromAlsoBy.getRecommendedProductType().equalsIgnoreCase("add_to_cart_from_home_rec")) {
            Recommendation recommendation = new Recommendation();
            List<String> skuList = new ArrayList<>();
            skuList.add(productFromAlsoBy.getProductSku().getSku());
            recommendation.setRecommendationId(productFromAlsoBy.getRecommendationId());
            recommendation.setAction("CLICK");
            recommendation.setSkus(skuList);
            presenter.addCustomerSubscription(recommendation);
        }
        mActivity.getSearchController().showProductDetail(productFromAlsoBy.getProductId(), null, "view_item_from_alike_products");
    }

    /**
     * The add-to-cart and edit-profile ids share a branch whose action is chosen by the current
     * text of label3, so that text must match R.string.add_to_cart exactly for an add; any other
     * text runs the removal path. Unmatched ids show a no-data toast.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.view_desc:
                onViewDescClick();
                break;
            case R.id.txt_go_back:
                mActivity.onBackPressed();
                break;
            case R.id.cl_favorite:
                onClFavoriteClick();
                break;
            case R.id.img_add:
                onImgAddClick();
                break;
            case R.id.img_remove:
                onImgRemoveClick();
                break;
            case R.id.img_edit_profile:
            case R.id.txt_add_cart:
                if (binding.label3.getText().equals(mActivity.getString(R.string.add_to_cart))) {
                    onTxtAddCartClick();
                } else {
                    onTextRemoveFromCartClick();
                }
                break;
            case R.id.btn_subscribe:
                checkIfPrescriptionRequired();
                break;
            case R.id.cl_legal_details:
                onLegalDetailsViewClick();
                break;
            default:
                ToastUtils.showToast(mActivity, getString(R.string.no_data_found));
                break;
        }

    }

    /**
     * The binding must be set before handleBundleData, because setup touches views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_detail, container, false);
        handleBundleData();
        return binding.getRoot();
    }

    /**
     * Cancels the countdown before the view goes away, since onTick and onFinish write to the
     * binding.
     */
    @Override
    public void onDestroyView() {
        if (hotSaleTimer != null) {
            hotSaleTimer.cancel();
            hotSaleTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Tells any registered listeners about the favourite state as it stands when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (favouriteCallBack != null && model.getSelectedCity() != null)
            favouriteCallBack.favouriteCallback(model.getSelectedCity().getProductId(), model.getSelectedCity().isFavorite());
        if (favouriteFragmentItemCallBack != null) {
            favouriteFragmentItemCallBack.onGetFavoritesProductCallback();
        }
        super.onDestroy();
    }

    @Override
    public void onFailureProductResponse(String message) {
        mActivity.hideProgress();
    }

    /**
     * A null options list hides the recommender panel; with no product loaded at all, the error
     * panel (panel9) replaces the content (panel11).
     */
    @Override
    public void onFailureRecommendedProductsResponse(String errorMessage) {
        if(model.getOptions() == null){
            binding.panel12.setVisibility(View.GONE);
        }
        if(model.getSelectedCity() == null){
            binding.panel11.setVisibility(View.GONE);
            binding.panel9.setVisibility(View.VISIBLE);
        }

        mActivity.hideProgress();
    }

    @Override
    public void onMoreOffersClick(Product product, int i) {
        mActivity.getSearchController().showProductBottomSheet(product, i, this, this);
    }

    /**
     * Shows the error panel. For one ANALYTICT_EVENT_KEY value it also shows a toast and leaves
     * the screen.
     */
    @Override
    public void onProductDetailBySkuError(String message) {
        binding.panel11.setVisibility(View.GONE);
        binding.panel9.setVisibility(View.VISIBLE);
        if (getArguments() != null && getArguments().getString("ANALYTICT_EVENT_KEY") != null && getArguments().getString("ANALYTICT_EVENT_KEY").equals("view_item_from_revieve_web_view")) {
            ToastUtils.showErrorToast(mActivity, mActivity.getString(R.string.no_product_found));
            mActivity.onBackPressed();
        }
        mActivity.hideProgress();
    }

    /**
     * Hides the similar-products panel when no suggestions were loaded, and shows the error panel
     * only when no product is loaded.
     */
    @Override
    public void onProductError(String message) {
        if (model.getSuggestions().isEmpty()) {
            binding.panel13.setVisibility(View.GONE);
        }
       if(model.getSelectedCity() == null){
           binding.panel11.setVisibility(View.GONE);
           binding.panel9.setVisibility(View.VISIBLE);
       }

        mActivity.hideProgress();
    }

    /**
     * Runs only with a loaded product and non-null arguments, so a detail result without arguments
     * changes no views.
     */
    @Override
    public void onProductSuccess() {
        if (model.getSelectedCity() != null && getArguments() != null) {
            mActivity.getAnalyticsManager().logViewItem(model.getSelectedCity(), "Product Detail");
            if (getArguments() != null && getArguments().containsKey("SHOW_PRODUCTS_FROM_BARCODE_SCANNER")
                    && getArguments().getBoolean("SHOW_PRODUCTS_FROM_BARCODE_SCANNER"))
                mActivity.getAnalyticsManager().logBranchSearchDetails("NA", "scan", "1");
            // From here on model's product name holds the product id, so add-to-cart, refreshes
            // and callAddProductDetailAPI use the id even if the screen was opened by SKU.
            model.setProductName(model.getSelectedCity().getProductId());
            // The remove label is used only for a module-type product with exactly one unit in the
            // cart; every other case shows the add label.
            binding.label3.setText(!TextUtils.isEmpty(model.getDescription()) && model.getSelectedCity().getCartItemCount() == 1 ? mActivity.getString(R.string.remove_from_cart) : mActivity.getString(R.string.add_to_cart));
            if (!TextUtils.isEmpty(model.getDescription()) && model.getSelectedCity().getCartItemCount() > 0 && needToShowLabStudyDialog) {
               // Waits 2000 ms, then skips the popup when the fragment is detached or the state is
               // saved. The flag is cleared only when the popup is actually shown.
               new Handler().postDelayed(() -> {
                   if (!isAdded() || mActivity.getSupportFragmentManager().isStateSaved()) {
                       return;
                   }
                   StudyPackagePopUpFragment studyPackagePopUpFragment = new StudyPackagePopUpFragment();
                   studyPackagePopUpFragment.configure(goToCart, false);
                   studyPackagePopUpFragment.show(mActivity.getSupportFragmentManager(), StudyPackagePopUpFragment.class.getSimpleName());
                   needToShowLabStudyDialog = false;
               }, 2000L);

            }
            String productName = model.getProductName();
            // The screen name uses the SKU when it is non-empty and the product name otherwise,
            // cut by StringUtils.truncate to 27 and prefixed with "prod_". Example: SKU "ABC"
            // gives "prod_ABC".
            String productId = model.getSelectedCity().getProductSku().getSku() != null && !model.getSelectedCity().getProductSku().getSku().isEmpty() ? model.getSelectedCity().getProductSku().getSku() : productName;
            productId = StringUtils.truncate(productId, 27);
            mActivity.getAnalyticsManager().logScreenView("prod_" + productId, ProductDetailFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
            getAdditionInformation();
            if (!TextUtils.isEmpty(model.getSelectedCity().getProductDiscountLabel()))
                binding.label19.setText(model.getSelectedCity().getProductDiscountLabel());
            // Hidden here; handleHotSaleTagAndTimer below passes label19 to
            // OfferUtils.setHotSaleTag.
            binding.label19.setVisibility(View.GONE);
            if (model.getSelectedCity().getProductFiles() == null || model.getSelectedCity().getProductFiles().isEmpty()) {
                binding.bannerPager.setVisibility(View.INVISIBLE);
                binding.icon7.setVisibility(View.VISIBLE);
            } else {
                getProductImages();
                binding.bannerPager.setVisibility(View.VISIBLE);
                binding.icon7.setVisibility(View.GONE);
            }
            initView();
            handleHotSaleTagAndTimer(CatalogUtils.pickPreferredEntry(model.getSelectedCity().getPromotion()));
            if (model.getSelectedCity().getProductId() != null) {
                model.setProductId(model.getSelectedCity().getProductId());
            }
            // Clears the old suggestions and asks again from offset "0", so the first-page branch
            // of onSuccessSimilarProductResponse runs.
            model.getSuggestions().clear();
            productAdapter.notifyDataSetChanged();
            presenter.fetchSimilarProducts("10", "0", model.getProductId(), model.getDescription());


        }


    }

    /**
     * Asks for one less than the current cart count (3 becomes 2), again with this fragment as the
     * cart-count listener.
     */
    @Override
    public void onRemoveItemFromCart(Product product, int positionImg, RecyclerView.ViewHolder holder, boolean isFrom, ProductActionListener productActionListener, String itemView, CartCountListener cartCountListener) {
        mActivity.addToCart(product, product.getCartItemCount() - 1, positionImg, holder, isFrom, productActionListener, itemView, this, "Product List",model.getDescription());
    }

    /**
     * Hands this fragment to the activity so the cart badge is refreshed whenever the screen
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        mActivity.updateCartCount(this);
    }

    /**
     * Resets the toolbar title as well as the cart count when the activity reports a resume.
     */
    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        mActivity.setToolbarTitle(getString(R.string.details_title));
        mActivity.updateCartCount(this);
    }

    @Override
    public void onSubscriptionPreviewError(String message) {
        ToastUtils.showErrorToast(mActivity, message);
    }

    /**
     * Opens the preview in a new SubscriptionFragment, not in edit mode.
     */
    @Override
    public void onSubscriptionPreviewSuccess(Subscription subscription) {
        mActivity.hideProgress();
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
        subscriptionFragment.setInEditMode(false);
        subscriptionFragment.setSubscriptionDetails(subscription);
        mActivity.addFragment(subscriptionFragment, mActivity.getString(R.string.scheduled_order), true);
    }

    /**
     * Builds a new recommended adapter over model's options list on each non-empty response. An
     * empty response with no options hides the section; otherwise removeLoader runs. Signed-in
     * users then get the product-detail record sent.
     */
    @Override
    public void onSuccessRecommendedProductsResponse(PagedRecords response) {
        if(isAdded()){

            if (response != null && response.getRecords() != null && !response.getRecords().isEmpty()) {
                if (model.getOptions().isEmpty()) {
                    mActivity.hideProgress();
                } else {
                    productAdapter.setLoading(false);

                }
                ProductAdapter recommendedAdapter = new ProductAdapter(mActivity, this, binding.listTwo, model.getOptions(), this, "add_to_cart_from_product_rec");
                binding.listTwo.setAdapter(recommendedAdapter);
                binding.listTwo.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                binding.label20.setVisibility(View.VISIBLE);
                binding.listTwo.setVisibility(View.VISIBLE);
            } else if (model.getOptions().isEmpty()) {
                mActivity.hideProgress();
                binding.label20.setVisibility(View.GONE);
                binding.listTwo.setVisibility(View.GONE);
            } else {
                removeLoader();
            }
            if(!Preferences.getString(getActivity(), "ApiSession", "").isEmpty()) {
                callAddProductDetailAPI(model.getProductName());
            }
        }

    }

    /**
     * First page: with no suggestions yet, the adapter is rebuilt and the loader hidden. Later
     * page: the trailing null loading row is removed first. Example: 10 items plus a null drop the
     * null, then the 10 new records go in from index 10, giving 20.
     */
    @Override
    public void onSuccessSimilarProductResponse(PagedRecords response) {
        if(isAdded()){

            if (response != null && response.getRecords() != null && !response.getRecords().isEmpty()) {
                if (model.getSuggestions().isEmpty()) {
                    setAdapter();
                }
                if (model.getSuggestions().isEmpty()) {
                    mActivity.hideProgress();
                } else {
                    productAdapter.setLoading(false);
                    model.getSuggestions().remove(model.getSuggestions().size() - 1);
                    productAdapter.notifyItemRemoved(model.getSuggestions().size());
                }
                int index = model.getSuggestions().size();
                model.getSuggestions().addAll(response.getRecords());
                productAdapter.notifyItemRangeChanged(index, model.getSuggestions().size());
                binding.label21.setVisibility(View.VISIBLE);
                mActivity.getAnalyticsManager().logViewItemList((ArrayList<Product>) response.getRecords(), "may_also_like");
            } else if (model.getSuggestions().isEmpty()) {
                mActivity.hideProgress();
                binding.label21.setVisibility(View.GONE);
                binding.listThree.setVisibility(View.GONE);
            } else {
                removeLoader();
            }
            // Sent after every similar-products response, whether or not it had records, for
            // signed-in users only.
            if(!Preferences.getString(getActivity(), "ApiSession", "").isEmpty()) {
                callAddProductDetailAPI(model.getProductName());
            }
        }
    }

    @Override
    public void onToolbarClick(int viewId, View view) {
        // Only the share icon is handled.
        if (viewId == R.id.img_share) {
            shareTextUrl();
        }
    }

    /**
     * Clears and reloads both carousels from their first page using the current product's id and
     * SKU.
     */
    @Override
    public void refreshAllCarousels() {
        CartStep cartStep = setDataToRecommendedModel();
        model.getSuggestions().clear();
        productAdapter.notifyDataSetChanged();
        presenter.fetchSimilarProducts("10", "0", model.getSelectedCity().getProductId(), model.getDescription());
        presenter.fetchRecommendedProducts(cartStep);
    }

    /**
     * Set by the opener and notified in onDestroy.
     */
    public void setFavouriteFragmentItemCallBack(FavouriteActionListener favouriteFragmentItemCallBack) {
        this.favouriteFragmentItemCallBack = favouriteFragmentItemCallBack;
    }

    public void setFragmentCallback(com.app.farmaciasdelahorro.listener.product.CartActionListener callback) {
        favouriteCallBack = callback;
    }

    @Override
    public void enableGoToCartButton() {
        FavouriteItemHelper.enableGoToCartButton(this);
    }

    @Override
    public void onSubscribeItemClick(Product product) {

    }

    @Override
    public void refreshProductListForCustomDonation() {

    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String s) {
        FavouriteItemHelper.viewProductFromCartAnalyticEvent(this, product, s);
    }
}
