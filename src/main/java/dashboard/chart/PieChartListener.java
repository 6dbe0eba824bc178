/*
 * Holds a Builder's settings for one PieChart. build makes the listener, and setup must then be
 * called to apply the settings and register it on the chart, since nothing else makes it the
 * chart's listener. Slice taps go to the builder's SelectionCallback together with the chart, so
 * one callback can serve several charts.
 */
package dashboard.chart;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Sets up a dashboard pie chart from its Builder and passes slice taps on, with the chart, to the
 * screen's SelectionCallback.
 */
public class PieChartListener implements OnChartValueSelectedListener {

    public interface SelectionCallback {
        void onSelected(PieChart pieChart, Entry e, Highlight h);
    }

    public final PieChart pieChart;
    public final Builder builder;

    public PieChartListener(Builder builder) {
        this.builder = builder;
        // The builder is kept by reference, so changes to its fields made before setup still take
        // effect.
        this.pieChart = builder.pieChart;
    }

    /**
     * Applies the builder's settings; the chart's own description text is always turned off.
     */
    public void setup() {
        pieChart.setUsePercentValues(builder.usePercentValues);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(builder.drawHole);
        pieChart.setCenterText(builder.centerText);
        pieChart.setDrawEntryLabels(builder.drawEntryLabels);
        pieChart.setRotationEnabled(builder.rotationEnabled);
        pieChart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // With no callback set, taps are ignored.
        if (builder.listener != null) {
            builder.listener.onSelected(pieChart, e, h);
        }
    }

    /**
     * Clearing a selection is not reported to the callback.
     */
    @Override
    public void onNothingSelected() {
    }

    public static class Builder {
        public final PieChart pieChart;
        /**
         * Defaults: labels, hole and rotation on, percent values off, no centre text.
         */
        public boolean drawEntryLabels = true;
        public boolean usePercentValues;
        public boolean drawHole = true;
        public String centerText;
        public boolean rotationEnabled = true;
        public SelectionCallback listener;

        public Builder(PieChart pieChart) {
            this.pieChart = pieChart;
        }

        public PieChartListener build() {
            return new PieChartListener(this);
        }
    }
}
