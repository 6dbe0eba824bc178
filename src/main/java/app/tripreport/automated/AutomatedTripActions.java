/*
 * Callbacks for automated trip items: a suggestion pick, an advanced report edit or delete, each
 * with its model and int position, and a vehicle-number pick.
 */
package app.tripreport.automated;

import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripSuggestionModel;

public interface AutomatedTripActions {
    void onSuggestionSelected(AutomatedTripSuggestionModel model, int position);

    void onAdvancedReportEdited(AdvancedAutomatedTripReportModel model, int position);

    void onAdvancedReportDeleted(AdvancedAutomatedTripReportModel model, int position);

    void onVehicleNumberSelected(String vehicleNumber);

}
