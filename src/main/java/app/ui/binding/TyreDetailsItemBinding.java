/*
 * Binds a tyre-details card whose views carry only layout-set content. mapBindings resolves 28
 * views from the inflated root, the private constructor casts them and passes them in
 * DashboardCardBinding's parameter order, and the constructor ends by scheduling one bind. With no
 * binding variables declared, executeBindings only clears the dirty flag.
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

public class TyreDetailsItemBinding extends DashboardCardBinding {

    /**
     * Keys are view ids and values are array slots 1 to 27, three per field in icon, title, value
     * order; slot 0 is the root and is cast to CardView in the constructor.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivTyreCompany, 1);
        viewIdToIndex.put(R.id.tvTyreCompanyTitle, 2);
        viewIdToIndex.put(R.id.tvTyreCompany, 3);
        viewIdToIndex.put(R.id.ivTyreModel, 4);
        viewIdToIndex.put(R.id.tvTyreModelTitle, 5);
        viewIdToIndex.put(R.id.tvTyreModel, 6);
        viewIdToIndex.put(R.id.ivTyreSerialNumber, 7);
        viewIdToIndex.put(R.id.tvTyreSerialNumberTitle, 8);
        viewIdToIndex.put(R.id.tvTyreSerialNumber, 9);
        viewIdToIndex.put(R.id.ivTyrePosition, 10);
        viewIdToIndex.put(R.id.tvTyrePositionTitle, 11);
        viewIdToIndex.put(R.id.tvTyrePosition, 12);
        viewIdToIndex.put(R.id.ivPurchaseDate, 13);
        viewIdToIndex.put(R.id.tvPurchaseDateTitle, 14);
        viewIdToIndex.put(R.id.tvPurchaseDate, 15);
        viewIdToIndex.put(R.id.ivAssignDate, 16);
        viewIdToIndex.put(R.id.tvAssignDateTitle, 17);
        viewIdToIndex.put(R.id.tvAssignDate, 18);
        viewIdToIndex.put(R.id.ivTyreStatus, 19);
        viewIdToIndex.put(R.id.tvTyreStatusTitle, 20);
        viewIdToIndex.put(R.id.tvTyreStatus, 21);
        viewIdToIndex.put(R.id.ivApproxGPSKm, 22);
        viewIdToIndex.put(R.id.tvApproxGPSKmTitle, 23);
        viewIdToIndex.put(R.id.tvApproxGPSKm, 24);
        viewIdToIndex.put(R.id.ivApproxTyreLife, 25);
        viewIdToIndex.put(R.id.tvApproxTyreLifeTitle, 26);
        viewIdToIndex.put(R.id.tvApproxTyreLife, 27);
    }

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public TyreDetailsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 28 is the highest slot, 27, plus one.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdToIndex));
    }

    private TyreDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: ivApproxGPSKm sits at
        // slot 22, so bindings[22] is the second argument and is cast to ImageView. A slot holding
        // a view of another type would throw ClassCastException here.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[22],
                (ImageView) bindings[25],
                (ImageView) bindings[16],
                (ImageView) bindings[13],
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (ImageView) bindings[19],
                (CustomTextView) bindings[24],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[27],
                (CustomTextView) bindings[26],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[20]);
        // Only the card's tag is cleared; the root is then tagged with this binding under
        // R.id.dataBinding so it can be found from the view.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings runs once for the
        // new card.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 rather than OR-ing is enough because this is the only dirty bit the
            // class uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first bind pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no field change ever causes a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables exist to write into the views, so the pass only marks bindings as done.
            dirtyFlags = 0;
        }
    }
}
