/*
 * Holds typed references to the views of a filter form: header and body containers, three row
 * containers, two RecyclerViews, a sort Spinner, a Material TextInputLayout, dividers, an info
 * icon and seven text labels. One member, filterSection, is a nested binding instead of a view, so
 * its inner views are reached through it. The protected constructor stores each argument in a
 * final field and adds no behavior.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FilterFormBinding extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutRow1;
    public final ConstraintLayout layoutRow2;
    public final AppCompatImageView iconInfo;
    public final ConstraintLayout layoutRow3;
    /**
     * Typed as CardAnimationBinding rather than as a View, so the section's views are reached
     * through this object's own fields.
     */
    public final CardAnimationBinding filterSection;
    public final RecyclerView listRecycler1;
    public final RecyclerView listRecycler2;
    /**
     * The Spinner gets no adapter or selection listener here; both must be set before it can list
     * sort options.
     */
    public final Spinner spinnerSort;
    /**
     * The edit field inside this layout is not stored as a field; its text is read through the
     * layout's getEditText().
     */
    public final TextInputLayout inputLayout;
    public final View divider2;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;
    public final AppCompatTextView textLabel4;
    public final AppCompatTextView textLabel5;
    public final AppCompatTextView textLabel6;
    public final AppCompatTextView textLabel7;

    /**
     * Arguments after the first three must match field order. The two RecyclerViews and the seven
     * labels share types, so a swapped pair still compiles.
     */
    protected FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout layoutHeader, ConstraintLayout layoutBody, ConstraintLayout layoutRow1, ConstraintLayout layoutRow2, AppCompatImageView iconInfo, ConstraintLayout layoutRow3, CardAnimationBinding filterSection, RecyclerView listRecycler1, RecyclerView listRecycler2, Spinner spinnerSort, TextInputLayout inputLayout, View divider2, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6, AppCompatTextView textLabel7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.iconInfo = iconInfo;
        this.layoutRow3 = layoutRow3;
        this.filterSection = filterSection;
        this.listRecycler1 = listRecycler1;
        this.listRecycler2 = listRecycler2;
        this.spinnerSort = spinnerSort;
        this.inputLayout = inputLayout;
        this.divider2 = divider2;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
    }
}
