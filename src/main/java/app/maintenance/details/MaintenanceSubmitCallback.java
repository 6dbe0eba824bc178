/*
 * Runs the step after a maintenance submit check succeeds. onSuccess maps two known permission
 * error codes to localized messages and shows any other error text unchanged. A true result starts
 * the save. deleteItemsFromServer turns the presenter's AddMaintenanceDetailsModel into optional
 * form-data parts, adds one indexed group of parts per task line, and enqueues the insert/update
 * call. Its reply reaches MaintenanceSaveCallback through SaveMaintenanceDetailsBooleanCallback.
 */
package app.maintenance.details;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.SaveMaintenanceDetailsBooleanCallback;
import app.api.callbacks.MaintenanceDetailsDeleter;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Handles the first submit response: on a true result it shows the progress indicator and sends the full
 * maintenance record as a multipart insert/update request.
 */
public class MaintenanceSubmitCallback extends ResultCallback {

    /**
     * The submit step and the save step both read the same view, context, taskRepository and
     * details from this presenter, and the same presenter is handed on to MaintenanceSaveCallback.
     */
    public final AddMaintenanceTaskPresenter presenter;

    public MaintenanceSubmitCallback(AddMaintenanceTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int httpCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpCode);
    }

    @Override
    public void onSuccess(Object res) {
        ApiResponse response = (ApiResponse) res;

        presenter.view.hideProgressIndicator();

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            // Only these two codes are replaced by localized strings. Any other error text from
            // the server is shown exactly as received.
            switch (response.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
        } else {
            // A false or null result does nothing beyond the hideProgressIndicator() call above.
            if (Boolean.TRUE.equals(response.result)) {
                presenter.view.showProgressIndicator();
                // The progress indicator is shown before the upload starts; the follow-up response is handled
                // by MaintenanceSaveCallback, which only needs the presenter, not the view being
                // open.
                MaintenanceDetailsDeleter repo = presenter.taskRepository;
                AddMaintenanceDetailsModel details = presenter.details;
                // Built on the same presenter so that the save reply can read
                // details.getMaintenanceId() to choose between the added and updated message.
                MaintenanceSaveCallback totalDistanceSaveCallBack = new MaintenanceSaveCallback(presenter);

                deleteItemsFromServer(repo, details, totalDistanceSaveCallBack);
            }
        }
    }

    /**
     * Each scalar field becomes a form-data part only when the model has a value. Long ids must be
     * non-null and strings must be non-empty. Any absent value is passed to the API call as null.
     */
    public void deleteItemsFromServer(MaintenanceDetailsDeleter repo, AddMaintenanceDetailsModel model, MaintenanceSaveCallback totalDistanceCallbackM) {

        // Set only when the model already has a maintenance id. MaintenanceSaveCallback checks
        // that same id for null when it picks its success message.
        RequestBody maintenanceMasterId = null;

        RequestBody partyId = null, requestedById = null, requestedBy = null;

        MultipartBody.Part billImage = null;
        RequestBody driverId = null, billNumber = null, vehicleId = null, totalAmount = null, tcUserType = null,
                odometerReading = null, maintenanceDate = null, taxAmount = null, tcUserId = null;

        HashMap<String, RequestBody> maintenanceTaskDetailsModelHashMap = null;
        // Ids are sent as their decimal text, so an id of 42 becomes a part whose body is "42".
        Long id = model.getMaintenanceId();

        if (id != null) {
            maintenanceMasterId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(id));
        }
        Long vid = model.getVehicleId();
        if (vid != null) {
            vehicleId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(vid));
        }

        String billNum = model.getBillNumber();
        if (StringUtils.isNotEmpty(billNum)) {
            billNumber = RequestBody.create(MediaType.parse("multipart/form-data"), billNum);
        }

        String reading = model.getOdometerReading();
        if (StringUtils.isNotEmpty(reading)) {
            odometerReading = RequestBody.create(MediaType.parse("multipart/form-data"), reading);
        }

        // The date is formatted with AppUtils.formatIsoUtc first. The part is created only when
        // that formatted string is non-empty.
        String date = AppUtils.formatIsoUtc(model.getMaintenanceDate());
        if (StringUtils.isNotEmpty(date)) {
            maintenanceDate = RequestBody.create(MediaType.parse("multipart/form-data"), date);
        }

        String taxAmt = model.getTaxAmount();
        if (StringUtils.isNotEmpty(taxAmt)) {
            taxAmount = RequestBody.create(MediaType.parse("multipart/form-data"), taxAmt);
        }
        Long partyIdtemp = model.getPartyId();
        if (partyIdtemp != null) {
            partyId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(partyIdtemp));
        }

        Long driverIdTemp = model.getDriverId();
        if (driverIdTemp != null) {
            driverId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(driverIdTemp));
        }

        String totalAmountTemp = model.getTotalAmount();
        if (StringUtils.isNotEmpty(totalAmountTemp)) {
            totalAmount = RequestBody.create(MediaType.parse("multipart/form-data"), totalAmountTemp);
        }

        String userId = model.getUserId();
        if (StringUtils.isNotEmpty(userId)) {
            tcUserId = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        }
        String userType = model.getUserType();
        if (StringUtils.isNotEmpty(userType)) {
            tcUserType = RequestBody.create(MediaType.parse("multipart/form-data"), userType);
        }
        String tcRequestedById = model.getRequestedById();
        if (StringUtils.isNotEmpty(tcRequestedById)) {
            requestedById = RequestBody.create(MediaType.parse("multipart/form-data"), tcRequestedById);
        }

        String tcRequestedBy = model.getRequestedBy();
        if (StringUtils.isNotEmpty(tcRequestedBy)) {
            requestedBy = RequestBody.create(MediaType.parse("multipart/form-data"), tcRequestedBy);
        }

        // The stored bill image value is opened as a local File. The part's media type comes from
        // mimeTypeFromUrl applied to that same string, and the part is named billImage.
        if (StringUtils.isNotEmpty(model.getBillImageUrl())) {
            File file = new File(model.getBillImageUrl());

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(AppUtils.mimeTypeFromUrl(model.getBillImageUrl())),
                    file);

            // MultipartBody.Part is used to send also the actual file name
            billImage = MultipartBody.Part.createFormData("billImage", file.getName(), requestBody);

        }

        ArrayList<MaintenanceTaskDetailsModel> taskModels = model.getMaintenanceTaskDetailsModels();
        // The map is created only for a non-null, non-empty list, and the loop below uses the same
        // guard, so it never puts into a null map. With no task lines the map argument stays null.
        if (taskModels != null && taskModels.size() > 0) {
            maintenanceTaskDetailsModelHashMap = new HashMap<>();
        }

        // Task line i adds keys of the form maintenanceTaskDetails[i].field, with indexes from 0
        // in list order. For example, the second line's amount goes under
        // maintenanceTaskDetails[1].amount.
        for (int i = 0; taskModels != null && i < taskModels.size(); i++) {
            MaintenanceTaskDetailsModel tempModel = taskModels.get(i);

            // Declared inside the loop so each task line starts with fresh values. amount, note
            // and quantity are set to null below because Java requires a local variable to be
            // assigned before it is read.
            RequestBody taskId = null, maintenanceTaskId = null, amount, note, quantity;

            Long tempId = tempModel.getTaskId();
            if (tempId != null) {
                taskId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(tempId));
            }

            Long tempMaintenanceTaskId = tempModel.getMaintenanceTaskId();
            if (tempMaintenanceTaskId != null) {
                maintenanceTaskId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(tempMaintenanceTaskId));
            }

            String tempAmt = tempModel.getAmount();
            amount = null;
            if (StringUtils.isNotEmpty(tempAmt)) {
                amount = RequestBody.create(MediaType.parse("multipart/form-data"), tempAmt);
            }

            String tempNote = tempModel.getNote();
            note = null;
            if (StringUtils.isNotEmpty(tempNote)) {
                note = RequestBody.create(MediaType.parse("multipart/form-data"), tempNote);
            }

            String tempQunatity = tempModel.getQuantity();
            quantity = null;
            if (StringUtils.isNotEmpty(tempQunatity)) {
                quantity = RequestBody.create(MediaType.parse("multipart/form-data"), tempQunatity);
            }
            // taskId and note are added only when present. The maintenanceTaskId, amount and
            // quantity keys are always put for each line, even when their value is null.
            if (taskId != null) {
                maintenanceTaskDetailsModelHashMap.put("maintenanceTaskDetails[" + i + "].taskId", taskId);
            }
            maintenanceTaskDetailsModelHashMap.put("maintenanceTaskDetails[" + i + "].maintenanceTaskId", maintenanceTaskId);
            maintenanceTaskDetailsModelHashMap.put("maintenanceTaskDetails[" + i + "].amount", amount);
            if (note != null) {
                maintenanceTaskDetailsModelHashMap.put("maintenanceTaskDetails[" + i + "].note", note);
            }
            maintenanceTaskDetailsModelHashMap.put("maintenanceTaskDetails[" + i + "].quantity", quantity);

        }

        // The response goes through SaveMaintenanceDetailsBooleanCallback to the save callback passed in.
        repo.maintenanceDetailsApi.insertUpdateMaintenanceDetails(maintenanceMasterId, vehicleId, billNumber, odometerReading, maintenanceDate, taxAmount, partyId, driverId, totalAmount, tcUserId, tcUserType, requestedById, requestedBy, maintenanceTaskDetailsModelHashMap, billImage).enqueue(new SaveMaintenanceDetailsBooleanCallback(repo, totalDistanceCallbackM));
    }
}
