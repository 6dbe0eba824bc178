/*
 * Shows one DistanceFuelDataModel on a card as three texts: the formatted date, the distance
 * travelled and the fuel. Each value that is missing is replaced by a not-available string. The
 * setter and invalidateAll set bits in dirtyFlags under the lock and ask for a rebind.
 * executeBindings then takes and clears those bits, and writes the texts only when bit 1 (new
 * model) or bit 2 (invalidate all) is among them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.DistanceFuelDataModel;

import app.export.StringUtils;
import app.util.time.AppUtils;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DistanceFuelItemBinding extends DistanceFuelBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 1 to 3 are not listed, so
     * those views are found through their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ivDate, 4);
        viewIndexById.put(R.id.tvDateTitle, 5);
        viewIndexById.put(R.id.ivDistanceTravelled, 6);
        viewIndexById.put(R.id.tvDistanceTravelledTitle, 7);
        viewIndexById.put(R.id.ivFuel, 8);
        viewIndexById.put(R.id.tvFuelTitle, 9);
    }


    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * sets the value to 2.
     */
    public long dirtyFlags = -1L;

    public DistanceFuelItemBinding(DataBindingComponent component, View view) {
        // Ten slots, 0 to 9, reaching the highest index in the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIndexById));
    }


    private DistanceFuelItemBinding(DataBindingComponent component, View root, Object[] objects) {
        // Arguments are positional and run in alphabetical order of the view ids, not slot order:
        // ivDate is slot 4 yet the first image.
        super(
                component,
                root,
                0,
                (CardView) objects[0],
                (ImageView) objects[4],
                (ImageView) objects[6],
                (ImageView) objects[8],
                (CustomTextView) objects[1],
                (CustomTextView) objects[5],
                (CustomTextView) objects[2],
                (CustomTextView) objects[7],
                (CustomTextView) objects[3],
                (CustomTextView) objects[9]);
        this.cardView.setTag(null);
        this.distanceText.setTag(null);
        this.fuelText.setTag(null);
        this.unitText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
    public void setDistanceFuelModel(DistanceFuelDataModel dataModel) {
        this.distanceFuelModel = dataModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Setting the model writes no view itself; the texts change only when executeBindings runs
        // after this rebind request.
        this.notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int value) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass leaves
        // fresh bits for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DistanceFuelDataModel distanceFuelDataModel = this.distanceFuelModel;
        boolean dateMissing = false;
        String dateText = null;
        String distanceTravelledString;
        String fuelClass;
        boolean hasDistance;
        String dateString;
        boolean hasFuel;
        if ((dirtyFlags & 3L) != 0L) {
            Date date;
            // A null model leaves all three inputs null and runs them through the same checks.
            if (distanceFuelDataModel != null) {
                distanceTravelledString = distanceFuelDataModel.getDistanceTravelled();
                date = distanceFuelDataModel.getDate();
                fuelClass = distanceFuelDataModel.getFuel();
            } else {
                fuelClass = null;
                distanceTravelledString = null;
                date = null;
            }

            hasDistance = StringUtils.isNotEmpty(distanceTravelledString);
            dateString = AppUtils.formatDate(date);
            hasFuel = StringUtils.isNotEmpty(fuelClass);

            // the higher bits record which value or fallback each text view takes
            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= hasDistance ? 128L : 64L;

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= hasFuel ? 32L : 16L;

            if (dateString == null) {
                dateMissing = true;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (dateMissing) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            fuelClass = null;
            distanceTravelledString = null;
            dateString = null;
            hasDistance = false;
            hasFuel = false;
        }

        String distanceValue;
        // Example: distance "12", a date that formatDate turns into null, and a fuel that fails
        // isNotEmpty give not_available in distanceText, "12" in fuelText and not_available in
        // unitText.
        if ((dirtyFlags & 3L) != 0L) {
            if (dateMissing) {
                dateText = this.distanceText.getResources().getString(R.string.not_available);
            } else {
                dateText = dateString;
            }

            if (!hasFuel) {
                fuelClass = this.unitText.getResources().getString(R.string.not_available);
            }

            if (hasDistance) {
                distanceValue = distanceTravelledString;
            } else {
                distanceValue = this.fuelText.getResources().getString(R.string.not_available);
            }
        } else {
            fuelClass = null;
            distanceValue = null;
        }

        // The date goes to distanceText, the distance to fuelText and the fuel to unitText.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.distanceText, dateText);
            TextViewBindingAdapter.setText(this.fuelText, distanceValue);
            TextViewBindingAdapter.setText(this.unitText, fuelClass);
        }
    }
}
