/*
 * A base presenter whose protected constructor gives FragmentViewModel a null fragment.
 */
package app.trip.report;

import app.base.FragmentViewModel;

public class TripPresenterBase extends FragmentViewModel {

    protected TripPresenterBase() {
        super(null);
    }
}
