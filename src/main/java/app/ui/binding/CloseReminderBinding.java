/*
 * Binds the close-reminder form: a completion-date input, a comment input, cancel and submit
 * buttons, plus a control row and a progress bar handed to the base class. Text moves both ways
 * between the two inputs and two ObservableField<String> members of the CloseReminderPresenter
 * kept in loader. executeBindings() copies field values into the inputs, and the two inverse
 * listeners copy user edits back. Field observers and setLoader() OR bits into dirtyFlags, and
 * executeBindings() takes and clears them to choose which paths to redo. Clicks reach
 * onItemClick() through ClickPositionListener, which passes the id each listener was built with.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrimex.elvadex.R;

import java.util.HashMap;

import app.api.callbacks.CloseReminderBooleanCallback;
import app.api.callbacks.MaintenanceReminderService;
import app.maintenance.reminder.CloseMaintenanceReminderFragment;
import app.maintenance.reminders.CloseReminderCallback;
import app.maintenance.reminders.CloseReminderPresenter;
import report.datefilter.DatePickerFragment;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class CloseReminderBinding extends ProgressLoadingBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Puts the two views that have no binding work at slots 5 and 6 of the mapped array; slots 0
     * to 4 hold the views cast in the constructor.
     */
    public static final SparseIntArray idIndexMap;

    // Bits of the bindings that still have to be run by executeBindings()
    public long dirtyFlags;
    public final TextInputEditText completedOnInput;
    public InverseBindingListener completedOnTextWatcher;
    public final TextInputEditText commentInput;
    public InverseBindingListener commentTextWatcher;
    public final Button cancelButton;
    public final Button submitButton;
    public final LinearLayout rootLayout;
    /**
     * Each of these wraps this binding with a fixed id, which onItemClick() later receives as
     * sourceId.
     */
    public final View.OnClickListener completedOnOnClickListener;
    public final View.OnClickListener submitButtonOnClickListener;
    public final View.OnClickListener cancelButtonOnClickListener;

    public CloseReminderBinding(DataBindingComponent component, View root) {
        // Seven slots: 0 to 4 for the views cast below, 5 and 6 from idIndexMap; null means the
        // layout has no included bindings.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, idIndexMap));
    }

    // The views are mapped once; the base class takes its own entries from the same array.
    private CloseReminderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the ids 0, 1 and 2 used with
        // updateRegistration(); slots 5 and 6 become the control row and the progress bar kept by
        // the base class.
        super(component, root, 3, (LinearLayout) bindings[5], (ProgressBar) bindings[6]);
        // Every bit is set so that nothing counts as clean before the first pass. invalidateAll() then
        // replaces this with 8.
        this.dirtyFlags = -1;
        // Writes the edited text back into the presenter's fields
        this.completedOnTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String completedOnTextValue = TextViewBindingAdapter.getTextString(CloseReminderBinding.this.completedOnInput);
                CloseReminderPresenter loader = CloseReminderBinding.this.loader;
                ObservableField<String> errorLiveData;
                if (loader != null) {
                    errorLiveData = loader.errorLiveData;
                } else {
                    errorLiveData = null;
                }
                // With no loader set, or with a null field, the edit is dropped and nothing is
                // stored.
                boolean z2 = errorLiveData != null;
                if (z2) {
                    errorLiveData.set(completedOnTextValue);
                }
            }
        };
        this.commentTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same path as the listener above, but the comment input's text goes into
                // messageLiveData.
                String commentTextValue = TextViewBindingAdapter.getTextString(CloseReminderBinding.this.commentInput);
                CloseReminderPresenter loader = CloseReminderBinding.this.loader;
                ObservableField<String> messageLiveData;
                if (loader != null) {
                    messageLiveData = loader.messageLiveData;
                } else {
                    messageLiveData = null;
                }
                boolean z2 = messageLiveData != null;
                if (z2) {
                    messageLiveData.set(commentTextValue);
                }
            }
        };
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings() used to locate this view, leaving the
        // tag free.
        this.rootLayout.setTag(null);
        this.completedOnInput = (TextInputEditText) bindings[1];
        this.completedOnInput.setTag(null);
        this.commentInput = (TextInputEditText) bindings[2];
        this.commentInput.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        this.completedOnOnClickListener = new ClickPositionListener(this, 1);
        this.submitButtonOnClickListener = new ClickPositionListener(this, 3);
        this.cancelButtonOnClickListener = new ClickPositionListener(this, 2);
        // Called last, so the flags are reset to 8 only once every view and listener field has
        // been assigned.
        invalidateAll();
    }

    static {
        // Runs once when the class loads, before any constructor passes this map to mapBindings().
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.llControls, 5);
        idIndexMap.put(R.id.progressBar, 6);
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        String errorLiveDataA = null;
        String messageLiveDataA = null;
        // The flags are copied and cleared under the same lock the change handlers use, so a
        // change arriving during this pass sets a fresh bit for the next pass instead of being
        // wiped.
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CloseReminderPresenter loader = this.loader;
        ObservableField messageLiveData = null;
        ObservableField errorLiveData = null;
        // Mask 15 is 1|2|4|8, any reason to re-read one of the two fields.
        if (!((dirtyFlagsTmp & 15) == 0)) {
            // Mask 13 is 1|4|8: the comment field changed, the loader changed, or a full rebind.
            // For example, when only the comment field fires, dirtyFlags is 1, so 1 & 13 = 1 runs
            // this block while 1 & 14 = 0 skips the date block.
            if (!((dirtyFlagsTmp & 13) == 0)) {
                if (loader != null) {
                    messageLiveData = loader.messageLiveData;
                }
                // Moves observer slot 0 to the current messageLiveData, or drops it when that is
                // null, so later changes of the field reach onFieldChange() with localFieldId 0.
                updateRegistration(0, messageLiveData);
                if (messageLiveData != null) {
                    messageLiveDataA = (String) messageLiveData.get();
                }
            }
            // Mask 14 is 2|4|8: the date field changed, the loader changed, or a full rebind. Its
            // observer sits in slot 1.
            if (!((dirtyFlagsTmp & 14) == 0)) {
                if (loader != null) {
                    errorLiveData = loader.errorLiveData;
                }
                updateRegistration(1, errorLiveData);
                if (errorLiveData != null) {
                    errorLiveDataA = (String) errorLiveData.get();
                }
            }
        }
        // Listeners are attached only on the first pass, because only invalidateAll() sets bit 8.
        if (!((dirtyFlagsTmp & 8) == 0)) {
            this.completedOnInput.setOnClickListener(this.completedOnOnClickListener);
            TextViewBindingAdapter.setTextWatcher(this.completedOnInput, null, null, null, this.completedOnTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, this.commentTextWatcher);
            this.cancelButton.setOnClickListener(this.cancelButtonOnClickListener);
            this.submitButton.setOnClickListener(this.submitButtonOnClickListener);
        }
        // Each input is written only when its own mask matched. Otherwise its local value is still
        // null, and writing it would blank the input.
        if (!((dirtyFlagsTmp & 14) == 0)) {
            TextViewBindingAdapter.setText(this.completedOnInput, errorLiveDataA);
        }
        if (!((dirtyFlagsTmp & 13) == 0)) {
            TextViewBindingAdapter.setText(this.commentInput, messageLiveDataA);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 8 from invalidateAll().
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
            // Assigning rather than OR-ing drops older bits. That loses nothing, because 8 is in
            // masks 13, 14 and 15, so the next pass redoes every path.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * The localFieldId values match the updateRegistration() slots: 0 is the comment field, 1 is the date field and
     * 2 is the loader. Any property id other than 0 is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoaderMessageLiveData((ObservableField) object, fieldId);
            case 1:
                return onChangeLoaderErrorLiveData((ObservableField) object, fieldId);
            case 2:
                return onChangeLoader((CloseReminderPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoaderMessageLiveData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 alone reruns only the comment path: 1 & 13 is 1, while 1 & 14 is 0.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoaderErrorLiveData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 alone reruns only the date path: 2 & 14 is 2, while 2 & 13 is 0.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoader(CloseReminderPresenter closeReminderPresenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is in both 13 and 14, so a change of the loader itself re-reads both fields.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Setting bit 4 makes the next executeBindings() re-read both text fields from the new loader.
     */
    @Override
    public void setLoader(CloseReminderPresenter loader) {
        // Slot 2 now observes the new loader, so the loader's own change notifications arrive at
        // onChangeLoader().
        updateRegistration(2, loader);
        this.loader = loader;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is 1 for the date input, 2 for cancel and 3 for submit; any other value does
        // nothing.
        switch (sourceId) {
            case 1:
                CloseReminderPresenter loader = this.loader;
                // With no loader set, every case returns without doing anything.
                if ((loader != null ? 1 : 0) != 0) {
                    CloseMaintenanceReminderFragment fragment = (CloseMaintenanceReminderFragment) loader.view;
                    // loader.view must be a CloseMaintenanceReminderFragment. The picker is shown
                    // in its child fragment manager, seeded with the current time and tagged with
                    // the picker's class name.
                    DatePickerFragment.newInstance(null, System.currentTimeMillis()).show(fragment.getChildFragmentManager(), DatePickerFragment.class.getName());
                    return;
                }
                return;
            case 2:
                CloseReminderPresenter loader2 = this.loader;
                if ((loader2 != null ? 1 : 0) != 0) {
                    ((DialogFragment) loader2.view).dismiss();
                    return;
                }
                return;
            case 3:
                CloseReminderPresenter loader3 = this.loader;
                if ((loader3 != null ? 1 : 0) != 0) {
                    // The progress indicator is shown before the request is queued, so it is
                    // visible while the call is pending.
                    loader3.view.showProgressIndicator();
                    MaintenanceReminderService reminderRepository = loader3.reminderRepository;
                    String userId = loader3.user.getUserId();
                    long reminderId = ((CloseMaintenanceReminderFragment) loader3.view).reminderId;
                    // The date text comes from errorLiveData, which the date input's inverse
                    // listener fills; the comment comes from messageLiveData.
                    String completedOn = loader3.errorLiveData.get();
                    String comment = loader3.messageLiveData.get();
                    CloseReminderCallback callback = new CloseReminderCallback(loader3);
                    // A raw map that mixes value types: userId is a String, reminderId a boxed
                    // long and reminderStatus the integer 1.
                    HashMap map = new HashMap();
                    map.put("userId", userId);
                    map.put("reminderId", reminderId);
                    map.put("reminderStatus", 1);
                    map.put("completedOn", completedOn);
                    map.put("comment", comment);
                    // The call is enqueued, not run here. Its outcome goes to
                    // CloseReminderBooleanCallback, which wraps the CloseReminderCallback built
                    // with this presenter.
                    reminderRepository.api.closeMaintenanceReminder(map).enqueue(new CloseReminderBooleanCallback(reminderRepository, callback));
                    return;
                }
                return;
            default:
        }
    }
}
