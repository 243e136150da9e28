/*
 * Holds three text views as public final fields, plus a protected InfoCard field for subclasses.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.InfoCard;

public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    protected InfoCard viewModel;

    /**
     * All three view parameters are AppCompatTextView, so titleText, subtitleText and valueText
     * can be passed in any order without a compile error. Only position decides which field each
     * view lands in.
     */
    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
