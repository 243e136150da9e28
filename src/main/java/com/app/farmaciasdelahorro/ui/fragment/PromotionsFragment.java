/*
 * Shows a paged list of promotions and a second paged list of search results, both kept in the
 * model the presenter hands back. initUI builds both adapters over that model's lists before
 * requesting the first page of 30 at offset 0. Typing non-empty text requests search pages and
 * hides the main list, and clearing the text brings the main list or a no-data view back.
 * Presenter callbacks append each page, first dropping the null row that the load-more listener
 * appends while a page is pending. Tapping a promotion opens a product detail for one SKU or a
 * product list for several.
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

import com.app.farmaciasdelahorro.home.PromotionListAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding6;
import com.app.farmaciasdelahorro.callbacks.PromotionBannerListener;
import com.app.farmaciasdelahorro.callbacks.model.OrderSummary;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.presenter.PromotionBannerPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;

import app.promotions.model.Promotion;
import app.promotions.model.PromotionsResponse;
import app.dialog.ToastUtils;

import mx.com.fahorro2.R;

/**
 * Acts as the presenter's listener for both the main and the search requests, and receives cart
 * badge updates.
 */
public class PromotionsFragment extends BaseFragment implements PromotionBannerListener, CartCountListener {
    private ShimmerListBinding6 binding;

    private MainActivity mActivity;
    private PromotionBannerPresenter presenter;
    private PromotionListAdapter promotionsListAdapter, searchPromotionsListAdapter;
    /**
     * Holds both promotion lists and their totals; the adapters, load-more listeners and callbacks
     * all read and change these same lists.
     */
    private OrderSummary promotionModel;
    /**
     * Sent with every fetch; only requests made after setCategoryId see a new value, so it must be
     * set before initUI for the first page.
     */
    private String categoryId = "";

