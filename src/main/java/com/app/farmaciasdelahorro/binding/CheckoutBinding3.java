/*
 * Holds 95 public final fields for a checkout-style screen. They are containers, inputs, icons,
 * lists, overlays, a nested binding, and many text views for prices, delivery, store and product
 * details. A subclass passes them all in through one protected constructor, which initialises
 * ViewDataBinding and then assigns the fields in declaration order. The class has no other
 * methods, so after construction the fields serve only as a fixed lookup table for whatever code
 * drives the screen.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

/**
 * The class is abstract and never instantiated directly; a concrete subclass must supply every one
 * of the 98 constructor arguments.
 */
public abstract class CheckoutBinding3 extends ViewDataBinding {

    /**
     * overlay, separatorOne, loadingOverlay and separatorTwo are typed as plain View, so a layout
     * may use any view class for them without a cast failing.
     */
    public final View overlay;
    /**
     * headerLayout sits apart from the later ConstraintLayout run, separated from it by closeLabel
     * and backLabel, so its constructor slot is second and not grouped with the others.
     */
    public final ConstraintLayout headerLayout;
    /**
     * closeLabel and backLabel are adjacent and both AppCompatTextView, so passing them in swapped
     * order raises no compile error.
     */
    public final AppCompatTextView closeLabel;
    public final AppCompatTextView backLabel;
    /**
     * cartLayout through rowLayoutTwelve are 23 consecutive ConstraintLayout fields and
     * parameters. A swap anywhere in that run compiles and puts a container under the wrong name.
     */
    public final ConstraintLayout cartLayout;
    public final ConstraintLayout addressLayout;
    public final ConstraintLayout paymentLayout;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout discountLayout;
    public final ConstraintLayout shippingLayout;
    public final ConstraintLayout taxLayout;
    public final ConstraintLayout tipLayout;
    public final ConstraintLayout totalLayout;
    public final ConstraintLayout promoLayout;
    public final ConstraintLayout couponLayout;
    public final ConstraintLayout rowLayoutOne;
    public final ConstraintLayout rowLayoutTwo;
    public final ConstraintLayout rowLayoutThree;
    public final ConstraintLayout rowLayoutFour;
    public final ConstraintLayout rowLayoutFive;
    /**
     * promoAppliedLayout sits between rowLayoutFive and rowLayoutSeven in both the field list and
     * the constructor, so it takes the sixth position within the rowLayout group.
     */
    public final ConstraintLayout promoAppliedLayout;
    public final ConstraintLayout rowLayoutSeven;
    public final ConstraintLayout rowLayoutEight;
    public final ConstraintLayout rowLayoutNine;
    public final ConstraintLayout rowLayoutTen;
    public final ConstraintLayout rowLayoutEleven;
    public final ConstraintLayout rowLayoutTwelve;
    /**
     * searchInput and couponInput are adjacent AppCompatEditText values and can be swapped without
     * a compile error. phoneInput has its own CustomEditText type, so only a value of that type
     * fits its slot.
     */
    public final AppCompatEditText searchInput;
    public final AppCompatEditText couponInput;
    public final CustomEditText phoneInput;
    /**
     * Seven AppCompatImageView fields run from iconCart to iconInfo, then separatorOne as a plain
     * View, then four more image views. An image view passed into the View slot still compiles,
     * but a plain View passed to an icon slot does not.
     */
    public final AppCompatImageView iconCart;
    public final AppCompatImageView iconHome;
    public final AppCompatImageView iconUser;
    public final AppCompatImageView iconSearch;
    public final AppCompatImageView iconClose;
    public final AppCompatImageView iconArrow;
    public final AppCompatImageView iconInfo;
    public final View separatorOne;
    public final AppCompatImageView iconStar;
    public final AppCompatImageView iconHeart;
    public final AppCompatImageView iconShare;
    public final AppCompatImageView iconMenu;
    /**
     * bottomBar holds a BookingDetailBinding, a nested binding rather than a view, so the views it
     * wraps are reached through that object.
     */
    public final BookingDetailBinding bottomBar;
    public final NestedScrollView scrollContainer;
    /**
     * scrollContainer, productsList, offersList, historyList and shimmerView are only stored here;
     * nothing in this class configures scrolling, adapters or animation. The three RecyclerView
     * lists are adjacent and interchangeable to the compiler.
     */
    public final RecyclerView productsList;
    public final RecyclerView offersList;
    public final RecyclerView historyList;
    public final View loadingOverlay;
    /**
     * CustomShimmerView comes from the app's ui.utils package, and this field only keeps the
     * reference.
     */
    public final CustomShimmerView shimmerView;
    /**
     * inputLayout is a Material TextInputLayout kept apart from the edit texts above. This class
     * does not tie it to any particular input; the layout decides which one it wraps.
     */
    public final TextInputLayout inputLayout;
    public final View separatorTwo;
    /**
     * summaryTitle through sectionSeven are 44 consecutive AppCompatTextView fields. Because every
     * one has the same type, the compiler cannot catch a reordering, and swapping any two silently
     * exchanges the texts their fields refer to.
     */
    public final AppCompatTextView summaryTitle;
    public final AppCompatTextView summarySubtitle;
    public final AppCompatTextView summaryValue;
    public final AppCompatTextView summaryTotal;
    /**
     * discountValue, taxValue, tipValue, shippingValue, baseValue and totalValue are adjacent
     * amount texts. Swapping two of them compiles and would show one amount under another field's
     * name.
     */
    public final AppCompatTextView discountValue;
    public final AppCompatTextView taxValue;
    public final AppCompatTextView tipValue;
    public final AppCompatTextView shippingValue;
    public final AppCompatTextView baseValue;
    public final AppCompatTextView totalValue;
    public final AppCompatTextView paymentMode;
    /**
     * deliveryDate and deliveryTime, and then storeName, storeAddress and storePhone, form
     * adjacent same-typed groups open to the same silent swaps.
     */
    public final AppCompatTextView deliveryDate;
    public final AppCompatTextView deliveryTime;
    public final AppCompatTextView storeName;
    public final AppCompatTextView storeAddress;
    public final AppCompatTextView storePhone;
    /**
     * The seven product text views and rewardText all share AppCompatTextView. Because rewardText
     * sits between productPrice and productBrand, the product fields are not contiguous in the
     * argument list.
     */
    public final AppCompatTextView productName;
    public final AppCompatTextView productPrice;
    public final AppCompatTextView rewardText;
    public final AppCompatTextView productBrand;
    public final AppCompatTextView productStock;
    public final AppCompatTextView productDescription;
    public final AppCompatTextView productRating;
    public final AppCompatTextView productReviews;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView bannerTitle;
    public final AppCompatTextView bannerSubtitle;
    public final AppCompatTextView emptyTitle;
    public final AppCompatTextView emptyMessage;
    public final AppCompatTextView savingsText;
    public final AppCompatTextView retryLabel;
    public final AppCompatTextView helpLabel;
    public final AppCompatTextView legalText;
    public final AppCompatTextView versionText;
    public final AppCompatTextView footerNote;
    public final AppCompatTextView ctaLabel;
    public final AppCompatTextView ctaSubLabel;
    /**
     * sectionOne to sectionSeven are told apart only by their order, so their position in the
     * argument list is the only thing linking each field to a view.
     */
    public final AppCompatTextView sectionOne;
    public final AppCompatTextView sectionTwo;
    public final AppCompatTextView sectionThree;
    public final AppCompatTextView sectionFour;
    public final AppCompatTextView sectionFive;
    public final AppCompatTextView sectionSix;
    public final AppCompatTextView sectionSeven;

