/*
 * Binds the create-vehicle-group dialog. The group name is two-way bound to VehicleGroupModel, one
 * button dismisses the dialog, and the other validates the name and the vehicle selection before
 * sending an access-check request through the presenter's service. Dirty bits: 0x1 for the view
 * model, which is also observed in slot 0; 0x2 for the vehicle group; 0x4 for a full pass. Edits
 * typed into inputName flow back through groupNameWatcher, and model changes flow in through
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.api.callbacks.VehicleListAccessCallback;
import app.api.callbacks.VehicleService;
import app.ui.click.ClickPositionListener;
import app.vehicle.group.CreateVehicleGroupFragment;
import app.vehicle.group.ui.CreateGroupCallback;
import app.vehicle.group.ui.CreateVehicleGroupPresenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class VehicleGroupEditBinding extends VehicleGroupBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Called on each text change in inputName and copies the text into the current group; with no
     * group set, the edit stays only in the view.
     */
    public InverseBindingListener groupNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vehicleGroup.groupName
            java.lang.String groupName = TextViewBindingAdapter.getTextString(inputName);
            com.dorrimex.elvadex.models.VehicleGroupModel vehicleGroup = VehicleGroupEditBinding.this.vehicleGroup;
            if (vehicleGroup != null) {
                vehicleGroup.setGroupName(groupName);
            }
        }
    };
    /**
     * All bits set until the constructor's invalidateAll leaves only 0x4.
     */
    public long dirtyFlags = -1;
    // views
    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.tilGroupName, 4);
        sViewsWithIds.put(R.id.rvVehicleList, 5);
        sViewsWithIds.put(R.id.llControls, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    public VehicleGroupEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots: slots 0 to 3 are tagged, and slots 4 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VehicleGroupEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids are crossed on purpose: mCallback1 carries id 2 (save) and mCallback2 carries id
        // 1 (dismiss). executeBindings attaches mCallback2 to buttonOne and mCallback1 to
        // buttonTwo.
        mCallback1 = new ClickPositionListener(this, 2);
        mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setVehicleGroup(com.dorrimex.elvadex.models.VehicleGroupModel VehicleGroup) {
        this.vehicleGroup = VehicleGroup;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CreateVehicleGroupPresenter ViewModel) {
        // Observes the presenter in slot 0, so a change it reports reaches onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Dismiss path: the presenter's view must be a DialogFragment for this cast to
            // succeed.
            case 1: {
                CreateVehicleGroupPresenter viewModel = VehicleGroupEditBinding.this.viewModel;
                if (viewModel != null) {
                    ((DialogFragment) viewModel.view).dismiss();
                }
                break;
            }
            case 2: {
                com.dorrimex.elvadex.models.VehicleGroupModel vehicleGroup = VehicleGroupEditBinding.this.vehicleGroup;
                CreateVehicleGroupPresenter viewModel = VehicleGroupEditBinding.this.viewModel;
                if (viewModel != null) {
                    // The presenter receives the current group before validation, whatever the
                    // result.
                    viewModel.vehicleGroup = vehicleGroup;
                    boolean nameValid;
                    // Both checks always run, so an empty name and an empty selection can report
                    // their errors at the same time.
                    if (StringUtils.isNotEmpty(vehicleGroup.getGroupName())) {
                        CreateVehicleGroupFragment fragment = (CreateVehicleGroupFragment) viewModel.view;
                        fragment.binding.layoutInput.setError(null);
                        fragment.binding.layoutInput.setErrorEnabled(false);
                        nameValid = true;
                    } else {
                        CreateVehicleGroupPresenter.CreateGroupView view = viewModel.view;
                        String message = viewModel.getContext().getString(R.string.enter_group_name);
                        CreateVehicleGroupFragment fragment = (CreateVehicleGroupFragment) view;
                        fragment.binding.layoutInput.setErrorEnabled(true);
                        fragment.binding.layoutInput.setError(message);
                        nameValid = false;
                    }
                    boolean hasVehicles = true;
                    ArrayList<Long> selectedIds = ((CreateVehicleGroupFragment) viewModel.view).selectedIds;
                    // A null or empty selection shows an error message and blocks the request.
                    if (selectedIds == null || selectedIds.size() == 0) {
                        CreateVehicleGroupPresenter.CreateGroupView view = viewModel.view;
                        String message = viewModel.getContext().getString(R.string.select_at_least_1_vehicle);
                        ((BaseDialogFragment) view).showMessage(message, MDToast.TYPE_ERROR);
                        hasVehicles = false;
                    }
                    // The request is sent only when both checks pass; the progress indicator is
                    // shown first.
                    if (hasVehicles && nameValid) {
                        viewModel.view.showProgressIndicator();
                        ArrayList list = new ArrayList<>();
                        list.add(Integer.valueOf(14));
                        VehicleService service = viewModel.loader;
                        ArrayList<Long> vehicleIds = ((CreateVehicleGroupFragment) viewModel.view).selectedIds;
                        CreateGroupCallback callback = new CreateGroupCallback(viewModel);
                        // The request body maps "vehicleIdList" to the selected ids and
                        // "accessList" to the one-element list built above.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("vehicleIdList", vehicleIds);
                        map.put("accessList", list);
                        // enqueue returns at once; the response is handled asynchronously by
                        // VehicleListAccessCallback, which receives the service and a
                        // CreateGroupCallback wrapping the presenter.
                        service.api.checkElvadexVehicleListAccess(map).enqueue(new VehicleListAccessCallback(service, callback));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.VehicleGroupModel vehicleGroup = VehicleGroupEditBinding.this.vehicleGroup;
        java.lang.String vehicleGroupGroupName = null;

        // 0x6 means the group changed or this is a full pass; with a null group the field is
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            // read vehicleGroup.groupName
            if (vehicleGroup != null) {
                vehicleGroupGroupName = vehicleGroup.getGroupName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonOne.setOnClickListener(mCallback2);
            this.buttonTwo.setOnClickListener(mCallback1);
            // The watcher is registered only on a full pass, so it is added once and not on every
            // group change.
            TextViewBindingAdapter.setTextWatcher(inputName, null, null, null, groupNameWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setText leaves the field alone when the text is unchanged, so the watcher's
            // write-back does not start another rebind loop.
            TextViewBindingAdapter.setText(this.inputName, vehicleGroupGroupName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 is inside every mask that executeBindings tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CreateVehicleGroupPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CreateVehicleGroupPresenter ViewModel, int fieldId) {
        // A reported change with field id 0 sets 0x1 and asks for a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
