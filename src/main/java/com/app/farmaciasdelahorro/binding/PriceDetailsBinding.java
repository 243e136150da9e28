/*
 * Holds five text views of a price details layout and a protected LoyaltyTransaction handler for
 * subclasses. The constructor forwards the component, root and field count to ViewDataBinding and
 * stores only the views, so handler is null until a subclass sets it.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.loyalty.model.LoyaltyTransaction;

public abstract class PriceDetailsBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView footerText;

    protected LoyaltyTransaction handler;

    protected PriceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText,
        AppCompatTextView labelText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
    }
}
