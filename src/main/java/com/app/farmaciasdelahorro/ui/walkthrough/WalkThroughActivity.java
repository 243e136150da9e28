/*
 * Hosts the onboarding walkthrough: it picks a localized animation, hands it and five time stops
 * to the WalkThroughView, and relabels the buttons as the pager reports page changes. When opened
 * at start-up it records that the walkthrough was seen, and on the last page the Next button runs
 * routeAfterWalkthrough, which picks the next screen from stored session data, the local user
 * profile and cart state. When the extra IS_FROM_ACCOUNT is true, Next on the last page just
 * finishes this activity.
 */
package com.app.farmaciasdelahorro.ui.walkthrough;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.farmaciasdelahorro.dao.UserDao;
import com.app.farmaciasdelahorro.model.UserProfile;
import com.app.farmaciasdelahorro.util.AppState;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.ui.activity.CampaignActivity;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.activity.ProfileDetailActivity;
import com.app.farmaciasdelahorro.ui.activity.VerifyMobileActivity;
import com.app.farmaciasdelahorro.ui.activity.WebUserMobileNoActivity;
import com.pelraro.uiutils.BaseActivity;

import app.storage.Preferences;
import app.device.DeviceUtil;

import mx.com.fahorro2.R;

public class WalkThroughActivity extends BaseActivity implements WalkThroughProgressListener.WalkThroughSelectionListener {
    /** Preferences key set once the walkthrough has been shown at start-up; the launcher reads it. */
    public static final String WALKTHROUGH_SEEN_KEY = "KEY_WALKTHROUGH_SEEN";
    private ConstraintLayout previousButton;
    private TextView nextLabel;
    /**
     * Defaults to false, so a missing extra counts as the start-up path.
     */
    private boolean fromAccount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walk_through);
        getAnalyticsTracker().logScreenView("onboarding", WalkThroughActivity.class.getName(), SessionStatus.getSessionStatus(WalkThroughActivity.this));

        // Find out if WalkThroughActivity was opened from account to know that it IS NOT the part of the app initialization phase
        // if false (means is from app initialization) than configure next button to work like button "START"
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("IS_FROM_ACCOUNT")) {
            // The key check keeps the false default when the extra is absent.
            fromAccount = getIntent().getExtras().getBoolean("IS_FROM_ACCOUNT");
        }
        if (!fromAccount) {
            // Only the start-up path records the seen flag; opening from account leaves it
            // untouched.
            Preferences.putBoolean(this, WALKTHROUGH_SEEN_KEY, true);
        }

        WalkThroughView walkThroughView = (WalkThroughView) findViewById(R.id.lottie_pager);

        // Only the exact locale code "en-US" gets the English assets; every other locale,
        // including other English ones, gets the Spanish set.
        if (DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US")) {
            // A 12000 ms animation with stops at 0, 3000, 6000, 9000 and 12000 gives five pages,
            // each moving a quarter of the animation.
            walkThroughView.configure("animations/walk_through_english.json", "animations/walk_through_images_english", 12 * 1000, new int[]{0, 3 * 1000, 6 * 1000, 9 * 1000, 12 * 1000}, this);
        } else {
            walkThroughView.configure("animations/walk_through_spanish.json", "animations/walk_through_images", 12 * 1000, new int[]{0, 3 * 1000, 6 * 1000, 9 * 1000, 12 * 1000}, this);
        }
        // Sets the page-change scroll to 3000 ms; configure has already applied the same value
        // through setupAnimation.
        walkThroughView.setViewPagerScrollDuration(3000);

        nextLabel = (TextView) findViewById(R.id.txt_next);
        ConstraintLayout nextButton = (ConstraintLayout) findViewById(R.id.button_next);
        previousButton = (ConstraintLayout) findViewById(R.id.button_previous);
        // Hidden at start because the first page has nothing before it; onPageChanged shows it
        // later.
        previousButton.setVisibility(View.GONE);

        nextButton.setOnClickListener((view) -> onNextClicked(walkThroughView, view));
        previousButton.setOnClickListener((view) -> walkThroughView.goPrevious());
    }

    private void onNextClicked(WalkThroughView walkThroughView, View view) {
        // The flag decides what Next does on the last page: finish when opened from account, route
        // onwards otherwise.
        walkThroughView.goNext(fromAccount);
    }

    public void routeAfterWalkthrough() {
        routeAfterWalkthrough(this);
    }

    /** The same route from another activity: the launcher takes it when the walkthrough was seen. */
    public static void routeAfterWalkthrough(BaseActivity activity) {
                                // Empty defaults make a missing key read as absent; a user counts
                                // as signed in only when both the user id and the session token
                                // are non-empty.
                                String user_id = Preferences.getString(activity, "userId", "");
                                String accessToken = Preferences.getString(activity, "ApiSession", "");
                                String cartId = Preferences.getString(activity, "CART_ID", "");

                                if ((!user_id.isEmpty() && !accessToken.isEmpty())) {

                                    UserDao userDao = new UserDao(activity);
                                    UserProfile userProfile = userDao.findByUserId(user_id);

                                    // Checks run in order and the first match wins: no mobile
                                    // number, then an unverified number, then a profile not
                                    // updated; a missing local profile falls through to
                                    // MainActivity.
                                    if (userProfile != null && userProfile.getMobileNumber() == null) {

                                        activity.switchToActivity(activity, WebUserMobileNoActivity.class, new Bundle());
                                    } else if (userProfile != null && !userProfile.isVerifiedMobileNumber()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mobileNumber", userProfile.getMobileNumber());
                                        bundle.putInt("countryCode", 0);
                                        activity.switchToActivity(activity, VerifyMobileActivity.class, bundle);

                                    } else if (userProfile != null && !userProfile.isProfileUpdated()) {
                                        activity.switchToActivity(activity, ProfileDetailActivity.class, null);
                                    } else {
                                        activity.switchToActivity(activity, MainActivity.class, null);
                                    }
                                } else if (!cartId.isEmpty()) {
                                    activity.switchToActivity(activity, MainActivity.class, null);
                                } else if (AppState.cartEntries != null && !AppState.cartEntries.isEmpty()) {
                                    activity.switchToActivity(activity, CampaignActivity.class, null);
                                } else {
                                    activity.switchToActivity(activity, LoginActivity.class, null);
                                }
    }

    @Override
    public void onPageChanged(int currentPage, boolean isFirstPage, boolean isLastPage) {

        // Previous shows on every page but the first, and the Next label reads start on the last
        // page and go next elsewhere.
        if (isFirstPage) {
            previousButton.setVisibility(View.GONE);
        }
        else {
            previousButton.setVisibility(View.VISIBLE);
        }

        if (isLastPage) {
            nextLabel.setText(getApplicationContext().getResources().getString(R.string.start));
        }
        else {
            nextLabel.setText(getApplicationContext().getResources().getString(R.string.go_next));
        }
    }
}
