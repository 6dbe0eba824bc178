/*
 * Converts dimensions to pixels using the display metrics of a single, lazily created instance
 * built on the application context.
 */
package app.export;

import android.content.Context;
import android.util.TypedValue;

public class DensityHelper {

    public Context context;

    public static DensityHelper instance;

    public DensityHelper(Context context) {
        this.context = context;
    }

    public static DensityHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DensityHelper(context.getApplicationContext());
        }
        return instance;
    }

    public int dpToPx(float dp) {
        // The result is truncated; at density 2.0, 16 dp gives 32 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int toPixels(int px) {

        // With the pixel unit the value passes through unchanged.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, context.getResources().getDisplayMetrics());
    }
}
