/*
 * Binds a RouteModel to a route card, putting the distance, movement type, route name and a
 * one-way or round-trip label into four text views, with a fallback text when the distance is
 * missing. The route is registered as observed object 0, so its property changes arrive through
 * onFieldChange and set per-property dirty bits. setRoute and setHandler set bits of their own.
 * executeBindings snapshots and clears the bits, then rewrites only the views whose mask is hit. A
 * tap on the card reaches onItemClick, which hands the current route to the handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.alarm.listeners.ValueListener;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.RouteModel;

public class RouteCardBinding extends RouteBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the icon and title view ids to slots 5 to 15 of the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivRouteTripNo, 5);
        sViewsWithIds.put(R.id.tvRouteTripNoTitle, 6);
        sViewsWithIds.put(R.id.ivRouteType, 7);
        sViewsWithIds.put(R.id.tvRouteTypeTitle, 8);
        sViewsWithIds.put(R.id.ivMovementType, 9);
        sViewsWithIds.put(R.id.tvMovementTypeTitle, 10);
        sViewsWithIds.put(R.id.ivDistance, 11);
        sViewsWithIds.put(R.id.tvDistanceTitle, 12);
        sViewsWithIds.put(R.id.ivTime, 13);
        sViewsWithIds.put(R.id.tvTimeTitle, 14);
        sViewsWithIds.put(R.id.tvTime, 15);
    }

    /**
     * Bit 1 means the route was replaced or all its properties changed, and bit 2 means the
     * handler changed. Bits 4, 8 and 16 come from single route properties in onChangeRoute, and 32
     * is a full rebind. Bits 64 to 512 mark branches in executeBindings' local copy only.
     */
    public long mDirtyFlags = -1L;

    public RouteCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, sViewsWithIds));
    }

    private RouteCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes 1 as the count of observed objects, matching the single registration slot 0 that
        // setRoute uses.
        super(component, root, 1, (CardView) bindings[0],
                (ImageView) bindings[11],
                (ImageView) bindings[9],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (ImageView) bindings[13],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[14]);
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.distanceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(ValueListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public void setRoute(RouteModel route) {
        // updateRegistration stops observing the previous route and starts observing this one in
        // slot 0. A null route just ends observation.
        this.updateRegistration(0, route);
        this.mRoute = route;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(134);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeRoute((RouteModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRoute(RouteModel route, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind. Field id 0 means all properties
        // changed and marks the whole route with bit 1. Ids 135, 155 and 40 each set one bit, so
        // only the route name, the trip label or the distance is refreshed, as the masks below
        // show.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String routeName = null;
        String not_available = null;
        int route_type = 0;
        boolean isRouteType = false;
        boolean isDistance = false;
        RouteModel route = this.mRoute;
        String movementType = null;
        String distance = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 41 combines the route (1), property 155 (8) and a full rebind (32), and drives the
        // trip-type label. A null route leaves route_type at 0, so the label reads as a one-way
        // trip.
        if ((dirtyFlags & 41) != 0) {
            if (route != null) {
                route_type = route.getTripType();
            }
            if ((dirtyFlags & 41) != 0) {
                if (route_type == 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            // trip type 0 is shown as a one-way trip, anything else as a round trip
            if (route_type == 0) {
                isRouteType = true;
            }
            if ((dirtyFlags & 41) != 0) {
                if (isRouteType) {
                    not_available = this.distanceText.getResources().getString(R.string.one_way_trip);
                } else {
                    not_available = this.distanceText.getResources().getString(R.string.round_trip);
                }
            }
        }

        // Mask 49 adds property 40 (16) to the route and full-rebind bits. An empty or null
        // distance falls back to the not-available text; for example, a distance of "" shows
        // R.string.not_available in nameText.
        if ((dirtyFlags & 49) != 0) {
            if (route != null) {
                distance = (route.getDistance());
            }
            if ((dirtyFlags & 49) != 0) {
                isDistance = StringUtils.isNotEmpty(distance);
                if (isDistance) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            if ((dirtyFlags & 49) != 0) {
                if (isDistance) {
                    distance = distance;
                } else {
                    distance = this.nameText.getResources().getString(R.string.not_available);
                }

            }
        }

        // Movement type has no property bit of its own. Only a new route, an all-properties change
        // or a full rebind refreshes it.
        if ((dirtyFlags & 33) != 0) {
            if (route != null) {
                movementType = route.getMovementTypeText();
            }
        }
        // Mask 37 pairs property 135 (bit 4) with the route and full-rebind bits for the route
        // name.
        if ((dirtyFlags & 37) != 0) {
            if (route != null) {
                routeName = route.getRouteName();
            }
        }

        // The click listener is attached only on a full rebind, which in practice means once after
        // construction.
        if ((dirtyFlags & 32) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        // As bound here, nameText shows the distance, startText the movement type, endText the
        // route name and distanceText the trip-type label.
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.nameText, distance);
        }

        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.startText, movementType);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.endText, routeName);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, not_available);
        }
    }

    public final View.OnClickListener mCallback;

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the handler and route at tap time. The route may be null, and without a handler
        // the tap does nothing.
        boolean handlerNotNull = mHandler != null;
        RouteModel route = this.mRoute;
        if (handlerNotNull) {
            mHandler.onValue(route);
        }
    }
}
