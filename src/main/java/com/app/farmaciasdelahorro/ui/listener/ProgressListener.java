package com.app.farmaciasdelahorro.ui.listener;

import app.loyalty.model.LoyaltyCardInfo;

/**
 * Delivers a LoyaltyCardInfo object, and no progress value is passed.
 */
public interface ProgressListener {
    void onLoyaltyCardInfo(LoyaltyCardInfo cardInfo);
}
