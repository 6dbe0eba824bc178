/*
 * Binds one plan entry. setPlanDetails supplies the model whose device model, plan name, three
 * amounts and vehicle number fill six text views. setViewModel supplies the host used when the
 * close button is tapped. mDirtyFlags holds 0x1 for a new view model, 0x2 for new plan details and
 * 0x4 for a full invalidate, and executeBindings reads and clears it under the lock. A tap on
 * closeButton goes through a ClickPositionListener that has this binding as its callback, and
 * reaches onItemClick, which edits the host's list, its adapter and its prices.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PlanDetailsModel;

import app.ui.click.ClickPositionListener;
import app.shared.host.PlanDetailsViewModel;
import elvadex.renewal.PlanListFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanDetailsBinding extends PlanDetailsItemBinding implements ClickPositionListener.ItemClickCallback {
    
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with this binding as its ItemClickCallback, then attached to
     * closeButton on a full bind.
     */
    public final View.OnClickListener mClickListener;
    public final CardView cardView;
    /**
     * Bits are 0x1 for the view model, 0x2 for plan details and 0x4 for invalidateAll, guarded by
     * synchronized(this).
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tvVehicleNoTitle, 8);
        PlanDetailsBinding.sViewsWithIds.put(R.id.tvModelTitle, 9);
        PlanDetailsBinding.sViewsWithIds.put(R.id.tvPlanTitle, 10);
        PlanDetailsBinding.sViewsWithIds.put(R.id.tvPriceTitle, 11);
        PlanDetailsBinding.sViewsWithIds.put(R.id.tvTaxTitle, 12);
        PlanDetailsBinding.sViewsWithIds.put(R.id.tvTotalTitle, 13);
    }
    
    public PlanDetailsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // 14 slots: eight views the layout marks for binding (0 to 7) plus six id-mapped title
        // views (8 to 13).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, PlanDetailsBinding.sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here
    private PlanDetailsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageButton)bindings[7], (TextView)bindings[2], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[10], (TextView)bindings[4], (TextView)bindings[11], (TextView)bindings[5], (TextView)bindings[12], (TextView)bindings[6], (TextView)bindings[13], (TextView)bindings[1], (TextView)bindings[8]);
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        (this.cardView = (CardView)bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        this.featuresText.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the first bind attaches a listener that already exists.
        this.mClickListener = new ClickPositionListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void setViewModel(final PlanDetailsViewModel viewModel) {
        // Only the field and bit 0x1 change. executeBindings writes nothing for 0x1 alone, because
        // onItemClick reads mViewModel at the moment of the tap.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(81);
        this.requestRebind();
    }
    
    @Override
    public void setPlanDetails(final PlanDetailsModel planDetails) {
        // Bit 0x2 makes the next pass rewrite all six texts.
        this.mPlanDetails = planDetails;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        this.requestRebind();
    }
    
    // Removes this plan from the list and closes the screen once no plan is left
    @Override
    public final void onItemClick(final int n, final View view) {
        final PlanDetailsViewModel viewModel = this.mViewModel;
        final PlanDetailsModel planDetails = this.mPlanDetails;
        if (viewModel != null) {
            // The view model must be a PlanListFragment, or this cast throws.
            final PlanListFragment fragment = (PlanListFragment) viewModel;
            final int indexOf = fragment.planDetails.indexOf(planDetails);
            // If planDetails is not in the list, indexOf gives -1 and nothing is removed.
            if (indexOf < 0) {
                return;
            }
            fragment.planDetails.remove(indexOf);
            // The adapter is told the exact removed position after the list changes, so its rows
            // stay in step with planDetails; prices are then recalculated over the plans that
            // remain. For example, with one plan, index 0 is removed, the size drops to 0 and the
            // activity finishes.
            fragment.calculatePriceBinding.recyclerView.getAdapter().notifyItemRemoved(indexOf);
            fragment.presenter.calculatePrices();
            if (fragment.planDetails.size() == 0) {
                fragment.getActivity().finish();
            }
        }
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a change made during this pass
            // is kept for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlanDetailsModel planDetails = this.mPlanDetails;
        String string = null;
        String string2 = null;
        String deviceModel = null;
        String totalAmount = null;
        String taxedAmount = null;
        String servicePrice = null;
        // The mask 0x6 means plan details changed or everything was invalidated. With a null model
        // the texts stay null, and each amount is formatted with a null argument.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            if (planDetails != null) {
                string = planDetails.getPlanName();
                totalAmount = planDetails.getTotalAmount();
                deviceModel = planDetails.getDeviceModel();
                string2 = planDetails.getVehicleNumber();
                taxedAmount = planDetails.getTaxedAmount();
                servicePrice = planDetails.getServicePrice();
            }
            totalAmount = this.featuresText.getResources().getString(R.string.price_format, new Object[] { totalAmount });
            taxedAmount = this.durationText.getResources().getString(R.string.price_format, new Object[] { taxedAmount });
            servicePrice = this.priceText.getResources().getString(R.string.price_format, new Object[] { servicePrice });
        }
        // Only a full invalidate (0x4) attaches the listener, so a plan-details change does not
        // set it again.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.closeButton.setOnClickListener(this.mClickListener);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // Device model goes to titleText, plan name to subtitleText, service price to
            // priceText, taxed amount to durationText, total to featuresText and vehicle number to
            // statusText.
            TextViewBindingAdapter.setText(this.titleText, deviceModel);
            TextViewBindingAdapter.setText(this.subtitleText, string);
            TextViewBindingAdapter.setText(this.priceText, servicePrice);
            TextViewBindingAdapter.setText(this.durationText, taxedAmount);
            TextViewBindingAdapter.setText(this.featuresText, totalAmount);
            TextViewBindingAdapter.setText(this.statusText, string2);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks in executeBindings, so a full invalidate rebinds the
            // texts and the listener together.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}
