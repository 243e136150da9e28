/*
 * Stand-in for com.github.demono:autoscrollviewpager's AutoScrollViewPager, which no Maven
 * repository here serves. A ViewPager that, once startAutoScroll() is called, moves to the next
 * page every slide interval (a Handler on the main looper), wraps from the last page to the
 * first, pauses while the user touches it and stops when detached or stopAutoScroll() is called.
 */
package com.github.demono;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    public static final int DEFAULT_SLIDE_INTERVAL = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable slide = this::slideToNext;
    private int slideInterval = DEFAULT_SLIDE_INTERVAL;
    private boolean autoScroll;
    private boolean touching;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts sliding after the slide interval. */
    public void startAutoScroll() {
        startAutoScroll(slideInterval);
    }

    /** Starts sliding after delayMillis, then every slide interval. */
    public void startAutoScroll(int delayMillis) {
        autoScroll = true;
        handler.removeCallbacks(slide);
        handler.postDelayed(slide, delayMillis);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(slide);
    }

    public boolean isAutoScrolling() {
        return autoScroll;
    }

    public void setSlideInterval(int slideIntervalMillis) {
        this.slideInterval = slideIntervalMillis;
    }

    private void slideToNext() {
        PagerAdapter adapter = getAdapter();
        if (!autoScroll) return;
        if (!touching && adapter != null && adapter.getCount() > 1) {
            int next = getCurrentItem() + 1;
            setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
        }
        handler.postDelayed(slide, slideInterval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) startAutoScroll();
    }
}
