/*
 * Binds a case list card whose layout maps to nineteen views, hands those views to the superclass
 * and fills the card's text views on each rebind. The constructor maps the views once, clears
 * their tags and calls invalidateAll, which sets the single flag 0x4 and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock. When that flag is present, it
 * writes a formatted date into titleText and null into the other five bound text views. No
 * observable field is registered, so only invalidateAll leads to a rebind.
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

import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaseListItemBinding3 extends TyreDetailCardBinding {

    /**
     * Views that carry an id but no binding expression, keyed by id to their slot in the mapped
     * array; slots 7 to 18 are the icon and title views, and slots 0 to 6 hold the card and the
     * tagged text views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCaseDate, 7);
        sViewsWithIds.put(R.id.tvCaseDateTitle, 8);
        sViewsWithIds.put(R.id.ivSubject, 9);
        sViewsWithIds.put(R.id.tvSubjectTitle, 10);
        sViewsWithIds.put(R.id.ivCaseId, 11);
        sViewsWithIds.put(R.id.tvCaseIdTitle, 12);
        sViewsWithIds.put(R.id.ivType, 13);
        sViewsWithIds.put(R.id.tvTypeTitle, 14);
        sViewsWithIds.put(R.id.ivSeverity, 15);
        sViewsWithIds.put(R.id.tvSeverityTitle, 16);
        sViewsWithIds.put(R.id.ivStatus, 17);
        sViewsWithIds.put(R.id.tvStatusTitle, 18);
    }

    public CaseListItemBinding3(DataBindingComponent bindingComponent, View root) {
        // The layout is mapped into nineteen slots with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // The layout is mapped once; the resulting views go to the superclass
    private CaseListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says no observable fields are tracked; each cast takes a view from its mapped
        // slot, so the order here must match the superclass constructor's parameters.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[14]
        );
        // Tags on these views were used to find them while mapping; clearing them leaves the tags
        // free once the views are known.
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a request made while the views are
            // being set marks a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 includes the 0x4 set by invalidateAll, so the first rebind after construction
        // passes it: 0x4 & 0x5 = 0x4, which is not zero, and formatDateTime is called with null.
        java.lang.String formattedDate = (dirtyFlags & 0x5L) != 0 ? AppUtils.formatDateTime(null) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, formattedDate);
            TextViewBindingAdapter.setText(this.valueText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.detailText, null);
            TextViewBindingAdapter.setText(this.dateText, null);
            TextViewBindingAdapter.setText(this.statusText, null);
        }
    }
}
