/*
 * Binds one vehicle group row: it shows the group id and name, and routes taps on the card and on
 * its action button to edit and delete flows. Both listeners are ClickPositionListener instances
 * built with this binding and a source id, and onItemClick switches on that id. The setters store
 * the event listener or the group, set a dirty bit and request a rebind. executeBindings then
 * reads those bits to decide whether to attach listeners and whether to rewrite the two texts.
 */
package app.ui.binding;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleGroupModel;

import app.ui.click.ClickPositionListener;
import app.vehicle.group.ui.contract.GroupEventListener;
import app.vehicle.group.VehicleGroupListFragment;
import app.vehicle.group.ui.ManageVehicleGroupsPresenter;
import app.vehicle.group.DeleteGroupClickListener;
import app.vehicle.group.DismissClickListener;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class VehicleGroupBinding2 extends VehicleGroupBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Only slots 4 to 7 come from ids; slots 0 to 3 are filled by mapBindings without this map,
     * and the constructor clears the tags of the four views it binds or gives listeners.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    private static final int index0 = 0;
    private static final int index1 = 1;
    private static final int index2 = 2;
    private static final int index3 = 3;
    private static final int index4 = 4;
    private static final int index5 = 5;
    private static final int index6 = 6;
    private static final int index7 = 7;
    // 0x1: groupItem, 0x2: vehicleGroup, 0x4: full rebind
    public long dirtyFlags = -1L;
    public final View.OnClickListener mDeleteClickListener;
    public final View.OnClickListener mEditClickListener;

    static {
        viewIdIndex.put(R.id.ivGroupId, index4);
        viewIdIndex.put(R.id.tvGroupIdTitle, index5);
        viewIdIndex.put(R.id.ivGroupName, index6);
        viewIdIndex.put(R.id.tvGroupNameTitle, index7);
    }

    public VehicleGroupBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }

    private VehicleGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[index0], (ImageButton) bindings[index3],
                (ImageView) bindings[index4], (ImageView) bindings[index6], (CustomTextView) bindings[index1],
                (CustomTextView) bindings[index5], (CustomTextView) bindings[index2],
                (CustomTextView) bindings[index7]);
        this.cardView.setTag(null);
        this.btnActionEdit.setTag(null);
        this.txtVehicleTitle.setTag(null);
        this.txtGroupName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mDeleteClickListener = new ClickPositionListener(this, 2);
        this.mEditClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setGroupItem(GroupEventListener groupItem) {
        // Bit 0x1 lies outside executeBindings' 0x6 mask, so a new listener changes no view;
        // onItemClick reads groupItem when the tap happens instead.
        this.groupItem = groupItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        requestRebind();
    }

    @Override
    public void setVehicleGroup(VehicleGroupModel vehicleGroup) {
        this.mVehicleGroup = vehicleGroup;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rewrites both texts but does not
            // reattach listeners.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full rebind bit; executeBindings() treats it as covering the vehicle group too,
            // through the mask 0x6.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // source 1: card tapped, opens the edit dialog; source 2: action button, asks to delete the group
    @Override
    public final void onItemClick(int sourceId, View clickedView) {
        // A source id other than 1 or 2 is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                GroupEventListener groupItem = this.groupItem;
                VehicleGroupModel vehicleGroup = this.mVehicleGroup;
                // With no listener set, the tap does nothing. With one set, it must be a
                // VehicleGroupListFragment, or the cast throws a ClassCastException.
                if (groupItem != null) {
                    VehicleGroupListFragment fragment = (VehicleGroupListFragment) groupItem;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(fragment.getString(R.string.delete_group_title));
                    builder.setMessage(fragment.getString(R.string.delete_group_message));
                    // The group passed on is the one bound at tap time, which may be null.
                    builder.setPositiveButton(fragment.getString(R.string.delete), new DeleteGroupClickListener(fragment, vehicleGroup));
                    builder.setNegativeButton(R.string.no, new DismissClickListener(fragment));
                    builder.create().show();
                }
            }
        } else {
            GroupEventListener groupItem = this.groupItem;
            VehicleGroupModel vehicleGroup = this.mVehicleGroup;
            if (groupItem != null) {
                ManageVehicleGroupsPresenter presenter = ((VehicleGroupListFragment) groupItem).viewModel;
                Dialog dialog = presenter.editGroupDialog.getDialog();
                // A dialog fragment that was never shown has no dialog yet, and that counts as not
                // showing. A tap while the edit dialog is open is therefore skipped instead of
                // showing it twice.
                if (dialog == null || !dialog.isShowing()) {
                    presenter.editGroupDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    Bundle bundle = new Bundle();
                    // The presenter's editGroupDialog is configured anew on each tap, with the
                    // list from copyVehicles and the bound group passed as arguments.
                    bundle.putParcelableArrayList("vehicleModels", presenter.copyVehicles());
                    bundle.putParcelable("vehicleGroupModel", vehicleGroup);
                    presenter.editGroupDialog.setArguments(bundle);
                    presenter.editGroupDialog.show(presenter.getFragmentManager(),
                            presenter.editGroupDialog.getClass().getName());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VehicleGroupModel vehicleGroup = this.mVehicleGroup;
        // Mask 0x6 joins the group bit and the full-rebind bit. For example, construction (0x4)
        // plus setVehicleGroup (0x2) gives 0x6, so texts and listeners are all set. A later
        // setVehicleGroup alone gives 0x2, which updates the texts only. setGroupItem alone gives
        // 0x1, which writes nothing.
        long vehicleGroupDirty = dirtyFlags & 0x6L;
        Long groupId = null;
        String vehicleGroupGroupIdToString = null;
        String groupName;

        if (vehicleGroupDirty != 0) {
            if (vehicleGroup != null) {
                groupId = vehicleGroup.getGroupId();
                groupName = vehicleGroup.getGroupName();
            } else {
                groupName = null;
            }
            // safeUnbox turns a null id, including one left null by a null group, into 0, so the
            // id text reads "0".
            vehicleGroupGroupIdToString = String.valueOf(safeUnbox(groupId));
        } else {
            groupName = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mEditClickListener);
            this.btnActionEdit.setOnClickListener(mDeleteClickListener);
        }
        if (vehicleGroupDirty != 0) {
            TextViewBindingAdapter.setText(this.txtVehicleTitle, vehicleGroupGroupIdToString);
            // A null group or name passes null through, so the name view is left without text.
            TextViewBindingAdapter.setText(this.txtGroupName, groupName);
        }
    }
}
