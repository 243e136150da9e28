/*
 * Gives typed, final access to the views of one large screen layout: a nested
 * BottomCartViewBinding, fifteen panels, eleven image views, four loose text views, a
 * NestedScrollView, three lists, a TabLayout, twenty-seven labels, six plain Views, a footer
 * ConstraintLayout and an AutoScrollViewPager. A concrete ViewDataBinding subclass builds it by
 * passing all of them to the protected constructor. The constructor forwards the first three
 * arguments to ViewDataBinding and stores the rest by position. Nothing else runs here, so the one
 * rule to keep is that each argument's position matches its field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.demono.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeScreenBinding extends ViewDataBinding {
  /**
   * headerBinding is a nested binding object, not a View, so its views are reached through its own
   * fields; it is the first parameter after the three ViewDataBinding arguments, ahead of
   * titleText.
   */
  @NonNull
  public final BottomCartViewBinding headerBinding;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * panel1 to panel14 are fourteen adjacent ConstraintLayout parameters; passing two of them in
   * swapped order compiles and binds each field to the other's view.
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

  @NonNull
  public final ConstraintLayout panel7;

  @NonNull
  public final ConstraintLayout panel8;

  @NonNull
  public final ConstraintLayout panel9;

  @NonNull
  public final ConstraintLayout panel10;

  @NonNull
  public final ConstraintLayout panel11;

  @NonNull
  public final ConstraintLayout panel12;

  @NonNull
  public final ConstraintLayout panel13;

  @NonNull
  public final ConstraintLayout panel14;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  /**
   * panel15 is not next to panel14 but sits between iconTwo and iconThree, so a panel added right
   * after panel14 in the parameter list lands before iconOne, not beside panel15.
   */
  @NonNull
  public final ConstraintLayout panel15;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Image-view names switch from words to digits here (iconFour, then icon5), and subtitleText
   * between them splits the image run, so icon5 to icon9 form a separate run of five adjacent
   * image parameters.
   */
  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView icon7;

  @NonNull
  public final AppCompatImageView icon8;

  @NonNull
  public final AppCompatImageView icon9;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * icon10 and icon11 follow headerText rather than icon9, and noteText then ends the last stretch
   * of icons.
   */
  @NonNull
  public final AppCompatImageView icon10;

  @NonNull
  public final AppCompatImageView icon11;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * dividerTop and dividerBottom are both plain Views with contentScroll and the three lists
   * between them.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * listOne, listTwo and listThree share the RecyclerView type and sit side by side, so their
   * order in the call alone decides which list is which.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final View dividerBottom;

  /**
   * tabs is the only TabLayout, so an argument of any other type in its slot fails to compile,
   * unlike the label run that follows.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * label1 to label27 are twenty-seven adjacent AppCompatTextView parameters; dropping one and
   * adding another elsewhere in the run still compiles, shifting every label between those two
   * points by one view.
   */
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

  @NonNull
  public final AppCompatTextView label16;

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

  @NonNull
  public final AppCompatTextView label25;

  @NonNull
  public final AppCompatTextView label26;

  @NonNull
  public final AppCompatTextView label27;

  /**
   * The four plain Views at the end are split by footerLayout, and spacer1 to spacer3 are three
   * adjacent Views whose order in the call decides which spacer each field receives.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View spacer1;

  @NonNull
  public final View spacer2;

  @NonNull
  public final View spacer3;

  @NonNull
  public final AutoScrollViewPager bannerPager;

  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCartViewBinding headerBinding, AppCompatTextView titleText, ConstraintLayout panel1,
      ConstraintLayout panel2, ConstraintLayout panel3, ConstraintLayout panel4,
      ConstraintLayout panel5, ConstraintLayout panel6, ConstraintLayout panel7,
      ConstraintLayout panel8, ConstraintLayout panel9, ConstraintLayout panel10,
      ConstraintLayout panel11, ConstraintLayout panel12, ConstraintLayout panel13,
      ConstraintLayout panel14, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      ConstraintLayout panel15, AppCompatImageView iconThree, AppCompatImageView iconFour,
      AppCompatTextView subtitleText, AppCompatImageView icon5, AppCompatImageView icon6,
      AppCompatImageView icon7, AppCompatImageView icon8, AppCompatImageView icon9,
      AppCompatTextView headerText, AppCompatImageView icon10, AppCompatImageView icon11,
      AppCompatTextView noteText, View dividerTop, NestedScrollView contentScroll,
      RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, View dividerBottom,
      TabLayout tabs, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
      AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9,
      AppCompatTextView label10, AppCompatTextView label11, AppCompatTextView label12,
      AppCompatTextView label13, AppCompatTextView label14, AppCompatTextView label15,
      AppCompatTextView label16, AppCompatTextView label17, AppCompatTextView label18,
      AppCompatTextView label19, AppCompatTextView label20, AppCompatTextView label21,
      AppCompatTextView label22, AppCompatTextView label23, AppCompatTextView label24,
      AppCompatTextView label25, AppCompatTextView label26, AppCompatTextView label27,
      View footerDivider, ConstraintLayout footerLayout, View spacer1, View spacer2, View spacer3,
      AutoScrollViewPager bannerPager) {
    // Java requires this call first; the three leading arguments go to ViewDataBinding unchanged
    // and are not kept in fields here.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each of these assignments is its single write; removing one fails
    // to compile, while assigning a parameter to the wrong same-typed field does not.
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.panel3 = panel3;
    this.panel4 = panel4;
    this.panel5 = panel5;
    this.panel6 = panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.panel9 = panel9;
    this.panel10 = panel10;
    this.panel11 = panel11;
    this.panel12 = panel12;
    this.panel13 = panel13;
    this.panel14 = panel14;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.panel15 = panel15;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.subtitleText = subtitleText;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.headerText = headerText;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.noteText = noteText;
    this.dividerTop = dividerTop;
    this.contentScroll = contentScroll;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.dividerBottom = dividerBottom;
    this.tabs = tabs;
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
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label24 = label24;
    this.label25 = label25;
    this.label26 = label26;
    this.label27 = label27;
    this.footerDivider = footerDivider;
    this.footerLayout = footerLayout;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.bannerPager = bannerPager;
  }
}
