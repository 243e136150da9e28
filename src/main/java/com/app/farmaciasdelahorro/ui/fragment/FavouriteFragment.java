/*
 * Lists the user's favourite products and sends cart actions from them to MainActivity.
 * onCreateView inflates the layout and runs initUI, which builds a FavouritesPresenter and takes
 * its store as model. Each fetchFavourites result arrives through onSuccessFetchFavourite or
 * onFailureFetchFavourites, and the success path reads the records from model to rebuild the list.
 * Add and remove taps pass this fragment as the cart-count listener, so cartCount later updates
 * the toolbar total. The refresh hooks for resume, favourite changes and carousel refresh all end
 * in another fetch.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.FavouriteAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding9;
import com.app.farmaciasdelahorro.callbacks.FavouritesListener;
import com.app.farmaciasdelahorro.callbacks.model.ReferenceHolder;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.listener.product.CartActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.presenter.FavouritesPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.pelraro.uiutils.BaseFragment;

import app.dialog.ToastUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class FavouriteFragment extends BaseFragment implements View.OnClickListener, FavouritesListener, ProductCardListener,
        FavouriteActionListener, CartActionListener, CartCountListener, CarouselRefreshListener {

    private ShimmerListBinding9 binding;
    private ReferenceHolder model;
    private FavouritesPresenter favouritesPresenter;
    private MainActivity mActivity;
    /**
     * Time of the last accepted cart-toolbar tap, in elapsedRealtime milliseconds; the starting 0
     * lets the first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Enables the add-all button as soon as one record has stock above zero, then stops looking.
     * It only ever turns the button on, so with no stocked item or an empty list the button keeps
     * whatever state it already had.
     */
    private void handleAddAllProductButtonEnable(List<Product> list) {
        for (Product product : list) {
            if (product.getInventoryQty() > 0) {
                binding.messageText.setEnabled(true);
                break;
            }
        }
    }

    /**
     * MainActivity calls this after cart changes. A positive count shows the toolbar cart with the
     * amount text, which is blank when the amount is null or empty; zero or less hides the cart.
     */
    @Override
    public void cartCount(int cartTotal, String totalAmount) {
        if (cartTotal > 0) {
            binding.toolbarBinding.cartCountText.setText(TextUtils.isEmpty(totalAmount) ? "" : totalAmount);
            binding.toolbarBinding.cartLayout.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBinding.cartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both arguments are ignored; any favourite change just triggers a full refetch.
     */
    @Override
    public void favouriteCallback(String msg, boolean getProductsByCategory_and_specifications) {
        favouritesPresenter.fetchFavourites();
    }

    @Override
    public void initUI() {
        // The activity is cast first because the presenter and every later call use it. model is
        // the presenter's own store, so it holds whatever a fetch fills in.
        mActivity = (MainActivity) getActivity();
        favouritesPresenter = new FavouritesPresenter(mActivity, this);
        model = favouritesPresenter.getFavouritesStore();
        binding.messageText.setOnClickListener(this);
        // The empty-state button sends the user to the home tab.
        CustomShimmerView.getNoDataButton().setOnClickListener(v -> mActivity.selectHomeTab());
        mActivity.setProductNotifier(this);

        binding.toolbarBinding.cartLayout.setOnClickListener(v -> {
            // Ignores taps within 2000 ms of the last accepted one. A tap at 10,000 ms followed by
            // one at 11,500 ms is dropped, while one at 12,100 ms opens the cart. Dropped taps
            // don't move the timestamp.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            mActivity.openCart();
        });
    }

    @Override
    public void onAddFavouriteItemToCart(View view, Product product, int quantity, RecyclerView.ViewHolder holder,
            boolean getProductsByCategory_and_specifications, ProductActionListener productActionListener, String analyticData,
            boolean isAddToCart, String checkoutSessionId) {
        // Asks MainActivity for one more than the product's current cart count, so 2 in the cart
        // requests 3; this fragment is passed as the cart-count listener.
        mActivity.addProductToCart(view, product, product.getCartItemCount() + 1, 2, "Product List",
                "add_to_cart_from_favourites", product.getProductId(), quantity, holder,
                getProductsByCategory_and_specifications, productActionListener, analyticData, this, isAddToCart, checkoutSessionId, "");
    }

    @Override
    public void onAddItemToCart(CardView imageView, Product product, int position, RecyclerView.ViewHolder viewHolder,
            boolean getProductsByCategory_and_specifications, ProductActionListener productActionListener, String analyticData,
            CartCountListener listener, boolean isAddToCart, String checkoutSessionId) {
        mActivity.addProductToCart(imageView, product, product.getCartItemCount() + 1, 2, "Product List",
                "add_to_cart_from_category_list", product.getProductId(), position, viewHolder,
                getProductsByCategory_and_specifications, productActionListener, analyticData, this, isAddToCart,
                checkoutSessionId, "");
    }

    @Override
    public void onAddToCardTap(CardView imageView, Product product, CartCountListener cartCountListener,
            boolean getProductsByCategory_and_specifications, String checkoutSessionId) {
        // Products with variants go through addProductWithVariants with a fixed quantity of 1,
        // instead of the current count plus one.
        mActivity.addProductWithVariants(imageView, product, 1, 2, "Product List",
                "add_to_cart_from_category_list", product.getProductId(), this,
                getProductsByCategory_and_specifications, checkoutSessionId, "");
    }

    @Override
    public void onCardClick(Product product) {
        mActivity.getSearchController().showProductDetail(product.getProductId(), this,
                "view_item_from_category_list");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_swipe_to_delete: // binding.messageText, the add-all button
                // The progress indicator shown here is hidden by onSuccessAddFavouritesToCart or
                // onFailureAddFavouritesToCart.
                mActivity.showProgress(getString(R.string.loading));
                favouritesPresenter.addFavouritesToCart();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must exist before initUI runs, because initUI wires listeners on its views.
        binding = (ShimmerListBinding9) DataBindingUtil.inflate(inflater, R.layout.fragment_favourite, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onFailureAddFavouritesToCart(String msg) {
        mActivity.hideProgress();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onFailureFetchFavourites(String message) {
        // The shimmer placeholder is cleared before the error toast so it doesn't stay on screen.
        binding.shimmerView.hideAll();
        mActivity.hideProgress();
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onGetFavoritesProductCallback() {
        // Switches the shimmer to content and starts another fetch.
        binding.shimmerView.showContent();
        favouritesPresenter.fetchFavourites();
    }

    @Override
    public void onMoreOffersClick(Product product, int position) {
        mActivity.getSearchController().showProductBottomSheet(product, position, this, this);
    }

    @Override
    public void onRemoveFavouriteClick(Product product) {
        // Asks for confirmation first. The removal runs only when the delete listener fires, and
        // the sheet is labelled with the favourites string.
        DeleteBottomSheet bottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", mActivity.getString(R.string.favourites));
        bottomSheet.setArguments(bundle);
        bottomSheet.setDeleteListener(() -> {
            mActivity.showProgress(getString(R.string.loading));
            mActivity.getCartManager().removeFromFavourites(product.getProductId());
        });
        activityFragmentCallback.showBottomSheet(bottomSheet);
    }

    @Override
    public void onRemoveFavouriteItemFromCart(Product product, int currentQuantity, RecyclerView.ViewHolder holder,
            boolean getProductsByCategory_and_specifications, ProductActionListener productActionListener, String analyticData) {
        // Lowers the cart count by one, so a product with 1 in the cart is sent as 0; both remove
        // callbacks use this same addToCart path.
        mActivity.addToCart(product, product.getCartItemCount() - 1, currentQuantity, holder,
                getProductsByCategory_and_specifications, productActionListener, analyticData, this, "Product List", "");
    }

    @Override
    public void onRemoveItemFromCart(Product product, int position, RecyclerView.ViewHolder viewHolder,
            boolean getProductsByCategory_and_specifications, ProductActionListener productActionListener, String analyticData,
            CartCountListener listener) {
        mActivity.addToCart(product, product.getCartItemCount() - 1, position, viewHolder,
                getProductsByCategory_and_specifications, productActionListener, analyticData, this, "Product List", "");
    }

    /**
     * A plain resume only refreshes the cart total; the favourites list is refetched in
     * onResumeCallback.
     */
    @Override
    public void onResume() {
        super.onResume();
        mActivity.updateCartCount(this);
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        favouritesPresenter.fetchFavourites();
        mActivity.updateCartCount(this);
    }

    @Override
    public void onSuccessAddFavouritesToCart(String msg) {
        // Hides progress, refreshes the toolbar total, then opens the cart and shows the message.
        mActivity.hideProgress();
        mActivity.updateCartCount(this);
        mActivity.openCart();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onSuccessFetchFavourite() {
        binding.shimmerView.hideAll();
        mActivity.hideProgress();
        // An empty record list shows the no-data state and hides both the list and the container.
        // Otherwise a new layout manager and adapter are set on every successful fetch, replacing
        // the previous ones.
        if (model.getReference().getRecords().size() == 0) {
            binding.shimmerView.showNoData();
            binding.itemsList.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);
        } else {
            handleAddAllProductButtonEnable(model.getReference().getRecords());
            binding.itemsList.setLayoutManager(new LinearLayoutManager(mActivity));
            FavouriteAdapter userFavoriteEnterstionReferralAdapter = new FavouriteAdapter(mActivity, model.getReference().getRecords(),
                    this, this);
            binding.itemsList.setAdapter(userFavoriteEnterstionReferralAdapter);
            binding.container.setVisibility(View.VISIBLE);
            binding.itemsList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshAllCarousels() {
        favouritesPresenter.fetchFavourites();
    }

    @Override
    public void enableGoToCartButton() {
        FavouriteItemHelper.refreshFavourites(this);
    }

    @Override
    public void onSubscribeItemClick(Product product) {
        // Subscribe click is not supported from Favourites screen
    }

    @Override
    public void refreshProductListForCustomDonation() {
        // Custom donation refresh is not applicable for Favourites screen
    }

    @Override
    public void viewProductFromCartAnalyticEvent(Product product, String eventCategory) {
        FavouriteItemHelper.updateFavouriteItem(this, product, eventCategory);
    }
}
