/*
 * Resolves the 32 views of a settings screen and passes them to the SummaryCardBinding parent,
 * keeping the root ConstraintLayout privately. The views are rows for notification display,
 * notification and reminder tones, vibration, snooze, and Spanish or English language, each with
 * its label, icon and spacer, plus version and info texts. It declares no variables and watches no
 * fields. After construction, invalidateAll sets bit 1 and requests a rebind, and executeBindings
 * then only resets the flags, so no row is updated by this class.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public class SettingsBinding extends SummaryCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds;

    static {
        // Each id gets the slot it is read from below. The map has 32 entries, so slots 1 to 32
        // are all used and slot 0 is left for the root.
        viewIds = new android.util.SparseIntArray();
        viewIds.put( mx.com.fahorro2.R.id.separator, 1 );
        viewIds.put( mx.com.fahorro2.R.id.txt_version, 2 );
        viewIds.put( mx.com.fahorro2.R.id.txt_info, 3 );
        viewIds.put( mx.com.fahorro2.R.id.cl_show_notification, 4 );
        viewIds.put( mx.com.fahorro2.R.id.txt_show_notification, 5 );
        viewIds.put( mx.com.fahorro2.R.id.img_show_notification, 6 );
        viewIds.put( mx.com.fahorro2.R.id.view_space_show_notification, 7 );
        viewIds.put( mx.com.fahorro2.R.id.cl_notification_tone, 8 );
        viewIds.put( mx.com.fahorro2.R.id.txt_notification_tone, 9 );
        viewIds.put( mx.com.fahorro2.R.id.img_notification_tone, 10 );
        viewIds.put( mx.com.fahorro2.R.id.txt_reminder_setting, 11 );
        viewIds.put( mx.com.fahorro2.R.id.cl_reminder_tone, 12 );
        viewIds.put( mx.com.fahorro2.R.id.txt_reminder_tone, 13 );
        viewIds.put( mx.com.fahorro2.R.id.img_reminder_tone, 14 );
        viewIds.put( mx.com.fahorro2.R.id.view_space_reminder_tone, 15 );
        viewIds.put( mx.com.fahorro2.R.id.cl_vibrate, 16 );
        viewIds.put( mx.com.fahorro2.R.id.txt_vibrate, 17 );
        viewIds.put( mx.com.fahorro2.R.id.img_vibrate, 18 );
        viewIds.put( mx.com.fahorro2.R.id.view_space_vibrate, 19 );
        viewIds.put( mx.com.fahorro2.R.id.cl_snooze, 20 );
        viewIds.put( mx.com.fahorro2.R.id.txt_snooze, 21 );
        viewIds.put( mx.com.fahorro2.R.id.txt_snooze_time, 22 );
        viewIds.put( mx.com.fahorro2.R.id.img_snooze, 23 );
        viewIds.put( mx.com.fahorro2.R.id.txt_language_setting, 24 );
        viewIds.put( mx.com.fahorro2.R.id.cl_language_spanish, 25 );
        viewIds.put( mx.com.fahorro2.R.id.txt_spanish, 26 );
        viewIds.put( mx.com.fahorro2.R.id.img_spanish, 27 );
        viewIds.put( mx.com.fahorro2.R.id.view_space_language, 28 );
        viewIds.put( mx.com.fahorro2.R.id.cl_language_english, 29 );
        viewIds.put( mx.com.fahorro2.R.id.txt_english, 30 );
        viewIds.put( mx.com.fahorro2.R.id.img_english, 31 );
        viewIds.put( mx.com.fahorro2.R.id.view_empty_space, 32 );
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 33 slots: the root plus 32 mapped ids. The highest index read,
        // bindings[32], must stay below this count.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 33, includes, viewIds ) );
    }


    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Casts run in the parent's parameter order, grouped by type. They are the seven row
        // containers (29, 25, 8, 12, 4, 20, 16), seven icons, the separator (1), twelve texts and
        // five spacers (32, 28, 15, 7, 19). Within a group the types match, so a reordered slot
        // still compiles and only binds the wrong row. For example, swapping 29 and 25 would hand
        // the cl_language_english view to the parameter that now receives cl_language_spanish.
        super( bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[19]
        );
        // The root is not among the parent's 32 views, so it is kept here. Its tag is reset after
        // mapBindings has read the layout, and setRootTag links root back to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with bit 1, so hasPendingBindings is true
            // until the scheduled executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id and value are accepted and dropped; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 above), so there is nothing to react to and
        // false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
