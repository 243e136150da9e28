/*
 * Holds twenty views of one layout as public final fields: two BaselineLayouts, five images, a
 * RecyclerView, seven text views and five plain views. The abstract class does no binding itself;
 * a subclass resolves the views and passes them through the protected constructor, and each field
 * stays fixed afterward.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

public abstract class ProductListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both baseline fields use a class from the material library's internal package; only
     * references are stored here.
     */
    public final com.google.android.material.internal.BaselineLayout baselineFirst;
    public final com.google.android.material.internal.BaselineLayout baselineSecond;
    public final androidx.appcompat.widget.AppCompatImageView ivWeeklyRadio;
    public final androidx.appcompat.widget.AppCompatImageView ivIntervalRadio;
    public final androidx.appcompat.widget.AppCompatImageView ivIncrease;
    public final androidx.appcompat.widget.AppCompatImageView ivDailyRadio;
    public final androidx.appcompat.widget.AppCompatImageView ivDecrease;
    /**
     * This class sets neither the adapter nor the layout manager of rvWeekDays, and a RecyclerView
     * shows no items without both.
     */
    public final androidx.recyclerview.widget.RecyclerView rvWeekDays;
    public final androidx.appcompat.widget.AppCompatTextView textFive;
    public final androidx.appcompat.widget.AppCompatTextView tvEveryLabel;
    /**
     * btnDone and layoutWeekly are typed as text views, while layoutDaily and layoutInterval below
     * are plain Views, so the view types differ despite the similar names.
     */
    public final androidx.appcompat.widget.AppCompatTextView btnDone;
    public final androidx.appcompat.widget.AppCompatTextView layoutWeekly;
    public final androidx.appcompat.widget.AppCompatTextView tvIntervalCount;
    public final androidx.appcompat.widget.AppCompatTextView tvDaysLabel;
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    public final android.view.View viewFive;
    public final android.view.View viewFour;
    public final android.view.View layoutDaily;
    public final android.view.View viewThree;
    public final android.view.View layoutInterval;
    /**
     * Parameter order groups by type (baselines, images, list, texts, plain views) and differs
     * from field order; for example, ivIncrease is the third parameter but the fifth field. Since
     * same-typed neighbours swap without a compile error, check callers against this list, not
     * against the fields.
     */
    protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.internal.BaselineLayout baselineFirst
        , com.google.android.material.internal.BaselineLayout baselineSecond
        , androidx.appcompat.widget.AppCompatImageView ivIncrease
        , androidx.appcompat.widget.AppCompatImageView ivDecrease
        , androidx.appcompat.widget.AppCompatImageView ivDailyRadio
        , androidx.appcompat.widget.AppCompatImageView ivIntervalRadio
        , androidx.appcompat.widget.AppCompatImageView ivWeeklyRadio
        , androidx.recyclerview.widget.RecyclerView rvWeekDays
        , androidx.appcompat.widget.AppCompatTextView btnDone
        , androidx.appcompat.widget.AppCompatTextView textTwo
        , androidx.appcompat.widget.AppCompatTextView tvDaysLabel
        , androidx.appcompat.widget.AppCompatTextView tvEveryLabel
        , androidx.appcompat.widget.AppCompatTextView textFive
        , androidx.appcompat.widget.AppCompatTextView tvIntervalCount
        , androidx.appcompat.widget.AppCompatTextView layoutWeekly
        , android.view.View layoutDaily
        , android.view.View layoutInterval
        , android.view.View viewThree
        , android.view.View viewFour
        , android.view.View viewFive
    ) {
        // ViewDataBinding is constructed first; the assignments then store each reference as
        // passed, without checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.baselineFirst = baselineFirst;
        this.baselineSecond = baselineSecond;
        this.ivIncrease = ivIncrease;
        this.ivDecrease = ivDecrease;
        this.ivDailyRadio = ivDailyRadio;
        this.ivIntervalRadio = ivIntervalRadio;
        this.ivWeeklyRadio = ivWeeklyRadio;
        this.rvWeekDays = rvWeekDays;
        this.btnDone = btnDone;
        this.textTwo = textTwo;
        this.tvDaysLabel = tvDaysLabel;
        this.tvEveryLabel = tvEveryLabel;
        this.textFive = textFive;
        this.tvIntervalCount = tvIntervalCount;
        this.layoutWeekly = layoutWeekly;
        this.layoutDaily = layoutDaily;
        this.layoutInterval = layoutInterval;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
    }
}
