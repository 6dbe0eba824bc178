/*
 * Binds an AddTyreStatusModel to a tyre status card, showing the status name and the description
 * (or a not-available text), and hiding the button for public-access statuses. The model is
 * observed in slot 0. setTyreStatus, setHandler and all-properties change notices set bits in
 * mDirtyFlags, which executeBindings snapshots and clears before updating the views. Tapping the
 * button runs onItemClick, which uses the handler's presenter to show progress and queue an API
 * request for the details of the tapped status.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.callbacks.TyreApiClient;
import app.api.callbacks.TyreStatusCallback;
import app.export.StringUtils;
import app.tyre.status.TyreStatusFragment;
import app.tyre.list.TyreStatusAddCallback;
import app.tyre.list.TyreStatusListPresenter;
import app.tyre.status.listener.TyreStatusListener;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddTyreStatusModel;

import java.util.HashMap;

public class TyreStatusBinding2 extends AddTyreStatusBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the icon and title view ids to slots 4 to 7 of the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivTyreStatus, 4);
        sViewsWithIds.put(R.id.tvTyreStatusTitle, 5);
        sViewsWithIds.put(R.id.ivTyreDiscription, 6);
        sViewsWithIds.put(R.id.tvTyreDiscriptionTitle, 7);
    }

    /**
     * Bits are 1 for the tyre status, 2 for the handler and 4 for a full rebind. Bits 8 to 64 mark
     * branches in the local copy only. Starting at -1 keeps everything pending until the
     * constructor's invalidateAll sets 4.
     */
    public long mDirtyFlags = -1L;

    public TyreStatusBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private TyreStatusBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (CardView) bindings[0],
                (ImageButton) bindings[3],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        this.button.setTag(null);
        this.tyreNameText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTyreStatus(AddTyreStatusModel tyreStatus) {
        // Moves observation in slot 0 from the previous model to this one.
        this.updateRegistration(0, tyreStatus);
        this.tyreStatus = tyreStatus;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setHandler(TyreStatusListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // No view depends on bit 2; the handler is read only when the button is tapped.
        notifyPropertyChanged(183);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTyreStatus((AddTyreStatusModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTyreStatus(AddTyreStatusModel tyreStatus, int fieldId) {
        // Only an all-properties notice (id 0) leads to a rebind. A single-property notice returns
        // false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int publicAccess = View.VISIBLE;
        boolean hasStatusDescription = false;
        boolean publicAccessBool = false;
        AddTyreStatusModel tyreStatus = this.tyreStatus;
        String statusDescription = null;
        String statusName = null;
        String tyreStatus_statusDescription = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 5 covers the model or a full rebind. With a null model, publicAccessBool stays
        // false, so the button stays visible and the missing description falls back to the
        // not-available text.
        if ((dirtyFlags & 5) != 0) {

            if (tyreStatus != null) {
                publicAccessBool = tyreStatus.isPublicAccess();
                statusDescription = tyreStatus.getStatusDescription();
                statusName = tyreStatus.getStatusName();
            }

            if ((dirtyFlags & 5) != 0) {
                if (publicAccessBool) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // Public-access statuses hide the button; for example, isPublicAccess true gives GONE.
            if (publicAccessBool) {
                publicAccess = View.GONE;
            } else {
                publicAccess = View.VISIBLE;
            }


            hasStatusDescription = StringUtils.isNotEmpty(statusDescription);
            if ((dirtyFlags & 5) != 0) {
                if (hasStatusDescription) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }

        if ((dirtyFlags & 5) != 0) {
            if (hasStatusDescription) {
                tyreStatus_statusDescription = statusDescription;
            } else {
                tyreStatus_statusDescription = this.tyreNameText.getResources().getString(R.string.not_available);
            }

        }
        // The click listener goes on the button, not the card, and only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            this.button.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 5) != 0) {
            this.button.setVisibility(publicAccess);
            // tyreNameText shows the description and statusText shows the status name.
            TextViewBindingAdapter.setText(this.tyreNameText, tyreStatus_statusDescription);
            TextViewBindingAdapter.setText(this.statusText, statusName);
        }
    }

    public final View.OnClickListener mCallback;

    @Override
    public final void onItemClick(int position, View v) {
        // Needs a handler that is a TyreStatusFragment and a non-null tyre status; otherwise the
        // cast or getTyreStatusId throws. With no handler the tap is ignored, and the position and
        // view arguments go unused.
        AddTyreStatusModel tyreStatus1 = this.tyreStatus;
        boolean handlerNotNull = this.mHandler != null;
        Long tyreStatusId = null;
        if (handlerNotNull) {
            // shows progress on the fragment and requests the status details by id
            TyreStatusListPresenter presenter = ((TyreStatusFragment) this.mHandler).presenter;
            tyreStatusId = tyreStatus1.getTyreStatusId();
            presenter.view.showProgressIndicator();
            TyreApiClient apiClient = presenter.repository;
            TyreStatusAddCallback callback = new TyreStatusAddCallback(presenter);
            // The request map has a single entry, entityId, holding the tapped status's id.
            // enqueue is given a TyreStatusCallback that wraps the client and a
            // TyreStatusAddCallback tied to the same presenter.
            HashMap map = new HashMap();
            map.put("entityId", tyreStatusId);
            apiClient.tyreApi.getTyreStatusDetailsById(map).enqueue(new TyreStatusCallback(apiClient, callback));
        }
    }
}
