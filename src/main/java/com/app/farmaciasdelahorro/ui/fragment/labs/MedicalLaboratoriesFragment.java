/*
 * Shows a laboratory module screen: a header, a list of sub-categories, a search entry, a cart
 * icon, a results link and an other-options sheet. Each time the fragment resumes, it saves the
 * module type, shows a loader and shimmer, and asks ModuleApi to load data. ModuleApi then calls
 * back into this fragment. On success the screen is filled from the shared labsModel; on failure
 * it shows a toast and collapses the layout. onCreateView must inflate the binding before initUI
 * runs, because the listener setup writes to binding views. A Handler delays a study package
 * pop-up after each add-to-cart, and that pending work is cleared when the view is destroyed.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.ui.adapter.module.ProductCategoryAdapter;
import com.app.farmaciasdelahorro.binding.HomeScreenBinding2;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.callback.AddToCartCallback;
import com.app.farmaciasdelahorro.ui.callback.CartActionListener;
import com.app.farmaciasdelahorro.bottomsheet.LabOtherOptionsBottomSheet;
import com.app.farmaciasdelahorro.ui.dialog.StudyPackagePopUpFragment;
import com.app.farmaciasdelahorro.callbacks.ModuleCategoriesListener;
import com.app.farmaciasdelahorro.callbacks.model.ModuleCategoriesModel;
import com.app.farmaciasdelahorro.presenter.ModuleApi;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.SearchProductFragment;
import com.pelraro.uiutils.BaseFragment;

import app.storage.Preferences;
import app.image.ImageLoader;
import app.dialog.ToastUtils;

import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * The fragment passes itself as the presenter listener, as the adapter's add-to-cart callback, as
 * the cart-count listener and as the pop-up's cart action.
 */
public class MedicalLaboratoriesFragment extends BaseFragment implements ModuleCategoriesListener, CartCountListener, AddToCartCallback, CartActionListener {

    private MainActivity mActivity;
    private HomeScreenBinding2 binding;
    private ModuleApi labsPresenter;
    /**
     * This is the presenter's store object, taken once in initUI; later UI steps read it and never
     * reassign it.
     */
    private ModuleCategoriesModel labsModel;
    /**
     * Comes from the "MODULE_TYPE" argument; while it is null or empty, no data is requested.
     */
    private String moduleType;
    /**
     * Stays null until a success response whose configuration allows reschedule or cancel; it is
     * handed unchanged to the other-options sheet.
     */
    private String rescheduleOrCancelAppointmentText;
    /**
     * Holds this fragment, so the pop-up's cart action ends in goToCart and opens the cart screen.
     */
    private CartActionListener goToCart;
    private final Handler handler = new Handler();

    /**
     * Returns silently on an empty module type, so neither the loader nor the shimmer appears. The
     * shimmer is shown and the content hidden before the request, so the success or failure
     * callback decides what replaces it.
     */
    private void fetchModuleCategoriesData() {
        if (!TextUtils.isEmpty(moduleType)) {
            PreferenceHelper.setSelectedModuleType(mActivity, moduleType);
            mActivity.showLoader(getString(R.string.loading));
            binding.shimmerLayout.startShimmerAnimation();
            binding.contentLayout.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            labsPresenter.loadModuleCategoriesAndProducts(moduleType);
        }
    }

    /**
     * Without arguments or without the key, moduleType keeps its earlier value, which is null on
     * first use.
     */
    private void handleBundleData() {
        if (getArguments() != null) {
            if (getArguments().containsKey("MODULE_TYPE")) {
                moduleType = getArguments().getString("MODULE_TYPE");
                PreferenceHelper.setSelectedModuleType(mActivity, moduleType);
            }
        }
    }

