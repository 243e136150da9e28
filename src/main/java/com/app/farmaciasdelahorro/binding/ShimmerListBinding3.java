package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

/**
 * Three lists share one shimmer placeholder. Fields keep their numbered suffixes as they stand.
 */
public abstract class ShimmerListBinding3 extends ViewDataBinding {

    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout7;
    public final ConstraintLayout constraintLayout8;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerView4;

    public final RecyclerView recyclerView5;

    public final CustomShimmerView shimmerView;

    public final AppCompatTextView textView;

    public final AppCompatTextView textView7;

    public final AppCompatTextView textView8;

    public final AppCompatTextView textView9;

    public final View view11;

    public final View view15;

    /**
     * Arguments of the same type bind by position: three ConstraintLayouts, three RecyclerViews,
     * the shimmer, four text views, then two plain views. Swapping two arguments of one type
     * compiles but binds the wrong view.
     */
    protected ShimmerListBinding3(Object bindingComponent,
                                  View view,
                                  int n,
                                  ConstraintLayout constraintLayout4,
                                  ConstraintLayout constraintLayout7,
                                  ConstraintLayout constraintLayout8,
                                  RecyclerView recyclerView,
                                  RecyclerView recyclerView4,
                                  RecyclerView recyclerView5,
                                  CustomShimmerView customShimmerView,
                                  AppCompatTextView appCompatTextView,
                                  AppCompatTextView appCompatTextView7,
                                  AppCompatTextView appCompatTextView8,
                                  AppCompatTextView appCompatTextView9,
                                  View view11,
                                  View view15
    ) {
        super(bindingComponent, view, n);
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout7 = constraintLayout7;
        this.constraintLayout8 = constraintLayout8;
        this.recyclerView = recyclerView;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        // The parameter is customShimmerView, while the field uses the shorter name shimmerView.
        this.shimmerView = customShimmerView;
        this.textView = appCompatTextView;
        this.textView7 = appCompatTextView7;
        this.textView8 = appCompatTextView8;
        this.textView9 = appCompatTextView9;
        this.view11 = view11;
        this.view15 = view15;
    }
}
