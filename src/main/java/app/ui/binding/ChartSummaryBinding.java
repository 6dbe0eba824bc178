/*
 * Binds a summary layout with two PieChart views from the MPAndroidChart library, a ScrollView, a
 * counting-animation text view, a label and their container. These six views are stored in final
 * fields, and the class has no setters for a model or presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daasuu.cat.CountAnimationTextView;
import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartSummaryBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;
    /**
     * chartOne holds pieChartPetrolDiesel and chartTwo holds pieChartAverageConsumption. Because
     * both parameters are PieChart, swapping the two arguments compiles and changes which chart
     * each field points to.
     */
    public final PieChart chartOne;
    public final PieChart chartTwo;
    public final ScrollView scrollView;
    public final CountAnimationTextView textCount;
    public final TextView textLabel;

    /**
     * layoutConsolidatedMelveDexRecyclerView and textFuelWastagePercentage are accepted but not
     * kept.
     */
    public ChartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layoutFuelSummaryChart, PieChart pieChartPetrolDiesel,
                                  PieChart pieChartAverageConsumption, LinearLayout layoutConsolidatedMelveDexRecyclerView,
                                  ScrollView nestedScrollLayout, CountAnimationTextView textFuelWastage,
                                  TextView textFuelWastagePercentage, TextView textFuelRefilled) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutFuelSummaryChart;
        this.chartOne = pieChartPetrolDiesel;
        this.chartTwo = pieChartAverageConsumption;
        this.scrollView = nestedScrollLayout;
        // textCount holds the animated textFuelWastage view, and textLabel holds textFuelRefilled,
        // the last parameter.
        this.textCount = textFuelWastage;
        this.textLabel = textFuelRefilled;
    }

}
