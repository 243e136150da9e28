/*
 * Binds one text-entry layout built from five text views, one AppCompatEditText and one divider.
 * The protected constructor forwards the component, root and int to ViewDataBinding, then stores
 * each view once under its matching final field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding3 extends ViewDataBinding {

    @NonNull public final AppCompatTextView titleLabel;
    @NonNull public final AppCompatTextView subtitleLabel;
    /**
     * inputField is the only editable view here; its text is read through the EditText API
     * directly, since this class adds no accessor.
     */
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final AppCompatTextView helperLabel;
    @NonNull public final AppCompatTextView errorLabel;
    @NonNull public final AppCompatTextView actionLabel;
    @NonNull public final View actionDivider;

    protected EditTextFormBinding3(@Nullable Object bindingComponent, @NonNull View rootView,
            int localFieldId, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
            AppCompatEditText inputField, AppCompatTextView helperLabel,
            AppCompatTextView errorLabel, AppCompatTextView actionLabel,
            View actionDivider) {
        // Runs before the assignments, as Java requires, so the root is registered with
        // ViewDataBinding first.
        super(bindingComponent, rootView, localFieldId);
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.inputField = inputField;
        this.helperLabel = helperLabel;
        this.errorLabel = errorLabel;
        this.actionLabel = actionLabel;
        this.actionDivider = actionDivider;
    }
}
