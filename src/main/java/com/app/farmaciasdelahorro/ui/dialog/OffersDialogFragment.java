/*
 * Shows one product passed in the arguments under "PRODUCT_MODEL" as a dialog: its image, name,
 * price pair, prescription badge, offers list and cart quantity controls. The add, plus and minus
 * buttons hand work to the injected ProductCardListener, passing this fragment as both the action
 * listener and the count listener. The cart manager reports back through onItemPrimaryAction or
 * onItemSecondaryAction. Those calls update the product's cart count and switch the card between
 * the add button and the quantity layout. setCartManager must be called before any button is
 * clicked, and onCreateView must create the binding before initUI reads it.
 */
package com.app.farmaciasdelahorro.ui.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.adapter.services.OffersAdapter;
import com.app.farmaciasdelahorro.binding.ProductDetailBinding4;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.ui.listener.CarouselRefreshListener;
import com.app.farmaciasdelahorro.ui.listener.CartCountListener;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.PromotionItem;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.app.farmaciasdelahorro.util.OfferUtils;
import com.pelraro.uiutils.ActivityFragmentCallbacks;
import com.pelraro.uiutils.SafeDialogFragment;

import app.cart.model.CartProduct;
import app.image.ImageLoader;
import app.text.StringUtils;
import app.dialog.ToastUtils;

import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

public class OffersDialogFragment extends SafeDialogFragment implements ProductActionListener, CartCountListener {
    private ProductDetailBinding4 binding;
    private MainActivity activity;
    private Product product;
    private ProductCardListener cartManager;
    /**
     * Read from the "position" argument and 0 when that key is absent; it is forwarded unchanged
     * to every cart manager call.
     */
    private int position;


    /**
     * Optional; when null, cart updates skip the carousel refresh.
     */
    private CarouselRefreshListener carouselRefresher;

    public void setCarouselRefresher(CarouselRefreshListener listener) {
        this.carouselRefresher = listener;
    }

    public void setCartManager(ProductCardListener cartManager) {
        this.cartManager = cartManager;
    }

