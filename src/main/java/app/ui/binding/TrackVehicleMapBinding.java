/*
 * Binds the track-vehicle map screen. Three setters store the favorite flag, the vehicle location
 * and the presenter, and each ORs its own bit into mDirtyFlags. executeBindings() forwards the
 * first two to the included toolbar binding and shows the presenter's statusMessage in titleText.
 * The presenter and its statusMessage field are observed through updateRegistration(), so their
 * change notifications come back through onFieldChange() as more dirty bits. Three
 * ClickPositionListener instances route button clicks to onItemClick(), which works on the
 * presenter's TrackVehicleFragment to remove the last marker, start collecting points, or switch
 * the map type. The included binding is invalidated, checked and executed together with this one.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.monitor.AddPointOnMapClickListener;
import app.monitor.TrackVehicleFragment;
import app.monitor.viewmodel.TrackVehiclePresenter;
import app.ui.click.ClickPositionListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleLocationModel;
import com.google.android.gms.maps.GoogleMap;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TrackVehicleMapBinding extends VehicleLocationBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Describes one included layout: the view in slot 5 hosts track_vehicle_info_window, and that
     * layout's binding is placed in slot 6.
     */
    @Nullable
    public static final IncludedLayouts includes;
    /**
     * Views known only by id, placed in slots 7 to 9 so they can be passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Each of the three listeners is created once in the constructor and attached to its button
     * only on a full refresh (bit 32).
     */
    @Nullable
    public final View.OnClickListener removeLastMarkerListener;
    @Nullable
    public final View.OnClickListener toggleMapTypeListener;
    @Nullable
    public final View.OnClickListener addStartPointListener;

    static {
        // The slot count given here must match the array size 10 passed to mapBindings() in the
        // constructor.
        includes = new IncludedLayouts(10);
        includes.setIncludes(5, new String[]{"track_vehicle_info_window"}, new int[]{6}, new int[]{R.layout.track_vehicle_info_window});
        viewIdIndexes.put(R.id.llCalculateDistance, 7);
        viewIdIndexes.put(R.id.tvTotalDistance, 8);
        viewIdIndexes.put(R.id.cbShowGeoFences, 9);
    }

    public TrackVehicleMapBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, includes, viewIdIndexes));
    }

    /**
     * Slot 6 holds the included layout's binding rather than a view, and it is cast to
     * VehicleLocationBinding for the superclass.
     */
    private TrackVehicleMapBinding(DataBindingComponent component, View view, Object o1[]) {
        // 3 observed local fields, numbered as in onFieldChange(): 0 is the toolbar, 1 is the presenter's
        // player field, 2 is the presenter.
        super(component, view, 3, (NestedScrollView)o1[5], (Button)o1[3], (CheckBox)o1[9], (FloatingActionButton)o1[2], (ImageButton)o1[4], (VehicleLocationBinding)o1[6], (LinearLayout)o1[7], (CustomTextView)o1[1], (TextView)o1[8]);
        scrollView.setTag(null);
        actionButton.setTag(null);
        fab.setTag(null);
        backButton.setTag(null);
        // Registering the included binding as a contained binding ties its rebinds to this one;
        // the step is skipped when the include produced no binding.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        coordinatorLayout = (CoordinatorLayout)o1[0];
        coordinatorLayout.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // The number given to each listener matches a case in onItemClick(): 3 removes the last
        // marker, 1 toggles the map type, and 2 starts adding points.
        removeLastMarkerListener = new ClickPositionListener(this, 3);
        toggleMapTypeListener = new ClickPositionListener(this, 1);
        addStartPointListener = new ClickPositionListener(this, 2);
        // Sets bit 32, which is in every mask used by executeBindings(), so the first pass binds
        // listeners, toolbar values and title together.
        invalidateAll();
    }

    @Override
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized(this) {
            // Bit 16 marks favorite. The favoriteFlags mask in executeBindings() is 48 = 16 | 32.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public void setVehicleLocation(VehicleLocationModel model) {
        vehicleLocation = model;
        synchronized(this) {
            // Bit 8 marks the location. The vehicleLocationFlags mask in executeBindings() is 40 = 8 | 32.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    @Override
    public void setDetailsHandler(TrackVehiclePresenter trackVehiclePresenter) {
        // Moves observation in local field 2 to the new presenter, so its whole-object change
        // notifications set bit 4; passing null ends the observation.
        updateRegistration(2, trackVehiclePresenter);
        detailsHandler = trackVehiclePresenter;
        synchronized(this) {
            // Bit 4 is in the playerFlags mask 38, so a new presenter makes executeBindings()
            // reread statusMessage and re-register local field 1.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }


    /**
     * The position picks the action, and every case does nothing when no presenter is set. Each
     * case casts the presenter's view to TrackVehicleFragment, so that view must be one.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean detailsHandlerNull = false;
        boolean map = false;
        switch(position) {
            case 3:
                TrackVehiclePresenter handler = this.detailsHandler;
                detailsHandlerNull = handler != null;

                if (detailsHandlerNull) {

                    TrackVehicleFragment fragment = (TrackVehicleFragment) handler.view;
                    // The last marker is removed from the map first and then from the list, so
                    // both drop the same marker; a null or empty list is left alone, but
                    // updateDistance() still runs.
                    if (fragment.pointMarkers != null && !fragment.pointMarkers.isEmpty()) {
                        fragment.pointMarkers.get(fragment.pointMarkers.size() - 1).remove();
                        fragment.pointMarkers.remove(fragment.pointMarkers.size() - 1);
                    }
                    fragment.updateDistance();
                }
                break;
            case 2:
                detailsHandlerNull = detailsHandler != null;

                if (detailsHandlerNull) {
                    TrackVehicleFragment fragment = (TrackVehicleFragment) detailsHandler.view;
                    fragment.showMessage(fragment.getString(R.string.add_marker_for_start_point), MDToast.TYPE_INFO);

                    // Empties the list of points and sends later map taps to a new
                    // AddPointOnMapClickListener for this fragment; unlike case 3, pointMarkers is
                    // not null-checked here, so it must already exist.
                    fragment.pointMarkers.clear();
                    fragment.map.setOnMapClickListener(new AddPointOnMapClickListener(fragment));
                }
                break;
            case 1:
                TrackVehiclePresenter handler$1 = this.detailsHandler;
                detailsHandlerNull = handler$1 != null;

                if (detailsHandlerNull) {
                    TrackVehicleFragment handler1 = (TrackVehicleFragment) handler$1.view;
                    map  = handler1.map.getMapType() == GoogleMap.MAP_TYPE_NORMAL;

                    // When the current type is normal, the map switches to hybrid. Any other value
                    // switches it back to normal. The button icon and tint change with it.
                    if (map) {
                        // Hybrid shows the ic_map_view icon on a colorPrimary tint, while normal
                        // shows ic_satellite_view on colorAccent.
                        handler1.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        handler1.binding.fab.setImageDrawable(ContextCompat.getDrawable(handler1.getContext(), R.drawable.ic_map_view));
                        handler1.binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(handler1.getContext(), R.color.colorPrimary)));
                    } else {
                        handler1.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        handler1.binding.fab.setImageDrawable(ContextCompat.getDrawable(handler1.getContext(), R.drawable.ic_satellite_view));
                        handler1.binding.fab.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(handler1.getContext(), R.color.colorAccent)));
                    }

                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleLocationModel vehicleLocationModel = this.vehicleLocation;
        Boolean favoriteValue = this.favorite;
        String invocation = null;
        // Each mask adds bit 32 to the setter's own bit, so the refresh from invalidateAll()
        // reaches every part of this method.
        long vehicleLocationFlags = 40 & dirtyFlags;
        long favoriteFlags = 48 & dirtyFlags;
        // 38 = 32 | 4 | 2: full refresh, new presenter, or a change in statusMessage. Example:
        // statusMessage.set(...) notifies fieldId 0, onChangeDetailsHandlerPlayer() sets bit 2,
        // and 2 & 38 = 2 reruns the block below.
        long playerFlags = 38 & dirtyFlags;
        TrackVehiclePresenter copy = this.detailsHandler!= null ? this.detailsHandler : null;

        if (playerFlags != 0 ) {
            ObservableField player = copy != null ? copy.statusMessage : null;
            // Points local field 1 at the current presenter's statusMessage, or releases it when
            // there is no presenter, before reading the value as a String.
            updateRegistration(1, player);
            invocation = player != null ? (String)player.get(): null;
        }

        // The listeners are final, so they are attached only on the full refresh that
        // invalidateAll() requests.
        if ((dirtyFlags & 32) != 0) {
            this.actionButton.setOnClickListener(addStartPointListener);
            this.fab.setOnClickListener(toggleMapTypeListener);
            this.backButton.setOnClickListener(removeLastMarkerListener);
        }
        if (favoriteFlags != 0) {
            this.toolbar.setOnline(favoriteValue);
        }
        if (vehicleLocationFlags != 0) {
            this.toolbar.setLocation(vehicleLocationModel);
        }

        if (playerFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, invocation);
        }

        // Runs after setOnline() and setLocation() above, so the included binding applies the
        // values set in this same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, because executeBindings() always runs
        // it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32;
        }
        // The included binding is invalidated too, so its views refresh along with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((VehicleLocationBinding)object, fieldId);
            case 1:
                return onChangeDetailsHandlerPlayer((ObservableField<String>)object, fieldId);
            case 2:
                return onChangeDetailsHandler((TrackVehiclePresenter)object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification, which ObservableField.set() also sends; any
     * other property id returns false and sets no bit.
     */
    private boolean onChangeToolbar(VehicleLocationBinding vehicleLocationBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 is in none of the masks in executeBindings(); the included binding's own
                // work is run there by executeBindingsOn() on every pass.
                mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeDetailsHandlerPlayer(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }


    /**
     * A whole-object change on the presenter sets bit 4, the same bit setDetailsHandler() sets, so
     * statusMessage is reread and re-registered.
     */
    private boolean onChangeDetailsHandler(TrackVehiclePresenter trackVehiclePresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

}
