package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.cart.adapters.CartAdapter;
import com.app.farmaciasdelahorro.cart.adapters.TipChipAdapter;
import com.app.farmaciasdelahorro.adapter.services.ProductAdapter;
import com.app.farmaciasdelahorro.ui.listener.AddressSelectionListener;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.DeliveryModeListener;
import com.app.farmaciasdelahorro.ui.listener.PickupStoreListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.ReviewActionListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.listener.address.AddAddressSuccessListener;
import com.app.farmaciasdelahorro.listener.address.AddressAddedListener;
import com.app.farmaciasdelahorro.listener.address.AddressUpdatedListener;
import com.app.farmaciasdelahorro.listener.dialog.CartAdjustListener;
import com.app.farmaciasdelahorro.listener.cart.CartActionHandler;
import com.app.farmaciasdelahorro.listener.prescription.PrescriptionListener;
import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.listener.checkout.ProceedToNextListener;
import com.app.farmaciasdelahorro.callbacks.ProductListListener;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.custombottomtimepicker.TimePickerSheet;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.binding.CheckoutBinding3;
import com.app.farmaciasdelahorro.ui.dialog.OmnicanalRecommendatorDialogFragment;
import com.app.farmaciasdelahorro.ui.dialog.PrescriptionFragment;
import com.app.farmaciasdelahorro.ui.dialog.TipSelectionDialog;
import com.app.farmaciasdelahorro.bottomsheet.AdjustInventoryBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeliveryTypeDialog;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.TipBottomSheet;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.CartStep;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.model.order.TransactionDetails;
import com.app.farmaciasdelahorro.presenter.ShoppingApiRepository;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.ProfileDetailActivity;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.CatalogUtils;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.analytics.AnalyticsTracker2;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import checkout.payments.model.RiskData;
import checkout.payments.model.SplitPaymentRequest;
import adyen.address.model.UserAddress;
import app.cart.model.CartItemRequest;
import app.cart.model.CartOption;
import app.cart.model.CartOptionGroup;
import app.cart.model.CheckoutResponse;
import app.cart.model.PromoCodeRequest;
import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import app.crypto.CryptoUtil;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.keyboard.KeyboardUtils;
import app.logging.Logger;
import app.text.StringUtils;
import app.dialog.ToastUtils;
import app.storage.Preferences;

import mx.com.fahorro2.R;

