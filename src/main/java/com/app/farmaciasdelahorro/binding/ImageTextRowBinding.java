/*
 * Holds four icon views, four label views and four divider views for a row layout, each stored in
 * a final field by one protected constructor. Views of a kind are numbered one to four. Nothing
 * here ties iconOne to labelOne, so any pairing between groups is up to the caller.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView iconOne;
    @NonNull public final AppCompatImageView iconTwo;
    @NonNull public final AppCompatImageView iconThree;
    @NonNull public final AppCompatImageView iconFour;
    @NonNull public final AppCompatTextView labelOne;
    @NonNull public final AppCompatTextView labelTwo;
    @NonNull public final AppCompatTextView labelThree;
    @NonNull public final AppCompatTextView labelFour;
    /**
     * Dividers are typed as plain View, so any View subclass can be passed in for them.
     */
    @NonNull public final View dividerOne;
    @NonNull public final View dividerTwo;
    @NonNull public final View dividerThree;
    @NonNull public final View dividerFour;

    /**
     * Within each group of four the parameters share a type, so passing labelTwo where labelOne is
     * expected still compiles; order must follow the field list.
     */
    protected ImageTextRowBinding(@Nullable Object bindingComponent, @NonNull View rootView,
            int localFieldId, AppCompatImageView iconOne, AppCompatImageView iconTwo,
            AppCompatImageView iconThree, AppCompatImageView iconFour,
            AppCompatTextView labelOne, AppCompatTextView labelTwo,
            AppCompatTextView labelThree, AppCompatTextView labelFour,
            View dividerOne, View dividerTwo, View dividerThree, View dividerFour) {
        // ViewDataBinding is set up before any field is filled, as Java requires of a super call.
        super(bindingComponent, rootView, localFieldId);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }
}
