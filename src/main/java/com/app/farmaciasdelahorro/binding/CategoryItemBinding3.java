/*
 * Shows a category's name in a list row. executeBindings takes the item held by the superclass,
 * reads getCategoryName and writes it into titleText whenever dirty bit 1 or 2 is set. Of three
 * view slots, the image is found by id into slot 2, and the root and title are found by binding
 * tags into slots 0 and 1.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import mx.com.fahorro2.R;

public class CategoryItemBinding3 extends ListItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds  = new SparseIntArray();

    static {
        // Only slot 2 is mapped by id; slots 0 and 1 come from the binding tags on the root and
        // the title.
        viewsWithIds.put(R.id.img_category, 2);
    }

    // Dirty Flag
    private long pendingFlags = -1L;

    public CategoryItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed together under the lock, so a later invalidateAll
            // still marks work for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        com.app.farmaciasdelahorro.model.Category item = this.item;
        java.lang.String itemCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemCategoryName null, and titleText is then set with null.
                if (item != null) {
                    // read item.getCategoryName()
                    itemCategoryName = item.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemCategoryName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }
    private CategoryItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Here the superclass receives the root itself as bindings[0], along with the image and
        // the title.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Both views were found through binding tags; clearing those tags leaves the root tag from
        // setRootTag as the one in use.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The flags become 2, and 2 & 0x3 is nonzero, so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
