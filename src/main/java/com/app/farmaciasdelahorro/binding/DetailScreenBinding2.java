/*
 * Exposes the views of one screen layout as public final fields that a concrete ViewDataBinding
 * subclass fills through the protected constructor. The first three constructor arguments go
 * straight to ViewDataBinding, and each later argument is stored in the field of the same name, in
 * declaration order. No getter, setter or other logic sits between caller and field, so changing a
 * view means editing the field, the parameter and the assignment together.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two leading texts, six panels, one icon, a list between two dividers, and text1 to text25 (text8 named paymentMethodView).
 * All fields are final and non-null.
 */
public abstract class DetailScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * panel1 to panel6 are six adjacent ConstraintLayout parameters too, so the same silent shift
   * the constructor note describes for the texts can happen among the panels.
   */
  @NonNull
  public final ConstraintLayout panel1;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final ConstraintLayout panel3;

  @NonNull
  public final ConstraintLayout panel4;

  @NonNull
  public final ConstraintLayout panel5;

  @NonNull
  public final ConstraintLayout panel6;

  /**
   * iconOne and itemList are the only fields of their types, so swapping either one with any other
   * argument fails to compile instead of binding the wrong view.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView text7;

  /**
   * Code that walks the numbered texts by name has to treat this field apart, since a lookup for a
   * field called text8 finds nothing.
   */
  @NonNull
  public final AppCompatTextView paymentMethodView;

  @NonNull
  public final AppCompatTextView text9;

  @NonNull
  public final AppCompatTextView text10;

  @NonNull
  public final AppCompatTextView text11;

  @NonNull
  public final AppCompatTextView text12;

  @NonNull
  public final AppCompatTextView text13;

  @NonNull
  public final AppCompatTextView text14;

  @NonNull
  public final AppCompatTextView text15;

  @NonNull
  public final AppCompatTextView text16;

  @NonNull
  public final AppCompatTextView text17;

  @NonNull
  public final AppCompatTextView text18;

  @NonNull
  public final AppCompatTextView text19;

  @NonNull
  public final AppCompatTextView text20;

  @NonNull
  public final AppCompatTextView text21;

  @NonNull
  public final AppCompatTextView text22;

  @NonNull
  public final AppCompatTextView text23;

  @NonNull
  public final AppCompatTextView text24;

  @NonNull
  public final AppCompatTextView text25;

  /**
   * titleText and subtitleText lead the list, apart from the numbered texts, which start only
   * after dividerTwo. text1 to text25 (text8 as paymentMethodView) are twenty-five adjacent AppCompatTextView arguments, so one
   * dropped or extra argument shifts every later text view without a compile error. dividerOne and
   * dividerTwo are both View but are separated by itemList.
   */
  protected DetailScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout panel1,
      ConstraintLayout panel2, ConstraintLayout panel3, ConstraintLayout panel4,
      ConstraintLayout panel5, ConstraintLayout panel6, AppCompatImageView iconOne, View dividerOne,
      RecyclerView itemList, View dividerTwo, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
      AppCompatTextView text6, AppCompatTextView text7, AppCompatTextView paymentMethodView,
      AppCompatTextView text9, AppCompatTextView text10, AppCompatTextView text11,
      AppCompatTextView text12, AppCompatTextView text13, AppCompatTextView text14,
      AppCompatTextView text15, AppCompatTextView text16, AppCompatTextView text17,
      AppCompatTextView text18, AppCompatTextView text19, AppCompatTextView text20,
      AppCompatTextView text21, AppCompatTextView text22, AppCompatTextView text23,
      AppCompatTextView text24, AppCompatTextView text25) {
    // Java requires this call before any field is written; bindingComponent, root and
    // localFieldCount reach ViewDataBinding unchanged and none of them is kept in a field here.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each assignment below is its only write: leaving one out is a
    // compile error, which catches a dropped assignment but not a parameter sent to the wrong
    // same-typed field.
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.iconOne = iconOne;
    this.dividerOne = dividerOne;
    this.itemList = itemList;
    this.dividerTwo = dividerTwo;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.paymentMethodView = paymentMethodView;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.text19 = text19;
    this.text20 = text20;
    this.text21 = text21;
    this.text22 = text22;
    this.text23 = text23;
    this.text24 = text24;
    this.text25 = text25;
  }
}
