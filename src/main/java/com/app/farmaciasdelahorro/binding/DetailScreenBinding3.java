/*
 * Holds the view references of one large screen: text views, buttons, ConstraintLayout sections,
 * six images, a RecyclerView, a WebView and three nested binding objects. The protected
 * constructor receives every reference in one call after the ViewDataBinding base is set up,
 * copies each into the public final field of the same name, and does nothing else. Callers then
 * read the fields directly. Because the fields are final, a reference cannot be replaced later,
 * though the view it points to can still change state.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Detail screen binding with more than fifty final view references. Three of them, layoutOrderTracking,
 * layoutPaymentSummary and layoutDeliveryWindow, are nested bindings of their own types, so the views inside
 * them are reached through those objects.
 */
public abstract class DetailScreenBinding3 extends ViewDataBinding {
    public final AppCompatTextView titleText;
    /**
     * Typed as AppCompatTextView, not Button, so it belongs to the text-view parameters rather
     * than to the two Button parameters that follow it.
     */
    public final AppCompatTextView btnScheduleAppointment;
    /**
     * buttonExclusive and buttonStore are plain android.widget.Button. They are not AppCompat
     * widgets, so AppCompat-only methods are not available on them.
     */
    public final Button buttonExclusive;
    public final Button buttonStore;
    /**
     * layoutScheduleAppointment and layoutBookingSummary are adjacent ConstraintLayout parameters,
     * so exchanging them in the call compiles and binds each field to the other layout.
     */
    public final ConstraintLayout layoutScheduleAppointment;
    public final ConstraintLayout layoutBookingSummary;
    /**
     * Sits between two ConstraintLayout parameters. Its type differs, so passing a layout here
     * fails to compile, unlike the layout-to-layout swaps around it.
     */
    public final ItemDetailBinding3 layoutOrderTracking;
    public final ConstraintLayout layoutOrderTabs;
    /**
     * Like layoutOrderTracking, this is a binding-typed slot between layout slots, so a misplaced
     * ConstraintLayout argument is rejected here.
     */
    public final OrderSummaryBinding3 layoutPaymentSummary;
    /**
     * layoutStoreDetails through layoutWalletAmount are seven ConstraintLayout parameters in a
     * row, and any two of them can trade places without a compile error.
     */
    public final ConstraintLayout layoutStoreDetails;
    public final ConstraintLayout layoutPromotion;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout layoutSavings;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout layoutShippingAddress;
    public final ConstraintLayout layoutWalletAmount;
    /**
     * A third nested binding, typed BadgeBinding, which separates layoutWalletAmount from
     * bannerLayout in the signature.
     */
    public final BadgeBinding layoutDeliveryWindow;
    public final ConstraintLayout bannerLayout;
    /**
     * Six AppCompatImageView parameters run from iconOne to iconSix, with imgCall and imgDirection
     * in the second and third slots. A swap among them binds an image to the wrong field without
     * any error.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView imgCall;
    public final AppCompatImageView imgDirection;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;
    public final ConstraintLayout layoutRating;
    /**
     * The only RecyclerView here. This class attaches no adapter or layout manager, and the
     * RecyclerView needs both before it shows items.
     */
    public final RecyclerView rvProducts;
    /**
     * Plain View, so only base View methods apply to it.
     */
    public final View separatorView;
    /**
     * txtAddress through txtRatingComment are eleven AppCompatTextView parameters in a row, and
     * misordered arguments among them all compile.
     */
    public final AppCompatTextView txtAddress;
    public final AppCompatTextView txtAddressType;
    public final AppCompatTextView txtPromoCode;
    public final AppCompatTextView txtPromoDescription;
    public final AppCompatTextView labelFive;
    public final AppCompatTextView txtAddressTitle;
    public final AppCompatTextView txtWalletAmount;
    public final AppCompatTextView labelEight;
    public final AppCompatTextView txtOrderDateTitle;
    public final AppCompatTextView txtOrderDate;
    public final AppCompatTextView txtRatingComment;
    /**
     * txtFolioTitle and txtFolio are plain TextView, not AppCompatTextView. Only the TextView
     * API applies to them.
     */
    public final TextView txtFolioTitle;
    /**
     * AppCompatTextView extends TextView, so an AppCompatTextView passed into txtFolioTitle or
     * txtFolio still compiles. A plain TextView passed to a neighbouring AppCompatTextView slot
     * does not, so the type check works in one direction only.
     */
    public final TextView txtFolio;
    /**
     * txtStoreTitle through footerText form fifteen consecutive AppCompatTextView parameters, the
     * longest same-type run in the signature.
     */
    public final AppCompatTextView txtStoreTitle;
    public final AppCompatTextView priceTwo;
    public final AppCompatTextView txtCustomerName;
    public final AppCompatTextView txtNote;
    public final AppCompatTextView txtOrderNumberTitle;
    public final AppCompatTextView txtOrderNumber;
    public final AppCompatTextView txtPhone;
    public final AppCompatTextView priceEight;
    public final AppCompatTextView txtRatingTitle;
    public final AppCompatTextView txtRating;
    public final AppCompatTextView txtSavings;
    public final AppCompatTextView priceTwelve;
    public final AppCompatTextView txtStoreAddress;
    public final AppCompatTextView txtStoreName;
    public final AppCompatTextView footerText;
    /**
     * The only WebView field. Nothing in this class loads content into it or configures it.
     */
    public final WebView webViewTracking;

