/*
 * Shows recommended products as cards whose buttons add to and remove from the cart through a
 * CartActionHandler, then redraw from the cart's reply. Each add or remove call passes this
 * adapter as the listener, and both ProductActionListener methods send the returned CartProduct to
 * applyCartUpdate, which stores the new quantity in the Product and redraws only that row. The
 * Product objects in the list therefore carry shared state: the cart count written back here is
 * what later limit checks, stock labels and rebinds read. The constructor's Context is used for
 * every string, drawable and toast.
 */
package com.app.farmaciasdelahorro.adapters.recommendation;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.binding.ConfirmationBinding;
import com.app.farmaciasdelahorro.ui.listener.ProductActionListener;
import com.app.farmaciasdelahorro.listener.cart.CartActionHandler;
import com.app.farmaciasdelahorro.model.Product;
import com.app.farmaciasdelahorro.bottomsheet.DeleteBottomSheet;
import com.app.farmaciasdelahorro.util.AppUtils;
import com.pelraro.uiutils.UiUtils;

import app.cart.model.CartProduct;
import app.dialog.ToastUtils;
import app.image.ImageLoader;
import app.text.StringUtils;

import java.util.List;

import mx.com.fahorro2.R;

public class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> implements ProductActionListener {
    private final Context context;
    private final List<Product> items;
    private final CartActionHandler cartActions;

    public RecommendationAdapter(Context context, List<Product> items, CartActionHandler cartActions) {
        this.context = context;
        this.cartActions = cartActions;
        this.items = items;
    }

    /**
     * The add button is disabled and faded to 60% opacity, and the stock label shown, when the
     * cart count equals the inventory. For example, inventory 3 with 3 in the cart disables it,
     * while 2 in the cart enables it again.
     */
    private void updateButtonState(RecommendationAdapter.RecommendationViewHolder holder, int position) {
        if(items.get(position).getCartItemCount() == items.get(position).getInventoryQty()) {
            holder.binding.imageLeft.setEnabled(false);
            holder.binding.imageLeft.setAlpha(0.6f);
            holder.binding.textPrice.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imageLeft.setEnabled(true);
            holder.binding.imageLeft.setAlpha(1f);
            holder.binding.textPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The handler gets the layoutMiddle view, the product, its position and holder, this adapter
     * as listener, the source tag add_to_cart_from_cart_rec, and whether the product has a
     * non-empty test registration link.
     */
    private void addItemToCart(RecommendationViewHolder holder, int position) {
        cartActions.onAddItemToCart(holder.binding.layoutMiddle, items.get(position), position, holder, true, this, "add_to_cart_from_cart_rec", null, !TextUtils.isEmpty(items.get(position).getTestRegistrationLink()), "");
    }

    /**
     * Ignores a null reply and any reply whose product ID, compared without case, differs from the
     * product now at that position, so a reply for a moved row changes nothing. The quantity is
     * written into the Product before the views change, so the shown count and the checks that
     * follow agree.
     */
    private void applyCartUpdate(CartProduct cartProduct, int position, RecyclerView.ViewHolder viewHolder) {
        if (cartProduct != null && items.get(position).getProductId().equalsIgnoreCase(cartProduct.getProductId())) {
            items.get(position).setCartItemCount(cartProduct.getQuantity());
            // A positive quantity swaps the quick add button for the count, a minus icon and the
            // quantity controls; zero brings the quick add button back.
            if (cartProduct.getQuantity() > 0) {
                ((RecommendationViewHolder) viewHolder).binding.textCaption.setText(String.valueOf(items.get(position).getCartItemCount()));
                ((RecommendationViewHolder) viewHolder).binding.imageHeader.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.minus_denim_blue));
                ((RecommendationViewHolder) viewHolder).binding.layoutExtra.setVisibility(View.VISIBLE);
                ((RecommendationViewHolder) viewHolder).binding.textBody.setVisibility(View.VISIBLE);
                ((RecommendationViewHolder) viewHolder).binding.buttonAction.setVisibility(View.INVISIBLE);
            } else {
                ((RecommendationViewHolder) viewHolder).binding.buttonAction.setVisibility(View.VISIBLE);
                ((RecommendationViewHolder) viewHolder).binding.layoutExtra.setVisibility(View.INVISIBLE);
                ((RecommendationViewHolder) viewHolder).binding.textBody.setVisibility(View.INVISIBLE);
            }
            // Runs after the count is stored, because both calls compare it with the inventory.
            updateButtonState((RecommendationViewHolder) viewHolder, position);
            bindStockLabel((RecommendationViewHolder) viewHolder, position);
        }

    }

