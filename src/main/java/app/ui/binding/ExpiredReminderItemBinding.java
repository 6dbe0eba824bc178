/*
 * Binds one expired-reminder card: it copies the reminder model's text fields into nine text
 * views, hides either the due-in pair or the overdue pair depending on list position, and opens a
 * close-reminder dialog when the card's button is clicked. Each setter records a dirty bit for its
 * input: reminder 0x1, position 0x2, view model 0x4. The bit 0x8 stands for a full pass.
 * requestRebind later leads to executeBindings. That method takes and clears the bits under the
 * object lock, then updates only the views whose inputs changed. Clicks pass through
 * ClickPositionListener back to onItemClick, with source id 1 for the card and 2 for the button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dashboard.expiry.ExpiredRemindersFragment;
import app.expiry.list.ExpiryListMarker;
import app.maintenance.reminder.CloseMaintenanceReminderFragment;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class ExpiredReminderItemBinding extends DashboardReminderBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the layout ids of views that have no binding expression to their slot in the bindings
     * array, so mapBindings can place them; slots 11 to 15 are the title labels handed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the full-pass
     * bit 0x8.
     */
    public long dirtyFlags = -1;
    // views
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * The button at slot 10, the only view that starts a dialog.
     */
    public final android.widget.Button mboundView2;
    /**
     * Both listeners are built once in the constructor and attached only on a full pass, since
     * they never change.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.tvVehicleNoTitle, 11);
        sViewsWithIds.put(R.id.tvTaskNameTitle, 12);
        sViewsWithIds.put(R.id.tvRemindByTitle, 13);
        sViewsWithIds.put(R.id.tvRemindDateTitle, 14);
        sViewsWithIds.put(R.id.tvTargetDistanceTitle, 15);
    }

    public ExpiredReminderItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array: tagged views land in
        // slots 0 to 10 and the views listed in sViewsWithIds land in slots 11 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ExpiredReminderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the binding tag that mapBindings used to find the view; setRootTag below then
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[10];
        this.mboundView2.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the source ids that pick the branch in onItemClick.
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback2 = new ClickPositionListener(this, 2);
        // Schedules the first full bind, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the bit rather than ORing it in, because every mask in executeBindings (0x8,
            // 0x9, 0xa) includes 0x8, so this one bit already refreshes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setReminder(com.dorrimex.elvadex.models.DashboardExpiredReminderModel Reminder) {
        this.reminder = Reminder;
        synchronized (this) {
            // Bit 0x1 falls under mask 0x9, which covers all text updates; notifyPropertyChanged
            // tells observers of this binding that the reminder property changed.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 0x2 falls under mask 0xa, which drives only the visibility of the due-in and
            // overdue pairs.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExpiryListMarker ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No mask in executeBindings tests this bit, because no view displays the view model;
            // it is read only when the button is clicked.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can reach here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing under the lock means a setter that runs while binding is in
        // progress sets fresh bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.DashboardExpiredReminderModel reminder = this.reminder;
        java.lang.Integer position = this.position;
        java.lang.String reminderTaskName = null;
        java.lang.String reminderTargetDistance = null;
        java.lang.String reminderOverDue = null;
        java.lang.String reminderVehicleNumber = null;
        java.lang.String reminderRemindBy = null;
        java.lang.String reminderDueIn = null;
        boolean reminderTargetDistanceJavaLangObjectNull = false;
        java.lang.String reminderRemindDateConvertDateToStringReminderRemindDate = null;
        boolean reminderRemindDateMissing = false;

        // With a null reminder every string stays null, so each text view is cleared and the date
        // and distance fall back to a dash.
        if ((dirtyFlags & 0x9L) != 0) {
            Date reminderRemindDate = null;
            if (reminder != null) {
                reminderTaskName = reminder.getTaskName();
                reminderTargetDistance = reminder.getTargetDistance();
                reminderVehicleNumber = reminder.getVehicleNumber();
                reminderRemindBy = reminder.getRemindBy();
                reminderRemindDate = reminder.getRemindDate();
                reminderDueIn = reminder.getDueIn();
                reminderOverDue = reminder.getOverDue();
            }

            // read (reminder.targetDistance) == (null)
            reminderTargetDistanceJavaLangObjectNull = (reminderTargetDistance) == (null);
            // A null result from formatting counts as a missing date further down and is then
            // shown as a dash.
            reminderRemindDateConvertDateToStringReminderRemindDate = AppUtils.formatDate(reminderRemindDate);
            if ((dirtyFlags & 0x9L) != 0) {
                if (reminderTargetDistanceJavaLangObjectNull) {
                    // These extra bits record which branch was taken; they live only in the local
                    // copy, which is discarded when the method returns.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            reminderRemindDateMissing = (reminderRemindDateConvertDateToStringReminderRemindDate) == (null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (reminderRemindDateMissing) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        int dueInVisibility = View.VISIBLE;
        int overDueVisibility = View.VISIBLE;
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null position into 0, so a null position leaves both pairs
            // visible. For position 2, overdue is GONE and due-in stays VISIBLE.
            int positionValue = ViewDataBinding.safeUnbox(position);
            boolean positionIsThree = positionValue == 3;
            boolean positionIsTwo = positionValue == 2;
            if ((dirtyFlags & 0xaL) != 0) {
                if (positionIsThree) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (positionIsTwo) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // At position 3 the due-in pair (textOne and textTwo) is hidden. At position 2 the
            // overdue pair (textThree and textFour) is hidden.
            dueInVisibility = positionIsThree ? View.GONE : View.VISIBLE;
            overDueVisibility = positionIsTwo ? View.GONE : View.VISIBLE;
        }
        java.lang.String targetDistanceText = null;
        java.lang.String remindDateText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null target distance shows the dash resource, and an empty string is shown as it
            // is. The date falls back to a dash only when formatting produced null.
            targetDistanceText = reminderTargetDistanceJavaLangObjectNull ? textSeven.getResources().getString(R.string.dash) : reminderTargetDistance;
            remindDateText = reminderRemindDateMissing ? textSix.getResources().getString(R.string.dash) : reminderRemindDateConvertDateToStringReminderRemindDate;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners attach only on a full pass; since they are final fields, they never need
            // to be attached again.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // textTwo and textFour receive no text from the model; they only follow their pair's
            // visibility.
            TextViewBindingAdapter.setText(this.textOne, reminderDueIn);
            TextViewBindingAdapter.setText(this.textThree, reminderOverDue);
            TextViewBindingAdapter.setText(this.textFive, reminderRemindBy);
            TextViewBindingAdapter.setText(this.textSix, remindDateText);
            TextViewBindingAdapter.setText(this.textSeven, targetDistanceText);
            TextViewBindingAdapter.setText(this.textEight, reminderTaskName);
            TextViewBindingAdapter.setText(this.textNine, reminderVehicleNumber);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // GONE also removes the views from layout, so the card shrinks instead of leaving a
            // gap.
            this.textOne.setVisibility(dueInVisibility);
            this.textTwo.setVisibility(dueInVisibility);
            this.textThree.setVisibility(overDueVisibility);
            this.textFour.setVisibility(overDueVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to ClickPositionListener in the constructor.
        switch (sourceId) {
            case 1: {
                // the card itself triggers no action
                break;
            }
            case 2: {
                com.dorrimex.elvadex.models.DashboardExpiredReminderModel reminder = this.reminder;
                ExpiryListMarker viewModel = this.viewModel;
                if (viewModel != null) {
                    // Requires the view model to be ExpiredRemindersFragment; any other
                    // ExpiryListMarker would fail this cast with a ClassCastException.
                    Fragment fragment = (ExpiredRemindersFragment) viewModel;
                    // The dialog gets the reminder's id and is shown from the fragment's child
                    // fragment manager, tagged with the dialog class name. With a null view model,
                    // the click does nothing.
                    DialogFragment dialog = CloseMaintenanceReminderFragment.newInstance(reminder.getReminderId());
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                    dialog.show(fragment.getChildFragmentManager(), CloseMaintenanceReminderFragment.class.getName());
                }
                break;
            }
        }
    }
}
