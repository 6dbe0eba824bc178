/*
 * Declares a callback receiving a selected point's nullable latitude and longitude.
 */
package app.reports.callback

interface PointCallback {
    fun onPointSelected(lat: Double?, lng: Double?)
}
