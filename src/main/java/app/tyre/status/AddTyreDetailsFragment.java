/*
 * Shows a form for adding or updating a tyre record, read from the "addTyreDetailsModel" argument
 * and bound with an AddTyreDetailsPresenter into a data-bound layout. showTyreCompanies and
 * showTyreStatuses fill the two dropdowns with the entities the presenter loads and preselect the
 * ids already stored on the model. Picking a date takes two steps: onDateSelected keeps the day in
 * calendar and opens a time picker, then onTimeSet completes the value and writes it to either the
 * purchase date or the invoice date. Every progress call, whichever name it uses, ends on the one
 * ProgressDialogController.
 */
package app.tyre.status;

import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import app.base.BaseFragment;
import app.dialogs.TimePickerDialogFragment;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.tyre.list.AddTyreDetailsPresenter;
import app.ui.binding.AddTyreDetailsBinding2;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddTyreDetailsFragment extends BaseFragment implements AddTyreDetailsPresenter.AddTyreDetailsView, DatePickerFragment.DateSelectionListener, TimePickerDialog.OnTimeSetListener {


    public ProgressDialogController progressHelper;
    public AddTyreDetailsPresenter presenter;
    public AddTyreDetailsModel tyreDetailsModel;
    public AddTyreDetailsBinding2 binding;
    /**
     * Holds the day picked in onDateSelected until onTimeSet adds the hour and minute; it stays
     * null until a date has been chosen.
     */
    public Calendar calendar;
    /**
     * Chooses which date onTimeSet fills: true writes the purchase date and tyreSizeLive, false
     * writes the invoice date and tyreModelLive.
     */
    public boolean purchaseDateSelected;

    @Override
    public void showProgress() {
        progressHelper.show();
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

    @Override
    public void onDateSelected(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        // the chosen date is completed with a time before it is shown
        new TimePickerDialogFragment().show(presenter.getFragmentManager(), TimePickerDialogFragment.class.getName());
    }


    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The argument must be present, because a null model fails on the id check below. A null
        // tyre company id selects the add title; any other value selects the update title.
        tyreDetailsModel = getArguments().getParcelable("addTyreDetailsModel");
        if (tyreDetailsModel.getTyreCompanyId() == null)
            getActivity().setTitle(R.string.add_tyre_details);
        else
            getActivity().setTitle(R.string.update_tyre_details);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_tyre_details, container, false);
        presenter = new AddTyreDetailsPresenter(this, this);
        binding.setTyreDetails(tyreDetailsModel);
        binding.setHandler(presenter);
        // The controller is created before fetchEntities, so any progress call made during the
        // fetch finds it set.
        progressHelper = new ProgressDialogController(getActivity());
        binding.typeSpinner.setBackground(StringUtils.createLightDrawable(this.getContext(), Color.WHITE));
        binding.positionSpinner.setBackground(StringUtils.createLightDrawable(this.getContext(), Color.WHITE));
        presenter.fetchEntities();

        // For an existing tyre, the stored purchase and invoice dates are formatted into the two
        // presenter fields so the form shows them. A new tyre leaves those fields unchanged.
        if (tyreDetailsModel.getTyreId() != null) {
            presenter.tyreSizeLive.set(AppUtils.formatDateTime(tyreDetailsModel.getPurchaseDate()));
            presenter.tyreModelLive.set(AppUtils.formatDateTime(tyreDetailsModel.getInvoiceDate()));
        }
        return binding.getRoot();
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // calendar must already have been set by onDateSelected. Seconds and milliseconds are
        // cleared, so picking 14:30 on the chosen day stores that day at 14:30:00.000.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (purchaseDateSelected) {
            presenter.tyreSizeLive.set(AppUtils.formatDateTime(calendar.getTime()));
            tyreDetailsModel.setPurchaseDate(calendar.getTime());
        } else {
            presenter.tyreModelLive.set(AppUtils.formatDateTime(calendar.getTime()));
            tyreDetailsModel.setInvoiceDate(calendar.getTime());
        }
    }

    public void showTyreCompanies(ArrayList<EntityIdAndValueModel> tyreCompanies) {
        ArrayAdapter<EntityIdAndValueModel> tyreCompanyAdapter = new ArrayAdapter<>(this.getContext(), R.layout
                .custom_text_view_light, tyreCompanies);
        tyreCompanyAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.typeSpinner.setAdapter(tyreCompanyAdapter);

        // The probe model carries only the entity id, so finding a match depends on how
        // EntityIdAndValueModel.equals compares entries. When indexOf returns -1, the spinner
        // keeps its default selection.
        if (tyreDetailsModel.getTyreCompanyId() != null) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(tyreDetailsModel.getTyreCompanyId());
            int selectedCompanyPos = tyreCompanies.indexOf(model);
            if (selectedCompanyPos != -1)
                binding.typeSpinner.setSelection(selectedCompanyPos);
        }
    }

    public void showTyreStatuses(ArrayList<EntityIdAndValueModel> tyreStatuses) {
        ArrayAdapter<EntityIdAndValueModel> tyreStatusAdapter = new ArrayAdapter<>(this.getContext(), R.layout
                .custom_text_view_light, tyreStatuses);
        tyreStatusAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.positionSpinner.setAdapter(tyreStatusAdapter);
        // The status is preselected the same way as the company, matching the stored tyre status
        // id against the list shown in the position spinner.
        if (tyreDetailsModel.getTyreStatusId() != null) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(tyreDetailsModel.getTyreStatusId());
            int selectedTyreStatusPos = tyreStatuses.indexOf(model);
            if (selectedTyreStatusPos != -1)
                binding.positionSpinner.setSelection(selectedTyreStatusPos);
        }
    }

}
