/*
 * Drives a product search screen: with no module arguments it loads a paged horizontal list of
 * popular products plus recent-search chips, and with module arguments it scopes searches to the
 * given module, category and subcategory. Typed text reaches handleSearchData through a listener
 * registered on the activity, which debounces it and asks the presenter for quick-search
 * suggestions. The presenter writes its results into the shared CartStore and calls back into the
 * fragment, which reads them from that store and rebuilds the suggestion, similar-keyword or
 * result lists. Keyboard submits are handed to the activity's search controller. Each screen state
 * first hides the header, footer, promo and section layouts through goneAll, then shows its own
 * layout.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.cart.adapters.SearchChipAdapter;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.listener.response.MedicineSearchListener;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.callbacks.ProductListListener;
import com.app.farmaciasdelahorro.binding.MainScreenBinding;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.presenter.ShoppingApiRepository;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.callback.ModuleCallback;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.dao.RecentProductSearchDao;
import com.app.farmaciasdelahorro.search.adapter.SuggestionAdapter;
import com.app.farmaciasdelahorro.search.adapter.CategoryAdapter;
import com.app.farmaciasdelahorro.search.adapter.ProductSuggestionAdapter;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import app.search.model.SearchResult;
import app.search.model.SearchResultsResponse;
import app.search.model.SearchSuggestion;
import app.dialog.ToastUtils;
import app.keyboard.KeyboardUtils;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class SearchProductFragment extends BaseFragment implements ProductListListener, MedicineSearchListener, ProductCardListener, CartActionListener, ToolbarClickListener, CartCountListener, ModuleCallback {
    /**
     * Created in initUI before handleApiCalls runs, because handleApiCalls and every callback
     * below read the model and issue requests through it.
     */
    private ShoppingApiRepository presenter;
    private MainActivity mActivity;
    /**
     * Handler and runnable hold the single pending debounced suggestion request, so a newer
     * keystroke can cancel the older one.
     */
    private Handler handler;
    private Runnable runnable;
    private MainScreenBinding binding;
    /**
     * Shared store obtained from the presenter; responses are written here and read back in the
     * callbacks, and the popular-products list is the same list object the SuggestionAdapter
     * displays.
     */
    private CartStore model;
    private CategoryAdapter searchProductCategoryAdapter;
    private SuggestionAdapter productsAdapter;
    /**
     * An empty moduleType means a general search; a non-empty value, taken from the arguments,
     * routes submits to the module product list and is passed to quickSearch.
     */
    private String moduleType = "";
    private String categoryName = "";
    private String categoryId = "";
    private String subCategoryId = "";
    private String labDetailsString="";

    /**
     * Inflate layout and bind UI.
     *
     * @param inflater           LayoutInflater instance
     * @param container          parent ViewGroup
     * @param savedInstanceState saved bundle
     * @return root view of fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_product, container, false);
        // mActivity must be set before initUI, since initUI and handleApiCalls call into it
        // immediately.
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsTracker().logScreenView("search_result", SearchProductFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    /**
     * Read the fragment arguments and initialize UI and Adapters.
     */
    @Override
    public void initUI() {
        // The presenter is created with this fragment as its listener, so the response callbacks
        // below land here.
        presenter = new ShoppingApiRepository(this, getContext());
        model = presenter.getCartData();

        handleApiCalls();
        mActivity.setProductNotifier(this);
        binding.backButton.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboardFromFocus(getActivity());
            mActivity.onBackPressed();
        });
        mActivity.setNavVisible(false);
        binding.cartLayout.setOnClickListener(v -> {
            // The scanner opens only when an activity callback is attached; otherwise the tap does
            // nothing.
            if (activityFragmentCallback != null) {
                activityFragmentCallback.openScanner("EAN_13", 1001);
            }
        });
    }

    /**
     * Also re-run from the offers bottom sheet's carousel refresh, so it must tolerate being
     * called more than once; the popular list is cleared before refetching for that reason.
     */
    private void handleApiCalls() {
        // Clears any query left in the activity's search box before this screen's arguments are
        // applied.
        if (activityFragmentCallback != null) {
            activityFragmentCallback.setSearchQuery("");
        }

        // A MODULE_TYPE key selects module-scoped search and skips loading popular products and
        // recent searches entirely.
        if (getArguments() != null && getArguments().containsKey("MODULE_TYPE")) {
            moduleType = getArguments().getString("MODULE_TYPE");
            categoryName = getArguments().getString("CATEGORY_NAME");
            categoryId = getArguments().getString("CATEGORY_ID");
            subCategoryId = getArguments().getString("SUB_CATEGORY_ID");
            labDetailsString=getArguments().getString("STORE_SEDATILS_KEY");
        } else {
            //setting the moduleType Default
            PreferenceHelper.setSelectedModuleType(mActivity, "");

            // Calling api to get the popular products
            mActivity.showProgress(mActivity.getString(R.string.loading));
            // Old rows are cleared first so a repeated call starts from offset 0 without
            // duplicates.
            if (model.getPopularProducts() != null) {
                model.getPopularProducts().clear();
            }
            // First page: limit "10", offset "0"; later pages are requested by the load-more
            // listener set in setPopularProductAdapter.
            presenter.getPopularProducts("10", "0");
            setPopularProductAdapter();
            setRecentSearchAdapter();
        }

        // This anonymous listener, not the fragment's own imeOptionClick, is what the activity
        // receives, so a keyboard submit either records a recent search and opens the keyword
        // product list or opens the module product list.
        mActivity.setMedicineSearchListener(new MedicineSearchListener() {
            @Override
            public void imeOptionClick(String timeStamp) {
                // Only general searches are saved to the recent-search store; module-scoped
                // submits pass all stored category fields and the lab details string instead.
                if (TextUtils.isEmpty(moduleType)) {
                    RecentProductSearchDao.getInstance(mActivity).insert(timeStamp);
                    mActivity.getSearchController().showTaggedProductList(null, "SEARCH_KEYWORD", null, timeStamp);
                } else {
                    mActivity.getSearchController().showLabProductList(moduleType,categoryName, categoryId, subCategoryId, timeStamp,labDetailsString);
                }
            }

            /**
             * To search data on every input change.
             *
             * @param searchText Input Text
             */
            @Override
            public void searchData(String searchText) {
                handleSearchData(searchText);
            }
        });
        // A preset query in SEARCH_DATA_KEY is pushed into the activity's search box after the
        // listener is registered.
        if (getArguments() != null &&getArguments().getString("SEARCH_DATA_KEY")!= null) {
            mActivity.setSearchQuery(getArguments().getString("SEARCH_DATA_KEY"));
        }
    }

    /**
     * Walks every product in every result group and sets the favourite flag on each
     * case-insensitive id match; groups with null records are skipped.
     */
    private void handleFavouriteCallback(String productId, boolean isFavourite) {
        for (SearchResult searchResult : model.getSearchResults()) {
            if (searchResult.getRecords() != null) {
                for (Product item : searchResult.getRecords()) {
                    if (productId.equalsIgnoreCase(item.getProductId())) {
                        item.setFavorite(isFavourite);
                    }
                }
            }
        }
    }

    /**
     * Suggestions are debounced: each call cancels the pending runnable and schedules a new one
     * 300 ms later, so typing "ib" then "ibu" within 300 ms sends only "ibu". When an IME search
     * is flagged, the flag is consumed and no suggestion is scheduled for this change.
     */
    private void handleSearchData(String searchText) {
        model.setSearchPending(false);
        if (!model.isImeSearch()) {
            if (handler != null && runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // Debounce suggestion requests while typing
            if (searchText.length() >= 2 && isNetworkAvailable(mActivity)) {
                runnable = () -> {
                    // The block flag is checked when the runnable fires, not when it is posted, so
                    // blocking during the 300 ms delay still suppresses the request.
                    if (!model.isSuggestionBlocked()) {
                        searchSuggestion(searchText);
                    }
                };
                handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(runnable, 300L);
            }
        } else {
            model.setImeSearch(false);
        }
    }


    @Override
    public void viewProductFromCartAnalyticEvent(Product mSelectedProduct, String analyticType) {
        FavouriteItemHelper.updateFavouriteItem(this, mSelectedProduct, analyticType);
    }

    @Override
    public void favouriteCallback(String productId, boolean isFavourite) {
        // Callbacks can arrive after the fragment is detached; isAdded guards against touching the
        // binding then.
        if(isAdded()) {
            if (model.getSearchResults() != null) {
                handleFavouriteCallback(productId, isFavourite);
            }
            if (searchProductCategoryAdapter != null) {
                // The whole result range is redrawn because the matching product may sit in any
                // group.
                searchProductCategoryAdapter.notifyItemRangeChanged(0, searchProductCategoryAdapter.getItemCount());
            }
        }
    }

    /**
     * Sets the IME flag before pushing the query into the activity so the next text change is not
     * also treated as a typed search.
     */
    @Override
    public void imeOptionClick(String timeStamp) {
        model.setSearchText(timeStamp);
        activityFragmentCallback.showProgress(getString(R.string.loading));
        model.setImeSearch(true);

        mActivity.setSearchQuery(timeStamp);
        // Requests the first 10 results at offset 0; the answer comes back through
        // searchListOfProductsApiResponse.
        searchListOfProductsApiRequest(timeStamp, "10", "0", "search");
        hideKeyboard(binding.getRoot());
    }

    @Override
    public void searchData(String searchText) {
        mActivity.setSearchQuery(searchText);
    }

    /**
     * Quick search for suggestions, scoped by categoryId and moduleType; the spinner stays visible
     * until a response or failure callback hides it.
     */
    public void fetchAndSearchListOfProductsApi(String searchText, String limit, String offset) {
        if(isAdded()) {
            binding.progressBar.setVisibility(View.VISIBLE);
            presenter.quickSearch(searchText, categoryId, limit, offset, moduleType);
        }

    }

    @Override
    public void fetchAndSearchListOfProductsApiResponse(String timeStamp) {
        if(isAdded()) {
            // Suggestions show only when the first suggestion group has non-empty records and
            // suggestions are not blocked; an empty first group or a blocked state falls through
            // to similar keywords, and a missing structure shows the empty header.
            if (model.getSearchSuggestions() != null &&
                    model.getSearchSuggestions().getRecords() != null &&
                    !model.getSearchSuggestions().getRecords().isEmpty() &&
                    model.getSearchSuggestions().getRecords().get(0).getRecords() != null) {
                if (!(model.getSearchSuggestions().getRecords().get(0).getRecords().isEmpty()) && !model.isSuggestionBlocked()) {
                    setDataAndUiIfNotImeSearch(timeStamp);
                } else {
                    setDataAndUiForSimilarKeywords();
                }
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.sectionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailureFetchAndSearchListOfProductsApi() {
        if(isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
            goneAll();
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.sectionLayout.setVisibility(View.GONE);
        }
    }

    public void searchListOfProductsApiRequest(String timeStamp, String limit, String offset, String requestFrom) {
        presenter.searchProducts(timeStamp, limit, offset, requestFrom);
    }

    @Override
    public void searchListOfProductsApiResponse() {
        if(isAdded()) {
            activityFragmentCallback.hideProgress();
            // Results are shown only when the first result group has records; otherwise the empty
            // header is shown instead.
            if (model.getSearchResultsResponse() != null &&
                    model.getSearchResultsResponse().getRecords() != null &&
                    !model.getSearchResultsResponse().getRecords().isEmpty() &&
                    model.getSearchResultsResponse().getRecords().get(0).getRecords() != null &&
                    !model.getSearchResultsResponse().getRecords().get(0).getRecords().isEmpty()) {
                binding.headerLayout.setVisibility(View.GONE);
                searchResult(model.getSearchResultsResponse());
            } else {
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.sectionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callers reach here only after checking that the first group's records exist, which the
     * unguarded get(0).getRecords() below relies on.
     */
    private void searchResult(SearchResultsResponse response) {
        if (response.getRecords() != null &&
                !response.getRecords().isEmpty() &&
                !response.getRecords().get(0).getRecords().isEmpty()) {
            mActivity.dismissSuggestions();
        }

        // The label counts total records across all groups, not just the page loaded: groups with
        // totals 12 and 5 give "17 <result_for> '<text>'".
        int totalItems = 0;
        for (SearchResult item : response.getRecords()) {
            totalItems += item.getPagination().getTotalRecords();
        }

        binding.labelText.setText(totalItems + " " + getString(R.string.result_for) + " '" + model.getSearchText() + "'");
        goneAll();
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.bannerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The results are stored in the model so favourite updates in handleFavouriteCallback
        // modify the same objects the adapter shows.
        model.setSearchResults(response.getRecords());
        searchProductCategoryAdapter = new CategoryAdapter(model.getSearchResults(), getContext(), this);
        binding.bannerList.setAdapter(searchProductCategoryAdapter);
    }

    private void setDataAndUiIfNotImeSearch(String timeStamp) {
        binding.progressBar.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);

        // Tags with category first, then products with a category, products without one and tags without category.
        List<app.search.model.Product> productList = new ArrayList<>();
        for (SearchSuggestion records : model.getSearchSuggestions().getRecords()) {
            if (records.getTagsWithCategory() != null) {
                productList.addAll(records.getTagsWithCategory());
            }
            List<app.search.model.Product> list1 = new ArrayList<>();
            List<app.search.model.Product> list2 = new ArrayList<>();
            for (app.search.model.Product item : records.getRecords()) {
                if (TextUtils.isEmpty(item.getCategoryName())) {
                    list2.add(item);
                } else {
                    list1.add(item);
                }
            }
            productList.addAll(list1);
            productList.addAll(list2);

            if (records.getTagsWithoutCategory() != null) {
                productList.addAll(records.getTagsWithoutCategory());
            }

        }
        if (!productList.isEmpty()) {
            // The voice flag is set for six seconds by setMikeCallback, so suggestions arriving in
            // that window are tracked as voice searches with the list size as the result count.
            if (Preferences.getBoolean(mActivity, "SEARCH_FROM_VOICE", false)) {
                ((BaseActivity) requireActivity()).getAnalyticsTracker().trackSearch(timeStamp, "voice", "" + productList.size());
            } else {
                ((BaseActivity) requireActivity()).getAnalyticsTracker().trackSearch(timeStamp, "text", "" + productList.size());
            }

            ProductSuggestionAdapter adapter = new ProductSuggestionAdapter(productList, getContext(), model, moduleType, this);
            binding.featureList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.featureList.setAdapter(adapter);
            binding.featureList.setVisibility(View.VISIBLE);
            mActivity.getTracker().logSearchTerms(model.getSearchText());
            binding.categoryList.setVisibility(View.VISIBLE);
        }
    }

    private void setDataAndUiForSimilarKeywords() {
        // Only the first suggestion group's similar keywords are offered as chips; without any,
        // the empty header is shown and both lists are hidden.
        if (model.getSearchSuggestions().getRecords().get(0).getSimilerKeywords() != null &&
                !model.getSearchSuggestions().getRecords().get(0).getSimilerKeywords().isEmpty()) {
            binding.oldPriceText.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
            binding.sectionLayout.setVisibility(View.VISIBLE);
            binding.featureList.setVisibility(View.GONE);

            // The false flag distinguishes these similar-keyword chips from the recent-search
            // chips, which are created with true.
            SearchChipAdapter adapter = new SearchChipAdapter(getContext(), model.getSearchSuggestions().getRecords().get(0).getSimilerKeywords(), this, false);
            binding.productList.setAdapter(adapter);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.sectionLayout.setVisibility(View.GONE);
            binding.categoryList.setVisibility(View.GONE);
            binding.featureList.setVisibility(View.GONE);
        }
    }

    private void searchSuggestion(String searchText) {
        model.setSearchText(searchText);
        goneAll();
        binding.promoLayout.setVisibility(View.VISIBLE);
        // Suggestions ask for up to 30 entries at offset 0, larger than the 10-item pages used for
        // results and popular products.
        fetchAndSearchListOfProductsApi(searchText, "30", "0");
    }

    /**
     * Only these four layouts are reset; the list views keep their own visibility and are switched
     * by each state separately.
     */
    private void goneAll() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.promoLayout.setVisibility(View.GONE);
        binding.sectionLayout.setVisibility(View.GONE);
    }

    private void setMikeCallback() {
        if (mActivity != null) {
            mActivity.startVoiceSearch();
            // The voice flag is cleared 6000 ms later by a separate handler, independent of the
            // typing debounce handler.
            Preferences.putBoolean(mActivity, "SEARCH_FROM_VOICE", true);
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable runnable = () -> {
                Preferences.putBoolean(mActivity, "SEARCH_FROM_VOICE", false);
            };
            handler.postDelayed(runnable, 6000);
            // The recognised text is stored in the model and pushed to the activity's search box.
            mActivity.searchCategory(searchText -> {
                model.setSearchText(searchText);
                activityFragmentCallback.setSearchQuery(searchText);
            });
        }
    }

    /**
     * Removes the trailing null placeholder only when it is actually the last element, notifying
     * the adapter at the same index so list and adapter stay in step.
     */
    private void removeLoader() {
        if (model.getPopularProducts() != null && !model.getPopularProducts().isEmpty() && model.getPopularProducts().get(model.getPopularProducts().size() - 1) == null) {
            int index = model.getPopularProducts().size() - 1;
            model.getPopularProducts().remove(index);
            productsAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onSuccessPopularProductResponse() {
        // Progress is hidden only while the activity is alive, since this response can arrive
        // after it is destroyed.
        if (!mActivity.isDestroyed()) {
            mActivity.hideProgress();
        }

        // When the list is not empty and its trailing element is the null loading row, that row is
        // removed before the new page is appended.
        if (model.getPopularResponse() != null && model.getPopularResponse().getRecords() != null && !model.getPopularResponse().getRecords().isEmpty()) {
            // remove loader
            if (!model.getPopularProducts().isEmpty()) {
                // With 10 rows plus a null loader at index 10, the loader is removed at index 10,
                // then last is 10 and ten new rows are announced as inserted at positions 10 to
                // 19.
                productsAdapter.setLoading(false);
                int index = model.getPopularProducts().size() - 1;
                if (model.getPopularProducts().get(index) == null) {
                    model.getPopularProducts().remove(index);
                    productsAdapter.notifyItemRemoved(index);
                }
            }

            int last = model.getPopularProducts().size();
            model.getPopularProducts().addAll(model.getPopularResponse().getRecords());
            productsAdapter.notifyItemRangeInserted(last, model.getPopularResponse().getRecords().size());

        } else {
            // An empty page with no products at all hides the popular section; an empty later page
            // only drops the loader row.
            if (model.getPopularProducts() == null || model.getPopularProducts().isEmpty()) {
                binding.oldPriceText.setVisibility(View.GONE);
                binding.categoryList.setVisibility(View.GONE);

            } else {
                removeLoader();
            }
        }
    }

    @Override
    public void onFailurePopularProductResponse(String error) {
        // Unlike the success path, the progress is hidden here without checking whether the
        // activity is destroyed.
        mActivity.hideProgress();
        ToastUtils.showToast(getContext(), error);
    }

    @Override
    public void cartCount(int cartCount, String productId) {

    }

    /**
     * The adapter is built over the model's own popular list, so every later add or remove on that
     * list must be followed by a matching notify call.
     */
    private void setPopularProductAdapter() {
        binding.categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        productsAdapter = new SuggestionAdapter(getContext(), binding.categoryList, model.getPopularProducts());
        binding.categoryList.setAdapter(productsAdapter);

        productsAdapter.setLoadMoreListener(() -> {
            // The offset is the list size taken before the null loader row is appended, so the
            // placeholder is never counted: 10 rows give offset "10".
            presenter.getPopularProducts("10", String.valueOf(model.getPopularProducts().size()));
            // The loader row is added only when the list already has rows, so an empty list never
            // shows a lone placeholder.
            if (model.getPopularProducts() != null && !model.getPopularProducts().isEmpty()) {
                model.getPopularProducts().add(null);
            }
        });

        binding.oldPriceText.setVisibility(View.VISIBLE);
        binding.categoryList.setVisibility(View.VISIBLE);
    }

    // Show the recent searches
    private void setRecentSearchAdapter() {
        goneAll();
        binding.sectionLayout.setVisibility(View.VISIBLE);
        List<String> recent = RecentProductSearchDao.getInstance(getContext()).getRecent();
        binding.productList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The true flag marks these chips as recent searches.
        SearchChipAdapter adapter = new SearchChipAdapter(getContext(), recent, this, true);
        binding.productList.setAdapter(adapter);
        // An empty history replaces the button text with the search product title.
        if (recent.isEmpty()) {
            binding.buttonText.setText(getString(R.string.search_product_title));
        }
    }

    @Override
    public void responseCartDetails() {

    }

    @Override
    public void onSuccessSimilarProductResponse() {

    }

    @Override
    public void onSuccessGetProductListByCategoryIdResponse(ListingResponse response, boolean isPagination) {

    }

    @Override
    public void onFailedGetProductListByCategoryIdResponse(String error, boolean isPagination) {

    }

    @Override
    public void refreshProductListForCustomDonation() {

    }

    @Override
    public void onProductError(String error) {

    }

    @Override
    public void updateProductList(PagedRecords pagedRecords) {

    }

    @Override
    public void onMoreOffersClick(Product mItem, int position) {
        // Refreshing the carousels re-runs handleApiCalls, which in general mode clears and
        // reloads the popular list from offset 0.
        mActivity.getSearchController().showProductBottomSheet(mItem, position, this, new CarouselRefreshListener() {
            @Override
            public void refreshAllCarousels() {
                handleApiCalls();
            }
        });
    }

    @Override
    public void onAddItemToCart(CardView itemView, Product mItem, int position, RecyclerView.ViewHolder holder, boolean isVarientApplied, ProductActionListener itemListener, String offerType, CartCountListener cartCountListener, boolean isFrom, String productKey) {
        // Adds one to the product's current cart count; this fragment is passed as the cart-count
        // listener.
        mActivity.addProductToCart(itemView, mItem, mItem.getCartItemCount() + 1, 2, "Product List", "add_to_cart_from_category_list", mItem.getProductId(), position, holder, isVarientApplied, itemListener, offerType, this, isFrom, productKey, "");
    }

    @Override
    public void onRemoveItemFromCart(Product mItem, int position, RecyclerView.ViewHolder holder, boolean isVarientApplied, ProductActionListener itemListener, String offerType, CartCountListener cartCountListener) {
        // Requests the current count minus one for the product, through the activity's addToCart.
        mActivity.addToCart(mItem, mItem.getCartItemCount() - 1, position, holder, isVarientApplied, itemListener, offerType, this, "Product List", "");
    }

    @Override
    public void onAddToCardTap(CardView itemView, Product mItem, CartCountListener cartCountListener, boolean isVarientApplied, String productKey) {
        // Adds a product that has variants with a quantity of 1, through the activity.
        mActivity.addProductWithVariants(itemView, mItem, 1, 2, "Product List", "add_to_cart_from_category_list", mItem.getProductId(), this, isVarientApplied, productKey, "");
    }

    @Override
    public void enableGoToCartButton() 
    {
        // Any cart action that enables the go-to-cart button also refreshes favourite state
        // through the helper.
        FavouriteItemHelper.refreshFavourites(this);
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartResponse() {

    }

    @Override
    public void onFailureApplyPromoCodeOnCartResponse(String error) {

    }

    @Override
    public void onSuccessInitializeResponse() {

    }

    @Override
    public void onFailureInitializeResponse(String error) {

    }

    @Override
    public void onSuccessApplyPromoCodeOnCartItemResponse() {

    }

    @Override
    public void onFailureApplyPromoCodeOnCartItemResponse(String error) {

    }

    @Override
    public void onCardClick(Product mItem) {
        // Opens product details through the search controller, tagged with the category-list view
        // event name.
        mActivity.getSearchController().showProductDetail(mItem.getProductId(), this, "view_item_from_category_list");
    }

    @Override
    public void onSuccessRemovePromoCodeOnCartOrOnCartItemResponse() {

    }

    @Override
    public void onFailureRemovePromoCodeOnCartOrOnCartItemResponse(String error) {

    }

    @Override
    public void onCreateCartCallback(String productKey) {

    }

    @Override
    public void onSuccessDeleteCartItem() {

    }

    @Override
    public void onSuccessClearCart() {

    }

    @Override
    public void onSuccessAdjustCart() {

    }

    @Override
    public void onFailureClearCart(String error, String productKey) {

    }

    
    @Override
    public void onSuccessCartModify() {

    }

    @Override
    public void onFailureCartModify(String error, String errorCode) {

    }

    @Override
    public void onFailureAddToCartResponse(String error) {

    }

    @Override
    public void onSuccessAddToCartResponse(boolean showTicketMessage) {

    }

    @Override
    public void onFailureAdjustCart(String error, String errorCode) {

    }

    
    @Override
    public void onSuccessRecommendationResponse() {

    }

    @Override
    public void onFailureRecommendationResponse(String error) {

    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {

    }

    @Override
    public void onFailureAdyenStoredCardsResponse(String error) {

    }

    @Override
    public void onFetchCardSuccess() {

    }

    @Override
    public void onToolbarClick(int id, View view) {
        super.onToolbarClick(id, view);
        // Of the toolbar ids, only the microphone is handled here; others go to the superclass
        // alone.
        if (id == R.id.search_microphone) {
            setMikeCallback();
        }
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Reapplies a light status bar and refreshes product banners every time the screen
        // resumes.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mActivity.refreshProductBanners();
    }

    @Override
    public void onSubscribeItemClick(Product mItem) {

    }
}
