/*
 * Gson TypeToken subclass that captures ApiResponse<InsuranceDetailsModel> as a runtime Type, for
 * use as gson.fromJson(json, token.getType()).
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import com.google.gson.reflect.TypeToken;

public class InsuranceDetailsTypeToken extends TypeToken<ApiResponse<InsuranceDetailsModel>> {
    public InsuranceDetailsTypeToken(MaintenanceReminderHttpErrorHandler errorHandler) {
    }
}
