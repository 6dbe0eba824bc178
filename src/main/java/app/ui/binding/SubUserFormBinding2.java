/*
 * Concrete binding for the sub user form. It shows a SubUserModel's name, mobile number and email
 * id in three edit texts and writes edits back into the model. It sets the two buttons' visibility
 * from the model's id and verification flags and turns button clicks into presenter calls.
 * setSubUser and setPresenter register their object as an observed field, mark dirty bits and
 * request a rebind. onFieldChange maps property changes to finer bits, and executeBindings
 * snapshots the bits and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.SubUserModel;

import java.util.HashMap;

import app.api.callbacks.SubUserBooleanCallback;
import app.api.callbacks.SubUserPasswordResetter;
import app.ui.click.ClickPositionListener;
import app.subusers.manage.AddSubUserPresenter;
import app.subusers.manage.EmailVerificationCallback;
import app.subusers.manage.SmsVerificationCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubUserFormBinding2 extends SubUserFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 6 to 17 receive the containers, input layouts and titles found by id. Slots 0 to 5
     * hold the root ScrollView and the bound edit texts and buttons.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContainer, 6);
        sViewsWithIds.put(R.id.tilSubUserName, 7);
        sViewsWithIds.put(R.id.tilMobileNo, 8);
        sViewsWithIds.put(R.id.tilEmailId, 9);
        sViewsWithIds.put(R.id.tvSelectVehiclesTitle, 10);
        sViewsWithIds.put(R.id.llVehicles, 11);
        sViewsWithIds.put(R.id.tvSelectVehicleGroupsTitle, 12);
        sViewsWithIds.put(R.id.llVehicleGroups, 13);
        sViewsWithIds.put(R.id.tvSelectAssetTrackersTitle, 14);
        sViewsWithIds.put(R.id.llAssetTrackers, 15);
        sViewsWithIds.put(R.id.tvSelectDriversTitle, 16);
        sViewsWithIds.put(R.id.llDrivers, 17);
    }

    /**
     * The root ScrollView is kept here because it is not among the arguments passed to the
     * superclass constructor.
     */
    public final ScrollView mboundView0;
    /**
     * Built in the constructor with positions 1 and 2, and onItemClick switches on that position.
     * mCallback8, position 1, goes on the cancel button; mCallback9, position 2, goes on the
     * submit button.
     */
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback9;
    /**
     * Bit layout: 0x1 subUser, 0x2 presenter, 0x4 name, 0x8 mobileNo, 0x10 emailId, 0x20 full
     * invalidation. Higher bits are set only in the local copy inside executeBindings. -1L marks
     * everything dirty until invalidateAll sets 32.
     */
    public long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public InverseBindingListener custInputNameAttrChanged = new InverseBindingListener() {
        // Runs when customEditText's text changes and copies that text into the model's name. It
        // reads mSubUser at that moment and does nothing while it is null.
        @Override
        public void onChange() {
            // Inverse of subUser.name
            //         is subUser.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(SubUserFormBinding2.this.customEditText);
            // subUser
            SubUserModel subUser = mSubUser;
            // subUser != null
            boolean subUserJavaLangObjectNull = false;
            // This flag becomes true exactly when subUser is non-null, so the setter runs only for
            // a non-null model.
            boolean subUserNameJavaLangObjectNull = false;


            subUserJavaLangObjectNull = (subUser) != (null);
            if (subUserJavaLangObjectNull) {


                subUserNameJavaLangObjectNull = true;
            }
            if (subUserNameJavaLangObjectNull) {
                subUser.setName(callbackArg_0);
            }
        }
    };
    /**
     * Copies emailEditText's text into the model's mobile number, mirroring executeBindings, which
     * fills emailEditText from mobileNo.
     */
    public InverseBindingListener pinEdittextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subUser.mobileNo
            //         is subUser.setMobileNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(SubUserFormBinding2.this.emailEditText);
            // subUser != null
            boolean subUserJavaLangObjectNull = false;
            boolean subUserMobileNoJavaLangObjectNull = false;
            // subUser
            SubUserModel subUser = mSubUser;


            subUserJavaLangObjectNull = (subUser) != (null);
            if (subUserJavaLangObjectNull) {


                subUserMobileNoJavaLangObjectNull = true;
            }
            if (subUserMobileNoJavaLangObjectNull) {
                subUser.setMobileNo(callbackArg_0);
            }
        }
    };
    /**
     * Copies nameEditText's text into the model's email id, mirroring executeBindings, which fills
     * nameEditText from emailId.
     */
    public InverseBindingListener tvEmailIdAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of subUser.emailId
            //         is subUser.setEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(SubUserFormBinding2.this.nameEditText);
            // subUser != null
            boolean subUserJavaLangObjectNull = false;
            // subUser
            SubUserModel subUser = mSubUser;
            boolean subUserEmailIdJavaLangObjectNull = false;


            subUserJavaLangObjectNull = (subUser) != (null);
            if (subUserJavaLangObjectNull) {


                subUserEmailIdJavaLangObjectNull = true;
            }
            if (subUserEmailIdJavaLangObjectNull) {
                subUser.setEmailId(callbackArg_0);
            }
        }
    };

    public SubUserFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 is the bindings array length, covering slots 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private SubUserFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observed-field slots 0 and 1, which setSubUser and
        // setPresenter register.
        super(bindingComponent, root, 2
                , (Button) bindings[5]
                , (Button) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[2]
                , (CustomEditText) bindings[1]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[11]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.nameEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.customEditText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new ClickPositionListener(this, 2);
        mCallback8 = new ClickPositionListener(this, 1);
        // Sets bit 0x20, so the first pass attaches listeners and text watchers and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, and every mask in executeBindings includes it. A full pass therefore
            // refreshes all views and re-attaches the listeners.
            mDirtyFlags = 32;
        }
        requestRebind();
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
    public void setSubUser(SubUserModel SubUser) {
        // Registers the model as observed field 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, SubUser);
        this.mSubUser = SubUser;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's sub user property, then schedules a rebind that
        // picks up bit 0x1.
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setPresenter(AddSubUserPresenter Presenter) {
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x2 is in none of executeBindings' masks, so a presenter change updates no view.
            // The click handlers read mPresenter only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration. Any other slot is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeSubUser((SubUserModel) object, fieldId);
            case 1:
                return onChangePresenter((AddSubUserPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubUser(SubUserModel SubUser, int fieldId) {
        // fieldId 0 means the whole object changed and marks the model bit. Each listed property
        // id marks only its own bit; for example, a name change sets 0x4 and refreshes only
        // customEditText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 102) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 98) {
            // mobileNo
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 47) {
            // emailId
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(AddSubUserPresenter Presenter, int fieldId) {
        // Only a whole-object change is tracked for the presenter.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Bits set during the pass then remain
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String subUserMobileNo;
        final int mobileNoTiVisibilityRootSubUserMobileVerifiedJavaLangInt8ViewVISIBLE;
        final java.lang.Long subUserSubUserId;
        final java.lang.String subUserEmailId;
        boolean subUserMobileVerified;
        boolean subUserEmailVerified;
        final int emailNoTiVisibilityRootSubUserEmailVerifiedJavaLangInt8ViewVISIBLE;
        final java.lang.String subUserName;
        final int submitButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullSubmitButtonTiVisibilityJavaLangInt0ViewVISIBLE;
        final int cancelButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullCancelButtonTiVisibilityJavaLangInt0ViewVISIBLE;
        final boolean subUserSubUserIdJavaLangObjectNull;
        // subUser
        SubUserModel subUser = mSubUser;
        // 0x3d is model, name, mobileNo, emailId and full invalidation together. Each read below
        // uses its own narrower mask, so a mobile change (0x8) reads only the mobile number.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (subUser != null) {
                    // read subUser.name
                    subUserName = subUser.getName();
                } else {
                    subUserName = null;
                }
            } else {
                subUserName = null;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (subUser != null) {
                    // read subUser.mobileNo
                    subUserMobileNo = subUser.getMobileNo();
                } else {
                    subUserMobileNo = null;
                }
            } else {
                subUserMobileNo = null;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // read ((subUser.subUserId) == (null))
                if (subUser != null) {
                    // read subUser.subUserId
                    subUserSubUserId = subUser.getSubUserId();
                } else {
                    subUserSubUserId = null;
                }
                subUserSubUserIdJavaLangObjectNull = ((subUserSubUserId) == (null));
                if ((dirtyFlags & 0x21L) != 0) {
                    // A null id sets 0x80 and 0x800, and a non-null id sets 0x40 and 0x400. Only
                    // the non-null bits cause the verification flags below to be read.
                    if (subUserSubUserIdJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                subUserSubUserIdJavaLangObjectNull = false;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (subUser != null) {
                    // read subUser.emailId
                    subUserEmailId = subUser.getEmailId();
                } else {
                    subUserEmailId = null;
                }
            } else {
                subUserEmailId = null;
            }
        } else {
            subUserMobileNo = null;
            subUserEmailId = null;
            subUserName = null;
            subUserSubUserIdJavaLangObjectNull = false;
        }
        // Bit 0x400 comes only from a non-null id, so mobile verification is read only then.
        // Otherwise the value stays VISIBLE, which the null-id branch replaces with GONE.
        if ((dirtyFlags & 0x400L) != 0) {
            if (subUser != null) {
                // read subUser.mobileVerified
                subUserMobileVerified = subUser.isMobileVerified();
            } else {
                subUserMobileVerified = false;
            }

            if ((dirtyFlags & 0x400L) != 0) {
                if (subUserMobileVerified) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A verified mobile number hides the cancel button (true gives GONE); an unverified
            // one shows it (false gives VISIBLE).
            mobileNoTiVisibilityRootSubUserMobileVerifiedJavaLangInt8ViewVISIBLE = ((subUserMobileVerified) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        } else {
            mobileNoTiVisibilityRootSubUserMobileVerifiedJavaLangInt8ViewVISIBLE = View.VISIBLE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (subUser != null) {
                // read subUser.emailVerified
                subUserEmailVerified = subUser.isEmailVerified();
            } else {
                subUserEmailVerified = false;
            }

            if ((dirtyFlags & 0x40L) != 0) {
                if (subUserEmailVerified) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            emailNoTiVisibilityRootSubUserEmailVerifiedJavaLangInt8ViewVISIBLE = ((subUserEmailVerified) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        } else {
            emailNoTiVisibilityRootSubUserEmailVerifiedJavaLangInt8ViewVISIBLE = View.VISIBLE;
        }
        // both buttons stay hidden while the sub user has no id yet
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: with id 7, emailVerified false and mobileVerified true, submit becomes
            // VISIBLE and cancel becomes GONE. Submit follows the email flag and cancel follows
            // the mobile flag.
            submitButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullSubmitButtonTiVisibilityJavaLangInt0ViewVISIBLE = ((subUserSubUserIdJavaLangObjectNull) ? (android.view.View.GONE) : (emailNoTiVisibilityRootSubUserEmailVerifiedJavaLangInt8ViewVISIBLE));
            cancelButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullCancelButtonTiVisibilityJavaLangInt0ViewVISIBLE = ((subUserSubUserIdJavaLangObjectNull) ? (android.view.View.GONE) : (mobileNoTiVisibilityRootSubUserMobileVerifiedJavaLangInt8ViewVISIBLE));
        } else {
            submitButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullSubmitButtonTiVisibilityJavaLangInt0ViewVISIBLE = View.VISIBLE;
            cancelButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullCancelButtonTiVisibilityJavaLangInt0ViewVISIBLE = View.VISIBLE;
        }

        // Listeners and text watchers are attached only on a full pass (0x20). Setting a new model
        // does not re-attach them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback9);
            this.cancelButton.setOnClickListener(mCallback8);
            // Each watcher is paired with the listener that writes back the same property the view
            // displays: nameEditText handles email id, emailEditText handles mobile number, and
            // customEditText handles name.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, tvEmailIdAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, pinEdittextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.customEditText, null, null, null, custInputNameAttrChanged);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.submitButton.setVisibility(submitButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullSubmitButtonTiVisibilityJavaLangInt0ViewVISIBLE);
            this.cancelButton.setVisibility(cancelButtonTiVisibilityJavaLangStringTEQRootSubUserIdNullCancelButtonTiVisibilityJavaLangInt0ViewVISIBLE);
        }
        // Each text is set only when the model or that text's own property bit is dirty.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, subUserEmailId);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, subUserMobileNo);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.customEditText, subUserName);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        switch (position) {
            // Position 1 is the cancel button. It shows a progress indicator and resends the
            // missed-call SMS for the sub user, and it does nothing unless both presenter and
            // model are set.
            case 1: {
                // presenter
                AddSubUserPresenter presenter = mPresenter;
                // subUser
                SubUserModel subUser = mSubUser;

                if ((presenter != null) && (subUser != null)) {
                    Long subUserId = subUser.getSubUserId();
                    presenter.view.showProgressIndicator();
                    SubUserPasswordResetter vm = presenter.binding;
                    // Unboxing into long needs a non-null id; the cancel button is GONE while the
                    // id is null.
                    long subUserIdValue = subUserId;
                    String uId = presenter.user.getUserId();
                    String uType = presenter.user.getUserType();
                    SmsVerificationCallback callback = new SmsVerificationCallback(presenter);
                    // The request map carries the sub user's id, the fixed user type "4", and the
                    // current user's id and type. The call is enqueued asynchronously, with
                    // SubUserBooleanCallback wrapping the SMS callback.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", subUserIdValue);
                    map.put("userType", "4");
                    map.put("updatedBy", uId);
                    map.put("updatedById", uType);
                    vm.subUserApi.resendSubUserMisCallSms(map).enqueue(new SubUserBooleanCallback(vm, callback));
                }
                break;
            }
            // Position 2 is the submit button. It shows a progress indicator and asks the view
            // model to resend the email verification link, again only when presenter and model are
            // both set.
            case 2: {
                // presenter
                AddSubUserPresenter presenter = mPresenter;
                // subUser
                SubUserModel subUser = mSubUser;

                if ((presenter != null) && (subUser != null)) {
                    Long subUserId = subUser.getSubUserId();
                    presenter.view.showProgressIndicator();
                    // The id is converted with String.valueOf, and the same fixed type "4" as the
                    // SMS request is used.
                    presenter.viewModel.sendResendEmailVerificationLink(String.valueOf(subUserId), "4", presenter.user.getUserId(), presenter.user.getUserType(), false, true, new EmailVerificationCallback(presenter));
                }
                break;
            }
        }
    }
}
