/*
 * Stores six view references for a list section: a thumbnail image, a RecyclerView, a header text
 * view, a footer text view and two divider Views. Each is handed to the protected constructor and
 * held in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductListBinding2 extends ViewDataBinding {
    public final AppCompatImageView thumbnailImage;
    /**
     * Nothing here attaches the adapter or layout manager that a RecyclerView needs before it
     * shows items.
     */
    public final RecyclerView itemList;
    public final AppCompatTextView headerText;
    public final AppCompatTextView footerText;
    public final View sectionDivider;
    public final View footerDivider;

    protected ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnailImage, RecyclerView itemList, AppCompatTextView headerText,
      AppCompatTextView footerText, View sectionDivider, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.itemList = itemList;
        this.headerText = headerText;
        this.footerText = footerText;
        this.sectionDivider = sectionDivider;
        this.footerDivider = footerDivider;
    }
}
