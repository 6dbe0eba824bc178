/*
 * Shows a RenewalPlanDetailModel on a clickable card as a title, a price and a duration, and on
 * click hands the current plan to a ValueListener. dirtyFlags uses bit 1 for a new plan, bit 2 for
 * a new listener and bit 4 for invalidateAll. executeBindings copies and clears them under the
 * lock, rewrites the texts when bit 1 or 4 is set, and attaches the click listener only on bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RenewalPlanDetailModel;

import app.alarm.listeners.ValueListener;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RenewalPlanItemBinding extends RenewalPlanDetailBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Only the arrow is found by id, as slot 4; slots 0 to 3 come from binding tags, which the
     * constructor clears.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ivArrow, 4);
    }

    /**
     * Ignores position and view and reads both fields at click time, so a listener set later is
     * still used. With no listener nothing happens, while a null plan is still passed on.
     */
    @Override
    public final void onItemClick(int position, View view) {
        RenewalPlanDetailModel renewalPlanDetailModel = this.planModel;
        ValueListener valueListener = this.viewModel;
        boolean flag = valueListener != null;
        if (flag) {
            valueListener.onValue(renewalPlanDetailModel);
        }
    }

    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public RenewalPlanItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexById));
    }

    private RenewalPlanItemBinding(DataBindingComponent component, View root, Object[] objects) {
        super(
                component,
                root,
                0,
                (CardView) objects[0],
                (ImageView) objects[4],
                (TextView) objects[1],
                (TextView) objects[2],
                (TextView) objects[3]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the first full bind has a listener to set on cardView; it
        // receives this binding as its callback.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(ValueListener valueListener) {
        this.viewModel = valueListener;
        synchronized (this) {
            // Bit 2 alone rewrites no view, because onItemClick reads viewModel when the click
            // happens.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setPlanModel(RenewalPlanDetailModel renewalPlanDetailModel) {
        this.planModel = renewalPlanDetailModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int value) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String dateString = null;
        String priceString = null;
        String validityString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RenewalPlanDetailModel planDetailModel = this.planModel;
        // Bits 1 or 4 select the text update. With a null plan all three strings stay null and the
        // formats still run with null.
        if ((dirtyFlags & 5L) != 0L) {
            if (planDetailModel != null) {
                dateString = planDetailModel.getPlanName();
                priceString = planDetailModel.getRenewPrice();
                validityString = planDetailModel.getValidity();
            }

            // Price and validity reach the views only through these format resources; the plan
            // name goes in as is.
            priceString = this.priceText.getResources().getString(R.string.amount_format, priceString);
            validityString = this.durationText.getResources().getString(R.string.validity_format_in_months, validityString);
        }

        // Setting the listener once per full invalidate is enough, since clickListener never
        // changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, dateString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.durationText, validityString);
        }
    }

}
