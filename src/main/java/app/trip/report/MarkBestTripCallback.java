/*
 * Handles the reply to marking a suggestion as the best trip, and on success swaps the selected
 * report row with the chosen suggestion. The row and the suggestion come from the fragment's
 * selectedPosition and selectedSuggestionPosition, which must still point at them when the reply
 * arrives. The suggestion's trip fields become a new report in the same row, keeping the old
 * report's suggestion list, page number and expanded state. The old report's fields become a new
 * suggestion in the chosen slot, the row is removed and reinserted in the adapter, and the
 * suggestions fragment is closed.
 */
package app.trip.report;

import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AdvancedAutomatedTripReportFragment;

public class MarkBestTripCallback extends ResultCallback {
    /**
     * View model whose view is the AdvancedAutomatedTripReportFragment that every cast in this
     * class relies on.
     */
    public final AutomatedTripViewModel presenter;

    public MarkBestTripCallback(AutomatedTripViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) (((BaseFragment) presenter.view).getActivity())).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((AdvancedAutomatedTripReportFragment) presenter.view).progressIndicator.dismiss();
        // On an error message the server did not take the mark, so nothing is swapped.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            presenter.view.showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            return;
        }
        // The info message names the route of the report being replaced, read before the swap.
        presenter.view.showMessage(((AdvancedAutomatedTripReportFragment) presenter.view).reportList.get(((AdvancedAutomatedTripReportFragment) presenter.view).selectedPosition).getRouteName() + " is Marked As Best Trip", MDToast.TYPE_INFO);
        AdvancedAutomatedTripReportModel advanceTripReport = ((AdvancedAutomatedTripReportFragment) presenter.view).reportList.get(((AdvancedAutomatedTripReportFragment) presenter.view).selectedPosition);
        AutomatedTripSuggestionModel automatedTripSuggestion = ((AdvancedAutomatedTripReportFragment) presenter.view).reportList.get(((AdvancedAutomatedTripReportFragment) presenter.view).selectedPosition).getSuggestionModelArrayList().get(((AdvancedAutomatedTripReportFragment) presenter.view).selectedSuggestionPosition);

        // Both positions are looked up again with indexOf, and the remove and add calls below use
        // them so the new objects take exactly the old slots.
        final int index = ((AdvancedAutomatedTripReportFragment) presenter.view).reportList.indexOf(advanceTripReport);
        final int insideIndex = advanceTripReport.getSuggestionModelArrayList().indexOf(automatedTripSuggestion);

        // Trip, vehicle, date, distance and cost fields come from the suggestion. The suggestion
        // list, pageNo, show-suggestions flag and availability flag carry over from the old report
        // so its paging and expanded state continue.
        AdvancedAutomatedTripReportModel newAdvanceTripReport = new AdvancedAutomatedTripReportModel();
        newAdvanceTripReport.setTripId(automatedTripSuggestion.getTripId());
        newAdvanceTripReport.setTripDate(automatedTripSuggestion.getTripDate());
        newAdvanceTripReport.setRouteName(automatedTripSuggestion.getRouteName());
        newAdvanceTripReport.setVehicleId(automatedTripSuggestion.getVehicleId());
        newAdvanceTripReport.setVehicleName(automatedTripSuggestion.getVehicleName());
        newAdvanceTripReport.setFromDate(automatedTripSuggestion.getFromDate());
        newAdvanceTripReport.setToDate(automatedTripSuggestion.getToDate());
        newAdvanceTripReport.setDistance(automatedTripSuggestion.getDistance());
        newAdvanceTripReport.setActualDistance(automatedTripSuggestion.getActualDistance());
        newAdvanceTripReport.setCost(automatedTripSuggestion.getCost());
        newAdvanceTripReport.setCostPerKm(automatedTripSuggestion.getCostPerKm());
        newAdvanceTripReport.setSuggestionModelArrayList(advanceTripReport.getSuggestionModelArrayList());
        newAdvanceTripReport.setPageNo(advanceTripReport.getPageNo());
        newAdvanceTripReport.getIsShowSuggestions().set(advanceTripReport.getIsShowSuggestions().get());
        newAdvanceTripReport.setSuggestionListAvailable(advanceTripReport.isSuggestionListAvailable());

        // The demoted report becomes a suggestion carrying the same eleven fields in the other
        // direction.
        AutomatedTripSuggestionModel newSuggestion = new AutomatedTripSuggestionModel();
        newSuggestion.setTripId(advanceTripReport.getTripId());
        newSuggestion.setTripDate(advanceTripReport.getTripDate());
        newSuggestion.setRouteName(advanceTripReport.getRouteName());
        newSuggestion.setVehicleId(advanceTripReport.getVehicleId());
        newSuggestion.setVehicleName(advanceTripReport.getVehicleName());
        newSuggestion.setFromDate(advanceTripReport.getFromDate());
        newSuggestion.setToDate(advanceTripReport.getToDate());
        newSuggestion.setDistance(advanceTripReport.getDistance());
        newSuggestion.setActualDistance(advanceTripReport.getActualDistance());
        newSuggestion.setCost(advanceTripReport.getCost());
        newSuggestion.setCostPerKm(advanceTripReport.getCostPerKm());

        // The entry is replaced, not appended, so the list handed over from the old report keeps
        // its length and order. Example: with selectedSuggestionPosition 1, slot 1 now holds the
        // old report's data.
        newAdvanceTripReport.getSuggestionModelArrayList().remove(insideIndex);
        newAdvanceTripReport.getSuggestionModelArrayList().add(insideIndex, newSuggestion);

        ((AdvancedAutomatedTripReportFragment) presenter.view).reportList.remove(index);
        ((AdvancedAutomatedTripReportFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(index);
        ((AdvancedAutomatedTripReportFragment) presenter.view).reportList.add(index, newAdvanceTripReport);
        ((AdvancedAutomatedTripReportFragment) presenter.view).recyclerView.getAdapter().notifyItemInserted(index);
        ((AdvancedAutomatedTripReportFragment) presenter.view).suggestionsFragment.dismiss();

    }
}
