/*
 * Concrete data binding for a card layout. It maps the inflated view tree into a 26-slot array,
 * passes the views in a fixed order to StayReportBinding2, and uses a set of dirty-flag bits to
 * decide when executeBindings pushes text into eight text views. invalidateAll and onFieldChange
 * record pending work by setting bits. executeBindings copies and clears those bits under the
 * object's lock before computing each text. Where a formatted value is null, the text falls back
 * to the not_available string resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;

public class TyreCardBinding extends StayReportBinding2 {

    /**
     * Maps layout view ids to slots 9 to 25 of the bindings array. Slots 0 to 8 are not listed
     * here; mapBindings finds those views through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 9);
        sViewsWithIds.put(R.id.ivTyreCompany, 10);
        sViewsWithIds.put(R.id.tvTyreCompanyTitle, 11);
        sViewsWithIds.put(R.id.ivTyreModel, 12);
        sViewsWithIds.put(R.id.tvTyreModelTitle, 13);
        sViewsWithIds.put(R.id.ivTyreSerialNumber, 14);
        sViewsWithIds.put(R.id.tvTyreSerialNumberTitle, 15);
        sViewsWithIds.put(R.id.ivTyreStatus, 16);
        sViewsWithIds.put(R.id.tvTyreStatusTitle, 17);
        sViewsWithIds.put(R.id.ivTyrePurchase, 18);
        sViewsWithIds.put(R.id.tvTyrePurchaseTitle, 19);
        sViewsWithIds.put(R.id.ivTyreInvoice, 20);
        sViewsWithIds.put(R.id.tvTyreInvoiceTitle, 21);
        sViewsWithIds.put(R.id.ivPreviousKm, 22);
        sViewsWithIds.put(R.id.tvPreviousKmTitle, 23);
        sViewsWithIds.put(R.id.ivApproxTyreLife, 24);
        sViewsWithIds.put(R.id.tvApproxTyreLifeTitle, 25);
    }

    public TyreCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 26 views, indexed by
        // sViewsWithIds and by the views' binding tags. Passing null means no included layouts are
        // expected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private TyreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, so only local field id 0 is tracked, which is why
        // onFieldChange rejects any other id. The casts pick array slots in the order
        // StayReportBinding2 expects; for example, slot 24 (ivApproxTyreLife) goes second and slot
        // 9 (rl) goes tenth.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[25]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[23]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[19]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
        );
        // Clears the binding tags that mapBindings used to locate these views, so the tags do not
        // stay on the views after setup.
        this.primaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.quinaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.cardView.setTag(null);
        this.senaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.septenaryText.setTag(null);
        this.stayLocationText.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so the library can find it
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests the first bind, so the views get their initial
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized (this){
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this){
            if(dirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // bindingTyreKm is a final local fixed at null, so every text view bound directly to it
        // below receives null text.
        final String bindingTyreKm = null;

        boolean tyrePurchaseKmIsNotEmptyboundTyreKm;
        String stringTyrePurchaseKmObject;
        String stringTyrePurchaseKmAvailableboundTyreKm;
        String stringTyrePurchaseDateAvailableboundTyrePurchaseDate;
        boolean stringTyrePurchaseKmObjectIsNull = false;

        // Values are computed only when bit 0x1 (field change) or bit 0x2 (invalidateAll) is set.
        // After the constructor, the flags are 0x2, and 0x2 & 0x3 is 2, which is non-zero, so this
        // branch runs.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                tyrePurchaseKmIsNotEmptyboundTyreKm = StringUtils.isNotEmpty(bindingTyreKm);
                // AppUtils.formatDate is called with null. Its result decides whether tertiaryText
                // and quinaryText show that result or the not_available string.
                stringTyrePurchaseKmObject = AppUtils.formatDate(null);
            // remember which branch each conditional expression takes
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(tyrePurchaseKmIsNotEmptyboundTyreKm) {
                        dirtyFlagsLocal |= 0x80L;
                }
                else {
                        dirtyFlagsLocal |= 0x40L;
                }
            }
                stringTyrePurchaseKmObjectIsNull = stringTyrePurchaseKmObject == null;
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(stringTyrePurchaseKmObjectIsNull) {
                        dirtyFlagsLocal |= 0x8L;
                        dirtyFlagsLocal |= 0x20L;
                }
                else {
                        dirtyFlagsLocal |= 0x4L;
                        dirtyFlagsLocal |= 0x10L;
                }
            }
        }
        else {
            // Java needs these locals definitely assigned, so the skipped branch gives them
            // defaults.
            stringTyrePurchaseKmObject = null;
            tyrePurchaseKmIsNotEmptyboundTyreKm = false;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
                // Each fallback string is resolved through the resources of the view that will
                // show it. For example, if formatDate returns null, both tertiaryText and
                // quinaryText get not_available; if it returns a string s, both show s.
                stringTyrePurchaseKmAvailableboundTyreKm = stringTyrePurchaseKmObjectIsNull ? this.tertiaryText.getResources().getString(R.string.not_available) : stringTyrePurchaseKmObject;
                if (stringTyrePurchaseKmObjectIsNull) {
                    stringTyrePurchaseKmObject = this.quinaryText.getResources().getString(R.string.not_available);
                }
                // septenaryText gets null text when the isNotEmpty check on bindingTyreKm
                // succeeds, and not_available otherwise.
                stringTyrePurchaseDateAvailableboundTyrePurchaseDate = tyrePurchaseKmIsNotEmptyboundTyreKm ? null : this.septenaryText.getResources().getString(R.string.not_available);
        }
        else {
            stringTyrePurchaseDateAvailableboundTyrePurchaseDate = null;
            stringTyrePurchaseKmAvailableboundTyreKm = null;
            stringTyrePurchaseKmObject = null;
        }
        // All eight setText calls run under the same 0x3 test after every value is computed.
        // TextViewBindingAdapter.setText leaves a view unchanged when the new text equals its
        // current text.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, bindingTyreKm);
            TextViewBindingAdapter.setText(this.quaternaryText, bindingTyreKm);
            TextViewBindingAdapter.setText(this.quinaryText, stringTyrePurchaseKmObject);
            TextViewBindingAdapter.setText(this.secondaryText, bindingTyreKm);
            TextViewBindingAdapter.setText(this.senaryText, bindingTyreKm);
            TextViewBindingAdapter.setText(this.tertiaryText, stringTyrePurchaseKmAvailableboundTyreKm);
            TextViewBindingAdapter.setText(this.septenaryText, stringTyrePurchaseDateAvailableboundTyrePurchaseDate);
            TextViewBindingAdapter.setText(this.stayLocationText, bindingTyreKm);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // The cast throws ClassCastException if the observed object is not an AddTyreDetailsModel.
        AddTyreDetailsModel tyre = (AddTyreDetailsModel) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
}
