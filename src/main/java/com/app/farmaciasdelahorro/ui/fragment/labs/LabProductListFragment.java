/*
 * Shows a paged product list for a category, a lab subcategory or a search keyword, with grid and
 * list layouts, sort and filter sheets, and add and remove cart actions. Each resume reads the
 * fragment arguments into the query store (QueryParams) and the product store (CartStore), then
 * calls callApiProductListByType, which goes through callGetProductListByCategoryId to
 * ShoppingApiRepository. The response comes back in onSuccessGetProductListByCategoryIdResponse.
 * That method merges the records, moves the offset and rebuilds or refreshes the adapter through
 * setProductListAdapterView. Scrolling to the last item asks for the next page, and the hasMore
 * flag blocks a second request until a response or failure clears it. Sort, filter and refresh
 * actions clear the list and load again from offset 0.
 */
package com.app.farmaciasdelahorro.ui.fragment.labs;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.product.ProductAdapter;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.ui.callback.AddToCartCallback;
import com.app.farmaciasdelahorro.ui.callback.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.listener.response.FilterChangeListener;
import com.app.farmaciasdelahorro.listener.response.CartResponseListener;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.callbacks.model.QueryParams;
import com.app.farmaciasdelahorro.callbacks.ProductListListener;
import com.app.farmaciasdelahorro.callbacks.BasicResponseListener;
import com.app.farmaciasdelahorro.binding.ShimmerHomeBinding;
import com.app.farmaciasdelahorro.model.OptionChoice;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.SelectionItem;
import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.presenter.RecommendationPresenter;
import com.app.farmaciasdelahorro.presenter.ShoppingApiRepository;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SortBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.FilterBottomSheet;
import com.app.farmaciasdelahorro.ui.dialog.StudyPackagePopUpFragment;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.fragment.NotificationFragment;
import com.app.farmaciasdelahorro.ui.fragment.SearchProductFragment;
import com.pelraro.uiutils.BaseFragment;

import app.dialog.ToastUtils;

import app.search.model.FilterListParcel;
import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.fahorro2.R;

/**
 * Implements many listener interfaces so the presenters, bottom sheets, adapter and activity can
 * all call back into this one fragment. Many of the callbacks near the end are left empty and have
 * no effect here.
 */
