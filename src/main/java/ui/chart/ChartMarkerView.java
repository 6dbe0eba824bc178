/*
 * Chart marker popup that shows the highlighted entry's y value in the layout's tvContent view,
 * setting the text before the superclass refresh runs. getOffset centres the popup above the point
 * and caches it on the first call, so later size changes are ignored; a view 101 wide and 40 high
 * gives (-50, -40).
 */
package ui.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dorrimex.elvadex.R;

public class ChartMarkerView extends MarkerView {

    public TextView contentView;
    public MPPointF offset;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentView = findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());

        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        contentView.setText("" + e.getY()); // set the entry-value as the display text

        super.refreshContent(e, highlight);
    }
}
