/*
 * Binds one list row to a ViewMelveZaListModel and a ViewMelveZaListener. Setters store the value,
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits under the
 * object's lock, then copies four model strings into labelOne, labelTwo, labelThree and labelFive
 * and attaches the click callback to the button. A button click goes through ClickPositionListener
 * to onItemClick, which hands the current model to the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickPositionListener;
import app.vehicle.listener.ViewMelveZaListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewMelveZaListModel;

public class MelveZaRowBinding extends MelveZaListBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps view ids to their slots in the fourteen-entry array built by mapBindings; slots 6 to 13
     * are found this way.
     */
    public static final SparseIntArray VIEW_INDEX_BY_ID = new SparseIntArray();
    public final CardView mboundView0;
    public final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new model, 0x2 a new listener and 0x4 a full invalidation; invalidateAll
     * replaces the starting value of -1 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_BY_ID.put(R.id.ivDeviceNo, 6);
        VIEW_INDEX_BY_ID.put(R.id.tvDeviceNoTitle, 7);
        VIEW_INDEX_BY_ID.put(R.id.ivCustomerName, 8);
        VIEW_INDEX_BY_ID.put(R.id.tvCustomerNameTitle, 9);
        VIEW_INDEX_BY_ID.put(R.id.ivCompanyName, 10);
        VIEW_INDEX_BY_ID.put(R.id.tvCompanyNameTitle, 11);
        VIEW_INDEX_BY_ID.put(R.id.ivStatus, 12);
        VIEW_INDEX_BY_ID.put(R.id.tvStatusTitle, 13);
    }

    public MelveZaRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_INDEX_BY_ID));
    }

    // the views are mapped once and handed to the superclass
    private MelveZaRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects, so the layout's views must
        // match these casts or construction throws ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[10], (ImageView) bindings[8],
                (ImageView) bindings[6], (ImageView) bindings[12], (CustomTextView) bindings[3],
                (CustomTextView) bindings[11], (CustomTextView) bindings[2], (CustomTextView) bindings[9],
                (CustomTextView) bindings[1], (CustomTextView) bindings[7], (CustomTextView) bindings[4],
                (CustomTextView) bindings[13]);
        this.button.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFive.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The 1 is the position passed back to onItemClick, which ignores it.
        this.mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setMelveZaList(ViewMelveZaListModel melveZaList) {
        this.melveZaList = melveZaList;
        synchronized(this) {
            // Setting the bit inside the lock keeps it from being lost while executeBindings
            // clears the flags on another thread.
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setViewModel(ViewMelveZaListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No view reads the listener in executeBindings; onItemClick looks it up at click time
            // instead.
            this.mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View callbackArg) {

        ViewMelveZaListener viewModel = this.mViewModel;
        ViewMelveZaListModel melveZaList = this.melveZaList;
        if (viewModel != null) {
            // When no model has been set, null is passed on.
            viewModel.onTicketSelected(melveZaList);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String melveZaListRecordStatus = null;
        String melveZaListEntityValue = null;
        String melveZaListTransferToUserCompany = null;
        String melveZaListTransferToUserName = null;
        ViewMelveZaListModel melveZaList = this.melveZaList;

        // 0x5 covers a new model or a full invalidation; with a null model all four texts are set
        // to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (melveZaList != null) {
                    // read melveZaList.entityValue
                    melveZaListEntityValue = melveZaList.getEntityValue();
                    // read melveZaList.transferToUserName
                    melveZaListTransferToUserName = melveZaList.getTransferToUserName();
                    // read melveZaList.recordStatus
                    melveZaListRecordStatus = melveZaList.getRecordStatus();
                    // read melveZaList.transferToUserCompany
                    melveZaListTransferToUserCompany = melveZaList.getTransferToUserCompany();
                }
        }
        // The click listener is attached only on a full invalidation, which the constructor
        // triggers once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.labelOne, melveZaListTransferToUserCompany);
            TextViewBindingAdapter.setText(this.labelTwo, melveZaListTransferToUserName);
            TextViewBindingAdapter.setText(this.labelThree, melveZaListEntityValue);
            TextViewBindingAdapter.setText(this.labelFive, melveZaListRecordStatus);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, dropping pending model and listener bits; 0x4
                // alone still passes both the 0x5 and 0x4 checks.
                mDirtyFlags = 0x4L;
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
        // No observed field is handled, so this never asks for a rebind.
        return false;
    }
}
