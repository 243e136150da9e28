/*
 * A ViewPager that can lock out swiping and that maps page scrolling to animation progress.
 * setAdapter accepts only a PageAdapter, and only once a progress listener is set; it then stores
 * that adapter's stops and attaches a page-change listener. That listener turns position and
 * offset into a progress value for onProgress and reports page selections with first-page and
 * last-page flags.
 */
package com.app.farmaciasdelahorro.ui.walkthrough;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class WalkThroughViewPager extends ViewPager {
    /**
     * When true, every touch, horizontal scroll check and click is refused.
     */
    private boolean swipeLocked = false;

    /**
     * The listeners belong to each instance. The stops are static, so they are shared by all
     * instances and the last pager configured wins.
     */
    private WalkThroughProgressListener progressListener;
    private WalkThroughProgressListener.WalkThroughSelectionListener selectionListener;
    private static ArrayList<Double> progressStops;

    public WalkThroughViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final int overScrollMode = View.OVER_SCROLL_NEVER;
        setOverScrollMode(overScrollMode);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return swipeLocked ? false : super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeLocked ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeLocked ? false : super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return swipeLocked ? false : super.performClick();
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {

        // Anything other than a PageAdapter, null included, is ignored, as is any adapter set
        // before setWaltThroughProgressListener.
        if (!(adapter instanceof PageAdapter)) return;
        if (progressListener == null) return;

        PageAdapter pageAdapter = (PageAdapter) adapter;
        super.setAdapter(adapter);
        progressStops = pageAdapter.getPageStops();
        addOnPageChangeListener(pageChangeListener);
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Gives the size of the segment from this position to the next page; on or past the last
        // page it is a full 1.0.
        private double stopDelta(int position, ArrayList<Double> progressStops) {
            if (position < progressStops.size() - 1) {
                return progressStops.get(position + 1);
            }
            return 1.0;
        }

        // Sums the stops from zero through position; with 0, 0.25, 0.25, 0.25, 0.25, position 2
        // gives 0.5. Out-of-range positions give 0.
        private double progressAt(ArrayList<Double> progressStops, int position) {
            int size = progressStops.size();
            float value = 0.0f;

            if (position < size) {
                for (int i = 0; i <= position; i++) {
                    value = (float) (value + progressStops.get(i));
                }
            }

            return value;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            double progress = 0.0;

            if (position >= 0 && position < progressStops.size()) {
                progress = progressAt(progressStops, position);
            }
            else if (position >= progressStops.size() - 1) {
                progress = 1.0;
            }

            // Halfway from page 1 to page 2, progressAt gives 0.25 and stopDelta gives 0.25, so
            // progress is 0.25 + 0.25 × 0.5 = 0.375.
            progressListener.onProgress(progress + (stopDelta(position, progressStops) * positionOffset));
        }

        @Override
        public void onPageSelected(int position) {
            if (selectionListener != null) {
                // The last-page flag compares against the stop count, which equals the adapter's
                // page count.
                selectionListener.onPageChanged(position, position == 0, position == progressStops.size() - 1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void setSwipeLockStatus(boolean swipeLockStatus) {
        swipeLocked = swipeLockStatus;
    }

    public void setWaltThroughProgressListener(WalkThroughProgressListener listener) {
        progressListener = listener;
    }

    public void setWalkThroughSelectionListener(WalkThroughProgressListener.WalkThroughSelectionListener listener) {
        selectionListener = listener;
    }
}
