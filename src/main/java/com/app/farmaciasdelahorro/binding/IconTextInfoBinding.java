/*
 * Holds an icon, a title text, a value text and a divider for one info row, plus a protected title
 * string and an abstract setter that a subclass implements.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextInfoBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textValue;
    public final View divider;
    /**
     * Stays null unless a subclass assigns it; no code in this class reads or writes it.
     */
    protected String title;

    protected IconTextInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView textTitle, AppCompatTextView textValue, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.textTitle = textTitle;
        this.textValue = textValue;
        this.divider = divider;
    }

    /**
     * Abstract. The implementing class decides where title is shown; nothing in this class copies
     * it into textTitle or textValue.
     */
    public abstract void setTitle(String title);
}
