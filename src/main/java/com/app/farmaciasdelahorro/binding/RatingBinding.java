/*
 * Holds final references to ten views of one layout: three image views, three text views and four
 * plain View dividers. The protected constructor initialises ViewDataBinding and then assigns each
 * field once.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding extends ViewDataBinding {

    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    /**
     * The four dividers are typed as plain View, so any view class fits them.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final View dividerEnd;

    /**
     * Arguments come in three same-typed runs: images, then texts, then dividers. Swapping two
     * inside a run compiles and points a field at the wrong view.
     */
    protected RatingBinding(Object boumDown,
                            View root,
                            int localFieldCount,
                            AppCompatImageView iconFirst,
                            AppCompatImageView iconSecond,
                            AppCompatImageView iconThird,
                            AppCompatTextView titleText,
                            AppCompatTextView subtitleText,
                            AppCompatTextView detailText,
                            View dividerTop,
                            View dividerMiddle,
                            View dividerBottom,
                            View dividerEnd) {
        // ViewDataBinding must be initialised before any final field here is assigned.
        super(boumDown, root, localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.dividerEnd = dividerEnd;
    }
}
