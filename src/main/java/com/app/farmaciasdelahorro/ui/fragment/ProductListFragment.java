/*
 * Shows a product list for a category, subcategory, search, promotion or flyer, or a home carousel
 * section, and lets the user sort, filter, switch between grid and list, and change the cart.
 * onCreateView inflates the binding and runs initUI, whose createPresenter builds the presenters
 * and takes three state objects from them: filterModelContract for query, paging, filters and view
 * type, productApiModel for the shown product list and counts, and homeProductListModel for
 * carousel records. onResumeCallback copies the fragment arguments into that state and calls
 * callApiProductListByType, which picks one presenter request from the category name or the
 * arguments. The presenters answer through the listener callbacks here, which store records, move
 * the offset to the list size, clear the hasMore flag and rebuild or refresh the adapter. Reaching
 * the end of the list reruns the same dispatcher with isLoadMore true to append the next page.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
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
import com.app.farmaciasdelahorro.binding.ShimmerHomeBinding;
import com.app.farmaciasdelahorro.bottomsheet.FilterBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SettingsBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.SortBottomSheet;
import com.app.farmaciasdelahorro.callbacks.BasicResponseListener;
import com.app.farmaciasdelahorro.callbacks.ProductCategoryListener;
import com.app.farmaciasdelahorro.callbacks.ProductListListener;
import com.app.farmaciasdelahorro.callbacks.SearchResultListener;
import com.app.farmaciasdelahorro.callbacks.model.CartStore;
import com.app.farmaciasdelahorro.callbacks.model.HomeProductListModel;
import com.app.farmaciasdelahorro.callbacks.model.QueryParams;
import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.listener.response.CartResponseListener;
import com.app.farmaciasdelahorro.listener.response.FilterChangeListener;
import com.app.farmaciasdelahorro.model.OptionChoice;
import com.app.farmaciasdelahorro.model.OptionGroup;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.ProductCategory;
import com.app.farmaciasdelahorro.model.SelectionItem;
import com.app.farmaciasdelahorro.presenter.ProductListPresenter;
import com.app.farmaciasdelahorro.presenter.ProductSearchPresenter;
import com.app.farmaciasdelahorro.presenter.RecommendationPresenter;
import com.app.farmaciasdelahorro.presenter.ShoppingApiRepository;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.uiutils.BaseFragment;

import adyen.address.model.UserAddress;
import app.dialog.ToastUtils;
import app.search.model.FilteredResponse;
import app.search.model.FilterListParcel;
import app.search.model.ListingResponse;
import app.search.model.PagedRecords;
import app.search.model.SearchResultsResponse;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.fahorro2.R;

public class ProductListFragment extends BaseFragment implements SearchResultListener, ProductListListener, BasicResponseListener, ToolbarClickListener, View.OnClickListener, ProductCardListener, CartActionListener, CartResponseListener, FilterChangeListener, CartCountListener, ProductCategoryListener {
    /**
     * Serves category listings and similar products, and supplies productApiModel through
     * getCartData in createPresenter.
     */
    private ShoppingApiRepository productPresenter;
    /**
     * Serves keyword and tag search, multiple SKU search, recent purchases and recommendations;
     * its answers arrive in the matching onSuccess and onFailure callbacks below.
     */
    private ProductSearchPresenter mHomePresenter;
    /**
     * Fetches filter options when none are cached yet; its store becomes filterModelContract,
     * which holds sort, paging, filter and view type state.
     */
    private RecommendationPresenter mFilterPresenter;
    /**
     * Loads the home carousel sections, each as a single request with "1000" and "0" and no
     * further paging.
     */
    private ProductListPresenter homeProductsListPresenter;
    /**
     * Holds the list the adapter shows, the category name that decides which request runs, the
     * total count, the saved scroll position and the refreshing and list view flags.
     */
    private CartStore productApiModel;
    /**
     * Lets the default sort column be set only on the first search or subcategory load, so later
     * loads keep the column the user picked in the sort sheet.
     */
    private boolean firstTime = true;
    /**
     * Replaced whenever a new adapter is built; stays null until the first adapter exists, which
     * getVisibleItemPosition checks for.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * A null adapter makes the next setGridProductAdaptor or setListProductAdaptor build a new
     * adapter and layout manager; fresh loads and view switches set it to null for that reason.
     */
    private ProductAdapter productAdaptor;
    private ShimmerHomeBinding binding;
    private MainActivity mActivity;

    private QueryParams filterModelContract;

    private HomeProductListModel homeProductListModel;

    /**
     * Starts true and flips on each grid and list toggle click; a DEFAULT_VIEW_TYPE argument sets
     * it to true only for view type 3.
     */
    private boolean isGridVisible = true;
    /**
     * Shared by the fresh load debounce and the cart button; setting it to 0 makes the next fresh
     * load pass the two second check.
     */
    private long mLastClickTime = 0;

    /**
     * Opened when the legal text is tapped; stays empty until a category listing response carries
     * a legal URL.
     */
    private String legalUrl = "";
    /**
     * Read from the PROMOTION_ID argument in onResumeCallback and used only by the banners branch
     * of the dispatcher.
     */
    private String promotionId;

    /**
     * Set through setFromScreen; when true the banners branch also sends the category id as the
     * flyer category.
     */
    private boolean isFromFlyer = false;
    /**
     * Set by the scroll listener; when true, setListProductAdaptor scrolls to index totalCount - 1
     * instead of the saved position.
     */
    private boolean isScrolledToLast;

    /**
     * Count sent by callGetProductListByCategoryId when no additional params exist; starts at 30
     * and grows by 30 per load more, so after two load mores it is 90.
     */
    private int productsListLimit = Integer.parseInt("30");

    private void addCode(Map<String, String> transformedList, OptionGroup optionGroup, StringBuilder valuesBuilder) {
        // Only groups with both a code and at least one joined value enter the map, so a group
        // with nothing selected sends no key; a later group with the same code overwrites an
        // earlier one.
        if (!TextUtils.isEmpty(valuesBuilder) && !TextUtils.isEmpty(optionGroup.getCode())) {
            transformedList.put(optionGroup.getCode(), valuesBuilder.toString());
        }
    }

    /**
     * collect the currently selected filter options
     *
     * @param newList list that receives the selected options
     */
    private void addSelectedFilterModel(ArrayList<SelectionItem> newList) {
        // Each selected option becomes a SelectionItem of group code, option value and option id;
        // it is only called after setFilterList has checked that the cached filter list exists and
        // is not empty.
        for (OptionGroup optionGroup : filterModelContract.getFilterListParcel().getFilters()) {
            for (OptionChoice optionChoice : optionGroup.getOptions()) {
                if (optionChoice.isSelected()) {
                    SelectionItem selectionItem = new SelectionItem();
                    selectionItem.setFirstValue(optionGroup.getCode());
                    selectionItem.setSecondValue(optionChoice.getValue());
                    selectionItem.setThirdValue(optionChoice.getOptionId());
                    newList.add(selectionItem);
                }
            }
        }
    }

    /**
     * call api by product type
     */
    private void callApiProductListByType(boolean isLoadMore) {

        // ignore repeated fresh loads within two seconds
        if (!isLoadMore && SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        // The timestamp is updated for load more calls too, so a fresh load within two seconds
        // after a load more is also dropped.
        mLastClickTime = SystemClock.elapsedRealtime();

        // A fresh load clears the list and offset and drops the adapter, so the response builds a
        // new adapter and layout manager from position zero.
        if (!isLoadMore) {
            productApiModel.setProductList(new ArrayList<>());
            filterModelContract.setOffset(0);
            productAdaptor = null;
        }

        // The fixed section names are compared against localized strings before the argument based
        // search and subcategory checks, so a matching name always wins; the category name must
        // not be null here.
        if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.recent_purchases))) {
            callRecentPurchaseApi();
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.we_recommend_you))) {
            callRecommendPurchaseApi();
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.similar_product))) {
            // For similar products the CATEGORY_ID argument is reused as the product id the
            // similar items are looked up for.
            productApiModel.setSimilarProductId(filterModelContract.getCategoryId());
            callSimilarPurchaseApi();
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.banners))) {
            // For banners the flyer id comes from the FLYER_ID argument, and the promotion id
            // stands in when it is missing; for example FLYER_ID null and PROMOTION_ID "p" send
            // "p" as both flyer id and promotion id.
            hideSortAndFilterOptions();
            productApiModel.setFlyerId(filterModelContract.getFlyerId());
            if (productApiModel.getFlyerId() == null) {
                productApiModel.setFlyerId(promotionId);
            } else {
                productApiModel.setPromotionId(promotionId);
            }


            // Sets the promotion id whenever one was passed, so both branches above end with it
            // stored.
            if (promotionId != null) {
                productApiModel.setPromotionId(promotionId);
            }
            // The flyer category is only sent when setFromScreen(true) was called before this
            // load.
            if (isFromFlyer) {
                productApiModel.setFlyerCategoryId(filterModelContract.getCategoryId());
            }
            callMultipleSkuSearchApi();
        } else if ((getArguments() != null && getArguments().getString("TAG_KEY") != null) ||
                productApiModel.getSearchKeyword() != null ||
                productApiModel.getCategoryName().equals("SEARCH_KEYWORD")) {

            if (firstTime) {
                firstTime = false;
                filterModelContract.setSortColumn("relevance");
            }

            // The keyword is read again from the SEARCH_KEYWORD argument on every call, and the
            // "search" sort option key is later handed to the sort sheet and the filter fetch.
            productApiModel.setSearchKeyword(getArguments().getString("SEARCH_KEYWORD"));
            filterModelContract.setSortOptionKey("search");
            callSearchApi(isLoadMore);
        } else if (getArguments() != null && getArguments().getString("SUB_CATEGORY_NAME") != null) {
            // Subcategory listings start sorted by "position" and also refresh the activity's
            // category and subcategory titles.
            if (firstTime) {
                firstTime = false;
                filterModelContract.setSortColumn("position");
            }

            mActivity.setCategoryTitle(getArguments().getString("CATEGORY_NAME"));
            mActivity.setSubCategoryTitle(getArguments().getString("SUB_CATEGORY_NAME"));
            callGetProductListByCategoryId(isLoadMore);
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.most_sold))) {
            // Most sold is a single unpaged request: the subtitle shows the section name and the
            // sort and filter bar is hidden.
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.loadMostSold("1000", "0");
        } else {
            // The remaining carousel names are checked there, with the category listing as the
            // last fallback.
            handleRemainingApiCalls(isLoadMore);

        }
    }


    private void callGetProductListByCategoryId(boolean isLoadMore) {

        // The limit also grows when the saved first visible position lies past the list end, e.g.
        // position 45 with 30 items loaded raises 30 to 60.
        if (isLoadMore || productApiModel.getVisibleItemPosition() > productApiModel.getProductList().size()) {
            productsListLimit = productsListLimit + 30;
        }

        // With additional params the request asks for "30" and sends the params as text; otherwise
        // it asks for productsListLimit. Both use the current offset and sort column and type.
        if (filterModelContract.getAdditionalParams() != null && !filterModelContract.getAdditionalParams().toString().isEmpty()) {
            productPresenter.getProductListByCategoryId("subcategories", "",
                    filterModelContract.getCategoryId(), "30",
                    String.valueOf(filterModelContract.getOffset()), filterModelContract.getSortColumn(), filterModelContract.getSortType(), filterModelContract.getAdditionalParams().toString(), filterModelContract.getAdditionalParams(), isLoadMore);
        } else {
            productPresenter.getProductListByCategoryId("subcategories", "",
                    filterModelContract.getCategoryId(),
                    Integer.toString(productsListLimit),
                    String.valueOf(filterModelContract.getOffset()), filterModelContract.getSortColumn(), filterModelContract.getSortType(), null, filterModelContract.getAdditionalParams(), isLoadMore);
        }
    }

    private void callMultipleSkuSearchApi() {

        // Uses the flyer, promotion and flyer category ids that the banners branch just stored in
        // productApiModel.
        mHomePresenter.searchMultipleSku(productApiModel.getFlyerId(), productApiModel.getPromotionId(), productApiModel.getFlyerCategoryId(), "30",
                String.valueOf(filterModelContract.getOffset()));
    }

    /**
     * call to get recent purchase
     */
    private void callRecentPurchaseApi() {
        // Asks for "30" at the current offset; the success callback appends the records to the
        // list.
        mHomePresenter.fetchRecentPurchases("30", String.valueOf(filterModelContract.getOffset()));
    }

    /**
     * call to get recommended purchase
     */
    private void callRecommendPurchaseApi() {
        // Asks for "30" at the current offset; onSuccessRecommendationResponse(PagedRecords)
        // appends the records.
        mHomePresenter.fetchRecommendations("30", String.valueOf(filterModelContract.getOffset()));
    }

    private void callSearchApi(boolean isLoadMore) {

        // A TAG_KEY search term takes precedence; without one the stored keyword is searched.
        // Either way the response comes back with the same isLoadMore flag.
        if (!TextUtils.isEmpty(filterModelContract.getSearchTerm())) {
            mHomePresenter.searchByTag("30", String.valueOf(filterModelContract.getOffset()),
                    filterModelContract.getSortColumn(), filterModelContract.getSortType(), isLoadMore, filterModelContract.getAdditionalParams(), filterModelContract.getSearchTerm());
        } else {
            mHomePresenter.searchProducts(productApiModel.getSearchKeyword(), "30", String.valueOf(filterModelContract.getOffset()),
                    filterModelContract.getSortColumn(), filterModelContract.getSortType(), isLoadMore, filterModelContract.getAdditionalParams());
        }
    }

    private void callSimilarPurchaseApi() {
        // The success callback has no parameter and reads the records from
        // productApiModel.getPagedRecords.
        productPresenter.getSimilarProducts("30", String.valueOf(filterModelContract.getOffset()), "", productApiModel.getSimilarProductId());
    }

    private void createPresenter() {
        // The host activity must be a MainActivity; each presenter gets this fragment as its
        // listener, and the three state objects are read from the presenters once and kept for all
        // later reads and writes.
        mActivity = (MainActivity) getActivity();
        homeProductsListPresenter = new ProductListPresenter(this, mActivity);
        productPresenter = new ShoppingApiRepository(this, mActivity);
        mHomePresenter = new ProductSearchPresenter(mActivity, this);

        mFilterPresenter = new RecommendationPresenter(mActivity, this);
        filterModelContract = mFilterPresenter.getRecommendationStore();
        productApiModel = productPresenter.getCartData();

        homeProductListModel = homeProductsListPresenter.getProductListModel();
    }

    /**
     * get new list for filter
     *
     * @param filterList new filter list whose options get marked
     * @param newList    previously selected items
     */
    private void getNewSelectedFilterList(List<OptionGroup> filterList, ArrayList<SelectionItem> newList) {
        // Every pair of a new group and a prior selection with the same code, ignoring case, is
        // checked; for example a prior selection ("brand", value, "12") marks the option with id
        // "12" in the new "brand" group.
        for (OptionGroup optionGroup : filterList) {
            for (SelectionItem selectionItem : newList) {
                if (selectionItem.getFirstValue().equalsIgnoreCase(optionGroup.getCode())) {
                    setSelectedFilterModel(optionGroup, selectionItem);
                }
            }
        }
    }

    /**
     * @param optionGroup group of filter model
     * @return filter values
     */
    private StringBuilder getStringBuilder(OptionGroup optionGroup) {
        // Selected options are joined with commas: the "price" group uses the option value and
        // every other group the option id, both with spaces removed. For example price values "0 -
        // 100" and "100 - 200" give "0-100,100-200". Options with an empty value are skipped.
        StringBuilder valueBuilder = new StringBuilder();
        for (OptionChoice optionChoice : optionGroup.getOptions()) {
            if (optionChoice.isSelected() && !TextUtils.isEmpty(optionChoice.getValue())) {

                if (!valueBuilder.toString().isEmpty()) {
                    valueBuilder.append(",");
                }

                if (optionGroup.getCode().equals("price")) {
                    valueBuilder.append(optionChoice.getValue().replace(" ", ""));
                } else {
                    valueBuilder.append(optionChoice.getOptionId().replace(" ", ""));
                }
            }
        }
        return valueBuilder;
    }

    /**
     * store the current visible item position
     */
    private void getVisibleItemPosition() {
        // Saves the first visible position so the rebuilt or refreshed adapter can scroll back
        // there; nothing is saved before a layout manager exists.
        if (mLayoutManager != null) {
            productApiModel.setVisibleItemPosition(mLayoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * show grid view
     */
    private void gridViewShow() {
        // View type 3 is the grid; dropping the adapter makes setGridProductAdaptor build a new
        // adapter with a two column layout manager.
        filterModelContract.setViewType(3);
        productAdaptor = null;
        setGridProductAdaptor();
    }

    /**
     * api failed response
     */
    private void handleApiFailureResponse(String error) {
        // Only acts while the fragment is attached and visible; clearing hasMore lets the scroll
        // listener start another load, and the empty state appears only if no products are loaded.
        if (isAdded() && isVisible()) {
            mActivity.hideLoader();
            ToastUtils.showToast(mActivity, error);
            filterModelContract.setHasMore(false);
            setEmptyListLayoutIfNeeded();
        }
    }

    /**
     * handle api response
     */
    private void handleHomeCarouselApiSuccessResponse() {
        // The records are read from homeProductListModel, not from the callback argument, so the
        // presenter's model must already hold them.
        if (isAdded() && isVisible()) {
            mActivity.hideLoader();
            setProductAdapterData();
        }
    }

    private void handleRemainingApiCalls(boolean isLoadMore) {
        // Each carousel name runs one "1000", "0" request and hides the sort and filter bar; an
        // unmatched name falls back to the category listing with the current paging.
        if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.new_releases))) {
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.loadNewRelease("1000", "0");
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.saving_pharmacies_express_offer_label))) {
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.loadOffers("1000", "0");
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.last_product_purchased))) {
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.loadLastPurchased("1000", "0");
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.recently_viewed_label))) {
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.loadRecentlyViewed("1000", "0");
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.buy_again))) {
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.buyAgain("1000", "0");
        } else if (productApiModel.getCategoryName().equals(mActivity.getString(R.string.recommendation_of_week))) {
            mActivity.showSubtitle(productApiModel.getCategoryName());
            hideFilterBottomView();
            homeProductsListPresenter.loadWeeklyRecommendation("1000", "0");
        } else {
            callGetProductListByCategoryId(isLoadMore);
        }
    }

    /**
     * hide filter and sort options
     */
    private void hideFilterBottomView() {
        // Hides the same four views as hideSortAndFilterOptions.
        binding.listLayout.setVisibility(View.GONE);
        binding.topDivider.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
        binding.bottomDivider.setVisibility(View.GONE);
    }

    /**
     * hide sort and filter options
     */
    private void hideSortAndFilterOptions() {
        binding.topDivider.setVisibility(View.GONE);
        binding.bottomDivider.setVisibility(View.GONE);
        binding.listLayout.setVisibility(View.GONE);
        binding.headerLayout.setVisibility(View.GONE);
    }

    /**
     * load more products when the list is scrolled to its end
     */
    private void initScrollListener() {

        // hasMore acts as an in flight guard: a load more only starts while it is false, it is set
        // true right after starting, and every response or failure sets it false again.
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds for both modes because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (!filterModelContract.isHasMore() && linearLayoutManager != null) {
                    // A load more needs the last fully visible row to be the last loaded product
                    // and AppUtils.isInRange to accept the list size, 30 and the total count.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == productApiModel.getProductList().size() - 1 &&
                            AppUtils.isInRange(productApiModel.getProductList().size(), Integer.parseInt("30"), productApiModel.getTotalCount())) {

                        // bottom of list!
                        mActivity.showLoader(getString(R.string.loading));
                        // isLoadMore true keeps the current list and skips the debounce.
                        callApiProductListByType(true);
                        filterModelContract.setHasMore(true);
                    } else if (productApiModel.getProductList() != null &&
                            productAdaptor != null &&
                            productApiModel.getProductList().size() != productAdaptor.getItemCount() &&
                            linearLayoutManager.findLastCompletelyVisibleItemPosition() == productAdaptor.getItemCount() - 1) {

                        // When the adapter's item count differs from the list size and the user is
                        // at the adapter's last row, the adapter gets the current list and redraws
                        // every row.
                        productAdaptor.setItems(productApiModel.getProductList());
                        productAdaptor.notifyItemRangeChanged(0, productAdaptor.getItemCount());
                    }
                    // For example with a total of 75 products this becomes true when index 74 is
                    // fully visible.
                    isScrolledToLast = linearLayoutManager.findLastCompletelyVisibleItemPosition() == productApiModel.getTotalCount() - 1;
                }
            }
        });
    }

    /**
     * show line view
     */
    private void listViewShow() {
        // setViewType is called on the current adapter, if any, before it is dropped.
        filterModelContract.setViewType(2);
        if (productAdaptor != null) {
            productAdaptor.setViewType(2);
        }
        productAdaptor = null;
        setListProductAdaptor();
    }

    /**
     * @param filterModelList filter list
     */
    private void openFilterBottomPopup(List<OptionGroup> filterModelList) {
        // Nothing opens for an empty list; the sheet cannot be cancelled by outside taps, and its
        // result returns through onChangeFilter.
        if (!filterModelList.isEmpty()) {
            FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
            filterBottomSheet.setCancelable(false);
            Bundle args = new Bundle();
            args.putParcelableArrayList("FILTER_MODEL_LIST", new ArrayList<>(filterModelList));
            filterBottomSheet.setArguments(args);
            filterBottomSheet.setListener(this);
            activityFragmentCallback.showBottomSheet(filterBottomSheet);
        }
    }

    private void setEmptyListLayoutIfNeeded() {
        // The no data view replaces the recycler only when the list is empty, so a failed load
        // more keeps the products already shown.
        if (productApiModel.getProductList().isEmpty()) {
            binding.shimmerView.hideAll();
            binding.shimmerView.showNoData();
            binding.recyclerList.setVisibility(View.GONE);
        }
    }

    private void setFilterList(List<OptionGroup> newFilterList) {
        // The first filter list is stored as is; later ones get the prior selections copied in
        // before they replace the cache, so choices survive a reload. A null or empty new list
        // leaves the cache unchanged.
        if (filterModelContract.getFilterListParcel() == null || filterModelContract.getFilterListParcel().getFilters() == null || filterModelContract.getFilterListParcel().getFilters().isEmpty()) {
            if (newFilterList != null && !newFilterList.isEmpty()) {
                filterModelContract.setFilterListParcel(new FilterListParcel(newFilterList));
            }
        } else {
            ArrayList<SelectionItem> newList = new ArrayList<>();
            addSelectedFilterModel(newList);

            if (newFilterList != null && !newFilterList.isEmpty()) {
                getNewSelectedFilterList(newFilterList, newList);
                filterModelContract.setFilterListParcel(new FilterListParcel(newFilterList));
            }
        }
    }

    /**
     * show grid view
     */
    private void setGridProductAdaptor() {

        // Saves the scroll position first, then builds a grid adapter with view type 3 and two
        // columns only when none exists, otherwise just notifies the current adapter.
        getVisibleItemPosition();
        if (productAdaptor == null) {
            productAdaptor = new ProductAdapter(mActivity, productApiModel.getProductList(), 3, this, "", null);
            binding.recyclerList.setAdapter(productAdaptor);
            mLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.recyclerList.setLayoutManager(mLayoutManager);
            binding.recyclerList.setVisibility(View.VISIBLE);

        } else {
            productAdaptor.notifyDataSetChanged();
        }

        // Normally the saved position is restored; after refreshProductListForCustomDonation sets
        // refreshing, the list jumps to its last item instead, and the flag is cleared so this
        // happens once. The title shows the list icon in grid mode.
        if (!productApiModel.isRefreshing()) {
            binding.recyclerList.scrollToPosition(productApiModel.getVisibleItemPosition());
        } else {
            binding.recyclerList.scrollToPosition(productApiModel.getProductList().size() - 1);
        }
        productApiModel.setRefreshing(false);
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_grey, 0, 0, 0);
    }

    /**
     * show list view
     */
    private void setListProductAdaptor() {

        // Same steps as the grid setup but with view type 2 and a single column
        // LinearLayoutManager.
        getVisibleItemPosition();
        if (productAdaptor == null) {
            productAdaptor = new ProductAdapter(mActivity, productApiModel.getProductList(), 2, this, "", null);
            binding.recyclerList.setAdapter(productAdaptor);
            mLayoutManager = new LinearLayoutManager(mActivity);
            binding.recyclerList.setLayoutManager(mLayoutManager);
            binding.recyclerList.setVisibility(View.VISIBLE);
        } else {
            productAdaptor.notifyDataSetChanged();
        }

        // Outside a refresh the list goes to totalCount - 1 if the user had scrolled to the end,
        // else to the saved position; the title shows the grid icon in list mode.
        if (!productApiModel.isRefreshing()) {
            if (isScrolledToLast) {
                binding.recyclerList.scrollToPosition(productApiModel.getTotalCount() - 1);
            } else {
                binding.recyclerList.scrollToPosition(productApiModel.getVisibleItemPosition());
            }
        } else {
            binding.recyclerList.scrollToPosition(productApiModel.getProductList().size() - 1);
        }
        productApiModel.setRefreshing(false);
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grid, 0, 0, 0);
    }

    private void setProductAdapterData() {
        // Carousel records replace the list and the total count goes into homeProductListModel;
        // the analytics list name is "the_most_sold" for every carousel section. hasMore is
        // cleared even when the records are empty.
        binding.shimmerView.hideAll();
        if (!homeProductListModel.getPagedRecords().getRecords().isEmpty()) {
            homeProductListModel.setTotalCount((int) homeProductListModel.getPagedRecords().getPagination().getTotalRecords());
            productApiModel.setProductList(homeProductListModel.getPagedRecords().getRecords());

            mActivity.getAnalytics().logViewItemList(new ArrayList<>(productApiModel.getProductList()), "the_most_sold");
            setProductListAdapterView();
            filterModelContract.setOffset(productApiModel.getProductList().size());
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    private void setProductListAdapterView() {
        // View type 3 builds or refreshes the grid; any other value uses the list.
        if (filterModelContract.getViewType() == 3) {
            setGridProductAdaptor();
        } else {
            setListProductAdaptor();
        }
    }

    private void setProductListAndAdapter(boolean isLoadMore, List<Product> productList) {
        // A load more appends to the list in place, so an existing adapter only needs a notify; a
        // fresh load replaces the list after the dispatcher has already dropped the adapter.
        if (isLoadMore) {
            productApiModel.getProductList().addAll(productList);
        } else {
            productApiModel.setProductList(productList);
        }
        setProductListAdapterView();
    }

    /**
     * set selected items
     *
     * @param mExistingFilterModel filter group whose option gets selected
     * @param newSelectedList      previously selected item
     */
    private void setSelectedFilterModel(OptionGroup mExistingFilterModel, SelectionItem newSelectedList) {
        for (OptionChoice optionChoice : mExistingFilterModel.getOptions()) {
            // A price option matches on its value and any option matches on its id, both ignoring
            // case; the method stops at the first match, so each selection marks at most one
            // option.
            if ((mExistingFilterModel.getCode().equalsIgnoreCase("price") &&
                    optionChoice.getValue().equalsIgnoreCase(newSelectedList.getSecondValue())) ||
                    optionChoice.getOptionId().equalsIgnoreCase(newSelectedList.getThirdValue())) {

                optionChoice.setSelected(true);
                return;
            }
        }
    }

    private void showLegalCategory(ListingResponse response) {
        // Without a legal URL the legal text is hidden; otherwise the label is shown underlined as
        // HTML and the URL is kept for the txt_legales click.
        if (response.getLegalUrl() == null || response.getLegalUrl().isEmpty()) {
            binding.countText.setVisibility(View.GONE);
        } else {
            String labelText = response.getLegalLabel();
            legalUrl = response.getLegalUrl();
            AppUtils.setHtmlText(binding.countText, "<u>" + labelText + "</u>");
            binding.countText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cartCount(int itemCount, String itemName) {
        // The toolbar cart badge shows the given name and appears only for a positive item count.
        if (itemCount > 0) {
            binding.toolbar.cartCountText.setText(TextUtils.isEmpty(itemName) ? "" : itemName);
            binding.toolbar.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void favouriteCallback(String id, boolean isFav) {
        // Marks every loaded product whose id matches, ignoring case, then redraws all rows; it
        // does nothing once the fragment is detached.
        if (isAdded()) {
            if (productApiModel.getProductList() != null) {
                for (Product model : (List<Product>) productApiModel.getProductList()) {
                    if (id.equalsIgnoreCase(model.getProductId())) {
                        model.setFavorite(isFav);
                    }
                }
            }

            if (productAdaptor != null) {
                productAdaptor.notifyItemRangeChanged(0, productAdaptor.getItemCount());
            }
        }
    }

    @Override
    public void initUI() {

        // createPresenter must run first because the click handlers and the scroll listener read
        // the state objects it sets.
        createPresenter();

        binding.listLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.filterLayout.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        binding.toolbar.cartLayout.setOnClickListener(view -> {
            // The cart button shares mLastClickTime with the fresh load debounce, so tapping it
            // also delays a fresh load for two seconds.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });

        initScrollListener();
    }

    @Override
    public void onAddItemToCart(CardView imageView, Product model, int position, RecyclerView.ViewHolder holder, boolean isUpdate, ProductActionListener actionListener, String fromScreen, CartCountListener cartCountListener, boolean isAdd, String correlationId) {
        // Adds one to the product's current cart quantity and passes the current view type and
        // this fragment as the cart count listener.
        mActivity.addProductToCart(imageView, model, model.getCartItemCount() + 1, filterModelContract.getViewType(), "Product List", "add_to_cart_from_category_list",
                model.getProductId(), position, holder, isUpdate, actionListener, fromScreen, this, isAdd, correlationId, "");
    }

    @Override
    public void onAddToCardTap(CardView imageView, Product product, CartCountListener cartCountListener, boolean isAdd, String correlationId) {
        // Products with variants are added with a quantity of 1.
        mActivity.addProductWithVariants(imageView, product, 1, filterModelContract.getViewType(), "Product List", "add_to_cart_from_category_list",
                product.getProductId(), this, isAdd, correlationId, "");
    }

    @Override
    public void onCardClick(Product product) {
        // Every card tap is logged with the list name "search_result" before the product detail
        // opens.
        mActivity.getAnalytics().logSelectItem(product, "search_result");
        mActivity.getSearchController().showProductDetail(product.getProductId(), this, "view_item_from_category_list");
    }

    @Override
    public void onChangeFilter(List<OptionGroup> newFilterList) {
        // Builds a map from group code to joined values, e.g. {"brand": "12,34", "price":
        // "0-100"}, replaces the selected filters, resets the debounce and starts a fresh load
        // from offset 0.
        HashMap<String, String> transformedList = new HashMap<>();
        StringBuilder valueBuilder;

        for (OptionGroup optionGroup : newFilterList) {
            valueBuilder = getStringBuilder(optionGroup);
            addCode(transformedList, optionGroup, valueBuilder);
        }
        filterModelContract.setSelectedFilters(transformedList);
        mLastClickTime = 0;
        callApiProductListByType(false);
    }

    @Override
    public void onChangeSortType(String sortKey, String sortValue) {
        // The new sort column and type apply to the fresh load that follows; resetting the
        // debounce keeps it from being dropped.
        filterModelContract.setSortColumn(sortKey);
        filterModelContract.setSortType(sortValue);
        mLastClickTime = 0;
        callApiProductListByType(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The sort sheet receives the current sort column, type and option key so it can preselect
        // them.
        if (id == R.id.cl_sort) {
            SortBottomSheet sortBottomSheet = new SortBottomSheet();
            Bundle args = new Bundle();
            args.putString("SORT_COLUMN", filterModelContract.getSortColumn());
            args.putString("SORT_TYPE", filterModelContract.getSortType());
            args.putString("SORT_OPTION_KEY", filterModelContract.getSortOptionKey());
            sortBottomSheet.setArguments(args);
            sortBottomSheet.setSortListener(this);
            if (activityFragmentCallback != null) {
                activityFragmentCallback.showBottomSheet(sortBottomSheet);
            }
        } else if (id == R.id.cl_filter) {
            // Cached filters open at once; otherwise the filter presenter fetches them, and
            // onSuccessResponse opens the sheet when they arrive.
            if (filterModelContract.getFilterListParcel() != null && filterModelContract.getFilterListParcel().getFilters() != null) {
                openFilterBottomPopup(filterModelContract.getFilterListParcel().getFilters());
            } else if (getArguments() != null) {
                mFilterPresenter.fetchRecommendations(filterModelContract.getCategoryId(), filterModelContract.getSortOptionKey(),
                        getArguments().getString("SEARCH_KEYWORD"));
            }

        } else if (id == R.id.cl_grid_and_list) {
            // Switching also drops the adapter, so a new adapter and layout manager are built for
            // the other mode; isGridVisible is updated after the switch.
            if (isGridVisible) {
                filterModelContract.setViewType(2);
                productAdaptor = null;
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.list_grey, 0, 0, 0);
                setListProductAdaptor();
                isGridVisible =false;
            } else {
                filterModelContract.setViewType(3);
                productAdaptor = null;
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grid, 0, 0, 0);
                setGridProductAdaptor();
                isGridVisible=true;
            }
        } else if (id == R.id.txt_legales) {
            // Opens the legal URL taken from the last category listing response, which is empty if
            // none was received.
            if (activityFragmentCallback != null) {
                activityFragmentCallback.openWebPage("LEGAL_CATEGORY", mActivity.getString(R.string.legales), legalUrl);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initUI, which attaches listeners to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, container, false);
        initUI();
        mActivity.setProductNotifier(this);
        return binding.getRoot();
    }

    @Override
    public void onFailedGetProductListByCategoryIdResponse(String error, boolean isLoadMore) {
        // Category listing failures share the common handler, which shows a toast and the empty
        // state.
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureBuyAgainResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureMostSoldResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureMultipleSkuSearchApiResponse(String message) {
        // A multiple SKU failure shows no toast and does not check whether the fragment is
        // attached.
        mActivity.hideLoader();
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onFailureNewReleaseResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureRecentPurchasesResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureRecentlyViewedResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureRecommendationOfWeekResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureRecommendationResponse(String error) {
        handleApiFailureResponse(error);
    }

    @Override
    public void onFailureSearchApiResponse(String error) {
        // A search failure shows the empty state and then the error toast, without the attached
        // and visible check the common handler uses.
        mActivity.hideLoader();
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
        ToastUtils.showToast(mActivity, error);
    }

    @Override
    public void onMoreOffersClick(Product product, int position) {
        // The product sheet's callback reloads the list from the start.
        mActivity.getSearchController().showProductBottomSheet(product, position, this, () -> callApiProductListByType(false));
    }

    @Override
    public void onRemoveItemFromCart(Product model, int position, RecyclerView.ViewHolder holder, boolean isUpdate, ProductActionListener actionListener, String updatedFromScreen, CartCountListener cartCountListener) {
        // Removing lowers the product's cart quantity by one.
        mActivity.addToCart(model, model.getCartItemCount() - 1, position, holder, isUpdate, actionListener, updatedFromScreen, this, "Product List", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge and switches to dark status bar icons each time the fragment
        // resumes.
        mActivity.updateCartCount(this);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        mActivity.updateCartCount(this);

        // Every resume copies the arguments into the state and starts a fresh load with the
        // shimmer shown and the list hidden; a call within two seconds of the previous one is
        // dropped by the debounce.
        Bundle bundle = getArguments();
        if (bundle != null) {
            filterModelContract.setCategoryId(bundle.getString("CATEGORY_ID"));
            filterModelContract.setFlyerId(bundle.getString("FLYER_ID"));
            promotionId = bundle.getString("PROMOTION_ID");
            productApiModel.setCategoryName(bundle.getString("CATEGORY_NAME"));

            if (bundle.containsKey("TAG_KEY")) {
                filterModelContract.setSearchTerm(bundle.getString("TAG_KEY"));
            }

            // A DEFAULT_VIEW_TYPE argument overrides the stored view type, and 3 marks the grid as
            // visible.
            if (bundle.containsKey("DEFAULT_VIEW_TYPE")) {
                filterModelContract.setViewType(bundle.getInt("DEFAULT_VIEW_TYPE"));
                isGridVisible = filterModelContract.getViewType() == 3;
            }
            binding.shimmerView.showContent();
            binding.recyclerList.setVisibility(View.GONE);
            callApiProductListByType(false);
        }

        // Subcategory screens set both titles; all others call navVisible with the current search
        // keyword.
        if (bundle != null && bundle.getString("SUB_CATEGORY_NAME") != null) {
            mActivity.setCategoryTitle(bundle.getString("CATEGORY_NAME"));
            mActivity.setSubCategoryTitle(bundle.getString("SUB_CATEGORY_NAME"));
        } else {
            mActivity.navVisible(productApiModel.getSearchKeyword());
        }
    }

    @Override
    public void onSuccessBuyAgainResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessGetProductListByCategoryIdResponse(ListingResponse productList, boolean isLoadMore) {
        // Non empty records refresh the cached filters and the total count, then append or replace
        // the list; an empty answer with nothing loaded shows the no data view. The adapter is
        // refreshed and hasMore cleared either way.
        binding.shimmerView.hideAll();
        mActivity.hideLoader();
        if (productList != null && productList.getRecords() != null && !productList.getRecords().isEmpty()) {
            setFilterList(productList.getFilters());
            productApiModel.setTotalCount((int) productList.getPagination().getTotalRecords());

            if (isLoadMore) {
                productApiModel.getProductList().addAll(productList.getRecords());
            } else {
                productApiModel.setProductList(productList.getRecords());
            }

            binding.shimmerView.hideAll();
            filterModelContract.setOffset(productApiModel.getProductList().size());
            Bundle bundle = getArguments();
            // The legal text is shown only when the screen was opened with a MAIN_CATEGORY_ID
            // argument.
            if (bundle != null && bundle.containsKey("MAIN_CATEGORY_ID")) {
                showLegalCategory(productList);
            }

            // The analytics list name is the category name with spaces changed to underscores.
            mActivity.getAnalytics().logViewItemList(new ArrayList<>(productList.getRecords()), StringUtils.spacesToUnderscores(productApiModel.getCategoryName()));

        } else if (productApiModel.getProductList().isEmpty()) {
            binding.shimmerView.showNoData();
        }
        setProductListAdapterView();
        filterModelContract.setHasMore(false);
    }

    @Override
    public void onSuccessLastPurchasedResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessMostSoldResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessMultipleSkuSearchApiResponse(PagedRecords pagedRecords) {
        mActivity.hideLoader();
        binding.shimmerView.hideAll();
        // Records are always appended; a fresh load already emptied the list in the dispatcher, so
        // this also covers the first page.
        productApiModel.setPagedRecords(pagedRecords);
        if (!productApiModel.getPagedRecords().getRecords().isEmpty()) {
            productApiModel.setTotalCount((int) productApiModel.getPagedRecords().getPagination().getTotalRecords());
            productApiModel.getProductList().addAll(productApiModel.getPagedRecords().getRecords());

            mActivity.getAnalytics().logViewItemList(new ArrayList<>(productApiModel.getProductList()), "promotions_product_list");
            setProductListAdapterView();
            filterModelContract.setOffset(productApiModel.getProductList().size());
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onSuccessNewReleaseResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessRecentPurchasesResponse(PagedRecords pagedRecord) {
        mActivity.hideLoader();
        // Same append, count and offset steps as the other paged sections, without analytics
        // logging.
        productApiModel.setPagedRecords((pagedRecord));
        binding.shimmerView.hideAll();
        if (!productApiModel.getPagedRecords().getRecords().isEmpty()) {
            productApiModel.setTotalCount((int) productApiModel.getPagedRecords().getPagination().getTotalRecords());
            productApiModel.getProductList().addAll(productApiModel.getPagedRecords().getRecords());
            setProductListAdapterView();
            filterModelContract.setOffset(productApiModel.getProductList().size());
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onSuccessRecentlyViewedResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessRecommendationOfWeekResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessRecommendationResponse(PagedRecords pagedRecord) {
        mActivity.hideLoader();
        binding.shimmerView.hideAll();
        productApiModel.setPagedRecords(pagedRecord);
        if (!productApiModel.getPagedRecords().getRecords().isEmpty()) {
            productApiModel.setTotalCount((int) productApiModel.getPagedRecords().getPagination().getTotalRecords());
            productApiModel.getProductList().addAll(productApiModel.getPagedRecords().getRecords());
            setProductListAdapterView();
            filterModelContract.setOffset(productApiModel.getProductList().size());
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onSuccessResponse() {
        // Called once the filter presenter has loaded options; the sheet opens only if a filter
        // list was stored.
        if (filterModelContract.getFilterListParcel() != null && filterModelContract.getFilterListParcel().getFilters() != null) {
            openFilterBottomPopup(filterModelContract.getFilterListParcel().getFilters());
        }
    }

    @Override
    public void onSuccessSavingPharmaResponse(PagedRecords productList) {
        handleHomeCarouselApiSuccessResponse();
    }

    @Override
    public void onSuccessSearchApiResponse(SearchResultsResponse productList, boolean isLoadMore) {
        mActivity.hideLoader();
        binding.shimmerView.hideAll();
        // The search response nests the page in its first record: that element carries the product
        // records, filters and pagination, and is used only when it holds products.
        if (!productList.getRecords().isEmpty() && !productList.getRecords().get(0).getRecords().isEmpty()) {
            setFilterList(productList.getRecords().get(0).getFilters());
            productApiModel.setTotalCount((int) productList.getRecords().get(0).getPagination().getTotalRecords());

            setProductListAndAdapter(isLoadMore, productList.getRecords().get(0).getRecords());

            filterModelContract.setOffset(productApiModel.getProductList().size());
            binding.recyclerList.setVisibility(View.VISIBLE);
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onSuccessSearchProductTagResponse(FilteredResponse productList, boolean isLoadMore) {
        mActivity.hideLoader();
        binding.shimmerView.hideAll();
        if (productList.getRecords() != null && !productList.getRecords().isEmpty()) {
            // The records are cast to ArrayList for the analytics call before filters and totals
            // are updated.
            mActivity.getAnalytics().logViewItemList((java.util.ArrayList<Product>) productList.getRecords(), "search_result");
            setFilterList(productList.getFilters());
            productApiModel.setTotalCount((int) productList.getPagination().getTotalRecords());

            setProductListAndAdapter(isLoadMore, productList.getRecords());

            filterModelContract.setOffset(productApiModel.getProductList().size());
            binding.recyclerList.setVisibility(View.VISIBLE);
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onSuccessSimilarProductResponse() {
        mActivity.hideLoader();
        binding.shimmerView.hideAll();
        // Reads the records the similar products request left in productApiModel's paged records.
        if (!productApiModel.getPagedRecords().getRecords().isEmpty()) {
            productApiModel.setTotalCount((int) productApiModel.getPagedRecords().getPagination().getTotalRecords());
            productApiModel.getProductList().addAll(productApiModel.getPagedRecords().getRecords());
            setProductListAdapterView();
            filterModelContract.setOffset(productApiModel.getProductList().size());
        }
        filterModelContract.setHasMore(false);
        setEmptyListLayoutIfNeeded();
    }

    @Override
    public void onToolbarClick(int typeId, View view) {
        int id = view.getId();
        // The notification screen is added on top of this one with the ADD_FRAGMENT_KEY flag set.
        if (id == R.id.img_notification) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ADD_FRAGMENT_KEY", true);
            NotificationFragment fragment = new NotificationFragment();
            fragment.setArguments(bundle);
            activityFragmentCallback.addFragment(fragment, getString(R.string.notifications), true);
        } else if (id == R.id.img_settings) {
            SettingsBottomSheet settingsBottomSheet = new SettingsBottomSheet();
            activityFragmentCallback.showBottomSheet(settingsBottomSheet);
        } else if (id == R.id.cl_grid_and_list) {
            // The toolbar toggle follows productApiModel's list view flag, not isGridVisible, and
            // switches its own icon before changing the mode.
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

    @Override
    public void refreshProductListForCustomDonation() {
        // The refreshing flag makes the next adapter setup scroll to the last item; the fresh load
        // itself is still subject to the debounce.
        productApiModel.setRefreshing(true);
        callApiProductListByType(false);
    }

    public void setFromScreen(boolean fromFlyer) {
        // Must be called before the banners load for the flyer category id to be sent.
        isFromFlyer = fromFlyer;
    }

    /**
     * The remaining overrides fulfil the implemented listener interfaces and have no effect on
     * this screen.
     */
    @Override
    public void enableGoToCartButton() {
    }

    @Override
    public void fetchAndSearchListOfProductsApiResponse(String message) {
    }

    @Override
    public void onAddressesFetchFailure(String message) {
    }

    @Override
    public void onAddressesFetchSuccess() {
    }

    @Override
    public void onEmptyAddressResponse() {
    }

    @Override
    public void onFailureAddToCartResponse(String message) {
    }

    @Override
    public void onFailureAdjustCart(String message, String requestType) {
    }

    @Override
    public void onFailureAdyenStoredCardsResponse(String message) {
    }

    @Override
    public void onFailureApplyPromoCodeOnCartItemResponse(String message) {
    }

    @Override
    public void onFailureApplyPromoCodeOnCartResponse(String message) {
    }

    @Override
    public void onFailureCartModify(String message, String requestType) {
    }

    @Override
    public void onFailureCategoryIdResponse(String message) {
    }

    @Override
    public void onFailureClearCart(String message, String requestType) {
    }

    @Override
    public void onFailureFetchAndSearchListOfProductsApi() {

    }

    @Override
    public void onFailureInitializeResponse(String message) {
    }

    @Override
    public void onFailurePopularProductResponse(String message) {
    }

    @Override
    public void onFailureRemovePromoCodeOnCartOrOnCartItemResponse(String message) {
    }

    @Override
    public void onFailureResponse(String response) {
    }

    @Override
    public void onFetchCardSuccess() {
    }

    @Override
    public void onProductError(String error) {

    }

    @Override
    public void onSubscribeItemClick(Product product) {
    }

    @Override
    public void onSuccessAddToCartResponse(boolean isFlyer) {
    }

    @Override
    public void onSuccessAdjustCart() {
    }

    @Override
    public void onSuccessAdyenStoredCardsResponse() {
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartItemResponse() {
    }

    @Override
    public void onSuccessApplyPromoCodeOnCartResponse() {
    }

    @Override
    public void onSuccessCartModify() {
    }

    @Override
    public void onSuccessCategoryIdResponse(ProductCategory productCategory) {
    }

    @Override
    public void onSuccessClearCart() {
    }

    @Override
    public void onSuccessDeleteCartItem() {
    }

    @Override
    public void onSuccessInitializeResponse() {
    }

    @Override
    public void onSuccessPopularProductResponse() {
    }

    /**
     * This parameterless overload does nothing; recommendation results are handled by the overload
     * that takes PagedRecords.
     */
    @Override
    public void onSuccessRecommendationResponse() {
    }

    @Override
    public void onSuccessRemovePromoCodeOnCartOrOnCartItemResponse() {
    }

    @Override
    public void onUpdateCartAddressSuccess(UserAddress address) {
    }

    @Override
    public void responseCartDetails() {
    }

    @Override
    public void searchListOfProductsApiResponse() {

    }

    /**
     * Product updates pushed through this callback are ignored; the list only changes through the
     * load callbacks above.
     */
    @Override
    public void updateProductList(PagedRecords updatedProduct) {

    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product cartProduct, String source) {

    }
}
