/*
 * Binds an accessory detail model to a card layout. The constructor maps sixteen views from the
 * inflated layout, hands them to the superclass and schedules a first bind. setAccessoryDetails
 * and invalidateAll only record bits in dirtyFlags and call requestRebind. executeBindings later
 * takes and clears those bits and, when bit 1 or 2 was set, copies the model's formatted date and
 * four strings into five text views. The setter, executeBindings, hasPendingBindings and
 * invalidateAll all touch dirtyFlags inside synchronized (this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AccessoryDetailsModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccessoryItemBinding extends AccessoryDetailsBinding {

    /**
     * Maps the ids of views that carry no binding expression to slots 6 to 15 of the array
     * mapBindings fills; slots 0 to 5 come from the binding tags of the root and the five bound
     * text views.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the initial all-ones value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.ivSensorName, 6);
        sparseIntArray.put(R.id.tvSernsorNameTitle, 7);
        sparseIntArray.put(R.id.ivDate, 8);
        sparseIntArray.put(R.id.tvDateTitle, 9);
        sparseIntArray.put(R.id.ivQuantity, 10);
        sparseIntArray.put(R.id.tvQuantityTitle, 11);
        sparseIntArray.put(R.id.ivPrice, 12);
        sparseIntArray.put(R.id.tvPriceTitle, 13);
        sparseIntArray.put(R.id.ivPriceCurrency, 14);
        sparseIntArray.put(R.id.tvPriceCurrencyTitle, 15);
    }

    public AccessoryItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private AccessoryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast picks one slot from the mapped array, so the argument order must match both
        // the superclass parameters and the slot numbers; a wrong slot binds the wrong view or
        // throws ClassCastException.
        super(bindingComponent, view, 0,
                (CardView) bindings[0],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (ImageView) bindings[14],
                (ImageView) bindings[10],
                (ImageView) bindings[6],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[7]);

        // Clears the binding tags that mapBindings used to locate these views.
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks up the existing binding for a view.
        view.setTag(R.id.dataBinding, this);
        // The first pass then runs with dirty 2, so every bound text is written even before a
        // model is set; with no model the four string texts become null and the date text gets
        // whatever AppUtils.formatDate returns for null.
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        // Sixteen is the slot count, one more than the highest index 15; the null argument means
        // the layout has no included layouts.
        return ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIndexes);
    }

    @Override
    public void setAccessoryDetails(AccessoryDetailsModel accessoryDetailsModel) {
        // The model is stored before the flag is raised, so the scheduled bind reads the new
        // model.
        this.mAccessoryDetails = accessoryDetailsModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property id 4 to observers of this binding; requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter running during the
            // bind raises a fresh bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccessoryDetailsModel accessoryDetailsModel = this.mAccessoryDetails;
        // Bits 1 and 2 both affect every text: dirty 1 after the setter or 2 after invalidateAll
        // gives a non-zero mask, while dirty 0 skips all view updates.
        long modelDirty = dirty & 3;
        Date requestedDate = null;
        String formattedDate = null;
        String priceCurrency;
        String quantity;
        String accessorySensorName;
        String price;
        if (modelDirty != 0) {
            if (accessoryDetailsModel != null) {
                price = accessoryDetailsModel.getPrice();
                priceCurrency = accessoryDetailsModel.getPriceCurrency();
                quantity = accessoryDetailsModel.getQuantity();
                accessorySensorName = accessoryDetailsModel.getAccessorySensorName();
                requestedDate = accessoryDetailsModel.getRequestedDate();
            } else {
                price = null;
                priceCurrency = null;
                quantity = null;
                accessorySensorName = null;
            }
            // Formatting runs even for a null model, with requestedDate still null.
            formattedDate = AppUtils.formatDate(requestedDate);
        } else {
            price = null;
            priceCurrency = null;
            quantity = null;
            accessorySensorName = null;
        }
        if (modelDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, formattedDate);
            TextViewBindingAdapter.setText(this.priceText, price);
            TextViewBindingAdapter.setText(this.quantityText, priceCurrency);
            TextViewBindingAdapter.setText(this.statusText, quantity);
            TextViewBindingAdapter.setText(this.dateText, accessorySensorName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial all-ones value, reports a pending bind.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the constructor passes 0 observable slots), so no field
        // change marks this binding dirty.
        return false;
    }
}
