package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The book-appointment bottom sheet (bottom_sheet_book_appointment): title, message, the terms
 * check box with its linked text, the close icon and the book button.
 */
public abstract class ItemOrderProductBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textPrimary;
    public final AppCompatTextView textSecondary;
    public final AppCompatTextView txtMessage;
    public final AppCompatTextView txtTitle;
    public final View viewTopHalfRound;

    protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, AppCompatImageView imageView, AppCompatTextView textPrimary,
            AppCompatTextView textSecondary, AppCompatTextView txtMessage, AppCompatTextView txtTitle,
            View viewTopHalfRound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
        this.viewTopHalfRound = viewTopHalfRound;
    }
}
