/*
 * Holds fixed references to constraint layouts, three RecyclerViews, an image view, a
 * CustomShimmerView and three plain views from one inflated layout. It also holds two nested
 * bindings that, unlike the view fields, are nullable. A subclass passes everything positionally
 * to the protected constructor, which stores each argument as received.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

/**
 * Binding for a detail screen that mixes direct views with two nested bindings, includeHeaderTabs and
 * includeSearch.
 */
public abstract class ProductDetailBinding5 extends ViewDataBinding {

    public @NonNull
    final ConstraintLayout layoutStoreTabs;

    public @NonNull
    final ConstraintLayout layoutDistanceFilter;

    /**
     * Guard every access, for example with if (includeHeaderTabs != null), since the field is
     * marked nullable and the constructor stores whatever it is given.
     */
    @Nullable
    public final HeaderCardBinding includeHeaderTabs;
    public @NonNull
    final View view1;

    public @NonNull
    final AppCompatImageView imgRefreshLocation;
    /**
     * This is also nullable and independent of includeHeaderTabs; either one may be present while the
     * other is null.
     */
    @Nullable
    public final CardGridBinding includeSearch;

    public @NonNull
    final ConstraintLayout layoutMap;

    public @NonNull
    final ConstraintLayout layout4;

    /**
     * rvBottomStores, rvStores and rvDistanceFilter are three separate RecyclerViews, each needing
     * its own adapter and LayoutManager before showing rows.
     */
    public @NonNull
    final RecyclerView rvBottomStores;

    public @NonNull
    final RecyclerView rvStores;

    public @NonNull
    final RecyclerView rvDistanceFilter;

    public @NonNull
    final View view2;

    /**
     * noDataView is typed as the app's CustomShimmerView, not a plain View, so that class's own
     * methods are reachable directly.
     */
    public @NonNull
    final CustomShimmerView noDataView;

    public @NonNull
    final View view3;

    /**
     * The nested bindings sit at the third and sixth positions after _localFieldCount; either may
     * be passed as null.
     */
    protected ProductDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout layoutStoreTabs, ConstraintLayout layoutDistanceFilter,
                                    HeaderCardBinding includeHeaderTabs, View view1, AppCompatImageView imgRefreshLocation,
                                    CardGridBinding includeSearch, ConstraintLayout layoutMap,
                                    ConstraintLayout layout4, RecyclerView rvBottomStores,
                                    RecyclerView rvStores, RecyclerView rvDistanceFilter, View view2,
                                    CustomShimmerView noDataView, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutStoreTabs = layoutStoreTabs;
        this.layoutDistanceFilter = layoutDistanceFilter;
        this.includeHeaderTabs = includeHeaderTabs;
        this.view1 = view1;
        this.imgRefreshLocation = imgRefreshLocation;
        this.includeSearch = includeSearch;
        this.layoutMap = layoutMap;
        this.layout4 = layout4;
        this.rvBottomStores = rvBottomStores;
        this.rvStores = rvStores;
        this.rvDistanceFilter = rvDistanceFilter;
        this.view2 = view2;
        this.noDataView = noDataView;
        this.view3 = view3;
    }
}
