/*
 * Contract between screens and the container hosting them. Callers use it to set titles, labels,
 * subtitles and the cart badge, to show or hide the loader and inline progress, to open dialogs,
 * bottom sheets and the delete sheet, to navigate, and to report errors, info or messages. Its
 * setters also take callbacks: StringCallback, MedicineSearchListener, CartRefreshListener,
 * ImagePickListener and PlaceListener.
 */
package com.app.farmaciasdelahorro.ui.listener;

import com.app.farmaciasdelahorro.listener.product.CartRefreshListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.listener.response.ServiceType;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.pelraro.uiutils.BaseDialog;
import com.pelraro.uiutils.SafeBottomSheetDialog;

public interface MainView {
    void showTitle(String title, int position);

    void setTitle(String title);

    void goBack();

    void setStringCallback(StringCallback stringCallback);

    void setDeliveryAddress(String address);

    void showBottomSheetDialog(SafeBottomSheetDialog dialog);

    void setMedicineSearchListener(MedicineSearchListener medicineSearchListener);

    void navigateTo(String sourceScreen);

    void goToCart();

    void showLoader();

    void hideLoader();

    void setInlineProgress(boolean flag);

    void setLabelText(String label);

    void setSubtitle(String text);

    void setBadgeCount(int count);

    void setCartRefreshListener(CartRefreshListener cartRefreshListener);

    void refreshPage();

    void openCategory(String categoryId, String categoryName, ProductCategory category, boolean isDepartment,
                      ServiceType serviceType);

    void showLink(String link);

    void showConfirmDialog(String title, String message, String type);

    void showError(String title, String message);

    void showMessage(String message);

    void showToolbarTop();

    void showDetails(String s, String hcpId, String couponPrice, String currentPrice);

    void showInfo(String title, String message);

    void updateStatus(String image, int payloadTotal, boolean isZoom, String timeZoneId);

    void onCarouselCategoryClickCallback(String id, String name, String source);

    /**
     * Same as the three-argument overload, with an offerId added.
     */
    void onCarouselCategoryClickCallback(String id, String name, String source, String offerId);

    void showDeleteSheet(DeleteBottomSheet deleteSheet, String title, String message);

    /**
     * The only member that returns a value; all the others are void.
     */
    String getCurrentTitle();

    void setImagePickListener(ImagePickListener imagePickListener);

    void setPlaceListener(PlaceListener placeListener);

    /**
     * showDialog and openDialog share one signature, so callers choose between them by name alone.
     */
    void showDialog(BaseDialog dialog, String title, boolean isDeleteDialog);

    void openDialog(BaseDialog dialog, String title, boolean isDeleteDialog);

    void dismissDialog();

    void showLabel(String label);
}
