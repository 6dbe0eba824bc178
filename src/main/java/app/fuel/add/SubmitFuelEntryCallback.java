/*
 * Handles the reply to a preliminary request made through AddFuelEntryViewModel, and sends the
 * actual insert/update of the fuel entry only when that reply has no error text and a result of
 * Boolean.TRUE. The second request is built from presenter.entryDetails as a multipart form. It
 * runs on the RxJava io scheduler and is observed on the Android main thread. Its outcome goes
 * through SuccessResponseConsumer and HttpErrorConsumer to a new FuelEntrySaveCallback, and the
 * Disposable is kept in presenter.disposables.
 */
package app.fuel.add;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.FuelEntryService;
import app.api.callbacks.HttpErrorConsumer;
import app.api.callbacks.SuccessResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.util.time.AppUtils;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubmitFuelEntryCallback extends ResultCallback {

    public final AddFuelEntryViewModel presenter;

    public SubmitFuelEntryCallback(AddFuelEntryViewModel presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(final int status) {
        // The indicator shown before the preliminary request is hidden before the activity's HTTP
        // error handling runs.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).handleHttpError(status);
    }

    @Override
    public void onSuccess(final Object response) {

        final ApiResponse apiResponse = (ApiResponse) response;

        presenter.view.hideProgressIndicator();

        // A reply with no error text and a result other than Boolean.TRUE, including null, ends
        // here with nothing shown and the indicator already hidden.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {

            // Two known error codes are replaced with localized strings; any other error text from
            // the server is shown as received.
            switch (apiResponse.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            }

        } else if (Boolean.TRUE.equals(apiResponse.result)) {

            // The indicator is shown again right after being hidden so that it covers the second
            // request; FuelEntrySaveCallback removes it when that reply arrives.
            presenter.view.showProgressIndicator();

            // The same service provides the api used for the request and is also handed to both
            // consumers.
            FuelEntryService service = presenter.vehicleRepository;
            FuelEntryDetailsModel entryDetails = presenter.entryDetails;
            FuelEntrySaveCallback saveCallback = new FuelEntrySaveCallback(presenter);

            // Build the multipart form; fields without a value are sent as null parts
            Long fuelDetailId = entryDetails.getFuelDetailId();
            MultipartBody.Part billImagePart = null;
            // Each field becomes a text part only when it has a value. Long ids are checked for
            // null and strings with StringUtils.isNotEmpty, and a field that fails the check
            // passes null in its argument position.
            RequestBody fuelDetailIdBody = fuelDetailId != null
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(fuelDetailId)) : null;
            String totalLitre = entryDetails.getTotalLitre();
            RequestBody totalLitreBody = StringUtils.isNotEmpty(totalLitre)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), totalLitre) : null;
            String fuelTankCapacity = entryDetails.getFuelTankCapacity();
            RequestBody fuelTankCapacityBody = StringUtils.isNotEmpty(fuelTankCapacity)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), fuelTankCapacity) : null;
            long vehicleId = entryDetails.getVehicleId();
            // vehicleId is a primitive long, so -1 marks a missing vehicle instead of null: a
            // vehicleId of 7 is sent as the text 7, while -1 sends no body.
            RequestBody vehicleIdBody = vehicleId != -1L
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(vehicleId)) : null;
            String pricePerLitre = entryDetails.getPricePerLitre();
            RequestBody pricePerLitreBody = StringUtils.isNotEmpty(pricePerLitre)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), pricePerLitre) : null;
            Long driverId = entryDetails.getDriverId();
            RequestBody driverIdBody = driverId != null
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(driverId)) : null;
            Date fuelFilledDate = entryDetails.getFuelFilledDate();
            RequestBody fuelFilledDateBody = fuelFilledDate != null
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), AppUtils.formatDate(fuelFilledDate)) : null;
            String odometerReading = entryDetails.getOdometerReading();
            RequestBody odometerReadingBody = StringUtils.isNotEmpty(odometerReading)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), odometerReading) : null;
            String fuelFilledType = entryDetails.getFuelFilledType();
            RequestBody fuelFilledTypeBody = StringUtils.isNotEmpty(fuelFilledType)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), fuelFilledType) : null;
            String cost = entryDetails.getCost();
            RequestBody costBody = StringUtils.isNotEmpty(cost)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), cost) : null;
            String userId = entryDetails.getUserId();
            RequestBody userIdBody = StringUtils.isNotEmpty(userId)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), userId) : null;
            String userType = entryDetails.getUserType();
            RequestBody userTypeBody = StringUtils.isNotEmpty(userType)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), userType) : null;
            String requestedBy = entryDetails.getRequestedBy();
            RequestBody requestedByBody = StringUtils.isNotEmpty(requestedBy)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), requestedBy) : null;
            String requestedById = entryDetails.getRequestedById();
            RequestBody requestedByIdBody = StringUtils.isNotEmpty(requestedById)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), requestedById) : null;

            MultipartBody.Part odometerImagePart;
            // The image fields hold local file paths. The part body is the file itself, with a
            // media type that AppUtils.getMimeType derives from the path, and the part takes the
            // file's name, so a path ending in odometer.jpg is sent as filename odometer.jpg under
            // the odometerImage field.
            if (StringUtils.isNotEmpty(entryDetails.getOdometerImageUrl())) {
                File file = new File(entryDetails.getOdometerImageUrl());
                RequestBody imageBody = RequestBody.create(MediaType.parse(AppUtils.getMimeType(entryDetails.getOdometerImageUrl())), file);
                odometerImagePart = MultipartBody.Part.createFormData("odometerImage", file.getName(), imageBody);
            } else {
                odometerImagePart = null;
            }
            // Handled the same way as the odometer image, under the billImage field name;
            // billImagePart stays null when there is no path.
            if (StringUtils.isNotEmpty(entryDetails.getBillImageUrl())) {
                File file = new File(entryDetails.getBillImageUrl());
                RequestBody imageBody = RequestBody.create(MediaType.parse(AppUtils.getMimeType(entryDetails.getBillImageUrl())), file);
                billImagePart = MultipartBody.Part.createFormData("billImage", file.getName(), imageBody);
            }

            // Keep the subscription so it is disposed together with the view model
            Disposable disposable = service.api.insertUpdateFuelEntryDetails(fuelDetailIdBody, totalLitreBody,
                    fuelTankCapacityBody, vehicleIdBody, pricePerLitreBody, driverIdBody, fuelFilledDateBody,
                    odometerReadingBody, fuelFilledTypeBody, costBody, userIdBody, userTypeBody, requestedByIdBody,
                    requestedByBody, odometerImagePart, billImagePart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessResponseConsumer(service, saveCallback), new HttpErrorConsumer(service, saveCallback));
            presenter.disposables.add(disposable);

        }

    }

}
