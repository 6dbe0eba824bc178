/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart 3.x): not served by the
 * registry (published on JitPack only). The charts here are renderers: they keep the data, legend, axes and
 * settings they are given, for the screen and for tests to see, and draw nothing. Own code, only the members
 * the app calls.
 * Chart: a view that keeps its data, legend, description and marker; highlightValue selects a value as a
 * tap would and tells the selection listener. Without data it reports no value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds a chart's data, legend, description, marker and selection but never draws, so the
 * selection listener is told only through highlightValue and never through touches.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartTouchListener touchListener = new ChartTouchListener();
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private Highlight[] highlighted;
    private boolean touchEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data (and any selection). */
    public void clear() {
        // Unlike the library, clear leaves the touch listener's last highlight as it was.
        mData = null;
        highlighted = null;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Sets the selected values; null or empty clears the selection. The listener is not told. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        touchListener.setLastHighlighted(highlighted == null ? null : highlighted[0]);
        invalidate();
    }

    /**
     * Selects the value {@code high} points at (null clears the selection), fills the marker for it,
     * and, with {@code callListener}, tells the selection listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry entry = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (entry == null) {
            highlighted = null;
        } else {
            highlighted = new Highlight[]{high};
            // The marker is filled here at selection time, whereas the library fills it while
            // drawing.
            if (marker != null) {
                marker.refreshContent(entry, high);
            }
        }
        touchListener.setLastHighlighted(highlighted == null ? null : high);
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, high);
            }
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Animations play on a device; this chart draws nothing, so the values are shown as they are. */
    public void animateX(int durationMillis) {
        // Unlike the library, no animator runs here; the chart only invalidates.
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }
}
