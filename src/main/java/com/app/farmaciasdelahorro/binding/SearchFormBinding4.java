/*
 * Holds fixed references to nineteen views of one inflated layout: an AppCompatEditText and a
 * CustomEditText, a TextInputLayout, seven image views, two constraint layouts, a RecyclerView and
 * six text views. A subclass passes them in order to the protected constructor. The constructor
 * stores each view once in a public final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public abstract class SearchFormBinding4 extends ViewDataBinding {

    /**
     * editText1 and customEditText1 are separate views of different types, so a listener attached
     * to one does not see input typed into the other.
     */
    public @NonNull
    final AppCompatEditText editText1;

    public @NonNull
    final CustomEditText customEditText1;

    public @NonNull
    final AppCompatImageView imageView1;

    public @NonNull
    final AppCompatImageView imageView2;

    public @NonNull
    final ConstraintLayout layout1;

    public @NonNull
    final ConstraintLayout layout2;

    /**
     * recyclerView1 needs an adapter and a LayoutManager set before it displays rows.
     */
    public @NonNull
    final RecyclerView recyclerView1;

    public @NonNull
    final AppCompatImageView imageView3;

    public @NonNull
    final AppCompatImageView imageView4;

    public @NonNull
    final AppCompatImageView imageView5;

    public @NonNull
    final AppCompatImageView imageView6;

    public @NonNull
    final AppCompatImageView imageView7;

    /**
     * A Material TextInputLayout shows a hint and error text for the edit text it wraps; calling
     * setError on it displays a message, and setError(null) clears it.
     */
    public @NonNull
    final TextInputLayout inputLayout1;

    public @NonNull
    final AppCompatTextView textView1;

    public @NonNull
    final AppCompatTextView textView2;

    public @NonNull
    final AppCompatTextView textView3;

    public @NonNull
    final AppCompatTextView textView4;

    public @NonNull
    final AppCompatTextView textView5;

    public @NonNull
    final AppCompatTextView textView6;

    /**
     * The image views are split: imageView1 and imageView2 come before the constraint layouts, and
     * imageView3 to imageView7 come after recyclerView1, so arguments must follow that order.
     */
    protected SearchFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatEditText editText1, CustomEditText customEditText1,
                                 AppCompatImageView imageView1, AppCompatImageView imageView2,
                                 ConstraintLayout layout1, ConstraintLayout layout2,
                                 RecyclerView recyclerView1, AppCompatImageView imageView3,
                                 AppCompatImageView imageView4, AppCompatImageView imageView5,
                                 AppCompatImageView imageView6, AppCompatImageView imageView7,
                                 TextInputLayout inputLayout1, AppCompatTextView textView1,
                                 AppCompatTextView textView2, AppCompatTextView textView3,
                                 AppCompatTextView textView4, AppCompatTextView textView5,
                                 AppCompatTextView textView6) {
        // ViewDataBinding must be initialised first; it keeps _root for getRoot().
        super(_bindingComponent, _root, _localFieldCount);
        this.editText1 = editText1;
        this.customEditText1 = customEditText1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.recyclerView1 = recyclerView1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.inputLayout1 = inputLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
}
