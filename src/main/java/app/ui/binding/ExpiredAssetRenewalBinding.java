/*
 * Binds the expired-tracker renewal screen, made of a root CoordinatorLayout, an action button and
 * a RecyclerView, to an ExpiredAssetTrackerListPresenter. Bits in mDirtyFlags record what changed:
 * setViewModel and presenter notifications set 0x1, invalidateAll sets 0x2, and executeBindings
 * clears them, attaching the click listener only for 0x2. A tap on the action button reaches
 * onItemClick. That method turns each expired tracker held by the presenter's view into one plan
 * calculation entry and enqueues a single renewal-plan calculation request for the whole list.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.PlanDetailsCallback;
import elvadex.renewal.ExpiredAssetPresenterImpl;
import app.renewal.expired.AssetTrackerPlanListCallback;
import app.renewal.expired.ExpiredAssetTrackerListPresenter;
import app.ui.click.ClickPositionListener;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AllPlanCalculationModel;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import java.util.ArrayList;

public class ExpiredAssetRenewalBinding extends ButtonRecyclerBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the RecyclerView's id to slot 2 of the bindings array; slots 0 and 1 are not listed in
     * this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2, so the
     * first executeBindings attaches the click listener.
     */
    public long mDirtyFlags = -1L;
    // views
    public final CoordinatorLayout rootLayout;
    // listeners
    public final View.OnClickListener mClickListener;

    public ExpiredAssetRenewalBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the action button and 2 the RecyclerView, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // takes the views mapped by the public constructor
    private ExpiredAssetRenewalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed slot, id 0, that setViewModel registers.
        super(bindingComponent, root, 1, (Button) bindings[1], (RecyclerView) bindings[2]);
        // Clears the tags that were used to locate these views, leaving the tags free for other
        // use.
        this.actionButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListener = new ClickPositionListener(this, 1);
        // Runs after mClickListener is assigned, because the bind it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is folded into the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ExpiredAssetTrackerListPresenter ViewModel) {
        // Observes the presenter under local id 0, so its change notifications come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requests the rebind that will clear bit 0x1.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so every other id falls through to false.
                return onChangeViewModel((ExpiredAssetTrackerListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ExpiredAssetTrackerListPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the presenter dirty, and returning true lets the binding schedule a
            // rebind; other field ids are ignored and return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 on its own changes nothing here; only a full invalidation reattaches the
        // listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mClickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ExpiredAssetTrackerListPresenter viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before setViewModel, or after it was given null, does nothing; the position and
        // view arguments are not used.
        if (viewModelJavaLangObjectNull) {
            ((ExpiredAssetPresenterImpl) viewModel.view).loader.show();
            ExpiredAssetPresenterImpl expiredView = (ExpiredAssetPresenterImpl) viewModel.view;
            // one plan calculation entry per expired tracker
            ArrayList<AllPlanCalculationModel> planList = new ArrayList<>();
            // Each tracker yields exactly one entry, so with no trackers an empty list is still
            // sent.
            for (ExpiredAssetTrackerModel model : expiredView.assetTrackers) {
                AllPlanCalculationModel planModel = new AllPlanCalculationModel();
                // The tracker's model id fills both the device model id and the model id; its name
                // becomes the vehicle number and its id the vehicle id.
                planModel.setDeviceModelId(model.getModelId());
                planModel.setOrderType(model.getOrderType());
                planModel.setPlanId(model.getPlanId());
                planModel.setVehicleNumber(model.getTrackerName());
                planModel.setModelNo(model.getModelNo());
                planModel.setModelId(model.getModelId());
                planModel.setDeviceDetailsId(model.getDeviceDetailsId());
                planModel.setVehicleId(model.getTrackerId());
                planList.add(planModel);
            }
            PlanApiHolder apiHolder = viewModel.viewModel;
            // The same list object goes to both the request and this callback.
            AssetTrackerPlanListCallback callback = new AssetTrackerPlanListCallback(viewModel, planList);
            // enqueue returns at once; the response is delivered to a PlanDetailsCallback built
            // from the holder and the list callback.
            apiHolder.planApi.getRenewalMultiplePlanCalculation(planList).enqueue(new PlanDetailsCallback(apiHolder, callback));
        }
    }
}
