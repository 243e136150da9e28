/*
 * Hosts one WebView whose content is picked by the LINK_TYPE argument. It can show info pages from
 * a stored or default URL, caller-supplied URLs, subscription HTML kept in preferences,
 * consultation pages allowed to use camera and microphone, a scan page (REVIEVE) that talks to
 * native cart screens through a JavaScript bridge, or a 3-D Secure challenge sent as a form POST.
 * onCreateView copies the arguments into fields, and initUI then dispatches to one load method,
 * which clears cookies, applies the shared settings and installs the clients. For PAYPAL, a
 * delayed poll asks PaypalRepository for the order status, and the outcome reaches PaymentCallback
 * through the PaypalCallback methods; for THREE_D_SECURE_TWO, the redirect result goes to
 * whichever capture listener was set. onStop and onDestroyView stop page media streams, pending
 * polls and timers.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.ui.listener.ProductListener;
import com.app.farmaciasdelahorro.ui.listener.ImagePickListener;
import com.app.farmaciasdelahorro.ui.listener.CaptureSuccessListener;
import com.app.farmaciasdelahorro.ui.listener.PaymentCaptureListener;
import com.app.farmaciasdelahorro.callbacks.PaymentCallback;
import com.app.farmaciasdelahorro.callbacks.PaypalCallback;
import com.app.farmaciasdelahorro.binding.LottieWebViewBinding;
import com.app.farmaciasdelahorro.presenter.PaypalRepository;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.ChooseImageSheet;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.util.WebAppBridge;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;
import app.storage.Preferences;
import app.version.model.RevieveParams;
import app.checkout.order.OrderResponse;
import app.priravex.model.PriraVexRequest;
import app.appointment.model.AppointmentResponse;
import app.remote.order.PaymentOrder;
import app.dialog.ToastUtils;
import app.device.DeviceUtil;
import app.logging.Logger;
import app.permission.PermissionHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mx.com.fahorro2.R;

/**
 * PaypalCallback lets PaypalRepository report order status back here; the fragment is also handed
 * to WebAppBridge as its listener, so page events can reach the ProductListener and
 * CartActionListener methods below.
 */
public class LoadLinkInWebViewFragment extends BaseFragment implements PaypalCallback, ProductListener, CartActionListener {
    // ACTIVITY
    private MainActivity mActivity;
    /**
     * Holds webView, the animationView loading overlay and iconImage; it is created in
     * onCreateView, so every load method relies on that having run first.
     */
    private LottieWebViewBinding binding;
    // DATA MEMBERS
    private String token;
    /**
     * Boxed so it stays null when PAYPAL_ORDER_ID is absent; it is passed unchanged to every
     * status check.
     */
    private Long paypalOrderId;
    // WEBVIEW
    private String linkType;
    /**
     * Caller-supplied address, read only by loadWebViewWithUrl and loadWebViewForLegalCategory;
     * the other link types take their URL from Preferences or a fixed default.
     */
    private String url;
    // HANDLER
    private Timer task;
    /**
     * Bounds the polling window; like task, it is created only when polling actually starts, so
     * both stay null for non-PAYPAL screens and during the first minute of a PAYPAL screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Main-thread handler that delays the start of polling; onDestroyView empties its queue so a
     * poll that was scheduled but not yet started never runs after the view is gone.
     */
    private final Handler pollHandler = new Handler();
    // ADYEN PAYMENT MODULE
    private OrderResponse adyenOrderDetailsResponse;
    /**
     * loadWebViewForThreeDSTwo posts the challenge from adyenOrderDetailsResponse when it is
     * present and falls back to this model only otherwise.
     */
    private AppointmentResponse createAppointmentResponseModel;
    /**
     * Set to "file:" plus the absolute path of an accepted image, then parsed into the Uri handed
     * back to the page.
     */
    private String mCameraPhotoPath;
    /**
     * Pending answer for the page's file input; set in onShowFileChooser, answered once with an
     * image Uri or null, and then cleared.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Checked first; if both capture listeners are set, only this one receives the redirect
     * result.
     */
    private PaymentCaptureListener adyen3DS2PaymentCallback;
    /**
     * Receives the redirect result only when adyen3DS2PaymentCallback is null.
     */
    private CaptureSuccessListener adyen3DS2LabBookPaymentCallback;
    //PRESENTER
    private PaypalRepository webViewPresenter;
    /**
     * Receives the PAYPAL outcome: success with a payment method id, failure with the token, or
     * pending when the polling window ends; while it is null, outcomes are dropped.
     */
    private PaymentCallback paymentCallback;

