/*
 * Binds a vehicle trip to a scrolling details screen and routes four button clicks to a presenter.
 * Nine labels show the trip's actual distance, cost, cost per km, driver, distance, material,
 * narration, route name and vehicle name. Every empty value except route and vehicle name is
 * replaced by a not-available string. The presenter is registered as an observed object in slot 0,
 * so its property changes arrive through onFieldChange, while the trip is a plain variable. Bits
 * in dirtyFlags record what changed (1 the presenter, 2 the trip, 4 a full invalidation),
 * executeBindings consumes them, and onItemClick reads the presenter and trip at the moment of the
 * click.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GeoFenceReportModel;
import com.dorrimex.elvadex.models.VehicleTripDetailsModel;
import com.dorrimex.elvadex.utilitymanagement.tripsection.TripGeoFenceReportActivity;

import app.base.BaseActivity;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.talnonex.ui.VehicleTripDetailsFragment;
import app.trip.report.AddTripCallback;
import app.trip.report.TripBundleCallback;
import app.trip.report.VehicleTripDetailsPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TripDetailsBindingImpl extends TripDetailsBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout ids to slots 14 to 24 of the 25-slot bindings array, for views reached by id
     * only; slots 0 to 13 come from tagged views, with slot 0 holding the root scroll view.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvRouteNameTitle, 14);
        viewIdMap.put(R.id.tvVehicleTitle, 15);
        viewIdMap.put(R.id.tvDriverTitle, 16);
        viewIdMap.put(R.id.tvMaterialNameTitle, 17);
        viewIdMap.put(R.id.tvNarrationTitle, 18);
        viewIdMap.put(R.id.tvActualDistanceTitle, 19);
        viewIdMap.put(R.id.tvEstimatedDistanceTitle, 20);
        viewIdMap.put(R.id.tvCostPerKmTitle, 21);
        viewIdMap.put(R.id.tvCostTitle, 22);
        viewIdMap.put(R.id.tvRecyclerViewTitle, 23);
        viewIdMap.put(R.id.recyclerView, 24);
    }

    // views
    @NonNull
    public final ScrollView scrollRoot;
    // listeners
    @NonNull
    public final View.OnClickListener geoFenceClickListener;
    /**
     * Built with number 1, matching the case in onItemClick that registers the permission receiver
     * and requests write permission.
     */
    @NonNull
    public final View.OnClickListener permissionClickListener;
    /**
     * Built with number 2, the case in onItemClick that asks the repository for the trip's
     * details.
     */
    @NonNull
    public final View.OnClickListener tripClickListener;
    /**
     * Built with number 3, the case in onItemClick that fetches the vehicle's color code and icon.
     */
    @NonNull
    public final View.OnClickListener vehicleClickListener;
    // state
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills 25 slots from the inflated root before the private constructor casts them.
     */
    public TripDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    /**
     * The 1 passed on reserves one observable slot, which setPresenter uses for the presenter; the
     * scroll view in slot 0 is kept in this class rather than passed to the superclass.
     */
    private TripDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[10], (FloatingActionButton) bindings[11],
                (FloatingActionButton) bindings[13], (FloatingActionButton) bindings[12], (RecyclerView) bindings[24],
                (TextView) bindings[6], (TextView) bindings[19], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[3], (TextView) bindings[16],
                (TextView) bindings[7], (TextView) bindings[20], (TextView) bindings[4], (TextView) bindings[17],
                (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[23], (TextView) bindings[1],
                (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[15]);
        // The tags used to locate the bound views are cleared once the views are mapped to slots.
        this.shareButton.setTag(null);
        this.mapButton.setTag(null);
        this.exportButton.setTag(null);
        this.filterButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.distanceLabel.setTag(null);
        this.durationLabel.setTag(null);
        this.speedLabel.setTag(null);
        this.maxSpeedLabel.setTag(null);
        this.stopsLabel.setTag(null);
        this.idleLabel.setTag(null);
        this.odometerLabel.setTag(null);
        // Storing this binding on the root lets it be retrieved later from the view alone.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.geoFenceClickListener = new ClickPositionListener(this, 4);
        // The numbers given to the listeners here are the cases onItemClick switches on, so each
        // button's action depends on which listener executeBindings gives it.
        this.permissionClickListener = new ClickPositionListener(this, 1);
        this.tripClickListener = new ClickPositionListener(this, 2);
        this.vehicleClickListener = new ClickPositionListener(this, 3);
        // invalidate all bindings
        this.invalidateAll();
    }

    /**
     * Sets bit 2, which together with bit 4 forms mask 6, so a new trip rewrites all nine labels
     * on the next pass.
     */
    @Override
    public void setTrip(@Nullable VehicleTripDetailsModel p) {
        this.trip = p;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(176);
        this.requestRebind();
    }

    /**
     * Registers the presenter in observable slot 0 before storing it, so its later property
     * changes reach onFieldChange; bit 1 has no labels of its own to update and only marks a
     * pending rebind.
     */
    @Override
    public void setPresenter(@Nullable VehicleTripDetailsPresenter p) {
        this.updateRegistration(0, p);
        this.presenter = p;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(178);
        this.requestRebind();
    }

    /**
     * Dispatches on the number of the listener that fired; when no presenter is bound, every case
     * does nothing.
     */
    @SuppressLint("SwitchIntDef")
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            // Casts the presenter's listener to the trip details fragment, so this case depends on
            // that fragment being the listener. The fragment's receiver is registered for the
            // local writePermissionResult broadcast before permission is requested, so it is
            // already listening when the result is sent.
            case 1: {
                VehicleTripDetailsPresenter presenter = this.presenter;
                boolean presenterNonNil = (presenter != null);
                if (presenterNonNil) {
                    VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
                    LocalBroadcastManager.getInstance(fragment.getContext())
                            .registerReceiver(fragment.permissionReceiver, new IntentFilter("writePermissionResult"));
                    ((BaseActivity) fragment.getActivity()).requestWritePermission();
                }
                break;
            }
            // Shows the progress indicator first, then asks the repository for the trip's details
            // by id, with AddTripCallback holding the presenter for the result.
            case 2: {
                VehicleTripDetailsModel trip = this.trip;
                VehicleTripDetailsPresenter presenter = this.presenter;
                boolean presenterNonNil = (presenter != null);
                if (presenterNonNil) {
                    int tripId = trip.getTripId();
                    presenter.listener.showProgressIndicator();
                    presenter.repository.getTripDetails(tripId, new AddTripCallback(presenter));
                }
                break;
            }
            // Passes the vehicle id as an int to fetch its color code and icon; TripBundleCallback
            // receives both the presenter and the trip for use with that result.
            case 3: {
                VehicleTripDetailsModel trip = this.trip;
                VehicleTripDetailsPresenter presenter = this.presenter;
                boolean presenterNonNil = (presenter != null);
                if (presenterNonNil) {
                    presenter.listener.showProgressIndicator();
                    presenter.dataRepository.getColorCodeAndIcon(trip.getElvadexVehicleId().intValue(),
                            new TripBundleCallback(presenter, trip));
                }
                break;
            }
            case 4: {
                VehicleTripDetailsModel trip = this.trip;
                VehicleTripDetailsPresenter presenter = this.presenter;
                boolean presenterNonNil = (presenter != null);
                if (presenterNonNil) {
                    // Each geofence report is stamped with the trip's vehicle id before the list
                    // is handed on, so the opened screen receives reports that already carry it.
                    for (GeoFenceReportModel report : trip.getGeoFenceReportModels()) {
                        report.setVehicleId(trip.getElvadexVehicleId().intValue());
                    }
                    // The list travels as a parcelable extra under the key geoFenceReportModels,
                    // and the activity is started from the presenter's context.
                    Intent intent = new Intent(presenter.getContext(), TripGeoFenceReportActivity.class);
                    intent.putParcelableArrayListExtra("geoFenceReportModels", trip.getGeoFenceReportModels());
                    presenter.getContext().startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, then works from the copy, so bits set during
     * this pass wait for the next one; a presenter-only change (bit 1) falls outside mask 6 and
     * rewrites nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VehicleTripDetailsModel trip = this.trip;
        long dirtyFlagsTrip = dirtyFlags & 6L;
        String tripDistance;
        String tripCost;
        String tripActualDistance;
        String tripRouteName;
        boolean tripDistanceNonNill;
        boolean tripCostNonNill;
        boolean tripNarrationNonNill;
        boolean tripMaterialNameNonNill;
        boolean tripActualDistanceNonNill;
        boolean tripCostPerKmNonNill;
        boolean tripDriverNameNonNill;
        String tripVehicleName;
        String tripNarration;
        String tripMaterialName;
        String tripCostPerKm;
        String tripDriverName;
        // A null trip is treated as all fields null, so every label that has a fallback shows
        // not-available, and the route and vehicle name labels get null.
        if (dirtyFlagsTrip != 0L) {
            if (trip != null) {
                tripDistance = trip.getDistance();
                tripCost = trip.getCost();
                tripNarration = trip.getNarration();
                tripVehicleName = trip.getVehicleName();
                tripMaterialName = trip.getMaterialName();
                tripActualDistance = trip.getActualDistance();
                tripCostPerKm = trip.getCostPerKm();
                tripDriverName = trip.getDriverName();
                tripRouteName = trip.getRouteName();
            } else {
                tripRouteName = null;
                tripDistance = null;
                tripCost = null;
                tripNarration = null;
                tripVehicleName = null;
                tripMaterialName = null;
                tripActualDistance = null;
                tripCostPerKm = null;
                tripDriverName = null;
            }
            tripDistanceNonNill = StringUtils.isNotEmpty(tripDistance);
            tripCostNonNill = StringUtils.isNotEmpty(tripCost);
            tripNarrationNonNill = StringUtils.isNotEmpty(tripNarration);
            tripMaterialNameNonNill = StringUtils.isNotEmpty(tripMaterialName);
            tripActualDistanceNonNill = StringUtils.isNotEmpty(tripActualDistance);
            tripCostPerKmNonNill = StringUtils.isNotEmpty(tripCostPerKm);
            tripDriverNameNonNill = StringUtils.isNotEmpty(tripDriverName);

            if (dirtyFlagsTrip != 0L) {
                // Each field's presence is recorded as a pair of bits, with the higher bit meaning
                // present (16384 for distance, 256 for cost and so on); bit 256 is read again
                // below, for the cost text.
                dirtyFlags |= tripDistanceNonNill ? 16384L : 8192L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tripCostNonNill ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tripNarrationNonNill ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tripMaterialNameNonNill ? 4096L : 2048L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tripActualDistanceNonNill ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tripCostPerKmNonNill ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= tripDriverNameNonNill ? 64L : 32L;
            }
        } else {
            tripRouteName = null;
            tripVehicleName = null;
            tripDistance = null;
            tripCost = null;
            tripNarration = null;
            tripMaterialName = null;
            tripActualDistance = null;
            tripCostPerKm = null;
            tripDriverName = null;
            tripDistanceNonNill = false;
            tripCostNonNill = false;
            tripNarrationNonNill = false;
            tripMaterialNameNonNill = false;
            tripActualDistanceNonNill = false;
            tripCostPerKmNonNill = false;
            tripDriverNameNonNill = false;
        }
        // flag 256 is set when the cost is present
        String tripCostText = (dirtyFlags & 256L) != 0L
                ? endLabel.getResources().getString(R.string.amount_format, tripCost) : null;
        // Mask 6 again decides whether display values are built; outside it they are nulled and no
        // label is written.
        long dirtyFlagsText = dirtyFlags & 6L;
        String tripActualDistanceOrNotAvailable;
        if (dirtyFlagsText != 0L) {
            // Each empty value is replaced in place by the not-available string, read through the
            // resources of its own label.
            if (!tripCostPerKmNonNill) {
                tripCostPerKm = distanceLabel.getResources().getString(R.string.not_available);
            }
            if (!tripDriverNameNonNill) {
                tripDriverName = durationLabel.getResources().getString(R.string.not_available);
            }
            if (!tripNarrationNonNill) {
                tripNarration = stopsLabel.getResources().getString(R.string.not_available);
            }
            if (!tripMaterialNameNonNill) {
                tripMaterialName = maxSpeedLabel.getResources().getString(R.string.not_available);
            }
            if (!tripDistanceNonNill) {
                tripDistance = speedLabel.getResources().getString(R.string.not_available);
            }
            tripActualDistanceOrNotAvailable = !tripActualDistanceNonNill
                    ? startLabel.getResources().getString(R.string.not_available) : tripActualDistance;
        } else {
            tripNarration = null;
            tripMaterialName = null;
            tripCostPerKm = null;
            tripDistance = null;
            tripActualDistanceOrNotAvailable = null;
            tripDriverName = null;
        }
        // Example: a cost of "120" sets bit 256 and is formatted with the amount resource above;
        // an empty cost sets bit 128 instead, which leaves the text null, and it gets the
        // not-available string here.
        if (dirtyFlagsText != 0L) {
            if (!tripCostNonNill) {
                tripCostText = endLabel.getResources().getString(R.string.not_available);
            }
        } else {
            tripCostText = null;
        }

        // Bit 4 comes only from invalidateAll, which the constructor calls, so the buttons get
        // their listeners at creation: share to case 1, map to case 2, filter to case 3 and export
        // to case 4.
        if ((dirtyFlags & 4L) != 0L) {
            this.shareButton.setOnClickListener(this.permissionClickListener);
            this.mapButton.setOnClickListener(this.tripClickListener);
            this.exportButton.setOnClickListener(this.geoFenceClickListener);
            this.filterButton.setOnClickListener(this.vehicleClickListener);
        }
        // All nine labels are written together whenever the trip has changed or a full
        // invalidation is pending.
        if (dirtyFlagsText != 0L) {
            TextViewBindingAdapter.setText(this.startLabel, tripActualDistanceOrNotAvailable);
            TextViewBindingAdapter.setText(this.endLabel, tripCostText);
            TextViewBindingAdapter.setText(this.distanceLabel, tripCostPerKm);
            TextViewBindingAdapter.setText(this.durationLabel, tripDriverName);
            TextViewBindingAdapter.setText(this.speedLabel, tripDistance);
            TextViewBindingAdapter.setText(this.maxSpeedLabel, tripMaterialName);
            TextViewBindingAdapter.setText(this.stopsLabel, tripNarration);
            TextViewBindingAdapter.setText(this.idleLabel, tripRouteName);
            TextViewBindingAdapter.setText(this.odometerLabel, tripVehicleName);
        }
    }

    /**
     * True for any pending bit, including a presenter-only change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the flags to exactly bit 4, dropping any other bits; bit 4 lies inside mask 6 and also
     * triggers the listener wiring, so the next pass redoes the whole screen.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Handles only observable slot 0, the presenter, and only its field id 0: that sets bit 1 and
     * returns true so a rebind follows, while any other field id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        VehicleTripDetailsPresenter presenter = (VehicleTripDetailsPresenter) object;
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
