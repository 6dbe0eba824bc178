/*
 * Binds a route and its presenter to a scrolling details screen: setRoute and setViewModel store
 * their objects, set dirty bits and request a rebind, and executeBindings later turns the
 * collected bits into text for four TextViews and the click listener of a floating action button.
 * mDirtyFlags is the state every method shares; writers set bits under the object's lock, and
 * executeBindings takes and clears them in one locked step. Property changes reported by the route
 * come in through onFieldChange and set narrower bits, so only the affected text is recomputed. A
 * tap on the button reaches onItemClick, which hands the current route to the presenter and starts
 * a trip lookup by route id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RouteModel;

import app.export.StringUtils;
import app.trip.report.RouteDetailsPresenter;
import app.trip.report.RouteUpdateCheckCallback;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RouteDetailsBinding2 extends RouteDetailsBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps the ids of views with no binding expression to slots 6 to 12 of the array built by
     * mapBindings; slots 0 to 5 hold the root, the button and the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvRouteTripNameTitle, 6);
        VIEW_IDS.put(R.id.tvRouteTypeTitle, 7);
        VIEW_IDS.put(R.id.tvDistanceTitle, 8);
        VIEW_IDS.put(R.id.tvTimeTitle, 9);
        VIEW_IDS.put(R.id.tvTime, 10);
        VIEW_IDS.put(R.id.tvMovementTitle, 11);
        VIEW_IDS.put(R.id.llTripWay, 12);
    }

    public final ScrollView rootView;
    public final FloatingActionButton tripFab;
    /**
     * Created once with source id 1; every tap is forwarded to onItemClick, which does not look at
     * the id.
     */
    public final View.OnClickListener mCallback;

    /**
     * Bits: 1 route replaced, 2 presenter replaced, 4, 8 and 16 single route properties, 32 full
     * invalidation; 64 to 2048 are only set inside executeBindings to record which branch was
     * taken. The starting -1 is overwritten by invalidateAll before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public RouteDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The views are mapped once and handed to the constructor below
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private RouteDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: the route uses slot 0 and the presenter slot 1
        // in updateRegistration.
        super(bindingComponent, root, 2, (LinearLayout)(bindings[12]), (TextView)(bindings[3]), (TextView)(bindings[8]), (TextView)(bindings[4]), (TextView)(bindings[11]), (TextView)(bindings[1]), (TextView)(bindings[6]), (TextView)(bindings[2]), (TextView)(bindings[7]), (TextView)(bindings[10]), (TextView)(bindings[9]));
        this.rootView = (ScrollView)(bindings[0]);
        this.rootView.setTag(null);
        this.tripFab = (FloatingActionButton)(bindings[5]);
        this.tripFab.setTag(null);
        this.nameText.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.distanceText.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback = new app.ui.click.ClickPositionListener(this, 1);
        // Sets bit 32, which is in every mask, so the first pass fills all four texts and attaches
        // the button listener.
        invalidateAll();
    }

    @Override
    public void setRoute(RouteModel route) {
        // Moves slot 0 observation to the new route, so its property changes arrive at
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, route);
        this.mRoute = route;
        synchronized(this) {
            // Bit 1 is inside every text mask (33, 37, 41, 49), so a new route refreshes all four
            // texts.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(134);
        this.requestRebind();
    }

    @Override
    public void setViewModel(RouteDetailsPresenter viewModel) {
        this.updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in none of the masks executeBindings reads; the presenter is only read when
            // the button is tapped, so replacing it changes no text.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(178);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at tap time, so the route and presenter set most recently are used.
        RouteDetailsPresenter presenter = mViewModel;
        RouteModel routeModel = mRoute;
        int hasPresenter = presenter != null ? 1 : 0;
        // Without a presenter a tap does nothing.
        if(hasPresenter != 0) {
            // The route is stored first because the lookup below reads the route id back from
            // presenter.route.
            presenter.route = routeModel;
            presenter.view.showProgressIndicator();
            // The progress indicator is shown before the lookup starts; RouteUpdateCheckCallback
            // is given the presenter to handle the answer.
            presenter.service.isTripPresentByRouteId(presenter.route.getRouteId(), new RouteUpdateCheckCallback(presenter));
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RouteModel routeModel = this.mRoute;
        String noText = null;
        String tripTypeText;
        String distance;
        boolean distanceCheck;
        String routeName;
        String movementTypeText;
        boolean routeNameCheck;
        // 61 is 1+4+8+16+32, so this block runs when anything about the route is dirty.
        if((dirtyFlags & 61) != 0) {
            // 41 is 1+8+32: a new route, the trip-type property, or full invalidation.
            long tripTypeFlags = dirtyFlags & 41;
            if(tripTypeFlags != 0) {
                int isOneWay;
                // Trip type 0 is shown as a one-way trip
                if((routeModel != null ? routeModel.getTripType() : 0) == 0) {
                    isOneWay = 1;
                }
                else {
                    isOneWay = 0;
                }
                if(tripTypeFlags != 0) {
                    dirtyFlags |= isOneWay != 0 ? 128 : 64;
                }
                tripTypeText = this.distanceText.getResources().getString(isOneWay != 0 ? R.string.one_way_trip : R.string.round_trip);
            }
            else {
                tripTypeText = null;
            }

            // 49 is 1+16+32: a new route, the distance property, or full invalidation.
            long distanceFlags = dirtyFlags & 49;
            if(distanceFlags != 0) {
                if(routeModel != null) {
                    distance = routeModel.getDistance();
                }
                else {
                    distance = null;
                }
                // Example: a distance of "12.5" that passes the check sets bit 512 and is
                // formatted below; one the check rejects sets 256 and is later shown as not
                // available.
                distanceCheck = StringUtils.isNotEmpty(distance);
                if(distanceFlags != 0) {
                    if(distanceCheck) {
                        dirtyFlags |= 512;
                    }
                    else {
                        dirtyFlags |= 256;
                    }
                }
            }
            else {
                distance = null;
                distanceCheck = false;
            }

            // 33 is 1+32, so the movement-type text follows only whole-route changes and full
            // invalidation.
            if((dirtyFlags & 33) != 0 && routeModel != null) {
                movementTypeText = routeModel.getMovementTypeText();
            }
            else {
                movementTypeText = null;
            }

            // 37 is 1+4+32: a new route, the name property, or full invalidation.
            long routeNameFlags = dirtyFlags & 37;
            if(routeNameFlags != 0) {
                if(routeModel != null) {
                    routeName = routeModel.getRouteName();
                }
                else {
                    routeName = null;
                }
                routeNameCheck = StringUtils.isNotEmpty(routeName);
                if(routeNameFlags != 0) {
                    dirtyFlags |= routeNameCheck ? 2048 : 1024;
                }
            }
            else {
                routeName = null;
                routeNameCheck = false;
            }
        }
        else {
            routeName = null;
            tripTypeText = null;
            distance = null;
            movementTypeText = null;
            routeNameCheck = false;
            distanceCheck = false;
        }

        // Bit 512 is set above only when the distance passed its check, so the format string is
        // only filled with a usable distance.
        String formattedDistance = (dirtyFlags & 512) != 0 ? this.nameText.getResources().getString(R.string.formatted_distance, distance) : null;
        long routeNameDirty = dirtyFlags & 37;
        if(routeNameDirty != 0) {
            // A name that fails the check is replaced by the not-available text.
            if(!routeNameCheck) {
                routeName = this.endText.getResources().getString(R.string.not_available);
            }
        }
        else {
            routeName = null;
        }

        long distanceDirty = 49 & dirtyFlags;
        // noText stays null, but it is only chosen when the distance is not dirty, and then the
        // text is not set at all.
        String distanceDisplay = distanceDirty != 0 ? !distanceCheck ? this.nameText.getResources().getString(R.string.not_available) : formattedDistance : noText;
        if((32 & dirtyFlags) != 0) {
            // The single shared listener is attached only on full invalidation.
            this.tripFab.setOnClickListener(this.mCallback);
        }

        if(distanceDirty != 0) {
            // nameText shows the distance, startText the movement type, endText the route name and
            // distanceText the trip type.
            TextViewBindingAdapter.setText(this.nameText, distanceDisplay);
        }

        if((33 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.startText, movementTypeText);
        }

        if(routeNameDirty != 0) {
            TextViewBindingAdapter.setText(this.endText, routeName);
        }

        if((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, tripTypeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bit 2 alone, which changes no view.
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 32 is in every mask and already covers all other
            // bits.
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those used by updateRegistration in the two setters.
        switch(localFieldId) {
            case 0: {
                return this.onChangeRoute(((RouteModel)object), fieldId);
            }
            case 1: {
                return this.onChangeViewModel(((RouteDetailsPresenter)object), fieldId);
            }
        }

        return false;
    }

    /**
     * Field id 0 is a whole-object change and sets bit 1 like setRoute; 135 sets 4, which
     * refreshes only the route name, 155 sets 8 for the trip type, and 40 sets 16 for the
     * distance. Other ids return false and are ignored.
     */
    private boolean onChangeRoute(RouteModel routeModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }

        if(fieldId == 135) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        if(fieldId == 155) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        if(fieldId == 40) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeViewModel(RouteDetailsPresenter presenter, int fieldId) {
        // Only a whole-object change of the presenter is recorded; no text depends on bit 2.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }
}
