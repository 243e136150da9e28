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
 * Holds a large form's views: address containers, a search bar, icon rows and ten text views. It
 * declares no layout variable, so every value shown comes from callers.
 */
public abstract class MultiFieldFormBinding extends ViewDataBinding {
  /**
   * Country and state use auto-complete inputs, unlike the plain edit text used for search.
   */
  public final AppCompatAutoCompleteTextView countryInput;

  public final AppCompatAutoCompleteTextView stateInput;

  public final ConstraintLayout countryContainer;

  public final LinearLayout buttonRow;

  public final ConstraintLayout cityContainer;

  public final ConstraintLayout zipContainer;

  public final ConstraintLayout streetContainer;

  public final ConstraintLayout numberContainer;

  /**
   * clearIcon sits between the address containers and searchInput, apart from the other icons.
   * Keep that position in the parameter list when adding views.
   */
  public final AppCompatImageView clearIcon;

  public final AppCompatEditText searchInput;

  public final ConstraintLayout searchContainer;

  public final AppCompatImageView searchIcon;

  public final AppCompatImageView filterIcon;

  public final AppCompatImageView sortIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView menuIcon;

  public final AppCompatImageView shareIcon;

  public final AppCompatImageView favoriteIcon;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView infoIcon;

  /**
   * The footer container comes just before its seven icons. The numbers in the names are the only
   * order this class gives them.
   */
  public final ConstraintLayout footerContainer;

  public final AppCompatImageView footerIconOne;

  public final AppCompatImageView footerIconTwo;

  public final AppCompatImageView footerIconThree;

  public final AppCompatImageView footerIconFour;

  public final AppCompatImageView footerIconFive;

  public final AppCompatImageView footerIconSix;

  public final AppCompatImageView footerIconSeven;

  /**
   * The bottom icons run bottomIcon, then Two to Five. There is no bottomIconOne, and
   * bottomContainer sits between bottomIcon and bottomIconTwo.
   */
  public final LinearLayout bottomRow;

  public final AppCompatImageView bottomIcon;

  public final ConstraintLayout bottomContainer;

  public final AppCompatImageView bottomIconTwo;

  public final AppCompatImageView bottomIconThree;

  public final AppCompatImageView bottomIconFour;

  public final AppCompatImageView bottomIconFive;

  /**
   * The ten text views come last in both the fields and the parameters. Any new one added at the
   * end must be added at the end in both places.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView actionText;

  public final AppCompatTextView footnoteText;

  /**
   * The whole list is positional, and most neighbours share a type: over twenty image views, ten
   * text views and several ConstraintLayouts. A subclass must pass views in exactly this order, or
   * views land in the wrong fields with no compile error.
   */
  protected MultiFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView countryInput, AppCompatAutoCompleteTextView stateInput,
      ConstraintLayout countryContainer, LinearLayout buttonRow, ConstraintLayout cityContainer,
      ConstraintLayout zipContainer, ConstraintLayout streetContainer,
      ConstraintLayout numberContainer, AppCompatImageView clearIcon,
      AppCompatEditText searchInput, ConstraintLayout searchContainer,
      AppCompatImageView searchIcon, AppCompatImageView filterIcon,
      AppCompatImageView sortIcon, AppCompatImageView closeIcon, AppCompatImageView backIcon,
      AppCompatImageView menuIcon, AppCompatImageView shareIcon, AppCompatImageView favoriteIcon,
      AppCompatImageView deleteIcon, AppCompatImageView editIcon,
      AppCompatImageView infoIcon, ConstraintLayout footerContainer,
      AppCompatImageView footerIconOne, AppCompatImageView footerIconTwo,
      AppCompatImageView footerIconThree, AppCompatImageView footerIconFour,
      AppCompatImageView footerIconFive, AppCompatImageView footerIconSix,
      AppCompatImageView footerIconSeven, LinearLayout bottomRow,
      AppCompatImageView bottomIcon, ConstraintLayout bottomContainer,
      AppCompatImageView bottomIconTwo, AppCompatImageView bottomIconThree,
      AppCompatImageView bottomIconFour, AppCompatImageView bottomIconFive,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView captionText, AppCompatTextView labelText, AppCompatTextView valueText,
      AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView helperText,
      AppCompatTextView actionText, AppCompatTextView footnoteText) {
    // The base constructor runs before any field is assigned, so nothing it triggers may read
    // these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.countryContainer = countryContainer;
    this.buttonRow = buttonRow;
    this.cityContainer = cityContainer;
    this.zipContainer = zipContainer;
    this.streetContainer = streetContainer;
    this.numberContainer = numberContainer;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.deleteIcon = deleteIcon;
    this.editIcon = editIcon;
    this.infoIcon = infoIcon;
    this.footerContainer = footerContainer;
    this.footerIconOne = footerIconOne;
    this.footerIconTwo = footerIconTwo;
    this.footerIconThree = footerIconThree;
    this.footerIconFour = footerIconFour;
    this.footerIconFive = footerIconFive;
    this.footerIconSix = footerIconSix;
    this.footerIconSeven = footerIconSeven;
    this.bottomRow = bottomRow;
    this.bottomIcon = bottomIcon;
    this.bottomContainer = bottomContainer;
    this.bottomIconTwo = bottomIconTwo;
    this.bottomIconThree = bottomIconThree;
    this.bottomIconFour = bottomIconFour;
    this.bottomIconFive = bottomIconFive;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.actionText = actionText;
    this.footnoteText = footnoteText;
  }
}
