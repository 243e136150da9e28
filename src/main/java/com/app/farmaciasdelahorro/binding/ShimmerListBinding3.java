/*
 * Exposes the views of a list layout as public final fields: three ConstraintLayouts, three
 * RecyclerViews, a CustomShimmerView, four text views and two plain Views. A subclass passes them
 * to the protected constructor. The constructor first hands the component, root and local field
 * count to ViewDataBinding, then stores each argument in the field of the same name.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerListBinding3 extends ViewDataBinding {

    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout7;
    public final ConstraintLayout storesResultLayout;

    public final RecyclerView rvLabs;

    public final RecyclerView rvPlaces;

    public final RecyclerView rvStores;

    public final CustomShimmerView loadingLayout;

    public final AppCompatTextView tvClearRecent;

    public final AppCompatTextView labsHeader;

    public final AppCompatTextView placesHeader;

    public final AppCompatTextView tvStoresTitle;

    public final View tvRecentSearches;

    public final View view15;

    /**
     * Parameter names match the fields one to one, so each assignment needs this. to reach the
     * field. Without it, the parameter would be assigned to itself and the final field left unset,
     * which javac rejects.
     */
    protected ShimmerListBinding3(Object bindingComponent,
                                  View view,
                                  int n,
                                  ConstraintLayout constraintLayout4,
                                  ConstraintLayout constraintLayout7,
                                  ConstraintLayout storesResultLayout,
                                  RecyclerView rvLabs,
                                  RecyclerView rvPlaces,
                                  RecyclerView rvStores,
                                  CustomShimmerView loadingLayout,
                                  AppCompatTextView tvClearRecent,
                                  AppCompatTextView labsHeader,
                                  AppCompatTextView placesHeader,
                                  AppCompatTextView tvStoresTitle,
                                  View tvRecentSearches,
                                  View view15
    ) {
        super(bindingComponent, view, n);
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout7 = constraintLayout7;
        this.storesResultLayout = storesResultLayout;
        this.rvLabs = rvLabs;
        this.rvPlaces = rvPlaces;
        this.rvStores = rvStores;
        // The parameter is loadingLayout, while the field uses the shorter name loadingLayout.
        this.loadingLayout = loadingLayout;
        this.tvClearRecent = tvClearRecent;
        this.labsHeader = labsHeader;
        this.placesHeader = placesHeader;
        this.tvStoresTitle = tvStoresTitle;
        // tvRecentSearches is typed as a plain View, not a text view, so callers have to cast it
        // before calling text methods on it.
        this.tvRecentSearches = tvRecentSearches;
        this.view15 = view15;
    }
}
