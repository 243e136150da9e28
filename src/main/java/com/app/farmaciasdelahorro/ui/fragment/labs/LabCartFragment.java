/*
 * Shows the lab-study cart: it loads the cart through the ShoppingApiRepository presenter, renders
 * items, pricing, tip, promo code, loyalty points and recommendations, and routes the user to lab
 * selection or slot scheduling. The fragment is the presenter's callback target, so requests such
 * as fetchCartDetails, applyPromoCodeOnCart or clearCart answer through the on…Response methods
 * below, most of which rebuild the screen with bindData and hide the loader. All of these methods
 * read one shared CartStore taken from the presenter, whose checkout response carries the cart. On
 * resume the shimmer is shown and the cart requested, and two delayed tasks on the main looper
 * record refresh times while the screen is visible.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.cart.adapters.CartAdapter;
import com.app.farmaciasdelahorro.adapter.services.ProductAdapter;
import com.app.farmaciasdelahorro.binding.ProfileScreenBinding;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.MainView;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.presenter.ShoppingApiRepository;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.ProfileDetailActivity;
import com.app.farmaciasdelahorro.ui.fragment.ProcessForPaymentFragment;
import com.app.farmaciasdelahorro.ui.fragment.StoreFragment;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.callbacks.ProductListListener;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.cart.model.PromoCodeRequest;
import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import checkout.payments.model.SplitPaymentRequest;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import mx.com.fahorro2.R;

/**
 * Implements several listener interfaces so the presenter, adapters and toolbar can call back into
 * it; many of those methods are left empty because this screen does nothing for those events.
 */
public class LabCartFragment extends BaseFragment implements ProductListListener, ProductCardListener, CartActionListener, ToolbarClickListener,CartCountListener, CarouselRefreshListener {

