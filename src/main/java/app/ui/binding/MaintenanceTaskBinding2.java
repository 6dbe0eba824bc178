/*
 * Two-way binds a task's name and description to two edit texts and submits the task when the
 * button is clicked. executeBindings pushes the model's values into the fields. On the listener
 * pass it also installs text watchers that write each edit back into mTaskModel. The button's
 * ClickPositionListener leads to onItemClick, which copies the current model and user into the
 * view model's request and enqueues the call. setTaskViewModel marks nothing dirty, so it only
 * matters when a click arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.api.callbacks.MaintenanceTaskBooleanCallback;
import app.api.callbacks.MaintenanceTaskClient;
import app.maintenance.task.add.AddTaskCallback;
import app.maintenance.task.add.AddTaskViewModel;
import app.ui.click.ClickPositionListener;

/**
 * Binding of fragment_add_maintenance_task: the task's name and description, two-way bound to the
 * task being edited, and the save button. Saving copies the task into the view model's request
 * model (its id decides between insert and update) and sends it to
 * /maintenance/task/insertOrUpdate; the server's field errors come back to AddTaskCallback.
 */
public class MaintenanceTaskBinding2 extends MaintenanceTaskBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two input layouts are found through this map, at slots 4 and 5. Slots 1 to 3
        // are the two edit texts and the button, and slot 0 is the root, so the array has 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.descriptionLayout, 5);
    }

    public final LinearLayout mboundView0;
    public final TextInputEditText mboundView1;
    public final TextInputEditText mboundView2;
    public final Button mboundView3;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    /**
     * Runs after each edit of the name field and stores the text in the current task model. With
     * no model set, the typed text stays only in the view.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            MaintenanceTaskModel taskModel = mTaskModel;
            if (taskModel != null) {
                taskModel.setTaskName(callbackArg_0);
            }
        }
    };

    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            MaintenanceTaskModel taskModel = mTaskModel;
            if (taskModel != null) {
                taskModel.setDescription(callbackArg_0);
            }
        }
    };

    public MaintenanceTaskBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MaintenanceTaskBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputLayout) bindings[4], (TextInputLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the listener bit, and 4 & 6 is nonzero. The constructor's first pass therefore
            // both fills the fields and installs the watchers and the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.maintenanceTaskModel == variableId) {
            setMaintenanceTaskModel((MaintenanceTaskModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind. setVariable does
     * not route to it either, so callers must call it directly before the first click.
     */
    @Override
    public void setTaskViewModel(AddTaskViewModel taskViewModel) {
        this.mTaskViewModel = taskViewModel;
    }

    @Override
    public void setMaintenanceTaskModel(MaintenanceTaskModel taskModel) {
        // Bit 2 makes the next pass rewrite both fields from the new model.
        this.mTaskModel = taskModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.maintenanceTaskModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 2 task model, 4 listeners
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MaintenanceTaskModel taskModel = mTaskModel;
        if ((dirtyFlags & 6L) != 0) {
            // With no model, both fields are given null text instead of keeping their old values.
            TextViewBindingAdapter.setText(this.mboundView1, taskModel != null ? taskModel.getTaskName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, taskModel != null ? taskModel.getDescription() : null);
        }
        if ((dirtyFlags & 4L) != 0) {
            // In the first pass the watchers are installed after the text is set, so that first
            // fill does not echo back into the model. Later passes that carry only bit 2 leave the
            // existing watchers in place.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View sourceView) {
        AddTaskViewModel taskViewModel = mTaskViewModel;
        MaintenanceTaskModel taskModel = mTaskModel;
        // A click with either variable unset does nothing. taskViewModel.user must also be set,
        // because its id and type are read below.
        if (taskViewModel == null || taskModel == null) {
            return;
        }
        // Errors from an earlier attempt are cleared first, so they do not stay on screen while
        // this request runs.
        titleLayout.setErrorEnabled(false);
        descriptionLayout.setErrorEnabled(false);
        // The request is the view model's own task object, overwritten field by field on each
        // click rather than built anew. The user id fills both userId and requestedById, and the
        // user type fills both userType and requestedBy.
        MaintenanceTaskModel request = taskViewModel.task;
        request.setMaintenanceTaskId(taskModel.getMaintenanceTaskId());
        request.setTaskName(taskModel.getTaskName());
        request.setDescription(taskModel.getDescription());
        request.setUserId(taskViewModel.user.getUserId());
        request.setUserType(taskViewModel.user.getUserType());
        request.setRequestedById(taskViewModel.user.getUserId());
        request.setRequestedBy(taskViewModel.user.getUserType());
        // The progress indicator is shown before the call is enqueued. The outcome is handled by
        // MaintenanceTaskBooleanCallback wrapping an AddTaskCallback, not here.
        taskViewModel.navigator.showProgressIndicator();
        MaintenanceTaskClient repository = taskViewModel.repository;
        repository.maintenanceTaskApi.insertUpdateMaintenanceTask(request)
                .enqueue(new MaintenanceTaskBooleanCallback(repository, new AddTaskCallback(taskViewModel)));
    }
}