    /**
     * Every argument is copied to the field of the same name. With 98 positional parameters and
     * long same-type runs, a caller must follow the exact order of this list. Types catch only
     * slips across type boundaries, such as an AppCompatTextView given where a ConstraintLayout is
     * expected.
     */
    protected CheckoutBinding3(Object boumDown,
                               View root,
                               int localFieldCount,
                               View overlay,
                               ConstraintLayout headerLayout,
                               AppCompatTextView closeLabel,
                               AppCompatTextView backLabel,
                               ConstraintLayout cartLayout,
                               ConstraintLayout addressLayout,
                               ConstraintLayout paymentLayout,
                               ConstraintLayout summaryLayout,
                               ConstraintLayout discountLayout,
                               ConstraintLayout shippingLayout,
                               ConstraintLayout taxLayout,
                               ConstraintLayout tipLayout,
                               ConstraintLayout totalLayout,
                               ConstraintLayout promoLayout,
                               ConstraintLayout couponLayout,
                               ConstraintLayout rowLayoutOne,
                               ConstraintLayout rowLayoutTwo,
                               ConstraintLayout rowLayoutThree,
                               ConstraintLayout rowLayoutFour,
                               ConstraintLayout rowLayoutFive,
                               ConstraintLayout promoAppliedLayout,
                               ConstraintLayout rowLayoutSeven,
                               ConstraintLayout rowLayoutEight,
                               ConstraintLayout rowLayoutNine,
                               ConstraintLayout rowLayoutTen,
                               ConstraintLayout rowLayoutEleven,
                               ConstraintLayout rowLayoutTwelve,
                               AppCompatEditText searchInput,
                               AppCompatEditText couponInput,
                               CustomEditText phoneInput,
                               AppCompatImageView iconCart,
                               AppCompatImageView iconHome,
                               AppCompatImageView iconUser,
                               AppCompatImageView iconSearch,
                               AppCompatImageView iconClose,
                               AppCompatImageView iconArrow,
                               AppCompatImageView iconInfo,
                               View separatorOne,
                               AppCompatImageView iconStar,
                               AppCompatImageView iconHeart,
                               AppCompatImageView iconShare,
                               AppCompatImageView iconMenu,
                               BookingDetailBinding bottomBar,
                               NestedScrollView scrollContainer,
                               RecyclerView productsList,
                               RecyclerView offersList,
                               RecyclerView historyList,
                               View loadingOverlay,
                               CustomShimmerView shimmerView,
                               TextInputLayout inputLayout,
                               View separatorTwo,
                               AppCompatTextView summaryTitle,
                               AppCompatTextView summarySubtitle,
                               AppCompatTextView summaryValue,
                               AppCompatTextView summaryTotal,
                               AppCompatTextView discountValue,
                               AppCompatTextView taxValue,
                               AppCompatTextView tipValue,
                               AppCompatTextView shippingValue,
                               AppCompatTextView baseValue,
                               AppCompatTextView totalValue,
                               AppCompatTextView paymentMode,
                               AppCompatTextView deliveryDate,
                               AppCompatTextView deliveryTime,
                               AppCompatTextView storeName,
                               AppCompatTextView storeAddress,
                               AppCompatTextView storePhone,
                               AppCompatTextView productName,
                               AppCompatTextView productPrice,
                               AppCompatTextView rewardText,
                               AppCompatTextView productBrand,
                               AppCompatTextView productStock,
                               AppCompatTextView productDescription,
                               AppCompatTextView productRating,
                               AppCompatTextView productReviews,
                               AppCompatTextView badgeText,
                               AppCompatTextView bannerTitle,
                               AppCompatTextView bannerSubtitle,
                               AppCompatTextView emptyTitle,
                               AppCompatTextView emptyMessage,
                               AppCompatTextView savingsText,
                               AppCompatTextView retryLabel,
                               AppCompatTextView helpLabel,
                               AppCompatTextView legalText,
                               AppCompatTextView versionText,
                               AppCompatTextView footerNote,
                               AppCompatTextView ctaLabel,
                               AppCompatTextView ctaSubLabel,
                               AppCompatTextView sectionOne,
                               AppCompatTextView sectionTwo,
                               AppCompatTextView sectionThree,
                               AppCompatTextView sectionFour,
                               AppCompatTextView sectionFive,
                               AppCompatTextView sectionSix,
                               AppCompatTextView sectionSeven) {
        // boumDown, root and localFieldCount go straight to ViewDataBinding, which must be
        // initialised before any final field here is assigned.
        super(boumDown, root, localFieldCount);
        // The assignments follow the declaration order one to one, 95 in all. A new field
        // therefore needs a parameter and an assignment at the same position, so the field list,
        // parameter list and assignments stay aligned.
        this.overlay = overlay;
        this.headerLayout = headerLayout;
        this.closeLabel = closeLabel;
        this.backLabel = backLabel;
        this.cartLayout = cartLayout;
        this.addressLayout = addressLayout;
        this.paymentLayout = paymentLayout;
        this.summaryLayout = summaryLayout;
        this.discountLayout = discountLayout;
        this.shippingLayout = shippingLayout;
        this.taxLayout = taxLayout;
        this.tipLayout = tipLayout;
        this.totalLayout = totalLayout;
        this.promoLayout = promoLayout;
        this.couponLayout = couponLayout;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowLayoutThree = rowLayoutThree;
        this.rowLayoutFour = rowLayoutFour;
        this.rowLayoutFive = rowLayoutFive;
        this.promoAppliedLayout = promoAppliedLayout;
        this.rowLayoutSeven = rowLayoutSeven;
        this.rowLayoutEight = rowLayoutEight;
        this.rowLayoutNine = rowLayoutNine;
        this.rowLayoutTen = rowLayoutTen;
        this.rowLayoutEleven = rowLayoutEleven;
        this.rowLayoutTwelve = rowLayoutTwelve;
        this.searchInput = searchInput;
        this.couponInput = couponInput;
        this.phoneInput = phoneInput;
        this.iconCart = iconCart;
        this.iconHome = iconHome;
        this.iconUser = iconUser;
        this.iconSearch = iconSearch;
        this.iconClose = iconClose;
        this.iconArrow = iconArrow;
        this.iconInfo = iconInfo;
        this.separatorOne = separatorOne;
        this.iconStar = iconStar;
        this.iconHeart = iconHeart;
        this.iconShare = iconShare;
        this.iconMenu = iconMenu;
        this.bottomBar = bottomBar;
        this.scrollContainer = scrollContainer;
        this.productsList = productsList;
        this.offersList = offersList;
        this.historyList = historyList;
        this.loadingOverlay = loadingOverlay;
        this.shimmerView = shimmerView;
        this.inputLayout = inputLayout;
        this.separatorTwo = separatorTwo;
        this.summaryTitle = summaryTitle;
        this.summarySubtitle = summarySubtitle;
        this.summaryValue = summaryValue;
        this.summaryTotal = summaryTotal;
        this.discountValue = discountValue;
        this.taxValue = taxValue;
        this.tipValue = tipValue;
        this.shippingValue = shippingValue;
        this.baseValue = baseValue;
        this.totalValue = totalValue;
        this.paymentMode = paymentMode;
        this.deliveryDate = deliveryDate;
        this.deliveryTime = deliveryTime;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storePhone = storePhone;
        this.productName = productName;
        this.productPrice = productPrice;
        this.rewardText = rewardText;
        this.productBrand = productBrand;
        this.productStock = productStock;
        this.productDescription = productDescription;
        this.productRating = productRating;
        this.productReviews = productReviews;
        this.badgeText = badgeText;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.savingsText = savingsText;
        this.retryLabel = retryLabel;
        this.helpLabel = helpLabel;
        this.legalText = legalText;
        this.versionText = versionText;
        this.footerNote = footerNote;
        this.ctaLabel = ctaLabel;
        this.ctaSubLabel = ctaSubLabel;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
    }
}