    /**
     * The label reads the only string, the inventory and the product_available string; for
     * example, inventory 2 with 2 in the cart gives only, then 2, then product_available. Its
     * visibility follows the same equality as updateButtonState.
     */
    private void bindStockLabel(RecommendationAdapter.RecommendationViewHolder holder, int position){
        if(items != null){
            if(items.get(position).getCartItemCount() == items.get(position).getInventoryQty()) {
                holder.binding.textPrice.setText(context.getResources().getString(R.string.only).concat(" ").concat(String.valueOf(items.get(position).getInventoryQty()).concat(" ").concat(context.getResources().getString(R.string.product_available))));
                holder.binding.textPrice.setVisibility(View.VISIBLE);
            } else{ holder.binding.textPrice.setVisibility(View.GONE); }
        }

    }

    /**
     * A cart count at or above the max sale quantity shows the toast instead of adding. For
     * example, with max 4, a count of 4 is refused and a count of 3 goes ahead.
     */
    private void handleAddClick(Product product, RecommendationAdapter.RecommendationViewHolder holder, int position, View view) {
        if (product.getCartItemCount() >= product.getMaxSaleQty()) {
            ToastUtils.showToast(this.context, context.getResources().getString(R.string.max_item_error_message_one).concat(" ").concat(String.valueOf(product.getMaxSaleQty())).concat(" ").concat(context.getResources().getString(R.string.max_item_error_message_two)));
            return;
        }
        addItemToCart(holder, position);
    }

    /**
     * There is no limit check here because the quick add button is shown only while the cart count
     * is not above zero.
     */
    private void onAddQuickClick(RecommendationAdapter.RecommendationViewHolder holder, int position, View view) {
        addItemToCart(holder, position);
    }

    private void removeAfterConfirm(Product product, int position, RecommendationAdapter.RecommendationViewHolder holder) {
        removeItem(product, position, holder);
    }
    private void onRemoveClick(Product product, int position, RecommendationAdapter.RecommendationViewHolder holder, View view) {
        // removing the last unit asks for confirmation first
        if (product.getCartItemCount() == 1) {
            DeleteBottomSheet deleteBottomSheet = new DeleteBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("deleteBottomFragment", context.getResources().getString(R.string.cart));
            deleteBottomSheet.setArguments(bundle);
            // The removal runs through the sheet's delete listener, using the product, position
            // and holder captured at the click.
            deleteBottomSheet.setDeleteListener(() -> removeAfterConfirm(product, position, holder));
            UiUtils.getActivityFragmentCallback().showFragment(deleteBottomSheet);

        } else removeItem(product, position, holder);

    }

    /**
     * Opens the product now at the bound position through the handler's card click.
     */
    private void onItemClick(int position, View view) {
        Product item = items.get(position);
        cartActions.onCardClick(item);
    }

    /**
     * The lambdas below capture the Product object and position from bind time. Because
     * applyCartUpdate changes that same object, later clicks see the updated cart count without a
     * rebind.
     */
    private void bindAddListener(Product product, int position, RecommendationViewHolder holder) {
        holder.binding.imageLeft.setOnClickListener(view -> handleAddClick(product, holder, position, view));
    }

    private void bindTapListener(RecommendationViewHolder holder, int position) {
        holder.binding.buttonAction.setOnClickListener(view -> onAddQuickClick(holder, position, view));
    }

    private void bindDeleteListener(Product product, int position, RecommendationViewHolder holder) {
        holder.binding.imageHeader.setOnClickListener(view -> onRemoveClick(product, position, holder, view));
    }

