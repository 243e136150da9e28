package com.app.farmaciasdelahorro.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapters.recommendation.RecommendationAdapter;
import com.app.farmaciasdelahorro.binding.OrderListBinding;
import com.app.farmaciasdelahorro.callbacks.CartItemListener;
import com.app.farmaciasdelahorro.bottomsheet.AdjustInventoryBottomSheet;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.listener.ReviewActionListener;
import com.app.farmaciasdelahorro.listener.cart.CartActionHandler;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.Recommendation;
import com.app.farmaciasdelahorro.presenter.CartPresenter;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.AppState;
import com.pelraro.uiutils.SafeDialogFragment;

import app.cart.model.CartCount;
import app.cart.model.CartProduct;
import app.cart.model.CartProductRequest;
import app.storage.Preferences;
import app.dialog.ToastUtils;
import app.validation.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mx.com.fahorro2.R;

/**
 * Dialog listing recommended products before checkout. It handles cart actions for its own
 * adapter, sends add and remove requests through CartPresenter, and forwards proceed and refresh
 * to the handler set with setProceedListener.
 */
public class OmnicanalRecommendatorDialogFragment extends SafeDialogFragment implements CartItemListener, CartActionHandler {

    private OrderListBinding binding;

    private MainActivity activity;

    // List to hold products
    private List<Product> products;

    // Recommendation Adapter
    private RecommendationAdapter adapter;

    // Cart Presenter
    private CartPresenter cartPresenter;

    // Proceed Listener
    CartActionHandler callback;

    // Track inventory check result
    private boolean hasInventoryIssue = false;

    /**
     * An adapter is built only for a non-empty list, and each call builds a new one. A null or
     * empty list leaves the recycler as it was.
     */
    private void setupRecycler() {
        // If the list of products is not empty, initialize and set up the adapter for the recycler view
        if (products != null && !products.isEmpty()) {
            adapter = new RecommendationAdapter(activity, products, this);
            binding.recommendationsRecycler.setNestedScrollingEnabled(false);
            binding.recommendationsRecycler.setLayoutManager(new LinearLayoutManager(activity));
            binding.recommendationsRecycler.setAdapter(adapter);
        }
    }

    /**
     * Performs inventory check on all products in the recommendation list
     * Flags an inventory issue if any product has less inventory than its cart quantity
     */
    private void performInventoryCheck() {
        // One product with inventory below its cart count is enough to block, e.g. inventory 2
        // with 3 in the cart. A null list leaves the previous flag unchanged.
        if (products != null) {
            boolean allAvailable = true;
            for (Product product : products) {
                if (product.getInventoryQty() < product.getCartItemCount()) {
                    allAvailable = false;
                    break;
                }
            }
            hasInventoryIssue = !allAvailable;
        }
    }

