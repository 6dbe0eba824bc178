/*
 * Add-or-edit form for an insurance. onCreateView reads the model from the arguments and picks the
 * title by whether the model has an id. It then builds the view model, seeds its dates for an edit
 * and starts the vehicle load, whose result comes back through setVehicles. After that, the
 * fragment relays input to the view model: the spinner choice sets the header message, the date
 * picker fills the date its input stands for, picked files appear in the icon view, and activity
 * results go to handleActivityResult.
 */
package app.insurance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import app.base.BaseFragment;
import app.export.ImageLoader;
import app.export.ProgressDialogController;
import app.insurances.presenter.AddInsuranceDetailsViewModel;
import app.ui.binding.InsuranceDetailsBinding5;
import app.util.time.AppUtils;
import image.picker.ImagePickerCallback;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Adds an insurance (a model without id) or edits one (argument "insuranceDetailsModel"): the
 * vehicle, the policy, its dates, prices and policy document. The submit button validates and saves
 * through the binding's handler.
 */
public class InsuranceFormFragment extends BaseFragment implements AddInsuranceDetailsViewModel.AddInsuranceDetailsView,
        DatePickerFragment.DateSelectionListener, ImagePickerCallback, AdapterView.OnItemSelectedListener {

    public InsuranceDetailsBinding5 binding;
    public AddInsuranceDetailsViewModel presenter;
    public InsuranceDetailsModel insuranceDetails;
    /**
     * Created in onCreateView; the indicator methods depend on it.
     */
    public ProgressDialogController progressHelper;
    /**
     * The date input the open date picker writes into (effective from or valid till).
     */
    public CustomEditText selectedDateEditText;
    /**
     * The document picked in this session: the viewer shows it, the save uploads it.
     */
    public String documentUrl, policyFilePath;

    /**
     * Injected at the start of onCreateView; onImageReady uses it to fill the icon view.
     */
    @Inject
    public ImageLoader imageLoader;

    /**
     * The model must not be null, because onCreateView reads its id at once.
     */
    public static InsuranceFormFragment newInstance(InsuranceDetailsModel insuranceDetailsModel) {
        InsuranceFormFragment fragment = new InsuranceFormFragment();
        Bundle args = new Bundle();
        args.putParcelable("insuranceDetailsModel", insuranceDetailsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first so imageLoader is set before any picker callback.
        component.injectAddInsuranceDetailsFragment(this);
        insuranceDetails = getArguments().getParcelable("insuranceDetailsModel");
        // A null id means add and any id means update. The same test decides the date seeding
        // below and the vehicle preselection.
        if (insuranceDetails.getInsuranceId() == null) {
            getActivity().setTitle(R.string.add_insurance_details);
        } else {
            getActivity().setTitle(R.string.update_insurance_details);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_insurance_details, container, false);
        progressHelper = new ProgressDialogController(getActivity());
        // Built before the dates are seeded, because the seeding writes into its fields.
        presenter = new AddInsuranceDetailsViewModel(this, this, insuranceDetails);
        // An edited insurance starts with its own dates.
        if (insuranceDetails.getInsuranceId() != null) {
            presenter.effectiveFromDate = insuranceDetails.getEffectiveFromDate();
            presenter.validTillDate = insuranceDetails.getValidTillDate();
            // The Date values and their formatted texts are set together, so the inputs and the
            // stored dates agree.
            presenter.effectiveFromText.set(AppUtils.formatDate(presenter.effectiveFromDate));
            presenter.validTillText.set(AppUtils.formatDate(presenter.validTillDate));
        }
        binding.setInsuranceDetails(insuranceDetails);
        binding.setHandler(presenter);
        // Set before the vehicles arrive, so the spinner's first selection also sets the header
        // message.
        binding.spinnerVehicle.setOnItemSelectedListener(this);
        // The result arrives later through setVehicles, where an edited insurance's vehicle gets
        // selected.
        presenter.loadVehicles();
        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        progressHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressHelper.dismiss();
    }

    /**
     * The first entry is the "select vehicle" prompt; an edited insurance's vehicle is preselected.
     */
    public void setVehicles(ArrayList<EntityIdAndValueModel> vehicles) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, vehicles);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinnerVehicle.setAdapter(adapter);
        if (insuranceDetails.getInsuranceId() != null) {
            EntityIdAndValueModel vehicle = new EntityIdAndValueModel();
            vehicle.setEntityId(insuranceDetails.getVehicleId());
            // Only the entity id is set on the probe, so the match depends on how
            // EntityIdAndValueModel.equals compares. With no match, the spinner stays on its first
            // entry.
            int index = vehicles.indexOf(vehicle);
            if (index != -1) {
                binding.spinnerVehicle.setSelection(index);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The header shows what the server says about the chosen vehicle, e.g. an expired plan.
        EntityIdAndValueModel vehicle = (EntityIdAndValueModel) parent.getSelectedItem();
        // The header follows every selection change, including the automatic first one.
        presenter.headerMessage.set(vehicle.getInfoMessage());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onDateSelected(Date date) {
        // Any input other than nameInput counts as valid till, so selectedDateEditText must be one
        // of the two date inputs and must be set before the picker opens.
        if (selectedDateEditText == binding.nameInput) {
            presenter.effectiveFromDate = date;
        } else {
            presenter.validTillDate = date;
        }
        // The input is bound both ways, so this also fills the handler's date text.
        selectedDateEditText.setText(AppUtils.formatDate(date));
    }

    @Override
    public void onImageReady(String path, boolean isDocument) {
        // Both fields hold the same local path, and a later pick replaces it.
        documentUrl = path;
        policyFilePath = path;
        // Documents show a fixed PDF icon; images are loaded from the picked path into the same
        // view.
        if (isDocument) {
            imageLoader.loadResource(R.drawable.ic_pdf_colored, binding.iconView);
        } else {
            imageLoader.loadUrl(path, binding.iconView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered to the view model after the superclass has seen it.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
