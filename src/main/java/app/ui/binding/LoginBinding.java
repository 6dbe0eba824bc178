/*
 * Concrete binding for the login screen that keeps two text inputs and a LoginViewModel in sync in
 * both directions. executeBindings pushes the model's username and password fields into the
 * inputs, and the two inverse listeners push typed text back. onFieldChange turns each registered
 * observable into one bit of mDirtyFlags. executeBindings takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Clicks on titleText and confirmButton
 * end in onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;

import app.account.change.LoginViewModel;
import app.account.ui.ForgotPasswordDialog;
import app.base.BaseActivityViewModel;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class LoginBinding extends VehicleFormBinding implements ClickPositionListener.ItemClickCallback {
   /**
    * Maps layout ids to slots 5 to 11 of the array that mapBindings fills. Slots 0 to 4 hold the
    * views whose tags the constructor clears.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final View.OnClickListener mCallback1;
   public final View.OnClickListener mCallback2;
   /**
    * Pending-work bits: 1 model set or changed, 2 usernameLiveData changed, 4 passwordLiveData
    * changed, 8 full rebind including listeners. The value is all ones until the constructor's
    * invalidateAll replaces it with 8.
    */
   public long mDirtyFlags = -1L;
   // Writes text typed into nameInput back to the model's password field
   public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String value = TextViewBindingAdapter.getTextString(LoginBinding.this.nameInput);
         LoginViewModel model = LoginBinding.this.mModel;
         if (model != null) {
            ObservableField<String> passwordLiveData = model.passwordLiveData;
            if (passwordLiveData != null) {
               passwordLiveData.set(value);
            }
         }
      }
   };
   // Writes text typed into numberInput back to the model's username field
   public InverseBindingListener numberInputandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         String value = TextViewBindingAdapter.getTextString(LoginBinding.this.numberInput);
         LoginViewModel model = LoginBinding.this.mModel;
         if (model != null) {
            ObservableField<String> usernameLiveData = model.usernameLiveData;
            if (usernameLiveData != null) {
               usernameLiveData.set(value);
            }
         }
      }
   };
   public final ScrollView mboundView0;

   static {
      sViewsWithIds.put(R.id.rlRootView, 5);
      sViewsWithIds.put(R.id.ivLogo, 6);
      sViewsWithIds.put(R.id.rgUserType, 7);
      sViewsWithIds.put(R.id.rbElvadex, 8);
      sViewsWithIds.put(R.id.rbTransporto, 9);
      sViewsWithIds.put(R.id.tilUsername, 10);
      sViewsWithIds.put(R.id.tilPassword, 11);
   }

   public LoginBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
   }

   private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 3 gives one registration slot each to the model, usernameLiveData and
      // passwordLiveData.
      super(bindingComponent, root, 3, (Button) bindings[4], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (ImageView) bindings[6], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioGroup) bindings[7], (RelativeLayout) bindings[5], (TextInputLayout) bindings[11], (TextInputLayout) bindings[10], (TextView) bindings[3]);
      this.confirmButton.setTag(null);
      this.nameInput.setTag(null);
      this.numberInput.setTag(null);
      this.mboundView0 = (ScrollView) bindings[0];
      this.mboundView0.setTag(null);
      this.titleText.setTag(null);
      // Lets the binding be found again from its root view under the dataBinding tag key.
      root.setTag(R.id.dataBinding, this);
      // Source ids 1 and 2 are what onItemClick tells apart. executeBindings attaches 1 to
      // titleText and 2 to confirmButton.
      this.mCallback1 = new ClickPositionListener(this, 1);
      this.mCallback2 = new ClickPositionListener(this, 2);
      // Schedules the first pass with bit 8 set, so the listeners are attached and both inputs are
      // filled.
      this.invalidateAll();
   }

   /**
    * Sets the model bit only for fieldId 0, the whole-object notification. Any other property
    * change returns false and causes no rebind.
    */
   private boolean onChangeModel(LoginViewModel model, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   /**
    * Same rule as onChangeModel, but sets bit 4 so only the password input is refreshed.
    */
   private boolean onChangeModelPasswordLiveData(ObservableField<String> passwordLiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeModelUsernameLiveData(ObservableField<String> usernameLiveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Snapshot and reset happen together under the lock, so changes that arrive during the
         // view updates set fresh bits for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      LoginViewModel model = this.mModel;
      String username;
      String password;
      // 0xb is bits 8, 2 and 1 (username) and 0xd is bits 8, 4 and 1 (password). For example, a
      // password edit sets 4: 4 & 0xb is 0, so the username branch is skipped, while 4 & 0xd is
      // nonzero.
      if ((dirtyFlags & 0xfL) != 0L) {
         if ((dirtyFlags & 0xbL) != 0L) {
            ObservableField<String> usernameLiveData;
            if (model != null) {
               usernameLiveData = model.usernameLiveData;
            } else {
               usernameLiveData = null;
            }
            // Moves slot 1 to the current observable, so after the model is replaced the old field
            // no longer reports. A null value unregisters the slot.
            this.updateRegistration(1, usernameLiveData);
            if (usernameLiveData != null) {
               username = usernameLiveData.get();
            } else {
               username = null;
            }
         } else {
            username = null;
         }
         if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField<String> passwordLiveData;
            if (model != null) {
               passwordLiveData = model.passwordLiveData;
            } else {
               passwordLiveData = null;
            }
            this.updateRegistration(2, passwordLiveData);
            if (passwordLiveData != null) {
               password = passwordLiveData.get();
            } else {
               password = null;
            }
         } else {
            password = null;
         }
      } else {
         password = null;
         username = null;
      }
      // Listeners are attached only when bit 8 is set, and only invalidateAll sets that bit.
      if ((dirtyFlags & 8L) != 0L) {
         this.confirmButton.setOnClickListener(this.mCallback2);
         TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameInputandroidTextAttrChanged);
         TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, this.numberInputandroidTextAttrChanged);
         this.titleText.setOnClickListener(this.mCallback1);
      }
      // password is null here when the model or its field is null.
      if ((dirtyFlags & 0xdL) != 0L) {
         TextViewBindingAdapter.setText(this.nameInput, password);
      }
      if ((dirtyFlags & 0xbL) != 0L) {
         TextViewBindingAdapter.setText(this.numberInput, username);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void onItemClick(int sourceId, View view) {
      if (sourceId != 1) {
         if (sourceId == 2) {
            LoginViewModel model = this.mModel;
            if (model != null) {
               model.attemptLogin();
            }
         }
      } else {
         // The model is used as a BaseActivityViewModel to get the fragment manager that shows
         // ForgotPasswordDialog under its class name. Without a model, nothing is shown.
         BaseActivityViewModel viewModel = this.mModel;
         if (viewModel != null) {
            DialogFragment dialog = new ForgotPasswordDialog();
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
            dialog.show(viewModel.getSupportFragmentManager(), ForgotPasswordDialog.class.getName());
         }
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. Bit 8 is in both the 0xb and 0xd masks, so one pass refreshes
         // both inputs and the listeners.
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids match the updateRegistration slots: 0 model, 1 usernameLiveData, 2
      // passwordLiveData.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            return this.onChangeModelPasswordLiveData((ObservableField<String>) object, fieldId);
         }
         return this.onChangeModelUsernameLiveData((ObservableField<String>) object, fieldId);
      }
      return this.onChangeModel((LoginViewModel) object, fieldId);
   }

   @Override
   public void setModel(LoginViewModel model) {
      // Registers the new model in slot 0, replacing the previous registration, and bit 1 then
      // makes the next pass re-read both fields.
      this.updateRegistration(0, model);
      this.mModel = model;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(178);
      this.requestRebind();
   }
}
