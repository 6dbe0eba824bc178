package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.fuel.report.SensorReportListPresenter;

/**
 * Scrolling list of sensor reports. There are no binding expressions, so executeBindings() only clears the
 * flags.
 */
public class ReportListBinding extends RecyclerOnlyBinding {

    public static final SparseIntArray idIndexMap;

    // Bits of the bindings that still have to be run by executeBindings()
    public long dirtyFlags;
    public final ScrollView scrollRoot;

    public ReportListBinding(DataBindingComponent component, View root) {
        // Three slots: 0 is the scroll root, and 1 and 2 are the report list container and
        // recycler, both found by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, idIndexMap));
    }

    // The views are mapped once; the base class takes its own entries from the same array.
    private ReportListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.frag_report_list, 1);
        idIndexMap.put(R.id.recyclerView, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 keeps hasPendingBindings() true until the first executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((SensorReportListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks a presenter change as pending, although executeBindings() writes no view for it.
     */
    private boolean onChangePresenter(SensorReportListPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void bindItems(SensorReportListPresenter presenter) {
    }
}
