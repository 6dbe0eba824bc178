/*
 * Connects the maintenance-reminder form's widgets to a MaintenanceReminderModel and an
 * AddReminderPresenter in both directions, and runs form validation and saving when the submit
 * button is clicked. Setters, and change notices from registered observables, set bits in
 * mDirtyFlags and request a rebind. executeBindings then copies a snapshot of those bits and
 * pushes only the changed values into the views. The InverseBindingListener fields carry user
 * edits back: checkbox states and the remind-date text go to presenter observables, and the other
 * text fields go to the reminder model. Click listeners forward to onItemClick by integer id, and
 * RemindByListener handles radio changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import app.base.BaseFragment;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.reminder.AddMaintenanceReminderFragment;
import app.maintenance.reminders.AddReminderPresenter;
import app.maintenance.reminders.SaveReminderCallback;
import report.datefilter.DatePickerFragment;
import app.ui.click.ClickPositionListener;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The superclass holds the views that have binding expressions, plus the reminder and viewModel
 * fields that these methods read. Implementing ItemClickCallback lets each ClickPositionListener
 * created in the constructor call back into onItemClick with its own id.
 */
public class MaintenanceReminderBinding2 extends MaintenanceReminderBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Two-way path for the first checkbox: its checked state is written to the presenter's
     * dashboardEnabled. executeBindings drives the same checkbox from dashboardEnabled, so the two
     * stay in step. The write is skipped when there is no presenter or the observable is null.
     */
    public InverseBindingListener emailCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstCheckBox.isChecked();
            AddReminderPresenter addReminderPresenter = viewModel;
            if ((addReminderPresenter != null) != false) {
                ObservableBoolean observableBoolean = addReminderPresenter.dashboardEnabled;
                if ((observableBoolean != null) != false) {
                    observableBoolean.set(checked);
                }
            }
        }
    };
    /**
     * Writes the second checkbox's state to ignoredFlag, the same observable that executeBindings
     * reads to set that checkbox's checked state.
     */
    public InverseBindingListener pushCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondCheckBox.isChecked();
            AddReminderPresenter addReminderPresenter = viewModel;
            if ((addReminderPresenter != null) != false) {
                ObservableBoolean observableBoolean = addReminderPresenter.ignoredFlag;
                if ((observableBoolean != null) != false) {
                    observableBoolean.set(checked);
                }
            }
        }
    };
    /**
     * Writes the third checkbox's state to pushEnabled, which executeBindings also uses to check
     * or uncheck that box.
     */
    public InverseBindingListener smsCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = thirdCheckBox.isChecked();
            AddReminderPresenter addReminderPresenter = viewModel;
            if ((addReminderPresenter != null) != false) {
                ObservableBoolean observableBoolean = addReminderPresenter.pushEnabled;
                if ((observableBoolean != null) != false) {
                    observableBoolean.set(checked);
                }
            }
        }
    };
    /**
     * Any text change in the remind-date field is stored in the presenter's messageLiveData.
     * onItemClick later reads that value to decide whether a date was entered.
     */
    public InverseBindingListener remindDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(remindDateInput);
            AddReminderPresenter addReminderPresenter = viewModel;
            if ((addReminderPresenter != null) != false) {
                ObservableField<String> observableField = addReminderPresenter.messageLiveData;
                if ((observableField != null) != false) {
                    observableField.set(textString);
                }
            }
        }
    };
    /**
     * Text edits are written into the reminder model rather than the presenter. This is the value
     * that the save-time validation checks for emptiness. Nothing is stored while no reminder is
     * set.
     */
    public InverseBindingListener remindBeforeDaysListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(remindBeforeDaysInput);
            MaintenanceReminderModel maintenanceReminderModel = reminder;
            if ((maintenanceReminderModel != null) != false) {
                maintenanceReminderModel.setRemindBeforeDays(textString);
            }
        }
    };
    /**
     * Stores the current mileage text on the reminder. Validation later parses it as an int, so
     * what the user types here feeds Integer.parseInt directly.
     */
    public InverseBindingListener currentKmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(currentKmInput);
            MaintenanceReminderModel maintenanceReminderModel = reminder;
            if ((maintenanceReminderModel != null) != false) {
                maintenanceReminderModel.setCurrentKmMileage(textString);
            }
        }
    };
    /**
     * Stores the target mileage text on the reminder. It is compared against the current mileage
     * at save time.
     */
    public InverseBindingListener targetKmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(targetKmInput);
            MaintenanceReminderModel maintenanceReminderModel = reminder;
            if ((maintenanceReminderModel != null) != false) {
                maintenanceReminderModel.setTargetKmMileage(textString);
            }
        }
    };
    /**
     * Stores the remind-before mileage text on the reminder. At save time it must be smaller than
     * target minus current.
     */
    public InverseBindingListener remindBeforeMileageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(remindBeforeMileageInput);
            MaintenanceReminderModel maintenanceReminderModel = reminder;
            if ((maintenanceReminderModel != null) != false) {
                maintenanceReminderModel.setRemindBeforeMileage(textString);
            }
        }
    };
    /**
     * Stores the description text on the reminder. executeBindings also sets this field from
     * reminder.getDescription() whenever the whole reminder changes.
     */
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(descriptionInput);
            MaintenanceReminderModel maintenanceReminderModel = reminder;
            if ((maintenanceReminderModel != null) != false) {
                maintenanceReminderModel.setDescription(textString);
            }
        }
    };
    /**
     * Bit set of pending changes. Bits 0x1 to 0x200 stand for the ten registered fields, matching
     * the local field ids 0 to 9. 0x400 to 0x2000 are the four reminder properties, and 0x4000
     * means everything. It starts at all ones so hasPendingBindings reports true until the first
     * executeBindings clears it. Every access is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Maps layout ids to indices 17 to 26 of the bindings array for views that only need to be
     * found, not bound. The superclass constructor call reads them from those indices.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView scrollView;
    public final ImageButton clearRemindDateButton;
    public final TextInputEditText remindDateInput;
    public final TextInputEditText remindBeforeDaysInput;
    public final TextInputEditText currentKmInput;
    public final TextInputEditText targetKmInput;
    public final TextInputEditText remindBeforeMileageInput;
    public final ImageButton clearDescriptionButton;
    public final CustomEditText descriptionInput;
    /**
     * Created lazily in executeBindings and reused afterwards. Only its viewModel field is
     * replaced when the presenter changes.
     */
    public RemindByListener remindByListener;
    /**
     * Each of these four is a ClickPositionListener that reports back to onItemClick with a fixed
     * id: 1, 2, 3 or 4.
     */
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener remindDateClickListener;
    public final View.OnClickListener clearDescriptionListener;
    public final View.OnClickListener clearRemindDateListener;

    static {
        // Filled once at class load, before any instance calls mapBindings with this table.
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerVehicle, 17);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.spinnerMaintenacneTask, 18);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilDescription, 19);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rbDate, 20);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rbKmPerMileageWise, 21);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilRemindDate, 22);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilRemindBeforeDays, 23);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilCurrentKmMileage, 24);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilTargetKm, 25);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tilRemindBeforeKm, 26);
    }

    /**
     * mapBindings walks the inflated view tree and returns 27 slots. Tagged views land at their
     * tag indices, and the views in sViewsWithIds land at 17 to 26. The array is then handed to
     * the private constructor.
     */
    public MaintenanceReminderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    /**
     * Casts each bindings slot to its widget type. A layout whose views don't match these types at
     * these indices makes a cast fail with ClassCastException.
     */
    private MaintenanceReminderBinding2(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 10 is the number of local observable slots, which matches the field ids 0 to 9
        // handled in onFieldChange.
        super(bindingComponent, root0, 10
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags drops the markers that mapBindings used to locate views, so those tags
        // are free again after binding.
        this.submitButton.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.clearRemindDateButton = (android.widget.ImageButton) bindings[1];
        this.clearRemindDateButton.setTag(null);
        this.remindDateInput = (com.google.android.material.textfield.TextInputEditText) bindings[10];
        this.remindDateInput.setTag(null);
        this.remindBeforeDaysInput = (com.google.android.material.textfield.TextInputEditText) bindings[11];
        this.remindBeforeDaysInput.setTag(null);
        this.currentKmInput = (com.google.android.material.textfield.TextInputEditText) bindings[13];
        this.currentKmInput.setTag(null);
        this.targetKmInput = (com.google.android.material.textfield.TextInputEditText) bindings[14];
        this.targetKmInput.setTag(null);
        this.remindBeforeMileageInput = (com.google.android.material.textfield.TextInputEditText) bindings[15];
        this.remindBeforeMileageInput.setTag(null);
        this.clearDescriptionButton = (android.widget.ImageButton) bindings[3];
        this.clearDescriptionButton.setTag(null);
        this.descriptionInput = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[7];
        this.descriptionInput.setTag(null);
        this.radioGroup.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up again from that view.
        root0.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
        // listeners
        this.saveClickListener = new ClickPositionListener(this, 4);
        // The listeners must exist before invalidateAll, because the first executeBindings, with
        // bit 0x4000 set, attaches them to the views.
        this.clearRemindDateListener = new ClickPositionListener(this, 1);
        this.clearDescriptionListener = new ClickPositionListener(this, 2);
        this.remindDateClickListener = new ClickPositionListener(this, 3);
        // Schedules the first full bind. Until it runs, the views show whatever the layout itself
        // holds.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4000 instead of OR-ing. Every mask tested in
     * executeBindings includes 0x4000, so every branch runs and every listener is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * A nonzero mDirtyFlags means some change is waiting for the next executeBindings.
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
     * Dispatches by variable id: 89 goes to setReminder and 178 goes to setViewModel. Any other id
     * returns false and leaves the state unchanged. A value of the wrong type for a known id fails
     * in the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (89 == variableId) {
            setReminder((com.dorrimex.elvadex.models.MaintenanceReminderModel) variable);
        }
        else if (178 == variableId) {
            setViewModel((AddReminderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The registration comes first, so that property notices from the new reminder arrive at
     * onFieldChange case 3. It also replaces the observer on any earlier reminder in that slot.
     * Bit 0x8 then makes every reminder-derived view update on the next rebind.
     */
    @Override
    public void setReminder(com.dorrimex.elvadex.models.MaintenanceReminderModel Reminder) {
        updateRegistration(3, Reminder);
        this.reminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Registers the presenter in slot 9 and sets bit 0x200. That bit is part of every
     * presenter-derived mask, for example 0x4240 for dashboardEnabled. A new presenter therefore
     * refreshes all presenter bindings and re-registers each of its observables.
     */
    @Override
    public void setViewModel(AddReminderPresenter viewModel) {
        updateRegistration(9, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in one of the ten slots reports a change. localFieldId
     * chooses the handler, and fieldId is the property that changed, where 0 means the whole
     * object. A true result means a bit was set and a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMReminderInfoFirstCheckBoxEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMReminderInfoTwoCheckBoxEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMReminderInfoThirdCheckBoxEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeReminder((com.dorrimex.elvadex.models.MaintenanceReminderModel) object, fieldId);
            case 4 :
                return onChangeViewModelErrorLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMReminderInfoCheckBoxEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelMReminderInfoFirstCheckBoxEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEditTextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMessageLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((AddReminderPresenter) object, fieldId);
        }
        // Ids outside 0 to 9 are ignored and report no change.
        return false;
    }
    /**
     * Slot 0 holds the presenter's ignoredFlag, as registered in executeBindings. Only a
     * whole-object change (fieldId 0) marks bit 0x1.
     */
    private boolean onChangeMReminderInfoFirstCheckBoxEnabled(androidx.databinding.ObservableBoolean MReminderInfoFirstCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds smsEnabled, so a change marks bit 0x1 << 1 = 0x2.
     */
    private boolean onChangeViewModelMReminderInfoTwoCheckBoxEnabled(androidx.databinding.ObservableBoolean ViewModelMReminderInfoTwoCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds pushEnabled, so a change marks bit 0x4.
     */
    private boolean onChangeViewModelMReminderInfoThirdCheckBoxEnabled(androidx.databinding.ObservableBoolean ViewModelMReminderInfoThirdCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-reminder change (0) sets 0x8, which refreshes every reminder view. A single property
     * sets only its own bit. For example, a targetKmMileage notice (145) sets 0x1000, so
     * executeBindings rereads only the target and rewrites only targetKmInput. Other property ids
     * return false.
     */
    private boolean onChangeReminder(com.dorrimex.elvadex.models.MaintenanceReminderModel Reminder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // remindBeforeDays
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // currentKmMileage
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // targetKmMileage
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // remindBeforeMileage
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds errorLiveData, so a change marks 0x10. That bit drives titleView's text and
     * visibility.
     */
    private boolean onChangeViewModelErrorLiveData(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds mileageEnabled, so a change marks 0x20. That bit controls whether the first
     * checkbox is enabled.
     */
    private boolean onChangeViewModelMReminderInfoCheckBoxEnabled(androidx.databinding.ObservableBoolean ViewModelMReminderInfoCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds dashboardEnabled, so a change marks 0x40. That bit controls the first
     * checkbox's checked state.
     */
    private boolean onChangeViewModelMReminderInfoFirstCheckBoxEnabled(androidx.databinding.ObservableBoolean ViewModelMReminderInfoFirstCheckBoxEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds dateEnabled, so a change marks 0x80. That bit controls whether the third
     * checkbox is enabled.
     */
    private boolean onChangeViewModelEditTextEnabled(androidx.databinding.ObservableBoolean ViewModelEditTextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds messageLiveData, so a change marks 0x100. That bit rewrites the remind-date
     * text.
     */
    private boolean onChangeViewModelMessageLiveData(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-presenter change marks 0x200. Changes inside the presenter arrive through the
     * slots of its individual observables.
     */
    private boolean onChangeViewModel(AddReminderPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads values for each dirty bit group into locals, then writes
     * those locals into the views. A view is touched only when its mask matches, so an unrelated
     * change leaves it alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this bind
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubmitButtonText = null;
        // The reminder and presenter are read once into locals, so the whole pass uses the same
        // objects even if a setter runs at the same moment.
        com.dorrimex.elvadex.models.MaintenanceReminderModel reminder = this.reminder;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelRemindByListener = null;
        int viewModelMReminderInfoSecondVisible = View.VISIBLE;
        int viewModelTitleTextVisible = View.VISIBLE;
        java.lang.String reminderCurrentKmMileage = null;
        int viewModelMReminderInfoFirstVisible = View.VISIBLE;
        java.lang.String reminderDescription = null;
        java.lang.String reminderRemindBeforeDays = null;
        int dateButtonCheckedInt = 0;
        java.lang.String reminderTargetKmMileage = null;
        AddReminderPresenter viewModel = this.viewModel;
        boolean viewModelErrorLiveDataIsNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorLiveData = null;
        java.lang.String viewModelErrorLiveDataGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessageLiveData = null;
        java.lang.String viewModelMessageLiveDataGet = null;
        java.lang.String reminderRemindBeforeMileage = null;
        androidx.databinding.ObservableBoolean viewModelIgnoredFlag = null;
        boolean viewModelIgnoredFlagGet = false;
        androidx.databinding.ObservableBoolean viewModelSmsEnabled = null;
        boolean viewModelSmsEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelPushEnabled = null;
        boolean viewModelPushEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelMileageEnabled = null;
        boolean viewModelMileageEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelDashboardEnabled = null;
        boolean viewModelDashboardEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelDateEnabled = null;
        boolean viewModelDateEnabledGet = false;

        // 0x7c08 joins the reminder's whole-object bit 0x8, its four property bits and 0x4000. Any
        // reminder-related change enters this block.
        if ((dirtyFlags & 0x7c08L) != 0) {


            // A null reminder leaves the text null, so the current-km field is cleared.
            if ((dirtyFlags & 0x4808L) != 0) {

                    if (reminder != null) {
                        // read reminder.getCurrentKmMileage()
                        reminderCurrentKmMileage = reminder.getCurrentKmMileage();
                    }
                }
            // Whole-reminder or full rebinds derive the submit text, the layout visibility and the
            // radio choice from reminderId and remindBy. With no reminder, the id is null and
            // remindBy is 0. That gives the add text, hides both layouts and checks
            // rbKmPerMileageWise.
            if ((dirtyFlags & 0x4008L) != 0) {
                    java.lang.Long reminderReminderId = null;
                    int reminderRemindBy = 0;
                    if (reminder != null) {
                        // read reminder.getReminderId()
                        reminderReminderId = reminder.getReminderId();
                        // read reminder.getRemindBy()
                        reminderRemindBy = reminder.getRemindBy();
                        // read reminder.getDescription()
                        reminderDescription = reminder.getDescription();
                    }


                        // read reminder.getReminderId() == null
                        boolean reminderReminderIdJavaLangObjectNull = (reminderReminderId) == (null);
                        // read reminder.getRemindBy() == 2
                        boolean reminderRemindBy2 = (reminderRemindBy) == (2);
                        // read reminder.getRemindBy() == 1
                        boolean reminderRemindBy1 = (reminderRemindBy) == (1);
                        // These bits only record which branch was chosen, on the local copy.
                        // Nothing after this point tests them.
                        if((dirtyFlags & 0x4008L) != 0) {
                            if(reminderReminderIdJavaLangObjectNull) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x4008L) != 0) {
                            if(reminderRemindBy2) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        if((dirtyFlags & 0x4008L) != 0) {
                            if(reminderRemindBy1) {
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        // A missing reminderId means a new reminder, so the button shows the add
                        // text. Any id, even 0, shows the update text.
                        viewModelSubmitButtonText = reminderReminderIdJavaLangObjectNull ?
                                    submitButton.getResources().getString(com.dorrimex.elvadex.R.string.add_maintenance_reminder)
                                    :
                                    submitButton.getResources().getString(com.dorrimex.elvadex.R.string.update_maintenance_reminder);
                        // remindBy 2 shows secondLayout and remindBy 1 shows firstLayout. Any
                        // other value, for example 0, hides both.
                        viewModelMReminderInfoSecondVisible = reminderRemindBy2 ? View.VISIBLE : View.GONE;
                        viewModelMReminderInfoFirstVisible = reminderRemindBy1 ? View.VISIBLE : View.GONE;
                        // Only remindBy 1 checks rbDate. Every other value, including 0 for a new
                        // reminder, checks rbKmPerMileageWise.
                        dateButtonCheckedInt = reminderRemindBy1 ? com.dorrimex.elvadex.R.id.rbDate : com.dorrimex.elvadex.R.id.rbKmPerMileageWise;
                }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (reminder != null) {
                        // read reminder.getRemindBeforeMileage()
                        reminderRemindBeforeMileage = reminder.getRemindBeforeMileage();
                    }
                }
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (reminder != null) {
                        // read reminder.getTargetKmMileage()
                        reminderTargetKmMileage = reminder.getTargetKmMileage();
                    }
                }
            if ((dirtyFlags & 0x4408L) != 0) {

                    if (reminder != null) {
                        // read reminder.getRemindBeforeDays()
                        reminderRemindBeforeDays = reminder.getRemindBeforeDays();
                    }
                }
        }
        // 0x43f7 joins 0x4000, the presenter bit 0x200 and each observable slot bit except 0x8,
        // which belongs to the reminder.
        if ((dirtyFlags & 0x43f7L) != 0) {


            // Each group reads one presenter observable. When the presenter is null it reads a
            // null reference and then its default value, false or null.
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (viewModel != null) {
                        viewModelIgnoredFlag = viewModel.ignoredFlag;
                    }
                    // Registering, even with null, replaces the observer in slot 0. Later changes
                    // to the current presenter's ignoredFlag then reach onFieldChange, and an old
                    // presenter's flag stops doing so.
                    updateRegistration(0, viewModelIgnoredFlag);


                    if (viewModelIgnoredFlag != null) {
                        viewModelIgnoredFlagGet = viewModelIgnoredFlag.get();
                    }
            }
            if ((dirtyFlags & 0x4202L) != 0) {

                    if (viewModel != null) {
                        viewModelSmsEnabled = viewModel.smsEnabled;
                    }
                    updateRegistration(1, viewModelSmsEnabled);


                    if (viewModelSmsEnabled != null) {
                        viewModelSmsEnabledGet = viewModelSmsEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x4204L) != 0) {

                    if (viewModel != null) {
                        viewModelPushEnabled = viewModel.pushEnabled;
                    }
                    updateRegistration(2, viewModelPushEnabled);


                    if (viewModelPushEnabled != null) {
                        viewModelPushEnabledGet = viewModelPushEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x4210L) != 0) {

                    // read ViewModel.errorLiveData
                    if (viewModel != null) {
                        viewModelErrorLiveData = viewModel.errorLiveData;
                    }
                    updateRegistration(4, viewModelErrorLiveData);


                    if (viewModelErrorLiveData != null) {
                        // read ViewModel.errorLiveData.get()
                        viewModelErrorLiveDataGet = viewModelErrorLiveData.get();
                    }
                    // Null and empty both count as empty here. For example, an error of "" hides
                    // titleView, while "No network" shows it with that text.
                    viewModelErrorLiveDataIsNotEmpty = StringUtils.isNotEmpty(viewModelErrorLiveDataGet);
                    if((dirtyFlags & 0x4210L) != 0) {
                        if(viewModelErrorLiveDataIsNotEmpty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    viewModelTitleTextVisible = viewModelErrorLiveDataIsNotEmpty ? View.VISIBLE : View.GONE;
            }
            // The radio listener depends only on the presenter. With no presenter,
            // viewModelRemindByListener stays null and the radio group gets no listener.
            if ((dirtyFlags & 0x4200L) != 0) {

                    if ((viewModel) != (null)) {
                        // One RemindByListener is kept across rebinds, and only its presenter is
                        // swapped. This avoids a new object on every presenter change.
                        if (remindByListener == null) {
                            remindByListener = new RemindByListener();
                        }
                        remindByListener.viewModel = viewModel;
                        viewModelRemindByListener = remindByListener;
                    }
            }
            if ((dirtyFlags & 0x4220L) != 0) {

                    // read ViewModel.mileageEnabled
                    if (viewModel != null) {
                        viewModelMileageEnabled = viewModel.mileageEnabled;
                    }
                    updateRegistration(5, viewModelMileageEnabled);


                    if (viewModelMileageEnabled != null) {
                        // read ViewModel.mileageEnabled.get()
                        viewModelMileageEnabledGet = viewModelMileageEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x4240L) != 0) {

                    if (viewModel != null) {
                        viewModelDashboardEnabled = viewModel.dashboardEnabled;
                    }
                    updateRegistration(6, viewModelDashboardEnabled);


                    if (viewModelDashboardEnabled != null) {
                        viewModelDashboardEnabledGet = viewModelDashboardEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x4280L) != 0) {

                    if (viewModel != null) {
                        viewModelDateEnabled = viewModel.dateEnabled;
                    }
                    updateRegistration(7, viewModelDateEnabled);


                    if (viewModelDateEnabled != null) {
                        viewModelDateEnabledGet = viewModelDateEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x4300L) != 0) {

                    // read ViewModel.messageLiveData
                    if (viewModel != null) {
                        viewModelMessageLiveData = viewModel.messageLiveData;
                    }
                    updateRegistration(8, viewModelMessageLiveData);


                    if (viewModelMessageLiveData != null) {
                        // read ViewModel.messageLiveData.get()
                        viewModelMessageLiveDataGet = viewModelMessageLiveData.get();
                    }
            }
        }
        // batch finished
        if (((dirtyFlags & 0x4000L) != 0)) {
            // Listeners and text watchers are attached only on full rebinds (0x4000), since they
            // don't depend on any bound value.
            this.submitButton.setOnClickListener(saveClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, emailCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, pushCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, smsCheckedListener);
            this.clearRemindDateButton.setOnClickListener(clearRemindDateListener);
            this.remindDateInput.setOnClickListener(remindDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.remindDateInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remindDateListener);
            TextViewBindingAdapter.setTextWatcher(this.remindBeforeDaysInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remindBeforeDaysListener);
            TextViewBindingAdapter.setTextWatcher(this.currentKmInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, currentKmListener);
            TextViewBindingAdapter.setTextWatcher(this.targetKmInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, targetKmListener);
            TextViewBindingAdapter.setTextWatcher(this.remindBeforeMileageInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remindBeforeMileageListener);
            this.clearDescriptionButton.setOnClickListener(clearDescriptionListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
        }
        // These five views depend only on the whole reminder. A single-property notice such as
        // 0x400 leaves the submit text and the radio untouched.
        if (((dirtyFlags & 0x4008L) != 0)) {
            TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitButtonText);
            this.firstLayout.setVisibility(viewModelMReminderInfoFirstVisible);
            this.secondLayout.setVisibility(viewModelMReminderInfoSecondVisible);
            TextViewBindingAdapter.setText(this.descriptionInput, reminderDescription);
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, dateButtonCheckedInt);
        }
        // The first checkbox takes its checked state from dashboardEnabled and its enabled state,
        // below, from mileageEnabled. Those are two separate observables with separate masks.
        if (((dirtyFlags & 0x4240L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelDashboardEnabledGet);
        }
        if (((dirtyFlags & 0x4220L) != 0)) {
            this.firstCheckBox.setEnabled(viewModelMileageEnabledGet);
        }
        // Second checkbox: checked follows ignoredFlag (slot 0), and enabled follows smsEnabled
        // (slot 1).
        if (((dirtyFlags & 0x4201L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelIgnoredFlagGet);
        }
        if (((dirtyFlags & 0x4202L) != 0)) {
            this.secondCheckBox.setEnabled(viewModelSmsEnabledGet);
        }
        // Third checkbox: checked follows pushEnabled (slot 2), and enabled follows dateEnabled
        // (slot 7).
        if (((dirtyFlags & 0x4204L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelPushEnabledGet);
        }
        if (((dirtyFlags & 0x4280L) != 0)) {
            this.thirdCheckBox.setEnabled(viewModelDateEnabledGet);
        }
        // Writing the text also fires remindDateListener, which stores the same value back into
        // messageLiveData.
        if (((dirtyFlags & 0x4300L) != 0)) {
            TextViewBindingAdapter.setText(this.remindDateInput, viewModelMessageLiveDataGet);
        }
        if (((dirtyFlags & 0x4408L) != 0)) {
            TextViewBindingAdapter.setText(this.remindBeforeDaysInput, reminderRemindBeforeDays);
        }
        if (((dirtyFlags & 0x4808L) != 0)) {
            TextViewBindingAdapter.setText(this.currentKmInput, reminderCurrentKmMileage);
        }
        if (((dirtyFlags & 0x5008L) != 0)) {
            TextViewBindingAdapter.setText(this.targetKmInput, reminderTargetKmMileage);
        }
        if (((dirtyFlags & 0x6008L) != 0)) {
            TextViewBindingAdapter.setText(this.remindBeforeMileageInput, reminderRemindBeforeMileage);
        }
        // Re-applied whenever the presenter changes, so a null presenter leaves the radio group
        // without a listener.
        if (((dirtyFlags & 0x4200L) != 0)) {
            RadioGroupBindingAdapter.setListeners(this.radioGroup, viewModelRemindByListener, null);
        }
        // The error text and the title's visibility are set together from the same read, so the
        // title shows only while the text is non-empty.
        if (((dirtyFlags & 0x4210L) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, viewModelErrorLiveDataGet);
            this.titleView.setVisibility(viewModelTitleTextVisible);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        // Shared by both remind-by branches of the save path (id 4). The other ids never read it.
        boolean remindBeforeValid = true;
        // Id 1 comes from the clear-remind-date button and calls loadVehicles. Id 2 comes from the
        // clear-description button and calls loadTasksForVehicle. Each click is ignored while
        // there is no presenter.
        if (id == 1) {
            AddReminderPresenter viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.loadVehicles();
            }
        } else if (id == 2) {
            AddReminderPresenter viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.loadTasksForVehicle();
            }
        } else if (id == 3) {
            // The presenter is used here only through its FragmentViewModel type to get a fragment
            // manager.
            FragmentViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Opens a date picker that starts at the current time, tagged with the picker's
                // class name. The date it picks is not handled in this method.
                DatePickerFragment.newInstance(System.currentTimeMillis(), null)
                        .show(viewModel.getFragmentManager(), DatePickerFragment.class.getName());
            }
        } else if (id == 4) {
            // Id 4 is the submit button. Every check runs even after an earlier one fails, so all
            // error messages appear together. A single valid flag collects the results, and the
            // reminder is saved only if it ends true.
            AddReminderPresenter viewModel = this.viewModel;
            if (viewModel != null) {
                // validate the form, then save the reminder
                EntityIdAndValueModel vehicle = ((AddMaintenanceReminderFragment) viewModel.view).getSelectedVehicle();
                // When a vehicle is selected, its id is written into the reminder right away, even
                // if a later check fails.
                boolean valid;
                if (vehicle == null) {
                    String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.select_vehicle);
                    ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                    valid = false;
                } else {
                    viewModel.reminder.setVehicleId(vehicle.getEntityId());
                    valid = true;
                }
                AddMaintenanceReminderFragment fragment = (AddMaintenanceReminderFragment) viewModel.view;
                EntityIdAndValueModel task;
                // Spinner position 0 counts as no task chosen, whatever item sits there.
                if (fragment.binding.spinner.getSelectedItemPosition() == 0) {
                    task = null;
                } else {
                    task = (EntityIdAndValueModel) fragment.binding.spinner.getSelectedItem();
                }
                boolean taskValid;
                if (task == null) {
                    String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.select_task);
                    ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                    taskValid = false;
                } else {
                    viewModel.reminder.setMaintenanceTaskId(task.getEntityId());
                    taskValid = true;
                }
                // A failed check can only set valid to false. No later check sets it back to true.
                if (!taskValid) {
                    valid = false;
                }
                boolean notificationValid;
                // At least one of the three presenter flags must be true. These are the flags that
                // the three checkboxes write through their InverseBindingListeners.
                if (!viewModel.dashboardEnabled.get() && !viewModel.pushEnabled.get() && !viewModel.ignoredFlag.get()) {
                    String message = viewModel.getContext()
                            .getString(com.dorrimex.elvadex.R.string.select_at_least_1_notification_type);
                    ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                    notificationValid = false;
                } else {
                    notificationValid = true;
                }
                if (!notificationValid) {
                    valid = false;
                }
                // remindBy 1 validates the date fields. Any other value, 2 or 0, validates the
                // mileage fields. RemindByListener sets 1 or 2 when the user picks a radio button.
                if (viewModel.reminder.getRemindBy() == 1) {
                    boolean dateValid;
                    // The date is read from messageLiveData, which holds the remind-date input's
                    // text, not from the reminder model.
                    if (StringUtils.isNotEmpty(viewModel.messageLiveData.get())) {
                        ((AddMaintenanceReminderFragment) viewModel.view).binding.remindDateLayout.setError(null);
                        ((AddMaintenanceReminderFragment) viewModel.view).binding.remindDateLayout.setErrorEnabled(false);
                        dateValid = true;
                    } else {
                        String message = viewModel.getContext().getString(com.dorrimex.elvadex.R.string.enter_remind_date);
                        AddMaintenanceReminderFragment reminderFragment = (AddMaintenanceReminderFragment) viewModel.view;
                        reminderFragment.binding.remindDateLayout.setErrorEnabled(true);
                        reminderFragment.binding.remindDateLayout.setError(message);
                        dateValid = false;
                    }
                    // A non-empty remind-before-days value clears that field's error. An empty one
                    // shows an error and marks remindBeforeValid false.
                    if (StringUtils.isNotEmpty(viewModel.reminder.getRemindBeforeDays())) {
                        ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeDaysLayout.setError(null);
                        ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeDaysLayout.setErrorEnabled(false);
                    } else {
                        String message = viewModel.getContext()
                                .getString(com.dorrimex.elvadex.R.string.enter_remind_before_days);
                        AddMaintenanceReminderFragment reminderFragment = (AddMaintenanceReminderFragment) viewModel.view;
                        reminderFragment.binding.remindBeforeDaysLayout.setErrorEnabled(true);
                        reminderFragment.binding.remindBeforeDaysLayout.setError(message);
                        remindBeforeValid = false;
                    }
                    // Either failing date field makes the whole form invalid.
                    if (!remindBeforeValid || !dateValid) {
                        valid = false;
                    }
                } else {
                    // mileageValid starts from the current-mileage check, and the target result
                    // folds into it below.
                    boolean mileageValid;
                    if (StringUtils.isNotEmpty(viewModel.reminder.getCurrentKmMileage())) {
                        ((AddMaintenanceReminderFragment) viewModel.view).binding.currentKmLayout.setError(null);
                        ((AddMaintenanceReminderFragment) viewModel.view).binding.currentKmLayout.setErrorEnabled(false);
                        mileageValid = true;
                    } else {
                        String message = viewModel.getContext()
                                .getString(com.dorrimex.elvadex.R.string.enter_current_km_per_mileage);
                        AddMaintenanceReminderFragment reminderFragment = (AddMaintenanceReminderFragment) viewModel.view;
                        reminderFragment.binding.currentKmLayout.setErrorEnabled(true);
                        reminderFragment.binding.currentKmLayout.setError(message);
                        mileageValid = false;
                    }
                    boolean targetValid;
                    // The target must be present and at least the current mileage. Equal values
                    // pass. For example, current 1000 and target 1000 is valid, while target 900
                    // shows the target-below-current error.
                    if (StringUtils.isNotEmpty(viewModel.reminder.getTargetKmMileage())) {
                        boolean targetBelowCurrent = false;
                        if (StringUtils.isNotEmpty(viewModel.reminder.getCurrentKmMileage())) {
                            // Integer.parseInt throws NumberFormatException for text that isn't a
                            // plain int, such as "12.5" or a value past Integer.MAX_VALUE. Nothing
                            // here catches it.
                            int currentKm = Integer.parseInt(viewModel.reminder.getCurrentKmMileage());
                            targetBelowCurrent = Integer.parseInt(viewModel.reminder.getTargetKmMileage()) < currentKm;
                        }
                        if (targetBelowCurrent) {
                            String message = viewModel.getContext()
                                    .getString(com.dorrimex.elvadex.R.string.target_km_must_be_greater_than_current_km);
                            ((AddMaintenanceReminderFragment) viewModel.view).showTargetKmError(message);
                            targetValid = false;
                        } else {
                            ((AddMaintenanceReminderFragment) viewModel.view).binding.targetKmLayout.setError(null);
                            ((AddMaintenanceReminderFragment) viewModel.view).binding.targetKmLayout.setErrorEnabled(false);
                            targetValid = true;
                        }
                    } else {
                        String message = viewModel.getContext()
                                .getString(com.dorrimex.elvadex.R.string.enter_target_km);
                        ((AddMaintenanceReminderFragment) viewModel.view).showTargetKmError(message);
                        targetValid = false;
                    }
                    if (!targetValid) {
                        mileageValid = false;
                    }
                    // Remind-before must be present. It is range-checked only when current and
                    // target are both present and target is greater than current. Otherwise any
                    // present value passes and its error is cleared.
                    if (StringUtils.isNotEmpty(viewModel.reminder.getRemindBeforeMileage())) {
                        if (StringUtils.isNotEmpty(viewModel.reminder.getCurrentKmMileage())
                                && StringUtils.isNotEmpty(viewModel.reminder.getTargetKmMileage())) {
                            int currentKm = Integer.parseInt(viewModel.reminder.getCurrentKmMileage());
                            int targetKm = Integer.parseInt(viewModel.reminder.getTargetKmMileage());
                            int remindBeforeKm = Integer.parseInt(viewModel.reminder.getRemindBeforeMileage());
                            if (targetKm > currentKm) {
                                int difference = targetKm - currentKm;
                                // The value must be strictly less than the gap. For current 1000
                                // and target 1500 the gap is 500, so 500 fails with a message
                                // formatted with 500, and 499 passes.
                                if (remindBeforeKm >= difference) {
                                    String message = viewModel.getContext()
                                            .getString(com.dorrimex.elvadex.R.string.remind_before_must_be_between_current_and_target,
                                            Integer.valueOf(difference));
                                    ((AddMaintenanceReminderFragment) viewModel.view).showRemindBeforeKmError(message);
                                    remindBeforeValid = false;
                                } else {
                                    ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setError(null);
                                    ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setErrorEnabled(false);
                                }
                            } else {
                                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setError(null);
                                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setErrorEnabled(false);
                            }
                        } else {
                            ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setError(null);
                            ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setErrorEnabled(false);
                        }
                    } else {
                        // An empty remind-before mileage shows that field's error and fails the
                        // form.
                        String message = viewModel.getContext()
                                .getString(com.dorrimex.elvadex.R.string.enter_remind_before_km);
                        ((AddMaintenanceReminderFragment) viewModel.view).showRemindBeforeKmError(message);
                        remindBeforeValid = false;
                    }
                    if (!remindBeforeValid || !mileageValid) {
                        valid = false;
                    }
                }
                // Reached only if every check above passed. The reminder is then filled and sent,
                // while the validated values already sit on viewModel.reminder.
                if (valid) {
                    ((AddMaintenanceReminderFragment) viewModel.view).binding.descriptionLayout.setError(null);
                    ((AddMaintenanceReminderFragment) viewModel.view).binding.descriptionLayout.setErrorEnabled(false);
                    // The same user id and type fill both the owner fields and the requester
                    // fields.
                    viewModel.reminder.setUserId(viewModel.user.getUserId());
                    viewModel.reminder.setUserType(viewModel.user.getUserType());
                    viewModel.reminder.setRequestedById(viewModel.user.getUserId());
                    viewModel.reminder.setRequestedBy(viewModel.user.getUserType());
                    // Maps the presenter flags to the reminder's channels. dashboardEnabled goes
                    // to email, pushEnabled to sms, ignored to onDashboard and ignoredFlag to push
                    // notification. Changing which checkbox writes which flag changes what gets
                    // saved.
                    viewModel.reminder.setEmail(viewModel.dashboardEnabled.get());
                    viewModel.reminder.setSms(viewModel.pushEnabled.get());
                    viewModel.reminder.setOnDashboard(viewModel.ignored.get());
                    viewModel.reminder.setPushNotification(viewModel.ignoredFlag.get());
                    // The progress indicator is shown before the request. Hiding it is left to
                    // SaveReminderCallback.
                    viewModel.view.showProgressIndicator();
                    // Passes the integers 10 and 11, together with the reminder's vehicle id and a
                    // null second argument, to checkElvadexAccess. The result goes to
                    // SaveReminderCallback.
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(Integer.valueOf(10));
                    list.add(Integer.valueOf(11));
                    Disposable disposable = viewModel.userRepository.checkElvadexAccess(viewModel.reminder.getVehicleId(), null, list,
                            new SaveReminderCallback(viewModel));
                    // The subscription is added to the presenter's disposables, so it stays tied
                    // to the presenter instead of being dropped here.
                    viewModel.disposables.add(disposable);
                }
            }
        }
    }

    /**
     * Handles the remind-by radio group. Selecting a radio button swaps the visible input section,
     * writes remindBy, and clears errors on the section that was hidden, so stale messages don't
     * reappear when the user switches back.
     */
    public static class RemindByListener implements RadioGroup.OnCheckedChangeListener {
        public AddReminderPresenter viewModel;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The viewModel is used without a null check. executeBindings installs this listener
            // only after a non-null presenter has been assigned to it.
            AddReminderPresenter viewModel = this.viewModel;
            // rbDate sets remindBy 1 and shows the date section. Any other checked id, including
            // rbKmPerMileageWise, sets remindBy 2 and shows the mileage section.
            if (checkedId == com.dorrimex.elvadex.R.id.rbDate) {
                ((AddMaintenanceReminderFragment) viewModel.view).binding.firstLayout.setVisibility(View.VISIBLE);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.secondLayout.setVisibility(View.GONE);
                viewModel.reminder.setRemindBy(1);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.currentKmLayout.setError(null);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.currentKmLayout.setErrorEnabled(false);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.targetKmLayout.setError(null);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.targetKmLayout.setErrorEnabled(false);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setError(null);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeKmLayout.setErrorEnabled(false);
            } else {
                ((AddMaintenanceReminderFragment) viewModel.view).binding.secondLayout.setVisibility(View.VISIBLE);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.firstLayout.setVisibility(View.GONE);
                // Setting 2 makes the next save validate the mileage fields. The date-field errors
                // are cleared because those fields are now hidden.
                viewModel.reminder.setRemindBy(2);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindDateLayout.setError(null);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindDateLayout.setErrorEnabled(false);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeDaysLayout.setError(null);
                ((AddMaintenanceReminderFragment) viewModel.view).binding.remindBeforeDaysLayout.setErrorEnabled(false);
            }
        }
    }
}
