/*
 * Binds a list screen made of a BottomCartViewBinding object named toolbar, six ConstraintLayouts,
 * a search field with icon, two RecyclerViews, a CustomShimmerView and a divider. All thirteen
 * fields are final and filled once by the protected constructor after ViewDataBinding is set up.
 * No data variable or setter exists here, so lists, search and shimmer are all driven through
 * these fields by the caller.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class ShimmerListBinding6 extends ViewDataBinding {
    /**
     * Named toolbar but typed BottomCartViewBinding; it holds that binding object, not a View, so
     * anything inside it is reached through its own fields.
     */
    @NonNull
    public final BottomCartViewBinding toolbar;

    /**
     * layoutOne to layoutFive plus bottomLayout make six ConstraintLayouts; only the names tell
     * them apart.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final ConstraintLayout layoutFive;

    /**
     * A plain EditText; no text watcher or action listener is attached here.
     */
    @NonNull
    public final EditText searchField;

    @NonNull
    public final AppCompatImageView searchIcon;

    /**
     * Neither list gets an adapter or layout manager in this class; each needs both before it
     * shows items.
     */
    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    /**
     * Only the reference to this app view is kept; this class never changes its state.
     */
    @NonNull
    public final CustomShimmerView shimmerView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View bottomDivider;

    /**
     * Five ConstraintLayout parameters in a row follow toolbar, so a swap among them still
     * compiles.
     */
    protected ShimmerListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                  BottomCartViewBinding toolbar, ConstraintLayout layoutOne,
                                  ConstraintLayout layoutTwo, ConstraintLayout layoutThree,
                                  ConstraintLayout layoutFour, ConstraintLayout layoutFive,
                                  EditText searchField, AppCompatImageView searchIcon, RecyclerView listOne,
                                  RecyclerView listTwo, CustomShimmerView shimmerView,
                                  ConstraintLayout bottomLayout, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.searchField = searchField;
        this.searchIcon = searchIcon;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.shimmerView = shimmerView;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
    }
}
