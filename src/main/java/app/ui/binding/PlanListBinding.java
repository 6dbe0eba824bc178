/*
 * Binds a layout holding one button to an ExpiredAssetTrackerActivityPresenter; pressing the
 * button opens PlanListWithDetailsActivity with the boolean extra isAssetTracker set to true. The
 * presenter is registered as local field 0 and sets bit 0x1 when it is set or changed.
 * executeBindings acts only on 0x2, the full-invalidation bit, where it attaches the click
 * listener. The presenter is read at click time, so setting it after binding still takes effect,
 * and clicks made while it is null do nothing.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.vehicle.renewal.PlanListWithDetailsActivity;
import app.base.BaseActivityViewModel;
import app.renewal.expired.ExpiredAssetTrackerActivityPresenter;
import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;

public class PlanListBinding extends PresenterBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps R.id.container to slot 2 of the three-slot bindings array; slots 0 and 1 hold the root
     * LinearLayout and the button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 2);
    }

    @Override
    public void setPresenter(ExpiredAssetTrackerActivityPresenter helper) {
        // Registers the presenter as local field 0, so a whole-object change reaches
        // onChangePresenter.
        this.updateRegistration(0, helper);
        this.presenter = helper;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewType, View clickedView) {

        BaseActivityViewModel presenter = this.presenter;
        boolean hasPresenter = presenter != null;
        if (hasPresenter) {
            // Both the intent's context and the startActivity call come from
            // presenter.getActivity().
            Intent intent = new Intent(presenter.getActivity(), PlanListWithDetailsActivity.class);
            intent.putExtra("isAssetTracker", true);
            presenter.getActivity().startActivity(intent);
        }
    }

    /**
     * Bits: 0x1 presenter set or changed, 0x2 full invalidation. The -1 start value is replaced by
     * 0x2 in invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final Button mboundView1;
    public final View.OnClickListener mCallback1;
    public PlanListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private PlanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches the listener. A presenter change (0x1) gives this pass
        // nothing to do, because the click handler reads the presenter itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 bit, which needs no work because executeBindings checks
            // only 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePresenter((ExpiredAssetTrackerActivityPresenter) object, fieldId);
            }
            default:
                return false;
        }
    }
    private boolean onChangePresenter(ExpiredAssetTrackerActivityPresenter Presenter, int fieldId) {
        // Only a whole-object change (fieldId 0) sets the presenter bit and asks for a rebind;
        // other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
