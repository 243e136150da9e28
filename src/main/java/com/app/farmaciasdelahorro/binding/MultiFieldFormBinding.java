/*
 * Abstract holder for a multi-section layout: two auto-complete inputs, one AppCompatEditText,
 * eight ConstraintLayout and two LinearLayout containers, a long series of image icons and ten
 * text views. A subclass maps the views and hands them, in this exact order, to the protected
 * constructor, which stores each one once in a public final field. Nothing is bound or observed
 * here, so callers read the fields to show, hide or fill views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views of toolbar_dashboard, the toolbar that MainActivity and the screens with their own
 * toolbar include: containers, search fields, icons and ten text views. It declares no layout
 * variable, so every value shown comes from callers.
 */
public abstract class MultiFieldFormBinding extends ViewDataBinding {
  /**
   * The store search and the place search use auto-complete inputs, unlike the plain edit text
   * used for product search.
   */
  public final AppCompatAutoCompleteTextView storeSearchView;

  /**
   * It has the same type as storeSearchView, so passing the two in the wrong order compiles and
   * swaps them.
   */
  public final AppCompatAutoCompleteTextView stateInput;

  /**
   * From homeView to searchProductView only storeInfoView is a LinearLayout. The five
   * ConstraintLayouts around it can be swapped without a compile error.
   */
  public final ConstraintLayout homeView;

  public final LinearLayout storeInfoView;

  public final ConstraintLayout headerContainer;

  public final ConstraintLayout appointmentContainer;

  public final ConstraintLayout searchMedicineView;

  public final ConstraintLayout searchProductView;

  /**
   * clearSearchButton sits between the containers and searchEditText, apart from the other icons.
   * Keep that position in the parameter list when adding views.
   */
  public final AppCompatImageView clearSearchButton;

  public final AppCompatEditText searchEditText;

  /**
   * Declared as a plain ConstraintLayout, so the field gives access to the container only, not to
   * anything placed inside it.
   */
  public final ConstraintLayout mapContainer;

  /**
   * searchIcon through profileIcon are eleven image views in a row, so only the subclass's call
   * keeps them in the right fields.
   */
  public final AppCompatImageView searchIcon;

  public final AppCompatImageView searchProductButton;

  public final AppCompatImageView storeSearchIcon;

  /**
   * Despite the name this is an image view, as are productDetailsView, editProfileView and
   * orderDetailsView.
   */
  public final AppCompatImageView subscriptionDetails;

  public final AppCompatImageView backButton;

  public final AppCompatImageView menuIcon;

  public final AppCompatImageView productDetailsView;

  public final AppCompatImageView cartIcon;

  public final AppCompatImageView storeIcon;

  public final AppCompatImageView editProfileView;

  public final AppCompatImageView profileIcon;

  /**
   * storeView comes just before seven icons, orderDetailsView to noteView; the parameter list
   * keeps that order.
   */
  public final ConstraintLayout storeView;

  public final AppCompatImageView orderDetailsView;

  public final AppCompatImageView appointmentDetails;

  /**
   * Typed as an image view rather than a plain View, so it can show a drawable.
   */
  public final AppCompatImageView searchDivider;

  public final AppCompatImageView iconView;

  public final AppCompatImageView statusView;

  public final AppCompatImageView footerView;

  public final AppCompatImageView noteView;

  /**
   * The bottom icons run bottomIcon, then Two to Five. There is no bottomIconOne, and
   * bottomContainer sits between bottomIcon and bottomIconTwo. postalView comes first.
   */
  public final LinearLayout postalView;

  public final AppCompatImageView bottomIcon;

  public final ConstraintLayout bottomContainer;

  public final AppCompatImageView bottomIconTwo;

  public final AppCompatImageView bottomIconThree;

  public final AppCompatImageView bottomIconFour;

  public final AppCompatImageView bottomIconFive;

  /**
   * titleText begins the ten AppCompatTextView fields that close the list. All share one type, so
   * only the argument order in the subclass keeps each text in its field.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView bookAppointmentText;

  public final AppCompatTextView cartLabel;

  public final AppCompatTextView valueText;

  /**
   * searchHintView, titleView and notificationsView are text views, so setText works on them
   * directly.
   */
  public final AppCompatTextView searchHintView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView helperText;