    private ProfileScreenBinding binding;
    private MainActivity mActivity;
    /**
     * Cart state returned by presenter.getCartData() in initUI; every callback reads the checkout
     * response, module type, tip text and recommendations from this same object rather than from
     * callback arguments.
     */
    private CartStore model;
    /**
     * Rebuilt on every bindData call; onSuccessAddToCartResponse reads its last item to log add or
     * remove analytics.
     */
    private CartAdapter cartProductAdapter;
    /**
     * Created lazily by setCartRefreshTimer and set back to null after its task runs or on pause,
     * so null means no refresh is pending.
     */
    private Handler refreshHandler;
    // to differentiate between an API call is made from modify cart or apply tip
    private boolean modifyTips = false;
    /**
     * When true, onSuccessCartModify hides the loader and runs showConfirmationPopup instead of
     * its normal path, then resets this to false.
     */
    private boolean calledFromPayButton = false;
    /**
     * Elapsed realtime of the last accepted pay-button tap, used for a 2000 ms debounce.
     */
    private long mLastClickTime = 0;
    /**
     * Elapsed realtime of the last recorded refresh for a logged-in user; the refresh timer acts
     * only when 300000 ms (five minutes) have passed since it.
     */
    private long mLastApiCallTime = 0;
    /**
     * Set by navigateToPaymentMethods so that onPostResume skips the delayed refresh;
     * onResumeCallback and onPostResume both reset it to false.
     */
    private boolean isNavigationToSomeOtherScreen = false;
    private ShoppingApiRepository presenter;
    /**
     * Keeps the recommendation list view event to one log per fragment instance, though
     * onSuccessRecommendationResponse may run many times.
     */
    private boolean isRecommendationListAnalyticViewed = false;
    private LocationHelper fusedLocation;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * fragment is created, as registerForActivityResult requires; the returned result is ignored
     * and MainActivity.handleProfileDetailResult is called instead.
     */
    ActivityResultLauncher<Intent> profileDetailActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> mActivity.handleProfileDetailResult());

    /**
     * Inflates the lab cart layout, caches the host cast to MainActivity (any other host throws
     * ClassCastException), logs the my_cart screen view, then runs initUI so the presenter and
     * model exist before any listener can fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lab_cart, container, false);
        mActivity = ((MainActivity) getActivity());
        ((BaseActivity) requireActivity()).getAnalytics().logScreenView("my_cart", LabCartFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    /**
     * Creates the presenter with this fragment as its callback and takes the shared CartStore from
     * it before applying arguments and listeners, because setModuleTypeData and every listener
     * dereference model.
     */
    @Override
    public void initUI() {
        presenter = new ShoppingApiRepository(this, getContext());
        model = presenter.getCartData();
        binding.scrollView.scrollTo(0, 0);
        setModuleTypeData();
        setListeners();
    }

    /**
     * set module type data
     */
    private void setModuleTypeData() {
        // The module type comes only from the MODULE_TYPE argument; without it the model keeps its
        // current module type, which is later passed to PreferenceHelper.getCartId and saveCartId
        // to pick the cart id per module.
        if (getArguments() != null) {
            if (getArguments().containsKey("MODULE_TYPE")) {
                model.setModuleType(getArguments().getString("MODULE_TYPE"));
                PreferenceHelper.setSelectedModuleType(mActivity, model.getModuleType());
            }
        }
    }

    /**
     * Hides the cart content and shows the shimmer before requesting the cart, so old content is
     * not visible while the fetch runs; responseCartDetails or setEmptyCartView later replaces the
     * shimmer.
     */
    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        binding.cartContentLayout.setVisibility(View.GONE);
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.shimmerView.showContent();

        requestCartDetailsForUser();
        isNavigationToSomeOtherScreen = false;
    }

    /**
     * Schedules the delayed refresh only when the screen resumes from something other than the
     * payment navigation; the flag is cleared afterwards so the following resume schedules it
     * again.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (!isNavigationToSomeOtherScreen) {
            simulateOnPostResumeCall();
        }

        isNavigationToSomeOtherScreen = false;
    }

    /**
     * setup handler and remove it after 3 seconds, so that it called for first time after 3 seconds again
     */
    private void simulateOnPostResumeCall() {
        // A one-element array lets the lambda null out the handler it runs on, since a lambda can
        // only capture effectively final locals; after 3000 ms the task records the refresh time,
        // then clears any other messages on that handler.
        final Handler[] mHandler = {new Handler(Looper.getMainLooper())};
        mHandler[0].postDelayed(() -> {
            callCartModifyApiForLoginUserOnly();
            if (mHandler[0] != null) {
                mHandler[0].removeCallbacksAndMessages(null);
                mHandler[0] = null;
            }
        }, 3000);
    }

    private void setListeners() {
        // CustomShimmerView.getNoDataButton is called on the class itself, so the empty-cart
        // button it returns is wired here to send the user home through this fragment's activity.
        setProceedToPayListener();
        setClearCartButtonListener();
        setApplyPromoCodeListener();
        setRemovePromoCodeListener();
        setPromoCodeEditTextChangeListener();
        CustomShimmerView.getNoDataButton().setOnClickListener(view -> mActivity.navigateToHome());
    }

    private void setProceedToPayListener() {
        // The label is always the lab appointment text, whatever the cart holds.
        binding.proceedToPayButton.setText(mActivity.getString(R.string.schedule_lab_appointment));
        binding.proceedToPayButton.setOnClickListener(view -> {
            // Taps within 2000 ms of the last accepted tap are ignored, e.g. taps at 10000 and
            // 11500 ms of elapsed realtime keep only the first.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            // An empty ApiSession preference means a guest: GUEST_CALL_MODIFY_CART is stored, the
            // login screen opens with a toast, and the tap ends there.
            if (Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
                Preferences.putBoolean(getContext(), "GUEST_CALL_MODIFY_CART", true);
                mActivity.goToActivity(mActivity, LoginActivity.class, null);
                ToastUtils.showToast(getContext(), getResources().getString(R.string.please_login_to_proceed));
                return;
            }

            // Proceeds only when arguments exist and the checkout response has at least one item;
            // a null arguments bundle also leads to the empty-cart toast and home navigation.
            // Without STORE_SEDATILS_KEY the user first picks a lab, otherwise that stored string
            // goes straight to slot scheduling.
            if (getArguments() != null && model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
                if (!getArguments().containsKey("STORE_SEDATILS_KEY")) {
                    gotoLabSelectionFlow();
                } else {
                    gotoSlotSelectionFlow(getArguments().getString("STORE_SEDATILS_KEY"));
                }
            } else {
                ToastUtils.showToast(mActivity, getString(R.string.your_cart_is_empty));
                mActivity.navigateToHome();
            }
        });
    }

    private void gotoSlotSelectionFlow(String storeDetails) {
        // Hands the store string under STORE_SEDATILS_KEY and the current checkout response under
        // CART_RESPONSE to ScheduleLabAppointmentFragment, then pushes it through the shared
        // activity callback.
        ScheduleLabAppointmentFragment fragment = new ScheduleLabAppointmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STORE_SEDATILS_KEY", storeDetails);
        bundle.putSerializable("CART_RESPONSE", model.getCheckoutResponse());
        fragment.setArguments(bundle);
        BaseFragment.getActivityFragmentCallback().pushFragment(fragment, mActivity.getString(R.string.lab_schedule_appointment_title), true);
    }

    private void gotoLabSelectionFlow() {
        // Opens StoreFragment on the LABORATORIES tab with the tabs hidden, forwarding the module
        // type and checkout response so the cart goes along with the lab choice.
        StoreFragment storeListFragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STORES_SELECTED_TAB", "LABORATORIES");
        bundle.putBoolean("IS_STORES_TABS_VISIBLE", false);
        bundle.putString("MODULE_TYPE", model.getModuleType());
        bundle.putSerializable("CART_RESPONSE", model.getCheckoutResponse());
        storeListFragment.setArguments(bundle);
        mActivity.openFragment(storeListFragment, getString(R.string.choose_your_lab), true);
    }

    private void setClearCartButtonListener() {
        // Clearing needs confirmation in a bottom sheet; only on confirm does it show the loader,
        // log one remove-from-cart event per item with its quantity, and ask the presenter to
        // clear the cart, sending an empty module type when model is null; onSuccessClearCart or
        // onFailureClearCart answers.
        binding.clearCartButton.setOnClickListener(view -> {
            DeleteBottomSheet deleteBottomFragment = new DeleteBottomSheet();
            deleteBottomFragment.setDeleteListener(() -> {
                mActivity.showLoader(mActivity.getString(R.string.loading));
                if (model != null && model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null) {
                    for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                        mActivity.getAnalytics().logRemoveFromCart(cartItem.getProduct(), cartItem.getQuantity());
                    }
                }
                presenter.clearCart(model != null ? model.getModuleType() : "");
            });
            activityFragmentCallback.showBottomSheet(deleteBottomFragment, mActivity.getString(R.string.clear_cart), mActivity.getString(R.string.clear_cart_message));
        });
    }

    private void setApplyPromoCodeListener() {
        // Hides the keyboard, shows the loader and sends the trimmed code for the cart id stored
        // under this module; the apply success or failure callback later hides the loader and
        // empties the field.
        binding.applyPromoCodeButton.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            mActivity.showLoader(mActivity.getString(R.string.loading));
            PromoCodeRequest promoCodeRequest = new PromoCodeRequest();
            promoCodeRequest.setPromoCode(Objects.requireNonNull(binding.promoCodeEditText.getText()).toString().trim());
            presenter.applyPromoCodeOnCart(PreferenceHelper.getCartId(mActivity, model.getModuleType()), promoCodeRequest);
        });
    }

    /**
     * if edit text is empty, disable apply button, else other way around
     */
    private void setPromoCodeEditTextChangeListener() {
        binding.promoCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text decides the state, so a field holding only spaces keeps the
                // apply button disabled.
                binding.applyPromoCodeButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * if item level promo code is applied, call remove on item level, else other way around
     */
    private void setRemovePromoCodeListener() {
        binding.removePromoCodeButton.setOnClickListener(view -> {
            // Item-level removal is chosen when the checkout response names the cart item carrying
            // the code; otherwise the cart-level code is removed. Both paths answer through the
            // RemovePromoCodeOnCartOrOnCartItem success and failure callbacks.
            mActivity.showLoader(mActivity.getString(R.string.loading));
            if (!TextUtils.isEmpty(model.getCheckoutResponse().getPromoCodeAppliedCartItemId())) {
                if (model.getCheckoutResponse().getPromoCodeAppliedCartItemId() != null && !model.getCheckoutResponse().getPromoCodeAppliedCartItemId().isEmpty()) {
                    presenter.removePromoCodeFromCartItem(PreferenceHelper.getCartId(mActivity, model.getModuleType()), model.getCheckoutResponse().getPromoCodeAppliedCartItemId());
                    return;
                }
            }

            presenter.removePromoCodeFromCart(PreferenceHelper.getCartId(mActivity, model.getModuleType()));
        });
    }

    /**
     * populate response data and show using view
     */
    private void bindData() {
        // Everything in this branch needs a non-empty item list; a null or empty list takes the
        // empty-cart branch. The badge shows the number of entries in the item list, not the
        // summed quantities.
        if (model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            activityFragmentCallback.setCartBadge(String.valueOf(model.getCheckoutResponse().getCartItems().size()));
            binding.clearCartButton.setVisibility(View.VISIBLE);

            // The default tip text is the dollar symbol resource followed by the stored default
            // tip as a double, e.g. the symbol plus 0.0 when KEY_DEFAULT_TIP1_VALUE is unset;
            // calculateTotalToPay strips the symbol and parses the rest.
            String tip = Preferences.getString(mActivity, "CART_TIP", mActivity.getString(R.string.dollar_symbol) + Preferences.getDouble(mActivity, "KEY_DEFAULT_TIP1_VALUE", 0.0));
            calculateTotalToPay(tip, true);

            // The cart id is saved per module only when both the id and the module type are
            // non-empty, so a later getCartId for this module reads back this cart.
            if (model.getCheckoutResponse().getCartId().length() != 0 && !TextUtils.isEmpty(model.getModuleType())) {
                PreferenceHelper.saveCartId(mActivity, model.getModuleType(), model.getCheckoutResponse().getCartId());
            }

            // Positive loyalty points show the reward banner; zero or negative hides the whole
            // action layout.
            if (model.getCheckoutResponse().getLoyaltyRewardPoints() > 0) {
                setSpannableText(model.getCheckoutResponse().getLoyaltyRewardPoints());
                binding.actionLayout.setVisibility(View.VISIBLE);
            } else {
                binding.actionLayout.setVisibility(View.GONE);
            }

            checkPromoCodeAppliedOnCartItemsOrCart();
            // A new layout manager and adapter are set on each call, so every response rebuilds
            // the whole list.
            binding.productList.setLayoutManager(new LinearLayoutManager(mActivity));
            // keep cart items on the CartStore object
            model.setProductList(model.getCheckoutResponse().getCartItems());

            cartProductAdapter = new CartAdapter(model.getCheckoutResponse().getCartItems(), presenter, model.getCheckoutResponse(), this);
            cartProductAdapter.setPromoCode(model.getModuleType());
            binding.productList.setAdapter(cartProductAdapter);

            // Enables the button, then disables it if any item is out of stock.
            handleProceedToPayButtonVisibility(model.getCheckoutResponse().getCartItems());
        } else {
            setEmptyCartView();
            binding.clearCartButton.setVisibility(View.GONE);
        }
    }

    /**
     * copy the promo code of the first cart item carrying one to the cart, then show the applied promo code
     */
    private void checkPromoCodeAppliedOnCartItemsOrCart() {
        // Only the first item with an applied code is copied to the cart-level fields, because of
        // the break: if items B and C both carry codes, B's code, description, label and type end
        // up on the response.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
            for (CartItem cartItem : model.getCheckoutResponse().getCartItems()) {
                if (cartItem.isPromoCodeApplied()) {
                    model.getCheckoutResponse().setPromoCodeApplied(true);
                    model.getCheckoutResponse().setPromoCode(cartItem.getPromoCode());
                    model.getCheckoutResponse().setPromoCodeDescription(cartItem.getPromoCodeDescription());
                    model.getCheckoutResponse().setPromoCodeLabel(cartItem.getPromoCodeLabel());
                    model.getCheckoutResponse().setPromoCodeType(cartItem.getPromoCodeType());
                    break;
                }
            }
        }

        // With a code applied the input row is hidden and the code is shown in bold through HTML;
        // the FROM_HTML_MODE_COMPACT overload needs API 24, so older devices use the one-argument
        // form.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().isPromoCodeApplied()) {
            binding.appliedPromoCodeLayout.setVisibility(View.VISIBLE);
            String promoCodeText = mActivity.getString(R.string.promo_code) + " <b>" + model.getCheckoutResponse().getPromoCode() + "</b>";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.appliedPromoCodeText.setText(Html.fromHtml(promoCodeText, Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.appliedPromoCodeText.setText(Html.fromHtml(promoCodeText));
            }
            binding.promoCodeTitle.setText(model.getCheckoutResponse().getPromoCodeLabel());
            binding.promoCodeInputLayout.setVisibility(View.GONE);
        } else {
            binding.promoCodeTitle.setText(mActivity.getString(R.string.promo_code));
            binding.appliedPromoCodeLayout.setVisibility(View.GONE);
            binding.promoCodeInputLayout.setVisibility(View.VISIBLE);
        }
    }

    // disable pay button if stock of any of the items is zero or less
    private void handleProceedToPayButtonVisibility(List<CartItem> itemsList) {
        // Enabling first lets a previously blocked cart become payable again; a null list leaves
        // the button enabled, and stocks 3, 0, 5 stop the loop at the second item with the button
        // disabled.
        binding.proceedToPayButton.setEnabled(true);
        if (itemsList != null) {
            for (CartItem cartItem : itemsList) {
                int stock = cartItem.getInventoryQty();
                if (stock > 0) continue;

                binding.proceedToPayButton.setEnabled(false);
                break;
            }
        }
    }

    /**
     * refresh screen using view and API call
     */
    @Override
    public void responseCartDetails() {
        // isAdded guards against a response that arrives after the fragment has been removed. For
        // logged-in users the cart id is saved per module and the prescription id is stored, or
        // set to an empty string so an earlier cart's id does not remain.
        if (isAdded()) {
            if (!Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
                if (!TextUtils.isEmpty(model.getModuleType())) {
                    PreferenceHelper.saveCartId(mActivity, model.getModuleType(), model.getCheckoutResponse().getCartId());
                }
                if (model.getCheckoutResponse().getPrescription() != null && model.getCheckoutResponse().getPrescription().getCartPrescriptionId() != null && !model.getCheckoutResponse().getPrescription().getCartPrescriptionId().equals("")) {
                    Preferences.putString(mActivity, "CART_PRESCRIPTION_ID_KEY", model.getCheckoutResponse().getPrescription().getCartPrescriptionId());
                } else {
                    Preferences.putString(mActivity, "CART_PRESCRIPTION_ID_KEY", "");
                }
            }

            // bindData checks emptiness again, so this branch adds only swapping the shimmer for
            // the content; in both branches the loader is hidden and the five-minute refresh timer
            // is armed.
            if (model.getCheckoutResponse().getCartItems() != null && !model.getCheckoutResponse().getCartItems().isEmpty()) {
                binding.cartContentLayout.setVisibility(View.VISIBLE);
                bindData();
                binding.shimmerView.hideAll();
                binding.shimmerView.setVisibility(View.GONE);
                binding.clearCartButton.setVisibility(View.VISIBLE);
            } else {
                setEmptyCartView();
            }

            mActivity.hideLoader();
            setCartRefreshTimer();
        }
    }

    /**
     * set view if response cart items list is null or empty
     */
    private void setEmptyCartView() {
        // Swaps the content for the shimmer's no-data state, whose button setListeners wired to go
        // home, and resets the toolbar to the plain cart title with an empty subtitle so no old
        // total stays visible.
        binding.cartContentLayout.setVisibility(View.GONE);
        binding.shimmerView.showNoData();
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.actionLayout.setVisibility(View.GONE);
        activityFragmentCallback.setTitle(mActivity.getString(R.string.cart));
        activityFragmentCallback.setSubtitle("");
        binding.clearCartButton.setVisibility(View.GONE);
    }

    private void setSavingsDetails() {
        // With no checkout response or pricing the savings layout is left as it is. Otherwise it
        // shows only when the final saving is positive and both the message and the formatted
        // amount are non-empty.
        if (model.getCheckoutResponse() != null && model.getCheckoutResponse().getPricing() != null) {
            if (model.getCheckoutResponse().getPricing().getFinalSaving() > 0 && !TextUtils.isEmpty(model.getCheckoutResponse().getPricing().getFinalSavingMessage()) && !TextUtils.isEmpty(model.getCheckoutResponse().getPricing().getFinalSavingAmountString())) {
                String bold = model.getCheckoutResponse().getPricing().getFinalSavingAmountString();
                // The ___ placeholder is replaced by the amount, which is then enlarged 1.5 times:
                // message "Save ___ now" with amount "$20" becomes "Save $20 now" with the span
                // over indexes 5 to 8.
                SpannableString spannableString = new SpannableString(model.getCheckoutResponse().getPricing().getFinalSavingMessage().replace("___", bold));
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                int start = spannableString.toString().indexOf(bold);
                int end = start + bold.length();
                spannableString.setSpan(sizeSpan, spannableString.toString().indexOf(bold), end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.savingsDetailsText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.savingsDetailsText.setText(spannableString, TextView.BufferType.SPANNABLE);
                binding.savingsDetailsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.savingsDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set spannable text on the amount on the top
     */
    private void setSpannableText(Float amount) {
        // The text is part one, a space, text_e, the dollar symbol, the amount with two decimals
        // in English format, a space and part two; the green span starts where part one ends.
        Spannable wordtoSpan = new SpannableString(mActivity.getString(R.string.cart_span_text_part_one) + " " + mActivity.getString(R.string.text_e) + mActivity.getString(R.string.dollar_symbol) + String.format(Locale.ENGLISH, "%.2f", amount) + " " + mActivity.getString(R.string.cart_span_text_part_two));
        int spanStartIndex = mActivity.getString(R.string.cart_span_text_part_one).length();
        // The end adds 3 plus the formatted amount's length: for 12.5 the amount is "12.50", so
        // the span ends 8 characters past the end of part one.
        int spanEndIndex = mActivity.getString(R.string.cart_span_text_part_one).length() + 3 + String.format(Locale.ENGLISH, "%.2f", amount).length();
        wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen)), spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.cartSpanText.setText(wordtoSpan);
    }

    /**
     * populate values using textview
     */
    public void calculateTotalToPay(String amountToDisplayOnProceedToPayButton, boolean isFromSlidePanel) {
        // Runs only while attached and when pricing exists; otherwise only the currency notes are
        // set from AppUtils. Each amount is shown as the dollar symbol resource followed by
        // StringUtils.formatDecimal of the number's string form.
        if (isAdded() && model.getCheckoutResponse().getPricing() != null) {
            // The item total prefers the calculated base price and falls back to the base price
            // when it is exactly 0, e.g. calculated 0 with base 150 shows 150, and calculated 120
            // shows 120.
            double itemTotal = model.getCheckoutResponse().getPricing().getCalculatedBasePrice() == 0 ? model.getCheckoutResponse().getPricing().getBasePrice() : model.getCheckoutResponse().getPricing().getCalculatedBasePrice() != 0 ? model.getCheckoutResponse().getPricing().getCalculatedBasePrice() : model.getCheckoutResponse().getPricing().getBasePrice();
            binding.itemTotalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(itemTotal + "")));

            binding.shippingValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getShipping() + "")));
            binding.taxValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getTax() + "")));
            binding.discountValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getDiscount() + "")));

            // The discount row is only ever made visible here, never hidden, so with no discount
            // its visibility is whatever the layout set.
            if (model.getCheckoutResponse().getPricing().getDiscount() > 0)
            {
                binding.discountLabel.setVisibility(View.VISIBLE);
                binding.discountValue.setVisibility(View.VISIBLE);
            }

            // With requestTip set, the tip comes from the caller's string when isFromSlidePanel is
            // true: the dollar symbol is removed and the rest parsed, e.g. the symbol plus "10.0"
            // shows a 10.00 tip and a total of finalPayAmount + 10.0. parseFloat and parseDouble
            // throw NumberFormatException when what remains is not a number.
            if (model.getCheckoutResponse() != null && model.getCheckoutResponse().isRequestTip()) {
                if (isFromSlidePanel) {
                    String amountPrefixRemoved = amountToDisplayOnProceedToPayButton.replace(mActivity.getString(R.string.dollar_symbol), "");
                    binding.tipValue.setText(mActivity.getString(R.string.dollar_symbol).concat(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(amountPrefixRemoved))));
                    double totalToPay = (model.getCheckoutResponse().getPricing().getFinalPayAmount() + Double.parseDouble(amountPrefixRemoved));
                    binding.totalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(totalToPay + "")));
                    binding.totalToPayValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(totalToPay + "")));
                } else {
                    // Without a caller tip, the pricing's tip is formatted into model.tipText,
                    // which onSuccessCartModify passes back in after a tip change, and both totals
                    // show finalPayAmount unchanged.
                    model.setTipText(String.format(Locale.ENGLISH, "%.2f", model.getCheckoutResponse().getPricing().getTip()));
                    binding.tipValue.setText(mActivity.getString(R.string.dollar_symbol).concat(model.getTipText()));
                    binding.totalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
                    binding.totalToPayValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
                }
                binding.tipLabel.setVisibility(View.VISIBLE);
                binding.tipValue.setVisibility(View.VISIBLE);
            } else {
                // No tip requested: the tip row is hidden and both totals equal finalPayAmount.
                binding.tipLabel.setVisibility(View.GONE);
                binding.tipValue.setVisibility(View.GONE);

                binding.totalValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
                binding.totalToPayValue.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(model.getCheckoutResponse().getPricing().getFinalPayAmount() + "")));
            }

            // The pricing's currency label wins; a null or empty label falls back to
            // AppUtils.getCurrencyMessage, and the same note is appended to the toolbar subtitle
            // below.
            String countryCurseyNote = model.getCheckoutResponse().getPricing().getLabelCurrency();
            if (TextUtils.isEmpty(countryCurseyNote)) {
                countryCurseyNote = AppUtils.getCurrencyMessage(mActivity);
            }

            binding.currencyNoteText.setText(countryCurseyNote);
            binding.bottomCurrencyNoteText.setText(countryCurseyNote);

            // Two or more items use the plural label, one the singular; e.g. 3 items give "3 " +
            // studies_total + ": " + the displayed total + the currency note, with no space before
            // the note.
            int itemCount = model.getCheckoutResponse().getCartItems().size();
            String label = itemCount > 1 ? mActivity.getString(R.string.studies_total) : mActivity.getString(R.string.study_total);

            String toolbarSub = itemCount + " " + label.concat(": ").concat(binding.totalToPayValue.getText().toString()).concat(countryCurseyNote);

            // activityFragmentCallback is a static field reached through BaseFragment, so it is
            // null-checked before the subtitle is set.
            MainView mainView = BaseFragment.activityFragmentCallback;

            if (mainView != null) {
                mainView.setSubtitle(toolbarSub);
            }

            setSavingsDetails();
        } else {
            String countryCurseyNote = AppUtils.getCurrencyMessage(mActivity);
            binding.currencyNoteText.setText(countryCurseyNote);
            binding.bottomCurrencyNoteText.setText(countryCurseyNote);
        }

        // Runs whether or not pricing exists: the response's delivery method becomes the selected
        // order type and the activity refreshes its delivery label.
        if (model.getCheckoutResponse() != null) {
            PreferenceHelper.setSelectedOrderType(mActivity, model.getCheckoutResponse().getDeliveryMethod());
            mActivity.refreshDeliveryLabel();
        }
    }

    /**
     * Arms a one-shot 300000 ms (five-minute) task on the main looper. When it fires it records a
     * refresh only if at least 300000 ms have passed since mLastApiCallTime, so one recorded two
     * minutes earlier is skipped; it then clears and nulls the handler so the next call creates a
     * new one. onPause cancels it.
     */
    private void setCartRefreshTimer() {
        if (refreshHandler == null) {
            refreshHandler = new Handler(Looper.getMainLooper());
        }

        refreshHandler.postDelayed(() -> {
            if ((SystemClock.elapsedRealtime() - mLastApiCallTime) >= 300000L) {
                callCartModifyApiForLoginUserOnly();
            }

            removeRefreshHandlerCallback();
        }, 300000L);
    }

    /**
     * store the time of the last cart refresh for a logged in user
     */
    private void callCartModifyApiForLoginUserOnly() {
        // Only a logged-in user, one with a non-empty ApiSession, updates mLastApiCallTime; for a
        // guest the call does nothing.
        if (!Preferences.getString(getContext(), "ApiSession", "").isEmpty()) {
            mLastApiCallTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * add one more unit of a recommended product to the cart
     */
    @Override
    public void onAddItemToCart(CardView view, Product dataHolder, int position, RecyclerView.ViewHolder viewHolder, boolean goToCartButton, ProductActionListener actionListener, String eventName,CartCountListener cartCountListener, boolean isFav, String eventReason) {
        // Requests the product's current cart count plus one, e.g. 2 becomes 3, passing this
        // fragment as the count listener instead of the one given; the 4 and the fixed source and
        // event strings go to MainActivity.addProductToCart unchanged.
        mActivity.addProductToCart(view, dataHolder, dataHolder.getCartItemCount() + 1, 4, "Product List", "add_to_cart_from_recommendations", dataHolder.getProductId(), position, viewHolder, goToCartButton, actionListener, eventName, this, isFav, eventReason,"");
    }

    /**
     * remove one unit of a product from the cart
     */
    @Override
    public void onRemoveItemFromCart(Product dataHolder, int position, RecyclerView.ViewHolder viewHolder, boolean goToCartButton, ProductActionListener actionListener, String eventName,CartCountListener cartCountListener) {
        // Requests the current count minus one, so a product with count 1 is sent with 0; the
        // given cartCountListener is not used, this fragment is passed instead.
        mActivity.addToCart(dataHolder, dataHolder.getCartItemCount() - 1, position, viewHolder, goToCartButton, actionListener, eventName, this, "Product List","");
    }

    /**
     * request cart details
     */
    private void requestCartDetailsForUser() {
        // Guests get the empty-cart view at once with no request; logged-in users fetch the cart
        // id stored for the current module, and the result arrives through the presenter
        // callbacks.
        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
            setEmptyCartView();
        } else {
            presenter.fetchCartDetails(PreferenceHelper.getCartId(mActivity, model.getModuleType()));
        }
    }

    @Override
    public void onSuccessAddToCartResponse(boolean isAdd) {
        // When the adapter has a last item, logs one unit added or removed for a Product.copy of
        // it, isAdd choosing which event, then rebuilds the screen.
        if (isAdded()) {
            if (cartProductAdapter != null && cartProductAdapter.getLastItem() != null) {
                if (isAdd) {
                    mActivity.getAnalytics().logAddToCart(Product.copy(cartProductAdapter.getLastItem()), 1L);
                } else {
                    mActivity.getAnalytics().logRemoveFromCart(Product.copy(cartProductAdapter.getLastItem()), 1L);
                }
            }

            bindData();
            mActivity.hideLoader();
        }
    }

    /**
     * show error message using activity toast message
     *
     * @param message
     */
    @Override
    public void onFailureAddToCartResponse(String message) {
        // Only acts while attached, so a late failure does not show a toast over a removed
        // fragment.
        if (isAdded()) {
            ToastUtils.showToast(mActivity, message);
            mActivity.hideLoader();
        }
    }

    @Override
    public void onSuccessInitializeResponse() {
        // When all three payment fields are present, each is decrypted with CryptoUtil and used to
        // fetch stored cards, the key only as a call argument and not set on the request; if any
        // is missing the cart is fetched again instead.
        if (model.getPaymentMethodsResponse() != null && !TextUtils.isEmpty(model.getPaymentMethodsResponse().getAdyenMerchantAccount()) && !TextUtils.isEmpty(model.getPaymentMethodsResponse().getAdyenShopperReference()) && !TextUtils.isEmpty(model.getPaymentMethodsResponse().getAdyenApiKey())) {
            SplitPaymentRequest splitPaymentRequest = new SplitPaymentRequest();
            splitPaymentRequest.setMerchantAccount(CryptoUtil.decrypt(model.getPaymentMethodsResponse().getAdyenMerchantAccount()));
            splitPaymentRequest.setShopperReference(CryptoUtil.decrypt(model.getPaymentMethodsResponse().getAdyenShopperReference()));

            presenter.fetchAdyenStoredCards(splitPaymentRequest, CryptoUtil.decrypt(model.getPaymentMethodsResponse().getAdyenApiKey()));
        }
        else {
            presenter.fetchCartDetails(PreferenceHelper.getCartId(mActivity, model.getModuleType()));
        }
    }

    @Override
    public void onFailureInitializeResponse(String message) {
    }

    @Override
    public void onFetchCardSuccess() {
    }

    @Override
    public void onAddToCardTap(CardView productView, Product data, CartCountListener cartCountListener, boolean favourite, String eventReason) {
        // Shows the loader, queues a cart refetch through runWhenReady, and adds one unit of the
        // product through addProductWithVariants with this fragment as listener.
        if (isAdded()) {
            mActivity.showLoader(mActivity.getString(R.string.loading));
            activityFragmentCallback.runWhenReady(this::requestCartDetailsForUser);
            mActivity.addProductWithVariants(productView, data, 1, 3, "Reccommended Product", "add_to_cart_from_recommendations", data.getProductId(), this, favourite, eventReason,"");
        }
    }

    @Override
    public void onFailureCartModify(String errorMsg, String errorCode) {
        if (isAdded()) {
            ToastUtils.showErrorToast(mActivity, errorMsg);
            mActivity.hideLoader();
        }
    }

    @Override
    public void onSuccessCartModify() {
        // Three outcomes: after a pay-button call, hide the loader and run the confirmation step;
        // after a tip change, redraw totals from model.tipText and clear modifyTips; otherwise a
        // guest is sent to login with GUEST_CALL_MODIFY_CART set, unless the model asks to skip
        // that redirect once, which consumes the skip flag. Outside the pay case the loader is
        // hidden and the refresh timer re-armed.
        if (isAdded()) {
            if (calledFromPayButton) {
                calledFromPayButton = false;
                mActivity.hideLoader();
                showConfirmationPopup();
            } else {
                if (!modifyTips) {
                    if (!model.isSkipLoginRedirect()) {
                        if (Preferences.getString(mActivity, "ApiSession", "").isEmpty()) {
                            Preferences.putBoolean(mActivity, "GUEST_CALL_MODIFY_CART", true);
                            mActivity.goToActivity(mActivity, LoginActivity.class, null);
                        }
                    } else {
                        model.setSkipLoginRedirect(false);
                    }
                } else {
                    calculateTotalToPay(model.getTipText(), true);
                    modifyTips = false;
                }

                mActivity.hideLoader();
                setCartRefreshTimer();
            }
        }
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartResponse() {
        bindData();
        mActivity.hideLoader();

        // Emptying the field after rebinding also disables the apply button through the
        // TextWatcher.
        binding.promoCodeEditText.setText("");
    }

    @Override
    public void onFailureApplyPromoCodeOnCartResponse(String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
        mActivity.hideLoader();
        // Emptying the field disables the apply button again, so a rejected code has to be typed
        // anew.
        binding.promoCodeEditText.setText("");
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartItemResponse() {
        bindData();
        mActivity.hideLoader();
    }

    @Override
    public void onFailureApplyPromoCodeOnCartItemResponse(String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
        mActivity.hideLoader();
    }

    @Override
    public void onSuccessRemovePromoCodeOnCartOrOnCartItemResponse() {
        bindData();
        mActivity.hideLoader();
    }

    @Override
    public void onFailureRemovePromoCodeOnCartOrOnCartItemResponse(String errorMsg) {
        ToastUtils.showToast(mActivity, errorMsg);
        mActivity.hideLoader();
    }

    @Override
    public void onSuccessAdjustCart() {
        // The loader is hidden first; the rebind, confirmation toast and scroll to top happen only
        // when a checkout response exists.
        mActivity.hideLoader();

        if (model.getCheckoutResponse() != null) {
            bindData();

            ToastUtils.showToast(mActivity, mActivity.getString(R.string.cart_adjusted_successfully));
            binding.scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onFailureAdjustCart(String errorMsg, String errorCode) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {
    }

    @Override
    public void onFailureAdyenStoredCardsResponse(String message) {
    }

    private void showConfirmationPopup() {
        // The sheet's confirm action picks the next step: when the response sets isShowAddMda and
        // has a non-empty getShowAddMdaMessage, showMdaFlow runs; in every other case the payment
        // methods screen opens.
        DeleteBottomSheet deleteBottomFragment = new DeleteBottomSheet();
        deleteBottomFragment.setDeleteListener(() -> {
            if (model.getCheckoutResponse().isShowAddMda()) {
                if (model.getCheckoutResponse().getShowAddMdaMessage() != null && !model.getCheckoutResponse().getShowAddMdaMessage().isEmpty()) {
                    showMdaFlow(model.getCheckoutResponse().getShowAddMdaMessage());
                } else {
                    navigateToPaymentMethods();
                }
            } else {
                navigateToPaymentMethods();
            }
        });

    }

    public void navigateToPaymentMethods() {
        // Opens the payment screen with the checkout response and manage-methods hidden, sets the
        // toolbar subtitle to the total, and flags the navigation so onPostResume does not
        // schedule the delayed refresh.
        ProcessForPaymentFragment processForPaymentFragment = new ProcessForPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("SHOW_MANAGE_PAYMENT_METHODS", false);
        bundle.putSerializable("CART_RESPONSE", model.getCheckoutResponse());
        processForPaymentFragment.setArguments(bundle);
        activityFragmentCallback.openFragment(processForPaymentFragment, getString(R.string.payment_method), true);

        setSubTitleForPaymentScreen();
        isNavigationToSomeOtherScreen = true;
    }

    private void showMdaFlow(String message) {
        // Confirming launches ProfileDetailActivity with FROM_HOME through the registered
        // launcher, whose result goes to handleProfileDetailResult; dismissing the sheet continues
        // to the payment methods screen.
        DeleteBottomSheet deleteBottomFragment = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.monedero_del_ahorro));
        deleteBottomFragment.setArguments(bundle);
        deleteBottomFragment.setDeleteListener(() -> {
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("FROM_HOME", true);
            Intent intent = new Intent(getActivity(), ProfileDetailActivity.class);
            intent.putExtras(bundle1);
            profileDetailActivityResultLauncher.launch(intent);
        });

        deleteBottomFragment.setDismissListener2(this::navigateToPaymentMethods);

        activityFragmentCallback.showBottomSheet(deleteBottomFragment, mActivity.getString(R.string.monedero_del_ahorro), message);
    }

    private void setSubTitleForPaymentScreen() {
        // The total is finalPayAmount plus the pricing's tip when a tip is requested, else
        // finalPayAmount alone, e.g. 200.0 and a 15.0 tip give formatDecimal("215.0"), followed by
        // the currency label or the AppUtils fallback.
        String totalAmount = mActivity.getString(R.string.total).concat(": ").concat(mActivity.getString(R.string.dollar_symbol));
        if (model.getCheckoutResponse().isRequestTip()) {
            totalAmount = totalAmount.concat(StringUtils.formatDecimal((model.getCheckoutResponse().getPricing().getFinalPayAmount() + model.getCheckoutResponse().getPricing().getTip()) + ""));
        } else {
            totalAmount = totalAmount.concat(StringUtils.formatDecimal("" + model.getCheckoutResponse().getPricing().getFinalPayAmount()));
        }
        String countryCurseyNote = model.getCheckoutResponse().getPricing().getLabelCurrency();
        if (TextUtils.isEmpty(countryCurseyNote)) {
            countryCurseyNote = AppUtils.getCurrencyMessage(mActivity);
        }
        totalAmount = totalAmount.concat(countryCurseyNote);
        activityFragmentCallback.setSubtitle(totalAmount);
    }

    @Override
    public void onSuccessClearCart() {
        // Stores an empty tip and resets the order type to TODAY before rebinding, then sets the
        // badge from the response's cart count when a response exists.
        Preferences.putString(mActivity, "CART_TIP", "");
        PreferenceHelper.setSelectedOrderType(mActivity, "TODAY");
        mActivity.refreshDeliveryLabel();
        bindData();

        if (model.getCheckoutResponse() != null) {
            BaseFragment.activityFragmentCallback.setCartBadge(model.getCheckoutResponse().getCartCount());
        }
    }

    @Override
    public void onFailureClearCart(String errorMsg, String errorCode) {
        ToastUtils.showToast(mActivity, errorMsg);
    }

    @Override
    public void onSuccessDeleteCartItem() {
        // Rebinds from the updated response, then sets the badge from its cart count only when
        // that count is present; for a non-empty cart bindData has already set the badge from the
        // item list size.
        if (isAdded()) {
            mActivity.hideLoader();
            bindData();

            if (model.getCheckoutResponse().getCartCount() != null) {
                BaseFragment.activityFragmentCallback.setCartBadge(model.getCheckoutResponse().getCartCount());
            }
        }
    }

    @Override
    public void onFailureRecommendationResponse(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onSuccessRecommendationResponse() {
        // A null or empty list hides the title and carousel. Otherwise a horizontal product
        // carousel is built; the cast to ArrayList throws ClassCastException if the model holds
        // any other List type.
        if (model.getRecommendations() != null && !model.getRecommendations().isEmpty()) {
            if (!isRecommendationListAnalyticViewed) {
                mActivity.getAnalytics().logViewItemList((ArrayList<Product>) model.getRecommendations(), "may_also_like");
                isRecommendationListAnalyticViewed = true;
            }

            ProductAdapter productAdapter = new ProductAdapter(mActivity, this, binding.recommendationList, model.getRecommendations(), this, "add_to_cart_from_similar_products");
            binding.recommendationList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            binding.recommendationList.setAdapter(productAdapter);
            binding.recommendationTitle.setVisibility(View.VISIBLE);
            binding.recommendationList.setVisibility(View.VISIBLE);
        } else {
            binding.recommendationTitle.setVisibility(View.GONE);
            binding.recommendationList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardClick(Product item) {
        // Opens the product detail tagged as viewed from recommendations, with this fragment as
        // the listener.
        mActivity.getSearchController().showProductDetail(item.getProductId(), this, "view_item_from_recommendations");
    }

    @Override
    public void onToolbarClick(int id, View view) {
        if (id == R.id.btn_clear_cart) {

            DeleteBottomSheet deleteBottomFragment = new DeleteBottomSheet();
            deleteBottomFragment.setDeleteListener(() -> {

            });

            activityFragmentCallback.showBottomSheet(deleteBottomFragment, mActivity.getString(R.string.clear_cart), mActivity.getString(R.string.clear_cart_message));
        }
    }

    @Override
    public void onSubscribeItemClick(Product item) {
    }

    @Override
    public void onMoreOffersClick(Product product, int position) {
        // Shows the product's offers bottom sheet, passing this fragment as both listener
        // arguments.
        mActivity.getSearchController().showProductBottomSheet(product, position, this, this);
    }

    @Override
    public void refreshAllCarousels() {
        // Refreshing carousels here means fetching the whole cart again, or, for a guest, showing
        // the empty view.
        requestCartDetailsForUser();
    }

    @Override
    public void refreshProductListForCustomDonation() {

    }

    @Override
    public void searchListOfProductsApiResponse() {

    }

    @Override
    public void onPause() {
        // Cancels the pending five-minute refresh and hands the location helper to
        // LocationUtils.closeSafely; the refresh is armed again after the next cart response.
        super.onPause();
        removeRefreshHandlerCallback();
        LocationUtils.closeSafely(fusedLocation);
    }

    private void removeRefreshHandlerCallback() {
        // A null token removes every callback and message this handler posted; nulling it lets
        // setCartRefreshTimer create a new handler.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
    }

    @Override
    public void fetchAndSearchListOfProductsApiResponse(String eventName) {
    }

    @Override
    public void onFailureFetchAndSearchListOfProductsApi() {
    }

    @Override
    public void onFailurePopularProductResponse(String message) {
    }

    @Override
    public void onSuccessPopularProductResponse() {
    }

    @Override
    public void updateProductList(PagedRecords products) {
    }

    @Override
    public void onSuccessGetProductListByCategoryIdResponse(ListingResponse productList, boolean loadMore) {
    }

    @Override
    public void onFailedGetProductListByCategoryIdResponse(String localized, boolean loadMore) {
    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product data, String viewItemFromCart) {
        // Ignores the given event name and always tags the detail view as view_item_from_cart.
        mActivity.getSearchController().showProductDetail(data.getProductId(), this, "view_item_from_cart");
    }

    @Override
    public void onProductError(String message) {
    }

    @Override
    public void cartCount(int count, String eventReason) {

    }

    @Override
    public void enableGoToCartButton() {
        // Responds by refreshing favourite state through FavouriteItemHelper with this fragment.
        FavouriteItemHelper.refreshFavourites(this);
    }

    @Override
    public void favouriteCallback(String message, boolean isAddToCart) {

    }

    @Override
    public void onSuccessSimilarProductResponse() {
    }
}
