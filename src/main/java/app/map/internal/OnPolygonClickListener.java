/*
 * Marker binder interface for polygon clicks, implemented by OnPolygonClickListenerStub.
 */
package app.map.internal;

import android.os.IInterface;

public interface OnPolygonClickListener extends IInterface {
}
