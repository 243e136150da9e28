/*
 * A Scroller that replaces ViewPager's own so that each page change lasts a set duration.
 */
package com.app.farmaciasdelahorro.ui.walkthrough;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WalkThroughScroller extends Scroller {
    /**
     * Static, so setDuration changes every instance, including ones already installed.
     */
    private static int duration = 1000;
    public WalkThroughScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    static void setDuration(int durationMs) {
        duration = durationMs;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored in favor of the shared one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public static String getScrollerFieldName() {
        return "mScroller";
    }
}
