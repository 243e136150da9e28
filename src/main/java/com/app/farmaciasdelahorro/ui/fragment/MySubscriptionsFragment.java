/*
 * Shows the signed-in user's subscriptions, or, when there is no session or the list comes back
 * empty, a paged two-column grid of recommended products. onResume picks the path from the stored
 * "ApiSession" value, and each SubscriptionRepository response switches the views inside the
 * data-bound layout. Recommendation pages are tracked by three fields: recommendedProductModels,
 * totalRecords and isApiInProgress. The response callbacks and the scroll listener share them, and
 * the scroll listener asks for the next page when the last item is fully visible. Tapping a
 * product asks ProductPresenter for a subscription preview, sometimes after a prescription bottom
 * sheet, and a successful preview opens SubscriptionFragment.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.SubscriptionsAdapter;
import com.app.farmaciasdelahorro.adapter.product.ProductAdapter;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.ui.listener.PreviewListener;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.callbacks.ProductDetailListener;
import com.app.farmaciasdelahorro.callbacks.SubscriptionListCallback;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding4;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.presenter.SubscriptionRepository;
import com.app.farmaciasdelahorro.presenter.ProductPresenter;
import com.app.farmaciasdelahorro.bottomsheet.PrescriptionPreviewSheet;
import com.app.farmaciasdelahorro.util.PreferenceHelper;
import com.app.farmaciasdelahorro.util.SessionStatus;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;

import app.storage.Preferences;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.search.model.PagedRecords;
import app.subscription.model.Subscription;
import app.subscription.model.SubscriptionListResponse;
import com.pelraro.uiutils.BaseActivity;
import com.pelraro.uiutils.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class MySubscriptionsFragment extends BaseFragment implements SubscriptionListCallback, ProductCardListener, CarouselRefreshListener , ProductDetailListener, CartActionListener {

    private MainActivity mActivity;
    private SubscriptionRepository mySubscriptionsPresenter;
    private ShimmerListBinding4 binding;
    private ProductAdapter productAdaptor;
    private GridLayoutManager layoutManagerForRecommendedProducts;
    /**
     * Loaded recommendation products; the first page replaces this list and later pages are
     * appended to it, and its size is the offset for the next request.
     */
    List<Product> recommendedProductModels = new ArrayList<>();

    /**
     * Total recommendation count reported by the last page's pagination; more pages are requested
     * only while it exceeds the loaded count.
     */
    private long totalRecords;
    /**
     * Set while a recommendation request is outstanding so that repeated scroll events do not send
     * duplicate page requests.
     */
    private boolean isApiInProgress = false;
    private ProductPresenter presenter;

    public MySubscriptionsFragment() {
        // Required empty public constructor
    }


    @Override
    public void initUI() {
        super.initUI();
        // Both presenters get this fragment as their callback; onResume relies on
        // mySubscriptionsPresenter existing, so onCreateView must have run initUI first.
        mActivity = (MainActivity) getActivity();
        setDeviceLocale();


        mySubscriptionsPresenter = new SubscriptionRepository(mActivity, this);
        presenter = new ProductPresenter(this, getContext());
    }


    @Override
    public void onSubscribeItemClick(Product product) {
       checkIfPrescriptionRequired(product);
    }

    private void checkIfPrescriptionRequired(Product productModel) {
        // Prescription products go through PrescriptionPreviewSheet first, and the preview is
        // fetched only when the sheet calls proceedForPreview; other products fetch the preview at
        // once.
        if (productModel != null && productModel.isRequiresPrescription()) {
            PrescriptionPreviewSheet previewSheet = new PrescriptionPreviewSheet();
            Bundle args = new Bundle();
            args.putString("PRODUCT_NAME", productModel.getProductName());
            previewSheet.setArguments(args);
            previewSheet.setPreviewListener(new PreviewListener() {
                @Override
                public void proceedForPreview() {
                    // The loader shown here is hidden by onSubscriptionPreviewSuccess or
                    // onSubscriptionPreviewError.
                    mActivity.showLoader(mActivity.getString(R.string.loading));
                    presenter.fetchSubscriptionPreview(productModel.getProductId(), String.valueOf(1));

                }
            });
            mActivity.showBottomSheet(previewSheet);
        }else{
            mActivity.showLoader(mActivity.getString(R.string.loading));
            presenter.fetchSubscriptionPreview(productModel.getProductId(), String.valueOf(1));
        }
    }

    private void handleRecommendedSubscriptionUi() {
        // Resets the list so that the next successful response takes the first-page branch and
        // builds a new adapter; the in-progress flag keeps the scroll listener from paging
        // meanwhile.
        binding.listSecond.setVisibility(View.GONE);
        isApiInProgress = true;
        recommendedProductModels = new ArrayList<>();
        mActivity.showLoader(mActivity.getString(R.string.loading));
        // Asks for the first page, passing "10" and an offset of "0".
        mySubscriptionsPresenter.loadSubscriptionRecommendation("10", "0");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Module types and the stored lab details are reset every time the screen resumes.
        PreferenceHelper.resetModuleTypes(mActivity);
        Preferences.putString(mActivity, "PREF_SELECTED_LAB_DETAILS", "");
        setDeviceLocale();
        // A non-empty stored "ApiSession" selects the subscription list; otherwise the shimmer is
        // hidden and recommendations load directly.
        if (!Preferences.getString(getActivity(), "ApiSession", "").isEmpty()) {
            mySubscriptionsPresenter.loadSubscriptionList();
        }else {
            binding.shimmerView.setVisibility(View.GONE);
            handleRecommendedSubscriptionUi();
        }

        // Runs on every resume, which is why initScrollListener clears earlier listeners before
        // adding its own.
        initScrollListener();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // Re-runs the whole of onResume, so data reloads as on a normal resume.
        onResume();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must be inflated before any response callback arrives, because every
        // callback writes to its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_subscriptions, container, false);
        mActivity = (MainActivity) getActivity();
        ((BaseActivity) requireActivity()).getAnalyticsManager().logScreenView("recurring_orders", MySubscriptionsFragment.class.getName(), SessionStatus.getSessionStatus(mActivity));
        initUI();
        return binding.getRoot();
    }

    /* Applies the language the user picked, if any*/
    private void setDeviceLocale() {
        if (!TextUtils.isEmpty(Preferences.getString(mActivity, "USER_SPECIFIED_LANGUAGE", ""))) {
            DeviceUtil.setLocale(mActivity, Preferences.getString(mActivity, "USER_SPECIFIED_LANGUAGE", ""));
            // Refreshes the toolbar titles so they use the newly applied locale.
            mActivity.updateToolbarTitles();
        }
    }

    @Override
    public void onProductError(String message) {
    }

    @Override
    public void onProductSuccess() {
    }

    @Override
    public void favouriteCallback(String productId, boolean isProductFavorite) {

    }

    @Override
    public void onCardClick(Product productModel) {
        // Opens the product detail with a fixed analytics label for recommended subscriptions.
        mActivity.getSearchController().showProductDetail(productModel.getProductId(), this, "view_item_from_recommended_subscriptions");
    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String from) {
        // Same as onCardClick, but the analytics label comes from the caller.
        mActivity.getSearchController().showProductDetail(product.getProductId(), this, from);
    }

    @Override
    public void enableGoToCartButton() {
        // This screen has no go-to-cart button.
    }

    @Override
    public void onAddToCardTap(CardView productCardView, Product productModel, CartCountListener cartCountListener, boolean isSuggestedProduct, String text) {
    }

    @Override
    public void onAddItemToCart(CardView productCardView, Product productModel, int actionType, RecyclerView.ViewHolder viewHolder, boolean isDeliveryChanged, ProductActionListener productActionListener, String text, CartCountListener cartCountListener, boolean isSuggestedProduct, String analyticLabel) {
    }

    @Override
    public void onRemoveItemFromCart(Product productModel, int actionType, RecyclerView.ViewHolder viewHolder, boolean isDelivery, ProductActionListener productActionListener, String analyticName, CartCountListener cartCountListener) {
    }

    @Override
    public void onSuccessRecommendedProductsResponse(PagedRecords response) {

    }

    @Override
    public void onFailureRecommendedProductsResponse(String errorResponse) {

    }

    @Override
    public void refreshAllCarousels() {

    }

    @Override
    public void refreshProductListForCustomDonation() {

    }

    @Override
    public void onMoreOffersClick(Product productModel, int actionType) {
    }

    @Override
    public void onProductDetailBySkuError(String message) {
    }

    @Override
    public void onAddProductDetailsSuccess(String message) {
        mActivity.hideLoader();

    }

    @Override
    public void onFailureProductResponse(String message) {
        mActivity.hideLoader();

    }

    @Override
    public void onSuccessSimilarProductResponse(PagedRecords items) {
    }

    /* Functions to handle API Responses*/

    @Override
    public void onSubscriptionPreviewSuccess(Subscription singleSubscription) {
        // Hides the loader shown by checkIfPrescriptionRequired and opens the preview in a new
        // SubscriptionFragment that is not in edit mode.
        mActivity.hideLoader();
        SubscriptionFragment subscriptionFragment = new SubscriptionFragment();
        subscriptionFragment.setInEditMode(false);
        subscriptionFragment.setSubscriptionDetails(singleSubscription);
        mActivity.addFragment(subscriptionFragment, mActivity.getString(R.string.scheduled_order), true);
    }

    @Override
    public void onSubscriptionPreviewError(String message) {
        mActivity.hideLoader();
    }

    @Override
    public void onSuccessRecommendationOfSubscriptionResponse(PagedRecords pagedRecord) {
        // A null or empty page shows the shimmer's no-data state instead of the grid.
        if (pagedRecord == null || pagedRecord.getRecords() == null || pagedRecord.getRecords().isEmpty()) {
            binding.shimmerView.showNoData();
            binding.shimmerView.setVisibility(View.VISIBLE);
        } else {
            totalRecords = pagedRecord.getPagination().getTotalRecords();
            // An empty list means this is the first page: the adapter is built around the received
            // records.
            if (recommendedProductModels.isEmpty()) {
                recommendedProductModels = pagedRecord.getRecords();
                setRecommendationOfSubscriptionAdapterData(recommendedProductModels);
            } else {
                // Example: 10 loaded plus a page of 10 gives oldSize 10, and rows 10 to 19 are
                // reported as inserted.
                int oldSize = recommendedProductModels.size();
                recommendedProductModels.addAll(pagedRecord.getRecords());
                productAdaptor.notifyItemRangeInserted(oldSize, pagedRecord.getRecords().size());
            }

        }
        // Cleared on every outcome, including empty pages, so the scroll listener can page again.
        isApiInProgress = false;
    }

    @Override
    public void onFailureRecommendationOfSubscriptionResponse(String message) {
        isApiInProgress = false;
        ToastUtils.showErrorToast(mActivity, message);
    }

    @Override
    public void onSuccessSubscriptionListResponse(SubscriptionListResponse subscriptListResponse) {
        if (subscriptListResponse == null || subscriptListResponse.getRecords() == null || subscriptListResponse.getRecords().isEmpty()) {
            // An empty subscription list falls back to recommendations.
            handleRecommendedSubscriptionUi();
        } else {
            binding.listSecond.setLayoutManager(new LinearLayoutManager(mActivity));
            SubscriptionsAdapter subscriptionAdapter = new SubscriptionsAdapter(getContext(), subscriptListResponse.getRecords());
            binding.listSecond.setAdapter(subscriptionAdapter);
            binding.shimmerView.hideAll();
            binding.listSecond.setVisibility(View.VISIBLE);
            // Hides rootLayout, the container that setRecommendationOfSubscriptionAdapterData
            // makes visible for recommendations.
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailureSubscriptionListResponse(String message) {
        ToastUtils.showErrorToast(mActivity, message);
    }

    /* initialize the product list data*/
    private void setRecommendationOfSubscriptionAdapterData(List<Product> productModelList) {
        // Builds the adapter from the first page only; the layout manager stored next is what the
        // scroll listener reads.
        productAdaptor = new ProductAdapter(mActivity, productModelList, 3, this, "subscription", null);
        binding.listFirst.setAdapter(productAdaptor);
        layoutManagerForRecommendedProducts = new GridLayoutManager(getContext(), 2);
        binding.listFirst.setLayoutManager(layoutManagerForRecommendedProducts);
        // Nested scrolling is turned off for the grid.
        binding.listFirst.setNestedScrollingEnabled(false);
        binding.shimmerView.hideAll();
        binding.textTitle.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.VISIBLE);
    }

    private void initScrollListener() {  // add scroll listener
        // Removes listeners added by earlier resumes so that one scroll does not trigger several
        // page requests.
        binding.listFirst.clearOnScrollListeners();
        binding.listFirst.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 10 loaded, totalRecords 25, last fully visible index 9 equals 10 - 1
                // and 25 > 10, so the next request is sent with offset "10". The null check skips
                // this until the first page has built the layout manager.
                if (!isApiInProgress && layoutManagerForRecommendedProducts != null &&
                        layoutManagerForRecommendedProducts.findLastCompletelyVisibleItemPosition() == recommendedProductModels.size() - 1 &&
                        totalRecords > recommendedProductModels.size()) {
                    //bottom of list!
                    isApiInProgress = true;
                    mActivity.showLoader(getString(R.string.loading));
                    mySubscriptionsPresenter.loadSubscriptionRecommendation("10", String.valueOf(recommendedProductModels.size()));
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Sets the activity and locale as soon as the fragment attaches, before onCreateView
        // assigns mActivity again.
        mActivity = (MainActivity) getActivity();
        setDeviceLocale();
    }
}
