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
}
