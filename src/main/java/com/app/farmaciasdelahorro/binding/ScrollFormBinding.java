/*
 * Keeps typed references to the views of a scrollable layout: text views, twelve constraint
 * layouts, images, a nested scroll view, a list, a spinner and one text input layout. A concrete
 * subclass passes each view to the protected constructor in field order. The constructor sets up
 * the ViewDataBinding base and then stores the views as public final fields. The class keeps no
 * data of its own, and it sets no adapter, text or scroll position on any of the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Being abstract, it needs a subclass that supplies the views and implements the binding work
 * ViewDataBinding leaves abstract.
 */
public abstract class ScrollFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * firstLayout to twelfthLayout follow their ordinal names in order, both here and in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final ConstraintLayout ninthLayout;

  @NonNull
  public final ConstraintLayout tenthLayout;

  @NonNull
  public final ConstraintLayout eleventhLayout;

  @NonNull
  public final ConstraintLayout twelfthLayout;

  /**
   * The image run is broken by divider, which sits between fourthImage and fifthImage in both the
   * field and the parameter order.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView fifthImage;

  /**
   * The scroll view and the list are held as separate fields, and this class sets up neither one's
   * content nor its scrolling.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The list shows nothing until an adapter and a layout manager are attached to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View secondDivider;

  /**
   * The spinner has no choices until its owner gives it an adapter.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * inputLayout has no matching TextInputEditText field here, so its text is reached through
   * getEditText(), which returns null if the layout holds no edit text.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  @NonNull
  public final AppCompatTextView label13;

  @NonNull
  public final AppCompatTextView label14;

  @NonNull
  public final AppCompatTextView label15;

  /**
   * dateText takes the sixteenth place in the label run, between label15 and label17, so there is
   * no label16 field.
   */
  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView label17;

  @NonNull
  public final AppCompatTextView label18;

  @NonNull
  public final AppCompatTextView label19;

  @NonNull
  public final AppCompatTextView label20;

  @NonNull
  public final AppCompatTextView label21;

  @NonNull
  public final AppCompatTextView label22;

  @NonNull
  public final AppCompatTextView label23;

  @NonNull
  public final AppCompatTextView label24;

  /**
   * The parameter list matches the field order. Runs of same-typed parameters, such as the twelve
   * layouts and the labels, let a shifted argument compile while every later view lands in the
   * wrong field.
   */
  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout sixthLayout,
      ConstraintLayout seventhLayout, ConstraintLayout eighthLayout, ConstraintLayout ninthLayout,
      ConstraintLayout tenthLayout, ConstraintLayout eleventhLayout, ConstraintLayout twelfthLayout,
      AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
      AppCompatImageView fourthImage, View divider, AppCompatImageView fifthImage,
      NestedScrollView scrollView, RecyclerView recyclerView, View secondDivider, Spinner spinner,
      TextInputLayout inputLayout, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5,
      AppCompatTextView label6, AppCompatTextView label7, AppCompatTextView label8,
      AppCompatTextView label9, AppCompatTextView label10, AppCompatTextView label11,
      AppCompatTextView label12, AppCompatTextView label13, AppCompatTextView label14,
      AppCompatTextView label15, AppCompatTextView dateText, AppCompatTextView label17,
      AppCompatTextView label18, AppCompatTextView label19, AppCompatTextView label20,
      AppCompatTextView label21, AppCompatTextView label22, AppCompatTextView label23,
      AppCompatTextView label24) {
    // The base constructor must run first; it records _root as the binding's root view and sizes
    // its tracking for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.tenthLayout = tenthLayout;
    this.eleventhLayout = eleventhLayout;
    this.twelfthLayout = twelfthLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.divider = divider;
    this.fifthImage = fifthImage;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.secondDivider = secondDivider;
    this.spinner = spinner;
    this.inputLayout = inputLayout;
    // The label fields are copied one to one from their parameters, so any rename has to change
    // the field, the parameter and this assignment together.
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.dateText = dateText;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
  }
}
