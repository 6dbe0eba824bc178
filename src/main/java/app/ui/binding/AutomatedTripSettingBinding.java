/*
 * Fills one row of automated-trip settings from an AutomatedTripSettingModel and sends the row
 * button's tap to the presenter. Setters record dirty bits and request a rebind. executeBindings
 * consumes those bits: it rewrites the status text and button label when the setting changes, and
 * attaches the click listener on a full rebind. No observable fields are registered, so changes
 * inside the model appear only after setAutomatedTripSetting or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AutomatedTripSettingModel;

import app.talnonex.ui.AutomatedTripSettingFragment;
import app.tripreport.automated.ReportItemMarker;
import app.ui.click.ClickPositionListener;

/**
 * Row of layout_automated_setting_row: one vehicle's automated-trip switch. It shows the status
 * text and a button that offers the opposite state; a tap makes the row the setting being edited
 * and asks AutomatedTripSettingFragment to confirm the change.
 */
public class AutomatedTripSettingBinding extends AutomatedTripBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Indices skip 0 and 4, which belong to the tagged card view and button. mapBindings gets 11
     * slots to cover 0 to 10.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicle, 1);
        sViewsWithIds.put(R.id.ivTrip, 2);
        sViewsWithIds.put(R.id.ivActive, 3);
        sViewsWithIds.put(R.id.tvVehicleName, 5);
        sViewsWithIds.put(R.id.tvVehicleNo, 6);
        sViewsWithIds.put(R.id.tvTripName, 7);
        sViewsWithIds.put(R.id.tvFrequency, 8);
        sViewsWithIds.put(R.id.tvReportName, 9);
        sViewsWithIds.put(R.id.tvReportsSentTo, 10);
    }

    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public AutomatedTripSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private AutomatedTripSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (Button) bindings[4], (CustomTextView) bindings[5],
                (CustomTextView) bindings[6], (CustomTextView) bindings[7], (CustomTextView) bindings[8],
                (CustomTextView) bindings[9], (CustomTextView) bindings[10]);
        this.cardView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks of executeBindings, so a full rebind rewrites the texts (when
            // a setting is present) and attaches the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPresenter(ReportItemMarker presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // No branch of executeBindings handles bit 1 alone, so a new presenter changes no
            // view. It is only read when the button is tapped.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setAutomatedTripSetting(AutomatedTripSettingModel automatedTripSetting) {
        this.mAutomatedTripSetting = automatedTripSetting;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 1 presenter, 2 setting, 4 listeners
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AutomatedTripSettingModel setting = mAutomatedTripSetting;
        // When the setting is null, whatever texts the row showed before stay on screen.
        if ((dirtyFlags & 6L) != 0 && setting != null) {
            TextViewBindingAdapter.setText(this.textTwo, setting.getStatusString());
            // The label offers the opposite state: an active setting (isStatus true) shows
            // R.string.disable, and an inactive one shows R.string.enable.
            this.button.setText(setting.isStatus() ? R.string.disable : R.string.enable);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, View sourceView) {
        // Only one listener exists, so position is ignored. The tap is dropped until both the
        // presenter and the setting are set.
        ReportItemMarker presenter = mPresenter;
        AutomatedTripSettingModel setting = mAutomatedTripSetting;
        if (presenter == null || setting == null) {
            return;
        }
        // Assumes the presenter is an AutomatedTripSettingFragment; the cast fails otherwise.
        AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) presenter;
        // The row's setting becomes the one being edited before the dialog opens. For an active
        // setting, showToggleDialog receives false and false.
        fragment.presenter.editingSetting = setting;
        fragment.showToggleDialog(false, !setting.isStatus());
    }
}