public class LabProductListFragment extends BaseFragment implements ProductListListener, BasicResponseListener, ToolbarClickListener, View.OnClickListener, ProductCardListener,
        CartResponseListener, FilterChangeListener, CartCountListener, AddToCartCallback, CartActionListener {
    /**
     * Set only on the first load that has a SUB_CATEGORY_NAME argument. That load forces the
     * "position" sort once, so a sort the user picks later is not overwritten.
     */
    private boolean firstTime = true;
    private ShimmerHomeBinding binding;
    /**
     * Starts true, so the first tap on the layout toggle in onClick switches to the list layout
     * (view type 2), and the next tap switches back to the grid.
     */
    private boolean isGridVisible = true;
    private MainActivity mActivity;
    private ShoppingApiRepository productPresenter;
    /**
     * Replaced whenever an adapter is rebuilt. getVisibleItemPosition reads the old one before
     * that happens, so the scroll position carries over to the new layout.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Product store from ShoppingApiRepository: the loaded product list, total count, module type,
     * saved visible position, scroll-to-end flag and list/grid flag.
     */
    private CartStore productApiModel;
    private RecommendationPresenter mFilterPresenter;
    /**
     * Query store from RecommendationPresenter: category id, offset, sort column and type,
     * selected filters, extra params, cached filter list, view type, and the hasMore flag used as
     * an in-flight marker for page loads.
     */
    private QueryParams filterModelContract;
    /**
     * Null means the next setGridProductAdaptor or setListProductAdaptor call builds a new adapter
     * and layout manager. Non-null means it only calls notifyDataSetChanged on the existing one.
     */
    private ProductAdapter productAdaptor;
    /**
     * Elapsed-realtime stamp of the last cart tap that was let through. The 2000 ms check compares
     * against it.
     */
    private long mLastClickTime = 0;
    /**
     * Filled by showLegalCategory from the listing response and opened in a web view when the
     * legal label is tapped.
     */
    private String legalUrl = "";
    /**
     * Copied from the fragment arguments in onResumeCallback. Each can be null when its key is
     * missing from the bundle.
     */
    private String categoryName = "", categoryId = "", subCategoryId = "";
    private String searchData = "";
    private CartActionListener goToCart;
    private boolean isLabSubCategory = false;
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initUI, because every step there touches views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        // goToCart points at this fragment so the delayed popup in onAddToCartCallback can send
        // its cart action back to goToCart().
        mActivity = (MainActivity) getActivity();
        goToCart = this;
        // Presenters and stores are created first, because the scroll listener and click handlers
        // set up next read filterModelContract and productApiModel when they fire.
        createPresenter();
        setOnClickLisner();
        binding.sortLayout.setVisibility(View.VISIBLE);
        initScrollListener();
        // The list toggle, header, footer and dividers start hidden. onClick still handles their
        // ids if they are shown elsewhere.
        hideFilterBottomView();
    }

    private void createPresenter() {
        this.mActivity = (MainActivity) getActivity();
        productPresenter = new ShoppingApiRepository(this, mActivity);
        mFilterPresenter = new RecommendationPresenter(mActivity, this);
        // The fragment keeps the store objects the presenters return and reads and writes them
        // directly for the rest of its life.
        filterModelContract = mFilterPresenter.getRecommendationStore();
        productApiModel = productPresenter.getCartData();
    }

    @Override
    public void onSuccessResponse() {
        // Opens the filter sheet as soon as the query store holds a non-null filter list. This
        // covers the case where the filter button had to ask fetchRecommendations for one first.
        if (filterModelContract.getFilterListParcel() != null && filterModelContract.getFilterListParcel().getFilters() != null) {
            openFilterBottomPopup(filterModelContract.getFilterListParcel().getFilters());
        }
    }

    @Override
    public void onSuccessRecommendationResponse() {

    }

    @Override
    public void onFailureRecommendationResponse(String error) {
        // Recommendation failures share the list failure path: hide the loader, show a toast,
        // clear hasMore and show the empty state if the list is empty.
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureResponse(String error) {

    }

    @Override
    public void onFetchCardSuccess() {

    }

    @Override
    public void onProductError(String message) {

    }

    private void hideFilterBottomView() {
        binding.listLayout.setVisibility(View.GONE);
        binding.bottomDivider.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.topDivider.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
    }

    private void initScrollListener() {
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // The cast also works in grid mode, because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // A page is requested only when no page load is pending (hasMore false) and the
                // last loaded item is fully visible. With an empty list both sides are -1, so the
                // total-count check below decides alone.
                if (!filterModelContract.isHasMore() && null != layoutManager && layoutManager.findLastCompletelyVisibleItemPosition() == productApiModel.getProductList().size() - 1) {
                    // Example: 30 of 75 loaded and item 29 fully visible gives a request with
                    // offset 30, which appends. At 75 of 75 nothing is requested.
                    if (productApiModel.getTotalCount() > productApiModel.getProductList().size()) {
                        mActivity.showLoader(getString(R.string.loading));
                        // true means append: callApiProductListByType then keeps the current list
                        // and offset instead of clearing them.
                        callApiProductListByType(true, searchData, isLabSubCategory);
                        // Marks the request as pending, so further scroll events skip until the
                        // success or failure handler sets hasMore back to false.
                        filterModelContract.setHasMore(true);
                    }
                }
            }
        });
    }

    private void setOnClickLisner() {
        binding.listLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.filterLayout.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        // The search box cannot take focus or a cursor, so a tap on it acts like a button handled
        // by the click listener below.
        binding.includedSearch.inputField.setFocusable(false);
        binding.includedSearch.inputField.setClickable(false);
        binding.includedSearch.inputField.setCursorVisible(false);
        binding.includedSearch.searchIcon.setOnClickListener(v -> mActivity.startVoiceSearch());
        // Search text from the activity opens a product search with the MODULE_TYPE argument, or
        // "" without arguments, and the category name and id as they are when the text arrives.
        mActivity.searchCategory(text -> mActivity.getSearchController().showSearchProduct(text, getArguments() != null ? getArguments().getString("MODULE_TYPE") : "", categoryName, categoryId));
        setBarcodeScanListener(mActivity);
        binding.includedSearch.inputField.setOnClickListener(v -> {
            // In a lab subcategory a tap opens a new search screen that carries the current
            // filters. Otherwise the box is made focusable, the back action runs, and the listener
            // is removed so later taps edit the text normally.
            if (isLabSubCategory) {
                openSearchProductFragment();
            } else {
                binding.includedSearch.inputField.setFocusable(true);
                binding.includedSearch.inputField.setFocusableInTouchMode(true);
                mActivity.onBackPressed();
                binding.includedSearch.inputField.setOnClickListener(null);
            }
        });
        binding.toolbar.cartLayout.setOnClickListener(v -> {
            // mis-clicking prevention, using threshold of 2 secs
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Passes the current module type and the STORE_SEDATILS_KEY argument, or "" when there
            // are no arguments or the key is absent.
            mActivity.openLabOrCart(productApiModel.getModuleType(), getArguments() != null && getArguments().containsKey("STORE_SEDATILS_KEY") ? getArguments().getString("STORE_SEDATILS_KEY") : "");
        });
    }

    /**
     * Does nothing when context or binding is null. Otherwise the clear icon starts a barcode
     * scan, and the context must be a MainActivity for the cast to succeed.
     */
    public void setBarcodeScanListener(Context context) {
        if (context != null && binding != null) {
            binding.includedSearch.clearIcon.setOnClickListener(v -> {
                ((MainActivity) context).startBarcodeScan("EAN_13", 1001);
            });
        }
    }

    private void openSearchProductFragment() {
        // Navigates only when the shared activity callback is set. Otherwise the tap has no
        // effect.
        if (BaseFragment.activityFragmentCallback != null) {
            SearchProductFragment searchProductFragment = new SearchProductFragment();
            Bundle bundle = new Bundle();
            bundle.putString("MODULE_TYPE", productApiModel.getModuleType());
            bundle.putString("CATEGORY_NAME", categoryName);
            bundle.putString("CATEGORY_ID", categoryId);
            // String.valueOf(Object) is the overload chosen here, so a null subcategory id becomes
            // the text "null".
            bundle.putString("SUB_CATEGORY_ID", String.valueOf(subCategoryId));
            bundle.putString("STORE_SEDATILS_KEY", getArguments() != null && getArguments().containsKey("STORE_SEDATILS_KEY") ? getArguments().getString("STORE_SEDATILS_KEY") : "");
            searchProductFragment.setArguments(bundle);
            mActivity.navigateToFragment(searchProductFragment, getString(R.string.search_product_title), true);
        }
    }

    @Override
    public void updateProductList(PagedRecords facetResponse) {

    }

    @Override
    public void onChangeFilter(List<OptionGroup> filterList) {
        // Builds one entry per filter group, from group code to a comma-joined list of its
        // selected options. It then stores the map and reloads from offset 0, since false clears
        // the list.
        Map<String, String> filterMap = new HashMap<>();
        for (OptionGroup filterModel : filterList) {
            StringBuilder codeList = getStringBuilder(filterModel);
            addCode(filterMap, filterModel, codeList);
        }
        filterModelContract.setSelectedFilters(filterMap);
        callApiProductListByType(false, searchData, isLabSubCategory);
    }

    private void addCode(Map<String, String> filterMap, OptionGroup filterModel, StringBuilder codeList) {
        // A group with no selected options or an empty code is left out of the map, so the request
        // carries no key for it.
        if (!TextUtils.isEmpty(codeList) && !TextUtils.isEmpty(filterModel.getCode())) {
            filterMap.put(filterModel.getCode(), codeList.toString());
        }
    }

    @NonNull
    private StringBuilder getStringBuilder(OptionGroup filterModel) {
        StringBuilder codeList = new StringBuilder();
        // Only selected options with a non-empty value count. Example: a group with selected ids
        // "12 A" and "34" gives "12A,34".
        for (OptionChoice code : filterModel.getOptions()) {
            if (code.isSelected() && !TextUtils.isEmpty(code.getValue())) {
                // A comma goes before every entry except the first.
                if (!codeList.toString().isEmpty()) {
                    codeList.append(",");
                }
                // The price group sends the option value with spaces removed, for example "100 -
                // 200" gives "100-200". Every other group sends the option id instead.
                if (filterModel.getCode().equals("price")) {
                    codeList.append(code.getValue().replace(" ", ""));
                } else {
                    codeList.append(code.getOptionId().replace(" ", ""));
                }
            }
        }
        return codeList;
    }

    @Override
    public void onCardClick(Product product) {
        // The selection is logged with source "search_result" before the detail screen opens for
        // the product's id, module type and current category id.
        mActivity.getAnalyticsHelper().logSelectItem(product, "search_result");
        mActivity.getSearchController().showProductDetailByModule(product.getProductId(), productApiModel.getModuleType(), categoryId, "", "");
    }

    @Override
    public void onChangeSortType(String sortColumn, String sortType) {
        // A new sort always restarts from the first page, because the offset and old list no
        // longer match the new order.
        filterModelContract.setSortColumn(sortColumn);
        filterModelContract.setSortType(sortType);
        callApiProductListByType(false, searchData, isLabSubCategory);
    }

    @Override
    public void cartCount(int cartCount, String productsPrice) {
        // A positive count shows the cart button with the price text, or "" if the price is empty.
        // Zero or a negative count hides it.
        if (cartCount > 0) {
            binding.toolbar.subtitleText.setText(TextUtils.isEmpty(productsPrice) ? "" : productsPrice);
            binding.toolbar.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToCart() {
        // Reached from the popup shown by onAddToCartCallback, through goToCart.
        mActivity.openCart();
    }

    @Override
    public void onAddToCartCallback() {
        // The handler belongs to the looper of the thread that made this fragment. The popup
        // appears 3000 ms after the callback, unless the view is destroyed first, and its cart
        // action comes back to goToCart() on this fragment.
        handler.postDelayed(() -> {
            /*Initialize pop up fragment */
            StudyPackagePopUpFragment studyPackagePopUpFragment = new StudyPackagePopUpFragment();
            // configure receives goToCart, which is this fragment. mActivity is read when the
            // delayed task runs, not when it was posted.
            studyPackagePopUpFragment.configure(goToCart, false);
            studyPackagePopUpFragment.show(mActivity.getSupportFragmentManager(), StudyPackagePopUpFragment.class.getSimpleName());
        }, 3000);

    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // The cart count is refreshed on every resume callback, before the product list loads.
        mActivity.updateCartCount(this);
        Bundle bundle = getArguments();
        // The arguments are read again on every resume callback. Each resume with arguments
        // therefore reloads the list from offset 0 with the current arguments.
        if (bundle != null) {
            filterModelContract.setCategoryId(bundle.getString("CATEGORY_ID"));
            productApiModel.setCategoryName(bundle.getString("CATEGORY_NAME"));
            categoryName = getArguments().getString("CATEGORY_NAME");
            categoryId = getArguments().getString("CATEGORY_ID");
            subCategoryId = getArguments().getString("SUB_CATEGORY_ID");
            searchData = getArguments().getString("SEARCH_KEYWORD");
            // Boolean.parseBoolean gives true only for "true" in any letter case. A missing or
            // null value gives false, which selects the "search" projection.
            isLabSubCategory = Boolean.parseBoolean(getArguments().getString("IS_LAB_SUB_CATEGORY"));
            binding.includedSearch.inputField.setText(searchData);
            // TAG_KEY goes into the extra params map that callGetProductListByCategoryId sends
            // with every request.
            if (bundle.containsKey("TAG_KEY"))
                filterModelContract.getAdditionalParams().put("tag", bundle.getString("TAG_KEY"));
            if (bundle.containsKey("MODULE_TYPE"))
                productApiModel.setModuleType(bundle.getString("MODULE_TYPE"));
            // The shimmer content shows and the list hides until the response handler calls
            // hideAll and rebuilds the adapter.
            binding.shimmerView.showContent();
            binding.recyclerList.setVisibility(View.GONE);
            callApiProductListByType(false, searchData, isLabSubCategory);
        }
        // A CATEGORY_NAME argument sets the category title. Otherwise the store's screen title is
        // used.
        if (bundle != null && bundle.getString("CATEGORY_NAME") != null) {
            mActivity.setCategoryTitle(bundle.getString("CATEGORY_NAME"));
        } else {
            mActivity.setScreenTitle(productApiModel.getScreenTitle());
        }
    }

    private void callApiProductListByType(boolean isLoadingShow, String searchData, boolean isSubCategory) {
        // A full reload empties the list, resets the offset to 0 and drops the adapter, so the
        // response builds a new adapter instead of refreshing the old one.
        if (!isLoadingShow) {
            productApiModel.setProductList(new ArrayList<>());
            filterModelContract.setOffset(0);
            productAdaptor = null;
        }
        // For a subcategory, both the parent category title and the subcategory title are set on
        // every load.
        if (getArguments() != null && getArguments().getString("SUB_CATEGORY_NAME") != null) {
            if (firstTime) {
                firstTime = false;
                filterModelContract.setSortColumn("position");
            }
            mActivity.setParentTitle(getArguments().getString("CATEGORY_NAME"));
            mActivity.setCategoryTitle(getArguments().getString("SUB_CATEGORY_NAME"));
        }
        callGetProductListByCategoryId(isLoadingShow, searchData, isSubCategory);
    }

    private void callGetProductListByCategoryId(boolean isLoadingShow, String searchData, boolean isSubCategory) {
        // The page size is fixed at "30" and the offset goes as text. The first branch also sends
        // the extra params in text form, and the second sends null for that text. Both pass the
        // params object itself.
        if (filterModelContract.getAdditionalParams() != null && !filterModelContract.getAdditionalParams().toString().isEmpty()) {
            productPresenter.getProductListByCategoryId(getProjection(isSubCategory), searchData, filterModelContract.getCategoryId(),
                    "30",
                    String.valueOf(filterModelContract.getOffset()), filterModelContract.getSortColumn(),
                    filterModelContract.getSortType(), filterModelContract.getAdditionalParams().toString(),
                    filterModelContract.getAdditionalParams(), isLoadingShow);

        } else {
            productPresenter.getProductListByCategoryId(getProjection(isSubCategory), searchData, filterModelContract.getCategoryId(),
                    "30",
                    String.valueOf(filterModelContract.getOffset()), filterModelContract.getSortColumn(),
                    filterModelContract.getSortType(), null,
                    filterModelContract.getAdditionalParams(), isLoadingShow);
        }
    }

    private String getProjection(boolean isSubCategory) {
        // A lab subcategory asks for the "subcategories" projection. Every other case asks for
        // "search".
        return isSubCategory ? "subcategories" : "search";
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The sort sheet receives the current column, type
        // and option key to show the active choice, and reports back through onChangeSortType.
        if (v.getId() == R.id.cl_sort) {
            SortBottomSheet sortBottomSheet = new SortBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("SORT_COLUMN", filterModelContract.getSortColumn());
            bundle.putString("SORT_TYPE", filterModelContract.getSortType());
            bundle.putString("SORT_OPTION_KEY", filterModelContract.getSortOptionKey());
            sortBottomSheet.setArguments(bundle);
            sortBottomSheet.setSortListener(this);
            if (BaseFragment.activityFragmentCallback != null) {
                activityFragmentCallback.openBottomSheet(sortBottomSheet);
            }
        } else if (v.getId() == R.id.cl_filter) {
            // A cached filter list opens at once. Otherwise, with arguments present, the presenter
            // is asked to fetch one for the current category, sort option key and keyword, and
            // onSuccessResponse opens the sheet when filters arrive.
            if (filterModelContract.getFilterListParcel() != null && filterModelContract.getFilterListParcel().getFilters() != null) {
                openFilterBottomPopup(filterModelContract.getFilterListParcel().getFilters());
            } else if (getArguments() != null) {
                mFilterPresenter.fetchRecommendations(filterModelContract.getCategoryId(),
                        filterModelContract.getSortOptionKey(), getArguments().getString("SEARCH_KEYWORD"));
            }
        } else if (v.getId() == R.id.cl_grid_and_list) {
            // View type 2 is the list and 3 is the grid, matching setProductListAdapterView. The
            // adapter is dropped so the rebuild creates a layout manager for the new layout.
            if (isGridVisible) {
                filterModelContract.setViewType(2);
                productAdaptor = null;
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_grey, 0, 0, 0);
                setListProductAdaptor();
                isGridVisible = false;
            } else {
                filterModelContract.setViewType(3);
                productAdaptor = null;
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grid, 0, 0, 0);
                setGridProductAdaptor();
                isGridVisible = true;
            }
        } else if (v.getId() == R.id.txt_legales) {
            if (BaseFragment.activityFragmentCallback != null) {
                // Opens the legal URL saved by showLegalCategory. It is "" if no response carried
                // one.
                activityFragmentCallback.openWebView("LEGAL_CATEGORY", mActivity.getString(R.string.legales), legalUrl);
            }
        }
    }

    private void setGridProductAdaptor() {
        // Saves the first visible position of the old layout before it is replaced. Example: at
        // item 12 in the grid, switching to the list scrolls the list to item 12.
        getVisibleItemPosition();
        if (productAdaptor == null) {
            // Mode 3 is the grid card layout, shown two columns wide.
            productAdaptor = new ProductAdapter(mActivity, productApiModel.getProductList(), 3, this, "", this);
            productAdaptor.setFilter(productApiModel.getModuleType());
            binding.recyclerList.setAdapter(productAdaptor);
            mLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerList.setLayoutManager(mLayoutManager);
            binding.recyclerList.setVisibility(View.VISIBLE);
        } else {
            // An existing adapter holds the same list object from the store, so after an appended
            // page a notify is enough.
            productAdaptor.notifyDataSetChanged();
        }
        // The list goes to the saved position unless a refresh asked to go to the end. The flag is
        // then cleared, so the jump to the end happens only once.
        if (!productApiModel.isScrollToEnd()) {
            binding.recyclerList.scrollToPosition(productApiModel.getVisiblePosition());
        } else {
            binding.recyclerList.scrollToPosition(productApiModel.getProductList().size() - 1);
        }
        productApiModel.setScrollToEnd(false);
        // The toggle icon shows the layout the next tap switches to.
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_grey, 0, 0, 0);
    }

    private void setListProductAdaptor() {
        getVisibleItemPosition();
        if (productAdaptor == null) {
            // Mode 2 is the single-column list card layout.
            productAdaptor = new ProductAdapter(mActivity, productApiModel.getProductList(), 2, this, "", this);
            productAdaptor.setFilter(productApiModel.getModuleType());
            binding.recyclerList.setAdapter(productAdaptor);
            mLayoutManager = new LinearLayoutManager(mActivity);
            binding.recyclerList.setLayoutManager(mLayoutManager);
            binding.recyclerList.setVisibility(View.VISIBLE);
        } else {
            productAdaptor.notifyDataSetChanged();
        }
        if (!productApiModel.isScrollToEnd()) {
            binding.recyclerList.scrollToPosition(productApiModel.getVisiblePosition());
        } else {
            binding.recyclerList.scrollToPosition(productApiModel.getProductList().size() - 1);
        }
        productApiModel.setScrollToEnd(false);
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grid, 0, 0, 0);
    }

    private void getVisibleItemPosition() {
        if (mLayoutManager != null) {
            // Runs before any layout manager exists only when mLayoutManager is still null, in
            // which case the saved position is left unchanged.
            productApiModel.setVisiblePosition(mLayoutManager.findFirstVisibleItemPosition());
        }
    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String sourceScreen) {

    }

    @Override
    public void onAddToCardTap(CardView cartCard, Product product, CartCountListener cartCountListener, boolean viewFromCart, String screenName) {
        // Products with variants are added one at a time, with quantity 1. The current view type,
        // the "Product List" source and the module type are passed along.
        mActivity.addProductWithVariants(cartCard, product, 1, filterModelContract.getViewType(), "Product List", "add_to_cart_from_category_list",
                product.getProductId(), this, viewFromCart, screenName, productApiModel.getModuleType());
    }

    @Override
    public void onAddItemToCart(CardView cartCard, Product product, int quantityUpdate, RecyclerView.ViewHolder holder, boolean isVariant, ProductActionListener isBadItemShow, String analyticsEvent, CartCountListener cartCountListener, boolean localItemFlag, String screenName) {
        // The new quantity is the product's cart count plus one, for example 2 in the cart sends
        // 3. The remove path below sends the count minus one, for example 2 sends 1.
        mActivity.addProductToCart(cartCard, product, product.getCartItemCount() + 1, filterModelContract.getViewType(), "Product List", "add_to_cart_from_category_list",
                product.getProductId(), quantityUpdate, holder, isVariant, isBadItemShow, analyticsEvent, this, localItemFlag, screenName, productApiModel.getModuleType());
    }

    @Override
    public void onRemoveItemFromCart(Product product, int quantityUpdate, RecyclerView.ViewHolder holder, boolean isVariant, ProductActionListener isBadItemShow, String analyticsEvent, CartCountListener cartCountListener) {
        mActivity.addToCart(product, product.getCartItemCount() - 1, quantityUpdate, holder, isVariant, isBadItemShow, analyticsEvent, this, "Product List", productApiModel.getModuleType());
    }

    @Override
    public void onMoreOffersClick(Product product, int item) {
        // The offers sheet gets a callback that reloads the whole list from offset 0.
        mActivity.getSearchController().showProductBottomSheet(product, item, this, () -> callApiProductListByType(false, searchData, isLabSubCategory));
    }

    @Override
    public void onSubscribeItemClick(Product product) {
    }

    private void openFilterBottomPopup(List<OptionGroup> filterModelList) {
        // An empty list opens nothing. The sheet cannot be cancelled, so it closes only through
        // its own controls and reports the result to onChangeFilter.
        if (!filterModelList.isEmpty()) {
            FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
            filterBottomSheet.setCancelable(false);
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs an ArrayList, so the list is copied into one.
            bundle.putParcelableArrayList("FILTER_MODEL_LIST", new ArrayList<>(filterModelList));
            filterBottomSheet.setArguments(bundle);
            filterBottomSheet.setListener(this);
            BaseFragment.activityFragmentCallback.openBottomSheet(filterBottomSheet);
        }
    }

    @Override
    public void onSuccessGetProductListByCategoryIdResponse(@Nullable ListingResponse response, boolean isLoadingShow) {
        // The shimmer and loader are hidden first, whatever the response holds.
        binding.shimmerView.hideAll();
        mActivity.hideLoader();
        // Only a non-empty page changes the data. An empty page shows "no data" when nothing is
        // loaded, and leaves already loaded pages in place after a failed next-page request.
        if (response != null && response.getRecords() != null && !response.getRecords().isEmpty()) {
            setFilterList(response.getFilters());
            // The total record count is cast to int and drives the scroll listener's total-count
            // check.
            productApiModel.setTotalCount((int) response.getPagination().getTotalRecords());
            if (isLoadingShow) {
                // Append mode adds the new page to the list in the store. Otherwise the response
                // list replaces it.
                productApiModel.getProductList().addAll(response.getRecords());
            } else {
                productApiModel.setProductList(response.getRecords());
            }
            binding.shimmerView.hideAll();
            // The next offset is the number of loaded items, for example 30 after the first page
            // and 60 after the second.
            filterModelContract.setOffset(productApiModel.getProductList().size());
            if (getArguments() != null && getArguments().containsKey("MAIN_CATEGORY_ID")) {
                showLegalCategory(response);
            }
            // Only the records of this page are logged, with "" as the list name when the store
            // has none.
            mActivity.getAnalyticsHelper().logViewItemList(new ArrayList<>(response.getRecords()), (productApiModel.getItemListName() != null ? productApiModel.getItemListName() : ""));
        } else if (productApiModel.getProductList().isEmpty()) {
            binding.shimmerView.showNoData();
        }
        // The adapter is rebuilt or refreshed on every success, and hasMore is cleared last so
        // paging can start again.
        setProductListAdapterView();
        filterModelContract.setHasMore(false);
    }

    private void setFilterList(List<OptionGroup> fetchOnlyFilterList) {
        // With no cached filters, the incoming list is stored as is. Otherwise the old selections
        // are carried into the new list before it replaces the cached one, so the sheet reopens
        // with the user's choices.
        if (filterModelContract.getFilterListParcel() == null || filterModelContract.getFilterListParcel().getFilters() == null || filterModelContract.getFilterListParcel().getFilters().isEmpty()) {
            if (fetchOnlyFilterList != null && !fetchOnlyFilterList.isEmpty()) {
                filterModelContract.setFilterListParcel(new FilterListParcel(fetchOnlyFilterList));
            }
        } else {
            // Example: brand option "12" selected before, and the new brand group also has "12",
            // so it comes back selected.
            List<SelectionItem> selectedFilter = new ArrayList<>();
            addSelectedFilterModel(selectedFilter);
            if (fetchOnlyFilterList != null && !fetchOnlyFilterList.isEmpty()) {
                getNewSelectedFilterList(fetchOnlyFilterList, selectedFilter);
                filterModelContract.setFilterListParcel(new FilterListParcel(fetchOnlyFilterList));
            }
        }
    }

    private void addSelectedFilterModel(List<SelectionItem> selectedFilter) {
        // Records every selected option as (group code, option value, option id).
        for (OptionGroup filterModelList : filterModelContract.getFilterListParcel().getFilters()) {
            for (OptionChoice tags : filterModelList.getOptions()) {
                if (tags.isSelected()) {
                    SelectionItem selectedFilterModelList = new SelectionItem();
                    selectedFilterModelList.setFirstValue(filterModelList.getCode());
                    selectedFilterModelList.setSecondValue(tags.getValue());
                    selectedFilterModelList.setThirdValue(tags.getOptionId());
                    selectedFilter.add(selectedFilterModelList);
                }
            }
        }
    }

    private void getNewSelectedFilterList(List<OptionGroup> fetchOnlyFilterList, List<SelectionItem> selectedFilter) {
        // Groups and saved selections are matched by code, ignoring letter case, and each match
        // re-marks one option.
        for (OptionGroup filterModelList : fetchOnlyFilterList) {
            for (SelectionItem filterList : selectedFilter) {
                if (filterList.getFirstValue().equalsIgnoreCase(filterModelList.getCode()))
                    setSelectedFilterModel(filterModelList, filterList);
            }
        }
    }

    private void setSelectedFilterModel(OptionGroup filterModelList, SelectionItem filterList) {
        for (OptionChoice tags : filterModelList.getOptions()) {
            // In the price group an option matches by value. Any option, price included, can also
            // match by id. The loop stops at the first match for each saved selection.
            if (filterModelList.getCode().equalsIgnoreCase("price") &&
                    tags.getValue().equalsIgnoreCase(filterList.getSecondValue())) {
                tags.setSelected(true);
                break;
            } else if (tags.getOptionId().equalsIgnoreCase(filterList.getThirdValue())) {
                tags.setSelected(true);
                break;
            }
        }
    }

    private void setProductListAdapterView() {
        // View type 3 gives the grid. Any other value gives the list.
        if (filterModelContract.getViewType() == 3) {
            setGridProductAdaptor();
        } else {
            setListProductAdaptor();
        }
    }

    @Override
    public void onFailedGetProductListByCategoryIdResponse(String message, boolean isAlreadyApiCalled) {
        // The already-called flag is not used. Every list failure goes through
        // handleApiFailureResponse.
        handleApiFailureResponse(message);
    }

    @Override
    public void onSuccessSimilarProductResponse() {
        mActivity.hideLoader();
        binding.shimmerView.hideAll();
        // Similar products are added to the end of the list, never swapped in.
        // getPagedRecords() must not be null here.
        if (!productApiModel.getPagedRecords().getRecords().isEmpty()) {
            // Like a next page, the records are appended and the offset set to the new list size.
            // An empty result changes nothing except clearing hasMore.
            productApiModel.setTotalCount((int) productApiModel.getPagedRecords().getPagination().getTotalRecords());
            productApiModel.getProductList().addAll(productApiModel.getPagedRecords().getRecords());
            setProductListAdapterView();
            filterModelContract.setOffset(productApiModel.getProductList().size());
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    private void setEmptyListLayoutIfNeeded() {
        // Shown after similar products and after failures, only when nothing is loaded at all.
        if (productApiModel.getProductList().isEmpty()) {
            binding.shimmerView.hideAll();
            binding.shimmerView.showNoData();
            binding.recyclerList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onToolbarClick(int buttonId, View view) {
        // The notification screen is added with ADD_FRAGMENT_KEY true. The settings sheet opens
        // without arguments.
        if (view.getId() == R.id.img_notification) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ADD_FRAGMENT_KEY", true);
            NotificationFragment notificationFragment = new NotificationFragment();
            notificationFragment.setArguments(bundle);
            activityFragmentCallback.openFragment(notificationFragment
                    , getString(R.string.notifications), true);
        } else if (view.getId() == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.openBottomSheet(settingsBottomSheet);
        } else if (view.getId() == R.id.cl_grid_and_list) {
            // Driven by the list/grid flag in the product store, which is separate from
            // isGridVisible used by onClick. The icon shows the other layout.
            if (productApiModel.isListView()) {
                ((ImageView) view).setImageResource(R.drawable.list_white);
                gridViewShow();
                productApiModel.setListView(false);
            } else {
                ((ImageView) view).setImageResource(R.drawable.grid_white);
                listViewShow();
                productApiModel.setListView(true);
            }
        }
    }

    private void listViewShow() {
        // Storing view type 2 in the query store keeps later responses in the list layout, since
        // setProductListAdapterView reads it.
        filterModelContract.setViewType(2);
        // There is no adapter before the first response, or while a reload is pending.
        if (productAdaptor != null) {
            productAdaptor.setViewType(2);
        }
        productAdaptor = null;
        setListProductAdaptor();
    }

    private void gridViewShow() {
        // Storing view type 3 keeps later responses in the grid layout.
        filterModelContract.setViewType(3);
        productAdaptor = null;
        setGridProductAdaptor();
    }

    private void showLegalCategory(ListingResponse response) {
        // The legal label shows only when the response has a non-empty URL, and only when the
        // MAIN_CATEGORY_ID argument is present. Otherwise the label view is hidden.
        if (response.getLegalUrl() != null && !response.getLegalUrl().isEmpty()) {
            String name = response.getLegalLabel();
            legalUrl = response.getLegalUrl();
            // API 24 and later use the fromHtml overload with flags. Older versions use the
            // single-argument form. Either way the label is underlined.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                binding.countText.setText(Html.fromHtml("<u>" + name + "</u>", Html.FROM_HTML_MODE_COMPACT));
            else
                binding.countText.setText(Html.fromHtml("<u>" + name + "</u>"));
            binding.countText.setVisibility(View.VISIBLE);
        } else {
            binding.countText.setVisibility(View.GONE);
        }
    }

    private void handleApiFailureResponse(String error) {
        // If the fragment is detached or hidden nothing happens, and the hasMore flag keeps its
        // value.
        if (isAdded() && isVisible()) {
            mActivity.hideLoader();
            ToastUtils.showToast(mActivity, error);
            filterModelContract.setHasMore(false);
            setEmptyListLayoutIfNeeded();
        }
    }

    @Override
    public void refreshProductListForCustomDonation() {
        // The refresh reloads from offset 0, and the set adapter step then scrolls to the last
        // item instead of the saved position.
        productApiModel.setScrollToEnd(true);
        callApiProductListByType(false, searchData, isLabSubCategory);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart count is refreshed on every resume, in addition to the refresh done in
        // onResumeCallback.
        mActivity.updateCartCount(this);
    }

    @Override
    public void onDestroyView() {
        // A popup still to show belongs to this view; it is not shown after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * These cart, promo, payment and product callbacks are left empty and have no effect on this
     * screen.
     */
    @Override
    public void enableGoToCartButton() {

    }

    @Override
    public void onFailureClearCart(String message, String title) {

    }

    @Override
    public void onSuccessClearCart() {

    }

    @Override
    public void onSuccessDeleteCartItem() {

    }

    @Override
    public void onFailureApplyPromoCodeOnCartResponse(String message) {

    }

    @Override
    public void onSuccessApplyPromoCodeOnCartResponse() {

    }

    @Override
    public void onFailureApplyPromoCodeOnCartItemResponse(String message) {

    }

    @Override
    public void onSuccessApplyPromoCodeOnCartItemResponse() {

    }

    @Override
    public void onFailureRemovePromoCodeOnCartOrOnCartItemResponse(String message) {

    }

    @Override
    public void onSuccessRemovePromoCodeOnCartOrOnCartItemResponse() {

    }

    /**
     * The add-to-cart result is ignored here. Cart count changes arrive through cartCount instead.
     */
    @Override
    public void onSuccessAddToCartResponse(boolean b) {

    }

    @Override
    public void fetchAndSearchListOfProductsApiResponse(String message) {

    }

    @Override
    public void searchListOfProductsApiResponse() {

    }

    @Override
    public void onFailureFetchAndSearchListOfProductsApi() {

    }

    @Override
    public void onFailureAddToCartResponse(String error) {

    }

    @Override
    public void onFailureCartModify(String message, String title) {

    }

    @Override
    public void onSuccessCartModify() {

    }

    @Override
    public void onFailureAdyenStoredCardsResponse(String str) {

    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {

    }

    @Override
    public void responseCartDetails() {

    }

    @Override
    public void onFailureAdjustCart(String error, String title) {

    }

    @Override
    public void onSuccessAdjustCart() {

    }

    @Override
    public void onFailurePopularProductResponse(String message) {

    }

    @Override
    public void onSuccessPopularProductResponse() {

    }

    @Override
    public void onFailureInitializeResponse(String error) {

    }

    /**
     * Last of the empty callbacks, with no effect on this screen.
     */
    @Override
    public void onSuccessInitializeResponse() {

    }
}