    /**
     * Shows bottom sheet popup when inventory check fails
     */
    private void showInventoryCheckFailedPopup() {
        // Adjust shows the loader and reloads the cart; the flag is cleared only in
        // onSuccessAdjustCart. Review does nothing, so the user stays on this dialog.
        AdjustInventoryBottomSheet bottomSheet = new AdjustInventoryBottomSheet();
        bottomSheet.setListener(new ReviewActionListener() {
            @Override
            public void onAdjustButtonClicked() {
                // Show the loader
                activity.showLoader(activity.getString(R.string.loading));
                // Load updated cart data
                cartPresenter.loadCart();
            }

            @Override
            public void onReviewButtonClicked() {
            }
        });
        activity.showBottomSheet(bottomSheet);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back dismisses directly. The default back handling would only cancel, and onResume makes
        // the dialog non-cancelable.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }

        };
    }

    /* ------------------- GUEST USER CHECK METHOD-------------------*/
    public void handleCartLogin(CartCountListener cartCountListener) {
        // A guest session that has both a cart id and an ApiSession stored clears the guest flag
        // and sets AppState.isOffline without calling the presenter. Otherwise any stored cart id
        // triggers addToCart, and an empty cart id does nothing.
        if (Preferences.getBoolean(getActivity(), "GUEST_USER_LOGIN", false) &&
                !Preferences.getString(getActivity(), "CART_ID", "").equals("") &&
                !Preferences.getString(getActivity(), "ApiSession", "").equals("")) {
            Preferences.putBoolean(getActivity(), "GUEST_USER_LOGIN", false);
            AppState.isOffline = true;
        } else {
            if (!Preferences.getString(getActivity(), "CART_ID", "").equals("")) {
                cartPresenter.addToCart(cartCountListener);
            }
        }
    }

    /* ------------------- CART METHODS-------------------*/

    /**
     * Called when there is an error related to cart results
     * The error message is displayed using a Toast message
     *
     * @param errorMessage the error message to be displayed
     */
    @Override
    public void onFailureCartItemAction(String errorMessage) {
        activity.hideLoader();
        ToastUtils.showToast(activity, errorMessage);
    }

    /**
     * Updates the cart count
     *
     * @param cartCountListener the listener to update the cart count
     * @param cartCount         the cart count
     * @param totalPrice        the total price indicated in the cart
     */
    public void updateCartCount(CartCountListener cartCountListener, String cartCount, double totalPrice) {
        // Check if cartCount is not null or empty
        if (!TextUtils.isEmpty(cartCount)) {
            // Check if cartCount is a valid number
            if (Validator.isNumeric(cartCount)) {
                // Parse cartCount to an int
                int quantity = Integer.parseInt(cartCount);
                // Build the total label using the cartCount, totalPrice and quantity
                StringBuilder totalPriceText = buildTotalLabel(cartCount, totalPrice, quantity);
                // If cartCountListener is not null, update the cart count
                if (cartCountListener != null) {
                    cartCountListener.cartCount(quantity, totalPriceText.toString());
                }
            }
        }
    }

    /**
     * Builds the label for the total
     *
     * @param cartCount  the cart count
     * @param totalPrice the total price indicated in the cart
     * @param quantity   the quantity in the cart
     * @return a StringBuilder containing the total label
     */
    private StringBuilder buildTotalLabel(String cartCount, double totalPrice, int quantity) {
        // Create a new StringBuilder
        StringBuilder priceBuilder = new StringBuilder();
        // If quantity is more than 0, build the total label
        if (quantity > 0) {
            // Example: total 123.4 with count "3" gives the dollar symbol, "123.40 (3 ", the
            // plural item string and ")". Locale.ENGLISH keeps the decimal point regardless of
            // device locale. A quantity of zero or less gives an empty label.
            priceBuilder.append(getString(R.string.dollar_symbol)).append(String.format(Locale.ENGLISH, "%.2f", totalPrice))
                    .append(" ")
                    .append("(")
                    .append(cartCount)
                    .append(" ");
            // If quantity is more than 1, append "items" else append "item"
            if (quantity > 1) {
                priceBuilder.append(getString(R.string.items));
            } else {
                priceBuilder.append(getString(R.string.item));
            }
            priceBuilder.append(")");
        } else {
            priceBuilder.append("");
        }
        // Return the StringBuilder
        return priceBuilder;
    }

    /**
     * Set Proceed to pay listener
     *
     * @param callback Call back listener
     */
    public void setProceedListener(CartActionHandler callback) {
        this.callback = callback;
    }

    /**
     * Checks the inventory, then passes the proceed to pay action on to the listener and dismisses the dialog
     */
    @Override
    public void callProceedToPay(boolean isCheckout) {
        // Perform inventory check for all recommended products
        performInventoryCheck();

        // Check if there are any inventory issues
        if (hasInventoryIssue) {
            // Show bottom sheet popup and stay on the current page
            showInventoryCheckFailedPopup();
        } else {
            // Inventory check passed, proceed to payment
            callback.callProceedToPay(isCheckout);
            // callback must have been set through setProceedListener before proceed is tapped. The
            // dialog closes only after the action has been forwarded.
            dismissSafely();
        }
    }

    /**
     * Called when the cart item removal fails
     *
     * @param errorResponse the error message to be displayed
     */
    @Override
    public void onFailureCartItemRemoval(String errorResponse) {
        activity.hideLoader();
        ToastUtils.showToast(getActivity(), errorResponse);
    }

    /**
     * Sets the list of products
     *
     * @param products the list of products needed
     */
    public void setProducts(List<Product> products) {
        // The previous list, when present and not the same instance, is cleared before the new
        // list replaces it. The old list object is emptied, not the new one. The new list is not copied.
        if (this.products != null && this.products != products) {
            this.products.clear();
        }
        this.products = products;
        setupRecycler();
    }

    /* ------------------- CART LISTENERS -------------------*/
    @Override
    public void onCartItemBound(CartCount response, CartCountListener cartCountListener) {
        updateCartCount(cartCountListener, response.getCartCount(), response.getTotalAmount());
    }

    /**
     * Shows the AntigenProductAddedDialog based on the provided flag
     *
     * @param isAntigen true if the product is an antigen product, false otherwise
     */
    public void showAntigenFragment(boolean isAntigen) {
        // Create a new AntigenProductAddedDialog instance
        AntigenProductAddedDialog dialog = new AntigenProductAddedDialog();

        // If the product is an antigen product, add a boolean flag to the dialog's arguments
        if (isAntigen) {
            // The dialog is shown in both cases. The flag only decides whether IS_ANTIGEN_PRODUCT
            // is set.
            Bundle args = new Bundle();
            args.putBoolean("IS_ANTIGEN_PRODUCT", true);
            dialog.setArguments(args);
        }

        // Show the dialog
        dialog.show(activity.getSupportFragmentManager(), AntigenProductAddedDialog.class.getName());
    }


    /**
     * ----------------------------------Listener implementations for cart actions--------------------------------------
     **/
    @Override
    public void onCartItemQuantityChanged(CartProduct cart, int position, RecyclerView.ViewHolder holder, boolean isAdd, ProductActionListener listener, String source, CartCountListener countListener) {
        // Remove the loading animation
        activity.hideLoader();

        // Notify listeners about the cart item quantity change
        if (listener != null)
            listener.onItemPrimaryAction(cart, position, holder, source);

        // Handle cart login if necessary
        handleCartLogin(countListener);

        // Refresh the cart to reflect the changes
        refreshCart(false);
    }

    /**
     * Method to call when a cart item quantity is changed with Antigen
     *
     * @param cart      The updated CartProduct object
     * @param position  The position of the item in the cart
     * @param holder    The ViewHolder for the cart item in the RecyclerView
     * @param isAdd     Flag passed by the caller
     * @param listener  The listener for product actions
     * @param source    The source of the quantity change
     * @param listener2 The listener for cart count changes
     * @param isAntigen A flag indicating whether the product is an antigen product
     */
    @Override
    public void onCartItemQuantityChangedWithFlag(CartProduct cart, int position, RecyclerView.ViewHolder holder, boolean isAdd, ProductActionListener listener, String source, CartCountListener listener2, boolean isAntigen) {
        // Remove the loading animation
        activity.hideLoader();

        // Show the AntigenProductAddedDialog if the product is an antigen product
        showAntigenFragment(isAntigen);

        // Notify the action listener
        if (listener != null) {
            // This flagged path reports through onItemSecondaryAction, while
            // onCartItemQuantityChanged reports through onItemPrimaryAction.
            listener.onItemSecondaryAction(cart, position, holder, source);
        }

        // Handle user login for the cart
        handleCartLogin(listener2);

        // Refresh the cart
        refreshCart(false);
    }

    /**
     * ------------------- INITIALIZATION METHODS -------------------
     */
    public void initUI() {
        // Communication between this class and CartPresenter class
        activity = (MainActivity) getActivity();
        // The presenter reports back to this fragment. It must exist before any cart call,
        // including calls started from the adapter.
        cartPresenter = new CartPresenter(activity, this);

        // If the arguments contain the product model, initialize the products list
        if (getArguments() != null && getArguments().containsKey("PRODUCT_MODEL")) {
            // When the argument is absent, products stays null and setupRecycler skips the
            // adapter.
            products = getArguments().getParcelableArrayList("PRODUCT_MODEL");
        }

        // Initialize and bind recycler and adapter
        setupRecycler();

        // When the button is clicked, call the callProceedToPay function with a parameter of true
        binding.proceedButton.setOnClickListener(v -> callProceedToPay(true));
    }

    /**
     * Method to add an item to the cart
     *
     * @param layout               The layout of the item
     * @param product              The product to be added to the cart
     * @param position             The position of the product in the cart
     * @param holder               The ViewHolder of the product in the cart
     * @param openCart             Flag passed by the caller
     * @param actionListener       The action listener for the adding of the item
     * @param source               The source of the event
     * @param countListener        The cart count listener for the adding of the item
     * @param isReorder            Flag forwarded to the presenter
     * @param predefinedAmountText The predefined amount as text, empty if none
     */
    @Override
    public void onAddItemToCart(ConstraintLayout layout, Product product, int position, RecyclerView.ViewHolder holder, boolean openCart, ProductActionListener actionListener, String source, CartCountListener countListener, boolean isReorder, String predefinedAmountText) {
        // The loader is hidden by the quantity-change callbacks or by onFailureAddToCartResponse.
        activity.showLoader(getString(R.string.loading));

        // Create CartProductRequest
        CartProductRequest model = new CartProductRequest();
        model.setRecommendedProductType("add_to_cart_from_cart_rec");
        model.setRecommendedProductId(product.getRecommendationId());
        model.setProductId(product.getProductId());
        // Sends the new total, not a delta: 2 in the cart sends 3.
        model.setQuantity(product.getCartItemCount() + 1);
        // Setting the predefinedAmount if the string is not empty
        if (!predefinedAmountText.isEmpty()) {
            // predefinedAmountText must not be null. A non-numeric amount throws
            // NumberFormatException.
            model.setDonationAmount(Integer.parseInt(predefinedAmountText));
        }

        // Add the product to the cart
        cartPresenter.addItemToCart(model, Preferences.getString(activity, "CART_ID", ""), position, holder, true, actionListener, source, countListener, isReorder);
    }


    /**
     * Reports a click on a recommended product card
     *
     * @param product The product that was clicked
     */
    @Override
    public void onCardClick(Product product) {
        Recommendation model = new Recommendation();
        List<String> skuList = new ArrayList<>();
        // Reports a single SKU with action CLICK under the product's recommendation id.
        skuList.add(product.getProductSku().getSku());
        model.setRecommendationId(product.getRecommendationId());
        model.setAction("CLICK");
        model.setSkus(skuList);
        cartPresenter.submitOrder(model);
    }

    /**
     * Method to create the view for the fragment
     *
     * @param inflater           The layout inflater
     * @param container          The parent view
     * @param savedInstanceState The saved state of the fragment
     * @return The view for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using Data Binding
        binding = (OrderListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_omnicanal_recommendator_pop_up_fragment, container, false);

        // Initialize the UI
        initUI();

        // Return the view for the fragment
        return binding.getRoot();
    }

    @Override
    public void onFailureAddToCartResponse(String errorMessage) {
        activity.hideLoader();
        ToastUtils.showToast(activity, errorMessage);
    }

    /**
     * Method to remove an item from the cart
     *
     * @param product        The product to be removed from the cart
     * @param position       The position of the product in the cart
     * @param holder         The view holder of the product in the cart
     * @param shouldOpenCart Flag forwarded to the presenter
     * @param actionListener The listener to be called when the item is removed
     * @param source         The source of the action
     * @param countListener  The listener to be called when the cart count is updated
     */
    @Override
    public void onRemoveItemFromCart(Product product, int position, RecyclerView.ViewHolder holder, boolean shouldOpenCart, ProductActionListener actionListener, String source, CartCountListener countListener) {
        activity.showLoader(getString(R.string.loading));
        // Create a new CartProductRequest object
        CartProductRequest model = new CartProductRequest();
        // Set the product id, quantity, recommendation id and navigation
        model.setProductId(product.getProductId());
        // Sends the new total: 1 in the cart sends 0. Recommendation id and navigation are sent
        // empty.
        model.setQuantity(product.getCartItemCount() - 1);
        model.setRecommendedProductId("");
        model.setRecommendedProductType("");
        // Remove the item from the cart
        cartPresenter.updateCartItem(model, Preferences.getString(activity, "CART_ID", ""), position, holder, shouldOpenCart, actionListener, source, countListener);
    }

    /**
     * Method to resume the fragment.
     * This method is overriding the onResume method of the superclass.
     */
    @Override
    public void onResume() {
        // With cancel disabled, only back (see onCreateDialog) or a successful proceed closes this
        // dialog.
        super.onResume();
        // Set the background of the dialog to transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Disable the canceled on touch outside event
        getDialog().setCanceledOnTouchOutside(false);
        // Disable the cancelable event
        getDialog().setCancelable(false);
    }

    /**
     * Called when the cart is successfully adjusted
     * Hides the loading indicator, refreshes the cart, and shows a success toast message
     */
    @Override
    public void onSuccessAdjustCart() {
        // callProceedToPay recomputes the flag from the product list anyway. This reset only
        // decides the outcome when the list is null.
        activity.hideLoader();
        cartPresenter.getCartStore();
        refreshCart(true);

        // Show success toast on current recommended page
        ToastUtils.showToast(activity, activity.getString(R.string.cart_adjusted_successfully));

        // Reset the inventory issue flag
        hasInventoryIssue = false;
    }


    /**
     * Method to refresh the cart with the updated products
     *
     * @param hideProgress Flag forwarded to the callback
     */
    @Override
    public void refreshCart(boolean hideProgress) {
        // Check if the callback is not null
        if (null != callback) {
            // Call the refreshCart method of the callback with the hideProgress flag
            callback.refreshCart(hideProgress);
        }
    }
}
