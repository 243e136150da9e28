/*
 * Two no-argument callbacks, one for the review button, one for adjust.
 */
package com.app.farmaciasdelahorro.ui.listener;

public interface ReviewActionListener {
    void onReviewButtonClicked();

    void onAdjustButtonClicked();
}