    /**
     * Carousels are refreshed for every callback, even when the cart item belongs to another
     * product. The product and views change only when the product ids match, ignoring case. A null
     * cart changes nothing. With quantity 0 the add button returns and the quantity layout hides;
     * with 2 the layout shows "2".
     */
    private void onCartItemUpdated(CartProduct cart) {
        if (carouselRefresher != null) {
            carouselRefresher.refreshAllCarousels();
        }
        if (cart != null && product.getProductId().equalsIgnoreCase(cart.getProductId())) {
            product.setCartItemCount(cart.getQuantity());

            if (cart.getQuantity() > 0) {
                binding.quantityText.setText(String.valueOf(product.getCartItemCount()));
                binding.minusButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.minus_denim_blue));
                binding.quantityLayout.setVisibility(View.VISIBLE);
                binding.inCartView.setVisibility(View.VISIBLE);
                binding.addButton.setVisibility(View.INVISIBLE);
            } else {
                binding.addButton.setVisibility(View.VISIBLE);
                binding.quantityLayout.setVisibility(View.INVISIBLE);
                binding.inCartView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wired to the plus button. It refuses to go past the product's maximum: with maxSaleQty 3 and
     * 3 already in the cart, a toast "<message one> 3 <message two>" appears and no request is
     * sent. Unlike the other add paths it passes false for the fifth flag.
     */
    private void addToCart(View view) {
        int maxQty = product.getMaxSaleQty();
        int qty = product.getCartItemCount();
        if (qty >= maxQty) {
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.max_item_error_message_one).concat(" ").concat(String.valueOf(product.getMaxSaleQty())).concat(" ")
                    .concat(activity.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        // The flag before the amount is true only when the product has a non-empty test
        // registration link; an empty amount string means no donation amount.
        cartManager.onAddItemToCart(
                binding.productCard,
                product,
                position,
                null,
                false,
                this,
                "add_to_cart_from_more_offers",
                this,
                !TextUtils.isEmpty(product.getTestRegistrationLink()),
                ""
        );
    }

    /**
     * Called with the amount chosen in the donation sheet; there is no maximum quantity check on
     * this path.
     */
    private void addToCartWithAmount(String amount) {
        cartManager.onAddItemToCart(
                binding.productCard,
                product,
                position,
                null,
                true,
                this,
                "add_to_cart_from_more_offers",
                this,
                !TextUtils.isEmpty(product.getTestRegistrationLink()),
                amount
        );
    }

    /**
     * Wired to the add button, not the plus button. It has no maximum quantity check.
     */
    private void onPlusClicked(View v) {

        // Only the exact string "TRUE" marks a custom donation product; "true" or any other value
        // takes the plain add path.
        if (product.getExtraAttributes() != null && product.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && product.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(product.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {

            DonationBottomSheet bottomSheet = new DonationBottomSheet();
            String minimumDonation = (String) product.getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumDonation = (String) product.getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            // If either bound is missing or not a whole number, no sheet is shown and nothing is
            // added.
            if (minimumDonation != null && maximumDonation != null
                    && TextUtils.isDigitsOnly(minimumDonation) && TextUtils.isDigitsOnly(maximumDonation)) {
                bottomSheet.setAmountRange(Integer.parseInt(minimumDonation), Integer.parseInt(maximumDonation));
                bottomSheet.setListener(amount -> {
                    addToCartWithAmount(amount);

                });
                // The sheet is shown through the shared activity callbacks; the cart request is
                // sent only if the sheet's listener fires with an amount.
                ActivityFragmentCallbacks.getActivityFragmentCallback().showBottomSheet(bottomSheet);
            }

        } else {
            cartManager.onAddItemToCart(
                    binding.productCard,
                    product,
                    position,
                    null,
                    true,
                    this,
                    "add_to_cart_from_more_offers",
                    this,
                    !TextUtils.isEmpty(product.getTestRegistrationLink()),
                    ""
            );
        }
    }


    /**
     * Because && binds tighter than ||, the condition is: extras present and (DONATION_SKU is
     * "TRUE" or CUSTOM_DONATION_SKU is "TRUE"). Such products cannot be increased from the
     * quantity layout; the gray icon shows the disabled state.
     */
    private void disablePlusBtnIfDonationSku() {
        if (product.getExtraAttributes() != null &&
                (product.getExtraAttributes().containsKey("DONATION_SKU") && product.getExtraAttributes().get("DONATION_SKU") != null && Objects.equals(product.getExtraAttributes().get("DONATION_SKU"), "TRUE") || (product.getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && product.getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(product.getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")))) {

            binding.plusButton.setEnabled(false);
            binding.plusButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_gray));
        } else {
            binding.plusButton.setEnabled(true);
            binding.plusButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.add_denim_blue));
        }

    }

    /**
     * Runs when the delete sheet is confirmed and checks the count again, so nothing is sent if it
     * has already reached zero.
     */
    private void removeItemFromCart() {
        int qty = product.getCartItemCount();
        if (qty > 0) {
            cartManager.onRemoveItemFromCart(product, position, null, true, this, "LIST", this);
        }
    }

    private void onMinusClicked(View view) {

        // A count of 1 would drop the item to zero, so removal waits for confirmation in a sheet.
        // Counts above 1 are decreased directly, and a count of 0 does nothing.
        if (product.getCartItemCount() == 1) {

            // Product Delete bottom sheet
            DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
            Bundle bundle = new Bundle();
            // The sheet reads this key from its arguments; the value is the localized "cart"
            // string.
            bundle.putString("deleteBottomFragment", activity.getResources().getString(R.string.cart));
            deleteBottomSheet.setArguments(bundle);
            deleteBottomSheet.setDeleteListener(this::removeItemFromCart);
            ActivityFragmentCallbacks.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);


        } else if (product.getCartItemCount() > 0) {
            cartManager.onRemoveItemFromCart(product, position, null, true, this, "LIST", this);
        }
    }

    private void setupAddButton() {
        binding.addButton.setOnClickListener(this::onPlusClicked);
    }

    private void initUI() {
        // The host activity must be a MainActivity or this cast throws.
        activity = (MainActivity) getActivity();
        // Without "PRODUCT_MODEL", product stays null and only the close button gets a listener.
        if (getArguments() != null && getArguments().containsKey("PRODUCT_MODEL")) {
            if (getArguments().containsKey("position")) {
                position = getArguments().getInt("position");
            }
            product = (Product) getArguments().getSerializable("PRODUCT_MODEL");
            ImageLoader.loadProductCard(activity, product, binding.productImage, binding.productImageOverlay);
            // The quantity views start from the cart count stored in the serialized product.
            updateQuantityViews();
            updateBadgeVisibility();
            if (!TextUtils.isEmpty(product.getProductName())) {
                binding.productNameText.setText(product.getProductName());
            }
            if (product.getOffers() != null && !product.getOffers().isEmpty()) {
                setOffersAdapterData(product.getOffers());
            }
            OfferUtils.bindOfferImages(activity, product, binding.offerImage, binding.offerLabel);
            setDataForProductPrice();
            disablePlusBtnIfDonationSku();


            setupAddButton();
            onImgAddClick();
            onImgRemoveClick();
            // Assumes the product price object is present, as setDataForProductPrice does; an
            // empty currency label falls back to the label that TextViewBinder binds.
            String storedValue = product.getProductPrice().getLabelCurrency();
            if (TextUtils.isEmpty(storedValue)) {
                TextViewBinder.bindLabel(activity, binding.priceLabelText);
            } else {
                binding.priceLabelText.setText(storedValue);
            }
        }

        binding.closeButton.setOnClickListener(v -> dismissSafely());

    }

    /**
     * Both cart callbacks are handled alike, so the dialog does not care which kind of action the
     * manager reports.
     */
    @Override
    public void onItemSecondaryAction(CartProduct cart, int position, RecyclerView.ViewHolder holder, String source) {
        onCartItemUpdated(cart);
    }

    @Override
    public void onItemPrimaryAction(CartProduct cart, int position, RecyclerView.ViewHolder holder, String source) {
        onCartItemUpdated(cart);
    }


    /**
     * Same visibility switch as onCartItemUpdated, but it leaves the minus button's icon as it is.
     */
    private void updateQuantityViews() {
        if (product.getCartItemCount() > 0) {
            binding.addButton.setVisibility(View.INVISIBLE);
            binding.quantityText.setText(String.valueOf(product.getCartItemCount()));
            binding.quantityLayout.setVisibility(View.VISIBLE);
            binding.inCartView.setVisibility(View.VISIBLE);
        } else {
            binding.quantityLayout.setVisibility(View.INVISIBLE);
            binding.inCartView.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateBadgeVisibility() {
        if (product.isRequiresPrescription()) {
            binding.prescriptionBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift.
            binding.prescriptionBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void onImgAddClick() {
        binding.plusButton.setOnClickListener(v -> addToCart(v));
    }

    private void onImgRemoveClick() {
        binding.minusButton.setOnClickListener(this::onMinusClicked);
    }


    /*SET PRODUCT PRICE*/
    private void setDataForProductPrice() {
        // With a discounted price, the final text shows it and the unit text shows the actual
        // price struck through. For example, discounted 80 and actual 100 show the symbol plus the
        // formatted 80, with the formatted 100 crossed out. With no discount, the final text shows
        // the actual price and the unit text is hidden. With neither price, both are hidden.
        if (product.getProductPrice().getDiscountedPrice() != null) {
            binding.finalPriceText.setText(activity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getDiscountedPrice()))));

            if (product.getProductPrice().getActualPrice() != null) {

                binding.unitText.setText(activity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal("" + product.getProductPrice().getActualPrice())));

                // OR-ing keeps the view's existing paint flags while adding the strike-through.
                binding.unitText.setPaintFlags(binding.unitText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                binding.unitText.setVisibility(View.INVISIBLE);
            }
        } else {

            if (product.getProductPrice().getActualPrice() != null) {
                binding.finalPriceText.setText(activity.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getActualPrice()))));
            } else {
                binding.finalPriceText.setVisibility(View.INVISIBLE);
            }

            binding.unitText.setVisibility(View.INVISIBLE);
        }
    }

    private void setOffersAdapterData(List<PromotionItem> offersList) {
        // A vertical list; offers are shown only when the product has a non-empty list.
        binding.offersRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        OffersAdapter productCardsAdapter = new OffersAdapter(activity, offersList, "DETAILS");
        binding.offersRecycler.setAdapter(productCardsAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initUI, because initUI writes to its views right away.
        binding = (ProductDetailBinding4) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_offers_fragment, container, false);
        initUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so the dialog spans the screen width; it can be dismissed by
        // back or by touching outside.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    /**
     * Cart count updates are ignored here; only the item callbacks change this dialog.
     */
    @Override
    public void cartCount(int cartCount, String cartTotalPrice) {

    }
}
