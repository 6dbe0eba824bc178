/*
 * Form for adding or editing a fuel entry, bound to a FuelEntryDetailsModel passed in the
 * arguments and driven by AddFuelEntryViewModel. A null fuelDetailId marks a new entry; otherwise
 * the title, date status and spinner selections are prefilled from the model. populateVehicles and
 * populateDrivers fill the spinners, and picking a vehicle other than the first triggers a details
 * lookup. presenter.isLoading() decides whether the image picker and its result handle the bill
 * image or the odometer image.
 */
package app.fuel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import app.base.BaseFragment;
import app.ui.binding.FragmentFuelEntryBinding;
import app.export.ImageLoader;
import app.export.NumberRangeFilter;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import report.datefilter.DatePickerFragment;
import app.fuel.add.AddFuelEntryViewModel;
import image.picker.ImagePickerBuilder;
import image.picker.ImagePickerCallback;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

public class AddFuelEntryFragment extends BaseFragment implements AddFuelEntryViewModel.AddFuelEntryView,
    DatePickerFragment.DateSelectionListener, ImagePickerCallback, AdapterView.OnItemSelectedListener {

    public AddFuelEntryViewModel presenter;

    public FragmentFuelEntryBinding binding;

    public FuelEntryDetailsModel entryDetails;

    public ProgressDialogController progressDialog;

    public String billImageUrl, odometerImageUrl;

    @Inject
    public ImageLoader imageLoader;

    public static AddFuelEntryFragment newInstance(FuelEntryDetailsModel fuelEntryDetailsModel) {
        AddFuelEntryFragment fragment = new AddFuelEntryFragment();

        // args
        Bundle args = new Bundle();
        // The model is stored as a Parcelable under fuelEntryDetailsModel, the key onCreateView
        // reads back.
        args.putParcelable("fuelEntryDetailsModel", fuelEntryDetailsModel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Injection comes first so imageLoader is set before any image arrives.
        component.injectAddFuelEntryDetailsFragment(this);
        this.entryDetails = getArguments().getParcelable("fuelEntryDetailsModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_fuel_entry_details, root, false);
        presenter = new AddFuelEntryViewModel(this, this, entryDetails);

        if (entryDetails.getFuelDetailId() == null) {
            getActivity().setTitle(R.string.add_fuel_entry);
        } else {
            getActivity().setTitle(R.string.update_fuel_entry);

            // if driver exists, preselect Driver in the dropdown.
            if (entryDetails.getDriverId() != null) {
                // For an edit that has a driver, the current driver is handed to the presenter as
                // an id and name pair.
                EntityIdAndValueModel eivModel = new EntityIdAndValueModel();
                eivModel.setEntityId(entryDetails.getDriverId());
                eivModel.setEntityValue(entryDetails.getDriverName());

                presenter.setSelectedEntity(eivModel);
            }

        }
        binding.spinnerVehicle.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));
        binding.spinnerDriver.setBackground(StringUtils.createBackground(getContext(), Color.WHITE));

        binding.setFuelEntryDetails(entryDetails);
        binding.setViewModel(presenter);

        // Edits show the stored fill date as the status text; new entries leave it unset here.
        if (entryDetails.getFuelDetailId() != null) {
            presenter.setStatus(AppUtils.formatDate(entryDetails.getFuelFilledDate()));
        }

        // Created before the loads start, so showProgressIndicator and hideProgressIndicator have
        // a dialog to act on if the presenter calls them.
        progressDialog = new ProgressDialogController(getActivity());

        // Only the vehicle spinner gets this listener, so driver choices are not handled here.
        binding.spinnerVehicle.setOnItemSelectedListener(this);
        presenter.loadVehicles();
        presenter.loadDrivers();

        // Total litres is limited by NumberRangeFilter(0, 999) and the odometer reading by
        // NumberRangeFilter(0, 9999). The odometer field is reached through the generated
        // FuelEntryBindingImpl.
        binding.etTotalLitre.setFilters(new InputFilter[]{new NumberRangeFilter(0, 999)});
        ((app.ui.binding.FuelEntryBindingImpl) binding).etOdometerReading.setFilters(new InputFilter[]{new NumberRangeFilter(0, 9999)});

        binding.etTotalLitre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Entering any total litres makes price per litre unfocusable, and clearing total
                // litres makes it focusable again. Only focusability changes; the price text is
                // kept.
                if (s == null || s.length() == 0) {
                    binding.etPricePerLitre.setFocusable(true);
                    binding.etPricePerLitre.setFocusableInTouchMode(true);
                } else if (s.length() > 0) {
                    binding.etPricePerLitre.setFocusable(false);
                    binding.etPricePerLitre.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's requests together with the view the binding belongs to.
        presenter.disposables.dispose();
    }

    public void showFieldError(String message) {
        // Field errors always land on the total litre field, whatever the message is about.
        binding.tilTotalLitre.setErrorEnabled(true);
        binding.tilTotalLitre.setError(message);
    }

    @Override
    public void onDateSelected(Date date) {
        // The model keeps the start of the chosen day, while the status text is formatted from the
        // date as picked.
        entryDetails.setFuelFilledDate(AppUtils.startOfDay(date));
        presenter.setStatus(AppUtils.formatDate(date));
    }

    public void openImagePicker() {
        String fileName;
        // isLoading() true selects the bill image and false the odometer image. onImageReady reads
        // the same flag, so it must not change while the picker is open.
        if(presenter.isLoading()){
            fileName = "BillImage";
        }
        else {
            fileName = "OdometerImage";
        }
        // The picker is shown through the child fragment manager and saves under
        // ElvadexApplication.externalFilesPath with the chosen name.
        ImagePickerBuilder builder = new ImagePickerBuilder(getChildFragmentManager());
        builder.filePath = ElvadexApplication.externalFilesPath;
        builder.fileName = fileName;// file will be saved as this name
        builder.show();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void onImageReady(String url, boolean isPdf) {
        ImageView imageView;
        // The same isLoading() test as in openImagePicker picks which URL field and preview to
        // set.
        if(presenter.isLoading()){
            billImageUrl = url;
            imageView = binding.ivBillImage;
        }
        else {
            odometerImageUrl = url;
            imageView = binding.ivOdometerImage;
        }
        // A PDF gets a fixed PDF icon as its preview instead of loading the URL.
        if (isPdf) {
            imageLoader.loadResource(R.drawable.ic_pdf_colored, imageView);
        } else {
            imageLoader.loadUrl(url, imageView);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if (parent.getId() == R.id.spinnerVehicle) {
            EntityIdAndValueModel vehicle = (EntityIdAndValueModel) binding.spinnerVehicle.getSelectedItem();

            // Position 0 clears the tank capacity without a lookup, and any other position loads
            // that vehicle's details. Both show the item's info message through setError.
            if (position == 0) {
                entryDetails.setFuelTankCapacity(null);
                presenter.setError(vehicle.getInfoMessage());
            } else {
                presenter.loadVehicleDetailsById(vehicle.getEntityId());
                presenter.setError(vehicle.getInfoMessage());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void populateVehicles(ArrayList<EntityIdAndValueModel> vehicles) {
        // The two layouts style the closed spinner and its drop-down rows separately.
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<EntityIdAndValueModel>(getContext(), R.layout.custom_text_view_light, vehicles);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);

        binding.spinnerVehicle.setAdapter(adapter);

        // set current vehicle to be preselected if its there in list
        if (entryDetails.getFuelDetailId() != null) {
            // For edits, a probe carrying only the vehicle id is looked up, so a match depends on
            // how EntityIdAndValueModel.equals compares. If nothing matches, the spinner keeps its
            // default selection.
            EntityIdAndValueModel modelItem = new EntityIdAndValueModel();
            modelItem.setEntityId(entryDetails.getVehicleId());
            int index = vehicles.indexOf(modelItem);
            if (index != -1) {
                binding.spinnerVehicle.setSelection(index);
            }
        }
    }

    public void populateDrivers(ArrayList<EntityIdAndValueModel> drivers) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<EntityIdAndValueModel>(getContext(), R.layout.custom_text_view_light, drivers);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);

        binding.spinnerDriver.setAdapter(adapter);

        // set current driver to be preselected if its there in list,
        // otherwise add it to the list and select it.
        if (entryDetails.getFuelDetailId() != null && entryDetails.getDriverId() != null) {
            EntityIdAndValueModel modelItem = new EntityIdAndValueModel();
            modelItem.setEntityId(entryDetails.getDriverId());
            modelItem.setEntityValue(entryDetails.getDriverName());
            // If the edited entry's driver is not in the loaded list, it is appended. ArrayAdapter
            // wraps this same list, so notifyDataSetChanged shows the new row, which is then
            // selected at its end index.
            int index = drivers.indexOf(modelItem);
            if (index != -1) {
                binding.spinnerDriver.setSelection(index);
            } else {
                drivers.add(modelItem);
                adapter.notifyDataSetChanged();
                index = drivers.indexOf(modelItem);
                binding.spinnerDriver.setSelection(index);
            }
        }
    }
}
