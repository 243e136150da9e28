/*
 * Binds a reminder list row to ThreeIconBinding and shows a Reminder's product name in titleText.
 * mapBindings fills a ten-slot array with the root at 0 and the id-mapped views at 2 to 9. setItem
 * stores the reminder, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings writes the product name into the title, or null when there is
 * no reminder.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class MedicineItemBinding extends ThreeIconBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots start at 2, because slot 1 is the title, which is found through the binding tag
        // the constructor clears.
        viewsWithIds.put(R.id.img_tablet, 2);
        viewsWithIds.put(R.id.txt_tablet_type, 3);
        viewsWithIds.put(R.id.img_reminder_status, 4);
        viewsWithIds.put(R.id.img_delete_reminder, 5);
        viewsWithIds.put(R.id.txt_reminder_status, 6);
        viewsWithIds.put(R.id.view_space_medicine_item, 7);
        viewsWithIds.put(R.id.view_space_extra_medicine_item, 8);
        viewsWithIds.put(R.id.view_reminder_status, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MedicineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private MedicineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: 5, 4, 2, then 1, 6, 3,
        // then 9, 8, 7. Each run shares a type, so a misplaced index still compiles.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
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
            // Bit 0x2 is the whole-binding bit; setItem uses 0x1, and executeBindings tests both
            // through mask 0x3.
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
    public void setItem(com.app.farmaciasdelahorro.model.Reminder Item) {
        // The reminder is stored before the flag is raised, so the pass requested below reads it.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a setItem arriving mid-pass sets a fresh bit
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.farmaciasdelahorro.model.Reminder item = this.item;
        java.lang.String itemProductName = null;
        boolean itemDotProductNameJavaLangObjectNull = false;

        // the title only changes when the item or the whole binding is dirty
        itemDotProductNameJavaLangObjectNull = ((dirtyFlags & 0x3L) != 0) && (item) != (null);
        if (itemDotProductNameJavaLangObjectNull) {


            itemProductName = item.getProductName();
        }
        // Example: setItem(null) leaves 0x1, and 0x1 & 0x3 = 1, so the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemProductName);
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
