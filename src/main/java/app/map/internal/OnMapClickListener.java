/*
 * Marker binder interface for map clicks, implemented by OnMapClickListenerStub.
 */
package app.map.internal;

import android.os.IInterface;

public interface OnMapClickListener extends IInterface {
}