    private void bindItemClickListener(RecommendationViewHolder holder, int position) {
        holder.binding.layoutMiddle.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * Only a positive cart count sends a removal, tagged LIST and with this adapter as listener.
     */
    private void removeItem(Product product, int position, RecommendationAdapter.RecommendationViewHolder holder) {
        if (product.getCartItemCount() > 0) {
            cartActions.onRemoveItemFromCart(product, position, holder, true, this, "LIST", null);
        }
    }

    /**
     * With nothing in the cart, the count text is GONE and the quantity controls are INVISIBLE,
     * leaving only the quick add button.
     */
    private void updateQuantityVisibility(Product product, RecommendationViewHolder holder) {
        if (product.getCartItemCount() > 0) {
            holder.binding.buttonAction.setVisibility(View.INVISIBLE);
            holder.binding.textCaption.setText(String.valueOf(product.getCartItemCount()));
            holder.binding.layoutExtra.setVisibility(View.VISIBLE);
            holder.binding.textBody.setVisibility(View.VISIBLE);

        } else {
            holder.binding.layoutExtra.setVisibility(View.INVISIBLE);
            holder.binding.textBody.setVisibility(View.GONE);
            holder.binding.buttonAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the badge's space for products without a prescription.
     */
    private void updateBadgeVisibility(RecommendationViewHolder holder, Product product) {
        if (product.isRequiresPrescription()) {
            holder.binding.imageFooter.setVisibility(View.VISIBLE);
        }
        else{
            holder.binding.imageFooter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * textTotal is made visible first because a recycled card may have hidden it. Missing prices
     * use INVISIBLE, so the card keeps its layout, and the subtitle falls back to
     * AppUtils.getCurrencyMessage when the description is empty.
     */
    private void bindPrices(Product product, RecommendationViewHolder holder) {
        holder.binding.textTotal.setVisibility(View.VISIBLE);
        if (product.getProductPrice().getPrice() != null) {
            holder.binding.textTotal.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getPrice()))));

            if(product.getProductPrice().getOldPrice() !=null){
                holder.binding.textOldPrice.setVisibility(View.VISIBLE);
                holder.binding.textOldPrice.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(product.getProductPrice().getOldPrice() + "")));
                holder.binding.textOldPrice.setPaintFlags(holder.binding.textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{ holder.binding.textOldPrice.setVisibility(View.INVISIBLE); }

        } else {

            if(product.getProductPrice().getOldPrice() !=null){
                holder.binding.textTotal.setText(context.getString(R.string.dollar_symbol).concat(StringUtils.formatDecimal(String.valueOf(product.getProductPrice().getOldPrice()))));
            }else{ holder.binding.textTotal.setVisibility(View.INVISIBLE); }

            holder.binding.textOldPrice.setVisibility(View.INVISIBLE);
        }
        String productText = product.getProductPrice().getDescription();
        productText = TextUtils.isEmpty(productText) ? AppUtils.getCurrencyMessage(context) : productText;
        holder.binding.textSubtitle.setText(productText);
    }

    /**
     * The card's state comes from the Product's stored fields, so a rebind after applyCartUpdate
     * shows the same count, button state and stock label that the update drew.
     */
    @Override
    public void onBindViewHolder(RecommendationAdapter.RecommendationViewHolder holder, int position) {
        Product product = items.get(position);
        ImageLoader.loadProductCard(context, product, holder.binding.imageRight, holder.binding.animationView);
        holder.binding.textNote.setText(product.getProductName());
        updateQuantityVisibility(product, holder);
        bindPrices(product, holder);
        bindTapListener(holder, position);
        bindAddListener(product, position, holder);
        bindDeleteListener(product, position, holder);
        bindItemClickListener(holder, position);
        updateBadgeVisibility(holder, product);
        updateButtonState(holder, position);
        bindStockLabel(holder, position);

    }
    @Override
    public RecommendationAdapter.RecommendationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's Context is used only to inflate; the adapter keeps the one from its
        // constructor.
        ConfirmationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_omnicanal_recommendor, parent, false);
        return new RecommendationAdapter.RecommendationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Both replies are handled the same way: the row is redrawn from the returned cart line.
     */
    @Override
    public void onItemPrimaryAction(CartProduct cartProduct, int position, RecyclerView.ViewHolder viewHolder, String fromWhere) {
        applyCartUpdate(cartProduct,position,viewHolder);
    }

    @Override
    public void onItemSecondaryAction(CartProduct cartProduct, int position, RecyclerView.ViewHolder viewHolder, String fromWhere) {
        applyCartUpdate(cartProduct,position,viewHolder);
    }

    protected static class RecommendationViewHolder extends RecyclerView.ViewHolder {
        private final ConfirmationBinding binding;
        public RecommendationViewHolder(ConfirmationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
