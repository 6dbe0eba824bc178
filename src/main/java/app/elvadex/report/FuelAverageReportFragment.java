/*
 * Runs the fuel average report on the paging base class. The filter dialog opens with the screen,
 * and onFilterApplied stores the request, clears the list and loads. onLoadMore asks for the next
 * page of that same request, and onDownloadReportType reuses it with a file format. The request
 * field is set only in onFilterApplied, so paging and downloads rely on a filter having been
 * applied first. Presenter subscriptions end with the view.
 */
package app.elvadex.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;

import app.api.callbacks.VehicleStringCallback;
import app.melvedex.presenter.FuelAverageReportCallback;
import app.melvedex.presenter.FuelAverageReportPresenter;
import app.report.adapter.FuelAverageReportAdapter;
import app.ui.binding.FuelAverageReportBinding3;
import app.ui.binding.LoadingAnimationBinding;

/**
 * Fuel average report (utility drawer): the mileage between consecutive fuel entries of the
 * filtered vehicle and dates, one page at a time; the fab downloads the report.
 */
public class FuelAverageReportFragment extends PagedReportFragment implements FuelAverageReportPresenter.FuelAverageReportView {

    public FuelAverageReportBinding3 binding;
    public FuelAverageReportPresenter presenter;
    public FuelAverageReportAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.utility_nav_fuel_average_report);
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel_average_report, container, false);
        presenter = new FuelAverageReportPresenter(this, this);
        binding.setViewModel(presenter);
        // The base class gets the list, the shimmer and the presenter's loading and error
        // observables, which drive the placeholders and paging.
        setUpList(binding.recyclerView, binding.shimmerViewContainer, presenter.loadingState, presenter.errorState);
        binding.fab.hide();
        binding.emptyView.setVisibility(View.GONE);
        // The report needs its filter first: the dialog opens with the screen.
        presenter.showFilterDialog();
        return binding.getRoot();
    }

    @Override
    protected LoadingAnimationBinding loadMoreBinding() {
        // Returns null while no adapter has been assigned, so the base class must cope without a
        // footer.
        return adapter != null ? adapter.loadMoreBinding : null;
    }

    @Override
    protected void showFilterDialog() {
        presenter.showFilterDialog();
    }

    @Override
    public void onFilterApplied(MaintenanceReportRequestModel request) {
        this.request = request;
        // The old items are removed and the adapter is told before the new load, so rows from the
        // previous filter never stay under the new one.
        presenter.reportItems.clear();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        presenter.loadFuelAverageReport(request);
    }

    @Override
    public void onLoadMore() {
        // This changes the shared request in place. Page 1 becomes 2, and a later download sends
        // page 2 as well.
        request.setPage(request.getPage() + 1);
        presenter.loadFuelAverageReport(request);
    }

    @Override
    public void onDownloadReportType(int fileFormat) {
        // The format is stored in the same request object, so page loads made after a download
        // also carry it.
        request.setFileFormat(fileFormat);
        showProgressIndicator();
        presenter.repository.api.downloadFuelAveragePdfReport(request)
                .enqueue(new VehicleStringCallback(presenter.repository, new FuelAverageReportCallback(presenter, fileFormat)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is rebuilt in onCreateView, so disposing its CompositeDisposable here does
        // not block the next view's loads.
        presenter.compositeDisposable.dispose();
    }
}
