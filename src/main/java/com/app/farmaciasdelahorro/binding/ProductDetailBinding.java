/*
 * Holds the views of a product detail layout as public final fields, along with a Product
 * reference that subclasses manage. The views include layouts, a card, buttons, icons, a Lottie
 * loading view, dividers, and labels for name, brand, quantity, discount, total, subtotal and
 * shipping. A subclass passes every view to the protected constructor, which forwards the
 * component, root and local field count to ViewDataBinding and stores each argument once. This
 * class sets no view values, and filling the views is left to subclasses.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.app.farmaciasdelahorro.model.Product;

public abstract class ProductDetailBinding extends ViewDataBinding {

    public final ConstraintLayout detailsLayout;

    public final ConstraintLayout headerLayout;

    /**
     * This field holds the sixth argument. It is not the root view given to ViewDataBinding, which
     * is what getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    public final CardView cardView;

    public final ConstraintLayout priceLayout;

    public final ConstraintLayout actionLayout;

    public final AppCompatImageView productImage;

    public final Button secondaryButton;

    public final AppCompatImageView firstIcon;

    public final androidx.appcompat.widget.AppCompatImageView secondIcon;

    public final AppCompatTextView txt_first_title;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView fourthIcon;

    public final LottieAnimationView loadingView;

    /**
     * closeIcon holds an AppCompatImageView, while loadingView is the LottieAnimationView.
     */
    public final AppCompatImageView closeIcon;

    public final Button primaryButton;

    public final AppCompatImageView tv_icon_one;

    public final AppCompatImageView tertiaryButton;

    public final View firstDivider;

    public final androidx.appcompat.widget.AppCompatTextView inventoryLabel;

    public final View view_seven;

    public final AppCompatTextView nameLabel;

    public final AppCompatTextView brandLabel;

    public final AppCompatTextView quantityLabel;

    public final AppCompatTextView discountLabel;

    public final AppCompatTextView totalLabel;

    public final AppCompatTextView subtotalLabel;

    public final AppCompatTextView shippingLabel;
    /**
     * This class never assigns mProduct, so it stays null unless a subclass sets it.
     */
    protected Product mProduct;

    /**
     * Arguments bind by position, and most of them share a type: five ConstraintLayouts, eight
     * AppCompatImageViews and nine AppCompatTextViews. The compiler therefore cannot catch two
     * swapped arguments of the same type.
     */
    protected ProductDetailBinding(Object bindingComponent,
                                   View view,
                                   int n,
                                   ConstraintLayout headerLayout,
                                   ConstraintLayout rootLayout,
                                   ConstraintLayout constraintLayout20,
                                   CardView cardView,
                                   ConstraintLayout priceLayout,
                                   ConstraintLayout actionLayout,
                                   AppCompatImageView productImage,
                                   Button secondaryButton,
                                   AppCompatImageView firstIcon,
                                   AppCompatImageView secondIcon,
                                   AppCompatTextView txt_first_title,
                                   AppCompatImageView iconOne,
                                   AppCompatImageView fourthIcon,
                                   LottieAnimationView loadingView,
                                   AppCompatImageView closeIcon,
                                   Button primaryButton,
                                   AppCompatImageView tv_icon_one,
                                   AppCompatImageView tertiaryButton,
                                   View firstDivider,
                                   AppCompatTextView inventoryLabel,
                                   View view_seven,
                                   AppCompatTextView nameLabel,
                                   AppCompatTextView brandLabel,
                                   AppCompatTextView quantityLabel,
                                   AppCompatTextView discountLabel,
                                   AppCompatTextView totalLabel,
                                   AppCompatTextView subtotalLabel,
                                   AppCompatTextView shippingLabel) {
        super(bindingComponent, view, n);
        // The first three layout assignments are shifted by one from their parameter names. The
        // headerLayout argument goes to detailsLayout, rootLayout goes to headerLayout, and
        // constraintLayout20 goes to rootLayout.
        this.detailsLayout = headerLayout;
        this.headerLayout = rootLayout;
        this.rootLayout = constraintLayout20;
        this.cardView = cardView;
        this.priceLayout = priceLayout;
        this.actionLayout = actionLayout;
        this.productImage = productImage;
        this.secondaryButton = secondaryButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.txt_first_title = txt_first_title;
        this.iconOne = iconOne;
        this.fourthIcon = fourthIcon;
        this.loadingView = loadingView;
        this.closeIcon = closeIcon;
        this.primaryButton = primaryButton;
        this.tv_icon_one = tv_icon_one;
        this.tertiaryButton = tertiaryButton;
        this.firstDivider = firstDivider;
        this.inventoryLabel = inventoryLabel;
        this.view_seven = view_seven;
        this.nameLabel = nameLabel;
        this.brandLabel = brandLabel;
        this.quantityLabel = quantityLabel;
        this.discountLabel = discountLabel;
        this.totalLabel = totalLabel;
        this.subtotalLabel = subtotalLabel;
        this.shippingLabel = shippingLabel;
    }

    /**
     * Declared abstract here, so each concrete subclass decides how the product is stored and
     * shown.
     */
    public abstract void setProduct(Product product);
}
