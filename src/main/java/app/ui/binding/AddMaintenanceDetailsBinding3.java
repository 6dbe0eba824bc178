/*
 * Binds the add-maintenance form's views to an AddMaintenanceDetailsModel and an
 * AddMaintenancePresenter in both directions. Setters and onFieldChange only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * updates just the views whose inputs changed. Text typed into three fields flows back through
 * InverseBindingListeners into the model or the presenter's errorLiveData. Six click listeners
 * funnel into onItemClick, which dispatches by position to the presenter. The presenter and model
 * are read when an event happens, so either may be set after the listeners are installed, and
 * events that arrive while they are null do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.details.AddMaintenancePresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public
 class AddMaintenanceDetailsBinding3 extends MaintenanceDetailsBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps six layout ids to fixed slots 10 to 15 of the array that mapBindings fills; together
     * with the views cast from slots 0 to 9, this is why the constructor asks for 16 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spinnerVehicle, 10);
        sViewsWithIds.put(R.id.spinnerDriver, 11);
        sViewsWithIds.put(R.id.spinnerPartyName, 12);
        sViewsWithIds.put(R.id.tilBillNumber, 13);
        sViewsWithIds.put(R.id.tilBillDate, 14);
        sViewsWithIds.put(R.id.tilOdometerReading, 15);
    }

    /**
     * Dirty bits: 0x1 helper.errorLiveData, 0x2 model, 0x4 helper, 0x8 helper.fileNameLiveData,
     * 0x10 full invalidation. The -1 start value is replaced with 0x10 by invalidateAll at the end
     * of the constructor, so the first pass installs the listeners and reads every input.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView mboundView0;
    public final ImageButton selectBillImageButton;
    public final ImageButton selectDateButton;
    public final ImageButton selectImageButton;
    public final CustomEditText spinnerBillNumber;
    public final CustomEditText spinnerOdometerReading;
    public final Button submitButton;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public AddMaintenanceDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        // Maps the view tree once into a 16-slot array and hands it to the private constructor, so
        // the same array feeds both the superclass fields and this class's own fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private AddMaintenanceDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, registered by id: 0 errorLiveData, 1 model,
        // 2 helper, 3 fileNameLiveData, matching the cases of onFieldChange.
        super(bindingComponent, root, 4
                , (CustomEditText) bindings[6],
                (ImageView) bindings[8],
                (Spinner) bindings[11],
                (Spinner) bindings[12],
                (Spinner) bindings[10],
                (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[15],
                (TextView) bindings[2]);
        // Each bound view's tag is reset to null once the view has been taken out of the mapped
        // array.
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.selectBillImageButton = (ImageButton) bindings[1];
        this.selectBillImageButton.setTag(null);
        this.selectDateButton = (ImageButton) bindings[3];
        this.selectDateButton.setTag(null);
        this.selectImageButton = (ImageButton) bindings[4];
        this.selectImageButton.setTag(null);
        this.spinnerBillNumber = (CustomEditText) bindings[5];
        this.spinnerBillNumber.setTag(null);
        this.spinnerOdometerReading = (CustomEditText) bindings[7];
        this.spinnerOdometerReading.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Positions pair with views as wired in executeBindings: 1 selectBillImageButton, 2
        // selectDateButton, 3 selectImageButton, 4 editText, 5 imageView, 6 submitButton.
        this.mCallback8 = new ClickPositionListener(this, 1);
        this.mCallback14 = new ClickPositionListener(this, 5);
        this.mCallback11 = new ClickPositionListener(this, 2);
        this.mCallback16 = new ClickPositionListener(this, 6);
        this.mCallback12 = new ClickPositionListener(this, 4);
        this.mCallback13 = new ClickPositionListener(this, 3);
        // Must come last: it sets the full-invalidation bit and schedules the first
        // executeBindings, which needs every field above already assigned.
        invalidateAll();
    }

    @Override
    public void setModel(AddMaintenanceDetailsModel model) {
        // Re-points local field 1 at the new model so its whole-object change notifications reach
        // onChangeModel. It then marks only the model bit, so the next pass refreshes the bill
        // image, bill number and odometer views and nothing else.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setHelper(AddMaintenancePresenter helper) {
        // Registers the presenter as local field 2. Its 0x4 bit makes the next pass re-read both
        // errorLiveData and fileNameLiveData, because those are fields of the presenter.
        updateRegistration(2, helper);
        this.mHelper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
        // The position identifies which listener fired; each case reads mHelper at click time and
        // does nothing when it is null.
        switch (position) {
            case 1: {
                AddMaintenancePresenter helper = mHelper;
                if (helper != null) {
                    helper.loadVehicles();
                }
                break;
            }
            case 2: {
                AddMaintenancePresenter helper = mHelper;
                if (helper != null) {
                    helper.loadDrivers();
                }
                break;
            }
            case 3: {
                AddMaintenancePresenter helper = mHelper;
                if (helper != null) {
                    helper.loadParties();
                }
                break;
            }
            case 4: {
                // Only the presenter's fragment manager is needed here. The picker opens preset to
                // the current time and is shown with its class name as the tag.
                FragmentViewModel helper = mHelper;
                if (helper != null) {
                    DatePickerFragment.newInstance(null, System.currentTimeMillis())
                            .show(helper.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 5: {
                AddMaintenancePresenter helper = mHelper;
                if (helper != null) {
                    helper.showBillImage();
                }
                break;
            }
            // Positions 5 (image view) and 6 (bill image button) both show or pick the bill image.
            case 6: {
                AddMaintenancePresenter helper = mHelper;
                if (helper != null) {
                    helper.showBillImage();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the bits under the lock, so a change flagged while this pass runs
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMaintenanceDetailsModel model = mModel;
        AddMaintenancePresenter helper = mHelper;
        String modelBillImageUrl = null;
        String modelOdometerReading = null;
        // Defaults for the case where the matching bits are not set; each value is applied to
        // views only inside its matching block below.
        int fileNameVisibility = View.VISIBLE;
        String modelBillNumber = null;
        String helperErrorLiveDataValue = null;
        String helperFileNameLiveDataValue = null;
        boolean fileNameNotEmpty = false;

        // 0x12 means full invalidation or a model change. A null model leaves all three values
        // null, which clears the bill number and odometer fields.
        if ((dirtyFlags & 0x12L) != 0) {
            if (model != null) {
                // read model.billImageUrl
                modelBillImageUrl = model.getBillImageUrl();
                // read model.odometerReading
                modelOdometerReading = model.getOdometerReading();
                // read model.billNumber
                modelBillNumber = model.getBillNumber();
            }
        }
        // 0x1d covers full invalidation, the helper, the file name and the error bits; the
        // presenter's fields are read only when something they depend on changed.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 means full, helper or error. Example: if only errorLiveData changed (0x1), this
            // block runs and the 0x1c block does not, so only editText's text is reset.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> helperErrorLiveData = null;

                if (helper != null) {
                    // read helper.errorLiveData
                    helperErrorLiveData = helper.errorLiveData;
                }
                // Re-registering on every pass moves the observation to whatever ObservableField
                // the current presenter holds, or to none when the presenter is null.
                updateRegistration(0, helperErrorLiveData);
                if (helperErrorLiveData != null) {
                    // read helper.errorLiveData.value
                    helperErrorLiveDataValue = helperErrorLiveData.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> helperFileNameLiveData = null;

                if (helper != null) {
                    // read helper.fileNameLiveData
                    helperFileNameLiveData = helper.fileNameLiveData;
                }
                updateRegistration(3, helperFileNameLiveData);
                if (helperFileNameLiveData != null) {
                    // read helper.fileNameLiveData.value
                    helperFileNameLiveDataValue = helperFileNameLiveData.get();
                }


                // Example: an empty file name hides titleTextView (GONE); a non-empty one makes it
                // VISIBLE and shows that text.
                fileNameNotEmpty = StringUtils.isNotEmpty(helperFileNameLiveDataValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (fileNameNotEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                fileNameVisibility =
                        ((fileNameNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners and text watchers are installed only on full invalidation, and in this class
        // that bit is set only by invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.editText.setOnClickListener(mCallback12);
            // Attaches the inverse listener, so each edit of editText is copied back into
            // helper.errorLiveData.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
            this.imageView.setOnClickListener(mCallback14);
            this.selectBillImageButton.setOnClickListener(mCallback8);
            this.selectDateButton.setOnClickListener(mCallback11);
            this.selectImageButton.setOnClickListener(mCallback13);


            TextViewBindingAdapter.setTextWatcher(this.spinnerBillNumber, null, null, null, spinnerBillNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.spinnerOdometerReading, null, null, null, spinnerOdometerReadingandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.editText, helperErrorLiveDataValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The model-derived views refresh together; a change to the presenter alone leaves
            // them as they were.
            AppUtils.loadImage(this.imageView, modelBillImageUrl);
            TextViewBindingAdapter.setText(this.spinnerBillNumber, modelBillNumber);
            TextViewBindingAdapter.setText(this.spinnerOdometerReading, modelOdometerReading);
        }
        // 0x1c means full, helper or file name changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, helperFileNameLiveDataValue);
            this.titleTextView.setVisibility(fileNameVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or change callback and the next
        // executeBindings.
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
            // Assigns instead of ORing: dropping the pending specific bits is harmless, because
            // 0x10 is part of every mask tested in executeBindings, so every block runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; an id not listed returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeHelperErrorLiveData((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeModel((AddMaintenanceDetailsModel) object, fieldId);
            }
            case 2: {
                return onChangeHelper((AddMaintenancePresenter) object, fieldId);
            }
            case 3: {
                return onChangeHelperFileNameLiveData((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, sets the bit and returns true, which asks for
     * a rebind; other property ids are ignored. The three methods below follow the same rule.
     */
    private boolean onChangeHelperErrorLiveData(ObservableField<String> HelperErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(AddMaintenanceDetailsModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelper(AddMaintenancePresenter Helper, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelperFileNameLiveData(ObservableField<String> HelperFileNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of helper.errorLiveData.value
            String helperErrorLiveDataValue = TextViewBindingAdapter.getTextString(editText);
            // The presenter is read at edit time; with no presenter or no errorLiveData, the typed
            // text is dropped.
            AddMaintenancePresenter helper = mHelper;
            if (helper != null) {
                ObservableField<String> helperErrorLiveData = helper.errorLiveData;
                if (helperErrorLiveData != null) {
                    helperErrorLiveData.set(helperErrorLiveDataValue);
                }
            }
        }
    };
    public InverseBindingListener spinnerBillNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.billNumber
            String modelBillNumber = TextViewBindingAdapter.getTextString(spinnerBillNumber);
            // Copies spinnerBillNumber's text into the model's bill number; if no model is set,
            // the edit is dropped.
            AddMaintenanceDetailsModel model = mModel;
            if (model != null) {
                model.setBillNumber(modelBillNumber);
            }
        }
    };
    public InverseBindingListener spinnerOdometerReadingandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.odometerReading
            String modelOdometerReading = TextViewBindingAdapter.getTextString(spinnerOdometerReading);
            // Copies spinnerOdometerReading's text into the model's odometer reading; if no model
            // is set, the edit is dropped.
            AddMaintenanceDetailsModel model = mModel;
            if (model != null) {
                model.setOdometerReading(modelOdometerReading);
            }
        }
    };
}
