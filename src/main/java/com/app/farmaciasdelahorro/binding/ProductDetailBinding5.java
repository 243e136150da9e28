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
 * Binding for a detail screen that mixes direct views with two nested bindings, headerCard and
 * cardGrid.
 */
public abstract class ProductDetailBinding5 extends ViewDataBinding {

    public @NonNull
    final ConstraintLayout layout1;

    public @NonNull
    final ConstraintLayout layout2;

    /**
     * Unlike its neighbours, this field is nullable, so every use needs a null check.
     */
    @Nullable
    public final HeaderCardBinding headerCard;
    public @NonNull
    final View view1;

    public @NonNull
    final AppCompatImageView imageView1;
    /**
     * This is also nullable and independent of headerCard; either one may be present while the
     * other is null.
     */
    @Nullable
    public final CardGridBinding cardGrid;

    public @NonNull
    final ConstraintLayout layout3;

    public @NonNull
    final ConstraintLayout layout4;

    public @NonNull
    final RecyclerView recyclerView1;

    public @NonNull
    final RecyclerView recyclerView2;

    public @NonNull
    final RecyclerView recyclerView3;

    public @NonNull
    final View view2;

    public @NonNull
    final CustomShimmerView shimmerView1;

    public @NonNull
    final View view3;

    /**
     * The nested bindings sit between plain views in the argument list, so keep their positions.
     * The three RecyclerView slots, and the three View slots, accept each other's arguments.
     */
    protected ProductDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout layout1, ConstraintLayout layout2,
                                    HeaderCardBinding headerCard, View view1, AppCompatImageView imageView1,
                                    CardGridBinding cardGrid, ConstraintLayout layout3,
                                    ConstraintLayout layout4, RecyclerView recyclerView1,
                                    RecyclerView recyclerView2, RecyclerView recyclerView3, View view2,
                                    CustomShimmerView shimmerView1, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        // Stored as passed. Since the field is final, a null here stays null for the binding's
        // lifetime.
        this.headerCard = headerCard;
        this.view1 = view1;
        this.imageView1 = imageView1;
        this.cardGrid = cardGrid;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.view2 = view2;
        this.shimmerView1 = shimmerView1;
        this.view3 = view3;
    }
}