    /**
     * All inputs arrive through arguments and the setter methods below, so the framework can
     * recreate the fragment with no constructor parameters.
     */
    public LoadLinkInWebViewFragment() {
        // Required empty public constructor
    }


    /**
     * Sets the window to resize for the soft keyboard so form fields in the page are not hidden
     * behind it, then fills the fields that initUI depends on (linkType, mActivity) before calling
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // INFLATING PARENT LAYOUT
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_load_link_in_web_view, container, false);
        // GET DATA FROM ARGUMENT
        mActivity = (MainActivity) getActivity();
        if (mActivity != null)
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Each key is read only when present, so a missing key leaves its field null; for
        // PAYPAL_ORDER_ID this keeps the id null instead of the 0 that getLong returns for an
        // absent key.
        if (getArguments() != null) {
            if (getArguments().containsKey("LINK_TYPE"))
                linkType = getArguments().getString("LINK_TYPE");
            if (getArguments().containsKey("WEB_VIEW_URL"))
                url = getArguments().getString("WEB_VIEW_URL");
            if (getArguments().containsKey("PAYPAL_TOKEN"))
                token = getArguments().getString("PAYPAL_TOKEN");
            if (getArguments().containsKey("PAYPAL_ORDER_ID"))
                paypalOrderId = getArguments().getLong("PAYPAL_ORDER_ID");
            // The serializable models are null-checked before the cast, so an absent model leaves
            // its field null.
            if (getArguments().getSerializable("ADYEN_ORDER_DETAIL_RESPONSE_MODEL") != null)
                adyenOrderDetailsResponse = (OrderResponse) getArguments().getSerializable("ADYEN_ORDER_DETAIL_RESPONSE_MODEL");
            if (getArguments().getSerializable("ADYEN_APPOINTMENT_DETAIL_RESPONSE_MODEL") != null)
                createAppointmentResponseModel = (AppointmentResponse) getArguments().getSerializable("ADYEN_APPOINTMENT_DETAIL_RESPONSE_MODEL");
        }

        //UI INITIALIZATION
        initUI();
        mActivity.setupToolbar();
        return binding.getRoot();
    }

    /**
     * The Timer's thread calls checkPaypalStatus first 3000 ms after start and then every 5000 ms.
     * With the 60000 ms delay from loadWebView, checks run at about 63 s, 68 s and so on, and the
     * 120000 ms countdown ends at about 180 s after load: roughly 24 checks in all.
     */
    private void callFetchOrderDetailsAPIAfterEveryFiveSeconds() {
        task = new Timer();
        task.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread; answers arrive
                // through onSuccessPaypalResponse or onFailurePaypalResponse.
                webViewPresenter.checkPaypalStatus(paypalOrderId, false);
            }
        }, 3000, 5000);
        //STOP POLLING THE ORDER API AFTER 2 MINUTES
        countDownTimer = new CountDownTimer(120000, 1000) {
            // Only completion matters, so the 1000 ms tick interval has no effect.
            @Override
            public void onTick(long millisUntilFinished) {
                // not using anywhere
            }

            // Reached when 120000 ms pass with no approval or failure; it stops the Timer and
            // reports the payment as pending rather than failed.
            @Override
            public void onFinish() {
                task.cancel();
                countDownTimer.cancel();
                if (paymentCallback != null)
                    paymentCallback.onPaymentPending();
            }
        }.start();

    }

    /**
     * Called from the PaypalCallback results; it dereferences both fields, so it requires polling
     * to have started.
     */
    private void cancelGetOrderAPIForPaypal(){
        task.cancel();
        countDownTimer.cancel();
    }

    /**
     * Builds the repository with this fragment as its callback, then dispatches on linkType. A
     * switch on a null String throws NullPointerException, so LINK_TYPE must be supplied; unknown
     * values fall to default and leave the WebView empty. Several cases also record a screen view
     * through openScreen, with the session status, before loading.
     */
    @Override
    public void initUI() {
        super.initUI();
        webViewPresenter = new PaypalRepository(mActivity, this);
        switch (linkType) {
            case "TERM_AND_CONDITION_OF_PURCHASE":
                ((BaseActivity)requireActivity()).getNavigationManager().openScreen("privacy_policy_terms_conditions_purchase", LoadLinkInWebViewFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
                loadWebViewForTermAndConditionPurchase();
                break;
            // No default URL here: an empty stored value means nothing is loaded.
            case "FREE_PRODUCTS":
                if (!Preferences.getString(getContext(), "KEY_FREE_PRODUCTS_URL", "").isEmpty())
                    loadWebView(Preferences.getString(getContext(), "KEY_FREE_PRODUCTS_URL", ""));
                break;

            case "TERM_AND_CONDITION_OF_SAVING_WALLETS":
                ((BaseActivity)requireActivity()).getNavigationManager().openScreen("privacy_policy_terms_conditions_monedero", LoadLinkInWebViewFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
                loadWebViewForTermAndConditionSavingWalletes();
                break;
            case "LEGAL":
                ((BaseActivity)requireActivity()).getNavigationManager().openScreen("privacy_policy_legal", LoadLinkInWebViewFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
                loadWebViewForLegal();
                break;
            case "NOTICE_OF_PRIVACY":
                ((BaseActivity)requireActivity()).getNavigationManager().openScreen("privacy_policy_notice", LoadLinkInWebViewFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
                loadWebViewForNoticeOfPrivacy();
                break;
            case "SUBSCRIPTION":
                loadWebViewForSubscription();
                break;
            case "FAQS":
                ((BaseActivity)requireActivity()).getNavigationManager().openScreen("faqs", LoadLinkInWebViewFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
                loadWebViewForFaq();
                break;
            case "SUPPORT":
                loadWebViewForSupport();
                break;
            // All five show the caller-supplied url; only PAYPAL also schedules polling, inside
            // loadWebView.
            case "PAYPAL":
            case "CONSULT_RESULT":
            case "ANTIGEN":
            case "FLYER":
            case "CAROUSEL_BANNER":
                loadWebViewWithUrl();
                break;
            case "ABOUT":
                ((BaseActivity)requireActivity()).getNavigationManager().openScreen("about", LoadLinkInWebViewFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
                loadWebViewForAbout();
                break;
            // The challenge is sent as a form POST built from a response model, not loaded from
            // url.
            case "THREE_D_SECURE_TWO":
                loadWebViewForThreeDSTwo();
                break;
            case "TELE_CONSULTATION":
                loadWebViewForTeleConsultation();
                break;
            case "BEAUTY_SKIN":
                loadWebViewForBeautySkin();
                break;
            case "MILLION_KILOS":
                loadWebViewForMillionKilos();
                break;
            case "PEDIATRIC":
                loadWebViewForPediatric();
                break;
            case "NUTRITION":
                loadWebViewForNutrition();
                break;
            case "SALUD_DENTAL":
                loadWebViewForSaludDental();
                break;
            case "SALUD_MENTAL":
                loadWebViewForSaludMental();
                break;
            case "LEGAL_CATEGORY":
                loadWebViewForLegalCategory();
                break;
            case "REVIEVE":
                loadWebViewForRevieve();
                break;
            default:
                break;
        }

    }

    /**
     * Rule used by several consultation types: a stored URL wins, a fixed default is used when it
     * is empty, and loading goes through loadWebRTCWebView so the page can use the camera and
     * microphone.
     */
    private void loadWebViewForBeautySkin() {
        if (Preferences.getString(getContext(), "KEY_BEAUTY_SKIN_URL", "").isEmpty()) {
            loadWebRTCWebView("https://www.teleorientacion.com/#derma");
        } else {
            loadWebRTCWebView(Preferences.getString(getContext(), "KEY_BEAUTY_SKIN_URL", ""));
        }
    }

    /**
     * No fallback: if KEY_SALUD_DENTAL is empty, the WebView stays blank.
     */
    private void loadWebViewForSaludDental() {
        if (!Preferences.getString(getContext(), "KEY_SALUD_DENTAL", "").isEmpty()) {
            loadWebRTCWebView(Preferences.getString(getContext(), "KEY_SALUD_DENTAL", ""));
        }
    }

    /**
     * Same stored-only rule: an empty KEY_PEDIATRIC leaves the view blank.
     */
    private void loadWebViewForPediatric() {
        if (!Preferences.getString(getContext(), "KEY_PEDIATRIC", "").isEmpty()) {
            loadWebRTCWebView(Preferences.getString(getContext(), "KEY_PEDIATRIC", ""));
        }
    }

    /**
     * Same stored-or-default rule as loadWebViewForBeautySkin, using the KEY_NUTRISION preference.
     */
    private void loadWebViewForNutrition() {
        if (Preferences.getString(getContext(), "KEY_NUTRISION", "").isEmpty()) {
            loadWebRTCWebView("https://www.teleorientacion.com/#nutricion");
        } else {
            loadWebRTCWebView(Preferences.getString(getContext(), "KEY_NUTRISION", ""));
        }
    }

    /**
     * Stored-only: an empty KEY_SALUD_MENTAL loads nothing.
     */
    private void loadWebViewForSaludMental() {
        if (!Preferences.getString(getContext(), "KEY_SALUD_MENTAL", "").isEmpty()) {
            loadWebRTCWebView(Preferences.getString(getContext(), "KEY_SALUD_MENTAL", ""));
        }
    }

    /**
     * Loaded through plain loadWebView, so unlike the consultation types this page gets no
     * automatic media permission grants.
     */
    private void loadWebViewForMillionKilos() {
        if (!Preferences.getString(getContext(), "MILLION_KILOS_URL", "").isEmpty()) {
            loadWebView(Preferences.getString(getContext(), "MILLION_KILOS_URL", ""));
        }
    }

    /**
     * Stored-or-default rule with media support, like loadWebViewForBeautySkin.
     */
    private void loadWebViewForTeleConsultation() {
        if (Preferences.getString(getContext(), "KEY_MEDICAL_CONSULTATION_URL", "").isEmpty()) {
            loadWebRTCWebView("https://www.teleorientacion.com/#medicina-general");
        } else {
            loadWebRTCWebView(Preferences.getString(getContext(), "KEY_MEDICAL_CONSULTATION_URL", ""));
        }
    }

    /**
     * Info pages use plain loadWebView with the stored-or-default rule; the same shape repeats for
     * each key below.
     */
    private void loadWebViewForTermAndConditionPurchase() {
        if (Preferences.getString(getContext(), "KEY_TERMS_AND_CONDITIONS_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/terminos-y-condiciones/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_TERMS_AND_CONDITIONS_URL", ""));
        }
    }

    private void loadWebViewForTermAndConditionSavingWalletes() {
        if (Preferences.getString(getContext(), "KEY_TERMS_AND_CONDITIONS_OF_SAVINGS_WALLET_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/terminos-y-condiciones-mda/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_TERMS_AND_CONDITIONS_OF_SAVINGS_WALLET_URL", ""));
        }
    }

    /**
     * Sets the toolbar title before loading; the other info pages keep the title from
     * setupToolbar.
     */
    private void loadWebViewForLegal() {
        mActivity.getToolbarHelper().setToolbarTitle(getString(R.string.legales));
        if (Preferences.getString(getContext(), "KEY_LEGAL_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/legales/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_LEGAL_URL", ""));
        }
    }

    /**
     * Shows the caller url under the legal title; a null or empty url shows a generic error toast
     * and nothing loads.
     */
    private void loadWebViewForLegalCategory() {
        mActivity.getToolbarHelper().setToolbarTitle(getString(R.string.legales));
        if (!TextUtils.isEmpty(url)) {
            loadWebView(url);
        } else {
            ToastUtils.showToast(getContext(), mActivity.getString(R.string.something_went_wrong));
        }
    }

    private void loadWebViewForNoticeOfPrivacy() {
        if (Preferences.getString(getContext(), "KEY_PRIVACY_POLICY_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/aviso-de-privacidad/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_PRIVACY_POLICY_URL", ""));
        }
    }

    private void loadWebViewForFaq() {
        if (Preferences.getString(getContext(), "KEY_FAQS_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/preguntas-frecuentes/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_FAQS_URL", ""));
        }
    }

    private void loadWebViewForSupport() {
        if (Preferences.getString(getContext(), "KEY_SUPPORT_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/servicio-a-domicilio/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_SUPPORT_URL", ""));
        }
    }

    private void loadWebViewForAbout() {
        if (Preferences.getString(getContext(), "KEY_ABOUT_URL", "").isEmpty()) {
            loadWebView("http://www.pharmacy.example/quienessomos/");
        } else {
            loadWebView(Preferences.getString(getContext(), "KEY_ABOUT_URL", ""));
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so an absent WEB_VIEW_URL ends in the toast.
     */
    private void loadWebViewWithUrl() {
        if (!TextUtils.isEmpty(url)) {
            loadWebView(url);
        } else {
            ToastUtils.showToast(getContext(), mActivity.getString(R.string.something_went_wrong));
        }
    }

    /**
     * Shows the overlay, which MyWebClient.onPageFinished hides, wipes cookies, installs
     * MyWebClient, applies the shared settings and loads the page. Only for PAYPAL (compared
     * ignoring case) does it queue polling to start 60000 ms later.
     */
    private void loadWebView(String url) {
        binding.animationView.setVisibility(View.VISIBLE);
        // CookieManager is shared across the app process, so this clears cookies for every
        // WebView, and each page starts with no earlier session.
        clearCookies();
        binding.webView.setWebViewClient(new MyWebClient());
        configureWebViewSettings();
        binding.webView.loadUrl(url);
        if (linkType.equalsIgnoreCase("PAYPAL"))
            pollHandler.postDelayed((Runnable) this::callFetchOrderDetailsAPIAfterEveryFiveSeconds, 60000);
    }

    private void loadWebViewForRevieve() {
        mActivity.getToolbarHelper().setToolbarTitle(getString(R.string.farmacias_derma_scan));
        RevieveParams revieveParams = AppState.revieveParams;
        if (revieveParams != null) {
            String cdnDomain = revieveParams.getCdnDomain();
            String origin = revieveParams.getOrigin();
            String env = revieveParams.getEnv();
            String partnerId = revieveParams.getPartnerId();
            String url = cdnDomain + "/revieve-plugin-v4/app.html?partnerId=" + partnerId + "&env=" + env + "&crossOrigin=1&origin=" + origin;
            loadWebChromeView(url);
        } else {
            // With no params stored in AppState, the site home page is shown through plain
            // loadWebView, with no bridge or file chooser.
            loadWebView("http://www.pharmacy.example/");
        }
    }
//*************************************** WEB-VIEW LOAD METHODS **********************************************************

    private void clearCookies() {
        // With a null callback, removal runs without reporting a result; flush writes the cookie
        // store's current state to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Settings shared by every load path: JavaScript and DOM storage on, wide viewport fitted to
     * the screen, zoom off, file and content access on. Clients are installed by the callers.
     */
    private void configureWebViewSettings() {
        // ENABLING JAVA SCRIPT
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
    }

    /**
     * Used only for REVIEVE. It adds automatic window opening and geolocation, and registers
     * WebAppBridge before loadUrl so the first page can already reach it. ChromeClient handles
     * image uploads and the message relay; no loading overlay is shown on this path.
     */
    private void loadWebChromeView(String url) {
        clearCookies();
        configureWebViewSettings();
        // ALLOWING JAVA SCRIPT TO OPEN WINDOWS.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // ENABLING LOCATION.
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setAllowContentAccess(true);
        // The name "Android" must match the script injected in ChromeClient.onProgressChanged,
        // which calls Android.handleMessage.
        binding.webView.addJavascriptInterface(new WebAppBridge(getContext(), this), "Android");
        binding.webView.loadUrl(url);
        // Replaces the default client so links the page follows load inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        binding.webView.setWebChromeClient(new ChromeClient());
    }

    /**
     * Registers an image-pick listener on the activity, then shows the chooser sheet; whichever
     * listener method runs resolves mFilePathCallback, so the page's file input always gets an
     * answer.
     */
    private void openChooseImageBottomFragment(ChromeClient chromeClient) {
        mActivity.setImagePickListener(new ImagePickListener() {
            @Override
            public void pickImageCallback(File imageFile, Bitmap bitmap) {
                // Calculate file size in MB
                double fileSizeInMB = imageFile.length() / (1024.0 * 1024);

                // Check file size
                if (fileSizeInMB <= 2) {
                    // Accepted when at most 2 MB (2,097,152 bytes): a 1,572,864-byte file gives
                    // 1.5 and passes, a 3,145,728-byte file gives 3.0 and is rejected.
                    mCameraPhotoPath = "file:" + imageFile.getAbsolutePath();
                    mFilePathCallback.onReceiveValue(new Uri[]{Uri.parse(mCameraPhotoPath)});
                    mFilePathCallback = null;
                } else {
                    ToastUtils.showToast(mActivity, getString(R.string.image_size_less_than_2_mb));
                    // Answers the page with null so its file input is released and a new pick can
                    // start.
                    chromeClient.setFilePathCallbackToNull();
                    // File size is greater than 2 MB
                }
            }

            @Override
            public void pickImageFailedOrCancelCallback() {
                chromeClient.setFilePathCallbackToNull();
            }
        });
        // The TITLE_KEY argument carries the sheet's title.
        ChooseImageSheet chooseImageSheet = ChooseImageSheet.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE_KEY", getString(R.string.add_photo_to_scan));
        chooseImageSheet.setArguments(bundle);
        activityFragmentCallback.showBottomSheet(chooseImageSheet);
    }


    /**
     * A new instance is created on each loadWebChromeView call, so listenerCalled is per instance
     * and starts false.
     */
    private class ChromeClient extends WebChromeClient {
        private boolean listenerCalled; // false is default

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("REVIEVE_WEBVIEW_CONSOLE", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress reaches 100 again on later pages, but the flag injects the listener only
            // for the first page to finish.
            if (newProgress == 100 && !listenerCalled) {
                listenerCalled = true;
                Log.d("REVIEVE_WEBVIEW_INIT", "addListener is called now");
                // Listens for 'message' events on window.parent and forwards each event's data,
                // turned into a JSON string, to the bridge; in a top-level page, window.parent is
                // the window itself.
                String js = "javascript:(function() {" +
                        "window.parent.addEventListener ('message', function(event) {" +
                        "Android.handleMessage(JSON.stringify(event.data));" +
                        "});" +
                        "})()";
                binding.webView.loadUrl(js);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // A chooser still waiting is answered with null before being replaced, so it is not
            // left unanswered.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            // Needs both CAMERA and the image-read permission, which is READ_MEDIA_IMAGES from API
            // 33 (TIRAMISU) on and READ_EXTERNAL_STORAGE below.
            if (PermissionHelper.isPermissionGranted(getActivity(), Manifest.permission.CAMERA) && PermissionHelper.isPermissionGranted(getActivity(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                    Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openChooseImageBottomFragment(this);
            } else {
                String[] permission = {Manifest.permission.CAMERA, Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                        Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES};
                // The result arrives later and asynchronously, so registering the listener right
                // after the request still catches it; a denial answers the page with null.
                PermissionHelper.requestPermissions(getActivity(), permission, 787);
                mActivity.setPermissionResultListener(isGranted -> {
                    if (isGranted) {
                        openChooseImageBottomFragment(this);
                    } else {
                        setFilePathCallbackToNull();
                    }
                });
            }
            // Returning true tells WebView the app owns this chooser and will answer through
            // mFilePathCallback.
            return true;
        }

        /**
         * Requires mFilePathCallback to be non-null, since it calls onReceiveValue without a
         * check.
         */
        private void setFilePathCallbackToNull() {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }


    /**
     * Installed by loadWebView, loadWebViewForThreeDSTwo and loadWebViewForSubscription.
     */
    public class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the target in this same view; returning true keeps WebView from loading it a
            // second time.
            view.loadUrl(url);
            // For THREE_D_SECURE_TWO, any navigation ends the flow: the URL is checked for a
            // result, then the fragment is popped with a back press.
            if (linkType.equals("THREE_D_SECURE_TWO")) {
                handleThreeDSTwoSuccessOrFailedCallBack(url);
                mActivity.onBackPressed();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, redirects included, hiding the overlay that
            // loadWebView or loadWebViewForThreeDSTwo showed.
            super.onPageFinished(view, url);
            binding.animationView.setVisibility(View.GONE);
        }

        /**
         * For ".../return?redirectResult=abc123", indexOf gives the start of the 14-letter name,
         * and +15 also skips "=", leaving "abc123". Everything after that to the end of the URL is
         * passed on; URLs without the name report nothing.
         */
        private void handleThreeDSTwoSuccessOrFailedCallBack(String url) {
            if (url == null) {
                return;
            }
            if (!TextUtils.isEmpty(url) && url.contains("redirectResult")) {
                int indexOfTextRedirectResult = url.indexOf("redirectResult");
                // SKIP "redirectResult=" TO READ ITS VALUE
                final String redirectValue = url.substring(indexOfTextRedirectResult + 15);
                if (adyen3DS2PaymentCallback != null) {
                    adyen3DS2PaymentCallback.onPaymentCaptureSuccess(redirectValue);
                } else if (adyen3DS2LabBookPaymentCallback != null) {
                    adyen3DS2LabBookPaymentCallback.onPaymentCaptureSuccess(redirectValue);
                }
            }
        }
    }

    /**
     * Builds a form body of PaReq, TermUrl and MD, each URL-encoded as UTF-8, and POSTs it to the
     * action URL. It uses the order model when present, else the appointment model; if neither is
     * present, no request is made.
     */
    private void loadWebViewForThreeDSTwo() {
        binding.animationView.setVisibility(View.VISIBLE);
        clearCookies();
        binding.webView.setWebViewClient(new MyWebClient());
        configureWebViewSettings();

        try {
            if (adyenOrderDetailsResponse != null) {
                String postData = "PaReq=" + URLEncoder.encode(adyenOrderDetailsResponse.getAction().getData().getPaReq(), "UTF-8") +
                        "&TermUrl=" + URLEncoder.encode(adyenOrderDetailsResponse.getAction().getData().getTermUrl(), "UTF-8") +
                        "&MD=" + URLEncoder.encode(adyenOrderDetailsResponse.getAction().getData().getMd(), "UTF-8");
                // URL-encoded output is plain ASCII, so getBytes produces the same bytes under any
                // default charset.
                binding.webView.postUrl(adyenOrderDetailsResponse.getAction().getUrl(), postData.getBytes());
            } else if (createAppointmentResponseModel != null) {
                String postData = "PaReq=" + URLEncoder.encode(createAppointmentResponseModel.getAction().getData().getPaReq(), "UTF-8") +
                        "&TermUrl=" + URLEncoder.encode(createAppointmentResponseModel.getAction().getData().getTermUrl(), "UTF-8") +
                        "&MD=" + URLEncoder.encode(createAppointmentResponseModel.getAction().getData().getMd(), "UTF-8");
                binding.webView.postUrl(createAppointmentResponseModel.getAction().getUrl(), postData.getBytes());
            }

        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8 support, so this branch is not expected to run.
            Logger.logError(e.getMessage());
        }
    }


    //***************************** WEB-VIEW LOAD METHODS END HERE ***************************************************************

    @Override
    public void onSuccessPaypalResponse(PaymentOrder paymentOrder) {
        // Only a status of APPROVED (any case) with a non-empty payment method id counts as
        // success; any other status leaves polling running so a later check can decide.
        if (paymentOrder != null && paymentOrder.getStatus().equalsIgnoreCase("APPROVED")
                && !TextUtils.isEmpty(paymentOrder.getPaymentMethodId())) {
            //CANCEL GET ORDER DETAILS API
            cancelGetOrderAPIForPaypal();
            // NOTIFY APPROVED PAYPAL PAYMENT
            if (paymentCallback != null)
                paymentCallback.onPaymentSuccess(paymentOrder.getPaymentMethodId());
        }
    }

    /**
     * A failure ends polling and reports the stored token to the caller.
     */
    @Override
    public void onFailurePaypalResponse() {
        //CANCEL GET ORDER DETAILS API
        cancelGetOrderAPIForPaypal();
        // NOTIFY FAILED PAYPAL PAYMENT
        if (paymentCallback != null)
            paymentCallback.onPaymentFailure(token);
    }

    /**
     * Alerts from the repository are ignored on this screen.
     */
    @Override
    public void onShowPaypalAlertMessage() {

    }

    /**
     * Shows the error as a toast; polling is not stopped, so later checks continue.
     */
    @Override
    public void onFailureResponse(String errorMessage) {
        ToastUtils.showToast(mActivity, errorMessage);
    }

    /**
     * The creator sets this before the PAYPAL flow finishes; an outcome reported while it is null
     * is not delivered.
     */
    public void setPaymentCallback(PaymentCallback callback) {
        paymentCallback = callback;
    }

    /**
     * Set by the creator for the order checkout path of the 3-D Secure flow.
     */
    public void set3DS2PaymentCallback(PaymentCaptureListener callback) {
        adyen3DS2PaymentCallback = callback;
    }

    /**
     * Set by the creator for the lab-book path of the 3-D Secure flow.
     */
    public void set3DS2PaymentLabBookCallback(CaptureSuccessListener callback) {
        adyen3DS2LabBookPaymentCallback = callback;
    }

    /**
     * Only the settings icon is handled, and it opens the settings sheet.
     */
    @Override
    public void onToolbarClick(int menuId, View imageView) {
        if (menuId == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        }
    }

    /**
     * Switches to the main thread before touching UI, whichever thread calls it; adds quantity 1
     * with an empty completion action.
     */
    @Override
    public void onAddToCart(String sku) {
        mActivity.runOnUiThread(() -> {
            mActivity.showLoading(mActivity.getString(R.string.loading));
            mActivity.getCartManager().addToCart(sku, 1, () -> {
            }, "");
        });
    }

    /**
     * Favourite changes from the page are ignored here.
     */
    @Override
    public void favouriteCallback(String productId, boolean isFavourite) {

    }

    /**
     * Passes the SKU and an analytics event key to the detail screen, which is added on the main
     * thread.
     */
    @Override
    public void onClickProduct(String sku) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        Bundle productDetailFragmentBundle = new Bundle();
        productDetailFragmentBundle.putString("PRODUCT_SKU_KEY", sku);
        productDetailFragmentBundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_revieve_web_view");
        productDetailFragment.setArguments(productDetailFragmentBundle);
        mActivity.runOnUiThread(() -> mActivity.addFragment(productDetailFragment, mActivity.getString(R.string.product_details_title), true));
    }

    /**
     * Opens the cart screen on the main thread.
     */
    @Override
    public void onCheckout() {
        mActivity.runOnUiThread(() -> mActivity.addFragment(new CartFragment(), mActivity.getString(R.string.cart), true));
    }

    /**
     * Wraps the email in a request of type "onSendEmail" and sends it through the cart manager,
     * without switching threads.
     */
    @Override
    public void onSendEmail(String email) {
        PriraVexRequest priraVexRequest = new PriraVexRequest();
        priraVexRequest.setType("onSendEmail");
        priraVexRequest.setData(email);
        mActivity.getCartManager().sendPriraVex(priraVexRequest);
    }

    /**
     * Grants only the four media resource types listed and silently drops any others. For example,
     * a request for audio and video capture grants both, while a request matching none of the four
     * never calls grant.
     */
    private void grantPermissionIfValidRequest(PermissionRequest permissionRequest) {
        String[] requestedPermissions = permissionRequest.getResources();
        List<String> granted = new ArrayList<>();
        for (String permission : requestedPermissions) {
            switch (permission) {
                case PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID:
                    granted.add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
                    break;
                case PermissionRequest.RESOURCE_MIDI_SYSEX:
                    granted.add(PermissionRequest.RESOURCE_MIDI_SYSEX);
                    break;
                case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                    granted.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                    break;
                case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                    granted.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                    break;
            }
        }
        if (!granted.isEmpty())
            permissionRequest.grant(granted.toArray(new String[0]));
    }

    /**
     * Loads through loadWebView, then replaces the chrome client so media permission requests are
     * granted, lets media play without a user tap, and accepts third-party cookies for this view.
     */
    private void loadWebRTCWebView(String url) {
        loadWebView(url);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest permissionRequest) {
                // Granting is done on the main thread.
                mActivity.runOnUiThread(() -> {
                    grantPermissionIfValidRequest(permissionRequest);
                });
            }
        });
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
    }

    /**
     * Only the locale code "es-US" (any case) gets the Spanish content; any other code, such as
     * "es-MX", gets the English one. Either key returns "" when nothing is stored.
     */
    private String getSubscriptionHtmlContent() {
        return DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US") ? Preferences.getString(mActivity, "KEY_SUBSCRIPTION_CONTENT_SPANISH", "")
                : Preferences.getString(mActivity, "KEY_SUBSCRIPTION_CONTENT_ENGLISH", "");
    }

    /**
     * Renders stored HTML with an empty base URL instead of fetching a page, and shows no loading
     * overlay. The icon it shows jumps to the activity's third menu item.
     */
    private void loadWebViewForSubscription() {
        clearCookies();
        binding.webView.setWebViewClient(new MyWebClient());
        configureWebViewSettings();
        String htmlContent = getSubscriptionHtmlContent();
        binding.webView.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.iconImage.setOnClickListener(view -> mActivity.selectThirdMenuItem());
    }

    /**
     * Stops window.localStream for four consultation types when the screen stops; the script first
     * checks that the stream exists, so pages without one are unaffected.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (linkType.equals("TELE_CONSULTATION") ||
                linkType.equals("BEAUTY_SKIN") ||
                linkType.equals("NUTRITION") ||
                linkType.equals("PEDIATRIC"))
            binding.webView.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);
    }

    /**
     * The two SALUD types stop their stream here instead, before the view goes away. The polling
     * pieces are null-checked because they exist only once polling has started.
     */
    @Override
    public void onDestroyView() {
        if ("SALUD_DENTAL".equals(linkType) || "SALUD_MENTAL".equals(linkType))
            binding.webView.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);
        pollHandler.removeCallbacksAndMessages(null);
        if (task != null)
            task.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }
}
