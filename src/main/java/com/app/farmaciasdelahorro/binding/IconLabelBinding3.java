/*
 * Pairs one image view with one text view, both passed in after ViewDataBinding is set up and then
 * fixed for the life of the binding.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding3 extends ViewDataBinding {

    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView  label;

    /**
     * The two views differ in type, so swapping icon and label fails to compile.
     */
    protected IconLabelBinding3(@Nullable Object bindingComponent, @NonNull View rootView,
            int localFieldId, AppCompatImageView icon, AppCompatTextView label) {
        super(bindingComponent, rootView, localFieldId);
        this.icon  = icon;
        this.label = label;
    }
}
