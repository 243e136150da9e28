/*
 * Static methods whose first parameter is a MainView and whose other parameters mostly follow the
 * shape of a MainView method. Their bodies are empty, so the arguments never reach the view.
 */
package com.app.farmaciasdelahorro.ui.listener;

import com.app.farmaciasdelahorro.listener.product.CartRefreshListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.listener.response.ServiceType;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.pelraro.uiutils.BaseDialog;

// No-op hooks that take a MainView; none of them does anything.
public final class ViewStateDispatcher {

    /**
     * The arguments after the two strings match the last three parameters of
     * MainView.openCategory: ProductCategory, a boolean and ServiceType.
     */
    public static void onViewCategoryAction(MainView mainView,
                                            String catalogLabel,
                                            String sourceScreen,
                                            ProductCategory category,
                                            boolean loadHomeTabs,
                                            ServiceType serviceType) {
    }

    /**
     * Takes the same listener type as MainView.setMedicineSearchListener.
     */
    public static void onViewServiceItem(MainView mainView,
                                       MedicineSearchListener listener) {
    }

    /**
     * Takes the same three arguments as MainView.showDeleteSheet.
     */
    public static void onViewDeleteSheet(MainView mainView,
                                         DeleteBottomSheet deleteSheet,
                                         String title,
                                         String message) {
    }

    /**
     * Takes the same dialog, title and boolean arguments as MainView.showDialog and openDialog.
     */
    public static void onViewDialogDismissed(MainView mainView,
                                             BaseDialog dialog,
                                             String title,
                                             boolean isDeleteDialog) {
    }

    public static void onViewQuadAction(MainView mainView,
                                        String appVersion,
                                        String sellerId,
                                        String purchaseSource,
                                        String addressId) {
    }

    public static void onViewTripleAction(MainView mainView,
                                          String productId,
                                          String productType,
                                          String categoryId) {
    }

    /**
     * Takes only the view, like the no-argument MainView.refreshPage.
     */
    public static void onViewRefresh(MainView mainView) {
    }

    public static void onViewMessage(MainView mainView, String childProductId, String sourceScreen) {
    }

    public static void onViewStatus(MainView mainView, String screenTitle) {
    }

    /**
     * Takes one title string, the shape of MainView.setTitle.
     */
    public static void onViewTitle(MainView mainView, String screenTitle) {
    }

    public static void onViewSearchResult(MainView mainView, String title) {
    }

    /**
     * Takes the same listener type as MainView.setCartRefreshListener.
     */
    public static void onViewCartListener(MainView mainView,
                                          CartRefreshListener listener) {
    }

    public static void onViewUrl(MainView mainView, String catalogLabel) {
    }

    public static void onViewAttached(MainView mainView) {
    }

    /**
     * Takes the title and message pair that MainView.showError takes.
     */
    public static void onViewError(MainView mainView,
                                   String title,
                                   String message) {
    }

    /**
     * Takes the same listener type as MainView.setPlaceListener.
     */
    public static void onViewPlace(MainView mainView, PlaceListener listener) {
    }

    /**
     * Shares its parameter list with onViewDialogDismissed.
     */
    public static void onViewDialogShown(MainView mainView,
                                         BaseDialog dialog,
                                         String title,
                                         boolean isDeleteDialog) {
    }

    /**
     * Takes one label string, the shape of MainView.showLabel.
     */
    public static void onViewLabel(MainView mainView, String catalogLabel) {
    }

    /**
     * Takes one int, the shape of MainView.setBadgeCount.
     */
    public static void onViewCount(MainView mainView, int count) {
    }
}