    /**
     * Elapsed-realtime milliseconds of the last cart tap that was accepted.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotions, container, false);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mActivity = (MainActivity) getActivity();
        initUI();
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        presenter = new PromotionBannerPresenter(getContext(), this);
        // Taken before the adapters are built, because both adapters are created over this model's
        // lists.
        promotionModel = presenter.getPromotionStore();
        setSearchAdapter();
        setPromotionAdapter();
        // Adapters exist by now, so the success callback can notify them; the arguments are page
        // size "30", offset 0 and no search text.
        presenter.fetchPromotionBanner("30", Long.valueOf("0"), "", categoryId);
        initSearch();

        // Ignore repeated taps on the cart within two seconds
        binding.toolbar.cartLayout.setOnClickListener(v -> {
            // Example: a tap at 10,000 ms after one accepted at 8,500 ms differs by 1,500, so it
            // is ignored; a tap at 10,600 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });
    }

    private void initSearch() {
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence t, int start, int before, int count) {
                // Each change with non-empty text sends a new request;
                // onSuccessSearchPromotionBannerResponse drops replies whose query no longer
                // matches the field.
                if (t.toString().length() > 0) {
                    presenter.fetchSearchPromotionBanner("30", Long.valueOf("0"), t.toString(), categoryId);
                    binding.shimmerView.showContent();
                    binding.listOne.setVisibility(View.GONE);
                    // Emptying the results makes the next reply take the first-page branch, which
                    // inserts from 0 and shows listTwo.
                    promotionModel.getSearchPromotions().clear();
                    searchPromotionsListAdapter.notifyDataSetChanged();
                } else {
                    // Cleared text discards search results and falls back to the main list, or to
                    // no data if nothing is loaded.
                    promotionModel.getSearchPromotions().clear();
                    searchPromotionsListAdapter.notifyDataSetChanged();
                    binding.listTwo.setVisibility(View.GONE);

                    if (!promotionModel.getPromotions().isEmpty()) {
                        binding.shimmerView.hideAll();
                        binding.listOne.setVisibility(View.VISIBLE);
                    } else {
                        binding.shimmerView.showNoData();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.searchIcon.setOnClickListener(v -> {
            mActivity.startVoiceSearch();
        });
        // Text delivered to this callback goes into the field, so the watcher searches it like
        // typed text.
        mActivity.searchCategory(str -> {
            voice(str);
        });
    }

    private void voice(String str) {
        binding.searchField.setText(str);
    }

    @Override
    public void cartCount(int count, String usd) {
        // Example: count 3 with usd "$120" shows the badge with that text; a null or empty usd
        // shows it blank; count 0 hides the cart.
        if (count > 0) {
            binding.toolbar.cartCountText.setText(TextUtils.isEmpty(usd) ? "" : usd);
            binding.toolbar.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.cartLayout.setVisibility(View.GONE);
        }
    }

    private void setSearchAdapter() {
        searchPromotionsListAdapter = new PromotionListAdapter(mActivity, promotionModel.getSearchPromotions(), binding.listTwo, new TypeClickListener());
        binding.listTwo.setAdapter(searchPromotionsListAdapter);
        binding.listTwo.setLayoutManager(new LinearLayoutManager(mActivity));
        searchPromotionsListAdapter.setLoadMoreListener(() -> {
            // Asks for more only while fewer rows are loaded than the total; example: total 75
            // with 30 loaded sends offset 30.
            if (promotionModel.getSearchTotalCount() != promotionModel.getSearchPromotions().size()) {
                presenter.fetchSearchPromotionBanner("30", Long.parseLong("" + promotionModel.getSearchPromotions().size()), binding.searchField.getText().toString(), categoryId);
                if (promotionModel.getSearchPromotions() != null && !promotionModel.getSearchPromotions().isEmpty()) {
                    // The null row is appended after the offset is taken, so it is not counted; it
                    // is skipped when the list is empty.
                    promotionModel.getSearchPromotions().add(null);
                }
            }
        });
    }


    private void setPromotionAdapter() {
        promotionsListAdapter = new PromotionListAdapter(mActivity, promotionModel.getPromotions(), binding.listOne, new TypeClickListener());
        binding.listOne.setAdapter(promotionsListAdapter);
        binding.listOne.setLayoutManager(new LinearLayoutManager(mActivity));
        promotionsListAdapter.setLoadMoreListener(() -> {
            // Same paging rule as the search list, but with no search text.
            if (promotionModel.getTotalCount() != promotionModel.getPromotions().size()) {
                presenter.fetchPromotionBanner("30", Long.parseLong("" + promotionModel.getPromotions().size()), "", categoryId);
                if (promotionModel.getPromotions() != null && !promotionModel.getPromotions().isEmpty()) {
                    promotionModel.getPromotions().add(null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands this fragment to the activity so the cart badge can refresh through cartCount.
        mActivity.updateCartCount(this);
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        mActivity.updateCartCount(this);
    }

    @Override
    public void onSuccessPromotionBannerResponse(PromotionsResponse response) {
        // Replies can arrive after the fragment is detached; the views and activity are only
        // touched while it is added.
        if (isAdded()) {
            binding.shimmerView.hideAll();
            if (response != null && response.getPromotions() != null && !response.getPromotions().isEmpty()) {
                if (!promotionModel.getPromotions().isEmpty()) {

                    promotionsListAdapter.setLoading(false);

                    // Drops the last row, the null appended by load-more, and notifies its old
                    // index, which equals the new size.
                    promotionModel.getPromotions().remove(promotionModel.getPromotions().size() - 1);
                    promotionsListAdapter.notifyItemRemoved(promotionModel.getPromotions().size());

                    // Example: 30 items plus the null row; removal leaves 30, so 30 new items are
                    // inserted at 30. The second argument is a count, not an end index.
                    int index = promotionModel.getPromotions().size();
                    int end = response.getPromotions().size();

                    promotionModel.getPromotions().addAll(response.getPromotions());
                    promotionsListAdapter.notifyItemRangeInserted(index, end);
                } else {
                    // First page: fill the empty list and switch from the search list to the main
                    // list.
                    binding.shimmerView.hideAll();
                    promotionModel.getPromotions().addAll(response.getPromotions());

                    promotionsListAdapter.notifyItemRangeInserted(0, response.getPromotions().size());
                    binding.listOne.setVisibility(View.VISIBLE);
                    binding.listTwo.setVisibility(View.GONE);
                }
            } else {
                // An empty page only removes a pending null row; with nothing loaded the no-data
                // view is shown.
                if (!promotionModel.getPromotions().isEmpty()) {
                    removeLoader();
                } else {
                    binding.listOne.setVisibility(View.GONE);
                    binding.shimmerView.showNoData();
                }
            }
        }
    }

    /**
     * Skus is a comma-separated string; null or empty skus do nothing. Since split drops trailing
     * empty strings, "A," gives one SKU and opens its detail.
     */
    private class TypeClickListener implements PromotionListAdapter.PositionCallback {

        @Override
        public void position(Promotion model) {
            if (model.getSkus() != null && !model.getSkus().isEmpty()) {
                String[] skuId = model.getSkus().split(",");
                if (skuId.length == 1) {
                    ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ANALYTICT_EVENT_KEY", "view_item_from_promotions");
                    bundle.putString("PRODUCT_SKU_KEY", skuId[0]);
                    productDetailFragment.setArguments(bundle);

                    mActivity.addFragment(productDetailFragment, mActivity.getString(R.string.product_details_title), true);
                } else {
                    multipleSkuScreen(model.getSkus(), model.getPromotionId());
                }
            }

        }
    }

