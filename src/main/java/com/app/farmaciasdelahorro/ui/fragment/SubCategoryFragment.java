/*
 * Shows the children of one product category on a screen with a collapsing toolbar, a header
 * image, a cart badge and a list. initUI reads the fragment arguments and either shows a
 * multi-level category model passed in directly or asks CategoryApi for pages of 30 sub
 * categories. The category callbacks append each page to the presenter's paging store and notify
 * the SubcategoryAdapter. A null entry at the end of that list acts as the loading footer: the
 * load-more listener adds it, and it is removed when a page arrives or fails. The nested
 * AppBarStateChangeListener turns app bar offsets into state changes that swap icon and status bar
 * colors, while cartCount keeps the cart badge current.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.farmaciasdelahorro.adapter.multilevel.MultiLevelCategoryAdapter;
import com.app.farmaciasdelahorro.categories.SubcategoryAdapter;
import com.app.farmaciasdelahorro.binding.CollapsingToolbarBinding;
import com.app.farmaciasdelahorro.callbacks.CategoryListener;
import com.app.farmaciasdelahorro.callbacks.model.PagingState;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.listener.product.SubCategoryClickHelper;
import com.app.farmaciasdelahorro.listener.product.SubCategoryClickListener;
import com.app.farmaciasdelahorro.listener.response.ServiceType;
import com.app.farmaciasdelahorro.model.Banner;
import com.app.farmaciasdelahorro.model.Category;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.presenter.CategoryApi;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelraro.network.retrofit.app.category.model.CategoriesResponseModel;
import com.pelraro.uiutils.BaseFragment;

import app.dialog.ToastUtils;
import app.image.ImageLoader;

import java.util.List;

import mx.com.fahorro2.R;

public class SubCategoryFragment extends BaseFragment implements CategoryListener, SubCategoryClickListener, CartCountListener {
    private MainActivity mActivity;
    private CategoryApi mPresenter;
    private CollapsingToolbarBinding binding;
    private SubcategoryAdapter subCategoryAdapter;
    /**
     * Time of the last accepted cart-layout tap, in SystemClock.elapsedRealtime milliseconds; used
     * to ignore repeat taps within 2000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Paging store from the presenter; holds the category list, the total count and the
     * multi-level model that the adapters and load-more logic read.
     */
    private PagingState subCategoryApiModel;
    /**
     * First banner of the passed category, kept only when banners exist; header and toolbar taps
     * are forwarded only while it is non-null.
     */
    private Banner bannerModel;
    /**
     * Parent id passed on to the product list; stays "" on the multi-level path, where CATEGORY_ID
     * is never read.
     */
    private String mainCategoryId = "";
    private ServiceType subCategoryCallBack;

    /**
     * Leaves subCategoryCallBack null, so banner taps on the header and toolbar do nothing for
     * instances made this way.
     */
    public SubCategoryFragment() {

    }

    public SubCategoryFragment(ServiceType subCategoryCallBack) {
        this.subCategoryCallBack = subCategoryCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mActivity = (MainActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_sub_category, container, false);
        // initUI must run after the binding is inflated, since every step in it reads views from
        // the binding.
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Passing this makes the activity report back through cartCount, which shows or hides the
        // badge.
        mActivity.updateCartCount(this);
        setTransparentStatusBar();
    }

    private void setTransparentStatusBar() {
        mActivity.getWindow().getDecorView().setSystemUiVisibility(1280);
        // Clears the translucent-status flag so the transparent status bar color set on the next
        // line takes effect.
        setWindowFlag(mActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Sets the bits with OR when on is true and clears them with AND NOT otherwise, then writes
     * the params back, because edits to the LayoutParams apply only through setAttributes.
     * Example: flags 0b0110, bits 0b0100, on false gives 0b0010.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Replaces the visibility set in setTransparentStatusBar with the light-status-bar flag
        // when the fragment leaves its activity.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onToolbarClick(int imgNumber, View view) {
        // Taps on views other than the notification and settings icons are ignored.
        int id = view.getId();
        if (id == R.id.img_notification) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ADD_FRAGMENT_KEY", true);
            NotificationFragment fragment = new NotificationFragment();
            fragment.setArguments(bundle);
            // ADD_FRAGMENT_KEY true is passed to NotificationFragment through its arguments before
            // it is opened.
            activityFragmentCallback.openFragment(fragment, getString(R.string.notifications), true);

        } else if (id == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        }
    }

    @Override
    public void initUI() {
        initCollapseToolbar();
        mPresenter = new CategoryApi(mActivity, this);
        // Read once here; every later list update and load-more check goes through this store.
        subCategoryApiModel = mPresenter.getStore();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (getArguments().getSerializable("MULTI_LEVEL_CATEGORY_MODEL_KEY") != null) {
                ProductCategory productCategory = (ProductCategory) getArguments().getSerializable("MULTI_LEVEL_CATEGORY_MODEL_KEY");
                if (productCategory != null) {
                    String imagePath = "";
                    // A banner image wins over the category image, and only the first banner is
                    // used; if neither URL is set, imagePath stays "".
                    if (productCategory.getBanners() != null && !productCategory.getBanners().isEmpty()) {
                        bannerModel = productCategory.getBanners().get(0);
                        if (!TextUtils.isEmpty(productCategory.getBanners().get(0).getFileUrl())) {
                            imagePath = productCategory.getBanners().get(0).getFileUrl();
                        }
                    } else {
                        if (!TextUtils.isEmpty(productCategory.getCategoryImageUrl())) {
                            imagePath = productCategory.getCategoryImageUrl();
                        }
                    }
                    // The updatedAt value is appended as a query parameter, so each new updatedAt
                    // value yields a different image URL.
                    ImageLoader.loadWithLoader(getContext(), imagePath.concat("?updatedAt=").concat(String.valueOf(productCategory.getUpdatedAt())), binding.iconTwo, R.drawable.place_holder_product_details, binding.loadingAnimation);

                    // The height is the drawable width divided by 1.875 minus deviceHeight -
                    // (deviceHeight - 90), which is always 90. Example: an intrinsic width of 1500
                    // gives 800.0, so the header becomes 710 px high and full width.
                    double width = binding.iconTwo.getDrawable().getIntrinsicWidth() / 1.875;
                    int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                    CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, (int) (width - (deviceHeight - (deviceHeight - 90))));
                    binding.iconTwo.setLayoutParams(layoutParams);
                }

            }
            // An explicit IS_CATEGORY_NULL flag loads sub categories by id when CATEGORY_ID is
            // present and shows the no-data view when it is not.
            if (bundle.containsKey("IS_CATEGORY_NULL") && bundle.getBoolean("IS_CATEGORY_NULL")) {
                binding.collapsingToolbar.setTitle("");
                binding.emptyState.emptyView.hideAll();
                if (bundle.containsKey("CATEGORY_ID")) {
                    binding.collapsingToolbar.setTitle(bundle.getString("TITLE_KEY"));
                    mainCategoryId=bundle.getString("CATEGORY_ID");
                    // Requests the first page: 30 items starting at offset "0".
                    mPresenter.loadCategories(bundle.getString("CATEGORY_ID"), "30", "0", "");
                    // The adapter is built after the request is sent and reads the store's
                    // category list that onSuccessCategoryResponse appends to.
                    setCategoryAdaptor(subCategoryApiModel.getCategoryList());
                } else {
                    binding.emptyState.emptyView.setVisibility(View.VISIBLE);
                    binding.emptyState.emptyView.showNoData();
                }
            } else {
                binding.collapsingToolbar.setTitle(bundle.getString("TITLE_KEY"));
                binding.emptyState.emptyView.hideAll();
                // Only a CATEGORY_BACKGROUND of "woodenTexture", in any letter case, changes the
                // background; other values leave it unchanged.
                if (bundle.containsKey("CATEGORY_BACKGROUND") && !TextUtils.isEmpty(bundle.getString("CATEGORY_BACKGROUND"))) {
                    if (bundle.getString("CATEGORY_BACKGROUND").equalsIgnoreCase("woodenTexture")) {
                        binding.emptyState.contentLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.wood_texture));
                    }
                }
                // A passed multi-level model is shown directly without any request; otherwise the
                // first page is loaded by CATEGORY_ID.
                if (bundle.containsKey("MULTI_LEVEL_CATEGORY_MODEL_KEY")) {
                    subCategoryApiModel.setMultiLevelCategory((ProductCategory) bundle.getSerializable("MULTI_LEVEL_CATEGORY_MODEL_KEY"));
                    setMultiLevelCategoryAdapter();
                } else {
                    mainCategoryId=bundle.getString("CATEGORY_ID");
                    mPresenter.loadCategories(bundle.getString("CATEGORY_ID"), "30", "0", "");
                    setCategoryAdaptor(subCategoryApiModel.getCategoryList());
                }
            }
        }
        // The header image and the toolbar share this behavior: both forward bannerModel when a
        // callback and a banner exist.
        binding.iconTwo.setOnClickListener(view -> {
            if (subCategoryCallBack != null && bannerModel != null) {
                subCategoryCallBack.onCategoryBannerClickCallBack(bannerModel);
            }
        });
        binding.toolbar.setOnClickListener(view -> {
            if (subCategoryCallBack != null && bannerModel != null) {
                subCategoryCallBack.onCategoryBannerClickCallBack(bannerModel);
            }
        });
        binding.iconFour.setOnClickListener(view -> {
            if (activityFragmentCallback != null) {
                activityFragmentCallback.openFragment(new SearchProductFragment(), getString(R.string.search_product_title), true);
            }
        });
        binding.toolbarContent.cartLayout.setOnClickListener(view -> {
            // Debounce: after an accepted tap at 10000 ms, a tap at 11500 ms is ignored. Ignored
            // taps do not update mLastClickTime, so a tap at 12100 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });
    }

    @Override
    public void onSuccessCategoryResponse(CategoriesResponseModel response) {
        binding.emptyState.emptyView.hideAll();
        if (response != null && response.getCategoryModels() != null) {
            // A non-empty list means a page was already shown and the load-more listener has
            // appended the null footer, so the last entry is dropped first. Removal is reported at
            // the new size, which is the old last index.
            if (!subCategoryApiModel.getCategoryList().isEmpty()) {
                subCategoryAdapter.setLoading(false);
                subCategoryApiModel.getCategoryList().remove(subCategoryApiModel.getCategoryList().size() - 1);
                subCategoryAdapter.notifyItemRemoved(subCategoryApiModel.getCategoryList().size());
            }
            // New items are inserted after the existing ones. Example: 30 items plus the footer
            // make 31; the removal leaves 30, and a page of 30 is reported as inserted at
            // positions 30 to 59.
            int positionStart = subCategoryApiModel.getCategoryList().size();
            subCategoryApiModel.getCategoryList().addAll(response.getCategoryModels());
            subCategoryAdapter.notifyItemRangeInserted(positionStart, response.getCategoryModels().size());
        } else {
            // A null response or null model list ends paging: with nothing loaded the list is
            // hidden behind the no-data view; otherwise only the footer is removed.
            if (subCategoryApiModel.getCategoryList().isEmpty()) {
                binding.emptyState.emptyView.showNoData();
                binding.emptyState.recyclerView.setVisibility(View.GONE);
            } else {
                removeLoader();
            }
        }
    }

    @Override
    public void onSuccessMultiLevelCategoryResponse() {

    }

    @Override
    public void onFailureCategoryResponse(String errorMsg) {
        // Skips all UI work when the fragment is no longer attached, since the progress, loader
        // and toast all need the activity and views.
        if (isAdded()) {
            mActivity.hideProgress();
            removeLoader();
            ToastUtils.showToast(mActivity, errorMsg);
        }
    }

    @Override
    public void onFailureMultiLevelCategoryResponse(String errorMsg) {

    }

    @Override
    public void onSubCategoryClick(Category info, int position) {
        // The list adapter built in setCategoryAdaptor gets its own anonymous listener; this
        // override hands clicks received by the fragment itself to SubCategoryClickHelper.
        SubCategoryClickHelper.handleSubCategoryClick(this,info,position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, as onResumeCallback also does.
        mActivity.updateCartCount(this);
    }

    /**
     * Opens the product list of the selected sub category.
     *
     * @param mainCategoryId Parent category id.
     * @param info           Category model.
     */
    private void openProductListFragment(String mainCategoryId, Category info) {
        // The title falls back to "" when there are no arguments, but it becomes null if the
        // arguments lack TITLE_KEY.
        String title = "";
        if (getArguments() != null) {
            title = getArguments().getString("TITLE_KEY");
        }
        mActivity.getSearchController().showSubCategoryProductList(mainCategoryId, info.getCategoryId(), title, info.getCategoryName());
    }

    private void setCategoryAdaptor(List<Category> productCategoryList) {
        // Builds a fresh layout manager and adapter over the given list and replaces whatever
        // adapter the RecyclerView held.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.emptyState.recyclerView.setLayoutManager(layoutManager);
        subCategoryAdapter = new SubcategoryAdapter(getContext(), productCategoryList, binding.emptyState.recyclerView, new SubCategoryClickListener() {
            @Override
            public void onSubCategoryClick(Category info, int position) {
                openProductListFragment(mainCategoryId, info);
            }
        });
        binding.emptyState.recyclerView.setAdapter(subCategoryAdapter);
        subCategoryAdapter.setLoadMoreListener(() -> {
            // More pages are requested only while the loaded count differs from the total. The
            // offset is the list size taken before the footer is added. Example: total 75 with 60
            // loaded requests 30 items at offset "60".
            if (subCategoryApiModel.getTotalCount() != subCategoryApiModel.getCategoryList().size()) {
                mPresenter.loadCategories(getArguments().getString("CATEGORY_ID"), "30", String.valueOf(subCategoryApiModel.getCategoryList().size()), "");
                // A null item stands for the loading footer.
                if (subCategoryApiModel.getCategoryList() != null && !subCategoryApiModel.getCategoryList().isEmpty()) {
                    // The footer is added only when the list already holds entries, so no footer
                    // appears in an empty list.
                    subCategoryApiModel.getCategoryList().add(null);
                    subCategoryAdapter.notifyItemInserted(subCategoryApiModel.getCategoryList().size() - 1);
                }
            }
        });
    }

    // Removes the trailing null loading item, if present.
    private void removeLoader() {
        // Called after a failed request and after an empty page; it removes the last entry only
        // when that entry is the null footer.
        if (subCategoryApiModel.getCategoryList() != null && !subCategoryApiModel.getCategoryList().isEmpty()) {
            if (subCategoryApiModel.getCategoryList().get(subCategoryApiModel.getCategoryList().size() - 1) == null) {
                int index = subCategoryApiModel.getCategoryList().size() - 1;
                subCategoryApiModel.getCategoryList().remove(index);
                subCategoryAdapter.notifyItemRemoved(index);
            }
        }
    }

    private void initCollapseToolbar() {
        // The binding toolbar becomes the activity's action bar; both title states use the same
        // bold font.
        mActivity.setSupportActionBar(binding.toolbar);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(mActivity, R.font.manrope_bold);
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface);
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface);
        // Taps on the main layout open the cart directly, without the 2000 ms check used by the
        // cart layout.
        binding.mainLayout.setOnClickListener(view -> mActivity.openCart());
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // COLLAPSED and IDLE share the dark icons on a light status bar; only the fully
                // expanded state uses white icons and a transparent status bar.
                if (state == State.COLLAPSED ||state==State.IDLE) {
                    binding.collapsingToolbar.setCollapsedTitleTextColor(mActivity.getColor(R.color.steelGrey));
                    binding.iconOne.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.back_arrow_blue));
                    binding.iconThree.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.cart));
                    mActivity.getWindow().setStatusBarColor(0xfff5f5f5);
                } else if (state == State.EXPANDED) {
                    binding.collapsingToolbar.setCollapsedTitleTextColor(mActivity.getColor(R.color.white));
                    binding.iconOne.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.arrow_back_white));
                    binding.iconThree.setImageDrawable(AppCompatResources.getDrawable(mActivity, R.drawable.cart_white));
                    mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        });

        // The pharmacy category section is shown only when FARMCIA_CATEGORY_KEY is true; it
        // defaults to false when the key or the arguments are missing.
        if (getArguments() != null && getArguments().getBoolean("FARMCIA_CATEGORY_KEY", false)) {
            binding.emptyState.pharmacyCategoryLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyState.pharmacyCategoryLayout.setVisibility(View.GONE);
        }

        binding.iconOne.setOnClickListener(view -> mActivity.onBackPressed());

    }

    private void setMultiLevelCategoryAdapter() {
        if (subCategoryApiModel != null && subCategoryApiModel.getMultiLevelCategory() != null) {
            // Shows the sub categories of the stored multi-level model under its category name,
            // with a new layout manager.
            MultiLevelCategoryAdapter categoryAdapter = new MultiLevelCategoryAdapter(getContext(), subCategoryApiModel.getMultiLevelCategory().getCategoryName(), subCategoryApiModel.getMultiLevelCategory().getSubCategories(), 2);
            binding.emptyState.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.emptyState.recyclerView.setAdapter(categoryAdapter);
        } else {
            // Without a stored model the list is hidden and the no-data view is shown.
            binding.emptyState.emptyView.showNoData();
            binding.emptyState.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns raw app bar offsets into three states and calls onStateChanged only when the state
     * changes, so subclasses are not invoked for every scroll pixel.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts as IDLE, so a first offset of 0 reports EXPANDED, while a first offset between
         * the limits reports nothing.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset 0 means fully expanded, and a magnitude at or past the total scroll range
            // means collapsed. Example: with a range of 300, offset -300 gives COLLAPSED and -120
            // gives IDLE.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Receives each new state once per transition.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    @Override
    public void cartCount(int cartCount, String cartAmount) {
        // A positive count shows the count and the amount, with the amount shown as "" when it is
        // null or empty; zero or a negative count hides both views.
        if (cartCount > 0) {
            binding.titleText.setText(String.valueOf(cartCount));
            binding.toolbarContent.cartCountText.setText(TextUtils.isEmpty(cartAmount) ? "" : cartAmount);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.toolbarContent.cartLayout.setVisibility(View.VISIBLE);

        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.toolbarContent.cartLayout.setVisibility(View.GONE);
        }
    }
}
