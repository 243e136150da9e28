/*
 * Exposes the views of a detail screen as public final fields and declares a StoreBranch slot for
 * them. The screen has header, body and footer ConstraintLayouts, nine LinearLayout rows, eleven
 * icons, twenty-one labels, a divider and a ProgressBar. A concrete subclass supplies every view
 * once through the constructor, which stores each one under its matching field. How a StoreBranch
 * reaches the views is left to that subclass through setDetail, while ViewDataBinding provides the
 * rebinding machinery.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.StoreBranch;

public abstract class ProgressDetailBinding extends ViewDataBinding {

  /**
   * The three section containers are the constructor's first three view arguments, in header,
   * body, footer order.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;

  /**
   * Declared second among the fields, but passed 25th, between progressBar and label1.
   */
  public final View divider;

  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  /**
   * icon1 to icon11 follow the layouts in numeric order, so iconN is view argument 3+N; for
   * example, icon11 is the 14th.
   */
  public final androidx.appcompat.widget.AppCompatImageView icon1;

  public final androidx.appcompat.widget.AppCompatImageView icon2;

  public final androidx.appcompat.widget.AppCompatImageView icon3;

  public final androidx.appcompat.widget.AppCompatImageView icon4;

  public final androidx.appcompat.widget.AppCompatImageView icon5;

  public final androidx.appcompat.widget.AppCompatImageView icon6;

  public final androidx.appcompat.widget.AppCompatImageView icon7;

  public final androidx.appcompat.widget.AppCompatImageView icon8;

  public final androidx.appcompat.widget.AppCompatImageView icon9;

  public final androidx.appcompat.widget.AppCompatImageView icon10;

  public final androidx.appcompat.widget.AppCompatImageView icon11;

  /**
   * label1 to label21 are the last twenty-one parameters, so labelN is view argument 25+N; label1
   * is the 26th and label21 the 46th.
   */
  public final androidx.appcompat.widget.AppCompatTextView label1;

  public final androidx.appcompat.widget.AppCompatTextView label2;

  public final androidx.appcompat.widget.AppCompatTextView label3;

  public final androidx.appcompat.widget.AppCompatTextView label4;

  public final androidx.appcompat.widget.AppCompatTextView label5;

  public final androidx.appcompat.widget.AppCompatTextView label6;

  public final androidx.appcompat.widget.AppCompatTextView label7;

  public final androidx.appcompat.widget.AppCompatTextView label8;

  public final androidx.appcompat.widget.AppCompatTextView label9;

  public final androidx.appcompat.widget.AppCompatTextView label10;

  public final androidx.appcompat.widget.AppCompatTextView label11;

  public final androidx.appcompat.widget.AppCompatTextView label12;

  public final androidx.appcompat.widget.AppCompatTextView label13;

  public final androidx.appcompat.widget.AppCompatTextView label14;

  public final androidx.appcompat.widget.AppCompatTextView label15;

  public final androidx.appcompat.widget.AppCompatTextView label16;

  public final androidx.appcompat.widget.AppCompatTextView label17;

  public final androidx.appcompat.widget.AppCompatTextView label18;

  public final androidx.appcompat.widget.AppCompatTextView label19;

  public final androidx.appcompat.widget.AppCompatTextView label20;

  public final androidx.appcompat.widget.AppCompatTextView label21;

  /**
   * row1 to row9 follow the icons as view arguments 15 to 23.
   */
  public final android.widget.LinearLayout row1;

  public final android.widget.LinearLayout row2;

  public final android.widget.LinearLayout row3;

  public final android.widget.LinearLayout row4;

  public final android.widget.LinearLayout row5;

  public final android.widget.LinearLayout row6;

  public final android.widget.LinearLayout row7;

  public final android.widget.LinearLayout row8;

  public final android.widget.LinearLayout row9;

  /**
   * The 24th view argument, placed between row9 and divider.
   */
  public final android.widget.ProgressBar progressBar;

  /**
   * As an object field it starts null, so code reading it must handle the empty case.
   */
  @Nullable

  protected StoreBranch detailData;

  /**
   * Takes forty-six views after the three ViewDataBinding arguments, grouped by kind rather than
   * in field order. Arguments of the same type can be swapped without a compile error, so a
   * subclass's positional call must be checked against this list.
   */
  protected ProgressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      androidx.constraintlayout.widget.ConstraintLayout bodyLayout,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      androidx.appcompat.widget.AppCompatImageView icon1,
      androidx.appcompat.widget.AppCompatImageView icon2,
      androidx.appcompat.widget.AppCompatImageView icon3,
      androidx.appcompat.widget.AppCompatImageView icon4,
      androidx.appcompat.widget.AppCompatImageView icon5,
      androidx.appcompat.widget.AppCompatImageView icon6,
      androidx.appcompat.widget.AppCompatImageView icon7,
      androidx.appcompat.widget.AppCompatImageView icon8,
      androidx.appcompat.widget.AppCompatImageView icon9,
      androidx.appcompat.widget.AppCompatImageView icon10,
      androidx.appcompat.widget.AppCompatImageView icon11,
      android.widget.LinearLayout row1,
      android.widget.LinearLayout row2,
      android.widget.LinearLayout row3,
      android.widget.LinearLayout row4,
      android.widget.LinearLayout row5,
      android.widget.LinearLayout row6,
      android.widget.LinearLayout row7,
      android.widget.LinearLayout row8,
      android.widget.LinearLayout row9,
      android.widget.ProgressBar progressBar,
      View divider,
      androidx.appcompat.widget.AppCompatTextView label1,
      androidx.appcompat.widget.AppCompatTextView label2,
      androidx.appcompat.widget.AppCompatTextView label3,
      androidx.appcompat.widget.AppCompatTextView label4,
      androidx.appcompat.widget.AppCompatTextView label5,
      androidx.appcompat.widget.AppCompatTextView label6,
      androidx.appcompat.widget.AppCompatTextView label7,
      androidx.appcompat.widget.AppCompatTextView label8,
      androidx.appcompat.widget.AppCompatTextView label9,
      androidx.appcompat.widget.AppCompatTextView label10,
      androidx.appcompat.widget.AppCompatTextView label11,
      androidx.appcompat.widget.AppCompatTextView label12,
      androidx.appcompat.widget.AppCompatTextView label13,
      androidx.appcompat.widget.AppCompatTextView label14,
      androidx.appcompat.widget.AppCompatTextView label15,
      androidx.appcompat.widget.AppCompatTextView label16,
      androidx.appcompat.widget.AppCompatTextView label17,
      androidx.appcompat.widget.AppCompatTextView label18,
      androidx.appcompat.widget.AppCompatTextView label19,
      androidx.appcompat.widget.AppCompatTextView label20,
      androidx.appcompat.widget.AppCompatTextView label21) {
    // The component, root and observable field count go to ViewDataBinding before any field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged under the field of the same name, with no lookup or null
    // check.
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.progressBar = progressBar;
    this.divider = divider;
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
  }

  /**
   * Abstract, so each concrete binding defines how a StoreBranch, or null, is applied to the
   * views.
   */
  public abstract void setDetail(@Nullable StoreBranch Detail);
}
