package com.app.farmaciasdelahorro.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.cart.model.CartIdResponse;
import app.storage.Preferences;
import app.network.NetworkMonitor;
import app.keyboard.KeyboardUtils;
import app.image.ImageLoader;
import app.logging.Logger;
import com.app.farmaciasdelahorro.binding.LottieIconBinding2;
import com.app.farmaciasdelahorro.callbacks.DeliveryOptionListener;
import com.app.farmaciasdelahorro.presenter.HomePresenter;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.BlurHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.pelraro.uiutils.BaseActivity;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import mx.com.fahorro2.R;

@Instrumented
public class CampaignActivity extends BaseActivity implements DeliveryOptionListener {
    private HomePresenter presenter;
    private LottieIconBinding2 binding;

    @Override
    protected void onPause() {
        super.onPause();
        hideProgress();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_campaign);
        new Handler(Looper.getMainLooper()).postDelayed(this::trackCampaignView, 2000);
        setupCampaignBanner();
    }

    /**
     * With a user id and session, or with a cart id, it redirects to the main activity, otherwise to the login screen
     */
    private void routeAfterSession(String userId, String sessionId, String cartId) {
        if (!userId.isEmpty() && !sessionId.isEmpty()
                || !cartId.isEmpty()) {
            finish();
            switchToActivity(this, MainActivity.class, getIntent().getExtras());
        } else {
            switchToActivity(this, LoginActivity.class, getIntent().getExtras());
        }
    }

    /**
     * Bind All click listeners
     */
    private void bindClickListeners() {
        binding.secondIcon.setOnClickListener(view -> onCampaignClicked(view));
        binding.firstIcon.setOnClickListener(view -> onCloseClicked(view));
    }

    /**
     * Load image
     */
    private void setupCampaignBanner() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        presenter = new HomePresenter(this, getAppContext());

        binding.thirdIcon.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        binding.thirdIcon.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
        binding.thirdIcon.setAdjustViewBounds(false);
        if (AppState.cartEntries != null && !AppState.cartEntries.isEmpty()) {
            String promotionArt = AppState.cartEntries.get(0).getFileUrl();
            ImageLoader.loadImage(this, promotionArt, binding.secondIcon, binding.container);

            // The art is downloaded off the main thread (Android forbids network I/O on it); the
            // blurred copy or, failing that, the art itself becomes the background.
            new Thread(() -> {
            Bitmap blurredBitmap = null;

            try {
                URL bitmapUrl = new URL(promotionArt);
                URLConnection connection = URLConnectionInstrumentation.openConnection(bitmapUrl.openConnection());
                try (InputStream inputStream = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(inputStream);
                    blurredBitmap = BlurHelper.blurBitmap(this, bitmap);
                } finally {
                    if (connection instanceof HttpURLConnection) {
                        ((HttpURLConnection) connection).disconnect();
                    }
                }
            } catch (IOException | RuntimeException e) {
                Logger.logError(e.getMessage());
            }
            final Bitmap background = blurredBitmap;
            runOnUiThread(() -> {
            if (background != null) {
                binding.thirdIcon.setImageBitmap(background);
            } else
                ImageLoader.loadImage(this, promotionArt, binding.thirdIcon, binding.container);
            });
            }).start();
            getAnalyticsTracker().logPlainEvent("campaign_art_view");
        }
        bindClickListeners();
    }

    /**
     * Click the image at the campaign activity. Without a cart id and with a connection it requests
     * one, otherwise it navigates to the main activity with extras.
     * It sends the event of the selected campaign image to the analytics.
     */
    private void onCampaignClicked(View view) {
        KeyboardUtils.hideKeyboardFromFocus(this);
        if (TextUtils.isEmpty(Preferences.getString(this, "CART_ID", ""))
                && NetworkMonitor.checkConnection(this)) {
            showProgress(getString(R.string.loading));
            presenter.fetchHomeData();
        } else {
            navigateToMainWithCampaign();
        }
        if (AppState.cartEntries != null && !AppState.cartEntries.isEmpty()) {
            if (AppState.cartEntries.get(0).getType().equals("PROMOTION")) {
                //Tracking for promotion
                getAnalyticsTracker().logCategoryEvent("ux_click_campaign_art", String.valueOf(AppState.cartEntries.get(0).getPromotionId()), AppState.cartEntries.get(0).getPromotionName());

            } else if (AppState.cartEntries.get(0).getCategory() != null)  {
                //Tracking for category
                getAnalyticsTracker().logCategoryEvent("ux_click_campaign_art", AppState.cartEntries.get(0).getCategory().getCategoryId(), AppState.cartEntries.get(0).getCategory().getCategoryName());
            }
        }
    }

    /**
     * Click the close icon of the campaign page. It routes the user
     * after session validate values either to login or home page.
     */
    private void onCloseClicked(View view) {
        getAnalyticsTracker().logPlainEvent("ux_close_campaign_art");
        routeAfterSession(Preferences.getString(this, "userId", ""),
                Preferences.getString(this, "ApiSession", ""),
                Preferences.getString(this, "CART_ID", ""));
    }

    /**
     * Tracks the campaign screen with the screen name and the current session status of the user.
     */
    private void trackCampaignView() {
        getAnalyticsTracker().logScreenView("campaign_art", CampaignActivity.class.getName(), SessionStatus.getSessionStatus(this));
    }

    /**
     * Navigate to the main activity. It creates bundle container and add the true value in it.
     * The extras container marks that the user clicked the campaign image.
     */
    private void navigateToMainWithCampaign() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_CAMPAIGN_IMAGE_CLICK", true);
        openActivity(this, MainActivity.class, bundle);
    }

    /**
     * A callback method which is invoked when the cart id is received.
     *
     * @param cartIdResponse contains the response for success call
     */
    @Override
    public void onDeliveryOptionSelected(CartIdResponse cartIdResponse) {
        hideProgress();
        Preferences.putString(getAppContext(), "CART_ID", cartIdResponse.getCartId());
        Preferences.putBoolean(getAppContext(), "GUEST_USER_LOGIN", true);
        navigateToMainWithCampaign();
    }

    /**
     * A callback method which is invoked when the cart id request fails.
     *
     * @param errorMessage error message
     */
    @Override
    public void onFailureDeliveryOption(String errorMessage) {
        hideProgress();
    }
}
