/*
 * Holds final references to a calendar screen's views: a CalendarView with month and year labels,
 * an events RecyclerView, a SwipeRefreshLayout, a CustomShimmerView, layout and button views, and
 * a nested binding for the toolbar. The protected constructor initialises ViewDataBinding, then
 * stores each argument once in its field.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.CalendarView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.farmaciasdelahorro.ui.utils.CustomShimmerView;

public abstract class CalendarBinding extends ViewDataBinding {

    /**
     * toolbar holds a BottomCartViewBinding, a nested binding and not a view, so the toolbar's
     * views are reached through that object.
     */
    public final BottomCartViewBinding toolbar;
    public final AppCompatImageView dropdownArrow;
    /**
     * backButton is typed as plain View, so any view class fits it, whereas nextButton must be an
     * AppCompatImageView.
     */
    public final View backButton;
    public final ConstraintLayout contentLayout;
    public final CalendarView calendarView;
    public final AppCompatImageView nextButton;
    /**
     * eventsList only holds the RecyclerView; nothing here attaches an adapter or layout manager
     * to it.
     */
    public final RecyclerView eventsList;
    public final CustomShimmerView shimmerView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView monthLabel;
    public final AppCompatTextView yearLabel;

    /**
     * Arguments are assigned by position. dropdownArrow and nextButton share a type, and so do
     * monthLabel and yearLabel, so swapping either pair compiles unnoticed.
     */
    protected CalendarBinding(Object boumDown,
                              View root,
                              int localFieldCount,
                              BottomCartViewBinding toolbar,
                              AppCompatImageView dropdownArrow,
                              View backButton,
                              ConstraintLayout contentLayout,
                              CalendarView calendarView,
                              AppCompatImageView nextButton,
                              RecyclerView eventsList,
                              CustomShimmerView shimmerView,
                              SwipeRefreshLayout refreshLayout,
                              AppCompatTextView monthLabel,
                              AppCompatTextView yearLabel) {
        // The superclass must be built before the final fields are written, and each field is then
        // set exactly once.
        super(boumDown, root, localFieldCount);
        this.toolbar = toolbar;
        this.dropdownArrow = dropdownArrow;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.calendarView = calendarView;
        this.nextButton = nextButton;
        this.eventsList = eventsList;
        this.shimmerView = shimmerView;
        this.refreshLayout = refreshLayout;
        this.monthLabel = monthLabel;
        this.yearLabel = yearLabel;
    }
}
