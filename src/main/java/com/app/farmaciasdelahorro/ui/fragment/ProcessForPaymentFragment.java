/*
 * Drives the payment step of several flows in one fragment: cart checkout, buying or changing a
 * subscription, lab and antigen appointment booking, and paying a tip from the rating flow.
 * initView reads the from* flags and the arguments bundle, then decides which options are shown
 * (saved cards, cash, NETPAY, POS, PayPal). It loads saved cards through PaymentPresenter, either
 * straight away for the "OPENPAY" gateway or after an initialize call for "ADYEN". All request
 * data lives in model, the presenter's session store, which the card adapter also reads and
 * writes. Each pay action builds a request for the presenter, and its callbacks on this fragment
 * carry on the chain: for example placeOrder, onOrderSuccess, the card charge, onPaymentSuccess,
 * updateOrder and then the order details. PayPal runs in a custom tab whose status is polled on a
 * timer and checked again by the success deep link and on resume; a "RedirectShopper" answer opens
 * a 3DS web view whose details go out in a second request.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.PaymentCardAdapter;
import com.app.farmaciasdelahorro.binding.FormScreenBinding;
import com.app.farmaciasdelahorro.callbacks.PaymentListener;
import com.app.farmaciasdelahorro.callbacks.PaypalCallback;
import com.app.farmaciasdelahorro.callbacks.model.CheckoutState;
import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.dialogs.popup.AppointmentSuccessFragment;
import com.app.farmaciasdelahorro.ui.dialog.BookAppointmentSuccessFragment;
import com.app.farmaciasdelahorro.ui.dialog.PaymentMethodAddedDialog;
import com.app.farmaciasdelahorro.ui.listener.CardActionListener;
import com.app.farmaciasdelahorro.ui.listener.CaptureSuccessListener;
import com.app.farmaciasdelahorro.ui.listener.PaymentCaptureListener;
import com.app.farmaciasdelahorro.ui.listener.PaymentMethodListener;
import com.app.farmaciasdelahorro.ui.listener.PaymentSuccessListener;
import com.app.farmaciasdelahorro.ui.listener.SkipListener;
import com.app.farmaciasdelahorro.listener.payment.PaypalPaymentListener;
import com.app.farmaciasdelahorro.listener.picker.ExpiryDateListener;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.PatientBooking;
import com.app.farmaciasdelahorro.model.PriceSummary;
import com.app.farmaciasdelahorro.model.ScoredText;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.model.laboratory.AppointmentUsersRequest;
import com.app.farmaciasdelahorro.presenter.PaymentPresenter;
import com.app.farmaciasdelahorro.presenter.PaypalRepository;
import com.app.farmaciasdelahorro.ui.activity.CustomTabNewActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.analytics.AnalyticsTracker2;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import com.pelraro.uiutils.DecimalInputFilter;

import checkout.payments.model.PaymentDeviceRequest;
import checkout.payments.model.PaymentResult;
import checkout.payments.model.RecurringDetailRequest;
import checkout.payments.model.ResponseBody;
import checkout.payments.model.RiskData;
import checkout.payments.model.SplitPaymentRequest;
import checkout.payments.model.RecurringDetailWrapper;
import app.payments.model.Card;
import app.payments.model.ChargeRequest;
import app.payments.model.PaymentPlan;
import app.paypal.model.BillingAgreementToken;
import app.paypal.model.PaypalLink;
import app.paypal.model.PaypalOrder;
import app.paypal.model.PaypalOrderRequest;
import app.appointment.model.AppointmentRequest;
import app.appointment.model.AppointmentResponse;
import app.model.appointments.AppointmentUpdateRequest;
import app.cart.model.CheckoutResponse;
import app.cart.model.PaymentOption;
import app.cart.model.PaymentSubOption;
import app.checkout.order.DeviceInfo;
import app.checkout.order.DeviceRiskData;
import app.checkout.order.Order;
import app.checkout.order.OrderRequest;
import app.checkout.order.OrderSummary;
import app.checkout.order.PaymentChallenge;
import app.checkout.order.PaymentTransaction;
import app.remote.order.PaymentOrder;
import app.subscription.model.StripeSubscription;
import app.subscription.model.OpenpaySubscriptionUpdate;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionCreateBody;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;
import app.crypto.CryptoUtil;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.keyboard.KeyboardUtils;
import app.logging.Logger;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import mx.com.fahorro2.R;
import mx.openpay.android.Openpay;
import mx.openpay.android.validation.CardValidator;

/**
 * Acts as its own listener for the presenter, the card adapter, the expiry picker, the add-card
 * screen built with this, and the PayPal and custom tab callbacks. It is also the TextWatcher of
 * the credit card number field, so every presenter result lands in one of the on* methods below.
 */
public class ProcessForPaymentFragment extends BaseFragment implements View.OnClickListener, TextWatcher, PaymentListener, CardActionListener, ExpiryDateListener, PaymentMethodListener, PaypalPaymentListener, PaypalCallback {

    /**
     * Inflated in onCreateView before initView runs; every helper reaches the views through it, so
     * none of them may be called before the view exists.
     */
    private FormScreenBinding binding;
    /**
     * The host cast to MainActivity in onCreateView; a host of any other type fails there with a
     * ClassCastException. It is used for loaders, navigation and analytics, and as the Context for
     * preferences.
     */
    private MainActivity mActivity;
    /**
     * Created in initView; it sends every network request and reports back through this fragment's
     * listener methods.
     */
    private PaymentPresenter mCardPaymentsPresenter;
    /**
     * Stays null until a non-empty card list arrives and is rebuilt on each successful fetch,
     * which is why unSelectAndGoneAll checks it for null.
     */
    private PaymentCardAdapter cardPaymentsAdapter;
    /**
     * The payment status dialog last shown by showPaymentAlertPopUp.
     */
    private AlertDialog alert;
    /**
     * Only held for callers through setBackNavigationCallback and getBackNavigationCallback.
     */
    private SkipListener backNavigationCallback;
    /**
     * Told about success after a tip is paid, just before the fragment pops itself with
     * onBackPressed.
     */
    private PaymentSuccessListener ratingTipPaymentCallback;
    /**
     * The presenter's session store, fetched once in initView and also passed to
     * PaymentCardAdapter, so a card picked in the list and flags set here are seen by both. It
     * carries the cart, payment type, gateway type, enabled options, selected card and every
     * gateway response.
     */
    private CheckoutState model;
    private PaypalRepository webViewPresenter;
    /**
     * Set by its setter before the view is created. onPayButtonClicked checks the flow flags in
     * the order subscription, rating flow, booking flows, and otherwise falls back to the cart.
     */
    private boolean fromSubscription;
    private boolean fromLabBooking;
    private boolean fromAntigenBooking;
    /**
     * Read from the FROM_RATING_FLOW argument; in this flow the charge amount and order reference
     * come from the tip data instead of the cart.
     */
    private boolean fromRatingFlow = false;
    /**
     * True only when the arguments ask for it; it hides cash, NETPAY and PayPal, and makes a tap
     * on a stored card open it for editing instead of selecting it.
     */
    private boolean showManagePaymentMethods = false;
    /**
     * One timestamp shared by every debounced action: add payment method and stored-card edit wait
     * 2 s, cash pay and PayPal pay wait 5 s. Because it is shared, tapping cash pay and then add
     * payment method 1 s later ignores the second tap.
     */
    private long mLastClickTime = 0;
    /**
     * Fixed-rate PayPal status poll; a cancelled Timer cannot schedule again, so each polling run
     * creates a new one.
     */
    private Timer task;
    /**
     * Caps how long the poll runs; when it finishes, the payment is given up on and the status
     * alert is shown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Passed as the fallback label to the card adapter in the "OPENPAY" card path only.
     */
    private String currencyLabelForSubscription;
    /**
     * Set when the cart carries no payment options, so initView skips fetching cards and keeps the
     * no-data view.
     */
    private boolean blockFetchCards;
    /**
     * When true, paying a subscription first stores CLEAR_STACK as true in preferences.
     */
    private boolean inEditSubscriptionMode;
    /**
     * Installment choices from the "MSI" payment option, handed to the card adapter; replaced only
     * when that option is enabled.
     */
    private List<PaymentSubOption> msiOptionList = new ArrayList<>();
    /**
     * Smallest minimum purchase among the MSI choices; 0 means not yet set. validateCashAmount
     * turns MSI off when a typed amount is below it.
     */
    private double minMsiAmount = 0;
    /**
     * Failed card payments counted by onPaymentFailure in this fragment instance; it starts at 0
     * with every new instance.
     */
    private int attemptCount;
    /**
     * Read from preferences in initView, where 0 (the default) turns the limit off. With a limit
     * of 3, the third failed card payment makes every later card order attempt stop at an error
     * toast.
     */
    private int maxAllowedAttempts;
    /**
     * True while a return from the PayPal page still has to be checked; onPostResume consumes it
     * and finishCustomTabActivity clears it. It starts true, so the first resume after creation
     * also enters that check, which only calls the server once a transaction id exists.
     */
    private boolean isNeedToCustomTabActivity = true;
    /**
     * Gate read when the delayed poll start fires; cleared on resume and in onDestroyView, and set
     * again by launchPayPalInCustomTabs.
     */
    private boolean isRunTimerTask = true;

    /**
     * Asks the server for payment source data under the "CARD_LIST" tag;
     * onSuccessInitializeResponse then checks the stored Adyen credentials and loads the saved
     * cards. The cart id comes from the module-specific preference for lab bookings and from
     * CART_ID otherwise.
     */
    private void callAdyenInitializeApi() {
        checkout.payments.model.AppointmentRequest initializeRequest = new checkout.payments.model.AppointmentRequest();
        String moduleType = PreferenceHelper.getSelectedModuleType(mActivity);
        initializeRequest.setCartId(fromLabBooking ? PreferenceHelper.getCartId(mActivity, moduleType) : Preferences.getString(mActivity, "CART_ID", ""));
        // The antigen branch is tested first, so it wins when both booking flags are set; a
        // booking without an appointment request falls through to the cart branch.
        if (fromAntigenBooking && model.getAppointmentRequest() != null) {
            initializeRequest.setFilalCode(model.getAppointmentRequest().getFilalCode());
            String appointmentModuleType = PreferenceHelper.getNoCartModuleType(mActivity);
            initializeRequest.setModule(appointmentModuleType);
            // Patients are attached only when the module is "COVIDINFLU"; for any other module
            // null is set.
            initializeRequest.setAppointment(setAppointmentUserForCovidInfluenza(appointmentModuleType));
        } else if (fromLabBooking && model.getAppointmentRequest() != null) {
            initializeRequest.setFilalCode(model.getAppointmentRequest().getFilalCode());
            // Lab bookings send the fixed "MODULE" value here rather than a preference.
            initializeRequest.setModule("MODULE");
        } else if (model.getCart() != null) {
            // Plain cart checkout sends the cart's final code and user address id instead of
            // appointment data.
            initializeRequest.setFilalCode(model.getCart().getFinalCode());
            initializeRequest.setAddressId(model.getCart().getUserAddressId());
        }
        mCardPaymentsPresenter.startInitialize("CARD_LIST", initializeRequest);
    }

    /**
     * Completes the appointment request passed in the arguments. Lab and antigen bookings also
     * take the cart's final amount as the original amount, send it as the amount with the cart's
     * products (as the PayPal path does) and use the selected module type. A null request is
     * still sent, after the loader is shown.
     */
    private void callCreateAppointmentAPI() {
        AppointmentRequest appointmentRequest = model.getAppointmentRequest();
        if (appointmentRequest != null) {
            appointmentRequest.setDeviceId(DeviceUtil.getAndroidId(mActivity));
            setPaymentMethodDetails(appointmentRequest);
            // Passing null as the order puts the risk data on the appointment. It reads
            // model.getPaymentSource(), so the initialize response must have arrived before this
            // runs.
            getRiskData(null, appointmentRequest);
            if (!fromLabBooking && !fromAntigenBooking) {
                appointmentRequest.setModule(PreferenceHelper.getNoCartModuleType(mActivity));
            } else {
                if (model.getCart() != null && model.getCart().getPricing() != null) {
                    appointmentRequest.setOriginalAmount(model.getCart().getPricing().getFinalPayAmount());
                }
                // For booking flows the amount mirrors the original amount, which the line above
                // just replaced with the cart's final pay amount when the cart has pricing.
                // Without pricing, the request's own original amount is sent; the tip is not added
                // either way.
                appointmentRequest.setAmount(appointmentRequest.getOriginalAmount());
                appointmentRequest.setProducts(getOrderedProductsList());
                appointmentRequest.setModule(PreferenceHelper.getSelectedModuleType(mActivity));
            }
        }
        mActivity.showLoader(mActivity.getString(R.string.loading));
        mCardPaymentsPresenter.createAppointment(appointmentRequest);
    }

    /**
     * Second appointment request after a 3DS challenge. It takes the stored request, adds the
     * challenge details and the order and appointment ids from the first Adyen response, and goes
     * through createAppointmentDirect. model.getAdyenAppointmentResponse() must be set, since its
     * ids are read directly.
     */
    private void callCreateAppointmentAdyenAdditionalAuthAPI(String details) {
        AppointmentRequest appointmentRequest = model.getAppointmentRequest();
        if (appointmentRequest != null) {
            appointmentRequest.setDeviceId(DeviceUtil.getAndroidId(mActivity));
            setPaymentMethodDetails(appointmentRequest);
            getRiskData(null, appointmentRequest);
            // The details string comes from the web view's capture callback set up in
            // handle3DS2Response.
            appointmentRequest.setDetails(new PaymentChallenge(details));
            appointmentRequest.setOrderId(model.getAdyenAppointmentResponse().getOrderId());
            appointmentRequest.setAppointmentId(model.getAdyenAppointmentResponse().getAppointmentId());
            if (fromLabBooking || fromAntigenBooking) {
                if (model.getCart() != null && model.getCart().getPricing() != null) {
                    appointmentRequest.setOriginalAmount(model.getCart().getPricing().getFinalPayAmount());
                }
                // Only the original amount and module are refreshed here; this method does not set
                // amount or products.
                appointmentRequest.setModule(PreferenceHelper.getSelectedModuleType(mActivity));
            }
        }
        mActivity.showLoader(mActivity.getString(R.string.loading));
        mCardPaymentsPresenter.createAppointmentDirect(appointmentRequest);
    }

    /**
     * Builds the PayPal order for a cart, with final pay plus tip when the cart requests a tip.
     * The MSI path is taken when the installment checkbox (iconImage) is selected; the success
     * callbacks below open the returned approval link.
     */
    private void callCreatePayPalOrder() {
        PaypalOrderRequest paypalOrderRequest = new PaypalOrderRequest();
        if (model.getCart().isRequestTip()) {
            // Example: final pay 500 and a tip of 50 with a tip requested gives an amount of 550.
            paypalOrderRequest.setAmount(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip());
        } else {
            paypalOrderRequest.setAmount(model.getCart().getPricing().getFinalPayAmount());
        }
        paypalOrderRequest.setFilalCode(model.getCart().getFinalCode());
        paypalOrderRequest.setUseNewPaypalUrls(true);

        if (binding.iconImage.isSelected()) {
            // The spinner item is the month count followed by a space and the months label, so
            // stripping that suffix leaves the number: an item reading 6 plus the label gives 6
            // installments. Integer.parseInt throws if anything else remains.
            String installmentCount = ((String) binding.spinner.getSelectedItem()).replace(" " + mActivity.getString(R.string.months), "");
            model.setInstallments(Integer.parseInt(installmentCount));
            mCardPaymentsPresenter.createPayPalMsiOrder(paypalOrderRequest);
        } else {
            model.setInstallments(0);
            // Only the single-payment order carries the magnes token.
            paypalOrderRequest.setMagnesToken(getMagnusToken());
            mCardPaymentsPresenter.createPayPalOrder(paypalOrderRequest);
        }
        // Recorded after the request is sent; getAdyenCreateOrderRequest reads it later to add
        // interest-free months to the final order.
        model.setMsiSelected(binding.iconImage.isSelected());
    }

