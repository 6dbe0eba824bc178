/*
 * Forwards polygon clicks. Code 1 converts the incoming binder with zzx.zzh, wraps it in a
 * Polygon, and calls the listener held by OnPolygonClickListenerAdapter; other codes return false.
 */
package app.map.internal;

import android.os.Parcel;

import app.map.OnPolygonClickListenerAdapter;
import app.map.model.Polygon;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.internal.maps.zzx;

public abstract class OnPolygonClickListenerStub extends zzb implements OnPolygonClickListener {
    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        zzw polygonDelegate = zzx.zzh(parcel.readStrongBinder());
        ((OnPolygonClickListenerAdapter) this).listener.onPolygonClick(new Polygon(polygonDelegate));
        // Nothing goes back to the caller beyond the empty exception header.
        parcel2.writeNoException();
        return true;
    }
}
