/*
 * Runs the first step of adding or editing a maintenance record. The screen has vehicle, driver
 * and party spinners, a date field and a bill image, bound through data binding to an
 * AddMaintenancePresenter and to the model passed in the arguments. onCreateView builds the
 * presenter, prefills values when the model already has a maintenance id, and asks the presenter
 * to load vehicles, drivers and parties. setVehicleList, setDriverList and setPartyList fill the
 * spinners and, in edit mode, reselect the stored values. The next action validates vehicle, party
 * and date, copies them with the user's data into presenter.requestModel and pushes
 * AddMaintenanceTaskFragment with that model.
 */
package app.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseFragment;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.maintenance.details.AddMaintenancePresenter;
import app.ui.binding.MaintenanceDetailsBinding2;
import app.util.time.AppUtils;
import image.picker.ImagePickerCallback;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class AddMaintenanceFragment extends BaseFragment implements AddMaintenancePresenter.AddMaintenanceView,
        ImagePickerCallback, DatePickerFragment.DateSelectionListener, AdapterView.OnItemSelectedListener {
    public MaintenanceDetailsBinding2 binding;
    public AddMaintenancePresenter presenter;

    public ProgressDialogController loadingDialog;

    @Inject
    public ImageLoader imageLoader;
    /**
     * Set by onImageReady and copied into the request model by the next action; it stays null
     * until an image arrives.
     */
    public String billImageUrl;
    /**
     * The model read from the arguments; a null maintenance id means a new record, and any other
     * value means an edit.
     */
    public AddMaintenanceDetailsModel maintenanceDetails;

    public static AddMaintenanceFragment newInstance(AddMaintenanceDetailsModel model) {

        Bundle args = new Bundle();
        // The key must match the one onCreateView reads.
        args.putParcelable("addMaintenanceDetailsModel", model);
        AddMaintenanceFragment fragment = new AddMaintenanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every showProgressIndicator() must be matched by a hideProgressIndicator().
     */
    @Override
    public void showProgressIndicator() {
        // Precondition: onCreateView has run, since that is where loadingDialog is created.
        loadingDialog.show();
    }

    @Override
    public void onDateSelected(Date date) {
        // The visible text gets the formatted date, while presenter.date keeps the value from
        // AppUtils.startOfDay; the next action stores presenter.date as the maintenance date.
        binding.editText.setText(AppUtils.formatDate(date));
        presenter.date = AppUtils.startOfDay(date);
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded unfiltered, and the presenter decides which request codes it
        // handles.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_next, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to run and add the menu_next item that
        // onOptionsItemSelected handles.
        setHasOptionsMenu(true);
        // Injection must happen before onImageReady uses imageLoader.
        component.injectAddMaintenanceDetailsFragment(this);

        // Precondition: the arguments were set, as newInstance does; otherwise getArguments
        // returns null here.
        maintenanceDetails = getArguments().getParcelable("addMaintenanceDetailsModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_maintenance_details, container, false);
        // The presenter is built before the edit branch below because that branch writes
        // presenter.selectedEntity.
        presenter = new AddMaintenancePresenter(this, this,maintenanceDetails);

        if (maintenanceDetails.getMaintenanceId() == null) {
            getActivity().setTitle(R.string.add_maintenance);
        } else {
            getActivity().setTitle(R.string.update_maintenance);
            // In edit mode with a stored driver, the presenter's selected entity is seeded with
            // that driver's id and name.
            if (maintenanceDetails.getDriverId() != null) {
                EntityIdAndValueModel entityIdAndValueModel = new EntityIdAndValueModel();
                entityIdAndValueModel.setEntityId(maintenanceDetails.getDriverId());
                entityIdAndValueModel.setEntityValue(maintenanceDetails.getDriverName());
                presenter.selectedEntity = entityIdAndValueModel;
            }
        }

        //maintaining same gradient background for spinner as Edittext

        binding.vehicleSpinner.setBackground(StringUtils.getEditTextBackground(getContext(),-1));
        binding.driverSpinner.setBackground(StringUtils.getEditTextBackground(getContext(),-1));
        binding.partySpinner.setBackground(StringUtils.getEditTextBackground(getContext(),-1));

        binding.setHelper(presenter);
        binding.setModel(maintenanceDetails);

        // Created before the load calls, so progress shown while they run has a dialog to use.
        loadingDialog = new ProgressDialogController(getActivity());
        // Each list is only requested here; the set…List methods below are what put such lists
        // into the spinners.
        presenter.loadVehicles();
        presenter.loadDrivers();

        presenter.loadParties();
        if (maintenanceDetails.getMaintenanceId()!=null){
            // For an existing record, errorLiveData gets the formatted stored date, which is the
            // text the next action checks to decide that a date is set. presenter.date gets the
            // stored date unchanged.
            presenter.errorLiveData.set(AppUtils.formatDate(maintenanceDetails.getMaintenanceDate()));
            presenter.date=maintenanceDetails.getMaintenanceDate();
        }

        //spinner add on selected item listener

        binding.vehicleSpinner.setOnItemSelectedListener(this);

        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only the vehicle spinner is given this listener. The id check limits the reaction to
        // R.id.spinnerVehicle, and the selected vehicle's info message goes into
        // presenter.fileNameLiveData.
        if (parent.getId()==R.id.spinnerVehicle){
            EntityIdAndValueModel vehicle= (EntityIdAndValueModel) binding.vehicleSpinner.getSelectedItem();
            presenter.fileNameLiveData.set(vehicle.getInfoMessage());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All three checks run even after an earlier one fails, so every error shows at once;
        // isValid covers vehicle and party, and hasDate covers the date.
        if (item.getItemId() == R.id.action_next) {
            // validate vehicle, party and date, then continue with the task details
            AddMaintenanceFragment view = (AddMaintenanceFragment) presenter.view;
            boolean isValid;
            EntityIdAndValueModel vehicle = null;
            // Position 0 counts as no choice, so the first spinner item is never accepted; the
            // same rule holds for party and driver below.
            if (view.binding.vehicleSpinner.getSelectedItemPosition() != 0) {
                vehicle = (EntityIdAndValueModel) view.binding.vehicleSpinner.getSelectedItem();
            }
            if (vehicle == null) {
                String message = presenter.getContext().getString(R.string.select_vehicle);
                ((BaseFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                isValid = false;
            } else {
                // The vehicle id is written even if a later check fails; in that case nothing is
                // pushed, and the next try overwrites it.
                presenter.requestModel.setVehicleId(vehicle.getEntityId());
                isValid = true;
            }

            view = (AddMaintenanceFragment) presenter.view;
            EntityIdAndValueModel party = null;
            if (view.binding.partySpinner.getSelectedItemPosition() != 0) {
                party = (EntityIdAndValueModel) view.binding.partySpinner.getSelectedItem();
            }
            if (party == null) {
                String message = presenter.getContext().getString(R.string.select_party);
                ((BaseFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                // The party check can only clear isValid, never set it, so a missing vehicle stays
                // an error.
                isValid = false;
            } else {
                presenter.requestModel.setPartyId(party.getEntityId());
            }

            boolean hasDate;
            view = (AddMaintenanceFragment) presenter.view;
            // A date counts as set when errorLiveData holds non-empty text; the error on
            // dateInputLayout is cleared or shown to match.
            if (StringUtils.isNotEmpty(presenter.errorLiveData.get())) {
                view.binding.dateInputLayout.setError(null);
                view.binding.dateInputLayout.setErrorEnabled(false);
                hasDate = true;
            } else {
                String message = presenter.getContext().getString(R.string.select_maintenance_date);
                view.binding.dateInputLayout.setErrorEnabled(true);
                view.binding.dateInputLayout.setError(message);
                hasDate = false;
            }

            if (hasDate && isValid) {
                // billImageUrl may still be null if no image was picked.
                presenter.requestModel.setBillImageUrl(((AddMaintenanceFragment) presenter.view).billImageUrl);
                presenter.requestModel.setUserId(presenter.user.getUserId());
                presenter.requestModel.setUserType(presenter.user.getUserType());
                // The current user fills both the owner fields and the requester fields.
                presenter.requestModel.setRequestedById(presenter.user.getUserId());
                presenter.requestModel.setRequestedBy(presenter.user.getUserType());
                presenter.requestModel.setMaintenanceDate(presenter.date);

                view = (AddMaintenanceFragment) presenter.view;
                EntityIdAndValueModel driver = null;
                // The driver is optional: at position 0 setDriverId is not called, so requestModel
                // keeps whatever driver id it already had.
                if (view.binding.driverSpinner.getSelectedItemPosition() != 0) {
                    driver = (EntityIdAndValueModel) view.binding.driverSpinner.getSelectedItem();
                }
                if (driver != null) {
                    presenter.requestModel.setDriverId(driver.getEntityId());
                }

                Bundle args = new Bundle();
                // AddMaintenanceTaskFragment reads its model under this same key.
                args.putParcelable("addMaintenanceDetailsModel", presenter.requestModel);
                Fragment fragment = new AddMaintenanceTaskFragment();
                fragment.setArguments(args);
                FragmentTransaction transaction = presenter.getSupportFragmentManager().beginTransaction();
                // This fragment is hidden rather than removed, so its views and entries survive.
                // The back stack entry lets Back pop the task step and show this one again.
                transaction.hide(presenter.getFragment());
                transaction.add(R.id.container, fragment, AddMaintenanceTaskFragment.class.getName());
                transaction.addToBackStack(AddMaintenanceTaskFragment.class.getName());
                transaction.commit();
            }
        }
        // The super result is returned even after handling action_next.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onImageReady(String url, boolean isPdf) {
        // The URL is kept for the next action either way; for a PDF a fixed icon is shown instead
        // of loading the URL as an image.
        billImageUrl = url;
        if (isPdf)
            imageLoader.loadResource(R.drawable.ic_pdf_colored, binding.imageView);
        else
            imageLoader.loadUrl(url, binding.imageView);
    }

    public void setVehicleList(ArrayList<EntityIdAndValueModel> vehicleList) {
        // Rows use custom_text_view_light and the drop-down uses custom_text_view_dark; all three
        // spinners use the same pair.
        ArrayAdapter<EntityIdAndValueModel> vehicleNumberAdapter = new ArrayAdapter<>(
                getContext(), R.layout.custom_text_view_light, vehicleList);
        vehicleNumberAdapter
                .setDropDownViewResource(R.layout.custom_text_view_dark);

        binding.vehicleSpinner.setAdapter(vehicleNumberAdapter);

        if (maintenanceDetails.getMaintenanceId() != null) {
            EntityIdAndValueModel vehicle = new EntityIdAndValueModel();
            vehicle.setEntityId(maintenanceDetails.getVehicleId());
            // The probe carries only the vehicle id, so indexOf finds a match only where
            // EntityIdAndValueModel.equals treats such a probe as equal. At -1 the spinner keeps
            // its default position.
            int position = vehicleList.indexOf(vehicle);
            if (position != -1) {
                binding.vehicleSpinner.setSelection(position);
            }
        }
    }

    public void setPartyList(ArrayList<EntityIdAndValueModel> partyModels) {
        ArrayAdapter<EntityIdAndValueModel> partyNameAdapter = new ArrayAdapter<>(
                getContext(), R.layout.custom_text_view_light, partyModels);
        partyNameAdapter
                .setDropDownViewResource(R.layout.custom_text_view_dark);

        binding.partySpinner.setAdapter(partyNameAdapter);

        if (maintenanceDetails.getMaintenanceId() != null) {
            EntityIdAndValueModel partyMdl = new EntityIdAndValueModel();
            // getMaintenancePartyModel() is read without a null check, so an existing record must
            // carry a party model.
            partyMdl.setEntityId(maintenanceDetails.getMaintenancePartyModel().getPartyId());
            int position = partyModels.indexOf(partyMdl);
            if (position != -1) {
                binding.partySpinner.setSelection(position);
            } else {
                // A stored party missing from the list is added with its name. ArrayAdapter.add
                // appends to the list the adapter was built over, so indexOf then returns the last
                // index, e.g. 4 for a list that had four entries.
                partyMdl.setEntityValue(maintenanceDetails.getMaintenancePartyModel().getPartyName());
                partyNameAdapter.add(partyMdl);
                position = partyModels.indexOf(partyMdl);
                partyNameAdapter.notifyDataSetChanged();

                binding.partySpinner.setSelection(position);
            }
        }
    }

    public void setDriverList(ArrayList<EntityIdAndValueModel> driverList) {
        ArrayAdapter<EntityIdAndValueModel> driverAdapter = new ArrayAdapter<>(
                getContext(), R.layout.custom_text_view_light, driverList);
        driverAdapter
                .setDropDownViewResource(R.layout.custom_text_view_dark);

        binding.driverSpinner.setAdapter(driverAdapter);

        if (maintenanceDetails.getMaintenanceId() != null && maintenanceDetails.getDriverId() != null) {
            EntityIdAndValueModel driver = new EntityIdAndValueModel();
            driver.setEntityId(maintenanceDetails.getDriverId());
            driver.setEntityValue(maintenanceDetails.getDriverName());
            int position = driverList.indexOf(driver);
            if (position != -1) {
                binding.driverSpinner.setSelection(position);
            } else {
                // Here the driver is appended straight to driverList and the adapter is notified.
                // For example, with three loaded drivers the stored one lands at index 3, which is
                // then selected.
                driverList.add(driver);
                driverAdapter.notifyDataSetChanged();
                position = driverList.indexOf(driver);
                binding.driverSpinner.setSelection(position);
            }
        }
    }
}
