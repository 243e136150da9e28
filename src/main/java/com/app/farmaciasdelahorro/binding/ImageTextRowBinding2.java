/*
 * Holds fixed references to twenty views of one inflated layout: nine image views, eight text
 * views and three plain views. A subclass passes them to the protected constructor. The
 * constructor initialises ViewDataBinding and stores each view in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding2 extends ViewDataBinding {

    /**
     * imageView1 to imageView9 are all AppCompatImageView, so the compiler cannot tell them apart
     * if two are mixed up.
     */
    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final AppCompatImageView imageView2;

    public @NonNull
    final AppCompatImageView imageView3;

    public @NonNull
    final AppCompatImageView imageView4;

    public @NonNull
    final AppCompatImageView imageView5;

    public @NonNull
    final AppCompatImageView imageView6;

    public @NonNull
    final AppCompatImageView imageView7;

    public @NonNull
    final AppCompatImageView imageView8;

    public @NonNull
    final AppCompatImageView imageView9;

    /**
     * textView1 to textView8 follow the images; setting text on the wrong number compiles and
     * changes a different view.
     */
    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    public @NonNull
    final AppCompatTextView textView4;

    public @NonNull
    final AppCompatTextView textView5;

    public @NonNull
    final AppCompatTextView textView6;

    public @NonNull
    final AppCompatTextView textView7;

    public @NonNull
    final AppCompatTextView textView8;

    /**
     * view1 to view3 come last and are plain View, so only View methods are available without a
     * cast.
     */
    public @NonNull
    final View view1;

    public @NonNull
    final View view2;

    public @NonNull
    final View view3;

    /**
     * Arguments run images, then texts, then plain views; a subclass written for a views-first
     * order, as in SimpleRowBinding, would fail to compile here, because a View cannot go where an
     * AppCompatImageView is expected.
     */
    protected ImageTextRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView imageView1, AppCompatImageView imageView2,
                                   AppCompatImageView imageView3, AppCompatImageView imageView4,
                                   AppCompatImageView imageView5, AppCompatImageView imageView6,
                                   AppCompatImageView imageView7, AppCompatImageView imageView8,
                                   AppCompatImageView imageView9, AppCompatTextView textView1,
                                   AppCompatTextView textView2, AppCompatTextView textView3,
                                   AppCompatTextView textView4, AppCompatTextView textView5,
                                   AppCompatTextView textView6, AppCompatTextView textView7,
                                   AppCompatTextView textView8, View view1, View view2, View view3) {
        // Must come first; ViewDataBinding keeps _root for getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
