/*
 * Binds a root ConstraintLayout that holds an included toolbar layout and a WebView, exposed
 * through WebContentBinding. The include is a child binding, so each step is forwarded to it:
 * invalidateAll invalidates it too, hasPendingBindings reports its pending state, and
 * executeBindings runs it after clearing this binding's own flag.
 */
package com.app.farmaciasdelahorro.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mx.com.fahorro2.R;

public class LoadLinkBinding extends WebContentBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags;

  private final ConstraintLayout rootLayout;

  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0, the root, includes toolbar_dashboard, whose binding lands in slot 1; the WebView
    // takes slot 2, giving 3 slots.
    includes.setIncludes(0, new String[] {"toolbar_dashboard"}, new int[] {1}, new int[] {R.layout.toolbar_dashboard});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.wv_load_link, 2);
  }

  public LoadLinkBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(includeToolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) return true;
    }
    // Still pending when only the toolbar is dirty, even with this binding's own flag at zero.
    if(includeToolbar.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    includeToolbar.invalidateAll();
    requestRebind();
  }

  private LoadLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (MultiFieldFormBinding) bindings[1]
      , (WebView) bindings[2]
      );
    this.dirtyFlags = -1;
    // Registered as a contained binding before invalidateAll, so the include's rebind requests go
    // through this binding.
    setContainedBinding(this.includeToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flag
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
