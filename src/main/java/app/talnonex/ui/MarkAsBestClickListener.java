/*
 * Handles the confirm button for marking a suggested trip as best. It dismisses the dialog, shows
 * the presenter's progress indicator, and posts the suggestion's trip id through the presenter's
 * repository. BestMatchResponseCallback then passes the outcome to MarkBestTripCallback.
 */
package app.talnonex.ui;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;

import app.api.callbacks.BestMatchResponseCallback;
import app.api.callbacks.TripService;
import app.trip.report.AutomatedTripViewModel;
import app.trip.report.MarkBestTripCallback;

import java.util.HashMap;

public class MarkAsBestClickListener implements DialogInterface.OnClickListener {
    public final AdvancedAutomatedTripReportFragment fragment;
    public final AutomatedTripSuggestionModel suggestion;

    public MarkAsBestClickListener(AdvancedAutomatedTripReportFragment fragment, AutomatedTripSuggestionModel model) {

        this.fragment = fragment;
        this.suggestion = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AutomatedTripViewModel presenter = fragment.presenter;
        String tripId = suggestion.getTripId();
        presenter.view.showProgressIndicator();
        TripService tripService = presenter.repository;
        MarkBestTripCallback callback = new MarkBestTripCallback(presenter);
        // The request body holds only the trip id; the chosen row is kept separately, in the
        // fragment's selectedSuggestionPosition.
        HashMap map = new HashMap();
        map.put("tripId", tripId);
        tripService.tripApi.markAsBestMatch(map).enqueue(new BestMatchResponseCallback(tripService, callback));
    }
}
