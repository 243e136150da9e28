package com.app.farmaciasdelahorro.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.app.farmaciasdelahorro.callbacks.CouponListener;
import com.app.farmaciasdelahorro.presenter.LabRequestPresenter;
import com.app.farmaciasdelahorro.service.MetadataSyncService;
import com.app.farmaciasdelahorro.service.SyncScheduler;
import com.app.farmaciasdelahorro.ui.walkthrough.WalkThroughActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.uiutils.BaseActivity;

import app.dialog.ConfirmListener;
import app.dialog.YesNoDialog;
import app.logging.Logger;
import app.storage.Preferences;
import app.version.model.VersionResult;

import mx.com.fahorro2.R;

/**
 * The launcher. It checks the app's version with the backend, fetches the app metadata
 * (campaigns, links, feature flags), registers the device's push token and syncs the stores,
 * then shows the walkthrough on the first start, or takes a returning user where
 * WalkThroughActivity.routeAfterWalkthrough goes. A version the backend marks mandatory to update
 * gets the update prompt instead.
 */
public class SplashActivity extends BaseActivity implements CouponListener {

    /** How long the start waits for the two answers before it goes on without them. */
    static final long WAIT_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean versionChecked;
    private boolean metadataSynced;
    private boolean updateRequired;
    private boolean routed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetadataSyncService.flag = true;
        long lastSync = SyncScheduler.lastRunElapsed;
        boolean firstSync = SyncScheduler.ready;
        SyncScheduler.syncMetadata(this, this);
        // The start waits for the metadata only when this call fetches it: not offline, and not
        // when this process fetched it a short while ago.
        metadataSynced = SyncScheduler.lastRunElapsed == lastSync && SyncScheduler.ready == firstSync;
        LabRequestPresenter presenter = new LabRequestPresenter(this, this);
        presenter.fetchByCode(getVersionName());
        registerDevice(presenter);
        SyncScheduler.syncStores(this);
        handler.postDelayed(this::route, WAIT_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** A known push token goes to the backend: bound to the signed-in user, else to no user. */
    private void registerDevice(LabRequestPresenter presenter) {
        if (Preferences.getString(this, "FCM_TOKEN", "").isEmpty()) {
            return;
        }
        if (Preferences.getString(this, "userId", "").isEmpty() || Preferences.getString(this, "ApiSession", "").isEmpty()) {
            presenter.cancelRequest(AppUtils.createUserInfo(this));
        } else {
            presenter.submitRequest(AppUtils.createUserInfo(this));
        }
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The metadata arrived; it is stored right after this notice, so the route waits a turn. */
    @Override
    public void onSuccessNotice() {
        handler.post(() -> {
            metadataSynced = true;
            routeWhenAnswered();
        });
    }

    @Override
    public void onFailureNotice(String failureMessage) {
        versionChecked = true;
        routeWhenAnswered();
    }

    @Override
    public void onDataReceived(VersionResult versionResult) {
        versionChecked = true;
        if (versionResult.getLatestVersion() != null && versionResult.getLatestVersion().isMandatory()) {
            updateRequired = true;
            showUpdatePrompt(versionResult);
        } else {
            routeWhenAnswered();
        }
    }

    /** Accept opens the store page of the new version; either way this version closes. */
    private void showUpdatePrompt(VersionResult versionResult) {
        YesNoDialog.showYesNoDialog(this, versionResult.getResultMessage(), getString(R.string.accept),
                getString(R.string.cancel), new ConfirmListener() {
                    @Override
                    public void onPositive(int pIntPositive) {
                        String link = versionResult.getLatestVersion().getAppLink();
                        if (link != null && !link.isEmpty()) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                            } catch (ActivityNotFoundException e) {
                                Logger.logError(e.getMessage());
                            }
                        }
                        finish();
                    }

                    @Override
                    public void onNegative(int pIntNegative) {
                        finish();
                    }
                });
    }

    private void routeWhenAnswered() {
        if (versionChecked && metadataSynced) {
            route();
        }
    }

    /** First start: the walkthrough. Later starts: where the walkthrough would route. */
    private void route() {
        if (routed || updateRequired || isFinishing()) {
            return;
        }
        routed = true;
        handler.removeCallbacksAndMessages(null);
        if (Preferences.getBoolean(this, WalkThroughActivity.WALKTHROUGH_SEEN_KEY, false)) {
            WalkThroughActivity.routeAfterWalkthrough(this);
        } else {
            switchToActivity(this, WalkThroughActivity.class, null);
        }
    }
}
