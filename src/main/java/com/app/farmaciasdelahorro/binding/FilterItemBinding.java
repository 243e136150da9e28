package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

/**
 * Binds one filter row. titleText shows the ResultCode's name, and both images come from ids.
 */
public class FilterItemBinding extends IconTextBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry. It holds titleText, whose tag is cleared in the constructor.
        viewsWithIds.put(R.id.img_filter_type, 2);
        viewsWithIds.put(R.id.img_filter_type_status, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, titleText at 1, and the two images at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images come first in superclass order, then titleText from slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything and 0x1 means the model changed. The bind pass
            // treats either bit as a reason to reset the title.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.app.farmaciasdelahorro.model.ResultCode Model) {
        this.contentBinding = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically, so a setModel during binding schedules another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.farmaciasdelahorro.model.ResultCode contentBinding = this.contentBinding;
        java.lang.String contentBindingName = null;
        boolean contentBindingDotNameJavaLangObjectNull = false;

        // the title only changes when the model or the whole binding is dirty
        contentBindingDotNameJavaLangObjectNull = ((dirtyFlags & 0x3L) != 0) && (contentBinding) != (null);
        if (contentBindingDotNameJavaLangObjectNull) {


            contentBindingName = contentBinding.getMessage();
        }
        // A null model leaves contentBindingName null, which clears the title.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentBindingName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR names no id for this layout's variable, so no id sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
