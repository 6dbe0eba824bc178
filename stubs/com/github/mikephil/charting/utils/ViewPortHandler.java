/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart 3.x): not served by the
 * registry (published on JitPack only). The charts here are renderers: they keep the data, legend, axes and
 * settings they are given, for the screen and for tests to see, and draw nothing. Own code, only the members
 * the app calls.
 * ViewPortHandler: the area of a chart view that holds the plot.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    /**
     * No setter here, unlike MPAndroidChart, which sizes this rect from the chart's dimensions.
     */
    protected final RectF mContentRect = new RectF();

    public ViewPortHandler() {
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
