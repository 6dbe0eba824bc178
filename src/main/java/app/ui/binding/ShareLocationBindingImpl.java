/*
 * Binds the share-location dialog to a ShareLocationPresenter: two text views show the presenter's
 * share-status and share-link strings and show or hide by a StringUtils.isNotEmpty test, and four
 * buttons route clicks to presenter or dialog actions. setViewModel registers the presenter at
 * slot 1, and executeBindings re-registers its two string fields at slots 0 and 2 whenever it
 * re-reads them, so value changes set dirty bits that drive the next pass. Clicks reach
 * onItemClick with their listener's id: 1 loads time periods, 2 loads vehicles, 3 dismisses, 4
 * validates selections and queues a share-link request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.api.callbacks.ShareLiveLocationCallback;
import app.api.callbacks.VehicleService;
import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;
import app.dialogs.ShareLocationDialogFragment;
import elvadex.ui.dialog.presenter.ShareLinkCallback;
import elvadex.ui.dialog.presenter.ShareLocationPresenter;
import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class ShareLocationBindingImpl extends SpinnerFormBinding implements ClickPositionListener.ItemClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map views to indexes 7 to 15; indexes 0 to 6 (frame, buttons, texts) are found by
        // layout tag, and there are no includes, hence the null passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.relative_shareLocationTime, 8);
        sViewsWithIds.put(R.id.llSpinnerShareLocationTime, 9);
        sViewsWithIds.put(R.id.spShareLocationTime, 10);
        sViewsWithIds.put(R.id.spinnerVehicle, 11);
        sViewsWithIds.put(R.id.llSpinnerVehicle, 12);
        sViewsWithIds.put(R.id.spVehicle, 13);
        sViewsWithIds.put(R.id.llProgressBar, 14);
        sViewsWithIds.put(R.id.progressBarLoadingRecite, 15);
    }
    // views
    @NonNull
    private final FrameLayout layoutFrame;
    // listeners
    private final View.OnClickListener vehicleClickListener;
    private final View.OnClickListener timePeriodClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener shareClickListener;

    public ShareLocationBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ShareLocationBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 3 observed-field slots: 0 for the share-link field, 1 for the presenter, 2 for the
        // share-status field, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3, (android.widget.Button) bindings[5], (android.widget.Button) bindings[6], (android.widget.ImageButton) bindings[3], (android.widget.ImageButton) bindings[1], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[12], (android.widget.ProgressBar) bindings[15], (android.widget.RelativeLayout) bindings[8], (android.widget.Spinner) bindings[10], (android.widget.Spinner) bindings[13], (android.widget.RelativeLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[7]);
        buttonOne.setTag(null);
        buttonTwo.setTag(null);
        buttonPrevious.setTag(null);
        buttonNext.setTag(null);
        layoutFrame = (FrameLayout) bindings[0];
        layoutFrame.setTag(null);
        textOne.setTag(null);
        textTwo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id given to each listener is what onItemClick switches on, and executeBindings
        // decides which button gets which. Example: buttonNext gets this id-1 listener, so it
        // loads time periods.
        vehicleClickListener = new ClickPositionListener(this, 1);
        timePeriodClickListener = new ClickPositionListener(this, 3);
        closeClickListener = new ClickPositionListener(this, 2);
        shareClickListener = new ClickPositionListener(this, 4);
        invalidateAll();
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
            // Only bit 0x8 is set, yet both text masks 0xb and 0xe contain 0x8, so the first pass
            // attaches the listeners and also computes both texts.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 178 maps to the presenter; other ids return false.
        if (178 == variableId) {
            setViewModel((ShareLocationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShareLocationPresenter viewModel) {
        // Slot 1 tracks the presenter itself; bit 0x2 lies in both 0xb and 0xe, so a new presenter
        // refreshes both text views.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((ShareLocationPresenter) object, fieldId);
            case 2:
                return onChangeViewModelShareStatusLiveData((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorMessage(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        // A share-link value change sets 0x1, which only mask 0xb covers, so only textTwo is
        // rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ShareLocationPresenter ViewModel, int fieldId) {
        // Only field id 0 on the presenter counts; other property ids are ignored and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShareStatusLiveData(ObservableField<String> ViewModelShareStatusLiveData, int fieldId) {
        // A share-status value change sets 0x4, which only mask 0xe covers, so only textOne is
        // rebound.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and zeroed in one locked step, so a field change during this
            // pass is kept for the next one.
            this.dirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValue4 = null;
        ShareLocationPresenter ViewModel5 = viewModel;
        // The VISIBLE defaults never reach a view: each visibility is applied only under the same
        // mask that computes it.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueViewVISIBLEGONE9 = View.VISIBLE;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValue6 = null;
        ObservableField<String> ViewModelErrorMessage7 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmpty8 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueStringUtilsIsNotEmpty11 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmptyViewVISIBLEGONE12 = View.VISIBLE;
        ObservableField<String> ViewModelShareStatusLiveData14 = null;

        // 0xf covers the four input bits; bits 0x10 to 0x80 are only written to the local copy
        // during the pass.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb means share-link field (0x1), presenter (0x2) or listener bit (0x8), so
            // textTwo is recomputed on a full invalidate, a new presenter or a share-link change.
            if ((dirtyFlags & 0xbL) != 0) {

                if (ViewModel5 != null) {
                    // read viewModel.errorMessage
                    ViewModelErrorMessage7 = ViewModel5.shareLinkLiveData;
                }
                // Re-registering on each recompute moves slot 0 to the current presenter's field,
                // or releases it when there is no presenter and the field stays null.
                updateRegistration(0, ViewModelErrorMessage7);


                if (ViewModelErrorMessage7 != null) {
                    // read viewModel.errorMessage.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValue6 = ViewModelErrorMessage7.get();
                }


                // read StringUtils.isNotEmpty(viewModel.errorMessage.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmpty8 = StringUtils.isNotEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValue6);
                // Records in the local flag copy which visibility branch was chosen: 0x80 when
                // isNotEmpty is true, 0x40 otherwise.
                if ((dirtyFlags & 0xbL) != 0) {
                    // A null field, or a null value inside it, reaches isNotEmpty as null.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmpty8) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read StringUtils.isNotEmpty(viewModel.errorMessage.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmptyViewVISIBLEGONE12 = (androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmpty8) ? View.VISIBLE : View.GONE;
            }
            // Mask 0xe means presenter (0x2), share-status field (0x4) or listener bit (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.shareStatusLiveData
                ViewModelShareStatusLiveData14 = (ViewModel5 != null) ? ViewModel5.shareStatusLiveData : null;
                // Slot 2 follows the current share-status field the same way; with no presenter
                // the field and its value are both null.
                updateRegistration(2, ViewModelShareStatusLiveData14);


                if (ViewModelShareStatusLiveData14 != null) {
                    // read viewModel.shareStatusLiveData.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValue4 = ViewModelShareStatusLiveData14.get();
                }


                // read StringUtils.isNotEmpty(viewModel.shareStatusLiveData.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueStringUtilsIsNotEmpty11 = StringUtils.isNotEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValue4);
                if ((dirtyFlags & 0xeL) != 0) {
                    // When isNotEmpty accepts the status, local bit 0x20 is recorded and textOne
                    // will be VISIBLE; otherwise 0x10 and GONE.
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueStringUtilsIsNotEmpty11) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read StringUtils.isNotEmpty(viewModel.shareStatusLiveData.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueViewVISIBLEGONE9 = (androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueStringUtilsIsNotEmpty11) ? View.VISIBLE : View.GONE;
            }
        }
        // The listeners are attached only on the 0x8 pass and read the presenter at click time, so
        // a later presenter change needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonOne.setOnClickListener(timePeriodClickListener);
            this.buttonTwo.setOnClickListener(shareClickListener);
            this.buttonPrevious.setOnClickListener(closeClickListener);
            this.buttonNext.setOnClickListener(vehicleClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // textOne carries the share-status string with the visibility computed above.
            TextViewBindingAdapter.setText(this.textOne, androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValue4);
            this.textOne.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShareStatusLiveDataGetValueViewVISIBLEGONE9);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // textTwo carries the value of the presenter's shareLinkLiveData field, shown or
            // hidden by the same isNotEmpty test.
            TextViewBindingAdapter.setText(this.textTwo, androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValue6);
            this.textTwo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorMessageGetValueStringUtilsIsNotEmptyViewVISIBLEGONE12);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int positionId, View view_1) {
        // Ids come from the ClickPositionListener constructors; an id outside 1 to 4 matches no
        // case and does nothing.
        switch (positionId) {
            case 1:
                // viewModel
                ShareLocationPresenter ViewModel1 = viewModel;
                // viewModel != null
                boolean ViewModel1JavaLangObjectNull2 = false;

                ViewModel1JavaLangObjectNull2 = (ViewModel1 != null);
                if (ViewModel1JavaLangObjectNull2) {

                    // Id 1 belongs to the listener attached to buttonNext.
                    ViewModel1.loadTimePeriods();
                }
                break;
            case 2:
                // viewModel
                ShareLocationPresenter ViewModel2 = viewModel;
                // viewModel != null
                boolean ViewModel2JavaLangObjectNull3 = false;

                ViewModel2JavaLangObjectNull3 = (ViewModel2 != null);
                if (ViewModel2JavaLangObjectNull3) {

                    // Id 2 belongs to the listener attached to buttonPrevious.
                    ViewModel2.loadVehicles();
                }
                break;
            case 3:
                // viewModel
                ShareLocationPresenter ViewModel3 = viewModel;
                // viewModel != null
                boolean ViewModel3JavaLangObjectNull4 = false;

                ViewModel3JavaLangObjectNull4 = (ViewModel3 != null);
                // Id 3, on buttonOne, closes the dialog; the presenter's view must be a
                // DialogFragment or the cast throws.
                if (ViewModel3JavaLangObjectNull4) {

                    ((DialogFragment) ViewModel3.view).dismiss();
                }
                break;
            case 4:
                // viewModel
                ShareLocationPresenter ViewModel4 = viewModel;
                // viewModel != null
                boolean ViewModel4JavaLangObjectNull5 = false;

                ViewModel4JavaLangObjectNull5 = (ViewModel4 != null);
                // Id 4, on buttonTwo. Both checks always run before deciding, so with neither
                // selection made the user sees two error messages, the vehicle one first.
                if (ViewModel4JavaLangObjectNull5) {
                    // both a vehicle and a time period must be chosen before a link is requested
                    boolean vehicleSelected;
                    if (((ShareLocationDialogFragment) ViewModel4.view).getSelectedVehicle() == null) {
                        ShareLocationPresenter.ShareLocationView view = ViewModel4.view;
                        String message = ViewModel4.getContext().getString(R.string.select_vehicle);
                        ((BaseDialogFragment) view).showMessage(message, MDToast.TYPE_ERROR);
                        vehicleSelected = false;
                    } else {
                        vehicleSelected = true;
                    }
                    boolean timePeriodSelected = true;
                    if (((ShareLocationDialogFragment) ViewModel4.view).getSelectedTimePeriod() == null) {
                        ShareLocationPresenter.ShareLocationView view = ViewModel4.view;
                        String message = ViewModel4.getContext().getString(R.string.select_location_time_period);
                        ((BaseDialogFragment) view).showMessage(message, MDToast.TYPE_ERROR);
                        timePeriodSelected = false;
                    }
                    // Loading is shown before the request is built, and the link callback is built
                    // around this presenter.
                    if (timePeriodSelected && vehicleSelected) {
                        ((ShareLocationDialogFragment) ViewModel4.view).showLoading();
                        VehicleService vehicleService = ViewModel4.service;
                        Long vehicleId = ((ShareLocationDialogFragment) ViewModel4.view).getSelectedVehicle().getVehicleId();
                        Long timePeriod = ((ShareLocationDialogFragment) ViewModel4.view).getSelectedTimePeriod().getEntityId();
                        String userType = ViewModel4.user.getUserType();
                        String userId = ViewModel4.user.getUserId();
                        Long sharingId = ((ShareLocationDialogFragment) ViewModel4.view).liveLocationSharingId;
                        ShareLinkCallback shareLinkCallback = new ShareLinkCallback(ViewModel4);
                        // HashMap accepts null values, so a null sharing id from the dialog is
                        // stored under its key as is.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("vehicleId", vehicleId);
                        params.put("timePeriod", timePeriod);
                        params.put("requestedBy", userType);
                        params.put("requestedById", userId);
                        params.put("vehicleLiveLocationSharingId", sharingId);
                        // The call is queued rather than executed, so the click handler returns at
                        // once; the response goes to ShareLiveLocationCallback together with the
                        // service and the link callback.
                        vehicleService.api.createLiveLocationshareLink(params).enqueue(new ShareLiveLocationCallback(vehicleService, shareLinkCallback));
                    }
                }
                break;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.errorMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.shareStatusLiveData
        flag 3 (0x8L): null
        flag 4 (0x10L): StringUtils.isNotEmpty(viewModel.shareStatusLiveData.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): StringUtils.isNotEmpty(viewModel.shareStatusLiveData.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): StringUtils.isNotEmpty(viewModel.errorMessage.get()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): StringUtils.isNotEmpty(viewModel.errorMessage.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
