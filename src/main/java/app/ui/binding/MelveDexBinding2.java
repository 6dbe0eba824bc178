/*
 * Binds a shimmer placeholder row that has no variables. The constructor maps the layout's views
 * into a 31-slot array through mapBindings and the id table, passes slots 0–30 to
 * CardDetailBinding2, tags the root and schedules one rebind. The dirty-flag field is the only
 * state it keeps. invalidateAll sets the flag and executeBindings clears it without touching any
 * view, so a rebind does nothing except reset the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import com.dorrimex.elvadex.common.views.CustomTextView;

import com.dorrimex.elvadex.R;

/**
 * Binding for layout_fuel_consolidate_row_shimmer.xml. It has no variables, so it binds no data and only hands
 * the views to its base class.
 */
public class MelveDexBinding2 extends CardDetailBinding2 {

    /**
     * Maps each layout view id to its slot in the bindings array: slot 0 is the root card, 1–10
     * are the images and 11–30 are the texts. The constructor's casts rely on exactly this order,
     * so any entry added or renumbered here must be matched there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTemp, 1);
        sViewsWithIds.put(R.id.ivSpeed, 2);
        sViewsWithIds.put(R.id.ivIgnition, 3);
        sViewsWithIds.put(R.id.ivFuel, 4);
        sViewsWithIds.put(R.id.ivVoltage, 5);
        sViewsWithIds.put(R.id.ivOdometer, 6);
        sViewsWithIds.put(R.id.ivCharging, 7);
        sViewsWithIds.put(R.id.ivAutomatedTrip, 8);
        sViewsWithIds.put(R.id.ivIdling, 9);
        sViewsWithIds.put(R.id.ivStoppage, 10);
        sViewsWithIds.put(R.id.temp, 11);
        sViewsWithIds.put(R.id.tempTitle, 12);
        sViewsWithIds.put(R.id.speed, 13);
        sViewsWithIds.put(R.id.speedTitle, 14);
        sViewsWithIds.put(R.id.ignition, 15);
        sViewsWithIds.put(R.id.ignitionTitle, 16);
        sViewsWithIds.put(R.id.fuel, 17);
        sViewsWithIds.put(R.id.fuelTitle, 18);
        sViewsWithIds.put(R.id.voltage, 19);
        sViewsWithIds.put(R.id.voltageTitle, 20);
        sViewsWithIds.put(R.id.odometer, 21);
        sViewsWithIds.put(R.id.odometerTitle, 22);
        sViewsWithIds.put(R.id.charging, 23);
        sViewsWithIds.put(R.id.chargingTitle, 24);
        sViewsWithIds.put(R.id.automatedTrip, 25);
        sViewsWithIds.put(R.id.automatedTripTitle, 26);
        sViewsWithIds.put(R.id.idling, 27);
        sViewsWithIds.put(R.id.idlingTitle, 28);
        sViewsWithIds.put(R.id.stoppage, 29);
        sViewsWithIds.put(R.id.stoppageTitle, 30);
    }

    /**
     * Starts at -1 so every bit is set, which makes hasPendingBindings report true even before the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public MelveDexBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count: one more than the highest index in sViewsWithIds, because index 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private MelveDexBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[20]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[23]
                , (CustomTextView) bindings[24]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[28]
                , (CustomTextView) bindings[29]
                , (CustomTextView) bindings[30]
        );
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding so it can be found again from the view; the line above
        // clears the card's own tag first.
        setRootTag(root);
        // Schedules the first executeBindings pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables, so callers learn
        // the variable was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flag. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
