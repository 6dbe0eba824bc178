/*
 * Shows one maintenance record read-only: the list row is bound as the summary, and the record's
 * task rows appear in a list below. Both models come from the arguments that newInstance writes.
 * The fragment exposes its presenter and details model, which DeleteMaintenanceListener reads to
 * delete this record.
 */
package app.maintenance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.MaintenanceListModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.maintenance.adapter.MaintenanceTaskDetailsAdapter;
import app.maintenance.details.MaintenancePresenter;
import app.ui.binding.MaintenanceListBinding;

public class MaintenanceDetailsFragment extends BaseFragment implements MaintenancePresenter.MaintenanceView {

    public MaintenanceListBinding binding;
    public AddMaintenanceDetailsModel maintenanceDetails;
    public MaintenancePresenter presenter;
    public ProgressDialogController loadingDialog;

    @Override
    public void showProgressIndicator() {
        loadingDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.maintenance_details);
        // Keys must match newInstance; the details model also supplies the maintenance id used for
        // deletion.
        this.maintenanceDetails = getArguments().getParcelable("addMaintenanceDetailsModel");
        MaintenanceListModel listModel = getArguments().getParcelable("maintenanceListModel");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_maintenance_details, container, false);
        // Built with this fragment for both constructor parameters, then bound to the layout.
        presenter = new MaintenancePresenter(this, this);
        binding.setPresenter(presenter);
        binding.setMaintenance(listModel);
        // Created here, so showProgressIndicator and hideProgressIndicator only work after
        // onCreateView.
        loadingDialog = new ProgressDialogController(getActivity());

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Task rows come from the details model, not the list row, which only feeds the summary
        // binding.
        binding.list.setAdapter(new MaintenanceTaskDetailsAdapter(this.maintenanceDetails.getMaintenanceTaskDetailsModels()));
        return binding.getRoot();
    }

    /**
     * The arguments onCreateView reads: the list row (summary) and the record's details (tasks).
     */
    public static MaintenanceDetailsFragment newInstance(MaintenanceListModel maintenanceListModel, AddMaintenanceDetailsModel addMaintenanceDetailsModel) {
        MaintenanceDetailsFragment fragment = new MaintenanceDetailsFragment();
        Bundle args = new Bundle();
        // The keys written here are the two that onCreateView reads back.
        args.putParcelable("maintenanceListModel", maintenanceListModel);
        args.putParcelable("addMaintenanceDetailsModel", addMaintenanceDetailsModel);
        fragment.setArguments(args);
        return fragment;
    }
}
