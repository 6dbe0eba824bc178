/*
 * Binds one dashboard entry for a vehicle document to a card. The document's vehicle number,
 * document name, status, due-in text, overdue text and formatted expiry date fill the text views,
 * and a status code decides which of the due-in and overdue views stay visible. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they touch. A tap on the card goes
 * through ClickPositionListener to onItemClick, which passes the current document to the listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DashboardVehicleExpiredDocumentModel;

import java.util.Date;

public class ExpiredDocumentBinding2 extends ExpiredDocumentBindingBase2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the title view ids to slots 9 to 12 of the array that mapBindings fills, so the
     * constructor can pick them out by index along with the other views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvVehicleNoTitle, 9);
        sViewsWithIds.put(R.id.tvDocumentNameTitle, 10);
        sViewsWithIds.put(R.id.tvStatusTitle, 11);
        sViewsWithIds.put(R.id.tvDocExpiryDateTitle, 12);
    }

    public final CardView cardView;

    /**
     * Bits are 1 for the status code, 2 for the listener, 4 for the document and 8 for a full
     * rebind. Bits 16 to 128 record which visibility branch was taken, in executeBindings' local
     * copy only. Starting at -1 marks everything pending until the constructor's invalidateAll
     * narrows it to 8.
     */
    public long mDirtyFlags = -1L;

    public ExpiredDocumentBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 13 slots, one for each index used by the private constructor's
        // casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ExpiredDocumentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the order the base constructor declares its views. A wrong index
        // would bind text to the wrong view or fail the cast.
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[1],
                (TextView) bindings[9]);
        this.cardView = (CardView) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving each view's tag slot
        // free.
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.documentNameText.setTag(null);
        this.dueInText.setTag(null);
        this.dueInTitle.setTag(null);
        this.overDueText.setTag(null);
        this.overDueTitle.setTag(null);
        this.statusText.setTag(null);
        this.vehicleNumberText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the binding be looked up
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // The callback must exist before invalidateAll schedules the first executeBindings,
        // because that pass attaches it to the card.
        mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setDocument(DashboardVehicleExpiredDocumentModel document) {
        this.document = document;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Tells observers of this binding that the property with this id changed. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void setListener(ValueListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No view update tests bit 2 on its own; the listener is read only when the card is
            // tapped, in onItemClick.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 8 rather than ORing them in. executeBindings treats 8 as
            // "everything changed" because every mask it tests (9, 12 and 8) includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Date docExpiryDate = null;
        int shouldShowOverDue = View.VISIBLE;
        int shouldShowDueIn = View.VISIBLE;
        Integer statusCode = this.statusCode;
        String status = null;
        DashboardVehicleExpiredDocumentModel document = this.document;
        boolean shouldShowOverDueInt = false;
        boolean shouldShowDueInInt = false;
        boolean isOverDue = false;
        boolean isDueIn = false;
        String vehicleNumber = null;
        String documentName = null;
        String dueIn = null;
        String overDue = null;
        String docExpiryDateTextView = null;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // binding sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 9) != 0) {
            // status code 3 hides the due-in views, status code 2 hides the overdue views
            int statusValue = ViewDataBinding.safeUnbox(statusCode);
            isOverDue = statusValue == 3;
            isDueIn = statusValue == 2;
            if ((dirtyFlags & 9) != 0) {
                if (isOverDue) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            if ((dirtyFlags & 9) != 0) {
                if (isDueIn) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            if (isOverDue) {
                shouldShowOverDueInt = true;
            }
            if (isDueIn) {
                shouldShowDueInInt = true;
            }
            shouldShowOverDue = shouldShowOverDueInt ? View.GONE : View.VISIBLE;
            shouldShowDueIn = shouldShowDueInInt ? View.GONE : View.VISIBLE;
        }

        // Mask 12 covers a new document or a full rebind. With a null document every text stays
        // null, and formatDate is called with null.
        if ((dirtyFlags & 12) != 0) {
            if (document != null) {
                docExpiryDate = document.getDocExpiryDate();
                status = document.getStatus();
                overDue = document.getOverDue();
                vehicleNumber = document.getVehicleNumber();
                documentName = document.getDocumentName();
                dueIn = document.getDueIn();
            }
            docExpiryDateTextView = AppUtils.formatDate(docExpiryDate);
        }
        // Only a full rebind attaches the click listener, so it is set once after construction
        // rather than on every data change.
        if ((dirtyFlags & 8) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 9) != 0) {
            // The names cross over here: shouldShowOverDue becomes GONE for code 3 and drives the
            // due-in pair, while shouldShowDueIn drives the overdue pair.
            this.dueInText.setVisibility(shouldShowOverDue);
            this.dueInTitle.setVisibility(shouldShowOverDue);
            this.overDueText.setVisibility(shouldShowDueIn);
            this.overDueTitle.setVisibility(shouldShowDueIn);
        }

        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.dateText, docExpiryDateTextView);
            TextViewBindingAdapter.setText(this.documentNameText, documentName);
            TextViewBindingAdapter.setText(this.dueInText, dueIn);
            TextViewBindingAdapter.setText(this.overDueText, overDue);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleNumber);
        }
    }

    public final View.OnClickListener mCallback;

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the listener and document at tap time, so the latest values apply. The document
        // passed may be null, nothing happens without a listener, and the position and view
        // arguments go unused.
        boolean listenerNotNull = listener != null;
        DashboardVehicleExpiredDocumentModel document = this.document;
        if (listenerNotNull) {
            listener.onValue(document);
        }
    }
}
