/*
 * Shows a list of products in one of four card layouts, chosen by an adapter-wide mode, and turns
 * taps on those cards into cart, donation, subscription and navigation requests to a
 * ProductCardListener. Each bind method fills the card's image, prices, prescription badge, stock
 * message, offers and cart counter from its Product, then attaches click lambdas that keep the
 * bind-time position. Add and remove requests pass the adapter itself as a ProductActionListener,
 * and onItemPrimaryAction or onItemSecondaryAction take back a CartProduct, store its quantity and
 * redraw that holder's counter. The shared filter string and stored preferences switch counters
 * and stock messages.
 */
package com.app.farmaciasdelahorro.adapter.product;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.CardActionBinding2;
import com.app.farmaciasdelahorro.binding.LoyaltyCardBinding5;
import com.app.farmaciasdelahorro.binding.ProductCardBinding8;
import com.app.farmaciasdelahorro.binding.ProductDetailBinding;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.ui.callback.AddToCartCallback;
import com.app.farmaciasdelahorro.listener.product.ProductCardListener;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.model.PromotionItem;
import com.app.farmaciasdelahorro.ui.activity.LoginActivity;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.app.farmaciasdelahorro.util.OfferUtils;
import com.app.farmaciasdelahorro.navigation.TextViewBinder;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.bottomsheet.DonationBottomSheet;
import com.pelraro.application.ApplicationController;
import com.pelraro.uiutils.ActivityUtils;
import com.pelraro.uiutils.BaseActivity;

import java.util.List;
import java.util.Objects;

import app.cart.model.CartProduct;
import app.storage.Preferences;
import app.device.DeviceUtil;
import app.display.DisplayUtils;
import app.image.ImageLoader;
import app.text.StringUtils;
import app.dialog.ToastUtils;
import mx.com.fahorro2.R;

