/*
 * Binds one tyre-details model onto a card of labelled text views and connects its two buttons to
 * tyre actions. setTyreDetails registers the model as observable at local field 0, so a
 * whole-object change notification raises dirty bit 0x1 through onFieldChange. invalidateAll
 * raises 0x4, and setViewModel stores the listener under 0x2. executeBindings drains the bits
 * under the object lock, formats the purchase date, picks not_available fallbacks and writes the
 * texts; it attaches the button listeners only on a full refresh. Both buttons reach onItemClick
 * through ClickPositionListener, which uses the listener as a TyreDetailsFragment to load details
 * or open TyreActionDialog.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;

import java.util.Date;
import java.util.HashMap;

import app.api.callbacks.TyreApiClient;
import app.api.callbacks.TyreDetailsCallback;
import app.export.StringUtils;
import app.tyre.list.TyreDetailsAddCallback;
import app.tyre.list.TyreDetailsListPresenter;
import app.tyre.status.TyreActionDialog;
import app.tyre.status.TyreDetailsFragment;
import app.tyre.status.listener.TyreDetailsListener;
import app.ui.click.ClickPositionListener;
import app.util.MapHelper;
import app.util.time.AppUtils;

/**
 * Implementing ItemClickCallback lets both ClickPositionListener instances call back into
 * onItemClick with their own source id.
 */
