/*
 * Stores two text views set once by the constructor, plus a protected ResponseHeader slot that
 * subclasses may fill.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.ResponseHeader;

public abstract class TextPairBinding2 extends ViewDataBinding {

    /**
     * Never assigned in this class, so it stays null until subclass code sets it.
     */
    protected ResponseHeader viewModel;
    public final AppCompatTextView txtTitleOne;
    public final AppCompatTextView txtTitleTwo;

    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               androidx.appcompat.widget.AppCompatTextView txtTitleOne,
                               androidx.appcompat.widget.AppCompatTextView txtTitleTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitleOne = txtTitleOne;
        this.txtTitleTwo = txtTitleTwo;
    }

}
