/*
 * Keeps thirteen references for a screen with a shimmer placeholder: two nested bindings, five
 * ConstraintLayout sections, a RecyclerView, a CustomShimmerView, two text views and two divider
 * Views. The protected constructor takes them in one call and stores each in a public final field.
 * This class does not itself switch between the shimmer and the list.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerHomeBinding extends ViewDataBinding {
    /**
     * toolbar is a BottomCartViewBinding, a nested binding object, so the views inside it are
     * reached through that object's fields rather than directly.
     */
    public final BottomCartViewBinding toolbar;
    public final ConstraintLayout headerLayout;
    /**
     * headerLayout through footerLayout are five consecutive ConstraintLayout parameters, so their
     * call order alone decides which section each field names.
     */
    public final ConstraintLayout filterLayout;
    public final ConstraintLayout sortLayout;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView titleText;
    public final SearchInputBinding includedSearch;
    public final RecyclerView recyclerList;
    public final CustomShimmerView shimmerView;
    public final AppCompatTextView countText;
    public final View topDivider;
    public final View bottomDivider;

    protected ShimmerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomCartViewBinding toolbar, ConstraintLayout headerLayout,
      ConstraintLayout filterLayout, ConstraintLayout sortLayout,
      ConstraintLayout listLayout, ConstraintLayout footerLayout, AppCompatTextView titleText,
      SearchInputBinding includedSearch, RecyclerView recyclerList, CustomShimmerView shimmerView,
      AppCompatTextView countText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.includedSearch = includedSearch;
        this.recyclerList = recyclerList;
        this.shimmerView = shimmerView;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
