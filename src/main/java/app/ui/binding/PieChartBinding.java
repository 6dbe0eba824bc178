/*
 * Abstract binding holder giving typed access to a PieChart from the MPAndroidChart library and
 * the ScrollView around it; it declares no binding variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class PieChartBinding extends ViewDataBinding {

    public final PieChart chart;
    public final ScrollView scrollView;

    public PieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PieChart chart, LinearLayout container, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.scrollView = scrollView;
    }
}
