/*
 * Holds a callback passing one Banner value to the implementer.
 */
package com.app.farmaciasdelahorro.listener.response;

import com.app.farmaciasdelahorro.model.Banner;

public interface ServiceType {
    void onCategoryBannerClickCallBack(Banner banner1);
}
