/*
 * Concrete data binding for a vendor list card that shows a vendor's name, vehicle count and
 * formatted contract dates. It also routes clicks on two buttons to the vendor list presenter. The
 * setters record what changed as bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the affected views. Both buttons lead through
 * ClickPositionListener into onItemClick, which tells them apart by the number given at
 * construction. Each click then starts an API request that runs on the io scheduler and reports
 * back on the main thread.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.api.callbacks.DeleteVendorErrorConsumer;
import app.api.callbacks.DeleteVendorResponseConsumer;
import app.api.callbacks.VendorDetailsErrorConsumer;
import app.api.callbacks.VendorDetailsResponseConsumer;
import app.api.callbacks.VendorManagementApiHolder;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import app.vendor.compliance.VendorListFragment;
import app.vendor.listener.VendorDataListener;
import app.fleet.vendor.VendorAddCallback;
import app.fleet.vendor.VendorDeleteCallback;
import app.fleet.vendor.VendorListPresenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewVendorListModel;

import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VendorListItemBinding extends VendorListBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps view ids to fixed slots 7 to 15 of the array built by mapBindings, so the constructor
     * can pick each of those views out by index. The constructor reads slots 0 to 6 for the views
     * it binds.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 7);
        sViewsWithIds.put(R.id.ivVendorName, 8);
        sViewsWithIds.put(R.id.tvVendorNameTitle, 9);
        sViewsWithIds.put(R.id.ivVehicleCount, 10);
        sViewsWithIds.put(R.id.tvVehicleCountTitle, 11);
        sViewsWithIds.put(R.id.ivContractStartDate, 12);
        sViewsWithIds.put(R.id.tvContractStartDateTitle, 13);
        sViewsWithIds.put(R.id.ivContractEndDate, 14);
        sViewsWithIds.put(R.id.tvContractEndDateTitle, 15);
    }
    /**
     * Pending-work bits: 0x1 means the vendor model changed, 0x2 the owner changed, and 0x4 a full
     * rebind. The starting value -1L has every bit set, until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both listeners are built in the constructor with positions 2 and 1. They are attached to the
     * buttons in executeBindings, not at construction.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    /**
     * The 16 passed to mapBindings is the size of the bindings array: the highest slot used, 15,
     * plus one.
     */
    public VendorListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * Each cast takes a view from the mapped array by slot and hands it to the superclass in
     * parameter order. The 0 tells ViewDataBinding that no observable local fields are tracked,
     * which is why onFieldChange can simply return false.
     */
    private VendorListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
            );
        // Once mapBindings has located the views, their tags are reset to null.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.emailView.setTag(null);
        this.addressView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, the key DataBindingUtil
        // uses to look up an existing binding for a view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickPositionListener(this, 2);
        // The numbers 2 and 1 come back as the position argument of onItemClick: case 1 loads the
        // vendor's details and case 2 deletes the vendor.
        mCallback1 = new ClickPositionListener(this, 1);
        // invalidateAll runs last, after both final listeners exist, so the executeBindings that
        // follows finds them non-null when it attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment overwrites the flags rather than ORing into them, so pending 0x1 or 0x2
        // bits are dropped. Nothing is lost, because 0x4 alone already makes executeBindings
        // refresh the texts and reattach the listeners.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setOwner, even though that bit
            // alone makes executeBindings change nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewVendorList(ViewVendorListModel ViewVendorList) {
        // The model is stored before its bit is set, so the pass triggered by requestRebind reads
        // the new model.
        this.mViewVendorList = ViewVendorList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the change through the property id passed here,
        // before the rebind is requested.
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setOwner(VendorDataListener Owner) {
        // Only 0x2 is set here. executeBindings tests 0x4 and 0x5 but never 0x2, so a new owner
        // changes no view; it only matters when onItemClick next reads mOwner.
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed to the
        // superclass is 0, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contractEndDateJavaLangObjectNullJavaLangStringViewVendorListContractEndDateGetContractEndDateTextView15AndroidStringNotAvailableViewVendorListContractEndDate = null;
        // The model is read once into a local, so the whole pass works on a single model even if
        // setViewVendorList runs meanwhile.
        ViewVendorListModel viewVendorList = mViewVendorList;
        boolean androidTextIsEmptyViewVendorListContractStartDateGetAndroidTextIsEmptyViewVendorListContractEndDate = false;
        java.util.Date viewVendorListContractStartDate = null;
        java.lang.String viewVendorListVendorName = null;
        boolean androidTextIsEmptyViewVendorListContractEndDate = false;
        java.lang.String viewVendorListVehicleCount = null;
        java.lang.String viewVendorListContractStartDateGetContractStartDateText = null;
        java.lang.String viewVendorListContractEndDateGetContractEndDateText = null;
        java.util.Date viewVendorListContractEndDate = null;
        java.lang.String viewVendorListContractStartDateJavaLangObjectNullJavaLangStringViewVendorListContractStartDateGetContractStartDateTextAndroidStringNotAvailableAndroidStringNotAvailable = null;

        // This block runs when the model changed (0x1) or everything was invalidated (0x4). For
        // example, after invalidateAll the flags are 0x4, and 0x4 & 0x5 is 0x4, so the texts are
        // recomputed; after only setOwner the flags are 0x2, and 0x2 & 0x5 is 0, so nothing here
        // runs.
        if ((dirtyFlags & 0x5L) != 0) {



                    // With a null model every read is skipped, all four values stay null, and the
                    // null dates are still passed to AppUtils.formatDate.
                    if (viewVendorList != null) {
                        // read viewVendorList.vehicleCount
                        viewVendorListVehicleCount = viewVendorList.getVehicleCount();
                        // read viewVendorList.contractStartDate
                        viewVendorListContractStartDate = viewVendorList.getContractStartDate();
                        // read viewVendorList.contractEndDate
                        viewVendorListContractEndDate = viewVendorList.getContractEndDate();
                        // read viewVendorList.vendorName
                        viewVendorListVendorName = viewVendorList.getVendorName();
                    }


                    // format both dates; a missing text is shown as "not available"
                    viewVendorListContractStartDateGetContractStartDateText = AppUtils.formatDate(viewVendorListContractStartDate);
                    viewVendorListContractEndDateGetContractEndDateText = AppUtils.formatDate(viewVendorListContractEndDate);


                    // Only a null formatted text counts as missing here; an empty string is shown
                    // as it is rather than replaced.
                    androidTextIsEmptyViewVendorListContractStartDateGetAndroidTextIsEmptyViewVendorListContractEndDate = viewVendorListContractStartDateGetContractStartDateText == null;
                    androidTextIsEmptyViewVendorListContractEndDate = viewVendorListContractEndDateGetContractEndDateText == null;
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidTextIsEmptyViewVendorListContractStartDateGetAndroidTextIsEmptyViewVendorListContractEndDate) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidTextIsEmptyViewVendorListContractEndDate) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // The start date's fallback string is fetched through phoneView's resources,
                    // and phoneView is also the view that shows the start date.
                    if (androidTextIsEmptyViewVendorListContractStartDateGetAndroidTextIsEmptyViewVendorListContractEndDate) {
                        viewVendorListContractStartDateJavaLangObjectNullJavaLangStringViewVendorListContractStartDateGetContractStartDateTextAndroidStringNotAvailableAndroidStringNotAvailable = this.phoneView.getResources().getString(R.string.not_available);
                    }
                    else {
                        viewVendorListContractStartDateJavaLangObjectNullJavaLangStringViewVendorListContractStartDateGetContractStartDateTextAndroidStringNotAvailableAndroidStringNotAvailable = viewVendorListContractStartDateGetContractStartDateText;
                    }
                    // The end date follows the same rule, taking its fallback from nameView's
                    // resources; nameView is where the end date is shown.
                    if (androidTextIsEmptyViewVendorListContractEndDate) {
                        contractEndDateJavaLangObjectNullJavaLangStringViewVendorListContractEndDateGetContractEndDateTextView15AndroidStringNotAvailableViewVendorListContractEndDate = this.nameView.getResources().getString(R.string.not_available);
                    }
                    else {
                        contractEndDateJavaLangObjectNullJavaLangStringViewVendorListContractEndDateGetContractEndDateTextView15AndroidStringNotAvailableViewVendorListContractEndDate = viewVendorListContractEndDateGetContractEndDateText;
                    }
        }
        // Only a full invalidation (0x4) attaches the listeners. The listener objects are final,
        // so a model or owner update has no need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 goes on saveButton and mCallback2 on cancelButton, so saveButton leads to
            // case 1 and cancelButton to case 2 of onItemClick.
            this.saveButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each text lands in a fixed view: nameView gets the contract end date, phoneView the
            // start date, emailView the vehicle count and addressView the vendor name.
            TextViewBindingAdapter.setText(this.nameView, contractEndDateJavaLangObjectNullJavaLangStringViewVendorListContractEndDateGetContractEndDateTextView15AndroidStringNotAvailableViewVendorListContractEndDate);
            TextViewBindingAdapter.setText(this.phoneView, viewVendorListContractStartDateJavaLangObjectNullJavaLangStringViewVendorListContractStartDateGetContractStartDateTextAndroidStringNotAvailableAndroidStringNotAvailable);
            TextViewBindingAdapter.setText(this.emailView, viewVendorListVehicleCount);
            TextViewBindingAdapter.setText(this.addressView, viewVendorListVendorName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // owner
        VendorDataListener owner = mOwner;
        // owner != null
        boolean ownerJavaLangObjectNull = false;
        // viewVendorList
        ViewVendorListModel viewVendorList = mViewVendorList;
        // owner != null
        ownerJavaLangObjectNull = (owner) != (null);





        // position is the number given to ClickPositionListener in the constructor. Any number
        // other than 1 or 2 matches no case, and the click does nothing.
        switch(position) {
            case 2: {

                // A null owner makes the click do nothing. Otherwise the owner must be a
                // VendorListFragment, or the cast below throws ClassCastException. A model must
                // also have been set, because getVendorId is called on viewVendorList without a
                // null check.
                if (ownerJavaLangObjectNull) {

                    VendorListFragment ownerPresenter = ((VendorListFragment) owner);
                    VendorListPresenter presenter = ownerPresenter.presenter;
                    java.lang.Long viewVendorListVendorId = viewVendorList.getVendorId();
                    // The progress indicator is shown before the request is built and subscribed.
                    presenter.view.showProgressIndicator();
                    VendorManagementApiHolder apiHolder = presenter.vendorRepository;
                    VendorDeleteCallback callback = new VendorDeleteCallback(presenter);
                    // delete the vendor and report the result to the presenter
                    HashMap map = new HashMap();
                    // The request body is a map with the single key entityId, holding the vendor
                    // id from the model.
                    map.put("entityId", viewVendorListVendorId);
                    // The call is subscribed on the io scheduler and observed on the Android main
                    // thread. The success consumer and the error consumer both receive the same
                    // VendorDeleteCallback wrapping the presenter.
                    Disposable disposable = apiHolder.api.deleteVendor(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DeleteVendorResponseConsumer(apiHolder, callback), new DeleteVendorErrorConsumer(apiHolder, callback));
                    // The subscription handle goes into the presenter's disposables; this binding
                    // keeps no reference to it.
                    presenter.disposables.add(disposable);

                }
                break;
            }
            case 1: {

                if (ownerJavaLangObjectNull) {

                    VendorListFragment ownerPresenter = ((VendorListFragment) owner);
                    VendorListPresenter presenter = ownerPresenter.presenter;
                    java.lang.Long viewVendorListVendorId = viewVendorList.getVendorId();
                    presenter.view.showProgressIndicator();
                    VendorManagementApiHolder apiHolder = presenter.vendorRepository;
                    // This case follows the same flow as the delete case, but calls
                    // getVendorDetailsById and passes a VendorAddCallback to both the success and
                    // error consumers.
                    VendorAddCallback callback = new VendorAddCallback(presenter);
                    // load the vendor's details and report the result to the presenter
                    HashMap map = new HashMap();
                    map.put("entityId", viewVendorListVendorId);
                    // As with the delete request, the work is subscribed on io and its result is
                    // delivered on the main thread.
                    Disposable disposable = apiHolder.api.getVendorDetailsById(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new VendorDetailsResponseConsumer(apiHolder, callback), new VendorDetailsErrorConsumer(apiHolder, callback));
                    // The handle is added to the same presenter disposables collection used by the
                    // delete case.
                    presenter.disposables.add(disposable);

                }
                break;
            }
        }
    }
}