/**
 * Adapter whose layout is picked by the viewType field rather than by each item. It implements
 * ProductActionListener so that the cart calls it starts can hand it the product's new quantity
 * along with the holder to redraw.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProductActionListener {
    // 1 = product card, 2 = list, 3 = grid, 4 = most sold
    int viewType;
    /**
     * The list the adapter reads at every bind and tap. It holds the caller's own list object, not
     * a copy. getItemCount treats null as empty.
     */
    private List<Product> items;
    private final Context context;
    /**
     * Receives every outgoing event: add to cart, remove from cart, subscribe, card taps, offer
     * binding and the custom-donation refresh.
     */
    private final ProductCardListener listener;
    /**
     * Compared with "subscription", ignoring case, when a grid card is bound. It must not be null,
     * or equalsIgnoreCase on it throws NullPointerException.
     */
    private final String sourceType;
    /**
     * While empty or null, cards show the numeric cart counter and the low-stock and out-of-stock
     * handling. When it holds text, the secondary button replaces the counter and stock checks are
     * skipped. It is also passed to AppUtils.requireLogin before primary-button adds.
     */
    private String filter;
    /**
     * May be null. It is called only at the end of onItemSecondaryAction, never from the primary
     * path.
     */
    private AddToCartCallback cartCallback;
    /**
     * Time of the last accepted navigation tap, in elapsedRealtime milliseconds, shared by every
     * card of this adapter. Starting at 0 lets the first tap through.
     */
    private long lastClickTime = 0;


    /**
     * Only stores references. The list is kept as given, so later changes the caller makes to that
     * same list object show at the next bind or notify.
     */
    public ProductAdapter(Context context, List<Product> items, int viewType, ProductCardListener listener, String sourceType, AddToCartCallback cartCallback) {
        this.items = items;
        this.viewType = viewType;
        this.listener = listener;
        this.context = context;
        this.sourceType = sourceType;
        this.cartCallback = cartCallback;

    }


    /**
     * Guest check before a subscription request: the user counts as logged in when the stored
     * "ApiSession" string is non-empty. Otherwise it opens login and returns without calling the
     * listener.
     */
    private void onSubscribeClick(int position, View view) {
        // Reads from the application context, not the adapter's context. The empty-string default
        // makes a missing session count as a guest.
        if (Preferences.getString(ApplicationController.getAppContext(), "ApiSession", "").isEmpty()) {
            // Sets a flag in stored preferences before leaving for LoginActivity. The cast on the
            // next line needs the adapter's context to be a BaseActivity, or it throws
            // ClassCastException.
            Preferences.putBoolean(ApplicationController.getAppContext(), "GUEST_CALL_MODIFY_CART", true);
            ((BaseActivity) context).goToActivity((BaseActivity) context, LoginActivity.class, null);
            ToastUtils.showToast(ApplicationController.getAppContext(), context.getResources().getString(R.string.please_login_to_proceed));
            return;
        }
        // Reached only with a non-empty session. It sends the product at the bind-time position.
        listener.onSubscribeItemClick(items.get(position));
    }

    /**
     * Sends the holder to the bind method for the current mode. The casts assume the holder was
     * created under the same viewType value; a holder made under another value throws
     * ClassCastException. A value outside 1 to 4 binds nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType == 1)
            bindProductViewHolder((ProductViewHolder) holder, position);
        else if (viewType == 4)
            bindSimilarViewHolder((SimilarViewHolder) holder, position);
        else if (viewType == 2)
            bindListViewHolder((ListViewHolder) holder, position);
        else if (viewType == 3)
            bindGridViewHolder((GridViewHolder) holder, position);

    }

    /**
     * Picks the layout from the viewType field and ignores the viewType argument that RecyclerView
     * passes in, which getItemViewType sets to the position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.viewType == 1) {
            LoyaltyCardBinding5 productBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product, parent, false);
            return new ProductViewHolder(productBinding);
        } else if (this.viewType == 2) {
            ProductDetailBinding listBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_list, parent, false);
            return new ListViewHolder(listBinding);
        } else if (this.viewType == 4) {
            CardActionBinding2 similarBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_most_sold, parent, false);
            return new SimilarViewHolder(similarBinding);
        } else {
            // Mode 3 and every value other than 1, 2 and 4 inflate the grid layout.
            ProductCardBinding8 gridBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_product_grid, parent, false);
            return new GridViewHolder(gridBinding);
        }
    }

    /**
     * Returns the position as the view type. RecyclerView pools holders by view type, so a holder
     * is only reused for the same position, and onCreateViewHolder does not look at this value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A null list yields 0 rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Called with the cart's answer to a request. It acts only when the CartProduct and holder are
     * non-null and the CartProduct's id matches, ignoring case, the id of the item now at that
     * position. It never calls cartCallback.
     */
    @Override
    public void onItemPrimaryAction(CartProduct cartProduct, int position, RecyclerView.ViewHolder holder,String pageName) {

        if (cartProduct != null && holder != null && items.get(position).getProductId().equalsIgnoreCase(cartProduct.getProductId())) {
            // Stores the new quantity on the item, so later binds and limit checks read the
            // updated count.
            items.get(position).setCartItemCount(cartProduct.getQuantity());
            // For an item whose CUSTOM_DONATION_SKU value equals "TRUE" exactly, the listener is
            // asked to refresh its list. This happens before the card's own views change.
            if (items.get(position).getExtraAttributes() != null && items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"),"TRUE")) {
                listener.refreshProductListForCustomDonation();
            }

            // A positive quantity shows the counter. For example, quantity 2 on page "LIST" sets
            // brandLabel to "2". Zero or a negative quantity falls to the reset below.
            if (cartProduct.getQuantity() > 0) {
                updateQuantityViews(position, holder, pageName);
            } else {
                // Puts the card back to its add state: primary button shown, counter row and
                // secondary button gone, quantity label hidden but still taking space. Page names
                // other than LIST, GRID and SIMILAR change no views. A null pageName throws
                // NullPointerException in the switch.
                switch (pageName) {
                    case "LIST": // list view
                        ((ListViewHolder) holder).binding.primaryButton.setVisibility(View.VISIBLE);
                        ((ListViewHolder) holder).binding.secondaryButton.setVisibility(View.GONE);
                        ((ListViewHolder) holder).binding.actionLayout.setVisibility(View.GONE);
                        ((ListViewHolder) holder).binding.nameLabel.setVisibility(View.INVISIBLE);
                        break;
                    case "GRID": // grid view
                        ((GridViewHolder) holder).binding.button1.setVisibility(View.VISIBLE);
                        ((GridViewHolder) holder).binding.button2.setVisibility(View.GONE);
                        ((GridViewHolder) holder).binding.layout4.setVisibility(View.GONE);
                        ((GridViewHolder) holder).binding.textView3.setVisibility(View.INVISIBLE);
                        break;

                    case "SIMILAR": // similar view
                        ((SimilarViewHolder) holder).binding.primaryButton.setVisibility(View.VISIBLE);
                        ((SimilarViewHolder) holder).binding.secondaryButton.setVisibility(View.GONE);
                        ((SimilarViewHolder) holder).binding.layoutTwo.setVisibility(View.GONE);
                        ((SimilarViewHolder) holder).binding.label2.setVisibility(View.INVISIBLE);
                        break;
                }

            }
        }

    }

    /**
     * Same matching, count update and redraw as onItemPrimaryAction. In addition, it calls
     * cartCallback whether or not the ids matched.
     */
    @Override
    public void onItemSecondaryAction(CartProduct cartProduct, int position, RecyclerView.ViewHolder holder, String pageName) {

        // The id check compares against the item now at the given position. If the list has
        // changed since the request began, the redraw is skipped but the callback below still
        // runs.
        if (cartProduct != null && holder != null && items.get(position).getProductId().equalsIgnoreCase(cartProduct.getProductId())) {
            items.get(position).setCartItemCount(cartProduct.getQuantity());
            if (items.get(position).getExtraAttributes() != null && items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"),"TRUE")) {
                listener.refreshProductListForCustomDonation();
            }

            if (cartProduct.getQuantity() > 0) {
                updateQuantityViews(position, holder, pageName);
            } else {
                switch (pageName) {
                    case "LIST": // list view
                        ((ListViewHolder) holder).binding.primaryButton.setVisibility(View.VISIBLE);
                        ((ListViewHolder) holder).binding.secondaryButton.setVisibility(View.GONE);
                        ((ListViewHolder) holder).binding.actionLayout.setVisibility(View.GONE);
                        ((ListViewHolder) holder).binding.nameLabel.setVisibility(View.INVISIBLE);
                        break;
                    case "GRID": // grid view
                        ((GridViewHolder) holder).binding.button1.setVisibility(View.VISIBLE);
                        ((GridViewHolder) holder).binding.button2.setVisibility(View.GONE);
                        ((GridViewHolder) holder).binding.layout4.setVisibility(View.GONE);
                        ((GridViewHolder) holder).binding.textView3.setVisibility(View.INVISIBLE);
                        break;

                    case "SIMILAR": // similar view
                        ((SimilarViewHolder) holder).binding.primaryButton.setVisibility(View.VISIBLE);
                        ((SimilarViewHolder) holder).binding.secondaryButton.setVisibility(View.GONE);
                        ((SimilarViewHolder) holder).binding.layoutTwo.setVisibility(View.GONE);
                        ((SimilarViewHolder) holder).binding.label2.setVisibility(View.INVISIBLE);
                        break;
                }

            }
        }
        // Runs after any redraw above. It is skipped only when no callback was given.
        if (cartCallback != null) {
            cartCallback.onAddToCartCallback();
        }

    }

    /**
     * Takes effect on the next bind or cart update; nothing is redrawn here.
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Changes which layout later holders get. Holders already built keep their old layout, and the
     * casts in onBindViewHolder depend on the two matching.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Replaces the whole list with one removal and one insertion notice. For example, going from 3
     * to 5 items sends removed(0, 3) and then inserted(0, 5).
     */
    public void setItems(List<Product> items) {
        // Uses the old size before the swap. this.items must be non-null here, or size() throws
        // NullPointerException.
        notifyItemRangeRemoved(0, this.items.size());
        // When a different list is passed, this clears the list object the adapter was holding,
        // which is the same object the caller passed in earlier.
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        // When the same list object is passed again, it is neither cleared nor swapped. The two
        // notices then rebind every row.
        notifyItemRangeInserted(0, items.size());
    }

    /**
     * Asks for confirmation before a grid removal. The sheet gets the cart string under the
     * "deleteBottomFragment" key.
     */
    private void showGridRemoveConfirm(GridViewHolder holder, int position) {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", context.getResources().getString(R.string.cart));
        deleteBottomSheet.setArguments(bundle);
        // The lambda captures the product and holder from bind time. Confirming removes the item
        // only if the holder still shows that product, at the holder's current position.
        Product product = items.get(position);
        deleteBottomSheet.setDeleteListener(() -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && current < items.size() && items.get(current) == product) {
                removeGridItem(current, holder);
            }
        });
        // Shown through the activity-level fragment callback, so an activity must have registered
        // one by now.
        ActivityUtils.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);
    }

    /**
     * Sends a remove request only while the count is above zero. With 0 nothing happens, even
     * after the user confirmed.
     */
    private void removeGridItem(int position, GridViewHolder holder) {
        if (items.get(position).getCartItemCount() > 0) {
            listener.onRemoveItemFromCart(items.get(position), position, holder, true, this, "GRID", null);
        }
    }

    /**
     * Card-body taps go through the shared 2-second guard in navigateToProduct.
     */
    private void onGridItemClick(int position, View view) {
        navigateToProduct(items.get(position));
    }

    /**
     * List copy of the grid confirmation: same bundle key and string, and the same check on the
     * holder's current position.
     */
    private void showListRemoveConfirm(ListViewHolder holder, int position) {
        DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("deleteBottomFragment", context.getResources().getString(R.string.cart));
        deleteBottomSheet.setArguments(bundle);
        // As in the grid path, confirming removes the item only if the holder still shows the
        // product it showed at bind time, at the holder's current position.
        Product product = items.get(position);
        deleteBottomSheet.setDeleteListener(() -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION && current < items.size() && items.get(current) == product) {
                removeListItem(current, holder);
            }
        });
        // Uses the same activity-level callback as the grid and similar sheets.
        ActivityUtils.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);
    }

    /**
     * Like the grid card, the list card's tap is subject to the shared debounce.
     */
    private void onListItemClick(int position, View view) {
        navigateToProduct(items.get(position));
    }


    /**
     * The plus icon is disabled and gray for items where DONATION_SKU or CUSTOM_DONATION_SKU
     * equals the String "TRUE". Otherwise it is enabled and blue. It is set both ways on every
     * bind, so a reused holder never keeps the other item's state.
     */
    private void updateGridDonationState(GridViewHolder holder, int position) {
        // Objects.equals is case-sensitive and type-sensitive: a value of "true", or Boolean.TRUE,
        // does not match "TRUE" and leaves the icon enabled. A null extra-attribute map also means
        // enabled.
        if (items.get(position).getExtraAttributes() != null &&
                (items.get(position).getExtraAttributes().containsKey("DONATION_SKU") && items.get(position).getExtraAttributes().get("DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("DONATION_SKU"), "TRUE") ||
                        items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE"))) {
            holder.binding.imageView1.setEnabled(false);
            holder.binding.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_gray));
        } else {
            holder.binding.imageView1.setEnabled(true);
            holder.binding.imageView1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_denim_blue));
        }
    }

    /**
     * Same donation test as the grid. Here it acts on productImage, the view bindListAddClick
     * wires to onListAddClick.
     */
    private void updateListDonationState(ListViewHolder holder, int position) {
        if (items.get(position).getExtraAttributes() != null &&
                (items.get(position).getExtraAttributes().containsKey("DONATION_SKU") && items.get(position).getExtraAttributes().get("DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("DONATION_SKU"), "TRUE") ||
                        items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE"))) {
            holder.binding.productImage.setEnabled(false);
            holder.binding.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_gray));
        } else {
            holder.binding.productImage.setEnabled(true);
            holder.binding.productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_denim_blue));
        }
    }

    /**
     * Same donation test for the most-sold card's imageOne, which onSimilarAddClick listens on.
     */
    private void updateSimilarDonationState(SimilarViewHolder holder, int position) {
        if (items.get(position).getExtraAttributes() != null &&
                (items.get(position).getExtraAttributes().containsKey("DONATION_SKU") && items.get(position).getExtraAttributes().get("DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("DONATION_SKU"), "TRUE") ||
                        items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE"))) {
            holder.binding.imageOne.setEnabled(false);
            holder.binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_gray));
        } else {
            holder.binding.imageOne.setEnabled(true);
            holder.binding.imageOne.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.add_denim_blue));
        }
    }

    /**
     * Similar-card taps share the one debounce timestamp with every other card of this adapter.
     */
    private void onSimilarItemClick(int position, View view) {
        navigateToProduct(items.get(position));
    }

    /**
     * Redraws one holder after a positive quantity comes back, with the counter read from the
     * count just stored. The holder must match pageName, or the cast throws ClassCastException.
     * Unknown page names change nothing.
     */
    private void updateQuantityViews(int position, RecyclerView.ViewHolder holder, String pageName) {
        switch (pageName) {
            case "LIST":
                // With no filter, the counter row shows the count beside a minus icon. With a
                // filter, only the secondary button appears. In both cases the primary button is
                // hidden and the quantity label shown.
                if (TextUtils.isEmpty(filter)) {
                    ((ListViewHolder) holder).binding.brandLabel.setText(String.valueOf(items.get(position).getCartItemCount()));
                    ((ListViewHolder) holder).binding.closeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.minus_denim_blue));
                    ((ListViewHolder) holder).binding.actionLayout.setVisibility(View.VISIBLE);
                    ((ListViewHolder) holder).binding.secondaryButton.setVisibility(View.GONE);
                } else {
                    ((ListViewHolder) holder).binding.actionLayout.setVisibility(View.GONE);
                    ((ListViewHolder) holder).binding.secondaryButton.setVisibility(View.VISIBLE);
                }
                ((ListViewHolder) holder).binding.primaryButton.setVisibility(View.GONE);
                ((ListViewHolder) holder).binding.nameLabel.setVisibility(View.VISIBLE);
                break;

            case "SIMILAR":

                // In the most-sold layout the counter sits in label3 and the minus icon in
                // imageSix. The filter switch works as on the list card.
                if (TextUtils.isEmpty(filter)) {
                    ((SimilarViewHolder) holder).binding.label3.setText(String.valueOf(items.get(position).getCartItemCount()));
                    ((SimilarViewHolder) holder).binding.imageSix.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.minus_denim_blue));
                    ((SimilarViewHolder) holder).binding.layoutTwo.setVisibility(View.VISIBLE);
                    ((SimilarViewHolder) holder).binding.secondaryButton.setVisibility(View.GONE);
                } else {
                    ((SimilarViewHolder) holder).binding.layoutTwo.setVisibility(View.GONE);
                    ((SimilarViewHolder) holder).binding.secondaryButton.setVisibility(View.VISIBLE);
                }
                ((SimilarViewHolder) holder).binding.label2.setVisibility(View.VISIBLE);
                ((SimilarViewHolder) holder).binding.primaryButton.setVisibility(View.GONE);
                break;

            case "GRID":
                // In the grid layout the counter is textView4 and the minus icon imageView6. For
                // example, a count of 4 with an empty filter shows "4" and hides button2.
                if (TextUtils.isEmpty(filter)) {
                    ((GridViewHolder) holder).binding.textView4.setText(String.valueOf(items.get(position).getCartItemCount()));
                    ((GridViewHolder) holder).binding.imageView6.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.minus_denim_blue));
                    ((GridViewHolder) holder).binding.layout4.setVisibility(View.VISIBLE);
                    ((GridViewHolder) holder).binding.button2.setVisibility(View.GONE);
                } else {
                    ((GridViewHolder) holder).binding.layout4.setVisibility(View.GONE);
                    ((GridViewHolder) holder).binding.button2.setVisibility(View.VISIBLE);
                }
                ((GridViewHolder) holder).binding.textView3.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).binding.button1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Binds mode 1 cards: data-binding model, image, prescription badge, prices, add button, card
     * tap, offers and currency label, in that order. Unlike the other modes, it has no cart
     * counter or stock message.
     */
    private void bindProductViewHolder(ProductViewHolder holder, int position) {
        holder.binding.setViewModel(items.get(position));

        // Loads the product image into iconFour. animationView is passed as well, for ImageLoader
        // to use while loading.
        ImageLoader.loadProductCard(context, items.get(position), holder.binding.iconFour, holder.binding.animationView);
        updateProductRx(holder, position);
        updateProductPrice(holder, position);
        bindProductClick(holder, position);

        // The lambda keeps this bind's position. The item is read from the list only when the tap
        // happens.
        holder.binding.cardView.setOnClickListener(v -> onProductItemClick(position, v));
        OfferUtils.bindOfferImages(context, items.get(position), holder.binding.iconOne, holder.binding.iconTwo);
        OfferUtils.bindOffers(context, items.get(position), position, holder.binding.dividerView, listener, "GRID");
        // An empty or null currency label falls back to TextViewBinder.bindLabel. Otherwise the
        // product's own label text is shown.
        String text = items.get(position).getProductPrice().getLabelCurrency();
        if (TextUtils.isEmpty(text)) {
            TextViewBinder.bindLabel(context, holder.binding.textOne);
        } else {
            holder.binding.textOne.setText(text);
        }
        // Runs pending data-binding expressions now instead of at the next frame, so the model set
        // above is on screen before the holder is drawn.
        holder.binding.executePendingBindings();
    }

    /**
     * A prescription product shows iconThree. Other products hide it but keep its space, so the
     * card layout does not shift.
     */
    private void updateProductRx(ProductViewHolder holder, int i) {
        if (items.get(i).isRequiresPrescription()) {
            holder.binding.iconThree.setVisibility(View.VISIBLE);
        } else {
            holder.binding.iconThree.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With a discounted price, the main label shows the discounted price and the second label the
     * struck-through actual price. With none, the main label shows the actual price. If both are
     * null, both labels are hidden.
     */
    private void updateProductPrice(ProductViewHolder holder, int i) {
        // Each price is turned into a String and run through StringUtils.formatDecimal, then put
        // after the dollar_symbol string. For example, discounted 89.5 becomes dollar_symbol
        // followed by formatDecimal("89.5").
        if (items.get(i).getProductPrice().getDiscountedPrice() != null) {
            holder.binding.textThree.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getDiscountedPrice()))));
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.textFour.setVisibility(View.VISIBLE);
                holder.binding.textFour.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
                // The strike-through flag is OR-ed into the current paint flags, so other flags on
                // the view stay set.
                holder.binding.textFour.setPaintFlags(holder.binding.textFour.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                holder.binding.textFour.setVisibility(View.GONE);
        } else {
            // Without a discount there is nothing to compare against, so the second label is
            // hidden in both sub-cases.
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.textThree.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
            } else
                holder.binding.textThree.setVisibility(View.GONE);
            holder.binding.textFour.setVisibility(View.GONE);
        }
    }

    /**
     * The add button's lambda keeps the bind-time position and this holder.
     */
    private void bindProductClick(ProductViewHolder holder, int position) {
        holder.binding.actionButton.setOnClickListener(v -> onProductAddClick(position, holder, v));
    }

    /**
     * Custom donation items first open an amount sheet limited to the item's minimum and maximum,
     * and the item is added only when the sheet reports an amount. Every other item is added at
     * once with an empty amount.
     */
    private void onProductAddClick(int position, ProductViewHolder holder, View v) {
        if (items.get(position).getExtraAttributes() != null && items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
            // Both limits are cast to String and parsed as int. A non-string value throws
            // ClassCastException. If either limit is missing or not a whole number, nothing is
            // shown and nothing is added.
            String minimumAmount = (String) items.get(position).getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumAmount = (String) items.get(position).getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            // Both limits must be present and pass TextUtils.isDigitsOnly. A minus sign or decimal
            // point fails that check, so "-5" or "10.5" shows no sheet.
            if (minimumAmount != null && maximumAmount != null
                    && TextUtils.isDigitsOnly(minimumAmount) && TextUtils.isDigitsOnly(maximumAmount)) {
                int minimum = Integer.parseInt(minimumAmount);
                int maximum = Integer.parseInt(maximumAmount);
                DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                donationBottomSheet.setAmountRange(minimum, maximum);
                // The chosen amount comes back as a String and goes to the listener unchanged,
                // together with the bind-time position.
                donationBottomSheet.setListener(amount -> addProductItemWithOption(holder, position, amount));
                ActivityUtils.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
            }
        } else {
            // The fourth argument is true only when the product has a non-empty test registration
            // link.
            listener.onAddToCardTap(holder.binding.cardView, items.get(position), null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
        }
    }

    /**
     * Donation add for mode 1 cards: the same call as a plain add, but with the amount from the
     * sheet.
     */
    private void addProductItemWithOption(ProductViewHolder holder, int position, String amount) {
        listener.onAddToCardTap(holder.binding.cardView, items.get(position), null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), amount);
    }

    /**
     * Confirmed removal from a list card. It does nothing while the count is zero or less.
     */
    private void removeListItem(int position, ListViewHolder holder) {

        if (items.get(position).getCartItemCount() > 0) {
            listener.onRemoveItemFromCart(items.get(position), position, holder, true, this, "LIST", null);
        }
    }

    /**
     * Binds mode 2 rows. updateListQuantity runs before updateListRxAndInventory, so for an
     * out-of-stock item the inventory step hides the primary button the quantity step just showed.
     * The click wiring comes after all view state is set.
     */
    private void bindListViewHolder(ListViewHolder holder, int position) {
        holder.binding.setProduct(items.get(position));

        ImageLoader.loadProductCard(context, items.get(position), holder.binding.fourthIcon, holder.binding.loadingView);
        updateListQuantity(holder, position);
        updateListRxAndInventory(holder, position);
        updateListPrice(holder, position);
        updateListDonationState(holder, position);
        updateListEta(holder, position);
        // Redoes the price-label constraints on every bind, since a reused holder may carry
        // constraints from an earlier one.
        adjustListPriceLayout(holder);

        bindListRemoveClick(holder, position);
        bindListNoteClick(holder, position);
        bindListAddClick(holder, position);
        bindListPlusClick(holder, position);

        // Navigation is tied to the whole card view. The inner buttons get their own listeners
        // above.
        holder.binding.cardView.setOnClickListener(v -> onListItemClick(position, v));
        OfferUtils.bindOfferImages(context, items.get(position), holder.binding.firstIcon, holder.binding.secondIcon);
        OfferUtils.bindOffers(context, items.get(position), position, holder.binding.firstDivider, listener, "LIST");
        String text = items.get(position).getProductPrice().getLabelCurrency();
        if (TextUtils.isEmpty(text)) {
            TextViewBinder.bindLabel(context, holder.binding.quantityLabel);
        } else {
            holder.binding.quantityLabel.setText(text);
        }
        holder.binding.executePendingBindings();
    }

    /**
     * A positive count shows the quantity label, plus either the counter row (no filter) or the
     * secondary button (filter set). A count of zero or less shows only the primary add button.
     */
    private void updateListQuantity(ListViewHolder holder, int i) {
        if (items.get(i).getCartItemCount() > 0) {
            // TextUtils.isEmpty treats null and "" alike, so a cleared filter brings back the
            // numeric counter.
            if (TextUtils.isEmpty(filter)) {
                holder.binding.secondaryButton.setVisibility(View.GONE);
                holder.binding.brandLabel.setText(String.valueOf(items.get(i).getCartItemCount()));
                holder.binding.actionLayout.setVisibility(View.VISIBLE);
                holder.binding.secondaryButton.setVisibility(View.GONE);
            } else {
                holder.binding.actionLayout.setVisibility(View.GONE);
                holder.binding.secondaryButton.setVisibility(View.VISIBLE);
            }
            holder.binding.primaryButton.setVisibility(View.GONE);
            holder.binding.nameLabel.setVisibility(View.VISIBLE);
        } else {
            // Every control is set in both branches, so a reused holder keeps nothing from its
            // previous product.
            holder.binding.actionLayout.setVisibility(View.GONE);
            holder.binding.secondaryButton.setVisibility(View.GONE);
            holder.binding.nameLabel.setVisibility(View.INVISIBLE);
            holder.binding.primaryButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Shows the prescription icon, then works out the stock message and the out-of-stock button.
     * Stock handling runs only while the filter is empty.
     */
    private void updateListRxAndInventory(ListViewHolder holder, int i) {
        if (items.get(i).isRequiresPrescription()) {
            holder.binding.iconOne.setVisibility(View.VISIBLE);
            holder.binding.headerLayout.setVisibility(View.INVISIBLE);
            holder.binding.rootLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.iconOne.setVisibility(View.INVISIBLE);
        }
        // The inventory value is read once and drives both the low-stock text and the zero-stock
        // swap below.
        int inventory = items.get(i).getInventoryQty();
        // Both stock views start hidden, so a product that needs neither gets no leftover label.
        holder.binding.inventoryLabel.setVisibility(View.GONE);
        holder.binding.tertiaryButton.setVisibility(View.GONE);

        // A non-empty filter skips stock handling entirely, leaving both stock views hidden from
        // the reset above.
        if (filter == null || filter.isEmpty()) {
            boolean isInventoryVisible = Preferences.getBoolean(ApplicationController.getAppContext(), "KEY_DISPLAY_LOW_INVENTORY_MSG", true);
            // The low-stock message is shown only for 1 to 9 units, and only while the stored
            // preference allows it. A missing preference counts as true. Otherwise the label stays
            // hidden.
            if (isInventoryVisible && (inventory > 0 && inventory < 10)) {
                holder.binding.inventoryLabel.setVisibility(View.VISIBLE);
                // Only the locale code "es-US", ignoring case, gets the Spanish text. For example,
                // inventory 3 gives "3 artículos disponibles" there and "Only 3 items left"
                // elsewhere.
                if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                    holder.binding.inventoryLabel.setText(inventory + " artículos disponibles");
                } else {
                    holder.binding.inventoryLabel.setText("Only " + inventory + " items left");
                }
            }
            // Exactly zero swaps the add button for tertiaryButton. A negative inventory gets
            // neither the message nor the swap.
            if (inventory == 0) {
                holder.binding.primaryButton.setVisibility(View.GONE);
                holder.binding.tertiaryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same discounted/actual rules as updateProductPrice, with subtotalLabel as the main price and
     * shippingLabel as the struck-through one.
     */
    private void updateListPrice(ListViewHolder holder, int i) {
        // Made visible first, so a holder hidden for a product with no prices shows again for the
        // next one.
        holder.binding.subtotalLabel.setVisibility(View.VISIBLE);
        if (items.get(i).getProductPrice().getDiscountedPrice() != null) {
            holder.binding.subtotalLabel.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getDiscountedPrice()))));
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.shippingLabel.setVisibility(View.VISIBLE);
                holder.binding.shippingLabel.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
                holder.binding.shippingLabel.setPaintFlags(holder.binding.shippingLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                holder.binding.shippingLabel.setVisibility(View.GONE);
        } else {
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.subtotalLabel.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
            } else
                holder.binding.subtotalLabel.setVisibility(View.GONE);
            holder.binding.shippingLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Sets rootLayout and headerLayout in every branch. Catalog-extended items show a stored
     * delivery-time text in headerLayout. Items with offers and items without get rootLayout set
     * by the offer list.
     */
    private void updateListEta(ListViewHolder holder, int i) {
        // The text comes from stored preferences by locale, with "" as the default. A missing key
        // shows an empty header.
        if (items.get(i).isCatalogExtended()) {
            String txt_exclusive_eta;
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                txt_exclusive_eta = Preferences.getString(context, "KEY_EXCLUSIVE_ETA_ES", "");
            } else {
                txt_exclusive_eta = Preferences.getString(context, "KEY_EXCLUSIVE_ETA_EN", "");
            }
            holder.binding.rootLayout.setVisibility(View.INVISIBLE);
            holder.binding.discountLabel.setText(txt_exclusive_eta);
            holder.binding.headerLayout.setVisibility(View.VISIBLE);
        } else if (items.get(i).getOffers() != null && !items.get(i).getOffers().isEmpty()) {
            // Only non-event offers count here. rootLayout stays INVISIBLE (still taking space)
            // when none remain, and is GONE when at least one remains.
            List<PromotionItem> nonEventOffers = OfferUtils.getNonEventOffers(items.get(i).getOffers());
            holder.binding.rootLayout.setVisibility(nonEventOffers.isEmpty() ? View.INVISIBLE : View.GONE);
            holder.binding.headerLayout.setVisibility(View.GONE);
        }else{
            holder.binding.rootLayout.setVisibility(View.INVISIBLE);
            holder.binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies detailsLayout's current constraints into a ConstraintSet, reconnects the two price
     * labels and the quantity label by screen width, and applies the set back.
     */
    private void adjustListPriceLayout(ListViewHolder holder) {
        ConstraintLayout layout = holder.binding.detailsLayout;

        ConstraintSet set = new ConstraintSet();
        // clone must come first: applyTo writes every constraint in the set, so starting from an
        // empty set would drop the layout's other constraints.
        set.clone(layout);

        // Narrow screens stack the price labels instead of aligning them side by side
        if (DisplayUtils.getScreenWidth(context) <= 720) {
            // A width of exactly 720, as returned by DisplayUtils.getScreenWidth, takes this
            // branch. Margins are read from dimension resources and cast to int, which drops any
            // fraction of a pixel.
            set.connect(holder.binding.shippingLabel.getId(), ConstraintSet.TOP, holder.binding.subtotalLabel.getId(), ConstraintSet.BOTTOM, (int) context.getResources().getDimension(R.dimen.dp_3));
            set.connect(holder.binding.shippingLabel.getId(), ConstraintSet.START, holder.binding.totalLabel.getId(), ConstraintSet.START, 0);
            set.connect(holder.binding.quantityLabel.getId(), ConstraintSet.TOP, holder.binding.shippingLabel.getId(), ConstraintSet.BOTTOM, (int) context.getResources().getDimension(R.dimen.dp_2));
        } else {
            // On wider screens shippingLabel is aligned to the bottom of priceLayout, and the
            // quantity label sits under subtotalLabel with the dp_4 margin.
            set.connect(holder.binding.shippingLabel.getId(), ConstraintSet.BOTTOM, holder.binding.priceLayout.getId(), ConstraintSet.BOTTOM, 0);
            set.connect(holder.binding.quantityLabel.getId(), ConstraintSet.TOP, holder.binding.subtotalLabel.getId(), ConstraintSet.BOTTOM, (int) context.getResources().getDimension(R.dimen.dp_4));
        }
        set.applyTo(layout);
    }

    /**
     * productImage is the plus icon whose enabled state updateListDonationState sets.
     */
    private void bindListAddClick(ListViewHolder holder, int position) {
        holder.binding.productImage.setOnClickListener(v -> onListAddClick(position, holder, v));
    }

    /**
     * primaryButton, the row's main add button, leads to the login check and the donation-aware
     * add.
     */
    private void bindListRemoveClick(ListViewHolder holder, int position) {
        holder.binding.primaryButton.setOnClickListener(v -> onListDonationAddClick(position, holder, v));
    }

    /**
     * secondaryButton, shown while a filter is set, always opens the removal confirmation.
     */
    private void bindListNoteClick(ListViewHolder holder, int position) {
        holder.binding.secondaryButton.setOnClickListener(v -> onListDetailClick(holder, position, v));
    }

    /**
     * closeIcon carries the minus image and reduces the count.
     */
    private void bindListPlusClick(ListViewHolder holder, int position) {
        holder.binding.closeIcon.setOnClickListener(v -> onListPlusClick(position, holder, v));
    }

    /**
     * Plus on the list counter: blocked at the per-item sale limit, otherwise sends an add with
     * false as the fifth argument.
     */
    private void onListAddClick(int position, ListViewHolder holder, View v) {

        // At or above the sale limit, a toast names the limit and no add request is sent.
        if (items.get(position).getCartItemCount() >= items.get(position).getMaxSaleQty()) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.max_item_error_message_one)
                    .concat(" ")
                    .concat(String.valueOf(items.get(position).getMaxSaleQty()))
                    .concat(" ")
                    .concat(context.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        // For example, with count 4 and a limit of 5 the request goes through. At count 5 the
        // toast above shows instead. A limit of 0 blocks every tap.
        listener.onAddItemToCart(holder.binding.cardView, items.get(position), position, holder, false, this, "LIST", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
    }

    /**
     * Main add button: returns early when AppUtils.requireLogin returns true. Otherwise it follows
     * the same custom-donation split as the mode 1 card, but with true as the fifth argument.
     */
    private void onListDonationAddClick(int position, ListViewHolder holder, View v) {
        if (AppUtils.requireLogin(context, filter)) {
            return;
        }
        if (items.get(position).getExtraAttributes() != null && items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
            String minimumAmount = (String) items.get(position).getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumAmount = (String) items.get(position).getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            // Limits that are missing or not digits-only make the tap do nothing: no sheet and no
            // add.
            if (minimumAmount != null && maximumAmount != null
                    && TextUtils.isDigitsOnly(minimumAmount) && TextUtils.isDigitsOnly(maximumAmount)) {
                int minimum = Integer.parseInt(minimumAmount);
                int maximum = Integer.parseInt(maximumAmount);
                DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                donationBottomSheet.setAmountRange(minimum, maximum);
                donationBottomSheet.setListener(amount -> addListItemWithOption(holder, position, amount));
                ActivityUtils.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);

            }
        } else {
            // Non-donation items are added with an empty amount.
            listener.onAddItemToCart(holder.binding.cardView, items.get(position), position, holder, true, this, "LIST", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
        }
    }

    /**
     * Sheet callback for list donations. It uses the bind-time position and holder kept when the
     * sheet was opened.
     */
    private void addListItemWithOption(ListViewHolder holder, int position, String amount) {
        listener.onAddItemToCart(holder.binding.cardView, items.get(position), position, holder, true, this, "LIST", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), amount);
    }

    /**
     * Goes straight to confirmation, whatever the current count.
     */
    private void onListDetailClick(ListViewHolder holder, int position, View v) {
        showListRemoveConfirm(holder, position);
    }

    /**
     * Minus on the list counter: at exactly one unit it asks for confirmation first. Above one it
     * removes directly. At zero or less it does nothing.
     */
    private void onListPlusClick(int position, ListViewHolder holder, View v) {
        if (items.get(position).getCartItemCount() == 1) {
            showListRemoveConfirm(holder, position);
        } else if (items.get(position).getCartItemCount() > 0) {
            // For example, a count of 3 sends a removal at once, with no sheet.
            listener.onRemoveItemFromCart(items.get(position), position, holder, true, this, "LIST", null);
        }
    }


    /**
     * Binds grid cards in the same order as list rows, then applies the subscription variant and
     * wires the subscribe and card taps.
     */
    private void bindGridViewHolder(GridViewHolder holder, int position) {
        holder.binding.bindModel(items.get(position));
        ImageLoader.loadProductCard(context, items.get(position), holder.binding.imageView5, holder.binding.animationView1);
        updateGridQuantity(holder, position);
        updateGridRxAndInventory(holder, position);
        updateGridPrice(holder, position);
        updateGridDonationState(holder, position);
        updateGridEta(holder, position);
        bindGridDetailClick(holder, position);
        bindGridPlusClick(holder, position);
        bindGridRemoveClick(holder, position);
        bindGridAddClick(holder, position);
        // Only for the "subscription" source: the cart area layout3 is hidden and the subscribe
        // button shown. Nothing here hides button4 for other sources.
        if (sourceType.equalsIgnoreCase("subscription")) {
            holder.binding.layout3.setVisibility(View.GONE);
            holder.binding.button4.setVisibility(View.VISIBLE);
        }
        // The subscribe listener is attached on every bind. Taps go through the login check in
        // onSubscribeClick.
        holder.binding.button4.setOnClickListener(v -> onSubscribeClick(position, v));
        holder.binding.cardView1.setOnClickListener(v -> onGridItemClick(position, v));
        OfferUtils.bindOfferImages(context, items.get(position), holder.binding.imageView2, holder.binding.imageView3);
        OfferUtils.bindOffers(context, items.get(position), position, holder.binding.view1, listener, "GRID");
        String text = items.get(position).getProductPrice().getLabelCurrency();
        if (TextUtils.isEmpty(text)) {
            TextViewBinder.bindLabel(context, holder.binding.textView5);
        } else {
            holder.binding.textView5.setText(text);
        }
        holder.binding.executePendingBindings();
    }

    /**
     * imageView1 is the grid plus icon whose enabled state updateGridDonationState sets.
     */
    private void bindGridAddClick(GridViewHolder holder, int position) {
        holder.binding.imageView1.setOnClickListener(v -> onGridAddClick(position, holder, v));
    }

    /**
     * imageView6 is the grid minus icon.
     */
    private void bindGridRemoveClick(GridViewHolder holder, int position) {
        holder.binding.imageView6.setOnClickListener(v -> onGridRemoveClick(position, holder, v));
    }

    /**
     * button2, the filtered-mode control, leads to onGridPlusClick, which always opens the removal
     * sheet.
     */
    private void bindGridPlusClick(GridViewHolder holder, int position) {
        holder.binding.button2.setOnClickListener(v -> onGridPlusClick(holder, position, v));
    }

    /**
     * Same one-unit confirmation rule as the list minus icon: 1 asks first, more than 1 removes at
     * once, 0 or less does nothing.
     */
    private void onGridRemoveClick(int position, GridViewHolder holder, View v) {
        if (items.get(position).getCartItemCount() == 1) {
            showGridRemoveConfirm(holder, position);
        } else if (items.get(position).getCartItemCount() > 0) {
            listener.onRemoveItemFromCart(items.get(position), position, holder, true, this, "GRID", null);
        }
    }

    /**
     * Shows the removal sheet even when the count is zero. removeGridItem then skips the request
     * after confirmation.
     */
    private void onGridPlusClick(GridViewHolder holder, int position, View v) {
        showGridRemoveConfirm(holder, position);
    }

    /**
     * button1, the grid's main add button, leads to the login check and the donation-aware add.
     */
    private void bindGridDetailClick(GridViewHolder holder, int position) {
        holder.binding.button1.setOnClickListener(v -> onGridDonationAddClick(position, holder, v));
    }

    /**
     * Blocked at or above getMaxSaleQty. Below it, sends the add with cardView1 as the view and
     * false as the fifth argument.
     */
    private void onGridAddClick(int position, GridViewHolder holder, View v) {

        // As in the list path, at the limit the toast is shown and no add request is sent.
        if (items.get(position).getCartItemCount() >= items.get(position).getMaxSaleQty()) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.max_item_error_message_one)
                    .concat(" ")
                    .concat(String.valueOf(items.get(position).getMaxSaleQty()))
                    .concat(" ")
                    .concat(context.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        // Grid requests pass cardView1, where list and similar cards pass cardView.
        listener.onAddItemToCart(holder.binding.cardView1, items.get(position), position, holder, false, this, "GRID", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
    }

    /**
     * Grid copy of onListDonationAddClick. The login check comes first, so guests never see the
     * amount sheet.
     */
    private void onGridDonationAddClick(int position, GridViewHolder holder, View v) {
        if (AppUtils.requireLogin(context, filter)) {
            return;
        }
        if (items.get(position).getExtraAttributes() != null && items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
            String minimumAmount = (String) items.get(position).getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumAmount = (String) items.get(position).getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            if (minimumAmount != null && maximumAmount != null
                    && TextUtils.isDigitsOnly(minimumAmount) && TextUtils.isDigitsOnly(maximumAmount)) {
                int minimum = Integer.parseInt(minimumAmount);
                int maximum = Integer.parseInt(maximumAmount);
                DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                donationBottomSheet.setAmountRange(minimum, maximum);
                donationBottomSheet.setListener(amount -> addGridItemWithOption(holder, position, amount));
                ActivityUtils.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
            }
        } else {
            // Plain grid add with an empty amount and true as the fifth argument.
            listener.onAddItemToCart(holder.binding.cardView1, items.get(position), position, holder, true, this, "GRID", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
        }
    }

    /**
     * Adds the donation amount chosen in the sheet for the grid card kept when the sheet opened.
     */
    private void addGridItemWithOption(GridViewHolder holder, int position, String amount) {
        listener.onAddItemToCart(holder.binding.cardView1, items.get(position), position, holder, true, this, "GRID", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), amount);
    }

    /**
     * Grid copy of updateListQuantity: counter row or button2 by filter when the count is
     * positive, add button alone otherwise.
     */
    private void updateGridQuantity(GridViewHolder holder, int i) {
        if (items.get(i).getCartItemCount() > 0) {
            if (TextUtils.isEmpty(filter)) {
                holder.binding.button2.setVisibility(View.GONE);
                holder.binding.textView4.setText(String.valueOf(items.get(i).getCartItemCount()));
                holder.binding.layout4.setVisibility(View.VISIBLE);
                holder.binding.button2.setVisibility(View.GONE);
            } else {
                holder.binding.layout4.setVisibility(View.GONE);
                holder.binding.button2.setVisibility(View.VISIBLE);
            }
            holder.binding.button1.setVisibility(View.GONE);
            holder.binding.textView3.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layout4.setVisibility(View.GONE);
            holder.binding.button2.setVisibility(View.GONE);
            holder.binding.textView3.setVisibility(View.INVISIBLE);
            holder.binding.button1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The prescription badge also sets its rx drawable and hides layout1. The stock handling below
     * matches the list version, using textView2 and button3.
     */
    private void updateGridRxAndInventory(GridViewHolder holder, int i) {
        if (items.get(i).isRequiresPrescription()) {
            holder.binding.imageView4.setVisibility(View.VISIBLE);
            holder.binding.imageView4.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.rx));
            holder.binding.layout1.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.imageView4.setVisibility(View.INVISIBLE);
        }
        // Read once and used for both the 1 to 9 low-stock text and the zero-stock swap.
        int inventory = items.get(i).getInventoryQty();
        holder.binding.textView2.setVisibility(View.GONE);
        holder.binding.button3.setVisibility(View.GONE);
        // Like the list row, a set filter leaves both stock views hidden.
        if (filter == null || filter.isEmpty()) {
            boolean isDisplayMessage = Preferences.getBoolean(ApplicationController.getAppContext(), "KEY_DISPLAY_LOW_INVENTORY_MSG", true);

            if (isDisplayMessage && (inventory > 0 && inventory < 10)) {
                holder.binding.textView2.setVisibility(View.VISIBLE);
                if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                    holder.binding.textView2.setText(inventory + " artículos disponibles");
                } else {
                    holder.binding.textView2.setText("Only " + inventory + " items left");
                }
            }
            if (inventory == 0) {
                holder.binding.button1.setVisibility(View.GONE);
                holder.binding.button3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same price rules as the list row, with textView8 as the main price and textView9 struck
     * through. textView8 is made visible first so a reused holder can show it again.
     */
    private void updateGridPrice(GridViewHolder holder, int i) {
        holder.binding.textView8.setVisibility(View.VISIBLE);
        if (items.get(i).getProductPrice().getDiscountedPrice() != null) {
            holder.binding.textView8.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getDiscountedPrice()))));
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.textView9.setVisibility(View.VISIBLE);
                holder.binding.textView9.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
                holder.binding.textView9.setPaintFlags(holder.binding.textView9.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                holder.binding.textView9.setVisibility(View.GONE);
        } else {
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.textView8.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
            } else
                holder.binding.textView8.setVisibility(View.GONE);
            holder.binding.textView9.setVisibility(View.GONE);
        }
    }

    /**
     * Grid copy of updateListEta. Here the stored delivery-time text goes into textView6, which is
     * then set INVISIBLE, and layout1 is shown.
     */
    private void updateGridEta(GridViewHolder holder, int i) {
        if (items.get(i).isCatalogExtended()) {
            String txt_exclusive_eta;
            if (DeviceUtil.getLocaleCode().equalsIgnoreCase("es-US")) {
                txt_exclusive_eta = Preferences.getString(context, "KEY_EXCLUSIVE_ETA_ES", "");
            } else {
                txt_exclusive_eta = Preferences.getString(context, "KEY_EXCLUSIVE_ETA_EN", "");
            }
            // The text is set even though the view is hidden on the next line, so it is ready if
            // the visibility changes.
            holder.binding.textView6.setText(txt_exclusive_eta);
            holder.binding.textView6.setVisibility(View.INVISIBLE);
            holder.binding.layout1.setVisibility(View.VISIBLE);
        } else if (items.get(i).getOffers() != null && !items.get(i).getOffers().isEmpty()) {
            List<PromotionItem> nonEventOffers = OfferUtils.getNonEventOffers(items.get(i).getOffers());
            holder.binding.textView6.setVisibility(nonEventOffers.isEmpty() ? View.INVISIBLE : View.GONE);
            holder.binding.layout1.setVisibility(View.GONE);
        } else {
            holder.binding.textView6.setVisibility(View.INVISIBLE);
            holder.binding.layout1.setVisibility(View.GONE);
        }
    }

    /**
     * Binds mode 4 cards. There is no data-binding model call and no filter-dependent counter, and
     * the badge covers both prescription and catalog-extended items.
     */
    private void bindSimilarViewHolder(SimilarViewHolder holder, int position) {
        ImageLoader.loadProductCard(context, items.get(position), holder.binding.imageFive, holder.binding.animationView);
        updateSimilarQuantity(holder, position);
        updateSimilarBadge(holder, position);
        updateSimilarPrice(holder, position);
        updateSimilarDonationState(holder, position);

        bindSimilarDetailClick(holder, position);
        bindSimilarPlusClick(holder, position);
        bindSimilarAddClick(holder, position);
        holder.binding.cardView.setOnClickListener(v -> onSimilarItemClick(position, v));
        OfferUtils.bindOfferImages(context, items.get(position), holder.binding.imageTwo, holder.binding.imageThree);
        // The offers call passes "GRID" as the page name for this layout as well.
        OfferUtils.bindOffers(context, items.get(position), position, holder.binding.divider, listener, "GRID");
        String text = items.get(position).getProductPrice().getLabelCurrency();
        if (TextUtils.isEmpty(text)) {
            TextViewBinder.bindLabel(context, holder.binding.titleText);
        } else {
            holder.binding.titleText.setText(text);
        }
        holder.binding.executePendingBindings();
    }

    /**
     * Ignores the filter. A positive count always shows the counter row and label2.
     */
    private void updateSimilarQuantity(SimilarViewHolder holder, int i) {
        if (items.get(i).getCartItemCount() > 0) {
            holder.binding.primaryButton.setVisibility(View.GONE);
            holder.binding.label3.setText(String.valueOf(items.get(i).getCartItemCount()));
            holder.binding.layoutTwo.setVisibility(View.VISIBLE);
            holder.binding.label2.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutTwo.setVisibility(View.GONE);
            // label2 becomes GONE here, where the list and grid versions use INVISIBLE, so this
            // card's layout closes up when nothing is in the cart.
            holder.binding.label2.setVisibility(View.GONE);
            holder.binding.primaryButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * One badge slot with priority: prescription first, then catalog-extended. For example, an
     * item that is both shows only the rx drawable.
     */
    private void updateSimilarBadge(SimilarViewHolder holder, int i) {
        if (items.get(i).isRequiresPrescription()) {
            holder.binding.imageFour.setVisibility(View.VISIBLE);
            holder.binding.imageFour.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.rx));
        } else if (items.get(i).isCatalogExtended()) {
            holder.binding.imageFour.setVisibility(View.VISIBLE);
            holder.binding.imageFour.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_exclusive_online_grid_bg));
        } else {
            holder.binding.imageFour.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same price rules as the other cards, with label7 as the main price and label8 struck
     * through.
     */
    private void updateSimilarPrice(SimilarViewHolder holder, int i) {
        holder.binding.label7.setVisibility(View.VISIBLE);
        if (items.get(i).getProductPrice().getDiscountedPrice() != null) {
            holder.binding.label7.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getDiscountedPrice()))));
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.label8.setVisibility(View.VISIBLE);
                holder.binding.label8.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
                holder.binding.label8.setPaintFlags(holder.binding.label8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else
                holder.binding.label8.setVisibility(View.GONE);
        } else {
            if (items.get(i).getProductPrice().getActualPrice() != null) {
                holder.binding.label7.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(items.get(i).getProductPrice().getActualPrice()))));
            } else
                holder.binding.label7.setVisibility(View.GONE);
            holder.binding.label8.setVisibility(View.GONE);
        }
    }

    /**
     * primaryButton leads to the donation-aware add. Unlike the list and grid buttons, it has no
     * login check.
     */
    private void bindSimilarDetailClick(SimilarViewHolder holder, int position) {
        holder.binding.primaryButton.setOnClickListener(v -> onSimilarDonationAddClick(position, holder, v));
    }

    /**
     * imageOne is the plus icon on the counter, limited by the sale quantity.
     */
    private void bindSimilarAddClick(SimilarViewHolder holder, int position) {
        holder.binding.imageOne.setOnClickListener(v -> onSimilarAddClick(position, holder, v));
    }

    /**
     * imageSix is the minus icon, handled with a confirmation step at one unit.
     */
    private void bindSimilarPlusClick(SimilarViewHolder holder, int position) {
        holder.binding.imageSix.setOnClickListener(v -> onSimilarPlusClick(position, holder, v));
    }

    /**
     * Same limit as the list and grid plus icons, with "SIMILAR" as the page name.
     */
    private void onSimilarAddClick(int position, SimilarViewHolder holder, View v) {

        if (items.get(position).getCartItemCount() >= items.get(position).getMaxSaleQty()) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.max_item_error_message_one)
                    .concat(" ")
                    .concat(String.valueOf(items.get(position).getMaxSaleQty()))
                    .concat(" ")
                    .concat(context.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        // Below the sale limit the add request is sent.
        listener.onAddItemToCart(holder.binding.cardView, items.get(position), position, holder, false, this, "SIMILAR", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
    }

    /**
     * Same custom-donation split as the list and grid buttons, without AppUtils.requireLogin.
     */
    private void onSimilarDonationAddClick(int position, SimilarViewHolder holder, View v) {
        if (items.get(position).getExtraAttributes() != null && items.get(position).getExtraAttributes().containsKey("CUSTOM_DONATION_SKU") && items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU") != null && Objects.equals(items.get(position).getExtraAttributes().get("CUSTOM_DONATION_SKU"), "TRUE")) {
            String minimumAmount = (String) items.get(position).getExtraAttributes().get("MINIMUM_DONATION_AMOUNT");
            String maximumAmount = (String) items.get(position).getExtraAttributes().get("MAXIMUM_DONATION_AMOUNT");
            if (minimumAmount != null && maximumAmount != null
                    && TextUtils.isDigitsOnly(minimumAmount) && TextUtils.isDigitsOnly(maximumAmount)) {
                int minimum = Integer.parseInt(minimumAmount);
                int maximum = Integer.parseInt(maximumAmount);
                DonationBottomSheet donationBottomSheet = new DonationBottomSheet();
                donationBottomSheet.setAmountRange(minimum, maximum);
                donationBottomSheet.setListener(amount -> addSimilarItemWithOption(holder, position, amount));
                ActivityUtils.getActivityFragmentCallback().showBottomSheet(donationBottomSheet);
            }
        } else {
            listener.onAddItemToCart(holder.binding.cardView, items.get(position), position, holder, true, this, "SIMILAR", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
        }
    }

    /**
     * Donation add for mode 4 cards, using the holder and position kept when the sheet was opened.
     */
    private void addSimilarItemWithOption(SimilarViewHolder holder, int position, String amount) {
        listener.onAddItemToCart(holder.binding.cardView, items.get(position), position, holder, true, this, "SIMILAR", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), amount);
    }

    /**
     * Confirmed removal; it does nothing when the count has already reached zero.
     */
    private void removeSimilarItem(int position, SimilarViewHolder holder) {
        if (items.get(position).getCartItemCount() > 0) {
            listener.onRemoveItemFromCart(items.get(position), position, holder, true, this, "SIMILAR", null);
        }
    }

    /**
     * At exactly one unit it asks for confirmation inline instead of through a shared helper.
     * Above one it removes at once. At zero or less it does nothing.
     */
    private void onSimilarPlusClick(int position, SimilarViewHolder holder, View v) {

        if (items.get(position).getCartItemCount() == 1) {
            DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
            Bundle bundle = new Bundle();
            // Same bundle key and cart string as the list and grid sheets.
            bundle.putString("deleteBottomFragment", context.getResources().getString(R.string.cart));
            deleteBottomSheet.setArguments(bundle);
            // As in the grid path, only if the holder still shows this product.
            Product product = items.get(position);
            deleteBottomSheet.setDeleteListener(() -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && current < items.size() && items.get(current) == product) {
                    removeSimilarItem(current, holder);
                }
            });
            ActivityUtils.getActivityFragmentCallback().showBottomSheet(deleteBottomSheet);
        } else if (items.get(position).getCartItemCount() > 0) {
            // Counts above one skip confirmation.
            listener.onRemoveItemFromCart(items.get(position), position, holder, true, this, "SIMILAR", null);
        }
    }

    // Ignores taps that come within 2 seconds of the previous one
    private void navigateToProduct(Product product) {
        // elapsedRealtime counts from boot and does not follow changes to the wall clock, so
        // changing the device time cannot open or close the window.
        long now = SystemClock.elapsedRealtime();
        // For example, an accepted tap at 10000 ms blocks one at 11500 ms (difference 1500), while
        // one at 12000 ms (difference 2000) is accepted.
        if (now - lastClickTime < 2000) {
            return;
        }
        // Updated only for accepted taps, so ignored taps do not extend the window. Because the
        // field is shared, a tap on a different card inside the window is ignored too.
        lastClickTime = now;

        // The listener is called 100 ms later on the main thread, not during the click.
        new Handler(Looper.getMainLooper()).postDelayed(() -> notifyCardClick(product), 100);
    }

    /**
     * Tap handler for mode 1 cards. Like the others, it reads the item at the bind-time position
     * when the tap happens.
     */
    private void onProductItemClick(int position, View view) {
        navigateToProduct(items.get(position));
    }

    /**
     * Runs from the delayed main-thread post in navigateToProduct.
     */
    private void notifyCardClick(Product product) {
        listener.onCardClick(product);
    }

    /**
     * Holder for mode 1 cards. It keeps the binding so bind methods can reach the card's views
     * without looking them up.
     */
    private static class ProductViewHolder extends RecyclerView.ViewHolder {
        private final LoyaltyCardBinding5 binding;

        private ProductViewHolder(LoyaltyCardBinding5 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for grid cards. It is also the type the grid confirmation and remove calls send to
     * the listener.
     */
    private static class GridViewHolder extends RecyclerView.ViewHolder {
        private final ProductCardBinding8 binding;

        private GridViewHolder(ProductCardBinding8 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for list rows. onItemPrimaryAction and onItemSecondaryAction cast to it for page
     * "LIST".
     */
    private static class ListViewHolder extends RecyclerView.ViewHolder {
        private final ProductDetailBinding binding;

        private ListViewHolder(ProductDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for most-sold cards. The cart callbacks cast to it for page "SIMILAR".
     */
    private static class SimilarViewHolder extends RecyclerView.ViewHolder {
        private final CardActionBinding2 binding;

        private SimilarViewHolder(CardActionBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
