/*
 * Precomputes the geometry and paints for a horizontal scale of evenly spaced ticks, and maps a
 * BitmapIndicator's x position to the nearest tick index.
 */
package app.ui.draw;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

public class ScaleDrawer {
    public final float top;
    public final float right;
    public final float bottom;
    public int segments;
    public final Paint textPaint;
    public final Paint linePaint;
    public Context context;
    public final float left, centerY;

    public final float strokeWidth;

    public float step;
    public ScaleDrawer(Context context, float x, float y, float width, int segments, float lineHeight, float stroke, int color) {

        this.context = context;
        left = x;
        right = left + width;
        centerY = y;
        // Stores the number of gaps rather than ticks. For example, 4 ticks over width 300 give 3
        // gaps and a step of 100; at least 2 ticks are needed for a finite step.
        this.segments = segments - 1;
        step = width / (float) this.segments;
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                lineHeight,
                context.getResources().getDisplayMetrics()
        );
        // top and bottom centre a band of strokeWidth, which is lineHeight converted from dp, on
        // centerY; linePaint instead gets stroke unconverted.
        top = centerY - strokeWidth/2.0f;
        bottom = centerY + strokeWidth/2.0f;

        linePaint = new Paint();
        linePaint.setColor(color);
        linePaint.setStrokeWidth(stroke);
        linePaint.setAntiAlias(true);
        //textPaint
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8.0f,
                this.context.getResources().getDisplayMetrics()
        ));

    }
    public int positionToIndex(BitmapIndicator indicator){

        // Adding half a step before truncating rounds to the nearest tick: with left 0 and step
        // 100, x 149 gives index 1 and x 150 gives index 2.
        return (int) ((indicator.currentX - left + (step / 2.0f)) / step);
    }

}
