/*
 * Holds four fixed view references for one card: an image, a title text view, a CardView container
 * and a nested MultiFieldFormBinding. The protected constructor hands all four in once, and they
 * are exposed as public final fields.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    /**
     * This is a nested binding object rather than a view, so the views inside it are reached
     * through its own fields.
     */
    public final MultiFieldFormBinding includedItem;
    public final CardView cardView;
    public final AppCompatTextView titleText;

    protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, MultiFieldFormBinding includedItem, CardView cardView,
      AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.includedItem = includedItem;
        this.cardView = cardView;
        this.titleText = titleText;
    }
}
