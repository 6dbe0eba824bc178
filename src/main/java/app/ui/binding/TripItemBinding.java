/*
 * Binds one trip row. setTrip and setViewModel store a ViewTripModel and a ViewTripListener, set a
 * dirty bit and request a rebind; executeBindings later writes the trip's distances, route name,
 * vehicle name and id into text views and, on a full invalidation, attaches the click listeners.
 * Clicks on the card, share, map and call views go through four ClickPositionListener instances
 * back to onItemClick, which picks a handler by the position each listener was created with. Dirty
 * bits are 1 for the view model, 2 for the trip and 4 for full invalidation; bits 8 to 64 record
 * distance branches during a bind.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.api.callbacks.TripService;
import app.api.callbacks.VehicleTripDetailsCallback;
import app.base.BaseActivity;
import app.export.StringUtils;
import app.talnonex.ui.TripsFragment;
import app.trips.adapters.ViewTripListener;
import app.trip.report.TripLoadCallback;
import app.trip.report.ViewTripCallback;
import app.trip.report.ViewTripsPresenter;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewTripModel;

import java.util.HashMap;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TripItemBinding extends ViewTripBinding implements ClickPositionListener.ItemClickCallback {


    /**
     * Only views that receive no value are listed, at slots 9 to 18; the root card at slot 0 and
     * the bound views at slots 1 to 8 are resolved by mapBindings without this map.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivTripId, 9);
        viewIdToIndex.put(R.id.tvTripIdTitle, 10);
        viewIdToIndex.put(R.id.ivRouteName, 11);
        viewIdToIndex.put(R.id.tvRouteNameTitle, 12);
        viewIdToIndex.put(R.id.ivVehicle, 13);
        viewIdToIndex.put(R.id.tvVehicleTitle, 14);
        viewIdToIndex.put(R.id.ivEstimatedDistance, 15);
        viewIdToIndex.put(R.id.tvEstimatedDistanceTitle, 16);
        viewIdToIndex.put(R.id.ivActualDistance, 17);
        viewIdToIndex.put(R.id.tvActualDistanceTitle, 18);
    }

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    public TripItemBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots cover indices 0 to 18, the highest slot in viewIdToIndex.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex));
    }

    private TripItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageButton) bindings[3],
                (ImageButton) bindings[5],
                (ImageButton) bindings[4],
                (ImageView) bindings[17],
                (ImageView) bindings[15],
                (ImageView) bindings[11],
                (ImageView) bindings[9],
                (ImageView) bindings[13],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[14]);
        // The clickable and bound text views have their tags cleared, then the root is tagged with
        // this binding under R.id.dataBinding so the binding can be found from the view.
        this.cardView.setTag(null);
        this.share.setTag(null);
        this.map.setTag(null);
        this.call.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.destination.setTag(null);
        this.fuelUsed.setTag(null);
        this.driver.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        vehicleClickListener = new ClickPositionListener(this, 3);
        // The second argument is the position onItemClick switches on: vehicle is 3, trip details
        // 1, map 4 and permission 2. For example tripDetailsListener is attached to cardView in
        // executeBindings, so a card tap runs case 1.
        tripDetailsListener = new ClickPositionListener(this, 1);
        tripMapListener = new ClickPositionListener(this, 4);
        permissionListener = new ClickPositionListener(this, 2);
        // The listeners are created before the first rebind because executeBindings() attaches them when dirty
        // bit 4 is set.
        invalidateAll();
    }

    /*
    * Listeners
    * */
    public final View.OnClickListener vehicleClickListener;
    public final View.OnClickListener tripDetailsListener;
    public final View.OnClickListener tripMapListener;
    public final View.OnClickListener permissionListener;

    @Override
    public void setTrip(ViewTripModel Trip) {
        // The field is written before the dirty bit is set, so a bind that sees bit 2 also sees
        // the new trip.
        this.trip = Trip;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ViewTripListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 has no branch of its own in executeBindings: the view model is read only when
            // a click arrives, so this setter alone changes no view.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits 1 and 2 with 4; bit 4 still passes the mask 6
            // checks, so a full invalidation rebinds the texts as well as the listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between any setter or invalidateAll call and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A position with no case does nothing, and each case does nothing when viewModel is null.
        // Cases 1, 3 and 4 call methods on trip with no null check, so they expect setTrip to have
        // run before a click.
        switch (position) {
            case 1: {
                ViewTripModel trip = this.trip;
                ViewTripListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The listener is cast to TripsFragment, so a view model of any other type
                    // fails with ClassCastException here.
                    ViewTripsPresenter presenter = ((TripsFragment) viewModel).presenter;
                    int tripId = trip.getTripId();
                    // The progress indicator is shown before the request is enqueued, so it
                    // appears even if the call fails at once.
                    presenter.view.showProgressIndicator();
                    TripService tripService = presenter.repository;
                    java.lang.String userId = presenter.user.getUserId();
                    java.lang.String userType = presenter.user.getUserType();
                    app.trip.report.VehicleTripDetailsCallback callback = new app.trip.report.VehicleTripDetailsCallback(presenter);
                    // Example: for user id U of type T and trip 42 the body is userId=U,
                    // tripId=42, requestedBy=T, requestedById=U; the same user id fills two keys.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", userId);
                    map.put("tripId", tripId);
                    map.put("requestedBy", userType);
                    map.put("requestedById", userId);
                    // The presenter-side callback from app.trip.report is wrapped together with
                    // the service in the app.api.callbacks class of the same simple name; enqueue
                    // returns immediately and the result arrives later through that wrapper.
                    tripService.tripApi.getVehicleTripDetails(map).enqueue(new VehicleTripDetailsCallback(tripService, callback));
                }
                break;
            }
            case 2: {
                ViewTripModel trip = this.trip;
                ViewTripListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    TripsFragment fragment = (TripsFragment) viewModel;
                    fragment.trip = trip;
                    // The receiver is registered before the permission request so a local
                    // broadcast with action writePermissionResult, sent when the result comes
                    // back, is not missed.
                    LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.permissionReceiver, new IntentFilter("writePermissionResult"));
                    ((BaseActivity) fragment.getActivity()).requestWritePermission();
                }
                break;
            }
            case 3: {
                ViewTripModel trip = this.trip;
                ViewTripListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewTripsPresenter presenter = ((TripsFragment) viewModel).presenter;
                    presenter.view.showProgressIndicator();
                    // The vehicle id selects the colour code and icon; ViewTripCallback gets both
                    // the presenter and the trip for its reply.
                    presenter.tripManager.getColorCodeAndIcon(trip.getElvadexVehicleId(), new ViewTripCallback(presenter, trip));
                }
                break;
            }
            case 4: {
                ViewTripModel trip = this.trip;
                ViewTripListener viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewTripsPresenter presenter = ((TripsFragment) viewModel).presenter;
                    int tripId = trip.getTripId();
                    presenter.view.showProgressIndicator();
                    // Loads the full trip by id; TripLoadCallback reports the result to the
                    // presenter.
                    presenter.repository.getTripDetails(tripId, new TripLoadCallback(presenter));
                }
                break;
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // rest of this pass sets its bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewTripModel trip = this.trip;

        java.lang.String stringIsNotEmptyTripGetActualDistanc = null;
        java.lang.String tripGetActualDistanc = null;
        boolean stringIsNotEmptyTripGetActualDistanc1 = false;
        java.lang.String stringIsNotEmptyTripGetDistance1 = null;
        java.lang.String tripGetDistance2 = null;
        boolean stringIsNotEmptyTripGetDistance = false;
        int tripTripId = 0;
        java.lang.String tripGetVehicleName = null;
        java.lang.String tripGetRouteName = null;
        // Mask 6 matches a trip change (bit 2) or a full invalidation (bit 4); a view-model change
        // alone skips all text work.
        if ((dirtyFlags & 6) != 0) {
            // With a null trip every value stays null and the id stays 0, so both distances fall
            // back to not_available and the id view is emptied.
            if (trip != null) {
                tripGetActualDistanc = trip.getActualDistance();
                tripGetDistance2 = trip.getDistance();
                tripGetVehicleName = trip.getVehicleName();
                tripTripId = trip.getTripId();
                tripGetRouteName = trip.getRouteName();
            }
            // A null or empty distance counts as absent and is replaced by the not_available
            // string below.
            stringIsNotEmptyTripGetActualDistanc1 = StringUtils.isNotEmpty(tripGetActualDistanc);
            stringIsNotEmptyTripGetDistance = StringUtils.isNotEmpty(tripGetDistance2);

            if ((dirtyFlags & 6) != 0) {
                if (stringIsNotEmptyTripGetActualDistanc1) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (stringIsNotEmptyTripGetDistance) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }

        if ((dirtyFlags & 6) != 0) {

            // Example: actual distance "" shows the not_available string in startText, while
            // "12.5" is shown unchanged.
            stringIsNotEmptyTripGetActualDistanc
                    = stringIsNotEmptyTripGetActualDistanc1 ? tripGetActualDistanc : startText.getResources().getString(R.string.not_available);
            stringIsNotEmptyTripGetDistance1
                    = stringIsNotEmptyTripGetDistance ? tripGetDistance2 : endText.getResources().getString(R.string.not_available);
        }
        // Only bit 4, set by invalidateAll, attaches the listeners; the setters never reach this
        // branch.
        if ((dirtyFlags & 4) != 0) {

            this.cardView.setOnClickListener(tripDetailsListener);
            this.share.setOnClickListener(permissionListener);
            this.map.setOnClickListener(tripMapListener);
            this.call.setOnClickListener(vehicleClickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.startText, stringIsNotEmptyTripGetActualDistanc);
            TextViewBindingAdapter.setText(this.endText, stringIsNotEmptyTripGetDistance1);
            TextViewBindingAdapter.setText(this.destination, tripGetRouteName);
            // The fuelUsed view shows the trip id, not a fuel value.
            TextView tripIdText = this.fuelUsed;
            // a trip id of 0 shows as empty text
            if (tripTripId == 0) {
                tripIdText.setText("");
            } else {
                tripIdText.setText(String.valueOf(tripTripId));
            }
            TextViewBindingAdapter.setText(this.driver, tripGetVehicleName);
        }
    }
}
