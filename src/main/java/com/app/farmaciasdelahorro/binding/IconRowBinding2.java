/*
 * Holds fixed references to a plain view, an image view and two text views from one inflated
 * layout, stored once by the protected constructor that a subclass calls.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {

    public @NonNull
    final View view1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    /**
     * textView1 and textView2 share a type, so passing them swapped compiles yet reverses which
     * view each field names.
     */
    protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              View view1, AppCompatImageView imageView1, AppCompatTextView textView1,
                              AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
}
