/*
 * Android data binding for an add/update trip form, joining an AddTripModel (addTrip) and an
 * AddTripPresenter (viewModel) to the form's views. Setters and observable callbacks OR bits into
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose masks overlap them. Five text fields are two-way: model strings go out
 * through setText, and typed text comes back into addTrip through the inverse listeners. Clicks
 * pass through ClickPositionListener ids into onItemClick, which calls presenter loaders, opens
 * the schedule dialog, or checks the selections and starts the save.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.RouteDropDownModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.talnonex.ui.AddTripFragment;
import app.talnonex.ui.TripTimingDialogFragment;
import app.trip.report.AddTripPresenter;
import app.trip.report.TripPermissionCallback;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import io.reactivex.disposables.Disposable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class AddTripBinding2 extends AddTripBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps view ids to slots 12 to 20 of the bindings array that mapBindings fills; the
     * constructor casts each slot by that index, so a slot number here must match the cast there,
     * e.g. recyclerView in slot 15 is cast to RecyclerView.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    static {
        viewIndices.put(R.id.spinnerRoute, 12);
        viewIndices.put(R.id.spinnerVehicle, 13);
        viewIndices.put(R.id.spinnerDriver, 14);
        viewIndices.put(R.id.recyclerView, 15);
        viewIndices.put(R.id.tilMaterialName, 16);
        viewIndices.put(R.id.tilDistance, 17);
        viewIndices.put(R.id.tilCostPerKm, 18);
        viewIndices.put(R.id.tilCost, 19);
        viewIndices.put(R.id.tilNarration, 20);
    }
    public final ScrollView scrollView;
    public final ImageButton routeClearButton;
    public final CustomEditText narrationField;
    public final ImageButton vehicleClearButton;
    public final View.OnClickListener onScheduleClick;
    public final ImageButton scheduleAddButton;
    public final View.OnClickListener onRouteClick;
    public final CustomEditText costPerKmField;
    public final CustomEditText costField;
    public final View.OnClickListener onSaveClick;
    public final View.OnClickListener onRouteClearClick;
    public final View.OnClickListener onVehicleClearClick;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x400.
     */
    public long dirtyFlags = -1;
    public AddTripBinding2(DataBindingComponent bindingComponent, View root) {
        // Allocates 21 slots: 12 to 20 are filled by looking up the ids in viewIndices, and the
        // remaining slots come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIndices));
    }
    private AddTripBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding registers, matching the
        // localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (Button) bindings[11], (Button) bindings[5], (CustomEditText) bindings[7], (CustomEditText) bindings[6], (RecyclerView) bindings[15], (Spinner) bindings[14], (Spinner) bindings[12], (Spinner) bindings[13], (TextInputLayout) bindings[19], (TextInputLayout) bindings[18], (TextInputLayout) bindings[17], (TextInputLayout) bindings[16], (TextInputLayout) bindings[20], (TextView) bindings[3]
        );
        // Clearing each tag after mapping removes the binding marker that mapBindings used to find
        // the view.
        this.buttonSave.setTag(null);
        this.buttonCancel.setTag(null);
        this.inputName.setTag(null);
        this.inputDescription.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.routeClearButton = (ImageButton) bindings[1];
        this.routeClearButton.setTag(null);
        this.narrationField = (CustomEditText) bindings[10];
        this.narrationField.setTag(null);
        this.vehicleClearButton = (ImageButton) bindings[2];
        this.vehicleClearButton.setTag(null);
        this.scheduleAddButton = (ImageButton) bindings[4];
        this.scheduleAddButton.setTag(null);
        this.costPerKmField = (CustomEditText) bindings[8];
        this.costPerKmField.setTag(null);
        this.costField = (CustomEditText) bindings[9];
        this.costField.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        onScheduleClick = new ClickPositionListener(this,3);
        // The ids here and on the line above choose the case in onItemClick: 1 calls loadRoutes, 2
        // loadVehicles, 3 loadDrivers, 4 opens the schedule dialog and 5 checks the selections and
        // saves.
        onRouteClick = new ClickPositionListener(this,4);
        onSaveClick = new ClickPositionListener(this,5);
        onRouteClearClick = new ClickPositionListener(this,1);
        onVehicleClearClick = new ClickPositionListener(this,2);
        // Runs after the listeners are built, because the 0x400 bit it sets is what makes the
        // first executeBindings attach them to the views.
        invalidateAll();
    }
    /**
     * Registering in slot 1 routes later model changes to onChangeAddTrip; bit 0x2 is part of
     * every addTrip-derived mask, so a new model refreshes all of those views.
     */
    @Override
    public void setAddTrip(AddTripModel AddTrip) {
        updateRegistration(1, AddTrip);
        this.addTrip = AddTrip;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass read messageLive and driversLoading from the new presenter and
     * re-register them in slots 0 and 3, so the old presenter's observables stop driving the
     * views.
     */
    @Override
    public void setViewModel(AddTripPresenter viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }
    /**
     * Dispatches by the slot number given to updateRegistration; a true result means a bit was set
     * and the base class schedules a rebind, while false for an unknown slot or field leaves the
     * views alone.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageLive((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAddTrip((AddTripModel) object, fieldId);
            case 2 :
                return onChangeViewModel((AddTripPresenter) object, fieldId);
            case 3 :
                return onChangeViewModelDriversLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageLive(ObservableField<String> ViewModelMessageLive, int fieldId) {
        // Field id 0 signals that the whole observable changed, so only that case marks the
        // message dirty.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model dirty (0x2); other ids mark one property, e.g. 27 sets
     * 0x80, which only the cost mask 0x482 includes, so only costField is rewritten on the next
     * pass. Any other id returns false and triggers nothing.
     */
    private boolean onChangeAddTrip(AddTripModel AddTrip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // materialName
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // distance
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // costPerKm
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // cost
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 103) {
            // narration
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 154) {
            // tripId
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AddTripPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriversLoading(ObservableBoolean ViewModelDriversLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * True while any bit is set, including the initial -1 before the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Replaces rather than ORs the flags with 0x400; every mask tested in executeBindings includes
     * that bit, so the next pass rewrites every view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String costPerKm = null;
        String saveButtonText = null;
        String cost = null;
        AddTripModel addTrip = AddTripBinding2.this.addTrip;
        AddTripPresenter viewModel = AddTripBinding2.this.viewModel;
        String distance = null;
        boolean driversLoading = false;
        int driversLoadingVisibility = View.VISIBLE;
        ObservableBoolean viewModelDriversLoading = null;
        String materialName = null;
        int messageVisibility = View.VISIBLE;
        String narration = null;
        ObservableField<String> viewModelMessageLive = null;
        boolean tripIdNull = false;
        boolean hasMessage = false;
        String message = null;

        // 0x7f2 joins the addTrip bit, its six property bits and the full-rebind bit; each inner
        // mask then reads only the property its own view needs.
        if ((dirtyFlags & 0x7f2L) != 0) {
            // Mask 0x602 covers addTrip, tripId and full rebind; a null tripId gives the add_trip
            // string, a set tripId gives update_trip, and a null addTrip counts as a null tripId.
            if ((dirtyFlags & 0x602L) != 0) {
                // read (AddTrip.tripId) == (null)
                tripIdNull = (addTrip != null ? addTrip.getTripId() : null) == null;
                if ((dirtyFlags & 0x602L) != 0) {
                    if (tripIdNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                saveButtonText = ((tripIdNull) ? (buttonSave.getResources().getString(R.string.add_trip)) : (buttonSave.getResources().getString(R.string.update_trip)));
            }
            // Each property is read only when its own mask hits and addTrip exists; with addTrip
            // null the local stays null and that field's view is given null text.
            if ((dirtyFlags & 0x482L) != 0 && addTrip != null) {
                // read AddTrip.cost
                cost = addTrip.getCost();
            }
            if ((dirtyFlags & 0x412L) != 0 && addTrip != null) {
                // read AddTrip.materialName
                materialName = addTrip.getMaterialName();
            }
            if ((dirtyFlags & 0x502L) != 0 && addTrip != null) {
                // read AddTrip.narration
                narration = addTrip.getNarration();
            }
            if ((dirtyFlags & 0x422L) != 0 && addTrip != null) {
                // read AddTrip.distance
                distance = addTrip.getDistance();
            }
            if ((dirtyFlags & 0x442L) != 0 && addTrip != null) {
                // read AddTrip.costPerKm
                costPerKm = addTrip.getCostPerKm();
            }
        }
        // 0x40d joins the presenter bit, its two observable bits and the full-rebind bit.
        if ((dirtyFlags & 0x40dL) != 0) {
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.messageLive
                    viewModelMessageLive = viewModel.messageLive;
                }
                // Re-registering on each pass moves slot 0 to the current presenter's messageLive;
                // passing null when there is no presenter drops the old registration.
                updateRegistration(0, viewModelMessageLive);

                if (viewModelMessageLive != null) {
                    // read ViewModel.messageLive.get()
                    message = viewModelMessageLive.get();
                }
                // An empty message hides textTitle with GONE, so it takes no layout space;
                // otherwise it is shown with the message as its text.
                hasMessage = StringUtils.isNotEmpty(message);
                if ((dirtyFlags & 0x405L) != 0) {
                    if (hasMessage) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                messageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.driversLoading
                    viewModelDriversLoading = viewModel.driversLoading;
                }
                // Slot 3 follows the current presenter's driversLoading the same way slot 0
                // follows messageLive; with no presenter the value stays false and the result is
                // GONE.
                updateRegistration(3, viewModelDriversLoading);

                if (viewModelDriversLoading != null) {
                    // read ViewModel.driversLoading.get()
                    driversLoading = viewModelDriversLoading.get();
                }
                if ((dirtyFlags & 0x40cL) != 0) {
                    if (driversLoading) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                driversLoadingVisibility = driversLoading ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only on a full rebind, so click listeners and text watchers are attached once
        // rather than on every model change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.buttonSave.setOnClickListener(onSaveClick);
            this.buttonCancel.setOnClickListener(onRouteClick);
            // The last argument is the inverse listener called after each text change, which
            // copies the text back into addTrip; inputName carries the distance value and
            // inputDescription the material name.
            TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, distanceListener);
            TextViewBindingAdapter.setTextWatcher(this.inputDescription, null, null, null, materialNameListener);
            this.routeClearButton.setOnClickListener(onRouteClearClick);
            TextViewBindingAdapter.setTextWatcher(this.narrationField, null, null, null, narrationListener);
            this.vehicleClearButton.setOnClickListener(onVehicleClearClick);
            this.scheduleAddButton.setOnClickListener(onScheduleClick);
            TextViewBindingAdapter.setTextWatcher(this.costPerKmField, null, null, null, costPerKmListener);
            TextViewBindingAdapter.setTextWatcher(this.costField, null, null, null, costListener);
        }
        // Each view is written only when its mask hit, because the local strings stay null on
        // passes that did not read them and would otherwise blank the views.
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.buttonSave, saveButtonText);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            this.buttonCancel.setVisibility(driversLoadingVisibility);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            TextViewBindingAdapter.setText(this.inputName, distance);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            TextViewBindingAdapter.setText(this.inputDescription, materialName);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.narrationField, narration);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.costPerKmField, costPerKm);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.costField, cost);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, message);
            this.textTitle.setVisibility(messageVisibility);
        }
    }
    // listener impls
    @Override
    public final void onItemClick(int sourceId , View view) {
        // Each case reads the presenter at click time and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                AddTripPresenter viewModel = AddTripBinding2.this.viewModel;
                if (viewModel != null) {
                    viewModel.loadRoutes();
                }
                break;
            }
            case 2: {
                AddTripPresenter viewModel = AddTripBinding2.this.viewModel;
                if (viewModel != null) {
                    viewModel.loadVehicles();
                }
                break;
            }
            case 3: {
                AddTripPresenter viewModel = AddTripBinding2.this.viewModel;
                if (viewModel != null) {
                    viewModel.loadDrivers();
                }
                break;
            }
            case 4: {
                AddTripPresenter viewModel = AddTripBinding2.this.viewModel;
                if (viewModel != null) {
                    boolean routeSelected;
                    // The route is checked first and the vehicle only once a route exists, so at
                    // most one error toast is shown per click.
                    if (((AddTripFragment) viewModel.view).getSelectedRoute() == null) {
                        ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.select_route), MDToast.TYPE_ERROR);
                        routeSelected = false;
                    } else {
                        routeSelected = true;
                    }
                    if (routeSelected) {
                        boolean vehicleSelected;
                        if (((AddTripFragment) viewModel.view).getSelectedVehicle() == null) {
                            ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.select_vehicle), MDToast.TYPE_ERROR);
                            vehicleSelected = false;
                        } else {
                            vehicleSelected = true;
                        }
                        if (vehicleSelected) {
                            // The dialog gets the route id, a new empty schedule model and the
                            // fragment's own scheduleList, and with setCancelable(false) it cannot
                            // be dismissed by back or an outside tap.
                            AddTripFragment fragment = (AddTripFragment) viewModel.view;
                            TripTimingDialogFragment dialog = TripTimingDialogFragment.newInstance(fragment.getSelectedRoute().getRouteId(),
                                    new AddUpdateTripScheduleModel(), fragment.scheduleList);
                            dialog.setCancelable(false);
                            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                            dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                        }
                    }
                }
                break;
            }
            case 5: {
                AddTripModel addTrip = AddTripBinding2.this.addTrip;
                AddTripPresenter viewModel = AddTripBinding2.this.viewModel;
                if (viewModel != null) {
                    // The presenter's trip becomes the same object the form edits, so the route
                    // and vehicle ids set through viewModel.trip land in addTrip.
                    viewModel.trip = addTrip;
                    RouteDropDownModel route = ((AddTripFragment) viewModel.view).getSelectedRoute();
                    boolean routeSelected;
                    // Unlike case 4, route, vehicle and schedules are each checked, so every
                    // missing choice shows its own error toast in one click.
                    if (route == null) {
                        ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.select_route), MDToast.TYPE_ERROR);
                        routeSelected = false;
                    } else {
                        viewModel.trip.setRouteId(route.getRouteId());
                        routeSelected = true;
                    }
                    UtilityVehicleDropDownModel vehicle = ((AddTripFragment) viewModel.view).getSelectedVehicle();
                    boolean vehicleSelected;
                    if (vehicle == null) {
                        ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.select_vehicle), MDToast.TYPE_ERROR);
                        vehicleSelected = false;
                    } else {
                        viewModel.trip.setVehicleDetailsId(vehicle.getVehicleId());
                        vehicleSelected = true;
                    }
                    // Folding a missing vehicle into routeSelected lets the single test below
                    // require route, vehicle and schedules together.
                    if (!vehicleSelected) {
                        routeSelected = false;
                    }
                    boolean schedulesSelected = true;
                    ArrayList<AddUpdateTripScheduleModel> schedules = ((AddTripFragment) viewModel.view).scheduleList;
                    // A null or empty scheduleList counts as no schedule chosen.
                    if (schedules != null && !schedules.isEmpty()) {
                        viewModel.trip.setTripScheduleList(schedules);
                    } else {
                        ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.select_trip_schedule), MDToast.TYPE_ERROR);
                        schedulesSelected = false;
                    }
                    if (schedulesSelected && routeSelected) {
                        viewModel.view.showProgressIndicator();
                        // The access check runs against the chosen vehicle id with a one-item
                        // entity type list; its result comes back through TripPermissionCallback,
                        // and the disposable is kept in the presenter's disposables.
                        ArrayList<Integer> entityTypes = new ArrayList<>();
                        entityTypes.add(Integer.valueOf(10));
                        Disposable disposable = viewModel.dropDownRepository.checkUserAccess(viewModel.trip.getVehicleDetailsId(),
                                entityTypes, new TripPermissionCallback(viewModel));
                        viewModel.disposables.add(disposable);
                        // The requester fields come from the presenter's user: setRequestedBy
                        // takes the user type and setRequestedById the user id.
                        addTrip.setUserId(viewModel.user.getUserId());
                        addTrip.setUserType(viewModel.user.getUserType());
                        addTrip.setRequestedBy(viewModel.user.getUserType());
                        addTrip.setRequestedById(viewModel.user.getUserId());
                        AddTripFragment fragment = (AddTripFragment) viewModel.view;
                        // position 0 of the driver spinner means no driver was chosen
                        EntityIdAndValueModel driver;
                        if (fragment.binding.spinnerStart.getSelectedItemPosition() == 0) {
                            driver = null;
                        } else {
                            driver = (EntityIdAndValueModel) fragment.binding.spinnerStart.getSelectedItem();
                        }
                        // A driver id is written only when a non-zero position was selected;
                        // otherwise driverDetailsId keeps whatever value it already had.
                        if (driver != null) {
                            addTrip.setDriverDetailsId(driver.getEntityId());
                        }
                    }
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener distanceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddTrip.distance
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputName);
            // Typed text flows back here: the current text of inputName is written to
            // addTrip.distance, and with no model bound the edit is dropped; the four listeners
            // below follow the same pattern for their fields.
            AddTripModel addTrip = AddTripBinding2.this.addTrip;
            if (addTrip != null) {
                addTrip.setDistance(callbackArg_0);
            }
        }
    };
    public InverseBindingListener materialNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddTrip.materialName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputDescription);
            AddTripModel addTrip = AddTripBinding2.this.addTrip;
            if (addTrip != null) {
                addTrip.setMaterialName(callbackArg_0);
            }
        }
    };
    public InverseBindingListener narrationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddTrip.narration
            String callbackArg_0 = TextViewBindingAdapter.getTextString(narrationField);
            AddTripModel addTrip = AddTripBinding2.this.addTrip;
            if (addTrip != null) {
                addTrip.setNarration(callbackArg_0);
            }
        }
    };
    public InverseBindingListener costPerKmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddTrip.costPerKm
            String callbackArg_0 = TextViewBindingAdapter.getTextString(costPerKmField);
            AddTripModel addTrip = AddTripBinding2.this.addTrip;
            if (addTrip != null) {
                addTrip.setCostPerKm(callbackArg_0);
            }
        }
    };
    public InverseBindingListener costListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of AddTrip.cost
            String callbackArg_0 = TextViewBindingAdapter.getTextString(costField);
            // Cost and cost per km are stored as the raw field strings, with no parsing at this
            // point.
            AddTripModel addTrip = AddTripBinding2.this.addTrip;
            if (addTrip != null) {
                addTrip.setCost(callbackArg_0);
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.messageLive
        flag 1 (0x2L): addTrip
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.driversLoading
        flag 4 (0x10L): addTrip.materialName
        flag 5 (0x20L): addTrip.distance
        flag 6 (0x40L): addTrip.costPerKm
        flag 7 (0x80L): addTrip.cost
        flag 8 (0x100L): addTrip.narration
        flag 9 (0x200L): addTrip.tripId
        flag 10 (0x400L): all bindings
        flag 11 (0x800L): addTrip.tripId != null
        flag 12 (0x1000L): addTrip.tripId == null
        flag 13 (0x2000L): message empty
        flag 14 (0x4000L): message not empty
        flag 15 (0x8000L): drivers not loading
        flag 16 (0x10000L): drivers loading
    */
}
