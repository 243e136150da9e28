/*
 * Holds final references to a detail screen: header, body and footer layouts, a title, four image
 * views, six labels, six value texts, nine note texts and ten plain View dividers, 39 views in
 * all, each set once in the constructor. The fields are public and final, so code reads and
 * updates these views through them but cannot replace a view after construction.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class DetailScreenBinding extends ViewDataBinding {
  /**
   * The root view is passed separately to the superclass as _root, and these three layouts are
   * held as fields alongside it.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView labelFive;

  @NonNull
  public final AppCompatTextView labelSix;

  /**
   * The value and note fields are not declared in numeric order: noteEight follows valueOne,
   * valueThree follows valueSix, and noteOne follows noteSeven. The constructor parameters follow
   * this same order, not the numbering.
   */
  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView noteEight;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView valueFour;

  @NonNull
  public final AppCompatTextView valueFive;

  @NonNull
  public final AppCompatTextView valueSix;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView noteTwo;

  @NonNull
  public final AppCompatTextView noteThree;

  @NonNull
  public final AppCompatTextView noteFour;

  @NonNull
  public final AppCompatTextView noteFive;

  @NonNull
  public final AppCompatTextView noteSix;

  @NonNull
  public final AppCompatTextView noteSeven;

  @NonNull
  public final AppCompatTextView noteOne;

  @NonNull
  public final AppCompatTextView noteNine;

  /**
   * Dividers are typed as plain View, so only View methods such as visibility and background apply
   * to them.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerNine;

  @NonNull
  public final View dividerTen;

  /**
   * The 39 view parameters map to fields by position, and 22 of them are AppCompatTextView, so a
   * text placed in the wrong slot compiles and binds the wrong view. The assignments below mirror
   * the parameter order one to one, which makes a misplaced argument easiest to spot by comparing
   * the two lists.
   */
  protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      AppCompatTextView titleText, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour,
      AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView valueOne,
      AppCompatTextView noteEight, AppCompatTextView valueTwo, AppCompatTextView valueFour,
      AppCompatTextView valueFive, AppCompatTextView valueSix, AppCompatTextView valueThree,
      AppCompatTextView noteTwo, AppCompatTextView noteThree, AppCompatTextView noteFour,
      AppCompatTextView noteFive, AppCompatTextView noteSix, AppCompatTextView noteSeven,
      AppCompatTextView noteOne, AppCompatTextView noteNine, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive, View dividerSix, View dividerSeven,
      View dividerEight, View dividerNine, View dividerTen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.valueOne = valueOne;
    this.noteEight = noteEight;
    this.valueTwo = valueTwo;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueThree = valueThree;
    this.noteTwo = noteTwo;
    this.noteThree = noteThree;
    this.noteFour = noteFour;
    this.noteFive = noteFive;
    this.noteSix = noteSix;
    this.noteSeven = noteSeven;
    this.noteOne = noteOne;
    this.noteNine = noteNine;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.dividerNine = dividerNine;
    this.dividerTen = dividerTen;
  }
}
