/*
 * Binds a notification settings panel of eleven views, keeping the root RelativeLayout as
 * mboundView0 and passing the rest to the parent binding. Its only state is dirtyFlags. The
 * constructor's invalidateAll sets bit 4, and the first executeBindings uses that bit to attach
 * three ClickPositionListener instances to the apply, reset and cancel buttons. No setter adds
 * other bits, so later passes find nothing to do unless invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorrimex.elvadex.R;

import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;

public class NotificationSettingsBinding extends FilterOptionsBinding implements ClickPositionListener.ItemClickCallback {

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 4 to 10 are found by id; slots 0 to 3 are the root and the three buttons, which
        // are found by tag.
        VIEW_IDS.put(R.id.tvEmailTitle, 4);
        VIEW_IDS.put(R.id.tvEmail, 5);
        VIEW_IDS.put(R.id.tvEmailTopicTitle, 6);
        VIEW_IDS.put(R.id.llMailNotificationTopic, 7);
        VIEW_IDS.put(R.id.cbVehicleDocExpiryReminder, 8);
        VIEW_IDS.put(R.id.cbDriverCompliance, 9);
        VIEW_IDS.put(R.id.cbGPSRenewal, 10);
    }

    public final RelativeLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;
    public long dirtyFlags = -1;

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, indexes 0 to 10, matching the highest index in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[1]
                , (Button) bindings[3]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[10]
                , (CheckBox) bindings[8]
                , (FlexboxLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]);
        this.cancelButton.setTag(null);
        this.resetButton.setTag(null);
        this.applyButton.setTag(null);
        // The root is held here because the parent constructor takes no parameter for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids as wired in executeBindings: apply gets 3 (mCallback1), reset gets 1
        // (mCallback2) and cancel gets 2 (mCallback3).
        this.mCallback1 = new ClickPositionListener(this, 3);
        this.mCallback2 = new ClickPositionListener(this, 1);
        this.mCallback3 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so the listeners are attached again only after a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback3);
            this.applyButton.setOnClickListener(this.mCallback1);
            this.resetButton.setOnClickListener(this.mCallback2);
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
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Nothing observable is bound, so no field change requests a rebind.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
    }
}
