/*
 * Holds fixed references to sixteen views of one inflated layout: three plain views, five image
 * views, a progress bar and seven text views. A subclass hands all of them to the protected
 * constructor. The constructor first initialises ViewDataBinding and then stores each view in its
 * public final field, where it stays for the life of the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutBinding4 extends ViewDataBinding {

    /**
     * view1 to view3 are typed only as View, so code reaching them gets View methods such as
     * setVisibility without a cast.
     */
    public @NonNull
    final View view1;

    public @NonNull
    final View view2;

    public @NonNull
    final View view3;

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
    final ProgressBar progressBar1;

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

    /**
     * Arguments are positional and many share a type: swapping the views meant for imageView4 and
     * imageView5 compiles, yet each field then points at the other's view.
     */
    protected CheckoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                               View view1, View view2, View view3, AppCompatImageView imageView1,
                               AppCompatImageView imageView2, AppCompatImageView imageView3,
                               AppCompatImageView imageView4, AppCompatImageView imageView5,
                               ProgressBar progressBar1, AppCompatTextView textView1,
                               AppCompatTextView textView2, AppCompatTextView textView3,
                               AppCompatTextView textView4, AppCompatTextView textView5,
                               AppCompatTextView textView6, AppCompatTextView textView7) {
        // Must run first, as Java requires; ViewDataBinding keeps the root for getRoot() and sizes
        // its per-field listener storage from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.progressBar1 = progressBar1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }
}
