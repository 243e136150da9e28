/*
 * Abstract holder that keeps three text views and a divider view as public final fields set once
 * by the constructor, and leaves everything else to ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final View divider;

    /**
     * The three text views share one type, so their order is enforced only by position.
     */
    protected ThreeTextBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppCompatTextView firstText, final AppCompatTextView secondText, final AppCompatTextView thirdText, final View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
    }
}