    public void multipleSkuScreen(String skus, String promotionId) {
        ProductListFragment viewAllItemsFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        // The whole comma-separated SKU string is passed under CATEGORY_ID, together with the
        // promotion id.
        bundle.putString("CATEGORY_ID", skus);
        bundle.putString("PROMOTION_ID", promotionId);
        bundle.putString("CATEGORY_NAME", mActivity.getString(R.string.banners));
        bundle.putInt("DEFAULT_VIEW_TYPE", 2);
        viewAllItemsFragment.setArguments(bundle);
        mActivity.addFragment(viewAllItemsFragment, mActivity.getString(R.string.items), true);
    }

    /**
     * Removes the last row only when it is the null placeholder, so it leaves the list untouched
     * when no page is pending.
     */
    private void removeLoader() {
        if (promotionModel.getPromotions() != null && !promotionModel.getPromotions().isEmpty()) {
            if (promotionModel.getPromotions().get(promotionModel.getPromotions().size() - 1) == null) {
                int last = promotionModel.getPromotions().size() - 1;
                promotionModel.getPromotions().remove(last);
                promotionsListAdapter.notifyItemRemoved(last);
            }
        }
    }

    private void removeSearchLoader() {
        if (promotionModel.getSearchPromotions() != null && !promotionModel.getSearchPromotions().isEmpty()) {
            if (promotionModel.getSearchPromotions().get(promotionModel.getSearchPromotions().size() - 1) == null) {
                int last = promotionModel.getSearchPromotions().size() - 1;
                promotionModel.getSearchPromotions().remove(last);
                searchPromotionsListAdapter.notifyItemRemoved(last);
            }
        }
    }

    @Override
    public void onFailurePromotionBannerResponse(String strMessage) {
        if (isAdded()) {
            // The no-data view appears only when nothing has been loaded; rows already shown
            // remain.
            if (promotionModel.getPromotions().isEmpty()) {
                binding.shimmerView.showNoData();
            }
            removeLoader();
            ToastUtils.showErrorToast(getActivity(), strMessage);
        }
    }

    @Override
    public void onSuccessSearchPromotionBannerResponse(PromotionsResponse response) {
        // The reply echoes its query with "%" around it; example: "%vit%" becomes "vit", which
        // matches a field holding "VIT" because the comparison ignores case. Replies for older
        // queries fail this test and change nothing.
        String searchDataRemovedSpecialSymbol = response.getPagination().getSearch().replaceAll("%", "");
        if (searchDataRemovedSpecialSymbol.equalsIgnoreCase(binding.searchField.getText().toString())) {
            binding.shimmerView.hideAll();
            if (response.getPromotions() != null && !response.getPromotions().isEmpty()) {
                if (!promotionModel.getSearchPromotions().isEmpty()) {

                    searchPromotionsListAdapter.setLoading(false);

                    // Same placeholder swap as the main list: remove the null row, then insert the
                    // new page at the resulting size.
                    promotionModel.getSearchPromotions().remove(promotionModel.getSearchPromotions().size() - 1);
                    searchPromotionsListAdapter.notifyItemRemoved(promotionModel.getSearchPromotions().size());

                    int index = promotionModel.getSearchPromotions().size();
                    int end = response.getPromotions().size();

                    promotionModel.getSearchPromotions().addAll(response.getPromotions());
                    searchPromotionsListAdapter.notifyItemRangeInserted(index, end);
                } else {
                    // First search page: fill from 0 and show the search list instead of the main
                    // list.
                    promotionModel.getSearchPromotions().addAll(response.getPromotions());

                    searchPromotionsListAdapter.notifyItemRangeInserted(0, response.getPromotions().size());
                    binding.listTwo.setVisibility(View.VISIBLE);
                    binding.listOne.setVisibility(View.GONE);
                }
            } else {
                // With nothing found and no earlier results, the search list hides and no data is
                // shown.
                if (!promotionModel.getSearchPromotions().isEmpty()) {
                    removeSearchLoader();
                } else {
                    binding.listTwo.setVisibility(View.GONE);
                    binding.shimmerView.showNoData();
                }
            }

        }
    }

    @Override
    public void onFailureSearchPromotionBannerResponse(String strMessage) {
        if (isAdded()) {
            // Mirrors the main failure path, acting on the search list and its placeholder.
            if (promotionModel.getSearchPromotions().isEmpty()) {
                binding.shimmerView.showNoData();
            }
            removeSearchLoader();
            ToastUtils.showErrorToast(getActivity(), strMessage);
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
