package com.app.farmaciasdelahorro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

/** As a user reaches a view: what lies below the screen's edge is scrolled to first, and only what then shows whole counts. */
public final class OnScreen {

    private OnScreen() {
    }

    /** Scrolls the view's screen until the view shows whole; fails when no scrolling brings it on screen. */
    public static <V extends View> V reach(V view) {
        // A frame: what changed since is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " (" + view.getWidth() + "x" + view.getHeight() + ") can't be reached on the screen, it shows " + shown,
                view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        return view;
    }

    public static void tap(View view) {
        reach(view).performClick();
    }

    /** A finger on the middle of what shows there: the touch goes to whatever lies over it. */
    public static void fingerTap(View shown) {
        reach(shown);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        shown.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shown.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
