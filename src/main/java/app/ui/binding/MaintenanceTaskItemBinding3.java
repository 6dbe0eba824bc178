/*
 * Binds one maintenance task row: it finds the card, done button and text views by slot, writes
 * the task's name and description into two text views, and routes clicks on the card and the
 * button through onItemClick. Setters record a dirty bit under the object lock and ask for a
 * rebind; executeBindings later takes and clears those bits and updates only the views they
 * select. The owner must be set before clicks act, since both click paths do nothing without it
 * and get the presenter or context from it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;

import app.api.callbacks.MaintenanceTaskCallback;
import app.api.callbacks.MaintenanceTaskClient;
import app.export.StringUtils;
import app.maintenance.task.DeleteTaskClickListener;
import app.maintenance.task.DismissListener;
import app.maintenance.task.ViewMaintenanceTasksFragment;
import app.maintenance.task.add.MaintenanceTasksPresenter;
import app.maintenance.task.add.MaintenanceTasksResultCallback;
import app.maintenance.task.listener.TaskActionListener;
import app.ui.click.ClickPositionListener;

import java.util.HashMap;

public class MaintenanceTaskItemBinding3 extends MaintenanceTaskBinding4 implements ClickPositionListener.ItemClickCallback {

    public final View.OnClickListener detailsClickListener;
    public final View.OnClickListener deleteClickListener;

    // Dirty bits: 1 = task model, 2 = owner, 4 = rebind everything
    public long mDirtyFlags = -1L;

    /**
     * Maps the four views found only by resource id to slots 4 to 7 of the eight-slot array that
     * mapBindings fills; slots 0 to 3 hold the views whose tags the private constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTaskName, 4);
        sViewsWithIds.put(R.id.tvTaskNameTitle, 5);
        sViewsWithIds.put(R.id.ivDescription, 6);
        sViewsWithIds.put(R.id.tvDescriptionTitle, 7);
    }

    public MaintenanceTaskItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Builds the eight-slot view array first so the private constructor can hand typed views
        // to the superclass in one call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MaintenanceTaskItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, slot 3 the done button, and slots 1 and 2 the two text views that
        // executeBindings writes; the other slots are the fixed icons and titles from
        // sViewsWithIds.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageButton) bindings[3], (ImageView) bindings[6], (ImageView) bindings[4], (CustomTextView) bindings[2], (CustomTextView) bindings[7], (CustomTextView) bindings[1], (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        this.doneButton.setTag(null);
        this.titleView.setTag(null);
        this.dueView.setTag(null);
        // Stores this binding on the root under the dataBinding tag id so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Each listener reports its own number, 1 for the card and 2 for the done button, and
        // onItemClick switches on that number.
        this.detailsClickListener = new ClickPositionListener(this, 1);
        this.deleteClickListener = new ClickPositionListener(this, 2);
        // Starts with the rebind-everything bit so the first executeBindings() attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void setOwner(final TaskActionListener owner) {
        this.owner = owner;
        synchronized (this) {
            // Owner changes set bit 2, which neither mask in executeBindings tests, so no view is
            // rewritten; the new owner only matters when onItemClick reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        // Reads and clears the flags in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final MaintenanceTaskModel maintenanceTask = this.maintenanceTask;

        String description = null;
        boolean hasDescription = false;
        String taskName = null;

        // Mask 5 selects the model bit and the rebind-everything bit: after
        // setMaintenanceTaskModel the flags are 1, and 1 & 5 is 1, so the texts refresh; after
        // construction they are 4, so the texts and the listeners are both set.
        if ((flag & 5L) != 0) {
            // A null model leaves both strings null, so the description falls back to the
            // not-available text and the name view gets null.
            if (maintenanceTask != null) {
                taskName = maintenanceTask.getTaskName();
                description = maintenanceTask.getDescription();
            }
            hasDescription = StringUtils.isNotEmpty(description);
            if ((flag & 5L) != 0) {
                flag |= hasDescription ? 0x10L : 0x8L;
            }
        }

        if ((flag & 5L) != 0) {
            // Any description that StringUtils.isNotEmpty rejects, null included, is replaced by
            // the not_available string from the view's resources.
            final String descriptionText = !hasDescription ? this.titleView.getResources().getString(R.string.not_available) : description;
            TextViewBindingAdapter.setText(this.titleView, descriptionText);
            TextViewBindingAdapter.setText(this.dueView, taskName);
        }
        // Listeners are attached only on a full rebind; the listener objects are final, so model
        // or owner updates need not attach them again.
        if ((flag & 0x4L) != 0) {
            cardView.setOnClickListener(this.detailsClickListener);
            doneButton.setOnClickListener(this.deleteClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMaintenanceTaskModel(MaintenanceTaskModel maintenanceTaskModel) {
        this.maintenanceTask = maintenanceTaskModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending model or owner bits are replaced by the
            // full-rebind bit; the texts still refresh because mask 5 includes that bit.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    // position 1: open the task details, 2: ask to delete the task
    @Override
    public final void onItemClick(final int position, final View view) {
        // Any other number does nothing, and in both cases a null owner also makes the click do
        // nothing.
        switch (position) {
            case 1: {
                final TaskActionListener owner = this.owner;
                final MaintenanceTaskModel maintenanceTask = this.maintenanceTask;
                final boolean value = owner != null;
                if (value) {
                    // Requires the owner to be a ViewMaintenanceTasksFragment and a model to be
                    // set; it shows the presenter's progress indicator, then asks the repository's
                    // API for the task's details keyed by entityId and delivers the answer through
                    // a MaintenanceTasksResultCallback wrapped in a MaintenanceTaskCallback.
                    final MaintenanceTasksPresenter presenter = ((ViewMaintenanceTasksFragment) owner).presenter;
                    final long taskId = maintenanceTask.getMaintenanceTaskId();
                    presenter.view.showProgressIndicator();
                    final MaintenanceTaskClient client = presenter.repository;
                    final MaintenanceTasksResultCallback resultCallback = new MaintenanceTasksResultCallback(presenter);
                    final HashMap<String, Object> map = new HashMap<>();
                    map.put("entityId", taskId);
                    client.maintenanceTaskApi.getMaintenanceTaskDetails(map).enqueue(new MaintenanceTaskCallback(client, resultCallback));
                }
                break;
            }
            case 2: {
                final TaskActionListener owner = this.owner;
                final MaintenanceTaskModel maintenanceTask = this.maintenanceTask;
                final boolean value = owner != null;
                if (value) {
                    final ViewMaintenanceTasksFragment maintenanceTasksFragment = (ViewMaintenanceTasksFragment) owner;
                    // Builds a themed confirmation dialog on the owner fragment's context; the
                    // positive button passes the fragment and this row's task to
                    // DeleteTaskClickListener, the negative one passes the fragment to
                    // DismissListener, and nothing happens to the task until the user picks one.
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(maintenanceTasksFragment.getContext(), R.style.AlertDialogTheme);
                    dialogBuilder.setTitle(R.string.delete_maintenance_task_title);
                    dialogBuilder.setMessage(R.string.delete_maintenance_task_message);
                    dialogBuilder.setPositiveButton(R.string.delete, new DeleteTaskClickListener(maintenanceTasksFragment, maintenanceTask));
                    dialogBuilder.setNegativeButton(R.string.no, new DismissListener(maintenanceTasksFragment));
                    dialogBuilder.show();
                }
                break;
            }
        }
    }
}
