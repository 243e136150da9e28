/*
 * Binds each cart line to an item_cart row and turns row taps into cart requests on the shared
 * ShoppingApiRepository. onCreateViewHolder captures the parent's context, which every later step
 * uses and which the click handlers cast to MainActivity to show a loader and log analytics.
 * onBindViewHolder fills text, prices, badges, promo and stock messages, reworks ConstraintSet
 * links by screen width, and binds listeners that capture the row position. The add, minus and
 * remove handlers build request objects from the CartItem, record the product in lastItem with an
 * action tag that getLastItem exposes, and then send the request.
 */
package com.app.farmaciasdelahorro.cart.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.app.farmaciasdelahorro.binding.LottieItemBinding;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.CartItem;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.presenter.ShoppingApiRepository;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.OfferUtils;
import com.app.farmaciasdelahorro.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.pelraro.uiutils.FragmentCallbackProvider;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.cart.model.CartItemRequest;
import app.cart.model.CartItemSource;
import app.cart.model.CheckoutResponse;
import app.cart.model.PromoCodeRequest;
import app.device.DeviceUtil;
import app.dialog.ToastUtils;
import app.display.DisplayUtils;
import app.image.ImageLoader;
import app.storage.Preferences;
import app.text.StringUtils;

import java.util.List;
import java.util.Objects;

import mx.com.fahorro2.R;

/**
 * The adapter keeps the caller's list, repository and checkout result by reference, and every
 * position argument indexes straight into items.
 */
