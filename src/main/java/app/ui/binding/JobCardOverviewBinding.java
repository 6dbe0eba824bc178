/*
 * Binds a layout of a scroll view root, a linear layout and a pie chart that has no bound
 * expressions or observed fields, so executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class JobCardOverviewBinding extends PieChartBinding {
    /**
     * Puts the linear layout in slot 1 and the chart in slot 2; the root scroll view fills slot 0.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.relativeVehicle, 1);
        viewIndexMap.put(R.id.pieChartJobCardOverview, 2);
    }

    public JobCardOverviewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIndexMap));
    }

    private JobCardOverviewBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 0 means no observed local fields, which is why onFieldChange never reports a change.
        super(dataBindingComponent, view, 0, (PieChart) mapBindings[2], (LinearLayout) mapBindings[1], (ScrollView) mapBindings[0]);
        this.scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole bind.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any nonzero value makes hasPendingBindings() report a pending bind; 1 is used here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
