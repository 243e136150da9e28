/*
 * Holds typed references to the views of a cart summary layout: three section containers, a
 * subtotal text, six icons, twenty more text views including buttonSave, and fourteen separator
 * views. A concrete subclass locates each view and passes it through the protected constructor,
 * which stores it in a final public field for callers to read directly. No values are set on any
 * view here. Filling in totals, wiring clicks and toggling visibility are left to the code that
 * holds the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CartSummaryBinding extends ViewDataBinding {
    public final ConstraintLayout layoutSummary;
    public final ConstraintLayout layoutTotal;
    public final ConstraintLayout layoutActions;
    /**
     * textSubtotal has the same type as the numbered labels but is kept apart from them, so
     * callers reach it by name rather than by position.
     */
    public final AppCompatTextView textSubtotal;
    /**
     * Six image views with no listeners attached here; any click behavior for info, close, edit,
     * delete, share or back must be set by the holder of the binding.
     */
    public final AppCompatImageView iconInfo;
    public final AppCompatImageView iconClose;
    public final AppCompatImageView iconEdit;
    public final AppCompatImageView iconDelete;
    public final AppCompatImageView iconShare;
    public final AppCompatImageView iconBack;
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
     * buttonSave is an AppCompatTextView, not a Button, and sits where textLabel10 would fall in
     * the numbering. Clicks on it need an ordinary View.OnClickListener.
     */
    public final AppCompatTextView buttonSave;
    public final AppCompatTextView textLabel11;
    public final AppCompatTextView textLabel12;
    public final AppCompatTextView textLabel13;
    public final AppCompatTextView textLabel14;
    public final AppCompatTextView textLabel15;
    public final AppCompatTextView textLabel16;
    public final AppCompatTextView textLabel17;
    public final AppCompatTextView textLabel18;
    public final AppCompatTextView textLabel19;
    public final AppCompatTextView textLabel20;
    /**
     * The fourteen separators are plain Views, so only generic View methods such as setVisibility
     * apply to them.
     */
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;
    public final View separator5;
    public final View separator6;
    public final View separator7;
    public final View separator8;
    public final View separator9;
    public final View separator10;
    public final View separator11;
    public final View separator12;
    public final View separator13;
    public final View separator14;

    /**
     * Takes 47 arguments: the three passed to ViewDataBinding, then 44 views in field order. Since
     * 21 of them share the AppCompatTextView type and 14 share View, swapping two neighbours still
     * compiles and wires the wrong view, so callers must keep this exact order.
     */
    protected CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutSummary, ConstraintLayout layoutTotal, ConstraintLayout layoutActions, AppCompatTextView textSubtotal, AppCompatImageView iconInfo, AppCompatImageView iconClose, AppCompatImageView iconEdit, AppCompatImageView iconDelete, AppCompatImageView iconShare, AppCompatImageView iconBack, AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6, AppCompatTextView textLabel7, AppCompatTextView textLabel8, AppCompatTextView textLabel9, AppCompatTextView buttonSave, AppCompatTextView textLabel11, AppCompatTextView textLabel12, AppCompatTextView textLabel13, AppCompatTextView textLabel14, AppCompatTextView textLabel15, AppCompatTextView textLabel16, AppCompatTextView textLabel17, AppCompatTextView textLabel18, AppCompatTextView textLabel19, AppCompatTextView textLabel20, View separator1, View separator2, View separator3, View separator4, View separator5, View separator6, View separator7, View separator8, View separator9, View separator10, View separator11, View separator12, View separator13, View separator14) {
        // _localFieldCount is forwarded untouched; ViewDataBinding uses it to size the listeners
        // it keeps for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSummary = layoutSummary;
        this.layoutTotal = layoutTotal;
        this.layoutActions = layoutActions;
        this.textSubtotal = textSubtotal;
        this.iconInfo = iconInfo;
        this.iconClose = iconClose;
        this.iconEdit = iconEdit;
        this.iconDelete = iconDelete;
        this.iconShare = iconShare;
        this.iconBack = iconBack;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.buttonSave = buttonSave;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.textLabel14 = textLabel14;
        this.textLabel15 = textLabel15;
        this.textLabel16 = textLabel16;
        this.textLabel17 = textLabel17;
        this.textLabel18 = textLabel18;
        this.textLabel19 = textLabel19;
        this.textLabel20 = textLabel20;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
        this.separator5 = separator5;
        this.separator6 = separator6;
        this.separator7 = separator7;
        this.separator8 = separator8;
        this.separator9 = separator9;
        this.separator10 = separator10;
        this.separator11 = separator11;
        this.separator12 = separator12;
        this.separator13 = separator13;
        this.separator14 = separator14;
    }
}
