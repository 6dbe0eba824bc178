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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Backs the add and edit driver form, including the blood group spinner, the state list and the
 * licence image.
 */
public class AddDriverPresenter extends FragmentViewModel {

    public AddDriverView view;
    public ObservableField<String> fullName, mobileNumber, licenceNumber, address;
    public ObservableBoolean loader;
    public ObservableBoolean busyState;
    public Date dateOfBirth, licenceIssueDate, licenceExpiryDate;
    public ArrayList<EntityIdAndValueModel> stateList;
    public DropDownRepository locationRepository;
    public AddDriverModel driver;
    public DriverApiClient driverRepository;
    public ArrayList<NameAndTypeModel> covList;
    public UserModel currentUser;

    public AddDriverPresenter(Fragment context, AddDriverView view) {
        super(context);
        injector.injectAddDriverFragmentViewModel(this);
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
        // Assumes the view is an AddDriverFragment whose binding and driver are already set when
        // this constructor runs.
        AddDriverFragment fragment = (AddDriverFragment) this.view;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_light, bloodGroupArray);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        fragment.binding.bloodGroupSpinner.setAdapter(adapter);
        // Preselect the stored blood group when editing an existing driver
        if (fragment.driver.getDriverId() != null) {
            String bloodGroup = fragment.driver.getBloodGroup();
            if (StringUtils.isNotEmpty(bloodGroup)) {
                // A stored value not in the resource array gives -1 and leaves the spinner at its
                // default position.
                int index = bloodGroupArray.indexOf(bloodGroup);
                if (index != -1) {
                    fragment.binding.bloodGroupSpinner.setSelection(index);
                }
            }
        }
        // Seeds the list with just the "select state" prompt so the spinner has an entry before
        // the states arrive.
        resetStateList();

        ArrayList<EntityIdAndValueModel> states = stateList;
        ((AddDriverFragment)view).populateStates(states);
    }

    public void onImageClick() {
        // A newly picked local file takes priority over the stored document URL; with neither, the
        // picker opens directly.
        if(StringUtils.isNotEmpty(((AddDriverFragment)view).filePath)) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", ((AddDriverFragment)view).filePath);
            intent.putExtra("is_editable", true);
            // Request code 100 is matched in onActivityResult, which reopens the picker when the
            // viewer returns RESULT_OK.
            fragmentRef.get().startActivityForResult(intent, 100);
        } else if(StringUtils.isNotEmpty(((AddDriverFragment)view).getUtilityDocumentUrl())) {
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtra("image_url", ((AddDriverFragment)view).getUtilityDocumentUrl());
            intent.putExtra("is_editable", true);
            fragmentRef.get().startActivityForResult(intent, 100);
        }
        else {
            Fragment fragment = (AddDriverFragment) view;
            ImagePickerBuilder builder = new ImagePickerBuilder(fragment.getChildFragmentManager());
            builder.prefix = "DL";
            builder.authority = ElvadexApplication.providerAuthority;
            builder.show();
        }
    }

    public void loadStates() {
        ((AddDriverFragment)view).showProgress();

        DropDownRepository repository = locationRepository;
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onHttpError(int code) {
                ((AddDriverFragment)view).hideProgress();
                ((BaseActivity)((BaseFragment)view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<EntityIdAndValueModel> stateList = (ArrayList<EntityIdAndValueModel>) result;
                ((AddDriverFragment)view).hideProgress();
                // Rebuilds the list so the prompt stays first and a repeated load does not add the
                // states twice.
                resetStateList();
                AddDriverPresenter.this.stateList.addAll(stateList);
                ((AddDriverFragment)view).populateStates(AddDriverPresenter.this.stateList);
            }
        };

        repository.api.getStateList().enqueue(new EntityIdAndValueCallback(repository, callback));
    }

    public final void resetStateList() {
        stateList = new ArrayList<>();
        EntityIdAndValueModel entityIdAndValueModel =
                new EntityIdAndValueModel();
        entityIdAndValueModel.setEntityValue(getContext().getString(R.string.spinner_select_state));
        stateList.add(entityIdAndValueModel);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Fragment fragment = (AddDriverFragment) view;
                ImagePickerBuilder builder = new ImagePickerBuilder(fragment.getChildFragmentManager());
                builder.prefix = "DL";
                builder.authority = ElvadexApplication.providerAuthority;
                builder.show();
            }
        }
    }

    public void loadCovList() {
        // Vehicle classes are fetched once; later calls reuse the cached list and skip the
        // network.
        if(covList == null || covList.size() == 0) {
            ((AddDriverFragment)view).showProgress();
            DriverApiClient repository = driverRepository;
            CovListCallback callback = new CovListCallback(this);
            repository.api.getCovList().enqueue(new CovListResponseCallback(repository, callback));
        } else {
            ((AddDriverFragment)view).showCovSelection(covList);
        }

    }

    public interface AddDriverView extends CommandHandler {

    }
}
