/*
 * Binds a driver and driving-licence form to two sources: an AddDriverPresenter, whose observable
 * fields drive two checkboxes, three inputs and the expiry field, and an AddDriverModel, whose
 * getters and setters drive six text fields. Setters and observable-change callbacks only OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under
 * the object lock and writes only the views whose bits are set. User edits flow back through
 * InverseBindingListener objects into the same presenter fields or model setters. Clicks reach
 * onItemClick through ClickPositionListener objects built with the numbers 1 to 10; that method
 * then toggles sections, shows date pickers or calls the presenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.driver.list.AddDriverPresenter;
import app.driver.ui.AddDriverFragment;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddDriverModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Hands part of the mapped views to AddDriverBinding2's constructor and keeps the rest in its own
 * fields. It passes itself to every ClickPositionListener it creates and implements the callback
 * those listeners are built around.
 */
public class DriverDetailsBinding2 extends AddDriverBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps view ids to fixed slots 19 to 32 of the array mapBindings fills, so the constructor can
     * pick them out by index. For example, R.id.tilCovList lands in bindings[32] and
     * R.id.driverDetailsContainer in bindings[19].
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.driverDetailsContainer, 19);
        sViewsWithIds.put(R.id.tilName, 20);
        sViewsWithIds.put(R.id.tilAddress, 21);
        sViewsWithIds.put(R.id.spinnerState, 22);
        sViewsWithIds.put(R.id.tilDob, 23);
        sViewsWithIds.put(R.id.spinnerBloodGroup, 24);
        sViewsWithIds.put(R.id.tilAadharNo, 25);
        sViewsWithIds.put(R.id.tilMobileNo, 26);
        sViewsWithIds.put(R.id.tilMobileNo2, 27);
        sViewsWithIds.put(R.id.drivingLicenseDetailsContainer, 28);
        sViewsWithIds.put(R.id.tilDrivingLicenceNo, 29);
        sViewsWithIds.put(R.id.tilExpiryDate, 30);
        sViewsWithIds.put(R.id.tilDlDateOfIssue, 31);
        sViewsWithIds.put(R.id.tilCovList, 32);
    }

    // one bit per observed field, 0x4000 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.ScrollView scrollView;
    /**
     * Views held by this class itself; the constructor casts each one from a fixed slot of the
     * mapped array, e.g. licenceNumberEditText from bindings[10]. Its text comes from
     * AddDriverModel.getLicenceNumber and goes back through licenceNumberListener.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText licenceNumberEditText;
    /**
     * Shows and writes back the presenter's fullName ObservableField rather than an AddDriverModel
     * value. A click on it reaches case 7 of onItemClick, which calls loadCovList.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText expiryDateEditText;
    /**
     * Clicking it reaches case 8 of onItemClick, which calls loadCovList on the presenter.
     */
    public final android.widget.ImageButton licenceToggleButton;
    /**
     * Its listener carries number 10, the case that calls saveDriver.
     */
    public final android.widget.Button submitButton;
    /**
     * Two-way bound to AddDriverModel's driverName: filled from getDriverName when bit 0x100 or
     * 0x4 is set, and written back by driverNameListener through setDriverName.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText nameEditText;
    /**
     * Two-way bound to AddDriverModel's address, refreshed on bit 0x200 and written back through
     * setAddress.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText addressEditText;
    /**
     * Clicking it reaches case 2 of onItemClick, which asks the presenter to loadStates.
     */
    public final android.widget.ImageButton addButton;
    /**
     * Two-way bound to AddDriverModel's aadharNumber, refreshed on bit 0x400 and written back
     * through setAadharNumber.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText aadharEditText;
    /**
     * Two-way bound to AddDriverModel's mobile, refreshed on bit 0x800 and written back through
     * setMobile.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText mobileEditText;
    /**
     * Two-way bound to AddDriverModel's alternateMobile, refreshed on bit 0x1000 and written back
     * through setAlternateMobile.
     */
    public final com.dorrimex.elvadex.common.views.CustomEditText alternateMobileEditText;
    // click listeners
    public final android.view.View.OnClickListener onAddClickListener;
    /**
     * The constructor creates these listeners with the numbers onItemClick switches on, and the
     * first binding pass attaches them to views. This one carries 10 and is set on submitButton.
     */
    public final android.view.View.OnClickListener onSubmitClickListener;
    /**
     * Set on inputName; number 6 opens a date picker with both bounds null.
     */
    public final android.view.View.OnClickListener onDobClickListener;
    /**
     * Set on inputPhone; number 3 opens the picker built from the 18-year offset.
     */
    public final android.view.View.OnClickListener onDateClickListener;
    /**
     * Set on expiryDateEditText; number 7 calls loadCovList.
     */
    public final android.view.View.OnClickListener onExpiryClickListener;
    /**
     * Set on labelTwo; number 4 toggles the licence section.
     */
    public final android.view.View.OnClickListener onToggleSecondListener;
    /**
     * Set on licenceToggleButton; number 8 calls loadCovList.
     */
    public final android.view.View.OnClickListener onExpiryIconClickListener;
    /**
     * Set on inputEmail; number 5 opens a picker seeded with the current time.
     */
    public final android.view.View.OnClickListener onIssueDateClickListener;
    /**
     * Set on labelOne; number 1 toggles the driver section.
     */
    public final android.view.View.OnClickListener onToggleFirstListener;
    /**
     * Set on imageAvatar; number 9 calls onImageClick.
     */
    public final android.view.View.OnClickListener onCancelClickListener;
    // two way listeners
    public InverseBindingListener primaryCheckListener = new InverseBindingListener() {
        // Inverse side of checkboxActive: copies its checked state into the presenter's busyState.
        // Nothing is stored while viewModel or busyState is null. The write sets bit 0x20, and the
        // next pass calls setChecked with the same value, which the adapter leaves alone when the
        // box already has that state.
        @Override
        public void onChange() {
            boolean temp = checkboxActive.isChecked();
            AddDriverPresenter model = viewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                ObservableBoolean busyState2 = model.busyState;

                if (busyState2 != null) {
                    busyState2.set((temp));
                }
            }
        }
    };
    /**
     * Same pattern for checkboxAdmin, whose state goes into the presenter's loader field, watched
     * under local id 0 with dirty bit 0x1.
     */
    public InverseBindingListener secondaryCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean temp = checkboxAdmin.isChecked();
            AddDriverPresenter model = viewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                ObservableBoolean loader1 = model.loader;


                if (loader1 != null) {
                    loader1.set((temp));
                }
            }
        }
    };
    /**
     * Copies inputName's text into the presenter's licenceNumber field. The resulting change sets
     * bit 0x2, and the next pass calls setText on inputName again, which the adapter skips when
     * the text is unchanged, so typing does not loop.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(inputName);
            AddDriverPresenter model = viewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                ObservableField<String> licenceNumber1 = model.licenceNumber;


                if (licenceNumber1 != null) {
                    licenceNumber1.set((temp));
                }
            }
        }
    };
    /**
     * Copies inputPhone's text into the presenter's mobileNumber field, bit 0x10. Input is dropped
     * while viewModel or that field is null.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(inputPhone);
            AddDriverPresenter model = viewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                ObservableField<String> mobileNumber1 = model.mobileNumber;


                if (mobileNumber1 != null) {
                    mobileNumber1.set((temp));
                }
            }
        }
    };
    /**
     * Copies inputEmail's text into the presenter's address field, bit 0x8, the same field
     * executeBindings shows in inputEmail.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(inputEmail);
            AddDriverPresenter model = viewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                ObservableField<String> address1 = model.address;


                if (address1 != null) {
                    address1.set((temp));
                }
            }
        }
    };
    /**
     * Writes licenceNumberEditText's text through AddDriverModel.setLicenceNumber, with addDriver
     * as the only null check. The view is refreshed only when the model reports field 80 or a
     * whole-object change.
     */
    public InverseBindingListener licenceNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(licenceNumberEditText);
            AddDriverModel model = addDriver;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setLicenceNumber((temp));
            }
        }
    };
    /**
     * Copies expiryDateEditText's text into the presenter's fullName field, bit 0x40, which is
     * also the value executeBindings puts in that view.
     */
    public InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(expiryDateEditText);
            AddDriverPresenter model = viewModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                ObservableField<String> fullName1 = model.fullName;

                if (fullName1 != null) {
                    fullName1.set((temp));
                }
            }
        }
    };
    /**
     * Writes nameEditText's text through setDriverName when addDriver is set. A refresh comes back
     * when the model reports field 45, which sets bit 0x100.
     */
    public InverseBindingListener driverNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(nameEditText);
            AddDriverModel model = addDriver;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setDriverName((temp));
            }
        }
    };
    /**
     * Writes addressEditText's text through setAddress. A refresh follows field 13 and bit 0x200.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(addressEditText);
            AddDriverModel model = addDriver;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAddress((temp));
            }
        }
    };
    /**
     * Writes aadharEditText's text through setAadharNumber. A refresh follows field 2 and bit
     * 0x400.
     */
    public InverseBindingListener aadharNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(aadharEditText);
            AddDriverModel model = addDriver;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAadharNumber((temp));
            }
        }
    };
    /**
     * Writes mobileEditText's text through setMobile. A refresh follows field 97 and bit 0x800.
     */
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(mobileEditText);
            AddDriverModel model = addDriver;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setMobile((temp));
            }
        }
    };
    /**
     * Writes alternateMobileEditText's text through setAlternateMobile. A refresh follows field 16
     * and bit 0x1000.
     */
    public InverseBindingListener alternateMobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String temp = TextViewBindingAdapter.getTextString(alternateMobileEditText);
            AddDriverModel model = addDriver;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAlternateMobile((temp));
            }
        }
    };

    /**
     * Maps the layout under root into a 33-slot array, with slots 19 to 32 located through
     * sViewsWithIds. It then hands the array to the private constructor, so mapBindings runs once,
     * before any view field is assigned.
     */
    public DriverDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private DriverDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local fields, ids 0 to 7, matching the cases of
        // onFieldChange. The LinearLayouts at slots 19 and 28 are the two section containers that
        // sViewsWithIds maps from driverDetailsContainer and drivingLicenseDetailsContainer.
        super(bindingComponent, root, 8
                , (android.widget.CheckBox) bindings[18]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[28]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.Spinner) bindings[24]
                , (android.widget.Spinner) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
        );
        // Each mapped view's plain tag is cleared after mapping. The only tag left is the binding
        // stored on the root under R.id.dataBinding.
        this.checkboxActive.setTag(null);
        this.checkboxAdmin.setTag(null);
        this.inputName.setTag(null);
        this.inputPhone.setTag(null);
        this.inputEmail.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.imageAvatar.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.licenceNumberEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[10];
        this.licenceNumberEditText.setTag(null);
        this.expiryDateEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[13];
        this.expiryDateEditText.setTag(null);
        this.licenceToggleButton = (android.widget.ImageButton) bindings[14];
        this.licenceToggleButton.setTag(null);
        this.submitButton = (android.widget.Button) bindings[16];
        this.submitButton.setTag(null);
        this.nameEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[2];
        this.nameEditText.setTag(null);
        this.addressEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[3];
        this.addressEditText.setTag(null);
        this.addButton = (android.widget.ImageButton) bindings[4];
        this.addButton.setTag(null);
        this.aadharEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[6];
        this.aadharEditText.setTag(null);
        this.mobileEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[7];
        this.mobileEditText.setTag(null);
        this.alternateMobileEditText = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[8];
        this.alternateMobileEditText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // recovered from that view.
        root.setTag(R.id.dataBinding, this);
        // Click listeners are created only after every view field is assigned. They stay detached
        // until a binding pass that carries bit 0x4000.
        this.onAddClickListener = new app.ui.click.ClickPositionListener(this, 2);
        this.onSubmitClickListener = new app.ui.click.ClickPositionListener(this, 10);
        this.onDobClickListener = new app.ui.click.ClickPositionListener(this, 6);
        this.onDateClickListener = new app.ui.click.ClickPositionListener(this, 3);
        this.onExpiryClickListener = new app.ui.click.ClickPositionListener(this, 7);
        this.onToggleSecondListener = new app.ui.click.ClickPositionListener(this, 4);
        this.onExpiryIconClickListener = new app.ui.click.ClickPositionListener(this, 8);
        this.onIssueDateClickListener = new app.ui.click.ClickPositionListener(this, 5);
        this.onToggleFirstListener = new app.ui.click.ClickPositionListener(this, 1);
        this.onCancelClickListener = new app.ui.click.ClickPositionListener(this, 9);
        // Overwrites the initial -1 with just bit 0x4000, which every mask in executeBindings
        // includes. The first pass therefore still reads all values and attaches all listeners.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set. The flags are read under the same lock the
     * setters and change callbacks use to write them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 16384, which is 0x4000, instead of ORing into them. This forces the
     * next pass to reread every value and reattach all listeners, and requestRebind schedules that
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16384;
        }
        requestRebind();
    }

    /**
     * The data-binding runtime calls this with the local id under which updateRegistration
     * registered an observable. Returning true asks the runtime for a rebind. Ids outside 0 to 7
     * return false and change nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelLicenceNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeAddDriver((AddDriverModel) object, fieldId);
            case 3:
                return onChangeViewModelAddress((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMobileNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelBusyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelFullName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModel((app.driver.list.AddDriverPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableBoolean reports set as a whole-object change, BR._all, so that is the only case
     * handled. It sets bit 0x1, which drives checkboxAdmin.
     */
    private boolean onChangeViewModelLoader(ObservableBoolean virtualModelLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives inputName's text. Any field id other than BR._all is ignored.
     */
    private boolean onChangeViewModelLicenceNumber(ObservableField<String> virtualModelLicenceNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * AddDriverModel is watched under local id 2. BR._all sets 0x4, which every model mask
     * includes, so all six model values are reread, while each named field id sets one finer bit.
     * For example, field 97 sets 0x800, so the next pass passes only 0x7f04 and 0x4804, reads
     * getMobile and updates mobileEditText alone. Unknown ids return false.
     */
    private boolean onChangeAddDriver(AddDriverModel modelAddDriver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 45) {
            // driverName
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 13) {
            // address
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 2) {
            // aadharNumber
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 97) {
            // mobile
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 16) {
            // alternateMobile
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 80) {
            // licenceNumber
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives inputEmail's text.
     */
    private boolean onChangeViewModelAddress(ObservableField<String> virtualModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives inputPhone's text.
     */
    private boolean onChangeViewModelMobileNumber(ObservableField<String> virtualModelMobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives checkboxActive's checked state.
     */
    private boolean onChangeViewModelBusyState(ObservableBoolean virtualModelBusyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives expiryDateEditText's text.
     */
    private boolean onChangeViewModelFullName(ObservableField<String> virtualModelFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 appears in every presenter mask. A whole-object change of the presenter therefore
     * makes the next pass re-register and reread all six presenter fields.
     */
    private boolean onChangeViewModel(AddDriverPresenter modelViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the local id 2 registration to the new model, or drops it for null, before storing the
     * model. Bit 0x4 makes the pass reread all six model values. requestRebind schedules that pass
     * rather than running it, so several setter calls can share one executeBindings.
     */
    @Override
    public void setAddDriver(AddDriverModel AddDriver) {
        updateRegistration(2, AddDriver);
        this.addDriver = AddDriver;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Registers the presenter under local id 7, so only whole-object changes of the presenter
     * reach onChangeViewModel. Its observable fields are registered separately inside
     * executeBindings, once a presenter can be reached. Bit 0x80 makes that pass handle all six
     * fields.
     */
    @Override
    public void setViewModel(app.driver.list.AddDriverPresenter ViewModel) {
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Copies and clears the bits inside the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost. All values are read into locals first,
     * then views are written, each write gated by a bit in the copied flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddDriverModel addDriver = this.addDriver;
        java.lang.String addDriverName = null;
        java.lang.String addDriverLicenceNumber = null;
        java.lang.String addDriverBloodGroup = null;
        java.lang.String addDriverAlternateMobile = null;
        java.lang.String addDriverTotalDistance = null;
        boolean viewModelLoader = false;
        java.lang.String viewModelLicenceNumberJavaLangObjectNull = null;
        app.driver.list.AddDriverPresenter viewModel = this.viewModel;
        java.lang.String viewModelAddressJavaLangObjectNull = null;
        java.lang.String addDriverState = null;
        java.lang.String viewModelMobileNumberJavaLangObjectNull = null;
        boolean viewModelBusyState = false;
        java.lang.String viewModelFullNameJavaLangObjectNull = null;

        // 0x7f04 gathers bit 0x4, the six model field bits 0x100 to 0x2000 and 0x4000. Each inner
        // mask is one field bit plus 0x4 and 0x4000. With a null addDriver the locals stay null
        // and the matching views receive null text.
        if ((dirtyFlags & 0x7f04) != 0) {


            if ((dirtyFlags & 0x5004) != 0) {
                if (addDriver != null) {
                    // read addDriver.alternateMobile
                    addDriverAlternateMobile = addDriver.getAlternateMobile();
                }
            }
            if ((dirtyFlags & 0x4104) != 0) {
                if (addDriver != null) {
                    // read addDriver.driverName
                    addDriverName = addDriver.getDriverName();
                }
            }
            // The aadhar value is kept in addDriverBloodGroup and later written to aadharEditText.
            if ((dirtyFlags & 0x4404) != 0) {
                if (addDriver != null) {
                    // read addDriver.aadharNumber
                    addDriverBloodGroup = addDriver.getAadharNumber();
                }
            }
            // addDriverState receives the address and later feeds addressEditText.
            if ((dirtyFlags & 0x4204) != 0) {
                if (addDriver != null) {
                    // read addDriver.address
                    addDriverState = addDriver.getAddress();
                }
            }
            if ((dirtyFlags & 0x6004) != 0) {
                if (addDriver != null) {
                    // read addDriver.licenceNumber
                    addDriverLicenceNumber = addDriver.getLicenceNumber();
                }
            }
            // addDriverTotalDistance receives the mobile value and later feeds mobileEditText.
            if ((dirtyFlags & 0x4804) != 0) {
                if (addDriver != null) {
                    // read addDriver.mobile
                    addDriverTotalDistance = addDriver.getMobile();
                }
            }
        }
        // 0x40fb is 0x4000 plus every presenter bit from 0x1 to 0x80 except 0x4, which belongs to
        // the model, so a model-only change skips the six presenter blocks. Each inner mask adds
        // one field's own bit to 0x80 and 0x4000. For example, a lone 0x10 from mobileNumber
        // passes 0x40fb and 0x4090 only.
        if (((dirtyFlags & 0x40fb) != 0)) {

            if (((dirtyFlags & 0x4081) != 0)) {

                // updateRegistration runs even when the observable is null. After a presenter swap
                // the old loader is no longer watched and the new one is. With no presenter,
                // checkboxAdmin receives false.
                ObservableBoolean viewModelLoader1 = ((viewModel != null) ? viewModel.loader : null);

                updateRegistration(0, viewModelLoader1);

                if (viewModelLoader1 != null) {
                    // read viewModel.loader
                    viewModelLoader = viewModelLoader1.get();

                }
            }
        }
        if (((dirtyFlags & 0x40fb) != 0)) {

            if (((dirtyFlags & 0x4082) != 0)) {

                // Re-registers local id 1 on the current presenter's licenceNumber. A null
                // presenter or field leaves the string null, and inputName then receives null.
                ObservableField<String> viewModelLicenceNumber1 = ((viewModel != null) ? viewModel.licenceNumber : null);

                updateRegistration(1, viewModelLicenceNumber1);

                if (viewModelLicenceNumber1 != null) {
                    // read viewModel.licenceNumber
                    viewModelLicenceNumberJavaLangObjectNull = viewModelLicenceNumber1.get();

                }
            }
        }
        if (((dirtyFlags & 0x40fb) != 0)) {

            if (((dirtyFlags & 0x4088) != 0)) {

                // Re-registers local id 3 on the presenter's address, the value shown in
                // inputEmail.
                ObservableField<String> viewModelAddress1 = ((viewModel != null) ? viewModel.address : null);

                updateRegistration(3, viewModelAddress1);

                if (viewModelAddress1 != null) {
                    // read viewModel.address
                    viewModelAddressJavaLangObjectNull = viewModelAddress1.get();

                }
            }
        }
        if (((dirtyFlags & 0x40fb) != 0)) {

            if (((dirtyFlags & 0x4090) != 0)) {

                // Re-registers local id 4 on the presenter's mobileNumber, the value shown in
                // inputPhone.
                ObservableField<String> viewModelMobileNumber1 = ((viewModel != null) ? viewModel.mobileNumber : null);

                updateRegistration(4, viewModelMobileNumber1);

                if (viewModelMobileNumber1 != null) {
                    // read viewModel.mobileNumber
                    viewModelMobileNumberJavaLangObjectNull = viewModelMobileNumber1.get();

                }
            }
        }
        if (((dirtyFlags & 0x40fb) != 0)) {

            if (((dirtyFlags & 0x40a0) != 0)) {

                // Re-registers local id 5 on the presenter's busyState, which becomes
                // checkboxActive's checked state.
                ObservableBoolean viewModelBusyState1 = ((viewModel != null) ? viewModel.busyState : null);

                updateRegistration(5, viewModelBusyState1);

                if (viewModelBusyState1 != null) {
                    // read viewModel.busyState
                    viewModelBusyState = viewModelBusyState1.get();

                }
            }
        }
        if (((dirtyFlags & 0x40fb) != 0)) {

            if (((dirtyFlags & 0x40c0) != 0)) {

                // Re-registers local id 6 on the presenter's fullName, the text shown in
                // expiryDateEditText.
                ObservableField<String> viewModelFullName1 = ((viewModel != null) ? viewModel.fullName : null);

                updateRegistration(6, viewModelFullName1);

                if (viewModelFullName1 != null) {
                    // read viewModel.fullName
                    viewModelFullNameJavaLangObjectNull = viewModelFullName1.get();

                }
            }
        }
        // Reached when busyState changed, the presenter was replaced, or on a full rebind.
        if ((dirtyFlags & 0x40a0) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkboxActive, viewModelBusyState);
        }
        // Listeners are attached only on a pass that carries 0x4000, meaning after the constructor
        // or invalidateAll; later passes change values alone. Passing null for the plain
        // checked-change and text callbacks leaves only the inverse listeners, which copy edits
        // back.
        if ((dirtyFlags & 0x4000) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkboxActive, (android.widget.CompoundButton.OnCheckedChangeListener) null, primaryCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.checkboxAdmin, (android.widget.CompoundButton.OnCheckedChangeListener) null, secondaryCheckListener);
            this.inputName.setOnClickListener(this.onDobClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstTextListener);
            this.inputPhone.setOnClickListener(this.onDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondTextListener);
            this.inputEmail.setOnClickListener(this.onIssueDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdTextListener);
            this.labelOne.setOnClickListener(this.onToggleFirstListener);
            this.labelTwo.setOnClickListener(this.onToggleSecondListener);
            this.imageAvatar.setOnClickListener(this.onCancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.licenceNumberEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.licenceNumberListener);
            this.expiryDateEditText.setOnClickListener(this.onExpiryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.expiryDateEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fourthTextListener);
            this.licenceToggleButton.setOnClickListener(this.onExpiryIconClickListener);
            this.submitButton.setOnClickListener(this.onSubmitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.driverNameListener);
            TextViewBindingAdapter.setTextWatcher(this.addressEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.addressListener);
            this.addButton.setOnClickListener(this.onAddClickListener);
            TextViewBindingAdapter.setTextWatcher(this.aadharEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.aadharNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.alternateMobileEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.alternateMobileListener);
        }
        // checkboxAdmin follows the presenter's loader value.
        if ((dirtyFlags & 0x4081) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkboxAdmin, viewModelLoader);
        }
        // inputName shows the presenter's licenceNumber, the same field firstTextListener writes.
        if ((dirtyFlags & 0x4082) != 0) {

            TextViewBindingAdapter.setText(this.inputName, viewModelLicenceNumberJavaLangObjectNull);
        }
        // inputPhone shows the presenter's mobileNumber.
        if ((dirtyFlags & 0x4090) != 0) {

            TextViewBindingAdapter.setText(this.inputPhone, viewModelMobileNumberJavaLangObjectNull);
        }
        // inputEmail shows the presenter's address.
        if ((dirtyFlags & 0x4088) != 0) {

            TextViewBindingAdapter.setText(this.inputEmail, viewModelAddressJavaLangObjectNull);
        }
        // Bit 0x2000 or 0x4 refreshes this view from the model's licence number.
        if ((dirtyFlags & 0x6004) != 0) {

            TextViewBindingAdapter.setText(this.licenceNumberEditText, addDriverLicenceNumber);
        }
        // expiryDateEditText shows the presenter's fullName.
        if ((dirtyFlags & 0x40c0) != 0) {

            TextViewBindingAdapter.setText(this.expiryDateEditText, viewModelFullNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4104) != 0) {

            TextViewBindingAdapter.setText(this.nameEditText, addDriverName);
        }
        if ((dirtyFlags & 0x4204) != 0) {

            TextViewBindingAdapter.setText(this.addressEditText, addDriverState);
        }
        // aadharEditText receives the value collected in addDriverBloodGroup.
        if ((dirtyFlags & 0x4404) != 0) {

            TextViewBindingAdapter.setText(this.aadharEditText, addDriverBloodGroup);
        }
        // mobileEditText receives the value collected in addDriverTotalDistance.
        if ((dirtyFlags & 0x4804) != 0) {

            TextViewBindingAdapter.setText(this.mobileEditText, addDriverTotalDistance);
        }
        // Bit 0x1000 or 0x4 refreshes the alternate mobile text.
        if ((dirtyFlags & 0x5004) != 0) {

            TextViewBindingAdapter.setText(this.alternateMobileEditText, addDriverAlternateMobile);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // Dispatches on the number each ClickPositionListener was built with in the constructor.
        // Every case copies viewModel into a local and does nothing when it is null. Numbers
        // outside 1 to 10 match no case and have no effect.
        switch (position) {
            case 1: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Visibility is read from this binding's driverDetailsContainer, while expand and
                // collapse act on the containers of the binding reached through viewModel.view.
                // That view must be an AddDriverFragment or the cast throws ClassCastException.
                // The inner break leaves the switch right after collapsing.
                if (viewModelJavaLangObjectNull) {

                    // fold the driver section if open, else open it and fold the licence section
                    if (this.driverDetailsContainer.getVisibility() == View.VISIBLE) {
                        AppUtils.collapse(((AddDriverFragment) viewModel.view).binding.driverDetailsContainer);
                        break;
                    }
                    AppUtils.expand(((AddDriverFragment) viewModel.view).binding.driverDetailsContainer);
                    AppUtils.collapse(((AddDriverFragment) viewModel.view).binding.drivingLicenseDetailsContainer);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // addButton's click asks the presenter to loadStates; nothing here reads a
                    // result.
                    viewModel.loadStates();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((AddDriverFragment) viewModel.view).dateField = this.inputPhone;
                    // inputPhone is set as the fragment's dateField before the picker appears. The
                    // Calendar starts at the current time, steps back 18 years, then one more day.
                    // Its millisecond value goes in as the second newInstance argument, with null
                    // first. The picker is shown on the presenter's fragment manager with the
                    // DatePickerFragment class name as its tag.
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // latest selectable date: 18 years and one day ago
                    calendar.add(Calendar.YEAR, -18);
                    calendar.add(Calendar.DATE, -1);
                    DatePickerFragment.newInstance(null, calendar.getTimeInMillis()).show(viewModel.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Mirror of case 1 for the licence section, reached from labelTwo. Visibility
                // again comes from this binding's container, and the animations act on the
                // fragment's binding.
                if (viewModelJavaLangObjectNull) {

                    // fold the licence section if open, else open it and fold the driver section
                    if (this.drivingLicenseDetailsContainer.getVisibility() == View.VISIBLE) {
                        AppUtils.collapse(((AddDriverFragment) viewModel.view).binding.drivingLicenseDetailsContainer);
                        break;
                    }
                    AppUtils.expand(((AddDriverFragment) viewModel.view).binding.drivingLicenseDetailsContainer);
                    AppUtils.collapse(((AddDriverFragment) viewModel.view).binding.driverDetailsContainer);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((AddDriverFragment) viewModel.view).dateField = this.inputEmail;
                    // inputEmail is the dateField here. The current time fills the first
                    // newInstance argument and the second is null, the opposite slots from case 3.
                    DatePickerFragment.newInstance(System.currentTimeMillis(), null).show(viewModel.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((AddDriverFragment) viewModel.view).dateField = this.inputName;
                    // inputName is the dateField, and both newInstance arguments are null, so no
                    // bound is computed for this picker.
                    DatePickerFragment.newInstance(null, null).show(viewModel.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The licence classes field and its button both open the class selection.
                    viewModel.loadCovList();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Case 8 is licenceToggleButton's number and makes the same call as case 7.
                    viewModel.loadCovList();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from imageAvatar through number 9; ignored while no presenter is
                    // set.
                    viewModel.onImageClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                app.driver.list.AddDriverPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // submitButton's number 10 ends here. saveDriver runs only when a presenter is
                    // set; otherwise the click is ignored.
                    viewModel.saveDriver();
                }
                break;
            }
        }
    }

}
