/*
 * Marker binder interface for map-ready callbacks, implemented by OnMapReadyCallbackStub.
 */
package app.map.internal;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {
}
