/*
 * Holds fixed references to a plain view, an image view and two text views, plus a nullable
 * PromoItem field; the abstract bindModel is declared to receive a PromoItem.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.PromoItem;

public abstract class ProfileItemBinding extends ViewDataBinding {

    /**
     * Starts as null because nothing in this class assigns it.
     */
    @Nullable
    protected PromoItem promoItem;

    /**
     * Declared before the fields it assigns; Java only requires each final field to be assigned
     * once by the end of the constructor, whatever the declaration order.
     */
    protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View view1, AppCompatImageView imageView1,
                                 AppCompatTextView textView1, AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public @NonNull
    final View view1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public abstract void bindModel(@Nullable PromoItem item);

}
