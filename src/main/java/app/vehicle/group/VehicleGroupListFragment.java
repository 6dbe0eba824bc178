/*
 * Screen listing the user's vehicle groups. onCreateView creates the binding, the loader dialog,
 * the snackbar helper and the presenter, then subscribes to the presenter's loading flag.
 * onViewCreated then starts the first load. A shimmer placeholder covers list loading, while the
 * blocking loader backs show/hideProgressIndicator, which the delete flow uses. refreshGroups lets
 * child dialogs reload the list.
 */
package app.vehicle.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.ui.binding.ShimmerListBinding9;
import app.vehicle.group.ui.ManageVehicleGroupsPresenter;
import app.vehicle.group.ui.contract.GroupEventListener;
import app.vehicle.group.ui.contract.GroupRefreshable;

import com.dorrimex.elvadex.R;

/*
 * A simple [Fragment] subclass to view the list of [VehicleGroupModel]s
 */
public class VehicleGroupListFragment extends BaseFragment implements GroupRefreshable, GroupEventListener, ManageVehicleGroupsPresenter.ManageGroupsView {
    /**
     * Blocking progress dialog, separate from the shimmer that covers list loading.
     */
    public ProgressDialogController loader;
    public ShimmerListBinding9 binding;
    /**
     * Mirrors the presenter's loadingDialog value on each change.
     */
    public boolean loading;
    public RecyclerView recyclerView;
    public ManageVehicleGroupsPresenter viewModel;
    public SnackbarHelper networkHelper;

    //callback invoked when viewModel is reading data
    private void notifyReading() {
        // Must run after viewModel is created; onCreateView calls it right after constructing the
        // presenter.
        viewModel.loadingDialog.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                loading = viewModel.loadingDialog.get();
                if (loading) {
                    // While loading, the list container is removed and the shimmer placeholder
                    // shown in its place.
                    binding.container.setVisibility(View.GONE);
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void hideProgressIndicator() {
        // Dismisses the blocking loader that showProgressIndicator shows during a delete.
        loader.dismiss();
    }

    @Override
    public void refreshGroups() {
        viewModel.loadVehicleGroups();
    }

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_manage_vehicle_groups));
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_groups, container, false);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loader = new ProgressDialogController(getActivity());
        networkHelper = SnackbarHelper.getInstance(getContext());
        viewModel = new ManageVehicleGroupsPresenter(this, this);
        binding.setHandler(viewModel);
        notifyReading();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the helper's snackbar when the view goes away.
        networkHelper.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has created the presenter and registered the loading
        // callback, so the first load's loading change reaches the shimmer logic.
        viewModel.loadVehicleGroups();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "vehicle_group_list");
    }
}
