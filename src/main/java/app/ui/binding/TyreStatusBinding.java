/*
 * Binds a dialog for changing a tyre's status: a back button, a status spinner, a date field,
 * cancel and save buttons, a message text and a progress area. The presenter is observed as local
 * field 2, and its two ObservableField strings, successLiveData and errorLiveData, as local fields
 * 0 and 1. executeBindings re-reads and re-registers each field when its own bit or the presenter
 * bit is set, showing them in the message text and the date field. Editing the date field writes
 * back into errorLiveData through dateTextWatcher, making that field two-way. The four click
 * listeners share onItemClick, which switches on their ids to reload statuses, open a date picker,
 * validate and send the update, or dismiss the dialog.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;

import app.base.BaseDialogFragment;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.api.callbacks.ApiErrorRelay;
import app.api.callbacks.ApiResponseRelay;
import app.api.callbacks.TyreApiClient;
import report.datefilter.DatePickerFragment;
import app.tyre.status.UpdateStatusDialogFragment;
import app.tyre.list.UpdateStatusCallback;
import app.tyre.list.UpdateStatusPresenter;
import app.ui.click.ClickPositionListener;
import common.code.outline.util.Outlines;

import java.util.Date;
import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TyreStatusBinding extends FormWithSpinnerBinding implements ClickPositionListener.ItemClickCallback {

    // views
    public final FrameLayout rootLayout;

    // click listeners
    public final View.OnClickListener saveClickListener;
    /**
     * Ids passed to onItemClick: back 1, date 2, save 3, cancel 4, as assigned in the constructor.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener dateClickListener;

    /**
     * Views without binding expressions, located by id into slots 6 to 12.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.viewLine, 6);
        viewIdIndexes.put(R.id.rlVehicle, 7);
        viewIdIndexes.put(R.id.llSpinnerStatus, 8);
        viewIdIndexes.put(R.id.spStatus, 9);
        viewIdIndexes.put(R.id.tilDate, 10);
        viewIdIndexes.put(R.id.llProgressBar, 11);
        viewIdIndexes.put(R.id.progressBarLoadingRecite, 12);
    }

    /**
     * Bits: 0x1 successLiveData, 0x2 errorLiveData, 0x4 presenter, 0x8 full invalidation.
     */
    public long dirtyFlags = -1L;

    public TyreStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0 the root frame, 1 to 5 the views with bindings, 6 to 12 those listed in
        // viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndexes));
    }

    private TyreStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: the two ObservableFields and the
        // presenter.
        super(bindingComponent, root, 3,
                (Button) bindings[5],
                (Button) bindings[4],
                (TextInputEditText) bindings[3],
                (ImageButton) bindings[1],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[8],
                (ProgressBar) bindings[12],
                (RelativeLayout) bindings[7],
                (Spinner) bindings[9],
                (TextInputLayout) bindings[10],
                (TextView) bindings[2],
                (View) bindings[6]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.inputField.setTag(null);
        this.imageButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids must stay in step with the cases in onItemClick; the listeners are created
        // before invalidateAll so they exist when bindings first run.
        saveClickListener = new ClickPositionListener(this, 3);
        backClickListener = new ClickPositionListener(this, 1);
        cancelClickListener = new ClickPositionListener(this, 4);
        dateClickListener = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    /**
     * Set the presenter responsible to perform logic in case of button click.
     */
    @Override
    public void setPresenter(@Nullable UpdateStatusPresenter presenter) {
        // Slot 2; the two field slots are registered in executeBindings instead, because the
        // fields are reached through the presenter.
        updateRegistration(2, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // Each case reads this.presenter itself; with a null presenter every click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                UpdateStatusPresenter presenter = this.presenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    presenter.loadTyreStatuses();
                }
                break;
            }
            case 2: {
                // presenter
                FragmentViewModel presenter = this.presenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    // Shows a date picker under its class name as tag, created with the current
                    // time in milliseconds and a null first argument.
                    DatePickerFragment.newInstance(null, System.currentTimeMillis())
                            .show(presenter.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 3: {
                // presenter
                UpdateStatusPresenter presenter = this.presenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    // Both checks always run, so a blank date and a missing status can be reported
                    // together; the request is sent only when both pass.
                    boolean isValid = true;

                    // date
                    if (StringUtils.isNotEmpty(presenter.errorLiveData.get() == null ? null : presenter.errorLiveData.get().trim())) {
                        // Reached when the trimmed errorLiveData text, which holds the date
                        // field's content, passes StringUtils.isNotEmpty; a null value is passed
                        // on as null rather than trimmed. presenter.view must be an
                        // UpdateStatusDialogFragment.
                        UpdateStatusDialogFragment fragment = (UpdateStatusDialogFragment) presenter.view;
                        fragment.binding.textInputLayout.setError(null);
                        fragment.binding.textInputLayout.setErrorEnabled(false);
                    }
                    else {
                        // date is blank, show error
                        String errorString = presenter.getContext().getString(R.string.error_select_date);
                        UpdateStatusDialogFragment fragment = (UpdateStatusDialogFragment) presenter.view;
                        // On failure the error slot is enabled before its text is set, the reverse
                        // of the success branch.
                        fragment.binding.textInputLayout.setErrorEnabled(true);
                        fragment.binding.textInputLayout.setError(errorString);
                        isValid = false;
                    }

                    // status
                    if (((UpdateStatusDialogFragment) presenter.view).getSelectedStatus() == null) {
                        // A null selection from the dialog means no status was chosen; it is
                        // reported through showMessage with TYPE_ERROR rather than under a field,
                        // and presenter.view must also be a BaseDialogFragment.
                        String errorString = presenter.getContext().getString(R.string.select_tyre_status);
                        ((BaseDialogFragment) presenter.view).showMessage(errorString, MDToast.TYPE_ERROR);
                        isValid = false;
                    }

                    if (isValid) {
                        // Progress is shown before the request is built and subscribed.
                        presenter.view.showProgress();
                        TyreApiClient repository = presenter.tyreRepository;
                        String userId = presenter.user.getUserId();
                        String userType = presenter.user.getUserType();
                        Date updatedAt = presenter.updatedAt;
                        // Reads the selection again; the check above required it to be non-null
                        // for isValid to stay true.
                        Long tyreStatusId = ((UpdateStatusDialogFragment) presenter.view).getSelectedStatus().getEntityId();
                        Long tyreId = ((UpdateStatusDialogFragment) presenter.view).tyreId;
                        UpdateStatusCallback callback = new UpdateStatusCallback(presenter);
                        // The request body has five keys: userId and userType from the presenter's
                        // user, then statusUpdateDate, tyreStatusId and tyreId; the date comes
                        // from presenter.updatedAt, not from the text field.
                        HashMap map = Outlines.hashMapOf("userId", userId, "userType", userType);
                        map.put("statusUpdateDate", updatedAt);
                        map.put("tyreStatusId", tyreStatusId);
                        map.put("tyreId", tyreId);
                        // The call runs on an I/O thread and its result is delivered on the
                        // Android main thread, where both relays report to the same
                        // UpdateStatusCallback.
                        Disposable disposable = repository.tyreApi.UpdateTyreStatusOfTyreDetails(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiResponseRelay(repository, callback), new ApiErrorRelay(repository, callback));
                        // Stored in presenter.disposables so the subscription can be disposed
                        // along with the presenter's other ones.
                        presenter.disposables.add(disposable);
                    }
                }
                break;
            }
            case 4: {
                // presenter
                UpdateStatusPresenter presenter = this.presenter;
                boolean presenterNotNull = (presenter != null);
                if (presenterNotNull) {
                    // closes the dialog
                    ((DialogFragment) presenter.view).dismiss();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so bits set during this pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // variables
        UpdateStatusPresenter presenter = this.presenter;

        // observable fields
        ObservableField<String> errorLiveData = null;
        ObservableField<String> successLiveData = null;
        String successLabel = null;
        String errorLabel = null;

        // field successLiveData
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new presenter or a change inside
            // successLiveData. For example setPresenter sets 0x4, which matches both 0xd and 0xe,
            // so both fields are re-read; a change in successLiveData alone sets 0x1 and refreshes
            // only the message text.
            successLiveData = presenter != null ? presenter.successLiveData : null;

            // Re-registering slot 0 moves the listener to the current presenter's field; with a
            // null presenter null is registered, dropping the old listener and leaving the label
            // null.
            updateRegistration(0, successLiveData);

            if (successLiveData != null) {
                // read successLiveData.get()
                successLabel = successLiveData.get();
            }
        }
        // field errorLiveData
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xe is 0x8 | 0x4 | 0x2, the same rule for errorLiveData using bit 0x2 and slot 1.
            errorLiveData = presenter != null ? presenter.errorLiveData : null;

            updateRegistration(1, errorLiveData);

            if (errorLiveData != null) {
                // read errorLiveData.get()
                errorLabel = errorLiveData.get();
            }
        }

        // listeners, set once
        if ((dirtyFlags & 0x8L) != 0) {
            firstButton.setOnClickListener(cancelClickListener);
            secondButton.setOnClickListener(saveClickListener);
            inputField.setOnClickListener(dateClickListener);
            // Registers dateTextWatcher as the inverse-binding listener, so each text change of
            // inputField calls its onChange.
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, dateTextWatcher);
            imageButton.setOnClickListener(backClickListener);
        }
        // field errorLiveData
        if ((dirtyFlags & 0xeL) != 0) {
            // errorLiveData drives the date field's text; together with dateTextWatcher this makes
            // the field two-way.
            TextViewBindingAdapter.setText(this.inputField, errorLabel);
        }
        // field successLiveData
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView, successLabel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8, which also matches 0xd and 0xe, so one pass reads
                // both fields and attaches all listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessLiveData(object, fieldId);
            case 1 :
                return onChangeErrorLiveData(object, fieldId);
            case 2 :
                // Slot numbers match the updateRegistration calls: 0 and 1 from executeBindings, 2
                // from setPresenter.
                return onChangePresenter(object, fieldId);
        }
        return false;
    }

    private boolean onChangeSuccessLiveData(Object object, int fieldId) {
        // fieldId 0 is the whole-object notification ObservableField.set sends, so each set on
        // successLiveData sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLiveData(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(Object object, int fieldId) {
        // For the presenter only whole-object notifications count; single-property ones return
        // false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // writes the text of the date input back to the presenter
    public InverseBindingListener dateTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of inputField and reads its current text as a String.
            String dateText = TextViewBindingAdapter.getTextString(inputField);

            // presenter
            UpdateStatusPresenter presenter = TyreStatusBinding.this.presenter;
            boolean notNullPresenter = (presenter != null);
            if (notNullPresenter) {

                // date field not null
                boolean notNullDateField = (presenter.errorLiveData != null);
                if (notNullDateField) {
                    // Setting the field notifies slot 1, sets bit 0x2 and schedules a rebind that
                    // writes this same text back into inputField.
                    presenter.errorLiveData.set(dateText);
                }
            }
        }
    };
}
