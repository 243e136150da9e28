/*
 * Binds a web-link layout (WebView, progress animation, close icon and separator) to
 * LottieWebViewBinding's fields and carries no data variables. mapBindings fills 5 slots, with the
 * root at 0 and id-table views at 1 to 4. The private constructor passes them to the superclass
 * before tagging the root with this binding. A single dirty long guarded by this object's lock is
 * set by invalidateAll and cleared by executeBindings.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import mx.com.fahorro2.R;

public class WebLinkBinding extends LottieWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(R.id.wv_load_link, 2);
        sViewsWithIds.put(R.id.img_progress_bar, 3);
        sViewsWithIds.put(R.id.img_close, 4);
    }

    public WebLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        super.requestRebind();
    }

    private WebLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: img_close at slot 4 first, then the
        // animation at 3, the separator at 1 and the WebView at 2. The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (LottieAnimationView) bindings[3]
                , (View) bindings[1]
                , (WebView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
