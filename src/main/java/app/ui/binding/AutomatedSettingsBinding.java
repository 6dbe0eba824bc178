/*
 * Binds a trip-setting list screen made of a title, a toggle-all button, a placeholder area of
 * eight included rows, and list and empty-state views held by the base class. The presenter's
 * observable loading flag decides both texts. That flag is itself observed, so flipping it
 * relabels the screen without a new presenter being set. Tapping the button runs onItemClick,
 * which asks the presenter's view, cast to AutomatedTripSettingFragment, to show its toggle
 * dialog. Each pass first applies this binding's own dirty bits and then runs the pending bindings
 * of every included row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;
import app.talnonex.ui.AutomatedTripSettingFragment;
import app.trip.report.AutomatedTripSettingPresenter;
import app.ui.click.ClickPositionListener;
import app.ui.click.ClickPositionListener.ItemClickCallback;

public class AutomatedSettingsBinding extends ShimmerListBinding8 implements ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 3, the linear layout, includes eight copies of the same shimmer row, bound to slots
        // 4 to 11. The sixteen slots also cover the root, the title and the button in 0 to 2, plus
        // the four id-mapped views in 12 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3,
                new String[]{"layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer", "layout_automated_setting_row_shimmer"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer,
                        R.layout.layout_automated_setting_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    public final TextView titleText;
    public final SimpleCardBinding mboundView01;
    public final SimpleCardBinding mboundView010;
    public final SimpleCardBinding mboundView011;
    public final SimpleCardBinding mboundView012;
    public final SimpleCardBinding mboundView013;
    public final SimpleCardBinding mboundView014;
    public final SimpleCardBinding mboundView015;
    public final SimpleCardBinding mboundView016;
    public final LinearLayout mboundView1;
    public final View.OnClickListener mCallback7;
    /**
     * Bits are 0x1 when the loading flag changed, 0x2 when the presenter was replaced or changed,
     * and 0x4 for a full rebind that also attaches the click listener.
     */
    public long mDirtyFlags = -1L;

    public AutomatedSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AutomatedSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[12]
                , (ShimmerFrameLayout) bindings[13]
                , (TextView) bindings[15]
        );
        this.button.setTag(null);
        this.coordinatorLayout.setTag(null);
        // The title and the button come from slots 1 and 2. mboundView1 is the placeholder
        // container in slot 3, not slot 1.
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[3];
        this.mboundView1.setTag(null);
        // Each included row is registered as contained so that this binding can drive it. All
        // eight are then handled together in executeBindings, hasPendingBindings and
        // invalidateAll.
        this.mboundView01 = (SimpleCardBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView010 = (SimpleCardBinding) bindings[5];
        setContainedBinding(this.mboundView010);
        this.mboundView011 = (SimpleCardBinding) bindings[6];
        setContainedBinding(this.mboundView011);
        this.mboundView012 = (SimpleCardBinding) bindings[7];
        setContainedBinding(this.mboundView012);
        this.mboundView013 = (SimpleCardBinding) bindings[8];
        setContainedBinding(this.mboundView013);
        this.mboundView014 = (SimpleCardBinding) bindings[9];
        setContainedBinding(this.mboundView014);
        this.mboundView015 = (SimpleCardBinding) bindings[10];
        setContainedBinding(this.mboundView015);
        this.mboundView016 = (SimpleCardBinding) bindings[11];
        setContainedBinding(this.mboundView016);
        setRootTag(root);

        // Only position 1 exists here, and onItemClick ignores it.
        this.mCallback7 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(AutomatedTripSettingPresenter Model) {
        // The presenter uses local field id 1, leaving id 0 for the loading flag that
        // executeBindings registers.
        updateRegistration(1, Model);
        this.presenter = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        AutomatedTripSettingPresenter model = presenter;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.editingSetting = null;
            // enable is the inverse of the flag. With the flag true, the dialog receives false,
            // which matches the disable label the button shows in that state. editingSetting is
            // set to null before the dialog opens.
            boolean enable = !model.loading.get();
            ((AutomatedTripSettingFragment) model.view).showToggleDialog(true, enable);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingValue = false;
        java.lang.String toggleAllButtonAndroidStringToggleValue = null;
        ObservableBoolean loading = null;
        java.lang.String titleTextAndroidStringEnableTitleValue = null;
        AutomatedTripSettingPresenter model = presenter;

        // 0x7 covers all three bits, so any of them re-reads the flag. For example, after
        // setPresenter the snapshot is 0x2, so both texts are recomputed but the click listener is
        // not attached again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.loading
                loading = model.loading;
            }

            // Registering on every such pass moves observation to the current presenter's flag, or
            // drops it when the presenter or flag is null. A later change to the observed flag
            // reaches onChangeLoading through local field id 0.
            updateRegistration(0, loading);

            // A missing presenter or flag reads as false, so the enable texts are shown.
            if (loading != null) {
                // read model.loading.get()
                loadingValue = loading.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // True selects the disable texts for both the button and the title; false selects the
            // enable texts.
            toggleAllButtonAndroidStringToggleValue = ((loadingValue) ? (button.getResources().getString(R.string.disable_all_button)) : (button.getResources().getString(R.string.enable_all_button)));
            titleTextAndroidStringEnableTitleValue = ((loadingValue) ? (titleText.getResources().getString(R.string.disable_automated_trip_to_all_vehicles)) : (titleText.getResources().getString(R.string.enable_automated_trip_to_all_vehicles)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is set only on a full rebind, not on each flag change.
            this.button.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.button, toggleAllButtonAndroidStringToggleValue);
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringEnableTitleValue);
        }
        // The rows are flushed after this binding's own views on every pass, even when none of
        // this binding's bits were set.
        mboundView01.executePendingBindings();
        mboundView010.executePendingBindings();
        mboundView011.executePendingBindings();
        mboundView012.executePendingBindings();
        mboundView013.executePendingBindings();
        mboundView014.executePendingBindings();
        mboundView015.executePendingBindings();
        mboundView016.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if any of the eight rows still has work to
        // do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView010.hasPendingBindings()) {
            return true;
        }
        if (mboundView011.hasPendingBindings()) {
            return true;
        }
        if (mboundView012.hasPendingBindings()) {
            return true;
        }
        if (mboundView013.hasPendingBindings()) {
            return true;
        }
        if (mboundView014.hasPendingBindings()) {
            return true;
        }
        if (mboundView015.hasPendingBindings()) {
            return true;
        }
        if (mboundView016.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit only and invalidates every row, so the next pass
            // refreshes all of them and reattaches the listener.
            mDirtyFlags = 4;
        }
        mboundView01.invalidateAll();
        mboundView010.invalidateAll();
        mboundView011.invalidateAll();
        mboundView012.invalidateAll();
        mboundView013.invalidateAll();
        mboundView014.invalidateAll();
        mboundView015.invalidateAll();
        mboundView016.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((AutomatedTripSettingPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // Only field id 0 counts as a flag change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(AutomatedTripSettingPresenter Model, int fieldId) {
        // Same rule for the presenter: only field id 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
