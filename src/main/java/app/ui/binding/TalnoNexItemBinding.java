/*
 * Binds one list row that shows a TalnoNexDetailsModel's fence name and fence time in two text
 * views inside a card. setTalnoNex and invalidateAll set bits in dirtyFlags under the object lock
 * and request a rebind. executeBindings takes and clears those bits and, when 0x1 or 0x2 is set,
 * writes both strings to the views, writing null to both when no model is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TalnoNexDetailsModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * List item of Fence
 **/
public class TalnoNexItemBinding extends app.ui.binding.TalnoNexBinding {

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public TalnoNexItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no id table, all three slots (the card and two texts) are filled from binding tags,
        // which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TalnoNexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
        );
        this.cardRoot.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 2 is the full-invalidate flag; together with bit 1 from setTalnoNex it makes
            // up the 0x3 mask that executeBindings checks.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }


    @Override
    public void setTalnoNex(TalnoNexDetailsModel TalnoNex) {
        // Sets 0x1, which is inside the 0x3 mask. A null model is allowed and writes null to both
        // texts on the next bind.
        this.mTalnoNex = TalnoNex;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy shadows the field; it is taken and reset under the lock so a
            // setTalnoNex during binding queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // talnoNex.fenceName
        String talnoNexFenceName = null;
        // talnoNex.fenceTime
        String talnoNexFenceTime = null;
        // talnoNex
        TalnoNexDetailsModel talnoNex = mTalnoNex;

        // talnoNex != null
        if ((dirtyFlags & 0x3L) != 0 && talnoNex != null) {
            talnoNexFenceName = talnoNex.getFenceName();
            talnoNexFenceTime = talnoNex.getFenceTime();
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together on any bind, even when the model has not changed
            // since the last pass.
            TextViewBindingAdapter.setText(this.textOne, talnoNexFenceName);
            TextViewBindingAdapter.setText(this.textTwo, talnoNexFenceTime);
        }
    }
}
