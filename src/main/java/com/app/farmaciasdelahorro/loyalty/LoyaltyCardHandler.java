package com.app.farmaciasdelahorro.loyalty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Takes the user's answer to an in-store loyalty redemption (LoyaltyCardBottomSheet). An approved
 * redemption changes the card's balance, so a loyalty card screen on show loads the card again.
 */
public class LoyaltyCardHandler {

    private final FragmentActivity activity;

    public LoyaltyCardHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * @param amount the redeemed amount the push carried
     * @param status the answer sent, "APPROVE" or "DECLINE"
     */
    public void handleLoyaltyCardResult(String amount, String status) {
        if (!"APPROVE".equalsIgnoreCase(status) || activity.isFinishing()) {
            return;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoyaltyCardFragment && fragment.isAdded() && fragment.getView() != null) {
                ((LoyaltyCardFragment) fragment).initUI();
            }
        }
    }
}
