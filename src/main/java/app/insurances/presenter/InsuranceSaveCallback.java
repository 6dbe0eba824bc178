/*
 * Handles the first reply of a save. When that reply's result is Boolean TRUE, it sends the full
 * insurance record as a multipart upload, and the upload's reply goes to InsuranceUpdateCallback
 * through InsuranceApiCallback. Two permission error codes from the server are turned into local
 * strings, and any other error message is shown as sent. The progress indicator is hidden on
 * arrival and shown again before the upload, so it spans both requests until the update callback
 * hides it.
 */
package app.insurances.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.InsuranceApiCallback;
import app.api.callbacks.InsuranceDetailsService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.util.time.AppUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InsuranceSaveCallback extends ResultCallback {
    public final AddInsuranceDetailsViewModel presenter;

    public InsuranceSaveCallback(AddInsuranceDetailsViewModel addInsuranceDetailsViewModel) {
        presenter = addInsuranceDetailsViewModel;
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpErrorCode);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse ApiResponse = (com.dorrimex.elvadex.webutils.ApiResponse) response;
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(ApiResponse.errorMessage)) {
            // Known codes are matched exactly. An unknown code is treated as readable text and
            // shown as it is.
            switch (ApiResponse.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) presenter.view).showMessage(ApiResponse.errorMessage, MDToast.TYPE_ERROR);
            }
        } else if (Boolean.TRUE.equals(ApiResponse.result)) {
            // Shown again because it was hidden above. It stays up until InsuranceUpdateCallback
            // handles the upload's reply.
            presenter.view.showProgressIndicator();
            InsuranceDetailsService repository = presenter.insuranceRepository;
            InsuranceDetailsModel details = presenter.insuranceDetails;
            InsuranceUpdateCallback updateCallback = new InsuranceUpdateCallback(presenter);
            // optional fields are only sent when they have a value
            Long insuranceId = details.getInsuranceId();
            // Stays null unless a local policy file path is set below.
            MultipartBody.Part policyImagePart = null;
            // A null id leaves the id part out. InsuranceUpdateCallback uses the same null check
            // to report the record as added instead of updated.
            RequestBody insuranceIdBody = insuranceId != null
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(insuranceId)) : null;
            RequestBody vehicleIdBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(details.getVehicleId()));
            String agentName = details.getAgentName();
            RequestBody agentNameBody = StringUtils.isNotEmpty(agentName)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), agentName) : null;
            String insuranceType = details.getInsuranceType();
            RequestBody insuranceTypeBody = StringUtils.isNotEmpty(insuranceType)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), insuranceType) : null;
            String policyNumber = details.getPolicyNumber();
            RequestBody policyNumberBody = StringUtils.isNotEmpty(policyNumber)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), policyNumber) : null;
            String insuranceCompanyName = details.getInsuranceCompanyName();
            RequestBody insuranceCompanyNameBody = StringUtils.isNotEmpty(insuranceCompanyName)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), insuranceCompanyName) : null;
            // Both dates are always sent, formatted by AppUtils.formatDate, with no empty check,
            // as is the vehicle id above.
            RequestBody effectiveFromDateBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    AppUtils.formatDate(details.getEffectiveFromDate()));
            RequestBody validTillDateBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    AppUtils.formatDate(details.getValidTillDate()));
            String price = details.getPrice();
            RequestBody priceBody = StringUtils.isNotEmpty(price)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), price) : null;
            String discount = details.getDiscount();
            RequestBody discountBody = StringUtils.isNotEmpty(discount)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), discount) : null;
            String actualPrice = details.getActualPrice();
            RequestBody actualPriceBody = StringUtils.isNotEmpty(actualPrice)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), actualPrice) : null;
            String remark = details.getRemark();
            RequestBody remarkBody = StringUtils.isNotEmpty(remark)
                    ? RequestBody.create(MediaType.parse("multipart/form-data"), remark) : null;
            // These four values are passed straight to RequestBody.create, so each must be
            // non-null.
            RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), details.getUserId());
            RequestBody userTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), details.getUserType());
            RequestBody requestedByIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), details.getRequestedById());
            RequestBody requestedByBody = RequestBody.create(MediaType.parse("multipart/form-data"), details.getRequestedBy());
            // The policy file is sent only when a local path is set. It goes as a part named
            // policyImage, with its MIME type taken from the path and its own base file name as
            // the upload name.
            if (StringUtils.isNotEmpty(details.getPolicyFilePath())) {
                File file = new File(details.getPolicyFilePath());
                RequestBody fileBody = RequestBody.create(MediaType.parse(AppUtils.getMimeType(details.getPolicyFilePath())), file);
                policyImagePart = MultipartBody.Part.createFormData("policyImage", file.getName(), fileBody);
            }
            // Arguments are positional, so their order must match the parameter order of
            // insertUpdateInsuranceDetails. The reply goes through InsuranceApiCallback, which is
            // given the repository and the update callback.
            repository.api.insertUpdateInsuranceDetails(insuranceIdBody, vehicleIdBody, agentNameBody,
                    insuranceTypeBody, policyNumberBody, insuranceCompanyNameBody, effectiveFromDateBody,
                    validTillDateBody, priceBody, discountBody, actualPriceBody, remarkBody, userIdBody, userTypeBody,
                    requestedByIdBody, requestedByBody, policyImagePart)
                    .enqueue(new InsuranceApiCallback(repository, updateCallback));
        }
    }
}