public class CartFragment extends BaseFragment
        implements ProductListListener, AddressAddedListener, ProductCardListener,
        CartActionListener, AddAddressSuccessListener, AddressSelectionListener,
        AddressUpdatedListener, DeliveryModeListener, PickupStoreListener, ToolbarClickListener,
        CartCountListener, CarouselRefreshListener, CartActionHandler, ProceedToNextListener,
        PrescriptionListener {

    /**
     * Number of cart lines whose stock covers the requested quantity, filled by
     * handleAvailableProductCount. The counter only increments, so adjustCartProductAvailability
     * zeroes it before each recount; getClearCartMessage reads it to pick between the
     * single-product and the "N of M" wording.
     */
    public int availableCount = 0;
    /**
     * Data-binding object for the cart layout, inflated in onCreateView. Every view access in this
     * class goes through it, so no method here may run before onCreateView has assigned it.
     */
    private CheckoutBinding3 binding;
    /**
     * Kept so updateProductList can push a new product list into a dialog that is already open
     * instead of creating a second one.
     */
    private OmnicanalRecommendatorDialogFragment dialogOmnichannelRecommendedFragment;
    /**
     * Created in initUI; it sends every cart, promo, recommendation and payment request and
     * answers through the listener methods of this fragment.
     */
    private ShoppingApiRepository presenter;
    /**
     * Built in setTipUi; setTips, callProceedToNext and the tip bottom sheet move its selected
     * chip, so it must exist before bindData runs.
     */
    private TipChipAdapter tipChipAdapter;
    /**
     * Kept only so onPause can dismiss the unverified-address sheet when the screen goes away.
     */
    private DeleteBottomSheet updateAddressFragment;
    /**
     * Set when a tip chip is picked, so the next onSuccessCartModify recalculates the total with
     * the chosen tip instead of running its guest-login or pending-address branch; that handler
     * clears it again.
     */
    private boolean modifyTips = false;
    /**
     * Records that the running cart update was sent on the way to payment. onSuccessCartModify
     * checks and clears it and then continues toward payment instead of redrawing. The pay flow,
     * the location result, the distance fallback and the warning sheet set it;
     * handleLocationPermissionDenial clears it.
     */
    private boolean calledFromPayButton = false;
    /**
     * Kept so the picker's own selection callback can dismiss it after saving the hour.
     */
    private TimePickerSheet hourPicker;
    /**
     * Shared by the pay, deliver-now and deliver-later buttons. A tap within 2000 ms of the last
     * accepted tap on any of the three is ignored, and this applies to taps made in code with
     * performClick too.
     */
    private long mLastClickTime = 0;
    /**
     * elapsedRealtime of the last cart-update request; the five-minute refresh timer sends another
     * update only when that much time has passed since this value.
     */
    private long mLastApiCallTime = 0;
    /**
     * Host activity, cast in onCreateView; the cast throws ClassCastException if the fragment is
     * hosted by any other activity type.
     */
    private MainActivity mActivity;
    /**
     * Cart state shared with the presenter, obtained from getCartData in initUI. The presenter
     * fills its checkout response before calling back here, and the pickup time screen receives
     * the same object, so changes made there are seen here.
     */
    private CartStore model;
    /**
     * Cart line flagged as a custom donation, found by handleDonationSkuData; when non-null, the
     * confirmation path shows the donation sheet before payment.
     */
    private CartItem donationSkuCartItem;
    /**
     * Set before this fragment opens another screen, so that on return onPostResume skips its
     * delayed cart update and showAddressUnverifiedPopup stays silent; the resume callbacks reset
     * it.
     */
    private boolean isNavigationToSomeOtherScreen = false;
    /**
     * Stops the unverified-address sheet from opening a second time while one is showing or being
     * handled.
     */
    private boolean isUpdatedAddressPopupVisible = false;
    /**
     * Lets the recommendation-list view event be logged once per fragment instance, however often
     * recommendations reload.
     */
    private boolean isRecommendationListAnalyticViewed = false;
    private CartAdapter cartProductAdapter;
    /**
     * Created lazily by setCartRefreshTimer; removeRefreshHandlerCallback drops every pending task
     * on it and nulls it, so the next timer builds a fresh handler.
     */
    private Handler refreshHandler;
    /**
     * Set by performInventoryCheck when any quantity exceeds stock; verifyInventoryAndProceed then
     * opens the adjust sheet instead of proceeding. onSuccessAdjustCart clears it.
     */
    private boolean isInventoryCheckFailed;
    /**
     * Current location helper; it is closed before a replacement is created and again in onPause.
     */
    private LocationHelper fusedLocation;
    /**
     * Set after the wallet check sends the user to complete their profile, so the next
     * onPostResume goes straight to the payment-method screen instead of refreshing the cart.
     */
    private boolean isFromMDA = false;
    /**
     * True when a cart item requires a prescription, recomputed in responseCartDetails;
     * callProceedToPay then opens the prescription dialog before the tip and confirmation steps.
     */
    private boolean isShowPrescriptionPopUp = false;
    /**
     * While non-null, openPrescriptionDialog opens nothing; callProceedToPay nulls it first to
     * force a fresh dialog.
     */
    private PrescriptionFragment dialogPrescriptionFragment;
    /**
     * Working hour shared by the timing methods. getCurrentHour stores the buffered next full
     * hour, while handleExclusivesOnlineWarningAndUiVisibility and the now listener store other
     * forms. Readers rely on whichever call ran last, so each caller refreshes it before
     * comparing.
     */
    private int currentHour;
    /**
     * Launches the profile screen from the wallet sheet in showMdaFlow; the result is handed to
     * the activity's handleProfileDetailResult.
     */
    final ActivityResultLauncher<Intent> profileDetailActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> mActivity.handleProfileDetailResult()
    );

    /**
     * Binds and updates the UI with the current cart model data.
     * Called after initial load or after a change in the cart.
     */
    private void bindData() {
        // Check if cart is empty or null
        if (model.getCheckoutResponse().getCartItems() == null || model.getCheckoutResponse().getCartItems().isEmpty()) {
            // The empty-state view replaces the cart and the method stops here, so badge, totals
            // and delivery rows are left as they were.
            setEmptyCartView();
            return;
        }

        // Update cart badge and show header
        BaseFragment.activityFragmentCallback.setCartBadge(String.valueOf(model.getCheckoutResponse().getCartItems().size()));
        binding.headerLayout.setVisibility(View.VISIBLE);

        // Set tip and total
        calculateTotalToPay(Preferences.getString(mActivity, "CART_TIP", mActivity.getString(R.string.dollar_symbol) + Preferences.getDouble(mActivity, "KEY_DEFAULT_TIP1_VALUE", 0.0)), true);

        // Load and save cart ID
        if (model.getCheckoutResponse().getCartId().length() != 0) {
            // Only a non-empty cart id overwrites the stored one; getCartId must not return null
            // here.
            Preferences.putString(mActivity, "CART_ID", model.getCheckoutResponse().getCartId());
        }

        // Loyalty points
        if (model.getCheckoutResponse().getLoyaltyRewardPoints() > 0) {
            // Loyalty row appears only for positive points; zero or negative hides it.
            setSpannableText(model.getCheckoutResponse().getLoyaltyRewardPoints());
            binding.rowLayoutTwelve.setVisibility(View.VISIBLE);
        } else {
            binding.rowLayoutTwelve.setVisibility(View.GONE);

        }

        // Promo Code
        checkPromoCodeAppliedOnCartItemsOrCart();

        // RecyclerView
        binding.productsList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The promo check runs before the list is built, so the summary reflects a promo found on
        // any item. Each bind then creates a fresh adapter over the current items, and the model's
        // product list points at the same list.
        model.setProductList(model.getCheckoutResponse().getCartItems());
        cartProductAdapter = new CartAdapter(model.getCheckoutResponse().getCartItems(), presenter, model.getCheckoutResponse(), this);
        binding.productsList.setAdapter(cartProductAdapter);

        // Delivery/pickup logic
        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty() && PreferenceHelper.getFilialCode(mActivity) != 0
                && Preferences.getString(mActivity, "SELECTED_DELIVERY_MODE", "").equalsIgnoreCase("COLLECT_DELIVERY_MODE")) {
            setPickupStoreDetails();
        } else if (model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase("COLLECT")) {
            setPickupStoreDetails();
        } else if (setDeliveryAddress()) {
            performInventoryCheck();
        }

        // Summary Title
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getCartNoticeLabel())) {
            binding.summaryTitle.setText(model.getCheckoutResponse().getCartNoticeLabel());
            binding.summaryTitle.setVisibility(View.VISIBLE);
        } else {
            binding.summaryTitle.setVisibility(View.GONE);
        }

        // The donation check runs last among the visibility steps, so a donation-only cart hides
        // the now/later and schedule rows even if the delivery branch above showed them.
        hideDeliveryOptionsIfDonationSku();

        // Re-syncs the tip chip with the stored tip; this needs tipChipAdapter, which initUI
        // creates.
        setTips();
    }

    private void callActiveTipPopUp() {
        // The dialog reports the chosen tip through callProceedToNext on this fragment.
        TipSelectionDialog fragment = new TipSelectionDialog();
        fragment.setProceedListener(this);
        fragment.show(mActivity.getSupportFragmentManager(), TipSelectionDialog.class.getSimpleName());
    }

    private void callCartModifyApiForLoginUserOnly(boolean isAddressCheckPendingForToday) {
        // Guests send nothing; for logged-in users the request time is recorded so the five-minute
        // refresh timer waits from this call, and the flag is passed to the presenter unchanged.
        if (!Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
            mLastApiCallTime = SystemClock.elapsedRealtime();
            presenter.submitCartUpdate(binding, isAddressCheckPendingForToday);
        }
    }

    private void callOmnichannelPopUp(List<Product> products) {
        // An omnichannel dialog already marked as shown is not opened again.
        if (model.isOmnichannelShown()) {
            return;
        }
        dialogOmnichannelRecommendedFragment = new OmnicanalRecommendatorDialogFragment();
        Bundle bundle = new Bundle();
        // The raw cast requires the list to be an ArrayList at runtime; any other List type would
        // throw ClassCastException here.
        bundle.putParcelableArrayList("PRODUCT_MODEL", (ArrayList) products);
        dialogOmnichannelRecommendedFragment.setArguments(bundle);
        dialogOmnichannelRecommendedFragment.setProceedListener(this);
        // Dismissing clears both the confirmation and omnichannel flags, so either popup can open
        // again on the next pay attempt.
        dialogOmnichannelRecommendedFragment.setDismissListener(() -> {
            model.setConfirmationShown(false);
            model.setOmnichannelShown(false);
        });
        dialogOmnichannelRecommendedFragment.show(mActivity.getSupportFragmentManager(), OmnicanalRecommendatorDialogFragment.class.getSimpleName());
    }

    private void callProductRecommendationAPI() {
        CartStep cartStep = new CartStep();
        List<String> skuList = new ArrayList<>();
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null
                && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            // Collects the SKU of every cart line in order, duplicates included; an empty or
            // missing cart sends an empty list.
            for (int index = 0; index < model.getCheckoutResponse().getCartItems().size(); index++) {
                skuList.add(model.getCheckoutResponse().getCartItems().get(index).getProductSkuId());
            }
        }

        cartStep.setCartId(Preferences.getString(mActivity, "CART_ID", ""));
        cartStep.setStep("CHECKOUT");
        cartStep.setSkus(skuList);
        // The loader shown here is hidden in updateProductList when the products arrive.
        mActivity.showLoader(mActivity.getString(R.string.loading));
        presenter.fetchProducts(cartStep);
    }

    private void callRecommendationsApi() {
        // Recommendations are requested only once a cart id is stored; the two string arguments
        // are passed as written.
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "CART_ID", ""))) {
            presenter.getRecommendations("30", "0");
        }
    }

    private void checkDistanceAndShowWarningPopup() {
        // The flag is reset first. This delayed fallback and onLocationReceived both check and set
        // it, so only the one that runs first continues to the cart update.
        model.setDistanceCheckDone(false);
        mActivity.setLocationLoading(true);
        // Any earlier helper is closed before a new one starts.
        LocationUtils.closeSafely(fusedLocation);

        // Always proceed after 3s if not already done
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            // If no location arrives within 3000 ms, the pay flow continues without the distance
            // check, as if the address were close enough.
            if (!model.isDistanceCheckDone()) {
                calledFromPayButton = true;
                callCartModifyApiForLoginUserOnly(true);
                model.setDistanceCheckDone(true);
            }
        }, 3000);

        // The new helper gets a CartPlaceListener built around this fragment.
        fusedLocation = new LocationHelper(getContext(), new CartPlaceListener(this));
    }

    /**
     * Checks if the selected address is valid based on its serviceStatus.
     * Updates the UI and triggers any required popups or actions.
     */
    private void checkForValidAddress() {
        if (model.getCheckoutResponse() == null) {
            return;
        }
        // Check if address exists and only check further if user is logged in
        if (model.getCheckoutResponse().getAddress() == null || Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            setPayButtonState(true);
            setDeliveryVisibility(true);
            binding.emptyTitle.setText(mActivity.getString(R.string.delivery_address));
            return;
        }

        // If serviceStatus is missing, block payment and delivery options
        String serviceStatus = model.getCheckoutResponse().getAddress().getServiceStatus();
        // A missing status shows the message row and hides delivery rows; the pay button is
        // disabled only for a logged-in session.
        if (TextUtils.isEmpty(serviceStatus)) {
            binding.productRating.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(Preferences.getString(mActivity, "ApiSession", ""))) {
                setPayButtonState(false);
            }
            setDeliveryVisibility(false);
            return;
        }

        // Handle each possible serviceStatus value
        switch (serviceStatus) {
            case "AVAILABLE":
                // An AVAILABLE address still counts as unusable when the server returns no payment
                // options; the server message or a default text is shown and pay is disabled.
                if (model.getCheckoutResponse().getPaymentOptions() == null || model.getCheckoutResponse().getPaymentOptions().isEmpty()) {
                    setInvalidAddressLayoutUI(!TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getServiceStatusMessage()) ? model.getCheckoutResponse().getAddress().getServiceStatusMessage() : mActivity.getString(R.string.unable_to_server_selected_address), false);
                } else {
                    setInvalidAddressLayoutUI("", true);
                }
                break;
            case "UN_VERIFIED":
                // Shows the coupon input and scrolls to the bottom (130 is View.FOCUS_DOWN) before
                // the update-address sheet opens.
                binding.couponInput.setVisibility(View.VISIBLE);
                binding.scrollContainer.fullScroll(130);
                String unVerifiedMessage = !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getServiceStatusMessage()) ? model.getCheckoutResponse().getAddress().getServiceStatusMessage() : mActivity.getString(R.string.unable_to_server_selected_address);
                setInvalidAddressLayoutUI(unVerifiedMessage, false);
                showAddressUnverifiedPopup(unVerifiedMessage);
                break;
            // Both unavailable statuses, like any other value, show the server message with pay
            // disabled; setInvalidAddressLayoutUI substitutes a default text when the message is
            // empty.
            case "NOT_AVAILABLE":
            case "STATUS_NOT_AVAILABLE":
                setInvalidAddressLayoutUI(model.getCheckoutResponse().getAddress().getServiceStatusMessage(), false);
                break;
            default:
                setInvalidAddressLayoutUI(model.getCheckoutResponse().getAddress().getServiceStatusMessage(), false);
                break;
        }
    }

    private boolean checkIfSameDayDelivery() {
        // True while now plus the order buffer is still the same calendar day. At 23:30 with a
        // 45-minute buffer the buffered time is 00:15 the next day, so this returns false.
        Calendar bufferedCalendar = Calendar.getInstance();
        // adding buffer
        bufferedCalendar.add(Calendar.MINUTE, CatalogUtils.getOrderBufferMinutes(mActivity));
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == bufferedCalendar.get(Calendar.DAY_OF_YEAR) && Calendar.getInstance().get(Calendar.YEAR) == bufferedCalendar.get(Calendar.YEAR);
    }

    private void checkIfSameDayDeliveryForToday() {
        // Acts only on a cart forced to tomorrow. The cart goes back to today when the buffered
        // time is still today and currentHour is not past todayEnd. Otherwise tomorrow is forced
        // again through the tomorrow chip.
        if (!model.isForcedTomorrow()) {
            return;
        }
        if (checkIfSameDayDelivery()) {
            // currentHour must already hold the buffered next hour. With todayEnd 22.0, a
            // currentHour of 22 keeps today and 23 forces tomorrow.
            if (currentHour > model.getTodayEnd()) {
                setForcedDeliveryTomorrow();
            } else {
                model.setForcedTomorrow(false);
            }
        } else {
            setForcedDeliveryTomorrow();
        }
    }

    private void checkMDAValidations() {
        // No stored user record means nothing happens, neither the profile screen nor payment.
        String userId = Preferences.getString(mActivity, "userId", "");
        UserProfile storedUser = new UserDao(getActivity()).findByUserId(userId);
        if (storedUser == null) {
            return;
        }

        // An incomplete profile opens the profile screen flagged as coming from the cart.
        // isFromMDA then makes onPostResume continue to payment methods; this uses startActivity,
        // not the result launcher.
        if (!storedUser.isProfileUpdated()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_CART", true);
            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            isFromMDA = true;
        } else {
            navigateToPaymentMethods();
        }
    }

    private void checkPromoCodeAppliedOnCartItemsOrCart() {
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            // Copies the promo fields of the first item that has a promo onto the cart-level
            // response and stops, so only one item-level promo is shown.
            for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                if (cartItem.isPromoCodeApplied()) {
                    model.getCheckoutResponse().setPromoCodeApplied(true);
                    model.getCheckoutResponse().setPromoCodeId(cartItem.getPromoCodeId());
                    model.getCheckoutResponse().setPromoCode(cartItem.getPromoCode());
                    model.getCheckoutResponse().setPromoCodeDescription(cartItem.getPromoCodeDescription());
                    model.getCheckoutResponse().setPromoCodeAppliedCartItemId((cartItem.getCartItemId()));
                    break;
                }
            }
        }

        // A cart-level flag already set by the server shows the applied block too. The code is
        // wrapped in bold HTML inside the localized label, and the promo entry row is hidden.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().isPromoCodeApplied()) {
            binding.promoAppliedLayout.setVisibility(View.VISIBLE);
            String promoCodeText = mActivity.getString(R.string.promo_code) + " <b>" + model.getCheckoutResponse().getPromoCode() + "</b>";
            AppUtils.setHtmlText(binding.summaryValue, promoCodeText);
            binding.summaryTotal.setText(model.getCheckoutResponse().getPromoCodeDescription());
            binding.rowLayoutSeven.setVisibility(View.GONE);
        } else {
            binding.summaryTotal.setText(mActivity.getString(R.string.promo_code));
            binding.promoAppliedLayout.setVisibility(View.GONE);
            binding.rowLayoutSeven.setVisibility(View.VISIBLE);
        }
    }

    private void getAvailableDeliveryTypesAndTimings() {
        // With no delivery options from the server, defaults are used: now 7 to 23, today 9 to 22
        // and tomorrow 9 to 22.
        if (model.getCheckoutResponse().getDeliveryOptions() == null || model.getCheckoutResponse().getDeliveryOptions().isEmpty()) {
            setDefaultStartEndTiming();
            return;
        }

        // Each group sets the enabled flag and window for its period; periods missing from the
        // list keep whatever values the model already holds.
        for (CartOptionGroup cartOptionGroup : model.getCheckoutResponse().getDeliveryOptions()) {
            switch (cartOptionGroup.getOption()) {
                case "NOW":
                    handleDeliveryNowAndSetTiming(cartOptionGroup);
                    break;
                case "TODAY":
                    handleDeliveryTodayAndSetTiming(cartOptionGroup);
                    break;
                case "TOMORROW":
                    handleDeliveryTomorrowAndSetTiming(cartOptionGroup);
                    break;
                case "COLLECT":
                    model.setCollectId(cartOptionGroup.isEnabled());
                    break;
                default:
                    break;
            }
        }
    }

    private String getClearCartMessage(boolean isFromMain, int productMaxIndex) {
        if (isFromMain) {
            // One available item gives its product name in quotes, taken from the last available
            // index; two or more give "N of M products"; zero gives an empty message.
            return availableCount == 1 ? "\"" + model.getCheckoutResponse().getCartItems().get(productMaxIndex).getProduct().getProductName() + "\"" + getString(R.string.is_available) + getString(R.string.you_can_adjust_the_cart) : availableCount > 1 ? " " + availableCount + getString(R.string.of_the) + " " + model.getCheckoutResponse().getCartItems().size() + getString(R.string.products_in_your_cart) + getString(R.string.are_available) + getString(R.string.you_can_adjust_it) : "";
        } else {
            // Used when the popup is not opened from the cart header, where leaving abandons the
            // adjustment.
            return getString(R.string.are_you_sure_you_want_to_abandon_your_cart);
        }
    }

    private void getCurrentHour() {
        // Turns the buffered hour into the next full hour, clamped up to todayStart. At 14:20 with
        // a 60-minute buffer the buffered hour is 15, so currentHour becomes 16; at 06:00 with
        // todayStart 9 it becomes 9.
        currentHour = getCurrentHourWithDeliveryBuffer();
        if (currentHour < model.getTodayStart()) {
            currentHour = model.getTodayStart();
        } else {
            currentHour++;
        }
        // The view label is updated only while the tomorrow chip does not have white text, which
        // it has in its selected style, so a chosen tomorrow time is not overwritten.
        if (binding.backLabel.getTextColors().getDefaultColor() != Color.WHITE) {
            setSelectedTimeOnView(currentHour, 0);
        }
    }

    private int getCurrentHourWithDeliveryBuffer() {
        // Same buffer as checkIfSameDayDelivery. The hour may wrap: 23:40 plus 30 minutes gives 0.
        Calendar bufferedCalendar = Calendar.getInstance();
        // adding buffer
        bufferedCalendar.add(Calendar.MINUTE, CatalogUtils.getOrderBufferMinutes(mActivity));
        return bufferedCalendar.get(Calendar.HOUR_OF_DAY);
    }

    private void getPreSelectedDeliveryTimings() {
        if (model.getCheckoutResponse() == null) {
            return;
        }
        // Both dates are compared as dd-MM-yyyy text parsed back into Date objects, so the time of
        // day drops out.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        getCurrentHour();
        // The window start is compared with the real hour and the window end with the buffered
        // hour.
        int currentHourWithoutBuffer = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (model.getCheckoutResponse().getDeliveryMethod() != null && model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase("NOW")) {
            int currentMinutes = Calendar.getInstance().get(Calendar.MINUTE);
            // model.getNowEnd() holds an "HH.MM" end time stored as a double, and this line reads
            // the fraction times 100 as the end minute. An end of 22:59 is stored as 22.59 and
            // gives checkValNow 59. The default end of 23 gives 0.
            // When the minute is 59 the window runs to the end of that hour, so only the hour is
            // compared; otherwise the hour and the current minute both count.
            int checkValNow = (int) Math.round((model.getNowEnd() - (int) model.getNowEnd()) * 100);
            // Example with nowStart 7 and nowEnd 21.30, so checkValNow is 30. At 21:45 with a
            // 30-minute buffer the buffered hour 22 is at least 21 and 45 exceeds 30, so the cart
            // switches to later. At 06:50, hour 6 is below 7, which also switches it.
            if (checkValNow != 59) {
                if (currentHourWithoutBuffer < model.getNowStart() || (getCurrentHourWithDeliveryBuffer() >= (int) model.getNowEnd()
                        && currentMinutes > checkValNow) || !checkIfSameDayDelivery()) {
                    // Simulates a tap on the deliver-later button; that listener's two-second
                    // guard and login check apply, and its path sends a cart update.
                    binding.tipLayout.performClick();
                    return;
                }
            } else {
                // With an end of 22.59 only a buffered hour past 22 closes the window. At 22:40
                // with a 30-minute buffer the buffered hour is 23, so the cart switches to later.
                if (currentHourWithoutBuffer < model.getNowStart() || getCurrentHourWithDeliveryBuffer() > ((int) model.getNowEnd()) || !checkIfSameDayDelivery()) {
                    binding.tipLayout.performClick();
                    return;
                }
            }
        }
        // A stored schedule may force tomorrow and end the method here; otherwise the chip styling
        // for the server's delivery method is applied.
        if (handleScheduleDateTimeOrReturn(sdf)) return;
        handleSelectedDeliveryTypeUi(sdf);
    }

    private String getStoreNameByFilalCode() {
        String branchOffice = "";
        if (model.getCheckoutResponse() != null) {
            // Looks the store up in the local StoreDao by the response's store code; the name
            // stays empty when no response or no matching store exists.
            StoreBranch store = StoreDao.getInstance(mActivity).getByFilalCode(String.valueOf(model.getCheckoutResponse().getFinalCode()));
            if (store != null) {
                branchOffice = store.getBranchOffice();
            }
        }
        return branchOffice;
    }

    private void getStoreStartEndTimings(List<CartOption> optionList, String period) {
        for (CartOption cartOption : optionList) {
            switch (cartOption.getIdentifier()) {
                case "START_DATE":
                    // Times come as "HH:MM" and must have both parts. NOW start and end and TODAY
                    // end keep minutes as a fraction: "21:30" becomes 21.3. TODAY start and both
                    // TOMORROW values keep only the hour.
                    String[] containerStart = cartOption.getOption().split(":");
                    switch (period) {
                        case "NOW":
                            String nowStart = containerStart[0] + "." + containerStart[1];
                            model.setNowStart(Double.parseDouble(nowStart));
                            break;
                        case "TODAY":
                            // Only the hour is kept: "09:30" becomes 9.
                            model.setTodayStart(Integer.parseInt(containerStart[0]));
                            break;
                        case "TOMORROW":
                            model.setTomorrowStart(Integer.parseInt(containerStart[0]));
                            break;
                        default:
                            break;
                    }
                    break;
                case "END_DATE":
                    String[] containerEnd = cartOption.getOption().split(":");
                    switch (period) {
                        case "NOW":
                            String nowEnd = containerEnd[0] + "." + containerEnd[1];
                            // "22:59" becomes 22.59, which the now-window checks read as end
                            // minute 59.
                            model.setNowEnd(Double.parseDouble(nowEnd));
                            break;
                        case "TODAY":
                            String todayEnd = containerEnd[0] + "." + containerEnd[1];
                            model.setTodayEnd(Double.parseDouble(todayEnd));
                            break;
                        case "TOMORROW":
                            // Tomorrow's end keeps only the hour: "21:45" becomes 21.
                            model.setTomorrowEnd(Integer.parseInt(containerEnd[0]));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void goToEditAddress() {
        Bundle bundle = new Bundle();
        // The current address is passed as a Serializable so the edit screen starts pre-filled;
        // this fragment receives the result through setUpdateAddressCallback.
        bundle.putSerializable("ADDRESS_MODEL", model.getCheckoutResponse().getAddress());
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        addAddressFragment.setUpdateAddressCallback(this);
        addAddressFragment.setArguments(bundle);
        BaseFragment.activityFragmentCallback.openFragment(addAddressFragment, getString(R.string.enter_delivery_address), true);
        // Set so the resume that follows skips its delayed cart update and the unverified sheet
        // can open again later.
        isNavigationToSomeOtherScreen = true;
        isUpdatedAddressPopupVisible = false;
    }

    private void goToManageAddress(boolean isBillingAddressSelected, boolean fromCartCallback) {
        ManageAddressFragment manageAddressFragment = new ManageAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_ADDRESS", false);
        // The flag tells the address list whether it was opened from the unverified-address sheet.
        bundle.putBoolean("CART_CALLBACK_IN_MANAGE_ADDRESS", fromCartCallback);
        manageAddressFragment.setArguments(bundle);
        manageAddressFragment.setAddressChangeCallback(this);
        manageAddressFragment.setCartDetailsResponseModel(model.getCheckoutResponse());
        // The same flag picks billing mode and the title: billing text for pickup carts, otherwise
        // a delivery title chosen by whether the user is in the default country.
        manageAddressFragment.setFromClickAndCollect(isBillingAddressSelected);
        if (BaseFragment.activityFragmentCallback != null) {
            if (isBillingAddressSelected) {
                BaseFragment.activityFragmentCallback.replaceFragment(manageAddressFragment, getString(R.string.select_billing_address), true);
            } else {
                String title = getString(AppUtils.isDefaultCountry(getContext()) ? R.string.select_your_delivery_address : R.string.non_mx_user_select_delivery_address);
                BaseFragment.activityFragmentCallback.replaceFragment(manageAddressFragment, title, true);
            }
        }
        isNavigationToSomeOtherScreen = true;
        isUpdatedAddressPopupVisible = false;
    }

    private int handleAvailableProductCount() {
        int index = 0;
        int productMaxQtyIndex = 0;
        // Counts only when the cart has items and an address with an id; otherwise the count stays
        // 0 and the index 0.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty() && model.getCheckoutResponse().getAddress() != null && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getUserAddressId())) {
            while (index < model.getCheckoutResponse().getCartItems().size()) {
                CartItem cartItem = model.getCheckoutResponse().getCartItems().get(index);
                if (cartItem != null) {
                    // An item counts when stock is non-zero and covers the quantity. Lines with
                    // quantity/stock 2/5, 3/1 and 1/1 give a count of 2 and return index 2, the
                    // last counted line.
                    if (cartItem.getInventoryQty() != 0 && cartItem.getQuantity() <= cartItem.getInventoryQty()) {
                        productMaxQtyIndex = index;
                        availableCount++;
                    }
                }
                index++;
            }
        }
        return productMaxQtyIndex;
    }

    private void handleCartTipCalculationAndUi(String tipText, boolean isFromHomeCalc) {
        // Tip rows appear only when the server asks for a tip; without it the total is the
        // server's final amount alone.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().isRequestTip()) {
            if (isFromHomeCalc) {
                // The tip text, minus the currency symbol, must parse as a number; an empty string
                // throws NumberFormatException.
                String withOutCurrencyVal = tipText.replace(mActivity.getString(R.string.dollar_symbol), "");
                binding.sectionTwo.setText(mActivity.getString(R.string.dollar_symbol).concat(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(withOutCurrencyVal))));
                // The tip is added on the device: a final amount of 250 and tip text "15" show a
                // tip of "15.00" and a total of 265.
                double totalPay = model.getCheckoutResponse().getPricing().getFinalPayAmount() + Double.parseDouble(withOutCurrencyVal);
                binding.sectionFive.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(totalPay + "")));
                binding.totalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(totalPay + "")));
            } else {
                // The tip comes from the server pricing, and the server's final amount is shown as
                // the total with nothing added here.
                model.setTipText(String.format(Locale.ENGLISH, "%.2f", model.getCheckoutResponse().getPricing().getTip()));
                binding.sectionTwo.setText(mActivity.getString(R.string.dollar_symbol).concat(model.getTipText()));
                binding.sectionFive.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
                binding.totalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
            }

            binding.rowLayoutEight.setVisibility(View.VISIBLE);
            binding.sectionThree.setVisibility(View.VISIBLE);
            binding.sectionTwo.setVisibility(View.VISIBLE);
        } else {
            binding.rowLayoutEight.setVisibility(View.GONE);
            binding.sectionThree.setVisibility(View.GONE);
            binding.sectionTwo.setVisibility(View.GONE);
            binding.sectionFive.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
            binding.totalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
        }
    }

    private void handleClearCartPopup() {
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        // Confirming logs a removal for every line with its quantity before the clear request; the
        // result arrives in onSuccessClearCart or onFailureClearCart.
        bottomSheet.setDeleteListener(() -> {
            mActivity.showLoader(mActivity.getString(R.string.loading));
            if (model != null && model.getCheckoutResponse() != null &&
                    model.getCheckoutResponse().getCartItems() != null) {
                for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                    mActivity.getCartTracker().logRemoveFromCart(cartItem.getProduct(), cartItem.getQuantity());
                }
            }
            // Shown through the activity's sheet helper with the clear-cart title and message.
            presenter.clearCart("");
        });
        BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.clear_cart), mActivity.getString(R.string.clear_cart_message));
    }

    private void handleDeliveryNowAndSetTiming(CartOptionGroup cartOptionGroup) {
        // The enabled flag is stored even when the group has no times; only then do this period's
        // defaults replace them.
        model.setNowId(cartOptionGroup.isEnabled());
        if (cartOptionGroup.getOptions() == null || cartOptionGroup.getOptions().isEmpty()) {
            setDefaultNowStartEndTime();
            return;
        }
        getStoreStartEndTimings(cartOptionGroup.getOptions(), "NOW");
    }

    private void handleDeliveryTodayAndSetTiming(CartOptionGroup cartOptionGroup) {
        // Same rule for today: the flag first, then server times or the 9 to 22 default.
        model.setTodayId(cartOptionGroup.isEnabled());
        if (cartOptionGroup.getOptions() == null || cartOptionGroup.getOptions().isEmpty()) {
            setDefaultTodayStartEndTime();
            return;
        }
        getStoreStartEndTimings(cartOptionGroup.getOptions(), "TODAY");
    }

    private void handleDeliveryTomorrowAndSetTiming(CartOptionGroup cartOptionGroup) {
        // Same rule for tomorrow: the flag first, then server times or the 9 to 22 default.
        model.setTomorrowId(cartOptionGroup.isEnabled());
        if (cartOptionGroup.getOptions() == null || cartOptionGroup.getOptions().isEmpty()) {
            setDefaultTomorrowStartEndTime();
            return;
        }
        getStoreStartEndTimings(cartOptionGroup.getOptions(), "TOMORROW");
    }

    private void handleDonationSkuData() {
        // Reset on every call, so removing the donation line clears it on the next inventory
        // check.
        donationSkuCartItem = null;
        for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
            if (cartItem.getProduct().getExtraAttributes() != null) {
                if (cartItem.getProduct().getExtraAttributes().containsKey("CUSTOM_DONATION_SKU")) {
                    if (cartItem.getProduct().getExtraAttributes().get("CUSTOM_DONATION_SKU") != null) {
                        // Only an exact, case-sensitive "TRUE" value marks the donation line; the
                        // first such line wins.
                        if (Objects.equals(cartItem.getProduct().getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
                            donationSkuCartItem = cartItem;
                            break;
                        }
                    }
                }
            }
        }
    }

    private void handleExclusivesOnlineWarningAndUiVisibility() {
        // The flags start as an empty cart would leave them: exclusive true, no extended products,
        // and the banner condition as if only exclusive items were present.
        boolean isExclusive = true;
        boolean isExclusiveItemsOnly = true, isExtendedEnabled = false;
        if (model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            isExclusiveItemsOnly = true;
            isExtendedEnabled = false;
            isExclusive = false;
            // Catalog-extended products set the extended flag, and any extended item without an
            // estimated-delivery message clears isExclusiveItemsOnly. Any other product sets
            // isExclusive.
            for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                if (cartItem.getProduct().isCatalogExtended()) {
                    if (isExclusiveItemsOnly && TextUtils.isEmpty(cartItem.getEstimatedDeliveryMsg())) {
                        isExclusiveItemsOnly = false;
                        isExtendedEnabled = true;
                    } else {
                        isExtendedEnabled = true;
                    }
                } else {
                    isExclusive = true;
                }
            }
            model.setHasExtendedProducts(isExtendedEnabled);
            model.setHasStandardProducts(isExclusive);
            // Delivery time rows stay visible only for a cart of standard products alone that is
            // not pickup, has delivery options and an AVAILABLE address.
            isExclusive = isExclusive && !isExtendedEnabled
                    && !model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase("COLLECT");

            if (isExclusive && (model.getCheckoutResponse().getDeliveryOptions() == null || model.getCheckoutResponse().getDeliveryOptions().isEmpty()
                    || !model.getCheckoutResponse().getAddress().getServiceStatus().equals("AVAILABLE"))) {
                isExclusive = false;
            }
        }
        // The raw hour is replaced by the buffered hour below before this method reads it again.
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        setDeliveryVisibility(isExclusive);
        // Without usable delivery timing, the schedule row is hidden and the radio icons switch to
        // the "now" style.
        if (!isExclusive) {
            binding.shippingLayout.setVisibility(View.GONE);
            binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
            binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
        }

        currentHour = getCurrentHourWithDeliveryBuffer();
        // The online-exclusives banner is hidden when the cart has no extended products, or when
        // every extended item has its own delivery message. It is also hidden while the buffered
        // hour lies from nowStart up to but not including todayEnd on the same day: with nowStart
        // 7 and todayEnd 22, 10:00 plus 30 minutes hides it.
        if (!model.isHasExtendedProducts() || isExclusiveItemsOnly || (currentHour < model.getTodayEnd() && currentHour >= model.getNowStart() && checkIfSameDayDelivery())) {
            binding.rowLayoutOne.setVisibility(View.GONE);
        } else {
            // The ETA text comes from a preference chosen by device locale: an English one for
            // en-US and a Spanish one for every other locale.
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
                binding.bannerTitle.setText(mActivity.getString(R.string.online_exclusives_warning, Preferences.getString(mActivity, "KEY_EXCLUSIVE_ETA_EN", "")));
            } else {
                binding.bannerTitle.setText(mActivity.getString(R.string.online_exclusives_warning, Preferences.getString(mActivity, "KEY_EXCLUSIVE_ETA_ES", "")));
            }
            binding.rowLayoutOne.setVisibility(View.VISIBLE);

        }
    }

    private void handleGeoLocationMissing(String msg) {
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        // Confirming opens the add-address screen pre-filled with the current address and marked
        // as missing details; this fragment receives its update callback.
        bottomSheet.setDeleteListener(() -> {
            // Navigate to Add Address screen with existing data
            Bundle bundle = new Bundle();
            bundle.putSerializable("ADDRESS_MODEL", model.getCheckoutResponse().getAddress());
            AddAddressFragment addAddressFragment = new AddAddressFragment();
            addAddressFragment.setFromMissingAddressDetails(true);
            addAddressFragment.setUpdateAddressCallback(this);
            addAddressFragment.setArguments(bundle);
            BaseFragment.activityFragmentCallback.openFragment(addAddressFragment, getString(R.string.enter_delivery_address), true);
        });

        // Show bottom sheet with message
        BaseFragment.activityFragmentCallback.showSheet(bottomSheet, getString(R.string.missing_address_details), msg);
    }

    private void handleNewRelicsCartLoadEventLogging() {
        // Logged once per model, and never for an empty or missing cart.
        if (model.isCartLoadEventSent() || model.getCheckoutResponse() == null
                || model.getCheckoutResponse().getCartItems() == null
                || model.getCheckoutResponse().getCartItems().isEmpty()) {
            return;
        }
        int quantityTotal = 0;
        boolean isPendingFlagEnable = true;
        for (int index = 0; index < model.getCheckoutResponse().getCartItems().size(); index++) {
            Product product = model.getCheckoutResponse().getCartItems().get(index).getProduct();
            quantityTotal = quantityTotal + model.getCheckoutResponse().getCartItems().get(index).getQuantity();
            // The line's index is stored in pickedQty so setProductAvailability can look this
            // product up by position in the cart list.
            product.setPickedQty(index);
            // The per-item event runs setProductAvailability, which refreshes the product's
            // pending flag read just below.
            setNewRelicsAnalyticsForCartEvent("cargar_carrito", "carrito", product, model.getCheckoutResponse().getCartItems().get(index).getQuantity());
            // The summary event's active flag is true only if every line's flag is true: three
            // lines where the second is out of stock give false.
            if (isPendingFlagEnable && product.isPendingFlag()) {
                isPendingFlagEnable = true;
            } else {
                isPendingFlagEnable = false;
            }
        }

        TransactionDetails analyticsEvent = new TransactionDetails("Mi Carrito",
                "cargar_carrito", "totalCarrito", "", "Carrito");
        analyticsEvent.setQuantity(quantityTotal);
        analyticsEvent.setAmount(model.getCheckoutResponse().getPricing().getFinalPayAmount());
        // The event's timestamp field carries the store code and its label the store name.
        analyticsEvent.setTimestamp(model.getCheckoutResponse().getFinalCode());
        analyticsEvent.setLabel(getStoreNameByFilalCode());
        analyticsEvent.setActive(isPendingFlagEnable);
        AnalyticsTracker2.recordProductEvent(analyticsEvent);
        model.setCartLoadEventSent(true);
    }

    private void handleOmniChannelPopupOrPaymentMethodNavigation() {
        // With the recommender preference on, the recommendation request runs first and
        // updateProductList decides what follows; otherwise the flow goes straight to the
        // prescription, tip and confirmation steps.
        if (Preferences.getBoolean(mActivity, "KEY_ENABLE_RECOMMENDER", false)) {
            callProductRecommendationAPI();
        } else {
            callProceedToPay(false);
        }
    }

    private void handlePaymentMethodsNavigationOrDonationSkuFlow() {
        if (donationSkuCartItem != null) {
            DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
            String maxPriceText = "";
            // The message quotes the donation product's actual price; with no price the amount
            // part is left empty.
            if (donationSkuCartItem.getProduct().getProductPrice().getActualPrice() != null) {
                maxPriceText = mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(donationSkuCartItem.getProduct().getProductPrice().getActualPrice() + ""));
            }
            String msg = mActivity.getString(R.string.the_donation_that_you_are_capturing_is) + " " + maxPriceText + ". " + mActivity.getString(R.string.are_you_sure_you_want_to_donate_that_amount);
            Bundle bundle = new Bundle();
            // The argument key and title mark this sheet for the donation variant.
            bundle.putString("deleteBottomFragment", mActivity.getString(R.string.custom_donation_sku));
            bottomSheet.setArguments(bundle);
            bottomSheet.setDeleteListener(() -> {
                DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                String minDonationAmtVal = (String) donationSkuCartItem.getProduct().getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
                String maxDonationAmtVal = (String) donationSkuCartItem.getProduct().getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
                // Without both bounds as whole numbers the amount sheet is not opened.
                if (minDonationAmtVal == null || maxDonationAmtVal == null
                        || !TextUtils.isDigitsOnly(minDonationAmtVal) || !TextUtils.isDigitsOnly(maxDonationAmtVal)) {
                    return;
                }
                int minDonationAmt = Integer.parseInt(minDonationAmtVal);
                int maxDonationAmt = Integer.parseInt(maxDonationAmtVal);
                donationBottomSheet.setAmountRange(minDonationAmt, maxDonationAmt);
                donationBottomSheet.setListener(donationAmt -> {
                    // The chosen amount is re-added as a quantity-one line of the donation
                    // product; the response goes to onSuccessAddToCartResponse.
                    CartItemRequest cartItemRequest = new CartItemRequest();
                    cartItemRequest.setProductId(donationSkuCartItem.getProduct().getProductId());
                    cartItemRequest.setQuantity(1);
                    cartItemRequest.setAddedFromId(donationSkuCartItem.getProduct().getAddedFromId());
                    cartItemRequest.setAddedFrom(donationSkuCartItem.getProduct().getAddedFrom());
                    // An empty amount sends the request without a donation amount.
                    if (!donationAmt.isEmpty()) {
                        cartItemRequest.setDonationAmount(Integer.parseInt(donationAmt));
                    }
                    mActivity.showLoader(getResources().getString(R.string.loading));
                    // A fixed fallback id is used when no cart id is stored.
                    getPresenter().addToCart(cartItemRequest, Preferences.getString(mActivity, "CART_ID", "0123456789"));
                });
                BaseFragment.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
            });
            // Dismissing this sheet goes straight to the payment-method screen, skipping the
            // profile check that checkMDAValidations would run.
            bottomSheet.setDismissListener2(this::navigateToPaymentMethods);
            BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.custom_donation_sku), msg);
        } else {
            // Without a donation line the profile check decides between the profile screen and
            // payment methods.
            checkMDAValidations();
        }
    }

    private boolean handleScheduleDateTimeOrReturn(SimpleDateFormat sdf) {
        // A stored schedule needs both a date and a time; otherwise nothing changes and the method
        // returns false.
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getScheduleDate()) && !TextUtils.isEmpty(model.getCheckoutResponse().getScheduleTime())) {
            String time = model.getCheckoutResponse().getScheduleTime();
            String[] containerStartTime = time.split(":");
            try {
                // Runs first because it may itself move a forced-tomorrow cart back to today or
                // tap the tomorrow chip.
                checkIfSameDayDeliveryForToday();
                Date today = sdf.parse(sdf.format(new Date()));
                Date scheduleDate = sdf.parse(model.getCheckoutResponse().getScheduleDate());
                int presetHour = Integer.parseInt(containerStartTime[0]);
                // Any of three cases forces tomorrow: the stored date is before today, the stored
                // hour is after todayEnd, or currentHour is after todayEnd. With todayEnd 22, a
                // stored "23:00" forces tomorrow.
                if ((today != null && today.after(scheduleDate)) || presetHour > model.getTodayEnd() || currentHour > model.getTodayEnd()) {
                    model.setForcedTomorrow(true);
                    model.setTodaySelected(false);
                    model.setNowSelected(false);
                    binding.shippingLayout.setVisibility(View.VISIBLE);
                    binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
                    binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
                    // Styles today's chip as unselected and tomorrow's as selected, matching what
                    // the tomorrow click listener does.
                    binding.closeLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
                    binding.closeLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                    binding.backLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
                    binding.backLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                    // The hour resets to tomorrow's opening hour and the update is sent with a
                    // false flag.
                    setSelectedTimeSlot(model.getTomorrowStart());
                    callCartModifyApiForLoginUserOnly(false);
                    return true;
                }
            } catch (Exception ex) {
                // A parse failure is only logged; the stored time is still shown below.
                Logger.logError(ex.getMessage());
            }
            // A stored "14:30" sets hour 14 and shows "2:30 PM"; a time without a colon is
            // ignored.
            if (containerStartTime.length >= 2) {
                model.setSelectedHour(Integer.parseInt(containerStartTime[0]));
                setSelectedTimeOnView(model.getSelectedHour(), Integer.parseInt(containerStartTime[1]));
                model.setTimeSlotSet(true);
            }
        }

        return false;
    }

    private void handleSecondChancePopup(boolean isFromMain, int productMaxIndex) {
        // Main cart adjustment listener
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        // Adjust asks the server to trim the cart to available stock; the result arrives in
        // onSuccessAdjustCart or onFailureAdjustCart.
        bottomSheet.setAdjustListener(new CartAdjustListener() {
            @Override
            public void adjust() {
                mActivity.showLoader(mActivity.getString(R.string.loading));
                presenter.adjustCart();
            }

            @Override
            public void delete() {
                handleDeleteCallbackForTheSecondChance();
            }

            private void handleDeleteCallbackForTheSecondChance() {
                // From the cart header, delete clears the whole cart; otherwise the flag is set
                // for the activity and the screen is left.
                if (isFromMain) {
                    availableCount = 0;
                    mActivity.showLoader(mActivity.getString(R.string.loading));
                    presenter.clearCart("");
                } else {
                    MainActivity.skipCartAdjust = true;
                    mActivity.onBackPressed();
                }
            }
        });
        if (isFromMain) {
            BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.adjust_for_cart), getClearCartMessage(true, productMaxIndex));
        } else {
            BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.adjust_for_second_chance), getClearCartMessage(false, productMaxIndex));
        }
    }

    private void handleSelectedDeliveryTypeUi(SimpleDateFormat sdf) {
        String deliveryMethod = "";
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getDeliveryMethod())) {
            deliveryMethod = model.getCheckoutResponse().getDeliveryMethod();
        }
        // An empty or unknown method falls to the default branch and leaves the current UI
        // untouched.
        switch (deliveryMethod) {
            case "TODAY":
                binding.shippingLayout.setVisibility(View.VISIBLE);
                model.setTodaySelected(true);
                model.setNowSelected(false);
                binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
                binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
                binding.closeLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
                binding.closeLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                binding.backLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
                binding.backLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                break;
            case "TOMORROW":
                try {
                    // A TOMORROW method whose date equals today is styled as a today delivery.
                    Date today = sdf.parse(sdf.format(new Date()));
                    Date scheduleDate = sdf.parse(model.getCheckoutResponse().getScheduleDate());
                    if (today != null && today.equals(scheduleDate)) {
                        binding.shippingLayout.setVisibility(View.VISIBLE);
                        model.setTodaySelected(true);
                        model.setNowSelected(false);
                        binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
                        binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
                        binding.closeLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
                        binding.closeLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                        binding.backLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
                        binding.backLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                        return;
                    }
                } catch (Exception ex) {
                    // A parse failure falls through to the regular tomorrow styling below.
                    Logger.logError(ex.getMessage());
                }
                binding.shippingLayout.setVisibility(View.VISIBLE);
                model.setTodaySelected(false);
                model.setNowSelected(false);
                binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
                binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
                binding.closeLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
                binding.closeLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
                binding.backLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
                binding.backLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                break;
            case "NOW":
                model.setNowSelected(true);
                binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
                binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
            // NOW has no break and falls through, so selecting now also hides the schedule row,
            // which COLLECT does by itself.
            case "COLLECT":
                binding.shippingLayout.setVisibility(View.GONE);
                break;
            default:
                // Do nothing
                break;
        }
    }

    private void handleTipAndOtherPopUp() {
        String tipText;
        if (model != null && model.getTipText() != null) {
            tipText = model.getTipText();
            // Only a literal "$" is removed: "$0.0" becomes "0.0", which parses as zero.
            if (tipText.contains("$")) {
                tipText = tipText.replace("$", "");
            }
        } else {
            tipText = "";
        }

        // The tip dialog opens when a tip text exists but is empty or zero and the server asks for
        // a tip; otherwise non-pickup carts go to the address check and confirmation.
        if (model != null && model.getTipText() != null && (TextUtils.isEmpty(tipText) || Double.parseDouble(tipText) == 0) && model.getCheckoutResponse() != null && model.getCheckoutResponse().isRequestTip()) {
            callActiveTipPopUp();
        } else if (model != null && !TextUtils.isEmpty(model.getCheckoutResponse().getDeliveryMethod())) {
            if (!model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase(("COLLECT"))) {
                showValidAddressAndConfirmationPopUp();
            }
        }
    }

    private void hideDeliveryOptionsIfDonationSku() {
        // A donation-only cart shows the locale message instead of totals and hides the now/later
        // and schedule rows.
        if (model.getCheckoutResponse().isDonationOnly()) {
            String msgText = "";
            // es-US reads the Spanish preference and every other locale the English one.
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                msgText = Preferences.getString(getActivity(), "KEY_DONATION_SKU_MSG_SPANISH", "");
            } else {
                msgText = Preferences.getString(getActivity(), "KEY_DONATION_SKU_MSG_ENGLISH", "");
            }
            binding.productPrice.setText(msgText);
            binding.productPrice.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.GONE);
            binding.tipLayout.setVisibility(View.GONE);
            binding.shippingLayout.setVisibility(View.GONE);
        } else {
            binding.productPrice.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.tipLayout.setVisibility(View.VISIBLE);

            // For normal carts the schedule row follows the now choice: hidden when now is
            // selected, visible otherwise.
            if (model.isNowSelected()) {
                binding.shippingLayout.setVisibility(View.GONE);
            } else {
                binding.shippingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isProductAvailableInList(Product product) {
        if (product != null && model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                // Matches by product id; a null product or an empty cart gives false.
                if (cartItem.getProduct() != null && cartItem.getProduct().getProductId().equals(product.getProductId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isValidDeliveryTime() {
        CheckoutResponse deliveryResponse = model.getCheckoutResponse();
        if (deliveryResponse == null) {
            return false;
        }

        boolean isTomorrow = false;
        boolean isTimeSelected = false;
        // A schedule date before today fails at once, a later date is checked against tomorrow's
        // window, and today's date against today's window. A date with no time passes.
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getScheduleDate())) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date today, scheduleDate;
            try {
                today = sdf.parse(sdf.format(new Date()));
                scheduleDate = sdf.parse(model.getCheckoutResponse().getScheduleDate());
                if (today != null) {
                    if (today.before(scheduleDate)) {
                        isTomorrow = true;
                    } else if (!today.equals(scheduleDate)) {
                        return false;
                    }
                    isTimeSelected = true;
                } else {
                    return false;
                }
            } catch (ParseException e) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getScheduleTime())) {
            String time = model.getCheckoutResponse().getScheduleTime();
            String[] containerStartTime = time.split(":");
            int startTime = Integer.parseInt(containerStartTime[0]);
            if (isTomorrow) {
                // Tomorrow's window is inclusive at both ends: with 9 to 22, hours 9 and 22 both
                // pass.
                if ((startTime >= model.getTomorrowStart()) && (startTime <= model.getTomorrowEnd())) {
                    isTimeSelected = true;
                } else {
                    isTimeSelected = false;
                }

            } else {
                // Refreshes currentHour to the buffered next full hour. With todayStart 9,
                // todayEnd 22 and 14:20 plus 30 minutes, currentHour is 15, so a 15:00 slot passes
                // and 14:00 fails.
                getCurrentHour();
                if ((startTime >= model.getTodayStart())
                        && (currentHour <= startTime)
                        && ((startTime) <= model.getTodayEnd())) {
                    isTimeSelected = true;
                } else {
                    isTimeSelected = false;
                }
            }
        }
        // With neither date nor time stored the result is false.
        return isTimeSelected;
    }

    private boolean isValidPickupTime() {
        CheckoutResponse deliveryResponse = model.getCheckoutResponse();
        if (deliveryResponse == null) {
            return false;
        }
        boolean isTomorrow = false;
        boolean isTimeSelected = false;
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getScheduleDate())) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date today, scheduleDate;
            try {
                today = sdf.parse(sdf.format(new Date()));
                scheduleDate = sdf.parse(model.getCheckoutResponse().getScheduleDate());
                if (today != null) {
                    if (today.before(scheduleDate)) {
                        isTomorrow = true;
                    } else if (!today.equals(scheduleDate)) {
                        return false;
                    }
                    isTimeSelected = true;
                } else {
                    return false;
                }
            } catch (ParseException e) {
                return false;
            }
        }
        if (!TextUtils.isEmpty(model.getCheckoutResponse().getScheduleTime())) {
            String time = model.getCheckoutResponse().getScheduleTime();
            String[] containerStartTime = time.split(":");
            int startTime = Integer.parseInt(containerStartTime[0]);
            if (isTomorrow) {
                // For pickup the window end is exclusive: with tomorrowEnd 22, a 22:00 slot fails
                // here but would pass for delivery.
                if ((startTime >= model.getTomorrowStart()) && (startTime < model.getTomorrowEnd())) {
                    isTimeSelected = true;
                } else {
                    isTimeSelected = false;
                }
            } else {
                getCurrentHour();
                if ((startTime >= model.getTodayStart()) && (currentHour <= startTime) && (startTime < model.getTodayEnd())) {
                    // A slot in the current hour passes only while its minutes are still ahead: at
                    // currentHour 15, minute 40, a 15:30 slot fails and 15:50 passes.
                    if (currentHour == startTime) {
                        int currentMinutes = Calendar.getInstance().get(Calendar.MINUTE);
                        int startTimeMinutes = Integer.parseInt(containerStartTime[1]);
                        if (currentMinutes >= startTimeMinutes) {
                            isTimeSelected = false;
                        } else {
                            isTimeSelected = true;
                        }
                    } else {
                        isTimeSelected = true;
                    }
                } else {
                    isTimeSelected = false;
                }
            }

        }
        return isTimeSelected;
    }

    private void modifyCart(UserAddress address) {
        // No request is sent here. The pending flag tells the next onSuccessCartModify to clear
        // itself instead of routing a guest to login.
        model.getCheckoutResponse().setAddress(address);
        setDeliveryAddress();
        model.setCartModifyPending(true);
    }

    private void navigateToSelectPickupTime() {
        PickupTimeSlotFragment pickupTimeSlotFragment = new PickupTimeSlotFragment();
        // The pickup time screen works on this same model, so a time chosen there is already in
        // place on return.
        pickupTimeSlotFragment.setModel(model);
        pickupTimeSlotFragment.setPickupTimeSlotSelectionCallback(new CartCallbackListener(this));
        mActivity.replaceFragment(pickupTimeSlotFragment, mActivity.getString(R.string.select_date_and_time), true);
        isNavigationToSomeOtherScreen = true;
    }

    private void openPrescriptionDialog(boolean clickedOnProceedToPay) {
        // An open or held dialog blocks a second one.
        if (dialogPrescriptionFragment == null) {
            if (!clickedOnProceedToPay) {
                // Only an automatic open records the one-time preference, so it appears once per
                // cart until onSuccessClearCart resets it; an open from the pay flow does not
                // count.
                Preferences.putBoolean(mActivity, "KEY_IS_SHOWN_RX_PRESCRIPTION_POP_UP_ONE_TIME", true);
            }
            dialogPrescriptionFragment = new PrescriptionFragment();
            dialogPrescriptionFragment.setCallback(this);
            Bundle bundle = new Bundle();
            bundle.putBoolean("BUNDLE_PROCEED_TO_PAY_BUTTON_CLICK", clickedOnProceedToPay);
            dialogPrescriptionFragment.setArguments(bundle);
            dialogPrescriptionFragment.show(mActivity.getSupportFragmentManager(), PrescriptionFragment.class.getSimpleName());
        }
    }

    private void openTipPopUpOrConfirmationAsPerCollect() {
        // Delivery carts go through the tip check first; pickup carts, and carts without a
        // response, go straight to the address check and confirmation.
        if (model.getCheckoutResponse() != null && !model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase("COLLECT")) {
            handleTipAndOtherPopUp();
        } else {
            showValidAddressAndConfirmationPopUp();
        }
    }

    private void performInventoryCheck() {
        // Runs only for a logged-in session with a non-empty cart.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            if (!Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
                boolean isValidQuantity = true;
                for (CartItem item : model.getCheckoutResponse().getCartItems()) {
                    // One line whose quantity exceeds its stock fails the whole cart; a line with
                    // zero stock and zero quantity passes.
                    if (item.getQuantity() > item.getInventoryQty()) {
                        isValidQuantity = false;
                        break;
                    }
                }

                if (!isValidQuantity) {
                    isInventoryCheckFailed = true;
                    // The button stays enabled on failure so a tap reaches
                    // showInventoryCheckFailedPopup through verifyInventoryAndProceed.
                    setPayButtonState(true);
                    if (!TextUtils.isEmpty(Preferences.getString(getContext(), "ApiSession", ""))) {
                        binding.couponLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.couponLayout.setVisibility(View.GONE);
                    }
                } else {
                    isInventoryCheckFailed = false;
                    binding.couponLayout.setVisibility(View.GONE);
                }
                // The address check runs only for delivery carts with a set method.
                if (!TextUtils.isEmpty(model.getCheckoutResponse().getDeliveryMethod())) {
                    if (!model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase(("COLLECT"))) {
                        checkForValidAddress();
                    }
                }
                // The donation lookup must run before the confirmation flow reads
                // donationSkuCartItem.
                handleDonationSkuData();
                handleExclusivesOnlineWarningAndUiVisibility();
            }
        }
    }

    private void removeRefreshHandlerCallback() {
        if (refreshHandler != null) {
            // Removes every task posted to this handler, including refresh tasks queued more than
            // once.
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
    }

    private void requestCartDetailsForUser() {
        // Guests load by the stored cart id; logged-in users refresh the session cart with an
        // empty argument.
        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            presenter.fetchCartDetails(Preferences.getString(mActivity, "CART_ID", ""));
        } else {
            presenter.refreshCartDetails("");

        }
    }

    private void requestCartDetailsOrFetchCards() {
        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            presenter.fetchCartDetails(Preferences.getString(mActivity, "CART_ID", ""));
        } else {
            // Logged-in users first start payment setup, which goes through payment initialization
            // for the ADYEN provider value and fetches saved cards for any other provider.
            if (CatalogUtils.getPaymentProvider(mActivity).equalsIgnoreCase("ADYEN")) {
                presenter.initializePayment();
            } else {
                presenter.fetchOpenPayCards();
            }
        }
    }

    private void selectTimeDialog() {
        // The picked minute is stored, the hour is shown, the picker closes and the update is sent
        // with a true flag.
        TimePickerSheet.Builder builder = new TimePickerSheet.Builder(mActivity, (hourOfDay, minute, formattedTime, amPm) -> {
            model.setSelectedMinute(minute);
            setSelectedTimeSlot(hourOfDay);
            hourPicker.dismiss();
            callCartModifyApiForLoginUserOnly(true);
        }, TimePickerSheet.createTimeOptions());
        builder.setPositiveText(mActivity.getString(R.string.save));
        builder.setNegativeText(mActivity.getString(R.string.cancel));
        // The builder gets fixed 16 and 25 bounds, while build receives the model range;
        // setMinMaxHoursForTimeSlotPopUp must run first to fill that range.
        builder.setMinHour(16);
        builder.setMaxHour(25);
        setMinMaxHoursForTimeSlotPopUp();
        hourPicker = builder.build(mActivity.getString(R.string.choose_delivery_slot), true, false, false, model.getMinHour(), model.getMaxHour());
        hourPicker.show(mActivity);
    }

    private void setAddBillingAddressUi() {
        setPayButtonState(true);
        // The enabled button's billing-address label makes the next tap open the billing address
        // picker.
        binding.summaryLayout.setVisibility(View.GONE);
        binding.emptyTitle.setText(mActivity.getString(R.string.billing_address));
    }

    private void setAddressAliasForCart(AppCompatTextView addressType) {
        String addressSubText = "";
        if (model.getCheckoutResponse().getAddress().getAlias() != null) {
            // HOME, WORK and OTHER map to localized labels; any other alias is shown as stored,
            // and a null alias shows the localized "other".
            switch (model.getCheckoutResponse().getAddress().getAlias()) {
                case "HOME":
                    addressSubText = mActivity.getString(R.string.home);
                    break;
                case "WORK":
                    addressSubText = mActivity.getString(R.string.office);
                    break;
                case "OTHER":
                    addressSubText = mActivity.getString(R.string.other);
                    break;
                default:
                    addressSubText = model.getCheckoutResponse().getAddress().getAlias();
                    break;
            }
            addressType.setText(addressSubText);
        } else {
            addressType.setText(mActivity.getString(R.string.other));
        }
    }

    private void setApplyPromoCodeListener() {
        binding.discountValue.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            mActivity.showLoader(mActivity.getString(R.string.loading));
            PromoCodeRequest request = new PromoCodeRequest();
            // Sends the trimmed input; the result arrives in the apply-promo success or failure
            // callbacks.
            request.setPromoCode(binding.phoneInput.getText().toString().trim());
            presenter.applyPromoCodeOnCart(Preferences.getString(mActivity, "CART_ID", ""), request);
        });
    }

    private void setBillingAddressDetails() {
        // Pickup carts show the billing address here; guests, and users without an address, get
        // the billing-address prompt.
        if (!Preferences.getString(mActivity, "ApiSession", "").equals("")) {
            if (model.getCheckoutResponse().getAddress() != null) {
                setAddressAliasForCart(binding.baseValue);
                binding.tipValue.setText(AppUtils.formatPrimaryAddress(model.getCheckoutResponse().getAddress(), mActivity));
                binding.summaryLayout.setVisibility(View.VISIBLE);
                // Payment is offered only when billing is ready and payment options exist; the
                // label then depends on whether saved payment methods are present.
                if (model.isBillingReady() && model.getCheckoutResponse().getPaymentOptions() != null && !model.getCheckoutResponse().getPaymentOptions().isEmpty()) {
                    if (model.getStoredPaymentMethods() != null && !model.getStoredPaymentMethods().isEmpty()) {
                        setPayButtonState(true);
                        binding.emptyTitle.setText(mActivity.getString(R.string.proceed_to_pay));
                        performInventoryCheck();
                    } else {
                        setPayButtonState(true);
                        binding.emptyTitle.setText(mActivity.getString(R.string.add_payment_method));
                        performInventoryCheck();
                    }
                } else {
                    String msgText = "";
                    // The pickup-unavailable text uses a preference override for the locale when
                    // set, else the bundled string, and the pay button is disabled.
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                        if (!TextUtils.isEmpty(Preferences.getString(getActivity(), "KEY_CLICK_AND_COLLECT_NA_MESSAGE_SPN", ""))) {
                            msgText = Preferences.getString(mActivity, "KEY_CLICK_AND_COLLECT_NA_MESSAGE_SPN", "");
                        } else {
                            msgText = mActivity.getString(R.string.click_and_collect_not_available_message);
                        }
                    } else {
                        if (!TextUtils.isEmpty(Preferences.getString(getActivity(), "KEY_CLICK_AND_COLLECT_NA_MESSAGE_ENG", ""))) {
                            msgText = Preferences.getString(mActivity, "KEY_CLICK_AND_COLLECT_NA_MESSAGE_ENG", "");
                        } else {
                            msgText = mActivity.getString(R.string.click_and_collect_not_available_message);
                        }
                    }
                    binding.productReviews.setText(msgText);
                    binding.productReviews.setVisibility(View.VISIBLE);
                    setPayButtonState(false);
                }
            } else {
                setAddBillingAddressUi();
            }
        } else {
            setAddBillingAddressUi();
        }
    }

    private void setCartRefreshTimer() {
        // The handler is reused while it exists, so several delayed tasks can queue; the first to
        // run removes the others.
        if (refreshHandler == null) {
            refreshHandler = new Handler(Looper.getMainLooper());
        }
        refreshHandler.postDelayed(() -> {
            // After 300000 ms (five minutes) the update is sent only if no update was requested in
            // that time. A request two minutes into the wait stops the refresh this time.
            if (SystemClock.elapsedRealtime() - mLastApiCallTime >= 300000) {
                callCartModifyApiForLoginUserOnly(false);
            }
            removeRefreshHandlerCallback();
        }, 300000);
    }

    private void setCartTotalSubTitle() {
        String subTitle = model.getCheckoutResponse().getPricing().getSubtitle();
        // An empty subtitle falls back to the currency message; a server subtitle gets a leading
        // space.
        String msgText = TextUtils.isEmpty(subTitle) ? AppUtils.getCurrencyMessage(mActivity) : " " + subTitle;
        binding.storeName.setText(msgText);
        binding.sectionSeven.setText(msgText);
        // Reads the total view's text, so handleCartTipCalculationAndUi must run first. Three
        // lines and "$265.00" give "3 ", the products-total label, ": $265.00" and the currency
        // text.
        String subTitleText = model.getCheckoutResponse().getCartItems().size() + " ".concat(mActivity.getString(R.string.products_total).concat(": ").concat(binding.totalValue.getText().toString()).concat(msgText));
        if (BaseFragment.activityFragmentCallback != null) {
            BaseFragment.activityFragmentCallback.setToolbarSubtitle(subTitleText);
        }
    }

    private void setClearCartButtonClickListener() {
        // The header button starts the stock check in main mode, which ends in the clear-cart
        // sheet or the adjust-cart sheet.
        binding.headerLayout.setOnClickListener(v -> adjustCartProductAvailability(true));
    }

    private void setDefaultNowStartEndTime() {
        // Stored as whole hours, so the now window's end minute reads as 0.
        model.setNowStart(7);
        model.setNowEnd(23);
    }

    private void setDefaultStartEndTiming() {
        setDefaultNowStartEndTime();
        setDefaultTodayStartEndTime();
        setDefaultTomorrowStartEndTime();
    }

    private void setDefaultTodayStartEndTime() {
        model.setTodayStart(9);
        model.setTodayEnd(22);
    }

    private void setDefaultTomorrowStartEndTime() {
        model.setTomorrowStart(9);
        model.setTomorrowEnd(22);
    }

    private boolean setDeliveryAddress() {
        boolean isAddressSet = true;
        // Guests get the delivery-address prompt and a false result, which stops bindData's
        // inventory check.
        if (Preferences.getString(mActivity, "ApiSession", "").equals("")) {
            setDeliveryAddressNotAvailableUI();
            isAddressSet = false;
        } else {
            // Shows the delivery rows and hides the pickup store and time rows before drawing the
            // address.
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.rowLayoutEleven.setVisibility(View.VISIBLE);
            binding.rowLayoutTwo.setVisibility(View.GONE);
            binding.rowLayoutThree.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            setDeliveryVisibility(true);
            if (!Preferences.getString(mActivity, "ApiSession", "").equals("")) {
                binding.productDescription.setVisibility(View.VISIBLE);
                binding.promoLayout.setVisibility(View.VISIBLE);
            }
            if (model.getCheckoutResponse().getAddress() != null) {
                setAddressAliasForCart(binding.bottomBar.messageText);
                binding.bottomBar.titleText.setText(AppUtils.formatPrimaryAddress(model.getCheckoutResponse().getAddress(), mActivity));
                binding.summarySubtitle.setVisibility(View.GONE);
                binding.addressLayout.setVisibility(View.VISIBLE);
                // No payment options means the address cannot be served, so the message shows and
                // pay and delivery rows are disabled.
                if (model.getCheckoutResponse().getPaymentOptions() == null || model.getCheckoutResponse().getPaymentOptions().isEmpty()) {
                    binding.productRating.setVisibility(View.VISIBLE);
                    setPayButtonState(false);
                    setDeliveryVisibility(false);
                }
                // The label becomes add-payment-method when no saved methods exist, else
                // proceed-to-pay; setProceedButtonClickListener sends both to
                // verifyInventoryAndProceed.
                if (model != null && (model.getStoredPaymentMethods() == null || model.getStoredPaymentMethods().isEmpty())) {
                    binding.emptyTitle.setText(mActivity.getString(R.string.add_payment_method));
                } else {
                    binding.emptyTitle.setText(mActivity.getString(R.string.proceed_to_pay));
                }
            } else {
                setDeliveryAddressNotAvailableUI();
                isAddressSet = false;
            }
        }
        // Flushes the binding so the visibility changes apply before the caller reads them.
        binding.executePendingBindings();
        return isAddressSet;
    }

    private void setDeliveryAddressNotAvailableUI() {
        binding.summarySubtitle.setVisibility(View.GONE);
        binding.addressLayout.setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.GONE);
        // The button stays enabled with the delivery-address label, so the next tap opens the
        // address list.
        setPayButtonState(true);
        binding.emptyTitle.setText(mActivity.getString(R.string.delivery_address));
    }

    private void setDeliveryLaterClickListener() {
        binding.tipLayout.setOnClickListener(view -> {
            // Shared two-second guard with the other buttons, which also swallows a performClick
            // sent within two seconds of an earlier tap.
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Guests are sent to login and the delivery choice is left unchanged.
            if (Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
                mActivity.goToActivity(mActivity, LoginActivity.class, null);
                ToastUtils.showToast(getContext(), getResources().getString(R.string.please_login_to_proceed));
                return;
            }
            model.setNowSelected(false);
            binding.shippingLayout.setVisibility(View.VISIBLE);
            binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
            binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
            // currentHour becomes the buffered next full hour before the today or tomorrow choice.
            getCurrentHour();
            if (currentHour < model.getTodayStart() && checkIfSameDayDelivery()) {
                currentHour = model.getTodayStart();
            }
            // At 21:40 with a 30-minute buffer, currentHour is 23, above todayEnd 22, so tomorrow
            // is forced. At 10:00 it is 11, so today is chosen at 11:00 and the update sent.
            if (checkIfSameDayDelivery()) {
                if (currentHour > model.getTodayEnd()) {
                    setForcedDeliveryTomorrow();
                } else {
                    model.setForcedTomorrow(false);
                    setDeliveryToday(currentHour);
                    callCartModifyApiForLoginUserOnly(true);
                }
            } else {
                setForcedDeliveryTomorrow();
            }
        });
    }

    private void setDeliveryNowClickListener() {
        binding.totalLayout.setOnClickListener(view -> {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The now window compares the buffered hour with its end and the real hour with its
            // start, as getPreSelectedDeliveryTimings does.
            currentHour = getCurrentHourWithDeliveryBuffer();
            int currentHourWithoutBuffer = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int currentMinutes = Calendar.getInstance().get(Calendar.MINUTE);
            int checkValNow = (int) Math.round((model.getNowEnd() - (int) model.getNowEnd()) * 100);
            if (checkValNow != 59) {
                if (currentHourWithoutBuffer < model.getNowStart()
                        || (currentHour >= (int) model.getNowEnd()
                        && currentMinutes > checkValNow) || !checkIfSameDayDelivery()) {
                    ToastUtils.showToast(mActivity, mActivity.getString(R.string.delivery_asap_not_available));
                    return;
                }
            } else {
                // With end 22.59, a buffered hour of 22 passes (22 is below 22.59) and 23 fails;
                // the whole window also fails once the buffer reaches tomorrow.
                if (currentHourWithoutBuffer < model.getNowStart()
                        || currentHour >= model.getNowEnd() || !checkIfSameDayDelivery()) {
                    ToastUtils.showToast(mActivity, mActivity.getString(R.string.delivery_asap_not_available));
                    return;
                }
            }
            // Accepting now hides the schedule row and sends the update with a false flag.
            model.setNowSelected(true);

            binding.shippingLayout.setVisibility(View.GONE);
            binding.iconArrow.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_blue_selected));
            binding.iconClose.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
            callCartModifyApiForLoginUserOnly(false);
        });
    }

    private void setDeliveryToday(int currentHour) {
        // Marks today and styles its chip as selected; the given hour becomes the selected slot
        // with minute 0.
        model.setTodaySelected(true);
        binding.closeLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
        binding.closeLabel.setTextColor(mActivity.getColor(R.color.white));
        binding.backLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
        binding.backLabel.setTextColor(mActivity.getColor(R.color.slateGrey));
        setSelectedTimeSlot(currentHour);
    }

    private void setDeliveryTodayClickListener() {
        binding.closeLabel.setOnClickListener(view -> {
            // With no today slots, a toast appears and tomorrow's opening hour is shown, but the
            // today flag and chip styling stay as they were.
            if (model.hasNoTodaySlots()) {
                ToastUtils.showToast(getContext(), mActivity.getString(R.string.no_slots_available));
                setSelectedTimeSlot(model.getTomorrowStart());
            } else {
                getCurrentHour();
                setDeliveryToday(currentHour);
            }
            // The update is sent in both branches.
            callCartModifyApiForLoginUserOnly(true);
        });
    }

    private void setDeliveryTomorrowClickListener() {
        // No click guard here, so calls from setForcedDeliveryTomorrow and the resume logic always
        // take effect.
        binding.backLabel.setOnClickListener(view -> {
            model.setTodaySelected(false);
            binding.closeLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_border_rating_grey));
            binding.closeLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.slateGrey));
            binding.backLabel.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.background_rounded_solid_denim_blue));
            binding.backLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            binding.shippingLayout.setVisibility(View.VISIBLE);
            // The slot resets to tomorrow's opening hour at minute 0, and the update is sent with
            // a true flag.
            setSelectedTimeSlot(model.getTomorrowStart());
            callCartModifyApiForLoginUserOnly(true);
        });
    }

    private void setDeliveryVisibility(boolean isVisible) {
        // Toggles the now/later row together with its companion view.
        binding.rowLayoutFour.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.productBrand.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setEmptyCartView() {
        binding.cartLayout.setVisibility(View.GONE);
        // Switches the shimmer to its no-data state, whose button returns to the home tab, and
        // resets the toolbar title.
        binding.shimmerView.showNoData();
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.rowLayoutTwelve.setVisibility(View.GONE);
        BaseFragment.activityFragmentCallback.setToolbarTitle(mActivity.getString(R.string.cart));
        BaseFragment.activityFragmentCallback.setToolbarSubtitle("");
        binding.headerLayout.setVisibility(View.GONE);
    }

    private void setForcedDeliveryTomorrow() {
        // The flag is set before the simulated tap so readers see the forced state, and the picker
        // range then becomes tomorrow's hours.
        model.setForcedTomorrow(true);
        binding.backLabel.performClick();
        model.setMinHour(model.getTomorrowStart());
        model.setMaxHour(model.getTomorrowEnd());
    }

    private void setInvalidAddressLayoutUI(String serviceStatusMsg, boolean showHideMsgTxt) {
        // True means the address is usable: the message hides, pay is enabled and delivery rows
        // appear. False shows the message, or a default, and disables both.
        binding.productRating.setText(TextUtils.isEmpty(serviceStatusMsg) ? mActivity.getString(R.string.unable_to_server_selected_address) : serviceStatusMsg);
        binding.productRating.setVisibility(showHideMsgTxt ? View.GONE : View.VISIBLE);
        setPayButtonState(showHideMsgTxt);
        setDeliveryVisibility(showHideMsgTxt);
    }

    private void setListeners() {
        setProceedButtonClickListener();
        setClearCartButtonClickListener();
        // The address row opens the delivery-type dialog; store pickup is hidden when the cart has
        // extended-catalog products.
        binding.addressLayout.setOnClickListener(v -> {
            DeliveryTypeDialog dialog = new DeliveryTypeDialog();
            dialog.setListener(this);
            dialog.setStorePickupVisible(!model.isHasExtendedProducts());
            dialog.show(mActivity.getSupportFragmentManager(), DeliveryTypeDialog.class.getSimpleName());
        });
        binding.rowLayoutTen.setOnClickListener(v -> selectTimeDialog());
        binding.summaryLayout.setOnClickListener(v -> goToManageAddress(true, false));
        binding.rowLayoutThree.setOnClickListener(v -> navigateToSelectPickupTime());
        setDeliveryNowClickListener();
        setDeliveryLaterClickListener();
        setDeliveryTodayClickListener();
        setDeliveryTomorrowClickListener();
        // The shimmer's no-data button is static, so this listener is set on the shared button.
        CustomShimmerView.getNoDataButton().setOnClickListener(v -> mActivity.selectHomeTab());
        setApplyPromoCodeListener();
        setRemovePromoCodeListener();
        setPromoCodeEditTextChangeListener();
    }

    private void setMinMaxHoursForTimeSlotPopUp() {
        getCurrentHour();
        // For a forced-tomorrow cart that can still deliver today, the range runs from the later
        // of currentHour and todayStart up to todayEnd; past todayEnd, tomorrow is forced again.
        // Every other case uses tomorrow's range.
        if (model.isForcedTomorrow() && checkIfSameDayDelivery()) {
            if (currentHour > model.getTodayEnd()) {
                setForcedDeliveryTomorrow();
            } else {
                int minHour = Math.max(currentHour, model.getTodayStart());
                model.setMinHour(minHour);
                model.setMaxHour(model.getTodayEnd());
            }
        } else {
            model.setMinHour(model.getTomorrowStart());
            model.setMaxHour(model.getTomorrowEnd());
        }
    }

    private void setNewRelicsAnalyticsForCartEvent(String event, String action, Product
            product, int quantity) {
        if (product != null) {
            // Refreshes the product's pending flag first, because the event's active flag reads
            // it.
            setProductAvailability(product);
            double amount = 0;
            int quantity1 = quantity;

            // Button presses report the cart's final amount and the summed quantity of all lines;
            // other events report the product's discounted price, or its actual price when there
            // is none.
            if (event.equalsIgnoreCase("button_press")) {
                if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getPricing() != null) {
                    amount = model.getCheckoutResponse().getPricing().getFinalPayAmount();
                }

                if (model.getCheckoutResponse() != null) {
                    quantity1 = AppUtils.sumItemCounts(model.getCheckoutResponse().getCartItems());
                } else {
                    // Without a cart response, the quantity is the product count plus one for adds
                    // and minus one otherwise.
                    if (action.equalsIgnoreCase("agregar")) {
                        quantity1 = product.getCartItemCount() + 1;
                    } else {
                        quantity1 = product.getCartItemCount() - 1;
                    }
                }
            } else {
                amount = product.getProductPrice().getDiscountedPrice() != null ? product.getProductPrice().getDiscountedPrice() : product.getProductPrice().getActualPrice();
            }

            TransactionDetails analyticsEvent = new TransactionDetails("Mi Carrito",
                    event, action, product.getProductName(), "Carrito");
            analyticsEvent.setQuantity(quantity1);
            analyticsEvent.setAmount(amount);
            analyticsEvent.setTimestamp(model.getCheckoutResponse().getFinalCode());
            analyticsEvent.setLabel(getStoreNameByFilalCode());
            analyticsEvent.setActive(product.isPendingFlag());
            AnalyticsTracker2.recordProductEvent(analyticsEvent);
        }
    }

    private void setPickupStoreDetails() {
        // Pickup hides delivery rows and promo input, then shows the store and billing address.
        setDeliveryVisibility(false);
        binding.rowLayoutEleven.setVisibility(View.GONE);
        binding.productDescription.setVisibility(View.GONE);
        binding.promoLayout.setVisibility(View.GONE);
        setStoreDetails();
        setBillingAddressDetails();
        binding.executePendingBindings();
    }

    private void setProceedButtonClickListener() {
        binding.emptyTitle.setOnClickListener(view -> {
            // Shares the two-second guard with the now and later buttons.
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
                // Guests get a flag stored for the next cart update before being sent to login.
                Preferences.putBoolean(getContext(), "GUEST_CALL_MODIFY_CART", true);
                mActivity.goToActivity(mActivity, LoginActivity.class, null);
                ToastUtils.showToast(getContext(), getResources().getString(R.string.please_login_to_proceed));
                return;
            }
            // The button label drives the step: delivery-address opens the address list,
            // billing-address the billing list, select-date-and-time the pickup time screen, and
            // any other label starts the pay flow.
            if (binding.emptyTitle.getText().toString().equalsIgnoreCase(getResources().getString(R.string.delivery_address))) {
                goToManageAddress(false, false);
            } else if (binding.emptyTitle.getText().toString().equalsIgnoreCase(getResources().getString(R.string.billing_address))) {
                goToManageAddress(true, false);
            } else if (binding.emptyTitle.getText().toString().equalsIgnoreCase(mActivity.getString(R.string.select_date_and_time))) {
                navigateToSelectPickupTime();
            } else {
                verifyInventoryAndProceed();
            }
        });
    }

    private void setProductAvailability(Product product) {
        int maxQtyAvailable = 0;
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            // Products not in the cart keep their pending flag unchanged.
            if (!isProductAvailableInList(product)) {
                return;
            }
            // The flag is updated only when the address has an id; otherwise it is left as it was.
            if (model.getCheckoutResponse().getAddress() != null && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getUserAddressId())) {
                if (model.getCheckoutResponse().getCartItems().size() > product.getPickedQty()) {
                    // pickedQty holds the line's index, set in
                    // handleNewRelicsCartLoadEventLogging. A line at that index with the same
                    // product id counts as available when its stock is non-zero and covers the
                    // quantity.
                    CartItem cartItem = model.getCheckoutResponse().getCartItems().get(product.getPickedQty());
                    if (cartItem.getProduct().getProductId().equals(product.getProductId())) {
                        if (cartItem.getInventoryQty() != 0 && cartItem.getQuantity() <= cartItem.getInventoryQty()) {
                            maxQtyAvailable = 1;
                        }
                    }
                } else {
                    // When the stored index is past the list, the next count (one more for
                    // "agregar", one less otherwise) is compared with the maximum sale quantity: a
                    // count of 2 with maximum 3 passes for an add.
                    if (product.getSelectedVariant().equalsIgnoreCase("agregar")) {
                        maxQtyAvailable = ((product.getCartItemCount() + 1) <= product.getMaxSaleQty()) ? 1 : 0;
                    } else {
                        maxQtyAvailable = ((product.getCartItemCount() - 1) <= product.getMaxSaleQty()) ? 1 : 0;
                    }
                }
                product.setPendingFlag((maxQtyAvailable == 1));
            }
        }
    }

    private void setPromoCodeEditTextChangeListener() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The apply button is enabled only for non-blank text; spaces alone keep it
                // disabled.
                binding.discountValue.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no-op
            }
        });
    }

    private void setRemovePromoCodeListener() {
        binding.iconShare.setOnClickListener(view -> {
            mActivity.showLoader(mActivity.getString(R.string.loading));
            // Removal targets the cart item when both item-level ids are present, else the whole
            // cart; the result arrives in the shared remove callback.
            if (TextUtils.isEmpty(model.getCheckoutResponse().getPromoCodeId()) || model.getCheckoutResponse().getPromoCodeAppliedCartItemId() == null || model.getCheckoutResponse().getPromoCodeAppliedCartItemId().isEmpty()) {
                presenter.removePromoCodeFromCart(Preferences.getString(mActivity, "CART_ID", ""));
            } else {
                presenter.removePromoCodeFromCartItem(Preferences.getString(mActivity, "CART_ID", ""), model.getCheckoutResponse().getPromoCodeAppliedCartItemId());
            }
        });
    }

    private void setSavingsDetails() {
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getPricing() != null) {
            // The row appears only with a positive saving, a message and an amount string.
            if (model.getCheckoutResponse().getPricing().getFinalSaving() > 0 && !TextUtils.isEmpty(model.getCheckoutResponse().getPricing().getFinalSavingMessage()) && !TextUtils.isEmpty(model.getCheckoutResponse().getPricing().getFinalSavingAmountString())) {
                String boldTextValue = model.getCheckoutResponse().getPricing().getFinalSavingAmountString();
                // The "___" placeholder becomes the amount, and its first occurrence is enlarged
                // 1.5 times: "You save ___" with "$50" enlarges "$50".
                SpannableString messageSpar = new SpannableString(model.getCheckoutResponse().getPricing().getFinalSavingMessage().replace("___", boldTextValue));
                Object biggerFontSizeSpan = new RelativeSizeSpan(1.5f);
                messageSpar.setSpan(biggerFontSizeSpan, messageSpar.toString().indexOf(boldTextValue),
                        messageSpar.toString().indexOf(boldTextValue) + boldTextValue.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.savingsText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.savingsText.setText(messageSpar, TextView.BufferType.SPANNABLE);
                binding.rowLayoutNine.setVisibility(View.VISIBLE);
            } else {
                binding.rowLayoutNine.setVisibility(View.GONE);
            }
        }
    }

    private void setSelectedTimeOnView(int selectedHour, int selectedMinutes) {
        // Converts a 24-hour value for display: 24 shows 12 AM, 12 shows 12 PM, 13 shows 1 PM, and
        // 0 to 11 keep their number with AM.
        if (selectedHour == 24) {
            selectedHour = 12;
            model.setAmPm("AM");
        } else if (selectedHour == 12) {
            selectedHour = 12;
            model.setAmPm("PM");
        } else if (selectedHour > 12) {
            selectedHour = selectedHour - 12;
            model.setAmPm("PM");
        } else {
            model.setAmPm("AM");
        }
        // Minute 0 shows as "00"; other minutes are shown as their plain number.
        if (selectedMinutes == 0) {
            binding.legalText.setText(String.valueOf(selectedHour).concat(":").concat("00").concat(" ").concat(model.getAmPm()));
        } else {
            binding.legalText.setText(String.valueOf(selectedHour).concat(":").concat(String.valueOf(selectedMinutes)).concat(" ").concat(model.getAmPm()));
        }
    }

    private void setSelectedTimeSlot(int selectedHour) {
        // Stores the hour and shows it at minute 0; setMinMaxHoursForTimeSlotPopUp and valid read
        // the stored hour.
        model.setSelectedHour(selectedHour);
        setSelectedTimeOnView(model.getSelectedHour(), 0);
    }

    private void setSpannableText(Float mProductRewardWorth) {
        String message = mActivity.getString(R.string.cart_span_text_part_one) + " " + mActivity.getString(R.string.text_e) + mActivity.getString(R.string.dollar_symbol) + String.format(Locale.ENGLISH, "%.2f", mProductRewardWorth) + " " + mActivity.getString(R.string.cart_span_text_part_two);
        // The green span starts right after part one and covers 3 characters plus the formatted
        // amount: for 12.5, "12.50" gives a span 8 characters long.
        int startIndex = mActivity.getString(R.string.cart_span_text_part_one).length();
        int endIndex = mActivity.getString(R.string.cart_span_text_part_one).length() + 3 + String.format(Locale.ENGLISH, "%.2f", mProductRewardWorth).length();
        Spannable sSpannable = new SpannableString(message);
        sSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.rewardText.setText(sSpannable);
    }

    private void setStoreAddress(StoreBranch store) {
        StringBuilder address = new StringBuilder();
        // Non-empty parts are joined with a trailing space each; the postal code goes last with
        // none.
        address.append(!TextUtils.isEmpty(store.getStreet()) ? store.getStreet().concat(" ") : "")
                .append(!TextUtils.isEmpty(store.getColony()) ? store.getColony().concat(" ") : "")
                .append(!TextUtils.isEmpty(store.getCity()) ? store.getCity().concat(" ") : "")
                .append(!TextUtils.isEmpty(store.getMunicipality()) ? store.getMunicipality().concat(" ") : "")
                .append(!TextUtils.isEmpty(store.getState()) ? store.getState().concat(" ") : "")
                .append(!TextUtils.isEmpty(store.getPincode()) ? store.getPincode() : "");
        binding.footerNote.setText(address.toString());
    }

    private void setStoreDetails() {
        StoreBranch branch;
        if (Preferences.getString(mActivity, "ApiSession", "").equals("")) {
            // Guests use the stored guest store code, and the pay label becomes
            // select-date-and-time so a tap opens the pickup time screen.
            branch = StoreDao.getInstance(mActivity).getByFilalCode(String.valueOf(Preferences.getLong(mActivity, "GUEST_FILAL_CODE", 0L)));
            binding.emptyTitle.setText(mActivity.getString(R.string.select_date_and_time));
        } else {
            branch = StoreDao.getInstance(mActivity).getByFilalCode(String.valueOf(model.getCheckoutResponse().getFinalCode()));
        }
        // Without a matching store, the name and address views are hidden.
        if (branch != null) {
            binding.ctaLabel.setText(!TextUtils.isEmpty(branch.getBranchOffice()) ? branch.getBranchOffice() : "");
            setStoreAddress(branch);
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.rowLayoutTwo.setVisibility(View.VISIBLE);
        } else {
            binding.ctaLabel.setVisibility(View.GONE);
            binding.footerNote.setVisibility(View.GONE);
        }
    }

    private void setSubTitleForPaymentScreen() {
        String totalAmountText = mActivity.getString(R.string.total).concat(": ").concat(mActivity.getString(R.string.dollar_symbol));
        // The tip is added only when the server asks for one: 250 with a tip of 15 shows 265.
        if (model.getCheckoutResponse().isRequestTip()) {
            totalAmountText = totalAmountText.concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + model.getCheckoutResponse().getPricing().getTip() + ""));
        } else {
            totalAmountText = totalAmountText.concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + ""));
        }
        String subTitle = model.getCheckoutResponse().getPricing().getSubtitle();
        String msgText = TextUtils.isEmpty(subTitle) ? AppUtils.getCurrencyMessage(mActivity) : subTitle;
        totalAmountText = totalAmountText.concat(msgText);
        BaseFragment.activityFragmentCallback.setToolbarSubtitle(totalAmountText);
    }

    private void setTipUi() {
        // Same fallback as bindData: the stored tip, or the symbol plus the default tip value.
        model.setTipText(Preferences.getString(mActivity, "CART_TIP", mActivity.getString(R.string.dollar_symbol) + Preferences.getDouble(mActivity, "KEY_DEFAULT_TIP1_VALUE", 0.0)));

        binding.sectionTwo.setText(model.getTipText());
        tipChipAdapter = new TipChipAdapter(mActivity, model.getTipOptions(), new MedicineSearchListener() {
            @Override
            public void searchData(String searchQuery) {
                binding.historyList.requestFocus();
                // The "Other" chip opens the custom tip sheet; any other chip stores its text and
                // recalculates. No request is sent here; modifyTips affects the next cart update
                // result.
                if (searchQuery.equals("Other")) {
                    openTipBottomSheet();
                } else {
                    Preferences.putString(mActivity, "CART_TIP", searchQuery);
                    model.setTipText(searchQuery);
                    binding.sectionTwo.setText(model.getTipText());
                    modifyTips = true;
                    calculateTotalToPay(model.getTipText(), true);
                }
            }

            @Override
            public void imeOptionClick(String searchQuery) {
                // No action needed here
            }

            private void openTipBottomSheet() {
                TipBottomSheet tipBottomSheet = new TipBottomSheet();
                // Dismissing re-syncs the chip selection with the stored tip.
                tipBottomSheet.setDismissListener(() -> setTips());
                tipBottomSheet.setTipCallback(tipText -> {
                    // An empty tip clears the stored value and reverts the chip; a value from the
                    // sheet has no symbol, so one is added for display.
                    if (tipText.equals("")) {
                        Preferences.putString(mActivity, "CART_TIP", tipText);
                        model.setTipText(tipText);
                        tipChipAdapter.revertSelection();
                    } else {
                        Preferences.putString(mActivity, "CART_TIP", tipText);
                        model.setTipText(tipText);
                        binding.sectionTwo.setText(mActivity.getString(R.string.dollar_symbol).concat(model.getTipText()));
                        calculateTotalToPay(model.getTipText(), true);
                        setTips();
                    }
                });
                BaseFragment.activityFragmentCallback.showBottomSheet(tipBottomSheet);
            }
        });
        binding.historyList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        binding.historyList.setAdapter(tipChipAdapter);
        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            binding.rowLayoutEight.setVisibility(View.GONE);
            binding.sectionThree.setVisibility(View.GONE);
            binding.sectionTwo.setVisibility(View.GONE);
        }
    }

    private void setTips() {
        // The stored tip must parse as a number once the symbol is removed; the value picks the
        // chip below.
        double parsedTipValue = Double.parseDouble(Preferences.getString(mActivity, "CART_TIP", mActivity.getString(R.string.dollar_symbol) + Preferences.getDouble(mActivity, "KEY_DEFAULT_TIP1_VALUE", 0)).replace(getResources().getString(R.string.dollar_symbol), ""));
        model.setTipText(Preferences.getString(mActivity, "CART_TIP", mActivity.getString(R.string.dollar_symbol) + Preferences.getDouble(mActivity, "KEY_DEFAULT_TIP1_VALUE", 0)));
        int selectedIndex;
        // 0 selects chip 0, 10 chip 1, 15 chip 2, 30 chip 3, and any other amount, such as 20,
        // selects chip 4.
        if (parsedTipValue == 0) {
            selectedIndex = 0;
        } else if (parsedTipValue == 10) {
            selectedIndex = 1;
        } else if (parsedTipValue == 15) {
            selectedIndex = 2;
        } else if (parsedTipValue == 30) {
            selectedIndex = 3;
        } else {
            selectedIndex = 4;
        }

        // Donation-only carts always select the first chip and reset the default tip preference to
        // 0.
        if (model.getCheckoutResponse().isDonationOnly()) {
            selectedIndex = 0;
            Preferences.putDouble(mActivity, "KEY_DEFAULT_TIP1_VALUE", 0.0);
        }

        tipChipAdapter.setSelectedPosition(selectedIndex, true);
    }

    private void showAddressUnverifiedPopup(String serviceStatusMsg) {
        // Shown once, only while the fragment is not leaving for another screen and the activity
        // callback exists.
        if (!isUpdatedAddressPopupVisible && !isNavigationToSomeOtherScreen && BaseFragment.activityFragmentCallback != null) {
            isUpdatedAddressPopupVisible = true;
            updateAddressFragment = new DeleteBottomSheet();
            // Confirming edits the current address; dismissing opens the address list marked as
            // coming from this sheet.
            updateAddressFragment.setDeleteListener(this::goToEditAddress);
            updateAddressFragment.setDismissListener2(() -> goToManageAddress(false, true));
            BaseFragment.activityFragmentCallback.showSheet(updateAddressFragment, mActivity.getString(R.string.update_address), serviceStatusMsg);
        }
    }

    private void showConfirmationPopup() {
        // Skipped while a confirmation or omnichannel dialog is marked as showing.
        if (model.isConfirmationShown() || model.isOmnichannelShown()) {
            return;
        }
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        bottomSheet.setDeleteListener(() -> {
            // When the server asks for the wallet step and sends its message, the wallet sheet
            // comes first; otherwise the donation or payment step.
            if (model.getCheckoutResponse().isShowAddMda()) {
                if (model.getCheckoutResponse().getShowAddMdaMessage() != null && !model.getCheckoutResponse().getShowAddMdaMessage().isEmpty()) {
                    showMdaFlow(model.getCheckoutResponse().getShowAddMdaMessage());
                } else {
                    handlePaymentMethodsNavigationOrDonationSkuFlow();
                }
            } else {
                handlePaymentMethodsNavigationOrDonationSkuFlow();
            }
        });
        bottomSheet.setDismissListener(() -> {
            model.setConfirmationShown(false);
        });
        StringBuilder confirmationMsg = new StringBuilder();
        confirmationMsg.append(mActivity.getString(R.string.your_order_type_is)).append(" ");
        // The message names pickup for COLLECT, a scheduled delivery with the formatted date and
        // time while the schedule row is visible, and otherwise an immediate delivery.
        if (model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase("COLLECT")) {
            confirmationMsg.append("\"").append(mActivity.getString(R.string.click_and_collect)).append("\".");
        } else if (binding.shippingLayout.getVisibility() == View.VISIBLE) {
            confirmationMsg.append("\"").append(mActivity.getString(R.string.scheduled_delivery)).append("\"").append(" ").append(mActivity.getString(R.string.expected_delivery_by)).append(" ").append("\"").append(DateHelper.formatDateTime(model.getCheckoutResponse().getScheduleDate(), model.getCheckoutResponse().getScheduleTime())).append("\"");
        } else {
            confirmationMsg.append("\"").append(mActivity.getString(R.string.immediate_delivery)).append("\"").append(" ").append(mActivity.getString(R.string.expected_delivery_asap));
        }
        // Show the confirmation dialog using the updated message
        if (BaseFragment.activityFragmentCallback != null) {
            BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.proceed_to_pay), confirmationMsg.toString());
            // The flag is set only after the sheet is shown and is cleared on dismiss.
            model.setConfirmationShown(true);
        }
    }

    private void showInventoryCheckFailedPopup() {
        AdjustInventoryBottomSheet bottomSheet = new AdjustInventoryBottomSheet();
        bottomSheet.setListener(new ReviewActionListener() {
            @Override
            public void onAdjustButtonClicked() {

                mActivity.showLoader(mActivity.getString(R.string.loading));
                // Adjust lets the server trim quantities to stock; review scrolls back to the top
                // of the list.
                presenter.adjustCart();
            }

            @Override
            public void onReviewButtonClicked() {
                binding.scrollContainer.scrollTo(0, 0);
            }
        });
        mActivity.showBottomSheet(bottomSheet);
    }

    private void showMdaFlow(String message) {
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.monedero_del_ahorro));
        bottomSheet.setArguments(bundle);
        bottomSheet.setDeleteListener(() -> {
            Bundle bundle1 = new Bundle();
            // Confirming opens the profile screen through the result launcher; dismissing
            // continues with the donation or payment step.
            bundle1.putBoolean("FROM_HOME", true);
            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
            intent.putExtras(bundle1);
            profileDetailActivityResultLauncher.launch(intent);
        });
        bottomSheet.setDismissListener2(this::handlePaymentMethodsNavigationOrDonationSkuFlow);
        // Show bottom sheet with message
        BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.monedero_del_ahorro), message);
    }

    private void showValidAddressAndConfirmationPopUp() {
        checkForValidAddress();
        // Address check runs first so the pay button and message are current when the confirmation
        // appears.
        showConfirmationPopup();
    }

    private void showWarningPopup() {
        // Guarded by a model flag that the dismiss listener clears.
        if (model.isWarningShown()) {
            return;
        }
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        bottomSheet.setDeleteListener(() -> {
            // Confirming continues like a passing distance check: the update is sent with the pay
            // flag set.
            calledFromPayButton = true;
            callCartModifyApiForLoginUserOnly(true);

        });
        bottomSheet.setDismissListener(() -> {
            model.setWarningShown(false);
        });
        // Show the warning dialog using the updated message
        BaseFragment.activityFragmentCallback.showSheet(bottomSheet, mActivity.getString(R.string.warning), mActivity.getString(R.string.address_too_far));
        model.setWarningShown(true);
    }

    private void simulateOnPostResumeCall() {
        // The handler sits in an array so the delayed task can clear and null its own handler.
        Handler[] mHandler = {new Handler(Looper.getMainLooper())};
        mHandler[0].postDelayed(() -> {
            // Three seconds after resume the cart is updated with a false flag; guests send
            // nothing.
            callCartModifyApiForLoginUserOnly(false);

            if (mHandler[0] != null) {
                mHandler[0].removeCallbacksAndMessages(null);
                mHandler[0] = null;
            }
        }, 3000);
    }

    private void updateTheDeliveryTimingsOnResume() {
        getCurrentHour();
        // Re-applies the delivery choice for the current time through simulated taps. Now stays
        // selected while its window is open and otherwise switches to later. A forced-tomorrow
        // cart goes back to today, and a today cart stays on today, while today still has slots.
        if (model.isNowSelected()) {
            // Same now-window test as the now button. The result simulates a tap on now or later,
            // and those taps pass the two-second guard.
            int currentMinutes = Calendar.getInstance().get(Calendar.MINUTE);
            int checkValNow = (int) Math.round((model.getNowEnd() - (int) model.getNowEnd()) * 100);
            int bufferedHour = getCurrentHourWithDeliveryBuffer();
            if (checkValNow != 59) {
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < model.getNowStart() || (bufferedHour >= (int) model.getNowEnd()
                        && currentMinutes > checkValNow)) {
                    binding.tipLayout.performClick();
                } else {
                    binding.totalLayout.performClick();
                }
            } else {
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < model.getNowStart()
                        || bufferedHour >= model.getNowEnd()) {
                    binding.tipLayout.performClick();
                } else {
                    binding.totalLayout.performClick();
                }
            }
        } else if (model.isForcedTomorrow() && checkIfSameDayDelivery()) {
            // Example: forced tomorrow at 10:00 with todayEnd 22 taps the today chip. At 23:00 the
            // tomorrow chip is tapped and the flag set again.
            if (currentHour > model.getTodayEnd()) {
                binding.backLabel.performClick();
                model.setForcedTomorrow(true);
            } else {
                binding.closeLabel.performClick();
            }
        } else if (model.isTodaySelected() && checkIfSameDayDelivery() && currentHour <= model.getTodayEnd()) {
            binding.closeLabel.performClick();
        } else {
            binding.backLabel.performClick();
            // Tomorrow is forced unless the buffered time is still today and currentHour is within
            // todayEnd.
            model.setForcedTomorrow(!(checkIfSameDayDelivery() && currentHour <= model.getTodayEnd()));
        }
    }

    private boolean valid() {
        try {
            // A visible pickup time row means the pickup time is checked; a visible schedule row
            // means the delivery time and a positive selected hour; otherwise only an address with
            // an id is required.
            if (binding.rowLayoutThree.getVisibility() == View.VISIBLE) {
                if (!isValidPickupTime()) {
                    ToastUtils.showToast(mActivity, mActivity.getString(R.string.invalid_pickup_time));
                    return false;
                }
            } else if (binding.shippingLayout.getVisibility() == View.VISIBLE) {
                if (!isValidDeliveryTime()) {
                    ToastUtils.showToast(mActivity, mActivity.getString(R.string.invalid_delivery_time));
                    return false;
                } else {
                    if (model.getSelectedHour() <= 0) {
                        ToastUtils.showToast(mActivity, getString(R.string.please_select_delivery_time));
                        return false;
                    }
                }
            } else {
                if (model.getCheckoutResponse().getAddress() != null && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getUserAddressId())) {
                } else {
                    ToastUtils.showToast(mActivity, getString(R.string.please_add_delivery_address));
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception while checking, such as a malformed stored time, is logged and blocks
            // the pay flow.
            Logger.logError(CartFragment.class.getName() + " " + e.getMessage());
            return false;
        }
        return true;
    }

    private void verifyInventoryAndProceed() {

        // An empty cart shows a toast and returns to the home tab.
        if (model.getCheckoutResponse() == null || model.getCheckoutResponse().getCartItems() == null || model.getCheckoutResponse().getCartItems().isEmpty()) {
            ToastUtils.showToast(mActivity, getString(R.string.your_cart_is_empty));
            mActivity.selectHomeTab();
            return;
        }

        if (!valid()) {
            return;
        }

        // Stock problems show the adjust sheet instead of continuing.
        if (isInventoryCheckFailed) {
            showInventoryCheckFailedPopup();
            return;
        }

        // Pickup carts skip the distance check and update at once with the pay flag; delivery
        // carts check location first.
        if (binding.rowLayoutTwo.getVisibility() == View.VISIBLE) {
            calledFromPayButton = true;
            callCartModifyApiForLoginUserOnly(true);
        } else {
            checkDistanceAndShowWarningPopup();
        }
    }

    public void adjustCartProductAvailability(boolean isFromMain) {
        // The counter is zeroed because handleAvailableProductCount only adds to it.
        availableCount = 0;
        int productMaxIndex = 0;
        productMaxIndex = handleAvailableProductCount();
        // Offers to adjust only when some, but not all, items are available. All available, none
        // available, no cart loaded or no product list leads to clearing the cart from the main screen, or to
        // leaving otherwise.
        if (model.getCheckoutResponse() == null || model.getCheckoutResponse().getCartItems() == null || availableCount >= model.getCheckoutResponse().getCartItems().size() || (availableCount == model.getCheckoutResponse().getCartItems().size() || availableCount == 0)) {
            if (isFromMain) {
                handleClearCartPopup();
            } else {
                MainActivity.skipCartAdjust = true;
                mActivity.onBackPressed();
            }
        } else {
            handleSecondChancePopup(isFromMain, productMaxIndex);
        }
    }

    public void calculateTotalToPay(String tipText, boolean isFromHomeCalc) {

        // Totals are drawn only while attached and when pricing exists.
        if (isAdded() && model.getCheckoutResponse().getPricing() != null) {

            // The calculated base price is shown unless it is zero, when the plain base price is
            // used.
            double afterDiscount = ((model.getCheckoutResponse().getPricing().getCalculatedBasePrice() == 0
                    || model.getCheckoutResponse().getPricing().getCalculatedBasePrice() == 0)
                    ? model.getCheckoutResponse().getPricing().getBasePrice()
                    : model.getCheckoutResponse().getPricing().getCalculatedBasePrice());

            binding.taxValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(afterDiscount + "")));
            binding.versionText.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getShipping() + "")));
            binding.productName.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getDiscount() + "")));

            binding.ctaSubLabel.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getTax() + "")));
            // The tax row is made visible for a positive tax and is not hidden here otherwise.
            if (model.getCheckoutResponse().getPricing().getTax() > 0) {
                binding.sectionOne.setVisibility(View.VISIBLE);
                binding.ctaSubLabel.setVisibility(View.VISIBLE);
            }
            // Tip, subtitle and savings run in this order because the subtitle reads the total
            // drawn by the tip step.
            handleCartTipCalculationAndUi(tipText, isFromHomeCalc);
            setCartTotalSubTitle();
            setSavingsDetails();
        }
        if (model.getCheckoutResponse() != null) {
            // The delivery method is saved and the activity's delivery label refreshed even when
            // the fragment is not attached.
            PreferenceHelper.setSelectedOrderType(mActivity, model.getCheckoutResponse().getDeliveryMethod());
            mActivity.refreshDeliveryLabel();
        }
    }

    @Override
    public void callProceedToNext(String value, int position, boolean isDialogTip) {
        // Called by the tip dialog. Chips are offset by one from dialog positions, so dialog
        // position 0 selects chip 1.
        model.setTipText(value);
        if (!isDialogTip) {
            tipChipAdapter.setSelectedPosition(position + 1, true);
        }
        calculateTotalToPay(model.getTipText(), true);
        // Sends the update directly; modifyTips is not set. Three seconds later the address check
        // and confirmation follow.
        presenter.submitCartUpdate(binding, true);
        CartFragment fragment = this;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(fragment::showValidAddressAndConfirmationPopUp, 3000);
    }

    @Override
    public void callProceedToPay(boolean manual) {
        // A cart needing a prescription shows a fresh prescription dialog marked as opened from
        // the pay flow; otherwise the tip or confirmation step. The argument is ignored.
        if (isShowPrescriptionPopUp) {
            dialogPrescriptionFragment = null;
            openPrescriptionDialog(true);
        } else {
            openTipPopUpOrConfirmationAsPerCollect();
        }
    }

    public ShoppingApiRepository getPresenter() {
        return presenter;
    }

    @Override
    public void goNextToProceed(boolean isProceed) {
        // A positive answer continues with the tip or confirmation step; a negative one stops the
        // pay flow.
        if (isProceed) {
            openTipPopUpOrConfirmationAsPerCollect();
        }
    }

    public void handleLocationPermissionDenial() {
        // The update runs without the pay flag, so its success redraws the cart instead of moving
        // toward payment.
        calledFromPayButton = false;
        callCartModifyApiForLoginUserOnly(true);
    }

    @Override
    public void initUI() {
        // The presenter must exist before the model is read from it, and setTipUi must run before
        // any bindData because setTips uses the adapter it creates.
        presenter = new ShoppingApiRepository(this, getContext());
        model = presenter.getCartData();
        binding.scrollContainer.scrollTo(0, 0);
        setListeners();
        setTipUi();
    }

    /**
     * Navigate to ProcessForPaymentFragment.
     */
    public void navigateToPaymentMethods() {
        ProcessForPaymentFragment nextFrag = new ProcessForPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
        // The full checkout response is passed as a Serializable, and the toolbar shows the total
        // for the next screen.
        bundle.putSerializable("CART_RESPONSE", model.getCheckoutResponse());
        nextFrag.setArguments(bundle);
        BaseFragment.activityFragmentCallback.replaceFragment(nextFrag, getString(R.string.payment_method), true);
        setSubTitleForPaymentScreen();
        isNavigationToSomeOtherScreen = true;
    }

    @Override
    public void onAddItemToCart(CardView productCardLayout, Product product, int position, RecyclerView.ViewHolder holder, boolean fromCart, ProductActionListener actionCallbacks, String label, CartCountListener callbackListener, boolean scrollToProduct, String source) {
        // Adds one to the product's current count, passing a fixed source code and the
        // recommendation event name.
        mActivity.addProductToCart(productCardLayout, product, product.getCartItemCount() + 1, 4, "Product List", "add_to_cart_from_recommendations", product.getProductId(), position, holder, fromCart, actionCallbacks, label, this, scrollToProduct, source, "");
    }

    @Override
    public void onAddToCardTap(CardView layout, Product product, CartCountListener cartCount, boolean fromCart, String source) {
        if (isAdded()) {
            mActivity.showLoader(mActivity.getString(R.string.loading));
            // After the add, the activity's refresh action reloads the cart and the
            // recommendations.
            BaseFragment.activityFragmentCallback.setRefreshAction(() -> {
                requestCartDetailsForUser();
                callRecommendationsApi();
            });
            mActivity.addProductWithVariants(layout, product, 1, 3, "Reccommended Product", "add_to_cart_from_recommendations", product.getProductId(), this, fromCart, source, "");
        }
    }

    @Override
    public void onCardClick(Product product) {
        mActivity.getSearchController().showProductDetail(product.getProductId(), this, "view_item_from_recommendations");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding and activity must be set before initUI, which uses both.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getCartTracker().logScreenView("my_cart",
                CartFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFailureAddToCartResponse(String message) {
        if (isAdded()) {
            ToastUtils.showToast(mActivity, message);
            mActivity.hideLoader();
        }
    }

    @Override
    public void onFailureAdjustCart(String message, String code) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onFailureApplyPromoCodeOnCartItemResponse(String error) {
        ToastUtils.showToast(mActivity, error);
        mActivity.hideLoader();
    }

    @Override
    public void onFailureApplyPromoCodeOnCartResponse(String error) {
        ToastUtils.showToast(mActivity, error);
        mActivity.hideLoader();
        // A failed cart-level promo clears the input, which also disables the apply button.
        binding.phoneInput.setText("");
    }

    @Override
    public void onFailureCartModify(String msg, String code) {
        if (isAdded()) {
            // The invalid-address code opens the missing-details sheet; every other failure is a
            // toast.
            if (code.equalsIgnoreCase("error.order.address.invalid")) {
                handleGeoLocationMissing(msg);
            } else {
                ToastUtils.showToast(mActivity, msg);
            }
            mActivity.hideLoader();
        }
    }

    @Override
    public void onFailureClearCart(String message, String code) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onFailurePopularProductResponse(String msg) {
        // no-op
    }

    @Override
    public void onFailureRecommendationResponse(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onFailureRemovePromoCodeOnCartOrOnCartItemResponse(String error) {
        ToastUtils.showToast(mActivity, error);
        mActivity.hideLoader();
    }

    @Override
    public void onHomeDeliverySelected() {
        // Guests reset the guest store code to 0, so bindData's guest pickup branch stops
        // applying, and are sent to login.
        if (Preferences.getString(mActivity, "ApiSession", "").equals("")) {
            Preferences.putLong(mActivity, "GUEST_FILAL_CODE", 0);
            mActivity.goToActivity(mActivity, LoginActivity.class, null);
            ToastUtils.showToast(mActivity, getResources().getString(R.string.please_login_to_proceed));
        } else {
            goToManageAddress(false, false);
        }
    }

    @Override
    public void onMoreOffersClick(Product product, int positionInList) {
        mActivity.getSearchController().showProductBottomSheet(product, positionInList, this, this);
    }

    @Override
    public void onNewAddressSelected(UserAddress newAddress) {
        // Sets the address locally and marks the update as pending; no request is sent from here.
        modifyCart(newAddress);
    }

    @Override
    public void onPause() {
        super.onPause();
        // handle timer cancel
        removeRefreshHandlerCallback();
        LocationUtils.closeSafely(fusedLocation);
        if (updateAddressFragment != null) {
            updateAddressFragment.dismissSafely();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Returning from the profile screen goes straight to payment methods and skips the refresh
        // below.
        if (isFromMDA) {
            navigateToPaymentMethods();
        } else {
            // The delayed update runs only when the fragment did not open the screen it is
            // returning from.
            if (!isNavigationToSomeOtherScreen) {
                simulateOnPostResumeCall();
            }
            isNavigationToSomeOtherScreen = false;
            isUpdatedAddressPopupVisible = false;
            // Re-applies the delivery choice, since the time may have passed a window while away.
            updateTheDeliveryTimingsOnResume();
        }
    }

    @Override
    public void onProductError(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onRemoveItemFromCart(Product product, int position, RecyclerView.ViewHolder holder, boolean fromList, ProductActionListener callbackListener, String label, CartCountListener callbackListenerImp) {
        // Lowers the product's count by one through the activity.
        mActivity.addToCart(product, product.getCartItemCount() - 1, position, holder, fromList, callbackListener, label, this, "Product List", "");
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Hides the cart behind the shimmer until responseCartDetails or the payment setup
        // answers.
        binding.cartLayout.setVisibility(View.GONE);
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.shimmerView.startShimmerAnimation();
        requestCartDetailsOrFetchCards();
        callRecommendationsApi();
        isNavigationToSomeOtherScreen = false;
        isUpdatedAddressPopupVisible = false;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onStorePickupSelected() {
        if (Preferences.getBoolean(mActivity, "KEY_DISABLE_CLICK_AND_COLLECT", false)) {
            mActivity.showClickAndCollectUnavailable();
        } else {
            PickUpStoreFragment pickUpStoreFragment = new PickUpStoreFragment();
            // Clears the store cache before the picker opens so it loads a fresh list.
            if (StoreDao.getInstance(getContext()).stores != null) {
                StoreDao.getInstance(getContext()).stores.clear();
            }
            pickUpStoreFragment.setHandleBackNavigation(true);
            mActivity.replaceFragment(pickUpStoreFragment, mActivity.getString(R.string.select_pickup_store), true);
            isNavigationToSomeOtherScreen = true;
        }
    }

    @Override
    public void onSuccessAddToCartResponse(boolean isAdded) {
        if (isAdded()) {
            callRecommendationsApi();
            if (cartProductAdapter != null && cartProductAdapter.getLastItem() != null) {
                // The flag tells whether the last adapter item was added or removed, and logs the
                // matching event before the redraw.
                if (isAdded) {
                    mActivity.getCartTracker().logAddToCart(Product.copy(cartProductAdapter.getLastItem()), 1);
                    setNewRelicsAnalyticsForCartEvent("button_press", "agregar", cartProductAdapter.getLastItem(), 0);
                } else {
                    mActivity.getCartTracker().logRemoveFromCart(Product.copy(cartProductAdapter.getLastItem()), 1);
                    setNewRelicsAnalyticsForCartEvent("button_press", "remover", cartProductAdapter.getLastItem(), 0);
                }

            }
            bindData();
            mActivity.hideLoader();
        }
    }

    @Override
    public void onSuccessAdjustCart() {
        mActivity.hideLoader();
        // Only a loaded response is redrawn; then the stock flag is cleared so paying no longer
        // shows the adjust sheet.
        if (model.getCheckoutResponse() != null) {
            bindData();
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.cart_adjusted_successfully));
            binding.scrollContainer.scrollTo(0, 0);
            callRecommendationsApi();
            isInventoryCheckFailed = false;
        }
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartItemResponse() {
        bindData();
        mActivity.hideLoader();
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartResponse() {
        bindData();
        mActivity.hideLoader();
        binding.phoneInput.setText("");
    }

    @Override
    public void onSuccessCartModify() {
        if (isAdded()) {
            //Checks If API was called because of continue to the payment screen.
            if (calledFromPayButton) {
                calledFromPayButton = false;
                mActivity.hideLoader();
                handleOmniChannelPopupOrPaymentMethodNavigation();
                return;
            }

            //Checks if API was called because of to modify tips.
            if (modifyTips) {
                calculateTotalToPay(model.getTipText(), true);
                modifyTips = false;
            } else {
                // Without a pending address change, guests are sent to login with the flag for a
                // later update; a pending change is cleared.
                if (!model.isCartModifyPending()) {
                    if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
                        Preferences.putBoolean(mActivity, "GUEST_CALL_MODIFY_CART", true);
                        mActivity.goToActivity(mActivity, LoginActivity.class, null);
                    }
                } else {
                    model.setCartModifyPending(false);
                }
            }
            // Delivery carts redraw the address first and check stock only when it exists; pickup
            // carts, and carts with no method, check stock at once.
            if (!TextUtils.isEmpty(model.getCheckoutResponse().getDeliveryMethod())
                    && !model.getCheckoutResponse().getDeliveryMethod().equalsIgnoreCase(("COLLECT"))) {
                if (setDeliveryAddress()) {
                    performInventoryCheck();
                }
            } else {
                performInventoryCheck();
            }
            mActivity.hideLoader();
            // Restarts the five-minute refresh wait.
            setCartRefreshTimer();
        }
    }

    @Override
    public void onSuccessClearCart() {
        // Clearing resets the stored tip, the order type to TODAY and the one-time prescription
        // popup.
        Preferences.putString(mActivity, "CART_TIP", "");
        PreferenceHelper.setSelectedOrderType(mActivity, "TODAY");
        Preferences.putBoolean(mActivity, "KEY_IS_SHOWN_RX_PRESCRIPTION_POP_UP_ONE_TIME", false);
        mActivity.refreshDeliveryLabel();
        TransactionDetails analyticsEvent = new TransactionDetails("Mi Carrito", "button_press", "remover", "",
                "Carrito");
        analyticsEvent.setQuantity(0);
        analyticsEvent.setAmount(0);
        // The event carries the store code, or 0 without a response, and the store name.
        analyticsEvent.setTimestamp(model.getCheckoutResponse() != null ? model.getCheckoutResponse().getFinalCode() : 0);
        analyticsEvent.setLabel(getStoreNameByFilalCode());
        analyticsEvent.setActive(false);
        AnalyticsTracker2.recordProductEvent(analyticsEvent);
        // bindData shows the empty view when the response has no items.
        bindData();
        if (model.getCheckoutResponse() != null) {
            BaseFragment.activityFragmentCallback.setCartBadge(model.getCheckoutResponse().getCartCount());
        }
    }

    @Override
    public void onSuccessDeleteCartItem() {
        if (isAdded()) {
            mActivity.hideLoader();
            setNewRelicsAnalyticsForCartEvent("button_press", "remover", cartProductAdapter.getLastItem(), 0);
            callRecommendationsApi();
            bindData();
            if (model.getCheckoutResponse().getCartCount() != null) {
                BaseFragment.activityFragmentCallback.setCartBadge(model.getCheckoutResponse().getCartCount());
            }

            // After the local redraw the cart is fetched again.
            requestCartDetailsForUser();
        }
    }

    @Override
    public void onSuccessInitializeResponse() {
        // Guard for payment init data presence
        if (model.getPaymentMethodsResponse() == null
                || TextUtils.isEmpty(model.getPaymentMethodsResponse().getAdyenMerchantAccount())
                || TextUtils.isEmpty(model.getPaymentMethodsResponse().getAdyenShopperReference())
                || TextUtils.isEmpty(model.getPaymentMethodsResponse().getAdyenApiKey())) {
            presenter.refreshCartDetails("");
            return;
        }
        // Construct split payment request
        SplitPaymentRequest request = new SplitPaymentRequest();
        // Each field is decrypted before use, and the API key is passed separately from the
        // request body.
        request.setMerchantAccount(CryptoUtil.decrypt(model.getPaymentMethodsResponse().getAdyenMerchantAccount()));
        request.setShopperReference(CryptoUtil.decrypt(model.getPaymentMethodsResponse().getAdyenShopperReference()));
        request.setAdditionalData(new RiskData(CryptoUtil.decrypt(model.getPaymentMethodsResponse().getProfileId())));
        presenter.fetchAdyenStoredCards(request, CryptoUtil.decrypt(model.getPaymentMethodsResponse().getAdyenApiKey()));
    }

    @Override
    public void onSuccessRecommendationResponse() {
        boolean shouldShow = model.getRecommendations() != null && !model.getRecommendations().isEmpty();
        // No recommendations hide both the title and the list.
        if (!shouldShow) {
            binding.productStock.setVisibility(View.GONE);
            binding.offersList.setVisibility(View.GONE);
            return;
        }

        if (!isRecommendationListAnalyticViewed) {
            // The list view is logged only the first time recommendations appear.
            mActivity.getCartTracker().logViewItemList((ArrayList) model.getRecommendations(), "may_also_like");
            isRecommendationListAnalyticViewed = true;
        }

        ProductAdapter offersAdapter = new ProductAdapter(mActivity, this, binding.offersList, model.getRecommendations(), this, "add_to_cart_from_similar_products");
        binding.offersList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.offersList.setAdapter(offersAdapter);

        binding.productStock.setVisibility(View.VISIBLE);
        binding.offersList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessRemovePromoCodeOnCartOrOnCartItemResponse() {
        bindData();
        mActivity.hideLoader();
    }

    @Override
    public void onToolbarClick(int id, View view) {
        if (id == R.id.btn_clear_cart) {
            DeleteBottomSheet dialog = new DeleteBottomSheet();
            dialog.setDeleteListener(() -> {
                // no-op
            });
            BaseFragment.activityFragmentCallback.showSheet(dialog, mActivity.getString(R.string.clear_cart), mActivity.getString(R.string.clear_cart_message));
        }
    }

    @Override
    public void refreshAllCarousels() {
        requestCartDetailsForUser();
    }

    @Override
    public void refreshCart(boolean isCustomDonationAdded) {
        // The flag is stored for the presenter before the cart refresh it triggers.
        model.setForceRefresh(isCustomDonationAdded);
        presenter.refreshCartDetails("");
    }

    @Override
    public void responseCartDetails() {
        if (isAdded()) {
            // Logged-in responses store the cart and prescription ids, then delivery windows are
            // read before the preselected timings that use them.
            if (!Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
                Preferences.putString(mActivity, "CART_ID", model.getCheckoutResponse().getCartId());
                if (model.getCheckoutResponse().getPrescription() != null && model.getCheckoutResponse().getPrescription().getCartPrescriptionId() != null && !model.getCheckoutResponse().getPrescription().getCartPrescriptionId().equals("")) {
                    Preferences.putString(mActivity, "CART_PRESCRIPTION_ID_KEY", model.getCheckoutResponse().getPrescription().getCartPrescriptionId());
                } else {
                    Preferences.putString(mActivity, "CART_PRESCRIPTION_ID_KEY", "");
                }
                getAvailableDeliveryTypesAndTimings();
                getPreSelectedDeliveryTimings();
            }

            if (model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
                binding.cartLayout.setVisibility(View.VISIBLE);
                bindData();
                binding.shimmerView.stopShimmerAnimation();
                binding.shimmerView.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                // Outside the default country the tip label names the currency from the subtitle,
                // or the currency message.
                if (!AppUtils.isDefaultCountry(mActivity)) {
                    String subTitle = model.getCheckoutResponse().getPricing().getSubtitle();
                    String msgText = TextUtils.isEmpty(subTitle) ? AppUtils.getCurrencyMessage(mActivity) : subTitle;
                    binding.sectionFour.setText(mActivity.getString(R.string.tip_for_delivery_man).concat(" ").concat(mActivity.getString(R.string.in)).concat(" ").concat(msgText));
                }

                // Check prescription popup at least one item is requires prescription =true
                for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                    if (cartItem.getProduct().isRequiresPrescription()) {
                        isShowPrescriptionPopUp = true;
                        if (!Preferences.getBoolean(mActivity, "KEY_IS_SHOWN_RX_PRESCRIPTION_POP_UP_ONE_TIME", false)) {
                            openPrescriptionDialog(false);
                        }
                        break;
                    } else {
                        isShowPrescriptionPopUp = false;
                    }
                }
            } else {
                setEmptyCartView();
            }

            mActivity.hideLoader();
            setCartRefreshTimer();
            // Hides the loader, restarts the refresh timer and logs the load once.
            handleNewRelicsCartLoadEventLogging();
            if (Preferences.getBoolean(mActivity, "KEY_ENABLE_RECOMMENDER", false)) {
                // A pending recommender flow asks for recommendations again after each load.
                if (model.isOmnichannelPending()) {
                    callProductRecommendationAPI();
                }
            }
        }
    }

    public void setPayButtonState(boolean state) {
        // Changes only whether the button is enabled; its label is set separately.
        binding.emptyTitle.setEnabled(state);
    }

    @Override
    public void showAddAddressSuccessDialog() {
        requestCartDetailsForUser();
    }

    @Override
    public void updateProductList(PagedRecords response) {
        mActivity.hideLoader();
        List<Product> productList = response.getRecords();
        // A non-empty list opens a new dialog unless one is pending, when the open dialog gets the
        // new list; an empty list continues the pay flow.
        if (productList != null && !productList.isEmpty()) {
            if (!model.isOmnichannelPending()) {
                callOmnichannelPopUp(productList);
            } else {
                dialogOmnichannelRecommendedFragment.setProducts(productList);
            }
        } else {
            callProceedToPay(false);
        }
    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String extra) {
        mActivity.getSearchController().showProductDetail(product.getProductId(), this, "view_item_from_cart");
    }

    public void onLocationReceived(LatLng newLatLng) {
        // The flag is set before the address check. If the address lacks an id or coordinates,
        // this call ends without any request, and the delayed fallback then does nothing because
        // the flag is already set.
        if (model.isDistanceCheckDone()) return;
        model.setDistanceCheckDone(true);

        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getAddress() != null
                && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getUserAddressId())
                && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getLatitude())
                && !TextUtils.isEmpty(model.getCheckoutResponse().getAddress().getLongitude())) {

            double distanceKm = LocationUtils.distanceKm(
                    newLatLng.latitude,
                    newLatLng.longitude,
                    Double.parseDouble(model.getCheckoutResponse().getAddress().getLatitude()),
                    Double.parseDouble(model.getCheckoutResponse().getAddress().getLongitude())
            );

            // The warning appears only in the default country, when the distance exceeds the
            // stored limit (1 km by default); 1.4 km against that default warns.
            if (AppUtils.isDefaultCountry(mActivity) && (distanceKm > Preferences.getInt(mActivity, "KEY_CART_WARNING_DISTANCE", 1))) {
                showWarningPopup();
            } else {
                calledFromPayButton = true;
                callCartModifyApiForLoginUserOnly(true);
            }
        }
    }

    @Override
    public void callPickupStoreSelectionApi(StoreBranch store) {
        // no-op
    }

    @Override
    public void cartCount(int count, String text) {
        // no-op
    }

    @Override
    public void enableGoToCartButton() {
        // Refreshes the favourites with this fragment as the callback.
        FavouriteItemHelper.refreshFavourites(this);
    }

    @Override
    public void favouriteCallback(String productId, boolean isAddedToFav) {
        // no-op
    }

    @Override
    public void fetchAndSearchListOfProductsApiResponse(String resultJson) {
        // no-op
    }

    @Override
    public void onAddItemToCart(ConstraintLayout container, Product product, int position, RecyclerView.ViewHolder holder, boolean b, ProductActionListener
            productActionListener, String label, CartCountListener cartCountListener, boolean boo, String str) {
        // no-op
    }

    @Override
    public void onAddressAdded() {
        // no-op
    }

    @Override
    public void onAddressUpdated() {
        // no-op
    }

    @Override
    public void onFailedGetProductListByCategoryIdResponse(String errorMessage, boolean isFromSearch) {
        // no-op
    }

    @Override
    public void onFailureAdyenStoredCardsResponse(String message) {
        // no-op
    }

    @Override
    public void onFailureFetchAndSearchListOfProductsApi() {
        // no-op
    }

    @Override
    public void onFailureInitializeResponse(String message) {
        // no-op
    }

    @Override
    public void onFetchCardSuccess() {
        // no-op
    }

    @Override
    public void onPickupStoreSelected(StoreBranch store) {
        // no-op
    }

    @Override
    public void onSubscribeItemClick(Product product) {
        // no-op
    }

    @Override
    public void onSubscriptionAddressSelected(UserAddress newAddress, String addressTag) {
        // no-op
    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {
        // no-op
    }

    @Override
    public void onSuccessGetProductListByCategoryIdResponse(ListingResponse productByCategory, boolean isFromSearch) {
        // no-op
    }

    @Override
    public void onSuccessPopularProductResponse() {
        // no-op
    }

    @Override
    public void onSuccessSimilarProductResponse() {
        // no-op
    }

    @Override
    public void refreshProductListForCustomDonation() {
        // no-op
    }

    @Override
    public void searchListOfProductsApiResponse() {
        // no-op
    }
}
