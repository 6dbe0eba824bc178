/*
 * Marker binder interface for marker clicks, implemented by OnMarkerClickListenerStub.
 */
package app.map.internal;

import android.os.IInterface;

public interface OnMarkerClickListener extends IInterface {
}
