/*
 * Client-side proxy for the map UI settings. Each setter writes its boolean as an int, 1 for true
 * and 0 for false, and sends it through zzb without reading a reply. The compass uses code 18 and
 * the location button uses code 1.
 */
package app.map.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

public final class UiSettingsDelegateProxy extends zza implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel data = zza();
        data.writeInt(z ? 1 : 0);
        zzb(18, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean z) throws RemoteException {
        Parcel data = zza();
        data.writeInt(z ? 1 : 0);
        zzb(1, data);
    }
}
