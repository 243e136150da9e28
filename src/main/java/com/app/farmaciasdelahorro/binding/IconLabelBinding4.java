package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Bar with a notification icon and a cart label. abBar is the container holding both.
 */
public abstract class IconLabelBinding4 extends ViewDataBinding {

    public final ConstraintLayout abBar;

    public final AppCompatImageView ivNotification;

    public final AppCompatTextView txtProductCart;

    /**
     * Arguments are positional and must follow this order.
     */
    protected IconLabelBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                androidx.constraintlayout.widget.ConstraintLayout abBar,
                                androidx.appcompat.widget.AppCompatImageView ivNotification,
                                androidx.appcompat.widget.AppCompatTextView txtProductCart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abBar = abBar;
        this.ivNotification = ivNotification;
        this.txtProductCart = txtProductCart;
    }

}
