/*
 * Declares no methods; ViewTripAdapter passes an instance to each row as its view model.
 */
package app.trips.adapters;

public interface ViewTripListener {

}
