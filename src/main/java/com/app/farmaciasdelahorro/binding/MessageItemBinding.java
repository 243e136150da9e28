/*
 * Binds a message row of two text views and a divider, and takes a Laboratory item through the
 * abstract setViewModel. The views are fixed at construction; what the item does to them is left
 * to the subclass implementing the setter.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.laboratory.Laboratory;

public abstract class MessageItemBinding extends ViewDataBinding {
    /**
     * Typed as plain TextView, so any TextView, AppCompatTextView included, fits here, while
     * actionText requires the AppCompat type.
     */
    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View messageDivider;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView messageText, AppCompatTextView actionText,
                                 View messageDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.actionText = actionText;
        this.messageDivider = messageDivider;
    }

    /**
     * Null until a subclass writes it; nothing in this class does.
     */
    @Nullable
    protected Laboratory viewModel;

    public abstract void setViewModel(@Nullable Laboratory item);
}