    /**
     * Over fifty parameters in runs of identical types: ten ConstraintLayouts and
     * twenty-five text views. Any reordering compiles and misbinds views, so argument order must match
     * field order exactly.
     */
    protected DetailScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView btnScheduleAppointment, Button buttonExclusive,
      Button buttonStore, ConstraintLayout layoutScheduleAppointment, ConstraintLayout layoutBookingSummary,
      ItemDetailBinding3 layoutOrderTracking, ConstraintLayout layoutOrderTabs,
      OrderSummaryBinding3 layoutPaymentSummary, ConstraintLayout layoutStoreDetails,
      ConstraintLayout layoutPromotion, ConstraintLayout priceLayout, ConstraintLayout layoutSavings,
      ConstraintLayout detailLayout, ConstraintLayout layoutShippingAddress,
      ConstraintLayout layoutWalletAmount, BadgeBinding layoutDeliveryWindow, ConstraintLayout bannerLayout,
      AppCompatImageView iconOne, AppCompatImageView imgCall, AppCompatImageView imgDirection,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      ConstraintLayout layoutRating, RecyclerView rvProducts, View separatorView,
      AppCompatTextView txtAddress, AppCompatTextView txtAddressType, AppCompatTextView txtPromoCode,
      AppCompatTextView txtPromoDescription, AppCompatTextView labelFive, AppCompatTextView txtAddressTitle,
      AppCompatTextView txtWalletAmount, AppCompatTextView labelEight, AppCompatTextView txtOrderDateTitle,
      AppCompatTextView txtOrderDate, AppCompatTextView txtRatingComment, TextView txtFolioTitle,
      TextView txtFolio, AppCompatTextView txtStoreTitle, AppCompatTextView priceTwo,
      AppCompatTextView txtCustomerName, AppCompatTextView txtNote, AppCompatTextView txtOrderNumberTitle,
      AppCompatTextView txtOrderNumber, AppCompatTextView txtPhone, AppCompatTextView priceEight,
      AppCompatTextView txtRatingTitle, AppCompatTextView txtRating, AppCompatTextView txtSavings,
      AppCompatTextView priceTwelve, AppCompatTextView txtStoreAddress,
      AppCompatTextView txtStoreName, AppCompatTextView footerText, WebView webViewTracking) {
        // The ViewDataBinding base is built before any field below is assigned, so code run from
        // the base constructor would still see every field here as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.btnScheduleAppointment = btnScheduleAppointment;
        this.buttonExclusive = buttonExclusive;
        this.buttonStore = buttonStore;
        this.layoutScheduleAppointment = layoutScheduleAppointment;
        this.layoutBookingSummary = layoutBookingSummary;
        // layoutOrderTracking, layoutPaymentSummary and layoutDeliveryWindow are stored as binding objects, not as
        // views.
        this.layoutOrderTracking = layoutOrderTracking;
        this.layoutOrderTabs = layoutOrderTabs;
        this.layoutPaymentSummary = layoutPaymentSummary;
        this.layoutStoreDetails = layoutStoreDetails;
        this.layoutPromotion = layoutPromotion;
        this.priceLayout = priceLayout;
        this.layoutSavings = layoutSavings;
        this.detailLayout = detailLayout;
        this.layoutShippingAddress = layoutShippingAddress;
        this.layoutWalletAmount = layoutWalletAmount;
        this.layoutDeliveryWindow = layoutDeliveryWindow;
        this.bannerLayout = bannerLayout;
        this.iconOne = iconOne;
        this.imgCall = imgCall;
        this.imgDirection = imgDirection;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.layoutRating = layoutRating;
        this.rvProducts = rvProducts;
        this.separatorView = separatorView;
        this.txtAddress = txtAddress;
        this.txtAddressType = txtAddressType;
        this.txtPromoCode = txtPromoCode;
        this.txtPromoDescription = txtPromoDescription;
        this.labelFive = labelFive;
        this.txtAddressTitle = txtAddressTitle;
        this.txtWalletAmount = txtWalletAmount;
        this.labelEight = labelEight;
        this.txtOrderDateTitle = txtOrderDateTitle;
        this.txtOrderDate = txtOrderDate;
        this.txtRatingComment = txtRatingComment;
        this.txtFolioTitle = txtFolioTitle;
        this.txtFolio = txtFolio;
        this.txtStoreTitle = txtStoreTitle;
        this.priceTwo = priceTwo;
        this.txtCustomerName = txtCustomerName;
        this.txtNote = txtNote;
        this.txtOrderNumberTitle = txtOrderNumberTitle;
        this.txtOrderNumber = txtOrderNumber;
        this.txtPhone = txtPhone;
        this.priceEight = priceEight;
        this.txtRatingTitle = txtRatingTitle;
        this.txtRating = txtRating;
        this.txtSavings = txtSavings;
        this.priceTwelve = priceTwelve;
        this.txtStoreAddress = txtStoreAddress;
        this.txtStoreName = txtStoreName;
        this.footerText = footerText;
        // No argument is checked, so a null passed for any view is stored as is and surfaces only
        // when a caller dereferences that field.
        this.webViewTracking = webViewTracking;
    }
}
