/*
 * Loads thumb and track bitmaps, precomputes their half sizes and a minimum size, and sets up a
 * text size and two anti-aliased paints unless the caller asks for the default style.
 * ScaleDrawer.positionToIndex reads its currentX to pick a tick.
 */
package app.ui.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.TypedValue;

public class BitmapIndicator {

    public final float startX;
    /**
     * The position that ScaleDrawer.positionToIndex reads; it starts at thumbHalfWidth, not at
     * startX.
     */
    public float currentX;
    public final float minSize;
    public float textSize;
    public final Bitmap thumbBitmap;
    public final Bitmap trackBitmap;
    public final float thumbHalfWidth;
    public final float thumbHalfHeight;
    public final float trackHalfWidth;
    public final float trackHalfHeight;
    public final Resources resources;
    public int primaryColor;
    public Paint primaryPaint;
    public int secondaryColor;
    public Paint secondaryPaint;
    /**
     * True only when textSize and both colors are all passed as -1; in that case textSize and both
     * colors stay 0 and both paints stay null.
     */
    public  boolean defaultStyle;
    public boolean dragging = false;
    public BitmapIndicator(Context ctx, float startX, int primaryColor, int secondaryColor, float textSize, int resIndicator, int resTrack) {
        resources = ctx.getResources();
        thumbBitmap = BitmapFactory.decodeResource(resources, resIndicator);
        trackBitmap = BitmapFactory.decodeResource(resources, resTrack);
        if(textSize == -1f && primaryColor == -1 && secondaryColor == -1) {
            defaultStyle = true;
        } else {
            defaultStyle = false;
            if(textSize == -1f) {
                // Once any one style value is given, a text size of -1 falls back to 14 dp,
                // converted to pixels.
                this.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14,
                        resources.getDisplayMetrics()
                );
            } else {
                this.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        textSize,
                        resources.getDisplayMetrics()
                );
            }
            if(primaryColor == -1) {
                // -1 is the unset sentinel, so opaque white, which also equals -1 as an int, falls
                // back to this color as well.
                this.primaryColor = 0xff33B5E5;
            } else {
                this.primaryColor = primaryColor;
            }
            if(secondaryColor == -1) {
                this.secondaryColor = 0xff33B5E5;
            } else {
                this.secondaryColor = secondaryColor;
            }

            // Configure paints
            primaryPaint = new Paint();
            primaryPaint.setColor(this.primaryColor);
            primaryPaint.setAntiAlias(true);
            secondaryPaint = new Paint();
            secondaryPaint.setColor(this.secondaryColor);
            secondaryPaint.setAntiAlias(true);
        }
        thumbHalfWidth = thumbBitmap.getWidth() / 2f;
        thumbHalfHeight = thumbBitmap.getHeight() / 2f;
        trackHalfWidth = trackBitmap.getWidth() / 2f;
        trackHalfHeight = trackBitmap.getHeight() / 2f;
        // Uses the raw textSize argument rather than the field: -1 gives 24 dp, and 30.7 gives 30
        // dp after the int cast, which is 60 px at density 2.
        minSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (int) Math.max(24, textSize),
                resources.getDisplayMetrics()
        );
        currentX = thumbHalfWidth;
        this.startX = startX;
    }
}
