/*
 * Builds the tyre replace or exchange form from data binding and five spinners fed by
 * TyreReplaceExchangePresenter. onCreateView hands the presenter and a new
 * TyreReplaceExchangeRequestmodel to the layout, styles the spinners and asks the presenter for
 * vehicles and companies. The lists come back through setVehicles, setCompanies and the populate
 * methods, each of which puts one list on one spinner. setCompanies and setVehicles also keep
 * their list so onItemSelected can find the chosen row by position. Picking a row shows or hides
 * parts of the form and can start further loads.
 */
package app.tyre.status;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import app.base.BaseFragment;
import app.ui.binding.TyreExchangeFormBinding;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.tyre.list.TyreReplaceExchangePresenter;

import java.util.ArrayList;

public class TyreReplaceExchangeFragment extends BaseFragment implements TyreReplaceExchangePresenter.TyreReplaceExchangeView, AdapterView.OnItemSelectedListener {

    public TyreExchangeFormBinding binding;
    public ProgressDialogController progress;
    public TyreReplaceExchangePresenter presenter;
    public TyreReplaceExchangeRequestmodel request;
    /**
     * Set only by setCompanies and setVehicles. onItemSelected indexes them by spinner position,
     * so they must be set before a selection arrives.
     */
    public ArrayList<EntityIdAndValueModel> companies;
    public ArrayList<UtilityVehicleDropDownModel> vehicles;

    @Override
    public void showProgress() {
        progress.show();
    }

    @Override
    public void hideProgress() {
        progress.dismiss();
    }

    /**
     * The presenter and callbacks start a request with showProgressIndicator() and end it with hideProgressIndicator().
     */
    @Override
    public void showProgressIndicator() {
        showProgress();
    }

    @Override
    public void hideProgressIndicator() {
        hideProgress();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tyre_replace_exchange, container, false);
        getActivity().setTitle(R.string.tyre_replace_exchange);
        presenter = new TyreReplaceExchangePresenter(this, this);
        request = new TyreReplaceExchangeRequestmodel();
        // The presenter and the request model reach the layout through these binding variables.
        binding.setPresenter(presenter);
        binding.setExchangeRequest(request);
        progress = new ProgressDialogController(getActivity());
        // All five spinners get the same white light background.
        binding.typeSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        binding.modelSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        binding.positionSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        binding.brandSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        binding.sizeSpinner.setBackground(StringUtils.createLightDrawable(getContext(), Color.WHITE));
        // Only positionSpinner and typeSpinner report selections to this fragment; the other three
        // spinners have no listener.
        binding.positionSpinner.setOnItemSelectedListener(this);
        binding.typeSpinner.setOnItemSelectedListener(this);
        presenter.loadVehicles();
        presenter.loadCompanies();
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the reporting spinner's view id; an id matching neither case does nothing.
        switch (parent.getId()) {

            // If the company at this position has an entity id other than -1, the rear section and
            // type label are shown and serial numbers are loaded. An id of -1 hides both again.
            case R.id.spCompany:
                if (companies.get(position).getEntityId() != -1) {
                    binding.rearLayout.setVisibility(View.VISIBLE);
                    binding.typeLabel.setVisibility(View.VISIBLE);
                    presenter.loadSerialNumbers();
                } else {

                    binding.rearLayout.setVisibility(View.GONE);
                    binding.typeLabel.setVisibility(View.GONE);
                }
                break;

            case R.id.spinnerVehicle:
                // Converts getVehicleId with Long.valueOf and compares the number with -1. Any
                // other value shows the size label and spare section and loads both tyre positions
                // and replace positions; -1 hides them.
                if (Long.valueOf(vehicles.get(position).getVehicleId()) != -1) {
                    binding.sizeLabel.setVisibility(View.VISIBLE);
                    binding.spareLayout.setVisibility(View.VISIBLE);
                    presenter.loadTyrePositions();
                    presenter.loadReplacePositions();
                } else {

                    binding.sizeLabel.setVisibility(View.GONE);
                    binding.spareLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Reads positionSpinner, which setCompanies fills. Position 0 gives null. With no adapter set,
     * the position is -1 and getSelectedItem gives null, so the result is null there too.
     */
    public EntityIdAndValueModel getSelectedCompany() {

        return binding.positionSpinner.getSelectedItemPosition() == 0 ? null : (EntityIdAndValueModel) binding.positionSpinner.getSelectedItem();
    }

    /**
     * Reads typeSpinner, which setVehicles fills. The result is null at position 0, or when
     * nothing is selected.
     */
    public UtilityVehicleDropDownModel getSelectedVehicle() {

        return binding.typeSpinner.getSelectedItemPosition() == 0 ? null : (UtilityVehicleDropDownModel) binding.typeSpinner.getSelectedItem();
    }

    /**
     * Puts the list on modelSpinner with light text for the closed spinner and dark text for
     * drop-down rows. No field stores the list.
     */
    public void populateLocationSpinner(ArrayList<EntityIdAndValueModel> locationList) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, locationList);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.modelSpinner.setAdapter(adapter);
    }

    /**
     * Stores the list before setting the adapter, so it is in place when the spinner reports its
     * first selection.
     */
    public void setCompanies(ArrayList<EntityIdAndValueModel> companies) {
        this.companies = companies;
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, companies);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.positionSpinner.setAdapter(adapter);
    }

    /**
     * Fills sizeSpinner the same way; no field stores the list.
     */
    public void populateReasonSpinner(ArrayList<EntityIdAndValueModel> locationList) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, locationList);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.sizeSpinner.setAdapter(adapter);
    }

    /**
     * Fills brandSpinner the same way; no field stores the list.
     */
    public void populateStatusSpinner(ArrayList<EntityIdAndValueModel> locationList) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, locationList);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.brandSpinner.setAdapter(adapter);
    }

    /**
     * Stores the list for onItemSelected, then puts it on typeSpinner.
     */
    public void setVehicles(ArrayList<UtilityVehicleDropDownModel> vehicles) {
        this.vehicles = vehicles;
        ArrayAdapter<UtilityVehicleDropDownModel> adapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_light, vehicles);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.typeSpinner.setAdapter(adapter);
    }
}
