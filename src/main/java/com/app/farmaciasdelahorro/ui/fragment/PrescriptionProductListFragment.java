/*
 * Shows the products of one prescription, fetched by the id in the arguments, or of the last order
 * with a prescription when no id is given, and lets the user send them to the cart. onCreateView
 * creates the presenter, reads the presenter's shared PrescriptionModel store and starts the
 * fetch. The presenter answers through the success and failure callbacks, which fill the model's
 * product list and bind the RecyclerView. Tapping go-to-cart builds a CartUpdateRequest from the
 * purchasable SKUs. A failed add opens a replace sheet that resends the same request with replace
 * set, and a successful add shows a dialog and opens the cart after a delay.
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

import com.app.farmaciasdelahorro.adapter.product.PrescriptionProductAdapter;
import com.app.farmaciasdelahorro.binding.ShimmerListBinding;
import com.app.farmaciasdelahorro.callbacks.PrescriptionProductListener;
import com.app.farmaciasdelahorro.callbacks.model.PrescriptionModel;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.listener.product.FavouriteItemHelper;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.PrescriptionInfo;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.bottomsheet.PrescriptionExistsSheet;
import com.app.farmaciasdelahorro.ui.dialog.AntigenProductAddedDialog;
import com.app.farmaciasdelahorro.presenter.PrescriptionPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.pelraro.uiutils.BaseFragment;

import app.cart.model2.CartUpdateRequest;
import app.network.model.ApiErrorResponse;
import app.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import mx.com.fahorro2.R;

public class PrescriptionProductListFragment extends BaseFragment implements View.OnClickListener,
        PrescriptionProductListener {

    private ShimmerListBinding binding;
    private PrescriptionModel model;
    private MainActivity mainActivity;
    private PrescriptionPresenter presenter;
    /**
     * Reused on every go-to-cart tap and cleared first, so it holds only the SKUs of the latest
     * tap.
     */
    private final List<String> skuList = new ArrayList<>();
    /**
     * Set only when the arguments carry PRODUCT_ID; used to warn when that product is missing from
     * the prescription.
     */
    private String productId;
    /**
     * Kept as a field so the replace sheet can resend the same SKUs with the replace flag changed.
     */
    private CartUpdateRequest addProductsFromPrescriptionToCartRequest;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by openCart when the fragment state is already saved; onResume reads it and clears it.
     */
    private boolean openCartOnResume;
    private final Runnable openCart = () -> {
        // After the state is saved the cart can't be pushed; it opens when the screen resumes.
        if (mainActivity.getSupportFragmentManager().isStateSaved()) {
            openCartOnResume = true;
            return;
        }
        mainActivity.pushFragment(new CartFragment(), getString(R.string.cart), true);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prescription_product_list, container, false);
        // The presenter is created before the model is read because the model is the presenter's
        // store, and mainActivity is assigned before initUI starts the fetch so the callbacks can
        // use it.
        presenter = new PrescriptionPresenter(getContext(), this);
        model = presenter.getPrescriptionStore();
        mainActivity = (MainActivity) getActivity();
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openCartOnResume) {
            // The flag is cleared before running openCart so that, if the state is still saved,
            // openCart can set it again without the setting being lost.
            openCartOnResume = false;
            openCart.run();
        }
    }

    @Override
    public void onDestroyView() {
        // A cart still to open belongs to this view; it is not opened after the view is gone.
        handler.removeCallbacks(openCart);
        openCartOnResume = false;
        super.onDestroyView();
    }

    @Override
    public void onResumeCallback() {
        super.onResumeCallback();
        // The title is set only in last-order mode, where arguments exist but carry no
        // prescription id; with no arguments the title is left unchanged.
        if (getArguments() != null && getArguments().getString("PRESCRIPTION_ID_KEY") == null) {
            mainActivity.setToolbarTitle(getString(R.string.buy_back_my_last_order));
        }
    }

    @Override
    public void initUI() {
        callPrescriptionProductApi();
        binding.txtGoToCart.setOnClickListener(this);
    }

    /**
     * Chooses the request from the arguments: a prescription id fetches that prescription,
     * otherwise the last order is fetched. With no arguments nothing is fetched. This method is
     * also rerun by the carousel refresh.
     */
    private void callPrescriptionProductApi() {
        if (getArguments() != null) {
            if (getArguments().getString("PRESCRIPTION_ID_KEY") != null) {
                presenter.fetchPrescriptionProduct(getArguments().getString("PRESCRIPTION_ID_KEY"));
            } else {
                presenter.fetchLastOrderWithPrescription();
            }
            if (getArguments().containsKey("PRODUCT_ID")) {
                productId = getArguments().getString("PRODUCT_ID");
            }
        }
    }

    @Override
    public void onSuccessPrescriptionProductResponse() {
        // A null details object, a null list or an empty list all give the no-data state. Store
        // and doctor details and the not-in-prescription check happen only on this response, not
        // on the last-order one.
        if (model.getPrescriptionDetails() == null || model.getPrescriptionDetails().getProducts() == null ||
                model.getPrescriptionDetails().getProducts().isEmpty()) {
            binding.shimmerView.hideAll();
            binding.shimmerView.showNoData();
            binding.shimmerView.setVisibility(View.VISIBLE);
            binding.rvPrescriptionProducts.setVisibility(View.GONE);
            binding.txtGoToCart.setVisibility(View.GONE);
        } else {
            binding.shimmerView.hideAll();
            binding.shimmerView.setVisibility(View.GONE);
            setStoreAndDoctorDetails(model.getPrescriptionDetails().getPrescriptionInfo());
            // The list is stored in the model before binding because enableButton and onClick
            // iterate model.getProducts().
            model.setProducts(model.getPrescriptionDetails().getProducts());
            setAdapter(model.getProducts());
            checkIfAddToCartProductMatchesWithPrescriptionProducts();
        }
    }

    @Override
    public void onSuccessLastOrderWithPrescription() {
        binding.shimmerView.hideAll();
        binding.shimmerView.setVisibility(View.GONE);
        // The last-order path shows the products without prescription details or the
        // missing-product check.
        model.setProducts(model.getLastOrder().getProducts());
        setAdapter(model.getProducts());
    }

    private void checkIfAddToCartProductMatchesWithPrescriptionProducts() {
        if (productId != null && model.getProducts() != null && !model.getProducts().isEmpty()) {
            boolean isProductAvailable = false;
            for (Product prescriptionProduct : model.getProducts()) {
                // The comparison ignores case, so a requested id "abc12" matches a product id
                // "ABC12"; the loop stops at the first match.
                if (prescriptionProduct.getProductId().equalsIgnoreCase(productId)) {
                    isProductAvailable = true;
                    break;
                }
            }
            // The warning is shown only when a product id was requested, the list is non-empty and
            // no product matched.
            binding.txtProductNotInPrescription.setVisibility(!isProductAvailable ? View.VISIBLE : View.GONE);
        } else {
            binding.txtProductNotInPrescription.setVisibility(View.GONE);
        }
    }

    private void setStoreAndDoctorDetails(PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo != null) {
            binding.txtPhysicianName.setText(prescriptionInfo.getPhysicianName());

            // Joins the four store fields with ", ", for example "Centro, Puebla, Puebla, Sur".
            String addressLine = prescriptionInfo.getStoreName().concat(", ")
                    .concat(prescriptionInfo.getStoreCity()).concat(", ")
                    .concat(prescriptionInfo.getStoreState()).concat(", ")
                    .concat(prescriptionInfo.getStoreRegion());

            binding.txtStoreAddress.setText(addressLine);
            // TextUtils.isEmpty treats null as empty, so a missing contact hides both the label
            // and the value.
            if (!TextUtils.isEmpty(prescriptionInfo.getStoreContact())) {
                binding.txtStoreContact.setText(prescriptionInfo.getStoreContact());
            } else {
                binding.storeContactLabel.setVisibility(View.GONE);
                binding.txtStoreContact.setVisibility(View.GONE);
            }
            binding.txtPhysicianId.setText(prescriptionInfo.getPhysicianIdentificationNumber());

            binding.prescriptionDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            binding.prescriptionDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter and listener are built on every successful fetch. The add and remove callbacks
     * are left empty, so the cart changes here only through the go-to-cart button.
     */
    private void setAdapter(List<Product> prescriptionProducts) {
        PrescriptionProductAdapter adapter = new PrescriptionProductAdapter(getContext(),
                prescriptionProducts,
                new ProductCardListener() {
                    @Override
                    public void onCardClick(Product product) {
                        //To view product detail when user clicks on product.
                        mainActivity.getProductNavigator().showProductDetail(product.getProductId(), null,
                                "view_item_from_category_list");
                    }

                    @Override
                    public void onMoreOffersClick(Product product, int position) {
                        CarouselRefreshListener carouselRefreshListener = new CarouselRefreshListener() {
                            @Override
                            public void refreshAllCarousels() {
                                // Rerunning the fetch rebuilds the adapter when the response
                                // succeeds.
                                callPrescriptionProductApi();
                            }
                        };
                        // The anonymous card listener itself is passed to the bottom sheet, so
                        // clicks in the sheet reach these same callbacks.
                        mainActivity.getProductNavigator().showProductBottomSheet(product,
                                position,
                                this, carouselRefreshListener);
                    }

                    @Override
                    public void onAddItemToCart(CardView containerView, Product productData,
                                                int productQuantity, RecyclerView.ViewHolder holder,
                                                boolean isOutOfStock, ProductActionListener actionListener,
                                                String savingWalletName, CartCountListener cartCountListener,
                                                boolean addPrescriptionProduct, String prescriptionId) {
                        // do nothing
                    }

                    @Override
                    public void onRemoveItemFromCart(Product productData, int newProductQuantity,
                                                     RecyclerView.ViewHolder holder, boolean isStateBadge,
                                                     ProductActionListener actionListener, String savingWalletName,
                                                     CartCountListener cartCountListener) {
                        // do nothing
                    }

                    @Override
                    public void viewProductFromCartAnalyticEvent(Product groupProduct, String analyticEventName) {
                        // Hands this card listener and the event name to FavouriteItemHelper.
                        FavouriteItemHelper.updateFavouriteItem(this, groupProduct,
                                analyticEventName);
                    }

                    @Override
                    public void enableGoToCartButton() {
                        enableButton();
                    }

                    @Override
                    public void onSubscribeItemClick(Product newProduct) {
                    }


                    @Override
                    public void refreshProductListForCustomDonation() {
                        //empty do nothing
                    }

                    @Override
                    public void onAddToCardTap(CardView containerView, Product newProduct,
                                               CartCountListener cartCountListener, boolean addPrescriptionProduct,
                                               String prescriptionId) {
                        // do nothing
                    }
                });
        binding.rvPrescriptionProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPrescriptionProducts.setAdapter(adapter);
    }

    /**
     * Enables the button at the first purchasable product, for example the second of three, and
     * disables it when none is purchasable or the list is empty.
     */
    private void enableButton() {
        for (Product product : model.getProducts()) {
            if (product.isPurchasable()) {
                binding.txtGoToCart.setEnabled(true);
                return;
            }
        }
        binding.txtGoToCart.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_go_to_cart) {
            skuList.clear();
            for (Product product : model.getProducts()) {
                // Products that are not purchasable, or that have no SKU object or SKU value, are
                // left out. Appending "" turns the SKU into a String.
                if (product.isPurchasable() && product.getProductSku() != null
                        && product.getProductSku().getSku() != null) {
                    skuList.add(product.getProductSku().getSku() + "");
                }
            }
            addProductsFromPrescriptionToCartRequest = new CartUpdateRequest();
            addProductsFromPrescriptionToCartRequest.setSelectedSkus(skuList);
            // Each tap starts with replace off; only the replace sheet turns it on.
            addProductsFromPrescriptionToCartRequest.setReplacePrescription(false);
            mainActivity.showProgress(getString(R.string.loading));

            callAddToCartApi();
        }

    }

    private void callAddToCartApi() {
        // The target prescription id comes from the arguments when present, otherwise from the
        // last order. When it equals the id stored as the cart's prescription (read with "" as the
        // default), replace is forced off before sending, even on the resend from the sheet.
        if (getArguments() != null && getArguments().getString("PRESCRIPTION_ID_KEY") != null) {
            if (Preferences.getString(getContext(), "CART_PRESCRIPTION_ID_KEY", "")
                    .equals(getArguments().getString("PRESCRIPTION_ID_KEY"))) {
                addProductsFromPrescriptionToCartRequest.setReplacePrescription(false);
            }
            presenter.addPrescriptionProduct(addProductsFromPrescriptionToCartRequest, getArguments().getString("PRESCRIPTION_ID_KEY"));
        } else {
            if (Preferences.getString(getContext(), "CART_PRESCRIPTION_ID_KEY", "")
                    .equals(model.getLastOrder().getPrescriptionId())) {
                addProductsFromPrescriptionToCartRequest.setReplacePrescription(false);
            }
            presenter.addPrescriptionProduct(addProductsFromPrescriptionToCartRequest, model.getLastOrder().getPrescriptionId());
        }
    }

    /**
     * Opens the prescription-exists sheet with the failure message, or with "" when the message is
     * null or empty. Choosing replace sets the flag on the same request and goes through
     * callAddToCartApi again.
     */
    private void prescriptionReplace(String message) {
        PrescriptionExistsSheet prescriptionExistsSheet = new PrescriptionExistsSheet();
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(message)) {
            bundle.putString("PRESCRIPTION_MESSAGE_KEY", message);
        } else {
            bundle.putString("PRESCRIPTION_MESSAGE_KEY", "");
        }
        prescriptionExistsSheet.setArguments(bundle);
        prescriptionExistsSheet.setOnReplaceClickListener(() -> {
            addProductsFromPrescriptionToCartRequest.setReplacePrescription(true);
            callAddToCartApi();
        });
        activityFragmentCallback.showBottomSheet(prescriptionExistsSheet);
    }

    @Override
    public void onSuccessPrescriptionProductAddedResponse(ApiErrorResponse apiErrorResponse) {
        // The dialog is shown right away and the cart opens 3000 ms later, through the main
        // looper, unless the view is destroyed first.
        handler.postDelayed(openCart, 3000);
        // The dialog is attached to the activity's fragment manager, with the dialog class name as
        // its tag.
        new AntigenProductAddedDialog().show(mainActivity.getSupportFragmentManager(), AntigenProductAddedDialog.class.getName());
    }

    @Override
    public void onFailurePrescriptionProductAddedResponse(String errorMessage) {
        // Every add-to-cart failure leads to the replace sheet, whatever the message says.
        prescriptionReplace(errorMessage);
    }

    @Override
    public void onFailurePrescriptionProductResponse(String message) {
        // A failed fetch hides the progress, shows the no-data state and hides the go-to-cart
        // button; the list itself is not hidden.
        mainActivity.hideProgress();
        binding.shimmerView.hideAll();
        binding.shimmerView.showNoData();
        binding.shimmerView.setVisibility(View.VISIBLE);
        binding.txtGoToCart.setVisibility(View.GONE);
    }
}
