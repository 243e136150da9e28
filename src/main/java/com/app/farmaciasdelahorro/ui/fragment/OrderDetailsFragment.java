/*
 * Shows one order's detail screen. It loads the order through InfoPresenter, then fills in the
 * status steps, delivery estimate, tracking web page, product list, payment summary, address or
 * pickup store, rating, and the antigen, laboratory and donation sections from the loaded
 * OrderDetail. onCreateView inflates the binding and stores the activity before initUI reads the
 * fragment arguments, picks which order ID to request and starts the load. onSuccessResponse then
 * renders everything through setOrderDetails. Shared state lives in the InfoStore field and in
 * flags that record how the screen was opened and which tab was last tapped. A local broadcast
 * receiver, registered between onResume and onPause, reloads the screen when a push update arrives
 * for this order.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.order.OrderProductAdapter;
import com.app.farmaciasdelahorro.binding.DetailScreenBinding3;
import com.app.farmaciasdelahorro.callbacks.SimpleResponseListener;
import com.app.farmaciasdelahorro.callbacks.model.InfoStore;
import com.app.farmaciasdelahorro.bottomsheet.ChooseMapSheet;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.ui.dialog.OrderPlacedSuccessDialogFragment;
import com.app.farmaciasdelahorro.ui.dialog.OrderRatingFragment;
import com.app.farmaciasdelahorro.ui.dialog.OrderRatingSuccessFragment;
import com.app.farmaciasdelahorro.dao.StoreDao;
import com.app.farmaciasdelahorro.ui.listener.PaymentSuccessListener;
import com.app.farmaciasdelahorro.ui.listener.SubmitListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.model.DeliveryEstimate;
import com.app.farmaciasdelahorro.model.OrderItem;
import com.app.farmaciasdelahorro.model.OrderPayment;
import com.app.farmaciasdelahorro.model.PaymentAuthorization;
import com.app.farmaciasdelahorro.model.OrderTransaction;
import com.app.farmaciasdelahorro.model.StoreBranch;
import com.app.farmaciasdelahorro.model.order.ProviderInfo;
import com.app.farmaciasdelahorro.presenter.InfoPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.ClickableSpanMovement;
import com.app.farmaciasdelahorro.util.LocationHelper;
import com.app.farmaciasdelahorro.util.LocationUtils;
import com.app.farmaciasdelahorro.util.PressableSpan;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.analytics.AnalyticsTracker2;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.model.LatLng;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import adyen.address.model.Address3;
import app.checkout.order.OrderDetail;
import app.storage.Preferences;
import lib.shared.utils.phone.PhoneDialer;
import app.date.DateHelper;
import app.device.DeviceUtil;
import app.permission.PermissionHelper;
import app.phone.PhoneNumberFormatter;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mx.com.fahorro2.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's response listener, the rating dialog's callback target, the click
 * handler for its own views, the toolbar handler and the payment-success callback. Every one of
 * these flows comes back into this single fragment and reads and writes the same fields.
 */
public class OrderDetailsFragment extends BaseFragment implements SimpleResponseListener, SubmitListener, View.OnClickListener, ToolbarClickListener, PaymentSuccessListener {
    /**
     * Shared order state taken from the presenter: the order ID and status (from the arguments,
     * then from the server), the loaded OrderDetail and the pickup store. Many methods below also
     * have an OrderDetail parameter called model, so inside them this field is reached as
     * this.model.
     */
    private InfoStore model;
    /**
     * Inflated in onCreateView before initUI runs, so every UI method here can assume it is set.
     */
    private DetailScreenBinding3 binding;
    private InfoPresenter mPresenter;
    /**
     * Location helper created on each directions tap. It is closed before a new one is made and
     * again in onPause.
     */
    private LocationHelper fusedLocation;
    /**
     * Cast from getActivity in onCreateView. Supplies strings, the progress dialog, navigation and
     * the fragment manager for dialogs.
     */
    private MainActivity mActivity;
    /**
     * Read from IS_FROM_ACCOUNT. It decides whether closing goes back or home, and how the top
     * store/exclusive buttons are styled.
     */
    private boolean isFromAccount = false;
    /**
     * True when the screen was opened after checkout. Tapping either tab clears it, so later
     * replies are styled from the tab flags instead of the checkout category.
     */
    private boolean isFromPaymentSuccess = false;
    /**
     * Stays empty unless the payment-success arguments carry a non-empty ID. Used for STORE/MIX
     * and EXCLUSIVE loads and by the two tab buttons.
     */
    private String storeOrderId = "";
    private String exclusiveOrderId = "";
    /**
     * STORE, EXCLUSIVE or MIX after checkout; empty otherwise, in which case callOrderDetailsApi
     * falls back to the model's order ID.
     */
    private String orderCategory = "";
    /**
     * Records the last tab tapped so setOrderDetailsTopButtonsUi can restyle the selection when
     * the reply arrives. The tab handlers set one and clear the other.
     */
    private boolean storeButtonCalled = false;
    private boolean exclusiveButtonCalled = false;
    /**
     * Recomputed on every load by setLabRfOrderDetailsView. gotLocation reads it to route
     * directions to the laboratory instead of the store.
     */
    private boolean isLabRfOrder = false;

    @Override
    public void initUI() {
        // The order here matters. The presenter must exist before model is read, model before
        // handleBundleData writes the order ID into it, and the arguments must be read before
        // callOrderDetailsApi chooses which ID to request.
        mPresenter = new InfoPresenter(getActivity(), this);
        model = mPresenter.getInfoStore();
        handleStringsOnLanguageChanges();
        handleBundleData();
        setClickListeners();
        callOrderDetailsApi();
    }

