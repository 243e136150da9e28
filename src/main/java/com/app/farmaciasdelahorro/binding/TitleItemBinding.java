/*
 * Holds fixed references to two text views and a plain view, plus a nullable CountryInfo field;
 * the abstract bindModel receives the model.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.app.farmaciasdelahorro.model.CountryInfo;

public abstract class TitleItemBinding extends ViewDataBinding {

    /**
     * Unassigned in this class, so it reads as null until a subclass sets it.
     */
    @Nullable
    protected CountryInfo countryInfo;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final View view1;

    protected TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView textView1,
                               AppCompatTextView textView2, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.view1 = view1;
    }

    /**
     * Accepts null per its annotation, so an implementation must cope with bindModel(null).
     */
    public abstract void bindModel(@Nullable CountryInfo item);

}
