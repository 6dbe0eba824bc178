/*
 * Draws a 25-tick hour scale with a round thumb and maps touch positions back to tick indexes. The
 * same geometry helpers serve both drawing and hit-testing. left() gives the first tick's x,
 * tickSpacing() the gap between ticks, xOf() an index's x, and indexAt() the reverse. A thumb
 * drawn at an hour therefore sits where a touch on that hour lands. Drags only redraw, and the
 * listener is told once, on ACTION_UP.
 */
package com.dorrimex.elvadex.common.views.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.export.StringUtils;

/**
 * Horizontal bar of the day's hours, 0 to 24, with one thumb. Dragging or tapping moves the thumb
 * to the nearest hour; when the finger lifts, the listener gets that hour.
 */
public class RangeBar extends View {

    /**
     * Twenty-five ticks give twenty-four gaps, one per hour, with indexes 0 and 24 as the two ends
     * of the day.
     */
    public static final int TICK_COUNT = 25;

    public interface OnRangeBarChangeListener {
        void onHourSelected(RangeBar rangeBar, int hourIndex);
    }

    public OnRangeBarChangeListener listener;
    public int thumbIndex;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the thumb to the hour without telling the listener.
     */
    public void setThumbIndex(int index) {
        // Clamps into 0..24, so setThumbIndex(-3) gives 0 and setThumbIndex(30) gives 24.
        thumbIndex = Math.max(0, Math.min(TICK_COUNT - 1, index));
        invalidate();
    }

    public int getThumbIndex() {
        return thumbIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes 48dp unless the parent's spec fixes or caps the height; the width follows the
        // default rules.
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + 12 * density;
    }

    private float tickSpacing() {
        // The usable width loses the padding and a 12dp inset on each side, so the thumb's 8dp
        // radius is not clipped at either end.
        float width = getWidth() - getPaddingRight() - 12 * density - left();
        return width / (TICK_COUNT - 1);
    }

    private float xOf(int index) {
        return left() + index * tickSpacing();
    }

    private int indexAt(float x) {
        float spacing = tickSpacing();
        // Before layout the width is zero or too small, so the spacing is not positive and
        // dividing by it means nothing; the thumb stays where it is.
        if (spacing <= 0) {
            return thumbIndex;
        }
        // Rounds to the nearest tick. With density 1, no padding and width 492, left is 12 and
        // spacing is (492 - 24) / 24 = 19.5. So x = 110 gives (110 - 12) / 19.5 ≈ 5.03, which is
        // index 5.
        int index = Math.round((x - left()) / spacing);
        return Math.max(0, Math.min(TICK_COUNT - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barY = getHeight() / 2f;
        canvas.drawLine(xOf(0), barY, xOf(TICK_COUNT - 1), barY, barPaint);
        for (int i = 0; i < TICK_COUNT; i++) {
            float x = xOf(i);
            canvas.drawLine(x, barY - 4 * density, x, barY + 4 * density, barPaint);
            // Every sixth hour carries its label, e.g. "12AM", "6AM", "12PM", "6PM".
            if (i % 6 == 0) {
                canvas.drawText(StringUtils.formatHour(i), x, barY + 16 * density, textPaint);
            }
        }
        canvas.drawCircle(xOf(thumbIndex), barY, 8 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking over the gesture mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                setThumbIndex(indexAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setThumbIndex(indexAt(event.getX()));
                if (listener != null) {
                    listener.onHourSelected(this, thumbIndex);
                }
                // Lets click listeners and accessibility services see the tap, as Android expects
                // from views that handle ACTION_UP themselves.
                performClick();
                return true;
            // A cancelled gesture keeps the thumb where the last move left it and never reaches
            // the listener.
            case MotionEvent.ACTION_CANCEL:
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
