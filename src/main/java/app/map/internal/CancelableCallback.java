/*
 * Marker binder interface for camera-animation callbacks, implemented by CancelableCallbackStub.
 */
package app.map.internal;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
}
