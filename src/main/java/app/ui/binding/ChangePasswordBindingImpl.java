/*
 * Binds a two-field password form. The first full refresh attaches click listeners and text
 * watchers, and later refreshes clear the inputs when observable slots report a change.
 * mDirtyFlags is the shared state: invalidateAll and the onChange methods reached through
 * onFieldChange set bits, and requestRebind schedules executeBindings. executeBindings takes the
 * bits and resets them under the object's lock before acting on them. Bit 8 means a full refresh,
 * and bits 1, 2 and 4 stand for observable slots 0, 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.account.change.ViewModelHolder;
import app.ui.click.ClickPositionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChangePasswordBindingImpl extends EditTextFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Gives mapBindings four view ids for bindings-array slots 5 to 8, which the constructor casts
     * to the two password layouts, the controls row and the progress bar.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tilNewPassword, 5);
        sViewsWithIds.put(R.id.tilReNewPassword, 6);
        sViewsWithIds.put(R.id.llControls, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    // bindings
    public final View.OnClickListener primaryClickCallback;
    public final View.OnClickListener secondaryClickCallback;
    public InverseBindingListener firstPasswordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {

        TextViewBindingAdapter.getTextString(firstInput);

    }
};
    public InverseBindingListener secondPasswordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {

        TextViewBindingAdapter.getTextString(secondInput);

    }
};
    // views
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the bits to 8.
     */
    public long mDirtyFlags = -1;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array; the private constructor reads indices 0 to 8 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding may register, matching the ids 0 to 2
        // that onFieldChange accepts.
        super(bindingComponent, root, 3, (Button) bindings[3], (Button) bindings[4], (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (LinearLayout) bindings[7], (ProgressBar) bindings[8], (TextInputLayout) bindings[5], (TextInputLayout) bindings[6]);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the view can be mapped
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        // The ids 2 and 1 come back to onItemClick as position; executeBindings gives id 1 to the
        // cancel button and id 2 to the save button.
        this.secondaryClickCallback=new ClickPositionListener(this,2);
        this.primaryClickCallback=new ClickPositionListener(this,1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a bit set by onFieldChange during this pass
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 13 is bits 8, 4 and 1, and mask 14 is bits 8, 4 and 2. A full refresh (8) passes
        // both masks and clears the registrations in slots 0 and 1.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {

                this.updateRegistration(0, (ObservableField) null);
            }
            if ((dirtyFlags & 14L) != 0L) {

                this.updateRegistration(1, (ObservableField) null);

            }
        }
        // Listeners and watchers are installed only on a full refresh, which the constructor's
        // invalidateAll triggers once.
        if ((dirtyFlags & 8L) != 0L) {
            this.cancelButton.setOnClickListener(primaryClickCallback);
            this.saveButton.setOnClickListener(secondaryClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondPasswordAttrChanged);

        }
        // Example: a change in slot 1 sets bit 2; 2 & 14 = 2 clears firstInput, while 2 & 13 = 0
        // leaves secondInput as it is.
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, null);
        }
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, null);
        }
     }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits instead of OR-ing them, dropping any pending slot bits, since
            // bit 8 already passes every mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Routes slot 0 to bit 1, slot 1 to bit 2 and slot 2 to bit 4. Returning true asks for a
     * rebind, and any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeViewModelFirstPassword((ObservableField<String>) object, fieldId);
            } else {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelSecondPassword((ViewModelHolder) object, fieldId);
            }
        } else {
            return onChangeViewModelMessageLiveData((ObservableField<String>) object, fieldId);
        }
    }

    @Override
     public final void onItemClick(int position, View rootView) {
      }

    private boolean onChangeViewModelFirstPassword(ObservableField<String> firstPassword, int fieldId) {
        // Only fieldId 0, the id data binding uses for a change of the whole observable, marks the
        // slot dirty; single-property ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelMessageLiveData(ObservableField<String> messageLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelSecondPassword(ViewModelHolder viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }
}
