/*
 * Finds the views of a device-details card and hands them to ImageTextBinding without binding any
 * data to them. VIEW_IDS tells mapBindings which array slot each view id fills, and the private
 * constructor casts those slots into the superclass's parameter order. Slot 0 holds the root
 * CardView. No variables or observables are tracked, so the dirty flag only records that a rebind
 * was asked for, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class DeviceInfoBinding extends ImageTextBinding {
    /**
     * Slots 1 to 21 come in groups of three (icon, title, value). Slot 0 is kept for the root, so
     * mapBindings is asked for 22 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivDeviceNo, 1);
        VIEW_IDS.put(R.id.tvDeviceNoTitle, 2);
        VIEW_IDS.put(R.id.tvDeviceNo, 3);
        VIEW_IDS.put(R.id.ivImei, 4);
        VIEW_IDS.put(R.id.tvImeiTitle, 5);
        VIEW_IDS.put(R.id.tvImei, 6);
        VIEW_IDS.put(R.id.ivSim, 7);
        VIEW_IDS.put(R.id.tvSimTitle, 8);
        VIEW_IDS.put(R.id.tvSim, 9);
        VIEW_IDS.put(R.id.ivModel, 10);
        VIEW_IDS.put(R.id.tvModelTitle, 11);
        VIEW_IDS.put(R.id.tvModel, 12);
        VIEW_IDS.put(R.id.ivStatus, 13);
        VIEW_IDS.put(R.id.tvStatusTitle, 14);
        VIEW_IDS.put(R.id.tvStatus, 15);
        VIEW_IDS.put(R.id.ivRecordDate, 16);
        VIEW_IDS.put(R.id.tvRecordDateTitle, 17);
        VIEW_IDS.put(R.id.tvRecordDate, 18);
        VIEW_IDS.put(R.id.ivRemark, 19);
        VIEW_IDS.put(R.id.tvRemarkTitle, 20);
        VIEW_IDS.put(R.id.tvRemark, 21);
    }

    public long dirtyFlags;
    public final CardView cardView;

    public DeviceInfoBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 22, null, VIEW_IDS));
    }

    private DeviceInfoBinding(DataBindingComponent component, View view,
                              Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can always
        // return false. Arguments follow the superclass's order, not slot order: the third image,
        // for example, is slot 10 (ivModel).
        super(component, view, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (ImageView) bindings[10],
                (ImageView) bindings[16],
                (ImageView) bindings[19],
                (ImageView) bindings[7],
                (ImageView) bindings[13],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[14]);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        // Stores this binding on its root view under R.id.dataBinding so it can be found from the
        // view again.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll at once overwrites the -1 with 1 and requests a rebind. Either value makes
        // hasPendingBindings report true until executeBindings clears it.
        dirtyFlags = -1;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only resets the flag to 0.
            dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