@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda"})
@Instrumented
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    // Cart lines in display order; each binder and click handler reads items.get(position), and
    // its size is the row count.
    private final List<CartItem> items;

    // Checkout result read only by bindStockMessage; it may be null, in which case no stock
    // message is set.
    private final CheckoutResponse cart;

    // Receives every cart change made from a row: add, quantity update, delete, and promo code
    // apply or remove.
    private final ShoppingApiRepository cartService;

    // Cart-level promo code from setPromoCode; when non-empty, stock messages and layoutOne are
    // hidden, the trash icon imageThree is shown, and the code is sent with delete requests.
    private String promoCode;

    // Used for the view-item event on row taps and passed to OfferUtils.bindOffers.
    private final ProductCardListener analytics;

    // Set in onCreateViewHolder from the RecyclerView's parent, so it is null until the first row
    // is created; handlers cast it to MainActivity, so the list must be hosted there.
    private Context context;

    // Time of the last accepted row tap on the elapsedRealtime clock, shared by all rows, so a tap
    // on one row also blocks taps on any other row for two seconds.
    private long lastClickTime = 0L;

    // Stores the given objects as is, so later changes the caller makes to the list show up once
    // rows are rebound.
    public CartAdapter(List<CartItem> items, ShoppingApiRepository cartService, CheckoutResponse cart, ProductCardListener analytics) {
        this.items = items;
        this.cartService = cartService;
        this.cart = cart;
        this.analytics = analytics;
    }

    // Product touched by the latest add or remove action, tagged with the action through
    // setSelectedVariant; null until one happens.
    private Product lastItem;

    // Opens the confirmation sheet for the cart; confirming calls removeItem with the position
    // captured here.
    private void showDeleteDialog(int position) {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle deleteItemBundle = new Bundle();
        deleteItemBundle.putString("deleteBottomFragment", context.getString(R.string.cart));
        deleteBottomSheet.setArguments(deleteItemBundle);
        deleteBottomSheet.setDeleteListener(() -> removeItem(position));
        FragmentCallbackProvider.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);
    }

    // Deep copy through a JSON round trip
    private Product copyProduct(Product product) {
        Gson gson = new Gson();
        String strObj = GsonInstrumentation.toJson(gson, product);
        // The copy is also stored in lastItem, and a later setLastAction on a removal path
        // replaces it with the list's own product.
        lastItem = GsonInstrumentation.fromJson(gson, strObj, Product.class);
        return lastItem;
    }

    // Returns the product from the last add or remove action, or null if none has run yet.
    public Product getLastItem() {
        return lastItem;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindCustomDonation(CartViewHolder holder, int position) {
        // Visible only when the extra attribute CUSTOM_DONATION_SKU equals the exact string TRUE;
        // a missing map, a missing key, a null value or a lowercase true all hide layoutSeven.
        boolean shouldShowDonation = items.get(position).getProduct().getExtraAttributes() != null && (items.get(position).getProduct().getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getProduct().getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getProduct().getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE"));
        holder.binding.layoutSeven.setVisibility(shouldShowDonation ? View.VISIBLE : View.GONE);
    }

    private void bindEta(CartViewHolder holder, int position) {
        // Hidden first, so bindRxState must show the Rx icon only after this returns.
        holder.binding.imageEleven.setVisibility(View.GONE);
        // With no per-item delivery message, the stored ETA text for the locale (the ES key for
        // es-US, the EN key otherwise) goes into label8, but label8 and layoutTwo stay hidden.
        if (TextUtils.isEmpty(items.get(position).getEstimatedDeliveryMsg())) {
            String locale = DeviceUtil.getLocaleCode();
            String strETA = locale.equalsIgnoreCase("es-US") ? Preferences.getString(context, "KEY_EXCLUSIVE_ETA_ES", "") : Preferences.getString(context, "KEY_EXCLUSIVE_ETA_EN", "");
            holder.binding.label8.setText(strETA);
            holder.binding.label8.setVisibility(View.GONE);
            holder.binding.layoutTwo.setVisibility(View.GONE);
        } else {
            holder.binding.label7.setText(items.get(position).getEstimatedDeliveryMsg());
            holder.binding.layoutTwo.setVisibility(View.VISIBLE);
            holder.binding.label8.setVisibility(View.GONE);
        }

        // Shown in both branches, so every extended-catalog product gets layoutThree.
        holder.binding.layoutThree.setVisibility(View.VISIBLE);
    }

    // Moves the struck-through price label12 and label5 according to screen width; label12's
    // parent must be a ConstraintLayout, whose current links are cloned, edited and applied back.
    private void applyLayoutConstraints(CartViewHolder holder) {
        float screenWidth = DisplayUtils.getScreenWidth(context);
        ConstraintLayout layout = (ConstraintLayout) holder.binding.label12.getParent();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);

        // Side codes are ConstraintSet constants: 3 top, 4 bottom, 6 start. At a width of 720 or
        // less, label12 drops below label11 and starts at label9's start, with label5 below it;
        // when wider, label12 aligns its bottom with layoutOne and label5 sits under label11.
        if (screenWidth <= 720) {
            constraintSet.connect(holder.binding.label12.getId(), 3,holder.binding.label11.getId(), 4, (int) context.getResources().getDimension(R.dimen.dp_3));
            constraintSet.connect(holder.binding.label12.getId(), 6,holder.binding.label9.getId(), 6, 0);
            constraintSet.connect(holder.binding.label5.getId(), 3, holder.binding.label12.getId(), 4, (int) context.getResources().getDimension(R.dimen.dp_2));
        } else {
            constraintSet.connect(holder.binding.label12.getId(), 4, holder.binding.layoutOne.getId(), 4, 0);
            constraintSet.connect(holder.binding.label5.getId(), 3, holder.binding.label11.getId(), 4, (int) context.getResources().getDimension(R.dimen.dp_4));
        }

        constraintSet.applyTo(layout);
    }

    // Runs only when there is no cart promo code and the cart is non-null with a final code other
    // than 0; for a null cart or a final code of 0, label10 keeps whatever visibility the recycled
    // row had.
    private void bindStockMessage(CartViewHolder holder, int position) {
        if (TextUtils.isEmpty(promoCode)) {
            if (cart != null && cart.getFinalCode() != 0) {
                // Zero stock shows the not-available message; otherwise a quantity above stock,
                // for example 5 wanted with 3 in stock, shows the only text, 3 and the available
                // text joined by spaces.
                if (items.get(position).getInventoryQty() == 0) {
                    holder.binding.label10.setText(context.getResources().getString(R.string.product_not_available));
                    holder.binding.label10.setVisibility(View.VISIBLE);
                } else if (items.get(position).getQuantity() > items.get(position).getInventoryQty()) {
                    String message = context.getResources().getString(R.string.only) + " " + items.get(position).getInventoryQty() + " " + context.getResources().getString(R.string.product_available);
                    holder.binding.label10.setText(message);
                    holder.binding.label10.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.label10.setVisibility(View.GONE);
                }
            }
        } else {
            holder.binding.label10.setVisibility(View.GONE);
        }
    }

    private void bindAddButton(CartViewHolder holder, int position) {
        // Donation lines, where DONATION_SKU or CUSTOM_DONATION_SKU equals TRUE, get a gray,
        // disabled plus button; every other line gets an enabled blue one, which also resets
        // recycled rows.
        boolean shouldDisable = (items.get(position).getProduct().getExtraAttributes() != null && ((items.get(position).getProduct().getExtraAttributes().containsKey("DONATION_SKU") && items.get(position).getProduct().getExtraAttributes().get("DONATION_SKU") != null && Objects.equals(items.get(position).getProduct().getExtraAttributes().get("DONATION_SKU"), "TRUE")) || (items.get(position).getProduct().getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getProduct().getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getProduct().getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE"))));

        if (shouldDisable) {
            holder.binding.imageOne.setEnabled(false);
            holder.binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_gray));
        } else {
            holder.binding.imageOne.setEnabled(true);
            holder.binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_denim_blue));
        }
    }

    // Runs after the delete confirmation: shows the loader, tags lastItem as remover, logs one
    // unit removed, and deletes the whole cart line with the current cart promo code.
    private void removeItem(int position) {
        ((MainActivity) context).showLoader(context.getString(R.string.loading));
        setLastAction(position, "remover");
        ((MainActivity) context).getAnalyticsHelper().logRemoveFromCart(items.get(position).getProduct(), 1L);
        cartService.deleteCartItem(items.get(position).getCartItemId(), promoCode);
    }

    // Bound to imageThree, which is shown only while a cart promo code is set; it always asks for
    // confirmation.
    private void onRemoveClicked(int position, View view) {
        showDeleteDialog(position);
    }

    private void onAddClick(int position, View view) {
        // Blocks the add when the quantity already reaches the product's max sale quantity; for
        // example, 5 of a max of 5 shows the max-item toast and sends nothing.
        if (items.get(position).getProduct() != null && items.get(position).getQuantity() >= items.get(position).getProduct().getMaxSaleQty()) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.max_item_error_message_one) + " " + (items.get(position).getProduct().getMaxSaleQty()) + " " + context.getResources().getString(R.string.max_item_error_message_two));
            return;
        }

        // Paid units are the quantity minus free units. With none paid, for example 2 of 2 free, a
        // request for one new unit goes to addToCart; otherwise the line is set to paid plus one
        // through addToCartWithOptions with true, so 3 units with 1 free sends 3.
        int calculatedQuantity = items.get(position).getQuantity() - items.get(position).getFreeQuantity();

        if (calculatedQuantity == 0) {
            CartItemRequest productItem = new CartItemRequest();
            productItem.setProductId(items.get(position).getProduct().getProductId());
            productItem.setQuantity(1);
            productItem.setAddedFromId(items.get(position).getAddedFromId());
            productItem.setAddedFrom(items.get(position).getAddedFrom());
            setLastAction(position, "agregar");
            ((MainActivity) context).showLoader(context.getResources().getString(R.string.loading));
            // The cart id is read from preferences under CART_ID, falling back to a fixed default
            // string.
            cartService.addToCart(productItem, Preferences.getString(context, "CART_ID", "0123456789"));
        } else {
            CartItemSource cartItemSource = new CartItemSource();
            cartItemSource.setQuantity(calculatedQuantity + 1);
            cartItemSource.setAddedFromId(items.get(position).getAddedFromId());
            cartItemSource.setAddedFrom(items.get(position).getAddedFrom());
            setLastAction(position, "agregar");
            ((MainActivity) context).showLoader(context.getResources().getString(R.string.loading));
            cartService.addToCartWithOptions(Preferences.getString(context, "CART_ID", "0123456789"), items.get(position).getCartItemId(), cartItemSource, true);
        }
    }

    // A line with free units is deleted at once without the confirmation sheet; a line without
    // free units asks first.
    private void onRemoveItemClick(int position, View view) {
        if (items.get(position).getFreeQuantity() > 0) {
            ((MainActivity) context).showLoader(context.getString(R.string.loading));
            setLastAction(position, "remover");
            ((MainActivity) context).getAnalyticsHelper().logRemoveFromCart(items.get(position).getProduct(), 1L);
            cartService.deleteCartItem(items.get(position).getCartItemId(), promoCode);
        } else {
            showDeleteDialog(position);
        }
    }

    // Adds a new unit of the donation product; a non-empty amount goes through Integer.parseInt,
    // which throws NumberFormatException on non-numeric text, and an empty amount sends no
    // donation amount.
    private void addWithQuantity(int position, String donationAmount) {
        CartItemRequest productData = new CartItemRequest();
        productData.setProductId(items.get(position).getProduct().getProductId());
        productData.setQuantity(1);
        productData.setAddedFromId(items.get(position).getProduct().getAddedFromId());
        productData.setAddedFrom(items.get(position).getProduct().getAddedFrom());
        if (!donationAmount.isEmpty()) {
            productData.setDonationAmount(Integer.parseInt(donationAmount));
        }
        ((MainActivity) context).showLoader(context.getResources().getString(R.string.loading));
        cartService.addToCart(productData, Preferences.getString(context, "CART_ID", "0123456789"));
    }

    // Reached from layoutSeven, which bindCustomDonation shows only when extra attributes exist;
    // returns without showing the sheet if the minimum or maximum amount is missing or is not an
    // integer.
    private void onDonationClick(final int position, View view) {
        DonationBottomSheet donationFragment = new DonationBottomSheet();
        String minimumDonation = (String) items.get(position).getProduct().getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
        String maximumDonation = (String) items.get(position).getProduct().getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");

        if (minimumDonation == null || maximumDonation == null) {
            return;
        }

        int minimumAmount;
        int maximumAmount;
        try {
            minimumAmount = Integer.parseInt(minimumDonation);
            maximumAmount = Integer.parseInt(maximumDonation);
        } catch (NumberFormatException e) {
            return;
        }

        donationFragment.setAmountRange(minimumAmount, maximumAmount);
        // The chosen amount is sent as a new add request for this position's product, not as an
        // update to the existing line.
        donationFragment.setListener(amount -> addWithQuantity(position, amount));
        FragmentCallbackProvider.getActivityFragmentCallback().showBottomSheet(donationFragment);
    }

    // Shows the loader, then removes the promo code from this line when it has both a promo code
    // id and a cart item id, and from the whole cart otherwise.
    private void onCouponClick(int position, View view) {
        ((MainActivity) context).showLoader(context.getString(R.string.loading));
        if (!TextUtils.isEmpty(items.get(position).getPromoCodeId()) && !TextUtils.isEmpty(items.get(position).getCartItemId())) {
            cartService.removePromoCodeFromCartItem(Preferences.getString(context, "CART_ID", ""), items.get(position).getCartItemId());
        } else {
            cartService.removePromoCodeFromCart(Preferences.getString(context, "CART_ID", ""));
        }
    }

    private void onMinusClick(int position, CartViewHolder holder, View view) {
        // Does nothing when every unit is free. At exactly one paid unit, a JSON copy of the
        // product is kept and the remove button's click is replayed, which deletes the line
        // directly if it has free units or asks for confirmation if not.
        if (items.get(position).getQuantity() == items.get(position).getFreeQuantity()) {
            return;
        }
        if (items.get(position).getQuantity() - items.get(position).getFreeQuantity() == 1) {
            lastItem = copyProduct(items.get(position).getProduct());
            holder.binding.imageTwo.callOnClick();
            return;
        }
        CartItemSource cartItemSource = new CartItemSource();
        // Otherwise the paid count drops by one, so 4 units with 1 free sends 2, with false passed
        // where onAddClick passes true.
        cartItemSource.setQuantity((items.get(position).getQuantity() - items.get(position).getFreeQuantity()) - 1);
        cartItemSource.setAddedFromId(items.get(position).getAddedFromId());
        cartItemSource.setAddedFrom(items.get(position).getAddedFrom());
        ((MainActivity) context).showLoader(context.getResources().getString(R.string.loading));
        setLastAction(position, "remover");
        cartService.addToCartWithOptions(Preferences.getString(context, "CART_ID", "0123456789"), items.get(position).getCartItemId(), cartItemSource, false);
    }

    // Bound to label3, which is shown only when the line has a promo code that is not applied;
    // sends that code to be applied to this line.
    private void onSaveForLaterClick(int position, View view) {
        ((MainActivity) context).showLoader(context.getString(R.string.loading));
        PromoCodeRequest promoCodeRequest = new PromoCodeRequest();
        promoCodeRequest.setPromoCode(items.get(position).getPromoCode());
        cartService.applyPromoCodeOnCartItem(Preferences.getString(context, "CART_ID", "0123456789"), items.get(position).getCartItemId(), promoCodeRequest);
    }

    private void onProductClick(int position, View view) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Only accepted taps report the view_item_from_cart event.
        analytics.viewProductFromCartAnalyticEvent(items.get(position).getProduct(), "view_item_from_cart");
    }

    private void bindAddListener(CartViewHolder holder, int position) {
        // Each bind*Listener captures the position at bind time, so after items are inserted or
        // removed, rows must be rebound before taps reach the right item.
        holder.binding.imageOne.setOnClickListener(view -> onAddClick(position, view));
    }

    private void bindRemoveListener(CartViewHolder holder, int position) {
        holder.binding.imageTwo.setOnClickListener(view -> onRemoveItemClick(position, view));
    }

    private void bindDonationListener(CartViewHolder holder, int position) {
        holder.binding.layoutSeven.setOnClickListener(view -> onDonationClick(position, view));
    }

    private void bindCouponListener(CartViewHolder holder, int position) {
        holder.binding.imageNine.setOnClickListener(view -> onCouponClick(position, view));
    }

    private void bindMinusListener(CartViewHolder holder, int position) {
        holder.binding.imageTen.setOnClickListener(view -> onMinusClick(position, holder, view));
    }

    private void bindSaveListener(CartViewHolder holder, int position) {
        holder.binding.label3.setOnClickListener(view -> onSaveForLaterClick(position, view));
    }

    // Rx products get the ETA block only if they are also in the extended catalog, then the Rx
    // icon; other extended-catalog products get only the ETA block; all remaining products hide
    // label8, layoutThree and layoutTwo, and make the icon INVISIBLE so it keeps its space.
    private void bindRxState(CartViewHolder holder, int position) {
        if (items.get(position).getProduct().isRequiresPrescription()) {
            if (items.get(position).getProduct().isCatalogExtended()) {
                bindEta(holder, position);
            }
            // Must follow bindEta, which hides imageEleven.
            holder.binding.imageEleven.setVisibility(View.VISIBLE);
            holder.binding.imageEleven.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.rx));
        } else if (items.get(position).getProduct().isCatalogExtended()) {
            bindEta(holder, position);
        } else {
            holder.binding.label8.setVisibility(View.GONE);
            holder.binding.imageEleven.setVisibility(View.INVISIBLE);
            holder.binding.layoutThree.setVisibility(View.GONE);
            holder.binding.layoutTwo.setVisibility(View.GONE);
        }
    }

    // A null product and an empty name both give an empty title.
    private void bindTitle(CartViewHolder holder, int position) {
        Product product = items.get(position).getProduct();
        if (product != null) {
            holder.binding.label9.setText(!TextUtils.isEmpty(items.get(position).getProduct().getProductName()) ? items.get(position).getProduct().getProductName() : "");
        } else {
            holder.binding.label9.setText("");
        }
    }

    // With a discounted price, label11 shows it and label12 shows the actual price struck through;
    // without one, label11 shows the actual price or is hidden, and label12 is hidden. Amounts go
    // through StringUtils.formatDecimal after the currency symbol.
    private void bindPrices(CartViewHolder holder, int position) {
        if (items.get(position).getProduct().getProductPrice().getDiscountedPrice() != null) {
            holder.binding.label11.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(position).getProduct().getProductPrice().getDiscountedPrice()))));

            if (items.get(position).getProduct().getProductPrice().getActualPrice() != null) {
                holder.binding.label12.setVisibility(View.VISIBLE);
                holder.binding.label12.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(items.get(position).getProduct().getProductPrice().getActualPrice() + "")));
                // The strike flag is OR'd onto the current paint flags, so the other flags are
                // kept.
                holder.binding.label12.setPaintFlags(holder.binding.label12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.binding.label12.setVisibility(View.GONE);
            }
        } else {
            if (items.get(position).getProduct().getProductPrice().getActualPrice() != null) {
                holder.binding.label11.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal((String.valueOf(items.get(position).getProduct().getProductPrice().getActualPrice())))));
            } else {
                holder.binding.label11.setVisibility(View.GONE);
            }
            holder.binding.label12.setVisibility(View.GONE);
        }
    }

    // Lines with a promo code show layoutSix, with the code in bold through HTML and its
    // description; an applied code shows the remove icon imageNine, and an unapplied one shows the
    // apply label label3.
    private void bindPromo(CartViewHolder holder, int position) {
        if (!TextUtils.isEmpty(items.get(position).getPromoCode())) {
            holder.binding.layoutSix.setVisibility(View.VISIBLE);
            AppUtils.setHtmlText(holder.binding.label1, context.getString(R.string.promo_code) + " " + "<b>" + items.get(position).getPromoCode() + "</b>");
            holder.binding.label2.setText(items.get(position).getPromoCodeDescription());

            if (items.get(position).isPromoCodeApplied()) {
                holder.binding.imageNine.setVisibility(View.VISIBLE);
                holder.binding.label3.setVisibility(View.GONE);
            } else {
                holder.binding.imageNine.setVisibility(View.GONE);
                holder.binding.label3.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.layoutSix.setVisibility(View.GONE);
        }
    }

    // Puts the stock message label10 under label8 when the product has no offers or only event
    // offers, and under secondDivider when it has non-event offers; the gap is dp_30 or dp_32 at
    // widths up to 720, and dp_6 or dp_8 above that.
    private void bindQuantityConstraints(CartViewHolder holder, int position) {
        float screenWidth = DisplayUtils.getScreenWidth(context);
        ConstraintLayout layout = (ConstraintLayout) holder.binding.label12.getParent();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);

        boolean smallScreen = screenWidth <= 720;
        if (items.get(position).getProduct().getOffers() == null || items.get(position).getProduct().getOffers().isEmpty()) {
            constraintSet.connect(holder.binding.label10.getId(), 3, holder.binding.label8.getId(), 4, (int) context.getResources().getDimension(smallScreen ? R.dimen.dp_30 : R.dimen.dp_6));
        } else {
            if (OfferUtils.getNonEventOffers(items.get(position).getProduct().getOffers()).isEmpty()) {
                constraintSet.connect(holder.binding.label10.getId(), 3, holder.binding.label8.getId(), 4, (int) context.getResources().getDimension(smallScreen ? R.dimen.dp_30 : R.dimen.dp_6));
            } else {
                constraintSet.connect(holder.binding.label10.getId(), 3, holder.binding.secondDivider.getId(), 4, (int) context.getResources().getDimension(smallScreen ? R.dimen.dp_32 : R.dimen.dp_8));
            }
        }
        constraintSet.applyTo(layout);
    }

    private void bindItemClick(CartViewHolder holder, int position) {
        holder.binding.getRoot().setOnClickListener(view -> onProductClick(position, view));
    }

    // Stores the list's own product, not a copy, and writes the action into its selected variant,
    // so the product in the cart item carries the tag too.
    private void setLastAction(int position, String action) {
        lastItem = items.get(position).getProduct();
        lastItem.setSelectedVariant(action);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        // Data binding receives the whole item first; the helper binders below then set individual
        // views for this item.
        holder.binding.bindItem(items.get(position));
        bindItemClick(holder, position);
        ImageLoader.loadProductCard(context, items.get(position).getProduct(), holder.binding.imageEight, holder.binding.animationView);
        applyLayoutConstraints(holder);
        OfferUtils.bindOfferImages(context, items.get(position).getProduct(), holder.binding.imageSix, holder.binding.imageSeven);
        OfferUtils.bindOffers(context, items.get(position).getProduct(), position, holder.binding.secondDivider, analytics, "LIST");
        bindTitle(holder, position);
        bindRxState(holder, position);
        bindPrices(holder, position);
        applyLayoutConstraints(holder);
        bindPromo(holder, position);
        // Shows the full quantity, free units included.
        holder.binding.label4.setText(String.valueOf(items.get(position).getQuantity()));
        bindStockMessage(holder, position);
        bindAddButton(holder, position);
        bindCustomDonation(holder, position);
        bindDonationListener(holder, position);
        bindAddListener(holder, position);
        bindMinusListener(holder, position);
        bindRemoveListener(holder, position);
        bindSaveListener(holder, position);
        bindCouponListener(holder, position);
        bindQuantityConstraints(holder, position);
        // With a cart promo code set, layoutOne is hidden and the trash icon opens the delete
        // confirmation.
        if (!TextUtils.isEmpty(promoCode)) {
            holder.binding.layoutOne.setVisibility(View.GONE);
            holder.binding.imageThree.setVisibility(View.VISIBLE);
            holder.binding.imageThree.setOnClickListener(view -> onRemoveClicked(position, view));
        } else {
            holder.binding.layoutOne.setVisibility(View.VISIBLE);
            holder.binding.imageThree.setVisibility(View.GONE);
        }
        // The last row's divider is INVISIBLE rather than GONE, so it keeps its space.
        if (position == items.size() - 1) {
            holder.binding.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
        // Holds the price's currency label; an empty one falls back to TextViewBinder.bindLabel.
        String strETA = items.get(position).getProduct().getProductPrice().getLabelCurrency();
        if (TextUtils.isEmpty(strETA)) {
            TextViewBinder.bindLabel(context, holder.binding.label5);
        } else {
            holder.binding.label5.setText(strETA);
        }
        // Applies pending data-binding changes now rather than on the next frame.
        holder.binding.executePendingBindings();
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast relies on item_cart inflating to a LottieItemBinding.
        LottieItemBinding binding = (LottieItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cart, parent, false);
        // Reassigned on each new row, so it holds the parent of the row created most recently.
        context = parent.getContext();
        return new CartViewHolder(binding);
    }

    // Does not notify the adapter; rows pick up the new code only when rebound.
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @SuppressWarnings("RedundantModifier")
    protected static class CartViewHolder extends RecyclerView.ViewHolder {
        private final LottieItemBinding binding;

        public CartViewHolder(LottieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
