/*
 * Binds the profile editing form to the fields that RegistrationFormBinding4 holds, and fills five
 * of its labels from string resources. mapBindings fills 33 slots. Slots 0 to 5 have no id entry,
 * so after the superclass takes them the constructor clears their lookup tags. executeBindings
 * reads and resets mDirtyFlags under a lock, and when bit 0 is set it writes the five label texts.
 * invalidateAll sets that bit and requests a pass, so the labels are refreshed on every full
 * invalidation.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelraro.uiutils.CustomEditText;

public class ProfileEditBinding extends RegistrationFormBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Mapped slots start at 6 because slots 0 to 5 are the root and five labels that carry no id
     * entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mx.com.fahorro2.R.id.separator, 6);
        sViewsWithIds.put(mx.com.fahorro2.R.id.cl_user_details, 7);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_profile_photo, 8);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_progress_bar, 9);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_upload_photo, 10);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_first_name, 11);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_first_name, 12);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_last_name, 13);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_last_name, 14);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_gender, 15);
        sViewsWithIds.put(mx.com.fahorro2.R.id.sp_gender, 16);
        sViewsWithIds.put(mx.com.fahorro2.R.id.img_arrow_down, 17);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_birth_date, 18);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_birth_date, 19);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_birth_date_click, 20);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_mother_name, 21);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_mother_name, 22);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_email, 23);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_email, 24);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_enter_mobile_hint, 25);
        sViewsWithIds.put(mx.com.fahorro2.R.id.til_mobile_number, 26);
        sViewsWithIds.put(mx.com.fahorro2.R.id.et_mobile_number, 27);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_email_update, 28);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_mobile_number_update, 29);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_mobile_click, 30);
        sViewsWithIds.put(mx.com.fahorro2.R.id.view_email_click, 31);
        sViewsWithIds.put(mx.com.fahorro2.R.id.txt_save_button, 32);
    }

    /**
     * The int literal -1 widens to a long with all bits set, so bit 0 reads as dirty before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ProfileEditBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 33 covers the highest mapped slot, 32.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, includes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared while the lock is held, so an invalidation during
            // the text writes is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only bit 0 selects the label branch. With flags of 1 all five labels are written, and
        // with 0 none are.
        final boolean dirty = (dirtyFlags & 1L) != 0L;
        if (dirty) {
            // Only this label gets "*" appended, so a resource reading X is shown as X*. The other
            // four labels show their resource text unchanged.
            TextViewBindingAdapter.setText(subtitleText, subtitleText.getResources().getString(mx.com.fahorro2.R.string.enter_your_email) + "*");
            TextViewBindingAdapter.setText(errorText, errorText.getResources().getString(mx.com.fahorro2.R.string.fecha_de_nacimiento));
            // Each string is resolved through the target view's resources, so it follows the
            // view's current configuration.
            TextViewBindingAdapter.setText(linkText, linkText.getResources().getString(mx.com.fahorro2.R.string.sex));
            TextViewBindingAdapter.setText(buttonText, buttonText.getResources().getString(mx.com.fahorro2.R.string.last_name));
            TextViewBindingAdapter.setText(hintText, hintText.getResources().getString(mx.com.fahorro2.R.string.first_name));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order. Slots 7 and 0 fill the two
        // ConstraintLayouts, the Lottie view comes from slot 9 and the spinner from slot 16. The
        // text views from slots 1 to 5 are spread among the other arguments, which is how the
        // label fields used in executeBindings get their views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[0], (CustomEditText) bindings[19], (CustomEditText) bindings[24], (CustomEditText) bindings[12], (CustomEditText) bindings[14], (CustomEditText) bindings[27], (TextInputEditText) bindings[22], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[8], (LottieAnimationView) bindings[9], (AppCompatImageView) bindings[10], (View) bindings[6], (Spinner) bindings[16], (TextInputLayout) bindings[18], (TextInputLayout) bindings[23], (TextInputLayout) bindings[11], (TextInputLayout) bindings[15], (TextInputLayout) bindings[13], (TextInputLayout) bindings[26], (TextInputLayout) bindings[21], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[32], (View) bindings[20], (View) bindings[31], (View) bindings[30]);
        // These six views were located by tag rather than by id, so their tags are cleared once
        // the inherited fields hold them.
        formLayout.setTag(null);
        subtitleText.setTag(null);
        errorText.setTag(null);
        linkText.setTag(null);
        buttonText.setTag(null);
        hintText.setTag(null);
        setRootTag(root);
        // Sets bit 0, so the first queued pass writes the five labels.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is reported as set even though no variable feeds the labels.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
