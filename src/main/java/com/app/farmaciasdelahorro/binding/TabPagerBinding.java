/*
 * Binds a root ConstraintLayout, a TabLayout and an AutoScrollViewPager. The protected constructor
 * forwards the base arguments to ViewDataBinding and stores each reference once in a public final
 * field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.demono.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayoutIndicator;

  /**
   * The pager and the tab layout are stored separately. Nothing here links the tabs to the pager,
   * gives the pager an adapter or starts auto scrolling, so all three are left to the caller.
   */
  @NonNull
  public final AutoScrollViewPager viewPagerImages;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TabLayout tabLayoutIndicator, AutoScrollViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayoutIndicator = tabLayoutIndicator;
    this.viewPagerImages = viewPagerImages;
  }
}
