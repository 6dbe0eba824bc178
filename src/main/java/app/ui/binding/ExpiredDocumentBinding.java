/*
 * Shows one expired-document model on a CardView of labelled TextViews, and uses a status code to
 * hide either the due-in or the overdue pair. The three setters each set their own dirty bit
 * (model 0x1, status code 0x2, listener 0x4) and request a rebind; invalidateAll sets 0x8.
 * executeBindings copies and clears the flags, then refreshes texts on mask 0x9, visibilities on
 * 0xa and the card's click listener only on 0x8. A click on the card reaches onItemClick through
 * mCallback2, which hands the current model to the listener when one is set. Nothing is registered
 * as observable, so edits inside the same model appear only after setModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickPositionListener;
import app.alarm.listeners.ValueListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DashboardDriverExpiredDocumentModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpiredDocumentBinding extends ExpiredDocumentBindingBase implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four title views have ids but no expressions; they take slots 9–12 of the array
        // returned by mapBindings.
        sViewsWithIds.put(R.id.tvDriverNameTitle, 9);
        sViewsWithIds.put(R.id.tvDocumentNameTitle, 10);
        sViewsWithIds.put(R.id.tvStatusTitle, 11);
        sViewsWithIds.put(R.id.tvDocExpiryDateTitle, 12);
    }
    // views
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    public final View.OnClickListener mCallback2;

    public ExpiredDocumentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: 0–8 are tagged bound views and 9–12 are the title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ExpiredDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.expiryDateText.setTag(null);
        this.documentNameText.setTag(null);
        this.driverNameText.setTag(null);
        this.dueInText.setTag(null);
        this.dueInLabel.setTag(null);
        this.overDueText.setTag(null);
        this.overDueLabel.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both the 0x9 and 0xa masks and alone gates the click listener, so the
            // card gets its listener after construction and on each later invalidateAll.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    @Override
    public void setModel(DashboardDriverExpiredDocumentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setStatusCode(java.lang.Integer StatusCode) {
        this.mStatusCode = StatusCode;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void setListener(ValueListener Listener) {
        // No view depends on the listener; onItemClick reads the stored reference at click time.
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelStatus = null;
        DashboardDriverExpiredDocumentModel model = mModel;
        java.lang.Integer statusCode = mStatusCode;
        boolean valueOf3 = false;
        boolean valueOf2 = false;
        java.util.Date modelDocExpiryDate = null;
        java.lang.String modelDocExpiryDateToString = null;
        java.lang.String modelDocumentName = null;
        int statusCodeRInt0 = 0;
        int valueOf2VIEWGONEViewGONE = View.VISIBLE;
        java.lang.String modelOverDue = null;
        int valueOf3VIEWGONEViewGONE = View.VISIBLE;
        java.lang.String modelDriverName = null;
        java.lang.String modelDueIn = null;

        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.documentName
                    modelDocumentName = model.getDocumentName();
                    // read model.docExpiryDate
                    modelDocExpiryDate = model.getDocExpiryDate();
                    // read model.driverName
                    modelDriverName = model.getDriverName();
                    // read model.dueIn
                    modelDueIn = model.getDueIn();
                    // read model.overDue
                    modelOverDue = model.getOverDue();
                }

                // read AppUtils.formatDate(model.docExpiryDate)
                modelDocExpiryDateToString = AppUtils.formatDate(modelDocExpiryDate);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(statusCode)
                statusCodeRInt0 = ViewDataBinding.safeUnbox(statusCode);

                // read safeUnbox(statusCode) == 3
                valueOf3 = (statusCodeRInt0) == (3);
                // read safeUnbox(statusCode) == 2
                valueOf2 = (statusCodeRInt0) == (2);
            // These bits record which branch was taken: 0x20/0x10 for code 3 and 0x80/0x40 for
            // code 2. The view updates below test only 0x8, 0x9 and 0xa.
            if((dirtyFlags & 0xaL) != 0) {
                if(valueOf3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(valueOf2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (valueOf2) ? android.view.View.GONE : android.view.View.VISIBLE
                valueOf2VIEWGONEViewGONE = ((valueOf2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (valueOf3) ? android.view.View.GONE : android.view.View.VISIBLE
                valueOf3VIEWGONEViewGONE = ((valueOf3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only set on a full rebind, since mCallback2 is final and never changes.
            this.cardView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.expiryDateText, modelDocExpiryDateToString);
            TextViewBindingAdapter.setText(this.documentNameText, modelDocumentName);
            TextViewBindingAdapter.setText(this.driverNameText, modelDriverName);
            TextViewBindingAdapter.setText(this.dueInText, modelDueIn);
            TextViewBindingAdapter.setText(this.overDueText, modelOverDue);
            TextViewBindingAdapter.setText(this.statusText, modelStatus);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The due-in views follow valueOf3 and the overdue views follow valueOf2.
            this.dueInText.setVisibility(valueOf3VIEWGONEViewGONE);
            this.dueInLabel.setVisibility(valueOf3VIEWGONEViewGONE);
            this.overDueText.setVisibility(valueOf2VIEWGONEViewGONE);
            this.overDueLabel.setVisibility(valueOf2VIEWGONEViewGONE);
        }
    }

    /**
     * Passes the model as it is at click time, which may be null; with no listener set, the click
     * does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        DashboardDriverExpiredDocumentModel model = mModel;
        // listener
        ValueListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onValue(model);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
