package com.pelraro.uiutils;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.ui.listener.ActionCallback;
import com.app.farmaciasdelahorro.ui.listener.MainView;
import com.app.farmaciasdelahorro.ui.listener.PlaceListener;
import com.app.farmaciasdelahorro.ui.listener.StringCallback;
import com.app.farmaciasdelahorro.ui.listener.TaskCallback;

/**
 * What fragments, sheets and adapters ask of the activity that hosts them. The host implements
 * it; BaseFragment hands it on. Several names here are one operation under the names the callers
 * use.
 */
public interface ActivityFragmentCallbacks extends MainView {

    static ActivityFragmentCallbacks getActivityFragmentCallback() {
        return BaseFragment.getActivityFragmentCallback();
    }

    // Screens: push a fragment with its title, optionally on the back stack.

    void addFragment(Fragment fragment, String title, boolean addToBackStack);

    void addFragment(Fragment fragment);

    void openFragment(Fragment fragment, String title, boolean addToBackStack);

    void showFragment(Fragment fragment, String title, boolean addToBackStack);

    void pushFragment(Fragment fragment, String title, boolean addToBackStack);

    void addFragmentToStack(Fragment fragment, String title, boolean addToBackStack);

    void replaceFragment(Fragment fragment, String title, boolean addToBackStack);

    void navigateBack();

    void clearBackStack();

    void refreshCurrentFragment();

    void prepareNavigation();

    // Sheets.

    void showBottomSheet(SafeBottomSheetDialog sheet);

    void openBottomSheet(SafeBottomSheetDialog sheet);

    void showFragment(SafeBottomSheetDialog sheet);

    void navigateTo(SafeBottomSheetDialog sheet);

    // A delete/confirm sheet with its title and message.

    void showBottomSheet(DeleteBottomSheet sheet, String title, String message);

    void openBottomSheet(DeleteBottomSheet sheet, String title, String message);

    void showSheet(DeleteBottomSheet sheet, String title, String message);

    void showBottomSheetWithMessage(DeleteBottomSheet sheet, String title, String message);

    void showActionSheet(DeleteBottomSheet sheet, String title, String message);

    // Toolbar and search bar.

    void setToolbarTitle(String title);

    void setToolbarSubtitle(String subtitle);

    void setCartBadge(String count);

    void setToolbarMenuVisible(boolean visible);

    void setToolbarActionVisibility(int visibility);

    void setSearchHint(String hint);

    void setSearchText(String text);

    void setSearchQuery(String query);

    void showSearchToolbar();

    void showSearchBar();

    void registerSearchListener(MedicineSearchListener listener);

    void setVoiceSearchListener(StringCallback listener);

    // Web pages and modules.

    void openWebView(String linkKey, String title);

    void openWebView(String type, String title, String url);

    void openWebPage(String type, String title, String url);

    void openLink(String type, String title, String url);

    void openAppointmentSchedule(String type, String title, String url);

    void openModule(String module, String title);

    void openScreen(String module, String title);

    void openProductList(String categoryId, String categoryName);

    void onSubCategorySelected(String parentId, String categoryId, String storeName, String categoryName);

    // Scanner, pictures and files.

    void openScanner(String barcodeType, int requestCode);

    void openScanner(String barcodeType, int requestCode, boolean isPrescription, String productId);

    void openFilePicker();

    void openCamera();

    void openGallery();

    // Address and place.

    void setPlaceNameListener(PlaceListener listener);

    void onAddressResolved(String address);

    void onAddressFetched(String address);

    void updateLocationAddress(String address);

    // Loader.

    void showProgress(String message);

    void showLoader(String message);

    void hideProgress();

    void hideLoading();

    // Other.

    void setRefreshAction(ActionCallback action);

    void runWhenReady(TaskCallback task);

    String getBaseImageUrl();
}
