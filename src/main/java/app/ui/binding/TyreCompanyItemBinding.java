/*
 * Concrete data binding for one tyre company list item. It shows the company name in a title view,
 * hides the close button when the model reports public access, and turns a close-button click into
 * a company-details request through the list screen's presenter. Setters mark bits in mDirtyFlags
 * and request a rebind, and executeBindings later reads and clears those bits and updates only the
 * affected views. The model is registered as local observable field 0, so a full change
 * notification from it marks the model bit dirty again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import app.util.MapHelper;
import app.api.callbacks.AddTyreCompanyCallback;
import app.api.callbacks.TyreApiClient;
import app.tyre.list.TyreCompanyAddCallback;
import app.tyre.list.TyreCompanyListPresenter;
import app.tyre.status.TyreCompanyFragment;

import java.util.HashMap;

public class TyreCompanyItemBinding extends AbstractTyreBinding implements app.ui.click.ClickPositionListener.ItemClickCallback {

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, here 3
     * and 4, so mapBindings can place them alongside the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTyerCompanyId, 3);
        sViewsWithIds.put(R.id.tvTyerCompanyIdTitle, 4);
    }
    /**
     * Listener created once per binding and attached to the close button on a full rebind; click
     * events reach onItemClick through it.
     */
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 means the model changed, 0x2 means the handler changed, and 0x4 means everything
     * must be rebound. The initial -1 is replaced by 4 in invalidateAll during construction.
     */
    public long mDirtyFlags = -1L;

    public TyreCompanyItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 5 slots, one for each bound or
        // id-mapped view, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TyreCompanyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the model is observed. The casts pick
        // views by slot: 0 is the card, 2 the close button, 3 an image, 1 the title and 4 a label.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // tags are free for other uses.
        this.cardView.setTag(null);
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        // Storing the binding under R.id.dataBinding lets the binding be looked up again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Created after the super call because it needs this binding as its callback target; 1 is
        // the id the listener carries.
        mCallback2 = new app.ui.click.ClickPositionListener(this, 1);
        // Forces a first full bind so the listener, text and visibility are set before the view is
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the full-rebind bit
                // 0x4, which executeBindings treats as covering every view.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(app.tyre.status.listener.TyreCompanyListener Handler) {
        // executeBindings tests no 0x2 bit, so changing the handler alone updates no view;
        // onItemClick reads the current handler when the click happens.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTyreCompanyModel(com.dorrimex.elvadex.models.AddTyreCompanyModel TyreCompanyModel) {
        // Re-registers observable field 0 so change notifications from the new model reach
        // onFieldChange and the old model's notifications stop mattering.
        updateRegistration(0, TyreCompanyModel);
        this.tyreCompanyModel = TyreCompanyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the model registered in setTyreCompanyModel; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTyreCompanyModel((com.dorrimex.elvadex.models.AddTyreCompanyModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a full property change, field id 0, marks the model bit 0x1 and returns true; changes
     * to single properties are ignored, so the title and visibility are not refreshed for them.
     */
    private boolean onChangeTyreCompanyModel(com.dorrimex.elvadex.models.AddTyreCompanyModel TyreCompanyModel, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs while binding is
        // in progress sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.AddTyreCompanyModel tyreCompanyModel = this.tyreCompanyModel;
        boolean tyreCompanyModelPublicAccess = false;
        int closeButtonVisibility = View.VISIBLE;
        java.lang.String tyreCompanyModelCompanyName = null;

        // 0x5 covers both a model change (0x1) and a full rebind (0x4). For example, after
        // invalidateAll the flags are 4, and 4 & 5 = 4, so the name and visibility are recomputed.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null model, publicAccess stays false and the name stays null, so the
                // close button is shown and the title is cleared.
                if (tyreCompanyModel != null) {
                    // read tyreCompanyModel.publicAccess
                    tyreCompanyModelPublicAccess = tyreCompanyModel.isPublicAccess();
                    // read tyreCompanyModel.companyName
                    tyreCompanyModelCompanyName = tyreCompanyModel.getCompanyName();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(tyreCompanyModelPublicAccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read tyreCompanyModel.publicAccess ? View.GONE : View.VISIBLE
            closeButtonVisibility = ((tyreCompanyModelPublicAccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only a full rebind attaches the listener. A model change alone, with flags 0x1, gives 1
        // & 4 = 0 and leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
        }
        // With publicAccess true the close button becomes GONE; otherwise it is VISIBLE, and the
        // title gets the company name.
        if ((dirtyFlags & 0x5L) != 0) {

            this.closeButton.setVisibility(closeButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, tyreCompanyModelCompanyName);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the current model and handler into locals, so the click acts on whatever values
        // are bound at that moment.
        com.dorrimex.elvadex.models.AddTyreCompanyModel tyreCompanyModel = this.tyreCompanyModel;
        app.tyre.status.listener.TyreCompanyListener handler = this.handler;
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the click do nothing. Otherwise the handler must be a
        // TyreCompanyFragment, because the cast fails for any other implementation, and a model
        // must be set to supply the id.
        if (handlerJavaLangObjectNull) {
            // request the company's details through the list screen's presenter
            TyreCompanyListPresenter presenter = ((TyreCompanyFragment) handler).presenter;
            java.lang.Long tyreCompanyModelTyreCompanyId = null;

            // read tyreCompanyModel.tyreCompanyId
            tyreCompanyModelTyreCompanyId = tyreCompanyModel.getTyreCompanyId();

            // The progress indicator is shown before the request is sent, and the callback chain
            // built from this presenter is expected to handle the result.
            presenter.view.showProgress();
            TyreApiClient apiClient = presenter.repository;
            // TyreCompanyAddCallback is bound to the presenter and wrapped in
            // AddTyreCompanyCallback together with the API client, so the response goes back
            // through that presenter.
            TyreCompanyAddCallback callback = new TyreCompanyAddCallback(presenter);
            HashMap map = MapHelper.hashMapOf("entityId", tyreCompanyModelTyreCompanyId);
            // The map built from the "entityId" key and the company id is the request argument,
            // and the returned call is enqueued rather than executed on the click thread.
            apiClient.tyreApi.getTyerCompanyDetailsById(map).enqueue(new AddTyreCompanyCallback(apiClient, callback));
        }
    }
}
