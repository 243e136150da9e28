/*
 * Declares callbacks for promotion banners and search promotion banners. Both successes deliver a
 * PromotionsResponse.
 */
package com.app.farmaciasdelahorro.callbacks;

import app.promotions.model.PromotionsResponse;

public interface PromotionBannerListener {
    void onSuccessPromotionBannerResponse(PromotionsResponse promotionsResponse);

    void onFailurePromotionBannerResponse(String failureMessage);

    void onSuccessSearchPromotionBannerResponse(PromotionsResponse promotionsResponse);

    void onFailureSearchPromotionBannerResponse(String failureMessage);
}
