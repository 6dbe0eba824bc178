/*
 * Shows four amount strings from a PlanPriceCalculator in four text views and copies each view's
 * text back into the matching ObservableField. Retry button clicks go to the handler, which then
 * loads the user's address. The handler and each of its four fields are observed under separate
 * ids, so a change to one field sets one dirty bit and only that field is re-read. A new handler
 * or a full refresh re-reads and re-registers all four fields, because the new handler may hold
 * different field objects. The text watchers that copy edits back are attached only on the full
 * refresh bit 0x20.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.ui.click.ClickPositionListener;
import elvadex.renewal.PlanListFragment;
import app.renewal.expired.AssetTrackerAddressChangeCallback;
import app.renewal.expired.PlanPriceCalculator;

public class TotalSummaryBinding extends ListActionBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Slots 6 to 11 of the 12-slot array go to views without bindings. The lower slots hold the
     * coordinator, the retry button and the four amount views.
     */
    public static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(R.id.recyclerView, 6);
        ID_VIEW_MAP.put(R.id.llTotal, 7);
        ID_VIEW_MAP.put(R.id.tvTotalPriceTitle, 8);
        ID_VIEW_MAP.put(R.id.tvTotalTaxTitle, 9);
        ID_VIEW_MAP.put(R.id.tvAdjustmentTitle, 10);
        ID_VIEW_MAP.put(R.id.tvTotalTitle, 11);
    }
    // Two-way binding: writes the edited text back into handler.roundingAmount
    public InverseBindingListener totalPriceCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvEmpty is the same view that executeBindings fills from roundingAmount, so this
            // field and view are paired in both directions.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvEmpty);
            PlanPriceCalculator handler = TotalSummaryBinding.this.mHandler;
            // When no handler or field is set, the edit is not stored anywhere.
            if (handler != null) {
                ObservableField<java.lang.String> handlerRoundingAmount = handler.roundingAmount;
                if (handlerRoundingAmount != null) {
                    // Setting the field fires onFieldChange, which sets bit 0x1 and leads to
                    // setText with the same string. TextViewBindingAdapter.setText leaves
                    // unchanged text alone, so the round trip stops there.
                    handlerRoundingAmount.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way binding: writes the edited text back into handler.payableAmount
    public InverseBindingListener totalTaxCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvTitle is the view that executeBindings fills from payableAmount.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            PlanPriceCalculator handler = TotalSummaryBinding.this.mHandler;
            if (handler != null) {
                ObservableField<java.lang.String> handlerPayableAmount = handler.payableAmount;
                if (handlerPayableAmount != null) {
                    handlerPayableAmount.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way binding: writes the edited text back into handler.taxableAmount
    public InverseBindingListener adjustmentCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvSubtitle is the view that executeBindings fills from taxableAmount.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSubtitle);
            PlanPriceCalculator handler = TotalSummaryBinding.this.mHandler;
            if (handler != null) {
                ObservableField<java.lang.String> handlerTaxableAmount = handler.taxableAmount;
                if (handlerTaxableAmount != null) {
                    handlerTaxableAmount.set(callbackArg_0);
                }
            }
        }
    };
    // Two-way binding: writes the edited text back into handler.taxAmount
    public InverseBindingListener totalCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // tvTotalPrice is the view that executeBindings fills from taxAmount.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTotalPrice);
            PlanPriceCalculator handler = TotalSummaryBinding.this.mHandler;
            if (handler != null) {
                ObservableField<java.lang.String> handlerTaxAmount = handler.taxAmount;
                if (handlerTaxAmount != null) {
                    handlerTaxAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor replaces the
     * value with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout llCoordinator;
    public final android.view.View.OnClickListener clickListener;


    public TotalSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, ID_VIEW_MAP));
    }

    private TotalSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observed objects. Ids 0, 1, 2 and 4 are the amount fields and id 3 is the
        // handler; onFieldChange dispatches on these same ids.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[5]
                , (RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        this.retryButton.setTag(null);
        this.llCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.llCoordinator.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTotalPrice.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickPositionListener(this, 1);
        // The retry button's single listener uses position 1, and onItemClick ignores the index.
        // This call must come after the listener exists, because the first pass attaches it.
        invalidateAll();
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
    public void setHandler(PlanPriceCalculator handler) {
        // The handler takes observation id 3, so its dirty bit is 0x8.
        updateRegistration(3, handler);
        this.mHandler = handler;
        synchronized(this) {
            // 0x8 is part of all four field masks (0x29, 0x2a, 0x2c, 0x38), so a new handler makes
            // executeBindings re-read and re-register every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a field change during the pass
            // keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        // handler.roundingAmount
        androidx.databinding.ObservableField<java.lang.String> handlerRoundingAmount = null;
        // handler.taxableAmount
        androidx.databinding.ObservableField<java.lang.String> handlerTaxableAmount = null;
        // handler.payableAmount
        androidx.databinding.ObservableField<java.lang.String> handlerPayableAmount = null;
        // handler.taxAmount
        androidx.databinding.ObservableField<java.lang.String> handlerTaxAmount = null;
        PlanPriceCalculator handler = this.mHandler;
        // handler.roundingAmount value : 0x29
        java.lang.String handlerRoundingAmountValue = null;
        // handler.taxableAmount value : 0x2a
        java.lang.String handlerTaxableAmountValue = null;
        // handler.payableAmount value : 0x2c
        java.lang.String handlerPayableAmountValue = null;
        // handler.taxAmount value : 0x38
        java.lang.String handlerTaxAmountValue = null;

        // 0x3f covers bits 0x1 through 0x20. If none of them is set, no field is read or
        // registered.
        if ((dirtyFlags & 0x3fL) != 0) {



            // Example: roundingAmount.set("5") reports fieldId 0 on id 0, and
            // onChangeHandlerRoundingAmount sets 0x1. 0x1 & 0x29 is non-zero, while 0x1 & 0x2a,
            // 0x2c and 0x38 are all zero, so only tvEmpty is updated.
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (handler != null) {
                        handlerRoundingAmount = handler.roundingAmount;
                    }
                // Re-registers id 0 on every pass that reaches here, so it follows whichever field
                // object the current handler holds. With no handler, null is passed.
                updateRegistration(0, handlerRoundingAmount);


                if (handlerRoundingAmount != null) {
                    handlerRoundingAmountValue = handlerRoundingAmount.get();
                }
            }
            if (((dirtyFlags & 0x2aL) != 0)) {

                    if (handler != null) {
                        handlerTaxableAmount = handler.taxableAmount;
                    }
                updateRegistration(1, handlerTaxableAmount);


                if (handlerTaxableAmount != null) {
                    handlerTaxableAmountValue = handlerTaxableAmount.get();
                }
            }
            if (((dirtyFlags & 0x2cL) != 0)) {

                    if (handler != null) {
                        handlerPayableAmount = handler.payableAmount;
                    }
                updateRegistration(2, handlerPayableAmount);


                if (handlerPayableAmount != null) {
                    handlerPayableAmountValue = handlerPayableAmount.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (handler != null) {
                        handlerTaxAmount = handler.taxAmount;
                    }
                // taxAmount uses id 4 and bit 0x10 because id 3 belongs to the handler.
                updateRegistration(4, handlerTaxAmount);


                if (handlerTaxAmount != null) {
                    handlerTaxAmountValue = handlerTaxAmount.get();
                }
            }
        }
        if ((0x20L & dirtyFlags) != 0) {
            this.retryButton.setOnClickListener(clickListener);
            // Only the inverse listener argument is given, so each text change in these views
            // calls the matching callback above. The watchers are attached only when the refresh
            // bit is present.
            TextViewBindingAdapter.setTextWatcher(this.tvEmpty, null, null, null, totalPriceCallback);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, null, null, null, totalTaxCallback);
            TextViewBindingAdapter.setTextWatcher(this.tvSubtitle, null, null, null, adjustmentCallback);
            TextViewBindingAdapter.setTextWatcher(this.tvTotalPrice, null, null, null, totalCallback);
        }
        // Each view is set only when its own field bit, the handler bit or the refresh bit is
        // present.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.tvEmpty, handlerRoundingAmountValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, handlerPayableAmountValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, handlerTaxableAmountValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvTotalPrice, handlerTaxAmountValue);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The index is not used, because the retry button is the only view that reaches this
        // method.
        PlanPriceCalculator handler = this.mHandler;

        if (handler != null) {
            // Requires handler.view to be a PlanListFragment, or a ClassCastException is thrown.
            // handler.user must also be set, because its user id is read for the address request.
            PlanListFragment mHandlerClosePlanListView = (PlanListFragment) handler.view;
            // The flag is read before showProgressIndicator(), and that value is passed to the callback.
            boolean mHandlerIsAssetTracker = mHandlerClosePlanListView.isAssetTracker;
            mHandlerClosePlanListView.showProgressIndicator();
            // The address request goes to the view model, and the result is handed to
            // AssetTrackerAddressChangeCallback together with the handler and the flag captured
            // above.
            handler.viewModel.getUserAddress(handler.user.getUserId(), new AssetTrackerAddressChangeCallback(handler, mHandlerIsAssetTracker));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x20, which lies in 0x3f and in every view mask. The next
            // pass therefore re-reads all fields and attaches the watchers and the listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 rounding, 1 taxable, 2 payable, 3 handler,
        // 4 tax amount. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerRoundingAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHandlerTaxableAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHandlerPayableAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHandler((PlanPriceCalculator) object, fieldId);
            case 4 :
                return onChangeHandlerTaxAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerRoundingAmount(androidx.databinding.ObservableField<java.lang.String> HandlerRoundingAmount, int fieldId) {
        // Each field handler reacts only to fieldId 0, the change reported by the field itself,
        // and sets that field's own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTaxableAmount(androidx.databinding.ObservableField<java.lang.String> HandlerTaxableAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerPayableAmount(androidx.databinding.ObservableField<java.lang.String> HandlerPayableAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(PlanPriceCalculator Handler, int fieldId) {
        // A change reported by the handler object sets 0x8, which makes the next pass re-read all
        // four fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandlerTaxAmount(androidx.databinding.ObservableField<java.lang.String> HandlerTaxAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

}
