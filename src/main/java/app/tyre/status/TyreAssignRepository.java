/*
 * Dialog fragment for choosing one tyre to assign: first a company, then a serial number, and,
 * unless isStephany is set, a side, row and position. newInstance packs the flag, the already
 * selected tyre ids, the position combinations and an AssignTyreListModel into arguments;
 * onCreateView reads them back and starts the presenter's loads. The set* methods fill each
 * spinner and, when the model already has a tyre id, preselect its stored value. Spinner choices
 * drive what is shown: a real company loads serial numbers, and a real serial number fetches that
 * tyre's details. onAttach finds the TyreSelectionListener from the host.
 */
package app.tyre.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssignTyreListModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import app.api.callbacks.AddTyreDetailsCallback;
import app.api.callbacks.TyreApiClient;
import app.base.BaseDialogFragment;
import app.export.ProgressDialogController;
import app.tyre.list.AssignTyreCallback;
import app.tyre.list.AssignTyrePresenter;
import app.ui.binding.AssignTyreBinding2;

import java.util.ArrayList;
import java.util.HashMap;

public class TyreAssignRepository extends BaseDialogFragment implements AssignTyrePresenter.View, AdapterView.OnItemSelectedListener {

    public AssignTyrePresenter presenter;
    public AssignTyreBinding2 binding;
    /**
     * When true, the position block stays hidden and only the company and serial number are
     * chosen.
     */
    public boolean isStephany;
    public TyreSelectionListener listener;
    public ProgressDialogController progressHelper;
    public AssignTyreListModel assignTyreModel;
    /**
     * companies and serialNumbers are the same lists given to their spinner adapters, so
     * onItemSelected can read the entry at a spinner position directly. Both are null until their
     * set* method has run.
     */
    public ArrayList<EntityIdAndValueModel> companies;
    public ArrayList<String> selectedTyreIds;
    public ArrayList<EntityIdAndValueModel> serialNumbers;
    public ArrayList<String> tyrePositionCombinations;

    /**
     * These argument keys must match the ones onCreateView reads. A null list given here is read
     * back as null.
     */
    public static TyreAssignRepository newInstance(boolean isStephany, ArrayList<String> tyreId, ArrayList<String> tyrePositionCombinations, AssignTyreListModel assignTyreListModel) {
        TyreAssignRepository fragment = new TyreAssignRepository();
        Bundle args = new Bundle();
        args.putBoolean("isStephany", isStephany);
        args.putStringArrayList("selectedTyreIdList", tyreId);
        args.putParcelable("assignTyreListModel", assignTyreListModel);
        args.putStringArrayList("tyrePositionCombinationList", tyrePositionCombinations);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        progressHelper.show();
    }

