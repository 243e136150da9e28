package com.app.farmaciasdelahorro.ui.listener;

import app.loyalty.model.LoyaltyCardInfo;

/**
 * Delivers the loyalty card as it is after a change (a balance transfer).
 */
public interface ProgressListener {
    void onCardUpdated(LoyaltyCardInfo cardInfo);
}
