/*
 * Holds nine view references for a header: two images, an editable text field, three text views, a
 * ConstraintLayout and two plain View dividers. The protected constructor sets each once into a
 * public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    /**
     * The only editable field. AppCompatEditText extends EditText, so the EditText API for reading
     * and changing input applies.
     */
    public final AppCompatEditText searchEdit;
    public final AppCompatImageView searchIcon;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView clearIcon;
    public final View divider;
    /**
     * hintText and subtitleText are adjacent AppCompatTextView parameters, so exchanging them
     * compiles. titleText is kept apart from them by the other types in between.
     */
    public final AppCompatTextView hintText;
    public final AppCompatTextView subtitleText;
    public final View bottomDivider;

    protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatEditText searchEdit, AppCompatImageView searchIcon,
      ConstraintLayout rootLayout, AppCompatImageView clearIcon, View divider,
      AppCompatTextView hintText, AppCompatTextView subtitleText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.rootLayout = rootLayout;
        this.clearIcon = clearIcon;
        this.divider = divider;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
    }
}
