/*
 * Holds fixed references to two plain views, an image view and three text views from one inflated
 * layout, stored once by the protected constructor.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {

    public @NonNull
    final View view1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final View view2;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    /**
     * Parameters interleave types: view1, imageView1, view2, then the three text views; swapping
     * textView1 and textView3 compiles but reverses their fields.
     */
    protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View view1, AppCompatImageView imageView1, View view2,
                               AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3) {
        // Runs before the assignments, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.imageView1 = imageView1;
        this.view2 = view2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