    /**
     * Lab bookings paying with PayPal send the appointment as PENDING through
     * createPayPalOrderSimple. onSuccessCreatePayPalOrderResponse keeps the appointment id from
     * the answer for the final createPaypalOrder request.
     */
    private void callCreatePreAppointmentApiForPayPal() {
        AppointmentRequest appointmentRequest = getCreateAppointmentRequestModel("PENDING");
        mCardPaymentsPresenter.createPayPalOrderSimple(appointmentRequest);
    }

    /**
     * The first check runs 3 s after scheduling and then every 5 s, on the Timer's own thread
     * rather than the main thread. With a 60 s maximum that is about 12 checks (at 3, 8, ... 58 s)
     * before onFinish cancels the rest.
     */
    private void callFetchOrderDetailsAPIAfterEveryFiveSeconds(Long orderId) {
        // Poll the PayPal status every five seconds until the maximum duration runs out
        task = new Timer();
        // A missing preference gives 0, and a CountDownTimer with no time left calls onFinish
        // straight from start. Polling is then cancelled before its first check and the alert
        // shows at once.
        final int maxDurationInSec = Preferences.getInt(mActivity, "KEY_PAYPAL_MAX_API_CALL_DURATION_IN_SEC", 0);
        final long maxDuration = TimeUnit.SECONDS.toMillis(maxDurationInSec);
        task.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                webViewPresenter.checkPaypalStatus(orderId, false);
            }
        }, 3000L, 5000L);

        countDownTimer = new CountDownTimer(maxDuration, 1000) {
            public void onTick(long millisUntilFinished) {
                // Nothing to do on each tick
            }

            // Gives up on the payment: stops polling, shows the alert that leads home, and brings
            // the custom tab activity back with its refresh action.
            public void onFinish() {
                cancelTimerForPaypal();
                showPaymentAlertPopUp();
                finishCustomTabActivity();
            }
        }.start();
    }

    /**
     * Charges the card held in model.getPendingItem() through Openpay. In the cart flow it runs
     * from onOrderSuccess after the order is placed, for final pay plus tip when a tip is
     * requested. In the rating flow it runs straight from the pay button for the tip score alone.
     */
    private void callOpenPayPaymentAPI() {
        ChargeRequest chargeRequest = new ChargeRequest();
        if (model.isMsiSelected()) {
            // Installments go in as a payment plan only when MSI was selected.
            chargeRequest.setPaymentPlan(new PaymentPlan(String.valueOf(model.getInstallments())));
        }
        chargeRequest.setSourceId(model.getPendingItem().getId());
        chargeRequest.setMethod("card");
        if (!fromRatingFlow) {
            if (model.getCart().isRequestTip()) {
                chargeRequest.setAmount(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip());
            } else {
                chargeRequest.setAmount(model.getCart().getPricing().getFinalPayAmount());
            }
        } else {
            chargeRequest.setAmount(model.getSession().getScore());
        }
        UserDao userDao = new UserDao(mActivity);
        // The description is built only when a stored profile exists for the saved userId, in the
        // form code-mobile, email, order reference. Each part is skipped when empty, and the
        // country code only appears together with a mobile number.
        UserProfile userProfile = userDao.findByUserId(Preferences.getString(mActivity, "userId", ""));
        if (userProfile != null) {
            StringBuilder descriptionBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(userProfile.getMobileNumber())) {
                if (!TextUtils.isEmpty(userProfile.getCountryCode())) {
                    descriptionBuilder.append(userProfile.getCountryCode());
                    descriptionBuilder.append("-");
                }
                descriptionBuilder.append(!TextUtils.isEmpty(userProfile.getMobileNumber()) ? userProfile.getMobileNumber() : "");
                descriptionBuilder.append(", ");
            }
            if (!TextUtils.isEmpty(userProfile.getEmail())) {
                descriptionBuilder.append(!TextUtils.isEmpty(userProfile.getEmail()) ? userProfile.getEmail() : "");
                descriptionBuilder.append(", ");
            }
            if (!fromRatingFlow) {
                if (model.getAccount() != null && !TextUtils.isEmpty(model.getAccount().getMagentoOrderId())) {
                    descriptionBuilder.append(model.getAccount().getMagentoOrderId());
                }
            } else {
                // The rating flow uses the secondary text with a -Propina suffix, the same value
                // that becomes the order id below.
                if (model.getSession() != null && !TextUtils.isEmpty(model.getSession().getSecondaryText())) {
                    descriptionBuilder.append(model.getSession().getSecondaryText());
                    descriptionBuilder.append("-Propina");
                }
            }
            chargeRequest.setDescription(descriptionBuilder.toString());
        }
        if (!fromRatingFlow) {
            // In the cart flow model.getAccount() must be set here, since its order id is read
            // directly.
            chargeRequest.setOrderId(model.getAccount().getMagentoOrderId());
        } else {
            chargeRequest.setOrderId(model.getSession().getSecondaryText() + "-Propina");
        }
        // The device session id comes from the Openpay device collector set up on the host
        // activity.
        chargeRequest.setDeviceSessionId(new Openpay("YOUR_MERCHANT_ID", "YOUR_API_KEY", Boolean.TRUE)
                .getDeviceCollectorDefaultImpl().setup(getActivity()));
        // The cart flow already shows a loader from placing the order, so only the rating flow
        // shows one here.
        if (fromRatingFlow) {
            mActivity.showLoader(mActivity.getString(R.string.loading));
        }
        mCardPaymentsPresenter.submitOpenPayPayment(chargeRequest);
    }

    /**
     * Places an order with the "OPENPAY" gateway. Card orders are refused once the attempt limit
     * is reached; the server answers through onOrderSuccess, which charges the card, or
     * onOrderFailure.
     */
    private void callPlaceOrderAPI() {
        // The check runs before the loader, so a refused attempt leaves no spinner behind.
        if (model.getPaymentType().equalsIgnoreCase("card") && maxAllowedAttempts > 0 && attemptCount >= maxAllowedAttempts) {
            ToastUtils.showErrorToast(mActivity, mActivity.getString(R.string.max_allowed_payment_attempt_reached));
            return;
        }
        mActivity.showLoader(getString(R.string.loading));
        OrderSummary orderSummary = new OrderSummary();
        if (model.isMsiSelected()) {
            orderSummary.setInterestFreeMonths(model.getInstallments());
        } else {
            orderSummary.setInterestFreeMonths(null);
        }
        orderSummary.setDelivery(model.getCart().getDeliveryMethod());
        orderSummary.setScheduleDate(model.getCart().getScheduleDate());
        orderSummary.setScheduleTime(model.getCart().getScheduleTime());
        orderSummary.setFilalCode(model.getCart().getFinalCode());
        if (!model.getCart().getCartItems().isEmpty()) {
            ArrayList<app.checkout.order.CartItem> products = new ArrayList<>();
            for (CartItem cartItem : model.getCart().getCartItems()) {
                // Only paid units are sent: quantity 3 with 1 free goes out as "2", and an item
                // whose units are all free is left out.
                if (cartItem.getQuantity() - cartItem.getFreeQuantity() > 0) {
                    app.checkout.order.CartItem item = new app.checkout.order.CartItem();
                    item.setProductId(cartItem.getProductId());
                    item.setQuantity(String.valueOf(cartItem.getQuantity() - cartItem.getFreeQuantity()));
                    item.setAddedFrom(cartItem.getAddedFrom());
                    item.setAddedFromId(cartItem.getAddedFromId());
                    item.setEstimatedDeliveryTime(cartItem.getEstimatedDeliveryTime());
                    item.setEstimatedDeliveryMsg(cartItem.getEstimatedDeliveryMsg());
                    products.add(item);
                }
            }
            orderSummary.setProducts(products);
        }

        if (model.getPaymentType().equalsIgnoreCase("card")) {
            orderSummary.setPaymentMethod("OPENPAY");
            orderSummary.setPaymentStatus("INITIATED");
            // Card orders record what the card pays, including the tip when one is requested.
            if (model.getCart().isRequestTip()) {
                orderSummary.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip()));
            } else {
                orderSummary.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
            }
        } else {
            String amount = "";
            if (model.getPaymentType().equalsIgnoreCase("CASH")) {
                orderSummary.setPaymentMethod("CASH");
                if (binding.cashAmountInput.getText() != null) {
                    amount = binding.cashAmountInput.getText().toString().trim();
                }
            } else {
                orderSummary.setPaymentMethod("NETPAY");
                if (binding.netPayAmountInput.getText() != null) {
                    amount = binding.netPayAmountInput.getText().toString().trim();
                }
            }
            // Cash and NETPAY send what the user typed, normalised through Float: "150" becomes
            // "150.0", and an empty field stays empty.
            orderSummary.setPaidWithAmount(!TextUtils.isEmpty(amount) ? String.valueOf(Float.parseFloat(amount)) : amount);
            orderSummary.setPaymentStatus("PENDING");
        }
        // Pricing problems here are only logged, and the order still goes out with the fields
        // already set. Order amount is left out when final pay is 0.
        try {
            if (model.getCart().getPricing().getFinalPayAmount() != 0) {
                orderSummary.setOrderAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
            }
            if (model.getCart().isRequestTip()) {
                orderSummary.setTip(String.valueOf(model.getCart().getPricing().getTip()));
            } else {
                orderSummary.setTip(String.valueOf(0));
            }
        } catch (Exception e) {
            Logger.logDebug(e.getMessage());
        }
        mActivity.getAnalytics().logOrderItems(model.getCart(), "begin_checkout");
        mCardPaymentsPresenter.placeOrder(orderSummary);
    }

    /**
     * Same attempt gate as the "OPENPAY" path. The body comes from getCreateOrderRequestData and
     * goes through placeAdyenOrderRedirect; a 3DS challenge in the answer is handled in
     * handle3DS2Response.
     */
    private void callPlaceOrderAdyenAPI() {
        if (model.getPaymentType().equalsIgnoreCase("card") && maxAllowedAttempts > 0 && attemptCount >= maxAllowedAttempts) {
            ToastUtils.showErrorToast(mActivity, mActivity.getString(R.string.max_allowed_payment_attempt_reached));
            return;
        }
        mActivity.showLoader(getString(R.string.loading));
        OrderRequest orderRequest = getCreateOrderRequestData();
        mCardPaymentsPresenter.placeAdyenOrderRedirect(orderRequest);
    }

    /**
     * Resends the order after a 3DS challenge with the challenge details and the order id from the
     * first Adyen order response, through placeAdyenOrder this time. The attempt gate applies
     * again.
     */
    private void callPlaceOrderAdyenAdditionalAuthAPI(String details) {
        if (model.getPaymentType().equalsIgnoreCase("card") && maxAllowedAttempts > 0 && attemptCount >= maxAllowedAttempts) {
            ToastUtils.showErrorToast(mActivity, mActivity.getString(R.string.max_allowed_payment_attempt_reached));
            return;
        }
        mActivity.showLoader(getString(R.string.loading));
        OrderRequest orderRequest = getCreateOrderRequestData();
        orderRequest.setDetails(new PaymentChallenge(details));
        orderRequest.setOrderId(model.getAdyenOrderResponse().getOrderId());
        mCardPaymentsPresenter.placeAdyenOrder(orderRequest);
    }

    /**
     * With an existing Openpay subscription id, the subscription is fetched and then moved to the
     * new card in onSuccessGetOpenPaySubscriptionResponse. Otherwise a new one is created on the
     * plan with the pending card as source. Nothing happens without a subscription model.
     */
    private void callSubscriptionPaymentApi() {
        if (model.getSubscriptionModel() != null) {
            if (inEditSubscriptionMode) {
                Preferences.putBoolean(mActivity, "CLEAR_STACK", true);
            }

            if (!TextUtils.isEmpty(model.getSubscriptionModel().getOpenpaySubscriptionId())) {
                mActivity.showLoader(mActivity.getString(R.string.loading));
                mCardPaymentsPresenter.getOpenPaySubscription(model.getSubscriptionModel().getOpenpaySubscriptionId());
            } else {
                SubscriptionCreateBody body = new SubscriptionCreateBody();
                body.setSourceId(model.getPendingItem().getId());
                body.setPlanId(model.getSubscriptionModel().getPlanId());
                if (model.getSubscriptionModel() != null && !TextUtils.isEmpty(model.getSubscriptionModel().getStartDate())) {
                    Date date = DateHelper.parseDate(model.getSubscriptionModel().getStartDate(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                    // getTime is in milliseconds, so 85400 ms (about 85 s) is subtracted. If the
                    // parsed start date is at midnight, the result falls on the previous day, and
                    // that day becomes the trial end date.
                    long trialEndDateMillis = date.getTime() - 85400;
                    String trialEndDate = DateHelper.formatMillis(trialEndDateMillis, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                    body.setTrialEndDate(trialEndDate);
                }
                mActivity.getAnalytics().logCartItems(model.getSubscriptionModel(), "begin_checkout");
                mActivity.showLoader(mActivity.getString(R.string.loading));
                mCardPaymentsPresenter.paySubscription(body);
            }
        }
    }

    /**
     * Sends the completed Openpay charge to the order named by model.getAccount().getOrderId().
     * Products carry the paid quantities as in callPlaceOrderAPI but without delivery estimates,
     * and the cart id is read from the CART_ID preference.
     */
    private void callUpdateOrderAPI(PaymentTransaction paymentTransaction) {
        Order order = new Order();
        order.setDelivery(model.getCart().getDeliveryMethod());
        order.setScheduleDate(model.getCart().getScheduleDate());
        order.setScheduleTime(model.getCart().getScheduleTime());
        order.setCartId(Preferences.getString(getContext(), "CART_ID", ""));
        if (!model.getCart().getCartItems().isEmpty()) {
            ArrayList<app.checkout.order.CartItem> products = new ArrayList<>();
            for (CartItem cartItem : model.getCart().getCartItems()) {
                if (cartItem.getQuantity() - cartItem.getFreeQuantity() > 0) {
                    app.checkout.order.CartItem item = new app.checkout.order.CartItem();
                    item.setProductId(cartItem.getProductId());
                    item.setQuantity(String.valueOf(cartItem.getQuantity() - cartItem.getFreeQuantity()));
                    item.setAddedFrom(cartItem.getAddedFrom());
                    item.setAddedFromId(cartItem.getAddedFromId());
                    products.add(item);
                }
            }
            order.setProducts(products);
        }
        order.setPaymentInformation(paymentTransaction);
        // Only a card order is marked SUCCESS; any other type is recorded as CASH and PENDING.
        if (model.getPaymentType().equalsIgnoreCase("card")) {
            order.setPaymentMethod("OPENPAY");
            order.setPaymentStatus("SUCCESS");
        } else {
            order.setPaymentMethod("CASH");
            order.setPaymentStatus("PENDING");
        }
        if (model.getCart().isRequestTip()) {
            order.setTip(String.valueOf(model.getCart().getPricing().getTip()));
        } else {
            order.setTip(String.valueOf(0));
        }
        // Both amounts are the final pay amount without the tip, which goes in its own field.
        order.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
        order.setOrderAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
        mCardPaymentsPresenter.updateOrder(order, model.getAccount().getOrderId());
    }

    /**
     * Either object may not exist yet, hence the null checks; cancel has no further effect on a
     * Timer or CountDownTimer that is already cancelled.
     */
    private void cancelTimerForPaypal() {
        // cancel timer
        if (task != null) {
            task.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * initView turns Adyen on for both booking flows. Clearing it here lets handlePaymentOptions
     * decide from the server's options, so Adyen stays off unless an enabled "ADYEN" option
     * arrives.
     */
    private void clearHardSetPaymentOptionIfNeeded() {
        if (fromAntigenBooking || fromLabBooking) {
            model.setAdyenEnabled(false);
        }
    }

    /**
     * Final step after PayPal. For cart orders a PAYPAL order goes through
     * placeAdyenOrderRedirect, the same call the card path uses; isSuccess is not read there and
     * cart orders only reach here with true. For lab bookings the appointment goes out as
     * INITIATED on approval or FAILURE after a failed check, with the PayPal order id, appointment
     * id and payment method id.
     */
    private void createPaypalOrder(String paymentID, boolean isSuccess) {
        mActivity.showLoader(getString(R.string.loading));
        if (!fromLabBooking) {
            OrderRequest orderRequest = getPayPalCreateOrderRequest(paymentID);
            orderRequest.setMagnesToken(getMagnusToken());
            mCardPaymentsPresenter.placeAdyenOrderRedirect(orderRequest);
        } else {
            AppointmentRequest appointmentRequest = getCreateAppointmentRequestModel(isSuccess ? "INITIATED" : "FAILURE");
            if (appointmentRequest != null) {
                appointmentRequest.setPaypalOrderId(model.getTransactionId());
                appointmentRequest.setAppointmentId(model.getAppointmentId());
                appointmentRequest.setPaymentMethodId(paymentID);
                appointmentRequest.setMagnesToken(getMagnusToken());
                appointmentRequest.setProducts(getOrderedProductsList());
            }
            mCardPaymentsPresenter.createAppointment(appointmentRequest);
        }
    }

    /**
     * Position -1 means the new credit card form; any other position uses the debit card form. The
     * validator shows errors on the fields, and the card is submitted only when every check
     * passes.
     */
    private void creditCardSelected() {
        if (model.getSelectedCardPosition().intValue() == -1) {
            if (validateCreditCard()) {
                this.mCardPaymentsPresenter.submitCardFields(binding.creditCardNumberInput, binding.creditCardCvvInput, binding.creditCardNameInput);
            }
        } else {
            if (validateCard()) {
                this.mCardPaymentsPresenter.submitCardFields(binding.debitCardNumberInput, binding.debitCardCvvInput, binding.debitCardNameInput);
            }
        }
    }

    /**
     * Clears the pending check first, so the next onPostResume does not query the status again.
     * CLEAR_TOP with SINGLE_TOP delivers the REFRESH_ACTION intent to the existing
     * CustomTabNewActivity if it is in the task, instead of stacking a new one.
     */
    private void finishCustomTabActivity() {
        isNeedToCustomTabActivity = false;
        Intent intent = new Intent(mActivity, CustomTabNewActivity.class);
        intent.setAction(CustomTabNewActivity.REFRESH_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Common order body shared by the card, cash, NETPAY and PayPal paths; callers add payment
     * method, status and paid amount. The CVC is added only when a stored card's recurring detail
     * exists, and interest-free months only when MSI is selected.
     */
    private OrderRequest getAdyenCreateOrderRequest() {
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setDelivery(model.getCart().getDeliveryMethod());
        orderRequest.setScheduleDate(model.getCart().getScheduleDate());
        orderRequest.setScheduleTime(model.getCart().getScheduleTime());
        orderRequest.setFilalCode(model.getCart().getFinalCode());
        if (model.getCardInfoData() != null && model.getCardInfoData().getRecurringDetail() != null) {
            orderRequest.setCvc(model.getCardInfoData().getRecurringDetail().getCvv());
        }
        if (model.isMsiSelected()) {
            orderRequest.setInterestFreeMonths(model.getInstallments());
        }
        orderRequest.setProducts(getOrderedProductsList());
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOs("Android");
        deviceInfo.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
        orderRequest.setDeviceInfo(deviceInfo);
        orderRequest.setAppVersion(AppUtils.getAppVersionName(mActivity));
        orderRequest.setDeviceId(DeviceUtil.getAndroidId(mActivity));
        orderRequest.setAddCardAttempts(AppUtils.getAttemptCount(mActivity));
        if (model.getCart().isRequestTip()) {
            orderRequest.setTip(String.valueOf(model.getCart().getPricing().getTip()));
        } else {
            orderRequest.setTip(String.valueOf(0));
        }
        try {
            if (model.getCart().getPricing().getFinalPayAmount() != 0) {
                orderRequest.setOrderAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
            }
        } catch (Exception e) {
            Logger.logDebug(e.getMessage());
        }
        return orderRequest;
    }

    /**
     * Reads the optional arguments into fields and the model; absent keys leave values unchanged.
     * The subscription model and appointment request are read only when the matching flags were
     * already set by the setters. The bundle, possibly null, is returned for initView's own reads.
     */
    private Bundle getAndHandleBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Runs first so the gateway type is in place before initView chooses how to fetch
            // cards.
            initializePaymentGatewayType();
            if (bundle.containsKey("SHOW_MANAGE_PAYMENT_METHODS")) {
                showManagePaymentMethods = bundle.getBoolean("SHOW_MANAGE_PAYMENT_METHODS");
            }
            if (bundle.containsKey("CURRENCY_LABEL_FOR_SUBSCRIPTION")) {
                currencyLabelForSubscription = bundle.getString("CURRENCY_LABEL_FOR_SUBSCRIPTION");
            }
            if (bundle.containsKey("FROM_RATING_FLOW")) {
                fromRatingFlow = bundle.getBoolean("FROM_RATING_FLOW");
            }
            if (fromSubscription && bundle.containsKey("SUBSCRIPTION_MODEL")) {
                model.setSubscription((Subscription) bundle.getSerializable("SUBSCRIPTION_MODEL"));
            }

            if ((fromAntigenBooking || fromLabBooking) && bundle.containsKey("CREATE_APPOINTMENT_REQUEST")) {
                model.setAppointmentRequest((AppointmentRequest) bundle.getSerializable("CREATE_APPOINTMENT_REQUEST"));
            }
        }
        return bundle;
    }

    /**
     * Card payments send the stored card's recurring reference encrypted, device risk data, and
     * the card total including any requested tip. model.getCardInfoData() must hold a card with a
     * recurring detail.
     */
    private void getCardPaymentMethodData(OrderRequest orderRequest) {
        orderRequest.setPaymentMethod("ADYEN");
        orderRequest.setPaymentStatus("INITIATED");
        orderRequest.setPaymentMethodId(CryptoUtil.encrypt(model.getCardInfoData().getRecurringDetail().getRecurringDetailReference()));
        getRiskData(orderRequest, null);
        if (model.getCart().isRequestTip()) {
            orderRequest.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip()));
        } else {
            orderRequest.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
        }
    }

    /**
     * Fills the PayPal fields on the appointment request kept in the model and returns it; without
     * one, null is returned and the caller sends null. The amount includes the tip only when the
     * cart requests it, and is left as it is when the cart has no pricing.
     */
    private AppointmentRequest getCreateAppointmentRequestModel(String paymentStatus) {
        AppointmentRequest appointmentRequest = model.getAppointmentRequest();
        if (appointmentRequest != null) {
            if (model.getCart() != null && model.getCart().getPricing() != null) {
                appointmentRequest.setAmount(!model.getCart().isRequestTip() ? model.getCart().getPricing().getFinalPayAmount() :
                        model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip());
            }
            appointmentRequest.setMagnesToken(getMagnusToken());
            appointmentRequest.setPaymentMethod("PAYPAL");
            appointmentRequest.setPaymentStatus(paymentStatus);
            appointmentRequest.setUseNewPaypalUrls(true);
            appointmentRequest.setModule(PreferenceHelper.getSelectedModuleType(mActivity));
        }
        return appointmentRequest;
    }

    /**
     * Adds payment data to the common body. Card uses the stored card; cash and NETPAY use the
     * typed amount normalised through Float (for example "80" becomes "80.0") with status PENDING.
     */
    private OrderRequest getCreateOrderRequestData() {
        OrderRequest orderRequest = getAdyenCreateOrderRequest();
        if (model.getPaymentType().equalsIgnoreCase("card")) {
            getCardPaymentMethodData(orderRequest);
        } else {
            String amount = "";
            if (model.getPaymentType().equalsIgnoreCase("CASH")) {
                orderRequest.setPaymentMethod("CASH");
                if (binding.cashAmountInput.getText() != null) {
                    amount = binding.cashAmountInput.getText().toString().trim();
                }
            } else {
                orderRequest.setPaymentMethod("NETPAY");
                if (binding.netPayAmountInput.getText() != null) {
                    amount = binding.netPayAmountInput.getText().toString().trim();
                }
            }
            orderRequest.setPaidWithAmount(!TextUtils.isEmpty(amount) ? String.valueOf(Float.parseFloat(amount)) : amount);
            orderRequest.setPaymentStatus("PENDING");
        }
        mActivity.getAnalytics().logOrderItems(model.getCart(), "begin_checkout");
        return orderRequest;
    }

    /**
     * Returns the checkout token from AppUtils, used as the magnes token on PayPal orders and
     * appointments.
     */
    private String getMagnusToken() {
        String checkoutToken = AppUtils.getCheckoutToken(mActivity);
        if (checkoutToken != null && !TextUtils.isEmpty(checkoutToken)) {
            return checkoutToken;
        }
        return AppUtils.getCheckoutToken(mActivity);
    }

    /**
     * Turns cart items into order items with only paid units: quantity 4 with 1 free gives "3",
     * and fully free items are dropped. Returns an empty list, never null, when there is no cart
     * or it has no items.
     */
    private List<app.checkout.order.CartItem> getOrderedProductsList() {
        if (model.getCart() != null && !model.getCart().getCartItems().isEmpty()) {
            List<app.checkout.order.CartItem> products = new ArrayList<>();
            for (CartItem cartItem : model.getCart().getCartItems()) {
                if (cartItem.getQuantity() - cartItem.getFreeQuantity() > 0) {
                    app.checkout.order.CartItem item = new app.checkout.order.CartItem();
                    item.setProductId(cartItem.getProductId());
                    item.setQuantity(String.valueOf(cartItem.getQuantity() - cartItem.getFreeQuantity()));
                    item.setAddedFrom(cartItem.getAddedFrom());
                    item.setAddedFromId(cartItem.getAddedFromId());
                    item.setEstimatedDeliveryTime(cartItem.getEstimatedDeliveryTime());
                    item.setEstimatedDeliveryMsg(cartItem.getEstimatedDeliveryMsg());
                    products.add(item);
                }
            }
            return products;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Builds the final PayPal order; the paid amount follows callCreatePayPalOrder, so the tip is
     * included only when requested.
     */
    private OrderRequest getPayPalCreateOrderRequest(String paymentID) {
        OrderRequest orderRequest = getAdyenCreateOrderRequest();
        orderRequest.setPaymentMethod("PAYPAL");
        orderRequest.setPaymentStatus("INITIATED");
        orderRequest.setPaymentMethodId(paymentID);
        orderRequest.setPaypalOrderId(model.getTransactionId());
        // The PayPal order id from model.getPaypalOrderInfo() is used when present, otherwise the
        // transaction id saved when the approval page was opened.
        orderRequest.setPaypalOrderId(model.getPaypalOrderInfo() != null ? model.getPaypalOrderInfo().getPaypalOrderId() : model.getTransactionId());
        if (model.getCart().isRequestTip()) {
            orderRequest.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip()));
        } else {
            orderRequest.setPaidWithAmount(String.valueOf(model.getCart().getPricing().getFinalPayAmount()));
        }
        return orderRequest;
    }

    /**
     * Collects screen size in pixels, time zone offset in minutes and the payment account's
     * creation date. The order request wins when both are given. model.getPaymentSource() and its
     * account info must be loaded, as they are read directly.
     */
    private void getRiskData(OrderRequest orderRequest, AppointmentRequest appointmentRequest) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        DeviceRiskData deviceRiskData = new DeviceRiskData();
        deviceRiskData.setPaymentAccountAge(model.getPaymentSource().getAccountInfo().getAccountCreationDate());
        deviceRiskData.setScreenHeight(displayMetrics.heightPixels);
        deviceRiskData.setScreenWidth(displayMetrics.widthPixels);
        deviceRiskData.setTimeZoneOffset(DateHelper.getTimeZoneOffsetMinutes());
        if (orderRequest != null) {
            orderRequest.setRiskData(deviceRiskData);
        } else if (appointmentRequest != null) {
            appointmentRequest.setRiskData(deviceRiskData);
        }
    }

    /**
     * Copies the provider's subscription into an update body and adds the subscription model's
     * address id. Only the last four card digits are kept: "1234567812345678" gives "5678", a
     * number of four or fewer digits is kept whole, and an empty number leaves the field unset.
     */
    private OpenpaySubscriptionUpdate getUpdateSubscriptionRequest(StripeSubscription openPaySubscription) {
        OpenpaySubscriptionUpdate openpaySubscriptionUpdate = new OpenpaySubscriptionUpdate();
        openpaySubscriptionUpdate.setAddressId(model.getSubscriptionModel().getAddress().getUserAddressId());
        openpaySubscriptionUpdate.setCardBrand(openPaySubscription.getCard().getBrand());
        openpaySubscriptionUpdate.setCancelAtPeriodEnd(openPaySubscription.getCancelAtPeriodEnd());
        if (!TextUtils.isEmpty(openPaySubscription.getCard().getCardNumber())) {
            if (openPaySubscription.getCard().getCardNumber().length() > 4) {
                openpaySubscriptionUpdate.setCardNumberLastFour(openPaySubscription.getCard().getCardNumber().substring(openPaySubscription.getCard().getCardNumber().length() - 4));
            } else {
                openpaySubscriptionUpdate.setCardNumberLastFour(openPaySubscription.getCard().getCardNumber());
            }
        }
        openpaySubscriptionUpdate.setCardType(openPaySubscription.getCard().getType());
        openpaySubscriptionUpdate.setChargeDate(openPaySubscription.getChargeDate());
        openpaySubscriptionUpdate.setCreationDate(openPaySubscription.getCreationDate());
        openpaySubscriptionUpdate.setCurrentPeriodNumber(openPaySubscription.getCurrentPeriodNumber());
        openpaySubscriptionUpdate.setCustomerId(openPaySubscription.getCustomerId());
        openpaySubscriptionUpdate.setOpenpaySubscriptionId(openPaySubscription.getId());
        openpaySubscriptionUpdate.setPeriodEndDate(openPaySubscription.getPeriodEndDate());
        openpaySubscriptionUpdate.setPlanId(openPaySubscription.getPlanId());
        openpaySubscriptionUpdate.setOpenpayStatus(openPaySubscription.getStatus());
        openpaySubscriptionUpdate.setTrialEndDate(openPaySubscription.getTrialEndDate());
        return openpaySubscriptionUpdate;
    }

    /**
     * Applies the cart's payment options, then hides NETPAY, PayPal and cash when they are
     * disabled or this is a subscription. A cart without options shows the no-data view and sets
     * blockFetchCards, so initView does not load cards.
     */
    private void handleCartDetailsResponse() {
        if (model.getCart() == null) {
            return;
        }

        if (model.getCart().getPaymentOptions() != null && !model.getCart().getPaymentOptions().isEmpty()) {
            handlePaymentOptions(model.getCart().getPaymentOptions());
            // Runs after the options are applied, so the cart's first enabled card gateway
            // overrides the one from the arguments.
            setFirstEnablePaymentGateway();
        } else {
            binding.rootLayout.setVisibility(View.GONE);
            binding.seventhLayout.setVisibility(View.GONE);
            binding.shimmerView.showNoData();
            binding.shimmerView.setVisibility(View.VISIBLE);
            blockFetchCards = true;
        }

        if (!model.isNetPayEnabled() || fromSubscription) {
            binding.secondLayout.setVisibility(View.GONE);
        }
        if (!model.isPaypalEnabled() || fromSubscription) {
            binding.eighthLayout.setVisibility(View.GONE);
        }
        if (!model.isCashEnabled() || fromSubscription) {
            binding.sixthLayout.setVisibility(View.GONE);
        }
        setTotalAmountToGatewaysViews();
    }

    /**
     * Asks for the CVV only for antigen bookings with the KEY_ASK_CVV preference on, and only when
     * some patient's home or stay address is unverified. Without those conditions, the model's
     * ask-CVV value is left as it was.
     */
    private void handleForIsAskCvv() {
        if (Preferences.getBoolean(mActivity, "KEY_ASK_CVV", false) && fromAntigenBooking && model.getAppointmentRequest() != null) {
            boolean isAskForCvv = false;
            for (PatientBooking appointmentUser : model.getAppointmentRequest().getAppointmentUsers()) {
                if ((appointmentUser.getHomeAddressModel() != null && !appointmentUser.getHomeAddressModel().isVerified())
                        || (appointmentUser.getStayAddressModel() != null && !appointmentUser.getStayAddressModel().isVerified())) {
                    isAskForCvv = true;
                    break;
                }
            }
            model.setAskCvv(isAskForCvv);
        }
    }

    /**
     * Keeps the installment choices and the smallest minimum purchase among them: minimums 300 and
     * 500 give 300. The minimum only goes down across calls, since the starting value is taken
     * from the list only while it is 0. An enabled option with no choices turns MSI off.
     */
    private void handleMsiOptions(PaymentOption paymentOption) {
        if (paymentOption.isEnabled()) {
            msiOptionList = paymentOption.getOptions();
            if (msiOptionList != null && !msiOptionList.isEmpty()) {
                if (minMsiAmount == 0) {
                    minMsiAmount = msiOptionList.get(0).getMinPurchaseAmount();
                }
                for (PaymentSubOption option : msiOptionList) {
                    minMsiAmount = Math.min(minMsiAmount, option.getMinPurchaseAmount());
                }
            } else {
                model.setMsiEnabled(false);
            }
        }
    }

    /**
     * Toggles PayPal installments. Turning them on shows the monthly amount, for example 1200 over
     * 6 months shows 200; turning them off shows the full total again. The tip is added whenever
     * the cart requests one.
     */
    private void handlePayPalMsiCheckboxClicked() {
        if (binding.iconImage.isSelected()) {
            if (model.getCart().isRequestTip()) {
                double totalAmountPaid = model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip();
                binding.labelText.setText(mActivity.getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf(totalAmountPaid))));
            } else {
                binding.labelText.setText(mActivity.getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount()))));
            }
            binding.iconImage.setSelected(false);
            binding.secondImage.setVisibility(View.GONE);
            binding.paypalMsiLayout.setVisibility(View.GONE);
        } else {
            if (model.getCart().isRequestTip()) {
                double totalAmountPaid = model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip();
                binding.labelText.setText(mActivity.getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf((totalAmountPaid / Integer.parseInt(binding.spinner.getSelectedItem().toString().replace(" " + mActivity.getString(R.string.months), "")))))));
            } else {
                binding.labelText.setText(mActivity.getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf((model.getCart().getPricing().getFinalPayAmount() / Integer.parseInt(binding.spinner.getSelectedItem().toString().replace(" " + mActivity.getString(R.string.months), "")))))));
            }
            binding.iconImage.setSelected(true);
            binding.secondImage.setVisibility(View.VISIBLE);
            binding.paypalMsiLayout.setVisibility(View.VISIBLE);
        }
    }

    private void handlePayPalPayButtonClicked() {
        // 5 s debounce on the shared click time, so a second tap does not create a second PayPal
        // order while the first is in progress.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 5000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        mActivity.showLoader(getString(R.string.loading));
        model.setPaymentType("PAYPAL");
        // Cart flows create the PayPal order directly; lab bookings register a pending appointment
        // first.
        if (!fromLabBooking) {
            callCreatePayPalOrder();
        } else {
            callCreatePreAppointmentApiForPayPal();
        }
    }

    /**
     * Turns each known option into its enabled flag; unknown names are ignored, and a later
     * duplicate overrides an earlier one. getOption() must not be null, as a switch on a null
     * String throws. Visibility is refreshed even for an empty or null list.
     */
    private void handlePaymentOptions(List<PaymentOption> paymentOptionList) {
        // now check against payment options
        if (paymentOptionList != null && !paymentOptionList.isEmpty()) {
            for (PaymentOption paymentOption : paymentOptionList) {
                switch (paymentOption.getOption()) {
                    case "NETPAY":
                        model.setNetPayEnabled(paymentOption.isEnabled());
                        break;
                    case "OPENPAY":
                        model.setOpenPayEnabled(paymentOption.isEnabled());
                        break;
                    case "PAYPAL":
                        model.setPaypalEnabled(paymentOption.isEnabled());
                        break;
                    case "MSI":
                        model.setMsiEnabled(paymentOption.isEnabled());
                        handleMsiOptions(paymentOption);
                        break;
                    case "POS":
                        model.setPosEnabled(paymentOption.isEnabled());
                        break;
                    case "CASH":
                        model.setCashEnabled(paymentOption.isEnabled());
                        break;
                    case "ADYEN":
                        model.setAdyenEnabled(paymentOption.isEnabled());
                        break;
                }
            }
        }
        showOrHidePaymentGatewaysBasedOnPaymentOptions();
    }

    private void hideCardsAndAddCardUi() {
        hideSavedCardsUi();
        binding.rootLayout.setVisibility(View.GONE);
        binding.seventhLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the installment views of the PayPal option.
     */
    private void hidePaypalMsiOptions() {
        binding.paypalMsiLayout.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        binding.label15.setVisibility(View.GONE);
        binding.secondImage.setVisibility(View.GONE);
    }

    private void hideSavedCardsUi() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.fifthSpacer.setVisibility(View.GONE);
        binding.label27.setVisibility(View.GONE);
    }

    /**
     * Order matters here: the presenter must exist before model is read from it, and the arguments
     * must be read before the flow branches, since they set the gateway type and fromRatingFlow.
     * After choosing the flow it applies forced options, fetches cards when a card gateway is on,
     * and wires the listeners.
     */
    private void initView() {
        mCardPaymentsPresenter = new PaymentPresenter(mActivity, this);
        webViewPresenter = new PaypalRepository(mActivity, this);
        model = mCardPaymentsPresenter.getSessionStore();
        maxAllowedAttempts = Preferences.getInt(mActivity, "KEY_PAYMENT_MAX_ALLOWED_ATTEMPTS", 0);
        Bundle bundle = getAndHandleBundleData();
        // -3 is the default when nothing is stored; -1 is the value that selects the new credit
        // card form in creditCardSelected and onExpirySelect.
        model.setSelectedCardPosition(Preferences.getInt(getContext(), "SELECTED_CARD_POSITION_KEY", -3));
        // Subscription and booking flows only pay by card; lab bookings also get the cart from the
        // arguments so amounts can be shown.
        if (fromSubscription || fromAntigenBooking || fromLabBooking) {
            model.setPaymentType("card");
            if (fromLabBooking) {
                if (bundle != null && bundle.getSerializable("CART_RESPONSE") != null) {
                    model.setCheckoutResponse((CheckoutResponse) bundle.getSerializable("CART_RESPONSE"));
                    setTotalAmountToGatewaysViews();
                }
            }
        } else if (!fromRatingFlow) {
            // Cart checkout starts on CASH; picking a card switches the type to card.
            model.setPaymentType("CASH");
            if (bundle != null && bundle.getSerializable("CART_RESPONSE") != null) {
                model.setCheckoutResponse((CheckoutResponse) bundle.getSerializable("CART_RESPONSE"));
            }
            handleCartDetailsResponse();
        } else {
            // Rating flow: the tip data comes from ORDER_ID, MAGENTO_ORDER_ID and CART_TIP in the
            // arguments.
            if (bundle != null) {
                model.setPaymentType("card");
                ScoredText tipInfo = new ScoredText();
                tipInfo.setPrimaryText(bundle.getString("ORDER_ID"));
                tipInfo.setSecondaryText(bundle.getString("MAGENTO_ORDER_ID"));
                tipInfo.setScore(bundle.getDouble("CART_TIP"));
                model.setTipInfo(tipInfo);
            }
        }
        // Card-only screens force the "OPENPAY" flag on so cards are fetched, and hide the other
        // options.
        if (showManagePaymentMethods || fromRatingFlow || fromSubscription) {
            model.setOpenPayEnabled(true);
            binding.secondLayout.setVisibility(View.GONE);
            binding.eighthLayout.setVisibility(View.GONE);
            binding.sixthLayout.setVisibility(View.GONE);
        }
        // Antigen bookings prefill all three amount fields with the appointment's original amount,
        // so model.getAppointmentRequest() must be non-null here. The cash button ends up enabled
        // because the typed amount equals the original amount.
        if (fromAntigenBooking) {
            model.setAdyenEnabled(true);
            binding.secondLayout.setVisibility(View.GONE);
            binding.firstLayout.setVisibility(View.VISIBLE);
            binding.cashAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getAppointmentRequest().getOriginalAmount())));
            binding.netPayAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getAppointmentRequest().getOriginalAmount())));
            binding.totalAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getAppointmentRequest().getOriginalAmount())));
            validateCashAmountForAntigen(model.getAppointmentRequest().getOriginalAmount());
        }
        if (fromLabBooking) {
            model.setAdyenEnabled(true);
            binding.secondLayout.setVisibility(View.GONE);
        }
        // Cards are fetched only when an option allows them. Otherwise the card UI is hidden, and
        // the no-data view shows only when NETPAY is off and the model already holds items.
        if (!blockFetchCards && (model.isOpenPayEnabled() || model.isAdyenEnabled())) {
            onFetchData();
        } else {
            binding.shimmerView.hideAll();
            binding.rootLayout.setVisibility(View.GONE);
            binding.seventhLayout.setVisibility(View.GONE);
            if (!model.isNetPayEnabled() && model.getItems() != null && !model.getItems().isEmpty()) {
                binding.shimmerView.showNoData();
                binding.shimmerView.setVisibility(View.VISIBLE);
            }
        }
        setListener();
        setSubTitleForThePaymentScreen(false);
    }

    /**
     * An empty or null value falls back to "OPENPAY"; a missing key leaves the model's gateway
     * type unchanged.
     */
    private void initializePaymentGatewayType() {
        if (getArguments() != null && getArguments().containsKey("PAYMENT_GATEWAY_TYPE")) {
            model.setGatewayType(!TextUtils.isEmpty(getArguments().getString("PAYMENT_GATEWAY_TYPE")) ? getArguments().getString("PAYMENT_GATEWAY_TYPE") : "OPENPAY");
        }
    }

    /**
     * Adyen tip payment: the amount is the score of model.getSession(), the card is the stored
     * recurring reference encrypted, and the order key is the session's primary text.
     */
    private void initiateTipTransaction() {
        PaymentDeviceRequest deviceRequest = new PaymentDeviceRequest();
        deviceRequest.setTip(String.valueOf(model.getSession().getScore()));
        deviceRequest.setAppVersion(AppUtils.getAppVersionName(mActivity));
        deviceRequest.setDeviceId(DeviceUtil.getAndroidId(mActivity));
        deviceRequest.setPaymentMethodId(CryptoUtil.encrypt(model.getCardInfoData().getRecurringDetail().getRecurringDetailReference()));
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOs("Android");
        deviceInfo.setOsVersion(String.valueOf(Build.VERSION.RELEASE));
        deviceRequest.setDeviceInfo(deviceInfo);
        deviceRequest.setAddCardAttempts(AppUtils.getAttemptCount(mActivity));
        mCardPaymentsPresenter.sendTip(deviceRequest, model.getSession().getPrimaryText());
    }

    /**
     * Returns true when the amount is too low, so callers negate it. Example: final pay 100 with a
     * requested tip of 10; 105 returns true and disables the buttons, while 110 returns false.
     * Without pricing it returns false.
     */
    private boolean isValidAmount(double enteredAmount) {
        PriceSummary pricingSummary = model.getCart().getPricing();
        boolean hasError = false;
        if (pricingSummary != null) {
            if (model.getCart().isRequestTip()) {
                if (enteredAmount < model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip()) {
                    hasError = true;
                }
            } else {
                if (enteredAmount < model.getCart().getPricing().getFinalPayAmount()) {
                    hasError = true;
                }
            }
        }
        return hasError;
    }

    /**
     * Unlike isValidAmount, true here means valid, and the comparison leaves out the tip. It also
     * shows or hides the low-amount label; with no cart pricing it hides the label and returns
     * false, which keeps cash pay disabled.
     */
    private boolean isValidCashAmount(double enteredAmount) {
        if (model != null && model.getCart() != null && model.getCart().getPricing() != null) {
            if (enteredAmount < model.getCart().getPricing().getFinalPayAmount()) {
                binding.label7.setVisibility(View.VISIBLE);
                return false;
            }
            binding.label7.setVisibility(View.GONE);
            return true;
        }
        binding.label7.setVisibility(View.GONE);
        return false;
    }

    /**
     * True means below the appointment's original amount; validateCashAmountForAntigen negates it.
     */
    private boolean isValidCashAmountForAntigen(double enteredAmount) {
        return enteredAmount < model.getAppointmentRequest().getOriginalAmount();
    }

    /**
     * Opens PayPal's approval page in CustomTabNewActivity with the link, token and order id. The
     * static listener is set before the start so the activity can report back to this fragment.
     */
    private void launchPayPalInCustomTabs(Long orderId, String paypalToken, PaypalLink link) {
        Intent intent = new Intent(mActivity, CustomTabNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAYPAL_LINK_MODEL", link);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putString("PAYPAL_TOKEN", paypalToken);
        bundle.putLong("ORDER_ID", orderId);
        bundle.putBoolean("LAUNCH_CUSTOM_TAB", true);
        model.setPaypalToken(paypalToken);
        intent.putExtras(bundle);
        CustomTabNewActivity.setPaymentListener(this);
        // Each visit to PayPal's page is checked on the way back, a second one after a cancel too.
        isNeedToCustomTabActivity = true;
        isRunTimerTask = true;
        mActivity.startActivity(intent);
    }

    /**
     * Records the MSI choice, then dispatches. In cart flows a card typed into the form is
     * validated and submitted; otherwise card, CASH and NETPAY go to the gateway named by
     * model.getGatewayType(), and any other gateway value sends nothing. Booking flows always
     * create the appointment, so POS is only sent there.
     */
    private void proceedToPayment(boolean msiChecked, int installments) {
        model.setMsiSelected(msiChecked);
        model.setInstallments(installments);
        if (!fromAntigenBooking && !fromLabBooking) {
            if (model.isCardSelected()) {
                creditCardSelected();
            } else if (model.getPaymentType().equalsIgnoreCase("card") || model.getPaymentType().equalsIgnoreCase("CASH")
                    || model.getPaymentType().equalsIgnoreCase("NETPAY")) {
                String accountName = model.getAccount() != null ? model.getAccount().getMagentoOrderId() : "";
                // getCartCount() must be a number string, or Integer.parseInt throws. The
                // analytics total always adds the tip.
                int totalQuantity = Integer.parseInt(model.getCart().getCartCount());
                double totalAmount = model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip();
                mActivity.getAnalytics().logFbInitiatedCheckout("begin_checkout", accountName, totalQuantity, true, totalAmount);
                switch (model.getGatewayType()) {
                    case "OPENPAY":
                        callPlaceOrderAPI();
                        break;
                    case "ADYEN":
                        callPlaceOrderAdyenAPI();
                        break;
                }
            }
        } else {
            callCreateAppointmentAPI();
        }
    }

    /**
     * Clears every non-card option; callers then select the one that was tapped.
     */
    private void resetOtherPaymentOptionSelection() {
        setPayPalPaymentOptionSelection(false);
        setCashPaymentOptionSelection(false);
        setNetPayPaymentOptionSelection(false);
        setPosPaymentOptionSelection(false);
    }

    private void setAnyInstructionTextChangeListener() {
        binding.anyInstructionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pay-cash button is enabled only for a non-empty amount of at least the final
                // pay amount: with 250 due, 250 enables it and 249.5 shows the invalid-amount
                // error.
                if (!binding.anyInstructionInput.getText().toString().equals("")
                        && !(model.getCart().getPricing().getFinalPayAmount() > Double.parseDouble(binding.anyInstructionInput.getText().toString()))) {
                    binding.anyInstructionLayout.setError(null);
                    binding.payCashButton.setEnabled(true);
                } else {
                    binding.anyInstructionLayout.setError(getString(R.string.invalid_amount));
                    binding.payCashButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Builds the patient list only for the "COVIDINFLU" module, one entry per appointment user
     * carrying its appointment user id; other modules get null.
     */
    private AppointmentUsersRequest setAppointmentUserForCovidInfluenza(String moduleType) {
        if (!TextUtils.isEmpty(moduleType) && moduleType.equalsIgnoreCase("COVIDINFLU")) {
            List<AppointmentUpdateRequest> patients = new ArrayList<>();
            for (PatientBooking appointmentUser : model.getAppointmentRequest().getAppointmentUsers()) {
                AppointmentUpdateRequest patient = new AppointmentUpdateRequest();
                patient.setPatientId(appointmentUser.getAppointmentUserId());
                patients.add(patient);
            }
            AppointmentUsersRequest usersRequest = new AppointmentUsersRequest();
            usersRequest.setAppointmentUsers(patients);
            return usersRequest;
        }
        return null;
    }

    private void setCarNameTextChangeListener() {
        binding.creditCardNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the name error as soon as the user types.
                binding.creditCardNameInput.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    private void setCashPaymentOptionSelection(boolean isSelected) {
        binding.cashOptionView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity,
                isSelected ? R.drawable.rb_red_selected : R.drawable.rb_without_selection));
        binding.cashTipErrorText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.payCashButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.cashAmountLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.cashNoteText.setVisibility(!isSelected ? View.GONE : View.VISIBLE);
    }

    private void setCodFilterAndTextChangeListener() {
        binding.cashAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." is skipped so Double.parseDouble never sees it. An amount of 0 clears
                // the field; setText fires this listener again with empty text, which hides the
                // low-amount label.
                if (!TextUtils.isEmpty(s) && !".".contentEquals(s)) {
                    double enteredAmount = Double.parseDouble(s.toString());
                    if (enteredAmount == 0) {
                        binding.cashAmountInput.setText("");
                        return;
                    }
                    validateCashAmount(enteredAmount);
                } else {
                    binding.label7.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        binding.cashAmountInput.setFilters(new InputFilter[]{new DecimalInputFilter(8, 2, 9999999.99)});
    }

    private void setCvvTextChangeListener() {
        binding.creditCardCvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.creditCardCvvInput.setError(null);
                binding.creditCardCvvError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    private void setDebitCardNumberTextChangeListener() {
        binding.debitCardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The presenter handles each change to the debit number, as onTextChanged does for
                // the credit card field.
                mCardPaymentsPresenter.onCardTextChanged(s, binding.debitCardNumberInput, binding.debitCardNumberLayout);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Picks the first enabled "OPENPAY" or "ADYEN" option in list order: PAYPAL, then an enabled
     * ADYEN, then an enabled OPENPAY gives "ADYEN". With none, the gateway type is left unchanged.
     */
    private void setFirstEnablePaymentGateway() {
        for (PaymentOption paymentOption : model.getCart().getPaymentOptions()) {
            if (paymentOption.isEnabled() && (paymentOption.getOption().equalsIgnoreCase("OPENPAY")
                    || paymentOption.getOption().equalsIgnoreCase("ADYEN"))) {
                model.setGatewayType(paymentOption.getOption());
                break;
            }
        }
    }

    /**
     * Plain views route through onClick, while PayPal, the spinner and NETPAY use lambdas. The
     * text watchers are added last.
     */
    private void setListener() {
        binding.ninthInput.setOnClickListener(this);
        binding.tenthInput.setOnClickListener(this);
        binding.creditCardNumberInput.addTextChangedListener(this);
        binding.cashSelectionView.setOnClickListener(this);
        binding.posSelectionView.setOnClickListener(this);
        binding.payCashButton.setOnClickListener(this);
        binding.posButton.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.eighthLayout.setOnClickListener(view -> {
            // Selecting PayPal shows the full total, hides the installment views and clears the
            // card selection.
            setPayPalPayButtonAndMsiOptions();
            resetOtherPaymentOptionSelection();
            setPayPalPaymentOptionSelection(true);
            unSelectAndGoneAll(-1, false);
        });
        binding.labelText.setOnClickListener(view -> handlePayPalPayButtonClicked());
        binding.iconImage.setOnClickListener(view -> handlePayPalMsiCheckboxClicked());
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Show the monthly amount for the chosen number of months
                if (model.getCart().isRequestTip()) {
                    // Example: a total of 900 over 3 months shows 300. The item text must parse to
                    // a number once the months suffix is removed.
                    binding.labelText.setText(mActivity.getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf((model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip()) / Integer.parseInt(binding.spinner.getSelectedItem().toString().replace(" " + mActivity.getString(R.string.months), ""))))));
                } else {
                    binding.labelText.setText(mActivity.getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount() / Integer.parseInt(binding.spinner.getSelectedItem().toString().replace(" " + mActivity.getString(R.string.months), ""))))));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.netPaySelectionView.setOnClickListener(view -> {
            resetOtherPaymentOptionSelection();
            setNetPayPaymentOptionSelection(true);
            unSelectAndGoneAll(-1, false);
        });
        // NETPAY never uses installments, so MSI is off and 0 months are passed.
        binding.payNetPayButton.setOnClickListener(view -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            model.setPaymentType("NETPAY");
            proceedToPayment(false, 0);
        });
        setTextChangeListeners();
    }

    /**
     * Reuses validateCashAmount, so typing here updates the cash pay button and the MSI flag
     * rather than the NETPAY button; an empty field changes nothing.
     */
    private void setNetPayCodeTextChangeListener() {
        binding.netPayAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    double enteredAmount = Double.parseDouble(s.toString());
                    validateCashAmount(enteredAmount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    private void setNetPayPaymentOptionSelection(boolean isSelected) {
        binding.netPayOptionView.setBackground(ContextCompat.getDrawable(mActivity,
                isSelected ? R.drawable.rb_red_selected : R.drawable.rb_without_selection));
        binding.netPayAmountLayout.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.payNetPayButton.setVisibility(!isSelected ? View.GONE : View.VISIBLE);
    }

    /**
     * Chooses the no-cards text by locale: "es-US" uses KEY_NO_CARDS_MESSAGE_SPN and any other
     * locale the ENG key, each falling back to the bundled string when empty. Both the shimmer
     * view and the inline text get it, and seventhLayout is shown.
     */
    private void setNoCardsShimmerLayoutForAdyen() {
        String noCardsMessage;
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
            if (!TextUtils.isEmpty(Preferences.getString(getActivity(), "KEY_NO_CARDS_MESSAGE_SPN", ""))) {
                noCardsMessage = Preferences.getString(mActivity, "KEY_NO_CARDS_MESSAGE_SPN", "");
            } else {
                noCardsMessage = mActivity.getString(R.string.no_cards_desc);
            }
        } else if (!TextUtils.isEmpty(Preferences.getString(getActivity(), "KEY_NO_CARDS_MESSAGE_ENG", ""))) {
            noCardsMessage = Preferences.getString(mActivity, "KEY_NO_CARDS_MESSAGE_ENG", "");
        } else {
            noCardsMessage = mActivity.getString(R.string.no_cards_desc);
        }
        binding.shimmerView.setNoDataDescription(noCardsMessage);
        binding.shimmerView.setNoDataDescriptionStyle(R.style.textview_open_scan_charcoal_grey);
        binding.noCardsMessageText.setText(noCardsMessage);
        binding.seventhLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the PayPal button to the full total, with the tip added when requested, and hides the
     * installment views.
     */
    private void setPayPalPayButtonAndMsiOptions() {
        if (model != null && model.getCart() != null && model.getCart().isRequestTip()) {
            binding.labelText.setText(mActivity.getResources().getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip()))));
        } else if (model != null && model.getCart() != null && model.getCart().getPricing() != null) {
            binding.labelText.setText(mActivity.getResources().getString(R.string.pay).concat(": ").concat(mActivity.getString(R.string.dollar_symbol)).concat(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount()))));
        }
        hidePaypalMsiOptions();
    }

    private void setPayPalPaymentOptionSelection(boolean isSelected) {
        binding.payPalOptionView.setBackground(ContextCompat.getDrawable(mActivity,
                isSelected ? R.drawable.rb_red_selected : R.drawable.rb_without_selection));
        binding.labelText.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * CASH and POS are PENDING; every other type is taken as an Adyen card, INITIATED, with the
     * stored card's CVC and encrypted recurring reference. For cards, model.getCardInfoData() must
     * hold a recurring detail, since the CVC is read directly.
     */
    private void setPaymentMethodDetails(AppointmentRequest appointmentRequest) {
        if (model.getPaymentType().equalsIgnoreCase("CASH")) {
            appointmentRequest.setPaymentMethod("CASH");
            appointmentRequest.setPaymentStatus("PENDING");
        } else if (model.getPaymentType().equalsIgnoreCase("POS")) {
            appointmentRequest.setPaymentMethod("POS");
            appointmentRequest.setPaymentStatus("PENDING");
        } else {
            appointmentRequest.setPaymentMethod("ADYEN");
            appointmentRequest.setPaymentStatus("INITIATED");
            appointmentRequest.setDeviceId(DeviceUtil.getAndroidId(mActivity));
            appointmentRequest.setCvc(model.getCardInfoData().getRecurringDetail().getCvv());
            if (model.getCardInfoData() != null && model.getCardInfoData().getRecurringDetail() != null
                    && !TextUtils.isEmpty(model.getCardInfoData().getRecurringDetail().getRecurringDetailReference())) {
                appointmentRequest.setPaymentMethodId(CryptoUtil.encrypt(model.getCardInfoData().getRecurringDetail().getRecurringDetailReference()));
            }
        }
    }

    private void setPosPaymentOptionSelection(boolean isSelected) {
        binding.posOptionView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(mActivity,
                isSelected ? R.drawable.rb_red_selected : R.drawable.rb_without_selection));
        binding.posButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        binding.posInfoText.setVisibility(!isSelected ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the total in the title for cart-based flows, lab bookings included.
     * unSelectSavedCheckbox true, passed when cash is chosen, drops the tip: 100 plus a 10 tip
     * shows 110, or 100 after choosing cash. The cart's currency label goes in parentheses, or the
     * app's suffix is used when it is empty.
     */
    private void setSubTitleForThePaymentScreen(boolean unSelectSavedCheckbox) {
        if (!fromSubscription && !fromAntigenBooking && !fromRatingFlow && model.getCart() != null) {
            String totalText = mActivity.getString(R.string.total).concat(": ").concat(mActivity.getString(R.string.dollar_symbol));
            String subtitle;
            if (model.getCart() != null) {
                if (model.getCart().isRequestTip() && !unSelectSavedCheckbox && model.getCart().getPricing() != null) {
                    totalText = totalText.concat(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip())));
                } else if (model.getCart().getPricing() != null) {
                    totalText = totalText.concat(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount())));
                }
                String priceLabel;
                if (model.getCart() != null) {
                    priceLabel = model.getCart().getPricing().getLabelCurrency();
                } else {
                    priceLabel = "";
                }
                subtitle = TextUtils.isEmpty(priceLabel) ? totalText.concat(AppUtils.getCurrencySuffix(mActivity)) : totalText.concat(" (" + priceLabel + ")");
            } else {
                subtitle = totalText.concat(AppUtils.getCurrencySuffix(mActivity));
            }
            activityFragmentCallback.setSubtitle(subtitle);
        }
    }

    private void setTextChangeListeners() {
        setCvvTextChangeListener();
        setDebitCardNumberTextChangeListener();
        setCarNameTextChangeListener();
        setAnyInstructionTextChangeListener();
        setCodFilterAndTextChangeListener();
        setNetPayCodeTextChangeListener();
    }

    /**
     * Prefills the NETPAY and total fields with the amount due (tip added when requested) and
     * validates that same amount, so the NETPAY and POS buttons start enabled. model.getCart()
     * must be set.
     */
    private void setTotalAmountToGatewaysViews() {
        if (model.getCart().getPricing() != null) {
            if (model.getCart().isRequestTip()) {
                binding.cashTipErrorText.setText(getString(R.string.pay_with_cash_tip_error_msg));
                binding.netPayAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip())));
                binding.totalAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip())));
                validateAmount(model.getCart().getPricing().getFinalPayAmount() + model.getCart().getPricing().getTip());
            } else {
                binding.netPayAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount())));
                binding.totalAmountInput.setText(StringUtils.formatDecimal(String.valueOf(model.getCart().getPricing().getFinalPayAmount())));
                validateAmount(model.getCart().getPricing().getFinalPayAmount());
            }
        }
    }

    /**
     * Shows each option by its flag. With a no-cart module type set, the saved-card list follows
     * the Adyen flag, and "COVIDINFLU" relabels cash with the pay_at_branch text.
     */
    private void showOrHidePaymentGatewaysBasedOnPaymentOptions() {
        binding.secondLayout.setVisibility(model.isNetPayEnabled() ? View.VISIBLE : View.GONE);
        binding.eighthLayout.setVisibility(model.isPaypalEnabled() ? View.VISIBLE : View.GONE);
        binding.sixthLayout.setVisibility(model.isCashEnabled() ? View.VISIBLE : View.GONE);
        binding.posLayout.setVisibility(model.isPosEnabled() ? View.VISIBLE : View.GONE);
        String moduleType = PreferenceHelper.getNoCartModuleType(mActivity);
        if (!TextUtils.isEmpty(moduleType)) {
            binding.recyclerView.setVisibility(!model.isAdyenEnabled() ? View.GONE : View.VISIBLE);
            if (moduleType.equalsIgnoreCase("COVIDINFLU")) {
                binding.cashOptionTitle.setText(getString(R.string.pay_at_branch));
            }
        }
    }

    /**
     * isValidAmount returns true on error, hence the negation; NETPAY and POS share the same rule.
     */
    private void validateAmount(double enteredAmount) {
        binding.payNetPayButton.setEnabled(!isValidAmount(enteredAmount));
        binding.posButton.setEnabled(!isValidAmount(enteredAmount));
    }

    /**
     * Validates the debit form and shows each error: a number of 13 to 19 digits once spaces are
     * removed and accepted by CardValidator, the expiry, the CVV for that number, then the holder
     * name. Every check runs, so all errors show at once. The expiry comes from the model, so
     * onExpirySelect must have stored a numeric month and year, or Integer.parseInt throws.
     */
    private boolean validateCard() {
        String cardNumber = (binding.debitCardNumberInput.getText() != null ? binding.debitCardNumberInput.getText().toString().trim() : "").replace(" ", "");
        boolean isValid = false;
        boolean isCardDataValid;
        if (cardNumber.length() >= 13 && cardNumber.length() <= 19 && CardValidator.validateNumber(cardNumber)) {
            binding.debitCardNumberLayout.setError(null);
            isCardDataValid = true;
        } else {
            binding.debitCardNumberLayout.setError(getString(R.string.please_enter_valid_card_number));
            isCardDataValid = false;
        }
        if (!CardValidator.validateExpiryDate(Integer.parseInt(model.getExpiryMonth()), Integer.parseInt(model.getExpiryYear()))) {
            binding.debitCardExpiryLayout.setError("");
            binding.label13.setVisibility(View.VISIBLE);
            binding.label13.setText(getString(R.string.please_enter_valid_card_expiry_date));
            isCardDataValid = false;
        } else {
            binding.debitCardExpiryLayout.setError(null);
            binding.label13.setVisibility(View.GONE);
        }
        if (!CardValidator.validateCVV(binding.debitCardCvvInput.getText().toString(), binding.debitCardNumberInput.getText().toString())) {
            binding.debitCardCvvLayout.setError("");
            binding.debitCardCvvError.setVisibility(View.VISIBLE);
            binding.debitCardCvvError.setText(getString(R.string.please_enter_valid_card_cvv));
            isCardDataValid = false;
        } else {
            binding.debitCardCvvError.setVisibility(View.GONE);
            binding.debitCardCvvLayout.setError(null);
        }
        if (!CardValidator.validateHolderName(binding.debitCardNameInput.getText().toString())) {
            binding.debitCardNameLayout.setError(getString(R.string.please_enter_valid_name));
        } else {
            binding.debitCardNameLayout.setError(null);
            // The name check decides last: a bad name returns false even with valid card data, and
            // a good name returns the card-data result.
            isValid = isCardDataValid;
        }
        return isValid;
    }

    /**
     * MSI is only ever switched off here: typing 200 with a 300 minimum disables it, and a later
     * 400 does not turn it back on.
     */
    private void validateCashAmount(double enteredAmount) {
        binding.payCashButton.setEnabled(isValidCashAmount(enteredAmount));
        if (minMsiAmount > enteredAmount) {
            model.setMsiEnabled(false);
        }
    }

    private void validateCashAmountForAntigen(double enteredAmount) {
        binding.payCashButton.setEnabled(!isValidCashAmountForAntigen(enteredAmount));
    }

    /**
     * Same checks as validateCard on the credit card form, with label12 for the expiry message.
     */
    private boolean validateCreditCard() {
        String cardNumber = (binding.creditCardNumberInput.getText() != null ? binding.creditCardNumberInput.getText().toString().trim() : "").replace(" ", "");
        boolean isValid = false;
        boolean isCardDataValid;
        if (cardNumber.length() >= 13 && cardNumber.length() <= 19 && CardValidator.validateNumber(cardNumber)) {
            binding.creditCardNumberLayout.setError(null);
            isCardDataValid = true;
        } else {
            binding.creditCardNumberLayout.setError(getString(R.string.please_enter_valid_card_number));
            isCardDataValid = false;
        }
        if (!CardValidator.validateExpiryDate(Integer.parseInt(model.getExpiryMonth()), Integer.parseInt(model.getExpiryYear()))) {
            binding.creditCardExpiryLayout.setError("");
            binding.label12.setVisibility(View.VISIBLE);
            binding.label12.setText(getString(R.string.please_enter_valid_card_expiry_date));
            isCardDataValid = false;
        } else {
            binding.creditCardExpiryLayout.setError(null);
            binding.label12.setVisibility(View.GONE);
        }
        if (!CardValidator.validateCVV(binding.creditCardCvvInput.getText().toString(), binding.creditCardNumberInput.getText().toString())) {
            binding.creditCardCvvLayout.setError("");
            binding.creditCardCvvError.setVisibility(View.VISIBLE);
            binding.creditCardCvvError.setText(getString(R.string.please_enter_valid_card_cvv));
            isCardDataValid = false;
        } else {
            binding.creditCardCvvError.setVisibility(View.GONE);
            binding.creditCardCvvLayout.setError(null);
        }
        if (!CardValidator.validateHolderName(binding.creditCardNameInput.getText().toString())) {
            binding.creditCardNameLayout.setError(getString(R.string.please_enter_valid_name));
        } else {
            binding.creditCardNameLayout.setError(null);
            isValid = isCardDataValid;
        }
        return isValid;
    }

    /**
     * Asks for confirmation in a bottom sheet; on confirm the card is deleted and
     * onDeleteCardSuccess reloads the list.
     */
    @Override
    public void deleteCard(Card card, int position) {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.payments));
        deleteBottomSheet.setArguments(bundle);
        deleteBottomSheet.setDeleteListener(() -> {
            mActivity.showLoader(mActivity.getString(R.string.loading));
            mCardPaymentsPresenter.deleteCard(card.getId(), position);
        });
        activityFragmentCallback.showBottomSheet(deleteBottomSheet);
    }

    public SkipListener getBackNavigationCallback() {
        return backNavigationCallback;
    }

    /**
     * Opens the 3DS page in a web view when an Adyen response asks for RedirectShopper and carries
     * an action. Appointment responses are handled only in booking flows and order responses in
     * any flow, and both checks run. The captured details go back through the additional-auth
     * request for appointments or orders.
     */
    @Override
    public void handle3DS2Response() {
        if ((fromLabBooking || fromAntigenBooking) && model.getAdyenAppointmentResponse() != null && model.getAdyenAppointmentResponse().getAction() != null
                && model.getAdyenAppointmentResponse().getResultCode() != null && model.getAdyenAppointmentResponse().getResultCode().equalsIgnoreCase("RedirectShopper")) {
            LoadLinkInWebViewFragment fragment = new LoadLinkInWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ADYEN_APPOINTMENT_DETAIL_RESPONSE_MODEL", model.getAdyenAppointmentResponse());
            bundle.putString("LINK_TYPE", "THREE_D_SECURE_TWO");
            bundle.putString("WEB_VIEW_URL", model.getAdyenAppointmentResponse().getAction().getUrl());
            fragment.setArguments(bundle);
            fragment.set3DS2PaymentLabBookCallback(new CaptureSuccessListener() {
                @Override
                public void onPaymentCaptureSuccess(String details) {
                    if (fromLabBooking || fromAntigenBooking) {
                        callCreateAppointmentAdyenAdditionalAuthAPI(details);
                    }
                }
            });
            mActivity.addFragment(fragment, getString(R.string.additional_authentication), false);
        }
        if (model.getAdyenOrderResponse() != null && model.getAdyenOrderResponse().getAction() != null
                && model.getAdyenOrderResponse().getResultCode() != null && model.getAdyenOrderResponse().getResultCode().equalsIgnoreCase("RedirectShopper")) {
            LoadLinkInWebViewFragment fragment = new LoadLinkInWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ADYEN_ORDER_DETAIL_RESPONSE_MODEL", model.getAdyenOrderResponse());
            bundle.putString("LINK_TYPE", "THREE_D_SECURE_TWO");
            bundle.putString("WEB_VIEW_URL", model.getAdyenOrderResponse().getAction().getUrl());
            fragment.setArguments(bundle);
            fragment.set3DS2PaymentCallback(new PaymentCaptureListener() {
                @Override
                public void onPaymentCaptureSuccess(String details) {
                    callPlaceOrderAdyenAdditionalAuthAPI(details);
                }
            });
            mActivity.addFragment(fragment, getString(R.string.additional_authentication), false);
        }
    }

    /**
     * Handles the deep link back from PayPal: a first path segment of "payment-success" stops
     * polling and makes one final status check, while any other segment is only logged.
     */
    public void handlePaypalCustomTabsResponse(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null && !intent.getData().getPathSegments().isEmpty()) {
                String status = intent.getData().getPathSegments().get(0);
                if (status.equals("payment-success")) {
                    // The order is created once the server reports the PayPal payment as approved
                    if (model != null && model.getTransactionId() != null) {
                        cancelTimerForPaypal();
                        webViewPresenter.checkPaypalStatus(model.getTransactionId(), true);
                    }
                } else {
                    Log.i("PayPal", "PayPal Payment Cancelled");
                }
            }
        }
    }

    @Override
    public void onAddCardError(String msg) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
    }

    /**
     * A card just added through Openpay becomes the selected card and the order is placed with it;
     * onOrderSuccess then charges it.
     */
    @Override
    public void onAddCardSuccess() {
        model.setSelectedCard(model.getSelectedItem());
        mActivity.getAnalytics().logAddPaymentInfo(model.getSelectedItem().getType(), model.getSelectedItem().getBankName());
        ToastUtils.showToast(getContext(), getString(R.string.card_added_successfully));
        callPlaceOrderAPI();
    }

    @Override
    public void onAdyenOrderFailure(String msg) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(mActivity, msg);
    }

    /**
     * Clears cart state and opens order details for an Adyen or PayPal order. An extended catalog
     * with no exclusive id gives EXCLUSIVE, a plain catalog with no exclusive id gives STORE, and
     * a plain catalog with an exclusive id gives MIX. An empty order id, or an extended catalog
     * with an exclusive id, adds no order keys.
     */
    @Override
    public void onAdyenOrderSuccess() {
        mActivity.hideLoader();
        mActivity.getAnalytics().logPurchaseOrder(model.getCart(), model.getAdyenOrderResponse() != null ? model.getAdyenOrderResponse().getOrderId() : "", model.getPaymentType(), "purchase");
        mActivity.updateCartCount(null);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_ACCOUNT", false);
        bundle.putBoolean("IS_FROM_PAYMENT_SUCCESS", true);
        bundle.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", true);
        if (model.getAdyenOrderResponse() != null) {
            if (!model.getAdyenOrderResponse().getOrderId().isEmpty() && !model.getAdyenOrderResponse().getHasCatalogeExtended()
                    && model.getAdyenOrderResponse().getExclusiveOrderId() == null) {
                bundle.putString("ORDER_ID", model.getAdyenOrderResponse().getOrderId());
                bundle.putString("ORDER_TYPE", model.getAdyenOrderResponse().getStatus());
                bundle.putString("ORDER_CATEGORY", "STORE");
            } else if (!model.getAdyenOrderResponse().getOrderId().isEmpty() && model.getAdyenOrderResponse().getHasCatalogeExtended()
                    && model.getAdyenOrderResponse().getExclusiveOrderId() == null) {
                bundle.putString("EXCLUSIVE_ORDER_ID", model.getAdyenOrderResponse().getOrderId());
                bundle.putString("ORDER_TYPE", model.getAdyenOrderResponse().getStatus());
                bundle.putString("ORDER_CATEGORY", "EXCLUSIVE");
            } else if (!model.getAdyenOrderResponse().getOrderId().isEmpty() && !model.getAdyenOrderResponse().getHasCatalogeExtended()
                    && model.getAdyenOrderResponse().getExclusiveOrderId() != null) {
                bundle.putString("ORDER_ID", model.getAdyenOrderResponse().getOrderId());
                bundle.putString("EXCLUSIVE_ORDER_ID", model.getAdyenOrderResponse().getExclusiveOrderId());
                bundle.putString("ORDER_TYPE", model.getAdyenOrderResponse().getStatus());
                bundle.putString("ORDER_CATEGORY", "MIX");
            }
        }
        fragment.setArguments(bundle);
        // Clears the stored tip and flags the address for refresh, as the other success paths do.
        Preferences.putString(getContext(), "CART_TIP", "");
        Preferences.putBoolean(getContext(), "IS_ADDRESS_UPDATE_NEEDED", true);
        PreferenceHelper.setSelectedOrderType(mActivity, "TODAY");
        mActivity.replaceFragment(fragment, mActivity.getString(R.string.order_details), true);
    }

    /**
     * Dispatches clicks for the views registered in setListener; an id not listed here shows a
     * no-data toast.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_add_payment_method) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            // 2 s debounce on the shared click time, checked after the keyboard is hidden.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            AddCardFragment fragment = new AddCardFragment(this);
            Bundle bundle = new Bundle();
            bundle.putString("PAYMENT_GATEWAY_TYPE", model.getGatewayType());
            // For lab bookings the first patient's home address is copied into the cart before the
            // cart is passed on, so model.getCart() must be set.
            if (fromLabBooking && model.getAppointmentRequest() != null && model.getAppointmentRequest().getAppointmentUsers() != null
                    && model.getAppointmentRequest().getAppointmentUsers().get(0).getHomeAddressModel() != null) {
                model.getCart().setAddress(model.getAppointmentRequest().getAppointmentUsers().get(0).getHomeAddressModel());
            }
            // Managing payment methods sends only the gateway type.
            if (!showManagePaymentMethods) {
                bundle.putSerializable("CART_RESPONSE", model.getCart());
                bundle.putSerializable("SUBSCRIPTION_MODEL", model.getSubscriptionModel());
            }
            fragment.setArguments(bundle);
            mActivity.addFragment(fragment, mActivity.getString(R.string.add_new_card), true);
        } else if (id == R.id.view_cash_selection) {
            resetOtherPaymentOptionSelection();
            setCashPaymentOptionSelection(true);
            binding.payPalOptionView.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.rb_without_selection));
            binding.labelText.setVisibility(View.GONE);
            // true makes the title total leave out the tip.
            unSelectAndGoneAll(-1, true);
        } else if (id == R.id.btn_pay_cash) {
            // 5 s debounce, shared with PayPal pay and the other timed taps.
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 5000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            model.setPaymentType("CASH");
            proceedToPayment(false, 0);
        } else if (id == R.id.txt_proceed_to_payment) {
            // Nothing to do for this view
        } else if (id == R.id.view_pos_selection) {
            resetOtherPaymentOptionSelection();
            setPosPaymentOptionSelection(true);
            unSelectAndGoneAll(-1, false);
        } else if (id == R.id.btn_pos) {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            model.setPaymentType("POS");
            // POS goes through proceedToPayment, which only sends it for booking flows.
            proceedToPayment(false, 0);
        } else {
            ToastUtils.showToast(mActivity, getString(R.string.no_data_found));
        }
    }

    @Override
    public void onCreateAppointmentErrorResponse(String errorMessage) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(mActivity, errorMessage);
    }

    /**
     * Lab bookings read the selected module type, show the book-appointment dialog and stop the
     * activity's countdown; other bookings use the no-cart module type and the general success
     * dialog.
     */
    @Override
    public void onCreateAppointmentSuccessResponse(AppointmentResponse openPayAppointment) {
        String moduleType;
        if (fromLabBooking) {
            moduleType = PreferenceHelper.getSelectedModuleType(mActivity);
        } else {
            moduleType = PreferenceHelper.getNoCartModuleType(mActivity);
        }
        mActivity.hideLoader();
        mActivity.selectHomeAndHide();
        if (fromLabBooking) {
            BookAppointmentSuccessFragment appointmentSuccessFragment = new BookAppointmentSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BOOK_APPOINTMENT_SUCCESS_RESPONSE", openPayAppointment);
            bundle.putBoolean("IS_BOOK_APPOINTMENT", true);
            bundle.putString("MODULE_TYPE", moduleType);
            appointmentSuccessFragment.setArguments(bundle);
            appointmentSuccessFragment.show(mActivity.getSupportFragmentManager(), BookAppointmentSuccessFragment.class.getSimpleName());
            mActivity.setCountdownVisible(false);
            mActivity.cancelCountdown();
        } else {
            AppointmentSuccessFragment appointmentSuccessFragment = new AppointmentSuccessFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BOOK_APPOINTMENT_SUCCESS_RESPONSE", openPayAppointment);
            bundle.putString("MODULE_TYPE", moduleType);
            appointmentSuccessFragment.setArguments(bundle);
            appointmentSuccessFragment.show(mActivity.getSupportFragmentManager(), AppointmentSuccessFragment.class.getSimpleName());
        }
    }

    /**
     * binding and mActivity must be set before initView, which uses both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_process_for_payment, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalytics().logScreenView("payment_methods", ProcessForPaymentFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        AnalyticsTracker2.recordEvent("METODO_PAGO", "button_press", "");
        initView();
        return binding.getRoot();
    }

    /**
     * Clearing the flag first stops a delayed poll start that fires after the view is gone; then
     * any running poll is cancelled.
     */
    @Override
    public void onDestroyView() {
        isRunTimerTask = false;
        cancelTimerForPaypal();
        super.onDestroyView();
    }

    @Override
    public void onDeleteCardFailure(String msg) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
    }

    @Override
    public void onDeleteCardSuccess(int position) {
        mCardPaymentsPresenter.fetchCards();
    }

    /**
     * Position -1 writes to the credit card expiry field and anything else to the debit form; both
     * store the same month and year in the model, which the validators parse.
     */
    @Override
    public void onExpirySelect(String month, String year) {
        if (model.getSelectedCardPosition().intValue() == -1) {
            model.setExpiryMonth(month);
            model.setExpiryYear(year);
            binding.ninthInput.setText(month + "/" + year);
            binding.ninthInput.setError(null);
            binding.label12.setVisibility(View.GONE);
        } else {
            model.setExpiryMonth(month);
            model.setExpiryYear(year);
            binding.tenthInput.setText(month + "/" + year);
            binding.tenthInput.setError(null);
            binding.label13.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureAdyenAddCardResponse(String msg) {
    }

    @Override
    public void onFailureAdyenRemoveCardResponse(String msg) {
        ToastUtils.showErrorToast(mActivity, msg);
    }

    @Override
    public void onFailureAdyenUpdateCardResponse(String msg) {
    }

    @Override
    public void onFailureCreatePayPalOrderResponse(String msg) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
    }

    @Override
    public void onFailureGetOpenPaySubscriptionResponse(String errorMessage) {
        ToastUtils.showErrorToast(mActivity, errorMessage);
    }

    @Override
    public void onFailureInitializeResponse(String errorMessage) {
        ToastUtils.showErrorToast(mActivity, errorMessage);
    }

    /**
     * Lab bookings with PayPal order info still send the appointment, as FAILURE; other flows only
     * show a toast.
     */
    @Override
    public void onFailurePaypalResponse() {
        cancelTimerForPaypal();
        if (fromLabBooking && model.getPaypalOrderInfo() != null) {
            createPaypalOrder(model.getPaypalOrderInfo().getId(), false);
        } else {
            ToastUtils.showToast(mActivity, getString(R.string.payment_failed));
        }
    }

    @Override
    public void onFailureResponse(String msg) {
        cancelTimerForPaypal();
        ToastUtils.showErrorToast(mActivity, msg);
    }

    @Override
    public void onFailureSubscriptionPayment(String error) {
        ToastUtils.showErrorToast(mActivity, error);
    }

    @Override
    public void onFailureTipTransactionResponse(String msg) {
        ToastUtils.showErrorToast(mActivity, msg);
    }

    @Override
    public void onFailureUpdateSubscriptionOnOpenPayResponse(String errorMessage) {
        ToastUtils.showErrorToast(mActivity, errorMessage);
    }

    @Override
    public void onFailureUpdateSubscriptionResponse(String msg) {
        ToastUtils.showErrorToast(mActivity, msg);
    }

    @Override
    public void onFetchCardFailure(String msg) {
        mActivity.hideLoader();
        binding.shimmerView.showNoData();
    }

    /**
     * Builds the card list from model.getItems(). With no cards, the saved-card views are hidden
     * and rootLayout is shown, and the no-data view appears only when NETPAY is off. With both
     * card gateways off, all card UI is hidden.
     */
    @Override
    public void onFetchCardSuccess() {
        mActivity.hideLoader();
        if (model.isOpenPayEnabled() || model.isAdyenEnabled()) {
            if (model.getItems() != null && !model.getItems().isEmpty()) {
                model.setSelectedCardPosition(Preferences.getInt(getContext(), "SELECTED_CARD_POSITION_KEY", -3));
                if (model.getCart() != null) {
                    // The adapter shares model; -1 means no card is preselected, and the tip flag
                    // comes from the cart when there is one.
                    cardPaymentsAdapter = new PaymentCardAdapter(model, mActivity, !showManagePaymentMethods, model.getCart().isRequestTip(),
                            msiOptionList, fromRatingFlow, -1);
                } else {
                    cardPaymentsAdapter = new PaymentCardAdapter(model, mActivity, !showManagePaymentMethods, false,
                            msiOptionList, fromRatingFlow, -1);
                }
                cardPaymentsAdapter.setFallbackLabel(currencyLabelForSubscription);
                cardPaymentsAdapter.setShowTotalPay(fromSubscription);
                cardPaymentsAdapter.setHideAmount(fromAntigenBooking);
                cardPaymentsAdapter.setShowPayInstallments(fromLabBooking);
                cardPaymentsAdapter.setPaymentListener(this);
                binding.recyclerView.setAdapter(cardPaymentsAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                // No item animator, so the full-range refresh in unSelectAndGoneAll redraws
                // without change animations.
                binding.recyclerView.setItemAnimator(null);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.shimmerView.hideAll();
                binding.seventhLayout.setVisibility(View.GONE);
            } else {
                hideSavedCardsUi();
                binding.rootLayout.setVisibility(View.VISIBLE);
                if (!model.isNetPayEnabled()) {
                    binding.shimmerView.showNoData();
                } else {
                    binding.shimmerView.hideAll();
                }
            }
        } else {
            hideCardsAndAddCardUi();
            binding.shimmerView.hideAll();
        }
    }

    /**
     * Loads cards for the current gateway: "OPENPAY" fetches directly and "ADYEN" initializes
     * first; any other value does nothing.
     */
    public void onFetchData() {
        switch (model.getGatewayType()) {
            case "OPENPAY":
                mCardPaymentsPresenter.fetchCards();
                break;
            case "ADYEN":
                callAdyenInitializeApi();
                break;
        }
    }

    @Override
    public void onOrderFailure(String msg, OrderSummary orderSummary) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
    }

    /**
     * Card orders go on to the Openpay charge; other types finish here and open the order details.
     */
    @Override
    public void onOrderSuccess() {
        mActivity.getAnalytics().logPurchaseOrder(model.getCart(), model.getAccount() != null ? model.getAccount().getOrderId() : "", model.getPaymentType(), "purchase");
        if (model.getPaymentType().equalsIgnoreCase("card")) {
            callOpenPayPaymentAPI();
        } else {
            mActivity.hideLoader();
            mActivity.updateCartCount(null);
            OrderDetailsFragment fragment = new OrderDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_ACCOUNT", false);
            bundle.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", true);
            if (model.getAccount() != null && !TextUtils.isEmpty(model.getAccount().getOrderId())) {
                bundle.putString("ORDER_ID", model.getAccount().getOrderId());
                bundle.putString("ORDER_TYPE", model.getAccount().getStatus());
            }
            fragment.setArguments(bundle);
            Preferences.putString(getContext(), "CART_TIP", "");
            Preferences.putBoolean(getContext(), "IS_ADDRESS_UPDATE_NEEDED", true);
            PreferenceHelper.setSelectedOrderType(mActivity, "TODAY");
            mActivity.replaceFragment(fragment, mActivity.getString(R.string.order_details), true);
        }
    }

    /**
     * selectedPosition is passed on as the installment count for cart payments.
     */
    @Override
    public void onPayButtonClicked(boolean msiChecked, int selectedPosition) {
        KeyboardUtils.hideKeyboardFromFocus(getActivity());
        if (fromSubscription) {
            callSubscriptionPaymentApi();
        } else if (fromRatingFlow) {
            switch (model.getGatewayType()) {
                case "OPENPAY":
                    callOpenPayPaymentAPI();
                    break;
                case "ADYEN":
                    initiateTipTransaction();
                    break;
            }
        } else if (fromAntigenBooking || fromLabBooking) {
            callCreateAppointmentAPI();
        } else {
            proceedToPayment(msiChecked, selectedPosition);
        }
    }

    /**
     * Counts card failures only when a limit is set: with a limit of 2, two failures block later
     * card attempts in callPlaceOrderAPI and the Adyen order paths.
     */
    @Override
    public void onPaymentFailure(String errorMessage) {
        if (maxAllowedAttempts > 0 && model.getPaymentType().equalsIgnoreCase("card")) {
            attemptCount++;
        }
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), errorMessage);
    }

    @Override
    public void onPaymentMethodAddedSuccessfully() {
        new PaymentMethodAddedDialog().show(mActivity.getSupportFragmentManager(), PaymentMethodAddedDialog.class.getSimpleName());
        onFetchData();
    }

    /**
     * model.getCategory() holds the charge result. COMPLETED copies it into a PaymentTransaction,
     * keeping the last four digits as getUpdateSubscriptionRequest does, and updates the order, or
     * the tip in the rating flow. Any other status is shown as an error toast.
     */
    @Override
    public void onPaymentSuccess() {
        if (model.getCategory().getStatus().equalsIgnoreCase("COMPLETED")) {
            PaymentTransaction paymentTransaction = new PaymentTransaction();
            if (model.isMsiSelected()) {
                paymentTransaction.setInterestFreeMonths(model.getInstallments());
            } else {
                paymentTransaction.setInterestFreeMonths(null);
            }
            paymentTransaction.setPaymentTransactionId(model.getCategory().getId());
            paymentTransaction.setAppOrderReferenceId(model.getCategory().getOrderId());
            paymentTransaction.setAmount(model.getCategory().getAmount());
            paymentTransaction.setAuthorizationCode(model.getCategory().getAuthorization());
            paymentTransaction.setCardBrand(model.getCategory().getCard().getBrand());
            paymentTransaction.setCardNumberLastFour(model.getCategory().getCard().getCardNumber().length() > 4 ? model.getCategory().getCard().getCardNumber().substring(model.getCategory().getCard().getCardNumber().length() - 4) : model.getCategory().getCard().getCardNumber());
            paymentTransaction.setCardType(model.getCategory().getCard().getType());
            paymentTransaction.setCreationDate(model.getCategory().getCard().getCreationDate());
            paymentTransaction.setCurrency(model.getCategory().getCurrency());
            paymentTransaction.setDescription(model.getCategory().getDescription());
            paymentTransaction.setFeeAmount(model.getCategory().getFee().getAmount());
            paymentTransaction.setFeeCurrency(model.getCategory().getFee().getCurrency());
            paymentTransaction.setFeeTax(model.getCategory().getFee().getTax());
            paymentTransaction.setMethod(model.getCategory().getMethod());
            paymentTransaction.setOperationDate(model.getCategory().getOperationDate());
            paymentTransaction.setOperationType(model.getCategory().getOperationType());
            paymentTransaction.setStatus(model.getCategory().getStatus());
            paymentTransaction.setTransactionType(model.getCategory().getTransactionType());
            if (!fromRatingFlow) {
                callUpdateOrderAPI(paymentTransaction);
            } else {
                mCardPaymentsPresenter.updateOrderTip(paymentTransaction, model.getSession().getPrimaryText());
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ORDER_PAYMENT_FAILED", model.getCategory());
            mActivity.hideLoader();
            ToastUtils.showErrorToast(getContext(), model.getCategory().getStatus());
        }
    }

    /**
     * Waits the initial time from preferences (0 when unset) before polling.
     */
    @Override
    public void onPaypalPaymentSuccess(Long orderId) {
        final int minDurationInSec = Preferences.getInt(mActivity, "KEY_PAYPAL_INITIAL_WAIT_TIME_IN_SEC", 0);
        final long minDuration = TimeUnit.SECONDS.toMillis(minDurationInSec);

        new Handler().postDelayed(() -> {
            // Checked when the delay ends, not when it was posted. If onPostResume cleared the
            // flag in the meantime, polling never starts until PayPal's page is opened again.
            if (isRunTimerTask) {
                callFetchOrderDetailsAPIAfterEveryFiveSeconds(orderId);
            }
        }, minDuration);
    }

    /**
     * Runs once per visit to PayPal's page: launchPayPalInCustomTabs sets the flag, and it is cleared
     * both here and in finishCustomTabActivity. It cancels any running poll and blocks a pending
     * delayed start. It then checks the status once with true, the same call the success deep link makes.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Back from the PayPal custom tab: stop polling and check the status once
        if (isNeedToCustomTabActivity) {
            isNeedToCustomTabActivity = false;
            cancelTimerForPaypal();
            isRunTimerTask = false;

            if (model != null && model.getTransactionId() != null) {
                webViewPresenter.checkPaypalStatus(model.getTransactionId(), true);
            }
        }
    }

    @Override
    public void onShowPaypalAlertMessage() {
        showPaymentAlertPopUp();
    }

    @Override
    public void onSuccessAdyenAddCardResponse(PaymentResult paymentResult) {
    }

    @Override
    public void onSuccessAdyenRemoveCardResponse(ResponseBody responseBody) {
        onFetchData();
    }

    /**
     * Adyen counterpart of onFetchCardSuccess, reading model.getCardsList(). When no cards are
     * stored, the no-cards message from preferences is also set; the currency fallback label is
     * not passed in this path.
     */
    @Override
    public void onSuccessAdyenStoredCardsResponse() {
        mActivity.hideLoader();
        if (model.isOpenPayEnabled() || model.isAdyenEnabled()) {
            if (model.getCardsList() != null && model.getCardsList().getDetails() != null && !model.getCardsList().getDetails().isEmpty()) {
                model.setSelectedCardPosition(Preferences.getInt(getContext(), "SELECTED_CARD_POSITION_KEY", -3));
                if (model.getCart() != null) {
                    cardPaymentsAdapter = new PaymentCardAdapter(model, mActivity, !showManagePaymentMethods, model.getCart().isRequestTip(),
                            msiOptionList, fromRatingFlow, -1);
                } else {
                    cardPaymentsAdapter = new PaymentCardAdapter(model, mActivity, !showManagePaymentMethods, false,
                            msiOptionList, fromRatingFlow, -1);
                }
                cardPaymentsAdapter.setShowTotalPay(fromSubscription);
                cardPaymentsAdapter.setHideAmount(fromAntigenBooking);
                cardPaymentsAdapter.setShowPayInstallments(fromLabBooking);
                cardPaymentsAdapter.setPaymentListener(this);
                binding.recyclerView.setAdapter(cardPaymentsAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.shimmerView.hideAll();
                binding.seventhLayout.setVisibility(View.GONE);
            } else {
                hideSavedCardsUi();
                binding.rootLayout.setVisibility(View.VISIBLE);
                if (!model.isNetPayEnabled()) {
                    binding.shimmerView.showNoData();
                    setNoCardsShimmerLayoutForAdyen();
                } else {
                    setNoCardsShimmerLayoutForAdyen();
                    binding.shimmerView.hideAll();
                }
            }
        } else {
            binding.seventhLayout.setVisibility(View.GONE);
            hideCardsAndAddCardUi();
            binding.shimmerView.hideAll();
        }
    }

    @Override
    public void onSuccessAdyenUpdateCardResponse(PaymentResult paymentResult) {
    }

    /**
     * Opens the approval page for each link whose rel is "approval_url" and stores the PayPal
     * order id as the transaction id for later checks. The loader is hidden whether or not a link
     * was found.
     */
    @Override
    public void onSuccessCreatePayPalMsiOrderResponse(BillingAgreementToken response) {
        if (response != null) {
            for (PaypalLink link : response.getLinks()) {
                if (link.getRel().equalsIgnoreCase("approval_url")) {
                    model.setTransactionId(response.getPaypalOrderId());
                    launchPayPalInCustomTabs(response.getPaypalOrderId(), response.getTokenId(), link);
                }
            }
        }
        mActivity.hideLoader();
    }

    /**
     * Same as the MSI callback but for rel "approve"; the appointment id is kept for the lab
     * PayPal path.
     */
    @Override
    public void onSuccessCreatePayPalOrderResponse(PaypalOrder response) {
        if (response != null) {
            for (PaypalLink link : response.getLinks()) {
                if (link.getRel().equalsIgnoreCase("approve")) {
                    model.setAppointmentId(response.getAppointmentId());
                    model.setTransactionId(response.getPaypalOrderId());
                    launchPayPalInCustomTabs(response.getPaypalOrderId(), response.getId(), link);
                }
            }
        }
        mActivity.hideLoader();
    }

    /**
     * Moves the existing subscription to the card in model.getPendingItem();
     * onSuccessUpdateSubscriptionOnOpenPayResponse then updates it on the app side.
     */
    @Override
    public void onSuccessGetOpenPaySubscriptionResponse(StripeSubscription openPaySubscription) {
        mCardPaymentsPresenter.updateSubscriptionOpenPay(model.getPendingItem().getId(), model.getSubscriptionModel().getOpenpaySubscriptionId());
    }

    /**
     * CARD_LIST loads stored cards only when merchant account, shopper reference and API key are
     * all present; otherwise nothing more happens. Before that it resets the forced options,
     * applies the server's options and decides on the CVV. DELETE removes the card held in
     * model.getCardInfoData().
     */
    @Override
    public void onSuccessInitializeResponse(String type) {
        switch (type) {
            case "CARD_LIST":
                if (model.getPaymentSource() != null && !TextUtils.isEmpty(model.getPaymentSource().getAdyenMerchantAccount())
                        && !TextUtils.isEmpty(model.getPaymentSource().getAdyenShopperReference()) && !TextUtils.isEmpty(model.getPaymentSource().getAdyenApiKey())) {
                    clearHardSetPaymentOptionIfNeeded();
                    handlePaymentOptions(model.getPaymentSource().getPaymentOptions());
                    handleForIsAskCvv();
                    SplitPaymentRequest cardsRequest = new SplitPaymentRequest();
                    // The credentials arrive encrypted and are decrypted only for these requests.
                    cardsRequest.setMerchantAccount(CryptoUtil.decrypt(model.getPaymentSource().getAdyenMerchantAccount()));
                    cardsRequest.setShopperReference(CryptoUtil.decrypt(model.getPaymentSource().getAdyenShopperReference()));
                    cardsRequest.setAdditionalData(new RiskData(CryptoUtil.decrypt(model.getPaymentSource().getProfileId())));
                    cardsRequest.setSplitCardFundingSources(true);
                    mActivity.showLoader(mActivity.getString(R.string.loading));
                    mCardPaymentsPresenter.fetchAdyenStoredCards(cardsRequest, CryptoUtil.decrypt(model.getPaymentSource().getAdyenApiKey()));
                }
                break;
            case "DELETE":
                // call remove card API
                RecurringDetailRequest detailRequest = new RecurringDetailRequest();
                detailRequest.setMerchantAccount(CryptoUtil.decrypt(model.getPaymentSource().getAdyenMerchantAccount()));
                detailRequest.setRecurringDetailReference(model.getCardInfoData().getRecurringDetail().getRecurringDetailReference());
                detailRequest.setShopperReference(CryptoUtil.decrypt(model.getPaymentSource().getAdyenShopperReference()));
                detailRequest.setAdditionalData(new RiskData(CryptoUtil.decrypt(model.getPaymentSource().getProfileId())));
                mCardPaymentsPresenter.removeAdyenCard(detailRequest, CryptoUtil.decrypt(model.getPaymentSource().getAdyenApiKey()));
                break;
        }
    }

    /**
     * Only an APPROVED status with a payment method id ends the PayPal wait; any other answer
     * leaves a running poll going. The custom tab is brought back only if its return has not been
     * handled yet.
     */
    @Override
    public void onSuccessPaypalResponse(PaymentOrder response) {
        if (response != null && response.getStatus().equalsIgnoreCase("APPROVED") && !TextUtils.isEmpty(response.getPaymentMethodId())) {
            cancelTimerForPaypal();
            if (isNeedToCustomTabActivity) {
                finishCustomTabActivity();
            }
            createPaypalOrder(response.getPaymentMethodId(), true);
        }
    }

    /**
     * Records the purchase and updates the app-side subscription with the purchase flag true, so
     * the details screen shows the success dialog.
     */
    @Override
    public void onSuccessSubscriptionPayment(StripeSubscription result) {
        mActivity.getAnalytics().logCartPurchase(model.getSubscriptionModel(), model.getSubscriptionModel().getSubscriptionId(), model.getPaymentType(), "purchase");
        mCardPaymentsPresenter.updateSubscription(getUpdateSubscriptionRequest(result), model.getSubscriptionModel().getSubscriptionId(), true);
    }

    /**
     * Shows the server message, clears the stored tip, notifies the tip callback, then leaves the
     * screen.
     */
    @Override
    public void onSuccessTipTransactionResponse(ApiErrorResponse response) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), response.getMessage());
        Preferences.putString(getContext(), "CART_TIP", "");
        if (ratingTipPaymentCallback != null) {
            ratingTipPaymentCallback.onPaymentSuccess();
        }
        mActivity.onBackPressed();
    }

    @Override
    public void onSuccessUpdateSubscriptionOnOpenPayResponse(StripeSubscription openPaySubscription) {
        mCardPaymentsPresenter.updateSubscription(getUpdateSubscriptionRequest(openPaySubscription), model.getSubscriptionModel().getSubscriptionId(), false);
    }

    /**
     * Stores the result, clears the selected start date and opens the details; an update made
     * outside a purchase (fromSubscriptionPurchase false) also shows an updated toast.
     */
    @Override
    public void onSuccessUpdateSubscriptionResponse(Subscription result, boolean fromSubscriptionPurchase) {
        mActivity.hideLoader();
        model.setSubscription(result);
        Preferences.putString(mActivity, "SELECTED_SUBSCRIPTION_START_DATE", "");
        if (!fromSubscriptionPurchase) {
            ToastUtils.showErrorToast(mActivity, mActivity.getString(R.string.subscription_updated_successfully));
        }
        SubscriptionDetailsFragment subscriptionDetailsFragment = new SubscriptionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SUBSCRIPTION_ID", result.getSubscriptionId());
        bundle.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", fromSubscriptionPurchase);
        subscriptionDetailsFragment.setFromAccount(false);
        subscriptionDetailsFragment.setArguments(bundle);
        activityFragmentCallback.replaceFragment(subscriptionDetailsFragment, mActivity.getString(R.string.subscription_details), true);
    }

    /**
     * Watcher for the credit card number field registered in setListener; the presenter handles
     * each change.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCardPaymentsPresenter.onCardTextChanged(s, binding.creditCardNumberInput, binding.creditCardNumberLayout);
    }

    @Override
    public void onUpdateOrderFailure(String msg, Order orderDetailResponse) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
    }

    /**
     * Last step of the Openpay cart flow: clears cart state and opens the order details.
     */
    @Override
    public void onUpdateOrderSuccess() {
        mActivity.hideLoader();
        mActivity.updateCartCount(null);
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FROM_ACCOUNT", false);
        bundle.putBoolean("SHOW_ORDER_SUCCESS_DIALOG", true);
        if (model.getAccount() != null && !TextUtils.isEmpty(model.getAccount().getOrderId())) {
            bundle.putString("ORDER_ID", model.getAccount().getOrderId());
            bundle.putString("ORDER_TYPE", model.getAccount().getStatus());
        }
        fragment.setArguments(bundle);
        Preferences.putString(getContext(), "CART_TIP", "");
        Preferences.putBoolean(getContext(), "IS_ADDRESS_UPDATE_NEEDED", true);
        PreferenceHelper.setSelectedOrderType(mActivity, "TODAY");
        mActivity.replaceFragment(fragment, mActivity.getString(R.string.order_details), true);
    }

    @Override
    public void onUpdateOrderTipFailure(String msg) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
    }

    /**
     * Same ending as the Adyen tip success: message, cleared tip, callback, then back.
     */
    @Override
    public void onUpdateOrderTipSuccess(String msg) {
        mActivity.hideLoader();
        ToastUtils.showErrorToast(getContext(), msg);
        Preferences.putString(getContext(), "CART_TIP", "");
        if (ratingTipPaymentCallback != null) {
            ratingTipPaymentCallback.onPaymentSuccess();
        }
        mActivity.onBackPressed();
    }

    /**
     * An Openpay card tapped in the list becomes the payment; passing 0 to unSelectAndGoneAll
     * clears the other options.
     */
    @Override
    public void selectedCard(Card card, int position) {
        KeyboardUtils.hideKeyboardFromFocus(mActivity);
        model.setSelectedCardPosition(Preferences.getInt(getContext(), "SELECTED_CARD_POSITION_KEY", -3));
        model.setSelectedCard(card);
        model.setPaymentType("card");
        unSelectAndGoneAll(0, false);
    }

    public void setBackNavigationCallback(SkipListener backNavigationCallback) {
        this.backNavigationCallback = backNavigationCallback;
    }

    /**
     * Must be called before the view is created, since initView reads the flag.
     */
    public void setFromAntigenBooking(boolean fromAntigenBooking) {
        this.fromAntigenBooking = fromAntigenBooking;
    }

    /**
     * Must be called before the view is created, since initView reads the flag.
     */
    public void setFromLabBooking(boolean fromLabBooking) {
        this.fromLabBooking = fromLabBooking;
    }

    /**
     * Must be called before the view is created, since initView and getAndHandleBundleData read
     * the flag.
     */
    public void setFromSubscription(boolean fromSubscription) {
        this.fromSubscription = fromSubscription;
    }

    public void setInEditSubscriptionMode(boolean inEditSubscriptionMode) {
        this.inEditSubscriptionMode = inEditSubscriptionMode;
    }

    public void setRatingTipPaymentCallback(PaymentSuccessListener ratingTipPaymentCallback) {
        this.ratingTipPaymentCallback = ratingTipPaymentCallback;
    }

    /**
     * Lab bookings stop the activity's countdown first. The dialog cannot be dismissed by touching
     * outside it, and OK returns to home.
     */
    public void showPaymentAlertPopUp() {
        if (fromLabBooking) {
            mActivity.setCountdownVisible(false);
            mActivity.cancelCountdown();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.alert));
        builder.setMessage(getString(R.string.payment_status_alert));

        builder.setPositiveButton(getString(R.string.ok),
                (dialog, which) -> {
                    dialog.dismiss();

                    activityFragmentCallback.replaceFragment(new HomeNewFragment(), getString(R.string.title_home), true);
                });

        alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * quantity works as a selection code: -1 clears the adapter's selection and the card flag, 0
     * resets the other options and hides PayPal installments, and other values only refresh the
     * title.
     */
    public void unSelectAndGoneAll(int quantity, boolean unSelectSavedCheckbox) {

        if (cardPaymentsAdapter != null && quantity == -1) {
            cardPaymentsAdapter.setSelectedPosition(quantity);
            cardPaymentsAdapter.notifyItemRangeChanged(0, cardPaymentsAdapter.getItemCount());
            model.setCardSelected(false);
        }
        if (quantity == 0) {
            resetOtherPaymentOptionSelection();
            hidePaypalMsiOptions();
        }

        setSubTitleForThePaymentScreen(unSelectSavedCheckbox);
    }

    /**
     * In manage mode a tap opens the card for editing behind a 2 s debounce; otherwise the stored
     * card becomes the payment, as selectedCard does for Openpay cards.
     */
    @Override
    public void selectedCard(RecurringDetailWrapper storedCard, int position) {
        if (showManagePaymentMethods) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            AddCardFragment fragment = new AddCardFragment(this);
            fragment.setAdyenStoredCard(storedCard);
            fragment.setInEditMode(true);
            Bundle bundle = new Bundle();
            bundle.putString("PAYMENT_GATEWAY_TYPE", model.getGatewayType());
            fragment.setArguments(bundle);
            mActivity.addFragment(fragment, mActivity.getString(R.string.add_new_card), true);
        } else {
            KeyboardUtils.hideKeyboardFromFocus(mActivity);
            model.setSelectedCardPosition(Preferences.getInt(getContext(), "SELECTED_CARD_POSITION_KEY", -3));
            model.setStoredCard(storedCard);
            model.setPaymentType("card");
            unSelectAndGoneAll(0, false);
        }
    }

    /**
     * The tapped card is kept in the model before confirmation. On confirm, the initialize call is
     * repeated with the "DELETE" tag, and onSuccessInitializeResponse builds the removal from
     * model.getCardInfoData().
     */
    @Override
    public void deleteCard(RecurringDetailWrapper storedCard, int position) {
        model.setStoredCard(storedCard);
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.payments));
        deleteBottomSheet.setArguments(bundle);
        deleteBottomSheet.setDeleteListener(() -> {
            mActivity.showLoader(mActivity.getString(R.string.loading));
            mCardPaymentsPresenter.initializeWithCart("DELETE");
        });
        activityFragmentCallback.showBottomSheet(deleteBottomSheet);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
