/*
 * Binds a UserModel to a row with a letter avatar and two text views. setUserModel stores the
 * model, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock. When either bit is set, it fills the avatar from the name,
 * nameText with the account number formatted through R.string.account_number, and emailText with
 * the name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.UserModel;

public class UserRowBinding extends UserInfoBinding {

    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public UserRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are mapped once and handed to the superclass
    private UserRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the icon and the two text views from slots 1, 3 and 2 of the
        // mapped array; slot 0 is the root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String userModelName = null;
        String defaultspacestring0 = null;
        String userModelAccountNumber = null;
        UserModel userModel = this.userModel;

        // 0x3 covers a new model or a full invalidation; a null model leaves name and account
        // number null, and the account string is still formatted with that null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (userModel != null) {
                    // read userModel.name
                    userModelName = userModel.getName();
                    // read userModel.accountNumber
                    userModelAccountNumber = userModel.getAccountNumber();
                }

                // format the account number label
                defaultspacestring0 = this.nameText.getResources().getString(R.string.account_number, userModelAccountNumber);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtils.setLetterAvatar(this.iconView, userModelName);
            // nameText receives the formatted account number and emailText the name.
            TextViewBindingAdapter.setText(this.nameText, defaultspacestring0);
            TextViewBindingAdapter.setText(this.emailText, userModelName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending model bit; 0x2 alone still passes the 0x3 checks, so
                // a full rebind follows.
                mDirtyFlags = 0x2L;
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
        return false;
    }
}
