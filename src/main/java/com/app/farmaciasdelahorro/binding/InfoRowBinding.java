/*
 * Keeps fifteen view references for a row layout: three text views, four ConstraintLayout regions,
 * six images and two plain View dividers. The protected constructor receives them after
 * initialising the ViewDataBinding base. It assigns each to the public final field of the same
 * name, which then never changes.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView captionText;
    /**
     * leftLayout, centerLayout, rightLayout and bottomLayout are four ConstraintLayout parameters
     * in a row, so their order in the call decides which region each field points to.
     */
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout centerLayout;
    public final ConstraintLayout rightLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Six AppCompatImageView parameters follow one another from iconOne to iconSix, so misordering
     * them compiles and binds icons to the wrong fields.
     */
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconSix;
    /**
     * Typed as plain View, like dividerBottom, so only base View methods apply.
     */
    public final View dividerTop;
    public final View dividerBottom;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView captionText,
      ConstraintLayout leftLayout, ConstraintLayout centerLayout, ConstraintLayout rightLayout,
      ConstraintLayout bottomLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive,
      AppCompatImageView iconSix, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
