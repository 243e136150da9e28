/*
 * Holds fixed references to one image view and two text views from a single inflated layout, read
 * as public fields instead of found by id; being abstract, it is built only through a subclass
 * that supplies the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

    public @NonNull
    final ImageView imageView1;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView txtDeliveryWindow;

    protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView imageView1, AppCompatTextView textView1,
                           AppCompatTextView txtDeliveryWindow) {
        // Passes the root view to ViewDataBinding, which later returns it from getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.txtDeliveryWindow = txtDeliveryWindow;
    }
}
