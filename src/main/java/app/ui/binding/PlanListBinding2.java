/*
 * Concrete data binding for a plan list screen with one select button. It maps the inflated views
 * into three slots and attaches a ClickPositionListener to the button on the first bind. On click
 * it opens PlanListWithDetailsActivity from the current presenter's context. A single dirtyFlags
 * bitmask, guarded by synchronized(this), holds the state: bit 1 marks a presenter change and bit
 * 2 a full invalidation, and executeBindings consumes and clears it.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.base.BaseActivityViewModel;
import app.renewal.expired.ExpiredVehiclesActivityPresenter;
import app.ui.click.ClickPositionListener;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.vehicle.renewal.PlanListWithDetailsActivity;

@SuppressWarnings({"unchecked","deprecation"})
public class PlanListBinding2 extends ViewModelBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray planIdToLayoutMap;

    static {
        planIdToLayoutMap = new SparseIntArray();
        planIdToLayoutMap.put(R.id.container, 2);
    }

    public final LinearLayout rootContainer;
    public final Button selectPlanButton;

    public final View.OnClickListener selectPlanClickListener;

    // Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
    public long dirtyFlags = -1;

    public PlanListBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, planIdToLayoutMap));
    }

    private PlanListBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (CoordinatorLayout) bindings[2]);

        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.selectPlanButton = (Button) bindings[1];
        this.selectPlanButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.selectPlanClickListener = new ClickPositionListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ExpiredVehiclesActivityPresenter viewModel) {
        // Registers the presenter in observable slot 0, so its change notifications arrive through
        // onFieldChange index 0. Bit 1 alone does not pass executeBindings' mask of 2, so a new
        // presenter never reattaches the button listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The presenter is read at click time, so a click with no presenter does nothing and a
        // presenter set later takes effect without rebinding the listener.
        BaseActivityViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);

        if (viewModelJavaLangObjectNull) {
            Intent intent = new Intent(viewModel.getContext(), PlanListWithDetailsActivity.class);
            intent.putExtra("isAssetTracker", false);
            viewModel.getContext().startActivity(intent);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        // The flags are copied and cleared under the lock, so bits set during the bind stay for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2, set by invalidateAll, attaches the listener. After construction the flags
        // are 2 and 2 & 2 is non-zero, so the button gets its listener on the first bind.
        if ((dirtyFlags & 2L) != 0L) {
            this.selectPlanButton.setOnClickListener(this.selectPlanClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int i) {
        return (index != 0) ? false : onChangeViewModel(object, i);
    }

    private boolean onChangeViewModel(Object object, int i) {
        if (i != 0) return false;
        synchronized(this) { this.dirtyFlags |= 1; }
        return true;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean _boolean = false;
        // Any variable id other than 178 returns false and leaves the binding unchanged.
        if (178 == index) {
            setViewModel((ExpiredVehiclesActivityPresenter) variable);
            _boolean = true;
        }
        return _boolean;
    }
}
