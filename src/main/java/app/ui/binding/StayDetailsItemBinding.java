/*
 * Binds a stay-details card whose views hold only layout-set content. The public constructor
 * resolves thirteen views from the inflated root, the private one hands them to the
 * DeviceCardBinding superclass, and a single bind is then scheduled. Because the class declares no
 * binding variables, the bind pass only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import androidx.databinding.DataBindingComponent;

public class StayDetailsItemBinding extends DeviceCardBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills, three slots per row
     * (icon, title, value); slot 0 is not listed and holds the root, which is cast to CardView
     * below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivVehicleNumber, 1);
        viewIdToIndex.put(R.id.tvVehicleNumberTitle, 2);
        viewIdToIndex.put(R.id.tvVehicleNumber, 3);
        viewIdToIndex.put(R.id.ivStayStart, 4);
        viewIdToIndex.put(R.id.tvStayStartTitle, 5);
        viewIdToIndex.put(R.id.tvStayStart, 6);
        viewIdToIndex.put(R.id.ivStayEnd, 7);
        viewIdToIndex.put(R.id.tvStayEndTitle, 8);
        viewIdToIndex.put(R.id.tvStayEnd, 9);
        viewIdToIndex.put(R.id.ivStayPeriod, 10);
        viewIdToIndex.put(R.id.tvStayPeriodTitle, 11);
        viewIdToIndex.put(R.id.tvStayPeriod, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the constructor
     * reaches invalidateAll.
     */
    public long dirtyFlags = -1L;

    public StayDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The size 13 is one more than the highest slot in viewIdToIndex, so slots 0 to 12 all
        // exist and no cast below reads past the array.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
    }

    private StayDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        this.cardView.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be looked up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views; clearing the flag makes hasPendingBindings
            // return false after the first pass.
            dirtyFlags = 0;
        }
    }
}