    private void handleRescheduleAndCancelButtonText() {
        // Both nulls are guarded; the button title objects are read without a null check.
        if (labsModel.getModuleData() != null && labsModel.getModuleData().getConfiguration() != null) {
            if (labsModel.getModuleData().getConfiguration().isAllowReschedule2() || labsModel.getModuleData().getConfiguration().isAllowCancel2()) {
                // Only the language "en" selects the English title; every other locale gets the
                // Spanish one.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("en")) {
                    rescheduleOrCancelAppointmentText = labsModel.getModuleData().getConfiguration().getRescheduleButtonTitle2().getEnglish();
                } else {
                    rescheduleOrCancelAppointmentText = labsModel.getModuleData().getConfiguration().getRescheduleButtonTitle2().getSpanish();
                }
            } else {
                // When neither reschedule nor cancel is allowed, the button is hidden and the text
                // is left unset.
                binding.otherOptionsButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each guard that fails turns the tap into a no-op: no activity callback, no arguments, no
     * "MODULE_TYPE" key, or no module data.
     */
    private void openSearchProductFragment() {
        if (BaseFragment.activityFragmentCallback != null) {
            if (getArguments() != null) {
                if (getArguments().containsKey("MODULE_TYPE") && labsModel.getModuleData() != null) {
                    // Ids are joined with a trailing comma, so sub-categories 12 and 34 give
                    // "12,34,"; no sub-categories give an empty string.
                    StringBuilder subCatIds = new StringBuilder();
                    if (labsModel.getModuleData().getSubCategories() != null) {
                        for (int i = 0; i < labsModel.getModuleData().getSubCategories().size(); i++) {
                            subCatIds.append(labsModel.getModuleData().getSubCategories().get(i).getCategoryId());
                            subCatIds.append(",");
                        }
                    }
                    SearchProductFragment fragment = new SearchProductFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("MODULE_TYPE", getArguments().getString("MODULE_TYPE"));
                    bundle.putString("CATEGORY_NAME", labsModel.getModuleData().getCategoryName());
                    bundle.putString("CATEGORY_ID", String.valueOf(labsModel.getModuleData().getCategoryId()));
                    bundle.putString("SUB_CATEGORY_ID", String.valueOf(subCatIds));
                    // A missing store-details argument becomes an empty string rather than null.
                    bundle.putString("STORE_SEDATILS_KEY", getArguments() != null && getArguments().containsKey("STORE_SEDATILS_KEY") ? getArguments().getString("STORE_SEDATILS_KEY") : "");
                    fragment.setArguments(bundle);
                    mActivity.replaceFragment(fragment, getString(R.string.search_product_title), true);
                }
            }
        }
    }

    /**
     * Assumes module data is non-null; its only caller checks that first.
     */
    private void setAdapterForModuleData() {
        ProductCategoryAdapter moduleDataAdapter = new ProductCategoryAdapter(mActivity, moduleType, labsModel.getModuleData().getSubCategories(), this);
        moduleDataAdapter.setStoreDetails(getArguments() != null && getArguments().containsKey("STORE_SEDATILS_KEY") ? getArguments().getString("STORE_SEDATILS_KEY") : "");
        binding.categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.categoriesRecyclerView.setAdapter(moduleDataAdapter);
        binding.categoriesRecyclerView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    private void setClickListeners() {
        // The search field only opens the search screen; it is not typed into here.
        binding.searchToolbar.inputField.setFocusable(false);
        binding.searchToolbar.inputField.setClickable(false);
        binding.searchToolbar.inputField.setCursorVisible(false);

        // Unlike the input field, this path opens search with no arguments, through addFragment
        // instead of replaceFragment.
        binding.searchLayout.setOnClickListener(v -> {
            mActivity.addFragment(new SearchProductFragment(), getString(R.string.search_product_title), true);
        });
        binding.searchToolbar.cartIcon.setOnClickListener(v -> {
            mActivity.openCart();
        });
        binding.searchToolbar.inputField.setOnClickListener(v -> {
            openSearchProductFragment();
        });
        // The activity passes search queries here. They are dropped while no module data is
        // loaded; otherwise the module's category name and id are sent with the query, and the
        // other fields are empty.
        mActivity.searchCategory((query) -> {
            if (labsModel.getModuleData() != null)
                mActivity.getSearchController().showLabProductList(moduleType, labsModel.getModuleData().getCategoryName(), String.valueOf(labsModel.getModuleData().getCategoryId()), "", query, "");
        });
        setBarcodeScanListener(mActivity);
        // A fresh bottom sheet is built on each tap and reads the reschedule text current at that
        // moment.
        binding.otherOptionsButton.setOnClickListener(v -> {
            LabOtherOptionsBottomSheet labOtherOptionsBottomSheet = new LabOtherOptionsBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("RESCHEDULE_OR_CANCEL_APPOINTMENT_TEXT", rescheduleOrCancelAppointmentText);
            labOtherOptionsBottomSheet.setArguments(bundle);
            labOtherOptionsBottomSheet.setListener(() -> {
                // A non-empty "ApiSession" preference counts as logged in. Without it, the user is
                // sent to login with a toast instead of the appointment history.
                if (!TextUtils.isEmpty(Preferences.getString(getContext(), "ApiSession", ""))) {
                    LabAppointmentListFragment fragment = new LabAppointmentListFragment();
                    mActivity.addFragment(fragment, mActivity.getString(R.string.appointment_history), true);
                } else {
                    mActivity.goToActivity(mActivity, LoginActivity.class, null);
                    ToastUtils.showToast(getContext(), mActivity.getString(R.string.please_login_to_proceed));
                }
            });
            mActivity.showBottomSheet(labOtherOptionsBottomSheet);
        });
    }

    /**
     * Used both for a failure response and for a success response without module data.
     */
    private void setEmptyListLayout() {
        binding.shimmerLayout.stopShimmerAnimation();
        // hideAll stops the effect and hides the shimmer content and its no-data view.
        binding.shimmerLayout.hideAll();
        binding.categoriesRecyclerView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * The shimmer is stopped and hidden only when there is data; otherwise the empty layout also
     * hides the content.
     */
    private void setUiAndAdapter() {
        if (labsModel.getModuleData() != null) {
            binding.shimmerLayout.stopShimmerAnimation();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.categoryTitle.setText(labsModel.getModuleData().getCategoryName());
            binding.categoryName.setText(labsModel.getModuleData().getCategoryName());
            ImageLoader.loadWithLoader(mActivity, labsModel.getModuleData().getCategoryImageUrl(), binding.categoryImage, R.drawable.place_holder_product_details, binding.imageProgressBar);
            if (!TextUtils.isEmpty(labsModel.getModuleData().getResultsUrl())) {
                // The listener and visibility are set only for a non-empty results URL; otherwise
                // the button keeps its layout state.
                binding.consultResultButton.setOnClickListener(v -> mActivity.openWebView("CONSULT_RESULT", mActivity.getString(R.string.consult_result), labsModel.getModuleData().getResultsUrl()));
                binding.consultResultButton.setVisibility(View.VISIBLE);
            }
            // The booking time is stored per module type, so each module keeps its own timer
            // value.
            PreferenceHelper.setTimer(mActivity, moduleType, labsModel.getModuleData().getBookingTimeInSec());
            setAdapterForModuleData();
        } else {
            setEmptyListLayout();
        }
    }

    @Override
    public void goToCart() {
        mActivity.goToCartScreen();
    }

    @Override
    public void initUI() {
        // mActivity must be set first, since handleBundleData and setClickListeners use it. The
        // presenter must exist before getStore is read.
        mActivity = (MainActivity) getActivity();
        labsPresenter = new ModuleApi(getContext(), this);
        labsModel = labsPresenter.getStore();
        goToCart = this;
        handleBundleData();
        setClickListeners();
    }

    @Override
    public void onAddToCartCallback() {
        // Waits 3000 ms before showing the study package pop-up, so it appears three seconds after
        // the add-to-cart callback. show is given the activity's fragment manager, not this
        // fragment's. A pop-up still to show when the view is destroyed is dropped.
        handler.postDelayed(() -> {
            StudyPackagePopUpFragment dialog = new StudyPackagePopUpFragment();
            dialog.configure(goToCart, true);
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            dialog.show(fragmentManager, StudyPackagePopUpFragment.class.getSimpleName());
        }, 3000L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated before initUI because setClickListeners and
        // setBarcodeScanListener write to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_medical_laboratories, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending pop-up post from this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The selected module type is cleared when the fragment detaches, undoing what fetch and
        // argument handling stored.
        PreferenceHelper.setSelectedModuleType(mActivity, "");
        super.onDetach();
    }

    @Override
    public void onFailureModuleCategoriesAndProductsResponse(String msg) {
        ToastUtils.showToast(mActivity, msg);
        setEmptyListLayout();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Runs on every resume, so returning to this screen requests the data again and restarts
        // the shimmer.
        fetchModuleCategoriesData();
        mActivity.updateCartCount(this);
    }

    @Override
    public void onSuccessModuleCategoriesAndProductsResponse() {
        mActivity.hideLoader();
        // The UI is filled before the reschedule text is chosen, so that step only changes the
        // text and the options button's visibility.
        setUiAndAdapter();
        handleRescheduleAndCancelButtonText();
    }

    public void setBarcodeScanListener(Context context) {
        // Does nothing if the context or binding is null; otherwise the context is cast to
        // MainActivity when the clear icon is tapped.
        if (context != null && binding != null)
            binding.searchToolbar.clearIcon.setOnClickListener(v -> ((MainActivity) context).startBarcodeScanner("EAN_13", 1001));
    }

    @Override
    public void cartCount(int count, String cartNumber) {
    }

}
