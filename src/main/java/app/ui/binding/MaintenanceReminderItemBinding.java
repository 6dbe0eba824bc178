/*
 * Binds one maintenance reminder card: it turns a MaintenanceReminderModel into texts and
 * visibilities on the card's views, and it turns clicks on the card, edit, delete and
 * mark-complete controls into navigation and dialogs on the reminders list screen. Setters and the
 * observed reminder record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose inputs changed. The reminder is registered as observable field 0, so its property changes
 * arrive through onFieldChange. onItemClick reads the current reminder and callback when a click
 * happens.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.maintenance.reminder.CloseMaintenanceReminderFragment;
import app.maintenance.reminder.ListDeleteListener;
import app.maintenance.reminder.ListDismissListener;
import app.maintenance.reminder.ReminderDetailsFragment;
import app.maintenance.reminder.ViewRemindersFragment;
import app.maintenance.reminders.callback.ReminderCallback;
import app.maintenance.reminders.OpenReminderDetailsCallback;
import app.maintenance.reminders.MaintenanceReminderListViewModel;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import java.util.Date;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class MaintenanceReminderItemBinding extends MaintenanceReminderBinding3 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the IDs of the card's static icons and titles to slots 14 to 21 of the array that
     * mapBindings fills. Slots 0 to 13 hold the card and the views that receive values or
     * listeners.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivVehicleNumber, 14);
        viewIdToIndex.put(R.id.tvVehicleNumberTitle, 15);
        viewIdToIndex.put(R.id.ivMaintenanceTask, 16);
        viewIdToIndex.put(R.id.tvMaintenanceTaskTitle, 17);
        viewIdToIndex.put(R.id.ivRemindBy, 18);
        viewIdToIndex.put(R.id.tvRemindByTitle, 19);
        viewIdToIndex.put(R.id.ivStatus, 20);
        viewIdToIndex.put(R.id.tvStatusTitle, 21);
    }
    /**
     * Mark-complete button from slot 13. It is hidden once the reminder is completed, and a click
     * on it opens the close-reminder dialog through callback 4.
     */
    public final Button mboundView13;
    /**
     * Each listener forwards clicks to onItemClick with its own id: 1 for the card, 2 for the edit
     * button, 3 for the delete button and 4 for the mark-complete button.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    /**
     * Stores the click target and sets bit 0x2. No mask in executeBindings tests that bit (they
     * use 0x8, 0x9 and 0xd), so the requested rebind changes no view. onItemClick simply picks up
     * the new value on the next click.
     */
    @Override
    public void setMaintenanceViewModel (ReminderCallback ViewModel) {

        this.maintenanceViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Registers the model as observable field 0 before storing it, which replaces any earlier
     * registration, so later property changes on the model reach onFieldChange. Bit 0x1 makes the
     * next executeBindings refresh every view that depends on the reminder.
     */
    @Override
    public void setMaintenanceReminder (MaintenanceReminderModel MaintenanceReminder) {
        updateRegistration(0, MaintenanceReminder);
        this.maintenanceReminder = MaintenanceReminder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * mapBindings walks the inflated root and collects 22 views into one array, using the layout's
     * binding tags and viewIdToIndex. The private constructor then unpacks that array.
     */
    public MaintenanceReminderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdToIndex));
    }

    /**
     * The 1 passed to the superclass is the number of local observable fields: only the reminder,
     * at id 0.
     */
    private MaintenanceReminderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[0]
                , (ImageButton) bindings[12]
                , (ImageButton) bindings[11]
                , (ImageView) bindings[16]
                , (ImageView) bindings[18]
                , (ImageView) bindings[4]
                , (ImageView) bindings[20]
                , (ImageView) bindings[7]
                , (ImageView) bindings[14]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[15]
                );
        // Clears the binding tags on the views that get values, so that they no longer carry
        // layout markers once bound.
        this.cardView.setTag(null);
        this.ibDelete.setTag(null);
        this.ibEdit.setTag(null);
        this.ivRemindDate.setTag(null);
        this.ivTargetKm.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.tvMaintenanceTask.setTag(null);
        this.tvRemindBy.setTag(null);
        this.tvRemindDate.setTag(null);
        this.tvRemindDateTitle.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTargetKm.setTag(null);
        this.tvTargetKmTitle.setTag(null);
        this.tvVehicleNumber.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be recovered
        // from the inflated view.
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new ClickPositionListener(this, 3);
        mCallback4 = new ClickPositionListener(this, 4);
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback2 = new ClickPositionListener(this, 2);
        // Runs last, so that all four listeners already exist when the first full pass attaches
        // them.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which every mask in executeBindings includes, so one pass rewrites every
     * view and attaches the click listeners. The assignment drops other pending bits; the full
     * pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    /**
     * True from a setter call or field change until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only observable slot 0, the reminder, exists. fieldId 0 signals that all of the model's
     * properties changed and marks the whole reminder dirty (0x1). fieldId 145, listed as
     * targetKmMileage in the flag table, sets 0x4 so that only the target-km text is recomputed.
     * Returning true makes the framework request a rebind. Any other property is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 145) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that the whole pass works from a single model even if the setter runs
        // meanwhile.
        MaintenanceReminderModel maintenanceReminder = this.maintenanceReminder;
        boolean hasVehicleNumber = false;
        String maintenanceTaskName;
        boolean hasMaintenanceTaskName;
        String remindDateText;
        int targetKmVisibility;
        String remindByText;
        int markCompleteVisibility;
        int deleteVisibility;
        int editVisibility;
        int remindDateVisibility;
        String vehicleNumber;
        String status;
        String targetKmText;

        // Mask 0xd covers the reminder, its target km and a full invalidation. Example: after a
        // targetKmMileage change only 0x4 is set. This block runs, but modelDirty is 0, so the
        // placeholder branch runs, and of all the view writes only the tvTargetKm text at the end
        // happens.
        if ((dirtyFlags & 0xdL) != 0) {
            long modelDirty = dirtyFlags & 0x9L;
            if (modelDirty != 0) {
                boolean completed;
                Date remindDate;
                boolean deletable;
                boolean editable;
                int remindBy;
                // With a null reminder: remindBy 0 hides both the date row and the target-km row,
                // the label becomes R.string.km, the edit and delete buttons are hidden and
                // mark-complete stays visible.
                if (maintenanceReminder != null) {
                    vehicleNumber = maintenanceReminder.getVehicleNumber();
                    maintenanceTaskName = maintenanceReminder.getMaintenanceTaskName();
                    completed = maintenanceReminder.isCompleted();
                    remindBy = maintenanceReminder.getRemindBy();
                    remindDate = maintenanceReminder.getRemindDate();
                    status = maintenanceReminder.getStatus();
                    deletable = maintenanceReminder.isDeletable();
                    editable = maintenanceReminder.isEditable();
                } else {
                    remindBy = 0;
                    vehicleNumber = null;
                    maintenanceTaskName = null;
                    completed = false;
                    remindDate = null;
                    status = null;
                    deletable = false;
                    editable = false;
                }
                if (modelDirty != 0) {
                    dirtyFlags |= completed ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= deletable ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= editable ? 0x20000L : 0x10000L;
                }
                hasVehicleNumber = StringUtils.hasText(vehicleNumber);
                hasMaintenanceTaskName = StringUtils.hasText(maintenanceTaskName);
                // Completed reminders hide the mark-complete button, so action 4 is only reachable
                // for open reminders.
                markCompleteVisibility = completed ? View.GONE : View.VISIBLE;
                // remindBy: 1 = by date, 2 = by kilometres
                boolean remindByKm = remindBy == 2;
                boolean remindByDate = remindBy == 1;
                remindDateText = AppUtils.formatDate(remindDate);
                deleteVisibility = deletable ? View.VISIBLE : View.GONE;
                editVisibility = editable ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= hasVehicleNumber ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= hasMaintenanceTaskName ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= remindByKm ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (remindByDate) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Any remindBy other than 1 gets the R.string.km label. Example: remindBy 2 shows
                // the km icon, text and title, hides the date row and labels km. remindBy 1 does
                // the reverse and labels date.
                targetKmVisibility = remindByKm ? View.VISIBLE : View.GONE;
                remindByText = tvRemindBy.getResources().getString(remindByDate ? R.string.date : R.string.km);
                remindDateVisibility = remindByDate ? View.VISIBLE : View.GONE;
            } else {
                remindByText = null;
                targetKmVisibility = View.VISIBLE;
                hasVehicleNumber = false;
                hasMaintenanceTaskName = false;
                remindDateText = null;
                vehicleNumber = null;
                maintenanceTaskName = null;
                markCompleteVisibility = View.VISIBLE;
                deleteVisibility = View.VISIBLE;
                status = null;
                editVisibility = View.VISIBLE;
                remindDateVisibility = View.VISIBLE;
            }
            // Evaluated whenever the outer block runs, so a targetKmMileage change on its own
            // still refreshes this text. The mileage is inserted into R.string.formatted_distance.
            String targetKmMileage = maintenanceReminder != null ? maintenanceReminder.getTargetKmMileage() : null;
            targetKmText = tvTargetKm.getResources().getString(R.string.formatted_distance, targetKmMileage);
        } else {
            // No relevant bit is set, for example when only 0x2 came from setMaintenanceViewModel.
            // All outputs are placeholders and no view is written.
            targetKmText = null;
            remindByText = null;
            deleteVisibility = View.VISIBLE;
            targetKmVisibility = View.VISIBLE;
            remindDateVisibility = View.VISIBLE;
            editVisibility = View.VISIBLE;
            hasMaintenanceTaskName = false;
            remindDateText = null;
            markCompleteVisibility = View.VISIBLE;
            status = null;
            maintenanceTaskName = null;
            vehicleNumber = null;
        }
        // Gates every view update except the target-km text, which uses the wider 0xd mask.
        long reminderDirty = dirtyFlags & 0x9L;
        String maintenanceTaskNameText;
        String vehicleNumberText;
        if (reminderDirty != 0) {
            // When StringUtils.hasText rejects the vehicle number or the task name, the card shows
            // R.string.not_available in its place.
            vehicleNumberText = !hasVehicleNumber ? tvVehicleNumber.getResources().getString(R.string.not_available) : vehicleNumber;
            maintenanceTaskNameText = hasMaintenanceTaskName ? maintenanceTaskName : tvMaintenanceTask.getResources().getString(R.string.not_available);
        } else {
            maintenanceTaskNameText = null;
            vehicleNumberText = null;
        }

        // Listeners depend on no data, so they are attached only on a full invalidation. The
        // constructor's invalidateAll guarantees one for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
            this.ibDelete.setOnClickListener(mCallback3);
            this.ibEdit.setOnClickListener(mCallback2);
            this.mboundView13.setOnClickListener(mCallback4);
        }
        // Each row's icon, text and title share one visibility value (remindDateVisibility or
        // targetKmVisibility), so each row appears or disappears as a unit.
        if (reminderDirty != 0) {
            this.ibDelete.setVisibility(deleteVisibility);
            this.ibEdit.setVisibility(editVisibility);
            this.ivRemindDate.setVisibility(remindDateVisibility);
            this.ivTargetKm.setVisibility(targetKmVisibility);
            this.mboundView13.setVisibility(markCompleteVisibility);
            TextViewBindingAdapter.setText(this.tvMaintenanceTask, maintenanceTaskNameText);
            TextViewBindingAdapter.setText(this.tvRemindBy, remindByText);
            TextViewBindingAdapter.setText(this.tvRemindDate, remindDateText);
            this.tvRemindDate.setVisibility(remindDateVisibility);
            this.tvRemindDateTitle.setVisibility(remindDateVisibility);
            TextViewBindingAdapter.setText(this.tvStatus, status);
            this.tvTargetKm.setVisibility(targetKmVisibility);
            this.tvTargetKmTitle.setVisibility(targetKmVisibility);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNumberText);
        }
        // Uses mask 0xd, unlike the block above, so that a change to targetKmMileage alone still
        // rewrites this text.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvTargetKm, targetKmText);
        }
    }

    /**
     * Dispatches on the id given to each ClickPositionListener. Every case casts
     * maintenanceViewModel to ViewRemindersFragment, so the callback set on this binding must be
     * that fragment. While the callback is null, every click does nothing.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {

        switch(callbackId) {
            case 1: {
                MaintenanceReminderModel maintenanceReminder = this.maintenanceReminder;
                ReminderCallback maintenanceViewModel = this.maintenanceViewModel;
                if (maintenanceViewModel != null) {
                    MaintenanceReminderListViewModel presenter = ((ViewRemindersFragment) maintenanceViewModel).viewModel;
                    // The details screen receives the current reminder as a Parcelable under the
                    // key maintenanceReminderModel and is opened through the list's view model.
                    Fragment fragment = new ReminderDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("maintenanceReminderModel", maintenanceReminder);
                    fragment.setArguments(bundle);
                    presenter.openFragment(fragment);
                }
                break;
            }
            case 4: {
                MaintenanceReminderModel maintenanceReminder = this.maintenanceReminder;
                ReminderCallback maintenanceViewModel = this.maintenanceViewModel;
                if (maintenanceViewModel != null) {
                    Fragment fragment = (ViewRemindersFragment) maintenanceViewModel;
                    // Needs a non-null reminder for its id. The dialog is shown on the fragment's
                    // child fragment manager, tagged with the dialog's class name.
                    DialogFragment dialog = CloseMaintenanceReminderFragment.newInstance(maintenanceReminder.getReminderId());
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    dialog.show(fragment.getChildFragmentManager(), CloseMaintenanceReminderFragment.class.getName());
                }
                break;
            }
            case 2: {
                MaintenanceReminderModel maintenanceReminder = this.maintenanceReminder;
                ReminderCallback maintenanceViewModel = this.maintenanceViewModel;
                if (maintenanceViewModel != null) {
                    MaintenanceReminderListViewModel presenter = ((ViewRemindersFragment) maintenanceViewModel).viewModel;
                    // The progress indicator is shown before the load is requested.
                    // OpenReminderDetailsCallback gets the list view model to act on the loaded
                    // reminder.
                    presenter.listener.showProgressIndicator();
                    presenter.reminderService.loadMaintenanceReminder(maintenanceReminder.getReminderId(), new OpenReminderDetailsCallback(presenter));
                }
                break;
            }
            case 3: {
                MaintenanceReminderModel maintenanceReminder = this.maintenanceReminder;
                ReminderCallback maintenanceViewModel = this.maintenanceViewModel;
                if (maintenanceViewModel != null) {
                    ViewRemindersFragment fragment = (ViewRemindersFragment) maintenanceViewModel;
                    // Delete asks for confirmation first. The positive button hands the fragment
                    // and reminder to ListDeleteListener; the negative button goes to
                    // ListDismissListener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.delete_maintenance_reminder_title);
                    builder.setMessage(R.string.delete_maintenance_reminder_message);
                    builder.setPositiveButton(R.string.delete, new ListDeleteListener(fragment, maintenanceReminder));
                    builder.setNegativeButton(R.string.no, new ListDismissListener(fragment));
                    builder.show();
                }
                break;
            }
        }
    }
    /* dirty flags
        0x1L: maintenanceReminder
        0x2L: maintenanceViewModel
        0x4L: maintenanceReminder.targetKmMileage
        0x8L: all bindings
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