    /**
     * Position 0 counts as no choice and returns null. The row, serial number, side and company
     * getters follow the same rule.
     */
    public EntityIdAndValueModel getSelectedPosition() {
        if (this.binding.positionSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return (EntityIdAndValueModel) this.binding.positionSpinner.getSelectedItem();
    }

    public EntityIdAndValueModel getSelectedRow() {
        if (this.binding.rowSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return (EntityIdAndValueModel) this.binding.rowSpinner.getSelectedItem();
    }

    public EntityIdAndValueModel getSelectedSerialNumber() {
        if (this.binding.serialNumberSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return (EntityIdAndValueModel) this.binding.serialNumberSpinner.getSelectedItem();
    }

    public EntityIdAndValueModel getSelectedSide() {
        if (this.binding.sideSpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return (EntityIdAndValueModel) this.binding.sideSpinner.getSelectedItem();
    }

    public void setCompanies(ArrayList<EntityIdAndValueModel> tyreCompanies) {
        this.companies = tyreCompanies;
        ArrayAdapter<EntityIdAndValueModel> tyreCompanyAdapter = new ArrayAdapter(getContext(),
                R.layout.custom_text_view_dark, tyreCompanies);
        this.binding.companySpinner.setAdapter(tyreCompanyAdapter);
        // The company is preselected only for a model that already has a tyre id, and a -1 from
        // indexOf leaves the spinner at its default.
        if (this.assignTyreModel.getTyreId() != null) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(this.assignTyreModel.getTyreCompanyId());
            int selectedCompanyPosition = tyreCompanies.indexOf(model);
            if (selectedCompanyPosition != -1) {
                this.binding.companySpinner.setSelection(selectedCompanyPosition);
            }
        }

    }

    public void setPositions(ArrayList<EntityIdAndValueModel> positions) {
        ArrayAdapter<EntityIdAndValueModel> positionAdapter = new ArrayAdapter<>(getContext(),
                R.layout.custom_text_view_dark, positions);
        this.binding.positionSpinner.setAdapter(positionAdapter);
        // The position is preselected only for an existing tyre whose stepney flag is false,
        // matched by the stored position value.
        if (this.assignTyreModel.getTyreId() != null && !this.assignTyreModel.getStepney()) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(assignTyreModel.getPosition());
            int selectedPosition = positions.indexOf(model);
            if (selectedPosition != -1) {
                this.binding.positionSpinner.setSelection(selectedPosition);
            }
        }
    }

    public void setRows(ArrayList<EntityIdAndValueModel> rows) {
        ArrayAdapter<EntityIdAndValueModel> rowAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_dark, rows);
        this.binding.rowSpinner.setAdapter(rowAdapter);
        // The row is preselected under the same rule as the position, matched by the stored row
        // value.
        if (this.assignTyreModel.getTyreId() != null && !this.assignTyreModel.getStepney()) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(this.assignTyreModel.getRow());
            int selectedRow = rows.indexOf(model);
            if (selectedRow != -1) {
                this.binding.rowSpinner.setSelection(selectedRow);
            }
        }
    }

