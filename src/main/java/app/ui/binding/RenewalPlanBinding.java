/*
 * Binds a screen with one action button and a RecyclerView. The only view work is attaching the
 * button's click listener on the first pass. The ExpiredVehicleListPresenter held in selection is
 * observed in slot 0 and read only on a click. The click turns each vehicle of the presenter's
 * fragment into an AllPlanCalculationModel and requests one plan calculation for the whole list,
 * with the reply going to ExpiredVehiclePlanListCallback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AllPlanCalculationModel;
import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import java.util.ArrayList;

import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.PlanDetailsCallback;
import elvadex.renewal.ExpiredVehicleFragment;
import app.renewal.expired.ExpiredVehicleListPresenter;
import app.renewal.expired.ExpiredVehiclePlanListCallback;
import app.ui.click.ClickPositionListener;

public class RenewalPlanBinding extends ButtonListBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray idIndexMap;

    // Bits of the bindings that still have to be run by executeBindings()
    public long dirtyFlags;
    public final CoordinatorLayout coordinatorRoot;
    public final View.OnClickListener actionButtonOnClickListener;

    public RenewalPlanBinding(DataBindingComponent component, View root) {
        // Three slots: 0 is the root, 1 the button, and 2 the list taken from idIndexMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, idIndexMap));
    }

    // The views are mapped once; the base class takes its own entries from the same array.
    private RenewalPlanBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, used for selection. The button and the list go to the base class.
        super(component, root, 1, (Button) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.button.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.actionButtonOnClickListener = new ClickPositionListener(this, 1);
        // Leaves only bit 2 set, which makes the first executeBindings() attach the click listener.
        invalidateAll();
    }

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.recyclerView, 2);
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll(), so the listener is attached on the first pass and
        // after a full invalidation.
        if (!((dirtyFlagsTmp & 2L) == 0)) {
            this.button.setOnClickListener(this.actionButtonOnClickListener);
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
                return onChangeSelection((ExpiredVehicleListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSelection(ExpiredVehicleListPresenter expiredVehicleListPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No branch of executeBindings() tests bit 1 (1 & 2 is 0), so a presenter change
            // writes no view.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setSelection(ExpiredVehicleListPresenter selection) {
        updateRegistration(0, selection);
        this.selection = selection;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ExpiredVehicleListPresenter selection = this.selection;
        // Only one listener exists, so sourceId is not checked. Nothing happens while selection is
        // null.
        if ((selection != null ? 1 : 0) != 0) {
            ExpiredVehicleFragment fragment = (ExpiredVehicleFragment) selection.view;
            // The fragment's loading indicator is shown before the request is queued.
            fragment.loader.show();
            ExpiredVehicleFragment fragment2 = (ExpiredVehicleFragment) selection.view;
            ArrayList<AllPlanCalculationModel> planCalculationModels = new ArrayList<>();
            // One model per vehicle, in list order. An empty vehicles list still sends the
            // request, with an empty list.
            for (ExpiredVehicleModel vehicleModel : fragment2.vehicles) {
                AllPlanCalculationModel planCalculationModel = new AllPlanCalculationModel();
                // The vehicle's model id fills both deviceModelId and modelId.
                planCalculationModel.setDeviceModelId(vehicleModel.getModelId());
                planCalculationModel.setOrderType(vehicleModel.getOrderType());
                planCalculationModel.setPlanId(vehicleModel.getPlanId());
                planCalculationModel.setVehicleNumber(vehicleModel.getVehicleNumber());
                planCalculationModel.setModelNo(vehicleModel.getModelNo());
                planCalculationModel.setModelId(vehicleModel.getModelId());
                planCalculationModel.setDeviceDetailsId(vehicleModel.getDeviceDetailsId());
                planCalculationModel.setVehicleId(vehicleModel.getVehicleId());
                planCalculationModels.add(planCalculationModel);
            }
            PlanApiHolder planApiHolder = selection.viewModel;
            ExpiredVehiclePlanListCallback planListCallback = new ExpiredVehiclePlanListCallback(selection, planCalculationModels);
            // The call is enqueued, not run here. PlanDetailsCallback wraps the list callback,
            // which holds the presenter and the same list that was sent.
            planApiHolder.planApi.getRenewalMultiplePlanCalculation(planCalculationModels).enqueue(new PlanDetailsCallback(planApiHolder, planListCallback));
        }
    }
}
