/*
 * Holds fixed references to a progress bar, a RecyclerView, three text views and a plain view from
 * one inflated layout, all set once by the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadingListBinding extends ViewDataBinding {

    public @NonNull
    final ProgressBar progressBar1;

    /**
     * The RecyclerView is only referenced here; its adapter and LayoutManager must be supplied
     * elsewhere before it shows rows.
     */
    public @NonNull
    final RecyclerView recyclerView1;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    public @NonNull
    final View view1;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ProgressBar progressBar1, RecyclerView recyclerView1,
                                 AppCompatTextView textView1, AppCompatTextView textView2,
                                 AppCompatTextView textView3, View view1) {
        // ViewDataBinding receives the root view, later returned by getRoot(), and the
        // observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar1 = progressBar1;
        this.recyclerView1 = recyclerView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view1 = view1;
    }
}
