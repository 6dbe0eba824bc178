/*
 * Marker binder interface for polyline clicks, implemented by OnPolylineClickListenerStub.
 */
package app.map.internal;

import android.os.IInterface;

public interface OnPolylineClickListener extends IInterface {
}
