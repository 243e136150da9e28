/*
 * Holds the views of a progress panel: a root container, four dividers, five icons, a ProgressBar
 * and nine text labels, all as final fields. The protected constructor stores them once, and
 * nothing here sets progress, images or text. Driving the panel is up to the holder of the
 * binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressPanelBinding extends ViewDataBinding {
    public final View divider1;
    public final ConstraintLayout layoutRoot;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final AppCompatImageView iconImage1;
    public final AppCompatImageView iconImage2;
    public final AppCompatImageView iconImage3;
    public final AppCompatImageView iconImage4;
    public final AppCompatImageView iconImage5;
    /**
     * Range, max and current progress are not set here; they keep whatever the layout declares
     * until changed.
     */
    public final ProgressBar progressBar;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;
    public final AppCompatTextView textLabel4;
    public final AppCompatTextView textLabel5;
    public final AppCompatTextView textLabel6;
    public final AppCompatTextView textLabel7;
    public final AppCompatTextView textLabel8;
    public final AppCompatTextView textLabel9;

    /**
     * Parameter order mixes types: divider1, then layoutRoot, then divider2 to divider4, then the
     * icons. Callers must follow it exactly, since dividers, icons and labels each share a type
     * and a shifted argument still compiles.
     */
    protected ProgressPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider1, ConstraintLayout layoutRoot, View divider2, View divider3, View divider4, AppCompatImageView iconImage1, AppCompatImageView iconImage2, AppCompatImageView iconImage3, AppCompatImageView iconImage4, AppCompatImageView iconImage5, ProgressBar progressBar, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6, AppCompatTextView textLabel7, AppCompatTextView textLabel8, AppCompatTextView textLabel9) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order with no check, so a null view stays null until
        // something uses it.
        this.divider1 = divider1;
        this.layoutRoot = layoutRoot;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.progressBar = progressBar;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
    }
}
