/*
 * A link movement method that gives PressableSpan a pressed state. On touch down it finds the span
 * under the finger, marks it pressed and selects its text. Moving off that span clears the press
 * and the selection. Any other action releases the span and, if one was pressed, passes the event
 * on to LinkMovementMethod. The pressed span is the only state kept between events.
 */
package com.app.farmaciasdelahorro.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ClickableSpanMovement extends LinkMovementMethod {

    /**
     * The span pressed since ACTION_DOWN; null when no press is active.
     */
    private PressableSpan pressedSpan;

    //region private methods
    private PressableSpan findSpanAtTouch(@NonNull TextView widget, Spannable buffer, @NonNull MotionEvent event) {
        // Turns the touch point into layout coordinates by taking off padding and adding scroll,
        // then maps it to a line and a character offset.
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        PressableSpan[] spans = buffer.getSpans(off, off, PressableSpan.class);
        PressableSpan span = null;
        // Only the first span at the offset is used, and only when the offset lies within its
        // start-to-end range, both ends inclusive.
        if (spans.length > 0 && isOffsetInSpan(off, buffer, spans[0])) {
            span = spans[0];
        }
        return span;
    }

    private boolean isOffsetInSpan(int offset, @NonNull Spannable spannable, @NonNull Object spans) {
        return offset >= spannable.getSpanStart(spans) && offset <= spannable.getSpanEnd(spans);
    }
    //endregion


    //region override methods
    @Override
    public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpanAtTouch(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            PressableSpan touchedSpan = findSpanAtTouch(widget, buffer, event);
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Always reports the event as handled, whether or not a span was hit.
        return true;

    }
    //endregion

}