  public final AppCompatTextView notificationsView;

  public final AppCompatTextView footnoteText;

  /**
   * Parameter order matches field order and must match what the subclass passes. With so many
   * neighbours of the same type, a shift by one still compiles and binds every later view to the
   * wrong field.
   */
  protected MultiFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView storeSearchView, AppCompatAutoCompleteTextView stateInput,
      ConstraintLayout homeView, LinearLayout storeInfoView, ConstraintLayout headerContainer,
      ConstraintLayout appointmentContainer, ConstraintLayout searchMedicineView,
      ConstraintLayout searchProductView, AppCompatImageView clearSearchButton,
      AppCompatEditText searchEditText, ConstraintLayout mapContainer,
      AppCompatImageView searchIcon, AppCompatImageView searchProductButton,
      AppCompatImageView storeSearchIcon, AppCompatImageView subscriptionDetails, AppCompatImageView backButton,
      AppCompatImageView menuIcon, AppCompatImageView productDetailsView, AppCompatImageView cartIcon,
      AppCompatImageView storeIcon, AppCompatImageView editProfileView,
      AppCompatImageView profileIcon, ConstraintLayout storeView,
      AppCompatImageView orderDetailsView, AppCompatImageView appointmentDetails,
      AppCompatImageView searchDivider, AppCompatImageView iconView,
      AppCompatImageView statusView, AppCompatImageView footerView,
      AppCompatImageView noteView, LinearLayout postalView,
      AppCompatImageView bottomIcon, ConstraintLayout bottomContainer,
      AppCompatImageView bottomIconTwo, AppCompatImageView bottomIconThree,
      AppCompatImageView bottomIconFour, AppCompatImageView bottomIconFive,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView bookAppointmentText, AppCompatTextView cartLabel, AppCompatTextView valueText,
      AppCompatTextView searchHintView, AppCompatTextView titleView, AppCompatTextView helperText,
      AppCompatTextView notificationsView, AppCompatTextView footnoteText) {
    // Passes the root and the local field count, which sizes the set of observables the base class
    // can track.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so Java rejects the constructor if any assignment is missing. Adding a
    // view means adding a field, a parameter and an assignment together.
    this.storeSearchView = storeSearchView;
    this.stateInput = stateInput;
    this.homeView = homeView;
    this.storeInfoView = storeInfoView;
    this.headerContainer = headerContainer;
    this.appointmentContainer = appointmentContainer;
    this.searchMedicineView = searchMedicineView;
    this.searchProductView = searchProductView;
    this.clearSearchButton = clearSearchButton;
    this.searchEditText = searchEditText;
    this.mapContainer = mapContainer;
    this.searchIcon = searchIcon;
    this.searchProductButton = searchProductButton;
    this.storeSearchIcon = storeSearchIcon;
    this.subscriptionDetails = subscriptionDetails;
    this.backButton = backButton;
    this.menuIcon = menuIcon;
    this.productDetailsView = productDetailsView;
    this.cartIcon = cartIcon;
    this.storeIcon = storeIcon;
    this.editProfileView = editProfileView;
    this.profileIcon = profileIcon;
    this.storeView = storeView;
    this.orderDetailsView = orderDetailsView;
    this.appointmentDetails = appointmentDetails;
    this.searchDivider = searchDivider;
    this.iconView = iconView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.noteView = noteView;
    this.postalView = postalView;
    this.bottomIcon = bottomIcon;
    this.bottomContainer = bottomContainer;
    this.bottomIconTwo = bottomIconTwo;
    this.bottomIconThree = bottomIconThree;
    this.bottomIconFour = bottomIconFour;
    this.bottomIconFive = bottomIconFive;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bookAppointmentText = bookAppointmentText;
    this.cartLabel = cartLabel;
    this.valueText = valueText;
    this.searchHintView = searchHintView;
    this.titleView = titleView;
    this.helperText = helperText;
    this.notificationsView = notificationsView;
    this.footnoteText = footnoteText;
  }
}
