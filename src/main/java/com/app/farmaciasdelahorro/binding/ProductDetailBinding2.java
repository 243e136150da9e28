/*
 * Declares an abstract view holder for a large layout, holding references to its view children.
 * These include three ConstraintLayout sections, two arrow and edit images, two dividers and about
 * thirty texts. It also holds two nested CardSummaryBinding includes and a bindable PatientBooking
 * view model. A subclass gathers every view, passes them to the protected constructor in parameter
 * order, and implements bindViewModel. The constructor only stores references, so the holder keeps
 * no state beyond them and the model field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.PatientBooking;

public abstract class ProductDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout expandableContent;

  @NonNull
  public final ConstraintLayout expandableSection;

  @NonNull
  public final AppCompatImageView expandArrow;

  @NonNull
  public final AppCompatImageView editButton;

  /**
   * Include fields hold nested bindings rather than views, so the included layout's views are
   * reached through the CardSummaryBinding object.
   */
  @NonNull
  public final CardSummaryBinding statusBarInclude;

  /**
   * Both includes share the CardSummaryBinding type, so only their argument position tells them
   * apart when a subclass constructs this class.
   */
  @NonNull
  public final CardSummaryBinding toolbarInclude;

  @NonNull
  public final ConstraintLayout homeAddressContainer;

  @NonNull
  public final ConstraintLayout stayAddressContainer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatTextView patientCountText;

  @NonNull
  public final AppCompatTextView subtitleText2;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView curpText;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatTextView appointmentDateText;

  @NonNull
  public final AppCompatTextView taxText;

  @NonNull
  public final AppCompatTextView shippingText;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final AppCompatTextView folioValue;

  @NonNull
  public final AppCompatTextView folioLabel;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatTextView stockText;

  @NonNull
  public final AppCompatTextView homeAddressHeader;

  @NonNull
  public final AppCompatTextView hotelText;

  @NonNull
  public final AppCompatTextView hotelLabel;

  @NonNull
  public final AppCompatTextView residentAnchor;

  @NonNull
  public final AppCompatTextView buttonPrimaryText;

  @NonNull
  public final AppCompatTextView buttonSecondaryText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView passportText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView expiryText;

  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView rescheduleButton;

  @NonNull
  public final AppCompatTextView footerText2;

  @Bindable
  protected PatientBooking viewModel;

  /**
   * The parameter list mirrors the field order. Most parameters are AppCompatTextView, so a
   * subclass that passes two of them in the wrong order compiles, but shows data in the wrong
   * views.
   */
  protected ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout expandableContent, ConstraintLayout expandableSection,
      AppCompatImageView expandArrow, AppCompatImageView editButton,
      CardSummaryBinding statusBarInclude, CardSummaryBinding toolbarInclude,
      ConstraintLayout homeAddressContainer, ConstraintLayout stayAddressContainer, View separatorView,
      AppCompatTextView patientCountText, AppCompatTextView subtitleText2,
      AppCompatTextView priceText, AppCompatTextView cancelButton,
      AppCompatTextView curpText, AppCompatTextView discountText,
      AppCompatTextView appointmentDateText, AppCompatTextView taxText, AppCompatTextView shippingText,
      AppCompatTextView subtotalText, AppCompatTextView folioValue, AppCompatTextView folioLabel,
      AppCompatTextView genderText, AppCompatTextView stockText, AppCompatTextView homeAddressHeader,
      AppCompatTextView hotelText, AppCompatTextView hotelLabel,
      AppCompatTextView residentAnchor, AppCompatTextView buttonPrimaryText,
      AppCompatTextView buttonSecondaryText, AppCompatTextView hintText,
      AppCompatTextView errorText, AppCompatTextView passportText, AppCompatTextView counterText,
      AppCompatTextView badgeText, AppCompatTextView expiryText, AppCompatTextView warningText,
      AppCompatTextView noteText, AppCompatTextView rescheduleButton, AppCompatTextView footerText2) {
    // ViewDataBinding is set up first with the root view and the observable slot count, before any
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so these assignments are the only writes. The references stay fixed for
    // the life of the binding.
    this.divider = divider;
    this.expandableContent = expandableContent;
    this.expandableSection = expandableSection;
    this.expandArrow = expandArrow;
    this.editButton = editButton;
    this.statusBarInclude = statusBarInclude;
    this.toolbarInclude = toolbarInclude;
    this.homeAddressContainer = homeAddressContainer;
    this.stayAddressContainer = stayAddressContainer;
    this.separatorView = separatorView;
    this.patientCountText = patientCountText;
    this.subtitleText2 = subtitleText2;
    this.priceText = priceText;
    this.cancelButton = cancelButton;
    this.curpText = curpText;
    this.discountText = discountText;
    this.appointmentDateText = appointmentDateText;
    this.taxText = taxText;
    this.shippingText = shippingText;
    this.subtotalText = subtotalText;
    this.folioValue = folioValue;
    this.folioLabel = folioLabel;
    this.genderText = genderText;
    this.stockText = stockText;
    this.homeAddressHeader = homeAddressHeader;
    this.hotelText = hotelText;
    this.hotelLabel = hotelLabel;
    this.residentAnchor = residentAnchor;
    this.buttonPrimaryText = buttonPrimaryText;
    this.buttonSecondaryText = buttonSecondaryText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.passportText = passportText;
    this.counterText = counterText;
    this.badgeText = badgeText;
    this.expiryText = expiryText;
    this.warningText = warningText;
    this.noteText = noteText;
    this.rescheduleButton = rescheduleButton;
    this.footerText2 = footerText2;
  }

  /**
   * Takes a PatientBooking that may be null; how the views reflect it is left to the subclass.
   */
  public abstract void bindViewModel(@Nullable PatientBooking viewModel);
}
