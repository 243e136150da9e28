/*
 * Holds fixed references to a constraint layout, an image view and three text views from one
 * inflated layout; a subclass passes them to the protected constructor, which stores each one as
 * given.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardRowBinding extends ViewDataBinding {

    public @NonNull
    final ConstraintLayout layout1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    /**
     * The three text views share a type, so a subclass that passes them in the wrong order still
     * compiles but leaves textView1 pointing at the view meant for textView2.
     */
    protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout layout1, AppCompatImageView imageView1,
                             AppCompatTextView textView1, AppCompatTextView textView2,
                             AppCompatTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
