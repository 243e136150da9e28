/*
 * Holds fixed references to an image view, a progress bar, a RecyclerView, a text view and two
 * plain views from one inflated layout, all assigned once by the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyStateBinding3 extends ViewDataBinding {

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final ProgressBar progressBar;

    /**
     * Only the RecyclerView reference is stored here; it shows no rows until an adapter and a
     * LayoutManager are set on it.
     */
    public @NonNull
    final RecyclerView rvPlaces;

    public @NonNull
    final AppCompatTextView txtCurrentLocation;

    public @NonNull
    final View view1;

    public @NonNull
    final View view2;

    protected EmptyStateBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView imageView1, ProgressBar progressBar,
                                 RecyclerView rvPlaces, AppCompatTextView txtCurrentLocation,
                                 View view1, View view2) {
        // Passes the layout root that getRoot() later returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.progressBar = progressBar;
        this.rvPlaces = rvPlaces;
        this.txtCurrentLocation = txtCurrentLocation;
        this.view1 = view1;
        this.view2 = view2;
    }
}
