/*
 * Binds a card with four texts and an image button. It exposes the views to the superclass and
 * writes fixed content on each full binding: the first, second and fourth texts are cleared, and
 * the third shows 0.0 through R.string.amount_format. The only dirty bit that any method here sets
 * is 0x8, from invalidateAll, which the constructor calls. So executeBindings writes to the views
 * once per full invalidation. The button gets a ClickPositionListener with id 1 that forwards to
 * onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VehiclePlanItemBinding extends ReportRowBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Static icons and titles occupy slots 6 to 13. Slots 0 to 5 hold the card, the four text
     * views and the image button.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivVehicleNo, 6);
        viewIdToIndex.put(R.id.tvVehicleNoTitle, 7);
        viewIdToIndex.put(R.id.ivModel, 8);
        viewIdToIndex.put(R.id.tvModelTitle, 9);
        viewIdToIndex.put(R.id.ivPlan, 10);
        viewIdToIndex.put(R.id.tvPlanTitle, 11);
        viewIdToIndex.put(R.id.ivPrice, 12);
        viewIdToIndex.put(R.id.tvPriceTitle, 13);
    }
    public final View.OnClickListener mCallback0;

    public VehiclePlanItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }

    /**
     * The superclass receives 0 observable fields. The constructor clears the bound views' tags,
     * registers the binding on the root and schedules the first full pass once the listener
     * exists.
     */
    private VehiclePlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[7]
                );
        this.cardView.setTag(null);
        this.imageButton2.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback0 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 passes both the 0x9 text mask and the 0x8 listener mask, so a full pass sets all four
     * texts and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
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

    /**
     * No observable fields exist, so no property change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x9 includes the full-invalidation bit 0x8. No method here sets bit 0x1.
        long bindDirty = dirtyFlags & 0x9L;
        String priceText;
        if (bindDirty != 0) {
            // the price is always bound as 0.0
            String price = String.valueOf(0.0);
            // Resolved through tvThird's resources, so the text follows the configuration-specific
            // version of R.string.amount_format.
            priceText = tvThird.getResources().getString(R.string.amount_format, price);
        } else {
            priceText = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageButton2.setOnClickListener(mCallback0);
        }
        if (bindDirty != 0) {
            // Null clears these three texts on every full pass, which also overwrites anything set
            // on them directly.
            TextViewBindingAdapter.setText(this.tvFirst, null);
            TextViewBindingAdapter.setText(this.tvSecond, null);
            TextViewBindingAdapter.setText(this.tvThird, priceText);
            TextViewBindingAdapter.setText(this.tvFourth, null);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
