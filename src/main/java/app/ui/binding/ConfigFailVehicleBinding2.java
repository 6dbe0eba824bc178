/*
 * Binds a form card with three text inputs to a ConfigFailVehicleModel in both directions: model
 * values and two observable error strings flow into the views, and typed text flows back into the
 * model. Four dirty bits drive executeBindings. 0x1 and 0x2 mark changes in the model's
 * imerErrorObs and mobileErrorObs, reported through onFieldChange; 0x4 marks a new model from
 * setConfigFailVehicle; and 0x8 marks invalidateAll. Each block reruns only when its mask shares a
 * bit with the flags taken under the lock. The text watchers that feed the inverse listeners are
 * attached only on the 0x8 pass, which the constructor triggers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;

import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfigFailVehicleBinding2 extends ConfigFailVehicleBinding {

    /**
     * Inverse binding for the imei property: reads the current text of reasonEdit and stores it
     * with setImei; when no model has been set, the typed text is dropped.
     */
    public InverseBindingListener imeiListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of configFailVehicle.imei
            String imeiGetText = TextViewBindingAdapter.getTextString(ConfigFailVehicleBinding2.this.reasonEdit);
            ConfigFailVehicleModel configFailVehicle = ConfigFailVehicleBinding2.this.mConfigFailVehicle;

            boolean configFailVehicleJavaLangObjectNull = (configFailVehicle) != (null);
            if (configFailVehicleJavaLangObjectNull) {
                configFailVehicle.setImei(imeiGetText);
            }
        }
    };
    /**
     * Same pattern as imeiListener, taking remarksEdit's text into setMobile.
     */
    public InverseBindingListener mobileListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of configFailVehicle.mobile
            String mobileGetText = TextViewBindingAdapter.getTextString(ConfigFailVehicleBinding2.this.remarksEdit);
            ConfigFailVehicleModel configFailVehicle = ConfigFailVehicleBinding2.this.mConfigFailVehicle;

            boolean configFailVehicleJavaLangObjectNull = (configFailVehicle) != (null);
            if (configFailVehicleJavaLangObjectNull) {
                configFailVehicle.setMobile(mobileGetText);
            }
        }
    };
    /**
     * Same pattern again, taking amountEdit's text into setRemark.
     */
    public InverseBindingListener remarkListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of configFailVehicle.remark
            String remarkGetText = TextViewBindingAdapter.getTextString(ConfigFailVehicleBinding2.this.amountEdit);
            ConfigFailVehicleModel configFailVehicle = ConfigFailVehicleBinding2.this.mConfigFailVehicle;

            boolean configFailVehicleJavaLangObjectNull = (configFailVehicle) != (null);
            if (configFailVehicleJavaLangObjectNull) {
                configFailVehicle.setRemark(remarkGetText);
            }
        }
    };

    /**
     * Views without binding expressions, keyed by id to slots 6 to 8 of the nine-slot mapped
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilRemark, 6);
        sViewsWithIds.put(R.id.btnUpdate, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
    }

    public ConfigFailVehicleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The layout is mapped once; the resulting views go to the superclass
    private ConfigFailVehicleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two says two observable fields can be registered, and slots 0 and 1 are used for the
        // error fields; each cast takes a view from its mapped slot in the order the superclass
        // constructor expects.
        super(bindingComponent, root, 2
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (CardView) bindings[0]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[6]
        );
        this.cardView.setTag(null);
        this.reasonEdit.setTag(null);
        this.remarksEdit.setTag(null);
        this.amountEdit.setTag(null);
        this.reasonLayout.setTag(null);
        this.remarksLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public  void setConfigFailVehicle(ConfigFailVehicleModel configFailVehicle) {
        // The model is stored before its flag is set, so the rebind requested below reads the new
        // object; the model itself is not registered here, only its two error fields, and that
        // happens during executeBindings.
        this.mConfigFailVehicle = configFailVehicle;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but 0x8 is part of every mask in executeBindings, so
                // a full pass still refreshes the texts, the watchers and both errors.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the slots passed to updateRegistration in executeBindings: 0 for
        // imerErrorObs and 1 for mobileErrorObs; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigFailVehicleImerError((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConfigFailVehicleMobileError((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigFailVehicleImerError(ObservableField<java.lang.String> ConfigFailVehicleImerError, int fieldId) {
        // Only field id 0, which an ObservableField sends when its value is set, marks the imei
        // error dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfigFailVehicleMobileError(ObservableField<java.lang.String> ConfigFailVehicleMobileError, int fieldId) {
        // Same rule for the mobile error, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes reported while the views are
            // being updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigFailVehicleModel configFailVehicle = mConfigFailVehicle;
        java.lang.String mobileErrorGet = null;
        java.lang.String mobileValue = null;
        java.lang.String imeiErrorGet = null;
        ObservableField<java.lang.String> configFailVehicleImerError = null;
        ObservableField<java.lang.String> configFailVehicleMobileError = null;
        java.lang.String remarkValue = null;
        java.lang.String imeiValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the new-model bit or the full-invalidate bit; a null model leaves all three
            // values null, and setting null text empties the inputs.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (configFailVehicle != null) {
                        // read configFailVehicle.mobile
                        mobileValue = configFailVehicle.getMobile();
                        // read configFailVehicle.remark
                        remarkValue = configFailVehicle.getRemark();
                        // read configFailVehicle.imei
                        imeiValue = configFailVehicle.getImei();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (configFailVehicle != null) {
                        // read configFailVehicle.imerErrorObs
                        configFailVehicleImerError = configFailVehicle.imerErrorObs;
                    }
                    // Registering slot 0 on every pass makes later changes to imerErrorObs arrive
                    // as local field 0; when the model or its field is null, null is passed, which
                    // drops any earlier registration in that slot.
                    updateRegistration(0, configFailVehicleImerError);

                    if (configFailVehicleImerError != null) {
                        // read configFailVehicle.imerErrorObs.get()
                        imeiErrorGet = configFailVehicleImerError.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (configFailVehicle != null) {
                        // read configFailVehicle.mobileErrorObs
                        configFailVehicleMobileError = configFailVehicle.mobileErrorObs;
                    }
                    // Slot 1 works the same way for mobileErrorObs.
                    updateRegistration(1, configFailVehicleMobileError);

                    if (configFailVehicleMobileError != null) {
                        // read configFailVehicle.mobileErrorObs.get()
                        mobileErrorGet = configFailVehicleMobileError.get();
                    }
            }
        }
        // Each input shows the value its listener writes back: reasonEdit holds imei, remarksEdit
        // holds mobile and amountEdit holds remark.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.reasonEdit, imeiValue);
            TextViewBindingAdapter.setText(this.remarksEdit, mobileValue);
            TextViewBindingAdapter.setText(this.amountEdit, remarkValue);
        }
        // Watchers are attached only on a full pass; later model changes keep the watchers already
        // set, which read mConfigFailVehicle when the text changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.reasonEdit, null, null, null, imeiListener);
            TextViewBindingAdapter.setTextWatcher(this.remarksEdit, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, null, null, null, remarkListener);
        }
        // Example: if only imerErrorObs changed, the flags are 0x1. 0x1 & 0xc is zero, so the
        // texts are left alone. 0x1 & 0xd is 1, so reasonLayout's error is refreshed. 0x1 & 0xe is
        // zero, so remarksLayout keeps its error.
        if ((dirtyFlags & 0xdL) != 0) {
            AppUtils.setFieldError(this.reasonLayout, imeiErrorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            AppUtils.setFieldError(this.remarksLayout, mobileErrorGet);
        }
    }
}
