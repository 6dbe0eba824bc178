/*
 * Binds one email notification row, whose only work at run time is attaching click listeners to
 * the cancel, delete and save buttons on the first full rebind. Each listener carries an id that
 * onItemClick switches on. The handler casts the ToggleHandler to ManageEmailListFragment and
 * passes the current ManageEmailNotificationModel to one of its actions. The setters only store
 * their value and mark a bit, because nothing on screen depends on them; the click handler reads
 * them when a button is pressed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;

import app.account.ui.ManageEmailListFragment;
import app.notifications.callback.ToggleHandler;
import app.ui.click.ClickPositionListener;

public class ManageEmailNotificationBinding4 extends ManageEmailNotificationBinding3 implements ClickPositionListener.ItemClickCallback {

    /**
     * Layout ids of the views without binding expressions, placed in slots 4 to 10 of the 11-slot
     * array. Slot 0 is the root RelativeLayout and slots 1 to 3 are the three buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvEmailTitle, 4);
        sViewsWithIds.put(R.id.tvEmail, 5);
        sViewsWithIds.put(R.id.tvEmailTopicTitle, 6);
        sViewsWithIds.put(R.id.llMailNotificationTopic, 7);
        sViewsWithIds.put(R.id.cbVehicleDocExpiryReminder, 8);
        sViewsWithIds.put(R.id.cbDriverCompliance, 9);
        sViewsWithIds.put(R.id.cbGPSRenewal, 10);
    }
    public final RelativeLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    /**
     * Pending-work bits, kept under this object's lock: 0x1 model, 0x2 handler, 0x4 full rebind.
     * The constructor's invalidateAll overwrites the all-ones starting value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ManageEmailNotificationBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ManageEmailNotificationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (Button) bindings[3],
                (CheckBox) bindings[9], (CheckBox) bindings[10], (CheckBox) bindings[8], (FlexboxLayout) bindings[7],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids are the positions that onItemClick switches on. Through executeBindings,
        // cancelButton gets id 1, saveButton id 2 and deleteButton id 3.
        this.mCallback3 = new ClickPositionListener(this, 3);
        this.mCallback4 = new ClickPositionListener(this, 2);
        this.mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(ToggleHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings, so the new handler simply serves the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setManageEmailNotification(ManageEmailNotificationModel manageEmailNotification) {
        // Stored for onItemClick to read at click time. Its bit 0x1 triggers no view update.
        this.mManageEmailNotification = manageEmailNotification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners. They are final, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback3);
            this.saveButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int position, View listenerView) {
        // Dispatch by listener id: 1 (cancelButton) calls deleteTopic, 2 (saveButton) calls
        // openEditTopic, 3 (deleteButton) calls resendVerification. The current model is passed
        // unchecked, and any other id does nothing.
        switch (position) {
            case 2: {
                ManageEmailNotificationModel manageEmailNotification = mManageEmailNotification;
                ToggleHandler viewModel = mViewModel;
                // A null handler turns the click into a no-op. Otherwise the handler must be a
                // ManageEmailListFragment for the cast to succeed.
                if (viewModel != null) {
                    ((ManageEmailListFragment) viewModel).openEditTopic(manageEmailNotification);
                }
                break;
            }
            case 1: {
                ManageEmailNotificationModel manageEmailNotification = mManageEmailNotification;
                ToggleHandler viewModel = mViewModel;
                if (viewModel != null) {
                    ((ManageEmailListFragment) viewModel).deleteTopic(manageEmailNotification);
                }
                break;
            }
            case 3: {
                ManageEmailNotificationModel manageEmailNotification = mManageEmailNotification;
                ToggleHandler viewModel = mViewModel;
                if (viewModel != null) {
                    ((ManageEmailListFragment) viewModel).resendVerification(manageEmailNotification);
                }
                break;
            }
        }
    }
}
