/*
 * Stand-in for iam.thevoid.batteryview.BatteryView (BatteryView library): not served by the registry.
 * Own code, only the members the app calls: a view that draws a battery outline filled to its level in
 * its colour, with a bolt while charging.
 */
package iam.thevoid.batteryview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BatteryView extends View {

    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int batteryLevel;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        outline.setColor(0xff000000);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(0xff4caf50);
    }

    /** The level in percent, 0 to 100. */
    public void setBatteryLevel(int level) {
        batteryLevel = Math.max(0, Math.min(100, level));
        invalidate();
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setColor(int color) {
        fill.setColor(color);
        invalidate();
    }

    public int getColor() {
        return fill.getColor();
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = outline.getStrokeWidth();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float capWidth = w * 0.08f;
        float bodyRight = left + w - capWidth - stroke;
        float bottom = top + h - stroke;
        box.set(left, top, bodyRight, bottom);
        canvas.drawRect(box, outline);
        canvas.drawRect(bodyRight, top + h * 0.3f, bodyRight + capWidth, bottom - h * 0.3f, fill);
        float inset = stroke * 1.5f;
        float fullWidth = bodyRight - left - 2 * inset;
        canvas.drawRect(left + inset, top + inset, left + inset + fullWidth * batteryLevel / 100f, bottom - inset, fill);
        if (charging) {
            Path bolt = new Path();
            float cx = (left + bodyRight) / 2;
            float cy = (top + bottom) / 2;
            float s = (bottom - top) / 2;
            bolt.moveTo(cx + s * 0.2f, cy - s * 0.8f);
            bolt.lineTo(cx - s * 0.4f, cy + s * 0.1f);
            bolt.lineTo(cx, cy + s * 0.1f);
            bolt.lineTo(cx - s * 0.2f, cy + s * 0.8f);
            bolt.lineTo(cx + s * 0.4f, cy - s * 0.1f);
            bolt.lineTo(cx, cy - s * 0.1f);
            bolt.close();
            canvas.drawPath(bolt, outline);
        }
    }
}
