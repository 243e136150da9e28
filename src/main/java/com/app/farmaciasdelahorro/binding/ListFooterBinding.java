/*
 * Holds a save and a cancel text view, a reminder-type RecyclerView and a divider as public final
 * fields, which a subclass fills once through the protected constructor; no binding logic is added
 * to ViewDataBinding.
 */
package com.app.farmaciasdelahorro.binding;

import androidx.databinding.ViewDataBinding;

public abstract class ListFooterBinding extends ViewDataBinding {

  public final androidx.appcompat.widget.AppCompatTextView buttonSave;
  public final androidx.appcompat.widget.AppCompatTextView buttonCancel;
  public final androidx.recyclerview.widget.RecyclerView recyclerReminderType;
  public final android.view.View dividerView;

  /**
   * buttonSave and buttonCancel share a type, so swapping them in a subclass call still compiles.
   */
  protected ListFooterBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    , androidx.appcompat.widget.AppCompatTextView buttonSave
    , androidx.appcompat.widget.AppCompatTextView buttonCancel
    , androidx.recyclerview.widget.RecyclerView recyclerReminderType
    , android.view.View dividerView
  ) {
    // ViewDataBinding sizes its array of field listeners by localFieldCount.
    super(bindingComponent, root_, localFieldCount);
    this.buttonSave = buttonSave;
    this.buttonCancel = buttonCancel;
    this.recyclerReminderType = recyclerReminderType;
    this.dividerView = dividerView;
  }
}
