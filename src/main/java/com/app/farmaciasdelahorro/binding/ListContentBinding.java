package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

/**
 * Binding for a list screen that embeds a cart bar as its own nested binding.
 */
public abstract class ListContentBinding extends ViewDataBinding {

    /**
     * content1 is a whole binding, not a view, so reach its views through its own fields. It is
     * marked non-null, so the embedded layout is always expected to be present.
     */
    public @NonNull
    final BottomCartViewBinding content1;

    public @NonNull
    final ConstraintLayout layout1;

    public @NonNull
    final AppCompatEditText editText1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final RecyclerView recyclerView1;

    public @NonNull
    final View view1;

    public @NonNull
    final CustomShimmerView shimmerView1;

    /**
     * Each argument has a distinct type, so most misplaced arguments fail to compile. The
     * exception is the plain View slot, which accepts any view.
     */
    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 BottomCartViewBinding content1, ConstraintLayout layout1,
                                 AppCompatEditText editText1, AppCompatImageView imageView1,
                                 RecyclerView recyclerView1, View view1, CustomShimmerView shimmerView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content1 = content1;
        this.layout1 = layout1;
        this.editText1 = editText1;
        this.imageView1 = imageView1;
        this.recyclerView1 = recyclerView1;
        this.view1 = view1;
        this.shimmerView1 = shimmerView1;
    }
}