public class TyreDetailsBinding3 extends AddTyreDetailsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 11 to 27 of the bindings array, so views that receive no
     * values here are still found and passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds
                .put(R.id.rl, 11);
        sViewsWithIds
                .put(R.id.ivTyreCompany, 12);
        sViewsWithIds
                .put(R.id.tvTyreCompanyTitle, 13);
        sViewsWithIds.put(R.id.ivTyreModel, 14);
        sViewsWithIds
                .put(R.id.tvTyreModelTitle, 15);
        sViewsWithIds.put(R.id.ivTyreSerialNumber, 16);
        sViewsWithIds
                .put(R.id.tvTyreSerialNumberTitle, 17);
        sViewsWithIds.put(R.id.ivTyreStatus, 18);
        sViewsWithIds.put(R.id.tvTyreStatusTitle, 19);
        sViewsWithIds
                .put(R.id.ivTyrePurchase, 20);
        sViewsWithIds
                .put(R.id.tvTyrePurchaseTitle, 21);
        sViewsWithIds
                .put(R.id.ivTyreInvoice, 22);
        sViewsWithIds
                .put(R.id.tvTyreInvoiceTitle, 23);
        sViewsWithIds
                .put(R.id.ivPreviousKm, 24);
        sViewsWithIds
                .put(R.id.tvPreviousKmTitle, 25);
        sViewsWithIds
                .put(R.id.ivApproxTyreLife, 26);
        sViewsWithIds.put(R.id.tvApproxTyreLifeTitle, 27);
    }

    // dirty flags
    public long dirtyFlags = -1L;
    // listeners
    public final View.OnClickListener rowClickListener;
    public final View.OnClickListener detailsClickListener;

    public TyreDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 28 slots, and slots 11 to 27 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private TyreDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, which matches the single registration slot 0
        // used by setTyreDetails; the argument order follows the superclass constructor, not the
        // slot numbers.
        super(bindingComponent, root, 1
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (CardView) bindings[0]
                , (ImageView) bindings[26]
                , (ImageView) bindings[24]
                , (ImageView) bindings[12]
                , (ImageView) bindings[22]
                , (ImageView) bindings[14]
                , (ImageView) bindings[20]
                , (ImageView) bindings[16]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[11]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[23]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[19]
        );
        // Binding tags are cleared on the eleven views the binding writes to or that the layout
        // tagged, the card among them.
        this.createButton.setTag(null);
        this.cancelButton.setTag(null);
        this.cardView.setTag(null);
        this.tvTyreListAddUsSerial.setTag(null);
        this.tvTyreListAddUsVendorName.setTag(null);
        this.tvTyreListBrand.setTag(null);
        this.tvTyreListPrice.setTag(null);
        this.tvTyreListModel.setTag(null);
        this.tvTyreListAddUsDate.setTag(null);
        this.tvTyreListSerial.setTag(null);
        this.tvTyreListSize.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the branch in onItemClick; both listeners are created once
        // here and reused on every refresh.
        rowClickListener = new ClickPositionListener(this, 1);
        detailsClickListener = new ClickPositionListener(this, 2);
        // 0x4 marks a full refresh, and it is also the only bit that makes executeBindings attach
        // the button listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending 0x1 and 0x2; 0x4 alone still redoes every text
            // because the text mask 0x5 includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeTyreDetails(AddTyreDetailsModel TyreDetails, int fieldId) {
        // 0 means that all properties of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setTyreDetails and is the only local field this
        // binding has.
        switch (localFieldId) {
            case 0:
                return onChangeTyreDetails((AddTyreDetailsModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setTyreDetails(@Nullable AddTyreDetailsModel TyreDetails) {
        // updateRegistration moves the change subscription from the previous model to the new one,
        // so a replaced model's notifications stop reaching onFieldChange.
        updateRegistration(0, TyreDetails);
        this.tyreDetails = TyreDetails;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TyreDetailsListener ViewModel) {
        // The listener is read only when a button is clicked, so bit 0x2 lies outside every mask
        // executeBindings tests and changing the listener rewrites no view.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 comes from createButton's listener and source 2 from cancelButton's.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                AddTyreDetailsModel tyreDetails = this.tyreDetails;
                TyreDetailsListener viewModel = this.viewModel;

                // A null listener makes the click do nothing, but the model is dereferenced
                // without a check, so setTyreDetails must have supplied one before a click.
                if (viewModel != null) {
                    // load the tyre details by id
                    TyreDetailsListPresenter presenter = ((TyreDetailsFragment) viewModel).presenter;
                    Long tyreDetailsTyreId = tyreDetails.getTyreId();
                    // Progress is shown before the request is queued, on the thread that delivered
                    // the click.
                    presenter.view.showProgress();
                    TyreApiClient apiClient = presenter.repository;
                    TyreDetailsAddCallback detailsCallback = new TyreDetailsAddCallback(presenter);
                    // The request parameters are built with entityId mapped to the tyre id.
                    HashMap map = MapHelper.hashMapOf("entityId", tyreDetailsTyreId);
                    // The queued call hands its result to a TyreDetailsCallback built from the API
                    // client and a TyreDetailsAddCallback that wraps the presenter.
                    apiClient.tyreApi.getTyreDetailsById(map).enqueue(new TyreDetailsCallback(apiClient, detailsCallback));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddTyreDetailsModel tyreDetails = this.tyreDetails;
                TyreDetailsListener viewModel = this.viewModel;

                if (viewModel != null) {
                    // open the action dialog for this tyre
                    Fragment fragment = (TyreDetailsFragment) viewModel;
                    Long tyreDetailsTyreId = tyreDetails.getTyreId();
                    TyreActionDialog dialog = new TyreActionDialog();
                    Bundle bundle = new Bundle();
                    // putLong unboxes the Long id, so the model must carry a non-null tyre id
                    // here.
                    bundle.putLong("tyreId", tyreDetailsTyreId);
                    dialog.setArguments(bundle);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                    // The class name is the fragment tag; setCancelable(false), applied right
                    // after show, stops back presses and outside touches from dismissing the
                    // dialog.
                    dialog.show(fragment.getChildFragmentManager(), TyreActionDialog.class.getName());
                    dialog.setCancelable(false);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps a change that arrives during this pass
            // from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddTyreDetailsModel tyreDetails = this.tyreDetails;
        java.lang.String tyreDetailsTyreModel = null;
        java.lang.String tyreDetailsTyreSerialNumber = null;
        java.lang.String tyreDetailsTyreCompany = null;
        java.lang.String tyreDetailsPreviousKm = null;
        java.lang.String tyreDetailsTyreStatus = null;
        String tyreDetailsApproxTyreLife = null;
        Date tyreDetailsPurchaseDate = null;
        boolean stringUtilsIsNotEmptyTyreDetailsTyreSerialNumber = false;
        java.lang.String appUtilsFormatDateTyreDetailsPurchaseDate = null;
        boolean appUtilsFormatDateTyreDetailsPurchaseDateIsNull = false;
        java.lang.String invoiceDateText = null;
        java.lang.String purchaseDateText = null;
        java.lang.String serialNumberText = null;

        // Mask 0x5 covers the model bit 0x1 and the full-refresh bit 0x4; with a null model every
        // getter is skipped and the values stay null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (tyreDetails != null) {
                // read tyreDetails.TyreModel
                tyreDetailsTyreModel = tyreDetails.getTyreModel();
                // read tyreDetails.TyreSerialNumber
                tyreDetailsTyreSerialNumber = tyreDetails.getTyreSerialNumber();
                // read tyreDetails.TyreCompany
                tyreDetailsTyreCompany = tyreDetails.getTyreCompany();
                // read tyreDetails.PreviousKm
                tyreDetailsPreviousKm = tyreDetails.getPreviousKm();
                // read tyreDetails.TyreStatus
                tyreDetailsTyreStatus = tyreDetails.getTyreStatus();
                // read tyreDetails.ApproxTyreLife
                tyreDetailsApproxTyreLife = tyreDetails.getApproxTyreLife();
                // read tyreDetails.PurchaseDate
                tyreDetailsPurchaseDate = tyreDetails.getPurchaseDate();
            }


                // read StringUtils.isNotEmpty(tyreDetails.TyreSerialNumber)
                stringUtilsIsNotEmptyTyreDetailsTyreSerialNumber = StringUtils.isNotEmpty(tyreDetailsTyreSerialNumber);
                // read AppUtils.formatDate(tyreDetails.PurchaseDate)
                appUtilsFormatDateTyreDetailsPurchaseDate = AppUtils.formatDate(tyreDetailsPurchaseDate);
            // Example: if StringUtils.isNotEmpty is false for the serial number, tvTyreListSerial
            // shows not_available; otherwise it shows the serial itself.
            if ((dirtyFlags & 0x5L) != 0) {
                if (stringUtilsIsNotEmptyTyreDetailsTyreSerialNumber) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

                // read AppUtils.formatDate(tyreDetails.PurchaseDate) == null
                appUtilsFormatDateTyreDetailsPurchaseDateIsNull = (appUtilsFormatDateTyreDetailsPurchaseDate) == null;
            // A single null check on the formatted date drives both date views, so tvTyreListPrice
            // and tvTyreListAddUsDate always show the same text.
            if ((dirtyFlags & 0x5L) != 0) {
                if (appUtilsFormatDateTyreDetailsPurchaseDateIsNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {


                // a missing purchase date or serial number shows @string/not_available
                invoiceDateText = ((appUtilsFormatDateTyreDetailsPurchaseDateIsNull) ? (tvTyreListPrice.getResources().getString(R.string.not_available)) : (appUtilsFormatDateTyreDetailsPurchaseDate));
                purchaseDateText = ((appUtilsFormatDateTyreDetailsPurchaseDateIsNull) ? (tvTyreListAddUsDate.getResources().getString(R.string.not_available)) : (appUtilsFormatDateTyreDetailsPurchaseDate));
                serialNumberText = ((stringUtilsIsNotEmptyTyreDetailsTyreSerialNumber) ? (tyreDetailsTyreSerialNumber) : (tvTyreListSerial.getResources().getString(R.string.not_available)));
        }
        // The listeners never change, so only a full refresh attaches them and a model update
        // skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.createButton.setOnClickListener(rowClickListener);
            this.cancelButton.setOnClickListener(detailsClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The view names differ from the values they receive: this view gets the approximate
            // tyre life and the next one gets the previous km value.
            TextViewBindingAdapter.setText(this.tvTyreListAddUsSerial, tyreDetailsApproxTyreLife);
            TextViewBindingAdapter.setText(this.tvTyreListAddUsVendorName, tyreDetailsPreviousKm);
            TextViewBindingAdapter.setText(this.tvTyreListBrand, tyreDetailsTyreCompany);
            // tvTyreListPrice receives the formatted purchase date or its fallback.
            TextViewBindingAdapter.setText(this.tvTyreListPrice, invoiceDateText);
            TextViewBindingAdapter.setText(this.tvTyreListModel, tyreDetailsTyreModel);
            TextViewBindingAdapter.setText(this.tvTyreListAddUsDate, purchaseDateText);
            TextViewBindingAdapter.setText(this.tvTyreListSerial, serialNumberText);
            // tvTyreListSize receives the tyre status, as read from the model with no fallback.
            TextViewBindingAdapter.setText(this.tvTyreListSize, tyreDetailsTyreStatus);
        }
    }
}
