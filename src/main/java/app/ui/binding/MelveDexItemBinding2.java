/*
 * Binds one fuel consumption report model onto a card of seven text views; the icon and title
 * views are mapped but never written. setMelveDex stores the model and marks bit 0x1, and
 * invalidateAll marks bit 0x2; both then request a rebind. executeBindings later takes and clears
 * those bits under the object lock. It reads the model's date, vehicle number, start and end fuel,
 * fuel fill, consumption and distance, and writes them to the views. A value that
 * StringUtils.hasValue rejects, or a date that AppUtils.formatDate turns into null, is shown as
 * the not_available string instead.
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
import com.dorrimex.elvadex.models.FuelConsumptionReportModel;

import java.util.Date;

import app.export.StringUtils;
import app.util.time.AppUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MelveDexItemBinding2 extends FuelConsumptionReportBinding {

    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 8 to 21, the icons and title
     * labels, are found by id. Slots 0 to 7, the root card and the seven value views, are located
     * through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 means a new model was set and 0x2 means a full rebind was asked
     * for. The starting -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivDate, 8);
        sViewsWithIds.put(R.id.tvDateTitle, 9);
        sViewsWithIds.put(R.id.ivVehicleNumber, 10);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 11);
        sViewsWithIds.put(R.id.ivStartFuel, 12);
        sViewsWithIds.put(R.id.tvStartFuelTitle, 13);
        sViewsWithIds.put(R.id.ivEndFuel, 14);
        sViewsWithIds.put(R.id.tvEndFuelTitle, 15);
        sViewsWithIds.put(R.id.ivFuelFill, 16);
        sViewsWithIds.put(R.id.tvFuelFillTitle, 17);
        sViewsWithIds.put(R.id.ivFuelConsumptionLtr, 18);
        sViewsWithIds.put(R.id.tvFuelConsumptionLtrTitle, 19);
        sViewsWithIds.put(R.id.ivDistance, 20);
        sViewsWithIds.put(R.id.tvDistanceTitle, 21);
    }

    /**
     * The 22 passed to mapBindings is the array length, one slot for each view from 0 to 21.
     */
    public MelveDexItemBinding2(DataBindingComponent bindingComponent, View root) {
        // the layout's views are mapped once and handed to the base constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private MelveDexItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the base binding in the order its constructor expects, not in
        // slot order. The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[8]
                , (ImageView) bindings[20]
                , (ImageView) bindings[14]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[11]
        );
        // Clears the layout tags on the root card and the seven value views now that mapping has
        // found them.
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.distanceText.setTag(null);
        this.fuelText.setTag(null);
        this.averageText.setTag(null);
        this.costText.setTag(null);
        this.durationText.setTag(null);
        this.totalText.setTag(null);
        // Registers this binding on the root view so the data binding library can look it up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind so the views are filled once even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setMelveDex and invalidateAll write under, so a bit set
        // on another thread is seen.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, since a full rebind covers whatever was pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock. A model set while the views are being written
        // then marks the binding dirty again and gets its own pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the model once into a local so the whole pass works on one snapshot even if
        // setMelveDex runs meanwhile.
        FuelConsumptionReportModel melveDex = mMelveDex;
        boolean melveDexFuelConsumptionHasValue = false;
        String dateTextValue = null;
        String melveDexFuelFill;
        String melveDexFuelConsumption;
        String melveDexVehicleNumber;
        String formattedDate;
        boolean melveDexFuelFillHasValue;
        boolean melveDexVehicleNumberHasValue;
        boolean melveDexStartFuelHasValue;
        boolean melveDexDistanceHasValue;
        boolean melveDexEndFuelHasValue;
        boolean formattedDateIsNull;
        String melveDexStartFuel;
        String melveDexEndFuel;
        String melveDexDistance;

        // Either pending bit means every text is recomputed; when neither is set, nothing below
        // writes to a view.
        if ((dirtyFlags & 0x3L) != 0) {
            Date melveDexDate;
            if (melveDex != null) {
                // read melveDex.date
                melveDexDate = melveDex.getDate();
                // read melveDex.fuelFill
                melveDexFuelFill = melveDex.getFuelFill();
                // read melveDex.fuelConsumption
                melveDexFuelConsumption = melveDex.getFuelConsumption();
                // read melveDex.vehicleNumber
                melveDexVehicleNumber = melveDex.getVehicleNumber();
                // read melveDex.startFuel
                melveDexStartFuel = melveDex.getStartFuel();
                // read melveDex.distance
                melveDexDistance = melveDex.getDistance();
                // read melveDex.endFuel
                melveDexEndFuel = melveDex.getEndFuel();
            } else {
                melveDexEndFuel = null;
                melveDexDate = null;
                melveDexFuelFill = null;
                melveDexFuelConsumption = null;
                melveDexVehicleNumber = null;
                melveDexStartFuel = null;
                melveDexDistance = null;
            }

            // formatDate is called even for a null model, and only a null result, not an empty
            // one, later selects the not_available text.
            formattedDate = AppUtils.formatDate(melveDexDate);
            melveDexFuelFillHasValue = StringUtils.hasValue(melveDexFuelFill);
            melveDexFuelConsumptionHasValue = StringUtils.hasValue(melveDexFuelConsumption);
            melveDexVehicleNumberHasValue = StringUtils.hasValue(melveDexVehicleNumber);
            melveDexStartFuelHasValue = StringUtils.hasValue(melveDexStartFuel);
            melveDexDistanceHasValue = StringUtils.hasValue(melveDexDistance);
            melveDexEndFuelHasValue = StringUtils.hasValue(melveDexEndFuel);

            // Each of these blocks records in the local copy which branch a value took: the higher
            // bit for a present value, the lower for a missing one. For example, the fuel fill
            // sets 0x8000 or 0x4000.
            if((dirtyFlags & 0x3L) != 0) {
                if(melveDexFuelFillHasValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(melveDexFuelConsumptionHasValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(melveDexVehicleNumberHasValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(melveDexStartFuelHasValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(melveDexDistanceHasValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(melveDexEndFuelHasValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            formattedDateIsNull = formattedDate == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(formattedDateIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            melveDexEndFuel = null;
            formattedDate = null;
            melveDexFuelFill = null;
            melveDexFuelConsumption = null;
            melveDexVehicleNumber = null;
            melveDexStartFuel = null;
            melveDexDistance = null;
            formattedDateIsNull = false;
            melveDexFuelFillHasValue = false;
            melveDexVehicleNumberHasValue = false;
            melveDexStartFuelHasValue = false;
            melveDexDistanceHasValue = false;
            melveDexEndFuelHasValue = false;
        }
        String melveDexFuelConsumptionText;
        String melveDexFuelFillText;
        if ((dirtyFlags & 0x3L) != 0) {
            // empty values are shown as "not available"
            if (melveDexFuelConsumptionHasValue) {
                    melveDexFuelConsumptionText = melveDexFuelConsumption;
            }
            else {
                    melveDexFuelConsumptionText = this.averageText.getResources().getString(R.string.not_available);
            }
            // The date fallback is keyed on formattedDate being null, unlike the other fields,
            // which go through StringUtils.hasValue.
            if (formattedDateIsNull) {
                    dateTextValue = this.dateText.getResources().getString(R.string.not_available);
            }
            else {
                    dateTextValue = formattedDate;
            }
            // End fuel, distance, start fuel and vehicle number overwrite their own variables with
            // the fallback text, while consumption and fill get separate text variables; the views
            // end up the same way either way.
            if (!melveDexEndFuelHasValue) {
                    melveDexEndFuel = this.fuelText.getResources().getString(R.string.not_available);
            }
            // Example: for a distance that hasValue accepts, say "12", distanceText shows "12". If
            // hasValue rejects it, the not_available string is read through distanceText's own
            // resources and shown instead.
            if (!melveDexDistanceHasValue) {
                    melveDexDistance = this.distanceText.getResources().getString(R.string.not_available);
            }
            if (!melveDexStartFuelHasValue) {
                    melveDexStartFuel = this.durationText.getResources().getString(R.string.not_available);
            }
            if (!melveDexVehicleNumberHasValue) {
                    melveDexVehicleNumber = this.totalText.getResources().getString(R.string.not_available);
            }
            if (melveDexFuelFillHasValue) {
                    melveDexFuelFillText = melveDexFuelFill;
            }
            else {
                    melveDexFuelFillText = this.costText.getResources().getString(R.string.not_available);
            }
        } else {
            melveDexDistance = null;
            melveDexEndFuel = null;
            melveDexFuelConsumptionText = null;
            melveDexFuelFillText = null;
            melveDexStartFuel = null;
            melveDexVehicleNumber = null;
        }
        // Pairing goes by the code, not the view names: dateText gets the date, distanceText the
        // distance and fuelText the end fuel. averageText gets the consumption, costText the fill,
        // durationText the start fuel and totalText the vehicle number.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
            TextViewBindingAdapter.setText(this.distanceText, melveDexDistance);
            TextViewBindingAdapter.setText(this.fuelText, melveDexEndFuel);
            TextViewBindingAdapter.setText(this.averageText, melveDexFuelConsumptionText);
            TextViewBindingAdapter.setText(this.costText, melveDexFuelFillText);
            TextViewBindingAdapter.setText(this.durationText, melveDexStartFuel);
            TextViewBindingAdapter.setText(this.totalText, melveDexVehicleNumber);
        }
    }

    @Override
    public void setMelveDex(FuelConsumptionReportModel MelveDex) {
        // The model is stored outside the lock and only the bit is set inside it. executeBindings
        // reads mMelveDex after taking the bits, so it sees this model.
        this.mMelveDex = MelveDex;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
