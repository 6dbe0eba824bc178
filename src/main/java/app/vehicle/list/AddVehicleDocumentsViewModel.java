/*
 * Backs the screen for adding or editing a vehicle's documents. The constructor fills the
 * document-type and permit-type spinners of the attached fragment, and preselects the saved permit
 * type when editing. submitPermitTypeRequest opens an image picker whose output file is named
 * after the chosen document type. showDatePicker hands a date field to a date picker. saveVehicle
 * sends every value of the vehicle field and its documents as one multipart request; on success it
 * deletes the local document files and replaces the whole back stack with the vehicle list. Each
 * method casts view to AddVehicleDocumentsFragment, so the view given to the constructor must be
 * that fragment.
 */
package app.vehicle.list;

import android.content.Intent;
import android.widget.ArrayAdapter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityDocumentModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.InsertUpdateVehicleCallback;
import app.api.callbacks.VehicleService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import report.datefilter.DatePickerFragment;
import app.export.StringUtils;
import app.vehicle.add.AddVehicleDocumentsFragment;
import app.vehicle.add.VehicleListFragment;
import image.picker.ImagePickerBuilder;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddVehicleDocumentsViewModel extends FragmentViewModel {


    @Inject
    public ElvadexApplication application;

    /**
     * Set once in the constructor from the application's current user.
     */
    public UserModel user;
    @Inject
    public VehicleService documentRepository;

    /**
     * Its api performs the insert-or-update call in saveVehicle, and it is also handed to
     * InsertUpdateVehicleCallback.
     */
    @Inject
    public VehicleUtilityRepository vehicleRepository;

    /**
     * The fragment itself. Methods cast it to AddVehicleDocumentsFragment to reach its binding,
     * its progress UI and its child fragment manager.
     */
    public AddVehicleDocumentsView view;
    public ObservableField<String> statusMessage;
    /**
     * Spinner labels in a fixed order: a prompt at index 0, then RC book, permit, insurance,
     * fitness and PUC. submitPermitTypeRequest treats index 0 as no selection.
     */
    public ArrayList<String> documentTypeNames;
    /**
     * Prompt at index 0, then state and national. The constructor finds a saved permit type here
     * by exact label text.
     */
    public ArrayList<String> permitTypeNames;
    public ObservableField<String> selectedDocumentName;
    public ObservableField<String> selectedPermitType;
    public ObservableField<String> selectedImageUrl;
    public ObservableField<String> selectedVehicleId;
    /**
     * Source of every value that saveVehicle sends, so it must be set before that call. Its
     * document list also decides which local files are deleted after a successful save.
     */
    public AddUtilityVehicleModel vehicle;
    public Date insuranceValidTillDate;
    public Date permitValidTillDate;
    public Date fitnessValidTillDate;
    public Date pucExpDate;
    public Date roadTaxExpDate;


    public interface AddVehicleDocumentsView extends CommandHandler {

    }


    public AddVehicleDocumentsViewModel(Fragment fragment, AddVehicleDocumentsView view) {
        super(fragment);
        // Injection has to run first, because the next line reads the injected application.
        component.injectAddVehicleDocumentsFragmentViewModel(this);
        user = application.getCurrentUser();
        this.view = view;
        statusMessage = new ObservableField<>();
        selectedDocumentName = new ObservableField<>();
        selectedPermitType = new ObservableField<>();
        selectedImageUrl = new ObservableField<>();
        selectedVehicleId = new ObservableField<>();
        documentTypeNames = new ArrayList<>();
        // Labels come from string resources, so both spinners show text in the device language.
        documentTypeNames.add(getContext().getString(R.string.spinner_select_document));
        documentTypeNames.add(getContext().getString(R.string.rc_book));
        documentTypeNames.add(getContext().getString(R.string.permit));
        documentTypeNames.add(getContext().getString(R.string.insurance));
        documentTypeNames.add(getContext().getString(R.string.fitness));
        documentTypeNames.add(getContext().getString(R.string.puc));

        // The view is cast to the concrete fragment so the adapters can be attached to the
        // spinners in its binding.
        final AddVehicleDocumentsFragment addVehicleDocumentsFragment = (AddVehicleDocumentsFragment) view;
        // The closed spinner uses the light text layout and the dropdown rows use the dark one.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(addVehicleDocumentsFragment.getContext(), R.layout.custom_text_view_light, documentTypeNames);
        arrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        addVehicleDocumentsFragment.binding.spinnerDocument.setAdapter(arrayAdapter);


        permitTypeNames = new ArrayList<>();
        permitTypeNames.add(getContext().getString(R.string.spinner_select_permit_type));
        permitTypeNames.add(getContext().getString(R.string.permit_type_state));
        permitTypeNames.add(getContext().getString(R.string.permit_type_national));

        ArrayAdapter<String> permitTypeArrayAdapter = new ArrayAdapter<String>(addVehicleDocumentsFragment.getContext(), R.layout.custom_text_view_light, permitTypeNames);
        permitTypeArrayAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        addVehicleDocumentsFragment.binding.spinnerPermitType.setAdapter(permitTypeArrayAdapter);

        // Only an existing vehicle (non-null id) with a non-empty saved permit type gets a
        // preselection. A new vehicle keeps the prompt at index 0.
        if (addVehicleDocumentsFragment.vehicle.getVehicleId()!=null&& StringUtils.isNotEmpty(addVehicleDocumentsFragment.vehicle.getPermitType())){
            // indexOf compares the stored value with the localized labels. A saved value equal to
            // the national label gives index 2 and selects it; a value with any other text gives
            // -1, and the prompt stays selected.
            int indexOfPermitType=permitTypeNames.indexOf(addVehicleDocumentsFragment.vehicle.getPermitType());
            if (indexOfPermitType!=-1) {
                addVehicleDocumentsFragment.binding.spinnerPermitType.setSelection(indexOfPermitType);
            }
        }

    }


    /**
     * Opens an image picker in the fragment's child fragment manager. The picked image is written
     * under the application's external files path, using a name taken from the selected document
     * type.
     */
    public void submitPermitTypeRequest() {
        final AddVehicleDocumentsFragment addVehicleDocumentsFragment = (AddVehicleDocumentsFragment) view;
        ImagePickerBuilder imagePickerBuilder=new ImagePickerBuilder(addVehicleDocumentsFragment.getChildFragmentManager());
        // Position 0 is the prompt and maps to null; any other position yields that entry's label
        // text.
        String requestTypeSelected = addVehicleDocumentsFragment.binding.spinnerDocument.getSelectedItemPosition() == 0 ? null : (String) addVehicleDocumentsFragment.binding.spinnerDocument.getSelectedItem();

            // All whitespace is removed so the label can serve as a file name; for example, a
            // label "Road Tax" would become "RoadTax".
            String fileName =requestTypeSelected.replaceAll("\\s","");

            imagePickerBuilder.fileName = fileName;
            imagePickerBuilder.filePath = ElvadexApplication.externalFilesPath;
            imagePickerBuilder.show();

    }


    // Sends the vehicle details and its documents as one multipart request.
    public final void saveVehicle() {
        final AddVehicleDocumentsFragment addVehicleDocumentsFragment = (AddVehicleDocumentsFragment) view;
        // The progress indicator is shown before the request is sent. Each callback path then hides it
        // through hideProgressIndicator or dismisses its progress dialog.
        addVehicleDocumentsFragment.showProgressIndicator();

        // Handles both outcomes of the request. It runs after the response arrives, so it reads
        // the vehicle field as it is at that moment, not as it was when the request was built.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int statusCode) {

                // On an HTTP error the fragment's progress indicator is hidden and the activity shows the status
                // code. No local files are deleted on this path.
                addVehicleDocumentsFragment.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                addVehicleDocumentsFragment.progressDialog.dismiss();
                // Collects both the top-level error message and the per-field validations. Either
                // one skips the file cleanup and the navigation below, which keeps the user on
                // this form.
                boolean hasErrors = false;
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    // Two known server codes map to localized messages; any other text is shown
                    // exactly as received.
                    switch (response.errorMessage) {
                        case "VEHICLE_DETAILS_ALREADY_PRESENT":
                            ((BaseFragment) view).showMessage(getContext().getString(R.string.vehicle_details_already_present), MDToast.TYPE_ERROR);
                            break;
                        case "INVALID_VEHICLE_DATA":
                            ((BaseFragment) view).showMessage(getContext().getString(R.string.invalid_vehicle_data), MDToast.TYPE_ERROR);
                            break;
                        default:
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    }
                    hasErrors = true;
                }

                // Each validation entry raises its own toast, so three invalid fields produce
                // three messages.
                if ((response.errorValidations != null && response.errorValidations.size() > 0)) {
                    // Only the values are shown; the keys are read but not used.
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        String key = entry.getKey();
                        String errorMessage = entry.getValue();
                        ((BaseFragment) view).showMessage(errorMessage, MDToast.TYPE_ERROR);
                    }
                    hasErrors = true;
                }

                if (!hasErrors) {

                    // Local copies of the document images are deleted only after a response with
                    // no error of either kind. On any error they stay on disk, so the same paths
                    // still point at files for another save.
                    for (UtilityDocumentModel utilityDocumentModel :
                            vehicle.getUtilityDocumentModels()) {
                        String filePath = utilityDocumentModel.getFilePath();
                        // A document with a null or empty path has no local file, so it is
                        // skipped.
                        if (!StringUtils.isNotEmpty(filePath)) {
                            continue;
                        }
                        File fileToDelete = new File(filePath);
                        fileToDelete.delete();
                    }

                    // A null id means the request created a new vehicle, so the "added" message is
                    // shown; otherwise the "updated" message is shown.
                    if (vehicle.getVehicleId() == null) {
                        ((BaseFragment) view).showMessage(getContext().getString(R.string.vehicle_added_successfully), MDToast.TYPE_SUCCESS);
                    } else {
                        ((BaseFragment) view).showMessage(getContext().getString(R.string.vehicle_updated_successfully), MDToast.TYPE_SUCCESS);
                    }

                    Fragment f = new VehicleListFragment();

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // Popping with a null name and INCLUSIVE removes every back-stack entry, so
                    // pressing back from the list cannot return to this form.
                    fragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The list replaces whatever the container holds and is tagged with its class
                    // name. This transaction is not added to the back stack.
                    transaction.replace(R.id.container, f, VehicleListFragment.class.getName());
                    transaction.commit();

                }

            }
        };

        // Every value is wrapped as a multipart/form-data text part. Optional text becomes null
        // when it is null or empty; the two ids become null only when they are null.
        Long vehicleId = vehicle.getVehicleId();
        RequestBody vehicleIdBody = vehicleId != null ?
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(vehicleId)) : null;
        // entityId, customerType, requestedBy and requestedById are always built without a check,
        // so the vehicle must carry these four values.
        RequestBody entityId = RequestBody.create(MediaType.parse("multipart/form-data"), vehicle.getUserId());
        RequestBody customerType = RequestBody.create(MediaType.parse("multipart/form-data"), vehicle.getUserType());
        String ownerName = vehicle.getOwnerName();
        RequestBody ownerNameBody = StringUtils.isNotEmpty(ownerName) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), ownerName) : null;
        String vehicleType = vehicle.getVehicleType();
        // Unlike the other text fields, vehicleType is checked only for null, so an empty string
        // is still sent as a part.
        RequestBody vehicleTypeBody = vehicleType != null ?
                RequestBody.create(MediaType.parse("multipart/form-data"), vehicleType) : null;
        String vehicleBrandName = vehicle.getVehicleBrandName();
        RequestBody vehicleBrandNameBody = StringUtils.isNotEmpty(vehicleBrandName) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), vehicleBrandName) : null;
        String modelNumber = vehicle.getModelNumber();
        RequestBody modelNumberBody = StringUtils.isNotEmpty(modelNumber) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), modelNumber) : null;
        vehicle.getRegistrationNumber();
        String chassisNumber = vehicle.getChassisNumber();
        RequestBody chassisNumberBody = StringUtils.isNotEmpty(chassisNumber) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), chassisNumber) : null;
        String numberOfWheels = vehicle.getNumberOfWheels();
        RequestBody numberOfWheelsBody = StringUtils.isNotEmpty(numberOfWheels) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), numberOfWheels) : null;
        String permitType = vehicle.getPermitType();
        RequestBody permitTypeBody = StringUtils.isNotEmpty(permitType) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), permitType) : null;
        String insuranceNumber = vehicle.getInsuranceNumber();
        RequestBody insuranceNumberBody = StringUtils.isNotEmpty(insuranceNumber) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), insuranceNumber) : null;
        String insuranceCompany = vehicle.getInsuranceCompany();
        RequestBody insuranceCompanyBody = StringUtils.isNotEmpty(insuranceCompany) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), insuranceCompany) : null;
        Long elvadexVehicleId = vehicle.getElvadexVehicleId();
        RequestBody elvadexVehicleIdBody = elvadexVehicleId != null ?
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(elvadexVehicleId)) : null;
        // Each date goes through AppUtils.formatIsoUtc, and a null or empty result leaves that
        // date's part out.
        String insuranceValidTill = AppUtils.formatIsoUtc(vehicle.getInsuranceValidTill());
        RequestBody insuranceValidTillBody = StringUtils.isNotEmpty(insuranceValidTill) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), insuranceValidTill) : null;
        String permitValidTill = AppUtils.formatIsoUtc(vehicle.getPermitValidTill());
        RequestBody permitValidTillBody = StringUtils.isNotEmpty(permitValidTill) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), permitValidTill) : null;
        String vehicleFitnessValidTill = AppUtils.formatIsoUtc(vehicle.getVehicleFitnessValidTill());
        RequestBody vehicleFitnessValidTillBody = StringUtils.isNotEmpty(vehicleFitnessValidTill) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), vehicleFitnessValidTill) : null;
        String fuelTankCapacityFirst = vehicle.getFuelTankCapacityFirst();
        RequestBody fuelTankCapacityFirstBody = StringUtils.isNotEmpty(fuelTankCapacityFirst) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), fuelTankCapacityFirst) : null;
        String fuelTankCapacitySecond = vehicle.getFuelTankCapacitySecond();
        RequestBody fuelTankCapacitySecondBody = StringUtils.isNotEmpty(fuelTankCapacitySecond) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), fuelTankCapacitySecond) : null;
        String oilCapacity = vehicle.getOilCapacity();
        RequestBody oilCapacityBody = StringUtils.isNotEmpty(oilCapacity) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), oilCapacity) : null;
        String pucExpDateStr = AppUtils.formatIsoUtc(vehicle.getPucExpDate());
        RequestBody pucExpDateBody = StringUtils.isNotEmpty(pucExpDateStr) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), pucExpDateStr) : null;
        String roadTaxExpDateStr = AppUtils.formatIsoUtc(vehicle.getRoadTaxExpDate());
        RequestBody roadTaxExpDateBody = StringUtils.isNotEmpty(roadTaxExpDateStr) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), roadTaxExpDateStr) : null;
        String costPerKm = vehicle.getCostPerKm();
        RequestBody costPerKmBody = StringUtils.isNotEmpty(costPerKm) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), costPerKm) : null;
        RequestBody requestedBy = RequestBody.create(MediaType.parse("multipart/form-data"), vehicle.getRequestedBy());
        RequestBody requestedById = RequestBody.create(MediaType.parse("multipart/form-data"), vehicle.getRequestedById());

        // Each document's fields go into requestMap under indexed keys such as
        // documentDTOList[0].key.documentNameId, and its file goes into fileParts. The shared
        // index i ties a document's fields to its file.
        ArrayList<UtilityDocumentModel> documents = vehicle.getUtilityDocumentModels();
        HashMap<String, RequestBody> requestMap = new HashMap<>();
        ArrayList<MultipartBody.Part> fileParts;
        // fileParts stays null when there are no documents, so no file list is attached in that
        // case.
        if (documents != null && documents.size() > 0) {
            fileParts = new ArrayList<>();
        } else {
            fileParts = null;
        }
        for (int i = 0; i < documents.size(); i++) {
            UtilityDocumentModel docModel = documents.get(i);
            RequestBody keyCustomerType;
            // In the document key, customerType and documentVersion are optional and are left out
            // of the map when null.
            if (docModel.getUtilityDocumentKeyModel().getCustomerType() != null) {
                keyCustomerType = RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(docModel.getUtilityDocumentKeyModel().getCustomerType()));
            } else {
                keyCustomerType = null;
            }
            RequestBody keyDocumentNameId = RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(docModel.getUtilityDocumentKeyModel().getDocumentNameId()));
            RequestBody documentType = RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(docModel.getDocumentType()));
            RequestBody docRequestedBy = RequestBody.create(MediaType.parse("multipart/form-data"), docModel.getRequestedBy());
            RequestBody docRequestedById = RequestBody.create(MediaType.parse("multipart/form-data"), docModel.getRequestedById());
            Integer documentVersion = docModel.getUtilityDocumentKeyModel().getDocumentVersion();
            RequestBody keyDocumentVersion;
            if (documentVersion != null) {
                keyDocumentVersion = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(documentVersion));
            } else {
                keyDocumentVersion = null;
            }

            // A document without a local path sends only its fields and no file part.
            MultipartBody.Part fileBody;
            if (StringUtils.isNotEmpty(docModel.getFilePath())) {
                File file = new File(docModel.getFilePath());
                // The media type comes from the file path through AppUtils.mimeTypeFromUrl, and
                // the file's own name is sent as the part's filename.
                RequestBody requestFile = RequestBody.create(MediaType.parse(AppUtils.mimeTypeFromUrl(docModel.getFilePath())), file);
                // For the third document (i = 2), the part name is documentDTOList[2].file, which
                // matches the keys of that document's fields.
                fileBody = MultipartBody.Part.createFormData("documentDTOList[" + i + "].file", file.getName(), requestFile);
            } else {
                fileBody = null;
            }

            if (keyCustomerType != null) {
                requestMap.put("documentDTOList[" + i + "].key.customerType", keyCustomerType);
            }
            // RequestBody.create always returns a body, so this condition and the next three hold
            // for every document. Only customerType, documentVersion and the file part are
            // conditional.
            if (keyDocumentNameId != null) {
                requestMap.put("documentDTOList[" + i + "].key.documentNameId", keyDocumentNameId);
            }
            if (keyDocumentVersion != null) {
                requestMap.put("documentDTOList[" + i + "].key.documentVersion", keyDocumentVersion);
            }
            if (documentType != null) {
                requestMap.put("documentDTOList[" + i + "].documentType", documentType);
            }
            if (docRequestedBy != null) {
                requestMap.put("documentDTOList[" + i + "].requestedBy", docRequestedBy);
            }
            if (docRequestedById != null) {
                requestMap.put("documentDTOList[" + i + "].requestedById", docRequestedById);
            }
            if (fileBody != null) {
                fileParts.add(fileBody);
            }
        }
        // The RC date is formatted like the other dates and is passed as the last argument.
        String rcDateStr = AppUtils.formatIsoUtc(vehicle.getRcDate());
        RequestBody rcDateBody = StringUtils.isNotEmpty(rcDateStr) ?
                RequestBody.create(MediaType.parse("multipart/form-data"), rcDateStr) : null;

        // Arguments are positional, and the literal nulls fill slots this screen does not send.
        // InsertUpdateVehicleCallback wraps the result callback defined above.
        vehicleRepository.api.insertUpdateVehicle(vehicleIdBody, entityId, customerType, ownerNameBody,
                vehicleTypeBody, vehicleBrandNameBody, modelNumberBody, null, chassisNumberBody, numberOfWheelsBody,
                permitTypeBody, insuranceNumberBody, insuranceCompanyBody, elvadexVehicleIdBody, insuranceValidTillBody,
                permitValidTillBody, vehicleFitnessValidTillBody, null, null, fuelTankCapacityFirstBody,
                fuelTankCapacitySecondBody, oilCapacityBody, pucExpDateBody, roadTaxExpDateBody, costPerKmBody,
                null, requestedBy, requestedById, requestMap, fileParts, rcDateBody)
                .enqueue(new InsertUpdateVehicleCallback(vehicleRepository, callback));

    }

    /**
     * Opens ViewImageActivity for the given URL, with is_editable set to false.
     */
    public void viewImage(String url) {
        Intent intent = new Intent(getContext(), ViewImageActivity.class);
        intent.putExtra("image_url", url);
        intent.putExtra("is_editable", false);
        getContext().startActivity(intent);
    }

    /**
     * The date field and its status holder are stored on the fragment before the picker opens,
     * because the picker itself receives only its two arguments.
     */
    public void showDatePicker(ObservableField<String> dateStatus, CustomEditText tvDate) {
        AddVehicleDocumentsFragment addVehicleDocumentsFragment = (AddVehicleDocumentsFragment) view;
        addVehicleDocumentsFragment.dateStatus = dateStatus;
        addVehicleDocumentsFragment.selectedDateField = tvDate;
        DatePickerFragment datePickerFragment;
        // The RC date field opens a picker built with two nulls. Every other date field passes the
        // current time as the first argument.
        if (tvDate.getId() == R.id.etRcDate) {
            datePickerFragment = DatePickerFragment.newInstance(null, null);
        } else {
            datePickerFragment = DatePickerFragment.newInstance(System.currentTimeMillis(), null);
        }
        datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.class.getName());

    }

}
