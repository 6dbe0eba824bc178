/*
 * Binds a report screen that has an add button, a list, a no-records message and a shimmer
 * placeholder built from seven included row layouts. It keeps a FuelOverviewReportPresenter as its
 * view model and attaches the add-button click listener on a full rebind. Every invalidate,
 * pending check and binding pass is forwarded to the seven included row bindings, so the whole
 * tree rebinds together. A click on the add button reaches onItemClick, which asks the view
 * model's listener to clear its reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.fuel.report.FuelOverviewReportPresenter;
import app.ui.click.ClickPositionListener;

public class TempSensorReportBinding3 extends TempSensorReportBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * All fourteen slots hold bound views. setIncludes(1, ...) places the seven row layouts inside
     * the view at slot 1 and stores their bindings at slots 3 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    static {
        includes.setIncludes(1,
            new String[] {"layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_temp_sensor_report_list_row_shimmer,
                R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer,
                R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer,
                R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer});
    }
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Views with ids but no expressions occupy slots 10 to 13, after the included rows.
        viewIndexes.put(R.id.recyclerView, 10);
        viewIndexes.put(R.id.shimmer_container, 11);
        viewIndexes.put(R.id.llNoRecords, 12);
        viewIndexes.put(R.id.tvNoRecords, 13);
    }

    public final CoordinatorLayout rootLayout;
    public final LinearLayout listLayout;
    /**
     * Each included row is cast to AssetStatusBinding, so the row layout's generated binding must
     * be of that type.
     */
    public final AssetStatusBinding shimmerRow1;
    public final AssetStatusBinding shimmerRow2;
    public final AssetStatusBinding shimmerRow3;
    public final AssetStatusBinding shimmerRow4;
    public final AssetStatusBinding shimmerRow5;
    public final AssetStatusBinding shimmerRow6;
    public final AssetStatusBinding shimmerRow7;

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full invalidate; executeBindings reads only 0x2.
     */
    public long dirtyFlags = -1L;

    public final View.OnClickListener addClickListener;

    public TempSensorReportBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIndexes));
    }

    private TempSensorReportBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[12], (RecyclerView) bindings[10], (ShimmerFrameLayout) bindings[11]
                , (TextView) bindings[13]);
        this.addButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.shimmerRow1 = (AssetStatusBinding) bindings[3];
        // setContainedBinding makes this binding each row's parent, so a rebind that a row
        // requests is routed through this binding.
        setContainedBinding(this.shimmerRow1);
        this.shimmerRow2 = (AssetStatusBinding) bindings[4];
        setContainedBinding(this.shimmerRow2);
        this.shimmerRow3 = (AssetStatusBinding) bindings[5];
        setContainedBinding(this.shimmerRow3);
        this.shimmerRow4 = (AssetStatusBinding) bindings[6];
        setContainedBinding(this.shimmerRow4);
        this.shimmerRow5 = (AssetStatusBinding) bindings[7];
        setContainedBinding(this.shimmerRow5);
        this.shimmerRow6 = (AssetStatusBinding) bindings[8];
        setContainedBinding(this.shimmerRow6);
        this.shimmerRow7 = (AssetStatusBinding) bindings[9];
        setContainedBinding(this.shimmerRow7);
        root.setTag(R.id.dataBinding, this);
        // listeners
        addClickListener = new ClickPositionListener(this, 1);
        // Starts with the invalidate bit, so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the rows here lets one call refresh the whole tree, including every shimmer
        // row.
        shimmerRow1.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The rows are checked only after this binding's own flags, and the first row with pending
        // work ends the check.
        if (shimmerRow1.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow4.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow5.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow6.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FuelOverviewReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FuelOverviewReportPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is set only when the invalidate bit is present; a view-model change alone
        // (0x1) binds nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(addClickListener);
        }
        // executeBindingsOn runs each row's pending bindings inside this pass, keeping the rows in
        // step with the parent.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
    }

    @Override
    public void setViewModel(FuelOverviewReportPresenter ViewModel) {
        // Local id 0 routes view-model notifications to onFieldChange case 0, which sets bit 0x1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Does nothing while no view model is set. The source id is not checked, because id 1 is the
     * only one handed out.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // viewModel
        FuelOverviewReportPresenter mViewModel = viewModel;
        // viewModel != null
        boolean mViewModelNotNullViewModel = (mViewModel) != (null);

        if (mViewModelNotNullViewModel) {
            // The click only forwards to the view model's listener, which does the actual
            // clearing.
            mViewModel.listener.clearReports();
        }
    }
}
