package com.app.farmaciasdelahorro.custombottomtimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A wheel of text items: five rows show, the middle one is the selected item. Dragging moves the
 * wheel; on release it settles on the nearest item and tells the listener its position.
 */
public class LoopView extends View {

    /** Told the position of the item the wheel settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int initPosition;
    private int selected;
    /** Drag offset in pixels from the selected item, positive when dragged down. */
    private float offset;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.GRAY);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setArrayList(ArrayList<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        selected = clamp(initPosition);
    }

    public void setInitPosition(int position) {
        initPosition = position;
        selected = clamp(position);
    }

    public void setTextSize(int sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(px);
        otherPaint.setTextSize(px * 0.85f);
        requestLayout();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The position of the selected item. */
    public int getSelectedItem() {
        return selected;
    }

    /** Redraws after the items or the position changed. */
    public void refresh() {
        offset = 0;
        invalidate();
    }

    private float rowHeight() {
        return selectedPaint.getTextSize() * 1.8f;
    }

    private int clamp(int position) {
        return items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, position));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int shift = Math.round(offset / row);
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int position = selected - shift + i;
            if (position < 0 || position >= items.size()) continue;
            float y = centerY + (i * row) + (offset - shift * row);
            Paint paint = i == 0 && Math.abs(offset - shift * row) < row / 2 ? selectedPaint : otherPaint;
            canvas.drawText(items.get(position), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = clamp(selected - Math.round(offset / rowHeight()));
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(selected);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
