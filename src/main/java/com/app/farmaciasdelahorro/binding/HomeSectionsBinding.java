/*
 * Gives direct access to the views of a layout made of two holder containers, five row containers
 * and seven icon-and-label pairs. The abstract class stores references only; a subclass supplies
 * the resolved views through the protected constructor, and each field stays fixed after that.
 * Rows are numbered from 0 while icons and labels are numbered from 1, so the number in a row's
 * name is not the number of an icon or label.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class HomeSectionsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * cartHolder and filterHolder are ConstraintLayout references kept apart from the numbered
     * rows and listed before them in the constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout cartHolder;
    public final androidx.constraintlayout.widget.ConstraintLayout filterHolder;
    /**
     * Row fields run from 0 to 4, five containers in all, unlike the 1-based icons and labels
     * below.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRow0;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRow1;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRow2;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRow3;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRow4;
    /**
     * Seven icon slots numbered 1 to 7; the class keeps no link between an icon and the label with
     * the same number, so keeping the two in step is up to the caller.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageIcon1;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon2;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon3;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon4;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon5;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon6;
    public final androidx.appcompat.widget.AppCompatImageView imageIcon7;
    /**
     * Seven text labels numbered 1 to 7, all of the same type, so a mix-up in argument order still
     * compiles.
     */
    public final androidx.appcompat.widget.AppCompatTextView textLabel1;
    public final androidx.appcompat.widget.AppCompatTextView textLabel2;
    public final androidx.appcompat.widget.AppCompatTextView textLabel3;
    public final androidx.appcompat.widget.AppCompatTextView textLabel4;
    public final androidx.appcompat.widget.AppCompatTextView textLabel5;
    public final androidx.appcompat.widget.AppCompatTextView textLabel6;
    public final androidx.appcompat.widget.AppCompatTextView textLabel7;
    /**
     * Parameter order is holders, rows 0 to 4, icons 1 to 7, then labels 1 to 7, the same order as
     * the fields; 2 + 5 + 7 + 7 gives 21 views after the three ViewDataBinding arguments.
     */
    protected HomeSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cartHolder
        , androidx.constraintlayout.widget.ConstraintLayout filterHolder
        , androidx.constraintlayout.widget.ConstraintLayout layoutRow0
        , androidx.constraintlayout.widget.ConstraintLayout layoutRow1
        , androidx.constraintlayout.widget.ConstraintLayout layoutRow2
        , androidx.constraintlayout.widget.ConstraintLayout layoutRow3
        , androidx.constraintlayout.widget.ConstraintLayout layoutRow4
        , androidx.appcompat.widget.AppCompatImageView imageIcon1
        , androidx.appcompat.widget.AppCompatImageView imageIcon2
        , androidx.appcompat.widget.AppCompatImageView imageIcon3
        , androidx.appcompat.widget.AppCompatImageView imageIcon4
        , androidx.appcompat.widget.AppCompatImageView imageIcon5
        , androidx.appcompat.widget.AppCompatImageView imageIcon6
        , androidx.appcompat.widget.AppCompatImageView imageIcon7
        , androidx.appcompat.widget.AppCompatTextView textLabel1
        , androidx.appcompat.widget.AppCompatTextView textLabel2
        , androidx.appcompat.widget.AppCompatTextView textLabel3
        , androidx.appcompat.widget.AppCompatTextView textLabel4
        , androidx.appcompat.widget.AppCompatTextView textLabel5
        , androidx.appcompat.widget.AppCompatTextView textLabel6
        , androidx.appcompat.widget.AppCompatTextView textLabel7
    ) {
        // ViewDataBinding is constructed first so its bookkeeping exists before any field is
        // assigned; the assignments that follow do no checks, so a null view stays null.
        super(_bindingComponent, _root, _localFieldCount);
        this.cartHolder = cartHolder;
        this.filterHolder = filterHolder;
        this.layoutRow0 = layoutRow0;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.imageIcon1 = imageIcon1;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.imageIcon6 = imageIcon6;
        this.imageIcon7 = imageIcon7;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
    }
}
