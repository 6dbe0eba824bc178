/*
 * Backs the add or edit driver form. The constructor sets up the observable fields and fills the
 * blood-group spinner, preselecting the stored value when the fragment's driver already has an id.
 * It also shows a state list that holds only a placeholder. loadStates and loadCovList fetch
 * lookup data asynchronously and push it to the fragment; loadCovList caches its result in covList
 * through CovListCallback. onImageClick and onActivityResult route between the image viewer
 * (request code 100) and the picker. saveDriver validates the form, fills driver and posts a
 * multipart form whose reply goes to DriverSaveCallback. Every path casts view to
 * AddDriverFragment.
 */
package app.driver.list;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.NameAndTypeModel;
import com.dorrimex.elvadex.models.UserModel;

import image.picker.ImagePickerBuilder;
import app.api.callbacks.CovListResponseCallback;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.DropDownRepository;
import app.api.callbacks.EntityIdAndValueCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.driver.ui.AddDriverFragment;

import com.dorrimex.elvadex.models.UtilityDocumentModel;

import app.api.callbacks.DriverBooleanCallback;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddDriverPresenter extends FragmentViewModel {

    /**
     * The view is cast to AddDriverFragment throughout, and the callbacks in this package also
     * cast it to BaseFragment, so any implementation must be both.
     */
    public AddDriverView view;
    /**
     * saveDriver does not read these four fields; it reads the matching values from driver's
     * getters.
     */
    public ObservableField<String> fullName, mobileNumber, licenceNumber, address;
    /**
     * saveDriver reads loader as the flag for driver type 1 and busyState as the flag for type 2;
     * neither is tied to a progress display in this class.
     */
    public ObservableBoolean loader;
    public ObservableBoolean busyState;
    /**
     * Dates chosen on the form; saveDriver copies all three into driver and sends each one through
     * AppUtils.formatIsoUtc.
     */
    public Date dateOfBirth, licenceIssueDate, licenceExpiryDate;
    /**
     * Spinner data whose index 0 holds the placeholder added by resetStateList; real states from
     * loadStates follow it.
     */
    public ArrayList<EntityIdAndValueModel> stateList;
    public DropDownRepository locationRepository;
    public AddDriverModel driver;
    public DriverApiClient driverRepository;
    /**
     * Cache of COV entries filled by CovListCallback; while it is null or empty, loadCovList
     * fetches again.
     */
    public ArrayList<NameAndTypeModel> covList;
    /**
     * Taken from the application in the constructor; saveDriver uses its id and type both as the
     * owner and as the requester.
     */
    public UserModel currentUser;

    public AddDriverPresenter(Fragment context, AddDriverView view) {
        super(context);
        component.injectAddDriverFragmentViewModel(this);
        this.view = view;
        fullName = new ObservableField<>();
        mobileNumber = new ObservableField<>();
        licenceNumber = new ObservableField<>();
        address = new ObservableField<>();
        loader = new ObservableBoolean();
        busyState = new ObservableBoolean();
        currentUser = ((ElvadexApplication)getActivity().getApplication()).getCurrentUser();

        List<String> bloodGroupArray =
                Arrays.asList(getContext().getResources().getStringArray(R.array.blood_groups));
        // The constructor casts view straight away, so an AddDriverView that is not an
        // AddDriverFragment throws ClassCastException here. The closed spinner uses the light row
        // layout and its dropdown uses the dark one.
        AddDriverFragment fragment = (AddDriverFragment) this.view;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_light, bloodGroupArray);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        fragment.binding.bloodGroupSpinner.setAdapter(adapter);
        // Preselect the stored blood group when editing an existing driver
        if (fragment.driver.getDriverId() != null) {
            String bloodGroup = fragment.driver.getBloodGroup();
            if (StringUtils.isNotEmpty(bloodGroup)) {
                // indexOf matches the exact stored string. For example, a stored value found at
                // position 3 selects row 3, while a value missing from the array gives -1 and the
                // spinner keeps its default first row.
                int index = bloodGroupArray.indexOf(bloodGroup);
                if (index != -1) {
                    fragment.binding.bloodGroupSpinner.setSelection(index);
                }
            }
        }
        // resetStateList is final because it is called from this constructor. populateStates then
        // gets a one-item list holding just the placeholder until loadStates replaces it.
        resetStateList();

        ((AddDriverFragment)view).populateStates(stateList);
    }

    /**
     * Picks one of three actions in order. A freshly picked local file (filePath) opens in the
     * viewer first; otherwise an already stored document URL opens. Only when neither exists does
     * the picker open directly. Both viewer launches use request code 100 with is_editable true,
     * which onActivityResult answers.
     */
    public void onImageClick() {
        if(StringUtils.isNotEmpty(((AddDriverFragment)view).filePath)) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", ((AddDriverFragment)view).filePath);
            intent.putExtra("is_editable", true);
            fragmentRef.get().startActivityForResult(intent, 100);
        } else if(StringUtils.isNotEmpty(((AddDriverFragment)view).getUtilityDocumentUrl())) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", ((AddDriverFragment)view).getUtilityDocumentUrl());
            intent.putExtra("is_editable", true);
            fragmentRef.get().startActivityForResult(intent, 100);
        }
        else {
            Fragment fragment = (AddDriverFragment) view;
            // The picker is shown on the fragment's child fragment manager with file name "DL" in
            // the app's external files folder; onActivityResult repeats exactly this setup.
            ImagePickerBuilder builder = new ImagePickerBuilder(fragment.getChildFragmentManager());
            builder.fileName = "DL";
            builder.filePath = ElvadexApplication.externalFilesPath;
            builder.show();
        }
    }

    public void loadStates() {
        // The progress indicator is hidden again in both callback paths, success and HTTP error.
        view.showProgressIndicator();

        ResultCallback callback = new ResultCallback() {

            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity)((BaseFragment)view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object result) {
                // Unchecked cast: the result must be an ArrayList of EntityIdAndValueModel, or
                // this throws ClassCastException. The local name shadows the field, hence the
                // qualified AddDriverPresenter.this.stateList below.
                ArrayList<EntityIdAndValueModel> stateList = (ArrayList<EntityIdAndValueModel>) result;
                view.hideProgressIndicator();
                // Rebuilding the list first keeps the placeholder at index 0 and stops repeated
                // loads from stacking duplicates. For example, two calls each returning 10 states
                // still leave 11 entries, not 21.
                resetStateList();
                AddDriverPresenter.this.stateList.addAll(stateList);
                ((AddDriverFragment)view).populateStates(AddDriverPresenter.this.stateList);
            }
        };

        // The request is queued asynchronously; EntityIdAndValueCallback receives the repository
        // and hands the outcome to the callback above.
        locationRepository.api.getStateList().enqueue(new EntityIdAndValueCallback(locationRepository, callback));
    }

    public final void resetStateList() {
        // A new list is created each time instead of clearing the old one, so a list already
        // handed to populateStates is left unchanged.
        stateList = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel =
                new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_state));
        stateList.add(entityIdAndValueModel);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled: the viewer returning OK opens the
        // picker to replace the image. A cancel or any other request code does nothing.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Fragment fragment = (AddDriverFragment) view;
                ImagePickerBuilder builder = new ImagePickerBuilder(fragment.getChildFragmentManager());
                builder.fileName = "DL";
                builder.filePath = ElvadexApplication.externalFilesPath;
                builder.show();
            }
        }
    }

    public void loadCovList() {
        // The fetch runs only while covList is null or empty; after a non-empty result, every
        // later call shows the cached list without a request. An empty server result therefore
        // triggers a new fetch on each call.
        if(covList == null || covList.size() == 0) {
            view.showProgressIndicator();
            // CovListCallback writes covList on this presenter and opens the selection only when
            // the reply carries no errors.
            CovListCallback callback = new CovListCallback(this);
            driverRepository.driverUtilityApi.getCovList().enqueue(new CovListResponseCallback(driverRepository, callback));
        } else {
            ((AddDriverFragment)view).showCovSelection(covList);
        }

    }

    /**
     * Checks the name and mobile number, completes the model from the spinners, the check boxes
     * (1 rider, 2 employee driver), the dates and the picked licence image, and sends it as a
     * multipart form; DriverSaveCallback handles the reply.
     */
    public void saveDriver() {
        AddDriverFragment fragment = (AddDriverFragment) view;
        // Both checks run before the early return, so the name and mobile fields can show their
        // errors together.
        boolean valid = true;
        if (StringUtils.isNotEmpty(driver.getDriverName())) {
            fragment.binding.tilName.setErrorEnabled(false);
        } else {
            fragment.binding.tilName.setErrorEnabled(true);
            fragment.binding.tilName.setError(getContext().getString(R.string.utility_enter_driver_name));
            valid = false;
        }
        if (StringUtils.isNotEmpty(driver.getMobile())) {
            fragment.binding.tilMobileNo.setErrorEnabled(false);
        } else {
            fragment.binding.tilMobileNo.setErrorEnabled(true);
            fragment.binding.tilMobileNo.setError(getContext().getString(R.string.enter_valid_mobile_no));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The model is filled only once both required fields have passed.
        driver.setUserId(currentUser.getUserId());
        driver.setUserType(currentUser.getUserType());
        driver.setRequestedById(currentUser.getUserId());
        driver.setRequestedBy(currentUser.getUserType());
        // Position 0 is the placeholder from resetStateList, so a state is written only for a real
        // choice; otherwise driver keeps whatever state it already held.
        if (fragment.binding.stateSpinner.getSelectedItemPosition() > 0) {
            driver.setState(((EntityIdAndValueModel) fragment.binding.stateSpinner.getSelectedItem()).getEntityValue());
        }
        // The blood group is always taken from the spinner, whatever row is selected.
        driver.setBloodGroup((String) fragment.binding.bloodGroupSpinner.getSelectedItem());
        driver.setDateOfBirth(dateOfBirth);
        driver.setLicenceIssueDate(licenceIssueDate);
        driver.setLicenceExpiryDate(licenceExpiryDate);
        // Example: both flags set gives [1, 2], only busyState gives [2], and neither gives an
        // empty list, so no driverType parts are sent.
        ArrayList<Integer> driverType = new ArrayList<>();
        if (loader.get()) {
            driverType.add(1);
        }
        if (busyState.get()) {
            driverType.add(2);
        }
        driver.setDriverType(driverType);
        // Stays null when no new local file was picked, so an already stored document URL is not
        // uploaded again.
        MultipartBody.Part filePart = null;
        if (StringUtils.isNotEmpty(fragment.filePath)) {
            UtilityDocumentModel document = new UtilityDocumentModel();
            document.setFilePath(fragment.filePath);
            // Recording the path on driver lets DriverSaveCallback delete this local file after a
            // successful save.
            driver.setUtilityDocumentModel(document);
            File file = new File(fragment.filePath);
            // The file goes under the form field documentDTO.file, with its own file name and a
            // media type looked up from the path by AppUtils.getMimeType.
            filePart = MultipartBody.Part.createFormData("documentDTO.file", file.getName(),
                    RequestBody.create(MediaType.parse(AppUtils.getMimeType(fragment.filePath)), file));
        }
        HashMap<String, RequestBody> parts = new HashMap<>();
        // empty fields are left out
        addPart(parts, "driverId", driver.getDriverId() == null ? null : String.valueOf(driver.getDriverId()));
        addPart(parts, "userId", driver.getUserId());
        addPart(parts, "userType", driver.getUserType());
        addPart(parts, "driverName", driver.getDriverName());
        addPart(parts, "address", driver.getAddress());
        addPart(parts, "state", driver.getState());
        addPart(parts, "dateOfBirth", AppUtils.formatIsoUtc(driver.getDateOfBirth()));
        addPart(parts, "bloodGroup", driver.getBloodGroup());
        addPart(parts, "mobile", driver.getMobile());
        addPart(parts, "alternateMobile", driver.getAlternateMobile());
        addPart(parts, "aadharNumber", driver.getAadharNumber());
        addPart(parts, "licenceNumber", driver.getLicenceNumber());
        addPart(parts, "licenceIssueDate", AppUtils.formatIsoUtc(driver.getLicenceIssueDate()));
        addPart(parts, "licenceExpiryDate", AppUtils.formatIsoUtc(driver.getLicenceExpiryDate()));
        addPart(parts, "requestedBy", driver.getRequestedBy());
        addPart(parts, "requestedById", driver.getRequestedById());
        // Each COV entry becomes its own indexed part; for example, two entries give covList[0]
        // and covList[1].
        if (driver.getCovList() != null) {
            for (int i = 0; i < driver.getCovList().size(); i++) {
                addPart(parts, "covList[" + i + "]", driver.getCovList().get(i));
            }
        }
        // Driver types use the same indexing: both flags set gives driverType[0] = 1 and
        // driverType[1] = 2.
        for (int i = 0; i < driverType.size(); i++) {
            addPart(parts, "driverType[" + i + "]", String.valueOf(driverType.get(i)));
        }
        // On a reply, DriverSaveCallback dismisses the fragment's progressHelper; on an HTTP
        // error, it calls hideProgressIndicator.
        fragment.showProgressIndicator();
        driverRepository.driverUtilityApi.insertUpdateDriver(parts, filePart)
                .enqueue(new DriverBooleanCallback(driverRepository, new DriverSaveCallback(this)));
    }

    /**
     * Adds a text part only when StringUtils.isNotEmpty accepts the value. A later call with the
     * same name replaces the earlier part, since the map holds one body per key. Each body gets
     * the media type multipart/form-data.
     */
    public static void addPart(HashMap<String, RequestBody> parts, String name, String value) {
        if (StringUtils.isNotEmpty(value)) {
            parts.put(name, RequestBody.create(MediaType.parse("multipart/form-data"), value));
        }
    }

    /**
     * Adds no methods beyond CommandHandler; the presenter and its callbacks also require the
     * implementation to be an AddDriverFragment.
     */
    public interface AddDriverView extends CommandHandler {

    }
}
