/*
 * Exposes the views of a summary card as public final references: an icon, five text views and a
 * divider. The constructor forwards the component, root and observable field count to
 * ViewDataBinding and stores each view as given. The views come from whichever subclass calls this
 * protected constructor, and nothing here binds data into them.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView footerText;
    public final View dividerView;

    protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
        AppCompatTextView valueText, AppCompatTextView labelText, AppCompatTextView footerText,
        View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }
}