    public void setSerialNumbers(ArrayList<EntityIdAndValueModel> serialNumbers) {
        // The serial loader is hidden once the list has arrived. The list is
        // kept for index lookups on selection.
        this.binding.detailsLayout.setVisibility(View.GONE);
        this.serialNumbers = serialNumbers;
        ArrayAdapter<EntityIdAndValueModel> serialNumberAdapter = new ArrayAdapter(getContext(),
                R.layout.custom_text_view_dark, serialNumbers);
        this.binding.serialNumberSpinner.setAdapter(serialNumberAdapter);
        if (this.assignTyreModel.getTyreId() != null) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(this.assignTyreModel.getTyreSerialNumberId());
            // The match uses the stored serial number id, not the tyre id.
            int tyreSerialNumber = serialNumbers.indexOf(model);
            if (tyreSerialNumber != -1) {
                this.binding.serialNumberSpinner.setSelection(tyreSerialNumber);
            }
        }
    }

    public void setSides(ArrayList<EntityIdAndValueModel> sides) {
        ArrayAdapter<EntityIdAndValueModel> sideAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_text_view_dark, sides);
        this.binding.sideSpinner.setAdapter(sideAdapter);
        // The side is preselected under the same rule as the position and row, matched by the
        // stored side value.
        if (this.assignTyreModel.getTyreId() != null && !this.assignTyreModel.getStepney()) {
            EntityIdAndValueModel model = new EntityIdAndValueModel();
            model.setEntityId(this.assignTyreModel.getSide());
            int selectedSide = sides.indexOf(model);
            if (selectedSide != -1) {
                this.binding.sideSpinner.setSelection(selectedSide);
            }
        }
    }

    @Override
    public void hideLoading() {
        this.progressHelper.dismiss();
    }

    public interface TyreSelectionListener {
        void onTyreSelected(AssignTyreListModel assignTyreListModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the parent fragment first, then from the target fragment, and
        // then from the host context. Whichever is found must implement TyreSelectionListener, or
        // the cast throws ClassCastException.
        if (getParentFragment() != null) {
            this.listener = (TyreSelectionListener) getParentFragment();
        } else if (getTargetFragment() != null) {
            this.listener = (TyreSelectionListener) getTargetFragment();
        } else {
            this.listener = (TyreSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model argument must be present, because the set* methods and the block below read
        // its tyre id.
        this.assignTyreModel = (AssignTyreListModel) getArguments().getParcelable("assignTyreListModel");
        this.binding = (AssignTyreBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_assign_tyre_dialog, container, false);
        this.presenter = new AssignTyrePresenter(this, this);
        this.binding.setAssignTyreList(this.assignTyreModel);
        this.binding.setAssignment(this.presenter);
        // Only the serial number and company spinners report to onItemSelected; side, row and
        // position are read later through their getters.
        this.binding.serialNumberSpinner.setOnItemSelectedListener(this);
        this.binding.companySpinner.setOnItemSelectedListener(this);
        this.progressHelper = new ProgressDialogController(getActivity());
        this.isStephany = getArguments().getBoolean("isStephany");
        this.tyrePositionCombinations = getArguments().getStringArrayList("tyrePositionCombinationList");
        this.selectedTyreIds = getArguments().getStringArrayList("selectedTyreIdList");
        // Companies load in both modes; the other three lists load only when isStephany is false.
        this.presenter.loadCompanies();
        // In isStephany mode the position block is hidden and
        // sides, rows and positions are never loaded.
        if (this.isStephany) {
            this.binding.positionLayout.setVisibility(View.GONE);
        } else {
            this.binding.positionLayout.setVisibility(View.VISIBLE);
            this.presenter.loadSides();
            this.presenter.loadRows();
            this.presenter.loadPositions();
        }
        // For an existing tyre, the stored company, model, status and previous km are copied into
        // the four text views.
        if (this.assignTyreModel.getTyreId() != null) {
            this.binding.tvSpinnerAxlePosition.setText(this.assignTyreModel.getTyreCompany());
            this.binding.tvAssignTyreTitle.setText(this.assignTyreModel.getTyreModel());
            this.binding.tvTotalSelectedTyre.setText(this.assignTyreModel.getTyreStatus());
            this.binding.tvChooserReg_no.setText(this.assignTyreModel.getPreviousKm());
        }
        return this.binding.getRoot();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spTyreCompany:
                // companies must already be set when a selection arrives. A company whose entity
                // id is not -1 shows the serial sections and requests serial numbers, while -1
                // hides all three sections. In both cases detailsLayout stays hidden until a
                // serial number is picked.
                if (this.companies.get(position).getEntityId() != -1) {
                    this.binding.detailsLayout.setVisibility(View.GONE);
                    this.binding.serialLayout.setVisibility(View.VISIBLE);
                    this.binding.serialDetailsLayout.setVisibility(View.VISIBLE);
                    this.presenter.loadSerialNumbers();
                    return;
                }
                this.binding.detailsLayout.setVisibility(View.GONE);
                this.binding.serialLayout.setVisibility(View.GONE);
                this.binding.serialDetailsLayout.setVisibility(View.GONE);
                return;
            case R.id.spTyreSerialNumber:
                // serialNumbers must already be set, and an entry whose entity id is -1 does
                // nothing.
                if (this.serialNumbers.get(position).getEntityId() != -1) {
                    this.binding.detailsLayout.setVisibility(View.VISIBLE);
                    // looks up the details of the chosen serial number
                    Long serialNumberId = this.serialNumbers.get(position).getEntityId();
                    presenter.view.showLoading();
                    TyreApiClient apiClient = presenter.repository;
                    String userId = presenter.user.getUserId();
                    String userType = presenter.user.getUserType();
                    AssignTyreCallback callback = new AssignTyreCallback(presenter);
                    // The request carries the current user's id and type plus the chosen serial
                    // number id. The response is handed to AddTyreDetailsCallback, which wraps an
                    // AssignTyreCallback for this presenter.
                    HashMap map = new HashMap();
                    map.put("userId", userId);
                    map.put("userType", userType);
                    map.put("tyreSerialNumberId", serialNumberId);
                    apiClient.tyreApi.getSearchInfoTyreSerialNumber(map).enqueue(new AddTyreDetailsCallback(apiClient, callback));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public EntityIdAndValueModel getSelectedCompany() {
        if (this.binding.companySpinner.getSelectedItemPosition() == 0) {
            return null;
        }
        return (EntityIdAndValueModel) this.binding.companySpinner.getSelectedItem();
    }
}
