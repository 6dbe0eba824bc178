/*
 * Binds one transfer ticket to a scrolling detail screen. Two check boxes show the ticket's
 * employee and school vehicle flags, and thirteen text views show its account, company, contact,
 * device and record fields. setTicket and setViewModel mark dirty bits and request a rebind;
 * executeBindings copies the ticket's values into the views, while the presenter is read only when
 * a click arrives. Five click listeners, attached on a full invalidation, dispatch through
 * onItemClick to the presenter: they submit with the reject flag cleared or set, set the override
 * flag and notify its listener, or go back. For tickets whose entity type is 1, the submit path
 * first requests the entity's active sections on an IO thread and handles the reply on the main
 * thread.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewMelveZaListModel;

import java.util.Date;
import java.util.HashMap;

import app.api.callbacks.ResponseConsumer;
import app.api.callbacks.ThrowableForwarder;
import app.api.callbacks.VehicleService;
import app.base.FragmentViewModel;
import app.transfer.ticket.TicketDetailsResponseCallback;
import app.transfer.ticket.ViewMelveZaDetailsPresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MelveZaDetailBinding extends ViewMelveZaBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 19 to 33 are title views, found by id. The views that carry data or listeners sit at
     * slots 0 to 18 and are found by tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVehicleAssetDetailsTitle, 19);
        sViewsWithIds.put(R.id.tvVehicleAssetNoTitle, 20);
        sViewsWithIds.put(R.id.tvImeiNoTitle, 21);
        sViewsWithIds.put(R.id.tvSimNoTitle, 22);
        sViewsWithIds.put(R.id.tvSimNoTwoTitle, 23);
        sViewsWithIds.put(R.id.tvModelTitle, 24);
        sViewsWithIds.put(R.id.tvRecordDateTitle, 25);
        sViewsWithIds.put(R.id.tvRecordStatusTitle, 26);
        sViewsWithIds.put(R.id.tvTransferToDetailsTitle, 27);
        sViewsWithIds.put(R.id.tvAccountNoTitle, 28);
        sViewsWithIds.put(R.id.tvNameTitle, 29);
        sViewsWithIds.put(R.id.tvCustomerTypeTitle, 30);
        sViewsWithIds.put(R.id.tvCompanyNameTitle, 31);
        sViewsWithIds.put(R.id.tvMobileTitle, 32);
        sViewsWithIds.put(R.id.tvEmailTitle, 33);
    }
    /**
     * scrollView and submitButton are held here rather than in the superclass; the constructor
     * fills them from slots 0 and 18.
     */
    public final ScrollView scrollView;
    public final Button submitButton;
    /**
     * Each listener's number is the sourceId that onItemClick switches on: 1 start, 2 end, 3
     * refresh, 4 cancel and 5 back.
     */
    public final View.OnClickListener onStartClickListener;
    public final View.OnClickListener onBackClickListener;
    public final View.OnClickListener onEndClickListener;
    public final View.OnClickListener onRefreshClickListener;
    public final View.OnClickListener onCancelClickListener;
    // bit 0: viewModel, bit 1: ticket, bit 2: click listeners
    public long mDirtyFlags = -1L;

    public MelveZaDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }

    private MelveZaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills.
        super(bindingComponent, root, 1
                , (Button) bindings[16]
                , (Button) bindings[17]
                , (CheckBox) bindings[15]
                , (CheckBox) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[28]
                , (TextView) bindings[11]
                , (TextView) bindings[31]
                , (TextView) bindings[10]
                , (TextView) bindings[30]
                , (TextView) bindings[13]
                , (TextView) bindings[33]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[32]
                , (TextView) bindings[5]
                , (TextView) bindings[24]
                , (TextView) bindings[9]
                , (TextView) bindings[29]
                , (TextView) bindings[6]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (TextView) bindings[26]
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[23]
                , (TextView) bindings[27]
                , (TextView) bindings[19]
                , (TextView) bindings[1]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        // Slots 0 and 18 are the two slots the superclass call above leaves unused.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton = (Button) bindings[18];
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.detailThree.setTag(null);
        this.detailFour.setTag(null);
        this.detailFive.setTag(null);
        this.detailSix.setTag(null);
        this.detailSeven.setTag(null);
        this.detailEight.setTag(null);
        this.detailNine.setTag(null);
        this.detailTwelve.setTag(null);
        this.detailFourteen.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so the rebind it schedules has them to
        // attach.
        onStartClickListener = new ClickPositionListener(this, 1);
        onBackClickListener = new ClickPositionListener(this, 5);
        onEndClickListener = new ClickPositionListener(this, 2);
        onRefreshClickListener = new ClickPositionListener(this, 3);
        onCancelClickListener = new ClickPositionListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set here, but the ticket code tests 0x6, so a full invalidation
            // rewrites every view from the current ticket as well as re-attaching the listeners.
            mDirtyFlags = 0x4L;
        }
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
    public void setTicket(ViewMelveZaListModel Ticket) {
        // No observer is registered for the ticket. Values changed inside the model after this
        // call reach the views only if setTicket or invalidateAll is called again.
        this.mTicket = Ticket;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ViewMelveZaDetailsPresenter ViewModel) {
        // The presenter is observed in slot 0, but executeBindings never tests its bit 0x1. Its
        // changes alone therefore rewrite no view, and its current value matters only when a click
        // is handled.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ViewMelveZaDetailsPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ViewMelveZaDetailsPresenter ViewModel, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true so the library schedules a rebind; any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every case reads the presenter at click time, and each does nothing while it is null.
        switch (sourceId) {
            // Refresh (firstButton): clears the reject flag first. A ticket with no entity type,
            // or a type other than 1, is submitted at once. For type 1, the progress indicator is
            // shown and the vehicle service is asked for the active sections, with the reply going
            // to a TicketDetailsResponseCallback built on the presenter.
            case 3: {
                ViewMelveZaDetailsPresenter viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getRejectFlag().set(false);
                    Integer entityType = viewModel.getMelveZaListModel().getEntityType();
                    if (entityType == null || entityType.intValue() != 1) {
                        viewModel.submitTransfer();
                    } else {
                        // vehicle tickets first load the vehicle's active sections
                        viewModel.getListener().showProgressIndicator();
                        VehicleService vehicleApiImplementation = viewModel.vehicleApiImplementation;
                        Long entityId = viewModel.getMelveZaListModel().getEntityId();
                        // Unboxing throws NullPointerException when the ticket has no entity id,
                        // so type-1 tickets must carry one.
                        long entityIdValue = entityId;
                        TicketDetailsResponseCallback callback = new TicketDetailsResponseCallback(viewModel);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("entityId", entityIdValue);
                        // The request runs on the IO scheduler and is observed on the main thread.
                        // ResponseConsumer and ThrowableForwarder, each built with the service and
                        // the callback, receive the success and the error.
                        vehicleApiImplementation.api.getTransferActiveVehicleSections(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseConsumer(vehicleApiImplementation, callback), new ThrowableForwarder(vehicleApiImplementation, callback));
                    }
                }
                break;
            }
            // Start (secondCheckBox) sets the override flag to true and then reports the transfer
            // as finished. End (firstCheckBox, case 2) sets the same flag but asks the listener
            // for the empty transfer state instead.
            case 1: {
                ViewMelveZaDetailsPresenter viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getOverrideVehicleFlags().set(true);
                    viewModel.getListener().onTransferFinished();
                }
                break;
            }
            // Cancel (secondButton) sets the reject flag to true before submitting. Refresh sets
            // it to false on its path, so the flag holds the value chosen by whichever of the two
            // buttons was pressed last.
            case 4: {
                ViewMelveZaDetailsPresenter viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getRejectFlag().set(true);
                    viewModel.submitTransfer();
                }
                break;
            }
            case 5: {
                boolean viewModelJavaLangObjectNull = false;
                // The presenter is typed here as FragmentViewModel. A click on submitButton calls
                // onBackPressed on its activity.
                FragmentViewModel viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getActivity().onBackPressed();
                }
                break;
            }
            case 2: {
                ViewMelveZaDetailsPresenter viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getOverrideVehicleFlags().set(true);
                    viewModel.getListener().showEmptyTransferState();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this rebind
        // gets a later rebind of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewMelveZaListModel ticket = this.mTicket;
        java.lang.String ticketTransferToUserName = null;
        java.lang.Boolean ticketSchoolVehicle = null;
        java.lang.String ticketTransferToUserEmail = null;
        java.lang.String ticketRecordStatus = null;
        java.lang.String ticketTransferToUserType = null;
        java.lang.String ticketModelNo = null;
        java.lang.String ticketEntityValue = null;
        java.lang.String ticketSimNumberTwo = null;
        boolean ticketSchoolVehicleBoolean = false;
        java.lang.String ticketTransferToUserCompany = null;
        Date ticketRecordDate = null;
        java.lang.String ticketSimNumber = null;
        java.lang.String ticketTransferToUserAccountNo = null;
        java.lang.String ticketTransferToUserMobileNo = null;
        java.lang.String ticketRecordDateAppUtilsFormatDateTicketRecordDate = null;
        java.lang.Boolean ticketEmployeeVehicle = null;
        java.lang.String ticketImeiNumber = null;
        boolean ticketEmployeeVehicleBoolean = false;

        // Runs when the ticket changed (0x2) or on a full invalidation (0x4). With a null ticket
        // every value stays null, so both boxes end unchecked and every text view is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (ticket != null) {
                    ticketTransferToUserName = ticket.getTransferToUserName();
                    ticketTransferToUserEmail = ticket.getTransferToUserEmail();
                    ticketRecordStatus = ticket.getRecordStatus();
                    ticketTransferToUserType = ticket.getTransferToUserType();
                    ticketModelNo = ticket.getModelNo();
                    ticketEntityValue = ticket.getEntityValue();
                    ticketSimNumberTwo = ticket.getSimNumberTwo();
                    ticketTransferToUserCompany = ticket.getTransferToUserCompany();
                    ticketSimNumber = ticket.getSimNumber();
                    ticketTransferToUserAccountNo = ticket.getTransferToUserAccountNo();
                    ticketSchoolVehicle = ticket.isSchoolVehicle();
                    ticketTransferToUserMobileNo = ticket.getTransferToUserMobileNo();
                    ticketRecordDate = ticket.getRecordDate();
                    ticketImeiNumber = ticket.getImeiNumber();
                    ticketEmployeeVehicle = ticket.isEmployeeVehicle();
                }
            // safeUnbox turns a null Boolean into false, so a ticket with no school or employee
            // flag shows an unchecked box.
            ticketSchoolVehicleBoolean = ViewDataBinding.safeUnbox(ticketSchoolVehicle);
                // The record date is shown as whatever text formatDate returns for it.
                ticketRecordDateAppUtilsFormatDateTicketRecordDate = AppUtils.formatDate(ticketRecordDate);
            ticketEmployeeVehicleBoolean = ViewDataBinding.safeUnbox(ticketEmployeeVehicle);
        }
        // The listeners are not assigned in slot order: firstButton gets refresh (3), secondButton
        // cancel (4), firstCheckBox end (2), secondCheckBox start (1) and submitButton back (5).
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(onRefreshClickListener);
            this.secondButton.setOnClickListener(onCancelClickListener);
            this.firstCheckBox.setOnClickListener(onEndClickListener);
            this.secondCheckBox.setOnClickListener(onStartClickListener);
            this.submitButton.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // firstCheckBox shows the employee flag and secondCheckBox the school flag; the same
            // boxes also carry the end and start listeners.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, ticketEmployeeVehicleBoolean);
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, ticketSchoolVehicleBoolean);
            // titleView takes the account number, subtitleView the company, detailOne the user
            // type, detailTwo the email and detailThree the mobile number. detailFour takes the
            // model, detailFive the name, detailSix the record date and detailSeven the status.
            // detailEight and detailNine take the two SIM numbers, detailTwelve the entity value
            // and detailFourteen the IMEI.
            TextViewBindingAdapter.setText(this.titleView, ticketTransferToUserAccountNo);
            TextViewBindingAdapter.setText(this.subtitleView, ticketTransferToUserCompany);
            TextViewBindingAdapter.setText(this.detailOne, ticketTransferToUserType);
            TextViewBindingAdapter.setText(this.detailTwo, ticketTransferToUserEmail);
            TextViewBindingAdapter.setText(this.detailThree, ticketTransferToUserMobileNo);
            TextViewBindingAdapter.setText(this.detailFour, ticketModelNo);
            TextViewBindingAdapter.setText(this.detailFive, ticketTransferToUserName);
            TextViewBindingAdapter.setText(this.detailSix, ticketRecordDateAppUtilsFormatDateTicketRecordDate);
            TextViewBindingAdapter.setText(this.detailSeven, ticketRecordStatus);
            TextViewBindingAdapter.setText(this.detailEight, ticketSimNumber);
            TextViewBindingAdapter.setText(this.detailNine, ticketSimNumberTwo);
            TextViewBindingAdapter.setText(this.detailTwelve, ticketEntityValue);
            TextViewBindingAdapter.setText(this.detailFourteen, ticketImeiNumber);
        }
    }
}
