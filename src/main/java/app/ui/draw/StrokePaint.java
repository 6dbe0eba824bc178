/*
 * Holds an anti-aliased paint in the given color whose stroke width is converted from dp to
 * pixels, together with a radius that is kept exactly as passed, with no conversion.
 */
package app.ui.draw;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class StrokePaint {
    public final Paint paint;
    public final float strokeWidth;
    public final float radius;
    public StrokePaint(Context context, float radius, float strokeWidth, int color){
        // The field holds the pixel value, while the parameter of the same name is the dp input.
        this.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth,
                context.getResources().getDisplayMetrics()
        );
        paint = new Paint();

        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setAntiAlias(true);

        this.radius = radius;
    }



}
