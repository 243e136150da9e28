/*
 * Shows a list of product categories with a search box and a cart badge. In promotions mode the
 * presenter loads the categories and then calls back into this fragment. Otherwise the list
 * arrives as JSON in the fragment arguments. Both paths write into the presenter's store, mModel,
 * and the search box filters against that store. The two setters must run before the view is
 * created, because initUI reads both flags only once.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.multilevel.MultiLevelCategoryAdapter;
import com.app.farmaciasdelahorro.adapter.product.CategoryAdapter;
import com.app.farmaciasdelahorro.binding.ListContentBinding;
import com.app.farmaciasdelahorro.callbacks.CategoryListener;
import com.app.farmaciasdelahorro.callbacks.model.PagingState;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.presenter.CategoryApi;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;
import com.pelraro.uiutils.BaseFragment;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dialog.ToastUtils;
import app.device.DeviceUtil;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

@Instrumented
public class CategoryListFragment extends BaseFragment implements CategoryListener, CartCountListener {

    private ListContentBinding binding;
    private PagingState mModel;
    private CategoryAdapter adapter;
    private CategoryApi mPresenter;
    private MainActivity mActivity;
    private boolean showPromotions;
    private boolean showSearchBar;
    private long mLastClickTime = 0;

    /**
     * Used by both onResume and onResumeCallback so the badge refreshes whichever resume path
     * fires; the activity answers through cartCount.
     */
    private void handleOnResumeCalled() {
        mActivity.updateCartCount(this);
    }

    /**
     * Filters only once both the store and adapter exist, and adapter is set only in
     * onSuccessMultiLevelCategoryResponse. Matching is a case-insensitive substring test on the
     * category name.
     */
    private void setFilterList(String text) {
        if (mModel != null && adapter != null) {
            // Fewer than two characters restore the full list: "a" shows everything, while "an"
            // filters.
            if (TextUtils.isEmpty(text) || !(text.length() > 1)) {
                adapter.setCategories(mModel.getCategories());
            } else {
                ArrayList<ProductCategory> categories = new ArrayList<>();
                for (ProductCategory productCategory : mModel.getCategories()) {
                    if (productCategory.getCategoryName().toLowerCase().contains(text.toLowerCase())) {
                        categories.add(productCategory);
                    }
                }

                // When nothing matches, the adapter keeps whatever list it last showed rather than
                // going empty.
                if (!categories.isEmpty()) {
                    adapter.setCategories(categories);
                }

            }
        }
    }

    @Override
    public void cartCount(int cartItemCount, String message) {
        // A count of zero or less hides the badge entirely; a null or empty message shows as blank
        // text.
        if (cartItemCount > 0) {
            binding.cartLayout.cartCountText.setText(TextUtils.isEmpty(message) ? "" : message);
            binding.cartLayout.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.cartLayout.cartLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The isAdded check keeps outside callers from touching mActivity while the fragment is
     * detached.
     */
    public void getCartCount() {
        if (isAdded()) {
            mActivity.updateCartCount(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initUI reads the binding, so it has to be inflated first.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_category_list, container, false);

        initUI();

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        handleOnResumeCalled();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        handleOnResumeCalled();
    }

    @Override
    public void initUI() {
        // initUI assumes the host is a MainActivity; any other host fails this cast.
        mActivity = (MainActivity) getActivity();
        mPresenter = new CategoryApi(mActivity, this);
        // The store comes from the presenter, so the filter and the success callback read the same
        // category list that the presenter fills.
        mModel = mPresenter.getStore();
        // Search queries typed in the activity are routed to product search with empty extra
        // filters.
        mActivity.searchCategory(query -> mActivity.getSearchController().showSearchProduct(query, "", "",""));

        binding.voiceSearchButton.setOnClickListener(view -> mActivity.startVoiceSearch());

        if (showSearchBar) {
            binding.searchLayout.setVisibility(View.VISIBLE);
            binding.searchLayout.setOnClickListener(v -> activityFragmentCallback.addFragment(new SearchProductFragment(), getString(R.string.search_product_title), true));
            binding.searchEditText.setOnClickListener(v -> activityFragmentCallback.addFragment(new SearchProductFragment(), getString(R.string.search_product_title),true));
            // The hint changes only when the English label is stored and not empty. The locale
            // "en-US" then picks the English label, and any other locale picks the Spanish one.
            if(!TextUtils.isEmpty(Preferences.getString(mActivity,"KEY_LABEL_SEARCH_TEXT_ENGLISH","")))
            binding.searchEditText.setHint(DeviceUtil.getLocaleCode().equalsIgnoreCase("en-US") ? Preferences.getString(mActivity,"KEY_LABEL_SEARCH_TEXT_ENGLISH","") :
                        Preferences.getString(mActivity,"KEY_LABEL_SEARCH_TEXT_SPANISH",""));
        }

        if (showPromotions) {
            mPresenter.loadMultiLevelCategories();
        } else {
            // Without arguments this path shows nothing and leaves the store untouched.
            if (getArguments() != null) {
                final ArrayList<ProductCategory> list =
                        GsonInstrumentation.fromJson(new Gson(), getArguments().getString("CATEGORY_LIST_JSON_KEY"), new TypeToken<List<ProductCategory>>() {
                        }.getType());

                if (list != null) {
                    // Writing the parsed list into the store gives setFilterList a source for this
                    // path too.
                    mModel.setCategories(list);
                    MultiLevelCategoryAdapter multiLevelCategoryAdapter = new MultiLevelCategoryAdapter(getContext(),
                            "", list, 1);
                    binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.categoryRecyclerView.setAdapter(multiLevelCategoryAdapter);
                }
            }

        }

        binding.searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                setFilterList(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });

        binding.cartLayout.cartLayout.setOnClickListener(view -> {
            // ignore repeated taps within two seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            mActivity.openCart();
        });

    }

    @Override
    public void onSuccessCategoryResponse(CategoriesResponseModel categoriesResponseModel) {
        //nothing to do
    }

    @Override
    public void onFailureCategoryResponse(String error) {
        //nothing to do
    }


    @Override
    public void onFailureMultiLevelCategoryResponse(String error) {
        // The response can come back after the fragment is detached; the guard keeps it away from
        // the activity and binding in that case.
        if(isAdded()) {
            mActivity.hideProgress();
            ToastUtils.showToast(getActivity(), error);
            binding.categoryRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessMultiLevelCategoryResponse() {
        // A null or empty store hides the list instead of attaching an empty adapter.
        if (mModel.getCategories() != null && !mModel.getCategories().isEmpty()) {
            adapter = new CategoryAdapter(getContext(), mModel.getCategories(), 2, category -> {
                // showPromotions is read when the tap happens, not when the adapter is built.
                if (showPromotions) {
                    PromotionsFragment promotionsFragment = new PromotionsFragment();
                    promotionsFragment.setCategoryId(category.getCategoryId());
                    activityFragmentCallback.addFragment(promotionsFragment, mActivity.getString(R.string.promotions), true);

                } else {

                    mActivity.getAnalytics().logCategoryView(!TextUtils.isEmpty(category.getCategoryName()) ?category.getCategoryName():"");
                    // Categories with no subcategories open their product list directly; the rest
                    // drill into subcategories.
                    if (category.getSubcategoryCount() == 0) {
                        activityFragmentCallback.openProductList(category.getCategoryId(), category.getCategoryName());
                    } else {
                        mActivity.getSearchController().showSubCategory(category, true, category.getCategoryId(),category.getCategoryName(),null);
                    }
                }
            });

            binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.categoryRecyclerView.setAdapter(adapter);

        } else {
            binding.categoryRecyclerView.setVisibility(View.GONE);
        }
    }


    public void setShowPromotions(boolean showPromotions) {
        this.showPromotions = showPromotions;
    }

    public void setShowSearchBar(boolean showSearchBar) {
        this.showSearchBar = showSearchBar;
    }
}
