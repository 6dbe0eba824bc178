/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart 3.x): not served by the
 * registry (published on JitPack only). The charts here are renderers: they keep the data, legend, axes and
 * settings they are given, for the screen and for tests to see, and draw nothing. Own code, only the members
 * the app calls.
 * ChartTouchListener: the chart's touch handling; it remembers the last value a tap highlighted, so that
 * tapping the same value again clears the selection.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Handles no touch events here, unlike MPAndroidChart; it only stores the last highlight.
 */
public class ChartTouchListener {

    private Highlight lastHighlighted;

    public ChartTouchListener() {
    }

    public void setLastHighlighted(Highlight highlight) {
        lastHighlighted = highlight;
    }

    public Highlight getLastHighlighted() {
        return lastHighlighted;
    }
}