    /**
     * Receives ON_ORDER_NOTIFICATION_RECEIVED while the fragment is resumed. Its extras carry
     * ORDER_ID, ORDER_TYPE, MAGENTO_ORDER_ID and ORDER_PAYMENT_TYPE, optionally with MESSAGE and
     * SHOW_TIP_2.
     */
    private final BroadcastReceiver ordersNotificationListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras().containsKey("ORDER_ID")) {
                String orderId = intent.getExtras().getString("ORDER_ID");
                String orderType = intent.getExtras().getString("ORDER_TYPE");
                String magentoOrderId = intent.getExtras().getString("MAGENTO_ORDER_ID");
                String paymentType = intent.getExtras().getString("ORDER_PAYMENT_TYPE");
                // The update concerns the order on screen only when its ORDER_ID matches the
                // model's order ID, compared case-insensitively.
                if (model != null && !TextUtils.isEmpty(model.getOrderId())
                        && model.getOrderId().equalsIgnoreCase(orderId)) {
                    if (intent.getExtras().containsKey("MESSAGE")) {
                        String message = intent.getExtras().getString("MESSAGE");

                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(mActivity, message);
                        }
                    }

                    // Cancellation types draw the cancelled state at once, before the reload below
                    // replaces the data. FAILED leaves the screen through handleBackNavigation.
                    if (intent.getExtras().containsKey("ORDER_TYPE")) {
                        if (!TextUtils.isEmpty(intent.getExtras().getString("ORDER_TYPE"))) {
                            String typeValue = intent.getExtras().getString("ORDER_TYPE");
                            switch (typeValue) {
                                case "CANCELED_DELIVERY":
                                case "CANCELED_BY_CUSTOMER":
                                case "CANCELED_BY_ADMIN":
                                    setOrderCancelled();
                                    break;
                                case "FAILED":
                                    handleBackNavigation();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Every update for this order, whatever its type, starts a fresh detail load.
                    // The reply re-renders the screen through onSuccessResponse.
                    mActivity.showProgressDialog(mActivity.getString(R.string.loading));
                    mPresenter.getOrderDetails(model.getOrderId());
                } else if ("COMPLETED".equalsIgnoreCase(orderType)) {
                    // Both callbacks only show the rating-success dialog. Nothing on this screen
                    // changes, since the rated order is not the one displayed.
                    OrderRatingFragment ratingFragment = new OrderRatingFragment((rating, feedback, tip, ratedOrderId) -> {
                        OrderRatingSuccessFragment ratingSuccessFragment = new OrderRatingSuccessFragment();
                        ratingSuccessFragment.show(mActivity.getSupportFragmentManager(), OrderRatingSuccessFragment.class.getSimpleName());
                    }, () -> {
                        OrderRatingSuccessFragment ratingSuccessFragment = new OrderRatingSuccessFragment();
                        ratingSuccessFragment.show(mActivity.getSupportFragmentManager(), OrderRatingSuccessFragment.class.getSimpleName());
                    });
                    // Same keys as the bundle in showOrderRatingPopUp, but filled from the
                    // broadcast extras instead of the loaded detail.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("MAGENTO_ORDER_ID", magentoOrderId);
                    bundle1.putString("ORDER_ID", orderId);
                    bundle1.putString("ORDER_PAYMENT_TYPE", paymentType);
                    bundle1.putBoolean("SHOW_TIP_2", intent.getExtras().getBoolean("SHOW_TIP_2"));
                    ratingFragment.setArguments(bundle1);
                    ratingFragment.show(mActivity.getSupportFragmentManager(), OrderRatingFragment.class.getSimpleName());
                }
            }
        }
    };

    /**
     * Configures the tracking view on every load: JavaScript and DOM storage on, wide viewport
     * with overview mode, zoom off. It installs MyWebClient so the progress dialog follows page
     * navigation.
     */
    private void loadWebView(String url) {
        binding.webViewTracking.setWebViewClient(new MyWebClient());
        binding.webViewTracking.getSettings().setJavaScriptEnabled(true);
        binding.webViewTracking.getSettings().setLoadWithOverviewMode(true);
        binding.webViewTracking.getSettings().setUseWideViewPort(true);
        binding.webViewTracking.getSettings().setBuiltInZoomControls(false);
        binding.webViewTracking.getSettings().setAllowFileAccess(true);
        binding.webViewTracking.getSettings().setAllowContentAccess(true);
        binding.webViewTracking.getSettings().setDomStorageEnabled(true);
        binding.webViewTracking.getSettings().setSupportZoom(false);
        binding.webViewTracking.loadUrl(url);
    }

    /**
     * Keeps link taps inside the tracking view and pairs the progress dialog with each navigation.
     */
    public class MyWebClient extends WebViewClient {

        // Keep navigation inside the web view
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the tapped URL into the same view and returns true, which tells WebView the
            // app handled the navigation, so no other app opens the link.
            mActivity.showProgressDialog(mActivity.getString(R.string.loading));
            view.loadUrl(url);

            return true;
        }

        // ProgressBar will disappear once page is loaded
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mActivity.hideProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Hides the dialog on a failed resource as well, so an error does not leave the
            // spinner on screen.
            mActivity.hideProgressDialog();
        }
    }

    /**
     * Called by setSteps for cancelled statuses and directly by the receiver. Replaces the
     * tracking page and step row with the cancelled label and the cancel-help link.
     */
    private void setOrderCancelled() {
        binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_cancelled));
        binding.webViewTracking.setVisibility(View.GONE);
        binding.layoutOrderTracking.layoutSteps.setVisibility(View.GONE);
        setClickableText();
    }

    private void handleStringsOnLanguageChanges() {
        // Re-applies the saved user language before any text is set, so every string read
        // afterwards comes from that locale. An empty preference keeps the device locale.
        if (mActivity != null && !TextUtils.isEmpty(Preferences.getString(mActivity, "USER_SPECIFIED_LANGUAGE", ""))) {
            DeviceUtil.setLocale(mActivity,
                    Preferences.getString(mActivity, "USER_SPECIFIED_LANGUAGE", ""));
            mActivity.updateToolbarTitles();
        }
    }

    private void handleBundleData() {
        // With no arguments every flag and ID keeps its default, and the load falls back to
        // whatever order ID the model already holds.
        if (getArguments() != null) {
            if (getArguments().containsKey("IS_FROM_ACCOUNT")) {
                isFromAccount = getArguments().getBoolean("IS_FROM_ACCOUNT");
            }

            // The order IDs and the category are read only alongside IS_FROM_PAYMENT_SUCCESS.
            // Without that key they keep their empty defaults.
            if (getArguments().containsKey("IS_FROM_PAYMENT_SUCCESS")) {
                isFromPaymentSuccess = getArguments().getBoolean("IS_FROM_PAYMENT_SUCCESS");
                if (!TextUtils.isEmpty(getArguments().getString("ORDER_ID"))) {
                    storeOrderId = getArguments().getString("ORDER_ID");
                }
                if (!TextUtils.isEmpty(getArguments().getString("EXCLUSIVE_ORDER_ID"))) {
                    exclusiveOrderId = getArguments().getString("EXCLUSIVE_ORDER_ID");
                }
                orderCategory = getArguments().getString("ORDER_CATEGORY");
            }

            // Both keys are required. ORDER_TYPE becomes the initial status, which
            // onSuccessResponse later overwrites with the server status.
            if (getArguments().containsKey("ORDER_ID") && getArguments().containsKey("ORDER_TYPE")) {
                model.setOrderId(getArguments().getString("ORDER_ID"));
                model.setOrderStatus(getArguments().getString("ORDER_TYPE"));
            }
            if (getArguments() != null && getArguments().containsKey("SHOW_ORDER_SUCCESS_DIALOG")) {
                if (getArguments().getBoolean("SHOW_ORDER_SUCCESS_DIALOG")) {
                    // Marks the order as just placed. This enables the checkout event in
                    // setNewRelicsEventData and is passed to the product adapter.
                    model.setOrderPlaced(true);
                    OrderPlacedSuccessDialogFragment ratingFragment = new OrderPlacedSuccessDialogFragment();
                    // MIX checkouts get their own success wording. When no payment-success flag
                    // was passed, orderCategory is empty and the plain message is used.
                    if (orderCategory.equalsIgnoreCase("MIX")) {
                        ratingFragment.setOrderMessage(mActivity.getString(R.string.mix_order_placed_successfully));
                    } else {
                        ratingFragment.setOrderMessage(mActivity.getString(R.string.order_placed_successfully));
                    }
                    ratingFragment.show(mActivity.getSupportFragmentManager(), OrderPlacedSuccessDialogFragment.class.getSimpleName());
                    // Writing false back into the arguments stops the dialog from showing again
                    // when this fragment's view is recreated.
                    getArguments().putBoolean("SHOW_ORDER_SUCCESS_DIALOG", false);
                }
            }
        }
    }

    /**
     * Case-insensitive match on ANTIGEN or COVIDINFLU. A null detail or an empty module type
     * counts as neither.
     */
    private boolean isAntigenOrCovidModule(OrderDetail model) {
        return model != null && !TextUtils.isEmpty(model.getModuleType())
                && (model.getModuleType().equalsIgnoreCase("ANTIGEN")
                || model.getModuleType().equalsIgnoreCase("COVIDINFLU"));
    }

    /**
     * Hides expected delivery, pickup message, status text and the step row together. Shared by
     * antigen, laboratory and donation-only orders.
     */
    private void hideDeliveryTrackingSection() {
        binding.layoutOrderTracking.layoutExpectedDelivery.setVisibility(View.GONE);
        binding.layoutOrderTracking.txtExpectedDelivery.setVisibility(View.GONE);
        binding.layoutOrderTracking.layoutPickupMessage.setVisibility(View.GONE);
        binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.GONE);
        binding.layoutOrderTracking.layoutSteps.setVisibility(View.GONE);
    }

    private void showOrHideFolioNumber(boolean isVisible){
        binding.txtFolioTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.txtFolio.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showHideDeliverySectionUIForAntigen(OrderDetail model) {
        // Antigen and COVIDINFLU orders show the booking summary instead of the delivery, shipping
        // address and store sections.
        if (isAntigenOrCovidModule(model)) {
            binding.layoutBookingSummary.setVisibility(View.VISIBLE);
            hideDeliveryTrackingSection();
            binding.txtAddressTitle.setVisibility(View.GONE);
            binding.layoutShippingAddress.setVisibility(View.GONE);
            binding.txtStoreTitle.setVisibility(View.GONE);
            binding.layoutStoreDetails.setVisibility(View.GONE);

            // With an order number the folio goes to its own text view
            if (!TextUtils.isEmpty(model.getMagentoOrderId())) {
                binding.txtOrderNumber.setText(model.getMagentoOrderId());
                binding.txtFolio.setText(model.getFolio());
            } else {
                // Without an order ID, the number row is relabelled as folio and shows the folio
                // itself. The separate folio row is then hidden by the call below.
                binding.txtOrderNumberTitle.setText(mActivity.getString(R.string.folio));
                binding.txtOrderNumber.setText(model.getFolio());
            }
            showOrHideFolioNumber(!TextUtils.isEmpty(model.getMagentoOrderId()));

        } else if (model != null){
            // Other orders show only the order ID in the number row; the folio row stays hidden.
            binding.txtOrderNumber.setText(model.getMagentoOrderId());
            showOrHideFolioNumber(false);
        }
    }

    private void setAppliedPromotionView(OrderDetail model) {
        // Shown only when items exist and the promotion has a non-empty code. The code is wrapped
        // in bold tags and rendered as HTML, for example the promo label, a space, then
        // <b>CODE</b>.
        if (model != null && model.getItems() != null && model.getPromotion() != null && !model.getPromotion().getPromoCode().isEmpty()) {
            binding.layoutPromotion.setVisibility(View.VISIBLE);
            StringBuilder promoLabel = new StringBuilder();
            promoLabel.append(mActivity.getString(R.string.promo_code)).append(" ")
                    .append("<b>").append(model.getPromotion().getPromoCode()).append("</b>");
            AppUtils.setHtmlText(binding.txtPromoCode, promoLabel.toString());
            binding.txtPromoDescription.setText(model.getPromotion().getPromoCodeDescription());
        } else {
            binding.layoutPromotion.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        // All five views share onClick, which dispatches on the view ID.
        binding.imgCall.setOnClickListener(this);
        binding.imgDirection.setOnClickListener(this);
        binding.btnScheduleAppointment.setOnClickListener(this);
        binding.buttonStore.setOnClickListener(this);
        binding.buttonExclusive.setOnClickListener(this);
    }

    private void setTextForTxtNote() {
        // The antigen note is HTML, so it is set through AppUtils.setHtmlText rather than setText.
        AppUtils.setHtmlText(binding.txtNote, mActivity.getString(R.string.antigen_message));
    }

    private void setAntigenView(OrderDetail model) {
        // Sets the note when items exist. setOrderDetailUi also sets the same note just before
        // calling this, so the text is present either way.
        if (model != null && model.getItems() != null && !model.getItems().isEmpty()) {
            setTextForTxtNote();
        }
        // The schedule-appointment block is hidden for every order that reaches this method.
        binding.layoutScheduleAppointment.setVisibility(View.GONE);

        // The booking-summary link needs an appointment ID. The click handler captures this
        // OrderDetail, so it opens the appointment from the load that installed the handler.
        if (model != null && model.getAppointmentId() != null) {
            binding.layoutBookingSummary.setVisibility(View.VISIBLE);
            binding.layoutBookingSummary.setOnClickListener(view -> {
                // Opens the antigen booking summary
                Bundle bundle = new Bundle();
                bundle.putString("APPOINTMENT_ID", model.getAppointmentId());
                bundle.putString("MODULE_TYPE", model.getModuleType());

                AntigenBookingSummaryFragment activityFragment = new AntigenBookingSummaryFragment();
                activityFragment.setArguments(bundle);
                // Opens the summary screen through the activity callback with the booking-summary
                // title, passing this order's APPOINTMENT_ID and MODULE_TYPE.
                BaseFragment.activityFragmentCallback.addFragment(activityFragment, mActivity.getString(R.string.booking_summary_title), true);

            });
        }

        // Runs last, so antigen orders end with the delivery sections hidden and the booking
        // summary shown.
        showHideDeliverySectionUIForAntigen(model);
    }

    private void setLabRfOrderDetailsView(OrderDetail model) {
        // A laboratory order needs source MODULE and module type LABORATORY_TEST, both compared
        // case-insensitively. The field is reset on every load.
        isLabRfOrder = model != null && !TextUtils.isEmpty(model.getOrderSource()) && model.getOrderSource().equalsIgnoreCase("MODULE") && model.getModuleType().equalsIgnoreCase("LABORATORY_TEST");
        // Reuses the store card to show the laboratory. It hides delivery tracking, the shipping
        // address and the shipping-fee rows, and retitles the card as lab details.
        if (isLabRfOrder) {
            hideDeliveryTrackingSection();
            binding.layoutBookingSummary.setVisibility(View.GONE);
            binding.txtAddressTitle.setVisibility(View.GONE);
            binding.layoutShippingAddress.setVisibility(View.GONE);
            binding.layoutPaymentSummary.txtShippingFee.setVisibility(View.GONE);
            binding.layoutPaymentSummary.txtShippingFeeTitle.setVisibility(View.GONE);
            // An empty laboratory name is shown as a single space.
            binding.txtStoreName.setText(!TextUtils.isEmpty(model.getLaboratory().getName()) ? model.getLaboratory().getName() : " ");

            // Joins address, municipality, zip code and state with comma-space. For example, A, B,
            // 123 and S give "A, B, 123, S".
            StringBuilder addressComponent = new StringBuilder();
            addressComponent.append(model.getLaboratory().getAddress());
            addressComponent.append(", ")
                    .append(model.getLaboratory().getMunicipality())
                    .append(", ")
                    .append(model.getLaboratory().getZipCode())
                    .append(", ")
                    .append(model.getLaboratory().getState());
            binding.txtStoreAddress.setText(addressComponent.toString());

            binding.txtStoreTitle.setText(getString(R.string.lab_details));
        }
    }

    private void setExclusiveDeliveryTime(OrderDetail model) {
        // Applies only to exclusive orders whose ETA message is not null. A null message leaves
        // the generic expected-delivery text in place.
        if (model.isExclusive()) {
            if (model.getEtaMessage() != null) {
                String deliveryMessage = "";
                String eta_en = "";
                String eta_es = "";
                String estimatedMsgJson = model.getEtaMessage();
                // The ETA message comes as a JSON string with one text per language
                try {
                    // The JSON must contain both the es and en keys. A missing key or unparsable
                    // text throws JSONException, which is caught and leaves both texts empty.
                    JSONObject etaMessage = new JSONObject(estimatedMsgJson);
                    eta_es = etaMessage.getString("es");
                    eta_en = etaMessage.getString("en");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //If etaMessage is empty then get data from saved ETA
                if (TextUtils.isEmpty(estimatedMsgJson)) {
                    // The saved ETA is prefixed with the delivery_msg string, while parsed server
                    // texts are shown as they are. Only the exact locale code es-US selects
                    // Spanish.
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                        String etaSp = Preferences.getString(getContext(), "KEY_EXCLUSIVE_ETA_ES", "");
                        deliveryMessage = mActivity.getString(R.string.delivery_msg) + etaSp;
                    } else {
                        String etaEn = Preferences.getString(getContext(), "KEY_EXCLUSIVE_ETA_EN", "");
                        deliveryMessage = mActivity.getString(R.string.delivery_msg) + etaEn;
                    }
                } else if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                    deliveryMessage = eta_es;
                } else {
                    deliveryMessage = eta_en;
                }

                // The exclusive ETA replaces the generic expected-delivery line.
                binding.layoutOrderTracking.txtExpectedDelivery.setVisibility(View.GONE);
                binding.layoutOrderTracking.layoutExclusiveEta.setVisibility(View.VISIBLE);
                binding.layoutOrderTracking.txtExclusiveEta.setText(deliveryMessage);
            }
        }
    }

    private void setExpectedDeliveryTime(OrderDetail model) {
        if (!TextUtils.isEmpty(model.getDeliveryType())) {
            // For TODAY or TOMORROW with both date and time, builds your_order_type_is, quoted
            // scheduled_delivery, expected_delivery_by and the quoted formatted date. If either
            // value is missing, it uses the immediate-delivery wording instead.
            StringBuilder delivery_type_message = new StringBuilder();
            delivery_type_message.append(mActivity.getString(R.string.your_order_type_is)).append(" ");
            // COLLECT gives the quoted click-and-collect wording followed by a period.
            if (model.getDeliveryType().equalsIgnoreCase("COLLECT")) {
                delivery_type_message.append("\"").append(mActivity.getString(R.string.click_and_collect)).append(
                        "\".");
            } else if (model.getDeliveryType().equalsIgnoreCase("TODAY")
                    || model.getDeliveryType().equalsIgnoreCase("TOMORROW")) {
                if (!TextUtils.isEmpty(model.getScheduleDate()) && !TextUtils.isEmpty(model.getScheduleTime())) {
                    delivery_type_message.append("\"").append(mActivity.getString(R.string.scheduled_delivery)).append("\"")
                            .append(" ").append(
                            mActivity.getString(R.string.expected_delivery_by)).append(" ").append("\"")
                            .append(DateHelper.formatDateTime(model.getScheduleDate(), model.getScheduleTime())).append("\"");
                } else {
                    delivery_type_message.append("\"").append(mActivity.getString(R.string.immediate_delivery)).append("\"")
                            .append(" ").append(
                            mActivity.getString(R.string.expected_delivery_asap));
                }
            } else {
                // Any other delivery type is described as immediate delivery, as soon as possible.
                delivery_type_message.append("\"").append(mActivity.getString(R.string.immediate_delivery)).append("\"")
                        .append(" ").append(
                        mActivity.getString(R.string.expected_delivery_asap));
            }
            binding.layoutOrderTracking.txtExpectedDelivery.setText(delivery_type_message.toString());
            binding.layoutOrderTracking.txtExpectedDelivery.setVisibility(View.VISIBLE);
        } else {
            // An empty delivery type hides the whole expected-delivery block.
            binding.layoutOrderTracking.layoutExpectedDelivery.setVisibility(View.GONE);
            binding.layoutOrderTracking.txtExpectedDelivery.setVisibility(View.GONE);
        }
        // Runs last so an exclusive order's ETA can hide the text just set. setOrderDetailUi may
        // still replace that text with the delivery estimate's message afterwards.
        setExclusiveDeliveryTime(model);
    }

    private void setSpannableText(String totalOrderPrice) {
        String price = totalOrderPrice;
        // Shows the wallet line only for a positive numeric amount. An empty or zero amount hides
        // it. The string must be numeric, or Float.parseFloat throws.
        if (!TextUtils.isEmpty(price)) {
            float priceValue = Float.parseFloat(price);
            if (priceValue > 0) {
                // The text is part one, " e", the dollar symbol, the amount with two decimals, a
                // space, then part two. Locale.ENGLISH keeps a dot as the decimal separator
                // whatever the device locale.
                String actualPrice = mActivity.getString(R.string.oder_details_span_text_part_one) + " e"
                        + mActivity.getString(R.string.dollar_symbol) + String.format(Locale.ENGLISH, "%.2f", priceValue) + " "
                        + mActivity.getString(R.string.oder_details_span_text_part_two);
                Spannable wordtoSpan = new SpannableString(actualPrice);
                // With part one of length 10 and amount 12.5 ("12.50"), start is 11 (the e) and
                // end is 10 + 5 + 3 = 18. The green span therefore covers the e, the symbol and
                // the amount, assuming a one-character dollar symbol.
                int startIndex = mActivity.getString(R.string.oder_details_span_text_part_one).length() + 1;
                int endIndex = mActivity.getString(R.string.oder_details_span_text_part_one).length() + String.format(Locale.ENGLISH,
                        "%.2f", priceValue).length() + 3;
                wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.denotativePositiveGreen)), startIndex
                        , endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.txtWalletAmount.setText(wordtoSpan);
                binding.layoutWalletAmount.setVisibility(View.VISIBLE);
            } else {
                binding.layoutWalletAmount.setVisibility(View.GONE);
            }
        } else {
            binding.layoutWalletAmount.setVisibility(View.GONE);
        }
    }

    private StringBuilder getContactNumber() {
        // Builds the support number for the toolbar call. The country code is glued straight onto
        // the number ("52" and "123" give "52123"). Without a code only the number is used. With
        // no support number at all, a fixed fallback is used.
        StringBuilder whatsappNumber = new StringBuilder();
        if (model.getOrderDetail() != null && model.getOrderDetail().getSupportContact() != null && !TextUtils.isEmpty(model.getOrderDetail().getSupportContact().getContactNumber())) {
            if (model.getOrderDetail().getSupportContact().getCountryCode() != null) {
                whatsappNumber.append(model.getOrderDetail().getSupportContact().getCountryCode().concat(model.getOrderDetail().getSupportContact().getContactNumber()));
            } else {
                whatsappNumber.append(model.getOrderDetail().getSupportContact().getContactNumber());
            }
        } else {
            whatsappNumber.append("8005550100");
        }
        return whatsappNumber;
    }

    private void handleCallButtonClick() {
        // Needs a pickup store with a non-empty phone, which only setPickupStoreDetails provides.
        // Otherwise the tap does nothing.
        if (model.getStore() != null && model.getStore().getStoreContactDetails().getTelephoneNo() != null
                && !TextUtils.isEmpty(model.getStore().getStoreContactDetails().getTelephoneNo())) {
            // If CALL_PHONE is granted it dials at once. Otherwise it requests the permission and
            // sets an activity listener that dials only when the result is a grant.
            if (PermissionHelper.isPermissionGranted(mActivity, Manifest.permission.CALL_PHONE)) {
                PhoneDialer.dial(mActivity, model.getStore().getStoreContactDetails().getTelephoneNo());
            } else {
                String[] permissions = {Manifest.permission.CALL_PHONE};
                // Request permission
                PermissionHelper.requestPermissions(mActivity, permissions, 787);

                mActivity.setPermissionResultListener(isGranted -> {
                    if (isGranted) {
                        PhoneDialer.dial(mActivity, model.getStore().getStoreContactDetails().getTelephoneNo());
                    }
                });
            }
        }
    }

    private void callOrderDetailsApi() {
        // The progress dialog shown here is dismissed by onSuccessResponse or onFailureResponse.
        mActivity.showProgressDialog(mActivity.getString(R.string.loading));
        // STORE and MIX checkouts load the store part first, matching the store button that
        // setOrderDetailsTopButtonsUi preselects. EXCLUSIVE loads the exclusive ID. Anything else
        // uses the model's order ID from the arguments.
        if (orderCategory.equalsIgnoreCase("STORE")
                || orderCategory.equalsIgnoreCase("MIX")) {
            mPresenter.getOrderDetails(storeOrderId);
        } else if (orderCategory.equalsIgnoreCase("EXCLUSIVE")) {
            mPresenter.getOrderDetails(exclusiveOrderId);
        } else {
            mPresenter.getOrderDetails(model.getOrderId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding and mActivity must both be set before initUI, which touches views and the
        // activity.
        binding = (DetailScreenBinding3) DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_details, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager()
                .logScreenView("order_detail", OrderDetailsFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        // A screen view and the COMPRA_REALIZADA event are logged every time this view is created.
        AnalyticsTracker2.recordEvent("COMPRA_REALIZADA", "button_press", "");
        initUI();

        return binding.getRoot();
    }

    private void setOrderDetails(OrderDetail model) {
        // Styles the top buttons first, then the body. Both read the same freshly loaded detail.
        setOrderDetailsTopButtonsUi(model);
        setOrderDetailUi(model);
    }

    private void setOrderDetailsTopButtonsUi(OrderDetail model) {
        // After checkout the category decides the styling. The tab bar is visible only for MIX,
        // while single-category orders hide it and mark the matching button as selected.
        if (isFromPaymentSuccess) {
            if (orderCategory.equalsIgnoreCase("STORE")) {
                binding.layoutOrderTabs.setVisibility(View.GONE);
                binding.buttonStore.setSelected(true);
                binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                        R.drawable.background_rounded_solid_denim_blue_20dp));
                binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                        R.color.white));
            } else if (orderCategory.equalsIgnoreCase("EXCLUSIVE")) {
                binding.layoutOrderTabs.setVisibility(View.GONE);
                binding.buttonExclusive.setSelected(true);
                binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                        R.drawable.background_rounded_solid_denim_blue_20dp));
                binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                        R.color.white));
            } else if (orderCategory.equalsIgnoreCase("MIX")) {
                // MIX preselects the store button, matching callOrderDetailsApi, which requested
                // the store ID first.
                binding.layoutOrderTabs.setVisibility(View.VISIBLE);
                binding.buttonStore.setSelected(true);
                binding.buttonExclusive.setSelected(false);
                binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                        R.drawable.background_rounded_solid_denim_blue_20dp));
                binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                        R.color.white));
                binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                        R.drawable.background_rounded_solid_very_light_gray_20dp));
                binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                        R.color.steelGrey));
            }
        } else {
            if (isFromAccount) {
                // Opened from the account list: the tab bar is hidden and isExclusive picks which
                // button is marked.
                if (model.isExclusive()) {
                    binding.layoutOrderTabs.setVisibility(View.GONE);
                    binding.buttonExclusive.setSelected(true);
                    binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_denim_blue_20dp));
                    binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                            R.color.white));
                } else {
                    binding.layoutOrderTabs.setVisibility(View.GONE);
                    binding.buttonStore.setSelected(true);
                    binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_denim_blue_20dp));
                    binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                            R.color.white));
                }
            } else {
                // Reached after a tab tap has cleared isFromPaymentSuccess. The tab bar keeps its
                // earlier visibility, and with neither flag set nothing is restyled.
                if (storeButtonCalled) {
                    binding.buttonStore.setSelected(true);
                    binding.buttonExclusive.setSelected(false);
                    binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_denim_blue_20dp));
                    binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                            R.color.white));
                    binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_very_light_gray_20dp));
                    binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                            R.color.steelGrey));
                } else if (exclusiveButtonCalled) {
                    binding.buttonStore.setSelected(false);
                    binding.buttonExclusive.setSelected(true);
                    binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_denim_blue_20dp));
                    binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                            R.color.white));
                    binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                            R.drawable.background_rounded_solid_very_light_gray_20dp));
                    binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                            R.color.steelGrey));
                }
            }
        }
    }

    private void setNewRelicsEventData(OrderDetail orderDetail) {
        // Runs only for a just-placed order (see SHOW_ORDER_SUCCESS_DIALOG). Item quantities are
        // summed, for example 2 and 3 give 5. The sum goes into setElapsedTime and the payment
        // total into setRating before the checkout event is recorded.
        if (model.isOrderPlaced()) {
            long count = 0L;
            for (OrderItem item : orderDetail.getItems()) {
                count += item.getQuantity();
            }
            ProviderInfo providerData = new ProviderInfo("compra", "", orderDetail.getMagentoOrderId(),
                    orderDetail.getOrderId(), "CompraTotal");
            providerData.setElapsedTime(count);
            providerData.setRating(orderDetail.getPayment().getTotal());
            AnalyticsTracker2.recordCheckoutEvent(providerData);
        }
    }

    private void setOrderDetailUi(OrderDetail model) {
        // The parameter is the loaded OrderDetail, and this.model is the shared InfoStore.
        // Sections below can override the visibility set by earlier ones, so the call order
        // decides the final layout. The order number may later be replaced by the folio for
        // antigen orders.
        binding.txtOrderNumber.setText(model.getMagentoOrderId());
        // Reads the status from the InfoStore, which onSuccessResponse has just set from the
        // server detail.
        setSteps(this.model.getOrderStatus(), model);
        setExpectedDeliveryTime(model);
        setSpannableText(model.getWalletAmount());

        binding.rvProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        // A new adapter is created on each load and receives the just-placed flag.
        OrderProductAdapter productDetailAdapter = new OrderProductAdapter(mActivity, model,
                this.model.isOrderPlaced());
        binding.rvProducts.setAdapter(productDetailAdapter);

        setNewRelicsEventData(model);

        DeliveryEstimate estimate = model.getDeliveryEstimate();
        if (estimate != null) {
            // An estimate with both label and color, or with any non-zero time, takes the window
            // path. The window is drawn only when both start and end are positive, for example
            // "14:00 - 15:30" in the default locale.
            if ((estimate.getLabel() != null && estimate.getColor() != null)
                    || estimate.getStartTime() != 0 || estimate.getEndTime() != 0) {
                if (estimate.getStartTime() > 0 && estimate.getEndTime() > 0) {
                    binding.layoutDeliveryWindow.getRoot().setVisibility(View.VISIBLE);

                    String fromTime = DateHelper.formatMillis(estimate.getStartTime(),
                            new SimpleDateFormat("HH:mm",
                                    Locale.getDefault()));
                    String toTime = DateHelper.formatMillis(estimate.getEndTime(),
                            new SimpleDateFormat("HH:mm",
                                    Locale.getDefault()));
                    binding.layoutDeliveryWindow.txtDeliveryWindow.setText(fromTime + " - " + toTime);
                    if (estimate.getColor() != null) {
                        // The color arrives without a leading '#'. For example "00AA00" is parsed
                        // as "#00AA00".
                        binding.layoutDeliveryWindow.txtDeliveryWindow.setTextColor(Color.parseColor("#" + estimate.getColor()));
                    }

                    // The estimate's message replaces the expected-delivery text built by
                    // setExpectedDeliveryTime.
                    binding.layoutOrderTracking.txtExpectedDelivery.setText(estimate.getMessage());
                }
            } else {
                binding.layoutOrderTracking.txtExpectedDelivery.setText(estimate.getMessage());
            }

        } else {
            // No estimate hides the window. An estimate without positive times leaves the window's
            // visibility unchanged.
            binding.layoutDeliveryWindow.getRoot().setVisibility(View.GONE);
        }
        // Non-exclusive orders never show the exclusive ETA block.
        if (!model.isExclusive()) {
            binding.layoutOrderTracking.layoutExclusiveEta.setVisibility(View.GONE);
        }
        if (this.model.getOrderDetail().getStatus().equalsIgnoreCase("COMPLETED")
                && this.model.getOrderDetail().isExclusive()) {
            binding.layoutOrderTracking.txtDeliveryTitle.setText(mActivity.getString(R.string.estimated_delivery_new));
        }
        // Completed orders show the rating card and drop tracking. Other orders show the status
        // text, and show the tracking page only when both a URL and a code exist.
        if (this.model.getOrderStatus().equalsIgnoreCase("COMPLETED")) {
            setOrderRating(model);
            binding.webViewTracking.setVisibility(View.GONE);
            binding.layoutOrderTracking.layoutSteps.setVisibility(View.GONE);
            binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.GONE);
        } else {
            binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(model.getTrackingUrl()) && !TextUtils.isEmpty(model.getTrackingCode())) {
                loadWebView(model.getTrackingUrl());
                binding.webViewTracking.setVisibility(View.VISIBLE);
            } else {
                binding.webViewTracking.setVisibility(View.GONE);
            }
        }
        // Collect orders relabel the date title and show the pickup message when present. They
        // also load the pickup store, which enables the call and directions buttons.
        if (model.getDeliveryType().equalsIgnoreCase("COLLECT")) {
            binding.txtOrderDateTitle.setText(mActivity.getString(R.string.order_placed_on));
            if (!TextUtils.isEmpty(model.getPickupMessage())) {
                binding.layoutOrderTracking.txtPickupMessage.setText(model.getPickupMessage());
                binding.layoutOrderTracking.layoutPickupMessage.setVisibility(View.VISIBLE);
            }
            setPickupStoreDetails(model.getStoreId());
        }

        // Must run after setPickupStoreDetails: for non-collect orders it hides the store card,
        // while for collect orders it leaves the filled card visible.
        setShippingAddress(model.getShippingAddress());
        setPrice(model.getPayment(), model.getOpenPayTransaction(), model.getAdyenAuthorization());

        // This sets the step row for most orders: hidden only for collect orders without tracking,
        // visible otherwise, even if setSteps or the completed block hid it. The antigen,
        // laboratory and donation handling below may hide it again.
        if (model.getDeliveryType().equalsIgnoreCase("COLLECT")
                && !model.isTrackingAvailable()) {
            binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.GONE);
            binding.layoutOrderTracking.layoutSteps.setVisibility(View.GONE);
        } else {
            binding.layoutOrderTracking.layoutSteps.setVisibility(View.VISIBLE);
        }
        // Hides both tip-two rows when the feature is off for this order.
        if (!model.isTipTwoEnabled()) {
            binding.layoutPaymentSummary.txtTipTwoTitle.setVisibility(View.GONE);
            binding.layoutPaymentSummary.txtTipTwo.setVisibility(View.GONE);
        }

        // The module-specific views run last, so their hiding wins over the general sections
        // above.
        setTextForTxtNote();
        setAntigenView(model);
        setLabRfOrderDetailsView(model);
        setAppliedPromotionView(model);
        setUiForDonationOnly(model);
    }

    private void setUiForDonationOnly(OrderDetail model) {
        // Donation-only orders drop the tracking section. setOrderRating also hides the rating
        // card for them when unrated.
        if (model.isDonationOnly()) {
            hideDeliveryTrackingSection();
        }
    }

    private void handleBackNavigation() {
        // Opened from the account list, it returns there; any other entry goes to the home screen.
        if (isFromAccount) {
            mActivity.onBackPressed();
        } else {
            mActivity.navigateToHome();
        }
    }

    private void setClickableText() {
        // The movement method lets taps reach the clickable span.
        binding.layoutOrderTracking.txtCancelMessage.setMovementMethod(new ClickableSpanMovement());
        String totalMessage = mActivity.getString(R.string.order_cancel_message) + "\n" +
                mActivity.getString(R.string.order_cancel_display_url);
        // Builds the message, a newline, then the display URL, and makes only the URL clickable.
        // With a 40-character message the span runs from 41 to 41 plus the URL length. A tap opens
        // order_cancel_url, a separate string from the displayed text, with ACTION_VIEW.
        int lowerBound = mActivity.getString(R.string.order_cancel_message).length() + 1;
        int upperBound = lowerBound + mActivity.getString(R.string.order_cancel_display_url).length();
        Spannable spannable = new SpannableString(totalMessage);
        spannable.setSpan(new PressableSpan(ContextCompat.getColor(mActivity, R.color.denimBlue), ContextCompat.getColor(mActivity, R.color.denimBlue), 0, false) {
            @Override
            public void onClick(View widget) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(mActivity.getString(R.string.order_cancel_url)));
                startActivity(browserIntent);
            }
        }, lowerBound, upperBound, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.layoutOrderTracking.txtCancelMessage.setText(spannable);
        binding.layoutOrderTracking.txtCancelMessage.setVisibility(View.VISIBLE);
    }

    private void setSteps(String orderStatus, OrderDetail orderModel) {
        // Switches on the exact status, case-sensitively, unlike the other status checks here.
        // Unknown statuses change nothing. An empty status, or no activity, hides the step row.
        if (!TextUtils.isEmpty(orderStatus) && mActivity != null) {
            switch (orderStatus) {
                // COMPLETED shows the delivery time from deliveredAt and hides tracking. Every
                // other handled status shows the creation time.
                case "COMPLETED":
                    binding.layoutOrderTracking.txtDeliveryTitle.setText(mActivity.getString(R.string.estimated_delivery_new));
                    binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_delivered));
                    binding.txtOrderDateTitle.setText(mActivity.getString(R.string.delivery_time));
                    // Only the en-US locale code gets English dates, for example "Mar 05, 3:20
                    // PM". Every other locale uses Spanish month names.
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase(
                            "en-US")) {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getDeliveredAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        Locale.ENGLISH)));
                    } else {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getDeliveredAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        new Locale("es", "ES"))));
                    }

                    binding.webViewTracking.setVisibility(View.GONE);
                    binding.layoutOrderTracking.layoutSteps.setVisibility(View.GONE);
                    binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.GONE);
                    break;
                case "CANCELED_BY_CUSTOMER":
                case "CANCELED_DELIVERY":
                case "CANCELED_BY_ADMIN":
                    binding.txtOrderDateTitle.setText(mActivity.getString(R.string.order_placed_on));
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase(
                            "en-US")) {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        Locale.ENGLISH)));
                    } else {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        new Locale("es", "ES"))));
                    }
                    // The placement date is written before the cancelled view replaces the
                    // tracking section.
                    setOrderCancelled();
                    break;
                case "FAILED":
                    // FAILED leaves the screen without drawing anything.
                    handleBackNavigation();
                    break;
                // AT_LOCATION falls through to the same handling as SHIPPED, ORDER_WAITING and
                // DRIVER_IN_BRANCH.
                case "AT_LOCATION":

                case "SHIPPED":
                case "ORDER_WAITING":
                case "DRIVER_IN_BRANCH":
                    // Collect orders say ready for pickup instead of on the way.
                    if (orderModel.getDeliveryType().equalsIgnoreCase("COLLECT")) {
                        binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_ready_to_pickup_at_store));
                    } else {
                        binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_on_the_way));
                    }
                    binding.txtOrderDateTitle.setText(mActivity.getString(R.string.order_placed_on));

                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase(
                            "en-US")) {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        Locale.ENGLISH)));
                    } else {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        new Locale("es", "ES"))));
                    }
                    // Three stages reached: circles one to three and lines one to three are blue,
                    // and circle four stays gray.
                    binding.layoutOrderTracking.imgStepOne.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepOne.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepTwo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepTwo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepThree.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepThree.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepFour.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.VISIBLE);
                    binding.layoutOrderTracking.layoutSteps.setVisibility(View.VISIBLE);
                    break;
                // IN_TRANSIT is drawn exactly like the shipping group above.
                case "IN_TRANSIT":
                    if (orderModel.getDeliveryType().equalsIgnoreCase("COLLECT")) {
                        binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_ready_to_pickup_at_store));
                    } else {
                        binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_on_the_way));
                    }

                    binding.txtOrderDateTitle.setText(mActivity.getString(R.string.order_placed_on));
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase(
                            "en-US")) {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        Locale.ENGLISH)));
                    } else {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        new Locale("es", "ES"))));
                    }
                    binding.layoutOrderTracking.imgStepOne.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepOne.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepTwo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepTwo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepThree.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepThree.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepFour.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.VISIBLE);
                    binding.layoutOrderTracking.layoutSteps.setVisibility(View.VISIBLE);
                    break;
                case "ACCEPTED":
                    binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_confirmed));
                    binding.txtOrderDateTitle.setText(mActivity.getString(R.string.order_placed_on));
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase(
                            "en-US")) {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        Locale.ENGLISH)));
                    } else {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat(
                                        "MMM dd, h:mm a",
                                        new Locale("es", "ES"))));
                    }
                    // Two stages reached: circles one and two and lines one and two are blue; the
                    // rest are gray.
                    binding.layoutOrderTracking.imgStepOne.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepOne.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepTwo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepTwo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepThree.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.lineStepThree.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray));
                    binding.layoutOrderTracking.imgStepFour.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.VISIBLE);
                    binding.layoutOrderTracking.layoutSteps.setVisibility(View.VISIBLE);
                    break;
                case "PLACED":
                    binding.layoutOrderTracking.txtOrderStatus.setText(mActivity.getString(R.string.order_placed));
                    binding.txtOrderDateTitle.setText(mActivity.getString(R.string.order_placed_on));
                    if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
                        binding.txtOrderDate.setText(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat("MMM dd, h:mm a", Locale.ENGLISH)));
                    } else {
                        // Only this branch passes the Spanish date through StringUtils.capitalize.
                        binding.txtOrderDate.setText(StringUtils.capitalize(DateHelper.formatMillis(orderModel.getCreatedAt(),
                                new SimpleDateFormat("MMM dd, h:mm a", new Locale("es", "ES")))));
                    }

                    // Only the first circle and the first line are blue.
                    binding.layoutOrderTracking.imgStepOne.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_blue));
                    binding.layoutOrderTracking.lineStepOne.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.ceruleanBlue));
                    binding.layoutOrderTracking.imgStepTwo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.lineStepTwo.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray));
                    binding.layoutOrderTracking.imgStepThree.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.lineStepThree.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray));
                    binding.layoutOrderTracking.imgStepFour.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.background_solid_circle_gray));
                    binding.layoutOrderTracking.txtOrderStatus.setVisibility(View.VISIBLE);
                    binding.layoutOrderTracking.layoutSteps.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            binding.layoutOrderTracking.layoutSteps.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only while resumed, so updates sent while paused are not seen
        // until the next load.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(ordersNotificationListener, new IntentFilter("ON_ORDER_NOTIFICATION_RECEIVED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering and closing the location helper stop callbacks from reaching a paused
        // fragment.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(ordersNotificationListener);
        LocationUtils.closeSafely(fusedLocation);
    }

    private void setPrice(OrderPayment payment, OrderTransaction transaction, PaymentAuthorization authorization) {
        // The subtotal falls back to the items total when it is zero. For example, subtotal 0 and
        // items total 150.0 show the symbol plus formatDecimal("150.0").
        double price = payment.getSubtotal() != 0 && payment.getSubtotal() != 0 ? payment.getSubtotal() : payment.getItemsTotal();
        binding.layoutPaymentSummary.txtSubtotal.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + price)));
        binding.layoutPaymentSummary.txtShippingFee.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + payment.getShippingFee())));
        binding.layoutPaymentSummary.txtTax.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + payment.getTax())));
        binding.layoutPaymentSummary.txtDiscount.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + payment.getDiscount())));

        // Tax, tip and tip-two rows. setUiForTipTwo also writes the grand total.
        setUiForTax(payment);
        setUiForTip(payment);
        setUiForTipTwo(payment);

        // Payment types match exactly; any unlisted type shows the generic online-payment text.
        switch (payment.getPaymentType()) {
            case "NETPAY": {
                binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(mActivity.getString(R.string.card_pay_on_delivery)));
                break;
            }
            case "OPENPAY": {
                // OPENPAY and ADYEN describe the card from the transaction or the authorization
                // when a card type is present.
                setDataForOpenPayPaymentMethod(transaction);
                break;
            }
            case "POS": {
                binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(mActivity.getString(R.string.payment_at_laboratory)));
                break;
            }
            case "CASH": {
                binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(mActivity.getString(R.string.pay_cash_on_delivery)));
                break;
            }
            case "ADYEN": {
                setDataForAdyenPaymentMethod(payment, authorization);
                break;
            }
            default: {
                binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(mActivity.getString(R.string.online_payment)));
                break;
            }
        }

        // Savings are refreshed last. setCardDetails calls the same method too, which rebuilds the
        // same text.
        setSavingsDetails();
    }

    private void setDataForAdyenPaymentMethod(OrderPayment payment, PaymentAuthorization authorization) {
        // A card type from the authorization takes priority. Without one, the text shows
        // installments when there is more than one, for example 3 gives online_payment_in, 3,
        // installments.
        if (authorization != null && !TextUtils.isEmpty(authorization.getCardType())) {
            String cardType = authorization.getCardType();
            setCardDetails(cardType);
        } else {
            if (payment.getInstallments() > 1) {
                binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(mActivity.getString(R.string.online_payment_in)).concat(" ")
                        .concat(String.valueOf(model.getOrderDetail().getPayment().getInstallments()))
                        .concat(" ").concat(mActivity.getString(R.string.installments)));
            } else {
                binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                        .concat(mActivity.getString(R.string.online_payment)));
            }
        }

    }

    private void setSavingsDetails() {
        // With no loaded detail or payment, the savings layout keeps whatever visibility it had.
        if (model.getOrderDetail() != null && model.getOrderDetail().getPayment() != null) {
            // Needs positive savings plus a non-empty message and amount. The message's ___
            // placeholder is replaced by the amount, which is then enlarged 1.5 times. "You saved
            // ___" with "$40" gives "You saved $40", with the span from 10 to 13.
            if (model.getOrderDetail().getPayment().getSavings() > 0 && !TextUtils.isEmpty(model.getOrderDetail().getPayment().getSavingsMessage())
                    && !TextUtils.isEmpty(model.getOrderDetail().getPayment().getSavingsAmount())) {
                String amount = model.getOrderDetail().getPayment().getSavingsAmount();
                SpannableString spannableString = new SpannableString(model.getOrderDetail().getPayment().getSavingsMessage().replace("___", amount));
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
                int startIndex = spannableString.toString().indexOf(amount);
                int endIndex = startIndex + amount.length();
                spannableString.setSpan(sizeSpan, spannableString.toString().indexOf(amount), endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                binding.txtSavings.setMovementMethod(LinkMovementMethod.getInstance());
                binding.txtSavings.setText(spannableString, TextView.BufferType.SPANNABLE);
                binding.layoutSavings.setVisibility(View.VISIBLE);
            } else {
                binding.layoutSavings.setVisibility(View.GONE);
            }
        }

    }

    private void setDataForOpenPayPaymentMethod(OrderTransaction transaction) {
        // Falls back to the generic online-payment text when the transaction has no card type.
        if (transaction != null && !TextUtils.isEmpty(transaction.getCardType())) {
            String cardType = transaction.getCardType();
            setCardDetails(cardType);
        } else {
            binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ")
                    .concat(mActivity.getString(R.string.online_payment)));
        }

    }

    private void setCardDetails(String cardType) {
        StringBuilder paymentText = new StringBuilder();
        // Debit and Credit, matched case-insensitively, are localized, and installment wording is
        // built only for more than one installment. Any other type always gets online-payment
        // text, so its card-type label is never used.
        if (cardType.equalsIgnoreCase("Debit")) {
            cardType = mActivity.getString(R.string.debit);
            if (model.getOrderDetail() != null && model.getOrderDetail().getPayment() != null && model.getOrderDetail().getPayment().getInstallments() > 1) {
                paymentText.append(mActivity.getString(R.string.debit_card_payment_in));
                paymentText.append(" ");
                paymentText.append(model.getOrderDetail().getPayment().getInstallments());
                paymentText.append(" ").append(mActivity.getString(R.string.installments));
            }
        } else if (cardType.equalsIgnoreCase("Credit")) {
            cardType = mActivity.getString(R.string.credit);
            if (model.getOrderDetail() != null && model.getOrderDetail().getPayment() != null && model.getOrderDetail().getPayment().getInstallments() > 1) {
                paymentText.append(mActivity.getString(R.string.credit_card_payment_in));
                paymentText.append(" ");
                paymentText.append(model.getOrderDetail().getPayment().getInstallments());
                paymentText.append(" ").append(mActivity.getString(R.string.installments));
            }
        } else {
            if (model.getOrderDetail().getPayment().getInstallments() > 1) {
                paymentText.append(mActivity.getString(R.string.online_payment_in)).append(" ")
                        .append(model.getOrderDetail().getPayment().getInstallments()).append(" ").append(mActivity.getString(R.string.installments));
            } else {
                paymentText.append(mActivity.getString(R.string.online_payment));
            }
        }
        // An empty paymentText means no other wording was built, so the localized card type
        // plus "card" is shown instead.
        if (!TextUtils.isEmpty(paymentText.toString())) {
            binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value).concat(" ").concat(paymentText.toString()));
        } else {
            // For example, Credit with a single installment shows the payment label, the localized
            // credit word, then the card word.
            binding.layoutPaymentSummary.txtPaymentMethod.setText(mActivity.getString(R.string.payment_method_with_value)
                    .concat(" ").concat(cardType).concat(" ").concat(mActivity.getString(R.string.card)));
        }

        // Repeats the savings refresh that setPrice also performs.
        setSavingsDetails();
    }

    private void setUiForTax(OrderPayment payment) {
        // Only turns the tax rows on for a positive tax. With zero tax their visibility is left as
        // it was.
        if (payment.getTax() > 0) {
            binding.layoutPaymentSummary.txtTaxTitle.setVisibility(View.VISIBLE);
            binding.layoutPaymentSummary.txtTax.setVisibility(View.VISIBLE);
        }
    }

    private void setUiForTip(OrderPayment payment) {
        // The tip rows follow the tip amount; zero hides both.
        if (payment.getTip() > 0) {
            binding.layoutPaymentSummary.txtTip.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" +
                    payment.getTip())));
            binding.layoutPaymentSummary.txtTip.setVisibility(View.VISIBLE);
            binding.layoutPaymentSummary.txtTipTitle.setVisibility(View.VISIBLE);
        } else {
            binding.layoutPaymentSummary.txtTip.setVisibility(View.GONE);
            binding.layoutPaymentSummary.txtTipTitle.setVisibility(View.GONE);
        }
    }

    private void setUiForTipTwo(OrderPayment payment) {
        double totalTip;
        // The shown total adds tips to the payment total. With tip two enabled, total 200, tip 20
        // and tip two 10 give 230; without tip two, 220.
        if (model.getOrderDetail().isTipTwoEnabled() && payment.getTipTwo() > 0) {
            totalTip = payment.getTotal() + payment.getTip() + payment.getTipTwo();
            binding.layoutPaymentSummary.txtTotal.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + totalTip)));
            binding.layoutPaymentSummary.txtTipTwo.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" +
                    payment.getTipTwo())));
            binding.layoutPaymentSummary.txtTipTwo.setVisibility(View.VISIBLE);
            binding.layoutPaymentSummary.txtTipTwoTitle.setVisibility(View.VISIBLE);
        } else {
            totalTip = payment.getTotal() + payment.getTip();
            binding.layoutPaymentSummary.txtTotal.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(totalTip))));
            binding.layoutPaymentSummary.txtTipTwo.setVisibility(View.GONE);
            binding.layoutPaymentSummary.txtTipTwoTitle.setVisibility(View.GONE);
        }

        String currencyType = model.getOrderDetail().getPayment().getCurrency();
        // A blank currency uses the app's suffix. Otherwise, for example "USD" is shown as "
        // (USD)".
        if (TextUtils.isEmpty(currencyType)) {
            binding.layoutPaymentSummary.txtCurrency.setText(AppUtils.getCurrencySuffix(mActivity));
        } else {
            binding.layoutPaymentSummary.txtCurrency.setText(" (" + currencyType + ")");
        }
    }

    private void setShippingAddress(Address3 address) {
        if (address != null) {
            if (!TextUtils.isEmpty(address.getAlias())) {
                // Known aliases are localized and any other alias is shown as is. An empty alias
                // hides the type label.
                switch (address.getAlias()) {
                    case "HOME":
                        binding.txtAddressType.setText(mActivity.getString(R.string.home));
                        break;
                    case "WORK":
                        binding.txtAddressType.setText(mActivity.getString(R.string.office));
                        break;
                    case "OTHER":
                        binding.txtAddressType.setText(mActivity.getString(R.string.other));
                        break;
                    default:
                        binding.txtAddressType.setText(address.getAlias());
                        break;
                }
            } else {
                binding.txtAddressType.setVisibility(View.GONE);
            }


            // The full name is the first and last name separated by one space.
            binding.txtCustomerName.setText(String.format("%s %s",
                    address.getFirstName(), address.getLastName()));
            binding.txtAddress.setText(AppUtils.formatSecondaryAddress(address, mActivity));

            // The phone shows the tel label, the country code and the formatted number. Without a
            // code, two spaces follow the label.
            if (address.getCountryCode() != null) {
                binding.txtPhone.setText(mActivity.getString(R.string.tel).concat(" ")
                        .concat(address.getCountryCode()).concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(address.getTelephone())));
            } else {
                binding.txtPhone.setText(mActivity.getString(R.string.tel).concat(" ")
                        .concat(" ").concat(PhoneNumberFormatter.applyPhoneFormat(address.getTelephone())));
            }

            binding.txtAddressTitle.setVisibility(View.VISIBLE);
            binding.layoutShippingAddress.setVisibility(View.VISIBLE);

            // Non-collect orders hide the store card here. Collect orders keep the card that
            // setPickupStoreDetails filled.
            if (!model.getOrderDetail().getDeliveryType().equalsIgnoreCase("COLLECT")) {
                binding.txtStoreTitle.setVisibility(View.GONE);
                binding.layoutStoreDetails.setVisibility(View.GONE);
            }
        } else {
            // A missing address hides only the address block, not its title.
            binding.layoutShippingAddress.setVisibility(View.GONE);
        }
    }

    private void setPickupStoreDetails(Long id) {
        // Looks up the branch by the order's store ID converted to a string. If nothing is found,
        // the store card and the model's store stay as they were.
        StoreBranch storeBranch = StoreDao.getInstance(mActivity).getByFilalCode(String.valueOf(id));
        if (storeBranch != null) {
            // Without a store phone there is nothing to call.
            if (storeBranch.getStoreContactDetails() == null || TextUtils.isEmpty(storeBranch.getStoreContactDetails().getTelephoneNo())) {
                binding.imgCall.setVisibility(View.GONE);
            }
            // Stored on the shared model so the call button and directions use this branch.
            model.setStore(storeBranch);
            binding.txtStoreName.setText(!TextUtils.isEmpty(storeBranch.getBranchOffice())
                    ? storeBranch.getBranchOffice() : " ");
            setStoreAddress(storeBranch);

            binding.txtStoreTitle.setVisibility(View.VISIBLE);
            binding.layoutStoreDetails.setVisibility(View.VISIBLE);
            binding.txtAddressTitle.setVisibility(View.VISIBLE);
            // For pickup orders the address section is retitled as the billing address.
            binding.txtAddressTitle.setText(mActivity.getString(R.string.billing_address));
        }
    }

    private void setStoreAddress(StoreBranch storeModel) {
        // Joins the non-empty street, exterior number, colony, city, state and postal code with
        // single spaces. Main, 5, an empty colony, X, Y and 100 give "Main 5 X Y 100".
        StringBuilder addressComponent = new StringBuilder();
        addressComponent.append(!TextUtils.isEmpty(storeModel.getStreet())
                ? storeModel.getStreet().concat(" ") : "")
                .append(!TextUtils.isEmpty(storeModel.getNumExt())
                        ? storeModel.getNumExt().concat(" ") : "")
                .append(!TextUtils.isEmpty(storeModel.getColony())
                        ? storeModel.getColony().concat(" ") : "")
                .append(!TextUtils.isEmpty(storeModel.getCity())
                        ? storeModel.getCity().concat(" ") : "")
                .append(!TextUtils.isEmpty(storeModel.getState())
                        ? storeModel.getState().concat(" ") : "")
                .append(!TextUtils.isEmpty(storeModel.getPincode())
                        ? storeModel.getPincode() : "");
        binding.txtStoreAddress.setText(addressComponent.toString());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_call:
                handleCallButtonClick();
                break;
            case R.id.img_direction: {
                // Closing any earlier helper first keeps only one location request alive. The new
                // listener receives this fragment, and forwardLocation routes its result into
                // gotLocation.
                LocationUtils.closeSafely(fusedLocation);
                fusedLocation = new LocationHelper
                        (mActivity, new OrderDetailsPlaceListener(this));
            }
            break;
            case R.id.btn_schedule_appointment:
                // Opens the antigen appointment schedule only when the model holds a non-empty
                // URL.
                if (!TextUtils.isEmpty(model.getAppointmentUrl())) {
                    BaseFragment.activityFragmentCallback.openAppointmentSchedule("ANTIGEN",
                            mActivity.getString(R.string.schedule_appointment), model.getAppointmentUrl());
                }
                break;
            case R.id.button_store:
                handleStoreOrderButtonClick();
                break;
            case R.id.button_exclusive:
                handleExclusiveOrderButtonClick();
                break;
        }
    }

    private void handleExclusiveOrderButtonClick() {
        // Requests the exclusive part and records the choice, so the reply's styling keeps this
        // tab selected. Clearing isFromPaymentSuccess moves later styling off the checkout branch.
        // The buttons are restyled at once, before the reply arrives.
        mActivity.showProgressDialog(mActivity.getString(R.string.loading));
        mPresenter.getOrderDetails(exclusiveOrderId);
        exclusiveButtonCalled = true;
        storeButtonCalled = false;
        isFromPaymentSuccess = false;
        binding.buttonExclusive.setSelected(true);
        binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                R.drawable.background_rounded_solid_denim_blue_20dp));
        binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                R.color.white));

        binding.buttonStore.setSelected(false);
        binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                R.drawable.background_rounded_solid_very_light_gray_20dp));
        binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                R.color.steelGrey));
    }

    private void handleStoreOrderButtonClick() {
        // Mirror of the exclusive handler for the store part, using storeOrderId.
        mActivity.showProgressDialog(mActivity.getString(R.string.loading));
        mPresenter.getOrderDetails(storeOrderId);
        storeButtonCalled = true;
        exclusiveButtonCalled = false;
        isFromPaymentSuccess = false;
        binding.buttonStore.setSelected(true);
        binding.buttonStore.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                R.drawable.background_rounded_solid_denim_blue_20dp));
        binding.buttonStore.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                R.color.white));

        binding.buttonExclusive.setSelected(false);
        binding.buttonExclusive.setBackground(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(),
                R.drawable.background_rounded_solid_very_light_gray_20dp));
        binding.buttonExclusive.setTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                R.color.steelGrey));
    }

    public static void forwardLocation(OrderDetailsFragment activity,
                                       LatLng location) {
        // Static entry for location callbacks that hold the fragment; it passes the position on to
        // the private gotLocation.
        activity.gotLocation(location);
    }

    private void gotLocation(LatLng location) {
        // Opens the map chooser only when a store is set on the model, laboratory orders included,
        // using the user's position as the origin. Laboratory orders with lab data route to the
        // lab's coordinates; all others route to the stored branch.
        mActivity.hideProgressDialog();
        if (model.getStore() != null) {
            ChooseMapSheet bottomLocationSheet = ChooseMapSheet.newInstance();
            Bundle mapArgsBundle = new Bundle();
            mapArgsBundle.putDouble("MY_LATITUDE_KEY", location.latitude);
            mapArgsBundle.putDouble("MY_LONGITUDE_KEY", location.longitude);
            if (isLabRfOrder && model.getOrderDetail() != null && model.getOrderDetail().getLaboratory() != null) {
                mapArgsBundle.putDouble("DESTINATION_LATITUDE_KEY", model.getOrderDetail().getLaboratory().getLatitude());
                mapArgsBundle.putDouble("DESTINATION_LONGITUDE_KEY", model.getOrderDetail().getLaboratory().getLongitude());
            } else {
                mapArgsBundle.putDouble("DESTINATION_LATITUDE_KEY", model.getStore().getLatitude());
                mapArgsBundle.putDouble("DESTINATION_LONGITUDE_KEY", model.getStore().getLongitude());
            }
            bottomLocationSheet.setArguments(mapArgsBundle);
            getActivityFragmentCallback().showBottomSheet(bottomLocationSheet);
        }
    }

    @Override
    public void onSuccessResponse() {
        // Copies the server status into the model before rendering, so setSteps and the completed
        // checks use the loaded status rather than the one from the arguments. Without a loaded
        // detail, only the dialog is dismissed.
        mActivity.hideProgressDialog();
        if (model.getOrderDetail() != null) {
            model.setOrderStatus(model.getOrderDetail().getStatus());
            setOrderDetails(model.getOrderDetail());
        }
    }

    @Override
    public void onFailureResponse(String message) {
        // Any load failure shows the message and then leaves the screen.
        mActivity.hideProgressDialog();
        ToastUtils.showToast(mActivity, message);
        mActivity.onBackPressed();
    }

    private void setOrderRating(OrderDetail model) {
        // A positive rating is shown as an integer by truncation, for example 4.7 as 4, with the
        // comment when present.
        if (model != null && model.getRating() > 0.0d) {
            binding.txtRatingTitle.setText(mActivity.getString(R.string.your_rating_for_order));
            binding.txtRating.setText(String.valueOf((int) model.getRating()));

            if (!TextUtils.isEmpty(model.getRatingComment())) {
                binding.txtRatingComment.setText(model.getRatingComment());
                binding.txtRatingComment.setVisibility(View.VISIBLE);
            } else {
                binding.txtRatingComment.setVisibility(View.GONE);
            }
            binding.layoutRating.setVisibility(View.VISIBLE);
        } else {
            // Unrated donation-only orders hide the card. Other unrated orders get a prompt card
            // whose tap reopens the dialog while still unrated, and the dialog opens straight away
            // on each render.
            if (this.model.getOrderDetail().isDonationOnly()) {
                binding.layoutRating.setVisibility(View.GONE);
            } else {
                binding.txtRatingTitle.setText(mActivity.getString(R.string.submit_your_rating_for_order));
                binding.layoutRating.setOnClickListener(view -> {
                    if (this.model.getOrderDetail().getRating() == 0) {
                        showOrderRatingPopUp();
                    }
                });

                showOrderRatingPopUp();
                binding.layoutRating.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showOrderRatingPopUp() {
        // Does nothing until a detail is loaded. It prefers the current activity and falls back to
        // mActivity; with neither, no dialog is shown.
        if (model.getOrderDetail() != null) {
            OrderRatingFragment ratingFragment = new OrderRatingFragment(this,
                    this);
            Bundle bundle1 = new Bundle();
            bundle1.putString("MAGENTO_ORDER_ID", model.getOrderDetail().getMagentoOrderId());
            bundle1.putString("ORDER_ID", model.getOrderDetail().getOrderId());
            bundle1.putString("ORDER_PAYMENT_TYPE", model.getOrderDetail().getPayment().getPaymentType());
            bundle1.putBoolean("SHOW_TIP_2", model.getOrderDetail().isTipTwoEnabled());
            ratingFragment.setArguments(bundle1);
            FragmentActivity activity;
            if (getActivity() != null) {
                activity = getActivity();
            } else {
                activity = mActivity;
            }
            if (activity != null) {
                ratingFragment.show(activity.getSupportFragmentManager(), OrderRatingFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void onSubmit(int rating, String feedBack, double tip, String orderId) {
        // Ignores results for other orders. For this order it stores the rating, tip two and
        // comment on the loaded detail and redraws the rating card, now positive so it is shown.
        if (orderId.equalsIgnoreCase(model.getOrderDetail().getOrderId())) {
            OrderRatingSuccessFragment ratingSuccessFragment = new OrderRatingSuccessFragment();
            ratingSuccessFragment.show(mActivity.getSupportFragmentManager(), OrderRatingSuccessFragment.class.getSimpleName());
            // The int rating becomes a double through its string form, so 5 becomes 5.0.
            model.getOrderDetail().setRating(Double.parseDouble(String.valueOf(rating)));
            model.getOrderDetail().getPayment().setTipTwo(tip);
            model.getOrderDetail().setRatingComment(feedBack);
            setOrderRating(model.getOrderDetail());

            // Updates tip two and the total locally without a reload. For example, total 200, tip
            // 20 and a new tip of 15 give 235.
            if (model.getOrderDetail().isTipTwoEnabled() && tip > 0) {
                binding.layoutPaymentSummary.txtTipTwo.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" +
                        tip)));
                double totalTip = model.getOrderDetail().getPayment().getTotal() + model.getOrderDetail().getPayment().getTip() + tip;
                binding.layoutPaymentSummary.txtTotal.setText(mActivity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + totalTip)));
                binding.layoutPaymentSummary.txtTipTwo.setVisibility(View.VISIBLE);
                binding.layoutPaymentSummary.txtTipTwoTitle.setVisibility(View.VISIBLE);
            } else {
                binding.layoutPaymentSummary.txtTipTwo.setVisibility(View.GONE);
                binding.layoutPaymentSummary.txtTipTwoTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onToolbarClick(int viewId, View view) {
        super.onToolbarClick(viewId, view);
        // Close follows handleBackNavigation; the support icon opens the contact sheet.
        if (viewId == R.id.img_close) {
            handleBackNavigation();
        } else if (viewId == R.id.img_call_support) {
            onImgCallSupportClick();
        }
    }

    private void onImgCallSupportClick() {
        // Uses a DeleteBottomSheet as a confirmation sheet with the contact-support texts.
        // Confirming builds the support number, then dials it, asking for CALL_PHONE first when it
        // is not granted.
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        bottomSheet.setDeleteListener(() -> {
            StringBuilder phoneNumber = getContactNumber();
            if (PermissionHelper.isPermissionGranted(mActivity, Manifest.permission.CALL_PHONE)) {
                PhoneDialer.dial(mActivity, phoneNumber.toString());
            } else {
                String[] permissions = {Manifest.permission.CALL_PHONE};
                // Request permission
                PermissionHelper.requestPermissions(mActivity, permissions, 787);

                mActivity.setPermissionResultListener((isGranted) -> {
                    if (isGranted) {
                        PhoneDialer.dial(mActivity, phoneNumber.toString());
                    }
                });
            }
        });
        BaseFragment.activityFragmentCallback.showActionSheet(bottomSheet,
                mActivity.getString(R.string.contact_support), mActivity.getString(R.string.contact_support_message));
    }

    @Override
    public void onPaymentSuccess() {
        mActivity.showProgressDialog(mActivity.getString(R.string.loading));
        // Reloads the order by the model's order ID, so the screen re-renders through
        // onSuccessResponse.
        mPresenter.getOrderDetails(model.getOrderId());
    }
}
